/*
 * Connects a dictionary-preview fragment's view fields and click handlers to views in an inflated
 * layout, and detaches them again. The constructor looks up each view by resource id, casts it,
 * stores it on the fragment, and attaches debounced click listeners that forward to the fragment's
 * handler methods, keeping its own references to the five clickable views. unbind is meant to run
 * once after construction: it clears the fragment's fields and then removes the listeners through
 * those kept references. Every lookup goes through the static helpers at the bottom, which log the
 * call and, when the "butterknife" SDK is reported disabled, return placeholder objects instead of
 * layout views; otherwise they time the underlying ButterKnife call.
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

/**
 * Each instance serves one bind: it is created with the fragment and its root view and then used
 * for a single unbind call.
 */
public class W3DictionaryPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Null means unbind has already run, which is what the repeat-unbind check tests.
   */
  private W3DictionaryPreviewFragment target;
  /**
   * These raw views received the click listeners and are kept apart from the fragment's typed
   * fields, because with the SDK disabled the cast helpers give the fragment a different
   * placeholder than the view the listener went on, and unbind must clear the latter.
   */
  private View fullDefinitionView;
  private View footerView;
  private View expandView;
  private View audioButtonView;
  private View shareButtonView;
  
  /**
   * Required lookups: with the SDK enabled, a missing id or wrong view class makes ButterKnife
   * throw IllegalStateException with the description in its message, so construction stops midway
   * and fields assigned earlier stay set.
   */
  @UiThread
  public W3DictionaryPreviewFragment_ViewBinding(final W3DictionaryPreviewFragment target, View view) {
    this.target = target;
    target.mTileWordImageview = (ImageView) findRequiredImageView(view, R.id.dictionary_preview_tile_word, "field 'mTileWordImageview'", ImageView.class);
    target.mTextPronunciationTextView = (TextView) findRequiredTextView(view, R.id.dictionary_preview_text_pronunciation, "field 'mTextPronunciationTextView'", TextView.class);
    target.mPreviewDefinitionTextView = (TextView) findRequiredTextView(view, R.id.dictionary_preview_definition, "field 'mPreviewDefinitionTextView'", TextView.class);
    // Clickable views are fetched untyped first and cast separately, so the same View both fills
    // the field and carries the listener; the description names the field and the handler for the
    // error message.
    View fullDefinition = findRequiredView(view, R.id.dictionary_preview_full_definition, "field 'mFullDefinitionTextView' and method 'onFullDefinitionClicked'");
    target.mFullDefinitionTextView = (TextView) castViewAsTextView(fullDefinition, R.id.dictionary_preview_full_definition, "field 'mFullDefinitionTextView'", TextView.class);
    this.fullDefinitionView = fullDefinition;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // reaching the fragment until unbind removes it; debouncing drops a rapid second tap so the
    // handler runs once.
    fullDefinition.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onFullDefinitionClicked();
          }
        });
    // The divider stays a plain View, so no cast step or listener is needed.
    target.mDividerLine = findRequiredView(view, R.id.divider_line_dictionary_preview, "field 'mDividerLine'");
    View footer = findRequiredView(view, R.id.dictionary_footer, "field 'mDictionaryFooter' and method 'onFooterClicked'");
    target.mDictionaryFooter = (ViewGroup) castViewAsViewGroup(footer, R.id.dictionary_footer, "field 'mDictionaryFooter'", ViewGroup.class);
    this.footerView = footer;
    footer.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onFooterClicked();
          }
        });
    View expand = findRequiredView(view, R.id.dictionary_expand_definition, "field 'mImageViewExpand' and method 'onExpandButtonClicked'");
    target.mImageViewExpand = (ImageView) castViewAsImageView(expand, R.id.dictionary_expand_definition, "field 'mImageViewExpand'", ImageView.class);
    this.expandView = expand;
    expand.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onExpandButtonClicked();
          }
        });
    // No listener is attached here, so lookup and cast happen in one helper call with the
    // project's own progress widget class.
    target.mSpinner = (Words2ProgressView) findRequiredProgressView(view, R.id.dictionary_preview_loading, "field 'mSpinner'", Words2ProgressView.class);
    View audio = findRequiredView(view, R.id.dictionary_preview_audio, "field 'mAudioButton' and method 'onAudioButtonClicked'");
    target.mAudioButton = (ImageView) castViewAsImageView(audio, R.id.dictionary_preview_audio, "field 'mAudioButton'", ImageView.class);
    this.audioButtonView = audio;
    audio.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onAudioButtonClicked();
          }
        });
    View share = findRequiredView(view, R.id.dictionary_preview_share, "field 'mShareButton' and method 'onShareButtonClicked'");
    target.mShareButton = (ImageView) castViewAsImageView(share, R.id.dictionary_preview_share, "field 'mShareButton'", ImageView.class);
    this.shareButtonView = share;
    share.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onShareButtonClicked();
          }
        });
  }
  
  /**
   * Subclasses overriding unbind must call this implementation so these bindings are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the fragment stays reachable below after this.target is cleared.
    W3DictionaryPreviewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes any later unbind fail at the check above.
    this.target = null;
    target.mTileWordImageview = null;
    target.mTextPronunciationTextView = null;
    target.mPreviewDefinitionTextView = null;
    target.mFullDefinitionTextView = null;
    target.mDividerLine = null;
    target.mDictionaryFooter = null;
    target.mImageViewExpand = null;
    target.mSpinner = null;
    target.mAudioButton = null;
    target.mShareButton = null;
    // Removing each listener drops its captured reference to the fragment, so the views no longer
    // hold it once unbound.
    this.fullDefinitionView.setOnClickListener(null);
    this.fullDefinitionView = null;
    this.footerView.setOnClickListener(null);
    this.footerView = null;
    this.expandView.setOnClickListener(null);
    this.expandView = null;
    this.audioButtonView.setOnClickListener(null);
    this.audioButtonView = null;
    this.shareButtonView.setOnClickListener(null);
    this.shareButtonView = null;
  }

  // The helpers below route ButterKnife lookups through SafeDK: they return a placeholder
  // when the SDK is disabled and otherwise measure the call's duration.

  public static Object castViewAsViewGroup(View source, int id, String description, Class cls) {
    // Logging comes before the enabled check, so the call is logged even on the placeholder path;
    // the string is the signature of the wrapped ButterKnife method.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, source, id, description and cls are ignored, so no missing-view or wrong-type
    // error can be raised; the caller gets the placeholder cast to ViewGroup.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // The same signature string is passed to stopMeasure below to close this measurement; only the
    // start call carries the SDK name.
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // There is no try/finally, so if castView throws, stopMeasure is skipped and the exception
    // reaches the constructor.
    Object result = Utils.castView(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same pattern as the ViewGroup helper; only the placeholder type differs, while cls still
   * decides the cast performed when enabled.
   */
  public static Object castViewAsTextView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Used for the expand, audio and share views; the placeholder on the disabled path is an
   * ImageView.
   */
  public static Object castViewAsImageView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Wraps findRequiredViewAsType, which looks up and casts in one call, unlike the castView
   * helpers that receive an already-found View.
   */
  public static Object findRequiredProgressView(View source, int id, String description, Class cls) {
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
   * Used for the pronunciation and preview-definition fields, with a TextView placeholder on the
   * disabled path.
   */
  public static Object findRequiredTextView(View source, int id, String description, Class cls) {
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
   * Used for the tile-word field, with an ImageView placeholder on the disabled path.
   */
  public static Object findRequiredImageView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Untyped lookup, used for the divider and for every view that needs both a field and a click
   * listener.
   */
  public static View findRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is a fresh View on SafeDK's application context, outside the layout, so a
      // listener the constructor attaches to it gets no taps from the screen; the cast helpers
      // then hand the fragment their own placeholders.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
