/*
 * Connects a TopStreaksViewHolder to its inflated views using ButterKnife. The constructor finds
 * the carousel recycler view and the header info view in the source view, stores the carousel in
 * the holder's field, and wires the info view to onInfoClicked through a debouncing click
 * listener. unbind reverses this and throws if it is called a second time. Both lookups go through
 * static wrappers. Each wrapper logs the call and times it under the "butterknife" label with
 * SafeDK's start-time stats. When that SDK reports butterknife disabled, the wrapper skips the
 * lookup and returns a placeholder object.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf3.R;

public class TopStreaksViewHolder_ViewBinding implements Unbinder {
  private TopStreaksViewHolder target;

  private View headerInfoView;

  @UiThread
  public TopStreaksViewHolder_ViewBinding(final TopStreaksViewHolder target, View source) {
    this.target = target;

    View view;
    target.mCarouselRecyclerView = (SnappingRecyclerView) safedk_Utils_findRequiredViewAsType(source, R.id.top_streaks_recyclerview, "field 'mCarouselRecyclerView'", SnappingRecyclerView.class);
    // The info view is kept in a field only so unbind can detach its listener later.
    view = safedk_Utils_findRequiredView(source, R.id.top_streaks_header_info, "method 'onInfoClicked'");
    headerInfoView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that come too close together before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopStreaksViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this exception
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarouselRecyclerView = null;

    // Detaching the listener drops the anonymous listener's reference to the holder through
    // target.
    headerInfoView.setOnClickListener(null);
    headerInfoView = null;
  }

public static Object safedk_Utils_findRequiredViewAsType(android.view.View view, int id, java.lang.String who, Class cls){
Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
// When disabled, the result is an empty SnappingRecyclerView made by DexBridge, whatever id or
// class was asked for, and no timing is recorded.
if(!DexBridge.isSDKEnabled("butterknife")) return (com.meldelix.words2.common.recyclerview.SnappingRecyclerView)DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/recyclerview/SnappingRecyclerView;");
StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
Object result = Utils.findRequiredViewAsType(view, id, who, cls);
StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
return result;
}

/**
 * Follows the same pattern as the typed lookup. In the disabled case it returns a new bare View on
 * the application context, so the click listener is attached to a view that is not in the layout.
 */
public static View safedk_Utils_findRequiredView(android.view.View view, int id, java.lang.String who){
Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
if(!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
View result = Utils.findRequiredView(view, id, who);
StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
return result;
}
}
