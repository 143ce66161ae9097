/*
 * Binds the reward cell layout's child views to fields of a W3SoloSeriesLadderRewardCellViewHolder
 * and wires the cell click. The constructor finds each view by resource id and casts it. unbind
 * clears every field and the click listener, so the view holder no longer refers to the views.
 * Every lookup goes through a static tracked helper that calls ButterKnife's Utils and times the
 * call when the butterknife SDK check passes; otherwise the helper returns an empty placeholder
 * object instead of the real view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class W3SoloSeriesLadderRewardCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private W3SoloSeriesLadderRewardCellViewHolder target;

  /**
   * Kept so unbind can remove the click listener set on the root cell view.
   */
  private View layoutClickView;

  @UiThread
  public W3SoloSeriesLadderRewardCellViewHolder_ViewBinding(final W3SoloSeriesLadderRewardCellViewHolder target, View source) {
    this.target = target;

    View view;
    // The same found view serves as both mLayout and the click target, so it is looked up once and
    // reused.
    view = findRequiredViewTracked(source, R.id.solo_series_ladder_reward_cell_viewgroup, "field 'mLayout' and method 'onCellClicked'");
    target.mLayout = (ViewGroup) castViewTracked(view, R.id.solo_series_ladder_reward_cell_viewgroup, "field 'mLayout'", ViewGroup.class);
    layoutClickView = view;
    // ButterKnife's debouncing listener drops repeat clicks until the main thread re-enables
    // clicking, so a quick double tap runs onCellClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCellClicked();
      }
    });
    target.mBackgroundOverlay = (ImageView) findRequiredImageViewTracked(source, R.id.background_overlay, "field 'mBackgroundOverlay'", ImageView.class);
    target.mBoxAnimation = (LottieAnimationView) findRequiredLottieViewTracked(source, R.id.box_anim, "field 'mBoxAnimation'", LottieAnimationView.class);
    target.mImageBadge = (ImageView) findRequiredImageViewTracked(source, R.id.imageview_badge, "field 'mImageBadge'", ImageView.class);
    target.mTextBody = (TextView) findRequiredTextViewTracked(source, R.id.textview_body, "field 'mTextBody'", TextView.class);
    // mInfo is taken as a plain View with no cast, so any view type is accepted for that id.
    target.mInfo = findRequiredViewTracked(source, R.id.imageview_info, "field 'mInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesLadderRewardCellViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mBackgroundOverlay = null;
    target.mBoxAnimation = null;
    target.mImageBadge = null;
    target.mTextBody = null;
    target.mInfo = null;

    // Removing the listener drops the anonymous listener's reference to the old target before the
    // saved view is released.
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
  }

  // The helpers below run the ButterKnife call only while the SDK is enabled and time it;
  // otherwise they hand back an empty placeholder view.
  public static Object castViewTracked(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, this returns an empty ViewGroup whatever cls asks for. In the constructor
    // this placeholder becomes mLayout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife's castView throws an exception naming the field in who if the view is not of
    // type cls.
    Object result = Utils.castView(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Differs from the TextView and ImageView helpers only in the placeholder type returned when
   * disabled. The enabled path passes cls through unchanged.
   */
  public static Object findRequiredLottieViewTracked(View obj, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // findRequiredViewAsType throws an exception naming who if the id is not found under obj or
    // the view is not of type cls.
    Object result = Utils.findRequiredViewAsType(obj, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredTextViewTracked(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredImageViewTracked(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Unlike the typed helpers, the disabled path builds a new View on SafeDK's application context,
   * so each call yields a separate placeholder.
   */
  public static View findRequiredViewTracked(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
