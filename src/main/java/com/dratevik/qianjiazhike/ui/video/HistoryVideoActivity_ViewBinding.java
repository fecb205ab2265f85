/*
 * Binds and clears the two views of HistoryVideoActivity: the constructor looks them up in source
 * and writes them into the target's fields, and unbind empties those fields again.
 */
package com.dratevik.qianjiazhike.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.just.library.AgentWebView;
import com.dratevik.qianjiazhike.R;

public class HistoryVideoActivity_ViewBinding<T extends HistoryVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout without these ids fails here.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.agentWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'agentWebView'", AgentWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameLayout = null;
    target.agentWebView = null;

    this.target = null;
  }
}
