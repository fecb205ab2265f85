/*
 * Binds clicks on the R.id.btnQQ view to the target activity's onViewClick, and later removes that
 * binding. The constructor looks up the view, keeps a reference to it and installs a debouncing
 * listener. unbind clears that listener and both references.
 */
package com.dratevik.qianjiazhike.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class QQLoginTestActivity_ViewBinding<T extends QQLoginTestActivity> implements Unbinder {
    protected T target;

    private View btnQQView;

    @UiThread
    public QQLoginTestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnQQ, "method 'onViewClick'");
        btnQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        btnQQView.setOnClickListener(null);
        btnQQView = null;

        this.target = null;
    }
}
