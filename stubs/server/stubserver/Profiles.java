package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;

/**
 * Other members' profiles, search, favourites, interests, remarks, addresses and proofs: endpoints of the
 * server stand-in (see StubServer).
 *
 * Stored data (shared with other endpoint classes):
 * - list "viewed":          {user_id, other_id}   a profile shown to user_id (once per pair; MemberLists lists them)
 * - list "favourites":      {user_id, other_id}
 * - list "interests":       {from_id, to_id, response}; response "" not responded, "L" liked, "NS" not suitable,
 *                           "ND" not decided, "KNM" kundli not matching (the choices of the respond dialog);
 *                           "date" shown and "response_date" answered, ISO
 * - list "addresses_taken": {user_id, other_id}
 * - list "remarks":         {user_id, other_id, remark}   a member's private remark on another member
 * - member "address_count": how many addresses the member may still take (absent = none); taking a new one lowers it
 * - member "proofs":  {"income": {"img_path","ftype"}, "education": {...}, "divorce": {...}}  (MyDocuments stores uploads)
 * - member "gallery": [{"img_path","ftype"}]                                                   (MyDocuments stores uploads)
 *   ftype is the file type ("pdf", "jpg", "png"); answers send it as "ftype1". Files are served by GET at img_path.
 * Step-2 details are read from the member fields that MyProfile stores: qualifications [{qualification,
 * year, college, university, remark}], caste_list.., general_remark, service_org_name.., business_org_name.., family,
 * property, hobbies, disability, country..; absent ones show as "".
 */
final class Profiles {

    private Profiles() {
    }

    static void register(StubServer server) {
        server.route("profile/show", body -> showProfile(server, body, server.member(StubServer.str(body, "interest_userid"))));
        server.route("search/user", body -> showProfile(server, body, searchable(server, body, server.member(StubServer.str(body, "user").trim()))));
        server.route("search/ref", body -> showProfile(server, body, searchable(server, body, byRef(server, StubServer.str(body, "ref")))));
        server.route("search/name", body -> searchByName(server, body));

        server.route("favourite/show", body -> pair(server, body, "favourites", true));
        server.route("favourite/delete", body -> pair(server, body, "favourites", false));
        server.route("interest/show", body -> showInterest(server, body));
        server.route("interest/delete", body -> {
            JsonObject user = server.checkUser(body);
            if (user == null) {
                return StubServer.status("0");
            }
            JsonObject interest = interest(server, StubServer.str(user, "user_id"), StubServer.str(body, "interest_userid"));
            if (interest != null) {
                server.list("interests").remove(interest);
            }
            return StubServer.status("1");
        });
        server.route("interest/respond", body -> respond(server, body));
        server.route("profile/currentresponse", body -> {
            JsonObject user = server.checkUser(body);
            JsonObject received = user == null ? null
                    : interest(server, StubServer.str(body, "interest_userid"), StubServer.str(user, "user_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", received == null ? "0" : "1");
            if (received != null) {
                JsonObject current = new JsonObject();
                current.addProperty("CurrentStatus", responseText(StubServer.str(received, "response")));
                answer.add("Current Response", current);
            }
            return answer;
        });
        server.route("profile/remark/save", body -> saveRemark(server, body));

        server.route("address/show", body -> showAddress(server, body));
        server.route("profile/getempproof", body -> proof(server, body, "income"));
        server.route("profile/geteduproof", body -> proof(server, body, "education"));
        server.route("profile/getdivproof", body -> proof(server, body, "divorce"));
        server.route("profile/other/gallery", body -> gallery(server, body));
    }

    // ---- profile ----

    /** The member if the viewer (body user_id) may find it by a search: another member of the other gender, active. */
    private static JsonObject searchable(StubServer server, JsonObject body, JsonObject other) {
        JsonObject user = server.member(StubServer.str(body, "user_id"));
        return other == null || user == null || other == user
                || StubServer.str(other, "gender").equals(StubServer.str(user, "gender"))
                || !StubServer.str(other, "login_status").equals("ACTIVE") ? null : other;
    }

    private static JsonObject byRef(StubServer server, String ref) {
        for (JsonElement m : server.list("members")) {
            if (StubServer.str(m.getAsJsonObject(), "refno").equalsIgnoreCase(ref.trim())) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** {"status":"1","Profile":[...]} with every section the full-profile screen reads; records the view. */
    private static JsonObject showProfile(StubServer server, JsonObject body, JsonObject other) {
        JsonObject user = server.checkUser(body);
        if (user == null || other == null) {
            return StubServer.status("0");
        }
        String userId = StubServer.str(user, "user_id");
        String otherId = StubServer.str(other, "user_id");
        if (!userId.equals(otherId) && StubServer.find(server.list("viewed"), "user_id", userId, "other_id", otherId) == null) {
            server.list("viewed").add(item("user_id", userId, "other_id", otherId));
        }
        JsonObject p = new JsonObject();
        p.add("Working Information", one("occupation", server.masterName("occupation", s(other, "occupation")),
                "monthlyincome", s(other, "monthly_income"), "workingcountry", country(server, s(other, "working_city")),
                "workingcitytype", region(server, s(other, "working_city")), "workingcity", cityName(server, s(other, "working_city"))));
        p.add("Parents Information", one("parentcountry", country(server, s(other, "parent_city")),
                "currentcity", cityName(server, s(other, "parent_city")), "currentcitytype", region(server, s(other, "parent_city")),
                "othernativelocations", join(cityName(server, s(other, "native_location_one")),
                        cityName(server, s(other, "native_location_two")), cityName(server, s(other, "native_location_three")))));
        p.add("Diet Information", one("diet", server.masterName("food", s(other, "diet_information")),
                "smokinghabit", server.masterName("smoke", s(other, "smoking")), "drinks", server.masterName("drink", s(other, "drinks"))));
        JsonArray qualifications = new JsonArray();
        JsonArray stored = other.has("qualifications") ? other.getAsJsonArray("qualifications") : one("qualification", s(other, "qualification"));
        for (JsonElement e : stored) {
            JsonObject q = e.getAsJsonObject();
            if (!s(q, "qualification").isEmpty()) {
                qualifications.add(item("qualification", server.masterName("qualification", s(q, "qualification")),
                        "collegename", s(q, "college"), "year", s(q, "year"), "university", s(q, "university"), "otherinfo", s(q, "remark")));
            }
        }
        p.add("Qualification Information", qualifications);
        p.add("Abroad Information", one("country", s(other, "country"), "yearofstay", s(other, "year_of_stay"),
                "citizenof", s(other, "citizen_of"), "typeofvisa", s(other, "type_of_visa"), "typeofstay", s(other, "type_of_stay")));
        p.add("Service Information", one("organisationrelatedwith", server.masterName("organisation_relation", s(other, "service_org_related_with")),
                "positioninorganisation", server.masterName("designation", s(other, "service_org_position")),
                "totalexperience", s(other, "service_experience"),
                "organisationtype", server.masterName("organisation_type", s(other, "service_org_type")),
                "servicestatus", server.masterName("service_status", s(other, "service_stauts"))));
        p.add("Hobbies", one("hobbies", s(other, "hobbies")));
        p.add("Medical Disability", one("medicaldisability", s(other, "disability")));
        JsonObject pref = other.has("preferences") ? other.getAsJsonObject("preferences") : new JsonObject();
        p.add("Candidate Preferences", one("cp_caste", names(server, "caste", pref.get("caste")),
                "cp_heightmax", s(pref, "max_height"), "cp_heightmin", s(pref, "min_height"),
                "cp_minagediff", server.masterName("min_age_diff_active", s(pref, "min_age_diff")),
                "cp_maxagediff", server.masterName("max_age_diff_active", s(pref, "max_age_diff")),
                "cp_monthlyincome", s(pref, "monthly_income"), "cp_physicaldisability", s(pref, "physical_disability"),
                "cp_occupation", server.masterName("occupation_pref", s(pref, "occupation")),
                "cp_religion", names(server, "religion_pref", pref.get("religion")),
                "cp_mothertounge", names(server, "mother_tongue_pref", pref.get("mother_tongue")),
                "cp_maritialstatus", server.masterName("marital_status_pref", s(pref, "marital_status"))));
        p.add("Qualification Preferences", one("cp_qualification", names(server, "qualification_group", pref.get("qualification"))));
        p.add("Location Preferences", one("cp_parentlivinglocation", names(server, "region", pref.get("parent_living_city")),
                "cp_candidateworkinglocation", names(server, "region", pref.get("candidate_working_city"))));
        JsonObject remark = StubServer.find(server.list("remarks"), "user_id", userId, "other_id", otherId);
        JsonObject personal = item("name", fullName(other) + " (Ref No: " + s(other, "refno") + ")", "interest_userid", otherId,
                "religion", server.masterName("religion", s(other, "religion")), "birthdate", s(other, "dob"),
                "sign", server.masterName("sign", s(other, "moon_sign")),
                "maritialstatus", server.masterName("marital_status", s(other, "marital_status")),
                "height", s(other, "height") + " cm", "bodyform", server.masterName("bodyform", s(other, "body_form")),
                "color", server.masterName("colour", s(other, "colour")),
                "spects", s(other, "spects").equals("Y") ? "YES" : s(other, "spects").equals("N") ? "NO" : "",
                "bloodgroup", server.masterName("bloodgroup", s(other, "blood_group")),
                "anydisability", s(other, "physical_disability"),
                "remark", remark == null || s(remark, "remark").isEmpty() ? "0" : "1", "remark_detail", remark == null ? "" : s(remark, "remark"));
        personal.add("caste", named(server, "caste", other.get(other.has("caste_list") ? "caste_list" : "caste"), "cname"));
        personal.add("mothertounge", named(server, "mother_tongue", other.get(other.has("mother_tongue_list") ? "mother_tongue_list" : "mother_tongue"), "mname"));
        personal.add("subcaste", named(server, "sub_caste", other.get(other.has("sub_caste_list") ? "sub_caste_list" : "sub_caste"), "scname"));
        JsonArray personalArray = new JsonArray();
        personalArray.add(personal);
        p.add("Personal Information", personalArray);
        p.add("Business Information", one("businessrelatedwith", server.masterName("organisation_relation", s(other, "business_org_related_with"))));
        p.add("Personal Remark", one("remark", s(other, "general_remark")));
        p.add("Family Information", one("familyinformation", s(other, "family")));
        p.add("Candidate Photo", one("img_path", s(other, "img_path")));
        JsonObject received = interest(server, otherId, userId);
        p.add("Activity Information", one(
                "fstatus", StubServer.find(server.list("favourites"), "user_id", userId, "other_id", otherId) == null ? "N" : "Y",
                "istatus", interest(server, userId, otherId) == null ? "N" : "Y",
                "rstatus", received == null ? "N" : "Y",
                "CurrentStatus", received == null ? "" : responseText(s(received, "response"))));
        JsonObject answer = StubServer.status("1");
        JsonArray profile = new JsonArray();
        profile.add(p);
        answer.add("Profile", profile);
        return answer;
    }

    private static JsonObject searchByName(StubServer server, JsonObject body) {
        JsonObject user = server.checkUser(body);
        String first = s(body, "fname").trim().toLowerCase(Locale.ROOT);
        String last = s(body, "lname").trim().toLowerCase(Locale.ROOT);
        if (user == null || first.isEmpty() && last.isEmpty()) {
            return StubServer.status("0");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : server.list("members")) {
            JsonObject m = searchable(server, body, e.getAsJsonObject());
            if (m != null && s(m, "first_name").toLowerCase(Locale.ROOT).startsWith(first)
                    && s(m, "last_name").toLowerCase(Locale.ROOT).startsWith(last)) {
                found.add(MemberLists.row(server, user, m));
            }
        }
        JsonObject answer = StubServer.status("1");
        answer.add("Searched Candidates", found);
        return answer;
    }

    // ---- favourites, interests, remarks ----

    /** Adds (or removes) the pair {user_id, other_id} of the checked user and body interest_userid in a list. */
    private static JsonObject pair(StubServer server, JsonObject body, String list, boolean add) {
        JsonObject user = server.checkUser(body);
        String otherId = s(body, "interest_userid");
        if (user == null || server.member(otherId) == null) {
            return StubServer.status("0");
        }
        JsonObject existing = StubServer.find(server.list(list), "user_id", s(user, "user_id"), "other_id", otherId);
        if (add && existing == null) {
            server.list(list).add(item("user_id", s(user, "user_id"), "other_id", otherId));
        } else if (!add && existing != null) {
            server.list(list).remove(existing);
        }
        return StubServer.status("1");
    }

    /** "Y" once the interest is recorded; "N" if it may not be (wrong password, unknown member, member status not "A"). */
    private static JsonObject showInterest(StubServer server, JsonObject body) {
        JsonObject user = server.checkUser(body);
        String otherId = s(body, "interest_userid");
        if (user == null || server.member(otherId) == null || !s(user, "member_status").equals("A")) {
            return StubServer.status("N");
        }
        if (interest(server, s(user, "user_id"), otherId) == null) {
            JsonObject interest = item("from_id", s(user, "user_id"), "to_id", otherId);
            interest.addProperty("response", "");
            interest.addProperty("date", LocalDate.now().toString());
            server.list("interests").add(interest);
        }
        return StubServer.status("Y");
    }

    /** Saves the user's response to the interest the other member showed: reptype 1..4 as the dialog offers. */
    private static JsonObject respond(StubServer server, JsonObject body) {
        JsonObject user = server.checkUser(body);
        JsonObject received = user == null ? null : interest(server, s(body, "interest_userid"), s(user, "user_id"));
        String[] codes = {"ND", "L", "NS", "KNM"};
        int type = java.util.Arrays.asList("1", "2", "3", "4").indexOf(s(body, "reptype"));
        if (received == null || type < 0) {
            return StubServer.status("N");
        }
        received.addProperty("response", codes[type]);
        received.addProperty("response_date", LocalDate.now().toString());
        JsonObject answer = StubServer.status("Y");
        answer.addProperty("zrepstatus", responseText(codes[type]));
        return answer;
    }

    private static JsonObject saveRemark(StubServer server, JsonObject body) {
        JsonObject user = server.checkUser(body);
        String otherId = s(body, "interest_userid");
        JsonObject answer = new JsonObject();
        if (user == null || server.member(otherId) == null) {
            answer.addProperty("Status", "0");
            return answer;
        }
        JsonObject remark = StubServer.find(server.list("remarks"), "user_id", s(user, "user_id"), "other_id", otherId);
        if (remark == null) {
            remark = item("user_id", s(user, "user_id"), "other_id", otherId);
            server.list("remarks").add(remark);
        }
        remark.addProperty("remark", s(body, "my_candidate_remark"));
        answer.addProperty("Status", "1");
        return answer;
    }

    // ---- address and proofs ----

    /**
     * The other member's address. A member taken before is shown again at no cost; a new one lowers the user's
     * address_count and is recorded in addresses_taken, or, with none left, is answered with the name "EXHAUSTED".
     */
    private static JsonObject showAddress(StubServer server, JsonObject body) {
        JsonObject user = server.checkUser(body);
        JsonObject other = server.member(s(body, "interest_userid"));
        if (user == null || other == null) {
            return StubServer.status("0");
        }
        String userId = s(user, "user_id");
        String otherId = s(other, "user_id");
        int remaining = user.has("address_count") ? Integer.parseInt(s(user, "address_count")) : 0;
        boolean taken = StubServer.find(server.list("addresses_taken"), "user_id", userId, "other_id", otherId) != null;
        if (!taken && remaining > 0) {
            remaining--;
            user.addProperty("address_count", String.valueOf(remaining));
            server.list("addresses_taken").add(item("user_id", userId, "other_id", otherId));
            taken = true;
        }
        JsonObject address = new JsonObject();
        address.add("General", one("infotitle", "Address of " + fullName(other) + " (Ref No: " + s(other, "refno") + ")",
                "remaincount", String.valueOf(remaining)));
        JsonArray none = new JsonArray();
        if (!taken) {
            address.add("HomeAddress", one("name", "EXHAUSTED", "relation", "", "region", "", "city", "", "state", "",
                    "country", "", "address", "", "mobno", "", "emailid", ""));
            address.add("RelativeAddress", none);
            address.add("PropertyInformation", none);
            address.add("ServiceInformation", none);
            address.add("BusinessInformation", none);
        } else {
            String city = s(other, "parent_city");
            address.add("HomeAddress", one("name", fullName(other), "relation", "Self", "region", region(server, city),
                    "city", cityName(server, city), "state", "", "country", country(server, city), "address", s(other, "address"),
                    "mobno", s(other, "phone"), "emailid", s(other, "email")));
            address.add("RelativeAddress", s(other, "other_address").isEmpty() ? none : one("name", "", "relation", "",
                    "region", "", "city", "", "state", "", "country", "", "address", s(other, "other_address"), "mobno", "", "emailid", ""));
            address.add("PropertyInformation", one("pinfo", s(other, "property")));
            address.add("ServiceInformation", one("orgname", s(other, "service_org_name"),
                    "orgrelatedwith", server.masterName("organisation_relation", s(other, "service_org_related_with")),
                    "positioninorg", server.masterName("designation", s(other, "service_org_position")),
                    "totalexperience", s(other, "service_experience"), "additionalinfo", s(other, "service_org_address"),
                    "orgtype", server.masterName("organisation_type", s(other, "service_org_type")),
                    "servicestatus", server.masterName("service_status", s(other, "service_stauts"))));
            address.add("BusinessInformation", one("orgname", s(other, "business_org_name"),
                    "orgrelatedwith", server.masterName("organisation_relation", s(other, "business_org_related_with")),
                    "additionalinfo", s(other, "business_org_address")));
        }
        JsonObject answer = StubServer.status("1");
        JsonArray array = new JsonArray();
        array.add(address);
        answer.add("Address", array);
        return answer;
    }

    /** {"Status":"1","Candidate Photo Gallery":[the other member's proof of this kind, if stored]}. */
    private static JsonObject proof(StubServer server, JsonObject body, String kind) {
        JsonObject other = server.member(s(body, "interest_userid"));
        JsonArray gallery = new JsonArray();
        if (other != null && other.has("proofs") && other.getAsJsonObject("proofs").has(kind)) {
            gallery.add(galleryItem(other.getAsJsonObject("proofs").getAsJsonObject(kind)));
        }
        return galleryAnswer(server.checkUser(body) != null && other != null, gallery);
    }

    /** The other member's photos: the main photo, then the gallery's images. */
    private static JsonObject gallery(StubServer server, JsonObject body) {
        JsonObject other = server.member(s(body, "interest_userid"));
        JsonArray gallery = new JsonArray();
        if (other != null && !s(other, "img_path").isEmpty()) {
            gallery.add(item("img_path", s(other, "img_path")));
        }
        if (other != null && other.has("gallery")) {
            for (JsonElement e : other.getAsJsonArray("gallery")) {
                if (!s(e.getAsJsonObject(), "ftype").equalsIgnoreCase("pdf")) {
                    gallery.add(galleryItem(e.getAsJsonObject()));
                }
            }
        }
        return galleryAnswer(server.checkUser(body) != null && other != null, gallery);
    }

    private static JsonObject galleryItem(JsonObject stored) {
        return item("img_path", s(stored, "img_path"), "ftype1", s(stored, "ftype"));
    }

    private static JsonObject galleryAnswer(boolean ok, JsonArray gallery) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", ok ? "1" : "0");
        if (ok) {
            answer.add("Candidate Photo Gallery", gallery);
        }
        return answer;
    }

    // ---- helpers ----

    private static String s(JsonObject o, String key) {
        return StubServer.str(o, key);
    }

    private static String fullName(JsonObject m) {
        return s(m, "first_name") + " " + s(m, "last_name");
    }

    /** The interest from one member to another, or null. */
    private static JsonObject interest(StubServer server, String fromId, String toId) {
        return StubServer.find(server.list("interests"), "from_id", fromId, "to_id", toId);
    }

    private static String responseText(String code) {
        switch (code) {
            case "L":
                return "Liked";
            case "NS":
                return "Not Suitable";
            case "ND":
                return "Not Decided";
            case "KNM":
                return "Kundli Not Matching";
            default:
                return "Not Responded";
        }
    }

    /** An object of the given key/value pairs. */
    private static JsonObject item(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** An array holding one object of the given key/value pairs. */
    private static JsonArray one(String... keysAndValues) {
        JsonArray a = new JsonArray();
        a.add(item(keysAndValues));
        return a;
    }

    /** The codes of a field that holds one code or an array of codes. */
    private static JsonArray codes(JsonElement value) {
        if (value != null && value.isJsonArray()) {
            return value.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) {
            a.add(value.getAsString());
        }
        return a;
    }

    /** [{key: name}] for each code of the field. */
    private static JsonArray named(StubServer server, String table, JsonElement value, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement code : codes(value)) {
            a.add(item(key, server.masterName(table, code.getAsString())));
        }
        return a;
    }

    /** The names of the field's codes, joined with ", ". */
    private static String names(StubServer server, String table, JsonElement value) {
        StringBuilder out = new StringBuilder();
        for (JsonElement code : codes(value)) {
            out.append(out.length() > 0 ? ", " : "").append(server.masterName(table, code.getAsString()));
        }
        return out.toString();
    }

    private static String join(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (!part.isEmpty()) {
                out.append(out.length() > 0 ? ", " : "").append(part);
            }
        }
        return out.toString();
    }

    private static JsonObject city(StubServer server, String code) {
        for (JsonElement row : server.master("city")) {
            if (s(row.getAsJsonObject(), "code").equals(code)) {
                return row.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static String cityName(StubServer server, String code) {
        return s(city(server, code), "name");
    }

    private static String region(StubServer server, String code) {
        return server.masterName("region", s(city(server, code), "region"));
    }

    /** City codes begin with the country: 0001 is India; an abroad city names its country in brackets. */
    private static String country(StubServer server, String code) {
        String name = cityName(server, code);
        return name.isEmpty() ? "" : code.startsWith("0001") ? "India"
                : name.contains("(") ? name.substring(name.indexOf('(') + 1, name.indexOf(')')) : "";
    }
}
