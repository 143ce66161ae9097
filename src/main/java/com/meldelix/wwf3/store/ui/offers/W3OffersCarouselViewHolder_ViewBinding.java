/*
 * ButterKnife binding for W3OffersCarouselViewHolder. The constructor lets the superclass bind its
 * own views and then looks up the five cell views by id, and unbind clears those fields before
 * handing over to the superclass. Every lookup goes through one of two static helpers. Each helper
 * logs the call, asks DexBridge whether the butterknife SDK is enabled, and times the real lookup
 * with StartTimeStats.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3OffersCarouselViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private W3OffersCarouselViewHolder target;

  @UiThread
  public W3OffersCarouselViewHolder_ViewBinding(W3OffersCarouselViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // When the SDK is enabled, ButterKnife throws if the id is missing or the view has another
    // type, and the description string names the field in that error.
    target.mContainer = (RelativeLayout) findRequiredRelativeLayout(source, R.id.cell_click_viewgroup, "field 'mContainer'", RelativeLayout.class);
    target.mOffersFCHeader = (TextView) findRequiredTextView(source, R.id.textview_offers_header, "field 'mOffersFCHeader'", TextView.class);
    target.mTitle = (TextView) findRequiredTextView(source, R.id.textview_offers_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) findRequiredTextView(source, R.id.textview_offers_subtitle, "field 'mSubtitle'", TextView.class);
    target.mTimerText = (TextView) findRequiredTextView(source, R.id.textview_fc_next_time, "field 'mTimerText'", TextView.class);
  }

  @Override
  public void unbind() {
    W3OffersCarouselViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mOffersFCHeader = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mTimerText = null;

    // The cell's own fields are cleared before the superclass unbinds its views.
    super.unbind();
  }

  // Measured lookup; yields an empty RelativeLayout when the ButterKnife SDK is disabled.
  public static Object findRequiredRelativeLayout(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the SDK is disabled, both the real lookup and the timing are skipped.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    // startMeasure takes the SDK name and the call signature, while stopMeasure takes only the
    // signature; if the lookup throws, stopMeasure is not reached and the exception propagates to
    // the constructor.
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object foundView = Utils.findRequiredViewAsType(source, id, description, viewClass);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return foundView;
  }

  // Measured lookup; yields an empty TextView when the ButterKnife SDK is disabled.
  public static Object findRequiredTextView(View source, int id, String description, Class viewClass) {
    // Same flow as findRequiredRelativeLayout; only the type of the empty object returned when the
    // SDK is disabled differs.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object foundView = Utils.findRequiredViewAsType(source, id, description, viewClass);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return foundView;
  }
}
