/*
 * Hand-written factory that pairs a WordsLiveManager from the injected provider with a bridge
 * supplied by the caller, giving each WebView bridge its own WordsLiveJavaScriptObject.
 */
package com.meldelix.wwf3.wordslive.domain;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory for generating WordsLiveJavaScriptObjects
 */
public final class WordsLiveJavaScriptObjectFactory {
  private final Provider<WordsLiveManager> managerProvider;

  @Inject
  public WordsLiveJavaScriptObjectFactory(Provider<WordsLiveManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public WordsLiveJavaScriptObject create(Words2WebViewBridgeInterface bridge) {
    // The manager is fetched on each create call rather than at injection time.
    return new WordsLiveJavaScriptObject(managerProvider.get(), bridge);
  }
}
