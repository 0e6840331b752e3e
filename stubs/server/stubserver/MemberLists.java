package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My lists (favourites, viewed, addresses taken), interests received and sent, messages, statistics: endpoints of
 * the server stand-in (see StubServer). The lists are read from what Profiles stores:
 * "viewed", "addresses_taken", "favourites" {user_id, other_id} and "interests" {from_id, to_id, response}.
 * Each list answers the rows of the other members who are still active, newest first, under the key the app's
 * screen reads, in the window from..to (1-based) of the body; "0" when the window holds none, "3" on a wrong
 * password. An interest may carry the dates "date" (shown) and "response_date" (answered), ISO.
 *
 * Stored here: list "messages" {message_id, from_id, to_id, subject, message, date, read "Y"/"N"}. The office is
 * the member id "0" ("DorriNex"); the app's only sender (SendMessageToDorrinexActivity) names no recipient, so
 * message/send writes to the office.
 */
final class MemberLists {

    private static final String OFFICE = "0";
    /** Key endings of the interest lists, as the app's tabs add them to the list's key. */
    private static final String[][] INTEREST_LISTS = {{"all", ""}, {"liked", " Liked"},
            {"noresponse", " No Response"}, {"notsuitable", " Not Suitable"}};

    private MemberLists() {
    }

    static void register(StubServer server) {
        server.route("favourite/list", body -> pairs(server, body, "favourites", "My Favourite List"));
        server.route("viewed/profiles", body -> pairs(server, body, "viewed", "Profiles Viewed By Me"));
        server.route("viewed/addresses", body -> pairs(server, body, "addresses_taken", "Addresses Taken By Me"));
        for (String[] list : INTEREST_LISTS) {
            server.route("interests/" + list[0], body -> interests(server, body, true, list[0],
                    "Candidates I Am Interested In" + list[1]));
            server.route("interestr/" + list[0], body -> interests(server, body, false, list[0],
                    "Interested Candidates in My Profile" + list[1]));
        }
        server.route("message/check", body -> inbox(server, body));
        server.route("message/send", body -> send(server, body));
        server.route("message/delete", body -> delete(server, body));
        server.route("info/get", body -> statistics(server, body));
    }

    // ---- lists ----

    /** The members I (user_id) put into one of the pair lists, newest first. */
    private static JsonObject pairs(StubServer server, JsonObject body, String list, String key) {
        JsonObject me = server.checkUser(body);
        if (me == null) {
            return StubServer.status("3");
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject pair : mine(server, list, "user_id", s(me, "user_id"))) {
            others.add(server.member(s(pair, "other_id")));
        }
        return rows(server, body, me, others, key);
    }

    /** Interests I sent (or received) whose response matches the list: all, liked, noresponse or notsuitable. */
    private static JsonObject interests(StubServer server, JsonObject body, boolean sent, String which, String key) {
        JsonObject me = server.checkUser(body);
        if (me == null) {
            return StubServer.status("3");
        }
        String response = which.equals("liked") ? "L" : which.equals("noresponse") ? "" : "NS";
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject interest : mine(server, "interests", sent ? "from_id" : "to_id", s(me, "user_id"))) {
            if (which.equals("all") || s(interest, "response").equals(response)) {
                others.add(server.member(s(interest, sent ? "to_id" : "from_id")));
            }
        }
        return rows(server, body, me, others, key);
    }

    /** The items of a stored list whose key is my id, newest first. */
    private static List<JsonObject> mine(StubServer server, String list, String key, String myId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            if (s(e.getAsJsonObject(), key).equals(myId)) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean available(JsonObject member) {
        return member != null && s(member, "login_status").equals("ACTIVE");
    }

    /** The match-list rows of the available members, in the body's window from..to, under key. */
    private static JsonObject rows(StubServer server, JsonObject body, JsonObject me, List<JsonObject> others, String key) {
        others.removeIf(m -> !available(m));
        int from = Math.max(1, number(body, "from", 1));
        int to = Math.min(others.size(), number(body, "to", others.size()));
        if (from > to) {
            return StubServer.status("0");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject other : others.subList(from - 1, to)) {
            rows.add(row(server, me, other));
        }
        JsonObject answer = StubServer.status("1");
        answer.add(key, rows);
        return answer;
    }

    /** One row as the list screens read it (as Matches' rows), with the badges of my favourite and the interests between us. */
    static JsonObject row(StubServer server, JsonObject me, JsonObject other) {
        String myId = s(me, "user_id");
        String otherId = s(other, "user_id");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", otherId);
        row.addProperty("name", s(other, "first_name") + " " + s(other, "last_name") + " (" + s(other, "refno") + ")");
        row.addProperty("height", s(other, "height") + " cm");
        row.addProperty("monthly_income", s(other, "monthly_income"));
        String[] dob = s(other, "dob").split("-");
        row.addProperty("DoB", dob.length == 3 ? dob[2] + "-" + dob[1] + "-" + dob[0] : "");
        row.addProperty("last_login", s(other, "last_login"));
        row.addProperty("qualification", server.masterName("qualification", s(other, "qualification")));
        row.addProperty("img_path", s(other, "img_path"));
        row.addProperty("favstat", StubServer.find(server.list("favourites"), "user_id", myId, "other_id", otherId) == null ? "N" : "FV");
        row.addProperty("irstat", interestStatus("IR", StubServer.find(server.list("interests"), "from_id", otherId, "to_id", myId)));
        row.addProperty("isstat", interestStatus("IS", StubServer.find(server.list("interests"), "from_id", myId, "to_id", otherId)));
        boolean addressTaken = StubServer.find(server.list("addresses_taken"), "user_id", myId, "other_id", otherId) != null;
        boolean viewed = StubServer.find(server.list("viewed"), "user_id", myId, "other_id", otherId) != null;
        row.addProperty("color", Matches.ROW_COLOURS[addressTaken ? 2 : viewed ? 1 : 0]);
        return row;
    }

    /** N none; NR response pending (also not decided); L liked; NS not suitable (also kundli not matching). */
    private static String interestStatus(String prefix, JsonObject interest) {
        if (interest == null) {
            return "N";
        }
        String response = s(interest, "response");
        return prefix + (response.equals("L") ? "L" : response.equals("NS") || response.equals("KNM") ? "NS" : "NR");
    }

    // ---- messages ----

    private static JsonObject inbox(StubServer server, JsonObject body) {
        JsonObject me = server.checkUser(body);
        if (me == null) {
            return StubServer.status("3");
        }
        JsonArray messages = new JsonArray();
        for (JsonObject m : mine(server, "messages", "to_id", s(me, "user_id"))) {
            JsonObject sender = server.member(s(m, "from_id"));
            JsonObject row = new JsonObject();
            row.addProperty("message_id", s(m, "message_id"));
            row.addProperty("sender_name", s(m, "from_id").equals(OFFICE) ? "DorriNex"
                    : sender == null ? "" : s(sender, "first_name") + " " + s(sender, "last_name"));
            row.addProperty("message", s(m, "subject").isEmpty() ? s(m, "message") : s(m, "subject") + ": " + s(m, "message"));
            row.addProperty("message_date", s(m, "date"));
            row.addProperty("read_status", s(m, "read").equals("Y") ? "Y" : "N");
            messages.add(row);
            m.addProperty("read", "Y");
        }
        if (messages.size() == 0) {
            return StubServer.status("0");
        }
        JsonObject answer = StubServer.status("1");
        answer.add("all_message", messages);
        return answer;
    }

    /** A message from me to the office. */
    private static JsonObject send(StubServer server, JsonObject body) {
        JsonObject me = server.checkUser(body);
        if (me == null || s(body, "message").trim().isEmpty()) {
            return StubServer.status("0");
        }
        int last = 0;
        for (JsonElement e : server.list("messages")) {
            last = Math.max(last, number(e.getAsJsonObject(), "message_id", 0));
        }
        JsonObject message = new JsonObject();
        message.addProperty("message_id", String.valueOf(last + 1));
        message.addProperty("from_id", s(me, "user_id"));
        message.addProperty("to_id", OFFICE);
        message.addProperty("subject", s(body, "subject"));
        message.addProperty("message", s(body, "message"));
        message.addProperty("date", LocalDate.now().toString());
        message.addProperty("read", "N");
        server.list("messages").add(message);
        return StubServer.status("1");
    }

    /** Deletes the messages of my inbox named in message_id ("3,7"). */
    private static JsonObject delete(StubServer server, JsonObject body) {
        JsonObject me = server.checkUser(body);
        if (me == null) {
            return StubServer.status("3");
        }
        List<String> ids = Arrays.asList(s(body, "message_id").split(","));
        boolean removed = false;
        for (JsonObject m : mine(server, "messages", "to_id", s(me, "user_id"))) {
            if (ids.contains(s(m, "message_id"))) {
                removed |= server.list("messages").remove(m);
            }
        }
        return StubServer.status(removed ? "1" : "0");
    }

    // ---- statistics ----

    private static JsonObject statistics(StubServer server, JsonObject body) {
        JsonObject me = server.checkUser(body);
        if (me == null) {
            return StubServer.status("3");
        }
        String myId = s(me, "user_id");
        int received = 0, notResponded = 0, shown = 0, likedByOthers = 0;
        long responseDays = 0;
        int responses = 0;
        for (JsonElement e : server.list("interests")) {
            JsonObject interest = e.getAsJsonObject();
            String response = s(interest, "response");
            if (s(interest, "to_id").equals(myId)) {
                received++;
                notResponded += response.isEmpty() ? 1 : 0;
                if (!response.isEmpty() && !s(interest, "date").isEmpty() && !s(interest, "response_date").isEmpty()) {
                    responseDays += ChronoUnit.DAYS.between(LocalDate.parse(s(interest, "date")),
                            LocalDate.parse(s(interest, "response_date")));
                    responses++;
                }
            }
            if (s(interest, "from_id").equals(myId)) {
                shown++;
                likedByOthers += response.equals("L") ? 1 : 0;
            }
        }
        List<JsonObject> viewed = mine(server, "viewed", "user_id", myId);
        int viewedNotAvailable = 0;
        for (JsonObject pair : viewed) {
            viewedNotAvailable += available(server.member(s(pair, "other_id"))) ? 0 : 1;
        }
        JsonObject answer = StubServer.status("1");
        answer.add("Interest Information", one("Interests Recieved", received,
                "My Average Response Time Days", responses == 0 ? 0 : Math.round((double) responseDays / responses),
                "Interests Shown Like by other", likedByOthers, "Interests Shown", shown,
                "Interests Recieved Not Responded", notResponded));
        answer.add("MatchList Information", one("Total Favourite Profile", mine(server, "favourites", "user_id", myId).size(),
                "Total Profiles Viewed Not Available", viewedNotAvailable, "Total Profiles Viewed", viewed.size()));
        answer.add("UserRelated Information", one("Registration Date", s(me, "registered_on"),
                "Addresses Taken", mine(server, "addresses_taken", "user_id", myId).size(),
                "Remaining Address Count", me.has("address_count") ? s(me, "address_count") : "0"));
        answer.add("General Match List Info", matchInfo(server, myId, Matches.matches(server, me, false)));
        answer.add("Oneside Match List Info", matchInfo(server, myId, Matches.matches(server, me, true)));
        return answer;
    }

    /** The size of a match set, and how many of them I viewed (info taken) or not (untouched). */
    private static JsonArray matchInfo(StubServer server, String myId, List<JsonObject> matches) {
        int viewed = 0;
        for (JsonObject match : matches) {
            viewed += StubServer.find(server.list("viewed"), "user_id", myId, "other_id", s(match, "user_id")) == null ? 0 : 1;
        }
        return one("Match Count", matches.size(), "Untouched", matches.size() - viewed, "Info Taken", viewed);
    }

    /** [{k1: v1, ...}] with every value as a string. */
    private static JsonArray one(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    // ---- helpers ----

    private static String s(JsonObject o, String key) {
        return StubServer.str(o, key);
    }

    private static int number(JsonObject o, String key, int otherwise) {
        try {
            return Integer.parseInt(s(o, key).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
