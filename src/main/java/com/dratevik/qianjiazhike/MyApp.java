/*
 * Runs once when the app process starts and sets up shared services in a fixed order. The instance
 * first stores itself in a static field for getInstance. It then initializes the Baidu map SDK,
 * the QR scanner's display settings, and the OkGo HTTP client with 15-second timeouts and no
 * response caching. Last, it configures and starts Bugly's upgrade module.
 */
package com.dratevik.qianjiazhike;

import android.os.Environment;

import com.baidu.mapapi.SDKInitializer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.dratevik.qianjiazhike.ui.index.activity.MainActivity;
import com.dratevik.sharelibrary.ShareApplication;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.logging.Level;

public class MyApp extends ShareApplication {

    /**
     * Set only in onCreate, so it stays null until the platform has created the application.
     */
    private static MyApp app;

    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    /**
     * 60*60*24 = 86400 per day, times 3 = 259200. It is handed to setCacheTime, but the cache mode
     * set beside it is NO_CACHE.
     */
    private static final int DEFAULT_CACHE_TIME = 60 * 60 * 24 * 3;// 缓存过期时间
    /**
     * 15 * 1000 = 15000 milliseconds. The same value is used for the connect, read and write
     * timeouts.
     */
    private static final int DEFAULT_TIMEOUT_MILLISECONDS = 15 * 1000; // 默认超时时间

    /**
     * Returns null if called before onCreate has assigned the field.
     */
    public static MyApp getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate, so every initializer below can already reach
        // getInstance.
        app = this;

        /**百度地图初始化**/
        SDKInitializer.initialize(this);
        ZXingLibrary.initDisplayOpinion(this);//二维码扫描初始化
        //网络请求框架初始化
        OkGo.init(this);
        // The settings are chained onto the OkGo singleton, so they must come after OkGo.init
        // above.
        OkGo.getInstance().
                debug("OKGO", Level.WARNING, false).
                setConnectTimeout(DEFAULT_TIMEOUT_MILLISECONDS).
                setReadTimeOut(DEFAULT_TIMEOUT_MILLISECONDS).
                setWriteTimeOut(DEFAULT_TIMEOUT_MILLISECONDS).
                setCacheMode(CacheMode.NO_CACHE).setCacheTime(DEFAULT_CACHE_TIME);

        /**bugly**/
        initBugLy();
    }

    /**
     * 腾讯bugly初始化
     */
    private void initBugLy() {
        /**
         * 升级提示文案
         */
        Beta.strToastCheckingUpgrade = "正在检查更新...";
        // Every Beta field is assigned before Bugly.init at the end of this method, which reads
        // them when it starts the upgrade module.
        Beta.strToastYourAreTheLatestVersion = "当前已是最新版本";
        Beta.strUpgradeDialogFileSizeLabel = "安装包大小";

        /***** Beta高级设置*****/
        /**
         * true表示app启动自动初始化升级模块; false不会自动初始化;
         * 开发者如果担心sdk初始化影响app启动速度，可以设置为false，
         * 在后面某个时刻手动调用Beta.init(getApplicationContext(),false);
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级; false表示不会自动检查升级,需要手动调用Beta.checkUpgrade()方法;
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置启动延时为3s，APP启动3s后初始化SDK，避免影响APP启动速度;
         */
        Beta.initDelay = 3 * 1000;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源;
         */
        Beta.largeIconId = R.drawable.zhikexing;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源id;
         */
        Beta.smallIconId = R.drawable.zhikexing;

        /**
         * 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
         * 当后台配置的banner拉取失败时显示此banner，默认不设置则展示“loading“;
         */
        Beta.defaultBannerId = R.drawable.zhikexing;

        /**
         * 设置sd卡的Download为更新资源保存目录;
         * 后续更新资源会保存在此目录，需要在manifest中添加WRITE_EXTERNAL_STORAGE权限;
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 点击过确认的弹窗在APP下次启动自动检查更新时不再显示;
         */
        Beta.showInterruptedStrategy = false;
        /**
         * 只允许在MainActivity上显示更新弹窗，其他activity上不显示弹窗; 不设置会默认所有activity都可以显示弹窗;
         */
        Beta.canShowUpgradeActs.add(MainActivity.class);

        /*** 设置自定义升级对话框UI布局 ***/
         Beta.upgradeDialogLayoutId = R.layout.dialog_update;

        /***** 统一初始化Bugly产品 ****/
        /**
         * 统一初始化Bugly产品，包含Beta;
         * 包含bugly,并指定测试环境;
         */
        Bugly.init(getApplicationContext(), BUGLY_ID, true);
    }

}
