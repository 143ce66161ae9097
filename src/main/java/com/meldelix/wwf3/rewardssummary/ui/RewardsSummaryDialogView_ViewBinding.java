/*
 * Connects a RewardsSummaryDialogView to its layout. The constructor fills mRecyclerView and wires
 * the positive button to onPositiveButtonPressed(), and unbind() undoes both. Lookups go through
 * two static wrappers. When DexBridge reports the butterknife SDK enabled, the wrappers call
 * ButterKnife's Utils and time each call; otherwise they return placeholder objects.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class RewardsSummaryDialogView_ViewBinding implements Unbinder {
  private RewardsSummaryDialogView target;

  private View positiveButton;

  @UiThread
  public RewardsSummaryDialogView_ViewBinding(RewardsSummaryDialogView target) {
    // Searches the dialog's window decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsSummaryDialogView_ViewBinding(final RewardsSummaryDialogView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = (RecyclerView) safedkFindRequiredViewAsType(source, R.id.rewards_summary_dialog_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The button view is kept in a field so that unbind() can detach its listener.
    view = safedkFindRequiredView(source, R.id.rewards_summary_dialog_button, "method 'onPositiveButtonPressed'");
    positiveButton = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap does not
    // dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPositiveButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsSummaryDialogView target = this.target;
    // A second unbind() is an error. Clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    positiveButton.setOnClickListener(null);
    positiveButton = null;
  }

  // Falls back to an empty RecyclerView when the ButterKnife SDK is disabled.
  public static Object safedkFindRequiredViewAsType(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // In this branch viewClass is ignored, and a placeholder RecyclerView is returned whatever
      // type was requested.
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to a new empty View when the ButterKnife SDK is disabled.
  public static View safedkFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is created from the application context and belongs to no layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
