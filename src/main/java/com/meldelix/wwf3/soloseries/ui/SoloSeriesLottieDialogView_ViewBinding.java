/*
 * Binds the views of a SoloSeriesLottieDialogView layout to the dialog's fields and wires its
 * button click, then undoes both in unbind. The constructor finds each view by resource id through
 * the static safeFind and safeCast helpers. Each helper logs the call. When DexBridge reports the
 * butterknife SDK enabled, the helper times the ButterKnife Utils lookup with StartTimeStats. When
 * the SDK is disabled, it returns an object from DexBridge or a new bare View instead of a view
 * from the layout. The binding holds the target and the button view until unbind clears them, and
 * unbind may run only once.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.meldelix.wwf3.R;

public class SoloSeriesLottieDialogView_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in; set by the constructor and nulled by unbind, which uses
   * that null to detect a second unbind.
   */
  private SoloSeriesLottieDialogView target;

  /**
   * Kept so unbind can remove the click listener set here. When the butterknife SDK is enabled it
   * is the same object that was cast into target.mButton.
   */
  private View buttonView;

  /**
   * Binds against the dialog window's decor view. With the butterknife SDK enabled, the required
   * lookups throw if the layout is not yet in that window.
   */
  @UiThread
  public SoloSeriesLottieDialogView_ViewBinding(SoloSeriesLottieDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches source for a required id. With the SDK enabled, a missing id or a wrong
   * view class throws IllegalStateException whose message names the field from the third argument,
   * so a bad layout fails here instead of leaving a null field.
   */
  @UiThread
  public SoloSeriesLottieDialogView_ViewBinding(final SoloSeriesLottieDialogView target,
      View source) {
    this.target = target;

    target.mMainContentContainer = (LinearLayout) safeFindLinearLayout(source, R.id.solo_progression_main_content_container, "field 'mMainContentContainer'", LinearLayout.class);
    target.mEventCompleteContainer = safeFindRequiredView(source, R.id.event_complete_container, "field 'mEventCompleteContainer'");
    target.mContentViewsContainer = safeFindRequiredView(source, R.id.solo_progression_completed_dialog_content, "field 'mContentViewsContainer'");
    target.mParticleAnimationView = (LottieAnimationView) safeFindLottieAnimationView(source, R.id.animation_view_particle, "field 'mParticleAnimationView'", LottieAnimationView.class);
    target.mCenterAnimationView = (LottieAnimationView) safeFindLottieAnimationView(source, R.id.animation_view_center, "field 'mCenterAnimationView'", LottieAnimationView.class);
    target.mImageBadge = (ImageView) safeFindImageView(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
    target.mPreTitleView = (TextView) safeFindTextView(source, R.id.solo_progression_completed_dialog_pretitle, "field 'mPreTitleView'", TextView.class);
    target.mTitleView = (TextView) safeFindTextView(source, R.id.solo_progression_completed_dialog_title, "field 'mTitleView'", TextView.class);
    target.mPostTitleView = (TextView) safeFindTextView(source, R.id.solo_progression_completed_dialog_posttitle, "field 'mPostTitleView'", TextView.class);
    target.mSubtitleView = (TextView) safeFindTextView(source, R.id.solo_progression_completed_dialog_subtitle, "field 'mSubtitleView'", TextView.class);
    // The button is found once as a plain View and reused for both the typed field and the click
    // listener. The description names the method too, because a failure here breaks both.
    View view = safeFindRequiredView(source, R.id.solo_progression_completed_dialog_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = (TextView) safeCastTextView(view, R.id.solo_progression_completed_dialog_button, "field 'mButton'", TextView.class);
    buttonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's debounce
    // reset has run, so a double tap calls onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked();
      }
    });
    target.mMasteryRewardsInfoView = (W3SoloSeriesMasteryRewardsInfoView) safeFindMasteryRewardsInfoView(source, R.id.mastery_rewards_info_view, "field 'mMasteryRewardsInfoView'", W3SoloSeriesMasteryRewardsInfoView.class);
  }

  /**
   * Nulls target first so a second call throws. It then clears every bound field and detaches the
   * click listener, so the binding no longer holds the dialog or the button.
   */
  @Override
  @CallSuper
  public void unbind() {
    SoloSeriesLottieDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContentContainer = null;
    target.mEventCompleteContainer = null;
    target.mContentViewsContainer = null;
    target.mParticleAnimationView = null;
    target.mCenterAnimationView = null;
    target.mImageBadge = null;
    target.mPreTitleView = null;
    target.mTitleView = null;
    target.mPostTitleView = null;
    target.mSubtitleView = null;
    target.mButton = null;
    target.mMasteryRewardsInfoView = null;

    // buttonView is set in the constructor, so it is non-null on the first unbind. The listener
    // must be removed before the reference is dropped, since nothing else here can reach that view
    // afterwards.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }

    /**
     * Cast step for a view already found. It logs, then with the butterknife SDK enabled times
     * Utils.castView, which returns view when it is an instance of cls and throws otherwise. With
     * the SDK disabled it ignores view and returns the TextView object DexBridge builds.
     */
    public static Object safeCastTextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // The same signature string goes to startMeasure and stopMeasure, pairing the two calls
        // around the single lookup they time.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.castView(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Same log, check and timing steps as the other finders, around Utils.findRequiredViewAsType,
     * which finds id under view and casts it to cls. The disabled branch returns DexBridge's
     * LottieAnimationView object; both animation fields use this finder.
     */
    public static Object safeFindLottieAnimationView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LottieAnimationView)DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Finder shared by the four title and subtitle fields. With the SDK disabled all four then
     * hold DexBridge TextView objects rather than views from source.
     */
    public static Object safeFindTextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Finder for the mastery rewards view class from this package; the disabled branch asks
     * DexBridge for an object of that class.
     */
    public static Object safeFindMasteryRewardsInfoView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (W3SoloSeriesMasteryRewardsInfoView)DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesMasteryRewardsInfoView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Finder for the badge image; the disabled branch returns DexBridge's ImageView object.
     */
    public static Object safeFindImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView)DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Finder for the main content container; the disabled branch returns DexBridge's LinearLayout
     * object.
     */
    public static Object safeFindLinearLayout(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LinearLayout)DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Untyped finder used for the two container fields declared as View and for the button before
     * its cast. Utils.findRequiredView throws when id is absent under view.
     */
    public static View safeFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // With the SDK disabled, the result is a new View built on SafeDK's application context.
        // It is detached from source and from any window.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View view2 = Utils.findRequiredView(view, id, who);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view2;
    }
}
