/*
 * Binds the dialog's views to the target's fields and wires the close button to its click handler,
 * then clears all of it again in unbind. Each lookup goes through a static helper that logs the
 * call and, if DexBridge reports butterknife disabled, returns a placeholder instead of searching
 * the layout. Otherwise the helper times the ButterKnife Utils lookup with StartTimeStats. Binding
 * must happen on the UI thread before the target reads its fields, and unbind may run only once
 * per binding.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds one bound target and its close button so that unbind can undo exactly what the constructor
 * set up.
 */
public class AchievementBookDetailDialogView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here means the bindings are already
   * cleared.
   */
  private AchievementBookDetailDialogView target;

  /**
   * Kept only so that unbind can remove the listener it was given.
   */
  private View closeButton;

  @UiThread
  public AchievementBookDetailDialogView_ViewBinding(AchievementBookDetailDialogView target) {
    // Uses the target window's decor view as the search root, so the target's window must already
    // exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementBookDetailDialogView_ViewBinding(final AchievementBookDetailDialogView target, View source) {
    this.target = target;

    // The description strings name the field, and ButterKnife puts them in the exception it throws
    // when a required id is missing or its view has the wrong type.
    target.mSparkleView = (LottieAnimationView) findRequiredLottieAnimationView(source, R.id.sparkle_view, "field 'mSparkleView'", LottieAnimationView.class);
    target.mBookQuote = (TextView) findRequiredTextView(source, R.id.book_quote, "field 'mBookQuote'", TextView.class);
    target.mAnimationContainer = (ViewGroup) findRequiredViewGroup(source, R.id.animation_container, "field 'mAnimationContainer'", ViewGroup.class);
    target.mBookTitleContainer = (ViewGroup) findRequiredViewGroup(source, R.id.book_detail_book_title_container, "field 'mBookTitleContainer'", ViewGroup.class);
    target.mLevelNumber = (TextView) findRequiredTextView(source, R.id.book_detail_book_level, "field 'mLevelNumber'", TextView.class);
    target.mBookTitle = (TextView) findRequiredTextView(source, R.id.book_detail_book_title, "field 'mBookTitle'", TextView.class);
    target.mAchievementCompleteCheckbox = (TextView) findRequiredTextView(source, R.id.achievement_complete_checkbox, "field 'mAchievementCompleteCheckbox'", TextView.class);
    target.mXPStatus = (TextView) findRequiredTextView(source, R.id.xp_value_to_complete_level, "field 'mXPStatus'", TextView.class);
    target.mCompletedDate = (TextView) findRequiredTextView(source, R.id.level_completed_date, "field 'mCompletedDate'", TextView.class);
    target.mCheckboxText = (LinearLayout) findRequiredLinearLayout(source, R.id.achievement_checkbox_text, "field 'mCheckboxText'", LinearLayout.class);
    target.mDialogLayout = (ViewGroup) findRequiredViewGroup(source, R.id.layout_level_up_dialog, "field 'mDialogLayout'", ViewGroup.class);
    target.mBookOpenAnimation = (LottieAnimationView) findRequiredLottieAnimationView(source, R.id.book_open_animation, "field 'mBookOpenAnimation'", LottieAnimationView.class);
    // Looked up without a type check because only a plain View is needed to attach the click
    // listener.
    closeButton = findRequiredView(source, R.id.close_button, "method 'closeButtonClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls closeButtonClick once.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Uses the captured constructor parameter rather than the field, so this still reaches the
        // target after unbind nulls the field, until the listener is removed.
        target.closeButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementBookDetailDialogView target = this.target;
    // A second unbind finds the field already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's views, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.mSparkleView = null;
    target.mBookQuote = null;
    target.mAnimationContainer = null;
    target.mBookTitleContainer = null;
    target.mLevelNumber = null;
    target.mBookTitle = null;
    target.mAchievementCompleteCheckbox = null;
    target.mXPStatus = null;
    target.mCompletedDate = null;
    target.mCheckboxText = null;
    target.mDialogLayout = null;
    target.mBookOpenAnimation = null;

    // Removing the listener drops the close button's reference to the target held by the anonymous
    // listener.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }

  // SafeDK-measured lookups: when the butterknife SDK is disabled, an empty placeholder is returned instead.
  public static Object findRequiredLottieAnimationView(View source, int id, String description, Class cls) {
    // Each of the helpers below follows the same pattern and differs only in the placeholder type
    // it returns when disabled.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, neither the lookup nor the timing runs, and the returned object is not taken
    // from the source layout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    // The start and stop calls bracket only the Utils lookup, so the recorded time covers the view
    // search and type check.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  /**
   * Same pattern as above, with a ViewGroup placeholder when disabled.
   */
  public static Object findRequiredViewGroup(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  /**
   * Same pattern, with a TextView placeholder when disabled.
   */
  public static Object findRequiredTextView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  /**
   * Same pattern, with a LinearLayout placeholder when disabled.
   */
  public static Object findRequiredLinearLayout(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  /**
   * Untyped variant used for the close button; when disabled it returns a new View built on the
   * application context, so a listener set on it is never reached by taps on the real layout.
   */
  public static View findRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
