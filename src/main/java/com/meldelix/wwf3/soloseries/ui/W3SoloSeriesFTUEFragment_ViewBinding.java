/*
 * Binds the fragment's views by id, wires the close view's clicks to onCloseClicked, and undoes
 * all of it in unbind. Every lookup goes through a helper that logs the call. When the butterknife
 * SDK is enabled, the helper times the real ButterKnife lookup; otherwise it returns an empty
 * object and the layout is never searched. The constructor must run on the UI thread, and unbind
 * may run only once per binding.
 */
package com.meldelix.wwf3.soloseries.ui;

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

public class W3SoloSeriesFTUEFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also treats a null value as proof that it already ran.
   */
  private W3SoloSeriesFTUEFragment target;

  /**
   * Keeps the close view so unbind can still remove its listener after the fragment's field has
   * been cleared.
   */
  private View closeView;

  @UiThread
  public W3SoloSeriesFTUEFragment_ViewBinding(final W3SoloSeriesFTUEFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description of the field. ButterKnife's Utils uses it in the error it
    // raises when the id is missing or the view has the wrong type.
    target.mFtueTextIntroduction = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_ftue_text_introducing, "field 'mFtueTextIntroduction'", TextView.class);
    target.mFtueTextSeriesName = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_ftue_text_solo_series_name, "field 'mFtueTextSeriesName'", TextView.class);
    target.mFtueTextNow = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_ftue_text_now, "field 'mFtueTextNow'", TextView.class);
    target.mFtueImageBackground = (ImageView) safedkFindRequiredImageView(source, R.id.solo_progression_ftue_image_bg, "field 'mFtueImageBackground'", ImageView.class);
    target.mFtueImageForeground = (ImageView) safedkFindRequiredImageView(source, R.id.solo_progression_ftue_image_fg, "field 'mFtueImageForeground'", ImageView.class);
    target.mFtueImageXMoves = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_ftue_text_x_moves_fg, "field 'mFtueImageXMoves'", TextView.class);
    target.mFtueImageMoves = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_ftue_text_moves_fg, "field 'mFtueImageMoves'", TextView.class);
    target.mFtueLayoutForeground = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.solo_progression_ftue_layout_fg, "field 'mFtueLayoutForeground'", ViewGroup.class);
    // The close field is a plain View, so this lookup checks no type. The result goes into both
    // the fragment field and closeView.
    view = safedkFindRequiredView(source, R.id.solo_progression_ftue_layout_close, "field 'mFtueLayoutClose' and method 'onCloseClicked'");
    target.mFtueLayoutClose = view;
    closeView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a quick
    // double tap calls onCloseClicked once instead of backing out twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and checking it makes a second unbind fail with a clear
    // IllegalStateException instead of acting on stale fields.
    W3SoloSeriesFTUEFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFtueTextIntroduction = null;
    target.mFtueTextSeriesName = null;
    target.mFtueTextNow = null;
    target.mFtueImageBackground = null;
    target.mFtueImageForeground = null;
    target.mFtueImageXMoves = null;
    target.mFtueImageMoves = null;
    target.mFtueLayoutForeground = null;
    target.mFtueLayoutClose = null;

    // Removing the listener drops the anonymous class's hold on the fragment through the view.
    closeView.setOnClickListener(null);
    closeView = null;
  }

  // The following helpers route view lookups through SafeDK; when the butterknife SDK is
  // disabled they return an empty placeholder object instead.
  public static Object safedkFindRequiredViewGroup(View source, int id, String who, Class cls) {
    // Logs the call first. If butterknife is disabled, it returns an empty ViewGroup from
    // DexBridge and never searches source. Otherwise it times Utils.findRequiredViewAsType between
    // startMeasure and stopMeasure and returns what Utils found.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Follows the same path as the ViewGroup helper, but the disabled case returns an empty
   * TextView.
   */
  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Follows the same path again; the disabled case returns an empty ImageView.
   */
  public static Object safedkFindRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // In the disabled case a bare View is built on SafeDK's application context, so the
    // constructor attaches the close click listener to that new View instead of a view in the
    // layout.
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
