/*
 * Single entry point for persisting badge data on the device. Badges, per-user badge metadata and
 * per-user badge user data each live in their own database store, while the badge FTUE state is
 * kept as an int in the injected SharedPreferences. Single-record reads turn not-found exceptions
 * into null, and list stores save items one by one. Remote user data is saved with server fields
 * only, local user data with all fields, and clearData empties all three stores and the whole
 * preferences file.
 */
package com.meldelix.wfframework.badge.storage;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.badge.datamodel.Badge;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import com.meldelix.wfframework.badge.datamodel.BadgeMetaData;
import com.meldelix.wfframework.badge.datamodel.BadgeUserData;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class BadgeStorageService {
    /**
     * Preferences file name. It is not read in this class; the instance actually used is injected
     * under the "badge_shared_prefs" qualifier.
     */
    public static String sharedPrefsName = "badge_ftue_state_shared_preferences";
    private final BadgeUserDataDatabaseStorage badgeUserDataStorage;
    private final BadgeMetaDataDatabaseStorage badgeMetaDataStorage;
    private final BadgeDatabaseStorage badgeDatabaseStorage;
    private final SharedPreferences sharedPreferences;
    /**
     * Key under which the FTUE state's int value is stored.
     */
    private String ftueStateKey = "badge_ftue_state";

    @Inject
    public BadgeStorageService(@Named("badge_shared_prefs") SharedPreferences sharedPreferences,
                               BadgeDatabaseStorage badgeDatabaseStorage,
                               BadgeUserDataDatabaseStorage badgeUserDataDatabaseStorage,
                               BadgeMetaDataDatabaseStorage badgeMetaDataDatabaseStorage) {
        this.sharedPreferences = sharedPreferences;
        this.badgeDatabaseStorage = badgeDatabaseStorage;
        this.badgeUserDataStorage = badgeUserDataDatabaseStorage;
        this.badgeMetaDataStorage = badgeMetaDataDatabaseStorage;
    }

    @Nullable
    public Badge getBadge(long uniqueId) {
        // Stays null when the store throws ModelObjectNotFoundException; any other exception
        // propagates to the caller.
        Badge badge = null;
        try {
            badge = badgeDatabaseStorage.get(uniqueId);
        } catch (ModelObjectNotFoundException e) {
            // not stored; return null
        }

        return badge;
    }

    @Nullable
    public BadgeMetaData getBadgeMetaDataForUser(long forUserId) {
        BadgeMetaData badgeMetaData = null;
        try {
            // Looked up by user id; the result is null when nothing is stored for that user.
            badgeMetaData = badgeMetaDataStorage.get(forUserId);
        } catch (ModelObjectNotFoundException e) {
            // not stored; return null
        }

        return badgeMetaData;
    }

    public int getUnseenBadgeCountForUser(long forUserId) {
        return badgeUserDataStorage.getUnseenBadgeCountForUser(forUserId);
    }

    public List<BadgeUserData> getBadgeUserDatasForUser(long forUserId) {
        return badgeUserDataStorage.getBadgeUserDatasForUser(forUserId);
    }

    public void storeBadges(List<Badge> badges) {
        // Each save is issued separately, so nothing here undoes earlier saves if a later one
        // throws.
        for (Badge badge : badges) {
            this.storeBadge(badge);
        }
    }

    public void storeBadge(@NonNull Badge badge) {
        badgeDatabaseStorage.save(badge);
    }

    public void storeBadgeMetaDatas(List<BadgeMetaData> badgeMetaDatas) {
        for (BadgeMetaData badgeMetaData : badgeMetaDatas) {
            this.storeBadgeMetaData(badgeMetaData);
        }
    }

    public void storeBadgeMetaData(@NonNull BadgeMetaData badgeMetaData) {
        this.badgeMetaDataStorage.save(badgeMetaData);
    }

    public void storeBadgeUserDatasFromRemote(List<BadgeUserData> badgeUserDatas) {
        for (BadgeUserData badgeUserData : badgeUserDatas) {
            // Only the server-owned fields are written, unlike storeBadgeUserDataFromLocal, which
            // writes all fields.
            badgeUserDataStorage.saveServerFields(badgeUserData);
        }
    }

    public void storeBadgeUserDataFromLocal(@NonNull BadgeUserData badgeUserData) {
        badgeUserDataStorage.saveAllFields(badgeUserData);
    }

    public void markBadgeUserDataAsSeen(String uniqueId, boolean isUnseen) {
        // isUnseen is passed unchanged to updateIsUnseen for the record with this uniqueId, so the
        // caller chooses the stored value.
        this.badgeUserDataStorage.updateIsUnseen(uniqueId, isUnseen);
    }

    public void setBadgeFtueState(BadgeFtueState state) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(this.ftueStateKey, state.getValue());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getBadgeFtueState sees the new value.
        editor.apply();
    }

    public BadgeFtueState getBadgeFtueState() {
        // Falls back to UNSEEN's value when nothing is stored, for example on a first run or after
        // clearData.
        int ftueStateInt = sharedPreferences.getInt(ftueStateKey, BadgeFtueState.UNSEEN.getValue());
        return BadgeFtueState.fromValue(ftueStateInt);
    }

    public void clearData() {
        this.badgeDatabaseStorage.deleteAll();
        this.badgeUserDataStorage.deleteAll();
        this.badgeMetaDataStorage.deleteAll();

        final SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // clear removes every key in this preferences file, not only the FTUE key.
        editor.clear();
        editor.apply();
    }
}
