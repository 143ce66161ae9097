/*
 * Event controller for score challenges: it prefers sponsored localized custom view data, chosen
 * using whether ads are shown, and falls back to the regular localized data, also taking an
 * optional display-name override. On top of the base sections it parses doober names, complete and
 * milestone dialogs, the inline progress notification, image URLs and progress bar colors, and it
 * adds the doober image from the config. All of this happens in hook overrides during the super
 * constructor. The constructor body then requires the first win condition to be a score condition
 * that has interval rewards.
 */
package com.meldelix.words2.eventchallenge.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.challenge.domain.ChallengeScoreWinConditionController;
import com.meldelix.words2.challenge.domain.ChallengeWinConditionController;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.List;
import java.util.Map;

public class ScoreEventChallengeController extends EventChallengeController {
    /**
     * These stay null when there is no "doober_name" section; they are "" when the section exists
     * but a key is missing.
     */
    private String singularDooberName;
    private String pluralDooberName;

    private ScoreEventChallengeDialogData challengeCompleteDialogData;
    private ScoreEventChallengeDialogData milestoneCompleteDialogData;
    /**
     * The "challenge_progress" entry of the "inline_notification" section, read lazily by the
     * notification getters.
     */
    private Map<String, Object> progressInlineNotificationData;

    // set from the super constructor, so it must not have an initializer
    private String overrideName;
    /**
     * Like overrideName, these fields are assigned by hooks during the super constructor, so none
     * of them may have an initializer.
     */
    private String dooberImageUrl;
    private String widgetImageUrl;
    private String widgetBannerImageUrl;
    /**
     * Colors fall back to 0 when the string is absent, as passed to Utils.safeParseColor.
     */
    private int progressBarBackgroundColor;
    private int progressBarFillColor;

    public ScoreEventChallengeController(@NonNull ChallengeController challenge,
                                         @NonNull Words2Application application,
                                         @NonNull ServerTimeProvider serverTimeProvider) throws InvalidEventChallengeDataException {
        // By this point all three hooks have run and filled the fields above.
        super(challenge, application, serverTimeProvider);

        // The checks run in order: there must be a win condition, the first one must be a score
        // condition, and it must have interval rewards; the cast in getWinCondition relies on the
        // second check.
        if (ListUtils.isEmpty(challenge.getWinConditions())) {
            throw new InvalidEventChallengeDataException("There are no win contitions", challenge);
        }
        if (!(challenge.getWinConditions().get(0) instanceof ChallengeScoreWinConditionController)) {
            throw new InvalidEventChallengeDataException("Win condition is invalid", challenge);
        }
        if (ListUtils.isEmpty(challenge.getIntervalRewards(getWinCondition()))) {
            throw new InvalidEventChallengeDataException("There are no interval rewards", challenge);
        }
    }

    @Override
    @Nullable
    protected Map<String, Object> getNativeClientData() throws InvalidEventChallengeDataException {
        String language = LocalizationManager.getDeviceUIGameLanguageCode();
        Map<String, Object> nativeClientData = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(
                language,
                challenge.getCustomViewData(),
                "event_sponsored",
                application.shouldShowAds()
        );
        if (!MapUtils.isEmpty(nativeClientData)) {
            // Marks the event as sponsored only when the sponsored variant produced data.
            sponsoredContent = true;
        }
        else {
            nativeClientData = challenge.getLocalizedCustomData(language);
        }
        if (MapUtils.isEmpty(nativeClientData)) {
            throw new InvalidEventChallengeDataException("Custom view data is empty", challenge);
        }

        // The name override comes from the top level of the localized data, not from the
        // "native_client" section.
        overrideName = ChallengeManagerUtils.extractField(
                nativeClientData,
                "name",
                null,
                String.class);
        // A null or empty result makes the base constructor throw, because this class keeps
        // allowEmptyNativeClientData false.
        Map<String, Object> nativeClientChallengeData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "native_client");
        return nativeClientChallengeData;
    }

    @Override
    protected void parseNativeClientData(Map<String, Object> nativeClientData) {
        // The super call must come first: it sets gameEventsWidgetData, which the image URLs and
        // colors below read.
        super.parseNativeClientData(nativeClientData);

        // Because of the base constructor check, the map reaching here is never empty.
        Map<String, Object> dooberNameObj = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "doober_name");
        if (dooberNameObj != null) {
            singularDooberName = ChallengeManagerUtils.extractField(dooberNameObj, "singular", "", String.class);
            pluralDooberName = ChallengeManagerUtils.extractField(dooberNameObj, "plural", "", String.class);
        }

        // This local shadows the inherited congratsDialogData; both come from the same
        // "congrats_dialog" key.
        Map<String, Object> congratsDialogData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "congrats_dialog");
        challengeCompleteDialogData = createDialogData(ChallengeManagerUtils.tryGetDataWithOverrideKey(congratsDialogData, "challenge_complete"));
        milestoneCompleteDialogData = createDialogData(ChallengeManagerUtils.tryGetDataWithOverrideKey(congratsDialogData, "milestone_complete"));

        Map<String, Object> inlineNotificationData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "inline_notification");
        progressInlineNotificationData = ChallengeManagerUtils.tryGetDataWithOverrideKey(inlineNotificationData, "challenge_progress");

        // The URL is built from a base URL and an image name, each defaulting to "".
        // getWidgetImageUrl returns it instead of the base class's single-URL key.
        widgetImageUrl = UIUtils.getVariableDensityImageUrl(application,
                ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_widget_image_base_url", "", String.class),
                ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_widget_image_name", "", String.class));
        widgetBannerImageUrl = UIUtils.getVariableDensityImageUrl(application,
                ChallengeManagerUtils.extractField(gameEventsWidgetData, "widget_banner_base_url", "", String.class),
                ChallengeManagerUtils.extractField(gameEventsWidgetData, "widget_banner_image_name", "", String.class));

        progressBarBackgroundColor = Utils.safeParseColor(ChallengeManagerUtils.extractField(gameEventsWidgetData,
                "widget_progress_bar_background_color", null, String.class), 0);
        progressBarFillColor = Utils.safeParseColor(ChallengeManagerUtils.extractField(gameEventsWidgetData,
                "widget_progress_bar_fill_color", null, String.class), 0);
    }

    @Override
    protected void parseConfigData() throws InvalidEventChallengeDataException {
        // The super call keeps the navigation bar color and version parsing before the doober
        // image is added.
        super.parseConfigData();

        Map<String, Object> configData = challenge.getConfigData();

        dooberImageUrl = UIUtils.getVariableDensityImageUrl(application,
                ChallengeManagerUtils.extractField(configData, "doober_image_base_url", null, String.class),
                ChallengeManagerUtils.extractField(configData, "doober_image_name", null, String.class));
    }

    /**
     * Each key missing from data leaves the matching builder value null.
     */
    private ScoreEventChallengeDialogData createDialogData(Map<String, Object> data) {
        return ScoreEventChallengeDialogData.builder()
                .title(ChallengeManagerUtils.extractField(data, "title", null, String.class))
                .subtitle(ChallengeManagerUtils.extractField(data, "subtitle", null, String.class))
                .centerAnimationUrl(ChallengeManagerUtils.extractField(data, "center_animation_file_url", null, String.class))
                .particleAnimationUrl(ChallengeManagerUtils.extractField(data, "particle_animation_file_url", null, String.class))
                .message(ChallengeManagerUtils.extractField(data, "message", null, String.class))
                .build();
    }

    @Override
    public String getName() {
        if (!TextUtils.isEmpty(overrideName)) {
            return overrideName;
        }
        return super.getName();
    }

    @Nullable public String getProgressInlineNotificationTitle() { return ChallengeManagerUtils.extractField(progressInlineNotificationData, "title", null, String.class); }
    @Nullable public String getProgressInlineNotificationSubtitle() { return ChallengeManagerUtils.extractField(progressInlineNotificationData, "subtitle", null, String.class); }

    public ScoreEventChallengeDialogData getChallengeCompleteDialogData() { return challengeCompleteDialogData; }
    public ScoreEventChallengeDialogData getMilestoneCompleteDialogData() { return milestoneCompleteDialogData; }

    public int getProgressBarBackgroundColor() { return progressBarBackgroundColor; }
    public int getProgressBarFillColor() { return progressBarFillColor; }

    @Nullable public String getUpcomingEventText() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_upcoming_text", null, String.class); }
    @Nullable public String getUpcomingEventTitle() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_upcoming_title", null, String.class); }
    @Nullable public String getEventCompleteText() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_complete_text", null, String.class); }

    @Override
    @Nullable
    public String getWidgetImageUrl() { return widgetImageUrl; }
    public String getWidgetBannerImageUrl() { return widgetBannerImageUrl; }

    public String getDooberImageUrl() { return dooberImageUrl; }
    public String getDooberName(long count) {
        // Only a count of exactly 1 is singular; 0, 2 and negative counts all use the plural name.
        return count == 1 ? singularDooberName : pluralDooberName;
    }

    @NonNull
    public List<ChallengeIntervalRewardController> getScoreChallengeIntervalRewards() {
        // Re-queries the challenge on every call, using the same win condition the constructor
        // validated.
        return challenge.getIntervalRewards(getWinCondition());
    }

    @NonNull
    public ChallengeScoreWinConditionController getWinCondition() {
        return (ChallengeScoreWinConditionController)challenge.getWinConditions().get(0);
    }

    @Override
    public float getCompletionPercent(boolean completeUnfinishedChallenges) {
        ChallengeWinConditionController winCondition = getWinCondition();
        if (winCondition != null) {
            return winCondition.getCompletionPercent();
        }
        return super.getCompletionPercent(true);
    }
}
