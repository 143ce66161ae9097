/*
 * Binds the views of a MysteryBoxFragment layout to the fragment's fields and wires two click
 * handlers, then clears them all again in unbind(). The constructor looks up each required view by
 * resource id under the root view passed in, casts it to the field's type and assigns it, in
 * layout-field order. The lookups go through local static helpers rather than calling
 * ButterKnife's Utils directly: each helper logs the call, checks with DexBridge whether the
 * butterknife SDK is enabled, and times the real Utils call with StartTimeStats. The binding keeps
 * the target and the two clickable views so unbind() can null the fields and detach the listeners
 * exactly once.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.view.ViewGroup;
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
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventProgressView;
import com.meldelix.wwf3.inventory.ui.InventoryBarView;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout;

public class MysteryBoxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); unbind() uses null here to detect a
   * second call.
   */
  private MysteryBoxFragment target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; the fragment field for
   * the same view is cleared separately.
   */
  private View backingContainerView;

  private View closeButtonView;

  @UiThread
  public MysteryBoxFragment_ViewBinding(final MysteryBoxFragment target, View source) {
    this.target = target;

    target.mMysteryBoxForeground = (LottieAnimationView) findRequiredViewAsTypeLottieAnimationView(source, R.id.mystery_box_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
    target.mMysteryBoxBackground = (LottieAnimationView) findRequiredViewAsTypeLottieAnimationView(source, R.id.mystery_box_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
    target.mMysteryBoxForeground2 = (LottieAnimationView) findRequiredViewAsTypeLottieAnimationView(source, R.id.mystery_box_foreground_2, "field 'mMysteryBoxForeground2'", LottieAnimationView.class);
    target.mMysteryBoxBackground2 = (LottieAnimationView) findRequiredViewAsTypeLottieAnimationView(source, R.id.mystery_box_background_2, "field 'mMysteryBoxBackground2'", LottieAnimationView.class);
    target.mLoadingSpinner = (Words2ProgressView) findRequiredViewAsTypeWords2ProgressView(source, R.id.mystery_box_loading_spinner, "field 'mLoadingSpinner'", Words2ProgressView.class);
    target.mMysteryBoxAnimationHolder = findRequiredViewSafely(source, R.id.mystery_box_animation_holder, "field 'mMysteryBoxAnimationHolder'");
    // The view is looked up once and then used both for the field, after a cast to ViewGroup, and
    // as the click target. The description string names both uses so a lookup failure message
    // points at the field and the handler together.
    View view = findRequiredViewSafely(source, R.id.mystery_box_backing_container, "field 'mMysteryBoxBackingContainer' and method 'onMysteryBoxClicked'");
    target.mMysteryBoxBackingContainer = (ViewGroup) castViewToViewGroup(view, R.id.mystery_box_backing_container, "field 'mMysteryBoxBackingContainer'", ViewGroup.class);
    backingContainerView = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the fragment until unbind() removes the listener. DebouncingOnClickListener drops rapid
    // repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMysteryBoxClicked();
      }
    });
    target.mTitle = (TextView) findRequiredViewAsTypeTextView(source, R.id.mystery_box_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = (TextView) findRequiredViewAsTypeTextView(source, R.id.mystery_box_sub_title, "field 'mSubTitle'", TextView.class);
    target.mDescription = (TextView) findRequiredViewAsTypeTextView(source, R.id.mystery_box_description_text, "field 'mDescription'", TextView.class);
    target.mInstruction = (TextView) findRequiredViewAsTypeTextView(source, R.id.mystery_box_tap_instruction_text, "field 'mInstruction'", TextView.class);
    // The local variable is reused for the close button; the backing container view is already
    // saved in backingContainerView, so overwriting it loses nothing.
    view = findRequiredViewSafely(source, R.id.mystery_box_close, "field 'mCloseButton' and method 'getConfirmButtonClicked'");
    target.mCloseButton = (TextView) castViewToTextView(view, R.id.mystery_box_close, "field 'mCloseButton'", TextView.class);
    closeButtonView = view;
    // Clicks on the close button call the fragment's getConfirmButtonClicked; like the container
    // listener, this captures the fragment until unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getConfirmButtonClicked();
      }
    });
    target.mCenter = findRequiredViewSafely(source, R.id.mystery_box_center_point, "field 'mCenter'");
    target.mInventoryBar = (InventoryBarView) findRequiredViewAsTypeInventoryBarView(source, R.id.mystery_box_inventory_bar, "field 'mInventoryBar'", InventoryBarView.class);
    target.mDooberEventProgressBar = (ScoreEventProgressView) findRequiredViewAsTypeScoreEventProgressView(source, R.id.doober_event_progress_view, "field 'mDooberEventProgressBar'", ScoreEventProgressView.class);
    target.mWatchToEarnButtonLayout = (WatchToEarnButtonLayout) findRequiredViewAsTypeWatchToEarnButtonLayout(source, R.id.mystery_box_w2e_buttons, "field 'mWatchToEarnButtonLayout'", WatchToEarnButtonLayout.class);
    // Six reward views are looked up in id order reward_0 through reward_5, so array index i holds
    // the view for reward_i. Every lookup uses the same "field 'mRewardViews'" description, so an
    // error names the array field, not the element. When the SDK is enabled each required lookup
    // either returns a view or throws, so filtering out nulls leaves all six entries.
    target.mRewardViews = (MysteryBoxRewardView[]) filterNullArray(new MysteryBoxRewardView[]{(MysteryBoxRewardView) findRequiredViewAsTypeMysteryBoxRewardView(source, R.id.mystery_box_reward_0, "field 'mRewardViews'", MysteryBoxRewardView.class), (MysteryBoxRewardView) findRequiredViewAsTypeMysteryBoxRewardView(source, R.id.mystery_box_reward_1, "field 'mRewardViews'", MysteryBoxRewardView.class), (MysteryBoxRewardView) findRequiredViewAsTypeMysteryBoxRewardView(source, R.id.mystery_box_reward_2, "field 'mRewardViews'", MysteryBoxRewardView.class), (MysteryBoxRewardView) findRequiredViewAsTypeMysteryBoxRewardView(source, R.id.mystery_box_reward_3, "field 'mRewardViews'", MysteryBoxRewardView.class), (MysteryBoxRewardView) findRequiredViewAsTypeMysteryBoxRewardView(source, R.id.mystery_box_reward_4, "field 'mRewardViews'", MysteryBoxRewardView.class), (MysteryBoxRewardView) findRequiredViewAsTypeMysteryBoxRewardView(source, R.id.mystery_box_reward_5, "field 'mRewardViews'", MysteryBoxRewardView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    MysteryBoxFragment target = this.target;
    // A second unbind() fails fast here instead of nulling the fields again or calling
    // setOnClickListener on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are, so the binding stops referencing the
    // fragment even though the fragment's fields are then cleared through the local copy.
    this.target = null;

    target.mMysteryBoxForeground = null;
    target.mMysteryBoxBackground = null;
    target.mMysteryBoxForeground2 = null;
    target.mMysteryBoxBackground2 = null;
    target.mLoadingSpinner = null;
    target.mMysteryBoxAnimationHolder = null;
    target.mMysteryBoxBackingContainer = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mDescription = null;
    target.mInstruction = null;
    target.mCloseButton = null;
    target.mCenter = null;
    target.mInventoryBar = null;
    target.mDooberEventProgressBar = null;
    target.mWatchToEarnButtonLayout = null;
    target.mRewardViews = null;

    // Listeners are removed before the saved views are dropped, because the anonymous listeners
    // capture the fragment; leaving them on views that outlive the fragment would keep the
    // fragment reachable.
    backingContainerView.setOnClickListener(null);
    backingContainerView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }

  // The helpers below wrap ButterKnife's Utils calls with SafeDK timing and return
  // placeholder objects when the butterknife SDK is disabled.

  public static Object[] filterNullArray(Object[] views) {
    // Wraps Utils.arrayFilteringNull, which returns the non-null elements of the input array. When
    // the butterknife SDK is disabled, the input is ignored and the method returns the object
    // DexBridge.generateEmptyObject builds for an Object array descriptor.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Object[]) DexBridge.generateEmptyObject("[Ljava/lang/Object;");
    }
    // As in every helper below, startMeasure and stopMeasure bracket only the real Utils call, so
    // the timing excludes the log line and the SDK check.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    Object[] result = Utils.arrayFilteringNull(views);
    instance.stopMeasure("Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    return result;
  }

  /**
   * Wraps Utils.castView, which returns the given view cast to cls or throws, naming the id and
   * description, if the view is not of that type. When the SDK is disabled, the view argument is
   * ignored and a DexBridge-built ViewGroup object is returned.
   */
  public static Object castViewToViewGroup(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same as castViewToViewGroup except for the object returned when the SDK is disabled, which
   * DexBridge builds from the TextView descriptor so that the caller's cast to TextView still
   * matches.
   */
  public static Object castViewToTextView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Wraps Utils.findRequiredViewAsType, which finds the view with the id under source and casts it
   * to cls, throwing with the description if the view is absent or of the wrong type. When the SDK
   * is disabled, the result comes from DexBridge for LottieAnimationView and source is not
   * searched.
   */
  public static Object findRequiredViewAsTypeLottieAnimationView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same lookup as the other findRequiredViewAsType helpers; the SDK-disabled result is built from
   * the MysteryBoxRewardView descriptor, so each of the six array elements gets its own generated
   * object.
   */
  public static Object findRequiredViewAsTypeMysteryBoxRewardView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (MysteryBoxRewardView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxRewardView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same lookup as the other findRequiredViewAsType helpers; only the type of the SDK-disabled
   * result differs, built here for Words2ProgressView.
   */
  public static Object findRequiredViewAsTypeWords2ProgressView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Words2ProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Used for the four text fields. When the SDK is disabled, each call returns its own TextView
   * object built by DexBridge, not one that comes from the layout.
   */
  public static Object findRequiredViewAsTypeTextView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same lookup as the other findRequiredViewAsType helpers; when the SDK is disabled, the result
   * is built for ScoreEventProgressView.
   */
  public static Object findRequiredViewAsTypeScoreEventProgressView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ScoreEventProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same lookup as the other findRequiredViewAsType helpers; when the SDK is disabled, the result
   * is built for WatchToEarnButtonLayout.
   */
  public static Object findRequiredViewAsTypeWatchToEarnButtonLayout(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (WatchToEarnButtonLayout) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same lookup as the other findRequiredViewAsType helpers; when the SDK is disabled, the result
   * is built for InventoryBarView.
   */
  public static Object findRequiredViewAsTypeInventoryBarView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (InventoryBarView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/inventory/ui/InventoryBarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Wraps Utils.findRequiredView, which returns the untyped view for the id or throws with the
   * description if it is absent. When the SDK is disabled, it returns a new View made from the
   * SafeDK application context instead. That view is not attached to the layout, so the click
   * listeners the constructor sets on it never fire from user input.
   */
  public static View findRequiredViewSafely(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
