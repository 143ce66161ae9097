/*
 * Connects an AchievementLevelupDialogView to the views in its layout and later releases them. A
 * constructor looks up each required view under source by resource id, stores it in a field of
 * target, and wires the two buttons to target's click handlers through debouncing listeners.
 * unbind then clears those fields and listeners, and may run only once per binding. Every lookup
 * goes through a static wrapper that logs the call. When the "butterknife" SDK is switched off in
 * DexBridge, the wrapper returns an empty placeholder object instead of searching; otherwise it
 * times the real Utils call with StartTimeStats.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.view.ViewGroup;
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

public class AchievementLevelupDialogView_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AchievementLevelupDialogView target;

  /**
   * Kept so unbind can detach the click listener. It holds the raw View from findRequiredView, so
   * with the SDK disabled it is a different object from the placeholder TextView stored in
   * target.mGreatButton.
   */
  private View greatButton;
  /**
   * Kept so unbind can detach the click listener set on the achievement list button.
   */
  private View achievementListButton;

  @UiThread
  public AchievementLevelupDialogView_ViewBinding(AchievementLevelupDialogView target) {
    // Uses the decor view of the dialog's window as the root, so every id below is searched in the
    // whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementLevelupDialogView_ViewBinding(final AchievementLevelupDialogView target, View source) {
    this.target = target;

    View view;
    // The string argument names the target field. Utils puts it in the exception it throws when
    // the id is absent or the view has another type.
    target.mDialogLayout = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.layout_level_up_dialog, "field 'mDialogLayout'", ViewGroup.class);
    target.mTitleContainer = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.banner_levelup, "field 'mTitleContainer'", ViewGroup.class);
    target.mLevelUpTitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.level_up_text, "field 'mLevelUpTitle'", TextView.class);
    target.mBookTitleContainer = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.book_title_container, "field 'mBookTitleContainer'", ViewGroup.class);
    target.mBookTitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.book_title_textview, "field 'mBookTitle'", TextView.class);
    target.mBookLevel = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.achievement_level_up_book_level, "field 'mBookLevel'", TextView.class);
    target.mSparkleView = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.sparkle_view, "field 'mSparkleView'", LottieAnimationView.class);
    target.mBookQuote = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.book_quote, "field 'mBookQuote'", TextView.class);
    target.mAnimationContainer = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.animation_container, "field 'mAnimationContainer'", ViewGroup.class);
    // Views with a click handler are first found as plain View, so the same instance can get the
    // listener and be kept for unbind. Only then are they cast to TextView for the field.
    view = safedk_Utils_findRequiredView(source, R.id.level_up_great_button, "field 'mGreatButton' and method 'onGreatClicked'");
    target.mGreatButton = (TextView) safedk_Utils_castView_TextView(view, R.id.level_up_great_button, "field 'mGreatButton'", TextView.class);
    greatButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onGreatClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGreatClicked();
      }
    });
    view = safedk_Utils_findRequiredView(source, R.id.achievement_list_button, "field 'mAchievementListButton' and method 'onClickAchievementListButton'");
    // The view found above is cast rather than looked up again, so with the SDK enabled the field
    // and the listener refer to the same view.
    target.mAchievementListButton = (TextView) safedk_Utils_castView_TextView(view, R.id.achievement_list_button, "field 'mAchievementListButton'", TextView.class);
    achievementListButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAchievementListButton();
      }
    });
    // Lookups run in order, and the constructor stops at the first view Utils cannot find, so the
    // first missing id in this sequence is the one reported.
    target.mRewardContainer = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.achievement_level_up_reward_container, "field 'mRewardContainer'", ViewGroup.class);
    target.mRewardPageAmount = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.achievement_level_up_reward_page_amount, "field 'mRewardPageAmount'", TextView.class);
    target.mLevelupAnimation = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.levelup_animation, "field 'mLevelupAnimation'", LottieAnimationView.class);
    target.mBookOpenAnimation = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.book_open_animation, "field 'mBookOpenAnimation'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementLevelupDialogView target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind fails at the check above, and so that
    // this binding no longer references the dialog.
    this.target = null;

    target.mDialogLayout = null;
    target.mTitleContainer = null;
    target.mLevelUpTitle = null;
    target.mBookTitleContainer = null;
    target.mBookTitle = null;
    target.mBookLevel = null;
    target.mSparkleView = null;
    target.mBookQuote = null;
    target.mAnimationContainer = null;
    target.mGreatButton = null;
    target.mAchievementListButton = null;
    target.mRewardContainer = null;
    target.mRewardPageAmount = null;
    target.mLevelupAnimation = null;
    target.mBookOpenAnimation = null;

    // Removing the listeners releases the anonymous classes, which capture target. Both button
    // fields must still be set here, so unbind relies on the constructor having completed.
    greatButton.setOnClickListener(null);
    greatButton = null;
    achievementListButton.setOnClickListener(null);
    achievementListButton = null;
  }

    /**
     * Logs the call. When the "butterknife" SDK is disabled, returns a placeholder TextView built
     * by DexBridge and never looks at source. Otherwise it times Utils.castView between startMeasure
     * and stopMeasure.
     */
    public static Object safedk_Utils_castView_TextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Utils.castView throws IllegalStateException, naming who, when the view is not an
        // instance of cls.
        Object obj = Utils.castView(source,id,who,cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Follows the same pattern as the castView wrapper. With the "butterknife" SDK disabled it
     * searches nothing and returns an empty LottieAnimationView from DexBridge, so a missing id
     * goes unreported. Otherwise it times Utils.findRequiredViewAsType, which finds id under
     * source and casts it to cls.
     */
    public static Object safedk_Utils_findRequiredViewAsType_LottieAnimationView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(source,id,who,cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Same as the LottieAnimationView wrapper, but the fallback is an empty ViewGroup.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ViewGroup(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(source,id,who,cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Same as the LottieAnimationView wrapper, but the fallback is an empty TextView.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(source,id,who,cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

    /**
     * Its fallback differs from the other wrappers. With the SDK disabled it builds a fresh View
     * on the application context held by SafeDK, so the constructor attaches its click listeners
     * to a view that belongs to no layout.
     */
    public static View safedk_Utils_findRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View view = Utils.findRequiredView(source,id,who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view;
    }
}
