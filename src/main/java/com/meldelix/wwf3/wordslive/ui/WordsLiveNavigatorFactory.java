/*
 * Hands each caller a new WordsLiveNavigator built from the activity it passes and five
 * dependencies held as javax.inject Providers. The providers are resolved only inside create, at
 * each call, and never in the constructor. Whether two navigators share a manager, config or
 * factory therefore depends on how those types are bound, not on this class.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds Words Live navigators. The manager, config and the other factories are fetched from
 * their providers on every create call, while the caller supplies the activity.
 */
public final class WordsLiveNavigatorFactory {
    /**
     * Held as providers and not as instances, so building this factory does not build any of them.
     */
    private final Provider<WordsLiveManager> wordsLiveManagerProvider;
    private final Provider<WordsLiveEOSConfig> eosConfigProvider;
    private final Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider;
    private final Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider;
    private final Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider;

    @Inject
    public WordsLiveNavigatorFactory(Provider<WordsLiveManager> wordsLiveManagerProvider,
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

    /**
     * Each call asks every provider again, so a navigator sees whatever the bindings return at
     * that moment; the activity is never stored here and belongs to the one navigator.
     */
    public WordsLiveNavigator create(Words2UXBaseActivity activity) {
        return new WordsLiveNavigator(activity, wordsLiveManagerProvider.get(), eosConfigProvider.get(),
                webViewNavigatorFactoryProvider.get(), ftueNavigatorFactoryProvider.get(),
                multiplierEventChallengeManagerProvider.get());
    }
}
