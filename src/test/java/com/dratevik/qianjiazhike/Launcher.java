package com.dratevik.qianjiazhike;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.dratevik.qianjiazhike.ui.activity.GuideActivity;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, with the stand-in server (seeded from stubs/server/seed.json): the
 * manifest's launcher activity, the clock running, each activity that gets started followed, and a PNG
 * of each screen reached saved under target/screens/. On the first-run guide it does what a user does:
 * swipes to the last page and presses its button. Not a test (surefire leaves the name alone); run it with
 * mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void launch() throws Exception {
        StubServer server = new StubServer();
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            server.seed(r);
        }
        server.listen(0);
        System.out.println("stand-in server on " + server.url());
        System.setProperty("okgo.server", server.url());
        screens.mkdirs();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null && shot < 10) {
                Activity a = start(next);
                run(2500);
                save(a, ++shot);
                if (a instanceof GuideActivity) {
                    // the user's part: swipe to the last page, then press its button
                    RollPagerView roll = a.findViewById(R.id.mRoullViewPager);
                    ViewPager pager = roll.getViewPager();
                    for (int page = pager.getCurrentItem() + 1; page < pager.getAdapter().getCount(); page++) {
                        roll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                        pager.setCurrentItem(page, false);
                        roll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
                        run(1000);
                    }
                    save(a, ++shot);
                    a.findViewById(R.id.btnOpen).performClick();
                }
                next = null;
                for (int t = 0; t < 100 && next == null; t++) {
                    run(100);
                    next = shadowOf(a).getNextStartedActivity();
                }
                if (next == null) {
                    save(a, shot); // the last screen again, once its answers have come in
                }
            }
        } finally {
            System.clearProperty("okgo.server");
            server.stop();
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("started " + c.getSimpleName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Lets ms of the clock pass, in real time too, so that the server's answers come in on the way. */
    private void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void save(Activity a, int n) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File f = new File(screens, n + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + f);
    }
}
