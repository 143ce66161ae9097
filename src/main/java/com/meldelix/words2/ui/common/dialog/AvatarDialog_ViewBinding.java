/*
 * Binds AvatarDialog's four view fields from a source view and clears them again. The constructor
 * fails if a required view is missing or has the wrong type.
 */
package com.meldelix.words2.ui.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.TextView_Avatar_Letter;
import com.meldelix.wwf2.free.R;

public class AvatarDialog_ViewBinding<T extends AvatarDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AvatarDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_avatar_dialog, "field 'mLayout'", ViewGroup.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_avatar_dialog_avatar, "field 'mImageView'", ImageView.class);
    target.mTextViewLetter = Utils.findRequiredViewAsType(source, R.id.textview_avatar_dialog_letter, "field 'mTextViewLetter'", TextView_Avatar_Letter.class);
    target.mImageDismiss = Utils.findRequiredViewAsType(source, R.id.image_avatar_dialog_x, "field 'mImageDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mImageView = null;
    target.mTextViewLetter = null;
    target.mImageDismiss = null;

    this.target = null;
  }
}
