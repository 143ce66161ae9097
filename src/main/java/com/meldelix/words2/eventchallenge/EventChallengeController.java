/*
 * Wraps one ChallengeController and, in the constructor, resolves its localized custom data into
 * two dictionaries: one for the event widget and one for the congrats dialog. Each getter then
 * reads a single string field from one of them. The lookup order is the user locale, then "en" if
 * that gives null, then the "native_client" override, and only then the two sub-dictionaries. The
 * getters therefore reflect the data as it stood at construction.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.ui.localization.LocalizationManager;

import java.util.Map;

public class EventChallengeController {
    private ChallengeController challenge;
    private Map<String, Object> eventWidgetData;
    private Map<String, Object> congratsDialogData;

    public EventChallengeController(@NonNull ChallengeController challenge) {
        this.challenge = challenge;

        String userLocale = LocalizationManager.getDefaultLanguageStringForLocalUser();
        Map<String, Object> customData = this.challenge.getLocalizedCustomData(userLocale);

        //Default to English if there is no data for the user's locale
        if (customData == null) {
            String defaultLocale = "en";
            // Reached only when the user's locale has no data; if English has none either,
            // customData stays null going into the override lookup.
            customData = this.challenge.getLocalizedCustomData(defaultLocale);
        }

        //Get client specific overrides
        customData = ChallengeManagerUtils.tryGetDataWithOverrideKey(customData, "native_client");

        //Get the event widget dict
        eventWidgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(customData, "game_events_widget");

        //Get the congrats dialog dict
        congratsDialogData = ChallengeManagerUtils.tryGetDataWithOverrideKey(customData, "congrats_dialog");
    }

    public ChallengeController getChallenge() {
        return challenge;
    }

    @Nullable
    public String getEventTitle() {
        // null is the default handed to extractField, so this and every other getter here can
        // return null when the field is missing.
        return ChallengeManagerUtils.extractField(eventWidgetData, "game_event_title", null, String.class);
    }

    @Nullable
    public String getWidgetTitle() {
        return ChallengeManagerUtils.extractField(eventWidgetData, "game_event_widget_title", null, String.class);
    }

    @Nullable
    public String getWidgetSubtitle() {
        return ChallengeManagerUtils.extractField(eventWidgetData, "game_event_subtitle", null, String.class);
    }

    @Nullable
    public String getWidgetImageUrl() {
        return ChallengeManagerUtils.extractField(eventWidgetData, "game_event_widget_image_url", null, String.class);
    }

    @Nullable
    public String getWebUrl() {
        return ChallengeManagerUtils.extractField(eventWidgetData, "game_events_web_url", null, String.class);
    }

    @Nullable
    public String getCongratsDialogTitle() {
        return ChallengeManagerUtils.extractField(congratsDialogData, "title", null, String.class);
    }

    @Nullable
    public String getCongratsDialogSubtitle() {
        return ChallengeManagerUtils.extractField(congratsDialogData, "subtitle", null, String.class);
    }

}
