/*
 * Result callback of the personality picker that SettingsFragment$6 opens. After a choice, it
 * refreshes the persona text on the settings screen, maps the chosen Personality to a tracking tag
 * and logs a selected event for the play-type picker on the game settings screen.
 */
package com.meldelix.words2.ui.setting;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.Personality;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

final class SettingsFragment$6$1 implements DialogMvpPresenter.DialogResultCallback<Personality> {
	final SettingsFragment$6 parent;
	
	SettingsFragment$6$1(SettingsFragment$6 parent) {
		this.parent = parent;
	}

	@Override
	public final void onComplete(Personality result) {
        parent.fragment.updatePersonalityText();

        // The three listed values each get a tag. Any other Personality leaves the tag null, and
        // the null is passed to the tracking call as it is.
        String personalityTag = null;
        switch (result) {
            case COMPETITIVE:
                personalityTag = "competitve";
                break;
            case MENTAL_CHALLENGE:
                personalityTag = "mental_challenge";
                break;
            case SOCIAL:
                personalityTag = "social";
                break;
        }
        Words2ZTrackHelper.getInstance().countFlowsPersonaPicker(
            "gameslist",
            "game_settings_screen",
            "selected",
                "play_type",
                personalityTag
                );		
	}
}
