/*
 * Drives the WordsLive contest-rules dialog, which appears either as a first-time experience or
 * before a deferred navigation. On show it marks the FTUE as seen (FTUE flow only), raises the
 * manager's showing-popup flag and tracks a "view" event; on close it clears the flag. Accepting
 * the rules asks the manager to record acceptance and then, depending on the flow context,
 * broadcasts a rules-accepted event or runs the deferred navigation before closing. Declining
 * tracks "exit" and closes. Every tracking call carries the flow context's taxonomy string and the
 * current prize-multiplier FTUE state.
 */
package com.meldelix.wwf3.wordslive.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeController;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import javax.inject.Inject;

public class WordsLiveFTUEPresenter extends BaseDialogPresenter<WordsLiveFTUEView, Void> implements Words2AnalyticsConstants {
    private final WordsLiveFTUENavigatorData navigatorData;
    private final WordsLiveManager wordsLiveManager;
    private final WordsLiveEOSConfig eosConfig;
    private final WebViewNavigator webViewNavigator;
    private final WordsLiveNavigator wordsLiveNavigator;
    private final WordsLiveTaxonomyHelper taxonomyHelper;
    private final WordsLiveImageLoaderManager imageLoaderManager;
    private MultiplierEventChallengeManager multiplierChallengeManager;
    /**
     * Captured once in the constructor and never refreshed, so later changes in the challenge
     * manager are not seen here; it may be null.
     */
    private MultiplierEventChallengeController activeChallenge;

    @Inject
    public WordsLiveFTUEPresenter(WordsLiveFTUEView viewImplementation,
                                  WordsLiveFTUENavigatorData navigatorData,
                                  DialogMvpManager dialogMvpManager,
                                  EventBus eventBus,
                                  MemoryLeakMonitor memoryLeakMonitor,
                                  WordsLiveManager wordsLiveManager,
                                  WordsLiveEOSConfig eosConfig,
                                  WebViewNavigator webViewNavigator,
                                  WordsLiveNavigator wordsLiveNavigator,
                                  WordsLiveTaxonomyHelper taxonomyHelper,
                                  WordsLiveImageLoaderManager imageLoaderManager,
                                  MultiplierEventChallengeManager multiplierChallengeManager) {
        super(viewImplementation, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        setAutoDismissWhenOffline(true);
        this.navigatorData = navigatorData;
        this.wordsLiveManager = wordsLiveManager;
        this.eosConfig = eosConfig;
        this.webViewNavigator = webViewNavigator;
        this.wordsLiveNavigator = wordsLiveNavigator;
        this.taxonomyHelper = taxonomyHelper;
        this.imageLoaderManager = imageLoaderManager;
        this.multiplierChallengeManager = multiplierChallengeManager;
        this.activeChallenge = multiplierChallengeManager.getActiveChallenge();
    }

    public void onLegalTextClicked() {
        WebViewNavigatorData.Builder builder = WebViewNavigatorData.builder();
        // The title is read from the host activity's resources, so getActivity() must return the
        // attached activity when this handler runs.
        builder.url(this.eosConfig.getGameRulesUrl()).title(getActivity().getString(R.string.words_live_rules_webview_title));
        this.webViewNavigator.execute(builder.build());
    }

    @Override
    public void onShow() {
        super.onShow();
        // Only the FTUE flow marks the first-time experience as shown; other contexts leave that
        // flag untouched.
        if (this.navigatorData.flowContext() == WordsLiveFTUENavigator.FlowContext.FTUE) {
            this.wordsLiveManager.setShowedFtue(true);
        }
        // This flag is paired with the reset to false in onClose.
        this.wordsLiveManager.setShowingPopup(true);
        this.taxonomyHelper.trackContestRules(this.navigatorData.flowContext().getTaxonomyString(),
                "view",
                usePrizeMultiplierFTUEState());
    }

    @Override
    public void onClose() {
        super.onClose();
        this.wordsLiveManager.setShowingPopup(false);
    }

    public @Nullable
    MultiplierEventChallengeController getActiveChallenge(){
        return this.activeChallenge;
    }

    /**
     * Rules tracking runs inside the manager's callback rather than inline, so it happens whenever
     * the manager invokes it, possibly after the dialog has closed. A FTUE context dispatches the
     * event; DEFERRED_NAVIGATION with non-null data navigates; DEFERRED_NAVIGATION without data,
     * or any other context, only accepts. close() runs in every case.
     */
    public void onPositiveCtaClicked() {
        this.wordsLiveManager.acceptWordsLiveGameRules(() -> trackRulesAccepted());
        if (this.navigatorData.flowContext() == WordsLiveFTUENavigator.FlowContext.FTUE) {
            this.eventBus.dispatchEvent(new Event(Event.Type.WORDS_LIVE_FTUE_RULES_ACCEPTED));
        }
        else if (this.navigatorData.flowContext() == WordsLiveFTUENavigator.FlowContext.DEFERRED_NAVIGATION && this.navigatorData.deferredNavigatorData() != null) {
            // The deferred navigation starts before this dialog closes.
            this.wordsLiveNavigator.execute(this.navigatorData.deferredNavigatorData());
        }
        this.close();
    }

    private void trackRulesAccepted() {
        this.taxonomyHelper.trackContestRules(this.navigatorData.flowContext().getTaxonomyString(),
                "accept_rules",
                usePrizeMultiplierFTUEState());
    }

    public void onNegativeCtaClicked() {
        // Declining records no acceptance with the manager; it only tracks the "exit" action.
        this.taxonomyHelper.trackContestRules(this.navigatorData.flowContext().getTaxonomyString(), "exit",
                usePrizeMultiplierFTUEState());
        this.close();
    }

    /**
     * Always tags the request with ImageType.FTUE and hands the callback to the image loader
     * unchanged.
     */
    public void loadFtueImage(String imageUrl, WordsLiveImageLoaderManager.ImageLoadCallback callback) {
        this.imageLoaderManager.loadImage(imageUrl, WordsLiveImageLoaderManager.ImageType.FTUE, callback);
    }

    /**
     * Queried fresh on each call, unlike activeChallenge, so every tracking event reflects the
     * manager's current state.
     */
    public boolean usePrizeMultiplierFTUEState() {
        return this.multiplierChallengeManager.usePrizeMultiplierFTUEState();
    }
}
