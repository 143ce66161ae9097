/*
 * Binds four child views of a ScoreEventProgressView to its fields and later clears them. The
 * two-argument constructor finds each view by resource id under source, using one of three static
 * helpers. Each helper logs the call. If DexBridge reports the "butterknife" SDK disabled, it
 * returns DexBridge.generateEmptyObject for the view class. Otherwise it times
 * Utils.findRequiredViewAsType between startMeasure and stopMeasure. unbind clears the target
 * reference first and then the four fields.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class ScoreEventProgressView_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null here is what makes a second unbind fail.
   */
  private ScoreEventProgressView target;

  @UiThread
  public ScoreEventProgressView_ViewBinding(ScoreEventProgressView target) {
    // Uses the bound view as its own lookup root, so all four ids must be in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public ScoreEventProgressView_ViewBinding(ScoreEventProgressView target, View source) {
    this.target = target;

    // The who string names the field, so the error that findRequiredViewAsType raises for a
    // missing or mistyped view says which binding failed.
    target.mBackground = (ImageView) findImageViewAsType(source, R.id.score_event_progress_background, "field 'mBackground'", ImageView.class);
    target.mEventTitleView = (TextView) findTextViewAsType(source, R.id.score_event_progress_title, "field 'mEventTitleView'", TextView.class);
    // The progress bar has its own helper, so the disabled-SDK path builds a
    // W3SoloSeriesProgressBarView, matching this cast.
    target.mProgressBarView = (W3SoloSeriesProgressBarView) findProgressBarViewAsType(source, R.id.score_event_progress_bar, "field 'mProgressBarView'", W3SoloSeriesProgressBarView.class);
    target.mIconImage = (ImageView) findImageViewAsType(source, R.id.score_event_progress_doober_image, "field 'mIconImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreEventProgressView target = this.target;
    // Checking before clearing makes unbind single-use: the second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the fields are released through the local copy.
    this.target = null;

    target.mBackground = null;
    target.mEventTitleView = null;
    target.mProgressBarView = null;
    target.mIconImage = null;
  }

  // SafeDK wrapper: returns an empty placeholder when ButterKnife is disabled, otherwise measures the lookup.
  public static Object findProgressBarViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The descriptor passed to generateEmptyObject names the same class as the cast, so the cast
      // succeeds for the object it returns.
      return (W3SoloSeriesProgressBarView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesProgressBarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // The measured name is the same method signature that was logged, and stopMeasure is given it
    // again to close this measurement.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same steps as the progress-bar helper, except that the disabled path builds a TextView.
   */
  public static Object findTextViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Used twice, for the background and for the icon, since both fields are ImageViews.
   */
  public static Object findImageViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
