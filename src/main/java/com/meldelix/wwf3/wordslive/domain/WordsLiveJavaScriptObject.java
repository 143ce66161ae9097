package com.meldelix.wwf3.wordslive.domain;

import android.webkit.JavascriptInterface;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

/**
 * Bridge between a web view's JavaScript and WordsLiveManager. It cannot be reused after cleanUp,
 * because both fields are nulled.
 */
@AutoFactory
public class WordsLiveJavaScriptObject {
  private WordsLiveManager manager;
  private Words2WebViewBridgeInterface bridge;

  public WordsLiveJavaScriptObject(@Provided WordsLiveManager manager, Words2WebViewBridgeInterface bridge) {
    this.manager = manager;
    this.bridge = bridge;
  }

  /**
   * For JavaScript to call to pass messages to the host.
   *
   * @param message the message sent from JavaScript
   */
  @JavascriptInterface
  public void javaScriptBridgeCall(String message) {
    // WebView invokes this off the UI thread, and the message is only queued for the manager.
    this.manager.queueWebViewMessage(message);
  }

  public void initialize() {
    this.manager.attachWebView(this.bridge);
  }

  public void cleanUp() {
    this.manager.clearWebViewState();
    this.manager = null;
    this.bridge = null;
  }
}
