/*
 * Presenter for the weekly challenge carousel header: it gives the view holder a fallback title
 * resource, a title read from the current challenge's localized custom data, and the challenge end
 * time. The ad flag and the badge feature flag are both fixed at construction and decide which
 * custom-data block is read, so later changes to the badge feature do not affect this instance.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.StringRes;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselHeaderViewHolder;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.wwf2.free.R;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeCarouselHeaderPresenter extends RecyclerViewPresenter<Void> implements WeeklyChallengeCarouselHeaderViewHolder.Presenter, WeeklyChallengeConstants {

    private final WeeklyChallengeManager challengeManager;
    private final boolean showAds;
    private final boolean badgeFeatureEnabled;

    @Inject
    public WeeklyChallengeCarouselHeaderPresenter(WeeklyChallengeManager challengeManager,
                                                  W2BadgeManager badgeManager,
                                                  @Named("should_show_ads") boolean showAds) {
        super(WeeklyChallengeCarouselHeaderViewHolder.class);
        this.challengeManager = challengeManager;
        this.showAds = showAds;
        // A null badge manager counts as the feature being off, so the non-v2 keys are used.
        this.badgeFeatureEnabled = badgeManager != null && badgeManager.isFeatureEnabled();
    }

    @StringRes
    @Override
    public int getDefaultTitleResId() {
        return R.string.gamelist_weekly_challenge;
    }

    @Override
    public String getTitle() {
        String title = null;

        ChallengeController challenge = challengeManager.getWeeklyChallenge();
        // Any failure here, such as a null custom-data map or a non-Map value hitting the cast,
        // leaves the title null instead of propagating.
        try {
            if (challenge != null) {
                Map<String, Object> customData = challenge.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
                Map<String, Object> headerCopyData = null;
                // With ads shown, the PROMO block is tried first and a missing one falls back to
                // the regular block; for example, showAds true with badges enabled reads
                // weekly_challenge_widget_v2_PROMO, then weekly_challenge_widget_v2 if that is
                // absent.
                if (showAds) {
                    headerCopyData = (Map<String, Object>) customData.get(badgeFeatureEnabled ? "weekly_challenge_widget_v2_PROMO" : "weekly_challenge_widget_PROMO");
                }
                if (headerCopyData == null) {
                    headerCopyData = (Map<String, Object>) customData.get(badgeFeatureEnabled ? "weekly_challenge_widget_v2" : "weekly_challenge_widget");
                }
                if (headerCopyData != null) {
                    title = WeeklyChallengeUtils.extractField(headerCopyData, "weekly_challenge_widget_header_text", null, String.class);
                }
            }
        } catch (Exception e) {
            // ignored, the title stays null
        }
        return title;
    }

    @Override
    public long getEndDateOfChallenge() {
        ChallengeController challengeController = challengeManager.getWeeklyChallenge();
        // Returns -1 when there is no current challenge, otherwise the value of the end time's
        // getTime().
        return challengeController != null ? challengeController.getEndTime().getTime() : -1;
    }
}
