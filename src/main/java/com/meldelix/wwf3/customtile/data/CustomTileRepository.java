/*
 * Keeps an in-memory view of custom tilesets, the current user's progress and per-user metadata,
 * and publishes each change through BehaviorRelays, which replay their latest value to new
 * subscribers. Data enters three ways: hydrate reads local storage, network fetches are mapped and
 * persisted before the caches are rebuilt, and purchase results or product grants add progress
 * records and re-sort them. The tileset cache, the completed and in-progress maps and the metadata
 * cache are shared by most methods. The badge count is derived from two FTUE flags and the unseen
 * completed tilesets, so any step that changes those must call refreshBadgeCount.
 */
package com.meldelix.wwf3.customtile.data;

import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.network.WFNetworkException;
import com.meldelix.words2.common.network.utils.RetryExponentialBackoff;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.TileInventoryUpdateResult;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataFavoritesResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class CustomTileRepository extends W2CustomTilesRepository {
    private static final String logTag = CustomTileRepository.class.getSimpleName();

    /**
     * Equipped tileset id for the current user. It is set from metadata, or to "default" by
     * hydrate when none exists, and each emission also makes getMetaDataForUserObservable re-read
     * metadata.
     */
    private Relay<String, String> activeTilesetRelay = BehaviorRelay.create();
    /**
     * Favorite tileset ids per roll group. They emit nothing until a stored or fetched favorite
     * arrives.
     */
    private Relay<String, String> commonFavoriteRelay = BehaviorRelay.create();
    private Relay<String, String> rareFavoriteRelay = BehaviorRelay.create();

    /**
     * Last computed count. The relay starts at 0 so subscribers get a value before any refresh.
     */
    private int badgeCount = 0;
    private Relay<Integer, Integer> badgeCountRelay = BehaviorRelay.create(0);

    /**
     * Keyed by tilesetId. cacheTilesets replaces the whole map, while markTilesetSeen and the
     * purchase path put updated models into the current instance without a new tilesetsRelay
     * emission.
     */
    private Map<String, CustomTilesetDatabaseModel> tilesetsById = new HashMap<>();
    private Relay<Map<String, CustomTilesetDatabaseModel>, Map<String, CustomTilesetDatabaseModel>> tilesetsRelay = BehaviorRelay.create();

    /**
     * Completed records keyed by tilesetId; the two maps below hold unfinished records split by
     * roll group. categorizeUserDatas replaces all three together.
     */
    private Map<String, CustomTilesetUserDataDatabaseModel> completedTilesetUserDatas = new HashMap<>(0);
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> completedTilesetsRelay = BehaviorRelay.create();
    private Map<String, CustomTilesetUserDataDatabaseModel> commonInProgressUserDatas = new HashMap<>(0);
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> commonInProgressRelay = BehaviorRelay.create();
    private Map<String, CustomTilesetUserDataDatabaseModel> rareInProgressUserDatas = new HashMap<>(0);
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> rareInProgressRelay = BehaviorRelay.create();

    /**
     * Filled lazily by getMetaDataForUser, and updated by persistMetaData, equipTileset and
     * updateDisplayToggleForCurrentUser.
     */
    private Map<Long, CustomTilesetMetaDataDatabaseModel> metaDataByUserId = new HashMap<>();

    private Relay<CustomTilesetDatabaseModel, CustomTilesetDatabaseModel> claimableCompletedRelay = BehaviorRelay.create();

    /**
     * Created on first addSubscription and dropped by logout.
     */
    private CompositeSubscription subscriptions;

    private CustomTileStorageService storageService;
    private CustomTileNetworkProvider networkProvider;
    private Words2UserCenter userCenter;
    private ServerTimeProvider serverTimeProvider;
    private CustomTilesetDatabaseStorage tilesetDatabaseStorage;
    private CustomTilesetUserDataDatabaseStorage userDataDatabaseStorage;
    private CustomTilesetMetaDataDatabaseStorage metaDataDatabaseStorage;

    private CustomTilesetResponseToDBMapper tilesetResponseMapper;
    private CustomTilesetUserDataResponseToUserDataDBMapper userDataResponseMapper;
    private CustomTilesetUserDataResponseToMetaDataDBMapper metaDataResponseMapper;

    private RNObservableInt badgeCountObservable;

    @Inject
    public CustomTileRepository(CustomTileNetworkProvider networkProvider,
                                CustomTileStorageService storageService,
                                Words2UserCenter userCenter,
                                ServerTimeProvider serverTimeProvider,
                                CustomTilesetDatabaseStorage tilesetDatabaseStorage,
                                CustomTilesetUserDataDatabaseStorage userDataDatabaseStorage,
                                CustomTilesetMetaDataDatabaseStorage metaDataDatabaseStorage,
                                CustomTilesetResponseToDBMapper tilesetResponseMapper,
                                CustomTilesetUserDataResponseToUserDataDBMapper userDataResponseMapper,
                                CustomTilesetUserDataResponseToMetaDataDBMapper metaDataResponseMapper) {
        this.storageService = storageService;
        this.networkProvider = networkProvider;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;
        this.tilesetDatabaseStorage = tilesetDatabaseStorage;
        this.userDataDatabaseStorage = userDataDatabaseStorage;
        this.metaDataDatabaseStorage = metaDataDatabaseStorage;
        this.tilesetResponseMapper = tilesetResponseMapper;
        this.userDataResponseMapper = userDataResponseMapper;
        this.metaDataResponseMapper = metaDataResponseMapper;

        // storageService is already assigned, so the FTUE flags can be read here. The maps are
        // still empty, so this starting value counts only those flags.
        this.badgeCountObservable = new RNObservableInt("customTiles.badgeCount", computeBadgeCount());
    }

    public void hydrate() {
        // Tilesets must be cached before the badge is computed, because computeBadgeCount looks up
        // each completed id in tilesetsById. This refresh runs before loadUserDatas, so it sees
        // whatever completed map is held at this moment.
        loadTilesetsFromStorage();
        refreshBadgeCount();

        String commonFavorite = storageService.getFavoriteForRollGroup(TilesetRollGroup.COMMON);
        // An empty stored favorite leaves the relay without a value instead of emitting an empty
        // id.
        if (!TextUtils.isEmpty(commonFavorite)) {
            commonFavoriteRelay.call(commonFavorite);
        }

        String rareFavorite = storageService.getFavoriteForRollGroup(TilesetRollGroup.RARE);
        if (!TextUtils.isEmpty(rareFavorite)) {
            rareFavoriteRelay.call(rareFavorite);
        }

        CustomTilesetMetaDataDatabaseModel model = getMetaDataForUser(userCenter.getCurrentUserId());
        if (model != null) {
            activeTilesetRelay.call(model.equippedTilesetId());
        } else {
            activeTilesetRelay.call("default");
        }

        // Sorting reads tilesets from database storage, not the cache, so this order is only
        // needed for the badge.
        loadUserDatas();
    }

    private void loadTilesetsFromStorage() {
        List<CustomTilesetDatabaseModel> tilesets = tilesetDatabaseStorage.find();
        // An empty result keeps the previous cache and emits nothing.
        if (!ListUtils.isEmpty(tilesets)) {
            cacheTilesets(tilesets);
        }
    }

    // FTUE flags plus completed tilesets that have not been seen yet
    private int computeBadgeCount() {
        // The favoriting flag is only true while the inventory FTUE is off, so the flags add at
        // most 1. Example: inventory FTUE off, favoriting on, three completed ids where one is
        // seen and one has no cached model gives 1 + 1 = 2.
        int count;
        if (shouldShowInventoryFTUE()) {
            count = 1;
        } else {
            count = 0;
        }
        if (shouldShowInventoryFavoritingFTUE()) {
            count++;
        }
        for (String tilesetId : new ArrayList<>(completedTilesetUserDatas.keySet())) {
            CustomTilesetDatabaseModel model = tilesetsById.get(tilesetId);
            // A null seen value counts as unseen, and completed ids with no cached tileset are not
            // counted.
            if (model != null && (model.isSeen() == null || !model.isSeen())) {
                count++;
            }
        }
        return count;
    }

    /**
     * The badge count, now and on each change.
     */
    public Observable<Integer> getBadgeCount() {
        return badgeCountRelay.asObservable();
    }

    /**
     * Pushes the same number to the Rx relay and to the observable published under
     * "customTiles.badgeCount", so both stay in step.
     */
    private void refreshBadgeCount() {
        badgeCount = computeBadgeCount();

        badgeCountRelay.call(badgeCount);
        badgeCountObservable.set(badgeCount);
    }

    private void cacheTilesets(List<CustomTilesetDatabaseModel> tilesetDatabaseModels) {
        // Builds a fresh map rather than mutating the emitted one. If an id appears twice, the
        // later model wins.
        Map<String, CustomTilesetDatabaseModel> cache = new HashMap<>();
        for (CustomTilesetDatabaseModel model : tilesetDatabaseModels) {
            cache.put(model.tilesetId(), model);
        }

        this.tilesetsById = cache;
        this.tilesetsRelay.call(this.tilesetsById);
    }

    private void loadUserDatas() {
        long userId = userCenter.getCurrentUserId();
        List<CustomTilesetUserDataDatabaseModel> userDatas = userDataDatabaseStorage.getCustomTilesetUserDatasForUser(userId);
        // With no records, the previous maps and relay values stay as they are.
        if (!ListUtils.isEmpty(userDatas)) {
            categorizeUserDatas(userDatas);
        }
    }
    /**
     * Sorts records into completed, common in-progress and rare in-progress, and removes records
     * whose tileset no longer exists in storage. Any completedAt above 0 counts as completed,
     * whatever the roll group. Unfinished records whose group matches neither id go into no map.
     * The maps hold only the records passed in, so a partial list replaces the whole view.
     */
    private void categorizeUserDatas(List<CustomTilesetUserDataDatabaseModel> userDatas) {
        Map<String, CustomTilesetUserDataDatabaseModel> completedUserDatas = new HashMap<>();
        Map<String, CustomTilesetUserDataDatabaseModel> commonMap = new HashMap<>();
        Map<String, CustomTilesetUserDataDatabaseModel> rareMap = new HashMap<>();
        List<String> invalidIds = new ArrayList<>();

        for (CustomTilesetUserDataDatabaseModel userData : userDatas) {
            try {
                CustomTilesetDatabaseModel tileset = tilesetDatabaseStorage.get(userData.tilesetId());
                if (userData.completedAt() > 0) {
                    completedUserDatas.put(userData.tilesetId(), userData);
                } else {
                    // String.matches uses tileRollGroup() as a regular expression that must match
                    // the entire group id.
                    if (TilesetRollGroup.COMMON.id().matches(tileset.tileRollGroup())) {
                        commonMap.put(userData.tilesetId(), userData);
                    } else if (TilesetRollGroup.RARE.id().matches(tileset.tileRollGroup())) {
                        rareMap.put(userData.tilesetId(), userData);
                    }
                }
            } catch (ModelObjectNotFoundException e) {
                new StringBuilder("Error - ").append(e.toString());
                // Collected by the record's unique id and deleted in one call after the loop, so
                // the list is not changed while it is being walked.
                invalidIds.add(CustomTilesetUserDataDatabaseModel.getUniqueId(userData));
            }
        }

        if (!invalidIds.isEmpty()) {
            userDataDatabaseStorage.removeUnsyncedTilesetUserDatas(invalidIds);
        }

        this.completedTilesetUserDatas = completedUserDatas;
        this.commonInProgressUserDatas = commonMap;
        this.rareInProgressUserDatas = rareMap;

        // All three relays emit on every call, even when a map is unchanged.
        completedTilesetsRelay.call(this.completedTilesetUserDatas);
        commonInProgressRelay.call(this.commonInProgressUserDatas);
        rareInProgressRelay.call(this.rareInProgressUserDatas);
    }

    public Observable<Map<String, CustomTilesetDatabaseModel>> getTilesetData() {
        return tilesetsRelay.asObservable();
    }

    public Observable<List<CustomTilesetDatabaseModel>> fileTilesetData() {
        // The fetch is retried with exponential backoff. Persisting runs in doOnNext, so storage,
        // the cache and the badge are updated before subscribers receive the mapped list.
        return networkProvider.fetchStaticData()
                .retryWhen(new RetryExponentialBackoff())
                .map(this::mapTilesetResponses)
                .doOnNext(this::persistTilesets);
    }

    private List<CustomTilesetDatabaseModel> mapTilesetResponses(List response) {
        return tilesetResponseMapper.map(response);
    }

    private void persistTilesets(List<CustomTilesetDatabaseModel> tilesets) {
        new StringBuilder("persistTilesets ").append(tilesets.size());

        // Each tileset is saved, then the ids in this response are passed to
        // removeUnsyncedTilesets.
        List<String> validIds = new ArrayList<>();
        for (CustomTilesetDatabaseModel tileset : tilesets) {
            validIds.add(tileset.tilesetId());
            tilesetDatabaseStorage.save(tileset);
        }
        tilesetDatabaseStorage.removeUnsyncedTilesets(validIds);

        // The cache is rebuilt from storage rather than from the list, so it matches what storage
        // holds after the removal. The badge is refreshed because seen flags come from the
        // reloaded models.
        loadTilesetsFromStorage();
        refreshBadgeCount();
    }

    public Observable<Boolean> fetchCurrentUserData() {
        // The handler always returns true; a failed request reaches subscribers only as an error
        // from the network observable.
        return networkProvider.fetchCurrentUserData().map(this::handleUserDataResponse);
    }

    private Boolean handleUserDataResponse(CustomTilesetUserDataResponse response) {
        new StringBuilder().append(response.toString());

        // Order matters: progress is saved and sorted first, then metadata, which may emit a new
        // active tileset, then favorites.
        List<CustomTilesetUserDataDatabaseModel> models = userDataResponseMapper.map(response);
        persistUserDatas(models);

        List<CustomTilesetMetaDataDatabaseModel> metaDatas = metaDataResponseMapper.map(response);
        persistMetaDatas(metaDatas);

        // favorites() is dereferenced without a check, so the response must carry it.
        CustomTilesetUserDataFavoritesResponse favoritesResponse = response.favorites();
        new StringBuilder("saveFavorites - ").append(favoritesResponse.commonRollGroup()).append(", ").append(favoritesResponse.rareRollGroup());

        // setFavorites skips empty ids, but both relays still emit whatever the response holds,
        // including empty or null values.
        storageService.setFavorites(favoritesResponse.commonRollGroup(), favoritesResponse.rareRollGroup());
        commonFavoriteRelay.call(favoritesResponse.commonRollGroup());
        rareFavoriteRelay.call(favoritesResponse.rareRollGroup());
        return true;
    }

    private void persistUserDatas(List<CustomTilesetUserDataDatabaseModel> userDatas) {
        for (CustomTilesetUserDataDatabaseModel userData : userDatas) {
            new StringBuilder("persistUserDatas - ").append(userData.toString());

            userDataDatabaseStorage.save(userData);
        }
        // Only this response's records are sorted, so the in-memory maps reflect the server list
        // rather than every stored record.
        categorizeUserDatas(userDatas);
    }

    @Override
    public void persistMetaDatas(List<CustomTilesetMetaDataDatabaseModel> metaDatas) {
        for (CustomTilesetMetaDataDatabaseModel metaData : metaDatas) {
            persistMetaData(metaData);
        }
    }

    private void persistMetaData(CustomTilesetMetaDataDatabaseModel metaData) {
        new StringBuilder("persistMetaData - ").append(metaData.toString());

        metaDataDatabaseStorage.save(metaData);
        metaDataByUserId.put(metaData.userId(), metaData);
        // Only the current user's metadata changes the active tileset; other users' metadata is
        // only saved and cached.
        if (metaData.userId() == userCenter.getCurrentUserId()) {
            activeTilesetRelay.call(metaData.equippedTilesetId());
        }
    }

    /*
     * Tile inventory granted from purchasing store items (values are quantities of tiles):
     *   ie. {"tileset_GEEK_0001":0, "tileset_completed":4}
     *
     * @return Map of quantities purchased that are not tilesets
     * */
    @Override
    public Map<String, Integer> updateTileInventoryFromPurchaseResult(Map<String, Integer> quantitiesPurchased) {
        TileInventoryUpdateResult result;
        if (MapUtils.isEmpty(quantitiesPurchased)) { // Default result with original map
            // An empty or null map produces a result that has no completion and carries the
            // original map, so the method returns its input unchanged.
            result = new TileInventoryUpdateResult(this, false, false, null, quantitiesPurchased);
        } else { // Populate inventory
            Map<String, Integer> filteredMap = new HashMap<>();
            Map<String, Integer> tilesetMap = new HashMap<>();
            String singularTilesetId = null;
            boolean singularTilesetCompleted = false;
            boolean hasTilesetCompletion = false;

            for (Map.Entry<String, Integer> stringIntegerEntry : quantitiesPurchased.entrySet()) {
                if (stringIntegerEntry.getKey().equals("tileset_completed")) {
                    hasTilesetCompletion = true;
                } else if (stringIntegerEntry.getKey().startsWith("tileset_")) {
                    tilesetMap.put(stringIntegerEntry.getKey(), stringIntegerEntry.getValue());
                    // This holds the last tileset key seen. It is used only when exactly one
                    // tileset key exists, so map iteration order does not matter.
                    singularTilesetId = stringIntegerEntry.getKey();
                } else {
                    filteredMap.put(stringIntegerEntry.getKey(), stringIntegerEntry.getValue());
                }
            }

            // Check if we have a singular tileset completion event
            if (hasTilesetCompletion && tilesetMap.size() == 1) { // singular completion
                singularTilesetCompleted = true;
            }

            // Apply tileset progress
            for (Map.Entry<String, Integer> tilesetEntry : tilesetMap.entrySet()) {
                // A singular completion passes true, so the record gets a server-time completedAt
                // and is sorted as completed.
                applyTilesetProgress(tilesetEntry.getKey(), tilesetEntry.getValue(), singularTilesetCompleted);
            }

            // Create our result object
            result = new TileInventoryUpdateResult(this,
                    hasTilesetCompletion,
                    singularTilesetCompleted,
                    singularTilesetCompleted ? singularTilesetId : null,
                    filteredMap);
        }

        // Singular tileset related events
        if (result.getHasSingularCompletion()) {
            // Emits whatever the cache holds for the id, which is null for a tileset the client
            // does not know.
            CustomTilesetDatabaseModel model = tilesetsById.get(result.getCompletedTilesetId());
            claimableCompletedRelay.call(model);

            String tilesetId = result.getCompletedTilesetId();
            CustomTilesetDatabaseModel tilesetDatabaseModel = tilesetsById.get(tilesetId);
            if (tilesetDatabaseModel != null) {
                Boolean seen = tilesetDatabaseModel.isSeen();
                // A completed tileset that was already seen is reset to unseen and saved, so the
                // badge counts it again after the refresh below.
                if (seen != null && seen) {
                    CustomTilesetDatabaseModel updatedModel = tilesetDatabaseModel.withSeen(false);
                    tilesetsById.put(tilesetId, updatedModel);
                    tilesetDatabaseStorage.save(updatedModel);
                }
            }

            refreshBadgeCount();
        }

        // Tile completion related events
        if (result.getHasCompletion()) {
            // Runs the refetch on the executor scheduler. The subscription is kept so logout can
            // cancel it.
            addSubscription(fetchCurrentUserData()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe());
        }

        // Holds only non-tileset entries; the "tileset_completed" marker is never included.
        return result.getFiltered();
    }

    @Override
    public void updateTileInventoryFromProductGrant(Product product) {
        // Grants progress without setting a completion time
        applyTilesetProgress(product.productIdentifier(), product.quantity(), false);
    }

    public CustomTilesetUserDataDatabaseModel getUserDataForUserAndTileset(long userId, String tilesetId) {
        return userDataDatabaseStorage.getUserDataForUserAndTileset(userId, tilesetId);
    }

    /**
     * Adds quantity to the current user's record for a cached tileset, or creates one with
     * serverId 0. Example: stored progress 3 plus a grant of 2 saves progress 5. completedAt is
     * always replaced, so a call with isShowcase false stores 0 even on a record that was
     * completed.
     */
    private void applyTilesetProgress(String tilesetId, int quantity, boolean isShowcase) {
        // Only the in-memory cache is checked, so tilesets not yet loaded are skipped.
        if (!tilesetsById.containsKey(tilesetId)) {
            new StringBuilder().append(tilesetId).append(" is not recognized by the client currently as a valid tileset.");
            return;
        }

        long userId = userCenter.getCurrentUserId();
        CustomTilesetUserDataDatabaseModel existingTilesetUserData = userDataDatabaseStorage.getUserDataForUserAndTileset(userId, tilesetId);
        CustomTilesetUserDataDatabaseModel newTilesetUserData;

        // The timestamp is in seconds, adjusted to server time.
        long completionTimestamp = isShowcase ? serverTimeProvider.getClientServerAdjustedTimeInSeconds() : 0;

        if (existingTilesetUserData != null) {
            new StringBuilder("Updating current tileset - ").append(tilesetId).append(" by +").append(quantity);
            newTilesetUserData = CustomTilesetUserDataDatabaseModel.builder()
                    .serverId(existingTilesetUserData.serverId())
                    .userId(existingTilesetUserData.userId())
                    .tilesetId(existingTilesetUserData.tilesetId())
                    .collectionProgress(existingTilesetUserData.collectionProgress() + quantity)
                    .completedAt(completionTimestamp)
                    .build();
        } else {
            new StringBuilder("Creating new tileset - ").append(tilesetId).append(" with quantity ").append(quantity);
            newTilesetUserData = CustomTilesetUserDataDatabaseModel.builder()
                    .serverId(0)
                    .userId(userId)
                    .tilesetId(tilesetId)
                    .collectionProgress(quantity)
                    .completedAt(completionTimestamp)
                    .build();
        }

        // After saving, every stored record for the user is re-read and sorted, not just this one.
        userDataDatabaseStorage.save(newTilesetUserData);

        // Reload user data
        loadUserDatas();
    }

    /**
     * Without metadata for the current user, nothing is stored or marked seen. Callers still emit
     * the id on activeTilesetRelay.
     */
    private void equipTileset(String tilesetId) {
        long userId = userCenter.getCurrentUserId();
        CustomTilesetMetaDataDatabaseModel metaDataModel = getMetaDataForUser(userId);
        if (metaDataModel != null) {
            CustomTilesetMetaDataDatabaseModel updatedModel = metaDataModel.withEquippedTilesetIdAndToggle(tilesetId, true);
            metaDataByUserId.put(userId, updatedModel);
            metaDataDatabaseStorage.save(updatedModel);

            // The badge is refreshed only when the seen flag actually changed.
            if (markTilesetSeen(tilesetId)) {
                refreshBadgeCount();
            }
        }
    }

    public Observable<Boolean> setActive(String tilesetId) {
        return this.setActive(tilesetId, false);
    }

    /**
     * In optimistic mode the local equip and relay emission happen when this method is called,
     * before anything subscribes. The previous id, or "default" with no metadata, is captured for
     * a revert.
     */
    public Observable<Boolean> setActive(String tilesetId, boolean isOptimistic) {
        String originalTileset = "default";
        if (isOptimistic) {
            CustomTilesetMetaDataDatabaseModel metaData = getMetaDataForCurrentUser();
            if (metaData != null) {
                originalTileset = metaData.equippedTilesetId();
            }

            equipTileset(tilesetId);
            activeTilesetRelay.call(tilesetId);
        }
        final String fOriginalTile = originalTileset;

        return networkProvider.setActive(tilesetId).flatMap(response -> handleSetActiveResponse(isOptimistic, tilesetId, fOriginalTile, response));
    }

    /**
     * Success applies the equip in non-optimistic mode. Failure reverts an optimistic equip, which
     * also marks the original tileset seen, then signals a WFNetworkException. A non-optimistic
     * failure changes nothing locally.
     */
    private Observable handleSetActiveResponse(boolean isOptimistic, String tilesetId, String originalTileset, Response response) {
        if (response.isSuccessful()) {
            if (!isOptimistic) {
                equipTileset(tilesetId);
                activeTilesetRelay.call(tilesetId);
            }
            return Observable.just(true);
        } else {
            if (isOptimistic) { // Revert the optimistic equip
                equipTileset(originalTileset);
                activeTilesetRelay.call(originalTileset);
            }
            return Observable.error(new WFNetworkException(response));
        }
    }

    @Override
    public void updateDisplayToggleForCurrentUser(boolean showToggle) {
        long userId = userCenter.getCurrentUserId();
        CustomTilesetMetaDataDatabaseModel metaData = getMetaDataForUser(userId);
        if (metaData != null) {
            CustomTilesetMetaDataDatabaseModel updatedMetaData = metaData.withDisplayToggle(showToggle);
            metaDataByUserId.put(userId, updatedMetaData);
            metaDataDatabaseStorage.save(updatedMetaData);
        }
    }

    public Observable<String> getActiveTileset() {
        return activeTilesetRelay.asObservable();
    }

    public Observable<String> getFavoriteCommonTileset() {
        return commonFavoriteRelay.asObservable();
    }

    public Observable<String> getFavoriteRareTileset() {
        return rareFavoriteRelay.asObservable();
    }

    /**
     * Asks the server to make the tileset the favorite of its roll group; once it accepts, the
     * favorite is stored and emitted. True when the server accepted.
     */
    public Observable<Boolean> setFavorite(String tilesetId, TilesetRollGroup rollGroup) {
        // A rejected response yields false rather than an error. Passing null for the other group
        // leaves that stored favorite in place, because setFavorites skips empty ids.
        return networkProvider.setFavorite(tilesetId, rollGroup.id()).map(response -> {
            if (!response.isSuccessful()) {
                return false;
            }
            if (rollGroup == TilesetRollGroup.COMMON) {
                storageService.setFavorites(tilesetId, null);
                commonFavoriteRelay.call(tilesetId);
            } else if (rollGroup == TilesetRollGroup.RARE) {
                storageService.setFavorites(null, tilesetId);
                rareFavoriteRelay.call(tilesetId);
            }
            return true;
        });
    }

    public Observable<CustomTilesetDatabaseModel> getClaimableCompletedTileset() {
        return claimableCompletedRelay.asObservable();
    }

    public boolean hasDataForTileset(String id) {
        return tilesetsById.containsKey(id);
    }

    /**
     * Packages without tilesets always show. A tileset package shows while one of its tilesets is
     * known to the client and not completed by the current user.
     */
    public boolean shouldShowPackage(Package pack) {
        // Example: a package with one coin product and one tileset the user has completed sets
        // hasTileset but finds no eligible tileset, so it is hidden.
        boolean hasTileset = false;
        for (Product product : pack.products()) {
            if (InventoryItemType.fromKey(product.productType()) == InventoryItemType.TILESET) {
                hasTileset = true;
                if (hasDataForTileset(product.productIdentifier())
                        && !completedTilesetUserDatas.containsKey(product.productIdentifier())) {
                    return true;
                }
            }
        }
        return !hasTileset;
    }

    /**
     * Returns true only when the model changed from unseen or null to seen. Unknown ids return
     * false. The cache and storage are updated, but tilesetsRelay does not emit.
     */
    private boolean markTilesetSeen(String tilesetId) {
        CustomTilesetDatabaseModel model = tilesetsById.get(tilesetId);
        if (model == null) {
            return false;
        }

        Boolean seen = model.isSeen();
        if (seen == null || !seen) {
            CustomTilesetDatabaseModel updatedModel = model.withSeen(true);
            tilesetsById.put(tilesetId, updatedModel);
            tilesetDatabaseStorage.save(updatedModel);

            return true;
        }

        return false;
    }

    public Observable<Boolean> acknowledgeAllCompletedTilesets() {
        // Deferred, so the marking runs on each subscription, not when this method is called.
        return Observable.defer(this::markAllTilesetsSeen);
    }

    private Observable markAllTilesetsSeen() {
        // Iterates over a copy of the completed ids.
        ArrayList<String> tilesetList = new ArrayList<>(completedTilesetUserDatas.keySet());
        for (String tilesetId : tilesetList) {
            markTilesetSeen(tilesetId);
        }
        refreshBadgeCount();

        return Observable.just(true);
    }

    public Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getCompletedTilesets() {
        return completedTilesetsRelay.asObservable();
    }

    public Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getInProgressTilesets(TilesetRollGroup rollGroup) {
        // Any group other than COMMON, including null, gets the rare stream.
        return rollGroup == TilesetRollGroup.COMMON ? commonInProgressRelay.asObservable() : rareInProgressRelay.asObservable();
    }

    public CustomTilesetMetaDataDatabaseModel getMetaDataForCurrentUser() {
        return getMetaDataForUser(userCenter.getCurrentUserId());
    }
    /**
     * The user's metadata now, and again each time the current user's equipped tileset changes.
     * A user without metadata emits nothing.
     */
    public Observable<CustomTilesetMetaDataDatabaseModel> getMetaDataForUserObservable(long userId) {
        // The id from each emission is ignored; it only triggers a fresh lookup for userId.
        // Because the relay replays its latest value on subscribe, the startWith read and the
        // replay usually produce the same metadata, and distinctUntilChanged drops repeats by
        // equals.
        return activeTilesetRelay.asObservable()
                .map(tilesetId -> getMetaDataForUser(userId))
                .startWith(Observable.fromCallable(() -> getMetaDataForUser(userId)))
                .filter(metaData -> metaData != null)
                .distinctUntilChanged();
    }

    public CustomTilesetMetaDataDatabaseModel getMetaDataForUser(long userId) {
        // The cache is read first, then storage. A missing record returns null and is not cached,
        // so storage is queried again on the next call.
        CustomTilesetMetaDataDatabaseModel metaData = metaDataByUserId.get(userId);
        if (metaData == null) {
            try {
                metaData = metaDataDatabaseStorage.get(userId);
                metaDataByUserId.put(userId, metaData);
            } catch (ModelObjectNotFoundException e) {
                // No stored metadata for this user
            }
        }
        return metaData;
    }

    public void setShouldShowInventoryFTUE(boolean shouldShow) {
        // The badge is refreshed because this flag adds to the count.
        storageService.setShouldShowInventoryFTUE(shouldShow);
        refreshBadgeCount();
    }

    public boolean shouldShowInventoryFTUE() {
        return storageService.getShouldShowInventoryFTUE();
    }

    public void setShouldShowInventoryFavoritingFTUE(boolean shouldShow) {
        storageService.setShouldShowInventoryFavoritingFTUE(shouldShow);
    }

    public boolean shouldShowInventoryFavoritingFTUE() {
        // Reports true only while the inventory FTUE is off, so the two flags never count
        // together.
        return storageService.getShouldShowInventoryFavoritingFTUE() && !shouldShowInventoryFTUE();
    }

    /**
     * Synchronized so concurrent callers do not create two composites. After logout, the next call
     * starts a new one.
     */
    private synchronized void addSubscription(Subscription subscription) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }

        this.subscriptions.add(subscription);
    }


    public void logout() {
        if (this.subscriptions != null) {
            // Cancels tracked work such as purchase-triggered refetches. The in-memory maps and
            // relay values are left as they are; only the preferences are cleared.
            this.subscriptions.unsubscribe();
        }
        this.subscriptions = null;

        storageService.logout();
    }
}
