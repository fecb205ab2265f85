/*
 * Stand-in server, events area (a plain stand-in for the missing backend, not the real service): the activity
 * store and its endpoints: detail, comments, applicants, the lists by sort and category, collections, check-in
 * polling, search, the e-ticket, sign-up (/Api/Activity/Apply) and self check-in by the scanned code
 * (/Api/UserCenter/ScanSign).
 * The store is public so that the other areas read and write it (publishing, the user centre, the home page, the
 * share circle): lock this object (synchronized (s.events)) around any use of the lists.
 * - activities: every activity, drafts included; "published" = !IsDraft && IsAllow (see published()).
 * - applications: one per (ActivityId, MemberId), with the ticket number, expiry, the QR image (a PNG the server
 *   draws from the bits of the activity's Code) and the check-in state (IsSign, SignCode, SignTime).
 * - collections: (MemberId, ActivityId) pairs. comments: top-level ones have QuoteId 0, replies the top-level id.
 * Posters: an activity's PosterUrl is an absolute URL; a seeded one is drawn (a plain colour) and stored on its first
 * read, so read it through poster(a). Times are "yyyy-MM-ddTHH:mm:ss", so they compare as strings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class EventApi {

    /** An activity (event). MID = the organiser's member id (0 = the site). HeadCount 0 = no limit. */
    public static class Activity {
        public int Id;
        public String Code = "";
        public int MID;
        public int CateId;
        public String CateName = "";
        public String SysName = "";
        public String Title = "";
        public String PosterUrl = "";
        public String StartTime = "";
        public String EndTime = "";
        public String EnrollStartTime = "";
        public String EnrollEndTime = "";
        public String ApproachTime = "";
        public int HeadCount;
        public String Content = "";
        public String Province = "";
        public String City = "";
        public String District = "";
        public String Street = "";
        public String Address = "";
        public String Remark = "";
        public String Keywords = "";
        public boolean IsSignGift;
        public boolean IsDraft;
        public boolean IsAllow;
        public boolean IsRecommend;
        public boolean IsLive;
        public String StreamName = "";
        public String LiveHistoryUrl = "";
        public int ActivitySponsType;
        public String AddTime = "";
        public String UpdateTime = "";
        /** A seeded poster not yet stored (see poster()). */
        transient byte[] seedPoster;
    }

    /** A sign-up of a member for an activity, which is also their e-ticket. */
    public static class Application {
        public int ActivityId;
        public int MemberId;
        public String FullName = "";
        public String Company = "";
        public String Position = "";
        public String Remark = "";
        public String TicketNo = "";
        public String Expire = "";
        /** Absolute URL of the ticket's QR image, and its path on this server (the app puts it after its own host). */
        public String QrUrl = "";
        public String QrPath = "";
        public boolean IsSign;
        public int SignCode;
        public String SignTime = "";
        public String AddTime = "";
    }

    public static class Collection {
        public int MemberId;
        public int ActivityId;
        public String AddTime = "";
    }

    /** A comment; a reply has QuoteId = the id of the top-level comment it answers. */
    public static class Comment {
        public int Id;
        public int ActivityId;
        public int MemberId;
        public int QuoteId;
        public String QuoteUserName = "";
        public String Content = "";
        public String Date = "";
        /** Members who liked it (UpCount = its size). */
        public final Set<Integer> Likers = new LinkedHashSet<>();
    }

    private static final String A = "/Api/Activity/";
    private static final String UC = "/Api/UserCenter/";
    private static final int PAGE = 10;
    /** Category names by CateId 1..9 (the app's activate_type). */
    static final String[] CATES = {"", "新品发布", "产品推介", "商务会议", "行业峰会", "讲座培训", "管理沙龙", "展览展会", "休闲娱乐", "分享交流"};
    /** Poster colours by category 0..9. */
    private static final int[] COLORS = {0x607D8B, 0x3F51B5, 0x009688, 0x795548, 0xE91E63, 0x673AB7, 0xFF9800,
            0x4CAF50, 0x2196F3, 0xF44336};

    private final StubServer s;
    private final Random random = new Random();
    public final List<Activity> activities = new ArrayList<>();
    public final List<Application> applications = new ArrayList<>();
    public final List<Collection> collections = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();

    EventApi(StubServer s) {
        this.s = s;
        s.route("/api/activity/detail2", this::detail);
        s.route("/api/activity/list", this::list);
        s.route(A + "GetComments", this::commentList);
        s.route(A + "ApplyUsersBasicInfo", this::applicants);
        s.route(A + "Collect", this::collect);
        s.route(A + "RemoveCollect", this::removeCollect);
        s.route(A + "Comment", this::comment);
        s.route(A + "CommentUp", this::commentUp);
        s.route(A + "SearchActivity", this::search);
        s.route(A + "Apply", this::apply);
        s.route(UC + "GetActivityTicket", this::ticket);
        s.route(UC + "CheckIsHaveSign", this::checkSign);
        s.route(UC + "ScanSign", this::scanSign);
    }

    // ---- store ----

    /** Adds an activity: gives it an Id, a unique Code, AddTime/UpdateTime, and a drawn poster if it has none. */
    public synchronized Activity add(Activity a) {
        a.Id = s.nextId();
        a.Code = "A" + a.Id + "-" + Integer.toHexString(0x100000 + random.nextInt(0xF00000));
        if (a.AddTime.isEmpty()) a.AddTime = StubServer.now();
        if (a.UpdateTime.isEmpty()) a.UpdateTime = a.AddTime;
        if (a.PosterUrl.isEmpty() && a.seedPoster == null) {
            a.seedPoster = png(300, 200, (x, y) -> COLORS[Math.floorMod(a.CateId, COLORS.length)]);
        }
        activities.add(a);
        return a;
    }

    public synchronized Activity activity(int id) {
        for (Activity a : activities) if (a.Id == id) return a;
        return null;
    }

    /** Published and approved activities, in the store's order. */
    public synchronized List<Activity> published() {
        List<Activity> list = new ArrayList<>();
        for (Activity a : activities) if (!a.IsDraft && a.IsAllow) list.add(a);
        return list;
    }

    /** The absolute poster URL (stores a seeded poster on the first read). */
    public synchronized String poster(Activity a) {
        if (a.seedPoster != null) {
            a.PosterUrl = s.saveImage(a.seedPoster, "png");
            a.seedPoster = null;
        }
        return a.PosterUrl;
    }

    public synchronized Application application(int activityId, int memberId) {
        for (Application p : applications) if (p.ActivityId == activityId && p.MemberId == memberId) return p;
        return null;
    }

    public synchronized List<Application> applicationsOf(int activityId) {
        List<Application> list = new ArrayList<>();
        for (Application p : applications) if (p.ActivityId == activityId) list.add(p);
        return list;
    }

    public synchronized boolean collected(int activityId, int memberId) {
        for (Collection c : collections) if (c.ActivityId == activityId && c.MemberId == memberId) return true;
        return false;
    }

    public synchronized int collectCount(int activityId) {
        int n = 0;
        for (Collection c : collections) if (c.ActivityId == activityId) n++;
        return n;
    }

    /** An activity as a list row (ActivateListData). */
    public synchronized JsonObject listItem(Activity a) {
        JsonObject o = new JsonObject();
        o.addProperty("MID", a.MID);
        o.addProperty("Id", a.Id);
        o.addProperty("SysName", a.SysName);
        o.addProperty("CateName", a.CateName);
        o.addProperty("Title", a.Title);
        o.addProperty("StartTime", a.StartTime);
        o.addProperty("EndTime", a.EndTime);
        o.addProperty("ApplyHeadCount", applicationsOf(a.Id).size());
        o.addProperty("Address", a.Address);
        o.addProperty("PosterUrl", poster(a));
        o.addProperty("AddTime", a.AddTime);
        o.addProperty("UpdateTime", a.UpdateTime);
        o.addProperty("IsRecommend", a.IsRecommend);
        return o;
    }

    private String name(int mid) {
        StubServer.Member m = s.members.get(mid);
        if (m == null) return "";
        return !m.FullName.isEmpty() ? m.FullName : m.Nick;
    }

    private String avatar(int mid) {
        StubServer.Member m = s.members.get(mid);
        return m == null ? "" : m.Avatar;
    }

    private static JsonObject login() {
        return StubServer.ec(false, "请先登录");
    }

    // ---- seed ----

    /**
     * Seed: [{"Title":..,"CateId":1..9,"StartInDays":n (from today, may be negative),"Days":1,"Hour":14,
     * "Applicants":[member ids],"Comments":[{"MemberId":1,"Content":"..","Likes":[ids],"Replies":[{"MemberId":2,
     * "Content":".."}]}], plus any Activity field}], oldest first. Times are set from now; enrolment opens 30 days
     * before the start and closes at the start. Unless given, IsAllow is true.
     */
    void seed(JsonElement list) {
        JsonArray arr = list.getAsJsonArray();
        for (int i = 0; i < arr.size(); i++) {
            JsonObject o = arr.get(i).getAsJsonObject();
            Activity a = StubServer.GSON.fromJson(o, Activity.class);
            if (!o.has("IsAllow")) a.IsAllow = true;
            if (a.CateName.isEmpty() && a.CateId > 0 && a.CateId < CATES.length) a.CateName = CATES[a.CateId];
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, o.has("StartInDays") ? o.get("StartInDays").getAsInt() : 7);
            c.set(Calendar.HOUR_OF_DAY, o.has("Hour") ? o.get("Hour").getAsInt() : 14);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            a.StartTime = StubServer.time(c.getTime());
            c.add(Calendar.MINUTE, -30);
            a.ApproachTime = String.format(Locale.ROOT, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            c.add(Calendar.MINUTE, 30);
            a.EnrollEndTime = a.StartTime;
            c.add(Calendar.DAY_OF_MONTH, -30);
            a.EnrollStartTime = StubServer.time(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 30 + (o.has("Days") ? o.get("Days").getAsInt() : 1) - 1);
            c.add(Calendar.HOUR_OF_DAY, 4);
            a.EndTime = StubServer.time(c.getTime());
            // the oldest entry was added first: one hour between entries, the last one an hour ago
            a.AddTime = StubServer.time(new java.util.Date(System.currentTimeMillis() - (arr.size() - i) * 3600000L));
            synchronized (this) {
                add(a);
                if (o.has("Applicants")) {
                    for (JsonElement m : o.getAsJsonArray("Applicants")) newApplication(a, m.getAsInt(), name(m.getAsInt()), "", "", "");
                }
                if (o.has("Comments")) {
                    for (JsonElement e : o.getAsJsonArray("Comments")) {
                        JsonObject co = e.getAsJsonObject();
                        Comment top = newComment(a.Id, co.get("MemberId").getAsInt(), null, co.get("Content").getAsString());
                        if (co.has("Likes")) for (JsonElement m : co.getAsJsonArray("Likes")) top.Likers.add(m.getAsInt());
                        if (co.has("Replies")) {
                            for (JsonElement r : co.getAsJsonArray("Replies")) {
                                JsonObject ro = r.getAsJsonObject();
                                newComment(a.Id, ro.get("MemberId").getAsInt(), top, ro.get("Content").getAsString());
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- activities: detail, list, search ----

    private synchronized Object detail(StubServer.Req r) {
        Activity a = activity(r.i("id", 0));
        if (a == null) return null;
        StubServer.Member me = s.member(r.p("ticket"));
        JsonObject o = new JsonObject();
        o.addProperty("IsLive", a.IsLive);
        o.addProperty("StreamName", a.StreamName);
        o.addProperty("LiveHistoryUrl", a.LiveHistoryUrl);
        o.addProperty("ActivitySponsType", a.ActivitySponsType);
        o.addProperty("Id", a.Id);
        o.addProperty("Code", a.Code);
        o.addProperty("Title", a.Title);
        o.addProperty("PosterUrl", poster(a));
        o.addProperty("StartTime", a.StartTime);
        o.addProperty("EndTime", a.EndTime);
        o.addProperty("EnrollStartTime", a.EnrollStartTime);
        o.addProperty("EnrollEndTime", a.EnrollEndTime);
        o.addProperty("ApproachTime", a.ApproachTime);
        o.addProperty("Address", a.Address);
        o.addProperty("Province", a.Province);
        o.addProperty("City", a.City);
        o.addProperty("District", a.District);
        o.addProperty("Street", a.Street);
        o.addProperty("HeadCount", a.HeadCount);
        o.addProperty("ApplyCount", applicationsOf(a.Id).size());
        o.addProperty("Remark", a.Remark);
        o.addProperty("Content", a.Content);
        o.addProperty("CollectCount", collectCount(a.Id));
        o.addProperty("CommentCount", topComments(a.Id).size());
        o.addProperty("IsSignGift", a.IsSignGift);
        o.addProperty("UserIsCollect", me != null && collected(a.Id, me.ID));
        o.addProperty("UserIsSign", me != null && application(a.Id, me.ID) != null);
        return o;
    }

    /** sort 最新 = newest first, 最热 = most sign-ups (then collections) first, 附近 = by city and address. */
    private synchronized Object list(StubServer.Req r) {
        int cate = r.i("cateId", 0);
        List<Activity> all = new ArrayList<>();
        for (Activity a : published()) if (cate == 0 || a.CateId == cate) all.add(a);
        Comparator<Activity> newest = Comparator.comparing((Activity a) -> a.AddTime).thenComparing(a -> a.Id).reversed();
        String sort = r.p("sort", "最新");
        if (sort.equals("最热")) {
            all.sort(Comparator.comparing((Activity a) -> -applicationsOf(a.Id).size())
                    .thenComparing(a -> -collectCount(a.Id)).thenComparing(newest));
        } else if (sort.equals("附近")) {
            all.sort(Comparator.comparing((Activity a) -> a.Province + a.City).thenComparing(a -> a.Address).thenComparing(newest));
        } else {
            all.sort(newest);
        }
        JsonArray out = new JsonArray();
        for (Activity a : StubServer.page(all, Math.max(1, r.i("page", 1)), PAGE)) out.add(listItem(a));
        return out;
    }

    /** Search: published activities whose title, keywords, category or place contain the text; newest first. */
    private synchronized Object search(StubServer.Req r) {
        String q = r.p("searchTxt", "").trim().toLowerCase(Locale.ROOT);
        List<Activity> found = new ArrayList<>();
        for (Activity a : published()) {
            String text = (a.Title + " " + a.Keywords + " " + a.CateName + " " + a.City + " " + a.Address).toLowerCase(Locale.ROOT);
            if (text.contains(q)) found.add(0, a);
        }
        int skip = Math.max(0, r.i("skipCount", 0));
        int take = Math.max(1, r.i("takeCount", PAGE));
        JsonArray data = new JsonArray();
        for (int i = skip; i < found.size() && i < skip + take; i++) {
            Activity a = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("Id", a.Id);
            o.addProperty("Title", a.Title);
            o.addProperty("Address", a.Address);
            o.addProperty("StartTime", a.StartTime);
            o.addProperty("EndTime", a.EndTime);
            o.addProperty("ApplyHeadCount", applicationsOf(a.Id).size());
            o.addProperty("PosterUrl", poster(a));
            data.add(o);
        }
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }

    // ---- applicants, sign-up, ticket, check-in ----

    private synchronized Object applicants(StubServer.Req r) {
        List<Application> all = applicationsOf(r.i("id", 0));
        JsonArray out = new JsonArray();
        for (Application p : StubServer.page(all, Math.max(1, r.i("page", 1)), Math.max(1, r.i("pageSize", PAGE)))) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", p.FullName.isEmpty() ? name(p.MemberId) : p.FullName);
            o.addProperty("Avator", avatar(p.MemberId));
            out.add(o);
        }
        return out;
    }

    private Application newApplication(Activity a, int mid, String fullName, String company, String position, String remark) {
        Application p = new Application();
        p.ActivityId = a.Id;
        p.MemberId = mid;
        p.FullName = fullName;
        p.Company = company;
        p.Position = position;
        p.Remark = remark;
        p.TicketNo = String.format(Locale.ROOT, "%d%06d%04d", a.Id, mid, random.nextInt(10000));
        p.Expire = a.EndTime;
        p.AddTime = StubServer.now();
        applications.add(p);
        return p;
    }

    /** The ticket's QR image, drawn on first use (the server has an address by then). */
    private void qr(Activity a, Application p) {
        if (!p.QrPath.isEmpty()) return;
        p.QrUrl = s.saveImage(qrPng(a.Code), "png");
        p.QrPath = URI.create(p.QrUrl).getPath();
    }

    /** Sign-up: Ticket, Id, FullName, Company, Position, Remark. */
    private synchronized Object apply(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("Ticket"));
        if (me == null) return login();
        Activity a = activity(r.i("Id", 0));
        if (a == null || a.IsDraft || !a.IsAllow) return StubServer.ec(false, "活动不存在");
        if (application(a.Id, me.ID) != null) return StubServer.ec(false, "您已经报名了该活动");
        String now = StubServer.now();
        if (now.compareTo(a.EnrollStartTime) < 0) return StubServer.ec(false, "报名尚未开始");
        if (now.compareTo(a.EnrollEndTime) > 0) return StubServer.ec(false, "报名已经结束");
        if (a.HeadCount > 0 && applicationsOf(a.Id).size() >= a.HeadCount) return StubServer.ec(false, "报名人数已满");
        Application p = newApplication(a, me.ID, r.p("FullName", ""), r.p("Company", ""), r.p("Position", ""), r.p("Remark", ""));
        qr(a, p);
        s.usercenter.award(me.ID, "报名活动:" + a.Title, UserCenterApi.POINTS_APPLY);
        return StubServer.ec(true, "报名成功");
    }

    /** The viewer's e-ticket for an activity. */
    private synchronized Object ticket(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        Activity a = activity(r.i("id", 0));
        Application p = a == null ? null : application(a.Id, me.ID);
        if (p == null) return StubServer.ec(false, "您还没有报名该活动");
        qr(a, p);
        JsonObject d = new JsonObject();
        d.addProperty("Id", a.Id);
        d.addProperty("Code", a.Code);
        d.addProperty("Title", a.Title);
        d.addProperty("PosterUrl", poster(a));
        d.addProperty("StartTime", a.StartTime);
        d.addProperty("EndTime", a.EndTime);
        d.addProperty("EnrollStartTime", a.EnrollStartTime);
        d.addProperty("EnrollEndTime", a.EnrollEndTime);
        d.addProperty("ApproachTime", a.ApproachTime);
        d.addProperty("Address", a.Address);
        d.addProperty("Province", a.Province);
        d.addProperty("City", a.City);
        d.addProperty("Street", a.Street);
        d.addProperty("ApplyCount", applicationsOf(a.Id).size());
        d.addProperty("HeadCount", a.HeadCount);
        d.addProperty("LikeCount", collectCount(a.Id));
        d.addProperty("ActivitySponsType", a.ActivitySponsType);
        d.addProperty("IsSignGift", a.IsSignGift);
        d.addProperty("Remark", a.Remark);
        d.addProperty("UserIsCollect", collected(a.Id, me.ID));
        d.addProperty("UserIsSign", true);
        JsonObject m = new JsonObject();
        m.add("ActivityDetail", d);
        m.addProperty("Ticket", p.TicketNo);
        m.addProperty("Expire", p.Expire);
        m.addProperty("IsSign", p.IsSign);
        m.addProperty("SignCode", p.SignCode);
        m.addProperty("SignQrCode", p.QrUrl);
        m.addProperty("smqSignCodeUrl", p.QrPath);
        m.addProperty("HasGift", a.IsSignGift);
        m.addProperty("IsReceive", false);
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Count", 1);
        o.add("Model", m);
        return o;
    }

    private static JsonObject signed(Application p) {
        JsonObject m = new JsonObject();
        m.addProperty("SignCode", p.SignCode);
        JsonObject o = StubServer.ec(true, "签到成功");
        o.add("Model", m);
        return o;
    }

    /** Check-in polling: ErrCode 1 with the SignCode once the viewer's ticket is checked in. */
    private synchronized Object checkSign(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        Application p = application(r.i("id", 0), me.ID);
        if (p == null) return StubServer.ec(false, "您还没有报名该活动");
        return p.IsSign ? signed(p) : StubServer.ec(false, "尚未签到");
    }

    /** Checks in the member's application (a new sign code), or returns the one already checked in. */
    public synchronized Application signIn(Application p) {
        if (!p.IsSign) {
            p.IsSign = true;
            p.SignCode = 100000 + random.nextInt(900000);
            p.SignTime = StubServer.now();
            s.usercenter.award(p.MemberId, "活动签到:" + activity(p.ActivityId).Title, UserCenterApi.POINTS_SIGN);
        }
        return p;
    }

    /** Self check-in: ticket, code = the scanned activity Code. */
    private synchronized Object scanSign(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        String code = r.p("code", "");
        Activity a = null;
        for (Activity x : activities) if (x.Code.equals(code)) a = x;
        if (a == null) return StubServer.ec(false, "无效的签到二维码");
        Application p = application(a.Id, me.ID);
        if (p == null) return StubServer.ec(false, "您还没有报名该活动");
        return signed(signIn(p));
    }

    // ---- collections ----

    private synchronized Object collect(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        Activity a = activity(r.i("id", 0));
        if (a == null) return StubServer.ec(false, "活动不存在");
        if (!collected(a.Id, me.ID)) {
            Collection c = new Collection();
            c.MemberId = me.ID;
            c.ActivityId = a.Id;
            c.AddTime = StubServer.now();
            collections.add(c);
        }
        return StubServer.ec(true, "收藏成功");
    }

    private synchronized Object removeCollect(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        int aid = r.i("aid", 0);
        collections.removeIf(c -> c.ActivityId == aid && c.MemberId == me.ID);
        return StubServer.ec(true, "取消收藏成功");
    }

    // ---- comments ----

    private Comment newComment(int activityId, int mid, Comment quote, String content) {
        Comment c = new Comment();
        c.Id = s.nextId();
        c.ActivityId = activityId;
        c.MemberId = mid;
        c.QuoteId = quote == null ? 0 : quote.Id;
        c.QuoteUserName = quote == null ? "" : name(quote.MemberId);
        c.Content = content;
        c.Date = StubServer.now();
        comments.add(c);
        return c;
    }

    private Comment findComment(int id) {
        for (Comment c : comments) if (c.Id == id) return c;
        return null;
    }

    /** Top-level comments of an activity, newest first. */
    private List<Comment> topComments(int activityId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.ActivityId == activityId && c.QuoteId == 0) list.add(0, c);
        return list;
    }

    private List<Comment> replies(int commentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.QuoteId == commentId) list.add(0, c);
        return list;
    }

    private JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.Id);
        o.addProperty("UserName", name(c.MemberId));
        o.addProperty("Avator", avatar(c.MemberId));
        o.addProperty("Content", c.Content);
        o.addProperty("Date", c.Date);
        o.addProperty("QuoteUserName", c.QuoteUserName);
        JsonArray subs = new JsonArray();
        List<Comment> replies = replies(c.Id);
        for (Comment rc : replies) {
            JsonObject so = new JsonObject();
            so.addProperty("UserName", name(rc.MemberId));
            so.addProperty("Avator", avatar(rc.MemberId));
            so.addProperty("QuoteUserName", rc.QuoteUserName);
            so.addProperty("Content", rc.Content);
            so.addProperty("Date", rc.Date);
            subs.add(so);
        }
        o.addProperty("CommentCount", replies.size());
        o.addProperty("UpCount", c.Likers.size());
        o.add("SubComments", subs);
        return o;
    }

    private synchronized Object commentList(StubServer.Req r) {
        JsonArray out = new JsonArray();
        List<Comment> all = topComments(r.i("id", 0));
        for (Comment c : StubServer.page(all, Math.max(1, r.i("page", 1)), Math.max(1, r.i("pageSize", PAGE)))) {
            out.add(commentJson(c));
        }
        return out;
    }

    /** SectionId = activity, QuoteId = 0 or the comment answered (a reply to a reply answers its top level). */
    private synchronized Object comment(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("Ticket"));
        if (me == null) return login();
        Activity a = activity(r.i("SectionId", 0));
        if (a == null) return StubServer.ec(false, "活动不存在");
        String content = r.p("Content", "");
        if (content.trim().isEmpty()) return StubServer.ec(false, "评论内容不能为空");
        Comment quote = null;
        int quoteId = r.i("QuoteId", 0);
        if (quoteId != 0) {
            quote = findComment(quoteId);
            if (quote == null || quote.ActivityId != a.Id) return StubServer.ec(false, "该评论不存在");
            if (quote.QuoteId != 0) quote = findComment(quote.QuoteId);
        }
        Comment c = newComment(a.Id, me.ID, quote, content);
        JsonObject o = StubServer.ec(true, "评论成功");
        o.add("Model", commentJson(c));
        return o;
    }

    private synchronized Object commentUp(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return login();
        Comment c = findComment(r.i("id", 0));
        if (c == null) return StubServer.ec(false, "该评论不存在");
        if (!c.Likers.add(me.ID)) return StubServer.ec(false, "您已经点过赞了");
        return StubServer.ec(true, "点赞成功");
    }

    // ---- images ----

    /** A QR-like image of the code: its UTF-8 bits as dark/light squares in a square grid, inside a light border. */
    static byte[] qrPng(String code) {
        byte[] bytes = code.getBytes(StandardCharsets.UTF_8);
        int bits = bytes.length * 8;
        int side = (int) Math.ceil(Math.sqrt(bits));
        int cell = 8;
        int border = 2;
        int size = (side + 2 * border) * cell;
        return png(size, size, (x, y) -> {
            int cx = x / cell - border;
            int cy = y / cell - border;
            if (cx < 0 || cy < 0 || cx >= side || cy >= side) return 0xFFFFFF;
            int i = cy * side + cx;
            boolean dark = i < bits && (bytes[i / 8] >> (7 - i % 8) & 1) == 1;
            return dark ? 0x000000 : 0xFFFFFF;
        });
    }

    interface Pixels {
        int rgb(int x, int y);
    }

    /** A plain RGB PNG (no filters, one IDAT). */
    static byte[] png(int w, int h, Pixels pixels) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = pixels.rgb(x, y);
                raw.write(c >> 16 & 0xFF);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write(0x0D);
        out.write(0x0A);
        out.write(0x1A);
        out.write(0x0A);
        byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(n >> 24 & 0xFF);
        out.write(n >> 16 & 0xFF);
        out.write(n >> 8 & 0xFF);
        out.write(n & 0xFF);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write((int) (v >> 24 & 0xFF));
        out.write((int) (v >> 16 & 0xFF));
        out.write((int) (v >> 8 & 0xFF));
        out.write((int) (v & 0xFF));
    }
}
