/*
 * Connects TutorialFragment's four view fields to the views of its inflated layout, and clears
 * them again later. ButterKnife.bind, reached from TutorialFragment.bindViews, builds this class
 * for the fragment. Its constructor looks up each id through one of three static helpers, which
 * log the call and, when the SDK is enabled, time it. unbind drops the fragment reference and
 * nulls the same four fields, and it may run only once per instance.
 */
package com.meldelix.words2.tutorial.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which fragment to clear; it is null after unbind.
   */
  private TutorialFragment target;

  @UiThread
  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    // The who text names the field, so a missing id or a view of the wrong class produces a lookup
    // error that points at this field. The cast matches the class passed as cls.
    target.mContainer = (ViewGroup) findRequiredViewGroup(source, R.id.layout_tutorial, "field 'mContainer'", ViewGroup.class);
    target.mTitleTextView = (TextView) findRequiredTextView(source, R.id.tutorial_header_text, "field 'mTitleTextView'", TextView.class);
    target.mContentImageView = (ImageView) findRequiredImageView(source, R.id.tutorial_image, "field 'mContentImageView'", ImageView.class);
    target.mDescriptiveTextView = (TextView) findRequiredTextView(source, R.id.tutorial_content_text, "field 'mDescriptiveTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // A second unbind throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitleTextView = null;
    target.mContentImageView = null;
    target.mDescriptiveTextView = null;
  }

  // SafeDK-instrumented view lookups; each returns an empty placeholder view when the SDK is disabled
  public static Object findRequiredViewGroup(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The start and stop calls use the same signature string, so the measurement is paired. The
    // view found is returned as Object for the caller to cast.
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Works the same as findRequiredViewGroup, except that its placeholder is a TextView. It is used
   * for both the title field and the description field.
   */
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Follows the same pattern with an ImageView placeholder, and is used only for the content
   * image.
   */
  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
