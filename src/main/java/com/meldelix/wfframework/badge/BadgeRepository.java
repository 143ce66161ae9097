package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.datamodel.Badge;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import com.meldelix.wfframework.badge.datamodel.BadgeMetaData;
import com.meldelix.wfframework.badge.datamodel.BadgeUserData;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.wfframework.badge.serialization.BadgeSyncResultConverter;
import com.meldelix.wfframework.badge.storage.BadgeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.network.badge.BadgeProvider;
import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.wfframework.network.badge.WFBadgeProvider;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Repository used to perform access to local and remote badges.
 */
@Singleton
public class BadgeRepository {
    final BadgeStorageService storage;
    private final Gson gson;
    private final BadgeProvider provider;
    private final EventBus eventBus;
    private final ServerTimeProvider serverTimeProvider;

    /**
     * Constructor
     *
     * @param storage            The injected BadgeStorageService
     * @param provider           The provider to fetch badges from a remote source
     * @param eventBus           The eventBus used to dispatch events
     * @param gson               The gson used to convert objects to and from json
     * @param serverTimeProvider The injected provider responsible for getting the server time
     */
    @Inject
    public BadgeRepository(BadgeStorageService storage, WFBadgeProvider provider,
                            EventBus eventBus, @Named("badge_gson") Gson gson,
                            ServerTimeProvider serverTimeProvider) {
        this.storage = storage;
        this.provider = provider;
        this.gson = gson;
        this.serverTimeProvider = serverTimeProvider;
        this.eventBus = eventBus;
    }

    /**
     * Fetch badges for userId from the network
     *
     * @param userId The user Id
     * @param callback  The callback to receive the response
     */
    public void fetchBadgesForUser(final long userId, final RemoteServiceCallback<Void> callback) {
        // The network call and the storage writes in onNext both run on the io scheduler, so the
        // callback is also invoked off the main thread and must not touch UI directly.
        provider.fetchBadgesForUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<BadgesSyncResult>() {
                    @Override
                    public final void onCompleted() {
                        // The callback is optional. Completion reports -1 with a null result, so
                        // callers read the fetched badges back through storage.
                        if (callback != null) {
                            callback.onComplete(-1, null);
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Every failure is reported as Unrecognized with the throwable's message,
                        // which may be null.
                        if (callback != null) {
                            callback.onError(-1,
                                    RemoteServiceErrorCode.Unrecognized, e.getMessage());
                        }
                    }

                    @Override
                    public final void onNext(BadgesSyncResult response) {
                        // The converter fills both lists. Badges are written before the user
                        // records that refer to them by badge id.
                        List<Badge> badges = new ArrayList<>();
                        List<BadgeUserData> badgeUserDatas = new ArrayList<>();
                        BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, response, badges, badgeUserDatas);
                        storage.storeBadges(badges);
                        storage.storeBadgeUserDatasFromRemote(badgeUserDatas);
                    }
                });
    }

    /**
     * Grant a badge to a user locally, as an unseen badge awarded now
     * @param userId The user id
     * @param badgeId The id of the badge to grant
     */
    public void grantBadgeToUser(long userId, long badgeId) {
        // The award date comes from the server-adjusted clock rather than device time. Passing
        // true stores the badge as unseen, so the count event follows the write.
        BadgeUserData badgeUserData = new BadgeUserData(badgeId, userId,
                serverTimeProvider.getClientServerAdjustedDate(), true);
        storage.storeBadgeUserDataFromLocal(badgeUserData);
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    /**
     * Create a badge from json and store it if it could be parsed
     * @param jsonObject The json that contains a badge sync result
     * @return The BadgeController associated with the badge
     */
    @Nullable
    public BadgeController createBadge(@Nullable final String jsonObject) {
        // Null or empty input returns null without calling gson.
        if (TextUtils.isEmpty(jsonObject)) {
            return null;
        }

        try {
            final BadgesSyncResult$BadgeSyncResult badgeSyncResult
                    = gson.fromJson(jsonObject, BadgesSyncResult$BadgeSyncResult.class);
            // The converter may return null. In that case nothing is stored and null is returned.
            // Only JSON syntax errors are caught; any other runtime exception reaches the caller.
            Badge badge = BadgeSyncResultConverter.convertBadgeSyncResult(badgeSyncResult);
            if (badge != null) {
                storage.storeBadge(badge);
            }
            return toBadgeController(badge);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Get a badge from the storage layer.
     * @param badgeId The id of the badge
     * @return The BadgeController for this badge
     */
    @Nullable
    public BadgeController getBadge(long badgeId) {
        Badge badge = storage.getBadge(badgeId);
        return toBadgeController(badge);
    }

    /**
     * Retrieve data about awarded badges in the local
     * storage for a particular userId
     * @param userId User Id
     * @return A List of BadgeUserDataControllers. An item is null where the stored
     *      BadgeUserData is null
     */
    @NonNull
    public List<BadgeUserDataController> getBadgeUserDatasForUser(final long userId) {
        // Badges are looked up in the same order as the user records, so index i in both lists
        // refers to the same award. A badge missing from storage leaves null at that index.
        List<BadgeUserData> badgeUserData = storage.getBadgeUserDatasForUser(userId);

        List<Badge> badges = new ArrayList<>();
        for (BadgeUserData badgeUserDatum : badgeUserData) {
            badges.add(storage.getBadge(badgeUserDatum.getBadgeId()));
        }

        // Create a List<BadgeUserDataController> of the same length as the list of BadgeUserData
        // objects, pairing each one with its badge from local storage.
        List<BadgeUserDataController> badgeUserDataControllers = new ArrayList<>();
        for (int i = 0; i < badgeUserData.size(); i++) {
            BadgeUserData badgeUserDatum = badgeUserData.get(i);
            Badge badge = badges.get(i);
            badgeUserDataControllers.add(badgeUserDatum != null
                    ? new BadgeUserDataController(badgeUserDatum, toBadgeController(badge)) : null);
        }

        return badgeUserDataControllers;
    }

    /**
     * Retrieve the meta data surrounding the awarded badges for a particular userId
     * @param userId The userId
     * @return BadgeMetaDataController
     */
    @Nullable
    public BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
        BadgeMetaData badgeMetaData = storage.getBadgeMetaDataForUser(userId);
        return badgeMetaData != null ? new BadgeMetaDataController(badgeMetaData) : null;
    }

    /**
     * An update about a users meta data has been received
     * @param userId The user id
     * @param response JSON response containing the badge meta data
     */
    @WorkerThread
    public void onBadgeMetaDataReceived(final long userId, final JSONObject response) {
        // The org.json object is serialized to a string so the injected Gson can parse it.
        final BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaDataP
                = gson.fromJson(response.toString(), BadgeMetaDatasSyncResult$BadgeMetaData.class);

        List<Badge> badges = new ArrayList<>();
        List<BadgeUserData> badgeUserDatas = new ArrayList<>();
        List<BadgeMetaData> badgeMetaDatas = new ArrayList<>();
        // The converter expects a BadgeMetaDatasSyncResult, so the single parsed entry is wrapped
        // in an anonymous one.
        BadgeSyncResultConverter.convertBadgeMetaDataSyncResultForUser(userId, new BadgeMetaDatasSyncResult() {
            @Override
            public BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData() {
                return badgeMetaDataP;
            }
        }, badges, badgeUserDatas, badgeMetaDatas);

        // Each list is stored only if non-empty, so an empty result leaves storage unchanged.
        if (badges.size() > 0) {
            storage.storeBadges(badges);
        }

        if (badgeUserDatas.size() > 0) {
            storage.storeBadgeUserDatasFromRemote(badgeUserDatas);
        }

        if (badgeMetaDatas.size() > 0) {
            storage.storeBadgeMetaDatas(badgeMetaDatas);
        }
    }

    /**
     * An update about badge data has been received
     * @param userId The user id associated with the response
     * @param response JSON response containing the badges
     */
    @WorkerThread
    public void onBadgeDataReceived(final long userId, final JSONObject response) {
        // Unlike onBadgeMetaDataReceived, this stores the lists even when they are empty and
        // always writes meta data.
        final BadgesSyncResult badgesSyncResult = gson.fromJson(response.toString(), BadgesSyncResult.class);
        List<Badge> badges = new ArrayList<>();
        ArrayList<BadgeUserData> badgeUserDatas = new ArrayList<>();
        BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, badgesSyncResult, badges, badgeUserDatas);
        storage.storeBadges(badges);
        storage.storeBadgeUserDatasFromRemote(badgeUserDatas);
        // The count is the number of badges converted from this response. For example, 3 badges
        // give numBadges 3, and an empty response gives 0.
        BadgeMetaData badgeMetaData = new BadgeMetaData(userId, badges.size());
        storage.storeBadgeMetaData(badgeMetaData);
        // This is dispatched only after every write, so listeners read the updated unseen count.
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    /**
     * Mark a badge user data as "seen".
     * @param badgeUserDatum The controller associated with the BadgeUserData object
     */
    public void markBadgeUserDataAsSeen(@NonNull BadgeUserDataController badgeUserDatum) {
        // The controller's flag changes in memory as well as in storage, so this object shows the
        // seen state without reloading. The storage key uses the same badgeId_userId form as
        // BadgeUserData, which requires getBadge() to be non-null.
        badgeUserDatum.unseen = false;
        storage.markBadgeUserDataAsSeen(BadgeUserData.getUniqueId(badgeUserDatum.getBadge().getId(),
                badgeUserDatum.getUserId()), false);
    }

    /**
     * Store the state of the badge FTUE
     * @param badgeFtueState The badge FTUE state
     */
    public void setBadgeFtueState(final BadgeFtueState badgeFtueState) {
        storage.setBadgeFtueState(badgeFtueState);
    }

    /**
     * Retrieve the stored state of the badge FTUE
     * @return The badge FTUE state
     */
    public BadgeFtueState getBadgeFtueState() {
        return storage.getBadgeFtueState();
    }

    /**
     * @param userId The userId
     * @return The number of unseen badges
     */
    public int getUnseenBadgeCountForUser(final long userId) {
        return storage.getUnseenBadgeCountForUser(userId);
    }

    /**
     * Clear all stored badge data
     */
    public void clearData() {
        storage.clearData();
    }

    /**
     * Transform a Badge object into a BadgeController
     * by wrapping it in one and passing that along.
     * @param badge The badge to transform
     * @return The BadgeController
     */
    @Nullable
    private static BadgeController toBadgeController(@Nullable Badge badge) {
        // Null in, null out.
        return badge != null ? new BadgeController(badge) : null;
    }
}
