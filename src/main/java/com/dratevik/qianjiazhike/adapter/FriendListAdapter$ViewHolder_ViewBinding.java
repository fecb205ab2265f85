/*
 * Attaches a FriendListAdapter.ViewHolder to its row layout. The constructor looks up the index
 * label, avatar, name and row container by id in source, checks each against its declared type and
 * stores them on the holder. unbind nulls those four fields and the target.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class FriendListAdapter$ViewHolder_ViewBinding<T extends FriendListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FriendListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is missing from source or its view has a different class.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.linItem, "field 'linItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIndex = null;
    target.imageAvatar = null;
    target.tvName = null;
    target.linItem = null;

    this.target = null;
  }
}
