/*
 * Builds the challenge part of the settings list. A text header comes first, then the weekly
 * challenge presenter. The solo challenge auto-start presenter is added only if the solo series
 * manager reports it is initialized when the constructor runs. The manager is used only for that
 * single check and is not kept.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSettingsPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.weeklychallenge.ui.SoloChallengeAutoStartPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeSettingsSection implements Section
{
    /**
     * Holds two entries, or three when the solo series manager was initialized at construction.
     */
    private List<RecyclerViewPresenter> presenters;
    private WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter;
    private SoloChallengeAutoStartPresenter soloChallengeAutoStartPresenter;
    
    @Inject
    public ChallengeSettingsSection(final WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter, final SoloChallengeAutoStartPresenter soloChallengeAutoStartPresenter, final W3SoloSeriesManager w3SoloSeriesManager) {
        super();
        this.weeklyChallengeSettingsPresenter = weeklyChallengeSettingsPresenter;
        this.soloChallengeAutoStartPresenter = soloChallengeAutoStartPresenter;
        final TextHeaderPresenter textHeaderPresenter = new TextHeaderPresenter(R.string.game_settings_challenge_section);
        textHeaderPresenter.setMargins(-Words2UXMetrics.HEADER_MARGIN, 0, 0, 0);
        (this.presenters = new ArrayList<RecyclerViewPresenter>()).add(textHeaderPresenter);
        this.presenters.add(this.weeklyChallengeSettingsPresenter);
        // Checked once, so the auto-start row stays absent for this section's lifetime even if the
        // manager becomes initialized later.
        if (w3SoloSeriesManager.isInitialized()) {
            this.presenters.add(this.soloChallengeAutoStartPresenter);
        }
    }
    
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return this.presenters;
    }
}
