/*
 * Reads and writes badges, users' awards of them and badge counts. Server data, whether fetched
 * through the provider or pushed as JSON, is converted by convertBadgeSyncResults into Badge and
 * BadgeUserData lists. storeBadges and storeBadgeUserDatasFromRemote then save those lists to the
 * tables. Reads try the cache first, then storage, and fill the cache on a storage hit. Award
 * writes evict the user's award cache entry instead of updating it, so the next load rebuilds that
 * entry from storage. A full sync and a local grant also dispatch UNSEEN_BADGE_COUNT_UPDATED on
 * the event bus.
 */
package com.meldelix.words2.badge.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeMetaDataController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.BadgeCache;
import com.meldelix.wwf2.free.BadgeUserDataCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

/**
 * Access to the badges, the users' awards of them and their badge counts: the three badge
 * tables, the in-memory caches in front of them and the badge resource of the server. The badge
 * FTUE state is kept in the injected preferences.
 */
@Singleton
public class BadgeRepository {
    /**
     * Preference key holding the FTUE state's int value. clearData removes only this key.
     */
    private static final String FTUE_STATE_KEY = "badge_ftue_state";

    /**
     * Injected as WFBadgeProvider and used only through the BadgeProvider interface.
     */
    private final BadgeProvider provider;
    private final EventBus eventBus;
    /**
     * The named badge Gson parses sync JSON. parseCustomAttributes uses a plain Gson instead.
     */
    private final Gson gson;
    private final ServerTimeProvider serverTimeProvider;
    private final SharedPreferences sharedPreferences;
    private final BadgeDatabaseStorage badgeStorage;
    private final BadgeUserDataDatabaseStorage badgeUserDataStorage;
    private final BadgeMetaDataDatabaseStorage badgeMetaDataStorage;
    private final BadgeMapper badgeMapper;
    private final BadgeCache badgeCache;
    private final BadgeUserDataCache badgeUserDataCache;
    private final BadgeMetaDataCache badgeMetaDataCache;

    @Inject
    public BadgeRepository(WFBadgeProvider provider, EventBus eventBus, @Named("badge_gson") Gson gson,
                           ServerTimeProvider serverTimeProvider, SharedPreferences sharedPreferences,
                           BadgeDatabaseStorage badgeStorage, BadgeUserDataDatabaseStorage badgeUserDataStorage,
                           BadgeMetaDataDatabaseStorage badgeMetaDataStorage, BadgeMapper badgeMapper,
                           BadgeCache badgeCache, BadgeUserDataCache badgeUserDataCache,
                           BadgeMetaDataCache badgeMetaDataCache) {
        this.provider = provider;
        this.eventBus = eventBus;
        this.gson = gson;
        this.serverTimeProvider = serverTimeProvider;
        this.sharedPreferences = sharedPreferences;
        this.badgeStorage = badgeStorage;
        this.badgeUserDataStorage = badgeUserDataStorage;
        this.badgeMetaDataStorage = badgeMetaDataStorage;
        this.badgeMapper = badgeMapper;
        this.badgeCache = badgeCache;
        this.badgeUserDataCache = badgeUserDataCache;
        this.badgeMetaDataCache = badgeMetaDataCache;
    }

    /**
     * Fetches the user's badges from the server and stores them; the result is the user's awards
     * as stored afterwards.
     */
    public Observable<List<BadgeUserDataController>> fetchBadgesForUser(final long userId) {
        // Errors from the provider pass through untouched. The storage writes run on whatever
        // thread the provider emits on. A null result stores nothing and still returns the user's
        // stored awards, so older awards missing from this result remain in the list.
        return provider.fetchBadgesForUser(userId).map(result -> {
            List<Badge> badges = new ArrayList<>();
            List<BadgeUserData> badgeUserDatas = new ArrayList<>();
            convertBadgeSyncResults(userId, result != null ? result.badges() : null, badges, badgeUserDatas);
            storeBadges(badges);
            storeBadgeUserDatasFromRemote(badgeUserDatas);
            // Reads back from storage, which also refreshes the user's award cache.
            return loadBadgesForUser(userId);
        });
    }

    /**
     * Reads the user's awards from storage on subscription, and keeps them in the cache.
     */
    public Observable<List<BadgeUserDataController>> getAllBadgesForUser(final long userId) {
        // Deferred, so storage is read on subscription and not when the method is called.
        return Observable.fromCallable(() -> loadBadgesForUser(userId));
    }

    /**
     * The user's awards as last read from storage; an empty list when none were read yet.
     */
    public Observable<List<BadgeUserDataController>> getCachedBadgesForUser(final long userId) {
        // Never touches storage; the cache entry is filled only by loadBadgesForUser, so a fetch
        // or getAllBadgesForUser has to run first.
        return Observable.fromCallable(() -> badgeUserDataCache.get(userId));
    }

    /**
     * Parses one badge of a sync result and stores it.
     *
     * @return the badge, or null when the text is empty, no badge or of a type this client does
     * not know
     */
    public BadgeController createBadge(final String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A JSON null parses to null, which convertBadgeSyncResult turns into null. Only
            // syntax errors are caught; any other runtime exception propagates to the caller.
            Badge badge = convertBadgeSyncResult(gson.fromJson(json, BadgesSyncResult.BadgeSyncResult.class));
            if (badge == null) {
                return null;
            }
            List<Badge> badges = new ArrayList<>();
            badges.add(badge);
            storeBadges(badges);
            // Returns the controller that storeBadges just put in the cache instead of mapping the
            // badge a second time.
            return badgeCache.get(badge.getId());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Stores one badge that a grant response carried.
     *
     * @return the badge, or null when there is none or its type is unknown to this client
     */
    public BadgeController createBadge(final BadgesSyncResult.BadgeSyncResult result) {
        Badge badge = convertBadgeSyncResult(result);
        if (badge == null) {
            return null;
        }
        storeBadges(Collections.singletonList(badge));
        return badgeCache.get(badge.getId());
    }

    /**
     * @return the badge from the cache or storage, or null when it is not stored
     */
    public BadgeController getBadge(final long badgeId) {
        BadgeController badge = badgeCache.get(badgeId);
        if (badge != null) {
            return badge;
        }
        try {
            // A missing row arrives as ModelObjectNotFoundException and is turned into null. No
            // negative entry is cached, so every miss reads storage again.
            badge = badgeMapper.map(badgeStorage.get(badgeId));
            badgeCache.put(badge);
            return badge;
        } catch (ModelObjectNotFoundException e) {
            return null;
        }
    }

    public boolean doesBadgeUserDataExist(final String badgeUserDataUniqueId) {
        // Asks storage directly; the award cache plays no part.
        return badgeUserDataStorage.doesBadgeUserDataExist(badgeUserDataUniqueId);
    }

    /**
     * @return the user's badge count, or null when none is stored
     */
    public BadgeMetaDataController getBadgeMetaDataForUser(final long userId) {
        BadgeMetaDataController badgeMetaData = badgeMetaDataCache.get(userId);
        if (badgeMetaData != null) {
            return badgeMetaData;
        }
        try {
            BadgeMetaData stored = badgeMetaDataStorage.get(userId);
            // Rebuilds the controller from the stored row; the next call is then answered from the
            // cache.
            badgeMetaData = BadgeMetaDataController.builder().userId(stored.getUserId()).numBadges(stored.getNumBadges()).build();
            badgeMetaDataCache.put(badgeMetaData);
            return badgeMetaData;
        } catch (ModelObjectNotFoundException e) {
            return null;
        }
    }

    public int getUnseenBadgeCountForUser(final long userId) {
        // Counted in storage, so grants and seen marks show up at once, whatever the cache holds.
        return badgeUserDataStorage.getUnseenBadgeCountForUser(userId);
    }

    /**
     * Awards a badge to a user locally, unseen, at the server-adjusted time.
     */
    public void grantBadgeToUser(final long userId, final long badgeId) {
        // The date comes from the server-adjusted clock, so local grants sort alongside synced
        // awards.
        BadgeUserData badgeUserData = new BadgeUserData(badgeId, userId,
                new Date(serverTimeProvider.getClientServerAdjustedTime()), true);
        // Saves every field, the unseen flag included, unlike the server-side path, which keeps
        // the stored flag.
        badgeUserDataStorage.saveAllFields(badgeUserData);
        badgeUserDataCache.remove(userId);
        // Dispatched after the write, so listeners that recount unseen badges see the new row.
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    public void markBadgeUserDataAsSeen(final BadgeUserDataController badgeUserData) {
        // The row is found by the unique id built from the badge id and the user id. Unlike a
        // grant, no event is dispatched here.
        badgeUserDataStorage.updateIsUnseen(BadgeUserData.getUniqueId(badgeUserData.badgeController().id(),
                badgeUserData.userId()), false);
        badgeUserDataCache.remove(badgeUserData.userId());
    }

    /**
     * Stores the badge count and latest badges of a user that the server pushed.
     */
    public void onBadgeMetaDataReceived(final long userId, final JSONObject response) {
        // The response is turned back into text and parsed as the inner body, without the "badges"
        // wrapper. A null result stops the method before anything is written.
        BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData =
                gson.fromJson(response.toString(), BadgeMetaDatasSyncResult$BadgeMetaData.class);
        if (badgeMetaData == null) {
            return;
        }
        List<Badge> badges = new ArrayList<>();
        List<BadgeUserData> badgeUserDatas = new ArrayList<>();
        convertBadgeSyncResults(userId, badgeMetaData.badges(), badges, badgeUserDatas);
        storeBadges(badges);
        storeBadgeUserDatasFromRemote(badgeUserDatas);
        // The count is the server's badge_count, not the number of latest badges; for example,
        // three latest badges with a badge_count of 12 store 12.
        storeBadgeMetaData(new BadgeMetaData(userId, badgeMetaData.badgeCount()));
    }

    /**
     * Stores all the badges of a user that a sync brought; the user's badge count becomes their
     * number.
     */
    public void onBadgeDataReceived(final long userId, final JSONObject response) {
        BadgesSyncResult badgesSyncResult = gson.fromJson(response.toString(), BadgesSyncResult.class);
        List<Badge> badges = new ArrayList<>();
        List<BadgeUserData> badgeUserDatas = new ArrayList<>();
        // A null parse leaves both lists empty, so the user's count becomes 0.
        convertBadgeSyncResults(userId, badgesSyncResult != null ? badgesSyncResult.badges() : null, badges, badgeUserDatas);
        storeBadges(badges);
        storeBadgeUserDatasFromRemote(badgeUserDatas);
        // The count is the number of badges that survived conversion. For example, five results
        // with one of an unknown type store 4, and badges without an award date are still counted.
        storeBadgeMetaData(new BadgeMetaData(userId, badges.size()));
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    public void setBadgeFtueState(final BadgeFtueState badgeFtueState) {
        // Stores the enum's int value; apply writes to disk asynchronously.
        sharedPreferences.edit().putInt(FTUE_STATE_KEY, badgeFtueState.getValue()).apply();
    }

    /**
     * UNSEEN when nothing is stored.
     */
    public BadgeFtueState getBadgeFtueState() {
        // Falls back to UNSEEN's own value when the key is missing.
        return BadgeFtueState.fromValue(sharedPreferences.getInt(FTUE_STATE_KEY, BadgeFtueState.UNSEEN.getValue()));
    }

    /**
     * Empties the badge tables and caches and forgets the FTUE state; the other keys of the shared
     * preferences stay.
     */
    public void clearData() {
        // Tables are emptied before caches, so a read in between can at worst refill a cache with
        // empty results. No event is dispatched.
        badgeStorage.deleteAll();
        badgeUserDataStorage.deleteAll();
        badgeMetaDataStorage.deleteAll();
        badgeCache.clear();
        badgeUserDataCache.clear();
        badgeMetaDataCache.clear();
        sharedPreferences.edit().remove(FTUE_STATE_KEY).apply();
    }

    /**
     * Each award's badge is resolved through getBadge, cache first and then storage.
     */
    private List<BadgeUserDataController> loadBadgesForUser(final long userId) {
        List<BadgeUserDataController> controllers = new ArrayList<>();
        for (BadgeUserData badgeUserData : badgeUserDataStorage.getBadgeUserDatasForUser(userId)) {
            BadgeController badge = getBadge(badgeUserData.getBadgeId());
            // An award of a badge that is not stored has nothing to show.
            if (badge != null) {
                controllers.add(BadgeUserDataController.builder()
                        .userId(badgeUserData.getUserId())
                        .badgeController(badge)
                        .isUnseen(badgeUserData.isUnseen())
                        .dateAwardedAt(badgeUserData.getDateAwardedAt())
                        .build());
            }
        }
        // Even an empty list is cached, replacing whatever list the user had before.
        badgeUserDataCache.put(userId, controllers);
        return controllers;
    }

    private void storeBadges(final List<Badge> badges) {
        for (Badge badge : badges) {
            // Saving comes before caching, so a cached badge always has a stored row.
            badgeStorage.save(badge);
            badgeCache.put(badgeMapper.map(badge));
        }
    }

    /**
     * A stored award keeps its own unseen flag; a new one comes in unseen.
     */
    private void storeBadgeUserDatasFromRemote(final List<BadgeUserData> badgeUserDatas) {
        for (BadgeUserData badgeUserData : badgeUserDatas) {
            badgeUserDataStorage.saveServerFields(badgeUserData);
            // Evicts once per award, so a user with several awards is evicted repeatedly, which
            // has the same effect as evicting once.
            badgeUserDataCache.remove(badgeUserData.getUserId());
        }
    }

    private void storeBadgeMetaData(final BadgeMetaData badgeMetaData) {
        // The table row and the cache entry for the user are both overwritten with the new count.
        badgeMetaDataStorage.save(badgeMetaData);
        badgeMetaDataCache.put(BadgeMetaDataController.builder()
                .userId(badgeMetaData.getUserId())
                .numBadges(badgeMetaData.getNumBadges())
                .build());
    }

    /**
     * Fills the caller's two lists. A null result list leaves both of them untouched.
     */
    private static void convertBadgeSyncResults(final long userId, final List<BadgesSyncResult.BadgeSyncResult> results,
                                                final List<Badge> badges, final List<BadgeUserData> badgeUserDatas) {
        if (results == null) {
            return;
        }
        for (BadgesSyncResult.BadgeSyncResult result : results) {
            Badge badge = convertBadgeSyncResult(result);
            // A result of unknown type adds neither a badge nor an award.
            if (badge == null) {
                continue;
            }
            badges.add(badge);
            BadgesSyncResult$BadgeUserDataSyncResult userData = result.userData();
            // An award is added only when the result carries user data whose awardedAt yields a
            // date. Without one, the badge is stored but the user is not recorded as holding it.
            Date awardedAt = userData != null ? DateUtils.dateFromISO8601(userData.awardedAt()) : null;
            if (awardedAt != null) {
                // New awards start unseen; storeBadgeUserDatasFromRemote decides whether a stored
                // row keeps its own flag.
                badgeUserDatas.add(new BadgeUserData(badge.getId(), userId, awardedAt, true));
            }
        }
    }

    /**
     * @return the badge, or null when there is no result or its type is unknown
     */
    private static Badge convertBadgeSyncResult(final BadgesSyncResult.BadgeSyncResult result) {
        if (result == null || result.type() == null) {
            return null;
        }
        // Server type keys that this client does not know map to INVALID.
        BadgeType type = BadgeType.fromServerKey(result.type());
        if (type == BadgeType.INVALID) {
            return null;
        }
        return new Badge(result.badgeId(), type, result.title(), result.imageName(),
                parseCustomAttributes(result.clientConfigs()));
    }

    /**
     * The client configs are a JSON object; none, or text that is no object, gives an empty map.
     */
    private static Map<String, Object> parseCustomAttributes(final String clientConfigs) {
        if (TextUtils.isEmpty(clientConfigs)) {
            return new HashMap<>();
        }
        try {
            // A plain Gson turns JSON numbers in an Object map into Double, and a JSON null into a
            // null map; the null case is replaced by an empty map.
            Map<String, Object> attributes = new Gson().fromJson(clientConfigs, new TypeToken<Map<String, Object>>() {}.getType());
            return attributes != null ? attributes : new HashMap<>();
        } catch (JsonSyntaxException e) {
            return new HashMap<>();
        }
    }
}
