/*
 * Wraps a challenge and, during construction, resolves its event-specific settings: it takes the
 * challenge's custom data localized to the device game language, picks the "native_client"
 * section, and from that keeps the "game_events_widget" and "congrats_dialog" maps. It also reads
 * the navigation bar color and version from the config data. The constructor calls the overridable
 * hooks getNativeClientData, parseNativeClientData and parseConfigData in that order, so subclass
 * overrides run before the subclass constructor body. Most getters delegate to the wrapped
 * challenge or re-read the stored maps on each call, and the start and end checks compare against
 * server-adjusted time.
 */
package com.meldelix.words2.eventchallenge.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.challenge.domain.ChallengeRewardController;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.List;
import java.util.Map;

/**
 * Wraps a challenge and exposes the event specific data parsed from its
 * localized custom view data and config data.
 */
public class EventChallengeController {

    /**
     * The wrapped challenge; state, goals, rewards, badge and times are all delegated to it.
     */
    protected ChallengeController challenge;
    protected Words2Application application;
    protected double configVersion;
    /**
     * Stays null when the config has no color string, so callers can tell "not configured" apart
     * from a parsed value.
     */
    protected Integer webViewNavBarColor;
    /**
     * Both section maps stay null when the native client data is empty, because
     * parseNativeClientData returns before assigning them.
     */
    protected Map<String, Object> gameEventsWidgetData;
    protected Map<String, Object> congratsDialogData;
    private ServerTimeProvider serverTimeProvider;
    /**
     * Declared here so its initializer runs before the constructor calls the hooks; a subclass's
     * getNativeClientData can set it to true during that call.
     */
    protected boolean sponsoredContent = false;

    /**
     * Because the hooks below are overridable, any subclass field they assign must have no
     * initializer, or Java would reset it once this constructor returns.
     */
    public EventChallengeController(@NonNull ChallengeController challenge,
                                    @NonNull Words2Application application,
                                    @NonNull ServerTimeProvider serverTimeProvider) throws InvalidEventChallengeDataException {
        this.challenge = challenge;
        this.application = application;
        this.serverTimeProvider = serverTimeProvider;

        Map<String, Object> nativeClientData = getNativeClientData();

        // Empty native client data is rejected unless a subclass allows it; the custom view data
        // check inside getNativeClientData may already have thrown.
        if (!allowEmptyNativeClientData() && MapUtils.isEmpty(nativeClientData)) {
            throw new InvalidEventChallengeDataException("Native Client Data is empty", challenge);
        }

        // Native client data is parsed before config data, so a config override can rely on the
        // section maps being set.
        parseNativeClientData(nativeClientData);
        parseConfigData();
    }

    protected void parseNativeClientData(Map<String, Object> nativeClientData) {
        if (MapUtils.isEmpty(nativeClientData)) {
            return;
        }

        gameEventsWidgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "game_events_widget");
        congratsDialogData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "congrats_dialog");
    }

    protected void parseConfigData() throws InvalidEventChallengeDataException {
        Map<String, Object> config = challenge.getConfigData();
        String webViewNavBarColor = ChallengeManagerUtils.extractField(config, "web_view_nav_bar_color", null, String.class);
        // For example, a missing or "" value gives null, while a non-empty string is passed to
        // Utils.safeParseColor with 0 as the fallback and boxed.
        this.webViewNavBarColor = !TextUtils.isEmpty(webViewNavBarColor) ? Integer.valueOf(Utils.safeParseColor(webViewNavBarColor, 0)) : null;
        // A missing "version" yields 0.0.
        this.configVersion = ChallengeManagerUtils.extractField(config, "version", 0.0, Double.class).doubleValue();
    }

    public ChallengeController getChallenge() { return challenge; }
    public long getChallengeId() { return challenge.getChallengeId(); }
    public ChallengeState getState() { return challenge.getState(); }
    public String getName() { return challenge.getName(); }
    public boolean usingSponsoredContent() { return sponsoredContent; }

    /**
     * These getters read the stored map on every call rather than caching, so they reflect
     * whatever parseNativeClientData assigned.
     */
    @Nullable public String getWidgetTitle() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_widget_title", null, String.class); }
    @Nullable public String getEventTitle() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_title", null, String.class); }
    @Nullable public String getEventProgressBannerTitle() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_progress_banner_title", null, String.class); }
    @Nullable public String getEventSubtitle() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_subtitle", null, String.class); }
    @Nullable public String getWidgetImageUrl() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_event_widget_image_url", null, String.class); }

    @Nullable public String getWebUrl() { return ChallengeManagerUtils.extractField(gameEventsWidgetData, "game_events_web_url", null, String.class); }

    @Nullable public String getCongratsDialogTitle() { return ChallengeManagerUtils.extractField(congratsDialogData, "title", null, String.class); }
    @Nullable public String getCongratsDialogSubtitle() { return ChallengeManagerUtils.extractField(congratsDialogData, "subtitle", null, String.class); }

    @Nullable
    protected Map<String, Object> getNativeClientData() throws InvalidEventChallengeDataException {
        // The custom data is localized by the device UI game language code, not by any account
        // setting.
        Map<String, Object> config = challenge.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());

        if (!allowEmptyCustomViewData() && MapUtils.isEmpty(config)) {
            throw new InvalidEventChallengeDataException("Custom view data is empty", challenge);
        }

        // The returned "native_client" section may be null or empty; the constructor decides
        // whether that is fatal.
        Map<String, Object> nativeClientData = ChallengeManagerUtils.tryGetDataWithOverrideKey(config, "native_client");

        return nativeClientData;
    }

    public float getCompletionPercent(boolean completeUnfinishedChallenges) {
        // Returns 0 instead of delegating when no challenge is set.
        if (this.challenge == null) {
            return 0.0f;
        }
        return this.challenge.getCompletionPercent(completeUnfinishedChallenges);
    }

    public List<ChallengeGoalController> getGoals() {
        return this.challenge.getGoals();
    }

    public List<ChallengeRewardController> getRewards() {
        return this.challenge.getRewards();
    }

    public BadgeController getBadge() { return this.challenge.getBadge(); }

    public boolean isInProgress() {
        return  (getState() == ChallengeState.IN_PROGRESS);
    }
    public boolean isCompleted() {
        // Both the newly completed and the completed states count as completed.
        return (getState() == ChallengeState.NEWLY_COMPLETED || getState() == ChallengeState.COMPLETED);
    }
    public boolean isExpired() {
        // Delegates to the challenge's own expiry rule, unlike hasExpired, which compares the end
        // time with server-adjusted time.
        return challenge.isExpired();
    }

    public boolean hasStarted() {
        // Strictly greater: at exactly the start millisecond the event has not started yet.
        return serverTimeProvider.getClientServerAdjustedTime() > challenge.getStartTime().getTime();
    }

    public boolean hasExpired() {
        return serverTimeProvider.getClientServerAdjustedTime() > challenge.getEndTime().getTime();
    }

    public Integer getWebViewNavBarColor() { return webViewNavBarColor; }

    /**
     * Uses the application singleton rather than the injected application field.
     */
    public String getTimeLeft() { return Localize.getAbbreviatedElapsedTimeUtilEvent(Words2Application.getInstance(), challenge.getEndTime().getTime());}

    public double getConfigVersion() { return configVersion; }

    @Override
    public String toString() {
        if (challenge != null) {
            return challenge.toString();
        }

        return super.toString();
    }

    // both default to false
    protected boolean allowEmptyCustomViewData() { return false; }
    /**
     * Returning true lets the constructor accept a missing native client section;
     * parseNativeClientData then leaves both section maps null.
     */
    protected boolean allowEmptyNativeClientData() { return false; }
}
