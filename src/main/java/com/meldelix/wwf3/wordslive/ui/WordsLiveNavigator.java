/*
 * Opens Words Live in a web view from the current activity, after it records any deep-link entry
 * and checks that the feature is enabled. When the client must gate the game rules and the user
 * hasn't accepted them, it sends the user to the FTUE flow instead and passes along the original
 * navigator data. Once the web view opens, it clears the inline notification and prunes expired
 * scheduled ones.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import javax.inject.Inject;

@AutoFactory
public class WordsLiveNavigator extends BaseNavigator<WordsLiveNavigatorData> {
    private final WordsLiveManager wordsLiveManager;
    private final WebViewNavigatorFactory webViewNavigatorFactory;
    private final WordsLiveFTUENavigatorFactory ftueNavigatorFactory;
    private final WordsLiveEOSConfig eosConfig;
    private final MultiplierEventChallengeManager multiplierEventChallengeManager;

    @Inject
    public WordsLiveNavigator(Words2UXBaseActivity activity,
                              @Provided WordsLiveManager wordsLiveManager,
                              @Provided WordsLiveEOSConfig eosConfig,
                              @Provided WebViewNavigatorFactory webViewNavigatorFactory,
                              @Provided WordsLiveFTUENavigatorFactory ftueNavigatorFactory,
                              @Provided MultiplierEventChallengeManager multiplierEventChallengeManager) {
        super(activity);

        this.wordsLiveManager = wordsLiveManager;
        this.webViewNavigatorFactory = webViewNavigatorFactory;
        this.ftueNavigatorFactory = ftueNavigatorFactory;
        this.eosConfig = eosConfig;
        this.multiplierEventChallengeManager = multiplierEventChallengeManager;
    }

    @Override
    public void execute(WordsLiveNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();

        // Deep-link entry is reported before the enabled and activity checks, so it is recorded
        // even when navigation stops on the next line.
        if (data.fromDeepLink()) {
            this.wordsLiveManager.onEnteredThroughDeepLink(data.entryData());
        }

        // Words Live is not enabled, disallow users from entering
        if(!this.wordsLiveManager.isEnabled() || activity == null) {
            return;
        }

        // If we need to show the FTUE navigate to it and return
        if (this.eosConfig.shouldGateGameRulesOnClient() && !wordsLiveManager.hasAcceptedWordsLiveGameRules()) {
            // deferredNavigatorData keeps the interrupted request, tagged with the
            // WORDS_LIVE_ENTRY flow context.
            WordsLiveFTUENavigatorData ftueData = WordsLiveFTUENavigatorData.builder()
                    .deferredNavigatorData(data)
                    .flowContext(WordsLiveFTUENavigator.FlowContext.WORDS_LIVE_ENTRY)
                    .build();
            this.ftueNavigatorFactory.create(activity).execute(ftueData);
            return;
        }

        // The URL comes from the manager, and the page plays media automatically with the web view
        // header hidden.
        WebViewNavigatorData webViewNavigatorData = WebViewNavigatorData.builder()
                .url(this.wordsLiveManager.buildUrl())
                .enableMediaAutoPlayback(true)
                .hideHeader(true)
                .wordsLive(true)
                .build();
        this.webViewNavigatorFactory.create(activity).execute(webViewNavigatorData);
        // These two calls run only on the path that opened the web view, never on the disabled,
        // null-activity or FTUE paths.
        this.wordsLiveManager.unscheduleInlineNotification();
        this.wordsLiveManager.pruneExpiredScheduledNotifications();
    }
}
