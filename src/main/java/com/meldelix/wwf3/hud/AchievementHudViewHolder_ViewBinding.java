/*
 * Connects AchievementHudViewHolder's annotated fields and back-button click to a view tree, and
 * later undoes it. The constructor looks up each required id under source, casts it to the field's
 * type and assigns it. unbind clears those fields and the back button's listener, and may run only
 * once per binding.
 */
package com.meldelix.wwf3.hud;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;

public class AchievementHudViewHolder_ViewBinding implements Unbinder {
  private AchievementHudViewHolder target;

  private View backButtonView;

  @UiThread
  public AchievementHudViewHolder_ViewBinding(final AchievementHudViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing from source
    // or, for the typed variants, the view has the wrong type.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.hud_container, "field 'mContainer'", RelativeLayout.class);
    target.mAvatarBackground = Utils.findRequiredViewAsType(source, R.id.hud_avatar_background, "field 'mAvatarBackground'", FrameLayout.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.hud_avatar, "field 'mAvatarView'", AvatarView.class);
    target.mPrimaryText = Utils.findRequiredViewAsType(source, R.id.hud_primary_text, "field 'mPrimaryText'", TextView.class);
    target.mBadgeCount = Utils.findRequiredViewAsType(source, R.id.badge_count, "field 'mBadgeCount'", TextView.class);
    target.mStoreContainer = Utils.findRequiredView(source, R.id.hud_store_container, "field 'mStoreContainer'");
    target.mCoinAmount = Utils.findRequiredViewAsType(source, R.id.hud_coin_amount, "field 'mCoinAmount'", TextView.class);
    // The back button is looked up once and serves both the field and the click handler; the raw
    // view is kept in backButtonView so unbind can remove the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton' and method 'onBackButtonClicked'");
    target.mBackButton = Utils.castView(view, R.id.back_button, "field 'mBackButton'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.achievements_hud_content_container, "field 'mContentContainer'", ViewGroup.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.achievements_hud_progress_bar, "field 'mProgressBar'", W3AchievementProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementHudViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mAvatarBackground = null;
    target.mAvatarView = null;
    target.mPrimaryText = null;
    target.mBadgeCount = null;
    target.mStoreContainer = null;
    target.mCoinAmount = null;
    target.mBackButton = null;
    target.mContentContainer = null;
    target.mProgressBar = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
