/*
 * Binds the views of an AchievementCompletedFtueView to its fields and wires its continue button
 * to onContinueClick; unbind clears all of it again. The constructor resolves each field by
 * resource id under a root view. It does so through static wrappers that send every ButterKnife
 * lookup through a SafeDK enable check and a timing measurement. The binding's only state is the
 * host and the continue button. unbind reads the host to detect a repeated call and needs the
 * button to detach its listener. Construct once per laid-out host, then call unbind at most once.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

/**
 * Implements ButterKnife's Unbinder, so the host can release every view reference it holds through
 * a single unbind call when it is torn down.
 */
public class AchievementCompletedFtueView_ViewBinding implements Unbinder {
  /**
   * The host whose fields are filled. It is non-null from construction until unbind, and a null
   * value here is how unbind recognises a second call.
   */
  private AchievementCompletedFtueView ftueView;

  /**
   * Kept as an untyped View, apart from the host's Button field, so that unbind can still reach
   * the exact view the click listener was set on.
   */
  private View continueButton;

  /**
   * Uses the host window's decor view as the lookup root, so the host's content must already be
   * set in its window. If it is not, the first required lookup fails because its id cannot be
   * found under that root.
   */
  @UiThread
  public AchievementCompletedFtueView_ViewBinding(AchievementCompletedFtueView achievementCompletedFtueView) {
    this(achievementCompletedFtueView, achievementCompletedFtueView.getWindow().getDecorView());
  }

  /**
   * Assigns the fields in source order. A required lookup throws when its id is absent under
   * source or the found view has the wrong class, so fields bound before the failure stay set
   * while later ones stay untouched.
   */
  @UiThread
  public AchievementCompletedFtueView_ViewBinding(final AchievementCompletedFtueView achievementCompletedFtueView, View source) {
    // Stored first; unbind later uses it to reach the host and, once it is nulled, to reject a
    // repeated call.
    this.ftueView = achievementCompletedFtueView;

    // Each lookup passes a description naming the target field, which ButterKnife puts into its
    // exception message when the view is missing or mistyped. Renaming a field therefore means
    // updating its string as well.
    achievementCompletedFtueView.mAchievementTypeColorStripe = (ImageView) safedk_Utils_findRequiredImageView(source, R.id.achievement_type_color, "field 'mAchievementTypeColorStripe'", ImageView.class);
    achievementCompletedFtueView.mHudRecyclerView = (RecyclerView) safedk_Utils_findRequiredRecyclerView(source, R.id.achievement_complete_hud_recyclerview, "field 'mHudRecyclerView'", RecyclerView.class);
    achievementCompletedFtueView.mAchievementCompleteLayout = (RelativeLayout) safedk_Utils_findRequiredRelativeLayout(source, R.id.achievement_completed_layout, "field 'mAchievementCompleteLayout'", RelativeLayout.class);
    achievementCompletedFtueView.mTitle = (TextView) safedk_Utils_findRequiredTextView(source, R.id.achievement_complete_title, "field 'mTitle'", TextView.class);
    achievementCompletedFtueView.mCongratulationsTooltip = (LinearLayout) safedk_Utils_findRequiredLinearLayout(source, R.id.achievement_complete_tooltip_congratulations_container, "field 'mCongratulationsTooltip'", LinearLayout.class);
    achievementCompletedFtueView.mEarnedText = (TextView) safedk_Utils_findRequiredTextView(source, R.id.achievement_complete_earned, "field 'mEarnedText'", TextView.class);
    achievementCompletedFtueView.mPagesTooltip = (LinearLayout) safedk_Utils_findRequiredLinearLayout(source, R.id.achievement_complete_tooltip_pages_container, "field 'mPagesTooltip'", LinearLayout.class);
    achievementCompletedFtueView.mPagesTooltipText = (TextView) safedk_Utils_findRequiredTextView(source, R.id.achievement_complete_tooltip_pages_text, "field 'mPagesTooltipText'", TextView.class);
    achievementCompletedFtueView.mHudTooltip = (LinearLayout) safedk_Utils_findRequiredLinearLayout(source, R.id.achievement_complete_tooltip_hud_container, "field 'mHudTooltip'", LinearLayout.class);
    achievementCompletedFtueView.mHudTooltipText = (TextView) safedk_Utils_findRequiredTextView(source, R.id.achievement_complete_tooltip_hud_text, "field 'mHudTooltipText'", TextView.class);
    achievementCompletedFtueView.mCardContainer = (FrameLayout) safedk_Utils_findRequiredFrameLayout(source, R.id.achievement_complete_card_container, "field 'mCardContainer'", FrameLayout.class);
    // ViewGroup is requested here, so any layout class carrying this id is accepted. This differs
    // from the concrete FrameLayout, LinearLayout and RelativeLayout checks above.
    achievementCompletedFtueView.mCardContentContainer = (ViewGroup) safedk_Utils_findRequiredViewGroup(source, R.id.achievement_complete_card_content_container, "field 'mCardContentContainer'", ViewGroup.class);
    achievementCompletedFtueView.mAchievementTitle = (TextView) safedk_Utils_findRequiredTextView(source, R.id.achievement_title, "field 'mAchievementTitle'", TextView.class);
    achievementCompletedFtueView.mAchievementDescription = (TextView) safedk_Utils_findRequiredTextView(source, R.id.achievement_complete_description, "field 'mAchievementDescription'", TextView.class);
    achievementCompletedFtueView.mAchievementIcon = (ImageView) safedk_Utils_findRequiredImageView(source, R.id.achievement_detail_icon, "field 'mAchievementIcon'", ImageView.class);
    achievementCompletedFtueView.mTierFrame = (ImageView) safedk_Utils_findRequiredImageView(source, R.id.achievement_tier_frame, "field 'mTierFrame'", ImageView.class);
    achievementCompletedFtueView.mRewardContainer = (ViewGroup) safedk_Utils_findRequiredViewGroup(source, R.id.achievement_complete_card_reward_container, "field 'mRewardContainer'", ViewGroup.class);
    achievementCompletedFtueView.mCheckbox = (ImageView) safedk_Utils_findRequiredImageView(source, R.id.achievement_complete_card_reward_checkbox, "field 'mCheckbox'", ImageView.class);
    achievementCompletedFtueView.mPageIcon = (ImageView) safedk_Utils_findRequiredImageView(source, R.id.achievement_complete_card_reward_page, "field 'mPageIcon'", ImageView.class);
    achievementCompletedFtueView.mPageAmount = (TextView) safedk_Utils_findRequiredTextView(source, R.id.achievement_complete_card_reward_page_amount, "field 'mPageAmount'", TextView.class);
    // Found as a plain View first because the same view serves both as the mContinueButton field
    // and as the click target. The description names both uses, so a missing id reports the field
    // and the method together.
    continueButton = safedk_Utils_findRequiredView(source, R.id.achievement_complete_continue_button, "field 'mContinueButton' and method 'onContinueClick'");
    // castButton checks the already-found view against Button instead of searching again. When the
    // butterknife SDK is disabled, it returns the wrapper's empty Button instead, so
    // mContinueButton and continueButton are then different objects.
    achievementCompletedFtueView.mContinueButton = (Button) safedk_Utils_castButton(continueButton, R.id.achievement_complete_continue_button, "field 'mContinueButton'", Button.class);
    // DebouncingOnClickListener is ButterKnife's listener that drops clicks arriving right after
    // an accepted one, so a fast double tap calls onContinueClick only once.
    continueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Reaches the host through the final constructor parameter, so the listener keeps the host
        // reachable from the button until unbind removes it.
        achievementCompletedFtueView.onContinueClick();
      }
    });
    // Bound after the listener, so a missing sparkle view throws with the continue listener
    // already installed on the button.
    achievementCompletedFtueView.mSparkleView = (LottieAnimationView) safedk_Utils_findRequiredLottieAnimationView(source, R.id.sparkle_view, "field 'mSparkleView'", LottieAnimationView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation, so the host
   * fields and the click listener are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AchievementCompletedFtueView achievementCompletedFtueView = this.ftueView;
    // A second unbind finds the host already cleared and fails with an exception instead of
    // silently doing nothing.
    if (achievementCompletedFtueView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared before the field writes, which go through the local copy. This field staying null
      // is what makes any later unbind throw.
      this.ftueView = null;

      // Nulling each view field lets the view hierarchy be released while the host object itself
      // stays alive. Any host code that touches these fields after unbind sees null.
      achievementCompletedFtueView.mAchievementTypeColorStripe = null;
      achievementCompletedFtueView.mHudRecyclerView = null;
      achievementCompletedFtueView.mAchievementCompleteLayout = null;
      achievementCompletedFtueView.mTitle = null;
      achievementCompletedFtueView.mCongratulationsTooltip = null;
      achievementCompletedFtueView.mEarnedText = null;
      achievementCompletedFtueView.mPagesTooltip = null;
      achievementCompletedFtueView.mPagesTooltipText = null;
      achievementCompletedFtueView.mHudTooltip = null;
      achievementCompletedFtueView.mHudTooltipText = null;
      achievementCompletedFtueView.mCardContainer = null;
      achievementCompletedFtueView.mCardContentContainer = null;
      achievementCompletedFtueView.mAchievementTitle = null;
      achievementCompletedFtueView.mAchievementDescription = null;
      achievementCompletedFtueView.mAchievementIcon = null;
      achievementCompletedFtueView.mTierFrame = null;
      achievementCompletedFtueView.mRewardContainer = null;
      achievementCompletedFtueView.mCheckbox = null;
      achievementCompletedFtueView.mPageIcon = null;
      achievementCompletedFtueView.mPageAmount = null;
      achievementCompletedFtueView.mContinueButton = null;
      achievementCompletedFtueView.mSparkleView = null;

      // Removing the listener drops the anonymous listener and, with it, the button's reference
      // back to the host.
      continueButton.setOnClickListener(null);
      continueButton = null;
    }
  }

	/**
	 * Checks that an already-found view is a Button by wrapping ButterKnife's Utils.castView with
	 * a SafeDK log line, an enable check and a timing measurement.
	 */
	public static Object safedk_Utils_castButton(View view, int id, String description, Class cls) {
		// Logs the target's JVM method signature before the enable check, so the call is recorded
		// even when the SDK is off.
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		// When the butterknife SDK is disabled, the check is skipped and the result comes from
		// DexBridge.generateEmptyObject for the Button type descriptor, not from the layout.
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (Button)DexBridge.generateEmptyObject("Landroid/widget/Button;");
		// The same signature string is passed to startMeasure and stopMeasure. If castView throws,
		// the exception propagates and stopMeasure is never reached.
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.castView(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * Follows the castButton pattern but searches source for the id with
	 * Utils.findRequiredViewAsType. The wrapper returns Object, and the caller's cast supplies the
	 * field's type.
	 */
	public static Object safedk_Utils_findRequiredRecyclerView(View view, int id, String description, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (RecyclerView)DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * Lottie variant. When enabled, the cls argument alone decides the class check; when disabled,
	 * the empty object is built for LottieAnimationView.
	 */
	public static Object safedk_Utils_findRequiredLottieAnimationView(View view, int id, String description, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (LottieAnimationView)DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * ViewGroup variant, used for the two card containers. When disabled, it yields an empty
	 * ViewGroup whatever layout class the real view would have had.
	 */
	public static Object safedk_Utils_findRequiredViewGroup(View view, int id, String description, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (ViewGroup)DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * RelativeLayout variant, used only for the completed layout field. When disabled, its result
	 * is the empty RelativeLayout, never the inflated one.
	 */
	public static Object safedk_Utils_findRequiredRelativeLayout(View view, int id, String description, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (RelativeLayout)DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * TextView variant, shared by the eight text fields. Each call logs and measures separately,
	 * so eight entries are produced under the same signature string.
	 */
	public static Object safedk_Utils_findRequiredTextView(View view, int id, String description, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * FrameLayout variant, used only for the card container. Apart from the empty-object type
	 * descriptor, it is identical to the other typed wrappers.
	 */
	public static Object safedk_Utils_findRequiredFrameLayout(View view, int id, String description, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (FrameLayout)DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * ImageView variant, shared by the five image fields. When disabled, each call yields its own
	 * empty ImageView, so those fields point at separate objects none of which is in the layout.
	 */
	public static Object safedk_Utils_findRequiredImageView(View view, int id, String description, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (ImageView)DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * LinearLayout variant, shared by the three tooltip containers. As with the others, an
	 * exception from the lookup skips stopMeasure.
	 */
	public static Object safedk_Utils_findRequiredLinearLayout(View view, int id, String description, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (LinearLayout)DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return obj;
	}

	/**
	 * Untyped lookup, used only for the continue button. When disabled, it returns a fresh View
	 * built on the SafeDK application context, which this binding never adds to any layout, so the
	 * click listener then sits on that detached view.
	 */
	public static View safedk_Utils_findRequiredView(View view, int id, String description) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return new View(SafeDK.getInstance().getApplicationContext());
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		// No class check happens here; castButton performs that separately on the returned view.
		View findRequiredView = Utils.findRequiredView(view, id, description);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		return findRequiredView;
	}
}
