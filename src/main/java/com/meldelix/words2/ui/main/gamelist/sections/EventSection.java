/*
 * Supplies the game list's event rows: a header followed by the event cell, or no rows at all. The
 * constructor fixes the header text once. getPresenters checks the config flag and the active
 * challenge again on every call, so the rows can appear or vanish without a new section.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import android.text.TextUtils;

import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.eventchallenge.ui.EventViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderStyle;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventSection implements Section {
    private final EventChallengeManager       challengeManager;
    private final EventChallengeConfig        config;
    private final EventViewPresenter          eventPresenter;
    private final TextHeaderPresenter         headerPresenter;

    @Inject
    public EventSection(EventChallengeManager challengeManager, EventChallengeConfig config, EventViewPresenter eventPresenter) {
        this.challengeManager = challengeManager;
        this.config = config;
        this.eventPresenter = eventPresenter;

        // The config's cell title is used only when it is non-empty and the device game language
        // is English; otherwise the header uses the string resource. The choice is made once, at
        // construction.
        String eventName = config.getCellTitle();
        if (!TextUtils.isEmpty(eventName) && LocalizationManager.isDeviceGameLanguageEnglish()) {
            this.headerPresenter = new TextHeaderPresenter(HeaderPresenter$HeaderStyle.DEFAULT, eventName);
        }
        else {
            this.headerPresenter = new TextHeaderPresenter(R.string.events_header_title);
        }
    }

    /**
     * Reports only the config flag, not whether a challenge is active.
     */
    public boolean isEnabled() {
        return this.config.isEnabled();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // Both checks must pass. Header and event cell are then added together, in that order. A
        // fresh list is returned on each call, and it is empty when either check fails.
        if (this.config.isEnabled() && this.challengeManager.hasActiveChallenge()) {
            presenters.add(this.headerPresenter);
            presenters.add(this.eventPresenter);
        }
        return presenters;
    }
}
