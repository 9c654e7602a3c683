// Stand-in for the hotel's servers (backend, messaging, portal, sistema, reports), which do not
// exist here: one small HTTPS server on this machine answering the app's calls from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Checks codes and the password, issues and checks tokens, keeps chat users and messages in
 * memory, serves the hotel's photos and appends error reports to a log file.
 */
public class BackendServer {
    public final Path dir;
    public final Path reportLog;
    public final JsonObject data;
    public final Map<String, JsonObject> guestsByToken = new ConcurrentHashMap<>();
    public final Map<String, String> chatUsers = new ConcurrentHashMap<>();
    public final List<JsonObject> messages = new ArrayList<>();
    private final List<HttpsServer> servers = new ArrayList<>();

    /**
     * @param dir the folder of data.json and hotel-photos/
     * @param keyStore the PKCS12 key store (password "changeit") of the server's certificate
     */
    public BackendServer(Path dir, Path keyStore, Path reportLog, int apiPort, int photoPort) throws Exception {
        this.dir = dir;
        this.reportLog = reportLog;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        // Under Robolectric, Conscrypt comes first and the JDK's own TLS server code fails beside it.
        SSLContext ssl = SSLContext.getInstance("TLS", Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer api = create(apiPort, ssl);
        api.createContext("/login", route("POST", this::login));
        api.createContext("/key/list", route("GET", this::keyList));
        api.createContext("/chat/conversation", route("GET", this::conversation));
        api.createContext("/chat/send", route("POST", this::send));
        api.createContext("/chat/nonRegisteredUser", route("GET", this::register));
        api.createContext("/hotel/announcement", route("GET", this::announcement));
        api.createContext("/errorReport", route("POST", this::errorReport));
        HttpsServer photos = create(photoPort, ssl);
        photos.createContext("/hotel-photos/", this::photo);
    }

    private HttpsServer create(int port, SSLContext ssl) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        servers.add(server);
        return server;
    }

    public void start() {
        for (HttpsServer server : servers) server.start();
    }

    public void stop() {
        for (HttpsServer server : servers) server.stop(0);
    }

    /** An answer: its status and JSON body. */
    public static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Call {
        Reply handle(HttpExchange exchange, JsonObject body, Map<String, String> query) throws IOException;
    }

    private HttpHandler route(String method, Call call) {
        return exchange -> {
            Reply reply;
            if (!method.equals(exchange.getRequestMethod())) {
                reply = error(405, "method");
            } else {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                reply = call.handle(exchange, body, query(exchange.getRequestURI().getRawQuery()));
            }
            respond(exchange, reply.status, "application/json", reply.body.toString().getBytes(StandardCharsets.UTF_8));
        };
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return query;
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new Reply(status, body);
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private JsonObject hotel() {
        return data.getAsJsonObject("hotel");
    }

    private JsonObject guest(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        return token == null ? null : guestsByToken.get(token);
    }

    private Reply login(HttpExchange exchange, JsonObject body, Map<String, String> query) {
        for (JsonElement element : data.getAsJsonArray("guests")) {
            JsonObject guest = element.getAsJsonObject();
            if (text(guest, "code").equals(text(body, "username")) && text(data, "password").equals(text(body, "password"))) {
                String token = UUID.randomUUID().toString();
                guestsByToken.put(token, guest);
                JsonObject reply = new JsonObject();
                reply.addProperty("token", token);
                reply.addProperty("name", text(guest, "name"));
                reply.addProperty("hotelName", text(hotel(), "name"));
                reply.addProperty("hotelWhatsappNumber", text(hotel(), "whatsappNumber"));
                reply.addProperty("hotelDefaultMessage", text(hotel(), "defaultMessage"));
                reply.addProperty("messageUserId", text(guest, "messageUserId"));
                reply.addProperty("hotelMessageUserId", text(hotel(), "messageUserId"));
                return new Reply(200, reply);
            }
        }
        return error(401, "unknown code or wrong password");
    }

    private Reply keyList(HttpExchange exchange, JsonObject body, Map<String, String> query) {
        JsonObject guest = guest(exchange);
        if (guest == null) return error(401, "no or unknown token");
        JsonObject reply = new JsonObject();
        reply.add("list", guest.getAsJsonArray("keys"));
        return new Reply(200, reply);
    }

    private Reply conversation(HttpExchange exchange, JsonObject body, Map<String, String> query) {
        String first = query.get("firstUserId"), second = query.get("secondUserId");
        if (first == null || second == null) return error(400, "an id missing");
        JsonArray list = new JsonArray();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i);
                String from = message.getAsJsonObject("fromUser").get("id").getAsString();
                String to = message.getAsJsonObject("toUser").get("id").getAsString();
                if ((from.equals(first) && to.equals(second)) || (from.equals(second) && to.equals(first)))
                    list.add(message);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("messages", list);
        return new Reply(200, reply);
    }

    private Reply send(HttpExchange exchange, JsonObject body, Map<String, String> query) {
        String from = text(body, "fromMessageUserId"), to = text(body, "toMessageUserId"), text = text(body, "message");
        if (from.isEmpty() || to.isEmpty() || text.isEmpty()) return error(400, "a field missing or empty");
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("dateSent", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        message.add("fromUser", user(from));
        message.add("toUser", user(to));
        synchronized (messages) {
            messages.add(message);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("sent", true);
        return new Reply(200, reply);
    }

    private static JsonObject user(String id) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        return user;
    }

    private Reply register(HttpExchange exchange, JsonObject body, Map<String, String> query) {
        String name = query.get("fullName");
        if (name == null || name.isEmpty()) return error(400, "no name");
        String id = UUID.randomUUID().toString();
        chatUsers.put(id, name);
        return new Reply(200, user(id));
    }

    private Reply announcement(HttpExchange exchange, JsonObject body, Map<String, String> query) {
        if (guest(exchange) == null) return error(401, "no or unknown token");
        JsonObject reply = new JsonObject();
        reply.addProperty("announcement", text(hotel(), "announcement"));
        JsonArray images = new JsonArray();
        for (JsonElement name : hotel().getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.add("imageName", name);
            images.add(image);
        }
        reply.add("images", images);
        return new Reply(200, reply);
    }

    private Reply errorReport(HttpExchange exchange, JsonObject body, Map<String, String> query) throws IOException {
        Files.write(reportLog, (body + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return new Reply(200, new JsonObject());
    }

    private void photo(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/hotel-photos/".length());
        Path file = dir.resolve("hotel-photos").resolve(name);
        if (!Files.isRegularFile(file)) {
            respond(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            respond(exchange, 200, "image/png", Files.readAllBytes(file));
        }
    }
}
