/*
 * Binds a StoreBannerViewHolder to its inflated views. The constructor looks up the banner image
 * and the banner layout and stores the image in the holder. It also attaches a debouncing click
 * listener to the layout that calls the holder's onClick. unbind reverses this once, clearing the
 * image field and the listener. Both lookups go through wrapper methods that log the call and
 * return a placeholder when the butterknife SDK is reported disabled. Otherwise the wrappers time
 * the real ButterKnife lookup between start and stop measurements.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class StoreBannerViewHolder_ViewBinding implements Unbinder {
  private StoreBannerViewHolder target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View bannerLayoutView;

  @UiThread
  public StoreBannerViewHolder_ViewBinding(final StoreBannerViewHolder target, View source) {
    this.target = target;

    View view;
    // Unless the wrapper returns a placeholder, ButterKnife throws when the id is absent from
    // source, so a layout without the image fails here rather than later.
    target.mBannerImage = (ImageView) safedk_Utils_findRequiredViewAsType(source, R.id.store_banner_image, "field 'mBannerImage'", ImageView.class);
    view = safedk_Utils_findRequiredView(source, R.id.store_banner_layout, "method 'onClick'");
    bannerLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBannerViewHolder target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImage = null;

    // Removing the listener stops the layout view from keeping a path back to the holder through
    // the click callback.
    bannerLayoutView.setOnClickListener(null);
    bannerLayoutView = null;
  }

  /** Measured call to ButterKnife; yields an empty ImageView when the SDK is disabled. */
  public static Object safedk_Utils_findRequiredViewAsType(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, the lookup and the timing are both skipped, and the placeholder is an
    // ImageView whatever type was requested, which matches the constructor's cast.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // stopMeasure is reached only if this lookup returns normally.
    Object result = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /** Measured call to ButterKnife; yields a blank View when the SDK is disabled. */
  public static View safedk_Utils_findRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is a new View on the application context, so the constructor's click
      // listener is attached to a view outside the inflated layout.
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
