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

    public void onGameSoundCheckboxClick(boolean isChecked)
    {
        trackCheckbox("game_sounds", isChecked);
    }

    public void chatNotificationClicked(boolean isChecked)
    {
        trackCheckbox("chat_notifications", isChecked);
    }

    public void wotdNotificationClicked(boolean isChecked)
    {
        trackCheckbox("wotd_notifications", isChecked);
    }

    public void entryNotificationClicked(boolean isChecked)
    {
        trackCheckbox("online_friends_notifications", isChecked);
    }

    /**
     * Counts one showing of the settings screen.
     */
    public void onViewInflated()
    {
        track("viewed", null, null);
    }

    public void manageBlockClicked()
    {
        track("click", "manage_block_list", null);
    }

    public void leaderboardVisibleSetToTrue()
    {
        track("click", "leaderboard_visible", "on");
    }

    /**
     * Sent when the player confirms hiding from the leaderboard.
     */
    public void leaderboardVisibleDisabled()
    {
        track("click", "leaderboard_visible", "off");
    }

    public void logoutButtonClicked()
    {
        track("click", "logout", null);
    }

    /**
     * Sent when the logout confirmation dialog is shown.
     */
    public void logoutButtonViewed()
    {
        track("viewed", "logout_confirmation", null);
    }

    public void logoutConfirmed()
    {
        track("click", "logout_confirmation", "yes");
    }

    public void logoutConfirmDenied()
    {
        track("click", "logout_confirmation", "no");
    }

    /**
     * Sent when the player switches play someone new on.
     */
    public void discoverEnabled()
    {
        track("click", "play_someone_new", "on");
    }

    /**
     * Sent once switching play someone new off has been confirmed and stored.
     */
    public void discoverDisabled()
    {
        track("click", "play_someone_new", "off");
    }

    /**
     * Sent when the player taps the contact access box while access is on, before the
     * confirmation dialog opens.
     */
    public void contactsAccessEnabled()
    {
        track("click", "contact_access", "on");
    }

    /**
     * Sent once turning contact access off has been stored.
     */
    public void contactAccessDisabled()
    {
        track("click", "contact_access", "off");
    }

    /**
     * Sent with contactAccessDisabled: the confirmation flow ended with access off.
     */
    public void contactAccessFlowOff()
    {
        track("click", "contact_access_confirmation", "yes");
    }

    public void contactAccessDialogCancel()
    {
        track("click", "contact_access_confirmation", "no");
    }

    public void uninterruptedPlayClicked()
    {
        track("click", "uninterrupted_play", null);
    }

    /**
     * Sent each time the remove-ads offer is shown.
     */
    public void adsViewEvent()
    {
        track("viewed", "remove_ads", null);
    }

    /**
     * Same shape as the fast play and vibration checkbox events: genus "on" when the box was
     * unchecked before the click, "off" otherwise.
     */
    private void trackCheckbox(String family, boolean isChecked)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family(family)
                .genus(!isChecked ? "on" : "off")
                .build();

        this.taxonomyUseCase.execute(event);
    }

    private void track(String clazz, String family, String genus)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("settings_screen")
                .clazz(clazz)
                .family(family)
                .genus(genus)
                .build();

        this.taxonomyUseCase.execute(event);
    }
}
