/*
 * Drives the event screens end to end under Robolectric, against the StubServer that AppTest
 * starts and that each test seeds from stubs/server/seed.json. It covers the list tabs and paging,
 * categories, search, and the detail screen with comments, replies, likes, collecting and sign-up.
 * It also covers tickets with the check-in service, navigation, sharing, the replay video and the
 * logged-out path. A test seeds the server, stores a ticket in prefs when it needs a member,
 * builds the activity, and calls waitFor so the HTTP answers reach the main looper before it
 * asserts on view text. Helpers walk view trees, give views a fixed layout so lists create their
 * rows, and bind single adapter rows.
 */
package com.dratevik.qianjiazhike;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.dratevik.qianjiazhike.service.CheckSignActivateService;
import com.dratevik.qianjiazhike.ui.activity.ActivateActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivateListActivity;
import com.dratevik.qianjiazhike.ui.activity.NavigationActivity;
import com.dratevik.qianjiazhike.ui.activity.SearchActivateActivity;
import com.dratevik.qianjiazhike.ui.activity.TicketActivity;
import com.dratevik.qianjiazhike.ui.video.HistoryVideoActivity;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import stubserver.EventApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse, category, search, detail, comments, collect, sign-up, ticket, check-in, navigation, share, video. */
public class EventsTest extends AppTest {

    /**
     * Prefs written through app are the ones the screens built here read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by checkSignService. It is destroyed after each test so it does not outlive that
     * test.
     */
    private CheckSignActivateService service;

    @After
    public void stopService() {
        // Null when the test opened no ticket screen.
        if (service != null) service.onDestroy();
    }

    private void seed() throws Exception {
        // The path is relative to the JVM's working directory. try-with-resources closes the
        // reader even when seeding throws.
        try (Reader r = new InputStreamReader(new FileInputStream("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            server.seed(r);
        }
    }

    /**
     * The member must already be on the server, e.g. from the seed. Unlike AppTest.login, this
     * adds no member and stores only the ticket, name, company and position.
     */
    private StubServer.Member signIn(int id) {
        StubServer.Member m = server.members.get(id);
        PrefUtil.putString(app, "ticket", server.newTicket(m));
        PrefUtil.putString(app, "nick", m.FullName);
        PrefUtil.putString(app, "Company", m.Company);
        PrefUtil.putString(app, "Position", m.Position);
        return m;
    }

    private EventApi.Activity act(String title) {
        // Returns the first activity with exactly this title. Otherwise it throws an
        // AssertionError carrying the title, so a changed seed fails with the missing title.
        for (EventApi.Activity a : server.events.activities) if (a.Title.equals(title)) return a;
        throw new AssertionError(title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches under the activity's content frame.
     */
    private static String text(android.app.Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    /** Whether a shown view under root has this text. */
    private static boolean shows(View v, String s) {
        // A hidden view ends the search of its subtree, so a text inside a GONE status box does
        // not count while that box is hidden.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    /**
     * Depth-first in child order, with the root checked first; returns null when nothing matches.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void layout(View v) {
        // Without a real layout pass, lists create no children. An exact 720 x 20000 px size lets
        // a list lay out every row and footer that fits within that height.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 20000);
    }

    private static int rows(RecyclerView rv) {
        // e.g. 11 items give 10 rows. An empty adapter is taken to have no footer, so 0 stays 0.
        int n = rv.getAdapter().getItemCount(); // the rows and a load-more footer
        return n == 0 ? 0 : n - 1;
    }

    /** The title of a row, bound on its own (a layout would also bind the load-more footer). */
    @SuppressWarnings("unchecked")
    private static String rowTitle(RecyclerView rv, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // Creates a holder of the row's own view type, then binds it. Each call makes a fresh
        // holder, so the list's own children are untouched.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return text(h.itemView, R.id.tvTitle);
    }

    /** The comment row showing this content (the list laid out in full). */
    private static View comment(ListView lv, String content) {
        // Only rows laid out within the 20000 px height are searched. A content further down gives
        // null, as does a missing one.
        layout(lv);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View row = lv.getChildAt(i);
            View t = row.findViewById(R.id.tvContent);
            if (t instanceof TextView && ((TextView) t).getText().toString().equals(content)) return row;
        }
        return null;
    }

    private static void refresh(SwipeRefreshLayout s) throws Exception {
        // Reads SwipeRefreshLayout's private listener field by name and calls onRefresh, running
        // the screen's refresh as a pull would. A different field name in the support library
        // would throw NoSuchFieldException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Adds n comments by member 1 to an activity, with ids after firstId and contents prefix1..prefixN. */
    private void comments(EventApi.Activity a, int n, int firstId, String prefix) {
        // e.g. n = 3 and firstId = 1000 give ids 1001 to 1003 with contents prefix1 to prefix3,
        // all dated now.
        for (int i = 1; i <= n; i++) {
            EventApi.Comment c = new EventApi.Comment();
            c.Id = firstId + i;
            c.ActivityId = a.Id;
            c.MemberId = 1;
            c.Content = prefix + i;
            c.Date = StubServer.now();
            server.events.comments.add(c);
        }
    }

    private ActivateInfoActivity detail(EventApi.Activity a) {
        // The id travels as a string extra. The date view is empty until the detail answer
        // arrives, so the screen returned here has loaded.
        Intent i = new Intent(app, ActivateInfoActivity.class).putExtra("Activity_Id", String.valueOf(a.Id));
        ActivateInfoActivity info = Robolectric.buildActivity(ActivateInfoActivity.class, i).setup().get();
        waitFor(() -> !text(info, R.id.tvActivityDate).isEmpty());
        return info;
    }

    /** Robolectric runs no service on bind: hand the ticket screen the real service's binder. */
    private void checkSignService() {
        // create() runs onCreate. Registering its binder for this component makes the ticket
        // screen's bindService connect to this service instance.
        service = Robolectric.buildService(CheckSignActivateService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CheckSignActivateService.class), service.onBind(new Intent()));
    }

    private TicketActivity ticket(EventApi.Activity a) {
        checkSignService();
        Intent i = new Intent(app, TicketActivity.class).putExtra("activateID", String.valueOf(a.Id)).putExtra("open_type", 1);
        TicketActivity t = Robolectric.buildActivity(TicketActivity.class, i).setup().get();
        // The title is filled from the server's answer, so the ticket has loaded when this
        // returns.
        waitFor(() -> !text(t, R.id.tvTitle).isEmpty());
        return t;
    }

    /**
     * Page one of the newest-first tab holds 10 rows and page two adds the remaining 3. A refresh
     * drops back to one page, topped by the activity added after loading.
     */
    @Test
    public void browseLatestWithSecondPageAndRefresh() throws Exception {
        seed();
        ActivateListActivity list = Robolectric.buildActivity(ActivateListActivity.class).setup().get();
        android.support.design.widget.TabLayout tabs = list.findViewById(R.id.tabLayout);
        // Three tabs; index 2 is the third.
        assertEquals(3, tabs.getTabCount());
        assertEquals("最热", tabs.getTabAt(2).getText().toString());
        Fragment latest = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Picks the fragment by its "sort" argument. With no match, latest stays null and the
            // next line throws NullPointerException.
            if (f.getArguments() != null && "最新".equals(f.getArguments().getString("sort"))) latest = f;
        }
        RecyclerView rv = latest.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> rows(rv) == 10);
        assertEquals("电子商务产品推介", rowTitle(rv, 0));
        layout(rv); // shows the footer: the next page is asked for
        waitFor(() -> rows(rv) == 13);
        assertEquals("智能硬件新品发布会", rowTitle(rv, 12));

        EventApi.Activity a = new EventApi.Activity();
        a.Title = "新加的活动";
        a.IsAllow = true;
        a.StartTime = a.EndTime = StubServer.now();
        // The new activity exists only on the server until the refresh reloads page one, so the
        // count falls from 13 to 10 and it appears first.
        server.events.add(a);
        refresh(latest.getView().findViewById(R.id.mSwipeRefresh));
        waitFor(() -> rows(rv) == 10);
        assertEquals("新加的活动", rowTitle(rv, 0));
    }

    /**
     * The menu item opens category 5. An empty server then gives StatusLayout's default empty
     * text, and a stopped server gives the network error for a category not loaded before.
     */
    @Test
    public void browseCategoryFromMenu() throws Exception {
        seed();
        ActivateListActivity list = Robolectric.buildActivity(ActivateListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.ate_lec);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(5, next.getIntExtra("cateId", 0));
        ActivateActivity cate = Robolectric.buildActivity(ActivateActivity.class, next).setup().get();
        assertEquals("讲座培训", cate.getSupportActionBar().getTitle().toString());
        RecyclerView rv = cate.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows(rv) == 2);
        assertEquals("云计算技术讲座", rowTitle(rv, 0));
        assertEquals("创业者讲座：从零到一", rowTitle(rv, 1));

        server.events.activities.clear();
        // Same intent as before; the now empty server answers with no rows.
        ActivateActivity empty = Robolectric.buildActivity(ActivateActivity.class, next).setup().get();
        waitFor(() -> shows(empty.findViewById(R.id.mStatusLayout), "暂无数据"));

        // another category while the server is down: its error, not the list kept for category 5
        server.stop();
        ActivateActivity down = Robolectric.buildActivity(ActivateActivity.class, new Intent(next).putExtra("cateId", 6)).setup().get();
        // The server is stopped, so the request fails and the status layout shows this error text.
        waitFor(() -> shows(down.findViewById(R.id.mStatusLayout), "网络异常,无法连接服务器!"));
    }

    @Test
    public void searchFoundThenNotFound() throws Exception {
        seed();
        // The extra key is spelt "SearchKay" as the screen reads it. The keyword matches two
        // seeded activities.
        Intent i = new Intent(app, SearchActivateActivity.class).putExtra("SearchKay", "讲座");
        SearchActivateActivity search = Robolectric.buildActivity(SearchActivateActivity.class, i).setup().get();
        RecyclerView rv = search.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows(rv) == 2);
        assertEquals("云计算技术讲座", rowTitle(rv, 0));

        // The search view's text field. IME_ACTION_SEARCH submits the text as the keyboard's
        // search key would.
        EditText box = first(search.findViewById(R.id.searchView), EditText.class);
        box.setText("没有这个活动");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search.findViewById(R.id.mStatusLayout), "抱歉没有找到相关的活动"));
    }

    @Test
    public void detailShowsCommentsRepliesAndApplicants() throws Exception {
        seed();
        EventApi.Activity a = act("智能硬件新品发布会");
        comments(a, 11, 1000, "评论"); // 13 comments in all, the two seeded ones the oldest
        ActivateInfoActivity info = detail(a);
        ListView lv = info.findViewById(R.id.listViewComment);
        // The list's adapter wraps the rows to add header or footer views. The wrapped adapter
        // counts only comment rows.
        android.widget.Adapter rows = ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        // Comments come 10 to a page, while the heading shows the total of 13.
        waitFor(() -> rows.getCount() == 10);
        assertEquals("评论(13)", text(info, R.id.tvComment));
        // scrolling to the bottom loads the next page
        lv.setSelection(lv.getCount() - 1);
        waitFor(() -> rows.getCount() == 13);
        layout(lv);
        // A ListView keeps children only for shown positions, so the child index is the list
        // position minus the first visible one.
        assertEquals("期待新品！", text(lv.getChildAt(13 - lv.getFirstVisiblePosition()), R.id.tvContent));
        assertEquals("1人", text(info, R.id.tvApplyCount));
        // This seeded comment comes with its author, one like and one reply.
        View row = comment(lv, "期待新品！");
        assertEquals("李四", text(row, R.id.tvName));
        assertEquals("(1)", text(row, R.id.tvDig));
        assertEquals("欢迎到场体验", text(row, R.id.tvReplayContent));
        assertNotNull(comment(lv, "体验区几点开放？"));
        assertEquals("立即报名", text(info, R.id.tvSignUp));
        // a relative link in the description resolves against the page's own base, which nothing opens
        shadowOf(app).checkActivities(true);
        WebView page = info.findViewById(R.id.webContent);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "x-data://base/rules.html"));
        shadowOf(app).checkActivities(false);

        // exactly one full page: the next page is empty and its loading row goes away
        EventApi.Activity b = act("云计算技术讲座");
        comments(b, 10, 2000, "讲座评论");
        ActivateInfoActivity full = detail(b);
        ListView lv2 = full.findViewById(R.id.listViewComment);
        android.widget.Adapter rows2 = ((android.widget.HeaderViewListAdapter) lv2.getAdapter()).getWrappedAdapter();
        waitFor(() -> rows2.getCount() == 10);
        layout(lv2); // the bottom shows: page 2 is asked for, with its loading row
        // The loading row is added while page 2 is on its way. It is removed once the empty page
        // comes back, leaving the 10 rows.
        assertEquals(1, lv2.getFooterViewsCount());
        waitFor(() -> lv2.getFooterViewsCount() == 0);
        assertEquals(10, rows2.getCount());

        // the applicants' avatars load once the description page has loaded
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        RecyclerView avatars = info.findViewById(R.id.mRecyclerViewAvatar);
        // The seeded activity has one applicant, matching "1人" above.
        waitFor(() -> avatars.getAdapter().getItemCount() == 1);
        layout(avatars);
        // findViewHolderForAdapterPosition needs the layout just run.
        assertEquals("李四", text(avatars.findViewHolderForAdapterPosition(0).itemView, R.id.tvName));
    }

    /**
     * As member 1: a new comment raises the count to 3, a reply joins the seeded one, and a second
     * like by the same member is refused.
     */
    @Test
    public void commentReplyAndLike() throws Exception {
        seed();
        signIn(1);
        ActivateInfoActivity info = detail(act("智能硬件新品发布会"));
        ListView lv = info.findViewById(R.id.listViewComment);
        waitFor(() -> comment(lv, "期待新品！") != null);

        info.findViewById(R.id.linearComment).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edContent)).setText("我也报名了");
        d.findViewById(R.id.btnCommit).performClick();
        // Two seeded comments plus the new one.
        waitFor(() -> text(info, R.id.tvComment).equals("评论(3)"));
        assertEquals("张三", text(comment(lv, "我也报名了"), R.id.tvName));

        comment(lv, "期待新品！").findViewById(R.id.imageComment).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.editPublish)).setText("一起去");
        popup.getContentView().findViewById(R.id.btnPublish).performClick();
        // The seeded reply plus the new one. findViewById returns the first match, so the next
        // line reads the first reply row.
        waitFor(() -> ((ListView) comment(lv, "期待新品！").findViewById(R.id.replyListView)).getAdapter().getCount() == 2);
        assertEquals("一起去", text(comment(lv, "期待新品！"), R.id.tvReplayContent));

        comment(lv, "体验区几点开放？").findViewById(R.id.imageDig).performClick();
        waitFor(() -> text(comment(lv, "体验区几点开放？"), R.id.tvDig).equals("(1)"));
        // one like per member
        comment(lv, "体验区几点开放？").findViewById(R.id.imageDig).performClick();
        // The toast refuses the second like and the count stays at 1.
        waitFor(() -> "您已经点过赞了".equals(toast()));
        assertEquals("(1)", text(comment(lv, "体验区几点开放？"), R.id.tvDig));
    }

    /**
     * Each tap flips the server's collected flag and the label. A new detail screen reads the flag
     * from the server.
     */
    @Test
    public void collectThenUncollect() throws Exception {
        seed();
        StubServer.Member me = signIn(1);
        EventApi.Activity a = act("企业管理沙龙");
        ActivateInfoActivity info = detail(a);
        assertEquals("收藏", text(info, R.id.tvCollect));
        info.findViewById(R.id.linearCollect).performClick();
        waitFor(() -> text(info, R.id.tvCollect).equals("已收藏"));
        assertTrue(server.events.collected(a.Id, me.ID));
        info.findViewById(R.id.linearCollect).performClick();
        waitFor(() -> text(info, R.id.tvCollect).equals("收藏"));
        assertFalse(server.events.collected(a.Id, me.ID));
        // a new visit shows the stored state
        info.findViewById(R.id.linearCollect).performClick();
        waitFor(() -> server.events.collected(a.Id, me.ID));
        // A fresh detail screen shows only what the server reports for this member.
        assertEquals("已收藏", text(detail(a), R.id.tvCollect));
    }

    /**
     * Member 1 signs up, with the name filled in from prefs and the company stored from prefs. The
     * same tap then opens the ticket. Another member is refused once HeadCount is reached.
     */
    @Test
    public void signUpThenOpenTicket() throws Exception {
        seed();
        StubServer.Member me = signIn(1);
        EventApi.Activity a = act("企业管理沙龙");
        ActivateInfoActivity info = detail(a);
        info.findViewById(R.id.linearSignUp).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The name field starts with the "nick" pref stored by signIn.
        assertEquals("张三", ((EditText) d.findViewById(R.id.edName)).getText().toString());
        ((EditText) d.findViewById(R.id.edRemark)).setText("两人参加");
        d.findViewById(R.id.btnCommit).performClick();
        // The label changes only after the server has stored the application, which is read back
        // next.
        waitFor(() -> text(info, R.id.tvSignUp).equals("查看票据"));
        EventApi.Application p = server.events.application(a.Id, me.ID);
        assertEquals("天河科技", p.Company);
        assertEquals("两人参加", p.Remark);

        info.findViewById(R.id.linearSignUp).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), next.getComponent().getClassName());
        // The ticket screen binds the check-in service, so the binder must be registered before it
        // is built.
        checkSignService();
        TicketActivity t = Robolectric.buildActivity(TicketActivity.class, next).setup().get();
        waitFor(() -> text(t, R.id.tvNumber).equals(p.TicketNo));
        assertEquals("企业管理沙龙", text(t, R.id.tvTitle));

        // a second sign-up of the same member is refused
        ActivateInfoActivity again = detail(a);
        assertEquals("查看票据", text(again, R.id.tvSignUp));
        // Only the ticket changes to member 2, so the server sees a new member while the other
        // prefs stay member 1's.
        PrefUtil.putString(app, "ticket", server.newTicket(server.members.get(2)));
        // Set on the server's own object; with one applicant already stored, the activity is now
        // full.
        a.HeadCount = 1;
        ActivateInfoActivity full = detail(a);
        full.findViewById(R.id.linearSignUp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCommit).performClick();
        waitFor(() -> "报名人数已满".equals(toast()));
        assertEquals("立即报名", text(full, R.id.tvSignUp));
    }

    /**
     * Member 2's seeded application shows its number, end time and QR code. A check-in recorded on
     * the server then switches the screen to the sign code and hides the QR code.
     */
    @Test
    public void ticketWaitsThenShowsSignCode() throws Exception {
        seed();
        StubServer.Member me = signIn(2);
        EventApi.Activity a = act("智能硬件新品发布会");
        EventApi.Application p = server.events.application(a.Id, me.ID);
        TicketActivity t = ticket(a);
        assertEquals(p.TicketNo, text(t, R.id.tvNumber));
        // The server's end time as shown: "T" becomes a space and the text is cut to 16
        // characters, e.g. yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm.
        assertEquals(a.EndTime.replace("T", " ").substring(0, 16), text(t, R.id.tvOverTime));
        assertEquals(View.GONE, t.findViewById(R.id.linearSignSuccess).getVisibility());
        assertEquals(View.VISIBLE, t.findViewById(R.id.imageQR).getVisibility());

        server.events.signIn(p); // checked in at the venue
        waitFor(() -> t.findViewById(R.id.linearSignSuccess).getVisibility() == View.VISIBLE);
        service.onUnbind(new Intent());
        assertEquals(String.valueOf(p.SignCode), text(t, R.id.tvSignCode));
        assertEquals(View.GONE, t.findViewById(R.id.imageQR).getVisibility());
    }

    /** Taps self check-in and types the code into the scanner stand-in; its answer goes back to the ticket. */
    private void scan(TicketActivity t, String code) {
        t.findViewById(R.id.btnSelfSignIn).performClick();
        Intent camera = shadowOf(t).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, camera).setup().get();
        View root = capture.findViewById(android.R.id.content);
        first(root, EditText.class).setText(code);
        first(root, android.widget.Button.class).performClick();
        // Hands the scanner's result code and intent to the ticket screen as if the scanner had
        // just finished.
        shadowOf(t).receiveResult(camera, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void selfCheckInByScan() throws Exception {
        seed();
        // With the camera permission granted, self check-in opens the scanner without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        StubServer.Member me = signIn(2);
        EventApi.Activity a = act("智能硬件新品发布会");
        TicketActivity t = ticket(a);

        // A code that is not the activity's own gives a toast, and the server records no check-in.
        scan(t, "A1-wrong");
        assertEquals("请扫描正确的二维码", toast());
        assertFalse(server.events.application(a.Id, me.ID).IsSign);

        // The activity's own code checks the member in and hides the self check-in button.
        scan(t, a.Code);
        waitFor(() -> t.findViewById(R.id.btnSelfSignIn).getVisibility() == View.GONE);
        assertTrue(server.events.application(a.Id, me.ID).IsSign);
        // the polling service then shows the sign code
        waitFor(() -> t.findViewById(R.id.linearSignSuccess).getVisibility() == View.VISIBLE);
        service.onUnbind(new Intent());
        assertEquals(String.valueOf(server.events.application(a.Id, me.ID).SignCode), text(t, R.id.tvSignCode));
    }

    @Test
    public void navigateToVenueWithAndWithoutLocation() throws Exception {
        seed();
        // The location permissions are granted so the navigation screen goes on to ask for a
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn(2);
        TicketActivity t = ticket(act("智能硬件新品发布会"));
        t.findViewById(R.id.tvNavigation).performClick();
        Intent next = shadowOf(t).getNextStartedActivity();
        // The venue's city is passed to the navigation screen.
        assertEquals("广东广州", next.getStringExtra("city"));
        try {
            // Comma-separated latitude, longitude, city and address. The later asserts show this
            // becomes the start point and the map centre; it is cleared in finally so the next
            // screen gets no position.
            System.setProperty("baidu.location", "23.1291,113.2644,广州市,广州市天河区体育西路1号");
            NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
            MapView map = nav.findViewById(R.id.mapView);
            // An overlay appears once a route has been drawn.
            waitFor(() -> !map.getMap().getOverlays().isEmpty());
            String msg = text(nav, R.id.tvNavMessage);
            // The message holds the start address and ends with the venue address.
            assertTrue(msg, msg.contains("体育西路1号") && msg.endsWith("广州市天河区天河路385号"));
            assertEquals(23.1291, map.getMap().getMapStatus().target.latitude, 1e-6);
            // Switching to walking draws a route again.
            nav.findViewById(R.id.rbWalking).performClick();
            waitFor(() -> !map.getMap().getOverlays().isEmpty());
        } finally {
            System.clearProperty("baidu.location");
        }
        NavigationActivity failed = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        // Without a position, the screen reports the failure and draws nothing.
        waitFor(() -> text(failed, R.id.tvNavMessage).equals("定位失败，无法规划路线"));
        assertTrue(((MapView) failed.findViewById(R.id.mapView)).getMap().getOverlays().isEmpty());
    }

    @Test
    public void shareToEachPlatform() throws Exception {
        seed();
        ActivateInfoActivity info = detail(act("互联网行业峰会"));
        // The four share buttons. Resetting the toasts first means each success toast comes from
        // that button's own share.
        for (int id : new int[]{R.id.wechatShare, R.id.momentsShare, R.id.sinWbShare, R.id.qZoneShare}) {
            ShadowToast.reset();
            info.findViewById(id).performClick();
            waitFor(() -> "分享成功".equals(toast()));
        }
    }

    @Test
    public void liveVideoOpensTheReplay() throws Exception {
        seed();
        ActivateInfoActivity info = detail(act("云计算技术讲座"));
        info.findViewById(R.id.linearLiveVideo).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        HistoryVideoActivity video = Robolectric.buildActivity(HistoryVideoActivity.class, next).setup().get();
        WebView web = video.findViewById(R.id.mWebView);
        // The replay address from the seed is what the video screen's web view loads.
        assertEquals("http://video.example/replay/cloud-talk.mp4", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loggedOutActionsAskToLogIn() throws Exception {
        seed();
        EventApi.Activity a = act("企业管理沙龙");
        ActivateInfoActivity info = detail(a);
        // No ticket pref is stored, so each of the three actions asks to log in, and no
        // application reaches the server.
        for (int id : new int[]{R.id.linearComment, R.id.linearSignUp, R.id.linearCollect}) {
            ShadowToast.reset();
            info.findViewById(id).performClick();
            assertEquals(app.getString(R.string.please_login), toast());
        }
        assertTrue(server.events.applicationsOf(a.Id).isEmpty());
    }
}
