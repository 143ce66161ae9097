/*
 * Both constructors end in build, which fills the fields in layers: resource strings and the
 * default icon first, then a badge image when badges are on, then texts and an image URL from the
 * challenge's localized weekly_challenge_inline config, and last the percent and goal-count
 * tokens. A config read that throws ClassCastException or NullPointerException is logged, and the
 * texts fall back to the resource strings. The fields are only set during construction and are
 * read through the getters.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

/**
 * Title, subtitle and image of the weekly challenge progress notification: resource defaults,
 * then the challenge's localized config, then its tokens filled in.
 */
public class WeeklyChallengeInlineNotifViewModel {

    /**
     * Chooses the subtitle key and resource; PERCENT_COMPLETED has no case of its own and takes
     * the general subtitle.
     */
    public enum NOTIF_TYPE {
        CHALLENGE_STARTED,
        GOAL_COMPLETED,
        CHALLENGE_COMPLETED,
        PERCENT_COMPLETED
    }

    private String title;
    private String subtitle;
    /**
     * Set from the badge or from the config; stays null when neither supplies one.
     */
    private String imageUrl;
    /**
     * Always the default weekly challenge icon, set by setDefaultValues.
     */
    @DrawableRes
    private int imageResId;

    /**
     * A goal was completed: all goals done makes it CHALLENGE_COMPLETED, none done yet
     * CHALLENGE_STARTED.
     */
    public WeeklyChallengeInlineNotifViewModel(@NonNull ChallengeController challengeController, boolean badgeEnabled, boolean shouldShowAds) {
        int numGoalsCompleted = challengeController.getNumGoalsCompleted();
        int totalNumGoals = challengeController.getGoals().size();
        NOTIF_TYPE notifType;
        // The full-count check comes first, so a challenge with no goals (0 of 0) counts as
        // completed; with 3 goals, 3 done gives CHALLENGE_COMPLETED, 0 gives CHALLENGE_STARTED,
        // and 1 or 2 give GOAL_COMPLETED.
        if (numGoalsCompleted == totalNumGoals) {
            notifType = NOTIF_TYPE.CHALLENGE_COMPLETED;
        } else if (numGoalsCompleted == 0) {
            notifType = NOTIF_TYPE.CHALLENGE_STARTED;
        } else {
            notifType = NOTIF_TYPE.GOAL_COMPLETED;
        }
        // A ratio of -1 is passed, so any percent token in these texts is filled with -100.
        build(challengeController, notifType, badgeEnabled, shouldShowAds, -1, numGoalsCompleted, totalNumGoals);
    }

    /**
     * A cumulative goal passed another step; ratio is its progress, 0 to 1.
     */
    public WeeklyChallengeInlineNotifViewModel(@NonNull ChallengeController challengeController, boolean badgeEnabled, boolean shouldShowAds, float ratio) {
        // The goal counts are still read, so the goal tokens are filled alongside the percent.
        build(challengeController, NOTIF_TYPE.PERCENT_COMPLETED, badgeEnabled, shouldShowAds, ratio,
                challengeController.getNumGoalsCompleted(), challengeController.getGoals().size());
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    private void build(ChallengeController challengeController, NOTIF_TYPE notifType, boolean badgeEnabled,
                       boolean shouldShowAds, float ratio, int numGoalsCompleted, int totalNumGoals) {
        // Defaults go first, so every field the config lacks keeps a resource value.
        setDefaultValues(notifType);
        // The badge URL takes precedence: the config image URL is read below only when this left
        // imageUrl empty.
        if (badgeEnabled && challengeController.getBadge() != null) {
            imageUrl = W2BadgeUtils.getImageUrl(challengeController.getBadge(), shouldShowAds);
        }
        try {
            Map<String, Object> localizations = challengeController.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
            // A null localization map, or a weekly_challenge_inline entry that is not a Map, skips
            // the config read entirely.
            Object inline = localizations != null ? localizations.get("weekly_challenge_inline") : null;
            if (inline instanceof Map) {
                // The cast is unchecked because only the outer Map type was tested, so a wrongly
                // typed entry fails only later, and ClassCastException is one of the exceptions
                // caught below.
                Map<String, Object> data = (Map<String, Object>) inline;
                title = ChallengeManagerUtils.extractField(data, "weekly_challenge_inline_notification_title", title, String.class);
                subtitle = ChallengeManagerUtils.extractField(data, subtitleKey(notifType), subtitle, String.class);
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = ChallengeManagerUtils.extractField(data, "weekly_challenge_inline_notification_image_url", imageUrl, String.class);
                }
            }
        } catch (ClassCastException | NullPointerException exception) {
            // A wrongly typed config keeps the resource texts.
            Words2Application.getInstance().caughtException(exception);
            // Resets title, subtitle and imageResId but not imageUrl, so a URL set before the
            // failure is kept.
            setDefaultValues(notifType);
        }
        // Truncates, so 0.42 gives 42.
        int percent = (int) (ratio * 100);
        // Tokens are filled after the config step, so resource texts and config texts alike get
        // them; a ratio of 0.999 gives 99, not 100.
        title = ChallengeManagerUtils.replaceTokens(title, percent, numGoalsCompleted, totalNumGoals);
        subtitle = ChallengeManagerUtils.replaceTokens(subtitle, percent, numGoalsCompleted, totalNumGoals);
    }

    /**
     * Must stay in step with setDefaultValues: both map each type to the same subtitle name, as a
     * config key here and as a string resource there.
     */
    private static String subtitleKey(NOTIF_TYPE notifType) {
        switch (notifType) {
            case CHALLENGE_STARTED:
                return "weekly_challenge_inline_notification_challenge_started_subtitle";
            case GOAL_COMPLETED:
                return "weekly_challenge_inline_notification_goal_complete_subtitle";
            case CHALLENGE_COMPLETED:
                return "weekly_challenge_inline_notification_challenge_complete_subtitle";
            default:
                return "weekly_challenge_inline_notification_subtitle";
        }
    }

    /**
     * Called first from build and again from the catch, so it overwrites title and subtitle each
     * time it runs.
     */
    private void setDefaultValues(NOTIF_TYPE notifType) {
        Resources resources = Words2Application.getInstance().getResources();
        title = resources.getString(R.string.weekly_challenge_inline_notification_title);
        switch (notifType) {
            case CHALLENGE_STARTED:
                subtitle = resources.getString(R.string.weekly_challenge_inline_notification_challenge_started_subtitle);
                break;
            case GOAL_COMPLETED:
                subtitle = resources.getString(R.string.weekly_challenge_inline_notification_goal_complete_subtitle);
                break;
            case CHALLENGE_COMPLETED:
                subtitle = resources.getString(R.string.weekly_challenge_inline_notification_challenge_complete_subtitle);
                break;
            default:
                subtitle = resources.getString(R.string.weekly_challenge_inline_notification_subtitle);
                break;
        }
        imageResId = R.drawable.icon_weekly_challenge;
    }
}
