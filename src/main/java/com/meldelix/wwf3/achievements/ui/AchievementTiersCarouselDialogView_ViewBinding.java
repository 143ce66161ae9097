/*
 * Connects AchievementTiersCarouselDialogView's annotated fields and close button to the views of
 * its inflated layout, and undoes that on unbind. The constructors look up each view by id under a
 * source view. They store the container and the recycler view into the dialog's fields, and attach
 * a debounced click listener to the close button that calls onCloseClicked. The target and the
 * close view are kept so that unbind can clear the fields and the listener. Each lookup goes
 * through a static wrapper that times the library call, or returns a placeholder when the
 * butterknife SDK is disabled.
 */
package com.meldelix.wwf3.achievements.ui;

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

public class AchievementTiersCarouselDialogView_ViewBinding implements Unbinder {
  /**
   * This is held until unbind and is null afterwards, which is how a second unbind is detected.
   */
  private AchievementTiersCarouselDialogView target;

  /**
   * Kept only so that unbind can remove the click listener attached to it.
   */
  private View closeView;

  @UiThread
  public AchievementTiersCarouselDialogView_ViewBinding(AchievementTiersCarouselDialogView target) {
    // The lookup root is the dialog window's decor view, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementTiersCarouselDialogView_ViewBinding(final AchievementTiersCarouselDialogView target, View source) {
    this.target = target;

    View view;
    target.mContainer = safedkFindRequiredView(source, R.id.achievement_tiers_carousel_container, "field 'mContainer'");
    target.mRecyclerView = (SnappingRecyclerView) safedkFindRequiredViewAsType(source, R.id.achievement_tiers_carousel_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    // The who strings only say which field or method a lookup serves. ButterKnife puts them in the
    // error it raises when a required view is missing.
    view = safedkFindRequiredView(source, R.id.achievement_tiers_carousel_close, "method 'onCloseClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable callback has run
    // on the main thread, so a quick double tap calls onCloseClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AchievementTiersCarouselDialogView target = this.target;
    // Unbinding twice is an error. The first call sets target to null, so the second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener drops the references between this binding, the dialog
    // and its views.
    target.mContainer = null;
    target.mRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }

  // Looks up a typed view through SafeDK's instrumentation; returns an empty placeholder when the SDK is disabled
  public static Object safedkFindRequiredViewAsType(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When the SDK is disabled, no lookup happens and the caller gets an empty object from
      // DexBridge instead of a view from the layout.
      return (SnappingRecyclerView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/recyclerview/SnappingRecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Delegates to ButterKnife's typed lookup, which fails if the id is missing or the view found
    // is of another class.
    Object result = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Looks up a view through SafeDK's instrumentation; returns a blank view when the SDK is disabled
  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The returned View is newly created on the application context and is not part of this
      // dialog's layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
