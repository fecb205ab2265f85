/*
 * Drives the activity-publishing form, the management tabs and the attendee list through
 * Robolectric against the inherited StubServer, then checks the records the server holds. Helpers
 * open the form with a type and id, fill text fields through round trips to EditTextActivity, set
 * times through the picker dialog, fake the gallery pick and the uCrop result for the poster, and
 * submit until a SweetAlertDialog shows the expected message. Members come from member(), which
 * can also store a login ticket in PrefUtil. Any HTTP proxy properties a test sets are cleared
 * after every test.
 */
package com.dratevik.qianjiazhike;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.dratevik.dialog.SweetAlertDialog;
import com.dratevik.qianjiazhike.ui.activity.ActivateActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivateManageActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivatePublishActivity;
import com.dratevik.qianjiazhike.ui.activity.EditTextActivity;
import com.dratevik.qianjiazhike.ui.activity.NameListActivity;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yancy.gallerypick.activity.GalleryPickActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.EventApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish an activity with a poster, drafts, my activities by state, the attendee list. */
public class PublishTest extends AppTest {

    /**
     * An end far in the future keeps an activity out of the finished tab.
     */
    private static final String FUTURE = "2099-01-01T10:00:00";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The draft test routes plain HTTP through the server with these properties, so clearing them
     * stops later tests from sending requests there.
     */
    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Adds a member to the server and, when signIn is true, stores its ticket so the app sees a
     * logged-in user.
     */
    private StubServer.Member member(String name, boolean signIn) {
        StubServer.Member m = new StubServer.Member();
        m.FullName = name;
        // The phone number ends with the member count plus one; with two members already it is
        // 13900000003, so phones differ for as long as members are only added.
        m.Phone = "1390000000" + (server.members.size() + 1);
        server.addMember(m);
        if (signIn) PrefUtil.putString(app, "ticket", server.newTicket(m));
        return m;
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's click listener takes one click per main-loop turn. */
    private static void click(View v) {
        // Idling before and after lets the previous click's turn end and this click's work run.
        idle();
        v.performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        // Searches from the decor view, so views anywhere in the activity's window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first and pre-order: it checks v itself, then each child in order, and returns null
     * when nothing matches.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Measuring at an exact 720 by 20000 and laying out makes the RecyclerView bind enough rows to
     * have a holder for pos; a row it did not bind gives null and a NullPointerException.
     */
    private static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private ActivatePublishActivity open(int type, int id) {
        // key selects the form's mode, such as NEWACTIVATE, and ACTIVATE_ID is the activity to
        // load; the tests pass 0 for a new one.
        Intent i = new Intent(app, ActivatePublishActivity.class).putExtra("key", type).putExtra("ACTIVATE_ID", id);
        return Robolectric.buildActivity(ActivatePublishActivity.class, i).setup().get();
    }

    /** Types a field in EditTextActivity, saves it from the menu and hands the result back to the form. */
    private EditTextActivity edit(ActivatePublishActivity a, int id, String value) {
        click(a.findViewById(id));
        // The same request intent is used to build the editor and to route its result back to the
        // form.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        EditTextActivity e = Robolectric.buildActivity(EditTextActivity.class, request).setup().get();
        ((EditText) e.findViewById(R.id.edInput)).setText(value);
        shadowOf(e).clickMenuItem(R.id.action_save);
        // Only a finished editor, meaning the save was accepted, hands a result back; an empty
        // value leaves it open so the caller can check the toast.
        if (e.isFinishing()) shadowOf(a).receiveResult(request, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        // The editor is returned so callers can inspect it, as with the input type and the
        // empty-title checks.
        return e;
    }

    /** Picks now + years in the date-time picker of a time field. */
    private void pick(ActivatePublishActivity a, int id, int years) {
        click(a.findViewById(id));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The first NumberPicker in the dialog's view tree is treated as the year.
        NumberPicker year = first(d.getWindow().getDecorView(), NumberPicker.class);
        // Adds years to the preset year, so 0 keeps the value the picker opened with.
        year.setValue(year.getValue() + years);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Fills every field but the poster; the activity runs a year from now. */
    private void fill(ActivatePublishActivity a, String title) {
        edit(a, R.id.tvTitle, title);
        // Sign-up opens now and closes in a year, the activity runs from one year to two years
        // ahead, and the entry time is now.
        pick(a, R.id.tvBeginSignTime, 0);
        pick(a, R.id.tvOverSignTime, 1);
        pick(a, R.id.tvBeginTime, 1);
        pick(a, R.id.tvOverTime, 2);
        pick(a, R.id.tvEnterTime, 0);
        // The head-count editor must accept only numbers.
        assertEquals(InputType.TYPE_CLASS_NUMBER,
                ((EditText) edit(a, R.id.tvApplyCount, "50").findViewById(R.id.edInput)).getInputType());
        edit(a, R.id.tvContent, "一起读书");
        click(a.findViewById(R.id.tvCity));
        // Accepts the city dialog's preselected choice; the publish test later expects 广州.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        edit(a, R.id.tvAddress, "天河路1号");
        edit(a, R.id.tvKey, "读书,交流");
        edit(a, R.id.tvRanking, "请带书");
    }

    /** Writes a square photo into Pictures, picks it in the gallery and crops it to 3:2; the form shows the crop. */
    private void poster(ActivatePublishActivity a) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 90 by 90 JPEG in the public Pictures folder gives the gallery an image to list.
        ImageIO.write(new BufferedImage(90, 90, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "poster.jpg"));
        // Granted before the tap, so the poster click can open the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(a.findViewById(R.id.imagePoster));
        Intent gallery = shadowOf(a).getNextStartedActivity();
        GalleryPickActivity g = Robolectric.buildActivity(GalleryPickActivity.class, gallery).setup().get();
        // Clicks grid position 0 with no view, which the gallery handles as picking that item and
        // starting the crop.
        first(g.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);

        // the crop screen, asked for 3:2 at most 1200x800 into the pick's folder; uCrop can't load an image in this
        // graphics mode, so its crop is written here and its result handed back
        Intent crop = shadowOf(g).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(3f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(2f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(1200, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals(800, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        // The crop intent names its output file, and writing it here stands in for the crop that
        // cannot run in this graphics mode.
        File out = new File(UCrop.getOutput(crop).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ZhiKeXing/Pictures"), out.getParentFile());
        // 90 by 60 is exactly 3:2, so the form should show an image with that ratio.
        ImageIO.write(new BufferedImage(90, 60, BufferedImage.TYPE_INT_RGB), "jpg", out);
        shadowOf(g).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(out)));
        // The gallery finishes once the crop result arrives, handing the picture to the form.
        assertTrue(g.isFinishing());
        // The hint over the poster is hidden once the picture is loaded, so this waits for the
        // load to finish.
        waitFor(() -> a.findViewById(R.id.imageHint).getVisibility() == View.GONE);
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imagePoster)).getDrawable()).getBitmap();
        // Checks a 3:2 ratio without depending on scale: for 90 by 60, 3 × 60 and 2 × 90 are both
        // 180.
        assertEquals(3 * shown.getHeight(), 2 * shown.getWidth());
    }

    private static boolean shows(View v, String s) {
        // Matches exact text in any TextView in the tree, depth-first.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    /** Saves or publishes, and waits for the success dialog. */
    private void submit(ActivatePublishActivity a, int id, String message) {
        click(a.findViewById(id));
        // Keeps polling until the newest dialog is a showing SweetAlertDialog with the message; a
        // toast or any other dialog keeps it waiting.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && d.isShowing() && shows(d.getWindow().getDecorView(), message);
        });
    }

    /**
     * Idling first lets the fragment transaction commit; the tags used are draft, audit, running
     * and over, and an unknown tag gives a NullPointerException.
     */
    private static RecyclerView tab(ActivateManageActivity m, String tag) {
        idle();
        return m.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void publishWithPosterListsInCategoryAndDetail() throws Exception {
        // Signed in as the new member, whose ID the stored activity must carry.
        StubServer.Member me = member("张三", true);
        ActivatePublishActivity a = open(ActivatePublishActivity.NEWACTIVATE, 0);
        Spinner type = a.findViewById(R.id.spinnerType);
        type.setSelection(4);
        fill(a, "周末读书会");
        poster(a);
        ((CheckBox) a.findViewById(R.id.cbProtocol)).setChecked(true);
        submit(a, R.id.layPublish, "活动发布成功");

        // The server holds nothing before this, so index 0 is the activity just published.
        EventApi.Activity ev = server.events.activities.get(0);
        assertEquals(me.ID, ev.MID);
        // A published activity is allowed and is not a draft.
        assertTrue(ev.IsAllow && !ev.IsDraft);
        assertEquals("广州", ev.City);
        // HeadCount comes from the "50" typed into the number field.
        assertEquals(50, ev.HeadCount);
        // The poster URL the server stored must answer 200, which shows the upload reached it.
        HttpURLConnection c = (HttpURLConnection) new URL(ev.PosterUrl).openConnection();
        assertEquals(200, c.getResponseCode());

        // the browse menu's category of the same name lists it
        Intent i = new Intent(app, ActivateActivity.class).putExtra("cateId", ev.CateId);
        ActivateActivity list = Robolectric.buildActivity(ActivateActivity.class, i).setup().get();
        // The list screen's title is the category name, which must equal the spinner label chosen
        // on the form.
        assertEquals(type.getSelectedItem().toString(), list.getSupportActionBar().getTitle().toString());
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // Waits until the first bound row shows the new title, not merely until the list has rows.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && shows(row(rv, 0), "周末读书会"));

        Intent d = new Intent(app, ActivateInfoActivity.class).putExtra("Activity_Id", String.valueOf(ev.Id));
        ActivateInfoActivity info = Robolectric.buildActivity(ActivateInfoActivity.class, d).setup().get();
        // The date is filled only after the detail has loaded from the server, so its text marks
        // the end of loading.
        waitFor(() -> !text(info, R.id.tvActivityDate).isEmpty());
        assertEquals("请带书", text(info, R.id.tvRemark));
        // Only the end is compared, because the screen may show other text before the street
        // address.
        assertTrue(text(info, R.id.tvAddress).endsWith("天河路1号"));
    }

    @Test
    public void draftSavedReopenedChangedAndPublished() throws Exception {
        member("张三", true);
        ActivatePublishActivity a = open(ActivatePublishActivity.NEWACTIVATE, 0);
        ((Spinner) a.findViewById(R.id.spinnerType)).setSelection(2);
        edit(a, R.id.tvTitle, "草稿活动");
        poster(a);
        // A draft needs only a title and a poster; none of the other fields are filled.
        submit(a, R.id.layDraft, "保存草稿成功");
        EventApi.Activity d = server.events.activities.get(0);
        // A draft is stored as not allowed.
        assertTrue(d.IsDraft && !d.IsAllow);

        // the draft tab lists it; its row opens the form in draft mode, the poster loaded from the image host
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.url().replaceAll(".*:", ""));
        ActivateManageActivity m = Robolectric.buildActivity(ActivateManageActivity.class).setup().get();
        RecyclerView drafts = tab(m, "draft");
        waitFor(() -> drafts.getAdapter().getItemCount() == 1);
        // Tapping the draft's row opens the form in draft mode for that activity.
        row(drafts, 0).performClick();
        ActivatePublishActivity b = Robolectric.buildActivity(ActivatePublishActivity.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        // The poster is fetched through the proxy, so a drawable here shows the image host was
        // reached.
        waitFor(() -> ((ImageView) b.findViewById(R.id.imagePoster)).getDrawable() != null);
        assertEquals("草稿活动", text(b, R.id.tvTitle));
        // The saved category is restored to the same spinner position.
        assertEquals(2, ((Spinner) b.findViewById(R.id.spinnerType)).getSelectedItemPosition());

        // Filling overwrites the title and supplies every other field before publishing.
        fill(b, "读书会(定稿)");
        ((CheckBox) b.findViewById(R.id.cbProtocol)).setChecked(true);
        submit(b, R.id.layPublish, "活动发布成功");
        // Still one activity: publishing a draft changes the stored record and adds none.
        assertEquals(1, server.events.activities.size());
        // d was read before publishing, so these checks pass only if the server changed that same
        // record in place.
        assertEquals("读书会(定稿)", d.Title);
        assertEquals(3, d.CateId);
        assertTrue(!d.IsDraft && d.IsAllow);
    }

    /**
     * Adds an activity to the server for owner; end sets both the sign-up close and the end time,
     * and the return value is what events.add gives back.
     */
    private EventApi.Activity act(StubServer.Member owner, String title, boolean allow, String end) {
        EventApi.Activity a = new EventApi.Activity();
        a.MID = owner.ID;
        a.Title = title;
        a.IsAllow = allow;
        // A fixed past start, so end alone decides whether the activity is still running.
        a.StartTime = "2020-01-01T10:00:00";
        a.EnrollStartTime = a.StartTime;
        a.EnrollEndTime = end;
        a.EndTime = end;
        return server.events.add(a);
    }

    @Test
    public void manageTabsShowEachStateWithPaging() {
        StubServer.Member me = member("张三", true), other = member("李四", false);
        // Eleven drafts, one more than the ten that fill the first page, so the draft tab must
        // load a second page.
        for (int n = 1; n <= 11; n++) {
            act(me, "草稿" + n, false, "").IsDraft = true;
        }
        // Not allowed and not over: the audit tab.
        act(me, "待审活动", false, FUTURE);
        // Allowed and not over: the running tab.
        EventApi.Activity running = act(me, "进行中活动", true, FUTURE);
        // Its end is in the past, so it belongs to the over tab.
        act(me, "已结束活动", true, "2020-01-02T10:00:00");
        // Another member's activity, which none of this member's tabs may list.
        act(other, "别人的活动", true, FUTURE);

        ActivateManageActivity m = Robolectric.buildActivity(ActivateManageActivity.class).setup().get();
        RecyclerView drafts = tab(m, "draft");
        // The first page holds ten drafts.
        waitFor(() -> drafts.getAdapter().getItemCount() == 10);
        List<String> added = inserts(drafts);
        // Scrolling far past the end asks for the next page.
        drafts.scrollBy(0, 100000);
        waitFor(() -> drafts.getAdapter().getItemCount() == 11);
        // The recorded insertions must read [10+1]: the first page of ten, then the one remaining
        // draft.
        assertEquals("[10+1]", added.toString());

        String[][] tabs = {{"audit", "待审活动"}, {"running", "进行中活动"}, {"over", "已结束活动"}};
        int[] buttons = {R.id.rbAudit, R.id.rbRunning, R.id.rbOver};
        // Each radio button switches to its tab, and each tab must show exactly the one activity
        // in that state.
        for (int t = 0; t < 3; t++) {
            click(m.findViewById(buttons[t]));
            RecyclerView rv = tab(m, tabs[t][0]);
            waitFor(() -> rv.getAdapter().getItemCount() == 1);
            assertEquals(tabs[t][1], text(row(rv, 0), R.id.tvTitle));
        }
        // A running row opens that activity's detail, passing its id as a String.
        row(tab(m, "running"), 0).performClick();
        Intent detail = shadowOf(m).getNextStartedActivity();
        assertEquals(ActivateInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(running.Id), detail.getStringExtra("Activity_Id"));
    }

    /**
     * Sends params as a POST body in UTF-8 (setDoOutput makes it a POST) and returns the whole
     * response body.
     */
    private static String call(String url, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(params.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes next() return the whole stream; an empty body throws
            // NoSuchElementException.
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void attendeeListAfterSignUpAndCheckIn() throws Exception {
        // The owner is not signed in yet, so the sign-ups below are made with each attendee's own
        // ticket.
        StubServer.Member me = member("张三", false);
        EventApi.Activity ev = act(me, "进行中活动", true, FUTURE);
        StubServer.Member[] attendees = {member("王五", false), member("赵六", false)};
        for (StubServer.Member attendee : attendees) {
            String t = server.newTicket(attendee);
            // Signs the attendee up through the API with a URL-encoded name and position; ErrCode
            // 1 counts as success here.
            assertTrue(call(server.url() + "/Api/Activity/Apply", "Ticket=" + t + "&Id=" + ev.Id + "&FullName="
                    + URLEncoder.encode(attendee.FullName, "UTF-8") + "&Position=" + URLEncoder.encode("经理", "UTF-8")).contains("\"ErrCode\":1"));
            // Only the first attendee checks in, using the activity's Code, so the list must show
            // one signed and one not.
            if (attendee == attendees[0]) {
                assertTrue(call(server.url() + "/Api/UserCenter/ScanSign", "ticket=" + t + "&code=" + ev.Code).contains("\"ErrCode\":1"));
            }
        }
        // The owner logs in only now, after the sign-ups, so the manage screen is the owner's.
        PrefUtil.putString(app, "ticket", server.newTicket(me));

        ActivateManageActivity m = Robolectric.buildActivity(ActivateManageActivity.class).setup().get();
        // The activity is allowed and runs until 2099, so it appears under the running tab.
        click(m.findViewById(R.id.rbRunning));
        RecyclerView running = tab(m, "running");
        waitFor(() -> running.getAdapter().getItemCount() == 1);
        // The row's name-list button opens the attendee list instead of the detail.
        row(running, 0).findViewById(R.id.btnListName).performClick();
        Intent next = shadowOf(m).getNextStartedActivity();
        NameListActivity names = Robolectric.buildActivity(NameListActivity.class, next).setup().get();
        // The attendee list is titled with the activity's title.
        assertEquals("进行中活动", names.getSupportActionBar().getTitle().toString());
        RecyclerView rv = names.findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0), second = row(rv, 1);
        assertEquals("王五", text(first, R.id.tvName));
        assertEquals("经理", text(first, R.id.tvPosition));
        // The phone comes from the member record, not from the sign-up form.
        assertEquals(attendees[0].Phone, text(first, R.id.tvPhone));
        assertEquals("已签到", text(first, R.id.tvSign));
        assertEquals("赵六", text(second, R.id.tvName));
        assertEquals("未签到", text(second, R.id.tvSign));
    }

    @Test
    public void formRefusesMissingLoginProtocolTitleAndPoster() throws Exception {
        // No member has been created yet, so the form refuses even a draft with the login toast.
        ActivatePublishActivity out = open(ActivatePublishActivity.NEWACTIVATE, 0);
        click(out.findViewById(R.id.layDraft));
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());

        member("张三", true);
        ActivatePublishActivity a = open(ActivatePublishActivity.NEWACTIVATE, 0);
        // The toasts show the order of the checks: the protocol first, then the title, then, after
        // filling, the poster.
        click(a.findViewById(R.id.layPublish));
        assertEquals("请阅读活动协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cbProtocol)).setChecked(true);
        click(a.findViewById(R.id.layPublish));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // An empty title is refused inside the editor, which stays open and shows its own toast.
        EditTextActivity empty = edit(a, R.id.tvTitle, "");
        assertFalse(empty.isFinishing());
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        fill(a, "没有封面");
        click(a.findViewById(R.id.layPublish));
        assertEquals("必须选择活动封面", ShadowToast.getTextOfLatestToast());
        // Reset clears the form, title included.
        click(a.findViewById(R.id.layReset));
        assertEquals("", text(a, R.id.tvTitle));
        // Runs anything still pending so that a stray request would have reached the server before
        // the check.
        idle();
        assertTrue(server.events.activities.isEmpty());
    }
}
