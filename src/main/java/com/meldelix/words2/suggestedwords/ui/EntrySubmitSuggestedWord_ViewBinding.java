/*
 * Binds EntrySubmitSuggestedWord's views for ButterKnife. The constructor finds the sentence
 * EditText and the word TextView by id in a source view and writes them into the target's
 * package-visible fields, and unbind sets those fields back to null. Both lookups go through
 * static helpers that log, check whether the butterknife SDK is enabled, and time the
 * Utils.findRequiredViewAsType call with StartTimeStats.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class EntrySubmitSuggestedWord_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private EntrySubmitSuggestedWord target;

  @UiThread
  public EntrySubmitSuggestedWord_ViewBinding(EntrySubmitSuggestedWord target) {
    // The target serves as its own source, so ids are looked up among the view's own inflated
    // children.
    this(target, target);
  }

  @UiThread
  public EntrySubmitSuggestedWord_ViewBinding(EntrySubmitSuggestedWord target, View source) {
    this.target = target;

    // The who text names the field in the error raised when the id is missing or has the wrong
    // type.
    target.mWordSentenceEditField = (EditText) findRequiredEditText(source, R.id.entry_submit_word_example_sentence, "field 'mWordSentenceEditField'", EditText.class);
    target.mWordTextField = (TextView) findRequiredTextView(source, R.id.entry_submit_word_example_word, "field 'mWordTextField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySubmitSuggestedWord target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches repeated calls.
    this.target = null;

    target.mWordSentenceEditField = null;
    target.mWordTextField = null;
  }

  // Returns an empty EditText while the butterknife SDK is disabled.
  public static Object findRequiredEditText(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (EditText) DexBridge.generateEmptyObject("Landroid/widget/EditText;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws if source has no view with this id or the view is not of the given type, rather than
    // returning null.
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Returns an empty TextView while the butterknife SDK is disabled.
  public static Object findRequiredTextView(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
