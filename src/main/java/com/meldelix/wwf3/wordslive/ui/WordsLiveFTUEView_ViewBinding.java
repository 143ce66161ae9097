/*
 * Binds the dialog view's fields and click handlers to views found under a root view, and clears
 * them again on unbind. The constructor resolves each view by id through static helpers. When the
 * binding library is enabled, these helpers time the ButterKnife lookup and return its result;
 * otherwise they return placeholder objects. The two button views are also kept in fields of their
 * own so that unbind can detach their listeners. Bindings must be set up before the fields are
 * used, and unbind may run only once.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class WordsLiveFTUEView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private WordsLiveFTUEView target;

  /**
   * Kept apart from the target's typed field so that unbind removes the listener from the exact
   * view it was set on.
   */
  private View positiveCtaButtonView;

  private View negativeCtaButtonView;

  @UiThread
  public WordsLiveFTUEView_ViewBinding(WordsLiveFTUEView target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsLiveFTUEView_ViewBinding(final WordsLiveFTUEView target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description that ButterKnife uses in its error when a required view is
    // missing or has the wrong type.
    target.mTitle = (TextView) findRequiredTextView(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) findRequiredTextView(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    target.mCenterImage = (ImageView) findRequiredImageView(source, R.id.center_image, "field 'mCenterImage'", ImageView.class);
    target.mCenterImagePrizeMultiplier = (WordsLivePrizeMultiplierView) findRequiredPrizeMultiplierView(source, R.id.center_image_prize_multiplier, "field 'mCenterImagePrizeMultiplier'", WordsLivePrizeMultiplierView.class);
    target.mDescription = (TextView) findRequiredTextView(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mLegal = (TextView) findRequiredTextView(source, R.id.legal, "field 'mLegal'", TextView.class);
    // The button is found once as a plain View and then cast to its field type, and that same view
    // receives the click listener.
    view = findRequiredView(source, R.id.positive_cta_button, "field 'mPositiveCTAButton' and method 'onPositiveCtaClicked'");
    target.mPositiveCTAButton = (Button) castButton(view, R.id.positive_cta_button, "field 'mPositiveCTAButton'", Button.class);
    positiveCtaButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow one already being handled until it
    // re-enables on the next main-thread post, so a quick double tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPositiveCtaClicked();
      }
    });
    view = findRequiredView(source, R.id.negative_cta_button, "field 'mNegativeCTAButton' and method 'onNegativeCtaClicked'");
    // The negative action is bound as a TextView, matching its field type, not as a Button.
    target.mNegativeCTAButton = (TextView) castTextView(view, R.id.negative_cta_button, "field 'mNegativeCTAButton'", TextView.class);
    negativeCtaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeCtaClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsLiveFTUEView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mCenterImage = null;
    target.mCenterImagePrizeMultiplier = null;
    target.mDescription = null;
    target.mLegal = null;
    target.mPositiveCTAButton = null;
    target.mNegativeCTAButton = null;

    // The listeners are removed so that the views no longer reference the target after unbinding.
    positiveCtaButtonView.setOnClickListener(null);
    positiveCtaButtonView = null;
    negativeCtaButtonView.setOnClickListener(null);
    negativeCtaButtonView = null;
  }

  // The following wrap ButterKnife's Utils for SafeDK; when the SDK is disabled they return placeholder views.
  public static Object castTextView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder comes from DexBridge rather than the layout, so it is not the view at this
      // id.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Makes the same castView call as castTextView; the two differ only in the type of placeholder
   * they return.
   */
  public static Object castButton(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Unlike the cast helpers, these find the view by id under the root and check its type in one
   * step.
   */
  public static Object findRequiredTextView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredImageView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredPrizeMultiplierView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder has the custom multiplier view's type so that the field cast in the
      // constructor succeeds.
      return (WordsLivePrizeMultiplierView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Returns an untyped view. When the library is disabled, a new plain View built on the
   * application context stands in. The constructor then attaches its click listener to that
   * detached view, while the typed field holds a separate placeholder.
   */
  public static View findRequiredView(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    // Timing is recorded under the key that was checked, with the call signature as the label, and
    // only around the wrapped call.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View found = Utils.findRequiredView(view, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
