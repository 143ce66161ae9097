/*
 * Butter Knife view binding for W2BadgeViewHolder. The constructor finds the badge image and title
 * views in the inflated layout and stores them in the holder's fields, throwing if either is
 * missing or of the wrong type. unbind clears both fields and then the base bindings. It may run
 * only once; a second call throws IllegalStateException.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class W2BadgeViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private W2BadgeViewHolder viewHolder;

  @UiThread
  public W2BadgeViewHolder_ViewBinding(W2BadgeViewHolder viewHolder, View source) {
    super(viewHolder, source);

    this.viewHolder = viewHolder;
    viewHolder.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_imageview, "field 'mBadgeImageView'", ImageView.class);
    viewHolder.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    W2BadgeViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.mBadgeImageView = null;
    viewHolder.mTitleTextView = null;

    super.unbind();
  }
}
