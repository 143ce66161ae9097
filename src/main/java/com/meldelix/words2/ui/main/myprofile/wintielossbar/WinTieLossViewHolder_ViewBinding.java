/*
 * Butter Knife binding for WinTieLossViewHolder. The constructor finds the view with id layout_bar
 * in source, requires it to exist and to be a WTLBar, and stores it in the holder's mWTLBar.
 * unbind clears that field and the target.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;

public class WinTieLossViewHolder_ViewBinding<T extends WinTieLossViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WinTieLossViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mWTLBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'mWTLBar'", WTLBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWTLBar = null;

    this.target = null;
  }
}
