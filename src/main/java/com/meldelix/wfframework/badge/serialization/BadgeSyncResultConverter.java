/*
 * Converts server badge results into Badge, BadgeUserData and BadgeMetaData objects and appends
 * them to lists the caller passes in. Only the single-badge conversion returns anything. Both list
 * methods go through one private loop that converts each badge, skips unknown ones, and adds an
 * award record when the result carries an award date that parses. Null inputs at any level end the
 * work quietly instead of throwing.
 */
package com.meldelix.wfframework.badge.serialization;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.badge.datamodel.Badge;
import com.meldelix.wfframework.badge.datamodel.BadgeMetaData;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wfframework.badge.datamodel.BadgeUserData;
import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeUserDataSyncResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the badge sync results of the server into the stored badge models. A badge of a type this
 * client does not know is left out, and so is its user data.
 */
public final class BadgeSyncResultConverter {

    private BadgeSyncResultConverter() {
    }

    /**
     * @return the badge, or null when there is no result or its type is unknown
     */
    @Nullable
    public static Badge convertBadgeSyncResult(@Nullable BadgesSyncResult$BadgeSyncResult badgeSyncResult) {
        // A missing type is treated like an unknown one, before fromServerKey is called.
        if (badgeSyncResult == null || badgeSyncResult.type() == null) {
            return null;
        }

        BadgeType type = BadgeType.fromServerKey(badgeSyncResult.type());
        if (type == BadgeType.INVALID) {
            return null;
        }

        // Bad or empty config JSON gives an empty attribute map, so a badge is never dropped
        // because of its configs.
        return new Badge(badgeSyncResult.badgeId(), type, badgeSyncResult.title(),
                badgeSyncResult.imageName(), parseCustomAttributes(badgeSyncResult.clientConfigs()));
    }

    /**
     * Adds each known badge of the result to badges, and the user's award of it, when there is
     * one, to badgeUserDatas.
     */
    public static void convertBadgesSyncResultForUser(long userId, @Nullable BadgesSyncResult badgesSyncResult,
                                                      @NonNull List<Badge> badges, @NonNull List<BadgeUserData> badgeUserDatas) {
        if (badgesSyncResult == null) {
            return;
        }
        convertBadgeSyncResultsForUser(userId, badgesSyncResult.badges(), badges, badgeUserDatas);
    }

    /**
     * As convertBadgesSyncResultForUser for the user's latest badges, and adds the user's badge
     * count to badgeMetaDatas.
     */
    public static void convertBadgeMetaDataSyncResultForUser(long userId, @Nullable BadgeMetaDatasSyncResult badgeMetaDatasSyncResult,
                                                             @NonNull List<Badge> badges, @NonNull List<BadgeUserData> badgeUserDatas,
                                                             @NonNull List<BadgeMetaData> badgeMetaDatas) {
        if (badgeMetaDatasSyncResult == null || badgeMetaDatasSyncResult.badgeMetaData() == null) {
            return;
        }

        BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData = badgeMetaDatasSyncResult.badgeMetaData();
        convertBadgeSyncResultsForUser(userId, badgeMetaData.badges(), badges, badgeUserDatas);
        // The count is added even when the badge list is null or every badge in it is unknown.
        badgeMetaDatas.add(new BadgeMetaData(userId, badgeMetaData.badgeCount()));
    }

    private static void convertBadgeSyncResultsForUser(long userId, @Nullable List<BadgesSyncResult$BadgeSyncResult> badgeSyncResults,
                                                       @NonNull List<Badge> badges, @NonNull List<BadgeUserData> badgeUserDatas) {
        if (badgeSyncResults == null) {
            return;
        }

        // The output lists are only appended to, so calling this twice with the same results adds
        // duplicates.
        for (BadgesSyncResult$BadgeSyncResult badgeSyncResult : badgeSyncResults) {
            Badge badge = convertBadgeSyncResult(badgeSyncResult);
            if (badge == null) {
                continue;
            }
            badges.add(badge);

            BadgesSyncResult$BadgeUserDataSyncResult userData = badgeSyncResult.userData();
            if (userData != null) {
                // When no date comes back, the badge is kept but no award is recorded.
                Date awardedAt = DateUtils.dateFromISO8601(userData.awardedAt());
                if (awardedAt != null) {
                    // A new award is unseen; an award already stored keeps its own flag, since
                    // the storage saves only the server fields of remote records.
                    badgeUserDatas.add(new BadgeUserData(badge.getId(), userId, awardedAt, true));
                }
            }
        }
    }

    /**
     * The client configs are a JSON object, keyed by locale; none gives an empty map.
     */
    @NonNull
    private static Map<String, Object> parseCustomAttributes(@Nullable String clientConfigs) {
        // Null and empty strings both give a new empty map.
        if (TextUtils.isEmpty(clientConfigs)) {
            return new HashMap<>();
        }
        try {
            // The anonymous TypeToken subclass carries the full Map<String, Object> type to Gson.
            Map<String, Object> attributes = new Gson().fromJson(clientConfigs, new TypeToken<Map<String, Object>>() {}.getType());
            // A null parse result becomes an empty map, which keeps the NonNull promise.
            return attributes != null ? attributes : new HashMap<String, Object>();
        } catch (JsonSyntaxException e) {
            // Malformed JSON yields an empty map instead of failing the badge.
            return new HashMap<>();
        }
    }
}
