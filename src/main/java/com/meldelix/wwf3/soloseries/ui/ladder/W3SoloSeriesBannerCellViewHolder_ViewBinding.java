/*
 * Wires the banner cell holder's fields to views from its inflated layout, hooks the cell root's
 * click to onCellClicked, then clears those references again in unbind. Every lookup passes
 * through one of the static safedk_ wrappers, which log the call and check whether the butterknife
 * SDK is enabled. If it is, they time the real ButterKnife Utils call; if it is disabled, they
 * return an empty placeholder object instead of looking up the view. The constructor must run
 * before the holder binds data, and unbind may run at most once per binding.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class W3SoloSeriesBannerCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private W3SoloSeriesBannerCellViewHolder target;

  /**
   * Kept separately from the target so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View layoutView;

  @UiThread
  public W3SoloSeriesBannerCellViewHolder_ViewBinding(final W3SoloSeriesBannerCellViewHolder target, View source) {
    this.target = target;

    View view;
    // The root is looked up untyped first because the same view serves both as the mLayout field
    // and as the click source; the description string names both uses for the error ButterKnife
    // raises when the id is missing.
    view = safedk_Utils_findRequiredView(source, R.id.solo_series_banner_cell_viewgroup, "field 'mLayout' and method 'onCellClicked'");
    target.mLayout = (ViewGroup) safedk_Utils_castView_ViewGroup(view, R.id.solo_series_banner_cell_viewgroup, "field 'mLayout'", ViewGroup.class);
    layoutView = view;
    // ButterKnife's debouncing listener drops taps that follow closely on one it just handled, so
    // rapid repeat taps do not each reach onCellClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCellClicked();
      }
    });
    // The remaining lookups are typed; when the SDK is enabled, a missing id or a view of the
    // wrong class makes ButterKnife throw here, during holder construction.
    target.mImageBackground = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.image_banner_background, "field 'mImageBackground'", ImageView.class);
    target.mImageCharacter = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.image_banner_character, "field 'mImageCharacter'", ImageView.class);
    target.mLayoutBannerNetwork = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.layout_solo_series_banner_network, "field 'mLayoutBannerNetwork'", ViewGroup.class);
    target.mLayoutBannerGeneric = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.layout_solo_series_banner_generic, "field 'mLayoutBannerGeneric'", ViewGroup.class);
    target.mTextTitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.textview_solo_series_banner_title, "field 'mTextTitle'", TextView.class);
    target.mTextEventName = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.textview_solo_series_banner_event_name, "field 'mTextEventName'", TextView.class);
    target.mTextComingSoon = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.textview_solo_series_banner_coming_soon, "field 'mTextComingSoon'", TextView.class);
    target.mTextAvailable = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.textview_solo_series_banner_available, "field 'mTextAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesBannerCellViewHolder target = this.target;
    // A second unbind call fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the field be cleared first while the old target's view fields are still
    // reachable for nulling below.
    this.target = null;

    target.mLayout = null;
    target.mImageBackground = null;
    target.mImageCharacter = null;
    target.mLayoutBannerNetwork = null;
    target.mLayoutBannerGeneric = null;
    target.mTextTitle = null;
    target.mTextEventName = null;
    target.mTextComingSoon = null;
    target.mTextAvailable = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the root view
    // no longer calls into it.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }

  /**
   * <p>SafeDK: Call> Add method call to Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;
   */
  public static Object safedk_Utils_castView_ViewGroup(View view, int id, String who, Class cls) {
    // When the butterknife SDK is disabled, the result is a newly made ViewGroup placeholder, not
    // the view passed in, so mLayout would not be the one in the layout. Otherwise the real cast
    // is timed between startMeasure and stopMeasure, which are keyed by the same method-signature
    // string.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
             return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
         }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object castView = Utils.castView(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return castView;
  }

  /**
   * <p>SafeDK: Call> Add method call to Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;
   */
  public static Object safedk_Utils_findRequiredViewAsType_ViewGroup(View view, int id, String who, Class cls) {
    // Same pattern as the cast wrapper, used for the two banner layout containers; the disabled
    // path yields a ViewGroup placeholder whatever class is requested.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
             return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
         }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * <p>SafeDK: Call> Add method call to Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;
   */
  public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String who, Class cls) {
    // Text-view variant: with the SDK disabled, each of the four text fields receives its own
    // empty TextView placeholder, so the holder's setText calls would go to that placeholder
    // instead of the inflated layout.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
             return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
         }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * <p>SafeDK: Call> Add method call to Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;
   */
  public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String who, Class cls) {
    // Image-view variant used for the background and character images; the disabled path returns
    // an empty ImageView placeholder.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
             return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
         }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * <p>SafeDK: Call> Add method call to Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;
   */
  public static View safedk_Utils_findRequiredView(View view, int id, String who) {
    // Untyped lookup used for the clickable root; when disabled it builds a bare View from the
    // SafeDK application context, so the click listener would be set on that view rather than on
    // the cell.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
             return new View(SafeDK.getInstance().getApplicationContext());
         }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View findRequiredView = Utils.findRequiredView(view, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return findRequiredView;
  }
}
