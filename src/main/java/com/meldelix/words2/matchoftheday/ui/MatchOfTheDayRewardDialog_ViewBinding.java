/*
 * Binds the views of the match-of-the-day reward dialog to the dialog's fields, wires the collect
 * button to the dialog's onCollectClicked, and undoes both in unbind. Each lookup goes through a
 * static tracked wrapper. The wrapper checks DexBridge.isSDKEnabled("butterknife") before calling
 * ButterKnife's Utils, and times the call with StartTimeStats. Views are looked up under the root
 * passed in, so the dialog's content must already be in place when a binding is built. unbind may
 * run once per binding, and a second call throws IllegalStateException.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.ui.matchoftheday.MatchOfTheDayRewardDialog;

public class MatchOfTheDayRewardDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MatchOfTheDayRewardDialog target;

  /**
   * Keeps the collect button separately, so unbind can still detach its click listener after the
   * dialog's fields are cleared.
   */
  private View collectRewardsView;

  @UiThread
  public MatchOfTheDayRewardDialog_ViewBinding(MatchOfTheDayRewardDialog target) {
    // Uses the dialog window's decor view as the lookup root, so getWindow() must not return null
    // at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOfTheDayRewardDialog_ViewBinding(final MatchOfTheDayRewardDialog target,
      View source) {
    this.target = target;

    View view;
    // With the SDK check passing, each lookup throws through ButterKnife when the id is missing or
    // has the wrong type, and puts the quoted description into the message. When the check fails,
    // the field gets an empty placeholder instead of a view from the layout.
    target.mNoAdsLayout = (LinearLayout) findRequiredLinearLayoutTracked(source, R.id.layout_noads, "field 'mNoAdsLayout'", LinearLayout.class);
    target.mCoinsLayout = (LinearLayout) findRequiredLinearLayoutTracked(source, R.id.layout_coins, "field 'mCoinsLayout'", LinearLayout.class);
    target.mStarLayout = (LinearLayout) findRequiredLinearLayoutTracked(source, R.id.layout_stars, "field 'mStarLayout'", LinearLayout.class);
    target.mTextTask = (TextView) findRequiredTextViewTracked(source, R.id.matchoftheday_reward_text_task, "field 'mTextTask'", TextView.class);
    target.mTextRewardNoAdDays = (TextView) findRequiredTextViewTracked(source, R.id.matchoftheday_reward_noads_days, "field 'mTextRewardNoAdDays'", TextView.class);
    target.mTextRewardCoins = (TextView) findRequiredTextViewTracked(source, R.id.matchoftheday_reward_currency_coins, "field 'mTextRewardCoins'", TextView.class);
    // The button is found once as a plain View, so the same reference can be cast into the field
    // and also receive the click listener. The description names both the field and the method,
    // for a clearer error message.
    view = findRequiredViewTracked(source, R.id.button_collect_rewards, "field 'mCollectButton' and method 'onCollectClicked'");
    // If the SDK check fails, this cast returns an empty Button_Museo_900 whatever class is
    // passed, while the listener below still goes on the placeholder View from the lookup above.
    target.mCollectButton = (Button_Museo_900) castViewTracked(view, R.id.button_collect_rewards, "field 'mCollectButton'", Button_Museo_900.class);
    collectRewardsView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a fast
    // double tap calls onCollectClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectClicked();
      }
    });
    target.mImageGlowNoAds = (ImageView) findRequiredImageViewTracked(source, R.id.image_glow_noads, "field 'mImageGlowNoAds'", ImageView.class);
    target.mImageGraphicNoAds = (ImageView) findRequiredImageViewTracked(source, R.id.image_graphic_noads, "field 'mImageGraphicNoAds'", ImageView.class);
    target.mImageGlowCoins = (ImageView) findRequiredImageViewTracked(source, R.id.image_glow_coins, "field 'mImageGlowCoins'", ImageView.class);
    target.mImageGraphicCoins = (ImageView) findRequiredImageViewTracked(source, R.id.image_graphic_coins, "field 'mImageGraphicCoins'", ImageView.class);
    target.mImageGlowStar = (ImageView) findRequiredImageViewTracked(source, R.id.image_glow_star, "field 'mImageGlowStar'", ImageView.class);
    target.mImageGraphicStar = (ImageView) findRequiredImageViewTracked(source, R.id.image_graphic_star, "field 'mImageGraphicStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a second unbind fails at the null check
    // instead of clearing fields again.
    MatchOfTheDayRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the dialog from holding on to its views after unbind.
    target.mNoAdsLayout = null;
    target.mCoinsLayout = null;
    target.mStarLayout = null;
    target.mTextTask = null;
    target.mTextRewardNoAdDays = null;
    target.mTextRewardCoins = null;
    target.mCollectButton = null;
    target.mImageGlowNoAds = null;
    target.mImageGraphicNoAds = null;
    target.mImageGlowCoins = null;
    target.mImageGraphicCoins = null;
    target.mImageGlowStar = null;
    target.mImageGraphicStar = null;

    // The listener captures the dialog, so removing it cuts the view's link back to the dialog.
    collectRewardsView.setOnClickListener(null);
    collectRewardsView = null;
  }

  // The wrappers below route ButterKnife calls through SafeDK: they log and time each call,
  // and hand back an empty placeholder view when the butterknife SDK is disabled.
  public static Object castViewTracked(View view, int id, String who, Class cls) {
    // Each wrapper logs a fixed signature string with Logger.d before doing anything else.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Returns an empty placeholder typed as the button class, so callers receive an object
      // rather than null.
      return (Button_Museo_900) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Button_Museo_900;");
    }
    // startMeasure and stopMeasure bracket the real call, and if Utils throws, stopMeasure is
    // never reached.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same shape as castViewTracked, but it delegates to findRequiredViewAsType and returns an empty
   * TextView as its placeholder.
   */
  public static Object findRequiredTextViewTracked(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Identical to the TextView wrapper apart from its placeholder, which is an empty ImageView.
   */
  public static Object findRequiredImageViewTracked(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Identical to the TextView wrapper apart from its placeholder, which is an empty LinearLayout.
   */
  public static Object findRequiredLinearLayoutTracked(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Returns View rather than Object, so callers need no cast.
   */
  public static View findRequiredViewTracked(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is a new plain View built on the application context, not on the dialog.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
