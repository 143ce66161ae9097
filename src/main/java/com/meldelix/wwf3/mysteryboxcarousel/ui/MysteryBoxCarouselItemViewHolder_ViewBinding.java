/*
 * Generated view binding for MysteryBoxCarouselItemViewHolder, with lookups routed through SafeDK
 * wrappers. The constructor fills the image field and attaches a debouncing click listener to the
 * container that calls the holder's openMysteryBox. unbind clears both. Each wrapper logs the
 * call, then checks whether the butterknife SDK is enabled in DexBridge. If it is disabled, the
 * wrapper returns a placeholder view. Otherwise it times the real ButterKnife lookup with
 * StartTimeStats.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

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
import com.meldelix.wwf3.R;

public class MysteryBoxCarouselItemViewHolder_ViewBinding implements Unbinder {
  private MysteryBoxCarouselItemViewHolder target;

  /**
   * The container is kept so that unbind can detach its click listener.
   */
  private View containerView;

  @UiThread
  public MysteryBoxCarouselItemViewHolder_ViewBinding(final MysteryBoxCarouselItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mMysteryBox = (ImageView) safedkFindRequiredViewAsType(source, R.id.mystery_box_carousel_image, "field 'mMysteryBox'", ImageView.class);
    view = safedkFindRequiredView(source, R.id.mystery_box_carousel_item_container, "method 'openMysteryBox'");
    containerView = view;
    // The debouncing listener is meant to stop rapid repeat taps from starting several openings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMysteryBox();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MysteryBoxCarouselItemViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMysteryBox = null;

    // Removing the listener breaks the view's reference to this binding and to its target.
    containerView.setOnClickListener(null);
    containerView = null;
  }

  // Measured lookup; yields an empty ImageView when the butterknife SDK is disabled.
  public static Object safedkFindRequiredViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The measurement wraps only the real lookup, and the stop call carries the same signature
    // string as the start call.
    Object found = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  // Measured lookup; yields a blank View when the butterknife SDK is disabled.
  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View found = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
