/*
 * Supplies WordsLiveNavigatorFactory instances. It holds one provider for each @Provided
 * dependency of WordsLiveNavigator, and each get() builds a new factory around those same
 * providers. The activity is left out because AutoFactory takes it as an argument of the factory's
 * create method on each navigation.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveNavigatorFactory_Factory implements Factory<WordsLiveNavigatorFactory> {
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLiveEOSConfig> eosConfigProvider;

  private final Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider;

  private final Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider;

  public WordsLiveNavigatorFactory_Factory(Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider) {
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    this.ftueNavigatorFactoryProvider = ftueNavigatorFactoryProvider;
    this.multiplierEventChallengeManagerProvider = multiplierEventChallengeManagerProvider;
  }

  @Override
  public WordsLiveNavigatorFactory get() {
    // Hands over the Provider objects themselves rather than their values, unlike
    // WordsLiveNavigator_Factory.get(); this method calls get() on none of them.
    return new WordsLiveNavigatorFactory(wordsLiveManagerProvider, eosConfigProvider, webViewNavigatorFactoryProvider, ftueNavigatorFactoryProvider, multiplierEventChallengeManagerProvider);
  }

  /**
   * Static entry point that takes the same five providers, in constructor order, and wraps them in
   * a new instance of this factory.
   */
  public static Factory<WordsLiveNavigatorFactory> create(
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider) {
    return new WordsLiveNavigatorFactory_Factory(wordsLiveManagerProvider, eosConfigProvider, webViewNavigatorFactoryProvider, ftueNavigatorFactoryProvider, multiplierEventChallengeManagerProvider);
  }
}
