/*
 * Picks at most one comms channel for the user to see and keeps it in activeChannel.
 * resolveActiveChannel starts from a base channel built from individual config values and drops it
 * if isEligible rejects it. When the localized experiment is above 1, it then walks the configured
 * JSON channel list and lets each eligible entry compete with the current pick. Eligibility
 * combines ads, OS and app-version limits, a start/end window checked against server time, and
 * locale rules chosen by the localized experiment value. The pick is computed at construction and
 * again on each config, experiment or locale event.
 */
package com.meldelix.words2.managers;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.toybox.utils.JSONUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.datamodel.CommsChannelData;
import com.meldelix.words2.ui.localization.LocalizationManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//This manager is used to resolve the comms channel that is eligible to be displayed to the user
public class CommsChannelManager implements IEventHandler {

    /**
     * Null when no channel qualifies; each refresh replaces it as a whole.
     */
    private CommsChannelData activeChannel;

    public CommsChannelManager() {
        // Resolved before registering for events, so a channel is available as soon as the
        // constructor returns.
        refreshActiveChannel();
        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.CONFIG_REFRESHED,
                Event.Type.EXPERIMENTS_REFRESHED,
                Event.Type.LOCALE_CHANGED,
        }, this);
    }

    public boolean hasActiveCommChannel()
    {
        // A channel with an empty id does not count as active, even though getActiveCommChannel
        // still returns it.
        return null != this.activeChannel && !TextUtils.isEmpty(activeChannel.channelId);
    }


    public CommsChannelData getActiveCommChannel()
    {
        return activeChannel;
    }

    @Override
    public void onEventDispatched( Event event ) {
        switch ( event.getEventType() ) {
            case CONFIG_REFRESHED:
            case EXPERIMENTS_REFRESHED:
            case LOCALE_CHANGED:
                refreshActiveChannel();
                break;
        }
    }

    private void refreshActiveChannel() {
        this.activeChannel = resolveActiveChannel();
    }

    private synchronized CommsChannelData resolveActiveChannel()
    {
        // Value 1 or lower turns off base and localized channels alike; isEligible repeats this
        // check.
        if (Words2Config.getCommChannelExperiment() <= 1) {
            return null;
        }

        CommsChannelData localChannel = resolveLocalChannel();

        //Check to ensure localChannel is eligible to be displayed to user
        if (localChannel != null && !isEligible(localChannel)) {
            // A rejected base channel leaves the localized list free to supply one.
            localChannel = null;
        }

        // An eligible channel from the localized list replaces the current one when it has the
        // earlier start date or, if start dates don't decide, when only it matches the device
        // language. Otherwise the current channel is kept.
        if (Words2Config.getCommChannelLocalizedExperiment() > 1) {
            JSONArray list = Words2Config.getCommsChannelList();
            if (list != null) {
                for (int i = 0, size = list.length(); i < size; i++) {
                    try {
                        JSONObject channelJson = list.getJSONObject(i);
                        if (channelJson != null) {
                            // parseChannel returns null for an entry with a missing required field
                            // or no image URL, so such entries are skipped.
                            CommsChannelData optChannel = parseChannel(channelJson);
                            if (optChannel != null && isEligible(optChannel)) {
                                if (localChannel != null) {
                                    boolean isBetter = false;
                                    // E.g. current start 1000 and candidate 500: the first test
                                    // fails because 1000 < 500 is false, the second holds, so the
                                    // candidate wins. Equal starts, both at -1, or 0 on either
                                    // side fall through to the language tie-break; if both or
                                    // neither match the device language, the current pick stays,
                                    // so earlier entries win ties.
                                    if (localChannel.startMillis > 0
                                            && (optChannel.startMillis == -1 || localChannel.startMillis < optChannel.startMillis)) {
                                        // The current channel starts first
                                        isBetter = false;
                                    } else if (optChannel.startMillis > 0
                                            && (localChannel.startMillis == -1 || optChannel.startMillis < localChannel.startMillis)) {
                                        // This channel starts first
                                        isBetter = true;
                                    } else {
                                        //Try to match the device language a little better
                                        boolean localChannelDeviceLang = matchesDeviceLanguage(localChannel);
                                        boolean optChannelDeviceLang = matchesDeviceLanguage(optChannel);
                                        if (localChannelDeviceLang != optChannelDeviceLang) {
                                            isBetter = optChannelDeviceLang;
                                        }
                                    }

                                    if (!isBetter) {
                                        continue;
                                    }
                                }
                                // Reached either when the candidate won, or when there is no
                                // current pick, in which case the first eligible entry is taken
                                // without comparison.
                                localChannel = optChannel;
                            }
                        }
                    } catch (JSONException e) {
                        // A bad entry is reported and skipped, and the loop goes on with the next
                        // one.
                        Words2Application.getInstance().caughtException(e);
                    }
                }
            }
        }
        return localChannel;
    }

    @Nullable
    private CommsChannelData resolveLocalChannel()
    {
        // Returns null unless the base channel is enabled for the local user and config gives an
        // image URL for this device type and density.
        if (LocalizationManager.isBaseCommsChannelEnabledForLocalUser()) {
            final String ccId = Words2Config.getCommChannelId();
            String imageURL = getImageUrlForDensity(Words2Config.getCommChannelImageURL());

            if (TextUtils.isEmpty(imageURL)) {
                return null;
            }

            String redirectDisplay = Words2Config.getCommChannelRedirectDisplay();
            String redirectURL = getRedirectUrl(Words2Config.getCommChannelRedirectURL(), redirectDisplay);
            boolean showForPayer = Words2Config.getCommChannelShowForPayer();
            int minAppVersion = Words2Config.getCommChannelMinAppVersion();
            String behavior = Words2Config.getCommChannelCellBehavior();
            String scheduling = Words2Config.getCommChannelCellScheduling();
            int minOS = Words2Config.getCommChannelMinOS();

            return new CommsChannelData(ccId, imageURL, redirectDisplay, redirectURL,
                                        showForPayer, minAppVersion, behavior, scheduling, minOS);
        }

        return null;
    }

    @Nullable
    private CommsChannelData parseChannel(JSONObject channelJson)
    {
        try {
            // Fields read with get* are required: a missing or mistyped one throws JSONException,
            // which is reported and yields null. The date parts use optInt and default to -1.
            String ccId = channelJson.getString("COMM_CHANNEL_ID");
            String imageURL = getImageUrlForDensity(channelJson.getJSONObject("COMM_CHANNEL_IMAGE_URL"));
            if (TextUtils.isEmpty(imageURL)) {
                return null;
            }

            String redirectDisplay = channelJson.getString("COMM_CHANNEL_REDIRECT_DISPLAY");
            String redirectURL = getRedirectUrl(channelJson.getJSONObject("COMM_CHANNEL_REDIRECT_URL"), redirectDisplay);
            boolean showForPayer = channelJson.getBoolean("COMM_CHANNEL_SHOW_FOR_PAYER");
            int minAppVersion = channelJson.getInt("COMM_CHANNEL_MIN_APP_VERSION");
            String behavior = channelJson.getString("COMM_CHANNEL_CELL_BEHAVIOR");
            String scheduling = channelJson.getString("COMM_CHANNEL_CELL_SCHEDULING");
            int minOS = channelJson.getInt("COMM_CHANNEL_CELL_MIN_OS");
            List<String> allowedGeos = JSONUtils.jsonArrayToListOfStrings(channelJson.getJSONArray("COMM_CHANNEL_ALLOWED_GEOS"));
            List<String> deviceLanguages = JSONUtils.jsonArrayToListOfStrings(channelJson.getJSONArray("COMM_CHANNEL_DEVICE_LANG"));
            List<String> enabledLanguages = JSONUtils.jsonArrayToListOfStrings(channelJson.getJSONArray("COMM_CHANNEL_ENABLED_LANG"));

            int startDay = channelJson.optInt("COMM_CHANNEL_START_DAY", -1);
            int startMonth = channelJson.optInt("COMM_CHANNEL_START_MONTH", -1);
            int startYear = channelJson.optInt("COMM_CHANNEL_START_YEAR", -1);

            long startMillis = -1;
            // All three parts must be positive, otherwise startMillis stays -1, meaning no start
            // limit; e.g. day 5, month 0 and any year leave it at -1.
            if (startDay > 0 && startMonth > 0 && startYear > 0) {
                startMillis = DateUtils.millisFromYearMonthDay(startYear, startMonth, startDay);
            }

            int endDay = channelJson.optInt("COMM_CHANNEL_END_DAY", -1);
            int endMonth = channelJson.optInt("COMM_CHANNEL_END_MONTH", -1);
            int endYear = channelJson.optInt("COMM_CHANNEL_END_YEAR", -1);

            long endMillis = -1;
            // Same rule as the start date: -1 means the channel never expires.
            if (endDay > 0 && endMonth > 0 && endYear > 0) {
                endMillis = DateUtils.millisFromYearMonthDay(endYear, endMonth, endDay);
            }

            return new CommsChannelData(ccId, imageURL, redirectDisplay, redirectURL,
                                        showForPayer, minAppVersion, behavior, scheduling, minOS, allowedGeos, deviceLanguages, enabledLanguages,
                                        startMillis, endMillis);

        } catch (JSONException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return null;
    }

    /**
     * A channel with no allowed geos listed allows every region; a missing region is treated as
     * US, and regions are compared ignoring case.
     */
    private static boolean isInAllowedGeo(CommsChannelData channel) {
        boolean result = true;
        if (!ListUtils.isEmpty(channel.allowedGeos)) {
            String geoRegion = Words2Application.getInstance().getUserCenter().getUserPreferences().getGeoRegion();
            if (geoRegion == null) {
                geoRegion = "US";
            }
            result = ListUtils.constainsStringIgnoreCase(channel.allowedGeos, geoRegion);
        }
        return result;
    }

    /**
     * A channel with no device languages listed counts as a match; otherwise the device UI
     * language code must be in the list, ignoring case.
     */
    private static boolean matchesDeviceLanguage(CommsChannelData channel) {
        boolean result = true;
        if (!ListUtils.isEmpty(channel.deviceLanguages)) {
            String deviceLanguage = LocalizationManager.getDeviceUIGameLanguage().toLanguageCode();
            result = ListUtils.constainsStringIgnoreCase(channel.deviceLanguages, deviceLanguage);
        }
        return result;
    }

    private boolean isEligible(@NonNull CommsChannelData data)
    {
        boolean isEligible = true;

        // hasAdsActive is true when the app should not show ads, and such users see only channels
        // flagged showForPayer.
        final boolean hasAdsActive = !Words2Application.getInstance().shouldShowAds();
        final boolean adsCheckFailed = hasAdsActive && !data.showForPayer;
        final boolean sdkCheckFailed = Build.VERSION.SDK_INT < data.minOS;
        final boolean versionCheckFailed = Toybox.getConfigManager().getSoftwareCode() < data.minAppVersion;
        final int commChannelLocalizedExperiment = Words2Config.getCommChannelLocalizedExperiment();
        boolean localeCheckFailed = false;
        // Value 2 needs both device language and geo to match. Value 3 also accepts a channel that
        // lists no enabled languages, or one that lists any game language enabled for the user,
        // and geo must still pass. Other values skip the locale check.
        if (commChannelLocalizedExperiment == 2) {
            localeCheckFailed = !(matchesDeviceLanguage(data) && isInAllowedGeo(data));
        } else if (commChannelLocalizedExperiment == 3) {
            boolean localeOk = matchesDeviceLanguage(data);
            if (!localeOk) {
                if (ListUtils.isEmpty(data.enabledLanguages)) {
                    localeOk = true;
                } else {
                    for (GameLanguage language : LocalizationManager.getEnabledLanguagesForLocalUser()) {
                        if (ListUtils.constainsStringIgnoreCase(data.enabledLanguages, language.toLanguageCode())) {
                            localeOk = true;
                            break;
                        }
                    }
                }
            }
            localeCheckFailed = !(localeOk && isInAllowedGeo(data));
        }

        // Dates are compared with server time; -1 disables that bound, so a channel with both at
        // -1 is never limited by date.
        final long currentTimeMillis = Words2Application.getInstance().getServerTime();
        final boolean endDateCheckFailed = data.endMillis != -1 && data.endMillis < currentTimeMillis;
        final boolean startDateCheckFailed = data.startMillis != -1 && data.startMillis > currentTimeMillis;

        if (    adsCheckFailed       ||
                sdkCheckFailed       ||
                versionCheckFailed   ||
                endDateCheckFailed   ||
                startDateCheckFailed ||
                Words2Config.getCommChannelExperiment() <= 1 ||
                localeCheckFailed) {

            isEligible = false;
        }

        return isEligible;
    }

    /**
     * The redirect URL is stored under the redirect display value as its key; the result is null
     * when the object is null or has no such key.
     */
    private static String getRedirectUrl(JSONObject json, String key) {
        if (json != null) {
            return json.optString(key, null);
        }
        return null;
    }

    /**
     * Takes the phone or tablet set, then a density bucket: up to 1 mdpi, up to 1.5 hdpi, up to 2
     * xhdpi, and above that xxhdpi; e.g. density 2.625 picks xxhdpi. A missing bucket gives an
     * empty string through optString, and a missing device set is reported and also gives empty,
     * which callers treat as no channel.
     */
    private static String getImageUrlForDensity(final JSONObject imageUrls)
    {
        final String DEVICE_MDPI = "mdpi";
        final String DEVICE_HDPI = "hdpi";
        final String DEVICE_XHDPI = "xhdpi";
        final String DEVICE_XXHDPI = "xxhdpi";

        final String DEVICE_TABLET = "tablet";
        final String DEVICE_PHONE = "phone";

        String imageURL = "";
        try {
            float density = Words2Application.getInstance().getResources().getDisplayMetrics().density;
            JSONObject deviceImageUrls = imageUrls.getJSONObject(Words2Application.getInstance().isTablet() ? DEVICE_TABLET : DEVICE_PHONE);

            if (density <= 1) {
                imageURL = deviceImageUrls.optString(DEVICE_MDPI);
            }
            else if (density <= 1.5) {
                imageURL = deviceImageUrls.optString(DEVICE_HDPI);
            }
            else if (density <= 2) {
                imageURL = deviceImageUrls.optString(DEVICE_XHDPI);
            }
            else {
                imageURL = deviceImageUrls.optString(DEVICE_XXHDPI);
            }
        }
        catch(JSONException e) {
            Words2Application.getInstance().caughtException(e);
        }

        return imageURL;
    }

}
