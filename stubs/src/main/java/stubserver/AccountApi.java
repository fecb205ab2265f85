/*
 * Stand-in server, account area (a plain stand-in for the missing member backend, not the real service):
 * SMS codes, registration by phone and as a brand with a licence image, login with account and password,
 * WeChat registration and login by unionid, forum-authorised login (a check, then the login) and password reset
 * by SMS code. Members live in the StubServer member store.
 * No SMS is sent: the code is only remembered per phone (never returned to the app; tests read lastCode);
 * registration and reset check it here and accept only the last code sent to that phone, within 10 minutes, once.
 * A forum account is a member's account (or phone) with its password.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds its ten handlers and registers them on the StubServer in the constructor, so creating one
 * is what makes these paths answer. Each handler reads request parameters with defaults, returns
 * an is(false, message) object at the first failed check, and otherwise changes the member store
 * or returns loginData. In both registrations, the check that the phone is taken, the code check
 * and the adding of the new member run inside one block synchronized on the server. A code is
 * removed only by a successful registration or reset, so after a wrong code the same code can be
 * retried until it is ten minutes old.
 */
public class AccountApi {

    private static final String M = "/Api/ApiMemberForActivity/";
    private static final long CODE_LIFE = 10 * 60 * 1000L;

    private final StubServer s;
    private final Random random = new Random();
    /** phone -> last code sent, and when. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeTimes = new ConcurrentHashMap<>();

    AccountApi(StubServer s) {
        this.s = s;
        s.route(M + "SendPhoneCode", this::sendCode);
        s.route(M + "RegisterByPhone", this::registerByPhone);
        s.route(M + "UploadLicense", this::uploadLicense);
        s.route(M + "RegisterBrand", this::registerBrand);
        s.route(M + "Login", r -> login(r.p("Account", "").trim(), r.p("Password", ""), "账号或密码错误"));
        s.route(M + "WechatRegister", this::wechatRegister);
        s.route(M + "WechatLogin", this::wechatLogin);
        s.route(M + "CheckForumAccount", this::checkForum);
        s.route(M + "ForumLogin", r -> login(r.p("Account", "").trim(), r.p("Password", ""), "论坛账号或密码错误"));
        s.route(M + "FindPassword", this::findPassword);
    }

    // ---- phone codes ----

    private Object sendCode(StubServer.Req r) {
        String phone = r.p("Phone", "").trim();
        if (!phone.matches("1\\d{10}")) return StubServer.is(false, "手机号格式不正确");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        return StubServer.is(true, "验证码已发送");
    }

    /** The last code sent to the phone and not yet used (what its SMS inbox shows), or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Null when the code is the last one sent to the phone (and still fresh), else the message to show. */
    private String checkCode(String phone, String code) {
        String last = codes.get(phone);
        Long at = codeTimes.get(phone);
        if (last == null || at == null) return "请先获取验证码";
        if (System.currentTimeMillis() - at > CODE_LIFE) return "验证码已过期,请重新获取";
        if (!last.equals(code)) return "验证码错误";
        return null;
    }

    /** Why a new member cannot register with this phone (taken, or not its last code), else null: the code is used up. */
    private String claimPhone(String phone, String code) {
        if (byAccount(phone) != null) return "该手机号已注册";
        String err = checkCode(phone, code);
        if (err == null) useCode(phone);
        return err;
    }

    private void useCode(String phone) {
        codes.remove(phone);
        codeTimes.remove(phone);
    }

    // ---- members ----

    private StubServer.Member byAccount(String account) {
        if (account.isEmpty()) return null;
        synchronized (s) {
            for (StubServer.Member m : s.members.values()) {
                if (account.equals(m.Account) || account.equals(m.Phone)) return m;
            }
        }
        return null;
    }

    private StubServer.Member byUnionId(String unionId) {
        synchronized (s) {
            for (StubServer.Member m : s.members.values()) {
                if (unionId.equals(m.UnionId)) return m;
            }
        }
        return null;
    }

    private static int sex(String v) {
        if (v == null) return 3;
        switch (v.trim()) {
            case "1": case "男": case "m": return 1;
            case "2": case "女": case "f": return 2;
            default: return 3;
        }
    }

    private Object registerByPhone(StubServer.Req r) {
        String phone = r.p("Phone", "").trim();
        String password = r.p("password", "");
        if (!phone.matches("1\\d{10}")) return StubServer.is(false, "手机号格式不正确");
        if (password.isEmpty()) return StubServer.is(false, "密码不能为空");
        synchronized (s) {
            String err = claimPhone(phone, r.p("PhoneCode", ""));
            if (err != null) return StubServer.is(false, err);
            StubServer.Member m = new StubServer.Member();
            m.Account = phone;
            m.Phone = phone;
            m.Password = password;
            m.FullName = r.p("FullName", phone);
            m.Nick = m.FullName;
            m.Sex = sex(r.p("Sex"));
            m.Industry = r.p("Industry", "");
            m.Depart = r.p("Depart", "");
            m.Position = r.p("Position", "");
            m.Address = r.p("Address", "");
            s.addMember(m);
        }
        return StubServer.is(true, "注册成功");
    }

    private Object uploadLicense(StubServer.Req r) {
        String img = r.p("ImgBase64", "");
        if (img.trim().isEmpty()) return StubServer.is(false, "请上传营业执照");
        String url;
        try {
            url = s.saveImage(img);
        } catch (IllegalArgumentException e) {
            return StubServer.is(false, "图片格式不正确");
        }
        JsonObject o = StubServer.is(true, "上传成功");
        o.addProperty("Data", url);
        return o;
    }

    private Object registerBrand(StubServer.Req r) {
        String phone = r.p("Phone", "").trim();
        String password = r.p("Password", "");
        if (!phone.matches("1\\d{10}")) return StubServer.is(false, "手机号格式不正确");
        if (password.isEmpty()) return StubServer.is(false, "密码不能为空");
        String company = r.p("Company", "").trim();
        String brand = r.p("BrandName", "").trim();
        if (company.isEmpty() || brand.isEmpty()) return StubServer.is(false, "请填写品牌和公司名称");
        if (r.p("LicenseImg", "").isEmpty()) return StubServer.is(false, "请上传营业执照");
        synchronized (s) {
            String err = claimPhone(phone, r.p("PhoneCode", ""));
            if (err != null) return StubServer.is(false, err);
            StubServer.Member m = new StubServer.Member();
            m.Account = phone;
            m.Phone = phone;
            m.Password = password;
            m.FullName = brand;
            m.Nick = brand;
            m.Company = company;
            m.BrandName = brand;
            m.Industry = r.p("Industry", "");
            m.Depart = r.p("CompanyType", "");
            m.Address = r.p("Address", "");
            m.LicenseNumber = r.p("LicenseNumber", "");
            m.LegalRep = r.p("LegalRepresentative", "");
            m.Scope = r.p("BusinessScope", "");
            m.LicenseImg = r.p("LicenseImg", "");
            m.IsBrandMember = true;
            m.UserType = 2;
            s.addMember(m);
        }
        return StubServer.is(true, "品牌注册成功,请登录");
    }

    // ---- login ----

    private Object login(String account, String password, String wrong) {
        StubServer.Member m = byAccount(account);
        if (m == null || password.isEmpty() || !password.equals(m.Password)) return StubServer.is(false, wrong);
        return loginData(m);
    }

    private Object checkForum(StubServer.Req r) {
        StubServer.Member m = byAccount(r.p("Account", "").trim());
        String password = r.p("Password", "");
        if (m == null || password.isEmpty() || !password.equals(m.Password)) return StubServer.is(false, "论坛账号或密码错误");
        return StubServer.is(true, "论坛账号验证通过");
    }

    private Object wechatRegister(StubServer.Req r) {
        String unionId = r.p("UnionId", "").trim();
        if (unionId.isEmpty()) return StubServer.is(false, "微信授权信息不完整");
        synchronized (s) {
            if (byUnionId(unionId) == null) {
                StubServer.Member m = new StubServer.Member();
                m.Account = "wx_" + unionId;
                m.UnionId = unionId;
                m.FullName = r.p("NickName", "微信用户");
                m.Nick = m.FullName;
                m.Sex = sex(r.p("Sex"));
                m.Avatar = r.p("HeadImgUrl", "");
                s.addMember(m);
            }
        }
        return StubServer.is(true, "注册成功");
    }

    private Object wechatLogin(StubServer.Req r) {
        String unionId = r.p("UnionId", "").trim();
        StubServer.Member m = unionId.isEmpty() ? null : byUnionId(unionId);
        if (m == null) return StubServer.is(false, "该微信尚未注册");
        return loginData(m);
    }

    private Object findPassword(StubServer.Req r) {
        String phone = r.p("Phone", "").trim();
        String password = r.p("NewPassword", "");
        if (password.isEmpty()) return StubServer.is(false, "密码不能为空");
        synchronized (s) {
            StubServer.Member m = byAccount(phone);
            if (m == null) return StubServer.is(false, "该手机号未注册");
            String err = checkCode(phone, r.p("PhoneCode", ""));
            if (err != null) return StubServer.is(false, err);
            useCode(phone);
            m.Password = password;
        }
        return StubServer.is(true, "密码已重置,请用新密码登录");
    }

    /** The LoginData shape the app parses, with a new ticket for the member. */
    private JsonObject loginData(StubServer.Member m) {
        JsonObject o = StubServer.is(true, "登录成功");
        o.addProperty("State", 1);
        o.addProperty("Ticket", s.newTicket(m));
        JsonObject mb = new JsonObject();
        mb.addProperty("ID", m.ID);
        mb.addProperty("MemberCode", String.valueOf(m.ID));
        mb.addProperty("Avatar", m.Avatar == null ? "" : m.Avatar);
        mb.addProperty("Nick", m.Nick);
        mb.addProperty("Sex", String.valueOf(m.Sex));
        mb.addProperty("Account", m.Account);
        mb.addProperty("PhoneNo", m.Phone);
        mb.addProperty("LoginDate", StubServer.now());
        mb.addProperty("SetTime", m.AddTime);
        mb.addProperty("Address", m.Address);
        mb.addProperty("Integration", m.Integration);
        mb.addProperty("UserType", m.UserType);
        mb.addProperty("FullName", m.FullName);
        mb.addProperty("IsActivation", true);
        mb.addProperty("Company", m.Company);
        mb.addProperty("Depart", m.Depart);
        mb.addProperty("Position", m.Position);
        mb.addProperty("Industry", m.Industry);
        mb.addProperty("State", 1);
        mb.addProperty("WebSys", 0);
        o.add("Member", mb);
        if (m.IsBrandMember) {
            JsonObject b = new JsonObject();
            b.addProperty("Company", m.Company);
            o.add("BrandInfo", b);
        }
        o.addProperty("IsBrandMember", m.IsBrandMember);
        return o;
    }
}
