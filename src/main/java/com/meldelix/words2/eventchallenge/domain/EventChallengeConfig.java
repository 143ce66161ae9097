/*
 * Turns the "wwf2_events" assignment into typed settings for the event challenge cell and its
 * rewards. refresh() pulls the optimization from EOSManager, reads each variable with its default
 * and parses the background color. The getters return the stored fields without consulting EOS
 * again, so a new assignment shows up only after refresh() is called.
 */
package com.meldelix.words2.eventchallenge.domain;

import androidx.annotation.ColorInt;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Caches the variables of the "wwf2_events" EOS optimization. The constructor loads them once and
 * refresh() reloads them; without the optimization every value keeps its default.
 */
@Singleton
public class EventChallengeConfig {
    private static final String OPTIMIZATION = "wwf2_events";

    /**
     * Used only to look up the grey color resource that serves as the fallback cell background.
     */
    private final Words2Application appContext;
    private final EOSManager eosManager;

    private boolean masterOn;
    private int cellLocation;
    @ColorInt
    private int cellBackgroundColor;
    private boolean cellLine1Override;
    private boolean cellLine2Override;
    private String cellLine1;
    private String cellLine2;
    private boolean useChallengeCompletePercent;
    private boolean eventWordCheckProgress;
    /**
     * Comma-separated language codes from the optimization. Null or empty means every language
     * qualifies.
     */
    private String eligibleLanguages;

    @Inject
    public EventChallengeConfig(Words2Application appContext, EOSManager eosManager) {
        this.appContext = appContext;
        this.eosManager = eosManager;
        refresh();
    }

    /**
     * Whether the events feature is on; read it after the EOS assignment succeeded.
     */
    public boolean isEnabled() {
        return masterOn;
    }

    /**
     * True when no language list is configured, or the list (comma separated) holds the code.
     */
    public boolean isLanguageEligible(String languageCode) {
        // Example: with "en, fr", the code "FR" matches once entries are trimmed and case is
        // ignored. The code "e" does not match, because whole entries are compared.
        if (TextUtils.isEmpty(eligibleLanguages)) {
            return true;
        }
        for (String language : eligibleLanguages.split(",")) {
            if (language.trim().equalsIgnoreCase(languageCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The event cell's place in the game list: 0 puts it above the "your move" games.
     */
    public boolean isCellAboveYourMoves() {
        return cellLocation == 0;
    }

    public int getCellBackgroundColor() {
        return cellBackgroundColor;
    }

    public boolean isCellLine1Override() {
        return cellLine1Override;
    }

    public boolean isCellLine2Override() {
        return cellLine2Override;
    }

    public String getCellLine1() {
        return cellLine1;
    }

    public String getCellLine2() {
        return cellLine2;
    }

    public boolean shouldUseChallengeCompletePercent() {
        return useChallengeCompletePercent;
    }

    /**
     * Whether the event rewards dialog shows its check-progress button.
     */
    public boolean getEventWordCheckProgress() {
        return eventWordCheckProgress;
    }

    public void refresh() {
        Optimization opt = eosManager.getOptimization(OPTIMIZATION);
        // Returns before touching any field. When the optimization is gone, values from an earlier
        // refresh stay; on the first load, every field keeps its Java initial value.
        if (opt == null) {
            return;
        }
        masterOn = EOSManager.getOptimizationVariable(opt, "master_on", false);
        cellLocation = EOSManager.getOptimizationVariable(opt, "cell_location", 0);
        // The (String) cast selects the overload that returns the raw text, which is null when the
        // variable is missing.
        cellLine1 = EOSManager.getOptimizationVariable(opt, "line1_text", (String) null);
        cellLine2 = EOSManager.getOptimizationVariable(opt, "line2_text", (String) null);
        cellLine1Override = EOSManager.getOptimizationVariable(opt, "line1_text_override", false);
        cellLine2Override = EOSManager.getOptimizationVariable(opt, "line2_text_override", false);
        useChallengeCompletePercent = EOSManager.getOptimizationVariable(opt, "use_challenge_complete_percent", false);
        eventWordCheckProgress = EOSManager.getOptimizationVariable(opt, "event_word_check_progress", false);
        eligibleLanguages = EOSManager.getOptimizationVariable(opt, "eligible_languages", (String) null);
        // The grey is passed to safeParseColor as the fallback, together with the raw
        // cell_bg_color text, which is null when that variable is missing.
        int defaultColor = appContext.getResources().getColor(R.color.grey);
        cellBackgroundColor = Utils.safeParseColor(EOSManager.getOptimizationVariable(opt, "cell_bg_color", (String) null), defaultColor);
    }
}
