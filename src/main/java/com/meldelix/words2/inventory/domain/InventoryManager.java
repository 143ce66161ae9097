/*
 * Keeps the local inventory, coin balances and ad eligibility in step with the server. An item use
 * flows from useInventoryItem through an optional local deduction into the repository's server
 * call; failed uses are stored and replayed when the app connects or the games list syncs.
 * Inventory updates from the repository stream and local grants recompute whether ads are allowed,
 * save the result to shared preferences and publish it through a relay, plus an event bus event on
 * change. Profile frame toggles are sent at once and also scheduled on a timer, and that timer run
 * is flushed when the store closes.
 */
package com.meldelix.words2.inventory.domain;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas.UseInventoryItemData;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.serialization.Serializer;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf2.free.ProfileUpdateTask;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class InventoryManager implements EventBus.IEventHandler {
    final InventoryRepository inventoryRepository;

    private final Words2UserCenter userCenter;
    private final ClaimableRepository claimableRepository;
    private CurrencyTaxonomyHelper taxonomyHelper;
    private final Serializer serializer;
    private RNHelper rnHelper;
    private Application application;
    private final EventBus eventBus;

    final ExceptionLogger exceptionLogger;
    private ServerTimeProvider serverTimeProvider;

    /**
     * Result of the last recomputeAdsAllowed. It stays false until the first computation and after
     * onLogout, so shouldShowAds returns false during that time.
     */
    private boolean adsAllowed;
    /**
     * Set by recomputeAdsAllowed and cleared by onLogout; while it is false,
     * shouldShowAdsObservable recomputes before handing out the relay.
     */
    private boolean adsStatusComputed;
    /**
     * Set on the first dispatch of the ad status event and never cleared here, so later recomputes
     * dispatch only when the value flips.
     */
    private boolean adStatusDispatched;
    /**
     * Holds the latest ad decision and replays it to each new subscriber. Its field initializer
     * runs before the constructor subscribes to inventory updates, so the relay exists when the
     * first update arrives.
     */
    private BehaviorRelay<Boolean> adsAllowedRelay = BehaviorRelay.create();

    /**
     * Emits a null signal each time the inventory is replaced from server data; the signal carries
     * no payload.
     */
    private PublishRelay<Void> inventoryRefreshRelay;

    /**
     * The delayed profile frame update. Each toggle replaces it, and it runs early when the store
     * closes.
     */
    private ProfileUpdateTask profileUpdateTask;
    /**
     * One timer whose background thread runs the scheduled profile update tasks.
     */
    private Timer timer;

    public static RNHelper getRnHelper(InventoryManager thiz) {
        return thiz.rnHelper;
    }

    @Inject
    public InventoryManager(final InventoryRepository inventoryRepository,
                            final Words2UserCenter userCenter,
                            ServerTimeProvider serverTimeProvider,
                            ExceptionLogger exceptionLogger,
                            ClaimableRepository claimableRepository,
                            CurrencyTaxonomyHelper taxonomyHelper,
                            Serializer serializer,
                            EventBus eventBus,
                            RNHelper rnHelper,
                            Application application) {
        this.inventoryRepository = inventoryRepository;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.claimableRepository = claimableRepository;
        this.serverTimeProvider = serverTimeProvider;
        this.taxonomyHelper = taxonomyHelper;
        this.serializer = serializer;
        this.rnHelper = rnHelper;
        this.application = application;

        this.eventBus = eventBus;
        // Connection and games list sync both trigger the replay of stored item uses; store close
        // flushes the pending profile update.
        eventBus.registerEvent(Event.Type.APP_CONNECTED, this);
        eventBus.registerEvent(Event.Type.GAMES_LIST_SYNCED, this);
        eventBus.registerEvent(Event.Type.STORE_CLOSED, this);

        timer = new Timer();

        inventoryRefreshRelay = PublishRelay.create();
        // Recomputes ad eligibility on the main thread whenever the repository reports an
        // inventory change; errors go to the exception logger.
        this.inventoryRepository.getInventoryUpdatedObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInventoryUpdated, exceptionLogger::caughtException);
    }

    private void onInventoryUpdated(Void inventoryUpdatedVoid) {
        recomputeAdsAllowed();
    }

    /**
     * onBackpressureLatest keeps only the newest signal for a subscriber that cannot keep up,
     * which loses nothing since the signal carries no data.
     */
    public Observable<Void> onInventoryRefreshedObservable() {
        return inventoryRefreshRelay.onBackpressureLatest().asObservable();
    }

    /**
     * Stores the entities before signalling refresh listeners, so listeners read the new data.
     */
    public void inventoryDataReceived(final List<InventoryItemDatabaseEntity> itemsJson) {
        inventoryRepository.updateInventory(itemsJson);
        inventoryRefreshRelay.call(null);
    }

    public InventoryItem getInventoryItem(InventoryItemType itemType) {
        return inventoryRepository.getInventoryItem(itemType.getKey());
    }

    /**
     * True only for a positive quantity, looked up by the type's key.
     */
    public boolean hasItem(InventoryItemType itemType) {
        return (getInventoryItem(itemType).quantity() > 0L);
    }

    /**
     * Reads the item's quantity, optionally deducts the uses locally, then reports the use to the
     * server. The emitted Boolean is handleUseResponse's result: true for a successful response,
     * false otherwise. With deductLocally false, as in the stored-use replay, no local check or
     * deduction happens.
     */
    public Observable<Boolean> useInventoryItem(final UseInventoryItemDatas.UseInventoryItemData data, boolean deductLocally) {
        return inventoryRepository.getInventoryQuantityObservable(data.key())
                .flatMap(quantity -> deductItemQuantity(deductLocally, data, quantity))
                .flatMap(aBoolean -> consumeItem(data, aBoolean));
    }

    private Observable<Boolean> deductItemQuantity(boolean deductLocally, UseInventoryItemDatas.UseInventoryItemData data, Long quantity) {
        if (deductLocally) {
            // Example: quantity 3 and numUses 2 store 1. Quantity 1 and numUses 2 give -1, which
            // is tracked as a client spend failure with 1 and 2 and ends the stream with
            // InsufficientInventoryException before any server call.
            long newQuantity = quantity - data.numUses();
            if (newQuantity < 0) {
                taxonomyHelper.trackSpendItemFailure(data.key(), "client", quantity.intValue(), data.numUses());
                return Observable.error(new InsufficientInventoryException(data.key(), data.numUses()));
            } else {
                // Emits whatever setInventoryQuantity returns; consumeItem ignores this value.
                return Observable.just(inventoryRepository.setInventoryQuantity(data.key(), newQuantity));
            }
        }

        return Observable.just(true);
    }

    private Observable<Boolean> consumeItem(UseInventoryItemDatas.UseInventoryItemData data, Boolean aBoolean) {
        // doOnError only logs and stores the use for retry; the error still reaches the
        // subscriber.
        return this.inventoryRepository.useInventoryItem(data)
                .map(response -> handleUseResponse(data, response))
                .doOnError(e -> handleUseError(data, e));
    }

    private Boolean handleUseResponse(UseInventoryItemDatas.UseInventoryItemData data, Response response) {
        // A failed response is tracked with a source of gwf_ plus the status code, for example
        // gwf_500, and zero as the quantity.
        if (!response.isSuccessful()) {
            taxonomyHelper.trackSpendItemFailure(data.key(),
                    "gwf_" + String.valueOf(response.code()),
                    0, data.numUses());
        }

        if (response.isSuccessful()) {
            return true;
        }

        // On 412 the use is not queued. The current user data is fetched asynchronously; on
        // completion the item's quantity is zeroed, then the inventory is replaced with the user
        // data's items. The false return below does not wait for this.
        if (response.code() == 412) { // Use rejected: reset the item and resync inventory from user data
            userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
                @Override
                public final void onError(AppModelErrorCode apiClientError, String errorDescription) {
                    exceptionLogger.caughtException(new Exception("Error " + apiClientError + ": " + errorDescription));
                }

                @Override
                public final void onComplete(UserData userData) {
                    inventoryRepository.setInventoryQuantity(data.key(), 0L);
                    inventoryRepository.updateInventory(userData.inventoryItems());
                }
            });
        } else { // Other server error: queue the use for retry
            exceptionLogger.caughtException(new Exception("Error " + response.code() + ": " + response.message()));
            inventoryRepository.storePendingInventoryItemUseForRetry(data);
        }

        return false;
    }

    /**
     * Runs for errors raised by the repository call itself; HTTP error statuses that arrive as a
     * Response are handled in handleUseResponse instead.
     */
    private void handleUseError(UseInventoryItemDatas.UseInventoryItemData data, Throwable e) {
        exceptionLogger.caughtException(e);
        // Store it to retry on the next connect or games list sync
        inventoryRepository.storePendingInventoryItemUseForRetry(data);
    }

    public long getCoinBalance() {
        return inventoryRepository.getRNCoinBalance();
    }

    /**
     * The coin balance now, then each time it changes.
     */
    public Observable<Long> getCoinBalanceObservable() {
        // startWith's argument is read when this method is called, not on subscription, so a late
        // subscriber may first see an older value; distinctUntilChanged then drops any repeat of
        // it.
        return inventoryRepository.getCoinBalanceObservable()
                .startWith(getCoinBalance())
                .distinctUntilChanged();
    }

    /**
     * The item of this type now, then each time its quantity changes.
     */
    public Observable<InventoryItem> getInventoryItemObservable(InventoryItemType itemType) {
        // The change stream emits item keys, and only this type's key triggers a fresh lookup. The
        // starting item is also read at call time, not at subscription.
        return inventoryRepository.getInventoryChangedObservable()
                .filter(itemType.getKey()::equals)
                .map(key -> getInventoryItem(itemType))
                .startWith(getInventoryItem(itemType));
    }

    /**
     * Whether a toggleable item is switched on: a profile frame is on while it is the frame of the
     * user's profile. Items of other subtabs have no on state.
     */
    public boolean isInventoryItemActive(InventoryItemType itemType, StoreSubtab categoryType) {
        if (categoryType != StoreSubtab.PROFILE_FRAMES) {
            return false;
        }
        try {
            User user = userCenter.getUserAndProfile();
            return user.getProfile() != null && itemType.getKey().equals(user.getProfile().getProfileFrameId());
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    /**
     * The pending balance is cleared before the synced balance is stored, so the synced figure
     * replaces any pending adjustment.
     */
    public void updateCoinBalanceFromSync(long coinBalance) {
        inventoryRepository.setPendingCoinBalance(0L);
        inventoryRepository.setCoinBalance(coinBalance);
    }

    @Deprecated
    public void deductPendingCoins(long coins) {
        // The shown balance is always reduced, but the pending balance changes only while COIN
        // quantity plus the new pending value stays non-negative. Example: COIN 10, pending 0 and
        // coins 15 give -15; since 10 - 15 < 0, pending stays 0 while the shown balance still
        // drops by 15.
        int coinBalance = inventoryRepository.getRNCoinBalance();

        coinBalance -= (int)coins;
        inventoryRepository.setRNCoinBalance(coinBalance);

        long newPendingBalance = inventoryRepository.getPendingCoinBalance() - coins;
        if(inventoryRepository.getInventoryItem(InventoryItemType.COIN.getKey()).quantity() + newPendingBalance >= 0) {
            inventoryRepository.setPendingCoinBalance(newPendingBalance);
        }
    }

    /**
     * Credits coins granted by the server before the next inventory sync confirms them: the shown
     * balance and the pending balance both go up by the amount.
     */
    public void grantPendingCoins(long coins) {
        int coinBalance = inventoryRepository.getRNCoinBalance();
        inventoryRepository.setRNCoinBalance(coinBalance + (int) coins);
        inventoryRepository.setPendingCoinBalance(inventoryRepository.getPendingCoinBalance() + coins);
    }

    /**
     * Adds to the item's stored quantity by name, then recomputes ad eligibility, since the
     * granted item can be one of the ad-related types.
     */
    public void grantInventoryItem(String name, int quantity) {
        InventoryItem inventoryItem = inventoryRepository.getInventoryItem(name);
        inventoryRepository.setInventoryQuantity(name, inventoryItem.quantity() + quantity);

        recomputeAdsAllowed();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAMES_LIST_SYNCED:
            case APP_CONNECTED:
                // The stored list is cleared before the replay, so uses that fail again and are
                // re-stored by handleUseResponse or handleUseError are not wiped.
                List<UseInventoryItemDatas.UseInventoryItemData> inventoryItemDatas = inventoryRepository.getPendingInventoryItemUses().useInventoryItemDatas();
                if (inventoryItemDatas != null) {
                    inventoryRepository.clearPendingInventoryItemUses();
                    for (UseInventoryItemDatas.UseInventoryItemData inventoryItemData : inventoryItemDatas) {
                        // Passes false so the replay sends the use without deducting the local
                        // quantity again.
                        useInventoryItem(inventoryItemData, false)
                                .doOnError(exceptionLogger::caughtException)
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public final void onCompleted() {}

                            @Override
                            public final void onError(Throwable e) {
                                exceptionLogger.caughtException(e);
                            }

                            @Override
                            public final void onNext(Boolean aBoolean) {
                            }
                        });
                    }
                }
                break;
            case STORE_CLOSED:
                // Runs the scheduled profile update now and cancels its timer entry so it does not
                // run a second time.
                if(profileUpdateTask != null){
                    profileUpdateTask.run();
                    profileUpdateTask.cancel();
                }
                break;
        }
    }

    /**
     * adStatusDispatched is not cleared here, so after logout the status event fires again only if
     * the recomputed value is true.
     */
    public void onLogout() {
        inventoryRepository.reset();

        adsAllowed = false;
        adsStatusComputed = false;
    }

    /**
     * Only profile frames are toggleable, and every path returns an Observable of false.
     */
    public Observable<Boolean> toggleInventoryItem(InventoryItemType itemType, Product product, StoreSubtab categoryType) {
        switch (categoryType) {
            case PROFILE_FRAMES:
                try {
                    final User user = userCenter.getUserAndProfile();
                    final String frameId = user.getProfile().getProfileFrameId();
                    // Toggling the frame already in use removes it by sending an empty identifier;
                    // any other item sets its product identifier.
                    final boolean shouldRemove = itemType.getKey().equals(frameId);
                    final ProfilesDefs.ProfileField[] fields = {ProfilesDefs.ProfileField.ProfileFrame};
                    Object[] values = {shouldRemove ? "" : product.productIdentifier()};

                    // The previous task is cancelled before it is replaced, so rapid toggles leave
                    // only the latest update scheduled.
                    if(profileUpdateTask != null) {
                        profileUpdateTask.cancel();
                    }
                    profileUpdateTask = new ProfileUpdateTask(this, SocialUtil.SNID.GamesWithFriends,
                            String.valueOf(user.getMeldelixAccountId()), fields, values);
                    // The update is sent at once below and again by this task three seconds later,
                    // or earlier when the store closes.
                    timer.schedule(profileUpdateTask, TimeUnit.SECONDS.toMillis(3));
                    ProfilesController.getInstance().updateProfile(String.valueOf(user.getMeldelixAccountId()), fields, values);
                } catch (UserNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
                return Observable.just(false);
        }

        return Observable.just(false);
    }

    public Observable<Void> refreshInventoryItems() {
        // The returned observable emits nothing; callers see only completion after the fetch
        // completes, or an error.
        return inventoryRepository.fetchInventory().flatMap(this::applyInventoryItemsResult);
    }

    private Observable applyInventoryItemsResult(InventoryItemsResult inventoryItemsResult) {
        updateClaimableItemInventory(inventoryItemsResult.claimableItems());
        updateInventoryItemsInventory(inventoryItemsResult.inventoryItemsJson());
        return Observable.empty();
    }

    // Refreshes the local inventory only when the server's no-ads-temp or bundle cooldown items
    // differ from the flags stored in the local user preferences
    public Observable<Void> updateInventoryIfNeeded() {
        return inventoryRepository.fetchInventory().flatMap(this::refreshInventoryIfFlagsChanged);
    }

    /**
     * Checks the no-ads-temp flag, then bundle cooldown A, then B, stopping at the first mismatch;
     * only that one preference is flipped in this pass. Example: the server has the no-ads-temp
     * key but the preference is false. The preference becomes true, the cooldown flags wait for a
     * later call, and the inventory is replaced.
     */
    private Observable refreshInventoryIfFlagsChanged(InventoryItemsResult result) {
        boolean updateInventory = false;

        boolean noAdsTempInGWF = result.inventoryItemsJson().has(InventoryItemType.NO_ADS_TEMP.getKey());
        boolean noAdsTempInFE = userCenter.getUserPreferences().getNoAdsTempExists();

        if(noAdsTempInGWF != noAdsTempInFE) {
            // The flags differ, so negating the stored flag yields the server's value.
            boolean newNoAdsTempState = !userCenter.getUserPreferences().getNoAdsTempExists();
            userCenter.getUserPreferences().setNoAdsTempExists(newNoAdsTempState);
            updateInventory = true;
        }

        if (!updateInventory) {
            boolean coolDownAInGWF = result.inventoryItemsJson().has(InventoryItemType.BUNDLE_COOLDOWN_A.getKey());
            boolean coolDownAInFE = userCenter.getUserPreferences().getPackageACoolDownExists();

            if(coolDownAInGWF != coolDownAInFE) {
                boolean neweCoolDownState = !userCenter.getUserPreferences().getPackageACoolDownExists();
                userCenter.getUserPreferences().setPackageACoolDownExists(neweCoolDownState);
                updateInventory = true;
            }
        }

        if (!updateInventory) {
            boolean coolDownBInGWF = result.inventoryItemsJson().has(InventoryItemType.BUNDLE_COOLDOWN_B.getKey());
            boolean coolDownBInFE = userCenter.getUserPreferences().getPackageBCoolDownExists();

            if(coolDownBInGWF != coolDownBInFE) {
                boolean neweCoolDownState = !userCenter.getUserPreferences().getPackageBCoolDownExists();
                userCenter.getUserPreferences().setPackageBCoolDownExists(neweCoolDownState);
                updateInventory = true;
            }
        }

        if (updateInventory) {
            updateInventoryItemsInventory(result.inventoryItemsJson());
        }

        return Observable.empty();
    }

    /**
     * Returns true if no ads temp exists in database table and expired.
     */
    public boolean isNoAdsTempExpired() {
        if (hasItem(InventoryItemType.NO_ADS_TEMP)) {
            InventoryItem noAdsTemp = getInventoryItem(InventoryItemType.NO_ADS_TEMP);
            // Compares the expiry in milliseconds with the server-adjusted clock. On expiry the
            // preference flag is cleared as a side effect, while the item itself stays in the
            // repository.
            if (noAdsTemp.expiry().getTime() < serverTimeProvider.getClientServerAdjustedTime()) {
                userCenter.getUserPreferences().setNoAdsTempExists(false);
                return true;
            }
        }
        return false;
    }

    public void updateClaimableItemInventory(List<InventoryItemsResult.ClaimableItemResult> claimableItemResults) {
        claimableRepository.updateInventoryFromResults(claimableItemResults);
    }

    /**
     * Parses the JSON into entities, replaces the stored inventory and signals refresh listeners.
     */
    public void updateInventoryItemsInventory(JsonObject itemsJson) {
        List<InventoryItemDatabaseEntity> inventoryItems = serializer.parseInventoryItems(itemsJson);
        inventoryRepository.updateInventory(inventoryItems);
        inventoryRefreshRelay.call(null);
    }
    // Ads are allowed unless a UPP, paid SKU or active no-ads-temp item is owned; stores and publishes the result
    private void recomputeAdsAllowed(){
        boolean currentAdsAllowed = adsAllowed;

        adsAllowed = !(hasUPPOrPaidSKUOrHasNoAdsIAP() || isNoAdsTempEnabled());

        // Persists the result as the string true or false under ads_allowed in a private
        // preferences file.
        SharedPreferences sharedPreferences = application.getSharedPreferences("wwfs_ads_allowed_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ads_allowed", Boolean.toString(adsAllowed));
        editor.apply();

        // The event fires on the first computation and afterwards only on a change; the relay
        // below emits on every call.
        if(!adStatusDispatched || currentAdsAllowed != adsAllowed) {
            adStatusDispatched = true;
            eventBus.dispatchEvent(new Event(Event.Type.INVENTORY_AD_STATUS_UPDATED));
        }

        adsStatusComputed = true;

        adsAllowedRelay.call(adsAllowed);
    }

    public boolean isNoAdsTempEnabled() {
        return hasItem(InventoryItemType.NO_ADS_TEMP);
    }

    /**
     * Performs the same check as hasUPPOrPaidSKU.
     */
    public boolean hasUPPOrPaidSKUOrHasNoAdsIAP() {
        return hasUPPOrPaidSKU();
    }
    public boolean hasUPPOrPaidSKU() {
        return (hasUPP() || hasPaidSKU());
    }

    public boolean hasUPP() {
        return hasItem(InventoryItemType.ULTIMATE_POWER_PACK);
    }

    public boolean hasPaidSKU() {
        // Owning any one of the three ad-free items counts.
        return hasItem(InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE) || hasItem(InventoryItemType.NO_ADS) || hasItem(InventoryItemType.NO_ADS_ANDROID);
    }

    public boolean shouldShowAds() {
        // return false if someone is a temp user not logged into account
        return (!userCenter.isCurrentUserTempUser() && adsAllowed);
    }

    public Observable<Boolean> shouldShowAdsObservable() {
        // Computed lazily on first use, so the relay holds a value for the new subscriber; the
        // BehaviorRelay then replays the latest one.
        if(!adsStatusComputed) recomputeAdsAllowed();
        return adsAllowedRelay.asObservable();
    }
}
