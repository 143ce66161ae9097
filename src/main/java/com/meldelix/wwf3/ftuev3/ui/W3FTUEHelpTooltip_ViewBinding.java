/*
 * ButterKnife binding for W3FTUEHelpTooltip. The constructor finds the title TextView and the
 * arrow ImageView under the source view and writes them into the tooltip's fields; unbind nulls
 * them again, and only one unbind is allowed per binding. The one-argument constructor uses the
 * tooltip itself as the source, so both ids have to sit among the tooltip's own children. Lookups
 * go through tracked wrappers that time the ButterKnife Utils call with SafeDK, or return an empty
 * widget from DexBridge when the butterknife SDK is disabled.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class W3FTUEHelpTooltip_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there turns a second unbind into an IllegalStateException.
   */
  private W3FTUEHelpTooltip target;

  @UiThread
  public W3FTUEHelpTooltip_ViewBinding(W3FTUEHelpTooltip target) {
    // Passing target twice makes the tooltip both the object that receives the fields and the root
    // the views are searched under.
    this(target, target);
  }

  @UiThread
  public W3FTUEHelpTooltip_ViewBinding(W3FTUEHelpTooltip target, View source) {
    this.target = target;

    // If either id is missing, Utils.findRequiredViewAsType throws with the field named in its
    // message, so a broken layout fails at construction rather than at first use.
    target.mTitle = (TextView) trackedFindRequiredTextView(source, R.id.help_tooltip_title, "field 'mTitle'", TextView.class);
    target.mArrow = (ImageView) trackedFindRequiredImageView(source, R.id.help_tooltip_arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3FTUEHelpTooltip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the guard above.
    this.target = null;

    target.mTitle = null;
    target.mArrow = null;
  }

    // The wrappers below run ButterKnife's Utils through SafeDK's timing, or return a placeholder when the SDK is disabled
    public static Object trackedFindRequiredTextView(View view, int id, String description, Class cls) {
        // On the enabled path, startMeasure and stopMeasure share one signature string, which
        // pairs them into one timing. On the disabled path, the result is an empty TextView that
        // is not a child of source.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static Object trackedFindRequiredImageView(View view, int id, String description, Class cls) {
        // Mirrors the TextView wrapper for ImageView; both record under the same
        // findRequiredViewAsType signature, so their timings are not told apart.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
