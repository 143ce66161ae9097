/*
 * Binds a bundle store item layout onto a BundleStoreItemViewHolder's fields and routes taps on
 * the buy button to the holder's onClick. unbind later clears those references. Every lookup goes
 * through a static wrapper that logs the call and checks whether SafeDK reports the butterknife
 * SDK as enabled. If it is disabled, the wrapper returns a placeholder object. If it is enabled,
 * the wrapper times the ButterKnife Utils call through the shared StartTimeStats instance. The
 * constructor runs on the UI thread and fills every field before the holder uses them, and unbind
 * succeeds only once per binding.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class BundleStoreItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the binding as cleared,
   * so a second unbind throws.
   */
  private BundleStoreItemViewHolder target;

  /**
   * The button view is kept apart from target.mBuyButton so that unbind can still remove the click
   * listener after the holder's field has been nulled.
   */
  private View viewStoreItemButton;

  @UiThread
  public BundleStoreItemViewHolder_ViewBinding(final BundleStoreItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The button is looked up once as a plain View and reused both for the mBuyButton cast and for
    // the click listener. The description names both uses, so ButterKnife's error for a missing
    // required id points to each.
    view = trackedFindRequiredView(source, R.id.store_item_button, "field 'mBuyButton' and method 'onClick'");
    target.mBuyButton = (TextView) trackedCastTextView(view, R.id.store_item_button, "field 'mBuyButton'", TextView.class);
    viewStoreItemButton = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so one quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // The remaining fields are found and cast in one step. With the SDK disabled, each receives an
    // empty object of the requested type instead of the view from the layout.
    target.mBundleTitle = (TextView) trackedFindRequiredTextViewAsType(source, R.id.bundle_title, "field 'mBundleTitle'", TextView.class);
    target.mDescriptionText = (TextView) trackedFindRequiredTextViewAsType(source, R.id.store_item_description_textview, "field 'mDescriptionText'", TextView.class);
    target.mIcon = (ImageView) trackedFindRequiredImageViewAsType(source, R.id.store_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mBadgeText = (TextView) trackedFindRequiredTextViewAsType(source, R.id.bundle_cell_badge_text, "field 'mBadgeText'", TextView.class);
    target.mAnimationOverlayView = (LottieAnimationView) trackedFindRequiredLottieViewAsType(source, R.id.animation_overlay_view, "field 'mAnimationOverlayView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BundleStoreItemViewHolder target = this.target;
    // A null target means unbind already ran. The guard throws before anything is touched, so a
    // double unbind cannot clear the listener on a reused view twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyButton = null;
    target.mBundleTitle = null;
    target.mDescriptionText = null;
    target.mIcon = null;
    target.mBadgeText = null;
    target.mAnimationOverlayView = null;

    // Removing the listener stops a late tap from calling onClick on a holder whose fields are
    // already null.
    viewStoreItemButton.setOnClickListener(null);
    viewStoreItemButton = null;
  }

  // SafeDK wrappers: log the call, return an empty object when the SDK is disabled, and measure its time otherwise.
  public static Object trackedCastTextView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, the view argument is never cast. The caller receives a detached placeholder
    // TextView, so mBuyButton is then a different object from the view carrying the click
    // listener.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // StartTimeStats is a shared singleton. startMeasure receives the SDK key and the method
    // descriptor, and stopMeasure is matched by the same descriptor alone.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * This wrapper follows the same pattern for the animation overlay. When disabled, it returns an
   * empty LottieAnimationView instead of looking the id up.
   */
  public static Object trackedFindRequiredLottieViewAsType(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * This wrapper serves the title, description and badge fields. Each call is timed separately
   * under the same descriptor.
   */
  public static Object trackedFindRequiredTextViewAsType(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * This wrapper serves the icon. When disabled, it returns an empty ImageView, so images set
   * later go to a view that is not on screen.
   */
  public static Object trackedFindRequiredImageViewAsType(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Unlike the other wrappers, the disabled branch here creates a new View from the SafeDK
   * application context, so the constructor then attaches its click listener to a view outside the
   * layout.
   */
  public static View trackedFindRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View found = Utils.findRequiredView(view, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
