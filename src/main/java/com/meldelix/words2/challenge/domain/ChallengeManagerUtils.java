package com.meldelix.words2.challenge.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.challenge.data.ChallengeGoalType;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

import java.util.Map;

/**
 * Static helpers for challenge copy tokens, colors, progress ratios and loosely typed backend
 * maps.
 */
public class ChallengeManagerUtils implements ChallengeManagerConstants {

    /**
     * Static, so one badge manager set here serves the whole process.
     */
    private static W2BadgeManager badgeManager;

    public static void setBadgeManager(W2BadgeManager bm){
        badgeManager = bm;
    }

    /**
     * Adds the last-week tokens to the basic set. A null message yields null. The percentage is
     * truncated toward zero, so progress 2 of goal 3 gives "66".
     */
    public static String replaceTokens(final String dialogMessage, final long progress, final long goal,
                                       final long lastweekProgress, final long lastweekGoal) {
        if (dialogMessage == null) { return null; }

        String dMessage = dialogMessage;

        if (dMessage.contains("{goal}")) {
            dMessage = dMessage.replace("{goal}", Long.toString(goal));
        }
        if (dMessage.contains("{progress}")) {
            dMessage = dMessage.replace("{progress}", Long.toString(progress));
        }
        if (dMessage.contains("{progress_percentage}")) {
            final float percent = getProgress(progress, goal);
            // The ratio is capped at 1, so the percentage never exceeds 100: progress 15 of goal
            // 10 gives "100".
            dMessage = dMessage.replace("{progress_percentage}", Long.toString((long)(percent*100)));
        }
        if (dMessage.contains("{last_week_progress}")) {
            dMessage = dMessage.replace("{last_week_progress}", Long.toString(lastweekProgress));
        }
        if (dMessage.contains("{last_week_goal}")) {
            dMessage = dMessage.replace("{last_week_goal}", Long.toString(lastweekGoal));
        }

        return dMessage;

    }

    /**
     * Utility method to replace the token {goal} and {progress} with values.
     * @param dialogMessage Message that has the token.
     * @param progress progress of challenge.
     * @param goal goal of challenge.
     * @return String that holds the replaced token
     */
    public static String replaceTokens(final String dialogMessage, final long progress, final long goal) {
        // A null message yields null.
        if (dialogMessage == null) { return null; }

        String dMessage = dialogMessage;

        if (dMessage.contains("{goal}")) {
            dMessage = dMessage.replace("{goal}", Long.toString(goal));
        }
        if (dMessage.contains("{progress}")) {
            dMessage = dMessage.replace("{progress}", Long.toString(progress));
        }
        if (dMessage.contains("{progress_percentage}")) {
            final float percent = getProgress(progress, goal);
            dMessage = dMessage.replace("{progress_percentage}", Long.toString((long)(percent*100)));
        }

        return dMessage;
    }

    public static String replaceTokens(final String dialogMessage, final long progress,
                                       final long goal, final String subtype) {
        // Base tokens are filled first. subtype must be non-null when the message contains
        // {subtype}, because String.replace throws on a null replacement.
        String message = replaceTokens(dialogMessage, progress, goal);
        if (message == null) {
            return null;
        }
        if (message.contains("{subtype}")) {
            message = message.replace("{subtype}", subtype);
        }
        return message;
    }

    /**
     * Values are inserted as given, with no clamping or recomputation.
     */
    public static String replaceTokens(final String dialogMessage, final int progressPercent, final int completedGoals,
                                       final int totalGoals) {
        // A null message yields null.
        if (dialogMessage == null) { return null; }

        String dMessage = dialogMessage;
        if (dMessage.contains("{progress_percentage}")) {
            dMessage = dMessage.replace("{progress_percentage}", Integer.toString(progressPercent));
        }
        if (dMessage.contains("{total_goals}")) {
            dMessage = dMessage.replace("{total_goals}", Long.toString(totalGoals));
        }
        if (dMessage.contains("{completed_goals}")) {
            dMessage = dMessage.replace("{completed_goals}", Long.toString(completedGoals));
        }

        return dMessage;
    }

    /**
     * Converts an iOS color format ("0x...") to the Android color format ("#...").
     */
    public static String convertIOSColorToAndroid(String colorIosFormat) {
        // Replaces every "0x", not only a leading one: "0xFF8800" becomes "#FF8800". A null input
        // throws.
        if(colorIosFormat.contains("0x")) {
            return colorIosFormat.replace("0x", "#");
        }
        return colorIosFormat;
    }

    /**
     * Utility method to get the progress percent.
     * @param progress progress of the challenge.
     * @param goal goal for progress for the challenge.
     * @return float that has the percent.
     */
    public static float getProgress(final long progress, final long goal) {
        // A zero or negative goal gives 0 instead of dividing. Otherwise the ratio is capped at 1
        // but not floored, so negative progress stays negative.
        if (goal <= 0) { return 0; }

        return Math.min(((float)progress)/goal, 1);
    }

    /**
     *
     * @param challenge ChallengeController
     * @return String that represents the time left in a pretty format.
     */
    public static String getTimeLeft(final ChallengeController challenge) {

        Context context = Words2Application.getInstance();
        // Requires a non-null end time on the challenge.
        final String timeRemaining = Localize.getAbbreviatedElapsedTimeUtilEvent(context, challenge.getEndTime().getTime());
        return context.getString(R.string.weekly_challenge_dialog_time_remaining, timeRemaining);

    }

    // Helper functions to get fields from a Model for which the data was injected from the backend
    // as ambiguous Json
    public static <T> T extractField(final Map<String, Object> data, final String key, final T fallback,
                                     final Class<T> fieldClass) {

        // The fallback is returned when the key is missing, the value is null, or the value has
        // another type.
        T valueToReturn = fallback;

        final Object value = data.get(key);
        if (value != null) {
            try {
                valueToReturn = fieldClass.cast(value);
            } catch (ClassCastException ex) {
            }
        }
        return valueToReturn;
    }

    public static long extractLong(final Map<String, Object> data, final String key, final long fallback) {
        // Only String values are parsed. A number stored as Long or Integer fails the String cast
        // and yields the fallback. "12" gives 12; "" or "abc" gives the fallback.
        String value = extractField(data, key, null, String.class);

        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (ClassCastException | NumberFormatException ex) {}
        }
        return fallback;
    }

    public static double extractDouble(final Map<String, Object> data, final String key, final double fallback) {
        // Same rules as extractLong: "1.5" gives 1.5, and a stored Double returns the fallback.
        String value = extractField(data, key, null, String.class);

        if (!TextUtils.isEmpty(value)) {
            try {
                return Double.parseDouble(value);
            } catch (ClassCastException | NumberFormatException ex) {}
        }
        return fallback;
    }

    /**
     * Utility method to check to see if there is an override value set based on a key we are looking for + _android
     * example secondaryTextColor will return secondaryTextColor if there is no value set for
     * secondaryTextColor_android but it will return value set for secondaryTextColor_android if present
     */
    public static Map<String, Object> tryGetDataWithOverrideKey(final Map<String, Object> data, final String key) {
        // A present but non-Map value throws ClassCastException. A null "_android" entry falls
        // back to the plain key.
        final Map<String, Object> dataWithOverride = (Map<String, Object>)data.get(key + "_android");
        return dataWithOverride == null ? (Map<String, Object>)data.get(key) : dataWithOverride;
    }

    public static Map<String, Object> getSponsoredLocalizedCustomViewData(final String key,
                                                                          final Map<String, Object> customViewData,
                                                                          final String locale, final boolean enabled) {

        // Null when disabled or when the custom data is empty. A missing or empty locale entry is
        // returned as found, null or empty, without the key lookup.
        Map<String, Object> localizedData = null;

        if (enabled && !MapUtils.isEmpty(customViewData)) {
            // Look for localized data if it exists
            localizedData = tryGetDataWithOverrideKey(customViewData, locale);

            if (!MapUtils.isEmpty(localizedData)) {
                // If localized data exists, return its entry for the key (with Android override if present)
                localizedData = tryGetDataWithOverrideKey(localizedData, key);
            }
        }

        return localizedData;
    }

    public static String getGoalDescriptionText(ChallengeGoalController goalController, Context context) {
        ChallengeGoalType type = goalController.getType();
        boolean hasSubtype = goalController.hasSubtype();
        boolean shouldUsePluralCopy = goalController.shouldUsePluralCopy();

        int templateRes;
        // Picks one of four templates from the subtype/plural combination.
        if (hasSubtype && shouldUsePluralCopy) {
            templateRes = type.getGoalStringPluralSubtypeResId();
        } else if (hasSubtype) {
            templateRes = type.getGoalStringSubtypeResId();
        } else if (shouldUsePluralCopy) {
            templateRes = type.getGoalStringPluralResId();
        } else {
            templateRes = type.getGoalStringResId();
        }

        String subtype = goalController.getSubtype();
        if (!TextUtils.isEmpty(subtype)) {
            // Note: Possible wrinkle here where some localizations of the app don't use capitalized
            // word names 100% of the time, ie, in German only common nouns are uppercase. Proper
            // nouns are not and we could be uppercasing words that were previously lowercase.
            subtype = subtype.toUpperCase();
        }

        return replaceTokens(context.getString(templateRes),
                goalController.getCurrentProgress(),
                goalController.getTargetProgress(),
                subtype);
    }
}
