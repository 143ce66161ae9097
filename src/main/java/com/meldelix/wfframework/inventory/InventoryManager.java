/*
 * Keeps the local inventory and coin balance in step with a remote service through
 * InventoryRepository. It handles item use, grants and profile-frame toggling. An item use checks
 * and lowers the local quantity unless told to skip this step, then sends the use through the
 * repository. Uses that fail are queued there and replayed on APP_CONNECTED or GAMES_LIST_SYNCED.
 * Coins are held as a stored COIN quantity plus a separate pending amount, which is cleared on
 * sync. A profile-frame change is sent at once and also queued as a timer task, which runs after
 * three seconds or when STORE_CLOSED arrives.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.appmodel.user.BaseUserCenterUpdateListener;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.exceptions.InsufficientInventoryException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wwf2.free.UseInventoryItemCheckFunc;
import com.meldelix.wwf2.free.UseInventoryItemFunc;
import com.meldelix.wwf2.free.CaughtExceptionAction;
import com.meldelix.wwf2.free.UseInventoryItemResponseMapper;
import com.meldelix.wwf2.free.UseInventoryItemErrorAction;
import com.meldelix.wwf2.free.ProfileFieldUpdateTask;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

@Singleton
public class InventoryManager implements IEventHandler {

    final InventoryRepository repository;
    private final IUserCenter userCenter;
    final ExceptionLogger exceptionLogger;
    private final EventBus eventBus;

    /**
     * Holds the latest queued profile-frame update. A new toggle cancels and replaces it, and
     * STORE_CLOSED runs it early.
     */
    private ProfileFieldUpdateTask profileFieldUpdateTask;
    /**
     * One timer per manager, used only to delay the profile-frame update task.
     */
    private Timer timer;

    @Inject
    InventoryManager(InventoryRepository inventoryRepository, IUserCenter userCenter, ExceptionLogger exceptionLogger, EventBus eventBus) {
        this.repository = inventoryRepository;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;

        // All three events are handled in onEventDispatched.
        this.eventBus.registerEvent(Event.Type.APP_CONNECTED, this);
        this.eventBus.registerEvent(Event.Type.GAMES_LIST_SYNCED, this);
        this.eventBus.registerEvent(Event.Type.STORE_CLOSED, this);

        this.timer = new Timer();
    }

    public void inventoryDataReceived(@NonNull List<InventoryItemDatabaseEntity> entities) {
        repository.storeEntities(entities);
    }

    @NonNull
    public InventoryItem getInventoryItem(@NonNull InventoryItemType type) {
        return repository.getInventoryItem(type.getKey());
    }

    /**
     * Using InventoryItem interface method is probably cleaner, but we have it for convenience.
     */
    public boolean hasItem(@NonNull InventoryItemType type){
        // A quantity of zero or less means the item is not held.
        return getInventoryItem(type).quantity() > 0;
    }

    /**
     * optimistically is passed to the check step as its skip flag. When it is true, the local
     * quantity is neither checked nor lowered before the repository is called.
     */
    public Observable<Boolean> useInventoryItem(final UseInventoryItemDatas.UseInventoryItemData data, final boolean optimistically) {
        return repository.getQuantityObservable(data.key())
                .flatMap(UseInventoryItemCheckFunc.lambdaFactory$(this, optimistically, data))
                .flatMap(UseInventoryItemFunc.lambdaFactory$(this, data));
    }

    /* Public for use in RX lambdas */
    public static Observable checkInventoryUse(InventoryManager manager, boolean skipCheck, final UseInventoryItemDatas.UseInventoryItemData data, Long quantity) {
        // When skipping the check, assume the use will succeed without touching the local quantity
        if(skipCheck) {
            return Observable.just(true);
        }
        else {
            // For example, a quantity of 3 with 2 uses stores 1. A quantity of 3 with 4 uses gives
            // -1, which emits InsufficientInventoryException and stores nothing.
            long newQuantity = quantity - data.numUses();
            if(newQuantity < 0) {
                return Observable.error(new InsufficientInventoryException(data.key(), data.numUses()));
            }
            else {
                return Observable.just(manager.repository.setQuantity(data.key(), newQuantity));
            }
        }
    }

    /* Public for use in RX lambdas */
    public static Observable applyInventoryUse(InventoryManager manager, UseInventoryItemDatas.UseInventoryItemData data) {
        // doOnError only observes the error. After the error action runs, the error still reaches
        // the subscriber.
        return manager.repository.useInventoryItem(data)
                .map(UseInventoryItemResponseMapper.lambdaFactory$(manager, data))
                .doOnError(UseInventoryItemErrorAction.lambdaFactory$(manager, data));
    }

    /* Public for use in RX lambdas */
    public static Boolean handleUseResponse(final InventoryManager manager, final UseInventoryItemDatas.UseInventoryItemData data, Response response) {
        if(response.isSuccessful()) {
            // We're successful, nothing left to do here? The calling function will trigger
            // an observable with value "true"
            return true;
        }
        else {
            // Remote service failed. Retry? We need to refresh because this might be re-using
            // an item we have used before and it will end up failing repetetively.
            // If it's some other kind of failure, then we should retry.
            if (response.code() == 412) {
                // The user refresh runs on a background thread, and false is returned at once
                // without waiting for it. The use is queued for retry only if the refresh fails.
                manager.userCenter.getCurrentUserData(new BaseUserCenterUpdateListener(false) {
                    @Override
                    public void onUserCenterUpdateSuccess(User user) {
                        // Don't do anything
                    }

                    @Override
                    public void onUserCenterUpdateFailed() {
                        // try again?
                        manager.repository.storePendingInventoryItemUseForRetry(data);
                    }
                }, ThreadMode.BackgroundThread);
            } else {
                // log the caught exception and store the item for retry
                // TODO: There's been an error and it's not a concurrency exception. Should we really be retrying then?
                manager.exceptionLogger.caughtException(new Exception("Error " + response.code() + ": " + response.message()));
                // Any non-412 failure is logged with its status code and message, then always
                // queued for retry.
                manager.repository.storePendingInventoryItemUseForRetry(data);
            }
            return false;
        }
    }

    /* Public for use in RX lambdas */
    /**
     * Catches any exception thrown by the inventory item use function.
     * Not to be confused with an exception code returned in the MTX HTTP request.
     */
    public static void handleUseError(InventoryManager manager, UseInventoryItemDatas.UseInventoryItemData data, Throwable throwable) {
        // Logging and queueing come first. Because this runs inside doOnError, the throwable is
        // then passed on downstream.
        manager.exceptionLogger.caughtException(throwable);
        // Give it a retry
        manager.repository.storePendingInventoryItemUseForRetry(data);
    }

    public long getCoinBalance() {
        // For example, 20 pending coins and a stored COIN quantity of 100 give a balance of 120.
        return (repository.getPendingCoinBalance() + repository.getInventoryItem(InventoryItemType.COIN.getKey()).quantity());
    }

    public void updateCoinBalanceFromSync(long balance) {
        // Pending coins are zeroed and the stored COIN row is replaced with the synced value, so
        // getCoinBalance then returns exactly balance. The save happens before changeRelay fires,
        // so listeners read the new value.
        repository.storePendingCoinBalance(0);

        InventoryItemDatabaseEntity insertCoins = new InventoryItemDatabaseEntity(InventoryItemType.COIN.getKey(), balance, null);
        repository.databaseStorage.save(insertCoins);

        // Inform any listeners that their time has come
        repository.changeRelay.call(InventoryItemType.COIN.getKey());

    }

    public void grantPendingCoins(Long amount) {
        // Only the pending amount grows. The stored COIN quantity stays the same until the next
        // sync. A null amount throws when it is unboxed.
        long pendingBalance = repository.getPendingCoinBalance();
        pendingBalance += amount;
        repository.storePendingCoinBalance(pendingBalance);
    }

    public void grantInventoryItem(String key) {
        grantInventoryItem(key, 1);
    }

    public void grantInventoryItem(String key, int amount) {
        // The new quantity is the current one plus amount. For example, 2 plus the default 1 gives
        // 3.
        InventoryItem inventoryItem = repository.getInventoryItem(key);
        long quantity = inventoryItem.quantity();

        repository.setQuantity(key, quantity + amount);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_CONNECTED:
            case GAMES_LIST_SYNCED:
                // Both events replay the queued uses the same way. The queue is cleared before the
                // replays, so a use that fails again and is queued during a replay is not wiped.
                UseInventoryItemDatas pendingInventoryItemUses = repository.getPendingInventoryItemUses();
                List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas =
                        pendingInventoryItemUses.useInventoryItemDatas();
                if(useInventoryItemDatas != null){
                    // Mark them as not pending
                    // Messy, but... there's no command to get and clear at the same time
                    repository.clearPendingInventoryItemUses();
                    for(UseInventoryItemDatas.UseInventoryItemData data : useInventoryItemDatas) {
                        // Replays pass true, so the local quantity is not checked or lowered
                        // again. Each replay runs on the io scheduler. Its errors are logged and
                        // then end in the empty onError instead of going unhandled.
                        useInventoryItem(data, true)
                                .doOnError(CaughtExceptionAction.lambdaFactory$(exceptionLogger))
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean o) {

                                    }
                                });
                    }
                }
                break;
            case STORE_CLOSED:
                if(profileFieldUpdateTask != null) {
                    // The task is run on the dispatching thread, then cancelled so the timer does
                    // not run it a second time.
                    profileFieldUpdateTask.run();
                    profileFieldUpdateTask.cancel();
                }
                break;
            default:
                break;
        }
    }

    public void onLogout() {
        // Resetting is important because otherwise there will be items
        // left over from the previous user on the current session
        repository.reset();
    }

    public Observable<Boolean> toggleInventoryItem(InventoryItemType inventoryItemType, Product product, StoreSubtab subtab) {
        switch (subtab) {
            case PROFILE_FRAMES:
                try {
                    // The item's key is compared with the current frame ID. If they match, the
                    // frame is cleared with "". Otherwise the product identifier is sent.
                    final User user = userCenter.getUserAndProfile();
                    String profileFrame = user.getProfile().getProfileFrameId();
                    boolean toggleOn = !inventoryItemType.getKey().equals(profileFrame);

                    ProfileField[] keys = new ProfileField[]{ProfileField.ProfileFrame};
                    Object[] values = new Object[]{(toggleOn) ? product.productIdentifier() : ""};

                    // Cancelling the earlier task leaves only the latest toggle scheduled. That
                    // task is set for 3000 ms, while ProfilesController gets the same update right
                    // away.
                    if(profileFieldUpdateTask != null) {
                        profileFieldUpdateTask.cancel();
                    }

                    profileFieldUpdateTask = new ProfileFieldUpdateTask(this, SNID.GamesWithFriends, String.valueOf(user.getMeldelixAccountId()), keys, values);

                    timer.schedule(profileFieldUpdateTask,  TimeUnit.SECONDS.toMillis(3));
                    ProfilesController.getInstance().updateProfile(String.valueOf(user.getMeldelixAccountId()), keys, values);
                } catch (UserNotFoundException e) {
                    // If no user is found, the stack trace is printed and nothing is sent or
                    // scheduled.
                    e.printStackTrace();
                }
                break;
        }
        return Observable.<Boolean>just(false);
    }

    public Observable<Boolean> getInventoryItemActive(InventoryItemType inventoryItemType, StoreSubtab subtab) {
        switch (subtab) {
            case PROFILE_FRAMES:
                try {
                    // True is emitted only for the PROFILE_FRAMES subtab when the item's key
                    // equals the current frame ID. Any other subtab, a mismatch, or a missing user
                    // gives false.
                    String profileFrame = userCenter.getUserAndProfile().getProfile().getProfileFrameId();
                    boolean inventoryItemActive = inventoryItemType.getKey().equals(profileFrame);
                    if(inventoryItemActive) {
                        return Observable.just(true);
                    }
                } catch (UserNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
        return Observable.just(false);
    }
}
