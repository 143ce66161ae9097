/*
 * Binds the header TextView of a StoreSectionHeaderViewHolder from its inflated view and clears it
 * again on unbind. The constructor stores the target and fills mHeaderTextView through
 * findRequiredViewAsTypeMeasured. That helper logs each call and, when enabled, times the
 * ButterKnife lookup with StartTimeStats. Each binding object can be unbound once.
 */
package com.meldelix.words2.store.ui;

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

public class StoreSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private StoreSectionHeaderViewHolder target;

  @UiThread
  public StoreSectionHeaderViewHolder_ViewBinding(StoreSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup goes through the measured wrapper below. When ButterKnife is reported disabled,
    // the view is looked up directly inside source.
    target.mHeaderTextView = (TextView) findRequiredViewAsTypeMeasured(source, R.id.store_section_header_textview, "field 'mHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSectionHeaderViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first unbind already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
  }

  // Looks the view up directly in source, without ButterKnife, while ButterKnife is disabled.
  public static Object findRequiredViewAsTypeMeasured(View source, int id, String who,
      Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return source.findViewById(id);
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife's helper casts the found view to viewClass and throws IllegalStateException,
    // naming who in the message, when the required id is absent.
    Object view = Utils.findRequiredViewAsType(source, id, who, viewClass);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
