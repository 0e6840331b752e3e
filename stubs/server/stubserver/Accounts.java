package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Login, registration and passwords: endpoints of the server stand-in (see StubServer). The info pages that the
 * registration screens load (paymentapp.html, termsandcond.html, ...) are plain files in stubs/server/files/.
 */
final class Accounts {

    static void register(StubServer server) {
        // LoginFragment compares status with "true"/"false" and reads the member's details.
        server.route("login/dologin2", body -> {
            JsonObject check = new JsonObject();
            check.addProperty("user_id", StubServer.str(body, "username"));
            check.addProperty("password", StubServer.str(body, "password"));
            JsonObject m = server.checkUser(check);
            if (m == null) {
                return StubServer.status("false");
            }
            JsonObject answer = StubServer.status("true");
            answer.addProperty("mcode", StubServer.str(m, "user_id"));
            answer.addProperty("refno", StubServer.str(m, "refno"));
            answer.addProperty("mname", StubServer.str(m, "first_name") + " " + StubServer.str(m, "last_name"));
            answer.addProperty("age", String.valueOf(age(m)));
            answer.addProperty("email", StubServer.str(m, "email"));
            answer.addProperty("pcity", server.masterName("city", StubServer.str(m, "parent_city")));
            answer.addProperty("logon_status", StubServer.str(m, "login_status"));
            answer.addProperty("mem_status", StubServer.str(m, "member_status"));
            return answer;
        });
        server.route("note_token/check", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return StubServer.status("0");
            }
            m.addProperty("token_id", StubServer.str(body, "token_id"));
            return StubServer.status("1");
        });
        // A request to the office: kept with the member whose e-mail or mobile it names, if any.
        server.route("Passwd/forget", body -> {
            String email = StubServer.str(body, "email_id").trim();
            if (email.isEmpty()) {
                return StubServer.status("0");
            }
            JsonObject request = body.deepCopy();
            for (JsonElement e : server.list("members")) {
                JsonObject m = e.getAsJsonObject();
                if (email.equalsIgnoreCase(StubServer.str(m, "email"))
                        || StubServer.str(body, "mobile_number").trim().equals(StubServer.str(m, "phone"))) {
                    request.addProperty("user_id", StubServer.str(m, "user_id"));
                }
            }
            request.addProperty("date", LocalDate.now().toString());
            server.list("password_requests").add(request);
            return StubServer.status("1");
        });
        server.route("srs_ws/srs1", body -> stepOne(server, body));
        server.route("srs_ws/srs2", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return StubServer.status("0");
            }
            StubServer.copy(body, m, "maritialstatus:marital_status", "physical_disability:physical_disability",
                    "wcity:working_city", "occupation:occupation", "monthlyincome:monthly_income", "religion:religion",
                    "qualification1:qualification");
            m.addProperty("mother_tongue", first(body, "mothertounge", "lang"));
            m.addProperty("caste", first(body, "caste", "caste"));
            m.addProperty("sub_caste", first(body, "subcaste", "subcaste"));
            JsonArray qualifications = new JsonArray();
            for (String n : new String[] {"1", "2"}) {
                if (!StubServer.str(body, "qualification" + n).equals("0")) {
                    JsonObject q = new JsonObject();
                    StubServer.copy(body, q, "qualification" + n + ":qualification", "year" + n + ":year", "college" + n + ":college",
                            "university" + n + ":university", "qremark" + n + ":remark");
                    qualifications.add(q);
                }
            }
            m.add("qualifications", qualifications);
            return StubServer.status("1");
        });
        // The last step stores the partner preferences and answers the member's credentials.
        server.route("srs_ws/srs3", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return StubServer.status("0");
            }
            JsonObject p = new JsonObject();
            StubServer.copy(body, p, "minheight:min_height", "maxheight:max_height", "minagediff:min_age_diff",
                    "maxagediff:max_age_diff", "maritalstatus:marital_status", "physicaldisability:physical_disability");
            for (String key : new String[] {"religion:religion", "mothertounge:mother_tongue", "caste:caste",
                    "subcaste:sub_caste", "qualification:qualification", "wlocation:candidate_working_city"}) {
                String[] k = key.split(":");
                p.add(k[1], body.has(k[0]) && body.get(k[0]).isJsonArray() ? body.getAsJsonArray(k[0]) : new JsonArray());
            }
            m.add("preferences", p);
            JsonObject answer = StubServer.status("1");
            answer.addProperty("password", StubServer.str(m, "password"));
            answer.addProperty("userno", StubServer.str(m, "user_id"));
            answer.addProperty("logon_status", StubServer.str(m, "login_status"));
            answer.addProperty("refno", StubServer.str(m, "refno"));
            answer.addProperty("mcount", String.valueOf(Matches.matches(server, m, true).size()));
            return answer;
        });
        server.route("payment_detail/getregabsamount", body -> {
            JsonObject fees = server.data().getAsJsonObject("fees");
            if (fees == null || !fees.has("registration")) {
                return StubServer.status("0");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("amount", StubServer.str(fees, "registration"));
            JsonObject answer = StubServer.status("1");
            answer.add("detail", detail);
            return answer;
        });
    }

    /** Step 1 creates the member, NEW and unpaid, under the next free user number. */
    private static JsonObject stepOne(StubServer server, JsonObject body) {
        int last = 0;
        for (JsonElement e : server.list("members")) {
            last = Math.max(last, Integer.parseInt(StubServer.str(e.getAsJsonObject(), "user_id")));
        }
        String userId = String.valueOf(last + 1);
        LocalDate dob = LocalDate.parse(StubServer.str(body, "day") + "/" + StubServer.str(body, "month") + "/"
                + StubServer.str(body, "year"), DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH));
        JsonObject m = new JsonObject();
        m.addProperty("user_id", userId);
        m.addProperty("refno", "R" + userId);
        StubServer.copy(body, m, "password:password", "fname:first_name", "mname:middle_name", "lname:last_name", "gender:gender",
                "phone:phone", "email:email", "address:address", "otheraddress:other_address", "pcity:parent_city",
                "info_from:info_from");
        m.addProperty("dob", dob.toString());
        m.addProperty("height", StubServer.str(body, "height").trim());
        m.addProperty("registered_on", LocalDate.now().toString());
        m.addProperty("last_login", "");
        m.addProperty("img_path", "");
        m.addProperty("login_status", "NEW");
        m.addProperty("member_status", "N");
        server.list("members").add(m);
        JsonObject answer = StubServer.status("1");
        answer.addProperty("sex", StubServer.str(m, "gender"));
        answer.addProperty("user_id", userId);
        return answer;
    }

    private static int age(JsonObject m) {
        String dob = StubServer.str(m, "dob");
        return dob.isEmpty() ? 0 : Period.between(LocalDate.parse(dob), LocalDate.now()).getYears();
    }

    /** The value of key inside the first object of the array body[array], or "". */
    private static String first(JsonObject body, String array, String key) {
        JsonElement a = body.get(array);
        return a != null && a.isJsonArray() && a.getAsJsonArray().size() > 0
                ? StubServer.str(a.getAsJsonArray().get(0).getAsJsonObject(), key) : "";
    }
}
