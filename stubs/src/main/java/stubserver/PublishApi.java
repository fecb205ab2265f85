/*
 * Stand-in server, publishing area (a plain stand-in for the missing backend, not the real service), on the events
 * area's activity store (s.events): save a draft (/api/activity/save), publish (/api/activity/publish),
 * load a draft for editing (/api/activity/edit), my activities by state (/Api/UserCenter/GetActivityList)
 * and the applicants of my activity (/Api/UserCenter/GetNameList).
 * Review rule: this server approves a published activity at once (IsAllow = true), so it lists in the browse list
 * and under "running". An activity with IsAllow = false (only a seed or a test sets one) waits for review.
 * States of GetActivityList: 1 = draft; 2 = published, not approved and not ended; 3 = approved and not ended;
 * 4 = published and ended (EndTime before now).
 * Posters arrive as base64 and are stored (s.saveImage); a draft's FirstImg is the path of its poster on this
 * server, which the app puts after its own image host.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PublishApi {

    private final StubServer s;

    PublishApi(StubServer s) {
        this.s = s;
        s.route("/api/activity/save", r -> write(r, false));
        s.route("/api/activity/publish", r -> write(r, true));
        s.route("/api/activity/edit", this::edit);
        s.route("/Api/UserCenter/GetActivityList", this::manageList);
        s.route("/Api/UserCenter/GetNameList", this::nameList);
    }

    /** The state (1..4 as in GetActivityList) of an activity. */
    public static int state(EventApi.Activity a) {
        if (a.IsDraft) return 1;
        if (!a.EndTime.isEmpty() && a.EndTime.compareTo(StubServer.now()) < 0) return 4;
        return a.IsAllow ? 3 : 2;
    }

    /** "yyyy-MM-ddTHH:mm" as sent -> "yyyy-MM-ddTHH:mm:ss"; "" stays "". */
    private static String time(String t) {
        return t.length() == 16 ? t + ":00" : t;
    }

    /** Save or publish: Id 0 = a new activity, else my draft with that Id (a publish turns it into a published one). */
    private Object write(StubServer.Req r, boolean publish) {
        StubServer.Member me = s.member(r.p("Ticket"));
        if (me == null) return StubServer.ec(false, "请先登录");
        String image = r.p("PreviewImageBase64", "");
        synchronized (s.events) {
            int id = r.i("Id", 0);
            EventApi.Activity a = id == 0 ? new EventApi.Activity() : s.events.activity(id);
            if (a == null || id != 0 && (a.MID != me.ID || !a.IsDraft)) return StubServer.ec(false, "草稿不存在");
            String title = r.p("Title", "");
            if (publish && title.trim().isEmpty()) return StubServer.ec(false, "标题不能为空");
            if (publish && image.isEmpty() && a.PosterUrl.isEmpty()) return StubServer.ec(false, "必须选择活动封面");
            a.MID = me.ID;
            a.CateId = r.i("CateId", 0);
            a.CateName = a.CateId >= 1 && a.CateId < EventApi.CATES.length ? EventApi.CATES[a.CateId] : "";
            a.Title = title;
            if (!image.isEmpty()) a.PosterUrl = s.saveImage(image);
            a.StartTime = time(r.p("StartTime", ""));
            a.EndTime = time(r.p("EndTime", ""));
            a.EnrollStartTime = time(r.p("EnrollStartTime", ""));
            a.EnrollEndTime = time(r.p("EnrollEndTime", ""));
            a.ApproachTime = r.p("ApproachTime", "");
            a.HeadCount = r.i("HeadCount", 0);
            a.Content = r.p("Detail", "");
            a.Province = r.p("Province", "");
            a.City = r.p("City", "");
            a.District = r.p("District", "");
            a.Street = r.p("Address", "");
            a.Address = a.Province + a.City + a.District + a.Street;
            a.Remark = r.p("Remark", "");
            a.IsSignGift = Boolean.parseBoolean(r.p("IsSignGift", "false"));
            a.Keywords = r.p("Keywords", "");
            a.IsDraft = !publish;
            a.IsAllow = publish;
            a.UpdateTime = StubServer.now();
            if (id == 0) {
                s.events.add(a);
                // a draft without a poster keeps none (add() would draw one)
                if (a.PosterUrl.isEmpty()) a.seedPoster = null;
            }
            if (publish) a.AddTime = a.UpdateTime;
        }
        return StubServer.ec(true, publish ? "发布成功" : "保存成功");
    }

    /** A stored time, or now when the draft has none (the app needs "T" and hh:mm after it). */
    private static String orNow(String t) {
        return t.isEmpty() ? StubServer.now() : t;
    }

    /** Edit: my draft as a Draft; 404 for another's or an unknown id. */
    private Object edit(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        synchronized (s.events) {
            EventApi.Activity a = s.events.activity(r.i("id", 0));
            if (me == null || a == null || a.MID != me.ID || !a.IsDraft) return null;
            JsonObject m = new JsonObject();
            m.addProperty("Id", a.Id);
            m.addProperty("Title", a.Title);
            m.addProperty("CateId", a.CateId);
            m.addProperty("FirstImg", a.PosterUrl.isEmpty() ? "" : URI.create(a.PosterUrl).getPath());
            m.addProperty("StartTime", orNow(a.StartTime));
            m.addProperty("EndTime", orNow(a.EndTime));
            m.addProperty("EnrollStartTime", orNow(a.EnrollStartTime));
            m.addProperty("EnrollEndTime", orNow(a.EnrollEndTime));
            m.addProperty("ApproachTime", a.ApproachTime);
            m.addProperty("HeadCount", a.HeadCount);
            m.addProperty("Content", a.Content);
            m.addProperty("Province", a.Province);
            m.addProperty("City", a.City);
            m.addProperty("Distince", a.District);
            m.addProperty("Street", a.Street);
            m.addProperty("HasSignGift", a.IsSignGift);
            m.addProperty("Keywords", a.Keywords);
            m.addProperty("Remark", a.Remark);
            m.addProperty("IsDraft", a.IsDraft);
            JsonObject o = StubServer.ec(true, "");
            o.addProperty("Count", 1);
            o.add("Model", m);
            return o;
        }
    }

    /** My activities in state stateId, last changed first. */
    private Object manageList(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        JsonArray out = new JsonArray();
        if (me == null) return out;
        int state = r.i("stateId", 1);
        synchronized (s.events) {
            List<EventApi.Activity> mine = new ArrayList<>();
            for (EventApi.Activity a : s.events.activities) if (a.MID == me.ID && state(a) == state) mine.add(a);
            mine.sort(Comparator.comparing((EventApi.Activity a) -> a.UpdateTime).thenComparing(a -> a.Id).reversed());
            for (EventApi.Activity a : StubServer.page(mine, Math.max(1, r.i("page", 1)), Math.max(1, r.i("pageSize", 10)))) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", a.Id);
                o.addProperty("Title", a.Title);
                o.addProperty("PosterUrl", a.IsDraft ? a.PosterUrl : s.events.poster(a));
                o.addProperty("StartTime", a.StartTime);
                o.addProperty("EndTime", a.EndTime);
                o.addProperty("IsAllow", a.IsAllow);
                o.addProperty("QrCode", a.Code);
                out.add(o);
            }
        }
        return out;
    }

    /** The applicants of my activity (name, phone, position, checked in), in the order they signed up. */
    private Object nameList(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        if (me == null) return StubServer.ec(false, "请先登录");
        synchronized (s.events) {
            EventApi.Activity a = s.events.activity(r.i("id", 0));
            if (a == null || a.MID != me.ID) return StubServer.ec(false, "活动不存在");
            JsonArray data = new JsonArray();
            List<EventApi.Application> all = s.events.applicationsOf(a.Id);
            for (EventApi.Application p : StubServer.page(all, Math.max(1, r.i("page", 1)), Math.max(1, r.i("pageSize", 20)))) {
                StubServer.Member m = s.members.get(p.MemberId);
                JsonObject o = new JsonObject();
                o.addProperty("Name", !p.FullName.isEmpty() || m == null ? p.FullName : m.FullName);
                o.addProperty("Phone", m == null ? "" : m.Phone.isEmpty() ? m.Account : m.Phone);
                o.addProperty("Tag", !p.Position.isEmpty() || m == null ? p.Position : m.Position);
                o.addProperty("CheckIn", p.IsSign);
                data.add(o);
            }
            JsonObject o = StubServer.ec(true, "");
            o.addProperty("Count", data.size());
            o.add("DataSet", data);
            return o;
        }
    }
}
