// Stand-in for the app's remote config server: a small local HTTP server answering the two API routes the app calls.
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves POST /m/api/queryConfigByKey (form field key) and POST /m/api/getPolicy (form field type)
 * from config.json (classpath /configserver/config.json, else stubs/configserver/config.json).
 */
public final class ConfigServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonObject data;

    private ConfigServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static ConfigServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer cs = new ConfigServer(http, loadData());
        http.createContext("/m/", cs::handle);
        http.start();
        return cs;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ConfigServer cs = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(cs.getBaseUrl());
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = ConfigServer.class.getResourceAsStream("/configserver/config.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs", "configserver", "config.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, JsonObject.class);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error(405, "use POST"));
            } else if (path.equals("/m/api/queryConfigByKey")) {
                JsonElement cfg = section("configs").get(String.valueOf(form.get("key")));
                send(ex, 200, cfg != null ? cfg : error(0, "no such key"));
            } else if (path.equals("/m/api/getPolicy")) {
                JsonElement text = section("policies").get(String.valueOf(form.get("type")));
                if (text == null) {
                    send(ex, 200, error(0, "no such type"));
                } else {
                    JsonObject obj = new JsonObject();
                    obj.add("privContent", text);
                    JsonObject reply = error(200, "ok");
                    reply.add("obj", obj);
                    send(ex, 200, reply);
                }
            } else {
                send(ex, 404, error(404, "not found"));
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject section(String name) {
        JsonObject o = data.getAsJsonObject(name);
        return o != null ? o : new JsonObject();
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }
}
