package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Locale;

/**
 * My kundli and kundli criteria, photos and proofs, password change, SMS mobile: endpoints of the server stand-in
 * (see StubServer). Each reads and stores the member's own data, so what a screen saves is what the view then shows.
 *
 * Stored member fields:
 * - "kundli": {birth_place, birth_time, mangal, remark, charan (label), gana, nadd, nakshatra, gotra (master codes),
 *   position_one .. position_twelve}; kundali/view answers the codes as master names.
 * - "kundli_preferences": {gana, nadd, nakshatra, gotra, rass: [master codes]} (Matches filters by it when kundali_match is YES).
 * - "img_path" the main photo; "id_photo": {img_path, ftype}; "proofs": {"income"|"education"|"divorce": {img_path, ftype}};
 *   "gallery": [{img_path, ftype}]. An upload's image is decoded and served by GET at its img_path.
 * - "password" (changed by Passwd/changepass); "sms_mobile" the number registered for SMS.
 */
final class MyDocuments {

    private static final String[] HOUSES = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "ten", "eleven", "twelve"};
    /** Kundli fields: body/stored key and the master table of its code ("" when it is kept as text). */
    private static final String[][] KUNDLI = {{"birth_place", ""}, {"birth_time", ""}, {"mangal", ""}, {"remark", ""},
            {"charan", ""}, {"gana", "gana"}, {"nadd", "nadd"}, {"nakshatra", "nakshaktra"}, {"gotra", "gotra"}};
    /** Kundli criteria: stored and answer key, master table, item name key of the answer, save body key. */
    private static final String[][] CRITERIA = {{"gana", "gana", "gana_name", "gana"}, {"nadd", "nadd", "nadd_name", "nadd"},
            {"nakshatra", "nakshaktra", "nakshaktra_name", "nakshatra"}, {"gotra", "gotra", "gotra_name", "gotra"},
            {"rass", "raas", "rass_name", "raas"}};

    private static int uploads;

    private MyDocuments() {
    }

    static void register(StubServer server) {
        server.route("kundali/view", body -> viewKundli(server, body));
        server.route("kundali/save", body -> saveKundli(server, body, true));
        server.route("kundali/save/only", body -> saveKundli(server, body, false));
        server.route("myprofile/kun_pref", body -> kundliCriteria(server, body));
        server.route("myprofile/kun_pref/save", body -> {
            JsonObject user = server.checkUser(body);
            if (user == null) {
                return StubServer.status("3");
            }
            JsonObject pref = new JsonObject();
            for (String[] c : CRITERIA) {
                JsonArray codes = new JsonArray();
                if (body.has(c[3]) && body.get(c[3]).isJsonArray()) {
                    for (JsonElement code : body.getAsJsonArray(c[3])) {
                        if (!server.masterName(c[1], code.getAsString()).isEmpty()) {
                            codes.add(code.getAsString());
                        }
                    }
                }
                pref.add(c[0], codes);
            }
            user.add("kundli_preferences", pref);
            return StubServer.status("1");
        });

        server.route("profile/mainphoto", body -> {
            JsonObject user = server.checkUser(body);
            if (user == null) {
                return StubServer.status("3");
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("img_path", StubServer.str(user, "img_path"));
            photo.addProperty("ftype", fileType(StubServer.str(user, "img_path")));
            return showOne(photo, "candidate_photo");
        });
        server.route("upload/pic", body -> upload(server, body, "main", (user, photo) ->
                user.addProperty("img_path", StubServer.str(photo, "img_path"))));
        server.route("profile/idphoto", body -> showStored(server, body, "id_photo", null));
        server.route("upload/idpic", body -> upload(server, body, "id", (user, photo) -> user.add("id_photo", photo)));
        server.route("upload/idremove", body -> remove(server, body, "id_photo", null));
        for (String[] proof : new String[][] {{"income", "emp"}, {"education", "edu"}, {"divorce", "div"}}) {
            String kind = proof[0];
            server.route("profile/id" + proof[1] + "proof", body -> showStored(server, body, "proofs", kind));
            server.route("upload/" + proof[1] + "proofpic", body -> upload(server, body, kind, (user, photo) -> {
                if (!user.has("proofs")) {
                    user.add("proofs", new JsonObject());
                }
                user.getAsJsonObject("proofs").add(kind, photo);
            }));
            server.route("upload/" + proof[1] + "proofremove", body -> remove(server, body, "proofs", kind));
        }
        server.route("profile/gallery", body -> {
            JsonObject user = server.checkUser(body);
            if (user == null) {
                return StubServer.status("0");
            }
            JsonArray photos = new JsonArray();
            for (JsonElement e : gallery(user)) {
                photos.add(answerItem(e.getAsJsonObject()));
            }
            JsonObject answer = StubServer.status("1");
            answer.add("Candidate Photo Gallery", photos);
            return answer;
        });
        server.route("upload/addpic", body -> upload(server, body, "gallery", (user, photo) -> gallery(user).add(photo)));
        server.route("upload/photoremove", body -> {
            JsonObject user = server.checkUser(body);
            if (user == null) {
                return StubServer.status("0");
            }
            for (JsonElement e : gallery(user)) {
                if (StubServer.str(e.getAsJsonObject(), "img_path").equals(StubServer.str(body, "img_path"))) {
                    gallery(user).remove(e);
                    server.files().remove(StubServer.str(body, "img_path"));
                    return StubServer.status("1");
                }
            }
            return StubServer.status("0");
        });

        server.route("Passwd/changepass", body -> {
            JsonObject user = server.member(StubServer.str(body, "user_id"));
            String reason;
            if (user == null || !user.has("password") || !StubServer.str(user, "password").equals(StubServer.str(body, "opass"))) {
                reason = "Old password is wrong";
            } else if (StubServer.str(body, "npass").isEmpty() || !StubServer.str(body, "npass").equals(StubServer.str(body, "cpass"))) {
                reason = "New password and confirm password do not match";
            } else {
                user.addProperty("password", StubServer.str(body, "npass"));
                JsonObject answer = StubServer.status("1");
                answer.addProperty("Reason", "Password changed successfully");
                return answer;
            }
            JsonObject answer = StubServer.status("0");
            answer.addProperty("Reason", reason);
            return answer;
        });

        server.route("register/mobile/check", body -> {
            JsonObject user = server.checkUser(body);
            if (user == null) {
                return StubServer.status("0");
            }
            String mobile = StubServer.str(user, "sms_mobile");
            JsonObject answer = StubServer.status(mobile.isEmpty() ? "2" : "1");
            answer.addProperty("info", mobile.isEmpty() ? "No mobile number is registered" : "Mobile:" + mobile + " is registered");
            return answer;
        });
        server.route("register/mobile", body -> {
            JsonObject user = server.checkUser(body);
            String mobile = StubServer.str(body, "mobile").trim();
            JsonObject answer;
            if (user == null) {
                answer = StubServer.status("0");
                answer.addProperty("info", "Please log in again");
            } else if (!mobile.matches("[0-9]{10,13}")) {
                answer = StubServer.status("0");
                answer.addProperty("info", "Enter a valid mobile number");
            } else {
                user.addProperty("sms_mobile", mobile);
                answer = StubServer.status("1");
                answer.addProperty("info", "Mobile number " + mobile + " is registered for SMS");
            }
            return answer;
        });
    }

    // ---- kundli ----

    private static JsonObject viewKundli(StubServer server, JsonObject body) {
        if (server.checkUser(body) == null) {
            return StubServer.status("3");
        }
        JsonObject member = server.member(StubServer.str(body, "interest_userid"));
        if (member == null) {
            return StubServer.status("0");
        }
        JsonObject kundli = member.has("kundli") ? member.getAsJsonObject("kundli") : new JsonObject();
        JsonObject info = new JsonObject();
        for (String[] k : KUNDLI) {
            String value = StubServer.str(kundli, k[0]);
            info.addProperty(k[0], k[1].isEmpty() ? value : server.masterName(k[1], value));
        }
        for (String house : HOUSES) {
            info.addProperty("position_" + house, StubServer.str(kundli, "position_" + house));
        }
        JsonObject answer = StubServer.status("1");
        answer.add("info", info);
        return answer;
    }

    /** Stores the kundli details, and with houses also the twelve houses (a missing master code is stored as ""). */
    private static JsonObject saveKundli(StubServer server, JsonObject body, boolean houses) {
        JsonObject user = server.checkUser(body);
        if (user == null) {
            return StubServer.status(houses ? "3" : "0");
        }
        if (!user.has("kundli")) {
            user.add("kundli", new JsonObject());
        }
        JsonObject kundli = user.getAsJsonObject("kundli");
        for (String[] k : KUNDLI) {
            kundli.addProperty(k[0], StubServer.str(body, k[0]));
        }
        for (String house : houses ? HOUSES : new String[0]) {
            kundli.addProperty("position_" + house, StubServer.str(body, "position_" + house));
        }
        return StubServer.status("1");
    }

    private static JsonObject kundliCriteria(StubServer server, JsonObject body) {
        JsonObject user = server.checkUser(body);
        if (user == null) {
            return StubServer.status("3");
        }
        JsonObject pref = user.has("kundli_preferences") ? user.getAsJsonObject("kundli_preferences") : new JsonObject();
        JsonObject criteria = new JsonObject();
        for (String[] c : CRITERIA) {
            JsonArray items = new JsonArray();
            if (pref.has(c[0])) {
                for (JsonElement code : pref.getAsJsonArray(c[0])) {
                    JsonObject item = new JsonObject();
                    item.addProperty(c[2], server.masterName(c[1], code.getAsString()));
                    items.add(item);
                }
            }
            criteria.add(c[0], items);
        }
        JsonObject answer = StubServer.status("1");
        answer.add("my_kundali_Preference", criteria);
        return answer;
    }

    // ---- photos and proofs ----

    private interface Store {
        void put(JsonObject user, JsonObject photo);
    }

    /** Decodes the body's base64 "imgarray", serves it at a new img_path and stores {img_path, ftype} with the member. */
    private static JsonObject upload(StubServer server, JsonObject body, String kind, Store store) {
        JsonObject user = server.checkUser(body);
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(StubServer.str(body, "imgarray"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (user == null || image.length == 0) {
            JsonObject answer = StubServer.status("0");
            answer.addProperty("response", user == null ? "Please log in again" : "No image was received");
            return answer;
        }
        String type = fileType(StubServer.str(body, "filename"));
        String path = "/images/uploads/" + StubServer.str(user, "user_id") + "-" + kind + "-" + (++uploads) + "." + type;
        server.files().put(path, image);
        JsonObject photo = new JsonObject();
        photo.addProperty("img_path", path);
        photo.addProperty("ftype", type);
        store.put(user, photo);
        return StubServer.status("1");
    }

    /** The stored id photo (field) or proof (field "proofs", kind) in the answer the own-proof screens read. */
    private static JsonObject showStored(StubServer server, JsonObject body, String field, String kind) {
        JsonObject user = server.checkUser(body);
        if (user == null) {
            return StubServer.status("0");
        }
        return showOne(stored(user, field, kind), "candidate_id_photo");
    }

    private static JsonObject showOne(JsonObject photo, String key) {
        JsonObject answer = StubServer.status("1");
        answer.addProperty("uploaded", photo == null || StubServer.str(photo, "img_path").isEmpty() ? "0" : "1");
        answer.add(key, answerItem(photo == null ? new JsonObject() : photo));
        return answer;
    }

    private static JsonObject remove(StubServer server, JsonObject body, String field, String kind) {
        JsonObject user = server.checkUser(body);
        JsonObject photo = user == null ? null : stored(user, field, kind);
        if (photo == null) {
            return StubServer.status("0");
        }
        server.files().remove(StubServer.str(photo, "img_path"));
        (kind == null ? user : user.getAsJsonObject(field)).remove(kind == null ? field : kind);
        return StubServer.status("1");
    }

    private static JsonObject stored(JsonObject user, String field, String kind) {
        JsonObject holder = kind == null ? user : user.has(field) ? user.getAsJsonObject(field) : null;
        String key = kind == null ? field : kind;
        return holder != null && holder.has(key) ? holder.getAsJsonObject(key) : null;
    }

    private static JsonArray gallery(JsonObject user) {
        if (!user.has("gallery")) {
            user.add("gallery", new JsonArray());
        }
        return user.getAsJsonArray("gallery");
    }

    /** {img_path, ftype1}: the app reads the file type as "ftype1". */
    private static JsonObject answerItem(JsonObject stored) {
        JsonObject item = new JsonObject();
        item.addProperty("img_path", StubServer.str(stored, "img_path"));
        item.addProperty("ftype1", StubServer.str(stored, "ftype"));
        return item;
    }

    /** The file type by the name's extension ("jpg" when it has none). */
    private static String fileType(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "jpg" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
