/*
 * ButterKnife-style Unbinder for DictionaryWordFrequency. Its constructor looks up the graph
 * container in the source view and assigns it to the target's field. unbind() clears both that
 * field and the binding's own reference to the target. findRequiredViewAsType wraps ButterKnife's
 * Utils lookup with the "butterknife" SDK gate and StartTimeStats timing.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class DictionaryWordFrequency_ViewBinding implements Unbinder {
  private DictionaryWordFrequency frequency;

  @UiThread
  public DictionaryWordFrequency_ViewBinding(DictionaryWordFrequency frequency) {
    // Uses the view itself as the lookup source, since the layout's children were inflated into
    // it.
    this(frequency, frequency);
  }

  @UiThread
  public DictionaryWordFrequency_ViewBinding(DictionaryWordFrequency frequency, View source) {
    this.frequency = frequency;

    // The field description is the text ButterKnife puts in its exception when the required view
    // is missing or of the wrong type.
    frequency.mFrequencyGraphView = (ViewGroup) findRequiredViewAsType(source, R.id.dictionary_word_popularity_graph_container, "field 'mFrequencyGraphView'", ViewGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DictionaryWordFrequency target = frequency;
    // A second unbind throws, because the first call clears frequency.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    frequency = null;

    target.mFrequencyGraphView = null;
  }

  /**
   * Looks up the view via ButterKnife while the ButterKnife SDK is enabled, else returns an
   * empty ViewGroup.
   */
  public static Object findRequiredViewAsType(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Returns an empty ViewGroup object whatever type was requested, so no real lookup or timing
      // happens while ButterKnife is off.
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
