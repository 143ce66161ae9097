/*
 * ButterKnife binding for StreaksInfoDialogView. The constructor looks up the description text,
 * both streak views and the dismiss button in the dialog's view tree, writes them into the
 * dialog's fields, and wires the dismiss click to onDismissClicked. unbind undoes this and may run
 * only once. Each lookup goes through one of three static helpers. These time ButterKnife's Utils
 * call with SafeDK when the butterknife SDK is enabled, and return placeholder views when it is
 * disabled.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;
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

public class StreaksInfoDialogView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind nulls it; that null marks the binding as released.
   */
  private StreaksInfoDialogView target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View dismissView;

  @UiThread
  public StreaksInfoDialogView_ViewBinding(StreaksInfoDialogView target) {
    // A dialog has no single root view, so every id is searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreaksInfoDialogView_ViewBinding(final StreaksInfoDialogView target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, and
    // the who text names the field in that error.
    target.mDescription = (TextView) findRequiredTextViewAsType(source, R.id.streaks_info_dialog_description, "field 'mDescription'", TextView.class);
    target.mFireStreakView = (StreakView) findRequiredStreakViewAsType(source, R.id.streaks_info_dialog_fire_streakview, "field 'mFireStreakView'", StreakView.class);
    target.mHourglassStreakview = (StreakView) findRequiredStreakViewAsType(source, R.id.streaks_info_dialog_hourglass_streakview, "field 'mHourglassStreakview'", StreakView.class);
    // The dismiss button is only a click target, so the plain view lookup is used with no cast.
    // The who text names the handler method for error messages.
    view = findRequiredViewMeasured(source, R.id.streaks_info_dialog_dismiss, "method 'onDismissClicked'");
    dismissView = view;
    // The debouncing listener drops a second click that arrives before its reset runs, so a double
    // tap calls onDismissClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreaksInfoDialogView target = this.target;
    // A second unbind throws at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail the check above.
    this.target = null;

    target.mDescription = null;
    target.mFireStreakView = null;
    target.mHourglassStreakview = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the dialog.
    dismissView.setOnClickListener(null);
    dismissView = null;
  }

  // Looks up a StreakView through SafeDK's timing; an empty StreakView while the SDK is disabled.
  public static Object findRequiredStreakViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK disabled, no lookup runs and no time is measured. The field gets an empty
    // StreakView object from DexBridge instead of the layout's view.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (StreakView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/streaks/ui/StreakView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The measured path does the same ButterKnife lookup, timed between start and stop calls that
    // share the call label.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Looks up a TextView through SafeDK's timing; an empty TextView while the SDK is disabled.
  public static Object findRequiredTextViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same pattern as the StreakView helper, for TextView targets.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Looks up a view through SafeDK's timing; a fresh View while the SDK is disabled.
  public static View findRequiredViewMeasured(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The disabled path returns a new View on the application context, which is not part of the
      // dialog's layout, so the constructor's click listener is set on that view.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
