/*
 * Builds the weekly challenge block of the settings list as a header followed by the weekly
 * challenge settings presenter. The two-row list is made once in the constructor, and
 * getPresenters returns it on every call.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;
    private WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter;

    @Inject
    public ChallengeSettingsSection(WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter) {
        this.weeklyChallengeSettingsPresenter = weeklyChallengeSettingsPresenter;

        // The header's title uses the game list's weekly challenge string, not a settings header
        // string.
        TextHeaderPresenter weeklyChallengeHeaderPresenter = new TextHeaderPresenter(R.string.gamelist_weekly_challenge);

        this.presenters = new ArrayList<>();
        this.presenters.add(weeklyChallengeHeaderPresenter);
        this.presenters.add(this.weeklyChallengeSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the internal two-row list itself, not a copy.
        return presenters;
    }
}
