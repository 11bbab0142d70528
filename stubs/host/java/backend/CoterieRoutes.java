package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community ("coterie") of the platform host: the feed with its tips row and editor's post, a user's own
 * posts, a post's detail, comments (hot or new order, paged), praise of a post or a comment once per user, and
 * publishing (multipart text and images; a new post waits for review, status 1). Seeded from
 * stubs/host/data/coterie.json and the images beside it; every call but the images needs a valid token.
 */
public final class CoterieRoutes {

    static final String HOST = "platform-api.app.example";
    static final String BASE = "/app/api/app/coterie/";
    static final String IMG_URL = "https://" + HOST + BASE + "img/";
    static final Path DATA = Paths.get("stubs/host/data");

    static final class Comment {
        int id;
        int postId;
        String nickName;
        String headImg;
        String content;
        String createTime;
        int basePraise;
        final Set<String> praisedBy = new HashSet<>();

        int praise() {
            return basePraise + praisedBy.size();
        }
    }

    static final class Post {
        int id;
        String userId;
        String nickName;
        String headImg;
        String title;
        String content;
        String createTime;
        int status = 2;
        int basePraise;
        final List<String> images = new ArrayList<>();
        final Set<String> praisedBy = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();

        int praise() {
            return basePraise + praisedBy.size();
        }
    }

    private static final Map<Integer, Post> POSTS = new LinkedHashMap<>();
    private static final Map<Integer, Comment> COMMENTS = new LinkedHashMap<>();
    private static final Map<String, byte[]> IMAGES = new LinkedHashMap<>();
    private static final Map<String, String> IMAGE_TYPES = new LinkedHashMap<>();
    private static JsonObject tips;
    private static int raidersId;
    private static int nextPostId = 1;
    private static int nextCommentId = 1;

    private CoterieRoutes() {
    }

    static void install(Backend b) {
        seed();
        b.route(HOST, BASE + "img/", CoterieRoutes::image);
        b.route(HOST, BASE + "list", ex -> list(ex, false));
        b.route(HOST, BASE + "mine", ex -> list(ex, true));
        b.route(HOST, BASE + "detail", CoterieRoutes::detail);
        b.route(HOST, BASE + "commentList", CoterieRoutes::commentList);
        b.route(HOST, BASE + "comment", CoterieRoutes::comment);
        b.route(HOST, BASE + "praise", CoterieRoutes::praise);
        b.route(HOST, BASE + "commentPraise", CoterieRoutes::commentPraise);
        b.route(HOST, BASE + "publish", CoterieRoutes::publish);
    }

    /** The reviewer's verdict on a post: 2 passed (shown in the feed), 3 refused. */
    public static synchronized void review(int postId, int status) {
        POSTS.get(postId).status = status;
    }

    /** The id of the newest post of {@code user}, or -1. */
    public static synchronized int lastPostOf(Users.User user) {
        int id = -1;
        for (Post p : POSTS.values()) {
            if (user.id.equals(p.userId)) {
                id = p.id;
            }
        }
        return id;
    }

    private static synchronized void seed() {
        try {
            JsonObject root = JsonParser.parseString(
                    new String(Files.readAllBytes(DATA.resolve("coterie.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            tips = root.getAsJsonObject("tips");
            JsonObject authors = root.getAsJsonObject("authors");
            raidersId = seedPost(root.getAsJsonObject("raiders"), authors).id;
            for (JsonElement e : root.getAsJsonArray("posts")) {
                seedPost(e.getAsJsonObject(), authors);
            }
            try (java.util.stream.Stream<Path> files = Files.list(DATA.resolve("coterie"))) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    IMAGES.put(f.getFileName().toString(), Files.readAllBytes(f));
                    IMAGE_TYPES.put(f.getFileName().toString(), "image/png");
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("coterie seed not readable", e);
        }
    }

    private static Post seedPost(JsonObject o, JsonObject authors) {
        JsonObject author = authors.getAsJsonObject(o.get("author").getAsString());
        Post p = new Post();
        p.id = o.get("id").getAsInt();
        nextPostId = Math.max(nextPostId, p.id + 1);
        p.userId = "seed:" + o.get("author").getAsString();
        p.nickName = author.get("nickName").getAsString();
        p.headImg = IMG_URL + author.get("headImg").getAsString();
        p.title = o.has("title") ? o.get("title").getAsString() : null;
        p.content = o.get("content").getAsString();
        p.createTime = o.get("createTime").getAsString();
        p.basePraise = o.get("praise").getAsInt();
        for (JsonElement img : o.getAsJsonArray("images")) {
            p.images.add(IMG_URL + img.getAsString());
        }
        for (JsonElement e : o.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject ca = authors.getAsJsonObject(c.get("author").getAsString());
            Comment comment = addComment(p, ca.get("nickName").getAsString(), IMG_URL + ca.get("headImg").getAsString(),
                    c.get("content").getAsString(), c.get("createTime").getAsString());
            comment.basePraise = c.get("praise").getAsInt();
        }
        POSTS.put(p.id, p);
        return p;
    }

    private static Comment addComment(Post p, String nickName, String headImg, String content, String time) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.postId = p.id;
        c.nickName = nickName;
        c.headImg = headImg;
        c.content = content;
        c.createTime = time;
        p.comments.add(c);
        COMMENTS.put(c.id, c);
        return c;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static void image(Exchange ex) throws Exception {
        String name = ex.path.substring((BASE + "img/").length());
        byte[] bytes;
        String type;
        synchronized (CoterieRoutes.class) {
            bytes = IMAGES.get(name);
            type = IMAGE_TYPES.get(name);
        }
        if (bytes == null) {
            ex.send(404, "text/plain", new byte[0]);
        } else {
            ex.send(200, type, bytes);
        }
    }

    private static List<JsonObject> imgList(Post p, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (String url : p.images) {
            JsonObject o = new JsonObject();
            o.addProperty(key, url);
            list.add(o);
        }
        return list;
    }

    private static Map<String, Object> row(Post p, Users.User u, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("type", type);
        if (p.title != null) {
            m.put("title", p.title);
        }
        m.put("remark", p.content);
        m.put("nickName", p.nickName);
        m.put("headImg", p.headImg);
        m.put("createTime", p.createTime);
        m.put("praise", p.praise());
        m.put("havePraise", p.praisedBy.contains(u.id) ? 1 : 0);
        m.put("commentNum", p.comments.size());
        m.put("status", p.status);
        m.put("platCoterieImgList", imgList(p, "original"));
        return m;
    }

    /** Comments hottest first (most praised, then newest); or newest first. */
    private static List<Comment> ordered(Post p, boolean hot) {
        List<Comment> list = new ArrayList<>(p.comments);
        Comparator<Comment> newest = Comparator.comparingInt((Comment c) -> c.id).reversed();
        list.sort(hot ? Comparator.comparingInt(Comment::praise).reversed().thenComparing(newest) : newest);
        return list;
    }

    private static <T> List<T> page(List<T> all, JsonObject body) {
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() || size <= 0 ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static void list(Exchange ex, boolean mine) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (CoterieRoutes.class) {
            List<Post> posts = new ArrayList<>();
            for (Post p : POSTS.values()) {
                if (mine ? u.id.equals(p.userId) : p.status == 2 && p.id != raidersId) {
                    posts.add(p);
                }
            }
            posts.sort(Comparator.comparing((Post p) -> p.createTime).thenComparingInt(p -> p.id).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post p : page(posts, ex.json())) {
                Map<String, Object> row = row(p, u, 3);
                if (!mine) {
                    List<Map<String, Object>> hot = new ArrayList<>();
                    for (Comment c : ordered(p, true).subList(0, Math.min(3, p.comments.size()))) {
                        Map<String, Object> cm = new LinkedHashMap<>();
                        cm.put("type", 0);
                        cm.put("nickName", c.nickName);
                        cm.put("content", c.content);
                        hot.add(cm);
                    }
                    row.put("commentList", hot);
                }
                rows.add(row);
            }
            if (!mine) {
                data.put("userId", Integer.parseInt(u.id));
                data.put("tips", tips);
                data.put("raiders", row(POSTS.get(raidersId), u, 2));
            }
            data.put("list", rows);
        }
        ex.ok(data);
    }

    /** The post of id {@code id} that {@code u} may see (passed, or the user's own), or null. */
    private static Post visible(int id, Users.User u) {
        Post p = POSTS.get(id);
        return p == null || (p.status != 2 && !u.id.equals(p.userId)) ? null : p;
    }

    private static void detail(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (CoterieRoutes.class) {
            Post p = visible(ex.json().get("id").getAsInt(), u);
            if (p == null) {
                ex.fail(101, "帖子不存在");
                return;
            }
            data.put("id", p.id);
            data.put("headImg", p.headImg);
            data.put("nickName", p.nickName);
            data.put("content", p.content);
            data.put("createTime", p.createTime);
            data.put("praise", p.praise());
            data.put("havePraise", p.praisedBy.contains(u.id) ? 1 : 0);
            data.put("commentNum", p.comments.size());
            data.put("platCoterieImgList", imgList(p, "small"));
        }
        ex.ok(data);
    }

    private static void commentList(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        JsonObject body = ex.json();
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (CoterieRoutes.class) {
            Post p = visible(Integer.parseInt(body.get("coterieId").getAsString()), u);
            if (p == null) {
                ex.fail(101, "帖子不存在");
                return;
            }
            List<Map<String, Object>> items = new ArrayList<>();
            // the app's item fields: subtitle avatar, imageUrl name, url text, title time, count praise, type 1 praised
            for (Comment c : page(ordered(p, !"1".equals(body.get("orderType").getAsString())), body)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("type", c.praisedBy.contains(u.id) ? 1 : 0);
                m.put("count", c.praise());
                m.put("title", c.createTime);
                m.put("subtitle", c.headImg);
                m.put("imageUrl", c.nickName);
                m.put("url", c.content);
                items.add(m);
            }
            data.put("code", p.comments.size());
            data.put("items", items);
        }
        ex.ok(data);
    }

    private static void comment(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        JsonObject body = ex.json();
        String content = body.has("content") ? body.get("content").getAsString() : "";
        synchronized (CoterieRoutes.class) {
            Post p = visible(Integer.parseInt(body.get("coterieId").getAsString()), u);
            if (p == null) {
                ex.fail(101, "帖子不存在");
                return;
            }
            if (content.isEmpty() || content.length() > 140) {
                ex.fail(101, content.isEmpty() ? "评论不能为空" : "评论字数过多");
                return;
            }
            addComment(p, u.nickname, IMG_URL + "avatar.png", content, now());
        }
        ex.ok("评论成功");
    }

    private static void praise(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        synchronized (CoterieRoutes.class) {
            Post p = visible(ex.json().get("id").getAsInt(), u);
            if (p == null || p.status != 2) {
                ex.fail(101, "帖子不存在");
                return;
            }
            if (!p.praisedBy.add(u.id)) {
                ex.fail(101, "只能点赞一次");
                return;
            }
        }
        ex.ok("点赞成功");
    }

    private static void commentPraise(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        synchronized (CoterieRoutes.class) {
            Comment c = COMMENTS.get(ex.json().get("id").getAsInt());
            if (c == null) {
                ex.fail(101, "评论不存在");
                return;
            }
            if (!c.praisedBy.add(u.id)) {
                ex.fail(101, "只能点赞一次");
                return;
            }
        }
        ex.ok("点赞成功");
    }

    private static void publish(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        String type = ex.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            ex.fail(101, "格式错误");
            return;
        }
        String content = null;
        List<byte[]> files = new ArrayList<>();
        List<String> fileTypes = new ArrayList<>();
        for (byte[][] part : multipart(ex.body, type.substring(at + "boundary=".length()).replace("\"", ""))) {
            String headers = new String(part[0], StandardCharsets.UTF_8);
            if (headers.contains("name=\"content\"")) {
                content = new String(part[1], StandardCharsets.UTF_8);
            } else if (headers.contains("name=\"file\"")) {
                files.add(part[1]);
                int ct = headers.toLowerCase().indexOf("content-type:");
                fileTypes.add(ct < 0 ? "application/octet-stream" : headers.substring(ct + 13).split("\r\n")[0].trim());
            }
        }
        if (content == null || content.trim().isEmpty()) {
            ex.fail(101, "发表内容不能为空");
            return;
        }
        if (files.size() > 3) {
            ex.fail(101, "最多3张图片");
            return;
        }
        int id;
        synchronized (CoterieRoutes.class) {
            Post p = new Post();
            p.id = id = nextPostId++;
            p.userId = u.id;
            p.nickName = u.nickname;
            p.headImg = IMG_URL + "avatar.png";
            p.content = content;
            p.createTime = now();
            p.status = 1;
            for (int i = 0; i < files.size(); i++) {
                String name = "post" + p.id + "-" + i;
                IMAGES.put(name, files.get(i));
                IMAGE_TYPES.put(name, fileTypes.get(i));
                p.images.add(IMG_URL + name);
            }
            POSTS.put(p.id, p);
        }
        ex.ok(id);
    }

    /** The parts of a multipart body: {headers, data} each. */
    static List<byte[][]> multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') {
                break;
            }
            from += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, from);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headerEnd >= 0 && headerEnd < next) {
                byte[] headers = java.util.Arrays.copyOfRange(body, from, headerEnd);
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                parts.add(new byte[][] {headers, data});
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
