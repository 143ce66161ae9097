/*
 * Binds the background image of the Words Live web view fragment and clears it again. The
 * constructor looks up the view by id in the given source view through a helper that logs the call
 * and checks whether the "butterknife" SDK is enabled. The helper then either returns an empty
 * ImageView or times Utils.findRequiredViewAsType. unbind can run only once per binding.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class WordsLiveWebviewFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private WordsLiveWebviewFragment target;

  @UiThread
  public WordsLiveWebviewFragment_ViewBinding(WordsLiveWebviewFragment target, View source) {
    this.target = target;

    target.mWebViewImageBackground = (ImageView) findRequiredImageViewAsType(source, R.id.webview_image_background, "field 'mWebViewImageBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsLiveWebviewFragment target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that touches mWebViewImageBackground, such as setUrlToLoad or onPageFinished,
    // must not run after this, because the field is left null.
    target.mWebViewImageBackground = null;
  }

  // Returns an empty placeholder view when the ButterKnife SDK is disabled; otherwise the lookup is timed.
  public static Object findRequiredImageViewAsType(View source, int id, String description, Class cls) {
    // Logs and measures under the same signature key as the other binding helpers, so timings from
    // both bindings share one entry.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
