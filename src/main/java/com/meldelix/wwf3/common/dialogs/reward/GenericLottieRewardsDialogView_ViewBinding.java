/*
 * Binds the views of a GenericLottieRewardsDialogView to its fields by resource id, wires its two
 * buttons to the view's click handlers, and clears all of it again in unbind. The constructor
 * looks up every view through the static wrappers at the bottom. Each wrapper logs the call and
 * returns a blank placeholder of the expected type when the butterknife SDK is reported disabled;
 * otherwise it times the matching ButterKnife Utils call. The buttonView and progressButtonView
 * fields keep the clickable views so unbind can detach their listeners. Binding must run on the UI
 * thread after the layout exists.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventProgressView;

/**
 * Unbinder for one GenericLottieRewardsDialogView; unbind may be called only once per instance.
 */
public class GenericLottieRewardsDialogView_ViewBinding implements Unbinder {
  /**
   * Bound view; set in the constructor and nulled at the start of unbind, which is how unbind
   * detects a second call.
   */
  private GenericLottieRewardsDialogView target;

  /**
   * Clickable view behind mButton, kept here so unbind can still remove its listener after the
   * field on target has been cleared.
   */
  private View buttonView;

  /**
   * Stays null when the layout has no progress button, which is why unbind checks it before use.
   */
  private View progressButtonView;

  @UiThread
  public GenericLottieRewardsDialogView_ViewBinding(GenericLottieRewardsDialogView target) {
    // Searches the target's whole window from its decor view down, so the dialog's content must
    // already be set; with ButterKnife enabled, a required id missing from that tree makes the
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericLottieRewardsDialogView_ViewBinding(final GenericLottieRewardsDialogView target,
      View source) {
    // Fields are filled in a fixed order. Required lookups fail with the quoted description, for
    // example "field 'mTitleView'", naming the missing field. Optional lookups leave the field
    // null when the id is absent.
    this.target = target;

    View view;
    target.mRewardsContainer = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.generic_rewards_container, "field 'mRewardsContainer'", ViewGroup.class);
    // Optional: with ButterKnife enabled, a layout without this id leaves mDooberProgressBar null,
    // so code using it must null-check it.
    target.mDooberProgressBar = (ScoreEventProgressView) safedkFindOptionalScoreEventProgressView(source, R.id.generic_rewards_doober_progress_bar, "field 'mDooberProgressBar'", ScoreEventProgressView.class);
    target.mRewardsMainContainer = (LinearLayout) safedkFindOptionalLinearLayout(source, R.id.generic_rewards_main_container, "field 'mRewardsMainContainer'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this id.
    target.mContentViewsContainer = safedkFindRequiredView(source, R.id.generic_rewards_dialog_content, "field 'mContentViewsContainer'");
    target.mParticleAnimationView = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.animation_view_particle, "field 'mParticleAnimationView'", LottieAnimationView.class);
    target.mCenterAnimationView = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.animation_view_center, "field 'mCenterAnimationView'", LottieAnimationView.class);
    target.mImageBadge = (ImageView) safedkFindRequiredImageView(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
    target.mProfileAvatarView = (AvatarView) safedkFindRequiredAvatarView(source, R.id.avatar_view, "field 'mProfileAvatarView'", AvatarView.class);
    target.mPreTitleView = (TextView) safedkFindRequiredTextView(source, R.id.generic_rewards_dialog_pretitle, "field 'mPreTitleView'", TextView.class);
    target.mTitleView = (TextView) safedkFindRequiredTextView(source, R.id.generic_rewards_dialog_title, "field 'mTitleView'", TextView.class);
    target.mPostTitleView = (TextView) safedkFindRequiredTextView(source, R.id.generic_rewards_dialog_posttitle, "field 'mPostTitleView'", TextView.class);
    target.mSubtitleView = (TextView) safedkFindRequiredTextView(source, R.id.generic_rewards_dialog_subtitle, "field 'mSubtitleView'", TextView.class);
    // The button is looked up once as an untyped View. That same instance is cast into mButton and
    // also given the click listener. The description names both uses so a missing id is reported
    // against both.
    view = safedkFindRequiredView(source, R.id.generic_rewards_dialog_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = (TextView) safedkCastView(view, R.id.generic_rewards_dialog_button, "field 'mButton'", TextView.class);
    buttonView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive before it re-enables itself,
    // so a quick double tap calls onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
    // The word tile views and the doober image are optional, so layouts that omit them bind these
    // fields to null when ButterKnife is enabled.
    target.mWordTilesContainer = (RelativeLayout) safedkFindOptionalRelativeLayout(source, R.id.reward_tiles_container, "field 'mWordTilesContainer'", RelativeLayout.class);
    target.mWordTiles = (ImageView) safedkFindOptionalImageView(source, R.id.generic_rewards_word_tiles, "field 'mWordTiles'", ImageView.class);
    target.mWordTilesCheckmark = (ImageView) safedkFindOptionalImageView(source, R.id.generic_rewards_word_tiles_completed, "field 'mWordTilesCheckmark'", ImageView.class);
    target.mDooberImage = (ImageView) safedkFindOptionalImageView(source, R.id.doober_image, "field 'mDooberImage'", ImageView.class);
    // Uses findViewById directly instead of a required lookup, so a missing progress button yields
    // null rather than an error.
    view = source.findViewById(R.id.generic_rewards_progress_button);
    target.mProgressButton = (TextView) safedkCastView(view, R.id.generic_rewards_progress_button, "field 'mProgressButton'", TextView.class);
    // The stored reference and listener are set only when the button exists, matching the null
    // check in unbind.
    if (view != null) {
      progressButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onProgressButtonClicked();
        }
      });
    }
    // Required and untyped like mContentViewsContainer; it is bound last, after both listeners are
    // in place.
    target.mProgress = safedkFindRequiredView(source, R.id.generic_rewards_dialog_progress, "field 'mProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and then nulls the field before clearing views. A second call
    // therefore hits the IllegalStateException instead of clearing again.
    GenericLottieRewardsDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so the target keeps no references to
    // its views after teardown.
    target.mRewardsContainer = null;
    target.mDooberProgressBar = null;
    target.mRewardsMainContainer = null;
    target.mContentViewsContainer = null;
    target.mParticleAnimationView = null;
    target.mCenterAnimationView = null;
    target.mImageBadge = null;
    target.mProfileAvatarView = null;
    target.mPreTitleView = null;
    target.mTitleView = null;
    target.mPostTitleView = null;
    target.mSubtitleView = null;
    target.mButton = null;
    target.mWordTilesContainer = null;
    target.mWordTiles = null;
    target.mWordTilesCheckmark = null;
    target.mDooberImage = null;
    target.mProgressButton = null;
    target.mProgress = null;

    // buttonView is always set by the constructor, because the required lookup either returns a
    // view or throws, so it needs no null check, unlike progressButtonView below.
    buttonView.setOnClickListener(null);
    buttonView = null;
    if (progressButtonView != null) {
      progressButtonView.setOnClickListener(null);
      progressButtonView = null;
    }
  }

  // SafeDK-instrumented wrappers: when the butterknife SDK is disabled an empty placeholder is returned
  public static Object safedkCastView(View view, int id, String description, Class cls) {
    // Casts an already found view to cls through ButterKnife's Utils.castView. With the SDK
    // disabled it skips the cast and returns a blank TextView, the only type this wrapper is given
    // here.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Each wrapper brackets the real call between startMeasure and stopMeasure on the shared
    // StartTimeStats instance. Both calls use the same method descriptor, so the time spent in
    // ButterKnife is recorded per call.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindOptionalRelativeLayout(View view, int id, String description, Class cls) {
    // Optional lookup for mWordTilesContainer: it returns null when the id is absent. The disabled
    // branch instead returns a blank RelativeLayout without reading source.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findOptionalViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindOptionalScoreEventProgressView(View view, int id, String description, Class cls) {
    // Same optional pattern for the doober progress bar; the disabled branch builds a blank
    // ScoreEventProgressView.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ScoreEventProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findOptionalViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindOptionalLinearLayout(View view, int id, String description, Class cls) {
    // Same optional pattern for mRewardsMainContainer, with a blank LinearLayout as the disabled
    // result.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findOptionalViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindOptionalImageView(View view, int id, String description, Class cls) {
    // Shared by the three optional ImageView fields. In the disabled branch each gets its own
    // blank ImageView rather than null.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findOptionalViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredLottieAnimationView(View view, int id, String description, Class cls) {
    // Required lookup used for both Lottie views. It throws an IllegalStateException carrying the
    // description when the id is missing or holds another view type. The disabled branch returns a
    // blank LottieAnimationView without touching source.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredViewGroup(View view, int id, String description, Class cls) {
    // Required lookup typed only as ViewGroup, so any container class in the layout satisfies
    // mRewardsContainer.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredTextView(View view, int id, String description, Class cls) {
    // Shared by the four title and subtitle TextViews. Each call checks the SDK state separately,
    // so each field gets its own placeholder when disabled.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredImageView(View view, int id, String description, Class cls) {
    // Required lookup for mImageBadge; a missing badge id stops binding here with an error naming
    // the field.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredAvatarView(View view, int id, String description, Class cls) {
    // Required lookup for the avatar view. The disabled branch builds a blank AvatarView, so the
    // field is still non-null.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedkFindRequiredView(View view, int id, String description) {
    // Untyped required lookup. With the SDK disabled it builds a fresh View on the application
    // context, and that View is never attached to source.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Returns the found view without a cast. The callers cast it themselves, as mButton does
    // through safedkCastView.
    View result = Utils.findRequiredView(view, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
