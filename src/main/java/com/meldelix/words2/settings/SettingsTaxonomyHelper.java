package com.meldelix.words2.settings;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends settings click events for analytics; each event is built fresh and handed to the use case.
 */
public class SettingsTaxonomyHelper implements Words2AnalyticsConstants
{
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public SettingsTaxonomyHelper(TaxonomyUseCase taxonomyUseCase)
    {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Both checkbox events share counter, kingdom, phylum and class, and differ only in family and
     * genus.
     */
    public void onFastPlayReminderCheckboxClick(boolean isChecked)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("fast_reminders")
                .genus(!isChecked ? "on" : "off")
                .build();

        this.taxonomyUseCase.execute(event);
    }

    public void onVibrationCheckboxClick(boolean isChecked)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("vibration")
                .genus(!isChecked ? "on" : "off")
                .build();

        this.taxonomyUseCase.execute(event);
    }


    /**
     * Unlike the checkbox events, this one is on the settings screen, uses class "click" and sends
     * no genus.
     */
    public void onFacebookButtonClicked()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("settings_screen")
                .clazz("click")
                .family("facebook")
                .genus(null)
                .build();

        this.taxonomyUseCase.execute(event);
    }

}
