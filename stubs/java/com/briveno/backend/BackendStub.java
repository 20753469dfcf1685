// Stands in for the app's REST backend (the mealhub/briveno/location APIs and Google's Directions web
// service): a small in-process HTTP server on loopback, built on the JDK's com.sun.net.httpserver and
// Gson only. It keeps users, tokens, phone codes, menus, orders and the rest in memory and computes
// every answer from what was seeded (seed.json beside this class) or sent. Payments never succeed here.
package com.briveno.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendStub {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final long ACCESS_TOKEN_MILLIS = 60L * 60L * 1000L;
    private static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm", Locale.UK);
    private static final DateTimeFormatter SHOW_TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.UK);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final JsonObject pricing;

    // in-memory state
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Object[]> accessTokens = new HashMap<>();      // token -> {userId, expiry}
    private final Map<String, String> refreshTokens = new HashMap<>();       // token -> userId
    private final Map<String, String> phoneTokens = new HashMap<>();         // authenticationToken -> phone
    private final Map<String, String[]> verifications = new HashMap<>();     // uuid -> {phone, code, token}
    private final Map<String, String> phoneAccessTokens = new HashMap<>();   // phoneAccessToken -> phone
    private final Map<String, String> lastCodes = new HashMap<>();           // phone -> last code sent
    private final Map<String, JsonObject> menus = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> conversations = new HashMap<>(); // orderId -> messages
    private final Map<String, Map<String, Integer>> readCounts = new HashMap<>(); // orderId -> userId -> read
    private final List<JsonObject> reviews = new ArrayList<>();
    private final Map<String, Set<String>> followers = new HashMap<>();      // followee -> followers
    private final List<JsonObject> userRequests = new ArrayList<>();
    private final List<JsonObject> inventoryOrders = new ArrayList<>();
    private final List<JsonObject> droppedBaskets = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private int sequence = 1000;

    private BackendStub() throws IOException {
        seed = loadSeed();
        pricing = seed.getAsJsonObject("pricing");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (!u.has("addresses")) u.add("addresses", new JsonArray());
            if (!u.has("activated")) u.addProperty("activated", true);
            if (!u.has("langKey")) u.addProperty("langKey", "en");
            users.put(str(u, "id"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("menus")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (!m.has("status")) m.addProperty("status", "ACTIVATED");
            if (!m.has("imageUrls")) m.add("imageUrls", new JsonArray());
            menus.put(str(m, "id"), m);
        }
        registerRoutes();
        files.put("seed-image", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        fileTypes.put("seed-image", "image/png");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        // started from a daemon thread, so the server's dispatcher thread is a daemon too and never keeps the JVM alive
        Thread starter = new Thread(server::start, "backend-stub-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String picture = baseUrl() + "/files/seed-image";
        for (JsonObject m : menus.values()) if (arrOf(m, "imageUrls").size() == 0) m.add("imageUrls", arr(Collections.singletonList(picture)));
        for (JsonObject u : users.values()) {
            if (objOf(u, "producerProfile") != null && empty(str(u, "avatarUrl"))) u.addProperty("avatarUrl", picture);
        }
        // a landing tile's seed url (or the banner's imageUrl) "tile/RRGGBB[/word]" becomes a served placeholder of that
        // colour, with the word on it
        int tiles = 0;
        for (JsonElement p : arrOf(objOf(seed.getAsJsonObject("bootstrap"), "regionalConfig"), "pageConfigurations")) {
            List<JsonElement> pictured = new ArrayList<>(Collections.singletonList(p));
            arrOf(p.getAsJsonObject(), "pageItems").forEach(pictured::add);
            for (JsonElement e : pictured) {
                String key = e.getAsJsonObject().has("imageUrl") ? "imageUrl" : "url";
                String[] tile = String.valueOf(str(e.getAsJsonObject(), key)).split("/", 3);
                if (tile.length < 2 || !tile[0].equals("tile")) continue;
                String id = "tile-" + (++tiles);
                servePicture(id, Integer.parseInt(tile[1], 16), tile.length > 2 ? tile[2] : null);
                e.getAsJsonObject().addProperty(key, baseUrl() + "/files/" + id);
            }
        }
        // each ingredient, allergen, marker and spice facet has its icon at <iconsBaseUrl>/<CODE>.jpg: a placeholder in
        // its group's colour with the facet's word on it (PNG bytes; the app's image loader reads them by content)
        JsonObject facets = objOf(seed.getAsJsonObject("bootstrap"), "regionalMenuFacets");
        facets.addProperty("iconsBaseUrl", baseUrl() + "/files");
        for (Map.Entry<String, JsonElement> kind : objOf(facets, "ingredients").entrySet()) serveIcons(kind.getValue().getAsJsonObject(), 0x5D4037);
        serveIcons(objOf(facets, "allergens"), 0xB71C1C);
        serveIcons(objOf(facets, "markers"), 0x1B5E20);
        serveIcons(objOf(facets, "spicyTypes"), 0xE65100);
    }

    /** Serves a placeholder picture (see tileImage) at /files/ID. */
    private void servePicture(String id, int rgb, String word) throws IOException {
        files.put(id, tileImage(rgb, word));
        fileTypes.put(id, "image/png");
    }

    /** Serves each facet of the group as CODE.jpg, in the group's colour with the facet's word. */
    private void serveIcons(JsonObject group, int rgb) throws IOException {
        for (JsonElement f : arrOf(group, "facets")) servePicture(str(f.getAsJsonObject(), "code") + ".jpg", rgb, str(f.getAsJsonObject(), "display"));
    }

    /** Starts a stand-in on a free loopback port. */
    public static BackendStub start() {
        try {
            return new BackendStub();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** "http://127.0.0.1:PORT", the value to give the app's base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code "sent by SMS" to this phone number (as typed, with or without country code). */
    public synchronized String lastVerificationCode(String phoneNumber) {
        String code = lastCodes.get(phoneNumber);
        if (code != null) return code;
        String digits = digits(phoneNumber).replaceFirst("^0+", "");
        for (Map.Entry<String, String> e : lastCodes.entrySet()) {
            String d = digits(e.getKey());
            if (!digits.isEmpty() && (d.endsWith(digits) || digits.endsWith(d))) code = e.getValue();
        }
        return code;
    }

    /** Test hook: payments never succeed in the stand-in; a test may mark an order paid. */
    public synchronized void markOrderPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.addProperty("transactionStatus", "PAID");
        setStatus(o, "PAID", "QUEUED");
    }

    /** Test hook standing in for the delivery pilot: a collected DELIVERY order reaches the buyer. */
    public synchronized void pilotDelivered(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        requireStatus(o, "COLLECTED", "DISPATCHED");
        setStatus(o, "DELIVERED", "DELIVERED");
    }

    /** Test hook: the devices registered for pushes to this user (seed id, e.g. u-diner), as stored. */
    public synchronized JsonArray devicesOf(String userId) {
        return arrOf(users.get(userId), "devices").deepCopy();
    }

    /** Test hook: makes every issued access token expire, so the next call gets a 401 and the app refreshes. */
    public synchronized void expireAccessTokens() {
        for (Object[] t : accessTokens.values()) t[1] = 0L;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private static final class Resp {
        final int code;
        final byte[] body;
        final String type;

        Resp(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final byte[] body;
        final String[] vars;
        final HttpExchange exchange;

        Req(HttpExchange ex, String path, String[] vars, byte[] body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.vars = vars;
            this.body = body;
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            if (ex.getRequestHeaders().getFirst("Content-Type") != null
                    && ex.getRequestHeaders().getFirst("Content-Type").startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
        }

        String var(int i) {
            return vars[i];
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            List<String> v = query.get(name);
            return v == null ? Collections.emptyList() : v;
        }

        double qd(String name, double def) {
            String v = q(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "bad number " + name);
            }
        }

        int qi(String name, int def) {
            return (int) qd(name, def);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            try {
                JsonElement e = new JsonParser().parse(text());
                if (!e.isJsonObject()) throw new HttpError(400, "JSON object expected");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof HttpError) throw e;
                throw new HttpError(400, "bad JSON");
            }
        }

        /** The signed-in user, or null when no token is sent; a 401 when the token sent is unknown or expired. */
        JsonObject user() {
            String auth = header("Authorization");
            if (auth == null || auth.trim().isEmpty()) return null;
            Object[] t = auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7).trim()) : null;
            if (t == null || (Long) t[1] < System.currentTimeMillis() || !users.containsKey((String) t[0])) {
                throw new HttpError(401, "Unauthorized");
            }
            return users.get((String) t[0]);
        }

        /** The signed-in user; a 401 when the token is missing, unknown or expired. */
        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new HttpError(401, "Unauthorized");
            return u;
        }
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(fixGroups(path)), handler));
    }

    private static String fixGroups(String path) {
        String[] parts = path.split("\\{\\}", -1);
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) re.append("([^/]+)");
            if (!parts[i].isEmpty()) re.append(Pattern.quote(parts[i]));
        }
        return re.toString();
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        String failure = null;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().trim();
            if (!path.startsWith("/")) path = "/" + path;
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            resp = dispatch(ex, path, body);
        } catch (HttpError e) {
            failure = e.getMessage();
            resp = error(e.code, e.getMessage());
        } catch (Exception e) {
            resp = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        // The app shows a refused call's reason from this header.
        if (failure != null) ex.getResponseHeaders().set("Failure", failure);
        if (resp.code == 204 || resp.body.length == 0 && resp.code != 200) {
            ex.sendResponseHeaders(resp.code, -1);
        } else {
            ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
            if (resp.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(resp.body);
                }
            }
        }
        ex.close();
    }

    private Resp dispatch(HttpExchange ex, String path, byte[] body) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            String[] vars = new String[m.groupCount()];
            for (int i = 0; i < vars.length; i++) vars[i] = m.group(i + 1);
            Object result;
            synchronized (this) {
                result = r.handler.handle(new Req(ex, path, vars, body));
            }
            return toResp(result);
        }
        return error(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "No such endpoint: ") + path);
    }

    private static Resp toResp(Object result) {
        if (result instanceof Resp) return (Resp) result;
        if (result == null) return new Resp(200, new byte[0], "application/json");
        if (result instanceof JsonElement) return json(200, (JsonElement) result);
        return new Resp(200, String.valueOf(result).getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    private static Resp json(int code, JsonElement body) {
        return new Resp(code, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** A delivery problem is kept on the order and filed as the reporter's user request. */
    private Resp reportIssue(JsonObject me, JsonObject order, String type, String reason) {
        userRequests.add(obj("id", nextId("req"), "userId", str(me, "id"), "type", type, "message", reason,
                "contextReference", str(order, "id"), "status", "OPEN", "date", now(), "requestedDate", now()));
        order.addProperty("issue", reason);
        return status(200);
    }

    private static Resp status(int code) {
        return new Resp(code, new byte[0], "application/json");
    }

    private static Resp error(int code, String message) {
        return json(code, obj("status", code, "title", message, "message", message));
    }

    private static Resp created(JsonElement body) {
        return json(201, body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private JsonObject loadSeed() throws IOException {
        InputStream in = BackendStub.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not on the class path beside BackendStub");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    /** A plain square PNG of one colour, with the word (if any) centred on it in white; drawn with the JDK's java.awt, headless. */
    private static byte[] tileImage(int rgb, String word) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(192, 192, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 192, 192);
        if (word != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            int size = 32;
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            while (size > 10 && g.getFontMetrics().stringWidth(word) > 176) g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, --size));
            FontMetrics m = g.getFontMetrics();
            g.drawString(word, (192 - m.stringWidth(word)) / 2, (192 - m.getHeight()) / 2 + m.getAscent());
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The bytes of the first file part of a multipart/form-data body. */
    private static byte[][] multipartFile(Req r) {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new HttpError(400, "multipart body expected");
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int start = indexOf(b, delim, 0);
        while (start >= 0) {
            int headStart = start + delim.length + 2;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) break;
            int next = indexOf(b, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(b, headStart, headEnd - headStart, StandardCharsets.ISO_8859_1);
            int end = next - 2;
            if (head.contains("filename=") || next > headEnd + 4) {
                byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(b, headEnd + 4, data, 0, data.length);
                String ct = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ct = line.substring(13).trim();
                }
                return new byte[][]{data, ct.getBytes(StandardCharsets.UTF_8)};
            }
            start = next;
        }
        throw new HttpError(400, "no file part");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object o : (Iterable<?>) v) a.add(el(o));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(Iterable<?> items) {
        return (JsonArray) el(items);
    }

    private static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k, double def) {
        if (o == null) return def;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    private static boolean bool(JsonObject o, String k) {
        if (o == null) return false;
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    private static JsonObject objOf(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray arrOf(JsonObject o, String k) {
        if (o == null) return new JsonArray();
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        } else if (e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private String nextId(String prefix) {
        return prefix + "-" + (++sequence);
    }

    private String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(ISO);
    }

    private static String show(String iso) {
        if (iso == null) return null;
        try {
            return LocalDateTime.parse(iso, ISO).format(SHOW);
        } catch (RuntimeException e) {
            return iso;
        }
    }

    private static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private JsonObject money(double amount) {
        double a = round2(amount);
        String f = String.format(Locale.UK, "%.2f", a);
        JsonObject m = new JsonObject();
        m.add("amount", a == Math.rint(a) ? new JsonPrimitive((long) a) : new JsonPrimitive(a));
        m.addProperty("currency", str(pricing, "currency"));
        m.addProperty("formatted", str(pricing, "symbol") + f);
        m.addProperty("formattedAmount", f);
        return m;
    }

    private static String amountText(double amount) {
        return String.format(Locale.UK, "%.2f", round2(amount));
    }

    // ------------------------------------------------------------------ users and tokens

    private JsonObject issueTokens(JsonObject user) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, new Object[]{str(user, "id"), System.currentTimeMillis() + ACCESS_TOKEN_MILLIS});
        refreshTokens.put(refresh, str(user, "id"));
        return obj("id_token", access, "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", ACCESS_TOKEN_MILLIS / 1000, "userId", str(user, "id"));
    }

    private JsonObject findUser(String username) {
        if (empty(username)) return null;
        String d = digits(username).replaceFirst("^0+", "");
        for (JsonObject u : users.values()) {
            if (username.equalsIgnoreCase(str(u, "login")) || username.equalsIgnoreCase(str(u, "email"))) return u;
        }
        if (d.length() >= 6) {
            for (JsonObject u : users.values()) {
                String p = digits(str(u, "contactNumber"));
                if (!p.isEmpty() && (p.equals(d) || p.endsWith(d) || d.endsWith(p))) return u;
            }
        }
        return null;
    }

    private JsonObject userByPhone(String phone) {
        String d = digits(phone);
        for (JsonObject u : users.values()) {
            if (!d.isEmpty() && d.equals(digits(str(u, "contactNumber")))) return u;
        }
        return null;
    }

    private JsonObject newUser(String login, String email, String password, String firstName, String lastName) {
        JsonObject u = new JsonObject();
        String id = nextId("u");
        u.addProperty("id", id);
        u.addProperty("login", login);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("firstName", firstName == null ? "" : firstName);
        u.addProperty("lastName", lastName == null ? "" : lastName);
        u.addProperty("activated", true);
        u.addProperty("phoneValidated", false);
        u.addProperty("ushered", false);
        u.addProperty("langKey", "en");
        u.addProperty("userNumber", ("R" + Integer.toString(sequence, 36) + Integer.toString(random.nextInt(1296), 36)).toUpperCase(Locale.ROOT));
        u.add("addresses", new JsonArray());
        users.put(id, u);
        return u;
    }

    private String displayName(JsonObject u) {
        String n = ((str(u, "firstName") == null ? "" : str(u, "firstName")) + " "
                + (str(u, "lastName") == null ? "" : str(u, "lastName"))).trim();
        return n.isEmpty() ? (str(u, "login") == null ? "" : str(u, "login")) : n;
    }

    private String chefName(JsonObject u) {
        JsonObject p = objOf(u, "producerProfile");
        String n = str(p, "chefName");
        return empty(n) ? displayName(u) : n;
    }

    private boolean onHoliday(JsonObject u) {
        String from = str(u, "holidayFromDate");
        String to = str(u, "holidayToDate");
        if (empty(from) || empty(to)) return false;
        LocalDate today = LocalDate.now();
        LocalDate f = parseDay(from);
        LocalDate t = parseDay(to);
        return f != null && t != null && !today.isBefore(f) && !today.isAfter(t);
    }

    private static LocalDate parseDay(String s) {
        if (s == null) return null;
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(s);
        if (m.find()) return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        try {
            long millis = Long.parseLong(s.trim());
            return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject producerProfileJson(JsonObject u) {
        JsonObject p = objOf(u, "producerProfile");
        if (p == null) return null;
        JsonObject out = p.deepCopy();
        out.remove("slots");
        out.remove("eligibleToAutoActivate");
        if (!out.has("deliveryOptions")) out.add("deliveryOptions", new JsonArray());
        if (!out.has("kitchenImageUrls")) out.add("kitchenImageUrls", new JsonArray());
        if (!out.has("personalDocuments")) out.add("personalDocuments", new JsonArray());
        if (!out.has("contactNumber")) out.addProperty("contactNumber", str(u, "contactNumber"));
        out.addProperty("onHoliday", onHoliday(u));
        out.addProperty("readDocuments", bool(p, "readDocuments"));
        // completeness: name, about, location, address, a delivery option, kitchen image, document
        int done = 0;
        List<JsonObject> statuses = new ArrayList<>();
        boolean profile = !empty(str(p, "chefName")) && !empty(str(p, "aboutMe")) && objOf(p, "location") != null
                && objOf(p, "address") != null && !strings(p, "deliveryOptions").isEmpty();
        boolean kitchen = arrOf(p, "kitchenImageUrls").size() > 0 || "TRADING".equals(str(p, "status"));
        boolean documents = arrOf(p, "personalDocuments").size() > 0 || "TRADING".equals(str(p, "status"));
        done += profile ? 1 : 0;
        done += kitchen ? 1 : 0;
        done += documents ? 1 : 0;
        // by the app's steps: the kitchen photos belong to the chef profile, the uploaded documents to PERSONAL_DOCUMENTS
        statuses.add(obj("type", "CHEF_PROFILE", "status", profile && kitchen ? "COMPLETE" : "PENDING", "actionRequired", profile && kitchen ? null : "Complete your chef profile"));
        statuses.add(obj("type", "PERSONAL_DOCUMENTS", "status", documents ? "COMPLETE" : "PENDING", "actionRequired", documents ? null : "Upload your documents"));
        out.addProperty("percentageCompleted", done * 100 / 3);
        out.add("chefProfileStatuses", arr(statuses));
        if (!out.has("status")) out.addProperty("status", done == 3 ? "COMPLETED" : "INCOMPLETE");
        if (!out.has("displayName")) out.addProperty("displayName", chefName(u));
        return out;
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "login", "email", "firstName", "lastName", "contactNumber", "langKey", "avatarUrl", "userNumber", "referrerCode"}) {
            o.add(k, el(str(u, k)));
        }
        o.addProperty("name", displayName(u));
        o.addProperty("activated", bool(u, "activated"));
        o.addProperty("phoneValidated", bool(u, "phoneValidated"));
        o.addProperty("ushered", bool(u, "ushered"));
        o.add("producerProfile", el(producerProfileJson(u)));
        o.addProperty("formattedHolidayFromDate", show(str(u, "holidayFromDate")));
        o.addProperty("formattedHolidayToDate", show(str(u, "holidayToDate")));
        LocalDate from = parseDay(str(u, "holidayFromDate"));
        o.addProperty("futureHolidaySet", from != null && from.isAfter(LocalDate.now()));
        JsonObject pp = objOf(u, "producerProfile");
        String incomplete = null;
        if (pp != null) {
            int pct = producerProfileJson(u).get("percentageCompleted").getAsInt();
            if (pct < 100) incomplete = "Your chef profile is " + pct + "% complete";
        }
        o.addProperty("profileIncompleteNotificationMessage", incomplete);
        return o;
    }

    private JsonObject tinyUser(JsonObject u) {
        return obj("id", str(u, "id"), "name", displayName(u), "avatarUrl", str(u, "avatarUrl"),
                "firstName", str(u, "firstName"), "lastName", str(u, "lastName"));
    }

    private JsonObject producer(String id) {
        JsonObject u = users.get(id);
        if (u == null || objOf(u, "producerProfile") == null) throw new HttpError(404, "No producer " + id);
        return u;
    }

    private JsonObject chefCity(JsonObject chef) {
        JsonObject loc = chefLocation(chef);
        return loc == null ? null : serviceCity(num(loc, "lat", 0), num(loc, "lon", 0));
    }

    /** The currency of the chef's service city, else the seed's pricing currency. */
    private String chefCurrency(String chefId) {
        JsonObject city = users.get(chefId) == null ? null : chefCity(users.get(chefId));
        return city != null && city.has("currency") ? str(city, "currency") : str(pricing, "currency");
    }

    private JsonObject chefLocation(JsonObject chef) {
        JsonObject p = objOf(chef, "producerProfile");
        JsonObject loc = objOf(p, "location");
        if (loc == null) loc = objOf(objOf(p, "address"), "location");
        return loc;
    }

    private double distanceKm(JsonObject chef, Double lat, Double lon) {
        JsonObject loc = chefLocation(chef);
        if (loc == null || lat == null || lon == null) return -1;
        return haversineKm(lat, lon, num(loc, "lat", 0), num(loc, "lon", 0));
    }

    private String distanceText(double km) {
        if (km < 0) return "";
        return km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.UK, "%.1f km", km);
    }

    // ------------------------------------------------------------------ facets and menus

    private JsonObject facetGroup(String kind) {
        return objOf(objOf(seed.getAsJsonObject("bootstrap"), "regionalMenuFacets"), kind);
    }

    private JsonObject facet(String kind, String code) {
        if (empty(code)) return null;
        for (JsonElement e : arrOf(facetGroup(kind), "facets")) {
            JsonObject f = e.getAsJsonObject();
            if (code.equals(str(f, "code"))) return obj("code", code, "display", str(f, "display"), "selection", true);
        }
        return obj("code", code, "display", code, "selection", true);
    }

    private JsonArray facets(String kind, List<String> codes) {
        JsonArray a = new JsonArray();
        for (String c : codes) a.add(facet(kind, c));
        return a;
    }

    private JsonArray ingredientFacets(List<String> codes) {
        JsonArray a = new JsonArray();
        for (String c : codes) {
            JsonObject f = facet("vegIngredients", c);
            if (c.equals(str(f, "display"))) f = facet("nonVegIngredients", c);
            a.add(f);
        }
        return a;
    }

    private double unitPrice(JsonObject m) {
        return num(m, "unitPrice", 0);
    }

    private List<String> menuDeliveryOptions(JsonObject m) {
        List<String> own = strings(m, "deliveryOptions");
        if (!own.isEmpty()) return own;
        JsonObject chef = users.get(str(m, "producerId"));
        return strings(objOf(chef, "producerProfile"), "deliveryOptions");
    }

    private List<JsonObject> menuReviews(String menuId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reviews) if (menuId.equals(str(r, "menuId"))) out.add(r);
        return out;
    }

    private static double reviewScore(JsonObject r) {
        JsonArray s = arrOf(r, "scores");
        if (s.size() == 0) return 0;
        double sum = 0;
        for (JsonElement e : s) sum += num(e.getAsJsonObject(), "score", 0);
        return sum / s.size();
    }

    private double averageStars(List<JsonObject> rs) {
        if (rs.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject r : rs) sum += reviewScore(r);
        return round2(sum / rs.size());
    }

    private List<JsonObject> producerReviews(String producerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reviews) if (producerId.equals(str(r, "producerId"))) out.add(r);
        return out;
    }

    /** A menu as the listing models (ChefMenu, MenuListingVM) read it. */
    private JsonObject menuListing(JsonObject m, Double lat, Double lon) {
        JsonObject chef = users.get(str(m, "producerId"));
        double km = distanceKm(chef, lat, lon);
        List<JsonObject> rs = menuReviews(str(m, "id"));
        int qty = (int) num(m, "availableQuantity", 0);
        int minutes = (int) num(m, "collectionTimeInMins", num(pricing, "prepMinutes", 30));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("name", str(m, "name"));
        o.addProperty("subtitle", str(m, "highlight"));
        o.addProperty("description", str(m, "description"));
        o.addProperty("producerId", str(m, "producerId"));
        o.addProperty("producerName", chefName(chef));
        o.addProperty("producerAvatarUrl", str(chef, "avatarUrl"));
        o.addProperty("assured", bool(objOf(chef, "producerProfile"), "assured"));
        o.add("salePrice", money(unitPrice(m)));
        o.add("unitPrice", money(unitPrice(m)));
        o.add("location", el(chefLocation(chef)));
        o.add("chefAddress", el(objOf(objOf(chef, "producerProfile"), "address")));
        o.add("types", facets("types", strings(m, "types")));
        o.add("imageUrls", arrOf(m, "imageUrls"));
        o.addProperty("availableQuantity", qty);
        o.add("classification", el(facet("classifications", str(m, "classification"))));
        o.add("menuRange", el(facet("menuRanges", str(m, "menuRange"))));
        o.add("spicy", el(facet("spicyTypes", str(m, "spicy"))));
        o.add("ingredients", ingredientFacets(strings(m, "ingredients")));
        o.add("allergens", facets("allergens", strings(m, "allergens")));
        o.add("markers", facets("markers", strings(m, "markers")));
        o.add("portionSize", el(facet("portionSizes", str(m, "portionSize"))));
        o.add("deliveryOptions", arr(menuDeliveryOptions(m)));
        o.addProperty("highlight", str(m, "highlight"));
        o.addProperty("availableInMinutes", minutes);
        o.add("displayAvailableIn", obj("available", qty > 0, "availableInMinutes", minutes,
                "text", qty > 0 ? "Ready in " + minutes : "Sold out", "unit", "min"));
        o.addProperty("likedByCount", followersOf(str(m, "producerId")).size());
        o.addProperty("reviewCount", rs.size());
        o.addProperty("reviewStars", averageStars(rs));
        o.add("distanceFromEnquiry", km < 0 ? JsonNull.INSTANCE : obj("value", String.format(Locale.UK, "%.1f", km), "metric", "km"));
        o.add("orderInfo", arr(Collections.singletonList(qty + " portions left")));
        o.add("postalInfo", el(objOf(m, "postalInfo")));
        o.addProperty("transport", str(m, "transport"));
        o.addProperty("postalDescription", str(m, "postalDescription"));
        return o;
    }

    /** A menu as menuDetailVm reads it (GET v1/menus/{id}, create/update answers, my menus). */
    private JsonObject menuDetail(JsonObject m) {
        JsonObject chef = users.get(str(m, "producerId"));
        JsonObject pp = objOf(chef, "producerProfile");
        List<JsonObject> rs = menuReviews(str(m, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("name", str(m, "name"));
        o.addProperty("description", str(m, "description"));
        o.addProperty("subTitle", str(m, "highlight"));
        o.add("imageUrls", arrOf(m, "imageUrls"));
        o.add("status", obj("code", str(m, "status"), "display", str(m, "status")));
        o.add("stage", obj("code", str(m, "status"), "display", str(m, "status")));
        o.add("salePrice", money(unitPrice(m)));
        o.add("unitPrice", money(unitPrice(m)));
        o.add("producer", obj("id", str(chef, "id"), "name", chefName(chef), "nickName", str(chef, "firstName"),
                "avatarUrl", str(chef, "avatarUrl"), "address", el(objOf(pp, "address"))));
        o.add("chefAddress", el(objOf(pp, "address")));
        o.add("spicy", el(facet("spicyTypes", str(m, "spicy"))));
        o.add("ingredients", ingredientFacets(strings(m, "ingredients")));
        o.add("deliveryOptions", facets("allDeliveryOptions", menuDeliveryOptions(m)));
        o.addProperty("availableQuantity", (int) num(m, "availableQuantity", 0));
        o.addProperty("noOfLikes", followersOf(str(m, "producerId")).size());
        o.addProperty("noOfReviews", rs.size());
        o.addProperty("highlight", str(m, "highlight"));
        o.addProperty("reviewScore", averageStars(rs));
        o.addProperty("reviewCount", rs.size());
        o.addProperty("reviewStars", averageStars(rs));
        o.addProperty("preparationTimeInMins", (int) num(m, "collectionTimeInMins", num(pricing, "prepMinutes", 30)));
        o.add("availableDays", facets("days", strings(m, "availableDays")));
        // times go out as LocalTime does ("12:00:00"); the app sends the facet code ("12:00")
        o.addProperty("availableFromTime", withSeconds(str(m, "availableFromTime")));
        o.addProperty("availableToTime", withSeconds(str(m, "availableToTime")));
        o.add("classification", el(facet("classifications", str(m, "classification"))));
        o.add("cuisines", facets("cuisines", strings(m, "cuisines")));
        o.add("types", facets("types", strings(m, "types")));
        o.add("courses", facets("courses", strings(m, "courses")));
        o.add("allergens", facets("allergens", strings(m, "allergens")));
        o.add("markers", facets("markers", strings(m, "markers")));
        o.add("portionSize", el(facet("portionSizes", str(m, "portionSize"))));
        o.add("range", el(facet("menuRanges", str(m, "menuRange"))));
        o.add("consumerDisclaimers", arrOf(objOf(seed.getAsJsonObject("bootstrap"), "regionalConfig"), "orderDisclaimers"));
        o.add("producerDisclaimers", new JsonArray());
        o.addProperty("consumerDisclaimerTitle", "Please note");
        o.addProperty("transport", str(m, "transport"));
        o.add("postalInfo", el(objOf(m, "postalInfo")));
        JsonObject postal = objOf(m, "postalInfo");
        o.add("postalInfoVm", postal == null ? JsonNull.INSTANCE
                : obj("container", facets("postalContainer", strings(postal, "container")), "type", facets("postalMenuType", strings(postal, "type"))));
        o.addProperty("postalDescription", str(m, "postalDescription"));
        o.add("orderInfo", arr(Collections.singletonList((int) num(m, "availableQuantity", 0) + " portions left")));
        return o;
    }

    private static String withSeconds(String time) {
        return time != null && time.matches("\\d{1,2}:\\d{2}") ? time + ":00" : time;
    }

    private Set<String> followersOf(String userId) {
        return followers.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private List<JsonObject> producerMenus(String producerId, boolean activeOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : menus.values()) {
            if (!producerId.equals(str(m, "producerId"))) continue;
            if (activeOnly && !"ACTIVATED".equals(str(m, "status"))) continue;
            if (!activeOnly && "DELETED".equals(str(m, "status"))) continue;
            out.add(m);
        }
        return out;
    }

    private int producerOrderCount(String producerId) {
        int n = 0;
        for (JsonObject o : orders.values()) if (producerId.equals(str(o, "producerId")) && !bool(o, "quote")) n++;
        return n;
    }

    /** Day and time slots for the next three days from the chef's slots ("12:00-14:00"). */
    private JsonArray dayTimeIntervals(JsonObject chef) {
        List<String> slots = strings(objOf(chef, "producerProfile"), "slots");
        if (slots.isEmpty()) slots = Collections.singletonList("12:00-20:00");
        JsonArray days = new JsonArray();
        LocalDateTime nowTime = LocalDateTime.now();
        for (int d = 0; d < 3; d++) {
            LocalDate day = nowTime.toLocalDate().plusDays(d);
            JsonArray intervals = new JsonArray();
            for (String slot : slots) {
                String[] ft = slot.split("-");
                LocalDateTime start = day.atTime(java.time.LocalTime.parse(ft[0]));
                boolean enabled = start.isAfter(nowTime);
                intervals.add(obj("whenYouWantIt", start.format(ISO), "displayTimeInterval", slot.replace("-", " - "),
                        "selected", false, "enabled", enabled, "displayTime", ft[0]));
            }
            String label = d == 0 ? "Today" : d == 1 ? "Tomorrow"
                    : day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.UK);
            days.add(obj("day", label, "selected", d == 0, "timeIntervals", intervals));
        }
        return days;
    }

    private JsonObject tinyProducer(JsonObject chef, Double lat, Double lon, JsonObject viewer) {
        JsonObject pp = objOf(chef, "producerProfile");
        String id = str(chef, "id");
        double km = distanceKm(chef, lat, lon);
        List<JsonObject> rs = producerReviews(id);
        Set<String> cuisines = new LinkedHashSet<>();
        Set<String> markers = new LinkedHashSet<>();
        List<JsonObject> active = producerMenus(id, true);
        for (JsonObject m : active) {
            cuisines.addAll(strings(m, "cuisines"));
            markers.addAll(strings(m, "markers"));
        }
        List<String> options = strings(pp, "deliveryOptions");
        JsonObject o = new JsonObject();
        o.addProperty("producerId", id);
        o.addProperty("id", id);
        o.addProperty("name", chefName(chef));
        o.addProperty("businessName", chefName(chef));
        o.addProperty("avatarUrl", str(chef, "avatarUrl"));
        o.add("address", el(objOf(pp, "address")));
        o.addProperty("aboutMe", str(pp, "aboutMe"));
        o.addProperty("menuCount", active.size());
        o.addProperty("followersCount", followersOf(id).size());
        o.addProperty("orderCount", producerOrderCount(id));
        o.addProperty("followedByCurrentUser", viewer != null && followersOf(id).contains(str(viewer, "id")));
        o.addProperty("onHoliday", onHoliday(chef));
        o.addProperty("blocked", false);
        o.addProperty("eligibleToAutoActivate", bool(pp, "eligibleToAutoActivate"));
        o.addProperty("assured", bool(pp, "assured"));
        o.addProperty("aggregateReviewScore", averageStars(rs));
        o.addProperty("reviewCount", String.valueOf(rs.size()));
        o.add("menuCuisines", facets("cuisines", new ArrayList<>(cuisines)));
        o.add("menuMarkers", facets("markers", new ArrayList<>(markers)));
        o.add("deliveryOptions", arr(options));
        o.addProperty("deliveryText", String.join(", ", options));
        o.addProperty("distance", distanceText(km));
        o.add("distanceFromEnquiry", km < 0 ? JsonNull.INSTANCE : obj("value", String.format(Locale.UK, "%.1f", km), "metric", "km"));
        o.addProperty("timeInMinutes", km < 0 ? null : String.valueOf((int) Math.ceil(km / num(pricing, "kmPerHour", 20) * 60)));
        o.addProperty("place", str(objOf(pp, "address"), "city"));
        o.add("location", el(chefLocation(chef)));
        o.add("dayTimeIntervals", dayTimeIntervals(chef));
        o.add("orderInfo", arr(Collections.singletonList(producerOrderCount(id) + " orders")));
        o.add("postalOrderInfo", new JsonArray());
        o.add("quotationMetaVM", seed.get("quotationMeta"));
        o.addProperty("hygieneText", str(pp, "hygieneText"));
        return o;
    }

    private String moneyText(double amount) {
        return str(pricing, "currency") + " " + amountText(amount);
    }

    // ------------------------------------------------------------------ search

    private static Double optDouble(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private boolean matchesText(JsonObject m, String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty()) return true;
        StringBuilder hay = new StringBuilder();
        hay.append(str(m, "name")).append(' ').append(str(m, "description")).append(' ').append(str(m, "highlight")).append(' ');
        hay.append(chefName(users.get(str(m, "producerId")))).append(' ');
        String[][] kinds = {{"types", "types"}, {"cuisines", "cuisines"}, {"courses", "courses"}, {"markers", "markers"},
                {"spicy", "spicyTypes"}, {"classification", "classifications"}, {"ingredients", "vegIngredients"}, {"ingredients", "nonVegIngredients"}};
        for (String[] k : kinds) {
            for (String code : strings(m, k[0])) {
                hay.append(code).append(' ').append(str(facet(k[1], code), "display")).append(' ');
            }
        }
        String h = hay.toString().toLowerCase(Locale.ROOT);
        for (String word : t.split("\\s+")) if (!h.contains(word)) return false;
        return true;
    }

    private boolean inServiceArea(Double lat, Double lon) {
        if (lat == null || lon == null) return false;
        return serviceCity(lat, lon) != null;
    }

    private JsonObject serviceCity(double lat, double lon) {
        for (JsonElement e : seed.getAsJsonArray("serviceCities")) {
            JsonObject c = e.getAsJsonObject();
            if (haversineKm(lat, lon, num(c, "lat", 0), num(c, "lon", 0)) <= num(c, "radiusKm", 0)) return c;
        }
        return null;
    }

    private JsonObject search(Req r) {
        JsonObject c = r.json();
        JsonObject viewer = r.user();
        Double lat = optDouble(c, "lat");
        Double lon = optDouble(c, "lon");
        String producerId = str(c, "producerId");
        String queryText = str(c, "queryText");
        String queryField = str(c, "queryField");
        String deliveryType = str(c, "deliveryType");
        Double within = optDouble(c, "menusWithinDistance");
        boolean topRated = "TOP_RATED".equals(queryField);
        boolean chefSearch = "CHEF_SEARCH".equals(queryField);
        double radius = within != null && within > 0 ? within : num(pricing, "searchRadiusKm", 25);
        JsonObject filters = objOf(c, "filters");
        Map<String, List<JsonObject>> byChef = new LinkedHashMap<>();
        Map<String, Double> chefKm = new HashMap<>();
        Map<String, Set<String>> metaFilters = new LinkedHashMap<>();
        for (JsonObject m : menus.values()) {
            if (!"ACTIVATED".equals(str(m, "status"))) continue;
            JsonObject chef = users.get(str(m, "producerId"));
            if (chef == null) continue;
            if (!empty(producerId) && !producerId.equals(str(chef, "id"))) continue;
            double km = distanceKm(chef, lat, lon);
            if (empty(producerId)) {
                if (km > radius) continue;
                if (onHoliday(chef)) continue;
            }
            if (!empty(deliveryType) && !menuDeliveryOptions(m).contains(deliveryType)) continue;
            if (!empty(queryText) && !matchesText(m, queryText)) continue;
            if (!empty(queryField) && !topRated && !chefSearch && !matchesText(m, queryField)) continue;
            if (topRated && averageStars(menuReviews(str(m, "id"))) < 4 && averageStars(producerReviews(str(chef, "id"))) < 4) continue;
            boolean ok = true;
            if (filters != null) {
                for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
                    List<String> wanted = strings(filters, f.getKey());
                    if (wanted.isEmpty()) continue;
                    List<String> has = strings(m, f.getKey());
                    boolean any = false;
                    for (String w : wanted) if (has.contains(w)) any = true;
                    // allergens filter out dishes that contain them; every other facet selects dishes that have one
                    if ("allergens".equals(f.getKey()) ? any : !any) ok = false;
                }
            }
            if (!ok) continue;
            byChef.computeIfAbsent(str(chef, "id"), k -> new ArrayList<>()).add(m);
            chefKm.put(str(chef, "id"), km);
            for (String k : new String[]{"types", "cuisines", "courses", "markers", "allergens"}) {
                metaFilters.computeIfAbsent(k, x -> new LinkedHashSet<>()).addAll(strings(m, k));
            }
        }
        List<String> chefIds = new ArrayList<>(byChef.keySet());
        if (topRated) {
            chefIds.sort(Comparator.comparingDouble((String id) -> -averageStars(producerReviews(id))));
        } else {
            chefIds.sort(Comparator.comparingDouble(chefKm::get));
        }
        int page = r.qi("page", 0);
        int size = r.qi("size", 20);
        List<String> basket = strings(c, "basketItems");
        JsonArray chefMenus = new JsonArray();
        for (int i = page * size; i < Math.min(chefIds.size(), (page + 1) * size); i++) {
            String id = chefIds.get(i);
            JsonObject chef = users.get(id);
            JsonArray listed = new JsonArray();
            Map<String, JsonArray> courses = new LinkedHashMap<>();
            for (JsonObject m : byChef.get(id)) {
                JsonObject vm = menuListing(m, lat, lon);
                listed.add(vm);
                List<String> cs = strings(m, "courses");
                String course = cs.isEmpty() ? "OTHER" : cs.get(0);
                courses.computeIfAbsent(course, k -> new JsonArray()).add(vm);
            }
            JsonArray courseMenus = new JsonArray();
            if (bool(c, "categorize")) {
                for (Map.Entry<String, JsonArray> e : courses.entrySet()) {
                    courseMenus.add(obj("courseMenu", str(facet("courses", e.getKey()), "display"), "courseMenuSeleted", false, "menus", e.getValue()));
                }
            }
            List<String> available = new ArrayList<>();
            for (String b : basket) {
                JsonObject m = menus.get(b);
                if (m != null && id.equals(str(m, "producerId")) && "ACTIVATED".equals(str(m, "status")) && num(m, "availableQuantity", 0) > 0) {
                    available.add(b);
                }
            }
            chefMenus.add(obj("chef", tinyProducer(chef, lat, lon, viewer), "menus", listed, "courseMenus", courseMenus,
                    "availableBasketItems", available));
        }
        JsonObject bootstrap = seed.getAsJsonObject("bootstrap");
        JsonObject out = new JsonObject();
        out.add("chefMenus", chefMenus);
        out.add("regionalConfig", bool(c, "noRegionalConfig") ? JsonNull.INSTANCE : bootstrap.get("regionalConfig"));
        // the facets on offer are those of the dishes found; none when nothing is served here
        JsonObject offered = bootstrap.getAsJsonObject("regionalMenuFacets").deepCopy();
        for (String k : new String[]{"types", "cuisines"}) {
            JsonArray kept = new JsonArray();
            Set<String> present = metaFilters.getOrDefault(k, Collections.emptySet());
            for (JsonElement f : arrOf(objOf(offered, k), "facets")) if (present.contains(str(f.getAsJsonObject(), "code"))) kept.add(f);
            objOf(offered, k).add("facets", kept);
        }
        out.add("regionalMenuFacets", offered);
        out.add("producerProfile", empty(producerId) || !users.containsKey(producerId) || objOf(users.get(producerId), "producerProfile") == null
                ? JsonNull.INSTANCE : tinyProducer(users.get(producerId), lat, lon, viewer));
        out.addProperty("postalDishesAvailable", false);
        out.addProperty("shareMessage", shareMessage(viewer));
        out.addProperty("inServiceArea", empty(producerId) ? inServiceArea(lat, lon) : true);
        int dishes = byChef.values().stream().mapToInt(List::size).sum();
        // the filter page greys out Apply on this wording
        out.addProperty("searchSummary", dishes == 0 ? "No menus found" : chefIds.size() + " chefs, " + dishes + " dishes");
        out.add("searchMeta", obj("filters", filters != null ? filters : new JsonObject()));
        out.add("announcements", seed.has("announcements") ? seed.get("announcements").deepCopy() : new JsonArray());
        return out;
    }

    private String shareMessage(JsonObject viewer) {
        JsonObject info = objOf(objOf(seed.getAsJsonObject("bootstrap"), "regionalConfig"), "referralInfo");
        String msg = str(info, "label");
        if (viewer != null) msg += ". Use my code " + str(viewer, "userNumber");
        return msg;
    }

    // ------------------------------------------------------------------ charges

    /** Server-side price of a basket: subtotal, delivery by distance, service fee, discount, total. */
    private JsonObject charges(String producerId, JsonArray items, String deliveryType, Double lat, Double lon,
                               JsonObject redemption, JsonObject buyer) {
        JsonObject chef = producer(producerId);
        double subtotal = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject m = menus.get(str(it, "menuId"));
            if (m == null) throw new HttpError(400, "Unknown menu " + str(it, "menuId"));
            if (!producerId.equals(str(m, "producerId"))) throw new HttpError(400, "Menu " + str(m, "id") + " is from another chef");
            int q = (int) num(it, "quantity", 0);
            if (q <= 0) throw new HttpError(400, "Quantity must be positive");
            subtotal += unitPrice(m) * q;
        }
        double km = distanceKm(chef, lat, lon);
        double delivery = 0;
        if (("DELIVERY".equals(deliveryType) || "SELF_DELIVERY".equals(deliveryType)) && km >= 0) {
            if (km > num(pricing, "maxDeliveryKm", 8)) throw new HttpError(400, "Address is outside the chef's delivery area");
            delivery = num(pricing, "deliveryBaseFee", 0) + num(pricing, "deliveryPerKm", 0) * km;
        }
        double service = subtotal * num(pricing, "serviceFeePercent", 0) / 100.0;
        double discount = Math.min(discountFor(buyer, redemption, subtotal, producerId, null), subtotal);
        double total = Math.max(0, round2(subtotal) + round2(delivery) + round2(service) - round2(discount));
        return obj("subTotal", round2(subtotal), "deliveryCharge", round2(delivery), "serviceCharge", round2(service),
                "discount", round2(discount), "total", round2(total), "distanceKm", round2(Math.max(km, 0)));
    }

    private double discountFor(JsonObject buyer, JsonObject redemption, double amount, String producerId, String menuId) {
        if (redemption == null) return 0;
        String type = str(redemption, "type");
        double d = 0;
        for (String id : new LinkedHashSet<>(strings(redemption, "ids"))) {
            if (type != null && type.toUpperCase(Locale.ROOT).contains("COUPON")) {
                JsonObject coupon = coupon(id);
                if (coupon != null) d += couponValue(coupon, amount);
            } else if (buyer != null) {
                for (JsonElement e : arrOf(buyer, "pins")) {
                    JsonObject pin = e.getAsJsonObject();
                    if (id.equals(str(pin, "id")) && !bool(pin, "used")) d += num(pin, "amount", 0);
                }
            }
        }
        return d;
    }

    private JsonObject coupon(String idOrCode) {
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (idOrCode != null && (idOrCode.equals(str(c, "id")) || idOrCode.equalsIgnoreCase(str(c, "code")))) return c;
        }
        return null;
    }

    private static double couponValue(JsonObject coupon, double amount) {
        if (amount < num(coupon, "minAmount", 0)) return 0;
        if (coupon.has("percent")) return round2(amount * num(coupon, "percent", 0) / 100.0);
        return Math.min(amount, num(coupon, "flat", 0));
    }

    private JsonArray chargeRows(JsonObject ch, boolean forProducer) {
        List<JsonObject> rows = new ArrayList<>();
        rows.add(row("SUBTOTAL", "Subtotal", num(ch, "subTotal", 0), null));
        if (forProducer) {
            double commission = num(ch, "subTotal", 0) * num(pricing, "commissionPercent", 0) / 100.0;
            rows.add(row("Commission", "Briveno commission", commission, null));
            rows.add(row("DRAW LINE", "", 0, null));
            rows.add(row("TOTAL", "Your earning", num(ch, "subTotal", 0) - commission, null));
            return arr(rows);
        }
        if (num(ch, "deliveryCharge", 0) > 0) {
            rows.add(row("Delivery", "Delivery", num(ch, "deliveryCharge", 0),
                    String.format(Locale.UK, "%.1f km from the chef", num(ch, "distanceKm", 0))));
        }
        rows.add(row("Handling Fee", "Service fee", num(ch, "serviceCharge", 0), null));
        if (num(ch, "discount", 0) > 0) {
            rows.add(row("Discount", "Discount", num(ch, "discount", 0), null));
        }
        // The buyer's row where a coupon or loyalty pins are added (the app draws it from this marker).
        rows.add(row("SHOW DISCOUNT", "Coupon or loyalty pins", 0, null));
        rows.add(row("DRAW LINE", "", 0, null));
        rows.add(row("TOTAL", "Total", num(ch, "total", 0), null));
        return arr(rows);
    }

    /** A quote the chef priced and the buyer has not paid yet: the quoted amount is what it costs so far. */
    private JsonArray quoteRows(JsonObject o) {
        JsonArray rows = new JsonArray();
        if (!bool(o, "quote") || !o.has("amount")) return rows;
        rows.add(row("MENU_NAME", str(o, "quoteFor"), num(o, "amount", 0), null));
        rows.add(row("SHOW DISCOUNT", "Coupon or loyalty pins", 0, null));
        rows.add(row("DRAW LINE", "", 0, null));
        rows.add(row("TOTAL", "Total", num(o, "amount", 0), null));
        return rows;
    }

    private JsonObject row(String title, String text, double amount, String narrative) {
        JsonObject m = money(amount);
        return obj("title", title, "displayText", text, "amount", m, "formattedAmount", str(m, "formatted"),
                "negative", "Discount".equals(title), "info", null, "narrative", narrative);
    }

    // ------------------------------------------------------------------ orders

    private static final List<String> DONE = java.util.Arrays.asList("COMPLETED", "DELIVERED", "REVIEWED", "REJECTED", "CANCELLED");

    private void setStatus(JsonObject o, String status, String timeline) {
        o.addProperty("status", status);
        o.addProperty("lastModifiedDate", now());
        if (timeline != null) arrOf(o, "timeline").add(obj("status", timeline, "time", now()));
    }

    private JsonObject timelineJson(JsonObject t, boolean actual) {
        String s = str(t, "status");
        String light = "REJECTED".equals(s) || "CANCELLED".equals(s) ? "RED"
                : "PENDING".equals(s) || "QUOTE".equals(s) || "PAY".equals(s) || !actual ? "AMBER" : "GREEN";
        String color = "RED".equals(light) ? "#E53935" : "AMBER".equals(light) ? "#FB8C00" : "#43A047";
        String time = str(t, "time");
        String shownTime = null;
        if (time != null) {
            try {
                shownTime = LocalDateTime.parse(time, ISO).format(SHOW_TIME);
            } catch (RuntimeException e) {
                shownTime = time;
            }
        }
        return obj("status", s, "light", light, "colorCode", color, "time", time, "formattedDateTime", show(time),
                "formattedTime", shownTime, "actual", actual);
    }

    private JsonArray timelineOut(JsonObject o) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : arrOf(o, "timeline")) {
            out.add(timelineJson(e.getAsJsonObject(), true));
            seen.add(str(e.getAsJsonObject(), "status"));
        }
        // Finished orders keep their planned steps too: the app reads the ACCEPTED step whenever a CANCELLED one is there.
        List<String> plan = new ArrayList<>(java.util.Arrays.asList("QUEUED", "ACCEPTED"));
        String dt = str(o, "deliveryType");
        if ("DELIVERY".equals(dt) || "SELF_DELIVERY".equals(dt)) plan.add("COLLECTED");
        plan.add("DELIVERED");
        for (String s : plan) if (!seen.contains(s)) out.add(timelineJson(obj("status", s), false));
        return out;
    }

    private JsonObject currentStatus(JsonObject o) {
        JsonArray t = arrOf(o, "timeline");
        return t.size() == 0 ? null : timelineJson(t.get(t.size() - 1).getAsJsonObject(), true);
    }

    private JsonArray itemsJson(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject m = menus.get(str(it, "menuId"));
            JsonArray images = arrOf(m, "imageUrls");
            List<String> types = new ArrayList<>();
            for (String code : strings(m, "types")) types.add(str(facet("types", code), "display"));
            JsonObject info = obj("id", str(it, "menuId"), "name", str(it, "name"), "imageUrl", images.size() > 0 ? images.get(0).getAsString() : null,
                    "producerInfo", obj("id", str(o, "producerId")), "salePrice", moneyText(num(it, "unitPrice", 0)), "types", types,
                    "availableIn", (int) num(m, "collectionTimeInMins", 30));
            out.add(obj("menuInfo", info, "quantity", (int) num(it, "quantity", 0)));
        }
        return out;
    }

    private JsonObject consumerJson(JsonObject o) {
        JsonObject buyer = users.get(str(o, "consumerId"));
        // A collection order has no delivery address: the buyer's default address stands for it.
        JsonObject address = objOf(o, "deliveryAddress");
        for (JsonElement e : arrOf(buyer, "addresses")) if (address == null && bool(e.getAsJsonObject(), "defaultAddress")) address = e.getAsJsonObject();
        return obj("id", str(buyer, "id"), "name", displayName(buyer), "address", el(address),
                "avatarUrl", str(buyer, "avatarUrl"), "mobile", str(buyer, "contactNumber"));
    }

    private JsonObject producerJson(String producerId) {
        JsonObject chef = users.get(producerId);
        JsonObject pp = objOf(chef, "producerProfile");
        return obj("id", producerId, "name", chefName(chef), "nickName", str(chef, "firstName"), "avatarUrl", str(chef, "avatarUrl"),
                "address", el(objOf(pp, "address")), "mobile", str(chef, "contactNumber"));
    }

    private int completedOrders(String consumerId, String producerId) {
        int n = 0;
        for (JsonObject x : orders.values()) {
            if (consumerId.equals(str(x, "consumerId")) && producerId.equals(str(x, "producerId"))) n++;
        }
        return n;
    }

    /** OrderDetailVM: the order lists and detail screens. */
    private JsonObject orderDetail(JsonObject o, JsonObject viewer) {
        String status = str(o, "status");
        String dt = str(o, "deliveryType");
        JsonObject ch = objOf(o, "charges");
        boolean seller = viewer != null && str(o, "producerId").equals(str(viewer, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("orderId", str(o, "id"));
        out.addProperty("id", str(o, "id"));
        out.addProperty("orderNumber", str(o, "orderNumber"));
        out.addProperty("status", status);
        out.addProperty("transactionStatus", str(o, "transactionStatus"));
        out.add("currentStatus", el(currentStatus(o)));
        out.add("timeline", timelineOut(o));
        out.addProperty("collectionCode", str(o, "collectionCode"));
        out.add("consumer", consumerJson(o));
        out.add("producer", producerJson(str(o, "producerId")));
        out.add("deliveryPilot", JsonNull.INSTANCE);
        out.addProperty("deliveryType", dt);
        String when = str(o, "whenYouWantIt");
        LocalDateTime whenTime = null;
        try {
            whenTime = when == null ? null : LocalDateTime.parse(when.length() > 19 ? when.substring(0, 19) : when, ISO);
        } catch (RuntimeException ignored) {
            // shown as sent
        }
        out.add("displayDelivery", obj("daytime", whenTime == null ? when : whenTime.toLocalDate().toString(),
                "time", whenTime == null ? when : whenTime.format(SHOW_TIME)));
        out.add("items", itemsJson(o));
        out.addProperty("total", moneyText(num(ch, "total", num(o, "amount", 0))));
        out.add("totalAmount", money(num(ch, "total", num(o, "amount", 0))));
        out.addProperty("whenYouWantIt", when);
        out.addProperty("notes", str(o, "notes"));
        double km = num(ch, "distanceKm", 0);
        out.addProperty("distanceInMeters", String.valueOf(Math.round(km * 1000)));
        out.addProperty("displayDistance", distanceText(km));
        out.addProperty("tripDistanceInMinutes", String.valueOf((int) Math.ceil(km / num(pricing, "kmPerHour", 20) * 60)));
        out.addProperty("estimatedCollectionTime", str(o, "estimatedCollectionTime"));
        out.addProperty("enableCustomerCollection", "COLLECTION".equals(dt) && "ACCEPTED".equals(status));
        out.addProperty("enableSelfDelivery", "SELF_DELIVERY".equals(dt) && ("ACCEPTED".equals(status) || "COLLECTED".equals(status)));
        out.addProperty("enableChefCollection", "DELIVERY".equals(dt) && "ACCEPTED".equals(status));
        out.addProperty("enablePostalDelivery", "POSTAL_DELIVERY".equals(dt));
        out.add("realTimeDelivery", obj("orderId", str(o, "id"), "deliveryStatus", status,
                "pickupDeliveryStatus", str(o, "pickupDeliveryStatus"), "selfDeliveryStatus", str(o, "selfDeliveryStatus"),
                "deliveryId", str(o, "id"), "lastUpdatedAt", str(o, "lastModifiedDate")));
        out.add("localChargeBreakDownRows", ch == null ? new JsonArray() : chargeRows(ch, true));
        out.add("customerLocalChargeBreakDownRows", ch == null ? quoteRows(o) : chargeRows(ch, false));
        out.addProperty("quote", bool(o, "quote"));
        out.addProperty("disableChat", false);
        out.addProperty("quoteFor", str(o, "quoteFor"));
        out.add("amount", o.has("amount") ? money(num(o, "amount", 0)) : JsonNull.INSTANCE);
        out.addProperty("quoteReviewImageUrl", str(o, "quoteReviewImageUrl"));
        out.addProperty("totalOrders", completedOrders(str(o, "consumerId"), str(o, "producerId")));
        out.addProperty("salesOrder", seller);
        return out;
    }

    /** Order: GET orders/{id} and the create answer. */
    private JsonObject orderJson(JsonObject o) {
        JsonObject ch = objOf(o, "charges");
        double total = num(ch, "total", num(o, "amount", 0));
        boolean paid = "PAID".equals(str(o, "transactionStatus"));
        JsonObject out = new JsonObject();
        out.addProperty("id", str(o, "id"));
        out.addProperty("orderId", str(o, "id"));
        out.addProperty("orderNumber", str(o, "orderNumber"));
        // A collection order is delivered at the chef's address.
        JsonObject where = objOf(o, "deliveryAddress") != null ? objOf(o, "deliveryAddress")
                : objOf(objOf(users.get(str(o, "producerId")), "producerProfile"), "address");
        out.add("delivery", obj("type", str(o, "deliveryType"), "address", el(where)));
        out.addProperty("chefTip", moneyText(0));
        out.addProperty("deliveryTip", moneyText(0));
        out.addProperty("serviceCharge", moneyText(num(ch, "serviceCharge", 0)));
        out.addProperty("handlingCharge", moneyText(num(ch, "serviceCharge", 0)));
        out.addProperty("onlinePaymentFee", moneyText(0));
        out.addProperty("rawSubTotal", amountText(num(ch, "subTotal", 0)));
        out.addProperty("rawTotal", amountText(total));
        out.addProperty("serviceTax", moneyText(0));
        out.addProperty("subTotal", moneyText(num(ch, "subTotal", 0)));
        out.addProperty("taxesAndFee", moneyText(num(ch, "serviceCharge", 0)));
        out.addProperty("total", moneyText(total));
        out.addProperty("notes", str(o, "notes"));
        out.add("deliveredBy", obj("id", str(o, "producerId")));
        out.add("consumer", consumerJson(o));
        out.add("items", itemsJson(o));
        out.addProperty("totalOrders", completedOrders(str(o, "consumerId"), str(o, "producerId")));
        out.addProperty("discount", moneyText(num(ch, "discount", 0)));
        out.addProperty("deliveryCharge", moneyText(num(ch, "deliveryCharge", 0)));
        JsonObject red = objOf(o, "discountRedemption");
        JsonObject coupon = null;
        if (red != null && String.valueOf(str(red, "type")).toUpperCase(Locale.ROOT).contains("COUPON") && !strings(red, "ids").isEmpty()) {
            JsonObject c = coupon(strings(red, "ids").get(0));
            if (c != null) coupon = obj("id", str(c, "id"), "code", str(c, "code"), "value", money(num(ch, "discount", 0)));
        }
        out.add("coupon", el(coupon));
        out.add("discountRedemption", el(red));
        out.addProperty("totalPaid", moneyText(paid ? total : 0));
        out.addProperty("collectionCode", str(o, "collectionCode"));
        out.addProperty("transactionStatus", str(o, "transactionStatus"));
        out.addProperty("status", str(o, "status"));
        out.addProperty("lastModifiedDate", str(o, "lastModifiedDate"));
        out.addProperty("whenYouWantIt", str(o, "whenYouWantIt"));
        out.addProperty("quote", bool(o, "quote"));
        out.add("deliveryPilot", JsonNull.INSTANCE);
        out.add("currentStatus", el(currentStatus(o)));
        out.add("timeline", timelineOut(o));
        out.addProperty("quoteReviewImageUrl", str(o, "quoteReviewImageUrl"));
        return out;
    }

    private JsonObject order(String id) {
        JsonObject o = orders.get(id);
        if (o == null) throw new HttpError(404, "No order " + id);
        return o;
    }

    private JsonObject partyOrder(String id, JsonObject me) {
        JsonObject o = order(id);
        String uid = str(me, "id");
        if (!uid.equals(str(o, "consumerId")) && !uid.equals(str(o, "producerId"))) throw new HttpError(403, "Not your order");
        return o;
    }

    private JsonObject sellerOrder(String id, JsonObject me) {
        JsonObject o = order(id);
        if (!str(me, "id").equals(str(o, "producerId"))) throw new HttpError(403, "Only the chef can do this");
        return o;
    }

    private void requireStatus(JsonObject o, String... allowed) {
        for (String s : allowed) if (s.equals(str(o, "status"))) return;
        throw new HttpError(400, "Order is " + str(o, "status"));
    }

    private void restock(JsonObject o) {
        if (bool(o, "restocked")) return;
        for (JsonElement e : arrOf(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject m = menus.get(str(it, "menuId"));
            if (m != null) m.addProperty("availableQuantity", (int) num(m, "availableQuantity", 0) + (int) num(it, "quantity", 0));
        }
        o.addProperty("restocked", true);
    }

    private void notifyUser(String userId, String title, String body) {
        JsonObject u = users.get(userId);
        if (u == null) return;
        if (!u.has("notifications")) u.add("notifications", new JsonArray());
        u.getAsJsonArray("notifications").add(obj("title", title, "body", body, "imageUrl", null, "date", now()));
    }

    // ------------------------------------------------------------------ phone numbers

    private static final Map<String, String> DIAL = new HashMap<>();

    static {
        String[] codes = {"GB", "44", "IN", "91", "US", "1", "CA", "1", "ZA", "27", "IE", "353", "AU", "61", "FR", "33", "DE", "49",
                "NG", "234", "KE", "254", "AE", "971", "NZ", "64", "SG", "65"};
        for (int i = 0; i < codes.length; i += 2) DIAL.put(codes[i], codes[i + 1]);
    }

    /** "+<country><number>", or a 400 when the number or country code is not valid. */
    private static String normalizePhone(String countryCode, String number) {
        if (number == null) throw new HttpError(400, "Invalid Number or Country Code");
        String n = number.trim();
        if (!n.matches("[+]?[0-9 ()-]+")) throw new HttpError(400, "Invalid Number or Country Code");
        if (n.startsWith("+")) {
            String d = digits(n);
            if (d.length() < 8 || d.length() > 15) throw new HttpError(400, "Invalid Number or Country Code");
            return "+" + d;
        }
        String dial = countryCode == null ? null : DIAL.get(countryCode.trim().toUpperCase(Locale.ROOT));
        if (dial == null && countryCode != null && countryCode.trim().matches("[+]?[0-9]{1,3}")) dial = digits(countryCode);
        if (dial == null) throw new HttpError(400, "Invalid Number or Country Code");
        String d = digits(n).replaceFirst("^0+", "");
        if (d.startsWith(dial) && d.length() > 10) d = d.substring(dial.length());
        if (d.length() < 6 || d.length() > 12) throw new HttpError(400, "Invalid Number or Country Code");
        return "+" + dial + d;
    }

    private JsonObject socialSignIn(String provider, String code) {
        if (empty(code)) throw new HttpError(400, "code required");
        // the Google Sign-In stand-in's server code is "account#nonce": the account is who signs in
        if (code.contains("#")) code = code.substring(0, code.indexOf('#'));
        String key = provider + ":" + code;
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (strings(u, "socialIds").contains(key)) user = u;
        }
        if (user == null && code.contains("@")) user = findUser(code);
        if (user == null) {
            String email = code.contains("@") ? code : null;
            String name = code.contains("@") ? code.substring(0, code.indexOf('@')) : provider + " user";
            user = newUser(provider + "_" + digits(token()).substring(0, 6), email, null, name, "");
        }
        if (bool(user, "blocked")) throw new HttpError(403, "AUTH001");
        if (!strings(user, "socialIds").contains(key)) {
            if (!user.has("socialIds")) user.add("socialIds", new JsonArray());
            user.getAsJsonArray("socialIds").add(key);
        }
        if (!user.has("providers")) user.add("providers", new JsonArray());
        if (!strings(user, "providers").contains(provider)) user.getAsJsonArray("providers").add(provider);
        return issueTokens(user);
    }

    private JsonObject messageJson(JsonObject o, JsonObject me) {
        List<JsonObject> msgs = conversations.computeIfAbsent(str(o, "id"), k -> new ArrayList<>());
        String meId = str(me, "id");
        boolean seller = meId.equals(str(o, "producerId"));
        JsonObject other = users.get(seller ? str(o, "consumerId") : str(o, "producerId"));
        JsonArray list = new JsonArray();
        for (JsonObject m : msgs) {
            list.add(obj("senderId", str(m, "senderId"), "text", str(m, "text"), "formattedPostedDate", show(str(m, "postedDate")),
                    "postedDate", str(m, "postedDate")));
        }
        int read = readCounts.computeIfAbsent(str(o, "id"), k -> new HashMap<>()).getOrDefault(meId, 0);
        JsonObject usersMap = new JsonObject();
        usersMap.add(str(o, "consumerId"), userJson(users.get(str(o, "consumerId"))));
        usersMap.add(str(o, "producerId"), userJson(users.get(str(o, "producerId"))));
        JsonObject cur = currentStatus(o);
        String last = msgs.isEmpty() ? null : str(msgs.get(msgs.size() - 1), "postedDate");
        return obj("contextId", str(o, "id"), "contextNumber", str(o, "orderNumber"), "subject", "Order " + str(o, "orderNumber"),
                "colorCode", cur == null ? null : str(cur, "colorCode"), "formattedLastConversationDate", show(last),
                "lastConversation", obj("id", str(other, "id"), "name", seller ? displayName(other) : chefName(other),
                        "avatarUrl", str(other, "avatarUrl")),
                "messages", list, "read", read >= msgs.size(), "salesOrderConversation", seller,
                "timeLineStatus", cur == null ? null : str(cur, "status"), "users", usersMap);
    }

    private int unreadCount(JsonObject me) {
        String meId = str(me, "id");
        int n = 0;
        for (JsonObject o : orders.values()) {
            if (!meId.equals(str(o, "consumerId")) && !meId.equals(str(o, "producerId"))) continue;
            List<JsonObject> msgs = conversations.getOrDefault(str(o, "id"), Collections.emptyList());
            int read = readCounts.getOrDefault(str(o, "id"), Collections.emptyMap()).getOrDefault(meId, 0);
            for (int i = read; i < msgs.size(); i++) if (!meId.equals(str(msgs.get(i), "senderId"))) n++;
        }
        return n;
    }

    private JsonObject reviewDto(JsonObject r) {
        JsonObject reviewer = objOf(r, "reviewer");
        return obj("comment", str(r, "comment"), "reviewDate", str(r, "reviewDate"), "reviewResponse", null,
                "reviewer", reviewer, "reviewerScore", (int) Math.round(reviewScore(r)), "scores", arrOf(r, "scores"),
                "menuId", str(r, "menuId"), "orderId", str(r, "orderId"));
    }

    private JsonObject menuReviewJson(JsonObject r) {
        return obj("comment", str(r, "comment"), "scores", arrOf(r, "scores"), "menuId", str(r, "menuId"), "menuImage", str(r, "menuImage"),
                "orderId", str(r, "orderId"), "producerId", str(r, "producerId"), "tinyUser", objOf(r, "reviewer"));
    }

    private JsonArray page(List<? extends JsonElement> all, Req r, int defSize) {
        int page = r.qi("page", 0);
        int size = r.qi("size", defSize);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page * size); i < Math.min(all.size(), (page + 1) * size); i++) out.add(all.get(i));
        return out;
    }

    private String storeFile(Req r) {
        byte[][] f = multipartFile(r);
        if (f[0].length == 0) throw new HttpError(400, "empty file");
        String id = nextId("f");
        files.put(id, f[0]);
        fileTypes.put(id, new String(f[1], StandardCharsets.UTF_8));
        return baseUrl() + "/files/" + id;
    }

    private JsonObject ensureProducerProfile(JsonObject me) {
        JsonObject pp = objOf(me, "producerProfile");
        if (pp == null) {
            pp = obj("status", "INCOMPLETE", "deliveryOptions", new JsonArray(), "readDocuments", false);
            me.add("producerProfile", pp);
        }
        return pp;
    }

    private JsonObject myMenu(String id, JsonObject me) {
        JsonObject m = menus.get(id);
        if (m == null || "DELETED".equals(str(m, "status"))) throw new HttpError(404, "No menu " + id);
        if (!str(me, "id").equals(str(m, "producerId"))) throw new HttpError(403, "Not your menu");
        return m;
    }

    private void applyMenu(JsonObject m, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            if ("id".equals(k) || "status".equals(k) || "producerId".equals(k) || e.getValue().isJsonNull()) continue;
            if ("unitPrice".equals(k)) {
                double price;
                try {
                    price = Double.parseDouble(e.getValue().getAsString().replaceAll("[^0-9.]", ""));
                } catch (RuntimeException ex) {
                    throw new HttpError(400, "unitPrice is not a number");
                }
                if (price <= 0) throw new HttpError(400, "unitPrice must be positive");
                m.addProperty("unitPrice", round2(price));
            } else {
                m.add(k, e.getValue().deepCopy());
            }
        }
        if (empty(str(m, "name"))) throw new HttpError(400, "name required");
        if (!m.has("unitPrice") && !bool(m, "draft")) throw new HttpError(400, "unitPrice required");
        if (num(m, "availableQuantity", 0) < 0) throw new HttpError(400, "availableQuantity must not be negative");
        if (!m.has("imageUrls")) m.add("imageUrls", new JsonArray());
    }

    private boolean mayAutoActivate(JsonObject chef) {
        JsonObject pp = objOf(chef, "producerProfile");
        if (bool(pp, "eligibleToAutoActivate")) return true;
        JsonObject view = producerProfileJson(chef);
        return view != null && view.get("percentageCompleted").getAsInt() == 100;
    }

    private static String encodePolyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    /**
     * Only a "lat,lng" pair is accepted here. Any other origin or destination gets a 400, unlike
     * Google's Directions service, which also takes addresses and place ids.
     */
    private static double[] latLng(String s) {
        if (s == null) throw new HttpError(400, "origin and destination required");
        String[] p = s.split(",");
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new HttpError(400, "lat,lng expected: " + s);
        }
    }

    /**
     * The answer has the shape of Google's Directions web service but not its routing. There is a
     * single route with one leg and one step: a straight line cut into 10 equal lat/lng steps, its
     * distance by great-circle formula, and its duration at the seed's kmPerHour (20 by default).
     * The real service follows roads and can return several routes and steps. Here
     * geocoded_waypoints is also always empty.
     */
    private JsonObject directions(Req r) {
        double[] a = latLng(r.q("origin"));
        double[] b = latLng(r.q("destination"));
        List<double[]> pts = new ArrayList<>();
        int n = 10;
        for (int i = 0; i <= n; i++) pts.add(new double[]{a[0] + (b[0] - a[0]) * i / n, a[1] + (b[1] - a[1]) * i / n});
        double km = haversineKm(a[0], a[1], b[0], b[1]);
        int seconds = (int) Math.round(km / num(pricing, "kmPerHour", 20) * 3600);
        JsonObject distance = obj("text", distanceText(km), "value", Math.round(km * 1000));
        JsonObject duration = obj("text", Math.max(1, seconds / 60) + " mins", "value", seconds);
        JsonObject start = obj("lat", a[0], "lng", a[1]);
        JsonObject end = obj("lat", b[0], "lng", b[1]);
        String line = encodePolyline(pts);
        JsonObject step = obj("distance", distance, "duration", duration, "start_location", start, "end_location", end,
                "polyline", obj("points", line), "travel_mode", "DRIVING", "html_instructions", "Head to the destination");
        JsonObject leg = obj("distance", distance, "duration", duration, "start_location", start, "end_location", end,
                "start_address", r.q("origin"), "end_address", r.q("destination"), "steps", Collections.singletonList(step));
        JsonObject route = obj("legs", Collections.singletonList(leg), "overview_polyline", obj("points", line), "summary", "Straight line");
        return obj("status", "OK", "routes", Collections.singletonList(route), "geocoded_waypoints", new JsonArray());
    }

    private String sha256(String s) {
        try {
            byte[] h = java.security.MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private double orderTotal(JsonObject o) {
        return num(objOf(o, "charges"), "total", num(o, "amount", 0));
    }

    // ------------------------------------------------------------------ routes

    private static final String M = "/mealhub/api";
    private static final String B = "/briveno/api";

    private void registerRoutes() {
        accountRoutes();
        catalogueRoutes();
        orderRoutes();
        paymentRoutes();
        socialRoutes();
        storeRoutes();
    }

    private void accountRoutes() {
        route("POST", M + "/register", r -> {
            JsonObject b = r.json();
            String email = str(b, "email");
            String password = str(b, "password");
            if (empty(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(400, "A valid email is required");
            if (password == null || password.length() < 8) throw new HttpError(400, "Password must have at least 8 characters");
            if (findUser(email) != null) throw new HttpError(400, "Email already in use");
            String phone = null;
            String pat = r.header("phoneAccessToken");
            if (!empty(pat)) {
                phone = phoneAccessTokens.get(pat);
                if (phone == null) throw new HttpError(400, "Phone verification expired");
                if (userByPhone(phone) != null) throw new HttpError(400, "Phone already registered");
            }
            String login = !empty(str(b, "login")) ? str(b, "login") : phone != null ? phone : email;
            if (findUser(login) != null && phone == null) throw new HttpError(400, "Login already in use");
            JsonObject u = newUser(login, email, password, str(b, "firstName"), str(b, "lastName"));
            if (phone != null) {
                u.addProperty("contactNumber", phone);
                u.addProperty("phoneValidated", true);
                phoneAccessTokens.remove(pat);
            }
            return status(201);
        });
        route("POST", M + "/authenticate", r -> {
            JsonObject b = r.json();
            JsonObject u = findUser(str(b, "username"));
            if (u == null || str(u, "password") == null || !str(u, "password").equals(str(b, "password"))) {
                throw new HttpError(401, "Bad credentials");
            }
            if (!bool(u, "activated")) throw new HttpError(403, "User not activated");
            return issueTokens(u);
        });
        route("GET", M + "/delegation", r -> {
            String uid = refreshTokens.remove(r.q("refresh_token") == null ? "" : r.q("refresh_token"));
            if (uid == null || !users.containsKey(uid)) throw new HttpError(401, "Invalid refresh token");
            return issueTokens(users.get(uid));
        });
        route("POST", M + "/account/change_password", r -> {
            JsonObject me = r.me();
            String pw = r.text().trim();
            if (pw.length() < 8) throw new HttpError(400, "Password must have at least 8 characters");
            me.addProperty("password", pw);
            return status(200);
        });
        route("PUT", M + "/profile", r -> {
            JsonObject me = r.me();
            if (!empty(r.q("firstName"))) me.addProperty("firstName", r.q("firstName"));
            if (!empty(r.q("lastName"))) me.addProperty("lastName", r.q("lastName"));
            if (!empty(r.q("langKey"))) me.addProperty("langKey", r.q("langKey"));
            String pat = r.q("phoneAccessToken");
            if (!empty(pat)) {
                String phone = phoneAccessTokens.get(pat);
                if (phone == null) throw new HttpError(400, "Phone verification expired");
                JsonObject owner = userByPhone(phone);
                if (owner != null && owner != me) throw new HttpError(400, "Phone already registered");
                me.addProperty("contactNumber", phone);
                me.addProperty("phoneValidated", true);
                phoneAccessTokens.remove(pat);
            }
            return userJson(me);
        });
        route("GET", M + "/profile", r -> userJson(r.me()));
        route("GET", M + "/authorize/phone", r -> {
            String phone = phoneAccessTokens.get(r.q("accessToken") == null ? "" : r.q("accessToken"));
            if (phone == null) throw new HttpError(401, "Invalid phone access token");
            JsonObject u = userByPhone(phone);
            if (u == null) throw new HttpError(404, "No user with this phone");
            phoneAccessTokens.remove(r.q("accessToken"));
            return issueTokens(u);
        });
        route("GET", M + "/authorize/{}", r -> socialSignIn(r.var(0), r.q("code")));
        route("GET", M + "/authorize_grant/{}", r -> socialSignIn(r.var(0), r.q("code")));
        route("GET", M + "/users/email/{}/exist", r -> {
            JsonObject u = findUser(r.var(0));
            boolean exists = u != null && r.var(0).equalsIgnoreCase(str(u, "email"));
            List<String> providers = new ArrayList<>();
            if (exists) {
                // named as the app's sign-in options: a password is used with the phone number
                if (str(u, "password") != null) providers.add("LOGIN_WITH_PHONE");
                for (String p : strings(u, "providers")) providers.add("LOGIN_WITH_" + p.toUpperCase(Locale.ROOT));
            }
            return obj("exists", exists, "providers", providers);
        });
        route("POST", M + "/phones/verification/token", r -> {
            String phone = normalizePhone(r.q("countryCode"), r.q("phoneNumber"));
            String t = token();
            phoneTokens.put(t, phone);
            JsonObject owner = userByPhone(phone);
            String next = owner != null && str(owner, "password") != null ? "START_LOGIN" : "START_VERIFICATION";
            return obj("phone", phone, "token", t, "nextStep", next);
        });
        route("POST", M + "/phones/verification/start", r -> {
            String t = r.q("authenticationToken");
            String phone = t == null ? null : phoneTokens.get(t);
            if (phone == null) throw new HttpError(400, "Invalid authentication token");
            if (!"sms".equalsIgnoreCase(r.q("via"))) throw new HttpError(400, "Only sms is supported");
            String code = String.format("%06d", random.nextInt(1000000));
            String uuid = UUID.randomUUID().toString();
            verifications.put(uuid, new String[]{phone, code, t});
            lastCodes.put(phone, code);
            return obj("phone", phone, "nextStep", "CHECK_VERIFICATION", "uuid", uuid);
        });
        route("GET", M + "/phones/verification/{}/check", r -> {
            String[] v = verifications.get(r.var(0));
            if (v == null) throw new HttpError(400, "Unknown verification");
            if (r.q("authenticationToken") != null && !v[2].equals(r.q("authenticationToken"))) throw new HttpError(400, "Token mismatch");
            if (!v[1].equals(r.q("verificationCode") == null ? "" : r.q("verificationCode").trim())) {
                throw new HttpError(400, "invalid_verification_code");
            }
            verifications.remove(r.var(0));
            String pat = token();
            phoneAccessTokens.put(pat, v[0]);
            String next = userByPhone(v[0]) != null ? "AUTHORIZE_WITH_PHONE" : "REGISTER_PHONE";
            return obj("nextStep", next, "phoneAccessToken", pat, "phone", v[0], "uuid", r.var(0));
        });
        route("PUT", M + "/devices/register", r -> {
            JsonObject me = r.me();
            JsonObject d = r.json();
            if (empty(str(d, "id"))) d.addProperty("id", empty(str(d, "deviceToken")) ? nextId("dev") : str(d, "deviceToken"));
            JsonArray kept = new JsonArray();
            for (JsonElement e : arrOf(me, "devices")) if (!str(d, "id").equals(str(e.getAsJsonObject(), "id"))) kept.add(e);
            kept.add(d);
            me.add("devices", kept);
            return status(200);
        });
        route("PUT", M + "/devices/unregister/{}", r -> {
            JsonObject me = r.me();
            JsonArray kept = new JsonArray();
            for (JsonElement e : arrOf(me, "devices")) if (!r.var(0).equals(str(e.getAsJsonObject(), "id"))) kept.add(e);
            me.add("devices", kept);
            return status(200);
        });
        route("GET", M + "/address", r -> arrOf(r.me(), "addresses"));
        route("POST", M + "/address/local", r -> {
            JsonObject me = r.me();
            JsonObject a = r.json();
            if (empty(str(a, "fullName")) || empty(str(a, "line1"))) throw new HttpError(400, "Name and first line are required");
            if (str(a, "phoneNumber") != null && !str(a, "phoneNumber").matches("^[+]?[0-9]{10,13}$")) throw new HttpError(400, "Invalid mobile number");
            a.addProperty("id", nextId("a"));
            StringBuilder full = new StringBuilder();
            for (String k : new String[]{"line1", "line2", "line3", "city", "state", "postCode"}) {
                if (!empty(str(a, k))) full.append(full.length() > 0 ? ", " : "").append(str(a, k));
            }
            a.addProperty("fullAddress", full.toString());
            JsonArray list = arrOf(me, "addresses");
            if (list.size() == 0) a.addProperty("defaultAddress", true);
            if (bool(a, "defaultAddress")) for (JsonElement e : list) e.getAsJsonObject().addProperty("defaultAddress", false);
            list.add(a);
            me.add("addresses", list);
            return created(a);
        });
        route("GET", M + "/address/local", r -> {
            JsonObject me = r.me();
            String type = r.q("deliveryType");
            boolean delivered = "DELIVERY".equals(type) || "SELF_DELIVERY".equals(type);
            JsonArray out = new JsonArray();
            for (JsonElement e : arrOf(me, "addresses")) {
                JsonObject loc = objOf(e.getAsJsonObject(), "location");
                if (delivered && r.q("lat") != null && loc != null
                        && haversineKm(r.qd("lat", 0), r.qd("lon", 0), num(loc, "lat", 0), num(loc, "lon", 0)) > num(pricing, "maxDeliveryKm", 8)) {
                    continue;
                }
                out.add(e);
            }
            return out;
        });
        route("PUT", M + "/address/{}", r -> {
            JsonObject me = r.me();
            JsonObject found = null;
            for (JsonElement e : arrOf(me, "addresses")) if (r.var(0).equals(str(e.getAsJsonObject(), "id"))) found = e.getAsJsonObject();
            if (found == null) throw new HttpError(404, "No address " + r.var(0));
            for (JsonElement e : arrOf(me, "addresses")) e.getAsJsonObject().addProperty("defaultAddress", e.getAsJsonObject() == found);
            return status(200);
        });
        route("POST", M + "/account/produceronboarding/stage1", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonObject pp = objOf(me, "producerProfile");
            String oldCountry = str(objOf(pp, "address"), "country");
            String newCountry = str(objOf(b, "address"), "country");
            if (!empty(oldCountry) && !empty(newCountry) && !oldCountry.equalsIgnoreCase(newCountry)) {
                throw new HttpError(400, "you_cannot_change_the_country");
            }
            if (empty(str(b, "chefName"))) throw new HttpError(400, "chefName required");
            List<String> options = strings(b, "deliveryOptions");
            // the delivery step checks the options it sets; other steps resend the stored ones as they are
            if ("DELIVERY_OPTIONS".equals(str(b, "chefProfileWizardType")) && options.contains("DELIVERY") && options.contains("SELF_DELIVERY")) {
                throw new HttpError(400, "Choose delivery or self delivery, not both");
            }
            pp = ensureProducerProfile(me);
            String certStatus = str(objOf(pp, "certification"), "status");
            for (String k : new String[]{"chefName", "aboutMe", "address", "location", "deliveryOptions", "contactNumber", "certification",
                    "displayName", "chefProfileWizardType", "performance"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) pp.add(k, b.get(k).deepCopy());
            }
            // the app sends only the certificate's id and expiry; its review status stays the server's
            if (objOf(pp, "certification") != null) objOf(pp, "certification").addProperty("status", empty(certStatus) ? "PENDING" : certStatus);
            if (objOf(pp, "location") == null && objOf(objOf(pp, "address"), "location") != null) {
                pp.add("location", objOf(objOf(pp, "address"), "location").deepCopy());
            }
            return status(200);
        });
        route("DELETE", M + "/profile/producer/holidays", r -> {
            JsonObject me = r.me();
            me.remove("holidayFromDate");
            me.remove("holidayToDate");
            return userJson(me);
        });
        route("POST", M + "/profile/producer/holidays", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            LocalDate from = parseDay(str(b, "holidayFromDate"));
            LocalDate to = parseDay(str(b, "holidayToDate"));
            if (from == null || to == null) throw new HttpError(400, "holidayFromDate and holidayToDate required");
            if (to.isBefore(from)) throw new HttpError(400, "holidayToDate is before holidayFromDate");
            me.addProperty("holidayFromDate", from.atStartOfDay().format(ISO));
            me.addProperty("holidayToDate", to.atTime(23, 59).format(ISO));
            return userJson(me);
        });
        route("PUT", M + "/self/read-document", r -> {
            ensureProducerProfile(r.me()).addProperty("readDocuments", "true".equals(r.q("read")));
            return status(200);
        });
        route("POST", M + "/account/referrer/validate", r -> {
            JsonObject me = r.user();
            String code = r.q("referrer");
            for (JsonObject u : users.values()) {
                if (code != null && code.trim().equalsIgnoreCase(str(u, "userNumber")) && u != me) return tinyUser(u);
            }
            throw new HttpError(404, "Unknown referral code");
        });
        route("PUT", M + "/v1/account/usher", r -> {
            JsonObject me = r.me();
            String code = r.q("referrerCode");
            if (!empty(code)) {
                JsonObject referrer = null;
                for (JsonObject u : users.values()) if (code.trim().equalsIgnoreCase(str(u, "userNumber")) && u != me) referrer = u;
                if (referrer == null) throw new HttpError(400, "Unknown referral code");
                if (str(me, "referrerCode") == null) {
                    me.addProperty("referrerCode", str(referrer, "userNumber"));
                    double reward = num(seed, "referralReward", 0);
                    for (JsonObject u : new JsonObject[]{me, referrer}) {
                        if (!u.has("pins")) u.add("pins", new JsonArray());
                        u.getAsJsonArray("pins").add(obj("id", nextId("pin"), "amount", reward));
                    }
                }
            }
            me.addProperty("ushered", true);
            return status(200);
        });
        route("GET", M + "/self/marketing-consent", r -> {
            JsonObject me = r.me();
            JsonObject chosen = objOf(me, "marketing");
            JsonArray meta = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("marketingPreferences")) {
                JsonObject m = e.getAsJsonObject();
                meta.add(obj("fieldName", str(m, "fieldName"), "label", str(m, "label"), "value", bool(chosen, str(m, "fieldName"))));
            }
            JsonObject rc = objOf(seed.getAsJsonObject("bootstrap"), "regionalConfig");
            return obj("title", "Communication preferences", "headerMessage", "Choose how we may send you offers",
                    "footerMessage", "You can change this at any time", "marketPreferencesMeta", meta, "privacyPolicyLink", str(rc, "privacyPolicy"), "termsConditionsLink", str(rc, "termsConditionsUrl"));
        });
        route("POST", M + "/self/marketing-consent", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonObject chosen = objOf(me, "marketing") == null ? new JsonObject() : objOf(me, "marketing");
            for (JsonElement e : seed.getAsJsonArray("marketingPreferences")) {
                String f = str(e.getAsJsonObject(), "fieldName");
                if (b.has(f)) chosen.addProperty(f, bool(b, f));
            }
            me.add("marketing", chosen);
            return status(200);
        });
        route("POST", B + "/account/avatar", r -> {
            JsonObject me = r.me();
            String url = storeFile(r);
            me.addProperty("avatarUrl", url);
            return obj("imageUrl", url);
        });
        route("POST", B + "/self/kitchen-image-upload", r -> {
            JsonObject pp = ensureProducerProfile(r.me());
            String url = storeFile(r);
            JsonArray list = arrOf(pp, "kitchenImageUrls");
            list.add(obj("imageUrl", url, "type", r.q("kitchenImageType")));
            pp.add("kitchenImageUrls", list);
            return obj("imageUrl", url, "type", r.q("kitchenImageType"));
        });
        route("POST", B + "/self/document-image-upload", r -> {
            JsonObject pp = ensureProducerProfile(r.me());
            String url = storeFile(r);
            JsonArray list = arrOf(pp, "personalDocuments");
            list.add(obj("imageUrl", url, "type", r.q("documentType")));
            pp.add("personalDocuments", list);
            return obj("imageUrl", url, "type", r.q("documentType"));
        });
        route("GET", "/files/{}", r -> {
            byte[] data = files.get(r.var(0));
            if (data == null) throw new HttpError(404, "No file");
            return new Resp(200, data, fileTypes.get(r.var(0)));
        });
    }

    private void catalogueRoutes() {
        route("POST", M + "/static/v1/bootstrap", r -> {
            JsonObject me = r.user();
            JsonObject out = seed.getAsJsonObject("bootstrap").deepCopy();
            out.add("userDto", me == null ? JsonNull.INSTANCE : userJson(me));
            out.add("addresses", me == null ? new JsonArray() : arrOf(me, "addresses"));
            List<String> pending = new ArrayList<>();
            if (me != null) {
                for (JsonObject o : orders.values()) {
                    if (str(me, "id").equals(str(o, "consumerId")) && !bool(o, "reviewed")
                            && ("DELIVERED".equals(str(o, "status")) || "COMPLETED".equals(str(o, "status")))) {
                        pending.add(str(o, "id"));
                    }
                }
            }
            out.add("pendingOrderReviewIds", arr(pending));
            out.addProperty("unreadMessageCount", me == null ? 0 : unreadCount(me));
            return json(200, out);
        });
        route("GET", M + "/help-document", r -> seed.get("helpDocuments"));
        route("POST", M + "/search/v2/menus/listing", this::search);
        route("GET", M + "/search/menus/recommended", r -> {
            List<String> ids = new ArrayList<>();
            for (String v : r.qs("menuIds")) for (String s : v.split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
            Set<String> producers = new LinkedHashSet<>();
            for (String id : ids) if (menus.containsKey(id)) producers.add(str(menus.get(id), "producerId"));
            Double lat = r.q("lat") == null ? null : r.qd("lat", 0);
            Double lon = r.q("lon") == null ? null : r.qd("lon", 0);
            JsonArray out = new JsonArray();
            for (String p : producers) {
                for (JsonObject m : producerMenus(p, true)) {
                    if (!ids.contains(str(m, "id")) && num(m, "availableQuantity", 0) > 0) out.add(menuListing(m, lat, lon));
                }
            }
            return out;
        });
        route("GET", "/location/v1/product/service-cities/status", r -> {
            double lat = r.qd("latitude", Double.NaN);
            double lon = r.qd("longitude", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw new HttpError(400, "latitude and longitude required");
            JsonObject city = serviceCity(lat, lon);
            if (city == null) throw new HttpError(404, "No service city near");
            JsonArray ring = new JsonArray();
            double rad = num(city, "radiusKm", 10);
            for (int i = 0; i <= 36; i++) {
                double a = Math.toRadians(i * 10);
                double dLat = rad / 111.32 * Math.cos(a);
                double dLon = rad / (111.32 * Math.cos(Math.toRadians(num(city, "lat", 0)))) * Math.sin(a);
                JsonArray p = new JsonArray();
                p.add(round6(num(city, "lon", 0) + dLon));
                p.add(round6(num(city, "lat", 0) + dLat));
                ring.add(p);
            }
            JsonArray coords = new JsonArray();
            coords.add(ring);
            JsonObject geo = obj("type", "FeatureCollection", "features", Collections.singletonList(
                    obj("type", "Feature", "properties", obj("name", str(city, "name")),
                            "geometry", obj("type", "Polygon", "coordinates", coords))));
            return obj("geoFenceJson", GSON.toJson(geo), "name", str(city, "name"));
        });
        route("GET", "/location/v1/rewards/referral", r -> {
            boolean inArea = serviceCity(r.qd("lat", 0), r.qd("lon", 0)) != null;
            return money(inArea ? num(seed, "referralReward", 0) : 0);
        });
        route("GET", M + "/v1/mymenus", r -> {
            JsonObject me = r.me();
            if (objOf(me, "producerProfile") == null) throw new HttpError(403, "Not a chef");
            JsonArray out = new JsonArray();
            for (JsonObject m : producerMenus(str(me, "id"), false)) out.add(menuDetail(m));
            return out;
        });
        route("POST", M + "/v1/menus", r -> {
            JsonObject me = r.me();
            if (objOf(me, "producerProfile") == null) throw new HttpError(403, "Complete chef onboarding first");
            JsonObject m = new JsonObject();
            m.addProperty("id", nextId("m"));
            m.addProperty("producerId", str(me, "id"));
            applyMenu(m, r.json());
            // single-choice facets the form may leave unset (the range it never sends) take the first on offer
            String[][] defaults = {{"menuRange", "menuRanges"}, {"spicy", "spicyTypes"}, {"classification", "classifications"}, {"portionSize", "portionSizes"}};
            for (String[] d : defaults) {
                JsonArray offered = arrOf(facetGroup(d[1]), "facets");
                if (empty(str(m, d[0])) && offered.size() > 0) m.addProperty(d[0], str(offered.get(0).getAsJsonObject(), "code"));
            }
            m.addProperty("status", bool(m, "draft") ? "DRAFT" : "PENDING");
            m.addProperty("createdDate", now());
            menus.put(str(m, "id"), m);
            return created(menuDetail(m));
        });
        route("PUT", M + "/v1/menus", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonObject m = myMenu(str(b, "id"), me);
            applyMenu(m, b);
            return menuDetail(m);
        });
        route("GET", M + "/v1/menus/{}", r -> {
            JsonObject m = menus.get(r.var(0));
            if (m == null || "DELETED".equals(str(m, "status"))) throw new HttpError(404, "No menu " + r.var(0));
            return menuDetail(m);
        });
        route("PUT", M + "/menus/{}", r -> {
            JsonObject me = r.me();
            JsonObject m = myMenu(r.var(0), me);
            String s = r.q("status");
            if (s == null) throw new HttpError(400, "status required");
            switch (s) {
                case "CREATED":
                    if (arrOf(m, "imageUrls").size() == 0) throw new HttpError(400, "Add a picture before publishing");
                    m.addProperty("draft", false);
                    if (mayAutoActivate(me)) {
                        m.addProperty("status", "ACTIVATED");
                        m.addProperty("approved", true);
                    } else {
                        m.addProperty("status", "CREATED");
                    }
                    break;
                case "ACTIVATED":
                    if (!bool(m, "approved") && !mayAutoActivate(me)) throw new HttpError(400, "Menu is still being reviewed");
                    m.addProperty("status", "ACTIVATED");
                    m.addProperty("approved", true);
                    break;
                case "DISABLED":
                case "DELETED":
                    m.addProperty("status", s);
                    break;
                default:
                    throw new HttpError(400, "Unknown status " + s);
            }
            return status(200);
        });
        route("POST", B + "/menus/{}/picture", r -> {
            JsonObject m = myMenu(r.var(0), r.me());
            String url = storeFile(r);
            arrOf(m, "imageUrls").add(url);
            if (!m.has("imageUrls")) m.add("imageUrls", arr(Collections.singletonList(url)));
            return obj("imageUrl", url, "menuId", str(m, "id"));
        });
        route("GET", B + "/search/producers", r -> {
            String text = r.q("text") == null ? "" : r.q("text").trim().toLowerCase(Locale.ROOT);
            Double lat = r.q("lat") == null ? null : r.qd("lat", 0);
            Double lon = r.q("lon") == null ? null : r.qd("lon", 0);
            JsonObject viewer = r.user();
            List<JsonObject> found = new ArrayList<>();
            Map<String, Double> km = new HashMap<>();
            for (JsonObject u : users.values()) {
                if (objOf(u, "producerProfile") == null || producerMenus(str(u, "id"), true).isEmpty()) continue;
                String name = (chefName(u) + " " + displayName(u)).toLowerCase(Locale.ROOT);
                if (!text.isEmpty() && !name.contains(text)) continue;
                double d = distanceKm(u, lat, lon);
                if (d > num(pricing, "searchRadiusKm", 25)) continue;
                found.add(u);
                km.put(str(u, "id"), d);
            }
            found.sort(Comparator.comparingDouble(u -> km.get(str(u, "id"))));
            JsonArray out = new JsonArray();
            for (JsonObject u : found) out.add(tinyProducer(u, lat, lon, viewer));
            return out;
        });
        route("GET", M + "/v1/menu/charge-break-down", r -> {
            double price;
            try {
                price = Double.parseDouble(r.q("price") == null ? "" : r.q("price").replaceAll("[^0-9.]", ""));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "price required");
            }
            double commission = price * num(pricing, "commissionPercent", 0) / 100.0;
            JsonArray out = new JsonArray();
            for (String type : new String[]{"COLLECTION", "DELIVERY"}) {
                JsonArray rows = new JsonArray();
                rows.add(obj("title", "Your price", "amount", money(price), "info", "", "negativeAmount", false));
                int percent = (int) num(pricing, "commissionPercent", 0);
                rows.add(obj("title", "Commission (" + percent + "%)", "amount", money(commission),
                        "info", percent + "% of your price of " + str(money(price), "formatted"), "negativeAmount", true));
                out.add(obj("header", "You earn", "helpText", "Customers pay your price; the commission is taken from it",
                        "displayName", str(facet("allDeliveryOptions", type), "display"), "deliveryType", type,
                        "deliveryChargeText", "DELIVERY".equals(type) ? "Delivery is charged to the customer by distance" : null,
                        "chefEarning", money(price - commission), "menuChargeBreakDowns", rows, "transport", r.q("transport")));
            }
            return out;
        });
        route("POST", M + "/v1/compute/times/delivery-estimates", r -> {
            JsonObject b = r.json();
            JsonObject diner = objOf(b, "dinerLoc");
            JsonObject chefLoc = objOf(b, "hefLoc") != null ? objOf(b, "hefLoc") : objOf(b, "chefLoc");
            double prep = 0;
            for (String id : strings(b, "menuIds")) {
                JsonObject m = menus.get(id);
                if (m == null) throw new HttpError(400, "Unknown menu " + id);
                prep = Math.max(prep, num(m, "collectionTimeInMins", num(pricing, "prepMinutes", 30)));
                if (chefLoc == null) chefLoc = chefLocation(users.get(str(m, "producerId")));
            }
            double km = diner == null || chefLoc == null ? 0
                    : haversineKm(num(diner, "lat", 0), num(diner, "lon", 0), num(chefLoc, "lat", 0), num(chefLoc, "lon", 0));
            int travel = (int) Math.ceil(km / num(pricing, "kmPerHour", 20) * 60);
            LocalDateTime base = LocalDateTime.now().withNano(0);
            String when = str(b, "whenYouWantIt");
            try {
                if (!empty(when)) base = LocalDateTime.parse(when.length() > 19 ? when.substring(0, 19) : when, ISO);
            } catch (RuntimeException ignored) {
                // keep now
            }
            LocalDateTime collection = base.isAfter(LocalDateTime.now()) ? base : LocalDateTime.now().withNano(0).plusMinutes((long) prep);
            LocalDateTime delivery = collection.plusMinutes(travel);
            boolean available = km <= num(pricing, "maxDeliveryKm", 8);
            return obj("available", available, "info", available ? null : "Outside the chef's delivery area",
                    "distanceInKm", round2(km), "collectionInMinutes", (int) prep, "transitTimeInMinutes", travel,
                    "estimatedCollectionTime", collection.format(ISO), "estimatedDeliveryTime", delivery.format(ISO),
                    "postalDeliveryTime", null, "displayDistance", distanceText(km),
                    "displayDelivery", obj("daytime", delivery.toLocalDate().toString(), "time", delivery.format(SHOW_TIME)));
        });
        route("POST", M + "/orders/charge-breakdown", r -> {
            JsonObject b = r.json();
            JsonArray items = arrOf(b, "items");
            if (items.size() == 0) throw new HttpError(400, "items required");
            String producerId = str(b, "producerId");
            if (empty(producerId)) {
                JsonObject m = menus.get(str(items.get(0).getAsJsonObject(), "menuId"));
                if (m == null) throw new HttpError(400, "Unknown menu");
                producerId = str(m, "producerId");
            }
            JsonObject ch = charges(producerId, items, str(b, "deliveryType"), optDouble(b, "lat"), optDouble(b, "lon"),
                    objOf(b, "discountRedemption"), r.user());
            return chargeRows(ch, false);
        });
        route("GET", M + "/v1/users/{}/payment-providers", r -> {
            // The app asks for the providers that the chef it buys from accepts.
            // A chef in a service city with its own providers (e.g. Mumbai, Cape Town) gets that city's list.
            r.me();
            JsonObject city = chefCity(producer(r.var(0)));
            return city != null && city.has("paymentProviders") ? city.get("paymentProviders") : seed.get("paymentProviders");
        });
    }

    private static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    private JsonObject myAddress(JsonObject me, String id) {
        for (JsonElement e : arrOf(me, "addresses")) if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private void orderRoutes() {
        route("POST", M + "/v1/orders", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonArray items = arrOf(b, "items");
            if (items.size() == 0) throw new HttpError(400, "Your basket is empty");
            JsonObject first = menus.get(str(items.get(0).getAsJsonObject(), "menuId"));
            if (first == null) throw new HttpError(400, "Unknown menu");
            String producerId = str(first, "producerId");
            if (producerId.equals(str(me, "id"))) throw new HttpError(400, "You cannot order your own dishes");
            String type = str(b, "deliveryType");
            if (empty(type)) throw new HttpError(400, "deliveryType required");
            // Postal dishes (menu transport POSTAL) go by post whatever the chef's local options.
            boolean postal = "POSTAL_DELIVERY".equals(type) && "POSTAL".equals(str(first, "transport"));
            if (!postal && !strings(objOf(producer(producerId), "producerProfile"), "deliveryOptions").contains(type)) {
                throw new HttpError(400, "The chef does not offer " + type);
            }
            JsonObject address = null;
            Double lat = null;
            Double lon = null;
            if (!"COLLECTION".equals(type)) {
                address = myAddress(me, str(b, "deliveryAddressId"));
                if (address == null) throw new HttpError(400, "deliveryAddressId required");
                lat = num(objOf(address, "location"), "lat", 0);
                lon = num(objOf(address, "location"), "lon", 0);
            }
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject m = menus.get(str(it, "menuId"));
                if (m == null || !"ACTIVATED".equals(str(m, "status"))) throw new HttpError(400, "A dish is no longer available");
                if (num(it, "quantity", 0) > num(m, "availableQuantity", 0)) throw new HttpError(400, "sorry_that_was_the_last_one");
            }
            JsonObject redemption = objOf(b, "discountRedemption");
            JsonObject ch = charges(producerId, items, type, lat, lon, redemption, me);
            JsonObject o = new JsonObject();
            String id = nextId("o");
            o.addProperty("id", id);
            o.addProperty("orderNumber", "BN" + sequence);
            o.addProperty("consumerId", str(me, "id"));
            o.addProperty("producerId", producerId);
            JsonArray stored = new JsonArray();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject m = menus.get(str(it, "menuId"));
                int q = (int) num(it, "quantity", 0);
                m.addProperty("availableQuantity", (int) num(m, "availableQuantity", 0) - q);
                stored.add(obj("menuId", str(m, "id"), "name", str(m, "name"), "quantity", q, "unitPrice", unitPrice(m)));
            }
            o.add("items", stored);
            o.addProperty("deliveryType", type);
            o.add("deliveryAddress", el(address));
            o.addProperty("whenYouWantIt", str(b, "whenYouWantIt"));
            o.addProperty("estimatedCollectionTime", str(b, "estimatedCollectionTime"));
            o.addProperty("notes", str(b, "notes"));
            o.addProperty("requestId", str(b, "requestId"));
            o.add("charges", ch);
            o.add("discountRedemption", el(redemption));
            o.addProperty("transactionStatus", "UNPAID");
            o.addProperty("collectionCode", String.format("%04d", random.nextInt(10000)));
            o.addProperty("createdDate", now());
            o.add("timeline", new JsonArray());
            o.addProperty("quote", false);
            setStatus(o, "PENDING", "PENDING");
            if (redemption != null && !String.valueOf(str(redemption, "type")).toUpperCase(Locale.ROOT).contains("COUPON")) {
                for (JsonElement e : arrOf(me, "pins")) {
                    if (strings(redemption, "ids").contains(str(e.getAsJsonObject(), "id"))) e.getAsJsonObject().addProperty("used", true);
                }
            }
            orders.put(id, o);
            return created(orderJson(o));
        });
        route("POST", M + "/v1/orders/drop", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            b.addProperty("userId", str(me, "id"));
            b.addProperty("droppedDate", now());
            droppedBaskets.add(b);
            return status(200);
        });
        route("PUT", M + "/v1/order/{}/drop", r -> {
            JsonObject me = r.me();
            JsonObject o = order(r.var(0));
            if (!str(me, "id").equals(str(o, "consumerId"))) throw new HttpError(403, "Not your order");
            requireStatus(o, "PENDING");
            o.addProperty("droppedReason", r.q("reason"));
            setStatus(o, "CANCELLED", "CANCELLED");
            restock(o);
            return status(200);
        });
        route("GET", M + "/orders/{}", r -> orderJson(partyOrder(r.var(0), r.me())));
        route("GET", B + "/v1/orders/{}/all", r -> {
            JsonObject me = r.me();
            String role = r.var(0);
            if (!"BUYING".equals(role) && !"SELLING".equals(role)) throw new HttpError(400, "BUYING or SELLING");
            String key = "BUYING".equals(role) ? "consumerId" : "producerId";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : orders.values()) {
                if (!str(me, "id").equals(str(o, key))) continue;
                if (r.q("orderId") != null && !r.q("orderId").equals(str(o, "id"))) continue;
                if ("SELLING".equals(role) && !bool(o, "quote") && "PENDING".equals(str(o, "status")) && r.q("orderId") == null) continue;
                if (r.q("completed") != null && DONE.contains(str(o, "status")) != "true".equals(r.q("completed"))) continue;
                found.add(o);
            }
            Collections.reverse(found);
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject o : found) views.add(orderDetail(o, me));
            return page(views, r, 20);
        });
        route("PUT", B + "/orders/{}", r -> {
            JsonObject o = sellerOrder(r.var(0), r.me());
            String s = r.q("status");
            requireStatus(o, "PAID");
            if ("ACCEPTED".equals(s)) {
                setStatus(o, "ACCEPTED", "ACCEPTED");
                notifyUser(str(o, "consumerId"), "Order accepted", "Your order " + str(o, "orderNumber") + " was accepted");
            } else if ("REJECTED".equals(s)) {
                setStatus(o, "REJECTED", "REJECTED");
                restock(o);
                notifyUser(str(o, "consumerId"), "Order rejected", "Your order " + str(o, "orderNumber") + " was rejected");
            } else {
                throw new HttpError(400, "status must be ACCEPTED or REJECTED");
            }
            return status(200);
        });
        route("PUT", B + "/orders/{}/dispatched", r -> {
            JsonObject o = sellerOrder(r.var(0), r.me());
            requireStatus(o, "ACCEPTED");
            setStatus(o, "DISPATCHED", "DISPATCHED");
            return status(200);
        });
        route("PUT", B + "/pickup-delivery/{}/start-pickup", r -> {
            JsonObject o = partyOrder(r.var(0), r.me());
            requireStatus(o, "ACCEPTED");
            o.addProperty("pickupDeliveryStatus", "STARTED_PICKUP");
            o.addProperty("lastModifiedDate", now());
            return status(200);
        });
        route("PUT", B + "/pickup-delivery/{}/collected", r -> {
            JsonObject o = partyOrder(r.var(0), r.me());
            requireStatus(o, "ACCEPTED");
            o.addProperty("pickupDeliveryStatus", "COLLECTED");
            setStatus(o, "COLLECTED", "COLLECTED");
            if ("COLLECTION".equals(str(o, "deliveryType"))) setStatus(o, "DELIVERED", "DELIVERED");
            return status(200);
        });
        route("PUT", B + "/pickup-delivery/{}/issue-reported", r -> {
            JsonObject me = r.me();
            return reportIssue(me, partyOrder(r.var(0), me), "PICKUP_DELIVERY_ISSUE", r.q("reason"));
        });
        route("PUT", B + "/self-delivery/{}/issue-reported", r -> {
            JsonObject me = r.me();
            return reportIssue(me, sellerOrder(r.var(0), me), "SELF_DELIVERY_ISSUE", r.q("reason"));
        });
        route("PUT", B + "/self-delivery/{}/collected", r -> {
            JsonObject o = sellerOrder(r.var(0), r.me());
            if (!"SELF_DELIVERY".equals(str(o, "deliveryType"))) throw new HttpError(400, "Not a self-delivery order");
            requireStatus(o, "ACCEPTED");
            o.addProperty("selfDeliveryStatus", "COLLECTED");
            setStatus(o, "COLLECTED", "COLLECTED");
            return status(200);
        });
        route("PUT", B + "/self-delivery/{}/delivered", r -> {
            JsonObject o = sellerOrder(r.var(0), r.me());
            requireStatus(o, "COLLECTED");
            o.addProperty("selfDeliveryStatus", "DELIVERED");
            setStatus(o, "DELIVERED", "DELIVERED");
            return status(200);
        });
        route("PUT", B + "/self-delivery/{}/completed", r -> {
            JsonObject o = sellerOrder(r.var(0), r.me());
            requireStatus(o, "DELIVERED");
            double score = r.qd("score", -1);
            if (score < 0 || score > 5) throw new HttpError(400, "score must be 0 to 5");
            o.addProperty("customerScore", score);
            o.addProperty("selfDeliveryStatus", "COMPLETED");
            setStatus(o, "COMPLETED", null);
            return status(200);
        });
        // quotes
        route("POST", M + "/v1/orders/quote", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            if (empty(str(b, "orderId"))) {
                String producerId = str(b, "producerId");
                if (empty(producerId)) throw new HttpError(400, "producerId required");
                producer(producerId);
                if (producerId.equals(str(me, "id"))) throw new HttpError(400, "You cannot ask yourself for a quote");
                if (empty(str(b, "whenYouWantIt")) || empty(str(b, "quoteFor"))) throw new HttpError(400, "whenYouWantIt and quoteFor required");
                String type = empty(str(b, "deliveryType")) ? "COLLECTION" : str(b, "deliveryType");
                JsonObject address = myAddress(me, str(b, "deliveryAddressId"));
                if (!"COLLECTION".equals(type) && address == null) throw new HttpError(400, "deliveryAddressId required");
                JsonObject o = new JsonObject();
                String id = nextId("q");
                o.addProperty("id", id);
                o.addProperty("orderNumber", "BQ" + sequence);
                o.addProperty("consumerId", str(me, "id"));
                o.addProperty("producerId", producerId);
                o.add("items", new JsonArray());
                o.addProperty("deliveryType", type);
                o.add("deliveryAddress", el(address));
                o.addProperty("whenYouWantIt", str(b, "whenYouWantIt"));
                o.addProperty("quoteFor", str(b, "quoteFor"));
                o.addProperty("notes", str(b, "notes"));
                o.addProperty("quote", true);
                o.addProperty("transactionStatus", "UNPAID");
                o.addProperty("collectionCode", String.format("%04d", random.nextInt(10000)));
                o.addProperty("createdDate", now());
                o.add("timeline", new JsonArray());
                setStatus(o, "QUOTE", "QUOTE");
                orders.put(id, o);
                notifyUser(producerId, "New quote request", displayName(me) + " asked you for a quote");
                return created(orderDetail(o, me));
            }
            JsonObject o = sellerOrder(str(b, "orderId"), me);
            if (!bool(o, "quote")) throw new HttpError(400, "Not a quote");
            requireStatus(o, "QUOTE", "PENDING");
            double amount = num(b, "amount", 0);
            if (amount <= 0) throw new HttpError(400, "amount must be positive");
            o.addProperty("amount", round2(amount));
            setStatus(o, "PENDING", "QUOTED");
            notifyUser(str(o, "consumerId"), "Quote received", chefName(me) + " quoted " + moneyText(amount));
            return orderDetail(o, me);
        });
        route("POST", M + "/v1/orders/quote/request-payment", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonObject o = sellerOrder(str(b, "orderId"), me);
            if (!bool(o, "quote")) throw new HttpError(400, "Not a quote");
            String s = str(b, "status");
            if ("REJECTED".equals(s) || "CANCELLED".equals(s)) {
                requireStatus(o, "QUOTE", "PENDING");
                o.addProperty("rejectReason", str(b, "notes"));
                setStatus(o, s, s);
                return orderDetail(o, me);
            }
            requireStatus(o, "QUOTE", "PENDING");
            if (num(b, "amount", 0) > 0) o.addProperty("amount", round2(num(b, "amount", 0)));
            if (num(o, "amount", 0) <= 0) throw new HttpError(400, "amount required");
            setStatus(o, "PENDING", "PAY");
            return orderDetail(o, me);
        });
        route("POST", M + "/v1/orders/quote/pay-quote", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonObject o = partyOrder(str(b, "orderId"), me);
            if (!str(me, "id").equals(str(o, "consumerId")) || !bool(o, "quote")) throw new HttpError(403, "Not your quote");
            requireStatus(o, "PENDING");
            double amount = num(o, "amount", 0);
            String type = empty(str(b, "deliveryType")) ? str(o, "deliveryType") : str(b, "deliveryType");
            JsonObject address = empty(str(b, "deliveryAddressId")) ? objOf(o, "deliveryAddress") : myAddress(me, str(b, "deliveryAddressId"));
            if (!"COLLECTION".equals(type) && address == null) throw new HttpError(400, "deliveryAddressId required");
            double km = address == null ? -1 : distanceKm(users.get(str(o, "producerId")), num(objOf(address, "location"), "lat", 0),
                    num(objOf(address, "location"), "lon", 0));
            double delivery = "COLLECTION".equals(type) || km < 0 ? 0 : num(pricing, "deliveryBaseFee", 0) + num(pricing, "deliveryPerKm", 0) * km;
            double service = amount * num(pricing, "serviceFeePercent", 0) / 100.0;
            double discount = Math.min(amount, discountFor(me, objOf(b, "discountRedemption"), amount, str(o, "producerId"), null));
            o.add("charges", obj("subTotal", round2(amount), "deliveryCharge", round2(delivery), "serviceCharge", round2(service),
                    "discount", round2(discount), "total", round2(amount + delivery + service - discount), "distanceKm", round2(Math.max(km, 0))));
            o.addProperty("deliveryType", type);
            o.add("deliveryAddress", el(address));
            o.add("discountRedemption", el(objOf(b, "discountRedemption")));
            o.addProperty("transactionStatus", "UNPAID");
            o.addProperty("lastModifiedDate", now());
            // The app takes this answer's amount as what the buyer now pays (it is shown on the card screen).
            JsonObject out = orderDetail(o, me);
            out.add("amount", money(num(objOf(o, "charges"), "total", amount)));
            return created(out);
        });
        route("POST", M + "/v1/orders/quote/cancel", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonObject o = partyOrder(str(b, "orderId"), me);
            if (!str(me, "id").equals(str(o, "consumerId")) || !bool(o, "quote")) throw new HttpError(403, "Not your quote");
            requireStatus(o, "QUOTE", "PENDING");
            o.addProperty("cancelReason", str(b, "notes"));
            setStatus(o, "CANCELLED", "CANCELLED");
            return orderDetail(o, me);
        });
        route("POST", M + "/v1/orders/quote/reject", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonObject o = sellerOrder(str(b, "orderId"), me);
            if (!bool(o, "quote")) throw new HttpError(400, "Not a quote");
            requireStatus(o, "QUOTE", "PENDING");
            o.addProperty("rejectReason", str(b, "notes"));
            setStatus(o, "REJECTED", "REJECTED");
            return orderDetail(o, me);
        });
    }

    private JsonObject payableOrder(Req r, String id) {
        JsonObject me = r.me();
        JsonObject o = partyOrder(id, me);
        if (!str(me, "id").equals(str(o, "consumerId"))) throw new HttpError(403, "Only the buyer pays");
        if ("PAID".equals(str(o, "transactionStatus"))) throw new HttpError(400, "Order already paid");
        return o;
    }

    /** The Paytm order parameters for an order, signed with CHECKSUMHASH. */
    private Map<String, String> paytmOrder(JsonObject o) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("MID", "BRIVENO_STANDIN");
        p.put("ORDER_ID", str(o, "id"));
        p.put("CUST_ID", str(o, "consumerId"));
        p.put("TXN_AMOUNT", amountText(orderTotal(o)));
        p.put("CHANNEL_ID", "WAP");
        p.put("WEBSITE", "APPSTAGING");
        p.put("INDUSTRY_TYPE_ID", "Retail");
        p.put("CALLBACK_URL", baseUrl() + M + "/payment/paytm/verify-checksum");
        p.put("CHECKSUMHASH", sha256(p.toString()));
        return p;
    }

    private JsonArray cards(JsonObject me, String key) {
        if (!me.has(key)) me.add(key, new JsonArray());
        return me.getAsJsonArray(key);
    }

    private void paymentRoutes() {
        route("GET", M + "/payment/paytm/orders/{}", r -> el(paytmOrder(payableOrder(r, r.var(0)))));
        route("POST", M + "/payment/paytm/checksum", r -> {
            Map<String, String> p = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : r.query.entrySet()) p.put(e.getKey(), e.getValue().get(0));
            return obj("CHECKSUMHASH", sha256(p.toString()), "ORDER_ID", p.get("ORDER_ID"), "payt_STATUS", "1");
        });
        route("POST", M + "/payment/paytm/verify-checksum", r -> {
            // Paytm posts the transaction's answer here (CALLBACK_URL). It counts only when it carries the checksum and
            // amount this server signed the order with; a TXN_SUCCESS then marks the order paid.
            JsonObject o = orders.get(r.q("ORDERID"));
            if (o == null) throw new HttpError(404, "No order " + r.q("ORDERID"));
            boolean valid = !"PAID".equals(str(o, "transactionStatus"))
                    && paytmOrder(o).get("CHECKSUMHASH").equals(r.q("CHECKSUMHASH")) && amountText(orderTotal(o)).equals(r.q("TXNAMOUNT"));
            boolean paid = valid && "TXN_SUCCESS".equals(r.q("STATUS"));
            if (paid) {
                o.addProperty("transactionStatus", "PAID");
                o.addProperty("paymentReference", r.q("TXNID"));
                setStatus(o, "PAID", "QUEUED");
            }
            return obj("IS_CHECKSUM_VALID", valid ? "Y" : "N", "ORDERID", str(o, "id"), "TXNID", r.q("TXNID"), "TXNAMOUNT", r.q("TXNAMOUNT"),
                    "STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE", "RESPMSG", paid ? "Txn Success" : valid ? r.q("RESPMSG") : "Checksum mismatch",
                    "COLLECTION_CODE", paid ? str(o, "collectionCode") : null);
        });
        route("GET", M + "/payment/payu/orders/{}", r -> {
            JsonObject me = r.me();
            JsonObject o = payableOrder(r, r.var(0));
            String txn = str(o, "id") + "-" + (++sequence);
            return obj("key", "standin", "txnId", txn, "amount", amountText(orderTotal(o)), "productInfo", "Order " + str(o, "orderNumber"),
                    "firstName", str(me, "firstName"), "email", str(me, "email"), "phone", str(me, "contactNumber"),
                    "surl", baseUrl() + "/payment/success", "furl", baseUrl() + "/payment/failure", "udf1", str(o, "id"),
                    "udf2", "", "udf3", "", "udf4", "", "udf5", "", "hash", sha256(txn + orderTotal(o)));
        });
        route("GET", M + "/payment/peach-pay/orders/{}", r -> {
            JsonObject o = payableOrder(r, r.var(0));
            return obj("checkoutId", "chk-" + str(o, "id") + "-" + (++sequence), "paymentBrands", java.util.Arrays.asList("VISA", "MASTER"),
                    "securityPolicyModeForBrand", new JsonObject(), "securityPolicyModeForTokens", null, "skipCVVMode", null,
                    "storePaymentDetailsMode", null);
        });
        route("GET", M + "/payment/peach-pay/status", r -> {
            r.me();
            return obj("STATUS", "FAILURE", "MESSAGE", "Payments are not processed by the stand-in", "resourcePath", r.q("resourcePath"));
        });
        route("GET", M + "/payment/razor-pay/orders/{}", r -> {
            JsonObject o = payableOrder(r, r.var(0));
            // Razorpay's checkout options (the app hands them to the SDK as they are), with the key under merchantKey.
            return obj("order_id", "order_" + str(o, "id") + "_" + (++sequence), "name", "Briveno", "description", "Order " + str(o, "orderNumber"),
                    "amount", Math.round(orderTotal(o) * 100),
                    "currency", chefCurrency(str(o, "producerId")), "receipt", str(o, "orderNumber"), "merchantKey", "rzp_standin");
        });
        route("POST", M + "/payment/razor-pay/capture", r -> {
            payableOrder(r, r.q("orderId"));
            return obj("STATUS", "FAILURE", "MESSAGE", "Payments are not processed by the stand-in", "orderId", r.q("orderId"));
        });
        route("GET", M + "/payment/stripe/meta-data", r -> {
            r.me();
            return obj("apiKey", "pk_standin", "currency", str(pricing, "currency"), "country", "GB", "merchantName", "Briveno");
        });
        route("GET", M + "/payments/{}/card", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cards(r.me(), "providerCards")) if (r.var(0).equals(str(e.getAsJsonObject(), "provider"))) out.add(e);
            return out;
        });
        route("POST", M + "/payments/{}/card", r -> {
            JsonObject me = r.me();
            String t = r.q("cardToken");
            if (empty(t)) throw new HttpError(400, "cardToken required");
            String d = digits(t);
            JsonObject card = obj("id", nextId("card"), "provider", r.var(0), "cardToken", t, "cardType", "Visa",
                    "expMonth", 12, "expYear", LocalDate.now().getYear() + 3, "lastFourDigits", d.length() >= 4 ? d.substring(d.length() - 4) : "0000",
                    "logoUrl", "", "name", displayName(me), "seleted", false);
            cards(me, "providerCards").add(card);
            return card;
        });
        route("DELETE", M + "/payments/stripe/card", r -> {
            JsonArray list = cards(r.me(), "providerCards");
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(r.q("id")).equals(str(list.get(i).getAsJsonObject(), "id"))) {
                    list.remove(i);
                    return status(200);
                }
            }
            throw new HttpError(404, "No card");
        });
        route("POST", M + "/payment/stripe/charge", r -> {
            if (empty(r.q("tokenId")) && empty(r.q("sourceId"))) throw new HttpError(400, "tokenId or sourceId required");
            // An order a test marked paid (markOrderPaid) stands for a charge that went through.
            JsonObject paid = partyOrder(r.q("orderId"), r.me());
            if ("PAID".equals(str(paid, "transactionStatus")) && str(r.me(), "id").equals(str(paid, "consumerId"))) {
                return obj("status", "SUCCESS", "collectionCode", str(paid, "collectionCode"), "errorMessage", null, "orderId", str(paid, "id"));
            }
            JsonObject o = payableOrder(r, r.q("orderId"));
            return obj("status", "failure", "collectionCode", null, "errorMessage", "Payments are not processed by the stand-in",
                    "orderId", str(o, "id"));
        });
        route("GET", M + "/payment/cards", r -> cards(r.me(), "savedCards"));
        route("POST", M + "/payment/cards", r -> {
            if (empty(r.q("cardToken"))) throw new HttpError(400, "cardToken required");
            cards(r.me(), "savedCards").add(obj("cardToken", r.q("cardToken"), "cardHash", r.q("cardHash")));
            return status(200);
        });
        route("DELETE", M + "/payment/cards", r -> {
            JsonArray list = cards(r.me(), "savedCards");
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(r.q("cardToken")).equals(str(list.get(i).getAsJsonObject(), "cardToken"))) {
                    list.remove(i);
                    return status(200);
                }
            }
            throw new HttpError(404, "No card");
        });
        route("GET", M + "/validate/coupon", r -> {
            r.me();
            JsonObject c = coupon(r.q("code"));
            if (c == null) throw new HttpError(404, "Invalid coupon");
            double amount = r.qd("amount", 0);
            if (amount < num(c, "minAmount", 0)) throw new HttpError(400, "Spend at least " + moneyText(num(c, "minAmount", 0)));
            if (r.q("menuId") != null && !menus.containsKey(r.q("menuId"))) throw new HttpError(400, "Unknown menu");
            return obj("id", str(c, "id"), "code", str(c, "code"), "value", money(couponValue(c, amount)), "amount", money(amount));
        });
        route("GET", M + "/loyalty/mypins", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arrOf(r.me(), "pins")) {
                JsonObject p = e.getAsJsonObject();
                if (bool(p, "used")) continue;
                out.add(obj("id", str(p, "id"), "availableMoneyAmount", money(num(p, "amount", 0)), "currencySymbol", str(pricing, "symbol"), "select", false));
            }
            return out;
        });
        route("GET", M + "/loyalty/self/balance", r -> {
            double sum = 0;
            for (JsonElement e : arrOf(r.me(), "pins")) if (!bool(e.getAsJsonObject(), "used")) sum += num(e.getAsJsonObject(), "amount", 0);
            return money(sum);
        });
    }

    private void socialRoutes() {
        route("GET", M + "/self/conversation", r -> {
            JsonObject me = r.me();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : orders.values()) {
                if (!str(me, "id").equals(str(o, "consumerId")) && !str(me, "id").equals(str(o, "producerId"))) continue;
                if (conversations.getOrDefault(str(o, "id"), Collections.emptyList()).isEmpty()) continue;
                found.add(o);
            }
            found.sort(Comparator.comparing((JsonObject o) -> {
                List<JsonObject> msgs = conversations.get(str(o, "id"));
                return str(msgs.get(msgs.size() - 1), "postedDate") + str(o, "id");
            }).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : found) out.add(messageJson(o, me));
            return out;
        });
        route("POST", M + "/conversation", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            if (empty(str(b, "message"))) throw new HttpError(400, "please_enter_a_message");
            JsonObject o = partyOrder(str(b, "contextId"), me);
            List<JsonObject> msgs = conversations.computeIfAbsent(str(o, "id"), k -> new ArrayList<>());
            msgs.add(obj("senderId", str(me, "id"), "text", str(b, "message").trim(), "postedDate", now()));
            readCounts.computeIfAbsent(str(o, "id"), k -> new HashMap<>()).put(str(me, "id"), msgs.size());
            String other = str(me, "id").equals(str(o, "consumerId")) ? str(o, "producerId") : str(o, "consumerId");
            notifyUser(other, "New message", displayName(me) + ": " + str(b, "message").trim());
            return messageJson(o, me);
        });
        route("GET", M + "/order/{}/conversation", r -> {
            JsonObject me = r.me();
            JsonObject o = partyOrder(r.var(0), me);
            JsonObject out = messageJson(o, me);
            readCounts.computeIfAbsent(str(o, "id"), k -> new HashMap<>())
                    .put(str(me, "id"), conversations.computeIfAbsent(str(o, "id"), k -> new ArrayList<>()).size());
            return out;
        });
        route("POST", M + "/reviews/orders", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonObject o = partyOrder(str(b, "orderId"), me);
            if (!str(me, "id").equals(str(o, "consumerId"))) throw new HttpError(403, "Only the buyer reviews");
            if (!"DELIVERED".equals(str(o, "status")) && !"COMPLETED".equals(str(o, "status"))) throw new HttpError(400, "Order not delivered yet");
            JsonArray scores = arrOf(b, "scores");
            if (scores.size() == 0) throw new HttpError(400, "scores required");
            for (JsonElement e : scores) {
                double s = num(e.getAsJsonObject(), "score", -1);
                if (s < 1 || s > 5) throw new HttpError(400, "each score is 1 to 5");
            }
            String menuId = str(b, "menuId");
            boolean inOrder = bool(o, "quote");
            for (JsonElement e : arrOf(o, "items")) if (str(e.getAsJsonObject(), "menuId").equals(menuId)) inOrder = true;
            if (!inOrder) throw new HttpError(400, "Menu is not in this order");
            for (JsonObject x : reviews) {
                if (str(o, "id").equals(str(x, "orderId")) && String.valueOf(menuId).equals(String.valueOf(str(x, "menuId")))) {
                    throw new HttpError(400, "Already reviewed");
                }
            }
            JsonObject reviewer = tinyUser(me);
            reviews.add(obj("id", nextId("rv"), "orderId", str(o, "id"), "menuId", menuId, "producerId", str(o, "producerId"),
                    "comment", str(b, "comment"), "scores", scores, "reviewer", obj("id", str(reviewer, "id"), "name", str(reviewer, "name"),
                            "avatarUrl", str(reviewer, "avatarUrl")), "reviewDate", now(), "menuImage", str(b, "menuImage")));
            boolean all = true;
            for (JsonElement e : arrOf(o, "items")) {
                boolean done = false;
                for (JsonObject x : reviews) {
                    if (str(o, "id").equals(str(x, "orderId")) && str(e.getAsJsonObject(), "menuId").equals(str(x, "menuId"))) done = true;
                }
                all &= done;
            }
            if (all) {
                o.addProperty("reviewed", true);
                arrOf(o, "timeline").add(obj("status", "REVIEWED", "time", now()));
            }
            return status(200);
        });
        route("GET", M + "/v1/reviews/menu/{}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : menuReviews(r.var(0))) out.add(reviewDto(x));
            return out;
        });
        route("GET", M + "/reviews/producers/{}/stars", r -> new JsonPrimitive(String.format(Locale.UK, "%.1f", averageStars(producerReviews(r.var(0))))));
        route("GET", M + "/v1/review/summary/producers/{}", r -> {
            Map<String, List<JsonObject>> byMenu = new LinkedHashMap<>();
            for (JsonObject x : producerReviews(r.var(0))) byMenu.computeIfAbsent(String.valueOf(str(x, "menuId")), k -> new ArrayList<>()).add(x);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byMenu.entrySet()) {
                JsonObject m = menus.get(e.getKey());
                JsonArray dtos = new JsonArray();
                for (JsonObject x : e.getValue()) dtos.add(reviewDto(x));
                JsonArray images = arrOf(m, "imageUrls");
                out.add(obj("menuId", "null".equals(e.getKey()) ? null : e.getKey(), "menuName", m == null ? "Custom order" : str(m, "name"),
                        "menuImage", images.size() > 0 ? images.get(0).getAsString() : null,
                        "orderId", str(e.getValue().get(e.getValue().size() - 1), "orderId"), "reviewDtos", dtos,
                        "totalReviews", e.getValue().size(), "totalScore", (int) Math.round(averageStars(e.getValue()))));
            }
            return out;
        });
        route("GET", M + "/reviews/quotes-orders/{}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : reviews) {
                if (!r.var(0).equals(str(x, "orderId"))) continue;
                if (r.q("menuId") != null && !r.q("menuId").equals(str(x, "menuId"))) continue;
                out.add(menuReviewJson(x));
            }
            return out;
        });
        route("GET", M + "/v1/reviews/quotes/{}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : reviews) if (r.var(0).equals(str(x, "orderId"))) out.add(reviewDto(x));
            return out;
        });
        route("POST", B + "/users/followers/{}/follow", r -> {
            JsonObject me = r.me();
            if (r.var(0).equals(str(me, "id"))) throw new HttpError(400, "You cannot follow yourself");
            producer(r.var(0));
            followersOf(r.var(0)).add(str(me, "id"));
            return status(200);
        });
        route("PUT", B + "/users/followers/{}/unfollow", r -> {
            JsonObject me = r.me();
            producer(r.var(0));
            followersOf(r.var(0)).remove(str(me, "id"));
            return status(200);
        });
        route("GET", B + "/users/followers/{}/is_followed", r -> {
            JsonObject me = r.user();
            return new JsonPrimitive(me != null && followersOf(r.var(0)).contains(str(me, "id")));
        });
        route("GET", B + "/users/followers/{}", r -> {
            if (!users.containsKey(r.var(0))) throw new HttpError(404, "No user");
            List<JsonObject> list = new ArrayList<>();
            for (String id : followersOf(r.var(0))) {
                JsonObject u = users.get(id);
                list.add(obj("id", id, "name", displayName(u), "avatarUrl", str(u, "avatarUrl")));
            }
            return page(list, r, 80);
        });
        route("GET", B + "/notification-bank", r -> {
            JsonObject me = r.user();
            JsonArray out = new JsonArray();
            if (me != null) {
                JsonArray own = arrOf(me, "notifications");
                for (int i = own.size() - 1; i >= 0; i--) out.add(own.get(i));
            }
            out.addAll(seed.getAsJsonArray("notifications"));
            return out;
        });
    }

    private JsonArray walletTransactions(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (!str(me, "id").equals(str(o, "producerId"))) continue;
            if (!"DELIVERED".equals(str(o, "status")) && !"COMPLETED".equals(str(o, "status"))) continue;
            double sub = num(objOf(o, "charges"), "subTotal", num(o, "amount", 0));
            double earning = round2(sub * (1 - num(pricing, "commissionPercent", 0) / 100.0));
            list.add(obj("type", "EARNING", "description", "Order " + str(o, "orderNumber"), "reference", str(o, "id"),
                    "money", earning, "executionDate", str(o, "lastModifiedDate"), "settlementDate", null));
        }
        return arr(list);
    }

    private double walletBalance(JsonObject me) {
        double sum = 0;
        for (JsonElement e : walletTransactions(me)) sum += num(e.getAsJsonObject(), "money", 0);
        return round2(sum);
    }

    private void storeRoutes() {
        route("GET", B + "/wallets/self", r -> {
            JsonObject me = r.me();
            double balance = walletBalance(me);
            return obj("balance", (long) Math.floor(balance), "currentBalance", balance, "currencySymbol", str(pricing, "symbol"), "payoutCycle", "Weekly, every Monday",
                    "transactions", walletTransactions(me));
        });
        route("GET", M + "/dashboard/summary", r -> {
            JsonObject me = r.me();
            int buying = 0;
            int selling = 0;
            for (JsonObject o : orders.values()) {
                if (str(me, "id").equals(str(o, "consumerId"))) buying++;
                if (str(me, "id").equals(str(o, "producerId")) && !(!bool(o, "quote") && "PENDING".equals(str(o, "status")))) selling++;
            }
            boolean chef = objOf(me, "producerProfile") != null;
            double balance = walletBalance(me);
            return obj("buyingOrdersCount", buying, "sellingOrdersCount", selling, "walletBalance", chef ? moneyText(balance) : null,
                    "walletBalanceAmount", chef ? money(balance) : null);
        });
        route("GET", M + "/inventory", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("inventory")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("orderCount", 0);
                out.add(i);
            }
            return out;
        });
        route("POST", M + "/inventory-orders", r -> {
            JsonObject me = r.me();
            JsonObject b = r.json();
            JsonArray items = arrOf(b, "items");
            if (items.size() == 0) throw new HttpError(400, "No items");
            JsonArray stored = new JsonArray();
            double total = 0;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject inv = null;
                for (JsonElement x : seed.getAsJsonArray("inventory")) if (str(it, "sku") != null && str(it, "sku").equals(str(x.getAsJsonObject(), "sku"))) inv = x.getAsJsonObject();
                if (inv == null) throw new HttpError(400, "Unknown sku " + str(it, "sku"));
                int q = (int) num(it, "quantity", 0);
                if (q <= 0) throw new HttpError(400, "quantity must be positive");
                double line = Double.parseDouble(str(inv, "ourPrice")) * q;
                total += line;
                // an item's "total" is its unit price, as the app sends it and reads it back
                stored.add(obj("sku", str(inv, "sku"), "name", str(inv, "name"), "quantity", q, "total", amountText(Double.parseDouble(str(inv, "ourPrice"))),
                        "currency", str(pricing, "currency")));
            }
            double discount = Math.min(total, discountFor(me, objOf(b, "discountRedemption"), total, null, null));
            JsonObject red = objOf(b, "discountRedemption");
            if (red != null && !String.valueOf(str(red, "type")).toUpperCase(Locale.ROOT).contains("COUPON")) {
                for (JsonElement e : arrOf(me, "pins")) if (strings(red, "ids").contains(str(e.getAsJsonObject(), "id"))) e.getAsJsonObject().addProperty("used", true);
            }
            String id = nextId("inv");
            JsonObject o = obj("id", id, "title", "Supplies order " + id, "date", show(now()), "updatedDate", show(now()), "createdDate", now(),
                    "items", stored, "total", money(total - discount), "discount", money(discount), "totalValue", round2(total - discount),
                    "discountRedemption", red, "orderPlacer", tinyUser(me), "status", "OPEN", "message", "We will dispatch your supplies soon",
                    "userId", str(me, "id"));
            inventoryOrders.add(o);
            return created(obj("id", id, "total", money(total - discount)));
        });
        route("GET", M + "/my-inventory-orders", r -> {
            JsonObject me = r.me();
            List<JsonObject> mine = new ArrayList<>();
            for (int i = inventoryOrders.size() - 1; i >= 0; i--) {
                JsonObject o = inventoryOrders.get(i);
                if (str(me, "id").equals(str(o, "userId"))) mine.add(o);
            }
            return page(mine, r, 20);
        });
        route("POST", B + "/userrequest", r -> {
            JsonObject me = r.user();
            JsonObject b = r.json();
            if (empty(str(b, "type"))) throw new HttpError(400, "type required");
            if ("CALL_BACK".equals(str(b, "type")) && empty(str(b, "message")) && me == null) throw new HttpError(400, "mobile_number_is_required");
            JsonObject req = obj("id", nextId("req"), "userId", me == null ? null : str(me, "id"), "type", str(b, "type"),
                    "message", str(b, "message"), "contextReference", str(b, "contextReference"), "status", "OPEN",
                    "date", show(now()), "requestedDate", now());
            userRequests.add(req);
            return created(req);
        });
        route("GET", B + "/myuserrequests", r -> {
            JsonObject me = r.me();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject x : userRequests) if (str(me, "id").equals(str(x, "userId"))) mine.add(x);
            Comparator<JsonObject> byDate = Comparator.comparing(x -> str(x, "requestedDate") + str(x, "id"));
            String sort = r.q("sort");
            mine.sort(sort != null && sort.endsWith(",asc") ? byDate : byDate.reversed());
            return arr(mine);
        });
        route("GET", "/maps/api/directions/{}", this::directions);
    }
}
