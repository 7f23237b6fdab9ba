// Part of the stand-in for the community backend (http://backend.example/api/v1/), which cannot be
// reached from here. Holds the backend's data in memory and applies its rules.
package backend;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

/**
 * Users, prayers, sawab requests, zikar, quotes, messages, backgrounds and remote configs, kept in
 * memory after being loaded from a seed file. Every answer is built from this state; requests
 * that change it (save, delete, updateStat, user/save) change it for all later answers. Methods
 * are synchronized because the server answers on several threads.
 *
 * Media (images) are named by file in the data; the answers turn a name into a URL under this
 * server's /media/ path, which Images renders.
 */
final class Store {

    /** The date form the app's DateDeserializer reads, for example "03/15/2016 02:30:00 PM UTC". */
    private static final String DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a z";

    private static final class User {
        String uid;
        String name;
        String email;
        String picture;
    }

    /** A prayer, or with zikarId set a sawab request. */
    private static final class Post {
        String id;
        String userId;
        String text;
        double lat;
        double lon;
        String city;
        String country;
        boolean showCity;
        boolean showPic;
        long created;
        int count;
        /** Signed-in users who said ameen (prayer) or read (sawab). */
        final Set<String> people = new HashSet<>();
        /** Whether anyone not signed in has; all of them count as one guest person. */
        boolean guest;
        String zikarId;
        long target;

        int userValue() {
            return people.size() + (guest ? 1 : 0);
        }

        boolean completed() {
            return count >= target;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final List<Post> prayers = new ArrayList<>();
    private final List<Post> sawabs = new ArrayList<>();
    private final List<Map<String, Object>> zikar = new ArrayList<>();
    private final List<Map<String, Object>> quotes = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> backgrounds = new ArrayList<>();
    private final List<Map<String, Object>> configs = new ArrayList<>();
    private long nextId = 1;

    /**
     * Loads the seed: a JSON object with the lists users, prayers, sawab, zikar, quotes, messages,
     * backgrounds and configs (see stubs/backend/seed.json). Missing lists are empty.
     */
    @SuppressWarnings("unchecked")
    Store(String seedJson) {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(seedJson);
        for (Map<String, Object> u : list(seed, "users")) {
            User user = new User();
            user.uid = (String) u.get("uid");
            user.name = (String) u.get("name");
            user.email = (String) u.get("email");
            user.picture = (String) u.get("picture");
            users.put(user.uid, user);
        }
        zikar.addAll(list(seed, "zikar"));
        quotes.addAll(list(seed, "quotes"));
        messages.addAll(list(seed, "messages"));
        backgrounds.addAll(list(seed, "backgrounds"));
        configs.addAll(list(seed, "configs"));
        for (Map<String, Object> p : list(seed, "prayers")) {
            prayers.add(seedPost(p));
        }
        for (Map<String, Object> s : list(seed, "sawab")) {
            Post post = seedPost(s);
            post.zikarId = String.valueOf(s.get("zikarId"));
            post.target = ((Number) s.get("targetValue")).longValue();
            sawabs.add(post);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> seed, String key) {
        Object value = seed.get(key);
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    private Post seedPost(Map<String, Object> p) {
        Post post = new Post();
        post.id = String.valueOf(p.get("id"));
        post.userId = (String) p.get("userId");
        post.text = (String) p.get("text");
        post.lat = number(p.get("lat"));
        post.lon = number(p.get("lon"));
        post.city = (String) p.get("city");
        post.country = (String) p.get("country");
        post.showCity = Boolean.TRUE.equals(p.get("showCity"));
        post.showPic = Boolean.TRUE.equals(p.get("showPic"));
        post.created = Instant.parse((String) p.get("dateCreated")).toEpochMilli();
        post.count = (int) number(p.get("countValue"));
        if (p.get("people") != null) {
            post.people.addAll((List<String>) p.get("people"));
        }
        post.guest = Boolean.TRUE.equals(p.get("guest"));
        try {
            nextId = Math.max(nextId, Long.parseLong(post.id) + 1);
        } catch (NumberFormatException ignored) {
            // ids that are not numbers never clash with the numbered new ones
        }
        return post;
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    // ----- users

    /**
     * Stores (or refreshes) the user the token names.
     */
    synchronized Map<String, Object> saveUser(String token) {
        signedIn(token);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("content", true);
        return out;
    }

    /**
     * The token's user, added to or refreshed in the users list. A token without a name gives the
     * part of the email before "@".
     */
    private User signedIn(String token) {
        IdToken id = IdToken.decode(token, System.currentTimeMillis() / 1000);
        User user = users.get(id.uid);
        if (user == null) {
            user = new User();
            user.uid = id.uid;
            users.put(id.uid, user);
        }
        if (id.name != null) {
            user.name = id.name;
        } else if (user.name == null) {
            user.name = id.email != null && id.email.contains("@")
                    ? id.email.substring(0, id.email.indexOf('@')) : "User";
        }
        if (id.email != null) {
            user.email = id.email;
        }
        if (id.picture != null) {
            user.picture = id.picture;
        }
        return user;
    }

    /**
     * For counters a token is optional: none, or one that cannot be read, counts as a guest.
     */
    private String optionalUser(String token) {
        if (token == null) {
            return null;
        }
        try {
            return signedIn(token).uid;
        } catch (ApiError e) {
            return null;
        }
    }

    // ----- prayers

    synchronized Map<String, Object> savePrayer(String token, String text, double lat, double lon,
                                                String city, String country, boolean showCity, boolean showPic) {
        User user = signedIn(token);
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(400, "Please type a prayer first");
        }
        Post post = newPost(user, text.trim(), lat, lon, city, country, showCity, showPic);
        prayers.add(post);
        return result("Prayer submitted", null);
    }

    private Post newPost(User user, String text, double lat, double lon, String city, String country,
                         boolean showCity, boolean showPic) {
        Post post = new Post();
        post.id = String.valueOf(nextId++);
        post.userId = user.uid;
        post.text = text;
        post.lat = lat;
        post.lon = lon;
        post.city = city;
        post.country = country;
        post.showCity = showCity;
        post.showPic = showPic;
        post.created = System.currentTimeMillis();
        return post;
    }

    /**
     * One ameen: the count goes up by one each time; the people are the distinct signed-in users
     * plus one guest for everyone not signed in. getNew answers with the whole prayer instead of
     * its stats.
     */
    synchronized Map<String, Object> prayerStat(String id, boolean getNew, String token, String root) {
        Post post = find(prayers, id);
        String uid = optionalUser(token);
        post.count++;
        if (uid != null) {
            post.people.add(uid);
        } else {
            post.guest = true;
        }
        if (getNew) {
            return result("Ameen", postJson(post, root));
        }
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("prayerId", post.id);
        stats.put("userId", uid);
        stats.put("countValue", post.count);
        stats.put("userValue", post.userValue());
        return result("Ameen", stats);
    }

    /**
     * Newest first. With a token only that user's prayers are listed.
     */
    synchronized Map<String, Object> listPrayers(int pageNo, int size, String token, String root) {
        String uid = token != null ? signedIn(token).uid : null;
        List<Object> items = new ArrayList<>();
        for (Post post : newestFirst(prayers)) {
            if (uid == null || uid.equals(post.userId)) {
                items.add(postJson(post, root));
            }
        }
        return page(items, pageNo, size);
    }

    synchronized Map<String, Object> getPrayer(String id, String root) {
        return result("", postJson(find(prayers, id), root));
    }

    /**
     * Only the user who posted a prayer may delete it.
     */
    synchronized Map<String, Object> deletePrayer(String id, String token) {
        User user = signedIn(token);
        Post post = find(prayers, id);
        if (!user.uid.equals(post.userId)) {
            throw new ApiError(403, "Only your own prayer can be deleted");
        }
        prayers.remove(post);
        return result("Prayer deleted", null);
    }

    // ----- sawab

    synchronized Map<String, Object> saveSawab(String token, String zikarId, long target, long count,
                                               double lat, double lon, String city, String country,
                                               boolean showCity, boolean showPic) {
        User user = signedIn(token);
        if (findZikar(zikarId) == null) {
            throw new ApiError(400, "Select zikar first");
        }
        if (target < 1) {
            throw new ApiError(400, "Target should be at least 1");
        }
        if (count < 0 || count > target) {
            throw new ApiError(400, "Count should be between 0 and the target");
        }
        Post post = newPost(user, null, lat, lon, city, country, showCity, showPic);
        post.zikarId = zikarId;
        post.target = target;
        post.count = (int) count;
        sawabs.add(post);
        return result("Esal e sawab request submitted", null);
    }

    /**
     * Newest first. Without a token the list holds the open requests, or with completed the ones
     * that reached their target; with a token it holds all of that user's requests.
     */
    synchronized Map<String, Object> listSawab(int pageNo, int size, boolean completed, String token, String root) {
        String uid = token != null ? signedIn(token).uid : null;
        List<Object> items = new ArrayList<>();
        for (Post post : newestFirst(sawabs)) {
            if (uid != null ? uid.equals(post.userId) : post.completed() == completed) {
                items.add(postJson(post, root));
            }
        }
        return page(items, pageNo, size);
    }

    synchronized Map<String, Object> getSawab(String id, String root) {
        return result("", postJson(find(sawabs, id), root));
    }

    /**
     * Adds value (1 for a reading, -1 to take one back) to the count, which stays between 0 and the
     * target. A change that would leave those bounds changes nothing and answers isSuccess false.
     * Readers are counted like ameen: distinct signed-in users plus one guest.
     */
    synchronized Map<String, Object> sawabStat(String id, int value, String token) {
        Post post = find(sawabs, id);
        long count = post.count + (long) value;
        if (value == 0 || count < 0 || count > post.target) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isSuccess", false);
            out.put("message", count > post.target ? "Target achieved" : "Nothing to change");
            return out;
        }
        String uid = optionalUser(token);
        post.count = (int) count;
        if (value > 0) {
            if (uid != null) {
                post.people.add(uid);
            } else {
                post.guest = true;
            }
        }
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("sawabId", post.id);
        stats.put("userId", uid);
        stats.put("countValue", post.count);
        stats.put("userValue", post.userValue());
        stats.put("targetValue", post.target);
        return result("Sawab updated", stats);
    }

    /**
     * Only the user who posted a request may delete it.
     */
    synchronized Map<String, Object> deleteSawab(String id, String token) {
        User user = signedIn(token);
        Post post = find(sawabs, id);
        if (!user.uid.equals(post.userId)) {
            throw new ApiError(403, "Only your own request can be deleted");
        }
        sawabs.remove(post);
        return result("Esal e sawab request deleted", null);
    }

    // ----- lists of content

    synchronized Map<String, Object> listZikar(int pageNo, int size, String root) {
        return page(zikar, z -> zikarJson(z, root), pageNo, size);
    }

    synchronized Map<String, Object> listQuotes(int pageNo, int size) {
        return page(quotes, Store::quoteJson, pageNo, size);
    }

    /**
     * Answers the quote itself, without the isSuccess envelope.
     */
    synchronized Map<String, Object> getQuote(String id) {
        for (Map<String, Object> q : quotes) {
            if (String.valueOf(q.get("id")).equals(id)) {
                return quoteJson(q);
            }
        }
        throw new ApiError(404, "Quote not found");
    }

    synchronized Map<String, Object> listMessages(int pageNo, int size, String root) {
        return page(messages, m -> messageJson(m, root), pageNo, size);
    }

    synchronized Map<String, Object> listBackgrounds(int pageNo, int size, String root) {
        return page(backgrounds, b -> backgroundJson(b, root), pageNo, size);
    }

    /**
     * The home payload: today's message, background and quote (they turn with the day of the
     * year), the newest prayer, the newest open sawab request and the remote configs. A part with
     * nothing to show is left out.
     */
    synchronized Map<String, Object> home(String root, long nowMillis) {
        int day = (int) (nowMillis / 86_400_000L);
        Map<String, Object> out = new LinkedHashMap<>();
        if (!messages.isEmpty()) {
            out.put("message", messageJson(messages.get(day % messages.size()), root));
        }
        if (!backgrounds.isEmpty()) {
            out.put("background", backgroundJson(backgrounds.get(day % backgrounds.size()), root));
        }
        List<Post> newestPrayers = newestFirst(prayers);
        if (!newestPrayers.isEmpty()) {
            out.put("prayer", postJson(newestPrayers.get(0), root));
        }
        for (Post post : newestFirst(sawabs)) {
            if (!post.completed()) {
                out.put("sawab", postJson(post, root));
                break;
            }
        }
        if (!quotes.isEmpty()) {
            out.put("quote", quoteJson(quotes.get(day % quotes.size())));
        }
        Map<String, Object> wrapped = new LinkedHashMap<>();
        wrapped.put("configs", new ArrayList<Object>(configs));
        out.put("configs", wrapped);
        return out;
    }

    // ----- media

    /**
     * What an image file shows: {"kind": quote|background|message|zikar|user, "text": ...,
     * "color": ...}, or null for a name no data uses.
     */
    synchronized Map<String, Object> media(String file) {
        for (Map<String, Object> q : quotes) {
            if (named(q.get("name"), file)) {
                return mediaInfo("quote", (String) q.get("text"), "#1B5E20");
            }
        }
        for (Map<String, Object> b : backgrounds) {
            if (named(b.get("file"), file)) {
                return mediaInfo("background", null, (String) b.get("tint"));
            }
        }
        for (Map<String, Object> m : messages) {
            if (named(m.get("file"), file)) {
                return mediaInfo("message", (String) m.get("english"), "#FFFFFF");
            }
        }
        for (Map<String, Object> z : zikar) {
            if (named(z.get("file"), file)) {
                return mediaInfo("zikar", (String) z.get("english"), "#004D40");
            }
        }
        for (User user : users.values()) {
            if (named(user.picture, file)) {
                return mediaInfo("user", user.name, "#3F51B5");
            }
        }
        return null;
    }

    /**
     * The app's own images on cdn.example, which no data names: a PNG (an Asma ul Husna name, a
     * default greeting) is a card showing its file name, any other a plain scene, darker at night.
     */
    static Map<String, Object> fixedImage(List<String> path) {
        String file = path.get(path.size() - 1);
        if (file.endsWith(".png")) {
            return mediaInfo("zikar", file.substring(0, file.length() - 4), "#6A1B9A");
        }
        return mediaInfo("background", null, path.contains("night") ? "#1A237E" : "#00695C");
    }

    /**
     * Whether a stored media name ("messages/eid.png") ends in the requested file name ("eid.png").
     */
    private static boolean named(Object stored, String file) {
        return stored instanceof String
                && (stored.equals(file) || ((String) stored).endsWith("/" + file));
    }

    private static Map<String, Object> mediaInfo(String kind, String text, String color) {
        Map<String, Object> info = new HashMap<>();
        info.put("kind", kind);
        info.put("text", text);
        info.put("color", color);
        return info;
    }

    // ----- JSON shapes the app reads

    /**
     * A prayer or sawab request as the app's models read it. The city, and the picture, are only
     * sent when the poster chose to show them.
     */
    private Map<String, Object> postJson(Post post, String root) {
        User user = users.get(post.userId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", post.id);
        out.put("name", user != null ? user.name : null);
        if (post.showPic && user != null && user.picture != null) {
            out.put("profilePic", mediaUrl(user.picture, root));
        }
        if (post.text != null) {
            out.put("text", post.text);
        }
        if (post.showCity) {
            out.put("city", post.city);
        }
        out.put("country", post.country);
        out.put("showCity", post.showCity);
        out.put("showPic", post.showPic);
        out.put("dateCreated", formatDate(post.created));
        out.put("countValue", post.count);
        out.put("userValue", post.userValue());
        if (post.zikarId != null) {
            out.put("zikarId", Long.parseLong(post.zikarId));
            out.put("targetValue", post.target);
            Map<String, Object> z = findZikar(post.zikarId);
            out.put("zikar", z != null ? zikarJson(z, root) : new LinkedHashMap<String, Object>());
        }
        return out;
    }

    private Map<String, Object> zikarJson(Map<String, Object> z, String root) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", String.valueOf(z.get("id")));
        out.put("english", z.get("english"));
        out.put("meaning", z.get("meaning"));
        out.put("arabic", z.get("arabic"));
        out.put("url", mediaUrl((String) z.get("file"), root));
        return out;
    }

    private static Map<String, Object> quoteJson(Map<String, Object> q) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", q.get("id"));
        out.put("name", q.get("name"));
        return out;
    }

    private static Map<String, Object> messageJson(Map<String, Object> m, String root) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", String.valueOf(m.get("id")));
        out.put("english", m.get("english"));
        out.put("meaning", m.get("meaning"));
        out.put("url", mediaUrl((String) m.get("file"), root));
        return out;
    }

    private static Map<String, Object> backgroundJson(Map<String, Object> b, String root) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", String.valueOf(b.get("id")));
        out.put("url", mediaUrl((String) b.get("file"), root));
        out.put("color", b.get("color"));
        return out;
    }

    /**
     * Names from a token are already full URLs; seed names live under this server's /media/.
     */
    private static String mediaUrl(String file, String root) {
        if (file == null || file.startsWith("http://") || file.startsWith("https://")) {
            return file;
        }
        return root + "media/" + file;
    }

    // ----- helpers

    private Map<String, Object> findZikar(String id) {
        for (Map<String, Object> z : zikar) {
            if (String.valueOf(z.get("id")).equals(id)) {
                return z;
            }
        }
        return null;
    }

    private static Post find(List<Post> posts, String id) {
        for (Post post : posts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        throw new ApiError(404, "Not found");
    }

    private static List<Post> newestFirst(List<Post> posts) {
        List<Post> sorted = new ArrayList<>(posts);
        sorted.sort(Comparator.comparingLong((Post p) -> p.created).reversed());
        return sorted;
    }

    /**
     * Pages the entries, each answered in the shape toJson gives it.
     */
    private static Map<String, Object> page(List<Map<String, Object>> entries,
            Function<Map<String, Object>, Object> toJson, int pageNo, int size) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            items.add(toJson.apply(entry));
        }
        return page(items, pageNo, size);
    }

    /**
     * Pages are numbered from 1. A page past the end is empty; totalPages rounds up.
     */
    static Map<String, Object> page(List<Object> items, int pageNo, int size) {
        if (pageNo < 1 || size < 1) {
            throw new ApiError(400, "Pages start at 1 and hold at least one item");
        }
        int from = (int) Math.min((long) (pageNo - 1) * size, items.size());
        int to = (int) Math.min((long) from + size, items.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("content", new ArrayList<>(items.subList(from, to)));
        out.put("totalElements", items.size());
        out.put("totalPages", (items.size() + size - 1) / size);
        out.put("pageSize", size);
        out.put("pageNo", pageNo);
        return out;
    }

    private static Map<String, Object> result(String message, Object content) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("isSuccess", true);
        out.put("message", message);
        if (content != null) {
            out.put("content", content);
        }
        return out;
    }

    private static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
