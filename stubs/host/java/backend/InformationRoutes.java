package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The information (news) endpoints of the platform host (api/information/*): a page of articles of a tag ("0", 最新,
 * lists every tag, newest first), an article's HTML body, praise (once per user), comments (publish, commentList,
 * newest first). Articles and their first comments are seeded from stubs/host/information.json; the card images are
 * plain squares served under /app/information/img/. Praise and publish need a signed-in user (HTTP 401 otherwise).
 *
 * An article goes out in the fields the app's ModuleData reads: moduleType the id, description the title,
 * subtitleText the author, titleText and itemCount the comment count (the app hands itemCount on as the comment
 * total), footerText the praise count, iconUrl the HTML body, linkUrl "0" when the asking user has not praised it,
 * tags the tag names, items[0].name the image address.
 */
public final class InformationRoutes {

    static final String HOST = "platform-api.app.example";
    static final String DATA_FILE = "stubs/host/information.json";

    private static final class Article {
        int id;
        String tag;
        List<String> tags = new ArrayList<>();
        String title;
        String author;
        String body;
        int praise;
        final Set<String> praisedBy = new HashSet<>();
        /** Oldest first. */
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    /** Ascending id: a higher id is newer. */
    private static final List<Article> ARTICLES = new ArrayList<>();

    private InformationRoutes() {
    }

    static void install(Backend b) {
        load();
        b.route(HOST, "/app/api/information/pageList", InformationRoutes::pageList);
        b.route(HOST, "/app/api/information/detail", InformationRoutes::detail);
        b.route(HOST, "/app/api/information/praise", InformationRoutes::praise);
        b.route(HOST, "/app/api/information/publish", InformationRoutes::publish);
        b.route(HOST, "/app/api/information/commentList", InformationRoutes::commentList);
        b.route(HOST, "/app/information/img/", ex -> ex.sendPicture(48, 36));
    }

    /** The ids of the articles a page of {@code tagId} lists now (for tests). */
    public static synchronized List<Integer> articleIds(String tagId) {
        List<Integer> ids = new ArrayList<>();
        for (Article a : ofTag(tagId)) {
            ids.add(a.id);
        }
        return ids;
    }

    /** An article's praise count now (for tests). */
    public static synchronized int praiseCount(int id) {
        return find(id).praise;
    }

    /** An article's comment count now (for tests). */
    public static synchronized int commentCount(int id) {
        return find(id).comments.size();
    }

    private static synchronized void load() {
        try {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : root.getAsJsonArray("articles")) {
                JsonObject o = e.getAsJsonObject();
                Article a = new Article();
                a.id = o.get("id").getAsInt();
                a.tag = o.get("tag").getAsString();
                for (JsonElement t : o.getAsJsonArray("tags")) {
                    a.tags.add(t.getAsString());
                }
                a.title = o.get("title").getAsString();
                a.author = o.get("author").getAsString();
                a.body = o.get("body").getAsString();
                a.praise = o.get("praise").getAsInt();
                for (JsonElement c : o.getAsJsonArray("comments")) {
                    JsonObject co = c.getAsJsonObject();
                    a.comments.add(comment(co.get("name").getAsString(), co.get("time").getAsString(),
                            co.get("content").getAsString()));
                }
                ARTICLES.add(a);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    /** The comment as the app's CommentBean reads it: avatar, name, time, text. */
    private static Map<String, Object> comment(String name, String time, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("imageUrl", "https://" + HOST + "/app/information/img/avatar.png");
        m.put("title", name);
        m.put("subtitle", time);
        m.put("detail", content);
        return m;
    }

    private static Article find(int id) {
        for (Article a : ARTICLES) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** Newest first. */
    private static List<Article> ofTag(String tagId) {
        List<Article> list = new ArrayList<>();
        for (int i = ARTICLES.size() - 1; i >= 0; i--) {
            Article a = ARTICLES.get(i);
            if ("0".equals(tagId) || a.tag.equals(tagId)) {
                list.add(a);
            }
        }
        return list;
    }

    private static int intOf(JsonObject o, String name, int fallback) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        try {
            return Integer.parseInt(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    /** Items page (1-based) of size pageSize out of list. */
    private static <T> List<T> page(List<T> list, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        int to = Math.min(list.size(), from + pageSize);
        return from >= to ? new ArrayList<T>() : new ArrayList<>(list.subList(from, to));
    }

    private static void pageList(Exchange ex) throws Exception {
        JsonObject req = ex.json();
        JsonElement tag = req.get("tagId");
        int page = intOf(req, "page", 1);
        int pageSize = intOf(req, "pageSize", 10);
        // The list answers anyone; who asks only decides the praise flag.
        Users.User u = Users.byAccessToken(ex.header("token"));
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (InformationRoutes.class) {
            for (Article a : page(ofTag(tag == null || tag.isJsonNull() ? "" : tag.getAsString()), page, pageSize)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("moduleType", a.id);
                m.put("description", a.title);
                m.put("subtitleText", a.author);
                m.put("titleText", String.valueOf(a.comments.size()));
                m.put("footerText", String.valueOf(a.praise));
                m.put("itemCount", a.comments.size());
                m.put("iconUrl", a.body);
                m.put("linkUrl", u != null && a.praisedBy.contains(u.id) ? "1" : "0");
                m.put("tags", a.tags);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", "https://" + HOST + "/app/information/img/" + a.id + ".png");
                List<Object> items = new ArrayList<>();
                items.add(item);
                m.put("items", items);
                out.add(m);
            }
        }
        ex.ok(out);
    }

    private static void detail(Exchange ex) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (InformationRoutes.class) {
            Article a = find(intOf(ex.json(), "id", 0));
            if (a == null) {
                ex.fail(101, "文章不存在");
                return;
            }
            m.put("detail", a.body);
            m.put("title", a.title);
        }
        ex.ok(m);
    }

    private static void praise(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        synchronized (InformationRoutes.class) {
            Article a = find(intOf(ex.json(), "id", 0));
            if (a == null) {
                ex.fail(101, "文章不存在");
                return;
            }
            if (!a.praisedBy.add(u.id)) {
                ex.fail(101, "已经赞过了");
                return;
            }
            a.praise++;
        }
        ex.ok("点赞成功");
    }

    private static void publish(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        JsonObject req = ex.json();
        JsonElement content = req.get("content");
        if (content == null || content.isJsonNull() || content.getAsString().isEmpty()) {
            ex.fail(101, "发表内容不能为空");
            return;
        }
        synchronized (InformationRoutes.class) {
            Article a = find(intOf(req, "id", 0));
            if (a == null) {
                ex.fail(101, "文章不存在");
                return;
            }
            a.comments.add(comment(u.nickname, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                    content.getAsString()));
        }
        ex.ok("发表成功");
    }

    private static void commentList(Exchange ex) throws Exception {
        JsonObject req = ex.json();
        int page = intOf(req, "page", 1);
        int pageSize = intOf(req, "pageSize", 10);
        List<Map<String, Object>> out;
        synchronized (InformationRoutes.class) {
            Article a = find(intOf(req, "id", 0));
            if (a == null) {
                ex.fail(101, "文章不存在");
                return;
            }
            List<Map<String, Object>> newestFirst = new ArrayList<>();
            for (int i = a.comments.size() - 1; i >= 0; i--) {
                newestFirst.add(a.comments.get(i));
            }
            out = page(newestFirst, page, pageSize);
        }
        ex.ok(out);
    }
}
