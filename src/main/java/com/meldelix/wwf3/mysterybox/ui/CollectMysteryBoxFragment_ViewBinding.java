/*
 * Binds views from an inflated layout onto a CollectMysteryBoxFragment's fields and connects the
 * call-to-action button's click and the animation overlay's touch to the fragment's handlers;
 * unbind() undoes all of it. Every lookup and cast goes through one of the static safedk* wrappers
 * below. Each wrapper logs the call and asks DexBridge whether "butterknife" is enabled. If it is,
 * the wrapper times the ButterKnife Utils call with StartTimeStats; if not, it returns a
 * placeholder object of the requested type. The constructor runs once per binding, and unbind()
 * may follow it only once.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselView;

public class CollectMysteryBoxFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the bindings as cleared, so
   * a second unbind() throws.
   */
  private CollectMysteryBoxFragment target;

  /**
   * Kept separately from the fragment's fields so unbind() can still remove the listener after it
   * has nulled target.mCTAButton.
   */
  private View ctaButton;
  /**
   * Same role as ctaButton, for the overlay's touch listener.
   */
  private View animationOverlay;

  /**
   * Each view is required: when the SDK check passes, ButterKnife's Utils lookup throws rather
   * than returning null if the id is absent from source or the view has the wrong type. The "who"
   * strings only name the field or method in that error message.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public CollectMysteryBoxFragment_ViewBinding(final CollectMysteryBoxFragment target, View source) {
    this.target = target;

    target.mMysteryBoxContainer = (RelativeLayout) safedkFindRequiredRelativeLayout(source, R.id.collect_mystery_box_container, "field 'mMysteryBoxContainer'", RelativeLayout.class);
    target.mTitle = (TextView) safedkFindRequiredTextView(source, R.id.collect_mystery_box_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) safedkFindRequiredTextView(source, R.id.collect_mystery_box_subtitle, "field 'mSubtitle'", TextView.class);
    target.mMysteryBoxBackground = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.collect_mystery_box_animation_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
    target.mMysteryBoxForeground = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.collect_mystery_box_animation_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
    target.mMysteryBoxStartImage = (ImageView) safedkFindRequiredImageView(source, R.id.collect_mystery_box_start_image, "field 'mMysteryBoxStartImage'", ImageView.class);
    target.mRewardImageLeft = (ImageView) safedkFindRequiredImageView(source, R.id.reward_image_left, "field 'mRewardImageLeft'", ImageView.class);
    target.mRewardImageRight = (ImageView) safedkFindRequiredImageView(source, R.id.reward_image_right, "field 'mRewardImageRight'", ImageView.class);
    // The button is looked up once as a plain View and then cast, so the same object receives both
    // the field assignment and the click listener.
    View view = safedkFindRequiredView(source, R.id.collect_mystery_box_button, "field 'mCTAButton' and method 'onCTAClicked'");
    target.mCTAButton = (TextView) safedkCastViewAsTextView(view, R.id.collect_mystery_box_button, "field 'mCTAButton'", TextView.class);
    ctaButton = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled, so onCTAClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCTAClicked();
      }
    });
    target.mMysteryBoxCarouselView = (MysteryBoxCarouselView) safedkFindRequiredMysteryBoxCarouselView(source, R.id.mystery_box_carousel_view, "field 'mMysteryBoxCarouselView'", MysteryBoxCarouselView.class);
    // The local variable is reused, and the overlay is fetched the same way as the button: first
    // as a View, then cast to FrameLayout.
    view = safedkFindRequiredView(source, R.id.animation_overlay, "field 'mAnimationOverlay' and method 'onTouch'");
    target.mAnimationOverlay = (FrameLayout) safedkCastViewAsFrameLayout(view, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    animationOverlay = view;
    // Whatever the fragment's onTouch() returns is passed back to the framework. A true result
    // consumes the event, so views beneath the overlay do not receive it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch();
      }
    });
  }

  /**
   * Nulls every bound field so the fragment no longer holds views, then detaches both listeners.
   * The anonymous listeners capture target, so this also releases the views' references to the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectMysteryBoxFragment target = this.target;
    // Guards against a second call; it works because target is nulled immediately afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMysteryBoxContainer = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mMysteryBoxBackground = null;
    target.mMysteryBoxForeground = null;
    target.mMysteryBoxStartImage = null;
    target.mRewardImageLeft = null;
    target.mRewardImageRight = null;
    target.mCTAButton = null;
    target.mMysteryBoxCarouselView = null;
    target.mAnimationOverlay = null;

    ctaButton.setOnClickListener(null);
    ctaButton = null;
    animationOverlay.setOnTouchListener(null);
    animationOverlay = null;
  }
/**
 * When "butterknife" is disabled, this returns an empty FrameLayout from DexBridge instead of
 * casting the found view. In that case the fragment field points at an object that is not the view
 * carrying the listener.
 */
public static Object safedkCastViewAsFrameLayout(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
        // startMeasure is called before the Utils call and stopMeasure after it. Because there is
        // no try/finally, stopMeasure runs only if Utils.castView returns normally.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

/**
 * Same pattern as the FrameLayout variant, with a TextView placeholder; used for mCTAButton.
 */
public static Object safedkCastViewAsTextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

/**
 * Looks up and type-checks a view in one Utils call; the disabled path returns an empty
 * LottieAnimationView. Used for both Lottie fields.
 */
public static Object safedkFindRequiredLottieAnimationView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

/**
 * findRequiredViewAsType wrapper for the container RelativeLayout; the placeholder type matches.
 */
public static Object safedkFindRequiredRelativeLayout(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

/**
 * findRequiredViewAsType wrapper used for the title and subtitle; the disabled path returns an
 * empty TextView.
 */
public static Object safedkFindRequiredTextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

/**
 * findRequiredViewAsType wrapper for the app's own carousel view, with a MysteryBoxCarouselView
 * placeholder when disabled.
 */
public static Object safedkFindRequiredMysteryBoxCarouselView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (MysteryBoxCarouselView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;");
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

/**
 * findRequiredViewAsType wrapper shared by the start image and the two reward images.
 */
public static Object safedkFindRequiredImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

/**
 * Untyped lookup used for views that also get listeners. When "butterknife" is disabled it returns
 * a new View built on the SafeDK application context, so the listener is attached to that detached
 * View rather than to the layout.
 */
public static View safedkFindRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(source, id, who);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
