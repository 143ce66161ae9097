/*
 * Coordinates the custom tileset features for the signed-in user. initialize() runs once per login
 * and starts RxJava streams over CustomTileRepository: they hydrate data, queue completed
 * tilesets, report session and collection progress, register each tileset as a mystery box special
 * reward, and grant the FTUE package when the inventory lacks the flag. Completed tilesets wait in
 * pendingCompletedTilesets until the mystery box flow finishes, and then each one is shown as a
 * popup through PopupManager. The lookup methods decide which tileset id to display and fall back
 * to "default". logout() resets the enabled flag, the initialized flag and the subscriptions, so a
 * later initialize() starts over.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCaseData;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigator;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenterData;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class CustomTileManager {
    /**
     * Returned whenever custom tiles are off, a display toggle is off or no metadata exists. It is
     * also the one equipped id that is never checked for local data.
     */
    private static final String DEFAULT_TILESET_ID = "default";

    /**
     * Makes initialize() build its streams only once; logout() sets it back to false so the next
     * login can rebuild them.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    static final String TAG = CustomTileManager.class.getSimpleName();

    private Words2Application application;
    CustomTileRepository repository;
    private CustomTileEOSConfig eosConfig;
    private Words2UserCenter userCenter;
    InventoryManager inventoryManager;
    private MysteryBoxManager mysteryBoxManager;
    GrantPackageUseCase grantPackageUseCase;
    private CustomTileSpecialRewardHandlerFactory specialRewardHandlerFactory;
    private CustomTileTaxonomyHelper taxonomyHelper;
    private TilesetCompletionDialogNavigatorFactory navigatorFactory;
    private PopupManager popupManager;
    private OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase;

    /**
     * Created lazily by addSubscription and set to null on logout, so subscriptions added after a
     * logout go into a fresh composite.
     */
    private CompositeSubscription subscriptions;
    /**
     * A CopyOnWriteArrayList, so presentCompletionPopups can iterate while popup callbacks remove
     * entries and executor-thread emissions add them, without a ConcurrentModificationException.
     */
    List<CustomTilesetDatabaseModel> pendingCompletedTilesets = new CopyOnWriteArrayList<>();
    /**
     * Equipped tileset ids seen without local data. Each id triggers one static-data fetch and
     * stays listed until reportUnknownTilesets finds data for it.
     */
    private List<String> unknownTilesetIds = new ArrayList<>();
    private ExceptionLogger exceptionLogger;

    /**
     * True when the inventory holds CUSTOM_TILES_FTUE_FLAG or the FTUE grant has completed. It
     * gates the display lookups and the profile inventory.
     */
    boolean customTilesEnabled = false;

    @Inject
    public CustomTileManager(Words2Application application,
                             CustomTileRepository repository,
                             CustomTileEOSConfig eosConfig,
                             Words2UserCenter userCenter,
                             InventoryManager inventoryManager,
                             MysteryBoxManager mysteryBoxManager,
                             GrantPackageUseCase grantPackageUseCase,
                             CustomTileSpecialRewardHandlerFactory specialRewardHandlerFactory,
                             CustomTileTaxonomyHelper taxonomyHelper,
                             TilesetCompletionDialogNavigatorFactory navigatorFactory,
                             PopupManager popupManager,
                             OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                             ExceptionLogger exceptionLogger) {
        this.application = application;
        this.repository = repository;
        this.eosConfig = eosConfig;
        this.userCenter = userCenter;
        this.inventoryManager = inventoryManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.grantPackageUseCase = grantPackageUseCase;
        this.specialRewardHandlerFactory = specialRewardHandlerFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.navigatorFactory = navigatorFactory;
        this.popupManager = popupManager;
        this.onMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
        this.exceptionLogger = exceptionLogger;
    }

    public boolean isCustomTilesEnabled() {
        return customTilesEnabled;
    }

    /**
     * compareAndSet turns repeat calls into no-ops until logout() clears the flag. The
     * synchronized modifier also serialises callers.
     */
    public synchronized void initialize() {
        if (initialized.compareAndSet(false, true)) {
            eosConfig.initialize();

            // Hydration runs off the UI thread; the streams below react as repository data
            // arrives.
            UIUtils.runOnBackgroundThread(this::hydrateRepository);

            // Claimable completed tilesets are only queued here; they are shown later, once the
            // mystery box flow finishes.
            addSubscription(repository.getClaimableCompletedTileset()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::addCompletedTileset));

            // Each time the mystery box flow finishes, every queued completion is offered for
            // display.
            addSubscription(onMysteryBoxFlowFinishedUseCase.execute(null, this::presentCompletionPopups, Actions.empty()));

            // An emission of static tileset data triggers a fetch of the current user's data, and
            // that result starts session tracking and progress loading.
            addSubscription(repository.fileTilesetData()
                    .flatMap(this::fetchUserDataForTilesets)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::trackSessionAndLoadProgress, CustomTileManager::logFetchError));

            // Initial value, read synchronously from the inventory as it stands now; the first
            // inventory refresh below recomputes it.
            customTilesEnabled = inventoryManager.hasItem(InventoryItemType.CUSTOM_TILES_FTUE_FLAG);

            // take(1) reacts only to the first inventory refresh after initialize, so the grant
            // below is attempted at most once per initialization.
            inventoryManager.onInventoryRefreshedObservable()
                    .take(1)
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {}

                        @Override
                        public void onNext(Void aVoid) {
                            customTilesEnabled = inventoryManager.hasItem(InventoryItemType.CUSTOM_TILES_FTUE_FLAG);

                            // Grant the FTUE package when the user does not own the flag yet
                            if (!customTilesEnabled) {
                                // Only a completed grant enables custom tiles and flags the
                                // inventory FTUE, after which user data is refetched to pick up
                                // the new ownership. A failed grant leaves customTilesEnabled
                                // false.
                                grantPackageUseCase.execute(GrantPackageUseCaseData.create("wwf3_custom_tiles_ftue"), new Subscriber<Product>() {
                                    @Override
                                    public void onCompleted() {
                                        customTilesEnabled = true;
                                        repository.setShouldShowInventoryFTUE(true);

                                        addSubscription(repository.fetchCurrentUserData()
                                                .subscribeOn(W2Schedulers.executorScheduler())
                                                .subscribe(Actions.empty(), CustomTileManager::logFetchError));
                                    }

                                    @Override
                                    public void onError(Throwable e) {}

                                    @Override
                                    public void onNext(Product product) {}
                                });
                            }
                        }
                    });
        }
    }

    private void hydrateRepository() {
        repository.hydrate();
    }

    /**
     * Each queued tileset gets a completion dialog queued behind any other popups, but only while
     * a live activity exists. The model leaves the queue only when its popup is actually shown. A
     * tileset skipped for lack of an activity therefore stays queued for the next flow-finished
     * event.
     */
    private void presentCompletionPopups(Boolean fakeValue) {
        for (final CustomTilesetDatabaseModel model : pendingCompletedTilesets) {
            // Read on every iteration, so a finishing activity is noticed between tilesets.
            Words2UXBaseActivity currentActivity = this.application.getCurrentActivity();

            if (currentActivity != null && !currentActivity.isFinishing()) {

                final TilesetCompletionDialogNavigator navigator = this.navigatorFactory.create(currentActivity);
                final TilesetCompletionDialogPresenterData tilesetCompletionDialogData = TilesetCompletionDialogPresenterData.builder()
                        .name(model.getDisplayName())
                        .rarity(model.rarity())
                        .tilesetId(model.tilesetId())
                        .build();

                this.popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                    @Override
                    public void onShow() {
                        navigator.execute(tilesetCompletionDialogData);
                        pendingCompletedTilesets.remove(model);
                    }

                    @Override
                    public String getDebugName() {
                        return "completed_tileset_popup_" + model.tilesetId();
                    }
                });
            }
        }
    }

    /**
     * The tileset list is not read; it only sequences the user-data fetch after the static data.
     */
    private rx.Observable<Boolean> fetchUserDataForTilesets(List<CustomTilesetDatabaseModel> tilesets) {
        return repository.fetchCurrentUserData();
    }

    private static void logFetchError(Throwable error) {
        new StringBuilder("error fetching static and user data: ").append(error);
    }

    /**
     * Sums progress and targets separately for the common and the rare in-progress groups. For
     * example, common sets at 3/10 and 5/10 report 8 of 20. Every tilesetId in the user data must
     * have an entry in tilesetData. The constant true lets combineLatest emit a value.
     */
    private rx.Observable trackCollectionProgress(Map<String, CustomTilesetDatabaseModel> tilesetData,
                                                  Map<String, CustomTilesetUserDataDatabaseModel> commonData,
                                                  Map<String, CustomTilesetUserDataDatabaseModel> rareData) {
        int totalProgress = 0;
        int maxProgress = 0;
        for (CustomTilesetUserDataDatabaseModel userData : commonData.values()) {
            totalProgress += userData.collectionProgress();
            maxProgress += tilesetData.get(userData.tilesetId()).collectionTarget();
        }

        // The first argument is true for the common group and false for the rare group below.
        taxonomyHelper.trackSessionStartsPerRarity(true, totalProgress, maxProgress);

        totalProgress = 0;
        maxProgress = 0;
        for (CustomTilesetUserDataDatabaseModel userData : rareData.values()) {
            totalProgress += userData.collectionProgress();
            maxProgress += tilesetData.get(userData.tilesetId()).collectionTarget();
        }

        taxonomyHelper.trackSessionStartsPerRarity(false, totalProgress, maxProgress);

        return rx.Observable.just(true);
    }

    /**
     * Registers one handler per map entry, keyed by the map key. Each handler is built by the
     * factory from that tileset, so mystery boxes can show that tileset's progress.
     */
    private void registerSpecialRewards(Map<String, CustomTilesetDatabaseModel> tilesetData) {
        for (Map.Entry<String, CustomTilesetDatabaseModel> entry : tilesetData.entrySet()) {
            mysteryBoxManager.registerSpecialReward(entry.getKey(), specialRewardHandlerFactory.create(entry.getValue()));
        }
    }

    public void setActive(String tilesetId) {
        repository.setActive(tilesetId);
    }

    /**
     * Returns true when the toggle feature is off or the current user has no metadata; otherwise
     * it returns the user's stored toggle.
     */
    public boolean getDisplayToggleForCurrentUser() {
        if (eosConfig.isDisplayToggleEnabled()) {
            CustomTilesetMetaDataDatabaseModel metaData = repository.getMetaDataForCurrentUser();
            return (metaData == null || metaData.displayToggle());
        }

        return true;
    }

    /**
     * Needs both the enabled flag and the viewer's own display toggle before it looks at the
     * target user's metadata. An equipped id without local data is still returned, but it is
     * recorded and one static-data refetch starts. For example, the first lookup of an unknown "x"
     * adds it and fetches; later lookups see it listed and skip the fetch.
     */
    public String getEquippedTilesetIdToDisplay(long userId) {
        if (isCustomTilesEnabled() && getDisplayToggleForCurrentUser()) {
            CustomTilesetMetaDataDatabaseModel metaData = repository.getMetaDataForUser(userId);
            String displayingTilesetId = DEFAULT_TILESET_ID;

            if (metaData != null && metaData.displayToggle()) {
                displayingTilesetId = metaData.equippedTilesetId();

                // The default id needs no downloaded data, so only other ids are checked.
                if (!displayingTilesetId.equals(DEFAULT_TILESET_ID) && !repository.hasDataForTileset(displayingTilesetId)) {
                    new StringBuilder("checking data for - ").append(displayingTilesetId);

                    if (!unknownTilesetIds.contains(displayingTilesetId)) {
                        unknownTilesetIds.add(displayingTilesetId);

                        new StringBuilder("unknown tileset id fetch started - ").append(displayingTilesetId);

                        repository.fileTilesetData()
                                .subscribeOn(W2Schedulers.executorScheduler())
                                .subscribe(this::reportUnknownTilesets, CustomTileManager::logUnknownTilesetError);
                    } else {
                        new StringBuilder("tileset on not found list already - ").append(displayingTilesetId);
                    }
                }
            }

            return displayingTilesetId;
        }

        return DEFAULT_TILESET_ID;
    }

    /**
     * Unlike getEquippedTilesetIdToDisplay, this ignores the enabled flag and the viewer's toggle;
     * only the target user's toggle matters.
     */
    public String getEquippedTilesetId(long userId) {
        CustomTilesetMetaDataDatabaseModel metaData = repository.getMetaDataForUser(userId);

        if (metaData != null && metaData.displayToggle()) {
            return metaData.equippedTilesetId();
        } else {
            return DEFAULT_TILESET_ID;
        }
    }

    public String getEquippedTilesetIdToDisplay() {
        return getEquippedTilesetIdToDisplay(userCenter.getCurrentUserId());
    }

    /**
     * Runs after the refetch. The emitted list is not read; instead every recorded id is rechecked
     * against the repository. Ids that now have data are dropped through the iterator's remove,
     * and each id still missing is logged as a caught exception.
     */
    private void reportUnknownTilesets(List<CustomTilesetDatabaseModel> tilesets) {
        Iterator<String> iter = unknownTilesetIds.iterator();
        while (iter.hasNext()) {
            String id = iter.next();
            if (repository.hasDataForTileset(id)) {
                iter.remove();
            } else {
                exceptionLogger.caughtException(TAG, new Throwable("UNKNOWN TILESET - " + id + " BEING REQUESTED"));
            }
        }
    }

    private static void logUnknownTilesetError(Throwable error) {
        new StringBuilder("error fetching static after unknown tileset id: ").append(error);
    }


    public rx.Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getCompletedTilesets() {
        return repository.getCompletedTilesets();
    }

    public rx.Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getInProgressTilesets(TilesetRollGroup group) {
        return repository.getInProgressTilesets(group);
    }

    public boolean shouldShowInventoryInProfile() {
        return isCustomTilesEnabled();
    }

    /**
     * Synchronized with lazy creation because subscriptions are added both from initialize and
     * from background callbacks, such as the grant completion and trackSessionAndLoadProgress.
     */
    private synchronized void addSubscription(Subscription subscription) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(subscription);
    }

    /**
     * Unsubscribing stops every tracked stream, and clearing initialized lets the next
     * initialize() rebuild them before the repository drops its user state.
     */
    public void logout() {
        customTilesEnabled = false;
        this.initialized.set(false);

        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
        }

        this.subscriptions = null;

        repository.logout();
    }

    /**
     * Requires metadata for the current user, because displayToggle() and equippedTilesetId() are
     * read directly. Collection progress is reported again whenever the static data or either
     * in-progress group emits. Special rewards are registered again on each tileset data emission.
     */
    private void trackSessionAndLoadProgress(Boolean shouldTrack) {
        CustomTilesetMetaDataDatabaseModel metaData = repository.getMetaDataForCurrentUser();
        taxonomyHelper.trackSessionStarts(true, metaData.displayToggle(), metaData.equippedTilesetId());

        rx.Observable.combineLatest(repository.getTilesetData(),
                repository.getInProgressTilesets(TilesetRollGroup.COMMON),
                repository.getInProgressTilesets(TilesetRollGroup.RARE),
                this::trackCollectionProgress)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe();

        addSubscription(repository.getTilesetData()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::registerSpecialRewards));
    }

    /**
     * The contains check depends on the model's equality, so repeated emissions of the same
     * tileset queue it only once.
     */
    private void addCompletedTileset(CustomTilesetDatabaseModel model) {
        if (!pendingCompletedTilesets.contains(model)) {
            pendingCompletedTilesets.add(model);
        }
    }

    public boolean shouldShowInventoryFTUE() {
        return repository.shouldShowInventoryFTUE();
    }

    public boolean shouldShowInventoryFavoritingFTUE() {
        return repository.shouldShowInventoryFavoritingFTUE();
    }
}
