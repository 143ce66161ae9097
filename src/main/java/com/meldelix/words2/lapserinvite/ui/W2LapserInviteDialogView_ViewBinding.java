/*
 * Fills the dialog view's title, button and slot-view fields from a root view, and clears them
 * again on unbind. Every lookup goes through a static helper that logs the call. When the
 * butterknife SDK is disabled, the helper returns an object made without looking anything up.
 * Otherwise it times the real ButterKnife lookup between a start and a stop measurement. The
 * one-argument constructor uses the dialog window's decor view as the root.
 */
package com.meldelix.words2.lapserinvite.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class W2LapserInviteDialogView_ViewBinding implements Unbinder {
  private W2LapserInviteDialogView target;

  @UiThread
  public W2LapserInviteDialogView_ViewBinding(W2LapserInviteDialogView target) {
    // The decor view contains everything in the dialog window, so setContentView must already have
    // run for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W2LapserInviteDialogView_ViewBinding(W2LapserInviteDialogView target, View source) {
    this.target = target;

    target.mTitle = (TextView) measuredFindRequiredTextView(source, R.id.textview_lapserinvite_dialog_title, "field 'mTitle'", TextView.class);
    target.mButtons = (TwoButton) measuredFindRequiredTwoButton(source, R.id.dialog_lapser_two_button, "field 'mButtons'", TwoButton.class);
    // The four slot layouts are looked up one by one and collected in this order, which is the
    // slot numbering the view relies on.
    target.mSlotViews = measuredListFilteringNull(new View[]{measuredFindRequiredView(source, R.id.layout_slot_one, "field 'mSlotViews'"), measuredFindRequiredView(source, R.id.layout_slot_two, "field 'mSlotViews'"), measuredFindRequiredView(source, R.id.layout_slot_three, "field 'mSlotViews'"), measuredFindRequiredView(source, R.id.layout_slot_four, "field 'mSlotViews'")});
  }

  @Override
  @CallSuper
  public void unbind() {
    W2LapserInviteDialogView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mTitle = null;
    target.mButtons = null;
    target.mSlotViews = null;
  }

  // The helpers below route ButterKnife calls through SafeDK: a placeholder is returned
  // when the SDK is disabled, otherwise the call is timed.
  public static Object measuredFindRequiredTextView(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When the SDK is disabled, the TextView comes from DexBridge instead of the view tree, and
      // no lookup or timing happens.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // start and stop use the same call label, so the two measurements can be paired.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type;
    // description names the field in that message.
    Object view = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  public static Object measuredFindRequiredTwoButton(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same disabled path as the TextView helper, but the DexBridge object is made for the
      // TwoButton type.
      return (TwoButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/TwoButton;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // type is TwoButton.class here, so a view with this id of any other class fails the lookup.
    Object view = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  public static View measuredFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When disabled, each call returns a new View on the application context, so each slot entry
      // is a separate view that is not in source.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // findRequiredView throws if the id is absent, which makes all four slot layouts mandatory in
    // the dialog's layout.
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }

  /**
   * Wraps listFilteringNull, which keeps only the non-null items. Every item passed here comes
   * from measuredFindRequiredView, which either returns a view or throws, so all four slots stay
   * in order.
   */
  public static List measuredListFilteringNull(Object[] items) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When disabled, the list comes from DexBridge, so its contents do not depend on items.
      return (List) DexBridge.generateEmptyObject("Ljava/util/List;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
    List list = Utils.listFilteringNull(items);
    // stopMeasure runs only once the list is built, so the filtering is part of the measured time.
    instance.stopMeasure("Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
    return list;
  }
}
