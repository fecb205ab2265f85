/*
 * Robolectric tests that drive the share-circle screens against the stub server. Each test seeds
 * members, posts, follows or event sign-ups directly on `server`, builds an activity with
 * `setup()`, waits for the asynchronous load, and then reads the bound RecyclerView rows. Rows are
 * read through `row()`, which lays the list out on a tall fixed canvas so that the wanted position
 * has a bound holder. Paging is exercised by scrolling far down and comparing what `inserts()`
 * returned with the expected page split. Clicks on row widgets are checked through the next
 * started intent, the latest popup window or toast, or the server's own lists.
 */
package com.dratevik.qianjiazhike;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.FriendActivity;
import com.dratevik.qianjiazhike.ui.activity.FriendDetailActivity;
import com.dratevik.qianjiazhike.ui.activity.FriendWallActivity;
import com.dratevik.qianjiazhike.ui.activity.PublishedTextActivity;
import com.dratevik.qianjiazhike.ui.activity.RankingActivity;
import com.dratevik.qianjiazhike.ui.activity.ShareListActivity;
import com.dratevik.qianjiazhike.ui.activity.ShowImageActivity;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;

import stubserver.EventApi;
import stubserver.ShareApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share circle, posting, forwarding, friends, the friend wall, a member's page, the ranking. */
public class ShareCircleTest extends AppTest {

    /**
     * Base64 text of four fixed bytes. It serves as the image body of every seeded post and,
     * decoded again, as the contents of the photo file in the posting test.
     */
    private static final String IMG = Base64.getEncoder().encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'});

    /**
     * Robolectric's application context. It is used to build intents, reach the cache directory
     * and look up the latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a member whose full name and nick are both `name`, and returns whatever
     * `addMember` returns. The tests use that returned object's `ID` for follows, posts and
     * sign-ups.
     */
    private StubServer.Member member(String name) {
        StubServer.Member m = new StubServer.Member();
        m.FullName = name;
        m.Nick = name;
        return server.addMember(m);
    }

    /**
     * Every screen tested here keeps its main list under the same view id.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    /** The row at an adapter position, laid out. */
    private static View row(RecyclerView rv, int pos) {
        // An exact 720 by 20000 measure and layout gives the list room to bind many rows at once.
        // `findViewHolderForAdapterPosition` only finds positions that are laid out, so without
        // this step rows beyond the first screen would come back null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        // Null means the position is not bound yet. Callers such as the wait in the like test poll
        // until it is non-null.
        return h == null ? null : h.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts the items of a nested list inside a row, such as the likers or the comments. A list
     * with no adapter set counts as zero, so a row that has not filled it yet reads 0 instead of
     * throwing.
     */
    private static int count(View row, int recyclerId) {
        RecyclerView.Adapter<?> a = ((RecyclerView) row.findViewById(recyclerId)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Adds an event with `IsAllow` set to true and returns the instance `server.events.add` hands
     * back, whose `Id` later sign-ups and intent extras refer to.
     */
    private EventApi.Activity activity(String title) {
        EventApi.Activity a = new EventApi.Activity();
        a.Title = title;
        a.IsAllow = true;
        return server.events.add(a);
    }

    /**
     * Records one sign-up of `m` for `a`, stamped with `StubServer.now()`. The add happens while
     * holding `server.events`' monitor, so it is serialized with any other code that synchronizes
     * on that object.
     */
    private void signUp(EventApi.Activity a, StubServer.Member m) {
        EventApi.Application p = new EventApi.Application();
        p.ActivityId = a.Id;
        p.MemberId = m.ID;
        p.AddTime = StubServer.now();
        synchronized (server.events) {
            server.events.applications.add(p);
        }
    }

    @Test
    public void postPhotoWithTextShowsFirstOnFriendWall() throws Exception {
        // The friend's older post is seeded and followed first, so the wall is expected to hold
        // two posts with the new one on top.
        StubServer.Member me = login("王五"), friend = member("李四");
        server.share.post(friend.ID, "朋友的旧分享", IMG);
        server.share.setFollow(me.ID, friend.ID, true);
        // The photo is written to a real file because the screen is handed a filesystem path in
        // the `imageUri` extra.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode(IMG));
        }
        Intent intent = new Intent(app, PublishedTextActivity.class).putExtra("imageUri", photo.getPath());
        PublishedTextActivity publish = Robolectric.buildActivity(PublishedTextActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.edContent)).setText("今天的分享");
        ((EditText) publish.findViewById(R.id.edBanner)).setText("横幅");
        // Sending is asynchronous. The screen finishing is the signal that the server accepted the
        // post.
        shadowOf(publish).clickMenuItem(R.id.action_send);
        waitFor(() -> publish.isFinishing());
        // Index 1 is the new post, since the friend's seeded post took index 0.
        assertEquals("智客行", server.share.posts.get(1).Tags);
        Intent next = shadowOf(publish).getNextStartedActivity();
        assertEquals(FriendWallActivity.class.getName(), next.getComponent().getClassName());

        FriendWallActivity wall = Robolectric.buildActivity(FriendWallActivity.class, next).setup().get();
        RecyclerView rv = list(wall);
        // Two rows: the member's own post and the followed friend's post.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("今天的分享", text(row(rv, 0), R.id.tvTitle));
        assertEquals("王五", text(row(rv, 0), R.id.tvFrendName));
        assertEquals("朋友的旧分享", text(row(rv, 1), R.id.tvTitle));
        // own post: no like or follow button
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.imageDig).getVisibility());
    }

    /**
     * The image path points at no file. With the content left empty, the test expects the refusal
     * toast, no post on the server and no further screen.
     */
    @Test
    public void emptyPostTextIsRefused() {
        login("王五");
        Intent intent = new Intent(app, PublishedTextActivity.class).putExtra("imageUri", "/nonexistent.png");
        PublishedTextActivity publish = Robolectric.buildActivity(PublishedTextActivity.class, intent).setup().get();
        shadowOf(publish).clickMenuItem(R.id.action_send);
        // Runs the main looper so that the toast posted by the click is shown before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.share.posts.isEmpty());
        assertNull(shadowOf(publish).getNextStartedActivity());
    }

    @Test
    public void browseCircleWithSecondPage() {
        StubServer.Member a = member("张三");
        // Seven posts by one member, added oldest first. The first page is expected to show five,
        // newest first, so row 0 is the seventh post.
        for (int i = 1; i <= 7; i++) server.share.post(a.ID, "分享" + i, IMG);
        ShareListActivity share = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        RecyclerView rv = list(share);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        List<String> added = inserts(rv);
        assertEquals("分享7", text(row(rv, 0), R.id.tvTitle));
        // Scrolling far past the end triggers the next page. That page holds the remaining two
        // posts, giving seven rows in all.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        assertEquals("[5+2]", added.toString());
        assertEquals("分享1", text(row(rv, 6), R.id.tvTitle));
        row(rv, 0).findViewById(R.id.imageHead).performClick();
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(FriendDetailActivity.class.getName(), next.getComponent().getClassName());
        // The member id travels as a string extra, not as an int.
        assertEquals(String.valueOf(a.ID), next.getStringExtra("friendID"));
        row(rv, 0).findViewById(R.id.imagePoster).performClick();
        next = shadowOf(share).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), next.getComponent().getClassName());
        // `posts.get(6)` is the seventh, newest post, which is the one shown in row 0 whose poster
        // was clicked.
        assertEquals(server.share.posts.get(6).ImgPaths.get(0), next.getStringExtra("imageUrl"));
    }

    @Test
    public void likeFollowAndCommentChangeTheRow() {
        StubServer.Member me = login("王五"), author = member("张三");
        // a ticket with characters that a query has to encode
        server.tickets.put("t+k/1=", me.ID);
        PrefUtil.putString(app, "ticket", "t+k/1=");
        ShareApi.Post p = server.share.post(author.ID, "一条分享", IMG);
        ShareListActivity share = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        RecyclerView rv = list(share);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        // No likes yet, so the likers' list in the row starts empty.
        assertEquals(0, count(row(rv, 0), R.id.recyclerViewZan));

        row(rv, 0).findViewById(R.id.imageDig).performClick();
        // One click on the like button adds the member to the likers' row and switches the icon to
        // the liked image.
        waitFor(() -> count(row(rv, 0), R.id.recyclerViewZan) == 1);
        assertEquals(R.mipmap.dig_after, shadowOf(((android.widget.ImageView) row(rv, 0).findViewById(R.id.imageDig))
                .getDrawable()).getCreatedFromResId());

        row(rv, 0).findViewById(R.id.imageGuanZhu).performClick();
        // Following is checked both on the server and through the row's icon, which turns into the
        // remove-friend image.
        waitFor(() -> server.share.following(me.ID).contains(author.ID));
        waitFor(() -> shadowOf(((android.widget.ImageView) row(rv, 0).findViewById(R.id.imageGuanZhu))
                .getDrawable()).getCreatedFromResId() == R.mipmap.delete_friend);

        row(rv, 0).findViewById(R.id.imageHuiFu).performClick();
        // The comment button opens a popup window holding the text field and the publish button.
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.editPublish)).setText("写得好");
        pop.findViewById(R.id.btnPublish).performClick();
        waitFor(() -> count(row(rv, 0), R.id.recyclerComment) == 1);
        RecyclerView comments = row(rv, 0).findViewById(R.id.recyclerComment);
        View c = row(comments, 0);
        assertEquals("王五:", text(c, R.id.tvName));
        assertEquals("写得好", text(c, R.id.tvContent));
        // The stored comment must point at the commented post's id.
        assertEquals(p.SharedID, server.share.comments.get(0).SharedId);

        // unlike: the server drops the like and the likers' row empties again
        row(rv, 0).findViewById(R.id.imageDig).performClick();
        waitFor(() -> server.share.zans.isEmpty() && count(row(rv, 0), R.id.recyclerViewZan) == 0);
    }

    @Test
    public void forwardPostToFriendWall() {
        StubServer.Member me = login("王五"), author = member("张三");
        server.share.post(author.ID, "原始分享", IMG);
        ShareListActivity share = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        RecyclerView rv = list(share);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        row(rv, 0).findViewById(R.id.imageZhuanFa).performClick();
        // The forward button opens a popup holding a list. Item 0 is expected to open a second
        // popup with a text field, and the main looper is idled before reading it.
        findList(popup().getContentView()).performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.editPublish)).setText("推荐大家看看");
        pop.findViewById(R.id.btnPublish).performClick();
        waitFor(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        // the same menu shares to WeChat through the share service
        row(rv, 0).findViewById(R.id.imageZhuanFa).performClick();
        // Item 1 of the same list is expected to share through the share service and toast
        // success.
        findList(popup().getContentView()).performItemClick(null, 1, 1);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        ShareListActivity again = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        RecyclerView rv2 = list(again);
        // A fresh list screen reloads from the server. The forward is expected on top as the
        // logged-in member's own post, embedding the original author and text.
        waitFor(() -> rv2.getAdapter().getItemCount() == 2);
        View first = row(rv2, 0);
        assertEquals("推荐大家看看", text(first, R.id.tvTitle));
        assertEquals("王五", text(first, R.id.tvFrendName));
        assertEquals(View.VISIBLE, first.findViewById(R.id.linearComment).getVisibility());
        assertEquals("张三", text(first, R.id.tvFirstShareAuthor));
        assertEquals("原始分享", text(first, R.id.tvFirstAuthorCommet));
    }

    /**
     * Depth-first search of a view tree. It returns the first ListView met, or null when the tree
     * holds none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void friendsListAfterFollowing() {
        StubServer.Member me = login("王五");
        StubServer.Member z = member("张三"), l = member("李四"), a = member("Amy");
        // Three follows made directly on the server. The friends screen lists these followed
        // members.
        server.share.setFollow(me.ID, z.ID, true);
        server.share.setFollow(me.ID, l.ID, true);
        server.share.setFollow(me.ID, a.ID, true);
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        RecyclerView rv = list(friends);
        // header + 3 friends, sorted by pinyin: Amy, 李四 (LI), 张三 (ZHANG)
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("Amy", text(row(rv, 1), R.id.tvName));
        assertEquals("A", text(row(rv, 1), R.id.tvIndex));
        assertEquals("李四", text(row(rv, 2), R.id.tvName));
        assertEquals("张三", text(row(rv, 3), R.id.tvName));
        // Row 3 is the last friend in sort order. Clicking it should open that member's page keyed
        // by the member's id as a string.
        row(rv, 3).findViewById(R.id.linItem).performClick();
        Intent next = shadowOf(friends).getNextStartedActivity();
        assertEquals(FriendDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(z.ID), next.getStringExtra("friendID"));
        // Row 0 is the header, whose friend-wall link opens the wall screen.
        row(rv, 0).findViewById(R.id.tvFriendWall).performClick();
        assertEquals(FriendWallActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void membersPageShowsOnlyTheirPosts() {
        StubServer.Member z = member("张三"), l = member("李四");
        server.share.post(z.ID, "张三的分享", IMG);
        server.share.post(l.ID, "李四的分享", IMG);
        // Six posts by one member and one by another. The member page is expected to list only the
        // six, five on the first page and one on the next.
        for (int i = 2; i <= 6; i++) server.share.post(z.ID, "张三的分享" + i, IMG);
        Intent intent = new Intent(app, FriendDetailActivity.class).putExtra("friendID", String.valueOf(z.ID)).putExtra("username", "张三");
        FriendDetailActivity page = Robolectric.buildActivity(FriendDetailActivity.class, intent).setup().get();
        RecyclerView rv = list(page);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        List<String> added = inserts(rv);
        assertEquals("张三的分享6", text(row(rv, 0), R.id.tvTitle));
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("[5+1]", added.toString());
        assertEquals("张三的分享", text(row(rv, 5), R.id.tvTitle));
        // The action bar title comes from the `username` extra.
        assertEquals("张三", page.getSupportActionBar().getTitle());
    }

    @Test
    public void friendWallMarqueeAfterFriendSignsUp() {
        StubServer.Member me = login("王五"), friend = member("李四"), stranger = member("张三");
        server.share.setFollow(me.ID, friend.ID, true);
        EventApi.Activity act = activity("AI沙龙");
        // Both the followed friend and a stranger sign up. The marquee is expected to hold only
        // the friend's sign-up, a single line.
        signUp(act, friend);
        signUp(act, stranger);
        // Six friend posts page as five plus one on the wall.
        for (int i = 1; i <= 6; i++) server.share.post(friend.ID, "朋友的分享" + i, IMG);
        FriendWallActivity wall = Robolectric.buildActivity(FriendWallActivity.class).setup().get();
        RecyclerView rv = list(wall);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        List<String> added = inserts(rv);
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("[5+1]", added.toString());
        assertEquals("朋友的分享1", text(row(rv, 5), R.id.tvTitle));
        View join = wall.findViewById(R.id.linearJoin);
        // The join strip appears only after its data arrives, so the test waits for it.
        waitFor(() -> join.getVisibility() == View.VISIBLE);
        MarqueeView marquee = wall.findViewById(R.id.marqueeView);
        assertEquals(1, marquee.getChildCount());
        assertEquals("李四报名了AI沙龙", ((TextView) marquee.getChildAt(0)).getText().toString());
        marquee.getChildAt(0).performClick();
        Intent next = shadowOf(wall).getNextStartedActivity();
        assertEquals(ActivateInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(act.Id), next.getStringExtra("Activity_Id"));
        // The hint button hides the join strip at once, without waiting.
        wall.findViewById(R.id.imHintMsg).performClick();
        assertEquals(View.GONE, join.getVisibility());
    }

    @Test
    public void rankingOfMeAndFriendsBySignUps() {
        StubServer.Member me = login("王五"), a = member("李四"), b = member("赵六"), stranger = member("张三");
        server.share.setFollow(me.ID, a.ID, true);
        server.share.setFollow(me.ID, b.ID, true);
        // Three events. The first followed member signs up for all three, the logged-in member for
        // the first only, and the second followed member for none. That gives counts of 3, 1 and
        // 0, so ranks 1, 2 and 3. The stranger's three sign-ups must not appear.
        for (int i = 0; i < 3; i++) {
            EventApi.Activity act = activity("活动" + i);
            signUp(act, a);
            signUp(act, stranger);
            if (i == 0) signUp(act, me);
        }
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView rv = list(ranking);
        // header + me and the two people I follow; the stranger is not ranked
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        String[][] want = {{"1", "李四", "3"}, {"2", "王五", "1"}, {"3", "赵六", "0"}};
        for (int i = 0; i < 3; i++) {
            View r = row(rv, i + 1);
            assertEquals(want[i][0], text(r, R.id.tvNumber));
            assertEquals(want[i][1], text(r, R.id.tvUserName));
            assertEquals(want[i][2], text(r, R.id.tvCount));
        }

        // 23 ranked: a second page of 3, and rows below the top three scrolled into reused rows
        // show no top-three background
        for (int i = 0; i < 20; i++) server.share.setFollow(me.ID, member("成员" + i).ID, true);
        RankingActivity more = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView rv2 = list(more);
        waitFor(() -> rv2.getAdapter().getItemCount() == 21);
        List<String> added = inserts(rv2);
        rv2.scrollBy(0, 100000);
        waitFor(() -> rv2.getAdapter().getItemCount() == 24);
        assertEquals("[21+3]", added.toString());
        // A second scroll moves low rows onto recycled holders. Each child past adapter position 3
        // must have no background on its rank number, and `checked > 0` proves that at least one
        // such row was actually examined.
        rv2.scrollBy(0, 100000);
        int checked = 0;
        for (int i = 0; i < rv2.getChildCount(); i++) {
            View child = rv2.getChildAt(i);
            if (rv2.getChildAdapterPosition(child) > 3) {
                assertNull(child.findViewById(R.id.tvNumber).getBackground());
                checked++;
            }
        }
        assertTrue(checked > 0);
    }
}
