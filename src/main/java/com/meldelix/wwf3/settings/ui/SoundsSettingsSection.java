/*
 * Builds the sounds-and-vibration block of the settings list: the three injected presenters for
 * notification sounds, game sounds and vibration are placed behind a text header in one list,
 * built once in the constructor and handed out as is by getPresenters().
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.settings.ui.GameSoundsSettingsPresenter;
import com.meldelix.words2.settings.ui.NotificationSoundsSettingsPresenter;
import com.meldelix.words2.vibration.ui.VibrationSettingsPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SoundsSettingsSection implements Section
{
    private NotificationSoundsSettingsPresenter notificationSoundsPresenter;
    private GameSoundsSettingsPresenter gameSoundsPresenter ;
    private VibrationSettingsPresenter vibrationPresenter;
    /**
     * Order here is display order: header, notification sounds, game sounds, vibration.
     * getPresenters returns this same mutable list, so a caller that changes it changes the
     * section.
     */
    private List<RecyclerViewPresenter> presenters;
    @Inject
    public SoundsSettingsSection(NotificationSoundsSettingsPresenter notificationSoundsPresenter,
                                 GameSoundsSettingsPresenter gameSoundsPresenter,
                                 VibrationSettingsPresenter vibrationPresenter)
    {
        this.notificationSoundsPresenter  = notificationSoundsPresenter;
        this.gameSoundsPresenter  = gameSoundsPresenter;
        this.vibrationPresenter = vibrationPresenter;

        TextHeaderPresenter sectionHeader = new TextHeaderPresenter(R.string.game_settings_sounds_vibration_header);
        // Only the left margin is set, to the negative of Words2UXMetrics.e; top, right and bottom
        // stay zero.
        sectionHeader.setMargins(-Words2UXMetrics.e, 0, 0, 0);

        this.presenters = new ArrayList<>();
        this.presenters.add(sectionHeader);
        this.presenters.add(this.notificationSoundsPresenter);
        this.presenters.add(this.gameSoundsPresenter);
        this.presenters.add(this.vibrationPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() { return presenters; }
}
