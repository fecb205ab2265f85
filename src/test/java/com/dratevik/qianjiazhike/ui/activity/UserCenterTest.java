/*
 * Robolectric tests that drive the user centre and the screens it opens against an in-process
 * StubServer. Helpers first shape server state: they add members and activities, store a login in
 * PrefUtil, and send other screens' requests over OkHttp. Then screen helpers click, run pending
 * main-looper work, read the started intent and open that activity themselves. The ticket field
 * links the two halves: signIn sets it, and collect, signUp and the raw posts read it, so signIn
 * must come before them. Each test then waits with waitFor until the UI or the server reflects the
 * change.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dratevik.qianjiazhike.AppTest;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.yancy.gallerypick.activity.GalleryPickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.EventApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre (counts, avatar, log out, switch account), its lists, profile, settings, about us, guide. */
public class UserCenterTest extends AppTest {

    /**
     * Robolectric's application context, used for every PrefUtil read and write and for granting
     * permissions, so the tests see the same preferences the screens do.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ticket of the most recent signIn; each call replaces it, so later collect, signUp and post
     * calls act for the newest member.
     */
    private String ticket;

    // ---- the store, as other users and screens leave it ----

    private StubServer.Member member(String name, String account, String password) {
        // Name fills both FullName and Nick, and the account doubles as the phone. Tests later
        // change fields of the returned member and expect the screens to see the change, and they
        // read its fields back after saves.
        StubServer.Member m = new StubServer.Member();
        m.FullName = name;
        m.Nick = name;
        m.Account = account;
        m.Phone = account;
        m.Password = password;
        return server.addMember(m);
    }

    /** Stores a member's login the way LoginActivity does. */
    private StubServer.Member signIn(String name) {
        // The account is "138" plus 10000000 + nextId(); for id 5 that gives 13810000005. The
        // password 123456 is the old password the password test types.
        StubServer.Member m = member(name, "138" + (10000000 + server.nextId()), "123456");
        ticket = server.newTicket(m);
        // Same keys a login leaves: an empty imageUrl means no avatar yet, and userType false
        // means not a brand member; the profile test flips it to true later.
        PrefUtil.putString(app, "ticket", ticket);
        PrefUtil.putInteger(app, "ID", m.ID);
        PrefUtil.putString(app, "nick", name);
        PrefUtil.putString(app, "imageUrl", "");
        PrefUtil.putBoolean(app, "userType", false);
        return m;
    }

    private EventApi.Activity activity(String title) {
        // Sign-up opened a day ago and closes in five days, so the activity accepts sign-ups. It
        // starts when sign-up closes and ends a day later.
        long day = 86400000L, now = System.currentTimeMillis();
        EventApi.Activity a = new EventApi.Activity();
        a.Title = title;
        a.CateId = 3;
        a.IsAllow = true;
        a.EnrollStartTime = StubServer.time(new Date(now - day));
        a.EnrollEndTime = StubServer.time(new Date(now + 5 * day));
        a.StartTime = a.EnrollEndTime;
        a.EndTime = StubServer.time(new Date(now + 6 * day));
        a.Province = "广东";
        a.City = "广州";
        a.Street = "天河路1号";
        a.Address = "广州市天河区天河路1号";
        // The stored activity is returned; its Id and Code feed the collect, apply and ScanSign
        // queries.
        return server.events.add(a);
    }

    /** A request of another screen (collect, sign up, check in, log in), sent as the app sends it. */
    private String post(String pathAndQuery) throws Exception {
        // Parameters travel in the query string; the body is an empty POST with no media type.
        Request req = new Request.Builder().url(server.url() + pathAndQuery)
                .post(RequestBody.create(null, new byte[0])).build();
        // Runs synchronously and returns the raw response body, which the password test searches
        // for "IsSucceed":true.
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    private void collect(EventApi.Activity a) throws Exception {
        // Lower-case id and ticket here, but Id, Ticket and FullName for Apply below; each query's
        // casing is kept as it is sent.
        post("/Api/Activity/Collect?id=" + a.Id + "&ticket=" + ticket);
    }

    private void signUp(EventApi.Activity a) throws Exception {
        post("/Api/Activity/Apply?Id=" + a.Id + "&Ticket=" + ticket + "&FullName=x");
    }

    // ---- the screen ----

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Running queued main-looper tasks makes the click's handlers and posted UI updates finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, so lookups also reach views outside the content
        // layout.
        return a.getWindow().getDecorView();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so views and menus
        // exist.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Robolectric only records started activities; this takes the next recorded intent and
        // checks its target class. The caller then opens that activity with the same intent.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private UserCenterActivity userCentre() {
        return open(UserCenterActivity.class, null);
    }

    /** The row at an adapter position, laid out. */
    private static View row(RecyclerView rv, int pos) {
        // Under Robolectric the list is not laid out by itself. A fixed 720 by 4000 pixel pass
        // creates view holders, so findViewHolderForAdapterPosition can find rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Opens one of the user centre's lists (collected / signed up / points). */
    private RecyclerView list(UserCenterActivity uc, int tab, int rows) {
        // Tapping a tab loads that list. The wait ends only when the adapter reaches the expected
        // count, e.g. 5 for the first page of collections.
        click(root(uc), tab);
        RecyclerView rv = uc.findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private static List<View> views(View v, List<View> out) {
        // Pre-order, depth-first walk that adds every view in the tree to out.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static void clickButton(Dialog d, String label) {
        // The first Button whose text matches exactly is clicked. If none matches, the
        // AssertionError names the label.
        for (View v : views(d.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text does not end
        // the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- the user centre ----

    @Test
    public void userCentreCountsCollectionsSignUpsAndPoints() throws Exception {
        signIn("王五");
        EventApi.Activity a = activity("智能家居沙龙"), b = activity("安防行业峰会");
        collect(a);
        collect(b);
        signUp(a);
        UserCenterActivity uc = userCentre();
        // Two collections and one sign-up, so the points shown equal one sign-up's POINTS_APPLY.
        waitFor(() -> text(root(uc), R.id.tvCollectCount).equals("2")
                && text(root(uc), R.id.tvApplyActivateCount).equals("1")
                && text(root(uc), R.id.tvIntegral).equals(String.valueOf(stubserver.UserCenterApi.POINTS_APPLY)));
        assertEquals("王五", text(root(uc), R.id.tvUserName));
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        StubServer.Member m = signIn("头像用户");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // An 80x80 JPEG in the public Pictures folder gives the gallery picker exactly one image
        // to offer at position 0.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.jpg"))) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserCenterActivity uc = userCentre();
        click(root(uc), R.id.imageAvatar);
        // The picker is opened with the intent the avatar tap started.
        GalleryPickActivity g = open(GalleryPickActivity.class, next(uc, GalleryPickActivity.class));
        GridView grid = null;
        // If the tree holds several GridViews, the last one found is used.
        for (View v : views(root(g), new ArrayList<>())) if (v instanceof GridView) grid = (GridView) v;
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Picking the image makes the app upload it; the wait ends once the stored imageUrl points
        // at the stub server, which also saved it as the member's Avatar.
        waitFor(() -> PrefUtil.getString(app, "imageUrl", "").startsWith(server.url()));
        assertEquals(PrefUtil.getString(app, "imageUrl", ""), m.Avatar);
        assertEquals(View.GONE, uc.findViewById(R.id.imageRefresh).getVisibility());
    }

    @Test
    public void logOutThenSwitchAccount() throws Exception {
        signIn("赵六");
        UserCenterActivity uc = userCentre();
        // Log out finishes the centre and leaves the ticket as an empty string, not removed.
        click(root(uc), R.id.btnLoginOut);
        assertTrue(uc.isFinishing());
        assertEquals("", PrefUtil.getString(app, "ticket", null));

        signIn("赵六");
        // A second member who is only registered; switching account must log in as them.
        member("孙七", "13900000002", "pwd222");
        UserCenterActivity uc2 = userCentre();
        click(root(uc2), R.id.btnChangeAccount);
        // Switch account also clears the ticket before LoginActivity starts.
        assertEquals("", PrefUtil.getString(app, "ticket", null));
        LoginActivity login = open(LoginActivity.class, next(uc2, LoginActivity.class));
        ((TextView) login.findViewById(R.id.edAccount)).setText("13900000002");
        ((TextView) login.findViewById(R.id.edPassword)).setText("pwd222");
        click(root(login), R.id.btnLogin);
        waitFor(login::isFinishing);
        // A fresh centre shows the name of the member who just logged in.
        assertEquals("孙七", text(root(userCentre()), R.id.tvUserName));
    }

    // ---- the lists ----

    @Test
    public void collectedListNavigatesAndUncollects() throws Exception {
        StubServer.Member m = signIn("收藏者");
        // Six collections: the first page holds 5, so scrolling must load the sixth.
        for (int i = 1; i <= 4; i++) collect(activity("更早的收藏" + i));
        EventApi.Activity a = activity("第一场"), b = activity("第二场");
        collect(a);
        collect(b);
        UserCenterActivity uc = userCentre();
        RecyclerView rv = list(uc, R.id.linearCollect, 5);
        // "[5+1]" reads as one row inserted at position 5, directly after the first page.
        List<String> added = inserts(rv);
        // Scrolling far past the end triggers loading the next page.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("[5+1]", added.toString());
        View first = row(rv, 0);
        // Newest first: b was collected last, so it heads the list.
        assertEquals("第二场", text(first, R.id.tvTitle));
        first.findViewById(R.id.tvNavigation).performClick();
        next(uc, NavigationActivity.class);

        // Cancelling asks for confirmation. After 确定 the row goes, a moves to the top, and the
        // server no longer lists b as collected.
        first.findViewById(R.id.tvCollectCancel).performClick();
        clickButton(ShadowDialog.getLatestDialog(), "确定");
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("第一场", text(row(rv, 0), R.id.tvTitle));
        assertFalse(server.events.collected(b.Id, m.ID));
    }

    @Test
    public void signedUpListOpensTheTicket() throws Exception {
        signIn("报名者");
        // Five older sign-ups plus a, so the first page of 5 starts with a and a sixth row loads
        // on scroll.
        for (int i = 1; i <= 5; i++) signUp(activity("更早的报名" + i));
        EventApi.Activity a = activity("票据活动");
        signUp(a);
        UserCenterActivity uc = userCentre();
        RecyclerView rv = list(uc, R.id.linearApplied, 5);
        List<String> added = inserts(rv);
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("[5+1]", added.toString());
        row(rv, 0).findViewById(R.id.btnToTicket).performClick();
        // The ticket screen gets the activity Id as a string extra.
        assertEquals(String.valueOf(a.Id), next(uc, TicketActivity.class).getStringExtra("activateID"));
    }

    @Test
    public void pointsListShowsEarnedPointsNewestFirstOrEmpty() throws Exception {
        signIn("积分用户");
        EventApi.Activity a = activity("积分活动");
        signUp(a);
        // Checking in with the activity's Code adds a second points change. Row 0 is the header,
        // then the check-in's 10, then the sign-up's 5, 15 in all.
        post("/Api/UserCenter/ScanSign?ticket=" + ticket + "&code=" + a.Code);
        UserCenterActivity uc = userCentre();
        RecyclerView rv = list(uc, R.id.linearIntegral, 3);
        assertEquals("项目", text(row(rv, 0), R.id.tvProject));
        assertEquals("活动签到:积分活动", text(row(rv, 1), R.id.tvProject));
        assertEquals("10", text(row(rv, 1), R.id.tvIncDec));
        assertEquals("5", text(row(rv, 2), R.id.tvIncDec));
        waitFor(() -> text(root(uc), R.id.tvIntegral).equals("15"));

        // 22 changes: a second page of 2, inserted after the header and the first 20
        signIn("积分多的用户");
        // Eleven sign-ups plus eleven check-ins make 22 changes. The first page shows the header
        // plus 20 rows (21), and scrolling adds the remaining 2 at position 21.
        for (int i = 0; i < 11; i++) {
            EventApi.Activity x = activity("积分活动" + i);
            signUp(x);
            post("/Api/UserCenter/ScanSign?ticket=" + ticket + "&code=" + x.Code);
        }
        UserCenterActivity many = userCentre();
        RecyclerView rv2 = list(many, R.id.linearIntegral, 21);
        List<String> added = inserts(rv2);
        rv2.scrollBy(0, 100000);
        waitFor(() -> rv2.getAdapter().getItemCount() == 23);
        assertEquals("[21+2]", added.toString());

        // A member with no points change gets the empty-state text instead of rows.
        signIn("新用户");
        UserCenterActivity none = userCentre();
        click(root(none), R.id.linearIntegral);
        waitFor(() -> none.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals("您没有获得相关积分!", text(root(none), R.id.tvEmpty));
    }

    // ---- the profile ----

    @Test
    public void profileIsEditedSavedAndReloaded() {
        StubServer.Member m = signIn("周八");
        // Set on the stored member before opening, so the loaded profile shows this industry; the
        // save below replaces it.
        m.Industry = "IT网络";
        UserCenterActivity uc = userCentre();
        click(root(uc), R.id.tvUserData);
        Intent edit = next(uc, UserDataActivity.class);
        UserDataActivity u = open(UserDataActivity.class, edit);
        // Showing the account means the profile has loaded from the server.
        waitFor(() -> text(root(u), R.id.tvAccount).equals(m.Account));

        // The name dialog edits FullName here; for a brand member the same field edits the
        // company.
        click(root(u), R.id.tvUserName);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edText)).setText("周小八");
        d.findViewById(R.id.butSummit).performClick();
        ((Spinner) u.findViewById(R.id.spGender)).setSelection(1);
        ((Spinner) u.findViewById(R.id.spIndustry)).setSelection(2);
        ((Spinner) u.findViewById(R.id.spCompanyType)).setSelection(4);
        ((Spinner) u.findViewById(R.id.spPosition)).setSelection(5);
        click(root(u), R.id.tvAddress);
        // Accepting the address picker's current choice gives 广东-广州-天河区.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东-广州-天河区", text(root(u), R.id.tvAddress));
        // Saving finishes the screen and updates the nick preference. Gender position 1 is stored
        // as Sex 2, and spinner positions 2, 4 and 5 map to 智能硬件, 民营企业 and 技术人员.
        shadowOf(u).clickMenuItem(R.id.action_save);
        waitFor(u::isFinishing);
        assertEquals("周小八", PrefUtil.getString(app, "nick", ""));
        assertEquals("周小八|2|智能硬件|民营企业|技术人员|广东-广州-天河区",
                m.FullName + "|" + m.Sex + "|" + m.Industry + "|" + m.Depart + "|" + m.Position + "|" + m.Address);

        // Reopening with the same intent loads from the server again, so the saved values must
        // come back as spinner selections.
        UserDataActivity again = open(UserDataActivity.class, edit);
        waitFor(() -> text(root(again), R.id.tvUserName).equals("周小八"));
        assertEquals(1, ((Spinner) again.findViewById(R.id.spGender)).getSelectedItemPosition());
        assertEquals("智能硬件", ((Spinner) again.findViewById(R.id.spIndustry)).getSelectedItem());
        assertEquals("技术人员", ((Spinner) again.findViewById(R.id.spPosition)).getSelectedItem());

        // a brand member edits the company instead
        m.IsBrandMember = true;
        // With IsBrandMember set and userType true, the name field shows and saves Company, which
        // also lands in the Company preference.
        m.Company = "旧公司";
        PrefUtil.putBoolean(app, "userType", true);
        UserDataActivity brand = open(UserDataActivity.class, edit);
        waitFor(() -> text(root(brand), R.id.tvUserName).equals("旧公司"));
        click(root(brand), R.id.tvUserName);
        Dialog d2 = ShadowDialog.getLatestDialog();
        ((TextView) d2.findViewById(R.id.edText)).setText("新公司");
        d2.findViewById(R.id.butSummit).performClick();
        shadowOf(brand).clickMenuItem(R.id.action_save);
        waitFor(brand::isFinishing);
        assertEquals("新公司", m.Company);
        assertEquals("新公司", PrefUtil.getString(app, "Company", ""));
    }

    // ---- settings ----

    private SettingActivity settings() {
        // Settings is reached the way a user gets there, from the centre's setting entry.
        UserCenterActivity uc = userCentre();
        click(root(uc), R.id.tvSetting);
        return open(SettingActivity.class, next(uc, SettingActivity.class));
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldOne() throws Exception {
        StubServer.Member m = signIn("改密码");
        SettingActivity s = settings();
        click(root(s), R.id.tvChangePwd);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edOldPwd)).setText("wrong");
        ((TextView) d.findViewById(R.id.edNewPwd)).setText("new456");
        ((TextView) d.findViewById(R.id.edAgainNewPwd)).setText("new456");
        d.findViewById(R.id.btnSubmit).performClick();
        // A wrong old password gives a toast and keeps the dialog open for another try.
        waitForToast("原密码错误");
        assertTrue(d.isShowing());

        ((TextView) d.findViewById(R.id.edOldPwd)).setText("123456");
        d.findViewById(R.id.btnSubmit).performClick();
        waitForToast("密码修改成功");
        assertFalse(d.isShowing());
        // Logging in with the new password confirms the server stored it.
        assertTrue(post("/Api/ApiMemberForActivity/Login?Account=" + m.Account + "&Password=new456").contains("\"IsSucceed\":true"));
    }

    @Test
    public void feedbackIsSentUnlessEmpty() {
        StubServer.Member m = signIn("反馈者");
        SettingActivity s = settings();
        click(root(s), R.id.tvFeedback);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnSubmit).performClick();
        // Checked right after the click with no wait, so the empty check happens before any
        // request.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) d.findViewById(R.id.edFeedBack)).setText("希望增加活动提醒");
        d.findViewById(R.id.btnSubmit).performClick();
        waitForToast("感谢您的反馈");
        assertFalse(d.isShowing());
        // Exactly one feedback is stored, carrying the member's id, their name and the text.
        assertEquals(1, server.usercenter.feedbacks.size());
        assertEquals(m.ID + "|反馈者|希望增加活动提醒", server.usercenter.feedbacks.get(0).MemberId + "|"
                + server.usercenter.feedbacks.get(0).MemberName + "|" + server.usercenter.feedbacks.get(0).Content);
    }

    @Test
    public void updateCheckRuns() {
        signIn("检查更新");
        SettingActivity s = settings();
        click(root(s), R.id.tvCheckUpdate);
        // Only asserted to leave the settings screen open.
        assertFalse(s.isFinishing());
    }

    @Test
    public void aboutUsShowsBothPages() {
        // The seeded brand story and contact become the HTML of the two about-us pages.
        server.seed(new StringReader("{\"brand\":{\"story\":\"<p>我们的故事</p>\",\"contact\":\"<p>电话 020-1</p>\"}}"));
        signIn("关于");
        SettingActivity s = settings();
        click(root(s), R.id.tvAboutUS);
        BrandActivity b = open(BrandActivity.class, next(s, BrandActivity.class));
        TabLayout tab = b.findViewById(R.id.tab);
        assertEquals("品牌故事|联系我们", tab.getTabAt(0).getText() + "|" + tab.getTabAt(1).getText());
        List<Fragment> pages = b.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        waitFor(() -> html(pages.get(0)) != null && html(pages.get(1)) != null);
        assertEquals("<p>我们的故事</p>|<p>电话 020-1</p>", html(pages.get(0)) + "|" + html(pages.get(1)));
    }

    private static String html(Fragment f) {
        WebView web = f.getView().findViewById(R.id.mWeb);
        // Null until the page has loaded data, which lets waitFor poll until both pages have
        // content.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    // ---- the user guide ----

    @Test
    public void guideTopicShowsItsText() {
        signIn("新手");
        UserCenterActivity uc = userCentre();
        click(root(uc), R.id.tvUserGuide);
        UserGuideActivity g = open(UserGuideActivity.class, next(uc, UserGuideActivity.class));
        // The ticket topic opens the content screen titled 电子票, whose text covers viewing tickets.
        click(root(g), R.id.linTicket);
        GuideContentActivity c = open(GuideContentActivity.class, next(g, GuideContentActivity.class));
        assertEquals("电子票", c.getSupportActionBar().getTitle());
        assertTrue(text(root(c), R.id.tvGuideContent).contains("查看票据"));
    }
}
