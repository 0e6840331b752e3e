package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BiPredicate;

/**
 * Match lists, their filters and the new-interest count: endpoints of the server stand-in (see
 * StubServer). Every answer is computed from the stored members, their details and their
 * "preferences", and from the lists other endpoint classes keep:
 *   favourites {user_id, other_id}, interests {from_id, to_id, response: "" not yet | "L" | "NS" ...},
 *   viewed {user_id, other_id} (profiles opened), addresses_taken {user_id, other_id} (see Profiles).
 * The list of interests not yet answered (interestr/noresponse) is MemberLists'.
 * A candidate is an ACTIVE member of the other gender. "P meets Q's preferences" checks Q's
 * preferred height, age difference (a man's partner younger, a woman's older), marital status,
 * disability, religion, mother tongue, caste, sub-caste, qualification group, occupation, minimum
 * income and the regions of P's parents' and working cities; a code whose master row is "ANY", or
 * that names no row, restricts nothing.
 */
final class Matches {

    static final String[] ROW_COLOURS = {"#2E7D32", "#EF6C00", "#6A1B9A"}; // new, viewed, address taken

    static void register(StubServer server) {
        Matches m = new Matches(server);
        m.list("default_list/get_list", "Perfect_Match_List_OneSide", (me, c) -> m.meets(c, me, true) && !m.has("viewed", me, c));
        m.list("perfectmatchoneside_list/get_list", "Perfect_Match_List_OneSide", (me, c) -> m.meets(c, me, true));
        m.list("perfectmatchbest_list/get_list", "Perfect_Match_List_Best", (me, c) -> m.meets(c, me, true) && m.meets(me, c, true));
        m.list("recommendedmatch_list/get_list", "Recommended_Match_List", (me, c) -> m.meets(me, c, true));
        m.list("generalmatch_list/get_list", "General_Match_List", (me, c) -> m.meets(c, me, false));
        m.list("general_list/get_list", "General_List", (me, c) -> true);
        server.route("info/getintrecdnot", body -> {
            JsonObject me = server.checkUser(body);
            if (me == null) {
                return StubServer.status("3");
            }
            // As MemberLists' interestr/noresponse lists them: unanswered, from members still active.
            int count = 0;
            for (JsonElement e : server.list("interests")) {
                JsonObject from = server.member(StubServer.str(e.getAsJsonObject(), "from_id"));
                if (StubServer.str(e.getAsJsonObject(), "to_id").equals(StubServer.str(me, "user_id"))
                        && StubServer.str(e.getAsJsonObject(), "response").isEmpty() && StubServer.str(from, "login_status").equals("ACTIVE")) {
                    count++;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("Interests Recieved Not Responded", String.valueOf(count));
            JsonArray array = new JsonArray();
            array.add(info);
            JsonObject answer = StubServer.status("1");
            answer.add("Interest Information", array);
            return answer;
        });
        server.route("filter/initial_view", body -> {
            JsonObject me = server.checkUser(body);
            return me == null ? StubServer.status("3") : m.initialView(me);
        });
        server.route("filter/view", body -> {
            JsonObject me = server.checkUser(body);
            return me == null ? StubServer.status("3") : m.filterView(me, body);
        });
    }

    /** The general (oneSide false) or one-side match set of a member, by the rules of the lists above; the statistics count them. */
    static List<JsonObject> matches(StubServer server, JsonObject me, boolean oneSide) {
        Matches m = new Matches(server);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : m.candidates(me)) {
            if (m.meets(c, me, oneSide)) {
                found.add(c);
            }
        }
        return found;
    }

    private final StubServer server;

    private Matches(StubServer server) {
        this.server = server;
    }

    // ---- the paged lists ----

    /** POST path: the candidates for which rule(me, candidate) holds, narrowed by the list filter, rows from..to (from 1). */
    private void list(String path, String key, BiPredicate<JsonObject, JsonObject> rule) {
        server.route(path, body -> page(body, key, rule));
    }

    private JsonObject page(JsonObject body, String key, BiPredicate<JsonObject, JsonObject> rule) {
        JsonObject me = server.checkUser(body);
        if (me == null) {
            return StubServer.status("3");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : candidates(me)) {
            if (rule.test(me, c) && listFilter(me, c, body)) {
                found.add(c);
            }
        }
        sort(found, StubServer.str(body, "sort_by"));
        int from = Math.max(1, num(StubServer.str(body, "from")));
        int to = Math.min(found.size(), num(StubServer.str(body, "to")));
        if (from > to) {
            return StubServer.status("0");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject c : found.subList(from - 1, to)) {
            rows.add(row(me, c, StubServer.str(body, "r_u")));
        }
        JsonObject answer = StubServer.status("1");
        answer.add(key, rows);
        return answer;
    }

    /** report_of, photo_available, name starts, keyword, reference or user number, kundli match. */
    private boolean listFilter(JsonObject me, JsonObject c, JsonObject body) {
        String report = StubServer.str(body, "report_of");
        if (report.equals("N") && has("viewed", me, c) || report.equals("I") && !has("viewed", me, c)
                || report.equals("A") && !has("addresses_taken", me, c)) {
            return false;
        }
        String photo = StubServer.str(body, "photo_available");
        boolean hasPhoto = !StubServer.str(c, "img_path").isEmpty();
        if (photo.equals("%.%") && !hasPhoto || photo.equals("N") && hasPhoto) {
            return false;
        }
        if (!starts(c, "first_name", StubServer.str(body, "first_name_start_with"))
                || !starts(c, "last_name", StubServer.str(body, "last_name_start_with"))
                || !keyword(c, StubServer.str(body, "keyword_search"))) {
            return false;
        }
        String ref = StubServer.str(body, "ref_no").trim();
        if (!ref.isEmpty() && !ref.equalsIgnoreCase(StubServer.str(c, StubServer.str(body, "r_u").equals("U") ? "user_id" : "refno"))) {
            return false;
        }
        return !StubServer.str(body, "kundali_match").equals("YES") || kundliMatch(me, c);
    }

    /**
     * The candidate's kundli (gana, nadd, nakshatra, gotra codes; see MyDocuments) and moon sign (rass) are among
     * my kundli preferences; a kind I left empty accepts all.
     */
    private boolean kundliMatch(JsonObject me, JsonObject c) {
        JsonObject wanted = me.has("kundli_preferences") ? me.getAsJsonObject("kundli_preferences") : new JsonObject();
        JsonObject kundli = c.has("kundli") ? c.getAsJsonObject("kundli") : new JsonObject();
        for (String kind : wanted.keySet()) {
            Set<String> codes = strings(wanted.get(kind));
            String value = kind.equals("rass") ? StubServer.str(c, "moon_sign") : StubServer.str(kundli, kind);
            if (!codes.isEmpty() && !codes.contains(value)) {
                return false;
            }
        }
        return true;
    }

    private void sort(List<JsonObject> found, String sortBy) {
        String field = sortBy.equals("2") ? "registered_on" : sortBy.equals("3") ? "dob" : sortBy.equals("4") ? "height" : "last_login";
        Comparator<JsonObject> order = field.equals("height")
                ? Comparator.comparingInt(c -> num(StubServer.str(c, "height")))
                : Comparator.comparing((JsonObject c) -> StubServer.str(c, field)).reversed();
        found.sort(order.thenComparing(c -> StubServer.str(c, "user_id")));
    }

    /**
     * A row as MemberLists.row makes it (badges from favourites and interests), with the reference or user
     * number in the name's brackets, and a name-bar colour for new, viewed and address-taken profiles.
     */
    private JsonObject row(JsonObject me, JsonObject c, String ru) {
        JsonObject row = MemberLists.row(server, me, c);
        String ref = "(" + StubServer.str(c, ru.equals("U") ? "user_id" : "refno") + ")";
        // Members who have not paid see the reference number only, and no photo.
        boolean active = StubServer.str(me, "login_status").equals("ACTIVE");
        row.addProperty("name", active ? StubServer.str(c, "first_name") + " " + StubServer.str(c, "last_name") + " " + ref : ref);
        row.addProperty("img_path", active ? StubServer.str(c, "img_path") : "");
        row.addProperty("color", ROW_COLOURS[has("addresses_taken", me, c) ? 2 : has("viewed", me, c) ? 1 : 0]);
        return row;
    }

    // ---- the instant filter ----

    /** My own preferences, in FilterInitialValueModel's shape. */
    private JsonObject initialView(JsonObject me) {
        JsonObject p = prefs(me);
        JsonObject view = new JsonObject();
        for (String key : new String[] {"min_height", "max_height", "monthly_income", "occupation", "marital_status"}) {
            view.addProperty(key, StubServer.str(p, key));
        }
        Set<String> religion = strings(p.get("religion"));
        view.addProperty("religion", religion.isEmpty() ? "" : religion.iterator().next());
        view.add("mother_tongue", codes(p, "mother_tongue", "language_code", null));
        view.add("caste", codes(p, "caste", "caste_code", null));
        view.add("sub_caste", codes(p, "sub_caste", "sub_caste_code", null));
        view.add("qualification", codes(p, "qualification", "qualification_code", null));
        view.add("parent_living_location", codes(p, "parent_living_city", "parent_living_location_code", "parent_living_location_name"));
        view.add("working_location", codes(p, "candidate_working_city", "working_living_location_code", "working_living_location_name"));
        int year = year(me);
        int min = num(StubServer.str(p, "min_age_diff"));
        int max = num(StubServer.str(p, "max_age_diff"));
        boolean male = StubServer.str(me, "gender").equals("M");
        view.addProperty("min_age_year", String.valueOf(male ? year + min : year - max));
        view.addProperty("max_age_year", String.valueOf(male ? year + max : year - min));
        view.addProperty("physical_disability", StubServer.str(p, "physical_disability").toUpperCase(Locale.ROOT));
        JsonObject answer = StubServer.status("1");
        answer.add("my_filtered_matchlist_initial_view", view);
        return answer;
    }

    /** [{codeKey: code}] (codes as numbers), or with nameKey [{codeKey: "code", nameKey: region name}]. */
    private JsonArray codes(JsonObject p, String key, String codeKey, String nameKey) {
        JsonArray array = new JsonArray();
        for (String code : strings(p.get(key))) {
            JsonObject o = new JsonObject();
            if (nameKey == null) {
                o.addProperty(codeKey, num(code));
            } else {
                o.addProperty(codeKey, code);
                o.addProperty(nameKey, server.masterName("region", code));
            }
            array.add(o);
        }
        return array;
    }

    /** The candidates that meet the criteria FilterMatchListActivity sends. */
    private JsonObject filterView(JsonObject me, JsonObject q) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : candidates(me)) {
            int height = num(StubServer.str(c, "height"));
            int year = year(c);
            if (height < num(StubServer.str(q, "min_height")) || height > num(StubServer.str(q, "max_height"), Integer.MAX_VALUE)
                    || year < num(StubServer.str(q, "min_year")) || year > num(StubServer.str(q, "max_year"), Integer.MAX_VALUE)
                    || num(StubServer.str(c, "monthly_income")) < num(StubServer.str(q, "monthly_income"))
                    || !StubServer.str(c, "physical_disability").equalsIgnoreCase(StubServer.str(q, "physical_disability"))
                    || !allows("occupation_pref", q.get("occupation"), StubServer.str(c, "occupation"))
                    || !allows("marital_status_pref", q.get("marital_status"), StubServer.str(c, "marital_status"))
                    || !allows("religion_pref", q.get("religion"), StubServer.str(c, "religion"))
                    || !allows("mother_tongue_pref", q.get("mother_tongue"), StubServer.str(c, "mother_tongue"))
                    || !allows("caste", q.get("caste"), StubServer.str(c, "caste"))
                    || !allows("sub_caste", q.get("sub_caste"), StubServer.str(c, "sub_caste"))
                    || !allows("qualification_group", q.get("qualification"), StubServer.str(c, "qualification_group"))
                    || !inRegion(q.get("parent_living_location"), StubServer.str(c, "parent_city"))
                    || !inRegion(q.get("working_location"), StubServer.str(c, "working_city"))
                    || !keyword(c, StubServer.str(q, "keyword_search"))
                    || !listFilter(me, c, reportOnly(StubServer.str(q, "report_of")))) {
                continue;
            }
            rows.add(row(me, c, "R"));
        }
        JsonObject answer = StubServer.status("1");
        answer.add("my_filtered_matchlist", rows);
        return answer;
    }

    private static JsonObject reportOnly(String reportOf) {
        JsonObject o = new JsonObject();
        o.addProperty("report_of", reportOf);
        return o;
    }

    // ---- preferences ----

    /** Does member c meet the preferences of member p? Without "all", only age, height, marital status and religion count. */
    private boolean meets(JsonObject c, JsonObject p, boolean all) {
        JsonObject q = prefs(p);
        int height = num(StubServer.str(c, "height"));
        int diff = StubServer.str(p, "gender").equals("M") ? year(c) - year(p) : year(p) - year(c);
        if (height < num(StubServer.str(q, "min_height")) || height > num(StubServer.str(q, "max_height"), Integer.MAX_VALUE)
                || diff < num(StubServer.str(q, "min_age_diff")) || diff > num(StubServer.str(q, "max_age_diff"), Integer.MAX_VALUE)
                || !allows("marital_status_pref", q.get("marital_status"), StubServer.str(c, "marital_status"))
                || !allows("religion_pref", q.get("religion"), StubServer.str(c, "religion"))) {
            return false;
        }
        return !all || (StubServer.str(q, "physical_disability").isEmpty()
                || StubServer.str(q, "physical_disability").equalsIgnoreCase(StubServer.str(c, "physical_disability")))
                && allows("mother_tongue_pref", q.get("mother_tongue"), StubServer.str(c, "mother_tongue"))
                && allows("caste", q.get("caste"), StubServer.str(c, "caste"))
                && allows("sub_caste", q.get("sub_caste"), StubServer.str(c, "sub_caste"))
                && allows("qualification_group", q.get("qualification"), StubServer.str(c, "qualification_group"))
                && allows("occupation_pref", q.get("occupation"), StubServer.str(c, "occupation"))
                && num(StubServer.str(c, "monthly_income")) >= num(StubServer.str(q, "monthly_income"))
                && inRegion(q.get("parent_living_city"), StubServer.str(c, "parent_city"))
                && inRegion(q.get("candidate_working_city"), StubServer.str(c, "working_city"));
    }

    /** Codes (one or a list) of a master table allow the value unless none is ANY or unknown and none equals it. */
    private boolean allows(String table, JsonElement codes, String value) {
        Set<String> set = strings(codes);
        for (String code : set) {
            String name = server.masterName(table, code);
            if (name.isEmpty() || isAny(name) || code.equals(value)) {
                return true;
            }
        }
        return set.isEmpty();
    }

    /** "ANY", or a grouped name such as "A0 - ANY". */
    private static boolean isAny(String name) {
        return name.equalsIgnoreCase("ANY") || name.toUpperCase(Locale.ROOT).endsWith(" - ANY");
    }

    /** Region codes (or city codes) allow a city that is, or lies in, one of them; "ANY" or unknown codes allow all. */
    private boolean inRegion(JsonElement codes, String city) {
        String region = "";
        for (JsonElement row : server.master("city")) {
            if (StubServer.str(row.getAsJsonObject(), "code").equals(city)) {
                region = StubServer.str(row.getAsJsonObject(), "region");
            }
        }
        Set<String> set = strings(codes);
        for (String code : set) {
            String name = server.masterName("region", code);
            boolean known = !name.isEmpty() || !server.masterName("city", code).isEmpty();
            if (!known || isAny(name) || code.equals(region) || code.equals(city)) {
                return true;
            }
        }
        return set.isEmpty();
    }

    // ---- stored data ----

    /** ACTIVE members of the other gender. */
    private List<JsonObject> candidates(JsonObject me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("members")) {
            JsonObject c = e.getAsJsonObject();
            if (StubServer.str(c, "login_status").equals("ACTIVE") && !StubServer.str(c, "gender").equals(StubServer.str(me, "gender"))) {
                found.add(c);
            }
        }
        return found;
    }

    /** Whether list holds {user_id: me, other_id: c}. */
    private boolean has(String list, JsonObject me, JsonObject c) {
        for (JsonElement e : server.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.str(o, "user_id").equals(StubServer.str(me, "user_id")) && StubServer.str(o, "other_id").equals(StubServer.str(c, "user_id"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject prefs(JsonObject member) {
        return member.has("preferences") ? member.getAsJsonObject("preferences") : new JsonObject();
    }

    private boolean starts(JsonObject c, String field, String start) {
        return StubServer.str(c, field).toLowerCase(Locale.ROOT).startsWith(start.trim().toLowerCase(Locale.ROOT));
    }

    /** The keyword occurs in the candidate's names, reference number, cities, qualification or occupation. */
    private boolean keyword(JsonObject c, String keyword) {
        String text = String.join(" ", StubServer.str(c, "first_name"), StubServer.str(c, "middle_name"), StubServer.str(c, "last_name"),
                StubServer.str(c, "refno"), server.masterName("city", StubServer.str(c, "parent_city")),
                server.masterName("city", StubServer.str(c, "working_city")),
                server.masterName("qualification", StubServer.str(c, "qualification")),
                server.masterName("occupation", StubServer.str(c, "occupation")));
        return text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /** A single value or an array, as a set of strings (blank values left out). */
    private static Set<String> strings(JsonElement e) {
        Set<String> set = new LinkedHashSet<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                set.addAll(strings(x));
            }
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
            set.add(e.getAsString().trim());
        }
        return set;
    }

    private static int year(JsonObject member) {
        return num(StubServer.str(member, "dob").split("-")[0]);
    }

    private static int num(String text) {
        return num(text, 0);
    }

    /** The number in text (spaces and a fraction dropped), or otherwise. */
    private static int num(String text, int otherwise) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
