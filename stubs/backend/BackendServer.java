/*
 * A single loopback HTTP server whose only request entry is handle: it merges query and form-body
 * parameters, maps the token parameter to an account, and dispatches by path to the branch or
 * helper that builds the answer. Accounts, tokens, play counts, watch records and favourites live
 * only in instance maps, so stop followed by start begins empty, while the member set is static
 * and survives. Because handle is synchronized, requests are served one at a time and the maps
 * need no other locking. Most answers are JSON objects built by reply and written by send; the
 * branches below note where they differ.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend server, which can't be had: a plain JDK HTTP server on 127.0.0.1, port from the
 * system property backend.port (default 9978, where the native stand-in's api value points). It serves its config file
 * (stubs/backend/config.json, or the backend.config property) with its own address as adm_url, registers an account on
 * its first sign-in, answers user info / token checks / logout for the tokens it issued, keeps the history records and favourites
 * each account sends (api/history/ and api/keep/ add and list), sums the play counts it
 * receives into daily, weekly and total rankings (sent encrypted as the app decrypts them), serves the files under
 * stubs/backend/files (video site configs) at /files/, lists packages but answers
 * every purchase unpaid, and always refuses card activation.
 */
public final class BackendServer {
    /**
     * Read once at class load; Integer.getInteger falls back to 9978 when the property is absent
     * or not a number.
     */
    public static final int PORT = Integer.getInteger("backend.port", 9978);
    /**
     * The one live instance; start and stop are synchronized on the class so they never race over
     * it.
     */
    private static BackendServer running;

    private final HttpServer server;
    /**
     * Account to the password of its first sign-in; entries are never removed, so that password
     * stays binding.
     */
    private final Map<String, String> passwords = new HashMap<>();
    /**
     * Issued token to account; only logout removes an entry, so every token from each sign-in
     * stays valid until then.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Each accepted play-count request's parameters plus its arrival time; ranking recounts
     * everything from this list on each call.
     */
    private final List<Map<String, String>> plays = new ArrayList<>();
    /**
     * Per account, records newest first; histories serves /api/history/ and keeps serves
     * /api/keep/.
     */
    private final Map<String, List<Map<String, String>>> histories = new HashMap<>(), keeps = new HashMap<>();

    private BackendServer() throws IOException {
        // Binds to loopback only; backlog 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        // One context for "/" sends every path to handle, which does its own routing.
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * A second call returns the running server instead of binding the port again.
     */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer();
        }
        return running;
    }

    /**
     * stop(0) closes without waiting for open exchanges; the next start builds a fresh server with
     * empty maps.
     */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /**
     * synchronized on the instance, so requests run one at a time and the maps are never touched
     * concurrently.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String uri = exchange.getRequestURI().toString();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        // The body is read even for GET; putAll lets a body field override a query field of the
        // same name.
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        // A missing token looks up "", which no issued token equals, since each is a UUID; a null
        // account means not signed in.
        String account = tokens.get(params.getOrDefault("token", ""));
        JsonObject answer;
        if (path.equals("/api/config")) {
            // The file is read again on each request, so edits show up without a restart; adm_url
            // echoes the Host header the client used.
            answer = new Gson().fromJson(Files.readString(Paths.get(System.getProperty("backend.config", "stubs/backend/config.json"))), JsonObject.class);
            answer.addProperty("adm_url", "http://" + exchange.getRequestHeaders().getFirst("Host"));
        } else if (path.equals("/api/user/login")) {
            answer = login(params.getOrDefault("account", ""), params.getOrDefault("password", ""));
        } else if (path.equals("/api/user/info") || path.equals("/api/user/check") || path.equals("/api/user/device")) {
            // All three paths give the same answer and echo the caller's own token back.
            answer = account == null ? reply(0, "token无效") : user(account, params.get("token"), "ok");
        } else if (path.equals("/api/user/logout")) {
            // Removing an unknown token is harmless, so logout always reports success.
            tokens.remove(params.getOrDefault("token", ""));
            answer = reply(1, "退出成功");
        } else if (path.equals("/api/version/check")) {
            // The release on offer is the config's "release" entry.
            JsonObject config = new Gson().fromJson(Files.readString(Paths.get(System.getProperty("backend.config", "stubs/backend/config.json"))), JsonObject.class);
            answer = reply(1, "ok");
            answer.add("data", config.getAsJsonObject("release"));
            // Sent encrypted: a 16-character key, then the answer under it (key and iv alike).
            String key = md5Hex(String.valueOf(System.nanoTime())).substring(0, 16);
            send(exchange, 200, key + encrypt(answer.toString(), key, key));
            return;
        } else if (path.equals("/site/json") || path.equals("/site/xml")) {
            // Content-Type is set here because send would label everything JSON.
            String text = site(path.endsWith("xml"), params);
            exchange.getResponseHeaders().set("Content-Type", path.endsWith("xml") ? "text/xml; charset=utf-8" : "application/json; charset=utf-8");
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        } else if (path.equals("/danmu")) {
            // The danmaku search api's stand-in: wd finds the videos whose danmaku it holds by name, id answers one's danmaku (XML).
            if (params.containsKey("id")) {
                // An unknown id gives an empty name and text, so the two entries hold "" and "!";
                // for id 1 they hold 好看 and 好看!.
                String[] held = DANMAKU.getOrDefault(params.get("id"), new String[]{"", ""});
                send(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><i><d p=\"1,1,25,16777215\">" + held[1] + "</d><d p=\"2,1,25,16777215\">" + held[1] + "!</d></i>");
                return;
            }
            JsonArray found = new JsonArray();
            for (Map.Entry<String, String[]> held : DANMAKU.entrySet()) {
                // A missing or empty wd matches nothing; otherwise a substring of the name
                // matches, e.g. wd=星际 finds id 2. Map.of gives no fixed iteration order, so
                // several matches come in no set order.
                if (params.getOrDefault("wd", "").isEmpty() || !held.getValue()[0].contains(params.get("wd"))) continue;
                JsonObject item = new JsonObject();
                // parseInt holds because every DANMAKU key is numeric.
                item.addProperty("vod_id", Integer.parseInt(held.getKey()));
                item.addProperty("vod_name", held.getValue()[0]);
                found.add(item);
            }
            answer = new JsonObject();
            answer.add("list", found);
        } else if (path.equals("/parse")) {
            // A parse service's stand-in: a page url resolves into the stream it stands for.
            String page = params.getOrDefault("url", "");
            answer = new JsonObject();
            answer.addProperty("code", 200);
            // Only a trailing .html is swapped, e.g. /page/203.html becomes /page/203.m3u8; any
            // other url comes back unchanged.
            answer.addProperty("url", page.isEmpty() ? "" : page.replaceAll("\\.html$", ".m3u8"));
        } else if (path.equals("/weather/3d")) {
            // The next three days for a city it holds (its weather now, one degree cooler each day), 404 for others.
            JsonObject now = WEATHER.get(params.getOrDefault("location", ""));
            if (now == null) {
                send(exchange, 404, "{\"code\":\"404\"}");
                return;
            }
            JsonArray daily = new JsonArray();
            // For 101010100 (temp 3) the days run min -2 max 3, min -3 max 2, min -4 max 1, since
            // tempMin = temp - 5 - day and tempMax = temp - day; fxDate uses the server's local
            // date.
            for (int day = 0; day < 3; day++) {
                JsonObject item = new JsonObject();
                item.addProperty("fxDate", java.time.LocalDate.now().plusDays(day).toString());
                item.addProperty("textDay", now.get("text").getAsString());
                item.addProperty("tempMin", String.valueOf(Integer.parseInt(now.get("temp").getAsString()) - 5 - day));
                item.addProperty("tempMax", String.valueOf(Integer.parseInt(now.get("temp").getAsString()) - day));
                item.addProperty("iconDay", now.get("icon").getAsString());
                daily.add(item);
            }
            answer = new JsonObject();
            answer.addProperty("code", "200");
            answer.add("daily", daily);
        } else if (path.equals("/weather/now")) {
            // The weather service's stand-in: the weather now of the cities it holds, 404 for any other id.
            JsonObject now = WEATHER.get(params.getOrDefault("location", ""));
            if (now == null) {
                send(exchange, 404, "{\"code\":\"404\"}");
                return;
            }
            answer = new JsonObject();
            answer.addProperty("code", "200");
            answer.add("now", now);
        } else if (path.equals("/api/package/list")) {
            answer = reply(1, "ok");
            JsonArray list = new JsonArray();
            list.add(pack(1, "月卡", "30.00", 30));
            list.add(pack(2, "年卡", "198.00", 365));
            answer.add("data", list);
        } else if (path.equals("/api/package/buy")) {
            // Every purchase answers code 0, so no account ever gains membership this way.
            answer = reply(0, "未支付");
        } else if (path.startsWith("/api/card")) {
            // Any path under /api/card is refused, whatever it carries.
            answer = reply(0, "激活失败");
        } else if (path.startsWith("/api/history/")) {
            // The action is the rest of the path; any action other than add lists the records.
            answer = history(histories, path.substring("/api/history/".length()), account, params);
        } else if (path.startsWith("/api/keep/")) {
            answer = history(keeps, path.substring("/api/keep/".length()), account, params);
        } else if (path.equals("/api/ranking/addPlayCount")) {
            // A missing or empty vod_id is refused and nothing is stored.
            if (params.getOrDefault("vod_id", "").isEmpty()) {
                answer = reply(0, "vod_id不能为空");
            } else {
                // The whole parameter map is kept, token included, with the arrival time as a
                // decimal string that ranking parses back.
                params.put("time", String.valueOf(System.currentTimeMillis()));
                plays.add(params);
                answer = reply(1, "ok");
            }
        } else if (path.startsWith("/files/") && Files.isRegularFile(Paths.get("stubs/backend/files", path.substring(7)))) {
            send(exchange, 200, Files.readAllBytes(Paths.get("stubs/backend/files", path.substring(7))));
            return;
        } else if (uri.contains("daily") || uri.contains("weekly") || uri.contains("total")) {
            answer = ranking(uri.contains("daily") ? "daily" : uri.contains("weekly") ? "weekly" : "total");
        } else {
            send(exchange, 404, "{\"code\":0,\"msg\":\"not found\"}");
            return;
        }
        send(exchange, 200, answer.toString());
    }

    /**
     * Returns an error for an empty account or password before the map is touched.
     */
    private JsonObject login(String account, String password) {
        if (account.isEmpty() || password.isEmpty()) {
            return reply(0, "账号或密码不能为空");
        }
        // putIfAbsent registers an unknown account on its first sign-in and returns the stored
        // password for a known one.
        String known = passwords.putIfAbsent(account, password);
        if (known != null && !known.equals(password)) {
            return reply(0, "密码错误");
        }
        // A fresh token on every successful sign-in; earlier tokens of the account stay valid.
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return user(account, token, "登录成功");
    }

    /** Watch records or favourites: add keeps the record sent (all its fields, one per key), list gives the account's records, newest first. */
    private JsonObject history(Map<String, List<Map<String, String>>> store, String action, String account, Map<String, String> params) {
        if (account == null) {
            return reply(0, "token无效");
        }
        // computeIfAbsent creates an empty list even when the request only lists.
        List<Map<String, String>> records = store.computeIfAbsent(account, a -> new ArrayList<>());
        // The token is dropped so it is neither stored in the record nor echoed back when listing.
        params.remove("token");
        if (action.equals("add")) {
            // A record with the same key is replaced and the new one moves to the front; records
            // without a key never match and pile up.
            records.removeIf(record -> record.get("key") != null && record.get("key").equals(params.get("key")));
            // The request's own parameter map is stored as the record.
            records.add(0, params);
            return reply(1, "ok");
        }
        JsonObject answer = reply(1, "ok");
        // Gson renders each record as an object of string fields, newest first.
        answer.add("data", new Gson().toJsonTree(records));
        return answer;
    }

    /** The accounts made members; only a test's own call (makeMember) adds one, a purchase never does. */
    private static final java.util.Set<String> MEMBERS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public static void makeMember(String account) {
        MEMBERS.add(account);
    }

    private JsonObject user(String account, String token, String msg) {
        JsonObject info = new JsonObject();
        info.addProperty("username", account);
        info.addProperty("token", token);
        // vip is 1 only for accounts passed to makeMember; vipendtime and money are fixed.
        info.addProperty("vip", MEMBERS.contains(account) ? 1 : 0);
        info.addProperty("vipendtime", 0);
        info.addProperty("money", "0.00");
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        JsonObject answer = reply(1, msg);
        answer.add("data", data);
        return answer;
    }

    private JsonObject ranking(String type) {
        long now = System.currentTimeMillis();
        // The window of the requested list; 0 for total, so its filter below never drops anything.
        long since = type.equals("daily") ? now - 86_400_000L : type.equals("weekly") ? now - 7 * 86_400_000L : 0;
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (Map<String, String> play : plays) {
            // Plays are grouped by vod_id in first-seen order; each later play rewrites the
            // descriptive fields, so the newest play's values win and a missing field becomes "".
            JsonObject item = items.computeIfAbsent(play.get("vod_id"), id -> new JsonObject());
            for (String field : new String[] {"vod_id", "vod_name", "vod_pic", "vod_content", "vod_remarks", "site_key"}) {
                item.addProperty(field, play.getOrDefault(field, ""));
            }
            for (String period : new String[] {"daily", "weekly", "total"}) {
                long from = period.equals("daily") ? now - 86_400_000L : period.equals("weekly") ? now - 7 * 86_400_000L : 0;
                int count = item.has(period + "_play_count") ? item.get(period + "_play_count").getAsInt() : 0;
                // Every count is rebuilt from scratch on each call; a play adds 1 where its time
                // is within the period, and total, with from 0, counts them all.
                item.addProperty(period + "_play_count", count + (Long.parseLong(play.get("time")) >= from ? 1 : 0));
            }
        }
        List<JsonObject> sorted = new ArrayList<>(items.values());
        // daily and weekly drop videos with no plays in their window; total keeps every video.
        sorted.removeIf(item -> since > 0 && item.get(type + "_play_count").getAsInt() == 0);
        // Highest count first; List.sort is stable, so ties keep their first-played order.
        sorted.sort((a, b) -> b.get(type + "_play_count").getAsInt() - a.get(type + "_play_count").getAsInt());
        JsonArray list = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            // Ranks start at 1 after sorting.
            sorted.get(i).addProperty("ranking", i + 1);
            list.add(sorted.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = reply(1, "ok");
        answer.addProperty("status", 1);
        answer.addProperty("version", "1");
        answer.addProperty("build", "100");
        answer.addProperty("token", now);
        // The key comes from an MD5 of "1100", the same digits as version then build, and the IV
        // from an MD5 of token's decimal string, so the client can rebuild both from the reply's
        // own fields.
        answer.addProperty("data", encrypt(data.toString(), md5Hex("1100").substring(0, 16), md5Hex(String.valueOf(now)).substring(0, 16)));
        return answer;
    }

    /** The danmaku held by the danmaku api's stand-in, by id: the video's name and the danmaku's text. */
    private static final Map<String, String[]> DANMAKU = Map.of("1", new String[]{"山海故事", "好看"}, "2", new String[]{"星际旅程", "壮观"});

    /** The video sites' catalogue: id, type, name, remarks, content, the play sources ("$$$"-joined) and the year. */
    private static final String[][] CATALOGUE = {
            {"201", "1", "星际旅程", "HD", "一部关于星际旅行的影片", "线路一$$$线路二", "正片$http://127.0.0.1:9978/files/201.mp4$$$正片$http://127.0.0.1:9978/files/201b.mp4", "2023"},
            {"202", "2", "山海故事", "全3集", "三集的山海故事", "线路一$$$网页", "第1集$http://127.0.0.1:9978/files/tone.wav#第2集$http://127.0.0.1:9978/files/202-2.mp4#第3集$http://127.0.0.1:9978/files/202-3.mp4$$$第1集$http://127.0.0.1:9978/page/202-1.html#第2集$http://127.0.0.1:9978/page/202-2.html", "2024"},
            {"203", "1", "城市之光", "HD", "城市里的一束光", "线路一", "正片$parse:http://127.0.0.1:9978/page/203.html", "2024"}};

    /**
     * A video site's api, in JSON or XML: without ac the categories and every video, ac=detail (JSON) or
     * ac=videolist (XML) with ids the details of those ids, else the videos of category t (of the year, when asked) or with
     * wd in the name, 20 a page (pg), a category's one a page so that it pages; the JSON categories come with a year filter.
     */
    private static String site(boolean xml, Map<String, String> params) {
        String ac = params.getOrDefault("ac", "");
        // An empty ids splits to one "", which matches no id.
        List<String> ids = Arrays.asList(params.getOrDefault("ids", "").split(","));
        boolean detail = !params.getOrDefault("ids", "").isEmpty();
        List<String[]> videos = new ArrayList<>();
        for (String[] video : CATALOGUE) {
            // The ternary binds looser than &&, so when ids are given only the id list counts and
            // the t, wd and year filters are ignored.
            if (detail ? ids.contains(video[0]) : (params.getOrDefault("t", "").isEmpty() || params.get("t").equals(video[1]))
                    && video[2].contains(params.getOrDefault("wd", "")) && video[7].startsWith(params.getOrDefault("year", ""))) {
                videos.add(video);
            }
        }
        // Any t parameter, even an empty one, makes pages one video long, e.g. t=1&pg=2 yields 203
        // alone; pg must be a number.
        int page = Integer.parseInt(params.getOrDefault("pg", "1")), size = params.containsKey("t") ? 1 : 20;
        // The bounds are clamped, so a page past the end is empty; pg=0 yields a negative start
        // and subList throws.
        videos = videos.subList(Math.min(videos.size(), (page - 1) * size), Math.min(videos.size(), page * size));
        if (xml) {
            StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss>");
            // The XML category list is sent only without ac, but details depend only on ids.
            if (ac.isEmpty()) out.append("<class><ty id=\"1\">电影</ty><ty id=\"2\">剧集</ty></class>");
            out.append("<list page=\"").append(page).append("\">");
            for (String[] video : videos) {
                out.append("<video><id>").append(video[0]).append("</id><tid>").append(video[1]).append("</tid><name>").append(video[2])
                        .append("</name><pic></pic><note>").append(video[3]).append("</note>");
                if (detail) {
                    out.append("<des>").append(video[4]).append("</des><dl>");
                    // Sources and url groups pair up by position, so both fields need the same
                    // count of "$$$" parts.
                    String[] from = video[5].split("\\$\\$\\$"), urls = video[6].split("\\$\\$\\$");
                    // CDATA keeps the "$" and "#" separators of the url list as they are.
                    for (int i = 0; i < from.length; i++) out.append("<dd flag=\"").append(from[i]).append("\"><![CDATA[").append(urls[i]).append("]]></dd>");
                    out.append("</dl>");
                }
                out.append("</video>");
            }
            return out.append("</list></rss>").toString();
        }
        JsonObject answer = new JsonObject();
        if (ac.isEmpty()) {
            JsonArray classes = new JsonArray();
            classes.add(category("1", "电影"));
            classes.add(category("2", "剧集"));
            answer.add("class", classes);
            JsonObject filters = new JsonObject();
            for (String type : new String[]{"1", "2"}) {
                // Both categories get the same year filter with 2023 and 2024.
                filters.add(type, JsonParser.parseString("[{\"key\":\"year\",\"name\":\"年份\",\"value\":[{\"n\":\"2023\",\"v\":\"2023\"},{\"n\":\"2024\",\"v\":\"2024\"}]}]"));
            }
            answer.add("filters", filters);
        }
        JsonArray list = new JsonArray();
        for (String[] video : videos) {
            JsonObject vod = new JsonObject();
            vod.addProperty("vod_id", video[0]);
            vod.addProperty("type_id", video[1]);
            vod.addProperty("vod_name", video[2]);
            vod.addProperty("vod_pic", "");
            vod.addProperty("vod_remarks", video[3]);
            if (detail) {
                vod.addProperty("vod_content", video[4]);
                vod.addProperty("type_name", video[1].equals("1") ? "电影" : "剧集");
                vod.addProperty("vod_play_from", video[5]);
                vod.addProperty("vod_play_url", video[6]);
            }
            list.add(vod);
        }
        answer.addProperty("page", page);
        answer.add("list", list);
        return answer.toString();
    }

    private static JsonObject category(String id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("type_id", id);
        category.addProperty("type_name", name);
        return category;
    }

    private static final Map<String, JsonObject> WEATHER = Map.of(
            "101010100", weather("3", "晴", "100"),
            "101020100", weather("12", "多云", "101"));

    private static JsonObject weather(String temp, String text, String icon) {
        JsonObject now = new JsonObject();
        now.addProperty("temp", temp);
        now.addProperty("text", text);
        now.addProperty("icon", icon);
        return now;
    }

    private static JsonObject pack(int id, String name, String price, int days) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("price", price);
        item.addProperty("days", days);
        return item;
    }

    /**
     * Code 1 marks success and code 0 failure throughout.
     */
    private static JsonObject reply(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /**
     * Key and IV are 16 hex characters, so 16 UTF-8 bytes each, giving AES-128; the ciphertext
     * comes back as Base64.
     */
    private static String encrypt(String text, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives 32 lowercase hex characters, two per digest byte.
     */
    private static String md5Hex(String text) {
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

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return values;
        }
        // A pair without "=" gets an empty value, a repeated key keeps its last value, and
        // URLDecoder turns "+" into a space.
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        // Labels every answer JSON, including the XML danmaku, file bytes and the encrypted
        // version answer.
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length is known up front, so the response is sent with a fixed Content-Length.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
