/*
 * Builds the fixed, ordered list of row presenters for the sound and vibration block of the
 * settings screen: a text header followed by the notification sounds, game sounds and vibration
 * presenters passed to the constructor. The list is put together once in the constructor, and
 * every getPresenters call hands back that same list object.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.vibration.ui.VibrationSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Sound & Vibration section containing multiple Sound presenters and vibration presenter
 */
public class SoundsSettingsSection implements Section {
    private NotificationSoundsSettingsPresenter notificationSoundsPresenter;
    private GameSoundsSettingsPresenter gameSoundsPresenter;
    private VibrationSettingsPresenter vibrationPresenter;

    /**
     * Built once and never rebuilt, so a caller that copies these items into its own list gets the
     * same presenter objects on every call, header first so it renders above the three rows it
     * titles.
     */
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public SoundsSettingsSection(NotificationSoundsSettingsPresenter notificationSoundsSettingsPresenter,
                                 GameSoundsSettingsPresenter gameSoundsSettingsPresenter,
                                 VibrationSettingsPresenter vibrationSettingsPresenter) {
        notificationSoundsPresenter = notificationSoundsSettingsPresenter;
        gameSoundsPresenter = gameSoundsSettingsPresenter;
        vibrationPresenter = vibrationSettingsPresenter;

        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_sounds_vibration_header);
        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(notificationSoundsPresenter);
        presenters.add(gameSoundsPresenter);
        presenters.add(vibrationPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
