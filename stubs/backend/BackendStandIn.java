/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the OFAAPI calls the app makes, in the JSON shapes its response classes read, from
 * backend-data.json. It keeps what the app sends (PINs, profile updates, deleted transactions,
 * insight hits) in memory and answers from that. setMaintenance(true) makes it answer the token
 * call as a server under maintenance (status fail, reason 1001); answer(path, json) makes it give
 * a call another answer, as a server whose data or state differs would.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStandIn {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> pins = new ConcurrentHashMap<>();
    private final Set<Integer> deletedTransactions = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> insightHits = new ConcurrentHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();
    private volatile boolean maintenance;
    private int tokens;

    /** Starts the server on 127.0.0.1 at port (0: any free port). */
    public BackendStandIn(int port) throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend/backend-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's ApiManager is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    public String pinOf(int contactId) {
        return pins.get(String.valueOf(contactId));
    }

    public int insightHits(String knowledgeBoxId) {
        return insightHits.getOrDefault(knowledgeBoxId, 0);
    }

    public boolean isDeleted(int onlineChildTrxnRegisterId) {
        return deletedTransactions.contains(onlineChildTrxnRegisterId);
    }

    /** From now on, the calls whose path starts with pathStart are answered with this body (HTTP 200). */
    public void answer(String pathStart, String json) {
        answers.put(pathStart, json);
    }

    /** How many calls have been made whose path starts with pathStart. */
    public int requests(String pathStart) {
        int count = 0;
        for (Map.Entry<String, Integer> request : requests.entrySet()) {
            count += request.getKey().startsWith(pathStart) ? request.getValue() : 0;
        }
        return count;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(path, body);
        }
        requests.merge(path, 1, Integer::sum);
        int status = answer == null ? 404 : 200;
        String text = answer == null ? "{\"status\":\"fail\"}" : answer.toString();
        for (Map.Entry<String, String> given : answers.entrySet()) {
            if (path.startsWith(given.getKey())) {
                status = 200;
                text = given.getValue();
            }
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        if (path.startsWith("1015/security/getToken/")) {
            return maintenance ? fail("1001") : success(new Gson().toJsonTree("token-" + (++tokens)));
        }
        switch (path) {
            case "v1/client/termsAndCondition": {
                JsonObject imageBase = new JsonObject();
                imageBase.addProperty("key", "imageBaseUrl");
                imageBase.addProperty("value", baseUrl() + "images/");
                return list(single(imageBase));
            }
            case "api/V2/clientapp/authorize": {
                if (!data.getAsJsonObject("client").get("mobileNo").getAsString().equals(text(body, "mobileNo"))) {
                    return fail("This number is not registered with any partner.");
                }
                JsonArray partners = new JsonArray();
                for (JsonElement p : data.getAsJsonArray("partners")) {
                    JsonObject partner = p.getAsJsonObject().deepCopy();
                    partner.remove("rm");
                    partner.remove("info");
                    partners.add(partner);
                }
                return list(partners);
            }
            case "1015/clientapp/setupPin": {
                String pin = text(body, "pin");
                if (pin == null || pin.length() != 4 || !pin.equals(text(body, "confirmPin"))) {
                    return fail("Invalid PIN");
                }
                pins.put(text(body, "contactId"), pin);
                return success(new Gson().toJsonTree(1));
            }
            case "v1/client/partner": {
                JsonObject partner = partner(text(body, "partyId"));
                return partner == null ? fail("Unknown partner") : list(single(partner.get("rm")));
            }
            case "api/v2/partner/partnerInfo": {
                JsonObject partner = partner(text(body, "partyId"));
                return partner == null ? fail("Unknown partner") : success(partner.get("info"));
            }
            case "nmf/amcList":
                return list(data.getAsJsonArray("amcs"));
            case "api/v2/client/profile":
                return list(data.getAsJsonArray("profiles"));
            case "api/v2/client/update":
                return updateProfile(body);
            case "v1/client/trxnRegister": {
                JsonArray open = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("actionables")) {
                    if (!deletedTransactions.contains(t.getAsJsonObject().get("onlineChildTrxnRegisterId").getAsInt())) {
                        open.add(t);
                    }
                }
                return list(open);
            }
            case "v1/client/updateTrxnStatus": {
                String id = text(body, "onlineChildTrxnRegisterId");
                if (id == null) {
                    return fail("Transaction missing");
                }
                deletedTransactions.add(Integer.parseInt(id));
                return success(new Gson().toJsonTree("Transaction updated"));
            }
            case "api/v4/client/folio": {
                JsonArray folios = data.getAsJsonObject("folios").getAsJsonArray(text(body, "contactId"));
                return list(folios == null ? new JsonArray() : folios);
            }
            case "api/commonApi/updateHits":
                insightHits.merge(text(body, "knowledgeBoxId"), 1, Integer::sum);
                return success(new Gson().toJsonTree("Hit recorded"));
            case "v1/report/clientReport":
                return success(new Gson().toJsonTree("The report from " + text(body, "fromDate") + " to "
                        + text(body, "toDate") + " has been emailed to you."));
            default:
                return null;
        }
    }

    private JsonObject updateProfile(JsonObject body) {
        for (JsonElement p : data.getAsJsonArray("profiles")) {
            JsonObject profile = p.getAsJsonObject();
            if (profile.get("contactId").getAsString().equals(text(body, "contactId"))) {
                for (String field : new String[]{"email", "address1", "address2", "address3", "anniversaryDate", "maritalStatus"}) {
                    if (body.has(field)) {
                        profile.add(field, body.get(field));
                    }
                }
                String dob = text(body, "dob");
                if (dob != null) {
                    profile.addProperty("dob", dob + " 00:00:00");
                }
                JsonObject message = new JsonObject();
                message.addProperty("message", "Profile updated successfully.");
                return success(message);
            }
        }
        return fail("Unknown member");
    }

    private JsonObject partner(String partyId) {
        for (JsonElement p : data.getAsJsonArray("partners")) {
            if (p.getAsJsonObject().get("partyId").getAsString().equals(partyId)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject success(JsonElement responseObject) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        answer.add("responseObject", responseObject);
        return answer;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        answer.add("responseListObject", items);
        return answer;
    }

    private static JsonObject fail(String reasonCode) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        answer.addProperty("reasonCode", reasonCode);
        return answer;
    }
}
