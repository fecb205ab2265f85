/*
 * Robolectric tests for the account screens against the stub server: registering a person and a
 * brand, logging in by account, WeChat, forum and the QQ test screen, resetting a password by SMS,
 * and showing the agreements. Screens are driven through `type` and `click`, which idles the main
 * looper so click handlers and posted messages run. Results are then read from toasts,
 * SweetAlertDialog text, saved preferences or the server's member map. SMS codes are never
 * guessed: `getCode` reads the last code the server issued for the phone after the screen's
 * countdown starts. Social logins read a profile from system properties, which are set inside a
 * test and cleared after each one.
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
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevik.dialog.SweetAlertDialog;
import com.dratevik.qianjiazhike.AppTest;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.ui.fragment.BrandRegisterFragment;
import com.dratevik.qianjiazhike.ui.fragment.PersonRegisterFragment;
import com.dratevik.qianjiazhike.ui.test.QQLoginTestActivity;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.yancy.gallerypick.activity.GalleryPickActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register (person, brand), log in (account, WeChat, forum, QQ test), reset the password, agreements. */
public class AccountTest extends AppTest {

    /**
     * Robolectric's application context. It is used for preferences, permission grants and string
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after each test. The WeChat and QQ tests set the profile properties, and clearing them
     * keeps a later test's first social login without a profile, which is how the failure toasts
     * are reached.
     */
    @After
    public void clearProfiles() {
        System.clearProperty("umeng.profile.weixin");
        System.clearProperty("umeng.profile.qq");
    }

    // ---- helpers: type, click, read what the screen shows ----

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the main looper run (ButterKnife re-enables clicks through a posted message). */
    private static void click(View root, int id) {
        // The click alone does not run work the handler posts to the main looper.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Returns the view of the first fragment of the given type held by the register screen's
     * fragment manager. It fails the test with an `AssertionError` naming the type if there is
     * none.
     */
    private View page(RegisterActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Linear search of the server's members by `Account`, done while holding the server's monitor.
     * Returns null when no member matches, which the mistakes test relies on.
     */
    private StubServer.Member member(String account) {
        synchronized (server) {
            for (StubServer.Member m : server.members.values()) {
                if (account.equals(m.Account)) return m;
            }
        }
        return null;
    }

    /**
     * Seeds a member directly on the server. The phone doubles as the account, and the fixed
     * company name is what the login test later expects in the `Company` preference.
     */
    private StubServer.Member addMember(String phone, String password, String name) {
        StubServer.Member m = new StubServer.Member();
        m.Account = phone;
        m.Phone = phone;
        m.Password = password;
        m.FullName = name;
        m.Company = "某某科技";
        return server.addMember(m);
    }

    /** Asks for an SMS code on a screen and waits until the screen holds it (its countdown runs). */
    private String getCode(View root, int phoneId, String phone) {
        type(root, phoneId, phone);
        click(root, R.id.btnGetCode);
        TextView btn = root.findViewById(R.id.btnGetCode);
        // A button text ending in "S" is taken as the countdown running, which happens only after
        // the server has answered the code request.
        waitFor(() -> btn.getText().toString().endsWith("S"));
        return server.account.lastCode(phone);
    }

    /**
     * Returns without waiting, so each caller decides whether to expect the screen to finish or a
     * failure toast.
     */
    private LoginActivity login(String account, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(root(a), R.id.edAccount, account);
        type(root(a), R.id.edPassword, password);
        click(root(a), R.id.btnLogin);
        return a;
    }

    /** True when the latest dialog is a showing SweetAlertDialog with this text in it. */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof SweetAlertDialog && d.isShowing() && hasText(d.getWindow().getDecorView(), text);
    }

    /**
     * Recursive search for a TextView whose text equals `text` exactly. Partial matches do not
     * count.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    // ---- tests ----

    @Test
    public void registerPersonThenLogIn() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View p = page(a, PersonRegisterFragment.class);
        // The code comes from the server's record of the last code sent to this phone, never from
        // the screen.
        String code = getCode(p, R.id.edPhoneNumber, "13912345678");
        type(p, R.id.edCode, code);
        type(p, R.id.edPassword, "pw1234");
        type(p, R.id.edAgainPassword, "pw1234");
        type(p, R.id.edFullName, "小陈");
        ((CheckBox) p.findViewById(R.id.cbProtocol)).setChecked(true);
        click(p, R.id.btnRegister);
        // Success is shown in a dialog instead of a toast, so the test polls the latest dialog.
        waitFor(() -> dialogShows("注册成功!"));
        StubServer.Member m = member("13912345678");
        assertEquals("小陈", m.FullName);

        LoginActivity l = login("13912345678", "pw1234");
        waitFor(l::isFinishing);
        assertEquals("小陈", PrefUtil.getString(app, "nick", ""));
        // The ticket saved by login must map back on the server to the member just registered.
        assertEquals(m.ID, server.member(PrefUtil.getString(app, "ticket", "")).ID);
    }

    @Test
    public void registerBrandWithLicence() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View p = page(a, BrandRegisterFragment.class);
        String code = getCode(p, R.id.edPhone, "13700000009");
        type(p, R.id.edCode, code);
        type(p, R.id.edPwd, "brand1");
        type(p, R.id.edAgainPwd, "brand1");
        type(p, R.id.edBrandName, "千家");
        type(p, R.id.edCompany, "千家智能有限公司");
        type(p, R.id.edRegisterNumber, "91440101MA5");
        type(p, R.id.edDeputy, "周七");
        type(p, R.id.edBusiness, "智能家居");
        // address: the picker opens on 广东-广州-天河区; OK takes it
        click(p, R.id.tvAddress);
        // The address picker is an AlertDialog. Its positive button takes the preset selection,
        // which is expected to include Guangzhou in the address field.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) p.findViewById(R.id.tvAddress)).getText().toString().contains("广州"));
        // licence photo: one picture on the device, picked in the gallery screen
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // A real 60 by 40 JPEG in the public pictures directory gives the gallery screen one
        // picture to list.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "licence.jpg"))) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Storage and camera permissions are granted first, so the upload button goes straight to
        // the gallery screen and does not ask.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(p, R.id.btnUpload);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        GalleryPickActivity g = Robolectric.buildActivity(GalleryPickActivity.class, gallery).setup().get();
        GridView grid = findGrid(root(g));
        // The item view is taken from the grid's adapter because the grid has not laid out any
        // children. Picking position 0 selects the only picture.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ImageView licence = p.findViewById(R.id.imageLicense);
        waitFor(() -> licence.getDrawable() != null);

        ((CheckBox) p.findViewById(R.id.cbProtocol)).setChecked(true);
        click(p, R.id.btnRegister);
        waitFor(() -> dialogShows("品牌注册成功,请登录"));
        StubServer.Member m = member("13700000009");
        assertTrue(m.IsBrandMember);
        assertEquals("千家智能有限公司", m.Company);
        // The licence image URL must start with the stub server's URL, showing the picture was
        // uploaded there.
        assertTrue(m.LicenseImg.startsWith(server.url()));

        LoginActivity l = login("13700000009", "brand1");
        waitFor(l::isFinishing);
        // A brand login saves `userType` as true together with the company name.
        assertTrue(PrefUtil.getBoolean(app, "userType", false));
        assertEquals("千家智能有限公司", PrefUtil.getString(app, "Company", ""));
    }

    /**
     * Depth-first search for the first GridView in a view tree. Returns null when none exists.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                GridView found = findGrid(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void logInWithAccount() {
        StubServer.Member m = addMember("13600000001", "right1", "王五");
        LoginActivity wrong = login("13600000001", "nope");
        waitFor(() -> "账号或密码错误".equals(toast()));
        // A wrong password leaves the login screen open.
        assertFalse(wrong.isFinishing());

        LoginActivity l = login("13600000001", "right1");
        waitFor(l::isFinishing);
        assertEquals(m.ID, server.member(PrefUtil.getString(app, "ticket", "")).ID);
        assertEquals(m.ID, PrefUtil.getInteger(app, "ID", 0));
        assertEquals("王五", PrefUtil.getString(app, "nick", ""));
        assertEquals("某某科技", PrefUtil.getString(app, "Company", ""));
        assertNotNull(PrefUtil.getString(app, "imageUrl", null));
    }

    @Test
    public void weChatLoginRegistersOncePerUnionId() {
        LoginActivity none = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No WeChat profile property is set yet, so authorization fails.
        click(root(none), R.id.btnWechat);
        waitFor(() -> "微信授权失败".equals(toast()));

        System.setProperty("umeng.profile.weixin",
                "{\"unionid\":\"wx-union-1\",\"name\":\"微信小明\",\"gender\":\"男\",\"iconurl\":\"http://img.example/a.png\"}");
        String first = null;
        // The same WeChat profile logs in twice. Each pass must save a ticket that differs from
        // the previous pass's; on the first pass the previous value is null.
        for (int i = 0; i < 2; i++) {
            LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(root(a), R.id.btnWechat);
            waitFor(a::isFinishing);
            String ticket = PrefUtil.getString(app, "ticket", "");
            assertNotEquals(first, ticket);
            first = ticket;
        }
        StubServer.Member m = member("wx_wx-union-1");
        assertEquals(m.ID, server.member(first).ID);
        // The profile's gender "男" must be stored as `Sex` 1.
        assertEquals(1, m.Sex);
        // Exactly one member carries this union id, so the second login reused the member created
        // by the first.
        assertEquals(1, server.members.values().stream().filter(x -> "wx-union-1".equals(x.UnionId)).count());
        assertEquals("微信小明", PrefUtil.getString(app, "nick", ""));
        assertEquals("http://img.example/a.png", PrefUtil.getString(app, "imageUrl", ""));
    }

    @Test
    public void forumLoginFromTheLoginScreen() {
        StubServer.Member m = addMember("13600000002", "forum1", "论坛用户");
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(root(l), R.id.tvForumLogin);
        // The forum screen is started for a result. Its intent is reused below to build that
        // screen and to return the result.
        Intent forum = shadowOf(l).getNextStartedActivityForResult().intent;

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ForumLoginActivity f = Robolectric.buildActivity(ForumLoginActivity.class, forum).setup().get();
        type(root(f), R.id.edAccount, "13600000002");
        type(root(f), R.id.edPassword, "bad");
        click(root(f), R.id.btnLogin);
        waitFor(() -> "论坛账号或密码错误".equals(toast()));
        assertFalse(f.isFinishing());

        type(root(f), R.id.edPassword, "forum1");
        click(root(f), R.id.btnLogin);
        waitFor(f::isFinishing);
        // The forum screen reports success with the request-code constant as its result code.
        assertEquals(ForumLoginActivity.OPEN_FORUM_LOGIN_REQUEST_CODE, shadowOf(f).getResultCode());
        assertEquals(m.ID, server.member(PrefUtil.getString(app, "ticket", "")).ID);

        // Feeding that result code back to the login screen must close it too.
        shadowOf(l).receiveResult(forum, ForumLoginActivity.OPEN_FORUM_LOGIN_REQUEST_CODE, null);
        assertTrue(l.isFinishing());
    }

    @Test
    public void resetPasswordBySms() {
        addMember("13600000003", "old111", "赵六");
        FindPwdActivity a = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        String code = getCode(root(a), R.id.edPhone, "13600000003");
        type(root(a), R.id.edNewPassword, "new222");
        type(root(a), R.id.edAgain, "new222");
        // Picks a six-digit wrong code that always differs from the real one: "111111" when the
        // real code is "000000", otherwise "000000".
        type(root(a), R.id.edCode, "000000".equals(code) ? "111111" : "000000");
        click(root(a), R.id.btnFindPassword);
        waitFor(() -> "验证码错误".equals(toast()));
        type(root(a), R.id.edCode, code);
        click(root(a), R.id.btnFindPassword);
        waitFor(() -> "密码已重置,请用新密码登录".equals(toast()));

        // After the reset, the old password is refused and the new one works.
        LoginActivity old = login("13600000003", "old111");
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(old.isFinishing());
        LoginActivity l = login("13600000003", "new222");
        waitFor(l::isFinishing);
    }

    @Test
    public void qqTestScreenShowsTheProfile() {
        QQLoginTestActivity a = Robolectric.buildActivity(QQLoginTestActivity.class).setup().get();
        click(root(a), R.id.btnQQ);
        // `String.valueOf` turns a missing toast into "null", so the check can run before any
        // toast exists.
        waitFor(() -> String.valueOf(toast()).startsWith("QQ登录失败"));
        System.setProperty("umeng.profile.qq", "{\"name\":\"QQ测试\"}");
        click(root(a), R.id.btnQQ);
        waitFor(() -> "QQ登录成功: QQ测试".equals(toast()));
    }

    @Test
    public void agreementsShowTheirText() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(page(r, PersonRegisterFragment.class), R.id.tvProtocol);
        Intent user = shadowOf(r).getNextStartedActivity();
        // Asking for agreement type 2 is expected to start the publish agreement screen.
        ProtocolActivity.onToProtocal(r, 2);
        Intent publish = shadowOf(r).getNextStartedActivity();

        ProtocolActivity a = Robolectric.buildActivity(ProtocolActivity.class, user).setup().get();
        assertEquals(app.getString(R.string.protocol_user), ((TextView) a.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("用户注册协议", a.getSupportActionBar().getTitle());
        ProtocolActivity b = Robolectric.buildActivity(ProtocolActivity.class, publish).setup().get();
        assertEquals(app.getString(R.string.protocol_publish), ((TextView) b.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("活动发布协议", b.getSupportActionBar().getTitle());
    }

    /** The mistakes the screens catch before sending anything, and the ones the server answers. */
    @Test
    public void harmlessMistakes() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View p = page(a, PersonRegisterFragment.class);
        // An empty phone is rejected on the screen, so the toast can be read at once after the
        // click.
        click(p, R.id.btnGetCode);
        assertEquals("请输入正确的手机号", toast());

        String code = getCode(p, R.id.edPhoneNumber, "13600000004");
        type(p, R.id.edFullName, "钱八");
        type(p, R.id.edPassword, "a1");
        type(p, R.id.edAgainPassword, "a1");
        ((CheckBox) p.findViewById(R.id.cbProtocol)).setChecked(true);
        click(p, R.id.btnRegister);
        // No code typed yet, so the screen refuses locally before any request.
        assertEquals("请输入正确的验证码", toast());
        // the code is checked by the server, which never sent it to the app
        type(p, R.id.edCode, "000000".equals(code) ? "111111" : "000000");
        click(p, R.id.btnRegister);
        // A well-formed but wrong code reaches the server, which answers with an error dialog
        // instead of a toast.
        waitFor(() -> dialogShows("验证码错误"));
        type(p, R.id.edCode, code);
        type(p, R.id.edAgainPassword, "a2");
        click(p, R.id.btnRegister);
        // Mismatched passwords are caught locally, and the member was never created.
        assertEquals("两次密码不一致", toast());
        assertNull(member("13600000004"));

        // a registered phone cannot register again
        addMember("13600000005", "x", "孙九");
        View q = page(Robolectric.buildActivity(RegisterActivity.class).setup().get(), PersonRegisterFragment.class);
        type(q, R.id.edCode, getCode(q, R.id.edPhoneNumber, "13600000005"));
        type(q, R.id.edFullName, "孙九");
        type(q, R.id.edPassword, "a1");
        type(q, R.id.edAgainPassword, "a1");
        ((CheckBox) q.findViewById(R.id.cbProtocol)).setChecked(true);
        click(q, R.id.btnRegister);
        // The server refuses a phone already on file, and the member count for that phone stays at
        // one.
        waitFor(() -> dialogShows("该手机号已注册"));
        assertEquals(1, server.members.values().stream().filter(x -> "13600000005".equals(x.Phone)).count());

        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(root(l), R.id.btnLogin);
        assertEquals("账号和密码不能为空", toast());

        FindPwdActivity f = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(root(f), R.id.edPhone, "13600000003");
        type(root(f), R.id.edNewPassword, "b1");
        type(root(f), R.id.edAgain, "b2");
        click(root(f), R.id.btnFindPassword);
        // The reset screen compares the two new passwords before checking the code or sending
        // anything.
        assertEquals("两次密码不相同!", toast());
    }
}
