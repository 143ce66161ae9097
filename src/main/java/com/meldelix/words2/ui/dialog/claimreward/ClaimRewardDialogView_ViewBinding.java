/*
 * Connects a ClaimRewardDialogView to the widgets under a root view. The constructor looks up each
 * required id, casts it and stores it in the view's package-private fields, then wires the claim
 * button to onClaimCTAClicked. unbind reverses this by clearing every field and the click
 * listener, and it may run only once.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ClaimRewardDialogView_ViewBinding<T extends ClaimRewardDialogView> implements Unbinder {
  protected T target;

  private View viewClaimCtaButton;

  @UiThread
  public ClaimRewardDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field if the id is missing from the layout or
    // belongs to another widget type.
    target.mSubheaderTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_subheader, "field 'mSubheaderTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_title, "field 'mTitleTextView'", TextView.class);
    target.mRewardTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_icon_header_textview, "field 'mRewardTitleTextView'", TextView.class);
    target.mRewardCaptionTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_incentive_textview, "field 'mRewardCaptionTextView'", TextView.class);
    target.mProfileAvatarView = Utils.findRequiredViewAsType(source, R.id.claim_reward_profile_avatar_view, "field 'mProfileAvatarView'", ImageView.class);
    target.mProfileLetterTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_profile_avatar_letter, "field 'mProfileLetterTextView'", TextView.class);
    target.mRewardIconImageView = Utils.findRequiredViewAsType(source, R.id.claim_reward_icon_imageview, "field 'mRewardIconImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.claim_reward_cta_button, "method 'onClaimCTAClicked'");
    viewClaimCtaButton = view;
    // The debouncing listener ignores clicks that arrive before the next frame, so a quick double
    // tap calls onClaimCTAClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaimCTAClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSubheaderTextView = null;
    target.mTitleTextView = null;
    target.mRewardTitleTextView = null;
    target.mRewardCaptionTextView = null;
    target.mProfileAvatarView = null;
    target.mProfileLetterTextView = null;
    target.mRewardIconImageView = null;

    viewClaimCtaButton.setOnClickListener(null);
    viewClaimCtaButton = null;

    this.target = null;
  }
}
