package com.dratevik.qianjiazhike.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信回调页面
 */
public class WXEntryActivity extends WXCallbackActivity {
}
