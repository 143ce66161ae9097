/*
 * Connects CoopProfileCardViewHolder to its inflated layout. The constructor looks up each
 * annotated view by id, checks its type and stores it in the holder's field. It also gives the
 * four clickable views a debouncing listener that calls the matching holder handler. The four
 * click views are kept in fields so that unbind can detach their listeners. unbind nulls every
 * holder field and listener, and it may run only once per binding.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class CoopProfileCardViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private CoopProfileCardViewHolder target;

  /**
   * Kept only so that unbind can remove the avatar's click listener; the next three fields do the
   * same for their views.
   */
  private View avatarClickTarget;

  private View playNowClickTarget;

  private View profileClickTarget;

  private View doneClickTarget;

  /**
   * Each lookup throws if source lacks the id or the view has the wrong type, and the quoted text
   * names the field and handler in the error.
   */
  @UiThread
  public CoopProfileCardViewHolder_ViewBinding(final CoopProfileCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is found into the shared local, cast into its field, remembered for unbind
    // and given a listener; plain views use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.avatarview_coop_user, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview_coop_user, "field 'mAvatarView'", AvatarView.class);
    avatarClickTarget = view;
    // The debouncing listener stops rapid repeated taps from each calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClicked();
      }
    });
    target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.text_coop_username, "field 'mUserNameText'", TextView.class);
    target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.image_coop_gradient_bg, "field 'mGradientBackground'", ImageView.class);
    target.mSubtitleText = Utils.findRequiredViewAsType(source, R.id.text_coop_subtitle, "field 'mSubtitleText'", TextView.class);
    target.mTotalPointsText = Utils.findRequiredViewAsType(source, R.id.text_coop_total_points, "field 'mTotalPointsText'", TextView.class);
    target.mTotalWordsPlayedText = Utils.findRequiredViewAsType(source, R.id.text_coop_total_words_played, "field 'mTotalWordsPlayedText'", TextView.class);
    target.mBestWordPlayedText = Utils.findRequiredViewAsType(source, R.id.text_coop_best_word_played, "field 'mBestWordPlayedText'", TextView.class);
    target.mTotalPointsMedalImage = Utils.findRequiredViewAsType(source, R.id.image_coop_medal_total_points, "field 'mTotalPointsMedalImage'", ImageView.class);
    target.mTotalWordsMedalImage = Utils.findRequiredViewAsType(source, R.id.image_coop_medal_total_words, "field 'mTotalWordsMedalImage'", ImageView.class);
    target.mBestWordScoreMedalImage = Utils.findRequiredViewAsType(source, R.id.image_coop_medal_best_word, "field 'mBestWordScoreMedalImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_coop_play_now, "field 'mPlayNowBtn' and method 'onPlayNowClicked'");
    target.mPlayNowBtn = Utils.castView(view, R.id.btn_coop_play_now, "field 'mPlayNowBtn'", Button.class);
    playNowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_coop_goto_profile, "field 'mViewFullProfileText' and method 'onViewFullProfileClicked'");
    target.mViewFullProfileText = Utils.castView(view, R.id.text_coop_goto_profile, "field 'mViewFullProfileText'", TextView.class);
    profileClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewFullProfileClicked();
      }
    });
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description_textview, "field 'mDescriptionView'", TextView.class);
    // mDivider is declared as a plain View, so it needs no cast.
    target.mDivider = Utils.findRequiredView(source, R.id.divider_under_description, "field 'mDivider'");
    view = Utils.findRequiredView(source, R.id.btn_coop_done, "field 'mDoneButton' and method 'onDoneClicked'");
    target.mDoneButton = Utils.castView(view, R.id.btn_coop_done, "field 'mDoneButton'", Button.class);
    doneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoopProfileCardViewHolder target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the card's views.
    target.mAvatarView = null;
    target.mUserNameText = null;
    target.mGradientBackground = null;
    target.mSubtitleText = null;
    target.mTotalPointsText = null;
    target.mTotalWordsPlayedText = null;
    target.mBestWordPlayedText = null;
    target.mTotalPointsMedalImage = null;
    target.mTotalWordsMedalImage = null;
    target.mBestWordScoreMedalImage = null;
    target.mPlayNowBtn = null;
    target.mViewFullProfileText = null;
    target.mDescriptionView = null;
    target.mDivider = null;
    target.mDoneButton = null;

    // Each anonymous listener captures target, so removing it also removes the view's reference
    // back to the holder.
    avatarClickTarget.setOnClickListener(null);
    avatarClickTarget = null;
    playNowClickTarget.setOnClickListener(null);
    playNowClickTarget = null;
    profileClickTarget.setOnClickListener(null);
    profileClickTarget = null;
    doneClickTarget.setOnClickListener(null);
    doneClickTarget = null;
  }
}
