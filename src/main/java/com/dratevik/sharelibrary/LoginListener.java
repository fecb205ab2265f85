package com.dratevik.sharelibrary;

import com.umeng.socialize.UMAuthListener;

/**
 * Receives the outcome of a platform login (PlatformLogin.onLogin): the profile in onComplete.
 */
public interface LoginListener extends UMAuthListener {
}
