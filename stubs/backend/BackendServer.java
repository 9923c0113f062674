// Stand-in for the app's REST backend (not available here): a small working server on okhttp's MockWebServer.
// It keeps users, dealer tokens, dealers and my dealers, bike passports with their files, chat messages, trips,
// pump problem reports and maintenance jobs in memory, seeded from stubs/backend/seed.json, and computes
// `changes` from that state (a guest, or an account awaiting its e-mail confirmation, gets its public part only).
// Push messages that the real backend would send through Firebase are returned as data maps by confirm(...) and
// dealerMessage(...), to be handed to the app's MessagingService.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendServer extends Dispatcher {
    /** The app's paths lie under this prefix, as under the real base URL. */
    public static final String PREFIX = "/app/";

    /** One synced collection: items with the revision they last changed at, and deletions. */
    private static final class Table {
        final Map<String, JsonObject> items = new LinkedHashMap<>();
        final Map<String, Long> changedAt = new HashMap<>();
        final Map<String, Long> deletedAt = new LinkedHashMap<>();
    }

    private static final class User {
        String email, password, newPassword, state = "new", device;
        JsonObject profile = new JsonObject();
        long profileAt;
        final Map<String, Table> tables = new HashMap<>();

        Table table(String name) {
            return tables.computeIfAbsent(name, n -> new Table());
        }
    }

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> dealerTokens = new HashMap<>();
    private final Map<String, Table> global = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, JsonArray> tripCoordinates = new HashMap<>();
    private final List<JsonObject> problemReports = new ArrayList<>();
    private final Map<String, String> pushDevices = new HashMap<>();
    private JsonObject staticContent;
    private JsonArray passportFields;
    private long staticAt;
    private long clock;

    public BackendServer(String seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String name : new String[]{"dealers", "publicBikePumps", "tubeDispensers"}) {
            Table table = new Table();
            global.put(name, table);
            for (JsonElement item : seed.getAsJsonArray(name)) {
                put(table, item.getAsJsonObject());
            }
        }
        for (JsonElement token : seed.getAsJsonArray("dealerTokens")) {
            dealerTokens.put(token.getAsJsonObject().get("token").getAsString(), token.getAsJsonObject());
        }
        staticContent = seed.getAsJsonObject("staticContent");
        passportFields = seed.getAsJsonArray("bikePassportFields");
        staticAt = ++clock;
        server.setDispatcher(this);
    }

    /** Starts on the loopback address; port 0 picks a free one. */
    public BackendServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /** The base URL to hand the app (its `sks.backend` setting). */
    public String baseUrl() {
        return server.url(PREFIX).toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * The user confirms the link in the e-mail the backend sent: a waiting sign-up becomes registered, a waiting
     * password reset takes the new password. Returns the push data message the backend sends, or null.
     */
    public synchronized Map<String, String> confirm(String email) {
        User user = users.get(email);
        Map<String, String> push = new HashMap<>();
        if (user == null) {
            return null;
        } else if ("verification".equals(user.state)) {
            user.state = "registered";
            push.put("registration_verified", email);
        } else if (user.newPassword != null) {
            user.password = user.newPassword;
            user.newPassword = null;
            push.put("password_reset_confirmed", email);
        } else {
            return null;
        }
        return push;
    }

    /** A dealer writes to a user through one of the user's dealers; returns the chat push data message. */
    public synchronized Map<String, String> dealerMessage(String email, String myDealerId, String content) {
        User user = users.get(email);
        JsonObject message = chatMessage(user, UUID.randomUUID().toString(), myDealerId, content, "incoming");
        Map<String, String> push = new HashMap<>();
        push.put("chat_message", gson.toJson(message));
        return push;
    }

    /** Pump problem reports received so far. */
    public synchronized List<JsonObject> problemReports() {
        return new ArrayList<>(problemReports);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String method = request.getMethod();
        String target = request.getPath();
        if (!target.startsWith(PREFIX)) {
            return status(404);
        }
        String path = target.substring(PREFIX.length());
        Map<String, String> query = new HashMap<>();
        int q = path.indexOf('?');
        if (q >= 0) {
            query = form(path.substring(q + 1));
            path = path.substring(0, q);
        }
        String[] seg = path.split("/");
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? form(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        String route = method + " " + path.replaceAll("[0-9a-fA-F]{8}-[0-9a-fA-F-]{27}", "{id}");

        // Calls that need no account.
        switch (route) {
            case "POST user/state": return userState(form.get("email"));
            case "POST user": return signUp(form);
            case "POST user/password-reset": return resetPassword(form);
            case "POST user/register": return dealerActivation(form);
            // Only the pairing of installation and registration id is kept, so that the "POST
            // device/" check below can find it. Nothing is ever pushed to the registration id; the
            // real backend pushes through Firebase instead.
            case "POST devices/gcm":
                pushDevices.put(form.get("installation_id"), form.get("registration_id"));
                return status(201);
            case "POST public-bike-pump/{id}/guest-problems": return problem(seg[1], form, null);
        }
        if (route.startsWith("GET user/register/")) {
            JsonObject token = dealerTokens.get(seg[2]);
            JsonObject answer = new JsonObject();
            answer.addProperty("valid", token != null && !users.containsKey(token.get("email").getAsString()));
            if (token != null) {
                answer.addProperty("firstName", token.get("firstName").getAsString());
                answer.addProperty("lastName", token.get("lastName").getAsString());
            }
            return json(answer);
        }
        if (route.startsWith("POST device/") || route.startsWith("GET files/") || route.startsWith("GET bike-passport/")) {
            if (route.startsWith("POST device/")) {
                return status(pushDevices.containsKey(seg[1]) ? 200 : 404);
            }
            if (route.startsWith("GET files/")) {
                byte[] file = files.get(seg[1]);
                return file == null ? status(404) : new MockResponse().setHeader("Content-Type", fileTypes.get(seg[1])).setBody(new Buffer().write(file));
            }
            return passportPdf(seg[1]);
        }

        String authorization = request.getHeader("Authorization");
        User user = authenticate(authorization);
        if (user == null && "GET changes".equals(route)
                && (authorization == null || account(authorization) != null && "verification".equals(account(authorization).state))) {
            // A guest, or an account still awaiting its e-mail confirmation, gets the public part only.
            return changes(null, query.get("since"), false);
        }
        if (user == null) {
            return status(401);
        }
        switch (route) {
            case "GET changes": return changes(user, query.get("since"), "true".equals(query.get("force_full_personal_sync")));
            case "PUT user":
                for (String key : new String[]{"firstName", "lastName", "street", "postalCode", "city", "country", "phone"}) {
                    user.profile.addProperty(key, form.get(key));
                }
                user.profileAt = ++clock;
                return status(200);
            case "POST my-dealers": return addMyDealer(user, form.get("id"));
            case "DELETE my-dealer/{id}": return remove(user.table("myDealers"), seg[1]);
            case "POST my-dealer/{id}/chat":
                if (!user.table("myDealers").items.containsKey(seg[1])) {
                    return status(404);
                }
                chatMessage(user, form.get("id"), seg[1], form.get("content"), "outgoing");
                return status(201);
            case "PATCH chat-message/{id}/read": {
                JsonObject message = user.table("chatMessages").items.get(seg[1]);
                if (message == null) {
                    return status(404);
                }
                // Reading a message reads the conversation up to it.
                for (JsonObject other : user.table("chatMessages").items.values()) {
                    if (other.get("myDealerId").equals(message.get("myDealerId")) && other.get("position").getAsInt() <= message.get("position").getAsInt()
                            && other.get("unread").getAsBoolean()) {
                        other.addProperty("unread", false);
                        user.table("chatMessages").changedAt.put(other.get("id").getAsString(), ++clock);
                    }
                }
                return status(200);
            }
            case "POST bike-passports": return savePassport(user, UUID.randomUUID().toString(), multipart(type, body), null);
            case "POST bike-passport/{id}": {
                JsonObject old = user.table("bikePassports").items.get(seg[1]);
                return old == null ? status(404) : savePassport(user, seg[1], multipart(type, body), old);
            }
            case "DELETE bike-passport/{id}": return remove(user.table("bikePassports"), seg[1]);
            case "POST trips": {
                JsonObject trip = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonArray coordinates = trip.has("coordinates") ? trip.remove("coordinates").getAsJsonArray() : new JsonArray();
                for (JsonElement point : coordinates) {
                    point.getAsJsonObject().addProperty("tripId", trip.get("id").getAsString());
                }
                tripCoordinates.put(trip.get("id").getAsString(), coordinates);
                trip.addProperty("distance", Math.round(trip.get("distance").getAsDouble()));
                put(user.table("trips"), trip);
                return status(201);
            }
            case "GET trip/{id}/coordinates": {
                JsonArray coordinates = user.table("trips").items.containsKey(seg[1]) ? tripCoordinates.get(seg[1]) : null;
                return coordinates == null ? status(404) : json(coordinates);
            }
            case "DELETE trip/{id}": return remove(user.table("trips"), seg[1]);
            case "PATCH trip/{id}/name": {
                JsonObject trip = user.table("trips").items.get(seg[1]);
                if (trip == null) {
                    return status(404);
                }
                trip.addProperty("name", form.get("name"));
                user.table("trips").changedAt.put(seg[1], ++clock);
                return status(200);
            }
            case "POST public-bike-pump/{id}/user-problems": return problem(seg[1], form, user);
        }
        return status(404);
    }

    private MockResponse userState(String email) {
        if (email == null || !email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")) {
            return status(400);
        }
        User user = users.get(email);
        JsonObject answer = new JsonObject();
        answer.addProperty("state", user == null ? "new" : user.state);
        return json(answer);
    }

    private MockResponse signUp(Map<String, String> form) {
        String email = form.get("email");
        if (email == null || users.containsKey(email) || form.get("password") == null || form.get("password").length() < 8) {
            return status(400);
        }
        User user = new User();
        user.email = email;
        user.password = form.get("password");
        user.device = form.get("device");
        // No e-mail goes out here. The account stays in verification, and every authenticated call
        // gets 401, until a test calls confirm(email).
        user.state = "verification";
        user.profile.addProperty("firstName", form.get("firstName"));
        user.profile.addProperty("lastName", form.get("lastName"));
        user.profileAt = ++clock;
        users.put(email, user);
        return status(201);
    }

    private MockResponse resetPassword(Map<String, String> form) {
        User user = users.get(form.get("email"));
        if (user == null) {
            return status(404);
        }
        // The new password waits here without any e-mail being sent. The old password keeps
        // working until a test calls confirm(email).
        user.newPassword = form.get("password");
        return status(200);
    }

    private MockResponse dealerActivation(Map<String, String> form) {
        JsonObject token = dealerTokens.get(form.get("token"));
        if (token == null || users.containsKey(token.get("email").getAsString())) {
            return status(404);
        }
        User user = new User();
        user.email = token.get("email").getAsString();
        user.password = form.get("password");
        user.state = "registered";
        user.profile.addProperty("firstName", token.get("firstName").getAsString());
        user.profile.addProperty("lastName", token.get("lastName").getAsString());
        user.profileAt = ++clock;
        users.put(user.email, user);
        // A dealer-created account comes with the dealer, the bike the dealer registered and its services.
        addMyDealer(user, token.get("dealerId").getAsString());
        for (String name : new String[]{"bikePassports", "maintenanceJobs"}) {
            for (JsonElement item : token.getAsJsonArray(name)) {
                put(user.table(name), item.getAsJsonObject().deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("email", user.email);
        return json(answer);
    }

    private User authenticate(String header) {
        User user = account(header);
        return user != null && "registered".equals(user.state) ? user : null;
    }

    /** The account whose e-mail and password the Basic header carries, in whatever state it is. */
    private User account(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String[] pair = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        User user = users.get(pair[0]);
        return user != null && pair.length == 2 && pair[1].equals(user.password) ? user : null;
    }

    private MockResponse changes(User user, String since, boolean fullPersonal) {
        Long from = since == null ? null : Long.valueOf(since);
        Long personal = fullPersonal ? null : from;
        JsonObject changes = new JsonObject();
        changes.addProperty("timestamp", clock);
        for (String name : new String[]{"dealers", "publicBikePumps", "tubeDispensers"}) {
            changes.add(name, diff(global.get(name), from));
        }
        for (String name : new String[]{"bikePassports", "chatMessages", "myDealers", "maintenanceJobs", "trips"}) {
            if (user != null) {
                changes.add(name, diff(user.table(name), personal));
            }
        }
        if (user != null && (personal == null || user.profileAt > personal)) {
            changes.add("user", user.profile);
        }
        if (from == null || staticAt > from) {
            changes.add("staticContent", staticContent);
            changes.add("bikePassportFields", passportFields);
        }
        return json(changes);
    }

    private JsonObject diff(Table table, Long since) {
        JsonArray changed = new JsonArray();
        JsonArray deleted = new JsonArray();
        for (Map.Entry<String, JsonObject> item : table.items.entrySet()) {
            if (since == null || table.changedAt.get(item.getKey()) > since) {
                changed.add(item.getValue());
            }
        }
        for (Map.Entry<String, Long> gone : table.deletedAt.entrySet()) {
            if (since != null && gone.getValue() > since) {
                deleted.add(gone.getKey());
            }
        }
        JsonObject diff = new JsonObject();
        diff.add("changed", changed);
        diff.add("deleted", deleted);
        return diff;
    }

    private MockResponse addMyDealer(User user, String dealerId) {
        JsonObject dealer = dealerId == null ? null : global.get("dealers").items.get(dealerId);
        if (dealer == null) {
            return status(404);
        }
        JsonObject mine = dealer.deepCopy();
        mine.addProperty("registered", true);
        put(user.table("myDealers"), mine);
        return status(201);
    }

    private JsonObject chatMessage(User user, String id, String myDealerId, String content, String direction) {
        Table messages = user.table("chatMessages");
        int position = 0;
        for (JsonObject message : messages.items.values()) {
            if (message.get("myDealerId").getAsString().equals(myDealerId)) {
                position = Math.max(position, message.get("position").getAsInt() + 1);
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("content", content);
        message.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new java.util.Date()));
        message.addProperty("type", direction);
        message.addProperty("unread", "incoming".equals(direction));
        message.addProperty("position", position);
        message.addProperty("myDealerId", myDealerId);
        put(messages, message);
        return message;
    }

    private MockResponse savePassport(User user, String id, Map<String, Part> parts, JsonObject old) {
        JsonObject passport = new JsonObject();
        passport.addProperty("id", id);
        JsonArray properties = new JsonArray();
        for (JsonElement field : passportFields) {
            String name = field.getAsJsonObject().get("name").getAsString();
            Part value = parts.get("properties[" + name + "]");
            if (value != null) {
                JsonObject property = new JsonObject();
                property.addProperty("label", field.getAsJsonObject().get("label").getAsString());
                property.addProperty("value", value.text());
                property.addProperty("name", name);
                property.addProperty("rawValue", value.text());
                properties.add(property);
            }
        }
        passport.add("properties", properties);
        Part picture = parts.get("picture");
        passport.addProperty("picture", picture != null ? store(picture) : old != null && old.has("picture") && !old.get("picture").isJsonNull() ? old.get("picture").getAsString() : null);
        JsonArray invoices = new JsonArray();
        List<String> kept = new ArrayList<>();
        if (old != null) {
            // Each invoiceDelete[<position>] part names the original index of an invoice to remove.
            List<String> deleted = new ArrayList<>();
            for (Map.Entry<String, Part> part : parts.entrySet()) {
                if (part.getKey().startsWith("invoiceDelete[")) {
                    deleted.add(part.getValue().text().trim());
                }
            }
            JsonArray oldInvoices = old.getAsJsonArray("invoice");
            for (int i = 0; i < oldInvoices.size(); i++) {
                if (!deleted.contains(String.valueOf(i))) {
                    kept.add(oldInvoices.get(i).getAsString());
                }
            }
        }
        for (String invoice : kept) {
            invoices.add(invoice);
        }
        for (int i = 0; i < 3; i++) {
            Part invoice = parts.get("invoice[" + i + "]");
            if (invoice != null) {
                invoices.add(store(invoice));
            }
        }
        passport.add("invoice", invoices);
        passport.addProperty("verified", false);
        Part dealer = parts.get("myDealerId");
        passport.addProperty("myDealerId", dealer == null || dealer.text().isEmpty() ? null : dealer.text());
        put(user.table("bikePassports"), passport);
        return status(old == null ? 201 : 200);
    }

    /** A one-page PDF listing the passport's properties. */
    private MockResponse passportPdf(String id) {
        JsonObject passport = null;
        for (User user : users.values()) {
            passport = passport != null ? passport : user.table("bikePassports").items.get(id);
        }
        if (passport == null) {
            return status(404);
        }
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL (Bike passport " + id + ") Tj");
        for (JsonElement property : passport.getAsJsonArray("properties")) {
            JsonObject p = property.getAsJsonObject();
            text.append(" T* (").append((p.get("label").getAsString() + ": " + p.get("value").getAsString()).replaceAll("[()\\\\]", "")).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(pdf.toString());
    }

    private MockResponse problem(String pumpId, Map<String, String> form, User user) {
        if (!global.get("publicBikePumps").items.containsKey(pumpId)) {
            return status(404);
        }
        String kind = form.get("type");
        if (kind == null || !kind.matches("broken|not_found|restricted")
                || (user == null && (form.get("firstName") == null || form.get("lastName") == null || form.get("email") == null))) {
            return status(400);
        }
        JsonObject report = gson.toJsonTree(form).getAsJsonObject();
        report.addProperty("pumpId", pumpId);
        report.addProperty("reporter", user != null ? user.email : form.get("email"));
        problemReports.add(report);
        return status(201);
    }

    private MockResponse remove(Table table, String id) {
        if (table.items.remove(id) == null) {
            return status(404);
        }
        table.changedAt.remove(id);
        table.deletedAt.put(id, ++clock);
        return status(200);
    }

    private void put(Table table, JsonObject item) {
        String id = item.get("id").getAsString();
        table.items.put(id, item);
        table.changedAt.put(id, ++clock);
        table.deletedAt.remove(id);
    }

    private String store(Part part) {
        String id = UUID.randomUUID().toString();
        files.put(id, part.data);
        fileTypes.put(id, part.type == null ? "application/octet-stream" : part.type);
        return server.url(PREFIX + "files/" + id).toString();
    }

    private MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = chunk.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Part part = new Part();
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(headers);
            part.type = type.find() ? type.group(1).trim() : null;
            String data = chunk.substring(headerEnd + 4);
            part.data = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), part);
        }
        return parts;
    }

    /** Runs the server until the process is stopped: `[port]`, seed from stubs/backend/seed.json. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer("stubs/backend/seed.json").start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend " + backend.baseUrl());
        Thread.currentThread().join();
    }
}
