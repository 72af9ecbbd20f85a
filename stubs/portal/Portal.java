// Stand-in for the app's backend: a loopback HTTP server that answers each request with the reply registered for its method and path, and records every request.
package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()} (reads -Dportal.data=DIR if set, sets the system property portal.url);
 * register replies with {@link #reply(String, String, int, String)} or {@link #load(File)};
 * read what the app sent with {@link #requests()} / {@link #last(String, String)}.
 */
public final class Portal {

    /** One request as received: method, path (no query), raw query or null, headers, body as UTF-8 text. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Call(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The first value of a header (case-insensitive name), or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body == null || body.isEmpty() ? "" : " " + body);
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private static final Map<String, Reply> REPLIES = new ConcurrentHashMap<>();
    private static final Map<String, Long> DELAYS = new ConcurrentHashMap<>();
    private static final List<Call> CALLS = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;

    private Portal() {
    }

    /** Starts the server once on a free loopback port, loads -Dportal.data if given, sets portal.url; returns that URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Portal::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "portal");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            String data = System.getProperty("portal.data");
            if (data != null && !data.isEmpty()) {
                load(new File(data));
            }
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("portal.url", url);
        return url;
    }

    /** Stops the server and clears portal.url. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty("portal.url");
    }

    /** Registers the reply for a method and path (a full URL is accepted; host and query are ignored). */
    public static void reply(String method, String path, int status, String body) {
        reply(method, path, status, (body == null ? "" : body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** Registers a reply with raw bytes (e.g. an image) and its content type. */
    public static void reply(String method, String path, int status, byte[] body, String contentType) {
        REPLIES.put(key(method, path), new Reply(status, body == null ? new byte[0] : body, contentType));
    }

    /** Holds the replies to a method and path back for the given time (a slow server), until clearReplies. */
    public static void delay(String method, String path, long millis) {
        DELAYS.put(key(method, path), millis);
    }

    /** Registers a 200 reply. */
    public static void reply(String method, String path, String body) {
        reply(method, path, 200, body);
    }

    /**
     * Loads DIR/METHOD/path.json files: each answers METHOD /path (and /path.json). A file that holds exactly
     * {"status": N, "body": ...} gives that status and body; any other file is the body of a 200 reply.
     * Files not ending in .json (e.g. DIR/GET/uploads/a.png) are served as they are, at their own path.
     */
    public static void load(File dir) throws IOException {
        File[] methods = dir.listFiles(File::isDirectory);
        if (methods == null) {
            return;
        }
        List<Object[]> exact = new ArrayList<>();
        for (File m : methods) {
            List<File> files = new ArrayList<>();
            collect(m, files);
            for (File f : files) {
                String rel = m.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
                if (!rel.endsWith(".json")) {
                    String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
                    reply(m.getName(), "/" + rel, 200, Files.readAllBytes(f.toPath()), type == null ? "application/octet-stream" : type);
                    continue;
                }
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                int status = 200;
                String body = text;
                try {
                    JsonElement json = JsonParser.parseString(text);
                    if (json.isJsonObject()) {
                        JsonObject o = json.getAsJsonObject();
                        if (o.has("status") && o.get("status").isJsonPrimitive() && o.get("status").getAsJsonPrimitive().isNumber()
                                && o.size() == 2 && o.has("body")) {
                            status = o.get("status").getAsInt();
                            JsonElement b = o.get("body");
                            body = b == null || b.isJsonNull() ? "" : (b.isJsonPrimitive() && b.getAsJsonPrimitive().isString() ? b.getAsString() : b.toString());
                        }
                    }
                } catch (RuntimeException notJson) {
                    // the file is the body as written
                }
                String method = m.getName();
                reply(method, "/" + rel.substring(0, rel.length() - 5), status, body);
                exact.add(new Object[]{method, "/" + rel, status, body});
            }
        }
        for (Object[] e : exact) {
            reply((String) e[0], (String) e[1], (Integer) e[2], (String) e[3]);
        }
    }

    /** A copy of every request received so far, oldest first. */
    public static List<Call> requests() {
        synchronized (CALLS) {
            return new ArrayList<>(CALLS);
        }
    }

    /** The latest request with this method and path, or null. */
    public static Call last(String method, String path) {
        String p = pathOf(path);
        List<Call> calls = requests();
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call c = calls.get(i);
            if (c.method.equalsIgnoreCase(method) && c.path.equals(p)) {
                return c;
            }
        }
        return null;
    }

    /** Forgets the recorded requests (replies stay). */
    public static void clearRequests() {
        CALLS.clear();
    }

    /** Forgets the registered replies. */
    public static void clearReplies() {
        REPLIES.clear();
        DELAYS.clear();
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, out);
            } else {
                out.add(f);
            }
        }
    }

    private static String key(String method, String path) {
        return method.toUpperCase(Locale.ROOT) + " " + pathOf(path);
    }

    private static String pathOf(String path) {
        String p = path;
        int scheme = p.indexOf("://");
        if (scheme >= 0) {
            int slash = p.indexOf('/', scheme + 3);
            p = slash < 0 ? "/" : p.substring(slash);
        }
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("//")) {
            p = p.substring(1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            CALLS.add(new Call(method, path, query, Collections.unmodifiableMap(new java.util.HashMap<>(exchange.getRequestHeaders())),
                    new String(buffer.toByteArray(), StandardCharsets.UTF_8)));
            Reply reply = REPLIES.get(key(method, path));
            if (reply == null) {
                String decoded = exchange.getRequestURI().getPath();
                reply = REPLIES.get(key(method, decoded));
            }
            if (reply == null) {
                reply = new Reply(404, "{}".getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
            Thread.sleep(DELAYS.getOrDefault(key(method, path), 0L));
            byte[] bytes = reply.body;
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean noBody = method.equalsIgnoreCase("HEAD") || reply.status == 204 || reply.status == 304;
            exchange.sendResponseHeaders(reply.status, noBody ? -1 : (bytes.length == 0 ? -1 : bytes.length));
            if (!noBody && bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }
}
