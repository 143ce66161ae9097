/*
 * Binds the fragment's views from its root view into the fragment's fields and wires click
 * handlers for the back button and the mastery stars counter. The constructor looks up each view
 * by id through the static helpers at the bottom. Each helper logs the call and checks whether the
 * "butterknife" SDK is enabled through DexBridge. If it is, the helper runs the ButterKnife Utils
 * call between StartTimeStats start and stop measures. The binding keeps the fragment and both
 * clickable views so that unbind can null the fields and detach the listeners, and unbind may
 * succeed only once.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class W3SoloSeriesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, which makes a
   * second unbind throw.
   */
  private W3SoloSeriesFragment fragment;

  /**
   * Holds the view returned by the plain lookup, not the result of castToButton, so unbind
   * detaches the listener from the same object it was set on.
   */
  private View backButtonView;

  private View masteryStarsCounterView;

  /**
   * Must run on the UI thread with the fragment's root view as source. Each required lookup in
   * ButterKnife throws when the id is not found, and the "who" string names the field or method in
   * that error message.
   */
  @UiThread
  public W3SoloSeriesFragment_ViewBinding(final W3SoloSeriesFragment fragment, View source) {
    this.fragment = fragment;

    // View definitions
    fragment.mHeaderTextView = (TextView) findRequiredTextView(source, R.id.solo_series_header_text, "field 'mHeaderTextView'", TextView.class);
    fragment.mSubHeaderTextView = (TextView) findRequiredTextView(source, R.id.solo_series_subheader_text, "field 'mSubHeaderTextView'", TextView.class);
    fragment.mRecyclerView = (RecyclerView) findRequiredRecyclerView(source, R.id.solo_progression_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mHeaderFooterTextProgress = (TextView) findRequiredTextView(source, R.id.header_footer_text_progress, "field 'mHeaderFooterTextProgress'", TextView.class);
    fragment.mSoloSeriesHeaderContainer = (ImageView) findRequiredImageView(source, R.id.solo_series_header_container, "field 'mSoloSeriesHeaderContainer'", ImageView.class);
    fragment.mSoloSeriesHeaderCharacter = (ImageView) findRequiredImageView(source, R.id.solo_series_header_character, "field 'mSoloSeriesHeaderCharacter'", ImageView.class);
    fragment.mProgressBar = (W3SoloSeriesProgressBarView) findRequiredProgressBarView(source, R.id.header_footer_progress_bar, "field 'mProgressBar'", W3SoloSeriesProgressBarView.class);
    // Reused for both clickable views: each is found as a plain View first, then cast for the
    // field, and then given a listener.
    View view;
    // Finding the view and casting it are separate steps so that the field, the stored reference
    // and the listener all start from one lookup.
    view = findRequiredPlainView(source, R.id.back_button, "field 'mBackButton' and method 'back'");
    fragment.mBackButton = (Button) castToButton(view, R.id.back_button, "field 'mBackButton'", Button.class);
    backButtonView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter rather than this.fragment, which unbind sets to
        // null; unbind removes this listener, so it cannot fire after that.
        fragment.back();
      }
    });
    // Kept as a plain View, so no cast step is needed.
    fragment.mTouchLayer = findRequiredPlainView(source, R.id.solo_challenge_touch_layer, "field 'mTouchLayer'");
    fragment.mAnimationOverlay = (FrameLayout) findRequiredFrameLayout(source, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    fragment.mBottomFooterContainer = (FrameLayout) findRequiredFrameLayout(source, R.id.solo_series_bottom_footer_container, "field 'mBottomFooterContainer'", FrameLayout.class);
    fragment.mBottomFooterText = (TextView) findRequiredTextView(source, R.id.solo_series_bottom_footer_text, "field 'mBottomFooterText'", TextView.class);
    // Same find-cast-listen sequence as the back button, with the stars counter type.
    view = findRequiredPlainView(source, R.id.mastery_stars_counter, "field 'mMasteryStarsCounter' and method 'onMasteryCounterClicked'");
    fragment.mMasteryStarsCounter = (W3SoloSeriesStarsCounter) castToStarsCounter(view, R.id.mastery_stars_counter, "field 'mMasteryStarsCounter'", W3SoloSeriesStarsCounter.class);
    masteryStarsCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Runs once per debounced click, the same as the back button handler.
        fragment.onMasteryCounterClicked();
      }
    });
  }

  /**
   * Subclasses that override this must call it. The field is read into a local and nulled before
   * the views are cleared, so any later call, nested ones included, hits the already-cleared
   * check.
   */
  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Clear view references
    fragment.mHeaderTextView = null;
    fragment.mSubHeaderTextView = null;
    fragment.mRecyclerView = null;
    fragment.mHeaderFooterTextProgress = null;
    fragment.mSoloSeriesHeaderContainer = null;
    fragment.mSoloSeriesHeaderCharacter = null;
    fragment.mProgressBar = null;
    fragment.mBackButton = null;
    fragment.mTouchLayer = null;
    fragment.mAnimationOverlay = null;
    fragment.mBottomFooterContainer = null;
    fragment.mBottomFooterText = null;
    fragment.mMasteryStarsCounter = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, and with
    // them the captured fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    masteryStarsCounterView.setOnClickListener(null);
    masteryStarsCounterView = null;
  }

  // The helpers below wrap ButterKnife calls; when SafeDK has the SDK disabled they return an empty placeholder instead.
  public static Object castToStarsCounter(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (W3SoloSeriesStarsCounter) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesStarsCounter;");
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // castView casts the already-found view to cls, and ButterKnife raises its error naming "who"
    // when the type does not match.
    Object obj = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
}
/**
 * Same pattern as castToStarsCounter for a Button; the caller casts the result.
 */
public static Object castToButton(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
}
/**
 * findRequiredViewAsType finds the view and casts it in a single call, unlike the
 * plain-view-then-cast pair used for clickable views.
 */
public static Object findRequiredRecyclerView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
}
/**
 * The disabled branch builds its placeholder for the progress bar class from the solo series UI
 * package.
 */
public static Object findRequiredProgressBarView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (W3SoloSeriesProgressBarView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesProgressBarView;");
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
}
/**
 * Used three times by the constructor: header, subheader and progress text, plus the bottom footer
 * text.
 */
public static Object findRequiredTextView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
}
/**
 * Used for the animation overlay and the bottom footer container.
 */
public static Object findRequiredFrameLayout(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
}
/**
 * Used for the header container and the header character images.
 */
public static Object findRequiredImageView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
}
/**
 * When the SDK is disabled, returns a new View built on the application context. That view is not
 * part of the layout, so listeners set on it never receive taps.
 */
public static View findRequiredPlainView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View obj = Utils.findRequiredView(view, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return obj;
}
}
