/*
 * ButterKnife binding that assigns the title, subtitle, two-button widget and avatar views to the
 * target's fields. Unlike the single-button binding, it sets no click listener, so unbind has only
 * fields to clear.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonAvatarDialogView_ViewBinding implements Unbinder {
  private TwoButtonAvatarDialogView target;

  public TwoButtonAvatarDialogView_ViewBinding(TwoButtonAvatarDialogView target) {
    // When no root is given, the lookup uses the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TwoButtonAvatarDialogView_ViewBinding(TwoButtonAvatarDialogView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not of the given type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.dialog_subtitle, "field 'mSubtitle'", TextView.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_buttons, "field 'mTwoButton'", TwoButton.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarView.class);
  }

  @Override
  public void unbind() {
    TwoButtonAvatarDialogView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mTwoButton = null;
    target.mAvatarView = null;
  }
}
