/*
 * Shows the interstitial ad after a move, with targeting built from that move. When run, it first
 * checks that the fragment is attached and has an ad. If either check fails, it logs a no-show
 * reason tagged with the move type and reports false through handleInterstitialResult. Otherwise
 * it resumes web views on the UI thread and replaces the ad's targeting with properties derived
 * from the locale, word count, word list and game language. It then counts the attempt, pauses
 * fast-mode ads, shows the ad, and records the show both in the tracker and as an Answers custom
 * event.
 */
package com.meldelix.words2.ui.game;

import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsUtils$AnalyticsMoveType;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.utils.UIUtils;

import java.util.List;
import java.util.Map;

final class Words2GameFragment$5 implements Runnable
{
    final String languageCode;
    final String locale;
    final Words2AnalyticsUtils$AnalyticsMoveType moveType;
    final int wordCount;
    final List wordList;
    final Words2GameFragment fragment;

    Words2GameFragment$5(final Words2GameFragment fragment, final Words2AnalyticsUtils$AnalyticsMoveType moveType, final String languageCode, final String locale, final int wordCount, final List wordList) {
        super();
        this.fragment = fragment;
        this.moveType = moveType;
        this.languageCode = languageCode;
        this.locale = locale;
        this.wordCount = wordCount;
        this.wordList = wordList;
    }

    @Override
    public final void run() {
        // Unlike Words2GameFragment$4, both early exits here also report a false result, so the
        // fragment gets an outcome even when nothing is shown.
        if (!this.fragment.isAdded()) {
            Words2ZTrackHelper.getInstance().countAdNoShowReason(this.moveType.getAnalyticsString(), false, "not_added");
            this.fragment.handleInterstitialResult(false);
            return;
        }
        this.fragment.showUiHandler(true, false);
        if (this.fragment.interstitialAd == null) {
            Words2ZTrackHelper.getInstance().countAdNoShowReason(this.moveType.getAnalyticsString(), false, "ad_null");
            this.fragment.handleInterstitialResult(false);
            return;
        }
        // The web-view resume is only posted here, so it may run after show is called, not before.
        UIUtils.runOnUIThread(new Words2GameFragment$5$1(this));
        this.fragment.interstitialAd.removeAllTargetingParameters();
        final Game.GameLanguage fromLanguageCode = Game.GameLanguage.fromLanguageCode(this.languageCode);
        Game.GameLanguage language = fromLanguageCode;
        // Any language code that fromLanguageCode maps to UNSUPPORTED is targeted as ENGLISH, so
        // getPropertiesList is never given UNSUPPORTED.
        if (fromLanguageCode == Game.GameLanguage.UNSUPPORTED) {
            language = Game.GameLanguage.ENGLISH;
        }
        // Each map entry becomes one targeting parameter; keys are cast to String and values to
        // AdTargetingValue, so any other types in the map would throw ClassCastException here.
        for (final Map.Entry entry : this.fragment.getPropertiesList(this.locale, this.wordCount, this.wordList, language).entrySet()) {
            this.fragment.interstitialAd.addTargetingParameter((String)entry.getKey(), (AdTargetingValue)entry.getValue());
        }
        Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(this.fragment.interstitialAd.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
        this.fragment.pauseFastModeAds();
        // When the optimization is on, only an already cached ad is shown
        final Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_interstitial_showprecachedonly");
        // The flag is true only when the optimization exists and its on variable equals the string
        // 1; a missing optimization or any other value passes false.
        this.fragment.interstitialAd.show(optimization != null && TextUtils.equals(optimization.getVariable("on"), "1"));
        // The success reason is counted as soon as show has been called, tagged with the move type
        // and a null reason.
        Words2ZTrackHelper.getInstance().countAdNoShowReason(this.moveType.getAnalyticsString(), true, null);
        // The Answers event carries the app's version name and the move type as custom attributes.
        Answers.getInstance().logCustom(new CustomEvent("Interstitials Shown").putCustomAttribute("Version", ApplicationUtils.getVersionName(this.fragment.getContext())).putCustomAttribute("Move Type", this.moveType.getAnalyticsString()));
    }
}
