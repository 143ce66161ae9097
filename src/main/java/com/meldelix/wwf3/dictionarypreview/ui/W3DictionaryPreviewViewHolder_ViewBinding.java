/*
 * Binds the dictionary preview holder's five view fields and one click handler from a source view,
 * and clears them again on unbind. The constructor finds each view through static helpers. When
 * DexBridge reports the "butterknife" SDK as enabled, a helper times a ButterKnife Utils lookup
 * with StartTimeStats. Otherwise it returns a placeholder object of the expected type. The binding
 * keeps the target and the expand button so that unbind can null the fields and detach the
 * listener, and a second unbind throws.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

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
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;

public class W3DictionaryPreviewViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private W3DictionaryPreviewViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the expand button.
   */
  private View expandDefinitionView;

  @UiThread
  public W3DictionaryPreviewViewHolder_ViewBinding(final W3DictionaryPreviewViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string given to each lookup is what ButterKnife puts in its error when a
    // required view is missing or has the wrong type.
    target.mDictionaryLoadingState = (ViewGroup) findRequiredViewGroup(source, R.id.layout_dictionary_loading, "field 'mDictionaryLoadingState'", ViewGroup.class);
    target.mSpinner = (Words2ProgressView) findRequiredProgressView(source, R.id.dictionary_loading_spinner, "field 'mSpinner'", Words2ProgressView.class);
    target.mDictionaryViewContainer = (ViewGroup) findRequiredViewGroup(source, R.id.dictionary_view_container, "field 'mDictionaryViewContainer'", ViewGroup.class);
    target.mInvalidWordTile = (ImageView) findRequiredImageView(source, R.id.dictionary_null_tile_word, "field 'mInvalidWordTile'", ImageView.class);
    target.mInvalidWordFlavorText = (TextView) findRequiredTextView(source, R.id.textview_dictionary_invalid_word, "field 'mInvalidWordFlavorText'", TextView.class);
    // Uses the untyped lookup because this view gets only a click listener and is stored in no
    // target field.
    view = findRequiredViewTracked(source, R.id.definition_expand_button, "method 'onExpandButtonClicked'");
    expandDefinitionView = view;
    // DebouncingOnClickListener drops further taps that arrive right after an accepted one, so
    // rapid double taps call onExpandButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExpandButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DictionaryPreviewViewHolder target = this.target;
    // Guards against a second unbind; the target is cleared right below, so a repeat call always
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDictionaryLoadingState = null;
    target.mSpinner = null;
    target.mDictionaryViewContainer = null;
    target.mInvalidWordTile = null;
    target.mInvalidWordFlavorText = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the holder reachable.
    expandDefinitionView.setOnClickListener(null);
    expandDefinitionView = null;
  }

  // SafeDK-tracked lookups; when ButterKnife is disabled an empty placeholder of the expected type is returned
  public static Object findRequiredViewGroup(View source, int id, String who, Class cls) {
    // The debug log is written on every call, before the SDK check, so both the enabled and the
    // placeholder paths are logged.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // The measurement wraps only the ButterKnife lookup, so the recorded time excludes the log
    // line and the SDK check.
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  /**
   * Same flow as findRequiredViewGroup, but the placeholder is a Words2ProgressView, so the cast
   * in the constructor still succeeds when the SDK is off.
   */
  public static Object findRequiredProgressView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Words2ProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  /**
   * Same flow, with a TextView placeholder to match the cast at the call site.
   */
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  /**
   * Same flow, with an ImageView placeholder for the invalid-word tile.
   */
  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  /**
   * Takes no type, because the caller only needs a View. When the SDK is off it builds a new View
   * on SafeDK's application context, so the constructor's click listener is attached to a view
   * that is not in the source layout.
   */
  public static View findRequiredViewTracked(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View found = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
