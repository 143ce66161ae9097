/*
 * Holds the ButterKnife binding for MysteryBoxCarouselView. The constructor finds the RecyclerView
 * by id in the source view and assigns it to the target's field, and unbind clears that field and
 * the target reference. The lookup goes through a timed wrapper; when the butterknife SDK check
 * fails, it returns a DexBridge placeholder instead of the view found in the layout.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class MysteryBoxCarouselView_ViewBinding implements Unbinder {
  private MysteryBoxCarouselView target;

  @UiThread
  public MysteryBoxCarouselView_ViewBinding(MysteryBoxCarouselView target) {
    // The carousel view is its own source, because its inflated children are attached directly
    // under it.
    this(target, target);
  }

  @UiThread
  public MysteryBoxCarouselView_ViewBinding(MysteryBoxCarouselView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType uses the who text in its exception message when the id is
    // missing or the view has the wrong type.
    target.mRecyclerView = (RecyclerView) findRequiredViewAsTypeTracked(source, R.id.mystery_box_carousel_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MysteryBoxCarouselView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw, rather than silently nulling the
    // field again.
    this.target = null;

    target.mRecyclerView = null;
  }

  public static Object findRequiredViewAsTypeTracked(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // This placeholder is always cast to RecyclerView, whatever id or class the caller asked
      // for.
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
