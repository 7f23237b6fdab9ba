// Stand-in for the community backend the app calls at http://backend.example/api/v1/ (prayers,
// sawab, zikar, quotes, messages, backgrounds, users and the home payload), and for the hosts of
// its images; neither can be reached from here. The app reaches it when the system property
// holyquranlite.backend holds this server's API base (http://127.0.0.1:<port>/api/v1/).
//
// Start: stubs/backend/start.sh [port] [seed.json]   (port 0 picks a free one; it is printed)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP front of the Store on the loopback address. Every call the app's WebService makes is a POST
 * under /api/v1/ with its values in the URL path, as form fields or (prayers/get) as a JSON body;
 * each answer is JSON in the shape WebService reads. Refusals answer with an HTTP error status
 * (400 bad input, 401 no usable ID token, 403 not yours, 404 unknown id) so the app's error
 * listeners run. GET /media/.../name draws the image the data names (see Images), or a plain
 * placeholder for the app's own images on cdn.example.
 */
public final class BackendServer {

    /** The system property the app reads its backend base URL from. */
    public static final String BASE_URL_PROPERTY = "holyquranlite.backend";

    private final HttpServer server;
    private final Store store;
    private final ExecutorService threads = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stub-backend");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /**
     * Starts on the loopback address with the seed at seedPath; port 0 takes a free port.
     */
    public static BackendServer start(int port, String seedPath) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, new Store(seed));
        http.createContext("/api/v1/", backend::api);
        http.createContext("/media/", backend::media);
        http.setExecutor(backend.threads);
        http.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The API base the app's setting takes, ending in "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
        threads.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : "stubs/backend/seed.json";
        BackendServer backend = start(port, seed);
        System.out.println("Stand-in backend at " + backend.getBaseUrl()
                + "  (run the app with -D" + BASE_URL_PROPERTY + "=" + backend.getBaseUrl() + ")");
    }

    private void api(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new ApiError(405, "Use POST");
            }
            List<String> path = segments(exchange.getRequestURI().getRawPath(), "/api/v1/");
            Map<String, Object> answer = route(path, exchange, root(exchange));
            send(exchange, 200, Json.write(answer).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (ApiError e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (RuntimeException e) {
            sendError(exchange, 400, "Bad request: " + e.getMessage());
        }
    }

    /**
     * Paths below /api/v1/, as WebService builds them.
     */
    private Map<String, Object> route(List<String> p, HttpExchange exchange, String root) throws IOException {
        String call = p.size() >= 2 ? p.get(0) + "/" + p.get(1) : String.join("/", p);
        switch (call) {
            case "user/save":
                need(p, 3, 3);
                return store.saveUser(p.get(2));
            case "prayers/save":
                need(p, 10, 10);
                return store.savePrayer(p.get(2), p.get(3), dbl(p.get(4)), dbl(p.get(5)), p.get(6), p.get(7),
                        bool(p.get(8)), bool(p.get(9)));
            case "prayers/updateStat":
                need(p, 4, 5);
                return store.prayerStat(p.get(2), bool(p.get(3)), opt(p, 4), root);
            case "prayers/list":
                need(p, 4, 5);
                return store.listPrayers(integer(p.get(2)), integer(p.get(3)), opt(p, 4), root);
            case "prayers/get": {
                need(p, 2, 2);
                Object body = Json.parse(body(exchange));
                Object id = body instanceof Map ? ((Map<?, ?>) body).get("id") : null;
                if (id == null) {
                    throw new ApiError(400, "No id");
                }
                return store.getPrayer(String.valueOf(id), root);
            }
            case "prayers/delete": {
                need(p, 2, 2);
                Map<String, String> form = form(body(exchange));
                return store.deletePrayer(required(form, "id"), form.get("tokenId"));
            }
            case "sawab/save":
                need(p, 12, 12);
                return store.saveSawab(p.get(2), p.get(3), lng(p.get(4)), lng(p.get(5)), dbl(p.get(6)),
                        dbl(p.get(7)), p.get(8), p.get(9), bool(p.get(10)), bool(p.get(11)));
            case "sawab/list":
                need(p, 5, 6);
                return store.listSawab(integer(p.get(2)), integer(p.get(3)), bool(p.get(4)), opt(p, 5), root);
            case "sawab/get":
                need(p, 3, 3);
                return store.getSawab(p.get(2), root);
            case "sawab/updateStat":
                need(p, 4, 5);
                return store.sawabStat(p.get(2), integer(p.get(3)), opt(p, 4));
            case "sawab/delete": {
                need(p, 2, 2);
                Map<String, String> form = form(body(exchange));
                return store.deleteSawab(required(form, "id"), form.get("tokenId"));
            }
            case "zikar/list":
                need(p, 4, 4);
                return store.listZikar(integer(p.get(2)), integer(p.get(3)), root);
            case "quotes/list":
                need(p, 4, 4);
                return store.listQuotes(integer(p.get(2)), integer(p.get(3)));
            case "quotes/get":
                need(p, 2, 2);
                return store.getQuote(required(form(body(exchange)), "id"));
            case "messages/list":
                need(p, 4, 4);
                return store.listMessages(integer(p.get(2)), integer(p.get(3)), root);
            case "backgrounds/list":
                need(p, 4, 4);
                return store.listBackgrounds(integer(p.get(2)), integer(p.get(3)), root);
            case "home/get":
                need(p, 2, 2);
                return store.home(root, System.currentTimeMillis());
            default:
                throw new ApiError(404, "No such call: " + call);
        }
    }

    /**
     * /media/<any folders>/<name>: the name picks the image; a "thumb" folder asks for the small
     * size. The folders mirror the image host the app would use, so any of them works.
     */
    private void media(HttpExchange exchange) throws IOException {
        try {
            List<String> path = segments(exchange.getRequestURI().getRawPath(), "/media/");
            Map<String, Object> info = path.isEmpty() ? null : store.media(path.get(path.size() - 1));
            if (info == null && path.size() > 1 && path.get(0).equals("cdn.example")) {
                info = Store.fixedImage(path);
            }
            if (info == null) {
                throw new ApiError(404, "No such image");
            }
            boolean thumb = path.subList(0, path.size() - 1).contains("thumb");
            send(exchange, 200, Images.png(info, thumb), "image/png");
        } catch (ApiError e) {
            sendError(exchange, e.status, e.getMessage());
        }
    }

    /**
     * The scheme, host and port the caller used, so URLs in answers reach this server the same way
     * (127.0.0.1 from the tests, 10.0.2.2 from an emulator).
     */
    private String root(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + getPort();
        }
        return "http://" + host + "/";
    }

    private static List<String> segments(String rawPath, String prefix) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.substring(prefix.length()).split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s));
            }
        }
        return out;
    }

    /**
     * Percent-decoding of one path segment; a "+" stays a plus there.
     */
    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void need(List<String> p, int min, int max) {
        if (p.size() < min || p.size() > max) {
            throw new ApiError(400, "Wrong number of path values");
        }
    }

    private static String opt(List<String> p, int index) {
        return p.size() > index ? p.get(index) : null;
    }

    private static int integer(String s) {
        return Integer.parseInt(s);
    }

    private static long lng(String s) {
        return Long.parseLong(s);
    }

    private static double dbl(String s) {
        return Double.parseDouble(s);
    }

    private static boolean bool(String s) {
        if (!"true".equals(s) && !"false".equals(s)) {
            throw new ApiError(400, "Not a boolean: " + s);
        }
        return Boolean.parseBoolean(s);
    }

    private static String required(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null) {
            throw new ApiError(400, "No " + key);
        }
        return value;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** An application/x-www-form-urlencoded body. */
    private static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(key, value);
        }
        return out;
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("isSuccess", false);
        answer.put("message", message);
        send(exchange, status, Json.write(answer).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
