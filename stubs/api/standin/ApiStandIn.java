// Stand-in for the app's web API, which can't be had here: a small working replacement that
// serves the same endpoints on 127.0.0.1 (http on port 80, https on 443) from the data in
// stubs/api/data.json. Every answer is computed from the request and that data; what changes
// (users, favourites, plays used today, the mails it would send) is kept in memory.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers each request by its path. Image paths under /online/uploads/ or /online/templates/ all
 * get the same PNG, endpoints in down get a 503 with no body, unknown paths get 404, and a
 * JSONException becomes a 500 carrying its text. The https listener starts only when the
 * standin.keystore property names a PKCS12 file. Every JSON answer is built while holding the
 * instance lock, which is also held by reset and makePremium, so none of these interleave. start
 * keeps one server per JVM and resets its data on every call.
 */
public final class ApiStandIn {

    /** A mail the server would have sent. */
    public static final class Mail {
        public final String to, subject, body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }
    }

    private static final String API = "/online/api_android/";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static ApiStandIn running;

    private JSONObject data;
    private List<JSONObject> anime, episodes, users;
    private final Map<String, String> premiumUntil = new HashMap<>();
    private final Map<String, Integer> playsToday = new HashMap<>();
    private LocalDate playsDay = LocalDate.now();
    private final byte[] image;

    public final List<Mail> outbox = Collections.synchronizedList(new ArrayList<>());
    /** Whether website_closed.php says the site is closed. */
    public volatile boolean closed;
    /** The app version update_close.php names as the current one. */
    public volatile String appVersion;
    /** Endpoints that answer 503, as when the server is down. */
    public final Set<String> down = ConcurrentHashMap.newKeySet();
    /** Endpoints asked over plain http, where anyone on the way can read the form. */
    public final Set<String> askedOverHttp = ConcurrentHashMap.newKeySet();

    /** Starts the server once per JVM; later calls return it with its data reset. */
    public static synchronized ApiStandIn start() throws Exception {
        if (running == null) {
            running = new ApiStandIn();
            running.listen();
        }
        running.reset();
        return running;
    }

    private ApiStandIn() throws IOException {
        image = Files.readAllBytes(Paths.get("stubs/api/placeholder.png"));
    }

    public synchronized void reset() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/api/data.json")), StandardCharsets.UTF_8));
        anime = list(data.getJSONArray("anime"));
        episodes = list(data.getJSONArray("episodes"));
        users = list(data.getJSONArray("users"));
        premiumUntil.clear();
        playsToday.clear();
        outbox.clear();
        down.clear();
        askedOverHttp.clear();
        closed = false;
        appVersion = data.getString("appVersion");
    }

    /** A paid upgrade: only a test's own call makes an account premium. */
    public synchronized void makePremium(String email) {
        premiumUntil.put(email, LocalDate.now().plusDays(data.optInt("premiumDays")).toString());
    }

    private void listen() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this::handle);
        http.start();
        String keystore = System.getProperty("standin.keystore");
        if (keystore != null) {
            char[] password = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keystore)) {
                ks.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handle);
            https.start();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/online/uploads/") || path.startsWith("/online/templates/")) {
                body = image;
                type = "image/png";
            } else if (path.startsWith(API) && down.contains(path.substring(API.length()))) {
                status = 503;
                body = new byte[0];
            } else if (path.startsWith(API)) {
                if (!(exchange instanceof HttpsExchange))
                    askedOverHttp.add(path.substring(API.length()));
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONArray answer;
                synchronized (this) {
                    answer = answer(path.substring(API.length()), form);
                }
                if (answer == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    body = answer.toString().getBytes(StandardCharsets.UTF_8);
                }
            } else {
                status = 404;
                body = new byte[0];
            }
        } catch (JSONException e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONArray answer(String endpoint, Map<String, String> form) throws JSONException {
        switch (endpoint) {
            case "update_close.php":
                return one("success", "SHooKA", "value", appVersion);
            case "website_closed.php":
                return one("success", "SHooKA", "value", closed ? "1" : "0");
            case "login.php":
                return login(form.get("STZemail"), form.get("STZpassword"));
            case "registerrSA.php":
                return register(form);
            case "resend_activations_r.php": {
                JSONObject user = user(form.get("user_email"));
                if (user != null && !user.getBoolean("active"))
                    mail(user.getString("email"), "activation", "activate account " + user.getString("username"));
                return one("success", "1");
            }
            case "forgerSE.php": {
                String email = form.getOrDefault("STZemail", "");
                if (!EMAIL.matcher(email).matches())
                    return one("success", "33");
                JSONObject user = user(email);
                if (user == null)
                    return one("success", "313");
                mail(email, "password", "login " + user.getString("email") + " password " + user.getString("password"));
                return one("success", "131");
            }
            case "send_mail.php":
                mail("contact", "message from " + form.get("your_name") + " <" + form.get("your_email") + ">", form.get("msg"));
                return one("success", "1");
            case "home_f.php":
                return episodeRows(e -> e.getBoolean("featured"), byText("added").reversed(), 0);
            case "home_b.php":
                return episodeRows(e -> true, byNumber("views").reversed(), 10);
            case "home_n.php":
                return episodeRows(e -> true, byText("added").reversed(), 10);
            case "home_s.php":
                return search(form.getOrDefault("searchinvalue", ""));
            case "anime_new.php":
                return animeRows(a -> newestEpisode(a) != null, Comparator.comparing(this::newestEpisode).reversed());
            case "anime_new_date.php":
                return animeRows(a -> true, byText("added").reversed());
            case "anime_t.php":
                return animeRows(a -> true, Comparator.comparingInt(this::views).reversed());
            case "anime_o.php":
                return animeRows(a -> a.getBoolean("airing"), byText("name"));
            case "anime_a.php":
                return animeRows(a -> true, byText("name"));
            case "anime_g.php": {
                String genre = form.getOrDefault("genre", "");
                JSONArray rows = animeRows(a -> String.valueOf(a.getInt("genre")).equals(genre), byText("name"));
                return rows.length() > 0 ? rows : one("success", "7", "codeError", "لا توجد أنميات في هذا التصنيف");
            }
            case "anime_season_list.php":
                return seasons();
            case "anime_season_animes.php": {
                List<String> ids = List.of(form.getOrDefault("anime_ids", "").split(","));
                return animeRows(a -> ids.contains(a.getString("id")), byText("name"));
            }
            case "anime_f.php": {
                JSONObject user = user(form.get("email"));
                List<String> favorites = user == null ? List.of() : texts(user.getJSONArray("favorites"));
                return animeRows(a -> favorites.contains(a.getString("id")), byText("name"));
            }
            case "favorite_ar.php":
                return favorite(form);
            case "user_info.php":
                return userInfo(form.get("email"), form.get("pass"));
            case "anime_info.php":
                return animeInfo(form.get("anime_id"), form.get("email"));
            case "episode_stream.php":
                return stream(form.get("uniq_id"), form.get("email"), form.get("password"));
            default:
                return null;
        }
    }

    private JSONArray login(String email, String password) throws JSONException {
        JSONObject user = user(email);
        if (user == null || !user.getString("password").equals(password))
            return one("success", "EPSHooKA");
        if (!user.getBoolean("active"))
            return one("success", "0", "codeError", data.getString("inactiveMessage"));
        return one("success", "SHooKA", "email", user.getString("email"), "name", user.getString("name"),
                "username", user.getString("username"));
    }

    private JSONArray register(Map<String, String> form) throws JSONException {
        String email = form.getOrDefault("STZemail", ""), username = form.getOrDefault("usrSTzName", "");
        if (user(email) != null)
            return one("success", "0", "codeError", "البريد الإلكتروني مسجل من قبل");
        for (JSONObject user : users)
            if (user.getString("username").equalsIgnoreCase(username))
                return one("success", "0", "codeError", "اسم المستخدم مستخدم من قبل");
        if (!form.getOrDefault("STZpasspp", "").equals(form.get("ConfirmPasss")))
            return one("success", "0", "codeError", "كلمتا المرور غير متطابقتين");
        JSONObject user = new JSONObject().put("id", String.valueOf(100 + users.size() + 1)).put("email", email)
                .put("password", form.get("STZpasspp")).put("name", username).put("username", username)
                .put("avatar", "default.png").put("active", false).put("favorites", new JSONArray());
        users.add(user);
        mail(email, "activation", "activate account " + username);
        return one("success", "333");
    }

    private JSONArray search(String query) throws JSONException {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        JSONArray rows = episodeRows(e -> {
            String text = (e.getString("title") + " " + animeOf(e).getString("name")).toLowerCase(Locale.ROOT);
            for (String word : words)
                if (!text.contains(word))
                    return false;
            return true;
        }, byText("added").reversed(), 0);
        return rows.length() > 0 && !query.isBlank() ? rows : one("success", "7", "codeError", "لا توجد نتائج لبحثك");
    }

    private JSONArray seasons() throws JSONException {
        Map<String, List<String>> seasons = new LinkedHashMap<>();
        for (JSONObject a : sorted(anime, a -> true, byText("added")))
            seasons.computeIfAbsent(a.getString("season"), s -> new ArrayList<>()).add(a.getString("id"));
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<String>> season : seasons.entrySet())
            rows.put(new JSONObject().put("season_title", season.getKey()).put("animes_ids", String.join(",", season.getValue())));
        return rows;
    }

    private JSONArray favorite(Map<String, String> form) throws JSONException {
        JSONObject user = user(form.get("email"));
        if (user == null || anime(form.get("anime")) == null)
            return one("success", "0");
        List<String> favorites = texts(user.getJSONArray("favorites"));
        favorites.remove(form.get("anime"));
        if ("add".equals(form.get("add_remove")))
            favorites.add(form.get("anime"));
        user.put("favorites", new JSONArray(favorites));
        return one("success", "1");
    }

    private JSONArray userInfo(String email, String password) throws JSONException {
        JSONObject user = user(email);
        if (user == null || !user.getString("password").equals(password))
            return one("success", "0");
        boolean premium = premiumUntil.containsKey(email);
        long days = premium ? LocalDate.now().until(LocalDate.parse(premiumUntil.get(email))).getDays() : 0;
        return one("id", user.getString("id"), "email", email, "username", user.getString("username"),
                "avatar", user.getString("avatar"), "account_type", premium ? "premium" : "member",
                "remaining_days", String.valueOf(days), "daily_count", String.valueOf(playsLeft(email)));
    }

    private JSONArray animeInfo(String id, String email) throws JSONException {
        JSONObject a = anime(id);
        if (a == null)
            return one("success", "0");
        JSONObject user = user(email);
        String favorite = user == null ? "not_member"
                : texts(user.getJSONArray("favorites")).contains(id) ? "yes" : "no";
        return new JSONArray()
                .put(new JSONObject().put("id", id).put("name", a.getString("name")).put("tag", a.getString("tag"))
                        .put("description", a.getString("description")).put("anime_age", a.getString("age"))
                        .put("anime_realease", a.getString("released")).put("anime_status", a.getString("status")))
                .put(new JSONObject().put("is_favorite", favorite))
                .put(episodeRows(e -> e.getString("anime").equals(id), byText("added"), 0));
    }

    private JSONArray stream(String uniqId, String email, String password) throws JSONException {
        JSONObject user = user(email);
        if (user == null || !user.getString("password").equals(password))
            return one("success", "error_login");
        JSONObject episode = null;
        for (JSONObject e : episodes)
            if (e.getString("uniq_id").equals(uniqId))
                episode = e;
        if (episode == null || episode.getString("hq").isEmpty())
            return one("success", "no_stream");
        String host = data.getString("streamHost");
        if (premiumUntil.containsKey(email))
            return one("success", "p_play", "hqStremUrl", host + episode.getString("hq"), "lowStremUrl", host + episode.getString("low"));
        if (playsLeft(email) == 0)
            return one("success", "error_overlimit", "user_id", user.getString("id"));
        playsToday.merge(email, 1, Integer::sum);
        return one("success", "m_play", "hqStremUrl", host + episode.getString("hq"), "lowStremUrl", host + episode.getString("low"));
    }

    private int playsLeft(String email) {
        if (!playsDay.equals(LocalDate.now())) {
            playsDay = LocalDate.now();
            playsToday.clear();
        }
        return Math.max(0, data.optInt("dailyPlays") - playsToday.getOrDefault(email, 0));
    }

    private JSONArray episodeRows(JSONPredicate filter, Comparator<JSONObject> order, int limit) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject e : sorted(episodes, filter, order)) {
            if (limit > 0 && rows.length() == limit)
                break;
            rows.put(new JSONObject().put("uniq_id", e.getString("uniq_id")).put("video_title_shrink", e.getString("title"))
                    .put("category", e.getString("anime")).put("category_name", animeOf(e).getString("name")));
        }
        return rows;
    }

    private JSONArray animeRows(JSONPredicate filter, Comparator<JSONObject> order) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject a : sorted(anime, filter, order)) {
            int total = 0;
            for (JSONObject e : episodes)
                if (e.getString("anime").equals(a.getString("id")))
                    total++;
            rows.put(new JSONObject().put("id", a.getString("id")).put("name", a.getString("name"))
                    .put("tag", a.getString("tag")).put("total_videos", String.valueOf(total)));
        }
        return rows;
    }

    private String newestEpisode(JSONObject a) {
        String newest = null;
        for (JSONObject e : episodes)
            if (e.optString("anime").equals(a.optString("id")) && (newest == null || e.optString("added").compareTo(newest) > 0))
                newest = e.optString("added");
        return newest;
    }

    private int views(JSONObject a) {
        int views = 0;
        for (JSONObject e : episodes)
            if (e.optString("anime").equals(a.optString("id")))
                views += e.optInt("views");
        return views;
    }

    private JSONObject animeOf(JSONObject episode) {
        return anime(episode.optString("anime"));
    }

    private JSONObject anime(String id) {
        for (JSONObject a : anime)
            if (a.optString("id").equals(id))
                return a;
        return null;
    }

    private JSONObject user(String email) {
        for (JSONObject user : users)
            if (user.optString("email").equalsIgnoreCase(String.valueOf(email)))
                return user;
        return null;
    }

    private void mail(String to, String subject, String body) {
        outbox.add(new Mail(to, subject, body));
    }

    private interface JSONPredicate {
        boolean test(JSONObject row) throws JSONException;
    }

    /** The rows that pass the filter, in the given order. */
    private static List<JSONObject> sorted(List<JSONObject> rows, JSONPredicate filter, Comparator<JSONObject> order)
            throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject row : rows)
            if (filter.test(row))
                result.add(row);
        result.sort(order);
        return result;
    }

    private static Comparator<JSONObject> byText(String key) {
        return Comparator.comparing(row -> row.optString(key));
    }

    private static Comparator<JSONObject> byNumber(String key) {
        return Comparator.comparingInt(row -> row.optInt(key));
    }

    private static JSONArray one(String... pairs) throws JSONException {
        JSONObject row = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2)
            row.put(pairs[i], pairs[i + 1]);
        return new JSONArray().put(row);
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            rows.add(array.getJSONObject(i));
        return rows;
    }

    private static List<String> texts(JSONArray array) throws JSONException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            texts.add(array.getString(i));
        return texts;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
