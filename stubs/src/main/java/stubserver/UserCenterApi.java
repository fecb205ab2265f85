/*
 * Stand-in server, user-centre area (a plain stand-in for the missing backend, not the real service):
 * the profile (GetMemberInfo, EditMemberInfo, EditBrandInfo), the avatar, the password, feedback, the member's
 * sign-ups (GetApplyed) and collections (GetCollected) read from the events area's store, the points history and
 * the "about us" pages (kept as data: seed key "brand").
 * Points (Member.Integration, each change also written to the member's history, see award()):
 *   signing up for an activity +5 (EventApi apply), checking in at it +10 (EventApi signIn).
 * Locks: the events store first, then the member store (s); never the other way round.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserCenterApi {

    public static final int POINTS_APPLY = 5;
    public static final int POINTS_SIGN = 10;

    /** One change of a member's points (the app's Integral). */
    public static class Integral {
        public int ID;
        public int MemberID;
        public String MsgTitle = "";
        public String Message = "";
        public int Integration;
        public int MsgType;
        public int IsRead;
        public String AddTime = "";
        public String UpdateTime = "";
        public int WebSys;
    }

    public static class Feedback {
        public int MemberId;
        public String MemberName = "";
        public String Content = "";
        public String AddTime = "";
    }

    private static final String M = "/Api/ApiMemberForActivity/";
    private static final String UC = "/Api/UserCenter/";

    private final StubServer s;
    /** Oldest first; guarded by s. */
    public final List<Integral> integrals = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** "story", "contact" -> HTML. */
    public final Map<String, String> brandPages = new ConcurrentHashMap<>();

    UserCenterApi(StubServer s) {
        this.s = s;
        s.route(M + "GetMemberInfo", this::memberInfo);
        s.route(M + "EditMemberInfo", this::editMember);
        s.route(M + "EditBrandInfo", this::editBrand);
        s.route(M + "UploadAvatar", this::uploadAvatar);
        s.route(M + "ChangePassword", this::changePassword);
        s.route(M + "GetIntegralList", this::integralList);
        s.route(UC + "FeedBack", this::feedback);
        s.route(UC + "GetApplyed", this::applied);
        s.route(UC + "GetCollected", this::collected);
        s.route("/Api/Brand/GetBrandMsg", this::brandMsg);
    }

    /** Adds points to a member (negative takes them away) and records why. */
    public void award(int memberId, String title, int points) {
        synchronized (s) {
            StubServer.Member m = s.members.get(memberId);
            if (m == null) return;
            m.Integration += points;
            Integral i = new Integral();
            i.ID = s.nextId();
            i.MemberID = memberId;
            i.MsgTitle = title;
            i.Message = title + (points >= 0 ? ",获得" : ",扣除") + Math.abs(points) + "积分";
            i.Integration = points;
            i.AddTime = StubServer.now();
            i.UpdateTime = i.AddTime;
            integrals.add(i);
        }
    }

    /** Seed: {"story": "<html>", "contact": "<html>"}. */
    void seed(JsonElement pages) {
        for (Map.Entry<String, JsonElement> e : pages.getAsJsonObject().entrySet()) {
            brandPages.put(e.getKey(), e.getValue().getAsString());
        }
    }

    private static JsonObject notLoggedIn() {
        return StubServer.st(false, "请先登录");
    }

    // ---- profile, avatar, password ----

    private Object memberInfo(StubServer.Req r) {
        synchronized (s) {
            StubServer.Member m = s.member(r.p("ticket"));
            if (m == null) return notLoggedIn();
            JsonObject d = new JsonObject();
            d.addProperty("ID", m.ID);
            d.addProperty("Account", m.Account);
            d.addProperty("FullName", m.FullName);
            d.addProperty("Nick", m.Nick);
            d.addProperty("Company", m.Company);
            d.addProperty("Sex", m.Sex);
            d.addProperty("Industry", m.Industry);
            d.addProperty("Depart", m.Depart);
            d.addProperty("Position", m.Position);
            d.addProperty("Address", m.Address);
            d.addProperty("Avatar", m.Avatar);
            d.addProperty("PhoneNo", m.Phone);
            d.addProperty("Integration", m.Integration);
            d.addProperty("UserType", m.UserType);
            d.addProperty("SetTime", m.AddTime);
            d.addProperty("IsActivation", true);
            d.addProperty("State", 1);
            JsonObject o = StubServer.st(true, "");
            o.add("Data", d);
            return o;
        }
    }

    private static int sex(String v) {
        return "1".equals(v) ? 1 : "2".equals(v) ? 2 : 3;
    }

    private Object editMember(StubServer.Req r) {
        String name = r.p("FullName", "").trim();
        if (name.isEmpty()) return StubServer.st(false, "姓名不能为空");
        synchronized (s) {
            StubServer.Member m = s.member(r.p("ticket"));
            if (m == null) return notLoggedIn();
            m.FullName = name;
            m.Nick = name;
            m.Sex = sex(r.p("Sex"));
            m.Industry = r.p("Industry", m.Industry);
            m.Depart = r.p("Depart", m.Depart);
            m.Position = r.p("Position", m.Position);
            m.Address = r.p("Address", m.Address);
        }
        return StubServer.st(true, "信息修改成功");
    }

    private Object editBrand(StubServer.Req r) {
        String company = r.p("Company", "").trim();
        if (company.isEmpty()) return StubServer.st(false, "公司名称不能为空");
        synchronized (s) {
            StubServer.Member m = s.member(r.p("ticket"));
            if (m == null) return notLoggedIn();
            if (!m.IsBrandMember) return StubServer.st(false, "您不是品牌会员");
            m.Company = company;
            m.Industry = r.p("Industry", m.Industry);
            m.Depart = r.p("CompanyType", m.Depart);
            m.Address = r.p("District", m.Address);
        }
        return StubServer.st(true, "信息修改成功");
    }

    private Object uploadAvatar(StubServer.Req r) {
        String img = r.p("ImgBase64", "");
        if (img.trim().isEmpty()) return StubServer.st(false, "请选择头像图片");
        StubServer.Member m = s.member(r.p("ticket"));
        if (m == null) return notLoggedIn();
        String url;
        try {
            url = s.saveImage(img);
        } catch (IllegalArgumentException e) {
            return StubServer.st(false, "图片格式不正确");
        }
        synchronized (s) {
            m.Avatar = url;
        }
        JsonObject o = StubServer.st(true, "头像上传成功");
        o.addProperty("Data", url);
        return o;
    }

    private Object changePassword(StubServer.Req r) {
        String newPwd = r.p("NewPassword", "");
        synchronized (s) {
            StubServer.Member m = s.member(r.p("ticket"));
            if (m == null) return notLoggedIn();
            if (!r.p("OldPassword", "").equals(m.Password)) return StubServer.st(false, "原密码错误");
            if (newPwd.isEmpty()) return StubServer.st(false, "新密码不能为空");
            m.Password = newPwd;
        }
        return StubServer.st(true, "密码修改成功");
    }

    // ---- points, feedback, brand pages ----

    /** The points history: a raw array, newest first. */
    private Object integralList(StubServer.Req r) {
        int mid = r.i("memberID", 0);
        List<Integral> mine = new ArrayList<>();
        synchronized (s) {
            for (int i = integrals.size() - 1; i >= 0; i--) {
                if (integrals.get(i).MemberID == mid) mine.add(integrals.get(i));
            }
        }
        return StubServer.page(mine, Math.max(1, r.i("page", 1)), Math.max(1, r.i("pageSize", 20)));
    }

    private Object feedback(StubServer.Req r) {
        String content = r.p("Content", "");
        if (content.trim().isEmpty()) return StubServer.ec(false, "反馈内容不能为空");
        Feedback f = new Feedback();
        f.MemberId = r.i("MemberId", 0);
        f.MemberName = r.p("MemberName", "");
        f.Content = content;
        f.AddTime = StubServer.now();
        synchronized (s) {
            feedbacks.add(f);
        }
        return StubServer.ec(true, "感谢您的反馈");
    }

    private Object brandMsg(StubServer.Req r) {
        String html = brandPages.get(r.p("brand", ""));
        if (html == null) return StubServer.ec(false, "暂无内容");
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Model", html);
        return o;
    }

    // ---- my sign-ups and collections ----

    /** A row of GetApplyed / GetCollected. */
    private JsonObject row(EventApi.Activity a, boolean place) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", a.Id);
        o.addProperty("Poster", s.events.poster(a));
        o.addProperty("Title", a.Title);
        o.addProperty("StartTime", a.StartTime);
        o.addProperty("EndTime", a.EndTime);
        o.addProperty("Address", a.Address);
        if (place) {
            o.addProperty("Province", a.Province);
            o.addProperty("City", a.City);
            o.addProperty("Street", a.Street);
        }
        return o;
    }

    /** EC + Model (the total) + Count (rows of this page) + DataSet, newest first. */
    private static JsonObject pageOf(List<JsonObject> rows, StubServer.Req r) {
        List<JsonObject> page = StubServer.page(rows, Math.max(1, r.i("page", 1)), Math.max(1, r.i("pageSize", 5)));
        JsonArray data = new JsonArray();
        for (JsonObject o : page) data.add(o);
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Model", rows.size());
        o.addProperty("Count", page.size());
        o.add("DataSet", data);
        return o;
    }

    private Object applied(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (s.events) {
            StubServer.Member me = s.member(r.p("ticket"));
            if (me == null) return StubServer.ec(false, "请先登录");
            List<EventApi.Application> list = s.events.applications;
            for (int i = list.size() - 1; i >= 0; i--) {
                EventApi.Activity a = list.get(i).MemberId == me.ID ? s.events.activity(list.get(i).ActivityId) : null;
                if (a != null) rows.add(row(a, false));
            }
        }
        return pageOf(rows, r);
    }

    private Object collected(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (s.events) {
            StubServer.Member me = s.member(r.p("ticket"));
            if (me == null) return StubServer.ec(false, "请先登录");
            List<EventApi.Collection> list = s.events.collections;
            for (int i = list.size() - 1; i >= 0; i--) {
                EventApi.Activity a = list.get(i).MemberId == me.ID ? s.events.activity(list.get(i).ActivityId) : null;
                if (a != null) rows.add(row(a, true));
            }
        }
        return pageOf(rows, r);
    }
}
