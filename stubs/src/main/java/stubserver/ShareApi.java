/*
 * Stand-in server, share-circle area (a plain stand-in for the missing backend, not the real service):
 * posts with images (AddShare, Forward), likes, comments, follows, the post lists (the whole circle, the friend
 * wall = people I follow plus me, or one member's posts), friends' sign-ups (from the events area's applications),
 * the count of friends' posts not yet seen and the ranking (members by the number of activities they signed up
 * for; with a ticket, me and the people I follow, otherwise every member).
 * A post forwarded from a forward keeps the first post's author and text (FirstShared*) and names the
 * forward it came from (LastForward*). A member has seen the posts up to the newest one when a first page of
 * the circle or the friend wall is fetched with their ticket.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ShareApi {

    /** A post; a forward carries the images of the post it forwards. */
    public static class Post {
        public int SharedID;
        public int MID;
        public String Content = "";
        /** The tags sent with the post, comma-separated. */
        public String Tags = "";
        public List<String> ImgPaths = new ArrayList<>();
        public String AddTime = "";
        public int FirstSharedMid;
        public String FirstSharedContent = "";
        public int LastForwardMid;
        public String LastForwardContent = "";
        /** A seeded image (base64), stored on the first read, once the server has an address. */
        transient String seedImage;
    }

    public static class Zan {
        public int ZanID;
        public int SharedID;
        public int MID;
        public String AddTime;
    }

    public static class Comment {
        public int ID;
        public int SharedId;
        public int MemberId;
        public String Content;
        public String AddTime;
    }

    private static final String SC = "/Api/ShareCircle/";

    private final StubServer s;
    /** Oldest first. */
    public final List<Post> posts = new ArrayList<>();
    public final List<Zan> zans = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** member id -> the ids of the members they follow, in the order they were followed. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** member id -> the newest SharedID they have seen. */
    private final Map<Integer, Integer> seen = new HashMap<>();

    ShareApi(StubServer s) {
        this.s = s;
        s.route(SC + "AddShare", this::addShare);
        s.route(SC + "Forward", this::forward);
        s.route(SC + "GetShareList", this::shareList);
        s.route(SC + "AddRemoveZan", this::zan);
        s.route(SC + "AddReomveFriend", this::follow);
        s.route(SC + "GetZans", this::zanList);
        s.route(SC + "GetComments", this::commentList);
        s.route(SC + "AddComment", this::addComment);
        s.route(SC + "GetFriends", this::friends);
        s.route(SC + "GetFriendDynamic", this::friendDynamic);
        s.route(SC + "GetNewShareCount", this::newShareCount);
        s.route("/Api/UserCenter/GetLankList", this::ranking);
    }

    // ---- store ----

    /** Stores a new post of a member with one image (base64) and returns it. */
    public synchronized Post post(int mid, String content, String imgBase64) {
        Post p = new Post();
        p.SharedID = s.nextId();
        p.MID = mid;
        p.Content = content;
        p.ImgPaths.add(s.saveImage(imgBase64));
        p.AddTime = StubServer.now();
        posts.add(p);
        return p;
    }

    /** The members a member follows (empty when none). */
    public synchronized Set<Integer> following(int mid) {
        return new LinkedHashSet<>(follows.getOrDefault(mid, Collections.emptySet()));
    }

    public synchronized void setFollow(int mid, int friendId, boolean follow) {
        if (follow) follows.computeIfAbsent(mid, k -> new LinkedHashSet<>()).add(friendId);
        else follows.getOrDefault(mid, new LinkedHashSet<>()).remove(friendId);
    }

    /** Seed: [{"MID":1,"Content":"..","Image":"base64","MinutesAgo":30}], oldest first. */
    void seed(JsonElement shares) {
        for (JsonElement e : shares.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.SharedID = s.nextId();
            p.MID = o.get("MID").getAsInt();
            p.Content = o.get("Content").getAsString();
            p.seedImage = o.get("Image").getAsString();
            long ago = o.has("MinutesAgo") ? o.get("MinutesAgo").getAsLong() : 0;
            p.AddTime = StubServer.time(new java.util.Date(System.currentTimeMillis() - ago * 60000));
            synchronized (this) {
                posts.add(p);
            }
        }
    }

    private Post find(int id) {
        for (Post p : posts) if (p.SharedID == id) return p;
        return null;
    }

    private List<String> images(Post p) {
        if (p.seedImage != null) {
            p.ImgPaths.add(s.saveImage(p.seedImage));
            p.seedImage = null;
        }
        return p.ImgPaths;
    }

    private String nick(int mid) {
        StubServer.Member m = s.members.get(mid);
        if (m == null) return "";
        return m.Nick == null || m.Nick.isEmpty() ? m.FullName : m.Nick;
    }

    private String avatar(int mid) {
        StubServer.Member m = s.members.get(mid);
        return m == null || m.Avatar == null ? "" : m.Avatar;
    }

    private static JsonObject login() {
        return StubServer.ec(false, "请先登录");
    }

    // ---- posts ----

    private synchronized Object addShare(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("Ticket"));
        if (me == null) return login();
        String content = r.p("Content", "").trim();
        if (content.isEmpty()) return StubServer.ec(false, "内容不能为空");
        String img = r.p("ImgBase64", "");
        if (img.isEmpty()) return StubServer.ec(false, "请选择图片");
        Post p;
        try {
            p = post(me.ID, content, img);
            p.Tags = r.p("Tags", "");
        } catch (IllegalArgumentException e) {
            return StubServer.ec(false, "图片格式错误");
        }
        JsonObject o = StubServer.ec(true, "Success");
        o.addProperty("Model", p.SharedID);
        return o;
    }

    private synchronized Object forward(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("Ticket"));
        if (me == null) return login();
        Post orig = find(r.i("SharedId", 0));
        if (orig == null) return StubServer.ec(false, "分享不存在");
        String content = r.p("Content", "").trim();
        if (content.isEmpty()) return StubServer.ec(false, "转发评论不能为空");
        Post f = new Post();
        f.SharedID = s.nextId();
        f.MID = me.ID;
        f.Content = content;
        f.ImgPaths.addAll(images(orig));
        f.AddTime = StubServer.now();
        if (orig.FirstSharedMid == 0) {
            f.FirstSharedMid = orig.MID;
            f.FirstSharedContent = orig.Content;
        } else {
            f.FirstSharedMid = orig.FirstSharedMid;
            f.FirstSharedContent = orig.FirstSharedContent;
            f.LastForwardMid = orig.MID;
            f.LastForwardContent = orig.Content;
        }
        posts.add(f);
        return StubServer.ec(true, "转发成功");
    }

    private synchronized Object shareList(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        int searchId = r.i("searchId", 0);
        boolean wall = "true".equalsIgnoreCase(r.p("isFriendWall"));
        Set<Integer> mine = new LinkedHashSet<>();
        if (me != null) {
            mine.add(me.ID);
            mine.addAll(following(me.ID));
        }
        List<Post> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (searchId != 0 ? p.MID == searchId : !wall || mine.contains(p.MID)) list.add(p);
        }
        int skip = Math.max(0, r.i("skipCount", 0));
        int take = Math.max(0, r.i("takeCount", 5));
        List<Post> part = list.subList(Math.min(skip, list.size()), Math.min(skip + take, list.size()));
        if (me != null && searchId == 0 && skip == 0 && !posts.isEmpty()) {
            seen.put(me.ID, posts.get(posts.size() - 1).SharedID);
        }
        boolean withComments = "true".equalsIgnoreCase(r.p("ifGetComment"));
        JsonArray data = new JsonArray();
        for (Post p : part) data.add(item(p, me, withComments));
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }

    private JsonObject item(Post p, StubServer.Member me, boolean withComments) {
        JsonObject o = new JsonObject();
        o.addProperty("SharedID", p.SharedID);
        o.addProperty("MID", p.MID);
        o.addProperty("MemberNick", nick(p.MID));
        o.addProperty("MemberAvatar", avatar(p.MID));
        o.addProperty("Content", p.Content);
        o.addProperty("AddTime", p.AddTime);
        o.addProperty("TimeStr", ago(p.AddTime));
        o.addProperty("TimeStr2", p.AddTime.replace("T", " ").substring(0, 16));
        List<String> imgs = images(p);
        o.add("ImgPaths", StubServer.GSON.toJsonTree(imgs));
        o.addProperty("ImgPathstr", String.join(",", imgs));
        o.addProperty("IsZan", me != null && zanOf(p.SharedID, me.ID) != null);
        o.addProperty("IsFriend", me != null && following(me.ID).contains(p.MID));
        o.addProperty("IsForward", p.FirstSharedMid != 0);
        o.addProperty("HasFirstShare", p.FirstSharedMid != 0);
        o.addProperty("FirstSharedMid", p.FirstSharedMid);
        o.addProperty("FirstSharedMemberNick", nick(p.FirstSharedMid));
        o.addProperty("FirstSharedContent", p.FirstSharedContent);
        o.addProperty("HasLastForward", p.LastForwardMid != 0);
        o.addProperty("LastForwardMid", p.LastForwardMid);
        o.addProperty("LastForwardMemberNick", nick(p.LastForwardMid));
        o.addProperty("LastForwardContent", p.LastForwardContent);
        JsonArray cs = new JsonArray();
        if (withComments) for (Comment c : commentsOf(p.SharedID)) cs.add(comment(c));
        o.add("Comment", cs);
        return o;
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前", or the date for older posts. */
    static String ago(String addTime) {
        long t;
        try {
            t = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(addTime).getTime();
        } catch (ParseException e) {
            return addTime;
        }
        long min = (System.currentTimeMillis() - t) / 60000;
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 24 * 60) return (min / 60) + "小时前";
        if (min < 30 * 24 * 60) return (min / (24 * 60)) + "天前";
        return addTime.substring(0, 10);
    }

    // ---- likes ----

    private Zan zanOf(int sharedId, int mid) {
        for (Zan z : zans) if (z.SharedID == sharedId && z.MID == mid) return z;
        return null;
    }

    private synchronized Object zan(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        Post p = find(r.i("shareId", 0));
        if (p == null) return StubServer.ec(false, "分享不存在");
        Zan z = zanOf(p.SharedID, me.ID);
        if ("true".equalsIgnoreCase(r.p("isAdd"))) {
            if (z == null) {
                z = new Zan();
                z.ZanID = s.nextId();
                z.SharedID = p.SharedID;
                z.MID = me.ID;
                z.AddTime = StubServer.now();
                zans.add(z);
            }
        } else if (z != null) {
            zans.remove(z);
        }
        return StubServer.ec(true, "");
    }

    private synchronized Object zanList(StubServer.Req r) {
        int id = r.i("sharedID", 0);
        List<Zan> list = new ArrayList<>();
        for (int i = zans.size() - 1; i >= 0; i--) if (zans.get(i).SharedID == id) list.add(zans.get(i));
        JsonArray data = new JsonArray();
        for (Zan z : skipTake(list, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("ZanID", z.ZanID);
            o.addProperty("SharedID", z.SharedID);
            o.addProperty("MID", z.MID);
            o.addProperty("MemberName", nick(z.MID));
            o.addProperty("MemberAvatar", avatar(z.MID));
            o.addProperty("AddTime", z.AddTime);
            data.add(o);
        }
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }

    private static <T> List<T> skipTake(List<T> list, StubServer.Req r) {
        int skip = Math.max(0, r.i("skipCount", 0));
        int take = Math.max(0, r.i("takeCount", 10));
        return new ArrayList<>(list.subList(Math.min(skip, list.size()), Math.min(skip + take, list.size())));
    }

    // ---- comments ----

    /** Newest first. */
    private List<Comment> commentsOf(int sharedId) {
        List<Comment> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) if (comments.get(i).SharedId == sharedId) list.add(comments.get(i));
        return list;
    }

    private JsonObject comment(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", c.ID);
        o.addProperty("MemberId", c.MemberId);
        o.addProperty("MemberName", nick(c.MemberId));
        o.addProperty("Avatar", avatar(c.MemberId));
        o.addProperty("Content", c.Content);
        return o;
    }

    private synchronized Object commentList(StubServer.Req r) {
        JsonArray data = new JsonArray();
        for (Comment c : skipTake(commentsOf(r.i("sharedID", 0)), r)) data.add(comment(c));
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }

    private synchronized Object addComment(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("Ticket"));
        if (me == null) return login();
        Post p = find(r.i("SharedId", 0));
        if (p == null) return StubServer.ec(false, "分享不存在");
        String content = r.p("Content", "").trim();
        if (content.isEmpty()) return StubServer.ec(false, "评论内容不能为空");
        Comment c = new Comment();
        c.ID = s.nextId();
        c.SharedId = p.SharedID;
        c.MemberId = me.ID;
        c.Content = content;
        c.AddTime = StubServer.now();
        comments.add(c);
        JsonObject o = StubServer.ec(true, "");
        o.add("Model", comment(c));
        return o;
    }

    // ---- follows ----

    private synchronized Object follow(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        int friend = r.i("friendID", 0);
        if (!s.members.containsKey(friend)) return StubServer.ec(false, "用户不存在");
        if (friend == me.ID) return StubServer.ec(false, "不能关注自己");
        setFollow(me.ID, friend, "true".equalsIgnoreCase(r.p("isAdd")));
        return StubServer.ec(true, "");
    }

    private synchronized Object friends(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        JsonArray data = new JsonArray();
        for (int id : following(me.ID)) {
            StubServer.Member m = s.members.get(id);
            if (m == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", m.ID);
            o.addProperty("Nick", m.Nick);
            o.addProperty("FullName", m.FullName);
            o.addProperty("Avator", avatar(m.ID));
            data.add(o);
        }
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }

    private synchronized Object newShareCount(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        Set<Integer> friends = following(me.ID);
        int last = seen.getOrDefault(me.ID, 0);
        int n = 0;
        for (Post p : posts) if (p.SharedID > last && friends.contains(p.MID)) n++;
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Model", n);
        return o;
    }

    // ---- sign-ups (events area) ----

    /** One sign-up: member, activity, its title, when. */
    static class SignUp {
        int memberId;
        int activityId;
        String title;
        String addTime;
    }

    /** Every stored sign-up, oldest first. */
    private List<SignUp> signUps() {
        List<SignUp> list = new ArrayList<>();
        synchronized (s.events) {
            for (EventApi.Application a : s.events.applications) {
                EventApi.Activity act = s.events.activity(a.ActivityId);
                SignUp u = new SignUp();
                u.memberId = a.MemberId;
                u.activityId = a.ActivityId;
                u.title = act == null ? "" : act.Title;
                u.addTime = a.AddTime;
                list.add(u);
            }
        }
        list.sort(Comparator.comparing(u -> u.addTime));
        return list;
    }

    /** Not synchronized: the events store is read first, under its own lock. */
    private Object friendDynamic(StubServer.Req r) {
        List<SignUp> all = signUps();
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        Set<Integer> friends = following(me.ID);
        JsonArray data = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && data.size() < 10; i--) {
            SignUp a = all.get(i);
            if (!friends.contains(a.memberId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Msg", nick(a.memberId) + "报名了" + a.title);
            o.addProperty("ActivityId", a.activityId);
            o.addProperty("FriendName", nick(a.memberId));
            o.addProperty("FriendId", a.memberId);
            o.addProperty("Type", 1);
            o.addProperty("AddTime", a.addTime);
            data.add(o);
        }
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Model", data.size());
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }

    private Object ranking(StubServer.Req r) {
        List<SignUp> signUps = signUps();
        StubServer.Member me = s.member(r.p("ticket"));
        List<Integer> ids = new ArrayList<>();
        if (me != null) {
            ids.add(me.ID);
            ids.addAll(following(me.ID));
        } else {
            ids.addAll(s.members.keySet());
        }
        Map<Integer, Integer> count = new LinkedHashMap<>();
        for (int id : ids) if (s.members.containsKey(id)) count.put(id, 0);
        for (SignUp a : signUps) count.computeIfPresent(a.memberId, (k, v) -> v + 1);
        List<Integer> order = new ArrayList<>(count.keySet());
        order.sort(Comparator.comparing((Integer id) -> -count.get(id)).thenComparing(id -> id));
        JsonArray all = new JsonArray();
        int rank = 0;
        for (int i = 0; i < order.size(); i++) {
            int id = order.get(i);
            if (i == 0 || !count.get(id).equals(count.get(order.get(i - 1)))) rank = i + 1;
            JsonObject o = new JsonObject();
            o.addProperty("Rank", rank);
            o.addProperty("FullName", s.members.get(id).FullName);
            o.addProperty("Count", count.get(id));
            o.addProperty("MID", id);
            all.add(o);
        }
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        JsonArray data = new JsonArray();
        for (JsonElement e : StubServer.page(list, Math.max(1, r.i("page", 1)), Math.max(1, r.i("pageSize", 20)))) data.add(e);
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Model", order.size());
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }
}
