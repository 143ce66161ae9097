/*
 * Wires the two TextView fields of an AlphaHeaderViewHolder to views found by id in the row's
 * source view, and clears them again on unbind.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AlphaHeaderViewHolder_ViewBinding implements Unbinder {
  private AlphaHeaderViewHolder target;

  @UiThread
  public AlphaHeaderViewHolder_ViewBinding(AlphaHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent from the layout or is not a TextView,
    // so the header layout must contain both.
    target.mBadgeTextView = Utils.findRequiredViewAsType(source, R.id.header_badge, "field 'mBadgeTextView'", TextView.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_header, "field 'mHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlphaHeaderViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgeTextView = null;
    target.mHeaderTextView = null;
  }
}
