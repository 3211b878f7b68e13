package offerwallserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the offer wall's own server (com.fenreria.taptime), which can't be had: it answers
 * the SDK's signed config request (POST /config, the domain of the link server: this one) and link
 * request (POST /link, the wall's page and wall ids), and serves the wall's page (GET /wall), whose
 * script calls the app's JS bridge (XbOffWallJsBridge.jsbridge) with a "toast" request.
 * Run: java offerwallserver.OfferWallServer [port] (default 8091); the app's setting
 * FenreriaTaptimeManger.serverUrl points at http://127.0.0.1:port.
 */
public final class OfferWallServer {

    /** The salt of the SIGN header that the SDK's AppUtils.signedPost adds: MD5(body + salt). */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    private final HttpServer server;

    public OfferWallServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config", this::config);
        server.createContext("/link", this::link);
        server.createContext("/wall", this::wall);
    }

    public OfferWallServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        OfferWallServer s = new OfferWallServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091).start();
        System.out.println("offer-wall stand-in on " + s.baseUrl());
    }

    private void config(HttpExchange ex) throws IOException {
        Map<String, String> body = signedBody(ex);
        if (body == null) {
            return;
        }
        if (isEmpty(body.get("app_key")) || isEmpty(body.get("app_secret")) || isEmpty(body.get("user_id"))) {
            send(ex, 400, "application/json", "{\"error\":\"app_key, app_secret and user_id are required\"}");
            return;
        }
        send(ex, 200, "application/json", "{\"domain\":\"" + baseUrl() + "\"}");
    }

    private void link(HttpExchange ex) throws IOException {
        Map<String, String> body = signedBody(ex);
        if (body == null) {
            return;
        }
        String userId = body.get("user_id");
        if (isEmpty(body.get("app_key")) || isEmpty(userId)) {
            send(ex, 400, "application/json", "{\"error\":\"app_key and user_id are required\"}");
            return;
        }
        send(ex, 200, "application/json", "{\"link\":\"" + baseUrl() + "/wall\",\"fenreria_wids\":\"" + wallIds(body.get("country")) + "\"}");
    }

    /** The walls offered in a country: the global wall, plus the country's own when one is given. */
    static String wallIds(String country) {
        return isEmpty(country) ? "global" : "global," + country;
    }

    private void wall(HttpExchange ex) throws IOException {
        String location = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("location=")) {
                location = URLDecoder.decode(pair.substring(9), "UTF-8").replaceAll("[^\\w-]", "");
            }
        }
        String text = "Offer wall" + (location.isEmpty() ? "" : " at placement " + location);
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Offer wall</title>"
                + "<script>\n"
                + "function onBridgeResponse(json) { document.getElementById('status').textContent = json; }\n"
                + "window.onload = function () {\n"
                + "  if (window.XbOffWallJsBridge) {\n"
                + "    XbOffWallJsBridge.jsbridge(JSON.stringify({\"method\":\"toast\",\"params\":{\"text\":\"" + text + "\"},\"callback\":\"onBridgeResponse\"}));\n"
                + "  }\n"
                + "};\n"
                + "</script></head><body><h1>" + text + "</h1><p id=\"status\"></p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page);
    }

    /** The request's JSON body as flat string fields, or null (and a 403/405 sent) if unsigned. */
    private static Map<String, String> signedBody(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only");
            return null;
        }
        String body = read(ex.getRequestBody());
        if (!md5(body + SIGN_SALT).equals(ex.getRequestHeaders().getFirst("SIGN"))) {
            send(ex, 403, "application/json", "{\"error\":\"bad signature\"}");
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[\\w.]+))").matcher(body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        return fields;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
