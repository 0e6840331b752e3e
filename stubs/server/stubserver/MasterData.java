package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The master-data downloads of the app's first start, built from the data file's master tables
 * (masters.{table}: rows {"code","name"}) in the shapes server/Step*ApiCall, OtherTableApiCall and
 * KundliOptionsApiCall read. Each spec is "answer key:master table:code key:name key".
 */
final class MasterData {

    static void register(StubServer server) {
        server.route("rstep_ws/step1", body -> positional(server, "ALL",
                "city:city:ccode:cname", "region:region:region_code:region_name", "info:about_us_from:ccode:cname"));
        server.route("rstep_ws/step2", body -> positional(server, "ALL",
                "religion:religion:ccode:cname", "mothertongue:mother_tongue:ccode:cname", "caste:caste:ccode:cname",
                "subcaste:sub_caste:ccode:cname", "maritalstatus:marital_status:ccode:cname",
                "occupation:occupation:ccode:cname", "qualification:qualification:ccode:cname",
                "monthlyincome:monthly_income:ccode:cname", "monthlyincomenew:monthly_income_new:ccode:cname"));
        server.route("rstep_ws/step3", body -> positional(server, "ALL",
                "qualification_new:qualification_group:qualification_code:qualification_name",
                "max_age_diff:max_age_diff:max_age_diff_code:max_age_diff_name",
                "max_age_diff_active:max_age_diff_active:max_age_diff_code_active:max_age_diff_name_active",
                "min_age_diff_active:min_age_diff_active:min_age_diff_code_active:min_age_diff_name_active",
                "occupation_pref:occupation_pref:ccode:cname", "maritalstatus:marital_status_pref:ccode:cname",
                "mothertongue_pref:mother_tongue_pref:ccode:cname", "religion_pref:religion_pref:ccode:cname"));
        server.route("rstep_ws/other/tables", body -> {
            // "ALL" is one object here, and the codes are numbers (the models read Integer).
            JsonObject all = new JsonObject();
            for (String spec : new String[] {"bloodgroup:bloodgroup:blood_group_code:blood_group_name",
                    "bodyform:bodyform:body_form_code:body_form_name", "colour:colour:color_code:color_name",
                    "sign:sign:sign_code:sign_name", "drink:drink:drink_code:drink_name",
                    "food:food:food_code:food_name", "designation:designation:designation_code:designation_name",
                    "organisation_relation:organisation_relation:organisation_relation_code:organisation_relation_name",
                    "organisation_type:organisation_type:organisation_type_code:organisation_type_name",
                    "service_status:service_status:service_status_code:service_status_name",
                    "smoke:smoke:smoke_code:smoke_name",
                    "qualification_gp:qualification_group:qualification_gp_code:qualification_gp_name"}) {
                String[] s = spec.split(":");
                all.add(s[0], rows(server, s[1], s[2], s[3], true));
            }
            JsonObject answer = StubServer.status("1");
            answer.add("ALL", all);
            return answer;
        });
        server.route("myprofile/kun_pref/all", body -> positional(server, "my_kundali_preference_all",
                "gana:gana:gana_code:gana_name#", "nadd:nadd:nadd_code:nadd_name#",
                "nakshaktra:nakshaktra:nakshaktra_code:nakshaktra_name#", "gotra:gotra:gotra_code:gotra_name#",
                "raas:raas:rass_code:rass_name#"));
    }

    /**
     * {"status":"1", key:[ {answer key:[rows]}, ... ]} with one single-key object per spec, in the
     * given order (the app reads them by position). A spec ending in "#" sends numeric codes.
     */
    private static JsonObject positional(StubServer server, String key, String... specs) {
        JsonArray list = new JsonArray();
        for (String spec : specs) {
            boolean numeric = spec.endsWith("#");
            String[] s = spec.replace("#", "").split(":");
            JsonObject entry = new JsonObject();
            entry.add(s[0], rows(server, s[1], s[2], s[3], numeric));
            list.add(entry);
        }
        JsonObject answer = StubServer.status("1");
        answer.add(key, list);
        return answer;
    }

    private static JsonArray rows(StubServer server, String table, String codeKey, String nameKey, boolean numeric) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.master(table)) {
            JsonObject row = new JsonObject();
            String code = StubServer.str(e.getAsJsonObject(), "code");
            if (numeric) {
                row.addProperty(codeKey, Integer.parseInt(code));
            } else {
                row.addProperty(codeKey, code);
            }
            row.addProperty(nameKey, StubServer.str(e.getAsJsonObject(), "name"));
            rows.add(row);
        }
        return rows;
    }
}
