/*
 * Binds MemoriesBadgeView's two TextView fields to the views with ids stat_number and stat_title
 * found in a source view, and clears them again on unbind. Each lookup goes through
 * measuredFindRequiredViewAsType, which logs, checks the butterknife SDK flag and times
 * Utils.findRequiredViewAsType. unbind can succeed only once per binding.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class MemoriesBadgeView_ViewBinding implements Unbinder {
  private MemoriesBadgeView badgeView;

  @UiThread
  public MemoriesBadgeView_ViewBinding(MemoriesBadgeView target) {
    // With a single argument, the target view is also the source searched for the child ids.
    this(target, target);
  }

  @UiThread
  public MemoriesBadgeView_ViewBinding(MemoriesBadgeView target, View source) {
    this.badgeView = target;
    target.mStatNumber = (TextView) measuredFindRequiredViewAsType(source, R.id.stat_number, "field 'mStatNumber'", TextView.class);
    target.mStatTitle = (TextView) measuredFindRequiredViewAsType(source, R.id.stat_title, "field 'mStatTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoriesBadgeView target = this.badgeView;
    // A second unbind finds badgeView already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.badgeView = null;

    target.mStatNumber = null;
    target.mStatTitle = null;
  }

  /**
   * The who string names the field in the exception that findRequiredViewAsType raises when the id
   * is absent or the view has the wrong type. When the butterknife check fails, it returns
   * whatever DexBridge.generateEmptyObject yields, cast to TextView, without looking up the id.
   */
  public static Object measuredFindRequiredViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
