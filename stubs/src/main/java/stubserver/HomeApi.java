/*
 * Stand-in server, home area (a plain stand-in for the missing backend, not the real service): what the app's
 * home screen shows, computed from the other areas' stores.
 * - /Api/Index/GetSystemMsg (city, ticket): the marquee, newest first (at most 10): recent share-circle posts
 *   (Type 0, which opens the circle) and sign-ups for the published activities of the city (Type 1, ActivityId).
 * - /Api/Index/GetStatistics (ticket): DratevikTotal = published activities (Total) and those not yet ended
 *   (UnderWay); with a valid ticket also DratevikRank = the member's sign-ups (JoinCount) and their place among
 *   themselves and the people they follow by sign-ups (Rank; ties share a place, as the ranking list does).
 * - /Api/Index/GetRecommend (ticket, city): the published, not yet ended activities marked IsRecommend, those
 *   of the city first, then by start time.
 * - /Api/Common/GetCityAddress: the city of the client's address. Every client of this stand-in runs on this
 *   machine, whose address places it nowhere, so it answers the default city (广州).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeApi {

    private static final String DEFAULT_CITY = "广州";

    private final StubServer s;

    HomeApi(StubServer s) {
        this.s = s;
        s.route("/Api/Index/GetSystemMsg", this::systemMsg);
        s.route("/Api/Index/GetStatistics", this::statistics);
        s.route("/Api/Index/GetRecommend", this::recommend);
        s.route("/Api/Common/GetCityAddress", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("City", DEFAULT_CITY);
            return o;
        });
    }

    private String name(int mid) {
        StubServer.Member m = s.members.get(mid);
        if (m == null) return "";
        return m.Nick.isEmpty() ? m.FullName : m.Nick;
    }

    private Object systemMsg(StubServer.Req r) {
        String city = r.p("city", "");
        List<JsonObject> msgs = new ArrayList<>();
        synchronized (s.share) {
            for (ShareApi.Post p : s.share.posts) {
                msgs.add(msg(name(p.MID) + "分享了: " + p.Content, 0, 0, p.MID, p.AddTime));
            }
        }
        synchronized (s.events) {
            for (EventApi.Application p : s.events.applications) {
                EventApi.Activity a = s.events.activity(p.ActivityId);
                if (a == null || a.IsDraft || !a.IsAllow || !a.City.equals(city)) continue;
                msgs.add(msg(name(p.MemberId) + "报名了" + a.Title, 1, a.Id, p.MemberId, p.AddTime));
            }
        }
        // newest first; the store order (oldest first) decides between equal times
        List<JsonObject> sorted = new ArrayList<>(msgs);
        sorted.sort(Comparator.comparing((JsonObject o) -> o.get("AddTime").getAsString()).reversed()
                .thenComparing(o -> -msgs.indexOf(o)));
        JsonArray data = new JsonArray();
        for (JsonObject o : sorted.subList(0, Math.min(10, sorted.size()))) data.add(o);
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Model", data.size());
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }

    private static JsonObject msg(String text, int type, int activityId, int mid, String addTime) {
        JsonObject o = new JsonObject();
        o.addProperty("Msg", text);
        o.addProperty("Type", type);
        o.addProperty("ActivityId", activityId);
        o.addProperty("MemberName", "");
        o.addProperty("Mid", mid);
        o.addProperty("AddTime", addTime);
        return o;
    }

    private Object statistics(StubServer.Req r) {
        StubServer.Member me = s.member(r.p("ticket"));
        String now = StubServer.now();
        JsonObject model = new JsonObject();
        // read before taking the events lock (the share area takes its own lock first, then the events one)
        Set<Integer> friends = me == null ? null : s.share.following(me.ID);
        synchronized (s.events) {
            List<EventApi.Activity> published = s.events.published();
            int underWay = 0;
            for (EventApi.Activity a : published) if (a.EndTime.compareTo(now) >= 0) underWay++;
            JsonObject total = new JsonObject();
            total.addProperty("Total", published.size());
            total.addProperty("UnderWay", underWay);
            model.add("DratevikTotal", total);
            if (me != null) {
                Map<Integer, Integer> joins = new HashMap<>();
                for (EventApi.Application p : s.events.applications) joins.merge(p.MemberId, 1, Integer::sum);
                int mine = joins.getOrDefault(me.ID, 0);
                int rank = 1;
                for (int id : friends) {
                    if (id != me.ID && s.members.containsKey(id) && joins.getOrDefault(id, 0) > mine) rank++;
                }
                JsonObject rankObj = new JsonObject();
                rankObj.addProperty("JoinCount", mine);
                rankObj.addProperty("Rank", rank);
                model.add("DratevikRank", rankObj);
            }
        }
        JsonObject o = StubServer.ec(true, "");
        o.add("Model", model);
        return o;
    }

    private Object recommend(StubServer.Req r) {
        String city = r.p("city", "");
        String now = StubServer.now();
        JsonArray data = new JsonArray();
        synchronized (s.events) {
            List<EventApi.Activity> list = new ArrayList<>();
            for (EventApi.Activity a : s.events.published()) {
                if (a.IsRecommend && a.EndTime.compareTo(now) >= 0) list.add(a);
            }
            list.sort(Comparator.comparing((EventApi.Activity a) -> !a.City.equals(city))
                    .thenComparing(a -> a.StartTime));
            for (EventApi.Activity a : list) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", a.Id);
                o.addProperty("Title", a.Title);
                o.addProperty("ImgUrl", s.events.poster(a));
                o.addProperty("StartTime", a.StartTime);
                o.addProperty("EndTime", a.EndTime);
                data.add(o);
            }
        }
        JsonObject o = StubServer.ec(true, "");
        o.addProperty("Count", data.size());
        o.add("DataSet", data);
        return o;
    }
}
