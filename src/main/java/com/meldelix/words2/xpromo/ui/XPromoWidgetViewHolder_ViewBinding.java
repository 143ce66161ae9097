/*
 * Wires XPromoWidgetViewHolder to its inflated layout: the constructor looks up each annotated
 * view by id, stores it in the holder's field and attaches a debounced click listener to the
 * call-to-action view, and unbind reverses all of that. Every lookup goes through a static wrapper
 * that logs the call and returns a placeholder object when the butterknife SDK is reported
 * disabled. Otherwise the wrapper times the real ButterKnife Utils call with StartTimeStats. The
 * holder's view fields stay null until this constructor has run, and unbind may run only once.
 */
package com.meldelix.words2.xpromo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class XPromoWidgetViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private XPromoWidgetViewHolder holder;

  private View ctaView;

  @UiThread
  public XPromoWidgetViewHolder_ViewBinding(final XPromoWidgetViewHolder holder, View source) {
    // The superclass binding is set up first, and unbind calls super.unbind last, so teardown
    // mirrors setup.
    super(holder, source);

    this.holder = holder;

    holder.mTitleTextView = (TextView) safedkFindRequiredTextView(source, R.id.xpromo_game_title_textview, "field 'mTitleTextView'", TextView.class);
    // The CTA is looked up once as a plain View because it serves both the mCTAButton field and
    // the click listener; the message names both uses so a missing id reports each of them.
    View __ctaView = safedkFindRequiredView(source, R.id.xpromo_cta, "field 'mCTAButton' and method 'onCTAClicked'");
    // The cast reuses the view already found instead of searching source a second time.
    holder.mCTAButton = (TextView) safedkCastTextView(__ctaView, R.id.xpromo_cta, "field 'mCTAButton'", TextView.class);
    // Kept so unbind can remove the listener after the holder's fields are cleared.
    ctaView = __ctaView;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the next main-thread pass, then forwards to onCTAClicked.
    __ctaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onCTAClicked(p0);
      }
    });
    holder.mBodyTextView = (TextView) safedkFindRequiredTextView(source, R.id.xpromo_game_body_textview, "field 'mBodyTextView'", TextView.class);
    holder.mIconImageView = (ImageView) safedkFindRequiredImageView(source, R.id.xpromo_app_icon_imageview, "field 'mIconImageView'", ImageView.class);
    // mCellDivider is a plain View, so it uses the untyped lookup with no cast.
    holder.mCellDivider = safedkFindRequiredView(source, R.id.xpromo_cell_divider, "field 'mCellDivider'");
    holder.mFacepileView = (LinearLayout) safedkFindRequiredLinearLayout(source, R.id.xpromo_facepile_view, "field 'mFacepileView'", LinearLayout.class);
    holder.mFacepileTextview = (TextView) safedkFindRequiredTextView(source, R.id.xpromo_facepile_textview, "field 'mFacepileTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    XPromoWidgetViewHolder holder = this.holder;
    // this.holder is nulled right after this check, so a second unbind call reaches this branch
    // and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.holder = null;

    // Clearing the fields drops the holder's references into the view tree.
    holder.mTitleTextView = null;
    holder.mCTAButton = null;
    holder.mBodyTextView = null;
    holder.mIconImageView = null;
    holder.mCellDivider = null;
    holder.mFacepileView = null;
    holder.mFacepileTextview = null;

    // The listener captures the holder, so it is detached from the view before the view reference
    // is dropped.
    ctaView.setOnClickListener(null);
    ctaView = null;

    super.unbind();
  }

  // SafeDK-measured wrappers around the ButterKnife lookups; an empty object is returned when the SDK is disabled.
  public static Object safedkCastTextView(View source, int id, String who, Class cls) {
    // Each wrapper logs the descriptor of the ButterKnife method it stands for, even when the SDK
    // turns out to be disabled.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, the real lookup is skipped entirely, so the holder field receives a generated
    // placeholder instead of a view from source.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Start and stop bracket only the Utils call; if it throws, for example ButterKnife's
    // IllegalStateException for a missing required view, the exception propagates out to the
    // binding constructor.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Follows the same pattern as safedkCastTextView, but calls findRequiredViewAsType, which looks
   * up and casts in one step.
   */
  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Identical to safedkFindRequiredTextView except that the placeholder is an ImageView.
   */
  public static Object safedkFindRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Identical to safedkFindRequiredTextView except that the placeholder is a LinearLayout.
   */
  public static Object safedkFindRequiredLinearLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * The untyped lookup, used for the CTA and the divider; when disabled it returns a new View
   * built on the application context that is not part of source, so the CTA listener would attach
   * to that detached view.
   */
  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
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
