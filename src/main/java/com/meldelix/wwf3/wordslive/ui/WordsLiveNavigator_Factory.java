/*
 * Builds a WordsLiveNavigator from six providers, one for each constructor parameter, including
 * the activity. Each get() resolves every provider once and constructs a fresh navigator, so
 * nothing is cached between calls. Unlike WordsLiveNavigatorFactory_Factory, this class takes the
 * activity from a provider instead of from a create call.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveNavigator_Factory implements Factory<WordsLiveNavigator> {
  /**
   * Supplies the activity that the navigator's constructor passes to BaseNavigator.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLiveEOSConfig> eosConfigProvider;

  private final Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider;

  private final Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public WordsLiveNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider) {
    this.activityProvider = activityProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    this.ftueNavigatorFactoryProvider = ftueNavigatorFactoryProvider;
    this.multiplierEventChallengeManagerProvider = multiplierEventChallengeManagerProvider;
  }

  @Override
  public WordsLiveNavigator get() {
    // Provider calls follow the constructor's parameter order: activity, manager, EOS config, web
    // view factory, FTUE factory, multiplier manager.
    return new WordsLiveNavigator(activityProvider.get(), wordsLiveManagerProvider.get(), eosConfigProvider.get(), webViewNavigatorFactoryProvider.get(), ftueNavigatorFactoryProvider.get(), multiplierEventChallengeManagerProvider.get());
  }

  /**
   * Static entry point that takes the same six providers in the same order and wraps them in a new
   * instance.
   */
  public static Factory<WordsLiveNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider) {
    return new WordsLiveNavigator_Factory(activityProvider, wordsLiveManagerProvider, eosConfigProvider, webViewNavigatorFactoryProvider, ftueNavigatorFactoryProvider, multiplierEventChallengeManagerProvider);
  }
}
