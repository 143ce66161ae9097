/*
 * Binds the views of one solo-series ladder cell layout to the fields of a
 * W3SoloSeriesCellViewHolder, and sends clicks on the cell container and on the right button to
 * the holder's onCellClicked and onRightButtonClicked. The constructor does every lookup at once
 * against the source view. Each lookup goes through a static helper that logs the call and, when
 * DexBridge reports the butterknife SDK as enabled, times the Butter Knife Utils call with
 * StartTimeStats; otherwise the helper returns a placeholder of the expected type. unbind undoes
 * the constructor, nulling each field and detaching both listeners, and it may run only once per
 * binding.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3SoloSeriesCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as its "already cleared"
   * marker.
   */
  private W3SoloSeriesCellViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the cell container after the holder's
   * own field has been nulled.
   */
  private View baseContainerView;

  /**
   * Kept for the same reason as baseContainerView, for the right button's listener.
   */
  private View rightButtonLayoutView;

  /**
   * Must run on the UI thread. Every id looked up here must exist under source with the declared
   * type. Butter Knife's Utils lookups throw, naming the who string (for example field 'mAvatar'),
   * when a view is missing or has the wrong type.
   */
  @UiThread
  public W3SoloSeriesCellViewHolder_ViewBinding(final W3SoloSeriesCellViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The helpers return Object, so each result is cast here to the field's type; the helper's
    // name only decides which placeholder type comes back when the SDK is off.
    target.mUnlockAnimationOverlay = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.unlock_animation_overlay, "field 'mUnlockAnimationOverlay'", LottieAnimationView.class);
    target.mSideStripAnimationOverlay = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.side_strip_animation_overlay, "field 'mSideStripAnimationOverlay'", LottieAnimationView.class);
    target.mButtonCtaAnimation = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.button_cta_animation, "field 'mButtonCtaAnimation'", LottieAnimationView.class);
    target.mStatusAnimation = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.status_animation, "field 'mStatusAnimation'", LottieAnimationView.class);
    // Views that also take a listener are looked up in two steps: first the plain View, then a
    // cast, so one reference can be kept for unbind and also given the listener. The who string
    // names both the field and the click method, so an error for a missing view points at both.
    view = safedkFindRequiredView(source, R.id.solo_progression_cell_viewgroup, "field 'mBaseContainer' and method 'onCellClicked'");
    target.mBaseContainer = (ViewGroup) safedkCastViewToViewGroup(view, R.id.solo_progression_cell_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    // When the SDK is off, this holds the plain View from safedkFindRequiredView, while
    // mBaseContainer holds a separate ViewGroup placeholder. The listener below goes on this plain
    // View.
    baseContainerView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap
    // does not call onCellClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCellClicked();
      }
    });
    // A plain typed lookup with no listener, unlike mBaseContainer, so no View reference is kept
    // for unbind.
    target.mMainContent = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.solo_progression_main_content, "field 'mMainContent'", ViewGroup.class);
    target.mAvatar = (AvatarView) safedkFindRequiredAvatarView(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mBossBlingAnimation = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.avatar_boss_bling_animation, "field 'mBossBlingAnimation'", LottieAnimationView.class);
    target.mStatusBackdrop = (ImageView) safedkFindRequiredImageView(source, R.id.status_backdrop, "field 'mStatusBackdrop'", ImageView.class);
    target.mTextContentContainer = (RelativeLayout) safedkFindRequiredRelativeLayout(source, R.id.solo_series_text_content_container, "field 'mTextContentContainer'", RelativeLayout.class);
    target.mTextViewMain = (TextView) safedkFindRequiredTextView(source, R.id.textview_solo_progression_main, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = (TextView) safedkFindRequiredTextView(source, R.id.textview_solo_progression_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewSubtitleHeavy = (TextView) safedkFindRequiredTextView(source, R.id.textview_solo_progression_sub_heavy, "field 'mTextViewSubtitleHeavy'", TextView.class);
    target.mDifficultyMeter = (ImageView) safedkFindRequiredImageView(source, R.id.difficulty_meter, "field 'mDifficultyMeter'", ImageView.class);
    target.mTextViewRematch = (TextView) safedkFindRequiredTextView(source, R.id.textview_solo_progression_rematch_in, "field 'mTextViewRematch'", TextView.class);
    target.mTextViewTime = (TextView) safedkFindRequiredTextView(source, R.id.textview_solo_progression_time, "field 'mTextViewTime'", TextView.class);
    // Same lookup-then-cast pattern as the cell container, with its own listener that calls
    // onRightButtonClicked.
    view = safedkFindRequiredView(source, R.id.right_button_layout, "field 'mRightButtonLayout' and method 'onRightButtonClicked'");
    target.mRightButtonLayout = (ViewGroup) safedkCastViewToViewGroup(view, R.id.right_button_layout, "field 'mRightButtonLayout'", ViewGroup.class);
    rightButtonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButtonClicked();
      }
    });
    target.mRightButtonText = (TextView) safedkFindRequiredTextView(source, R.id.right_button_text, "field 'mRightButtonText'", TextView.class);
    target.mRightButtonCost = (TextView) safedkFindRequiredTextView(source, R.id.right_button_cost, "field 'mRightButtonCost'", TextView.class);
    // mDivider is kept as a plain View, so only the untyped required-view lookup runs and no cast
    // is needed.
    target.mDivider = safedkFindRequiredView(source, R.id.solo_progression_cell_separator, "field 'mDivider'");
    // The stars view is a type from this package, so it has its own helper with its own
    // placeholder descriptor.
    target.mStarsView = (W3SoloSeriesStarsView) safedkFindRequiredStarsView(source, R.id.mastery_stars, "field 'mStarsView'", W3SoloSeriesStarsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesCellViewHolder target = this.target;
    // A second unbind on the same binding throws here, before it can reach the listener views that
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // From here on, any use of these holder fields sees null, so the holder must not touch its
    // views after unbind.
    target.mUnlockAnimationOverlay = null;
    target.mSideStripAnimationOverlay = null;
    target.mButtonCtaAnimation = null;
    target.mStatusAnimation = null;
    target.mBaseContainer = null;
    target.mMainContent = null;
    target.mAvatar = null;
    target.mBossBlingAnimation = null;
    target.mStatusBackdrop = null;
    target.mTextContentContainer = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTextViewSubtitleHeavy = null;
    target.mDifficultyMeter = null;
    target.mTextViewRematch = null;
    target.mTextViewTime = null;
    target.mRightButtonLayout = null;
    target.mRightButtonText = null;
    target.mRightButtonCost = null;
    target.mDivider = null;
    target.mStarsView = null;

    // Listeners are removed through the saved views, because the holder's fields were just nulled.
    // Removing them also drops each anonymous listener's captured reference to target.
    baseContainerView.setOnClickListener(null);
    baseContainerView = null;
    rightButtonLayoutView.setOnClickListener(null);
    rightButtonLayoutView = null;
  }

  /**
   * Wraps Utils.castView. It logs the call; if DexBridge reports the butterknife SDK enabled, it
   * brackets the cast between startMeasure and stopMeasure and returns the cast result. Only the
   * two clickable containers use it, right after safedkFindRequiredView.
   */
  public static Object safedkCastViewToViewGroup(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the SDK is off, no cast is tried at all, so a view of the wrong type raises no
    // exception on this path.
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object result = Utils.castView(view, id, who, cls);
      stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return result;
    }
    // Fallback when the SDK is off: the object DexBridge builds for the ViewGroup descriptor,
    // returned in place of the real view.
    return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
  }

  /**
   * Same shape as safedkCastViewToViewGroup, but around Utils.findRequiredViewAsType, which finds
   * id under view and casts it to cls. The typed find helpers below repeat this and differ only in
   * their fallback descriptor.
   */
  public static Object safedkFindRequiredLottieAnimationView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object result = Utils.findRequiredViewAsType(view, id, who, cls);
      stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return result;
    }
    // The placeholder type matches what the constructor casts to, LottieAnimationView, so that
    // cast succeeds on the fallback path.
    return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
  }

  /**
   * Used only for mMainContent; the two clickable containers go through safedkFindRequiredView and
   * the cast helper instead.
   */
  public static Object safedkFindRequiredViewGroup(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object result = Utils.findRequiredViewAsType(view, id, who, cls);
      stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return result;
    }
    return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
  }

  /**
   * Same pattern; its fallback is built from the descriptor of W3SoloSeriesStarsView in this
   * package.
   */
  public static Object safedkFindRequiredStarsView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object result = Utils.findRequiredViewAsType(view, id, who, cls);
      stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return result;
    }
    return (W3SoloSeriesStarsView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesStarsView;");
  }

  /**
   * Same pattern; used only for mTextContentContainer.
   */
  public static Object safedkFindRequiredRelativeLayout(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object result = Utils.findRequiredViewAsType(view, id, who, cls);
      stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return result;
    }
    return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
  }

  /**
   * Same pattern; used for all of the holder's TextView fields, including the right button's text
   * and cost.
   */
  public static Object safedkFindRequiredTextView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object result = Utils.findRequiredViewAsType(view, id, who, cls);
      stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return result;
    }
    return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
  }

  /**
   * Same pattern; used for mStatusBackdrop and mDifficultyMeter.
   */
  public static Object safedkFindRequiredImageView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object result = Utils.findRequiredViewAsType(view, id, who, cls);
      stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return result;
    }
    return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
  }

  /**
   * Same pattern; the placeholder is an AvatarView from the avatar UI package.
   */
  public static Object safedkFindRequiredAvatarView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object result = Utils.findRequiredViewAsType(view, id, who, cls);
      stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return result;
    }
    return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
  }

  /**
   * Untyped variant around Utils.findRequiredView. It takes no cls, because its callers either
   * cast afterwards or keep a plain View, as with mDivider.
   */
  public static View safedkFindRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
      View result = Utils.findRequiredView(view, id, who);
      stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
      return result;
    }
    // This fallback is not a DexBridge object but a new View on SafeDK's application context. It
    // belongs to no view hierarchy, so a listener the constructor attaches to it is never reached
    // from the screen.
    return new View(SafeDK.getInstance().getApplicationContext());
  }
}
