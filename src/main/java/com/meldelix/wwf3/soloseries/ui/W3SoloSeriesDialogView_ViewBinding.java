/*
 * Binds W3SoloSeriesDialogView's four text fields and its button to views found by resource id,
 * and routes button clicks to onNegativeButtonPressed through a debouncing listener; unbind clears
 * these again. Every lookup goes through a static wrapper that logs the ButterKnife call through
 * SafeDK. When the "butterknife" SDK is enabled, the wrapper times the real call with
 * StartTimeStats; otherwise it returns a placeholder object without calling ButterKnife. The
 * target field also acts as a guard: once unbind has nulled it, a second unbind throws.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.Button;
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

public class W3SoloSeriesDialogView_ViewBinding implements Unbinder {
  private W3SoloSeriesDialogView target;

  /**
   * Kept so unbind can still reach the button's listener after the target's button field has been
   * cleared.
   */
  private View buttonOneView;

  @UiThread
  public W3SoloSeriesDialogView_ViewBinding(W3SoloSeriesDialogView target) {
    // Dialog form: views are searched under the window's decor view, so the dialog's content must
    // already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3SoloSeriesDialogView_ViewBinding(final W3SoloSeriesDialogView target, View source) {
    this.target = target;

    View view;
    target.mTextPre = (TextView) findRequiredViewAsTypeMeasured(source, R.id.solo_progression_banner_pre_text, "field 'mTextPre'", TextView.class);
    target.mTextTitle = (TextView) findRequiredViewAsTypeMeasured(source, R.id.solo_progression_banner_text, "field 'mTextTitle'", TextView.class);
    target.mTextMain = (TextView) findRequiredViewAsTypeMeasured(source, R.id.solo_progression_main_text, "field 'mTextMain'", TextView.class);
    target.mTextSecondMain = (TextView) findRequiredViewAsTypeMeasured(source, R.id.solo_progression_main_text_two, "field 'mTextSecondMain'", TextView.class);
    // The button is first found as a plain View and cast separately, because that same view also
    // gets the click listener below.
    view = findRequiredViewMeasured(source, R.id.solo_progression_okay, "field 'mButtonOne' and method 'onNegativeButtonPressed'");
    target.mButtonOne = (Button) castViewMeasured(view, R.id.solo_progression_okay, "field 'mButtonOne'", Button.class);
    buttonOneView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onNegativeButtonPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesDialogView target = this.target;
    // Each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextPre = null;
    target.mTextTitle = null;
    target.mTextMain = null;
    target.mTextSecondMain = null;
    target.mButtonOne = null;

    // Removing the listener drops the anonymous class's hold on target, so the button no longer
    // refers to the dialog.
    buttonOneView.setOnClickListener(null);
    buttonOneView = null;
  }

  // SafeDK-timed ButterKnife call; yields an empty Button when ButterKnife is disabled
  public static Object castViewMeasured(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK disabled, no cast runs and the result is an empty Button, whatever type was
    // requested.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    // The timing brackets only the ButterKnife call; if castView throws, stopMeasure is skipped
    // and the exception reaches the caller.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-timed ButterKnife call; yields an empty TextView when ButterKnife is disabled
  public static Object findRequiredViewAsTypeMeasured(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Same timing pattern as castViewMeasured, around the typed lookup.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-timed ButterKnife call; yields a blank View when ButterKnife is disabled
  public static View findRequiredViewMeasured(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The blank View is built on the application context and attached to nothing, so a listener
      // set on it is never triggered by the dialog.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
