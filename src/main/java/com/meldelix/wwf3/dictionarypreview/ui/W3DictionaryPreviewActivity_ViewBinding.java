/*
 * ButterKnife binding for W3DictionaryPreviewActivity. It finds five views under a root view,
 * stores the two buttons in the activity's fields and attaches debouncing click listeners that
 * call the activity's handlers. It keeps its own reference to each clicked view, so unbind can
 * detach the listeners and clear both the activity fields and its own fields. View lookup and
 * casting go through wrappers that time the ButterKnife utilities with SafeDK. Construction and
 * unbinding are marked for the UI thread.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.view.View;
import android.widget.Button;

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

public class W3DictionaryPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private W3DictionaryPreviewActivity target;

  private View closeView;

  private View gotItView;

  private View backgroundView;

  private View containerView;

  private View secondaryContainerView;

  @UiThread
  public W3DictionaryPreviewActivity_ViewBinding(W3DictionaryPreviewActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3DictionaryPreviewActivity_ViewBinding(final W3DictionaryPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so ButterKnife's missing-view error
    // points at what needed this id.
    view = measuredFindRequiredView(source, R.id.dictionary_button_preview_close, "field 'mClose' and method 'closeClicked'");
    target.mClose = (Button) measuredCastView(view, R.id.dictionary_button_preview_close, "field 'mClose'", Button.class);
    closeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // closeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClicked();
      }
    });
    view = measuredFindRequiredView(source, R.id.dictionary_button_preview_got_it, "field 'mGotIt' and method 'gotItClicked'");
    target.mGotIt = (Button) measuredCastView(view, R.id.dictionary_button_preview_got_it, "field 'mGotIt'", Button.class);
    gotItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotItClicked();
      }
    });
    // The background and the two containers only need click handlers, so they are neither cast nor
    // stored in activity fields.
    view = measuredFindRequiredView(source, R.id.dictionary_preview_background, "method 'backgroundPressed'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backgroundPressed();
      }
    });
    view = measuredFindRequiredView(source, R.id.dictionary_preview, "method 'containerClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.containerClicked();
      }
    });
    view = measuredFindRequiredView(source, R.id.dictionary_secondary_preview, "method 'secondaryContainerClicked'");
    secondaryContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.secondaryContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DictionaryPreviewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the remaining steps, so the binding is marked released even if
    // a later step throws.
    this.target = null;

    target.mClose = null;
    target.mGotIt = null;

    // Removing each listener drops the anonymous classes that hold the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    gotItView.setOnClickListener(null);
    gotItView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    secondaryContainerView.setOnClickListener(null);
    secondaryContainerView = null;
  }

  /**
   * When butterknife is enabled, runs Utils.castView between the start and stop of a SafeDK
   * measurement and returns its result.
   */
  public static Object measuredCastView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * When butterknife is enabled, runs Utils.findRequiredView inside a SafeDK measurement and
   * returns the view it finds.
   */
  public static View measuredFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
