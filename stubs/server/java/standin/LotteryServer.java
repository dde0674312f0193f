/*
 * Stand-in for the app's lottery server, which can't be had here. A small HTTP
 * server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 that answers the
 * app's GET endpoints from a JSON data file, for local runs and tests.
 *
 * Every endpoint is served under /api/<name> (no auth) and /<name> (needs
 * "Authorization: Basic base64(USERNAME:PASSWORD)", else 401). Answers are
 * {"error": bool, "message": string, "data": ...}; placeholder PNGs are served
 * at /images/<anything>.png and /api/images/<anything>.png without auth.
 *
 * Data file format (see stubs/server/sample-data.json). Dates are given as
 * "daysAgo": whole days before today (0 = today, 1 = yesterday), where today is
 * taken in the JVM's default time zone at each request. Times look like "01:00 PM".
 * {
 *   "results": [{"id": 1, "daysAgo": 0, "time": "01:00 PM",
 *                "slot": 1,        // 1-3, or 4 = bumper draw
 *                "link_type": 1}], // 1 image, 2 pdf
 *   "targets": [{"id": 1, "daysAgo": 0, "time": "01:00 PM", "slot": 1, // 1-3
 *                "middle": "45", "part": "4",
 *                "full_number_first_part": "12 - 25",
 *                "full_number_second_part": "70 - 85"}],
 *   "tickets": [{"lotterySerialNumber": "68A", "lotteryNumber": "12345",
 *                "daysAgo": 1, "winTime": "01:00 PM", "winType": "1st", // .. "5th"
 *                "slot": 1}],
 *   "ads":     [{"status": 0, "app_id": "...", "platform": "android",
 *                "banner": "...", "native_banner": "...", "full_screen": "..."}]
 * }
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class LotteryServer {
    private static final String AUTH = "Basic " + Base64.getEncoder()
            .encodeToString("USERNAME:PASSWORD".getBytes(StandardCharsets.UTF_8));
    private static final DateTimeFormatter RESULT_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter TICKET_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final byte[] PNG = placeholderPng();

    // Shapes of the data file (field names match the JSON keys).
    static final class Data {
        List<Result> results; List<Target> targets; List<Ticket> tickets; List<Ad> ads;
    }
    static final class Result { int id, daysAgo, slot, link_type; String time; }
    static final class Target {
        int id, daysAgo, slot;
        String time, middle, part, full_number_first_part, full_number_second_part;
    }
    static final class Ticket { String lotterySerialNumber, lotteryNumber, winTime, winType; int daysAgo, slot; }
    static final class Ad { int status; String app_id, platform, banner, native_banner, full_screen; }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private volatile Data data;

    private LotteryServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port; json is the data file's content. */
    public static LotteryServer start(int port, String json) {
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            LotteryServer s = new LotteryServer(http, parse(json));
            http.createContext("/", s::handle);
            http.setExecutor(s.executor);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Args: [dataFile] [port], defaults stubs/server/sample-data.json and 8080. */
    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/server/sample-data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        LotteryServer s = start(port, Files.readString(Path.of(file)));
        System.out.println("results base URL: " + s.resultsBaseUrl());
        System.out.println("backend base URL: " + s.backendBaseUrl());
    }

    public int port() { return server.getAddress().getPort(); }
    public String resultsBaseUrl() { return backendBaseUrl() + "api/"; }
    public String backendBaseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void setData(String json) { data = parse(json); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static Data parse(String json) {
        Data d = GSON.fromJson(json, Data.class);
        if (d == null) d = new Data();
        if (d.results == null) d.results = new ArrayList<>();
        if (d.targets == null) d.targets = new ArrayList<>();
        if (d.tickets == null) d.tickets = new ArrayList<>();
        if (d.ads == null) d.ads = new ArrayList<>();
        return d;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean api = path.startsWith("/api/");
            String name = path.substring(api ? 5 : 1);
            if (!"GET".equals(ex.getRequestMethod())) {
                sendJson(ex, 404, envelope(true, "Not found", JsonNull.INSTANCE));
            } else if (name.startsWith("images/") && name.endsWith(".png") && name.length() > 11) {
                send(ex, 200, "image/png", PNG);
            } else if (!api && !AUTH.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"lottery\"");
                sendJson(ex, 401, envelope(true, "Unauthorized", JsonNull.INSTANCE));
            } else {
                JsonObject answer = route(name, query(ex.getRequestURI().getRawQuery()));
                if (answer == null) sendJson(ex, 404, envelope(true, "Not found", JsonNull.INSTANCE));
                else sendJson(ex, 200, answer);
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, envelope(true, "Server error: " + e, JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int intParam(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Days before today of a "dd/MM/yyyy" date, or null when it doesn't parse. */
    private static Long daysAgo(String date, LocalDate today) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.parse(date == null ? "" : date, RESULT_DATE), today);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static JsonObject envelope(boolean error, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject list(JsonArray items) {
        return items.size() == 0 ? envelope(true, "No data found", new JsonArray())
                : envelope(false, "success", items);
    }

    private static JsonObject single(JsonArray items) {
        return items.size() == 0 ? envelope(true, "No data found", JsonNull.INSTANCE)
                : envelope(false, "success", items.get(0));
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int p = intParam(q, "PageNumber"), c = intParam(q, "ItemCount");
        if (p < 1 || c < 1) return all;
        long from = (long) (p - 1) * c;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + c));
    }

    // ---- endpoints ----

    private JsonObject route(String name, Map<String, String> q) {
        Data d = data;
        LocalDate today = LocalDate.now();
        int slot = intParam(q, "slot");
        switch (name) {
            case "ad.get_ad_info_ecart.php": {
                JsonArray a = new JsonArray();
                d.ads.stream().filter(ad -> ad.platform != null && ad.platform.equals(q.get("platform")))
                        .forEach(ad -> a.add(GSON.toJsonTree(ad)));
                return single(a);
            }
            case "result.get_yesterday_result.php":
                return list(results(d, today, r -> r.daysAgo == 1 && r.slot >= 1 && r.slot <= 3));
            case "result.bumper_result.php":
                return list(results(d, today, r -> r.slot == 4 && r.daysAgo >= 0));
            case "result.bumper_result_today.php":
                return single(results(d, today, r -> r.slot == 4 && r.daysAgo == 0));
            case "result.get_Today_result_by_slot.php":
                return single(results(d, today, r -> r.daysAgo == 0 && r.slot == slot));
            case "result.get_result_by_date_and_slot.php": {
                Long ago = daysAgo(q.get("date"), today);
                return single(results(d, today, r -> ago != null && r.daysAgo == ago && r.slot == slot));
            }
            case "result.old_result_by_date.php": {
                Long ago = daysAgo(q.get("date"), today);
                return list(results(d, today, r -> ago != null && r.daysAgo == ago));
            }
            case "result.get_all_result_data.php":
                return list(allResults(d, today));
            case "target_number.get_all_target_number.php":
                return list(allTargets(d, today));
            case "target_number.get_today_target_number_by_slot.php": {
                JsonArray a = new JsonArray();
                d.targets.stream().filter(t -> t.daysAgo == 0 && t.slot == slot)
                        .sorted(Comparator.comparingInt(t -> t.id)).forEach(t -> a.add(target(t, today)));
                return list(a);
            }
            case "get_similar_lottery_number_list.php": {
                String s = q.getOrDefault("LotteryNumber", "");
                return tickets(page(newestFirst(d, t -> t.lotteryNumber != null && t.lotteryNumber.contains(s)), q), today);
            }
            case "get_middle_list_by_lottery_number.php": {
                String mm = q.getOrDefault("LotteryNumber", "");
                return tickets(newestFirst(d, t -> middle(t).equals(mm)), today);
            }
            case "get_lottery_number_plays_more_yesterday.php": return ranked(d, today, 1, true, q);
            case "get_lottery_number_less_yesterday.php": return ranked(d, today, 1, false, q);
            case "get_lottery_number_plays_more_last_7days.php": return ranked(d, today, 7, true, q);
            case "get_lottery_number_less_last_7days.php": return ranked(d, today, 7, false, q);
            default: return null;
        }
    }

    /** Matching results as ResultModel JSON, newest date first, then by slot. */
    private JsonArray results(Data d, LocalDate today, Predicate<Result> p) {
        JsonArray a = new JsonArray();
        d.results.stream().filter(p)
                .sorted(Comparator.<Result>comparingInt(r -> r.daysAgo).thenComparingInt(r -> r.slot)
                        .thenComparingInt(r -> r.id))
                .forEach(r -> a.add(result(r, today)));
        return a;
    }

    private JsonObject result(Result r, LocalDate today) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("date", today.minusDays(r.daysAgo).format(RESULT_DATE));
        o.addProperty("time", r.time);
        o.addProperty("slot", r.slot);
        o.addProperty("link_type", r.link_type);
        o.addProperty("result_link", backendBaseUrl() + "images/result_" + r.id + ".png");
        return o;
    }

    /** MainResultModel list: one entry per date up to today, newest first. */
    private JsonArray allResults(Data d, LocalDate today) {
        JsonArray a = new JsonArray();
        new TreeMap<>(d.results.stream().filter(r -> r.daysAgo >= 0).collect(Collectors.groupingBy(r -> r.daysAgo)))
                .forEach((ago, rs) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("date", today.minusDays(ago).format(RESULT_DATE));
                    o.add("item", results(d, today, r -> r.daysAgo == ago));
                    a.add(o);
                });
        return a;
    }

    private static JsonObject target(Target t, LocalDate today) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("date", today.minusDays(t.daysAgo).format(RESULT_DATE));
        o.addProperty("time", t.time);
        o.addProperty("slot", t.slot);
        o.addProperty("middle", t.middle);
        o.addProperty("part", t.part);
        o.addProperty("full_number_first_part", t.full_number_first_part);
        o.addProperty("full_number_second_part", t.full_number_second_part);
        return o;
    }

    /** ParentTargetModel list: per date (newest first) slots 1, 2, 3, item null when a slot is empty. */
    private static JsonArray allTargets(Data d, LocalDate today) {
        JsonArray a = new JsonArray();
        new TreeMap<>(d.targets.stream().collect(Collectors.groupingBy(t -> t.daysAgo))).forEach((ago, ts) -> {
            JsonArray slots = new JsonArray();
            for (int s = 1; s <= 3; s++) {
                int slot = s;
                JsonArray items = new JsonArray();
                ts.stream().filter(t -> t.slot == slot).sorted(Comparator.comparingInt(t -> t.id))
                        .forEach(t -> items.add(target(t, today)));
                JsonObject m = new JsonObject();
                m.addProperty("slot", slot);
                m.add("item", items.size() == 0 ? JsonNull.INSTANCE : items);
                slots.add(m);
            }
            JsonObject o = new JsonObject();
            o.addProperty("date", today.minusDays(ago).format(RESULT_DATE));
            o.add("items", slots);
            a.add(o);
        });
        return a;
    }

    /** The two digits third and fourth from the end of the ticket number. */
    private static String middle(Ticket t) {
        String n = t.lotteryNumber == null ? "" : t.lotteryNumber;
        return n.length() < 4 ? "" : n.substring(n.length() - 4, n.length() - 2);
    }

    private static LocalTime time(String s) {
        try {
            return LocalTime.parse(s == null ? "" : s.trim(), TIME);
        } catch (DateTimeParseException e) {
            return LocalTime.MIN;
        }
    }

    /** Matching tickets, newest first (by day, then by win time). */
    private static List<Ticket> newestFirst(Data d, Predicate<Ticket> p) {
        return d.tickets.stream().filter(p)
                .sorted(Comparator.<Ticket>comparingInt(t -> t.daysAgo)
                        .thenComparing(t -> time(t.winTime), Comparator.reverseOrder()))
                .collect(Collectors.toList());
    }

    private static JsonObject tickets(List<Ticket> ts, LocalDate today) {
        JsonArray a = new JsonArray();
        for (Ticket t : ts) {
            JsonObject o = new JsonObject();
            o.addProperty("lotterySerialNumber", t.lotterySerialNumber);
            o.addProperty("lotteryNumber", t.lotteryNumber);
            o.addProperty("winDate", today.minusDays(t.daysAgo).format(TICKET_DATE));
            o.addProperty("winTime", t.winTime);
            o.addProperty("winType", t.winType);
            o.addProperty("slotId", String.valueOf(t.slot));
            a.add(o);
        }
        return list(a);
    }

    /** Middles of tickets won 1..maxAgo days ago ranked by win count; one (newest) ticket per middle. */
    private static JsonObject ranked(Data d, LocalDate today, int maxAgo, boolean more, Map<String, String> q) {
        Map<String, Integer> count = new HashMap<>();
        Map<String, Ticket> newest = new LinkedHashMap<>();
        for (Ticket t : newestFirst(d, t -> t.daysAgo >= 1 && t.daysAgo <= maxAgo)) {
            count.merge(middle(t), 1, Integer::sum);
            newest.putIfAbsent(middle(t), t);
        }
        Comparator<String> byCount = Comparator.comparingInt(count::get);
        List<Ticket> ranked = newest.keySet().stream()
                .sorted((more ? byCount.reversed() : byCount).thenComparing(Comparator.naturalOrder()))
                .map(newest::get).collect(Collectors.toList());
        return tickets(page(ranked, q), today);
    }

    /** A 40x40 solid-colour PNG. */
    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 40; x++) img.setRGB(x, y, 0x2E7D32);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
