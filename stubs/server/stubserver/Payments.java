/*
 * Fees, promo codes, orders, offline payment reports and membership cancellation: endpoints of the server
 * stand-in (see StubServer). Fees and promo settings come from the data's "fees"; promo codes, payment modes and
 * cancel reasons from "promo_codes", "payment_modes" and "cancel_reasons"; orders, offline payment reports and
 * cancellations are stored in "orders", "offline_payments" and "cancellations".
 *
 * Also a plain stand-in for the online payment gateway (a billing service, not rebuilt), as non-JSON contexts:
 *   GET  /payment/GetRSA.jsp?order_id=..           -> Base64 X.509 public key of a key pair made here
 *   POST /transaction/initTrans (form, enc_val)    -> decrypts enc_val, answers 303 to the form's redirect_url
 *   GET  /payment/ccavResponseHandler.jsp?order_id -> the result page of that order
 * Every transaction is reported as not paid ("Failure"): the stand-in takes no payment.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

final class Payments {

    private static KeyPair keys;

    static void register(StubServer server) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        server.route("payment_detail/amount", body -> amount(server, "registration"));
        server.route("payment_detail/renew/amount", body -> amount(server, "renewal"));
        server.route("payment_detail/promo", body -> promo(server, body));
        server.route("payment_detail/checkout", body -> checkout(server, body));
        server.route("payment_detail/payment_mode/get", body -> {
            JsonObject answer = StubServer.status("1");
            answer.add("payment_mode", server.list("payment_modes"));
            return answer;
        });
        server.route("payment_detail/save", body -> save(server, body));
        server.route("payment_detail/generate/promo", body -> generatePromo(server, body));
        server.route("Membership/reasoninput", body -> {
            JsonObject answer = StubServer.status("1");
            answer.add("reason", server.list("cancel_reasons"));
            return answer;
        });
        server.route("Membership/cancel", body -> cancel(server, body));

        server.http().createContext("/payment/GetRSA.jsp", page(ex -> {
            JsonObject order = order(server, query(ex.getRequestURI().getRawQuery()).get("order_id"));
            if (order == null) {
                send(ex, 200, "text/plain", "ERROR: no such order");
            } else {
                send(ex, 200, "text/plain", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
            }
        }));
        server.http().createContext("/transaction/initTrans", page(ex -> {
            Map<String, String> form = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject order = order(server, form.get("order_id"));
            String card;
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                card = new String(cipher.doFinal(Base64.getDecoder().decode(form.getOrDefault("enc_val", ""))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                card = null;
            }
            if (order == null || card == null || !form.containsKey("redirect_url")) {
                send(ex, 400, "text/html", "<html><body>ERROR: the transaction request is not valid</body></html>");
                return;
            }
            // The decrypted card text is only checked for being decryptable and is otherwise
            // ignored: the order is set to Failure and the browser is sent at once to redirect_url
            // with the order id in the query. A real card gateway would use those card details to
            // try the charge before reporting a result.
            order.addProperty("status", "Failure");
            ex.getResponseHeaders().set("Location", form.get("redirect_url") + "?order_id=" + StubServer.str(order, "order_id"));
            send(ex, 303, "text/plain", "");
        }));
        server.http().createContext("/payment/ccavResponseHandler.jsp", page(ex -> {
            JsonObject order = order(server, query(ex.getRequestURI().getRawQuery()).get("order_id"));
            String text = order == null ? "No such order"
                    : "Order " + StubServer.str(order, "order_id") + ": Rs " + StubServer.str(order, "amount")
                    + ", order status " + StubServer.str(order, "status");
            send(ex, 200, "text/html", "<html><body><p>" + text + "</p></body></html>");
        }));
    }

    private static JsonObject amount(StubServer server, String fee) {
        JsonObject fees = server.data().getAsJsonObject("fees");
        if (fees == null || !fees.has(fee)) {
            return StubServer.status("0");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("amount", StubServer.str(fees, fee));
        JsonObject answer = StubServer.status("1");
        answer.add("detail", detail);
        return answer;
    }

    private static int fee(StubServer server, String fee) {
        return Integer.parseInt(StubServer.str(server.data().getAsJsonObject("fees"), fee));
    }

    /** The stored promo code with this code, if it has not expired; else null. */
    private static JsonObject validPromo(StubServer server, String code) {
        for (JsonElement e : server.list("promo_codes")) {
            JsonObject promo = e.getAsJsonObject();
            if (StubServer.str(promo, "code").equals(code)
                    && StubServer.str(promo, "valid_upto").compareTo(LocalDate.now().toString()) >= 0) {
                return promo;
            }
        }
        return null;
    }

    private static int discounted(int amount, JsonObject promo) {
        return promo == null ? amount : amount - amount * Integer.parseInt(StubServer.str(promo, "discount")) / 100;
    }

    private static JsonObject promo(StubServer server, JsonObject body) {
        if (server.checkUser(body) == null) {
            return StubServer.status("0");
        }
        JsonObject promo = validPromo(server, StubServer.str(body, "promocode"));
        JsonObject detail = new JsonObject();
        detail.addProperty("amount", String.valueOf(discounted(fee(server, "registration"), promo)));
        detail.addProperty("dpromocode", promo == null ? "0" : StubServer.str(promo, "code"));
        detail.addProperty("detail", promo == null ? "INVALID PROMOCODE" : "PROMOCODE APPLIED");
        JsonObject answer = StubServer.status("1");
        answer.add("checkout_detail", detail);
        return answer;
    }

    private static boolean active(JsonObject member) {
        return StubServer.str(member, "login_status").equals("ACTIVE") && StubServer.str(member, "member_status").equals("A");
    }

    /** Opens an order: the renewal fee for an active member, else the registration fee, less a valid promo code. */
    private static JsonObject checkout(StubServer server, JsonObject body) {
        JsonObject member = server.checkUser(body);
        if (member == null) {
            return StubServer.status("0");
        }
        JsonObject promo = validPromo(server, StubServer.str(body, "promocode"));
        JsonArray orders = server.list("orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(100001 + orders.size()));
        order.addProperty("user_id", StubServer.str(member, "user_id"));
        order.addProperty("amount", String.valueOf(discounted(fee(server, active(member) ? "renewal" : "registration"), promo)));
        order.addProperty("promocode", promo == null ? "" : StubServer.str(promo, "code"));
        order.addProperty("status", "Initiated");
        orders.add(order);

        JsonObject detail = new JsonObject();
        detail.addProperty("order_id", StubServer.str(order, "order_id"));
        for (String who : new String[]{"billing", "delivery"}) {
            detail.addProperty(who + "_customer_name", StubServer.str(member, "first_name") + " " + StubServer.str(member, "last_name"));
            detail.addProperty(who + "_customer_address", StubServer.str(member, "address"));
            detail.addProperty(who + "_customer_city", server.masterName("city", StubServer.str(member, "parent_city")));
            detail.addProperty(who + "_customer_state", "");
            detail.addProperty(who + "_customer_zipcode", "");
            detail.addProperty(who + "_customer_country", "India");
            detail.addProperty(who + "_customer_telephone", StubServer.str(member, "phone"));
        }
        detail.addProperty("billing_customer_email", StubServer.str(member, "email"));
        detail.addProperty("merchant_param", StubServer.str(member, "user_id"));
        JsonObject answer = StubServer.status("1");
        answer.add("checkout_detail", detail);
        return answer;
    }

    /** Stores an offline payment report for the office to check; it does not change the member's status. */
    private static JsonObject save(StubServer server, JsonObject body) {
        JsonObject member = server.checkUser(body);
        JsonObject answer;
        if (member == null) {
            answer = StubServer.status("0");
            answer.addProperty("info", "Invalid user");
            return answer;
        }
        boolean knownMode = false;
        for (JsonElement mode : server.list("payment_modes")) {
            knownMode |= StubServer.str(mode.getAsJsonObject(), "payment_mode_code").equals(StubServer.str(body, "payment_mode"));
        }
        if (!knownMode || !StubServer.str(body, "amount").matches("\\d+(\\.\\d+)?")) {
            answer = StubServer.status("0");
            answer.addProperty("info", "Please enter the amount and the payment mode");
            return answer;
        }
        JsonObject payment = body.deepCopy();
        payment.remove("password");
        payment.addProperty("status", "Pending");
        server.list("offline_payments").add(payment);
        answer = StubServer.status("1");
        answer.addProperty("info", "Payment details received. They will be verified by the office.");
        return answer;
    }

    /** The member's promo code (a new one if there is no valid one); active members only. */
    private static JsonObject generatePromo(StubServer server, JsonObject body) {
        JsonObject member = server.checkUser(body);
        if (member == null) {
            return StubServer.status("0");
        }
        JsonObject answer;
        if (!active(member)) {
            answer = StubServer.status("2");
            answer.addProperty("checkout_detail", "A promo code is given to active members only.");
            return answer;
        }
        String userId = StubServer.str(member, "user_id");
        JsonObject promo = null;
        int count = 0;
        for (JsonElement e : server.list("promo_codes")) {
            if (StubServer.str(e.getAsJsonObject(), "user_id").equals(userId)) {
                count++;
                if (validPromo(server, StubServer.str(e.getAsJsonObject(), "code")) != null) {
                    promo = e.getAsJsonObject();
                }
            }
        }
        if (promo == null) {
            JsonObject fees = server.data().getAsJsonObject("fees");
            promo = new JsonObject();
            promo.addProperty("code", "DX" + userId + "-" + (count + 1));
            promo.addProperty("user_id", userId);
            promo.addProperty("discount", StubServer.str(fees, "promo_discount_percent"));
            promo.addProperty("valid_upto", LocalDate.now().plusDays(Long.parseLong(StubServer.str(fees, "promo_valid_days"))).toString());
            server.list("promo_codes").add(promo);
        }
        answer = StubServer.status("1");
        answer.addProperty("promocode", StubServer.str(promo, "code"));
        answer.addProperty("discount", StubServer.str(promo, "discount") + "%");
        answer.addProperty("valid_upto", StubServer.str(promo, "valid_upto"));
        return answer;
    }

    /** Records the member's cancellation with a known reason. */
    private static JsonObject cancel(StubServer server, JsonObject body) {
        JsonObject member = server.checkUser(body);
        if (member == null) {
            return StubServer.status("3");
        }
        boolean knownReason = false;
        for (JsonElement reason : server.list("cancel_reasons")) {
            knownReason |= StubServer.str(reason.getAsJsonObject(), "reason_code").equals(StubServer.str(body, "reason"));
        }
        JsonObject answer;
        if (!knownReason) {
            answer = StubServer.status("0");
            answer.addProperty("info", "Please choose a reason");
            return answer;
        }
        JsonObject cancellation = new JsonObject();
        cancellation.addProperty("user_id", StubServer.str(member, "user_id"));
        cancellation.addProperty("reason", StubServer.str(body, "reason"));
        cancellation.addProperty("date", LocalDate.now().toString());
        server.list("cancellations").add(cancellation);
        answer = StubServer.status("1");
        answer.addProperty("info", "Your request to cancel the membership is recorded.");
        return answer;
    }

    // ---- the gateway's plain HTTP ----

    interface Page {
        void serve(HttpExchange ex) throws IOException;
    }

    private static HttpHandler page(Page page) {
        return ex -> {
            try {
                page.serve(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e));
            }
        };
    }

    private static JsonObject order(StubServer server, String orderId) {
        for (JsonElement e : server.list("orders")) {
            if (StubServer.str(e.getAsJsonObject(), "order_id").equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** key=value&... (URL-encoded) as a map. */
    private static Map<String, String> query(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
