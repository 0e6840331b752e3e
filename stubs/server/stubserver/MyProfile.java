package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/**
 * The member's own profile, Step 1 (registration), Step 2 (my info) and Step 3 (search criteria): endpoints of the
 * server stand-in (see StubServer). Each view reads the member's stored fields and each save writes them back, so a
 * saved screen shows on the next view. The save endpoints answer both "Status" (read for success) and "status" (read
 * for an ended session).
 */
final class MyProfile {

    /** The app shows and sends birthdates as "07/Mar/1998". */
    private static final DateTimeFormatter BIRTHDATE = DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter BIRTHDATE_IN = DateTimeFormatter.ofPattern("d/MMM/yyyy", Locale.ENGLISH);

    /** Code lists of the member's own info: member field (its full list is field_list), code key, master table. */
    private static final String[] OWN_LISTS = {"caste:caste_code:caste", "sub_caste:sub_caste_code:sub_caste",
            "mother_tongue:language_code:mother_tongue"};
    private static final String[] PREF_LISTS = {"religion:religion_code:religion_pref",
            "mother_tongue:language_code:mother_tongue_pref", "caste:caste_code:caste", "sub_caste:sub_caste_code:sub_caste",
            "qualification:qualification_code:qualification_group", "parent_living_city:parent_living_city_code:region",
            "candidate_working_city:candidate_working_city_code:region"};
    private static final String[] PREF_VALUES = {"min_height", "max_height", "min_age_diff", "max_age_diff", "occupation",
            "monthly_income", "marital_status", "physical_disability"};
    private static final String[] ROWS = {"one", "two", "three", "four", "five", "six", "seven", "eight"};

    static void register(StubServer server) {
        server.route("myprofile/registration", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return StubServer.status("3");
            }
            JsonObject info = new JsonObject();
            StubServer.copy(m, info, "first_name", "middle_name", "last_name", "gender", "height", "phone:mobile_number", "email",
                    "address", "other_address", "parent_city", "native_location_one", "native_location_two",
                    "native_location_three", "info_from");
            String dob = StubServer.str(m, "dob");
            info.addProperty("birthdate", dob.isEmpty() ? "" : LocalDate.parse(dob).format(BIRTHDATE));
            JsonObject answer = StubServer.status("1");
            answer.add("registration_info", info);
            return answer;
        });
        server.route("myprofile/registration/save", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return saved("3");
            }
            String date = StubServer.str(body, "day") + "/" + StubServer.str(body, "month") + "/" + StubServer.str(body, "year");
            String dob;
            try {
                dob = date.equals("//") ? "" : LocalDate.parse(date, BIRTHDATE_IN).toString();
            } catch (DateTimeParseException e) {
                return saved("0");
            }
            StubServer.copy(body, m, "first_name", "middle_name", "last_name", "gender", "email", "phone", "address", "parent_city",
                    "native_location_one", "native_location_two", "native_location_three", "other_address", "info_from");
            m.addProperty("height", StubServer.str(body, "height").trim());
            m.addProperty("dob", dob);
            return saved("1");
        });
        server.route("myprofile/myinfo", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return StubServer.status("3");
            }
            JsonObject info = new JsonObject();
            StubServer.copy(m, info, "marital_status", "religion", "moon_sign", "occupation", "colour:color", "body_form",
                    "blood_group", "working_city", "smoking", "drinks", "diet_information", "spects", "monthly_income",
                    "physical_disability", "general_remark", "disability", "country", "type_of_visa", "year_of_stay",
                    "citizen_of", "type_of_stay", "abroad_remark:remark", "service_org_name", "service_org_related_with",
                    "service_org_type", "service_org_position", "service_stauts", "service_experience",
                    "service_org_address", "family", "property", "medical_surgery", "hobbies", "business_org_name",
                    "business_org_related_with", "business_org_address");
            for (String spec : OWN_LISTS) {
                String[] s = spec.split(":");
                JsonArray ids = m.has(s[0] + "_list") ? m.getAsJsonArray(s[0] + "_list") : new JsonArray();
                if (!m.has(s[0] + "_list") && !StubServer.str(m, s[0]).isEmpty()) {
                    ids.add(StubServer.str(m, s[0]));
                }
                info.add(s[0], codes(server, ids, s[1], s[2]));
            }
            JsonArray qualifications = new JsonArray();
            if (m.has("qualifications")) {
                qualifications = m.getAsJsonArray("qualifications");
            } else if (!StubServer.str(m, "qualification").isEmpty()) {
                JsonObject q = new JsonObject();
                StubServer.copy(m, q, "qualification");
                for (String key : new String[] {"year", "college", "university", "remark"}) {
                    q.addProperty(key, "");
                }
                qualifications.add(q);
            }
            info.add("qualification_info", qualifications);
            JsonObject answer = StubServer.status("1");
            answer.add("my_info", info);
            return answer;
        });
        server.route("myprofile/myinfo/personalinfo/save", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return saved("3");
            }
            StubServer.copy(body, m, "monthly_income", "religion", "marital_status", "occupation", "body_form", "color:colour",
                    "spects", "physical_disability", "blood_group", "moon_sign", "diet_information", "smoking", "drinks",
                    "working_city", "general_remark");
            // The shared single fields keep the first code; the whole list stays beside them.
            for (String spec : OWN_LISTS) {
                String key = spec.split(":")[0];
                JsonArray ids = array(body, key);
                m.addProperty(key, ids.size() > 0 ? ids.get(0).getAsString() : "");
                m.add(key + "_list", ids);
            }
            return saved("1");
        });
        server.route("myprofile/myinfo/qualificationinfo/save", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return saved("3");
            }
            // Rows without a qualification come as "" (first row) or "0" (the others) and are dropped.
            JsonArray qualifications = new JsonArray();
            for (String n : ROWS) {
                String code = StubServer.str(body, "qualification_" + n);
                if (!code.isEmpty() && !code.equals("0")) {
                    JsonObject q = new JsonObject();
                    StubServer.copy(body, q, "qualification_" + n + ":qualification", "year_" + n + ":year", "college_" + n + ":college",
                            "university_" + n + ":university", "remark_" + n + ":remark");
                    qualifications.add(q);
                }
            }
            m.add("qualifications", qualifications);
            m.addProperty("qualification", qualifications.size() > 0
                    ? StubServer.str(qualifications.get(0).getAsJsonObject(), "qualification") : "");
            return saved("1");
        });
        server.route("myprofile/myinfo/abroadinfo/save", body -> save(server, body, "country", "type_of_visa",
                "year_of_stay", "citizen_of", "type_of_stay", "remark:abroad_remark"));
        server.route("myprofile/myinfo/serviceinfo/save", body -> save(server, body, "service_org_name",
                "service_org_related_with", "service_org_type", "service_org_position", "service_stauts",
                "service_experience", "service_org_address"));
        server.route("myprofile/myinfo/businessinfo/save", body -> save(server, body, "business_org_name",
                "business_org_related_with", "business_org_address"));
        server.route("myprofile/myinfo/otherinfo/save", body -> save(server, body, "family", "property",
                "medical_surgery", "hobbies", "disability"));
        server.route("myprofile/mypref", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return StubServer.status("3");
            }
            JsonObject p = m.has("preferences") ? m.getAsJsonObject("preferences") : new JsonObject();
            JsonObject pref = new JsonObject();
            StubServer.copy(p, pref, PREF_VALUES);
            for (String spec : PREF_LISTS) {
                String[] s = spec.split(":");
                pref.add(s[0], codes(server, array(p, s[0]), s[1], s[2]));
            }
            JsonObject answer = StubServer.status("1");
            answer.add("my_preference", pref);
            return answer;
        });
        server.route("myprofile/mypref/save", body -> {
            JsonObject m = server.checkUser(body);
            if (m == null) {
                return saved("3");
            }
            JsonObject p = m.has("preferences") ? m.getAsJsonObject("preferences") : new JsonObject();
            StubServer.copy(body, p, PREF_VALUES);
            for (String spec : PREF_LISTS) {
                String key = spec.split(":")[0];
                p.add(key, array(body, key));
            }
            m.add("preferences", p);
            return saved("1");
        });
    }

    /** A save that copies body keys to the member's fields. */
    private static JsonObject save(StubServer server, JsonObject body, String... specs) {
        JsonObject m = server.checkUser(body);
        if (m == null) {
            return saved("3");
        }
        StubServer.copy(body, m, specs);
        return saved("1");
    }

    private static JsonObject saved(String status) {
        JsonObject answer = StubServer.status(status);
        answer.addProperty("Status", status);
        return answer;
    }

    /** body[key] if it is an array, else an empty array. */
    private static JsonArray array(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key) : new JsonArray();
    }

    /**
     * [{codeKey: id}, ...] for a list of ids, in the order of the master table (the app joins the names walking its
     * copy of the table and places the commas by the list's order), then any ids the table lacks.
     */
    private static JsonArray codes(StubServer server, JsonArray ids, String codeKey, String table) {
        JsonArray ordered = new JsonArray();
        for (JsonElement row : server.master(table)) {
            JsonElement code = row.getAsJsonObject().get("code");
            if (ids.contains(code)) {
                ordered.add(code);
            }
        }
        for (JsonElement id : ids) {
            if (!ordered.contains(id)) {
                ordered.add(id);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : ordered) {
            JsonObject code = new JsonObject();
            code.addProperty(codeKey, id.getAsString());
            list.add(code);
        }
        return list;
    }
}
