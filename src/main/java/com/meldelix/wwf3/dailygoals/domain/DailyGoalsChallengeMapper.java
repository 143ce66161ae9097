/*
 * Converts a ChallengeController into a DailyGoalsChallengeController by mapping each goal in
 * order. For each goal, texts come from the localized custom data for the device UI language, and
 * the English data is tried when that map is empty. The package identifier comes from the rewards
 * data, which is not localized. Any key that is absent or not a String becomes null rather than
 * failing.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Maps a challenge to the daily goals model: each goal takes its texts from its custom data in
 * the device language, else in English, and its mystery box from its rewards data.
 */
public class DailyGoalsChallengeMapper {
    static final String KEY_DESCRIPTION = "description";
    static final String KEY_COMPLETED = "completed";
    static final String KEY_NOTIF_TITLE = "notif_title";
    static final String KEY_NOTIF_SUBTITLE = "notif_subtitle";
    static final String KEY_NOTIF_IMAGE = "notif_image";
    static final String KEY_PACKAGE_IDENTIFIER = "package_identifier";

    private final ServerTimeProvider serverTimeProvider;

    @Inject
    public DailyGoalsChallengeMapper(ServerTimeProvider serverTimeProvider) {
        this.serverTimeProvider = serverTimeProvider;
    }

    public DailyGoalsChallengeController map(ChallengeController controller) {
        List<DailyGoalsChallengeGoalController> goals = new ArrayList<>();
        // A null goal list gives an empty list, not null, so callers can iterate the result
        // directly.
        if (controller.getGoals() != null) {
            for (ChallengeGoalController goal : controller.getGoals()) {
                goals.add(mapGoal(goal));
            }
        }
        return new DailyGoalsChallengeController(controller, goals, serverTimeProvider);
    }

    private DailyGoalsChallengeGoalController mapGoal(ChallengeGoalController goal) {
        Map<String, Object> texts = goal.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
        // Only an empty map triggers the fallback. A device-language map with some keys missing
        // keeps those fields null rather than filling them from English.
        if (texts.isEmpty()) {
            texts = goal.getLocalizedCustomData(GameLanguage.ENGLISH.toLanguageCode());
        }
        return new DailyGoalsChallengeGoalController(goal,
                stringValue(texts, KEY_DESCRIPTION),
                stringValue(texts, KEY_COMPLETED),
                stringValue(texts, KEY_NOTIF_TITLE),
                stringValue(texts, KEY_NOTIF_SUBTITLE),
                stringValue(texts, KEY_NOTIF_IMAGE),
                stringValue(goal.getRewardsData(), KEY_PACKAGE_IDENTIFIER));
    }

    private static String stringValue(Map<String, Object> map, String key) {
        // Example: a null map gives null, and so does the Integer 3 under "description". "Play 3
        // words" comes back as is.
        Object value = map == null ? null : map.get(key);
        return value instanceof String ? (String) value : null;
    }
}
