/*
 * Binds AvatarView's six view fields to children of a source view through Butter Knife and clears
 * them again. The one-argument constructor uses the target itself as the source view. The
 * two-argument one looks up each id and throws if a view is missing or has the wrong type. unbind
 * nulls the stored target and every bound field.
 */
package com.meldelix.words2.avatar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AvatarView_ViewBinding implements Unbinder {
  private AvatarView target;

  public AvatarView_ViewBinding(AvatarView target) {
    this(target, target);
  }

  public AvatarView_ViewBinding(AvatarView target, View source) {
    this.target = target;

    // The quoted field name only appears in the error thrown when the id is not found or the view
    // is not of the requested class.
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAvatarLetter = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mTextViewAvatarLetter'", TextView.class);
    target.mTextEditOverlay = Utils.findRequiredViewAsType(source, R.id.textview_common_section_edit_overlay, "field 'mTextEditOverlay'", TextView.class);
    target.mImageViewPresence = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_presence, "field 'mImageViewPresence'", ImageView.class);
    target.mImageViewProfileFrame = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_profile_frame, "field 'mImageViewProfileFrame'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AvatarView target = this.target;
    // A second unbind finds the target already null and throws here, so each binding object can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewAvatar = null;
    target.mTextViewAvatarLetter = null;
    target.mTextEditOverlay = null;
    target.mImageViewPresence = null;
    target.mImageViewProfileFrame = null;
    target.mProgressBar = null;
  }
}
