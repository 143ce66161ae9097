/*
 * A ButterKnife-style binder that fills a SectionEntryRingViewHolder's title and ring fields from
 * the inflated layout and clears them in unbind. Both lookups go through static helpers that, when
 * DexBridge reports "butterknife" disabled, return an object from DexBridge.generateEmptyObject
 * instead of searching the view tree. Otherwise they call Utils.findRequiredViewAsType inside a
 * StartTimeStats measurement.
 */
package com.meldelix.words2.myprofile.ui;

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

public class SectionEntryRingViewHolder_ViewBinding implements Unbinder {
  private SectionEntryRingViewHolder target;

  @UiThread
  public SectionEntryRingViewHolder_ViewBinding(SectionEntryRingViewHolder target, View source) {
    this.target = target;

    // The "who" string names the field that Utils.findRequiredViewAsType reports if the view is
    // missing or of the wrong type.
    target.mTitleTextView = (TextView) findRequiredTextViewAsType(source, R.id.section_entry_ring_title, "field 'mTitleTextView'", TextView.class);
    target.mSectionEntryRing = (SectionEntryRing) findRequiredRingViewAsType(source, R.id.section_entry_ring, "field 'mSectionEntryRing'", SectionEntryRing.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionEntryRingViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mSectionEntryRing = null;
  }

  /**
   * Both helpers look up the same way and differ only in the empty object they return when
   * "butterknife" is off: a SectionEntryRing here, a TextView in the helper below.
   */
  public static Object findRequiredRingViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (SectionEntryRing) DexBridge.generateEmptyObject("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
            "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  public static Object findRequiredTextViewAsType(View source, int id, String who, Class cls) {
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
