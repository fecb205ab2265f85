/*
 * Drives the splash, guide and home screens in Robolectric against the inherited StubServer and
 * checks what each one shows and starts. The first test moves the main looper's clock past the
 * splash delay, walks the guide's pager to its last page, and then runs a second splash in the
 * same test that expects to skip the guide, so its steps must stay in this order. The second test
 * seeds members, one share and four activities, then checks the logged-out home screen. It then
 * logs in by writing a ticket and avatar into PrefUtil and cycling the same controller, so the
 * same MainActivity reloads as a member.
 */
package com.dratevik.qianjiazhike;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevik.qianjiazhike.bean.Weather;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.GuideActivity;
import com.dratevik.qianjiazhike.ui.activity.LoginActivity;
import com.dratevik.qianjiazhike.ui.activity.ShareListActivity;
import com.dratevik.qianjiazhike.ui.activity.SplashActivity;
import com.dratevik.qianjiazhike.ui.activity.UserCenterActivity;
import com.dratevik.qianjiazhike.ui.index.activity.MainActivity;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first run through splash and guide, the next run straight to the home screen; the home screen. */
public class HomeTest extends AppTest {

    /**
     * Robolectric's application, used below to write preferences and to load drawables for
     * comparison.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails with a ClassCastException or NullPointerException if the id is not a TextView in this
     * activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start; null
     * means nothing was started.
     */
    private static String started(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesThroughTheGuideThenStraightToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("V3.0", text(splash, R.id.tvVersion));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(started(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        // Read directly rather than through started(), because the intent itself is needed to
        // build the guide.
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        View open = guide.findViewById(R.id.btnOpen);
        ViewPager pager = ((RollPagerView) guide.findViewById(R.id.mRoullViewPager)).getViewPager();
        // Three pages, and the open button stays hidden until the last one (index 2) is current.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, open.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, open.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        assertEquals(MainActivity.class.getName(), started(guide));
        assertTrue(guide.isFinishing());

        // The next start skips the guide.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 3100 ms again passes the splash delay; with the guide already seen once, the next start
        // goes to MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(MainActivity.class.getName(), started(again));
    }

    @Test
    public void homeShowsTotalsLoggedOutThenRankAndSignUpsLoggedIn() throws Exception {
        // A: recommended here, B: recommended elsewhere, C: not recommended, D: recommended but over.
        server.seed(new StringReader("{\"members\":[{\"ID\":1,\"FullName\":\"张三\",\"Nick\":\"张三\"},"
                + "{\"ID\":2,\"FullName\":\"李四\",\"Nick\":\"李四\"}],"
                + "\"shares\":[{\"MID\":1,\"Content\":\"周末跑步\",\"MinutesAgo\":5,\"Image\":\"iVBORw0KGgo=\"}],"
                + "\"activities\":[{\"Title\":\"推荐A\",\"CateId\":1,\"StartInDays\":5,\"City\":\"广州\",\"IsRecommend\":true,\"Applicants\":[2]},"
                + "{\"Title\":\"推荐B\",\"CateId\":2,\"StartInDays\":8,\"City\":\"北京\",\"IsRecommend\":true,\"Applicants\":[1,2]},"
                + "{\"Title\":\"普通C\",\"CateId\":3,\"StartInDays\":3,\"City\":\"广州\",\"Applicants\":[2]},"
                + "{\"Title\":\"结束D\",\"CateId\":4,\"StartInDays\":-10,\"City\":\"广州\",\"IsRecommend\":true,\"Applicants\":[1]}]}"));
        // The controller is kept so that the lifecycle can be cycled later and the same
        // MainActivity reloads after login.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // The banner and marquee checks below select by this city, so they depend on it being 广州.
        assertEquals("广州", text(main, R.id.tvCity));

        // Logged out: the site totals (4 published, 3 not over) on the first display.
        waitFor(() -> "4".equals(text(main, R.id.tvRanking)));
        // Logged out, the two counters show site-wide totals: four published activities and three
        // whose StartInDays is not in the past.
        assertEquals("全部活动", text(main, R.id.tvFriendRanking));
        assertEquals("3", text(main, R.id.tvJoinCount));
        assertEquals("正在进行", text(main, R.id.tvAllJoin));

        // The banner: the recommended activities not over, this city's first; a tap opens the detail.
        RollPagerView banner = main.findViewById(R.id.banner);
        // Two pages: A and B are recommended and not over, C is not recommended, and D
        // (StartInDays -10) is over.
        waitFor(() -> banner.getViewPager().getAdapter().getCount() == 2);
        // Lets the pager lay out its pages so that getChildAt(0) returns the first banner page.
        shadowOf(getMainLooper()).idle();
        // Child 0 is A because this city's recommended activities come before B in Beijing.
        View page = banner.getViewPager().getChildAt(0);
        assertEquals("推荐A", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tvDate)).getText().length() > 0);
        page.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivateInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Ids are assigned by the server when seeding, so the first seeded activity's Id is read
        // back here.
        int idA = server.events.activities.get(0).Id;
        // The detail screen takes the id as a String extra, not an int.
        assertEquals(String.valueOf(idA), detail.getStringExtra("Activity_Id"));

        // The marquee: this city's sign-ups and the posts, newest first; a sign-up opens the activity, a post the circle.
        MarqueeView marquee = main.findViewById(R.id.tvFrend);
        // Four entries: the three sign-ups in 广州 (D by member 1, C and A by member 2; B is in
        // Beijing) plus the one share.
        waitFor(() -> marquee.getChildCount() == 4);
        String[] msgs = {"张三报名了结束D", "李四报名了普通C", "李四报名了推荐A", "张三分享了: 周末跑步"};
        for (int i = 0; i < 4; i++) assertEquals(msgs[i], ((TextView) marquee.getChildAt(i)).getText().toString());
        // tvWelcome must be GONE once the marquee holds messages.
        assertEquals(View.GONE, main.findViewById(R.id.tvWelcome).getVisibility());
        // Child 2 is the sign-up for A, so its click must pass A's id.
        marquee.getChildAt(2).performClick();
        assertEquals(String.valueOf(idA), shadowOf(main).getNextStartedActivity().getStringExtra("Activity_Id"));
        // The share entry opens ShareListActivity instead of an activity's detail.
        marquee.getChildAt(3).performClick();
        assertEquals(ShareListActivity.class.getName(), started(main));

        // The weather icon of today's forecast for the city.
        URL url = new URL(server.url() + "/v3/weather/daily.json?day=1&location=%E5%B9%BF%E5%B7%9E");
        // Asks the server for the same forecast, with 广州 percent-encoded in UTF-8, to learn which
        // code the screen should show.
        int code;
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // Takes code_day from the first result's first daily entry, which is today.
            code = new Gson().fromJson(in, Weather.class).getResults().get(0).getDaily().get(0).getCode_day();
        }
        ImageView weather = main.findViewById(R.id.imageWeather);
        // Looks up the mipmap named "w" plus the code by reflection; for code 4 that is
        // R.mipmap.w4, and a code with no such field throws NoSuchFieldException.
        int icon = R.mipmap.class.getField("w" + code).getInt(null);
        waitFor(() -> weather.getDrawable() != null);
        // Equal constant states show that the drawable came from that same resource.
        assertSame(app.getDrawable(icon).getConstantState(), weather.getDrawable().getConstantState());

        // Logged out, the user button starts the login screen.
        main.findViewById(R.id.btnUser).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));

        // Log in as 张三 (2 sign-ups), who follows 李四 (3): back on the home screen, rank 2 and 2 sign-ups.
        StubServer.Member zhang = server.members.get(1);
        // Makes member 1 follow member 2, so the friend ranking compares these two members.
        server.share.setFollow(1, 2, true);
        // A stored ticket is what makes the app treat the user as logged in on the next resume.
        PrefUtil.putString(app, "ticket", server.newTicket(zhang));
        PrefUtil.putString(app, "imageUrl", zhang.Avatar);
        // Running restart and resume makes the same MainActivity read the stored login again
        // without rebuilding it.
        c.pause().stop().restart().resume();
        waitFor(() -> "好友排名".equals(text(main, R.id.tvFriendRanking)));
        // Rank 2: member 2 signed up for A, B and C (3), and member 1 for B and D (2).
        assertEquals("2", text(main, R.id.tvRanking));
        assertEquals("累计参与", text(main, R.id.tvAllJoin));
        // Both of member 1's sign-ups count, including the one in Beijing and the one that is
        // over.
        assertEquals("2", text(main, R.id.tvJoinCount));
        // Logged in, the user button opens the user center instead of the login screen.
        main.findViewById(R.id.btnUser).performClick();
        assertEquals(UserCenterActivity.class.getName(), started(main));

        // Logged in with no stored avatar: the default head.
        PrefUtil.putString(app, "imageUrl", null);
        c.pause().stop().restart().resume();
        // getCreatedFromResId shows which resource the drawable was built from, here head_l.
        assertEquals(R.drawable.head_l, shadowOf(((ImageView) main.findViewById(R.id.btnUser)).getDrawable()).getCreatedFromResId());
    }
}
