/*
 * Binds the timestamp TextView of a DateTimeViewHolder from its item view and clears it on unbind.
 * The lookup goes through a wrapper that logs and times the call, or skips the lookup when the
 * butterknife SDK is reported disabled.
 */
package com.meldelix.words2.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class DateTimeViewHolder_ViewBinding implements Unbinder {
  private DateTimeViewHolder target;

  @UiThread
  public DateTimeViewHolder_ViewBinding(DateTimeViewHolder target, View source) {
    this.target = target;

    // Finds the required view by id. When the SDK is enabled, a missing view makes the library
    // throw, with the quoted field name in its message.
    target.mTimeStamp = (TextView) safedkFindRequiredViewAsType(source, R.id.chat_view_list_item_timestamp_timestamp, "field 'mTimeStamp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTimeViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeStamp = null;
  }

  // Wraps Utils.findRequiredViewAsType with SafeDK logging and timing; returns an empty view when the SDK is disabled.
  public static Object safedkFindRequiredViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK disabled, the method returns a generated empty TextView object regardless of
    // cls, and no lookup or timing happens.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // startMeasure and stopMeasure bracket the lookup; if the lookup throws, stopMeasure is not
    // reached.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
