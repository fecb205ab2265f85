package com.dratevik.qianjiazhike.tmpfoundation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.dratevik.qianjiazhike.AppTest;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;


public class UCropCheckTest extends AppTest {
    @Test
    public void cropRuns() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File src = new File(dir, "src.png");
        File dest = new File(dir, "dest.jpg");
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream os = new FileOutputStream(src)) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
        Intent intent = UCrop.of(Uri.fromFile(src), Uri.fromFile(dest)).getIntent(RuntimeEnvironment.getApplication());
        ActivityController<UCropActivity> c = Robolectric.buildActivity(UCropActivity.class, intent).setup();
        UCropActivity a = c.get();
        waitFor(() -> true);
        boolean handled = a.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        waitFor(() -> a.isFinishing());
        ShadowActivity sa = shadowOf(a);
        Intent r = sa.getResultIntent(); System.out.println("err=" + (r == null ? null : UCrop.getError(r)));
        System.out.println("handled=" + handled + " result=" + sa.getResultCode() + " dest=" + dest.length());
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        assertTrue(dest.length() > 0);
    }
}
