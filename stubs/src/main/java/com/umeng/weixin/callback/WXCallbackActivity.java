// Plain stand-in for the Umeng 6.x WeChat callback screen (com.umeng.weixin): there is no WeChat app here, so it
// only closes itself.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
