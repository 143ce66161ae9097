/*
 * Binds a SimpleAvatarView's image and tile fields from its inflated layout and routes image
 * clicks to onAvatarClicked; unbind reverses all of it and may run once.
 */
package com.meldelix.words2.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.R;

public class SimpleAvatarView_ViewBinding<T extends SimpleAvatarView> implements Unbinder {
  protected T target;

  private View avatarClickView;

  @UiThread
  public SimpleAvatarView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the image view; the same view serves as the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.imageview_simple_avatar, "field 'mImageViewAvatar' and method 'onAvatarClicked'");
    target.mImageViewAvatar = Utils.castView(view, R.id.imageview_simple_avatar, "field 'mImageViewAvatar'", DimmableImageView.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    avatarClickView = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked(p0);
      }
    });
    target.mTextViewTile = Utils.findRequiredViewAsType(source, R.id.textview_simple_avatar_letter, "field 'mTextViewTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageViewAvatar = null;
    target.mTextViewTile = null;

    avatarClickView.setOnClickListener(null);
    avatarClickView = null;

    this.target = null;
  }
}
