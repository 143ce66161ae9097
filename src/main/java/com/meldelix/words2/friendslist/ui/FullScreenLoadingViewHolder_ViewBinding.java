/*
 * Butter Knife binding for FullScreenLoadingViewHolder: the constructor looks up the required
 * progress view in source and casts it, and unbind nulls both that field and the target reference.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class FullScreenLoadingViewHolder_ViewBinding implements Unbinder {
  private FullScreenLoadingViewHolder target;

  public FullScreenLoadingViewHolder_ViewBinding(FullScreenLoadingViewHolder target, View source) {
    this.target = target;
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progressbar_contacts_loading, "field 'mProgressView'", Words2ProgressView.class);
  }

  @Override
  public void unbind() {
    FullScreenLoadingViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mProgressView = null;
  }
}
