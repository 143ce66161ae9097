/*
 * Binds the three star images of a W3SoloSeriesStarsView into its mStars array and releases the
 * array on unbind. Each star is found by id through a wrapper around Utils.findRequiredViewAsType.
 * The three results are then passed through a wrapper around Utils.arrayFilteringNull. Both
 * wrappers log the call and return a DexBridge.generateEmptyObject result when the butterknife SDK
 * is disabled. Otherwise they time the Utils call with StartTimeStats.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class W3SoloSeriesStarsView_ViewBinding implements Unbinder {
  private W3SoloSeriesStarsView target;

  @UiThread
  public W3SoloSeriesStarsView_ViewBinding(W3SoloSeriesStarsView target) {
    // Passing the view as its own source means the star ids are searched inside the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public W3SoloSeriesStarsView_ViewBinding(W3SoloSeriesStarsView target, View source) {
    this.target = target;

    // The order star_1, star_2, star_3 fixes the array positions, so mStars[0] is star_1 and
    // mStars[2] is star_3; all three lookups finish before the array is filtered.
    target.mStars = (ImageView[]) arrayFilteringNull(new ImageView[]{
        (ImageView) findRequiredImageView(source, R.id.star_1, "field 'mStars'", ImageView.class),
        (ImageView) findRequiredImageView(source, R.id.star_2, "field 'mStars'", ImageView.class),
        (ImageView) findRequiredImageView(source, R.id.star_3, "field 'mStars'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesStarsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the array reference is dropped; the ImageViews themselves remain in the view hierarchy.
    target.mStars = null;
  }

  // SafeDK-instrumented filtering; returns an empty array when the butterknife SDK is disabled
  public static Object[] arrayFilteringNull(Object[] views) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Object[]) DexBridge.generateEmptyObject("[Ljava/lang/Object;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    // Utils.arrayFilteringNull removes null entries, and required lookups throw rather than return
    // null, so on this path all three stars are kept.
    Object[] result = Utils.arrayFilteringNull(views);
    stats.stopMeasure("Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    return result;
  }

  // SafeDK-instrumented lookup; returns an empty ImageView when the butterknife SDK is disabled
  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Measured under the "butterknife" key with the same method signature text used to stop the
    // timer, so start and stop pair up by that string.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
