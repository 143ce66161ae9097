/*
 * Connects game-side inventory calls to the inventory, economy and game services. Item counts and
 * coin balance are read from InventoryManager and narrowed to int. useItem sends a one-unit use
 * request for the current game. A successful result, or any inventory-changed notification
 * subscribed to at construction, runs the native nativeOnInventoryChanged through Words2Callbacks.
 * Each feature check needs both its remote config flag and the product being enabled, and detach
 * ends the notification subscription.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class W2InventoryProtocol implements InventoryProtocol
{
    public static String protocolName;
    private static String TAG;
    private final UseInventoryItemUseCase useInventoryItemUseCase;
    private final InventoryManager inventoryManager;
    private CompositeSubscription subscriptions;
    private final EconomyManager economyManager;
    private final EconomyEOSConfig economyEOSConfig;
    private final ExceptionLogger exceptionLogger;
    private final GameCenter gameCenter;
    
    @Inject
    public W2InventoryProtocol(final InventoryManager inventoryManager, final UseInventoryItemUseCase useInventoryItemUseCase, final EconomyManager economyManager, final EconomyEOSConfig economyEOSConfig, final ExceptionLogger exceptionLogger, final GetInventoryChangedNotificationUseCase getInventoryChangedNotificationUseCase, final GameCenter gameCenter) {
        this.subscriptions = new CompositeSubscription();
        this.inventoryManager = inventoryManager;
        this.useInventoryItemUseCase = useInventoryItemUseCase;
        this.economyManager = economyManager;
        this.economyEOSConfig = economyEOSConfig;
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;
        // The subscription lives in the composite created above, so detach can end it, and until
        // then every notification reaches the native callback.
        this.subscriptions.add(getInventoryChangedNotificationUseCase.execute(null, W2InventoryProtocol::onInventoryChangedNotification));
    }
    
    public void setInventoryBarVisible(final boolean visible) {
    }
    
    public int getCount(final int gbkItemId) {
        // An unknown key maps to INVALID and gives 0 without touching the inventory.
        final InventoryItemType itemType = InventoryItemType.fromGameboardKey(gbkItemId);
        if (itemType != InventoryItemType.INVALID) {
            return (int)this.inventoryManager.getInventoryItem(itemType).quantity();
        }
        return 0;
    }
    
    public int getCoinCount() {
        return (int)this.inventoryManager.getCoinBalance();
    }
    
    public void decrementCoinCount(final int numberToSpend) {
        this.inventoryManager.deductPendingCoins(numberToSpend);
    }
    
    public void useItem(final int gbkItemId) {
        final InventoryItemType itemType = InventoryItemType.fromGameboardKey(gbkItemId);
        try {
            // The game lookup is inside the try, so a missing current game is logged through the
            // catch and no request is sent.
            final IGameManager gameInProgress = this.gameCenter.getCurrentGameManager();
            // Invalid keys are logged with the raw key id and send no request.
            if (itemType == InventoryItemType.INVALID) {
                this.exceptionLogger.caughtException(new Exception("Error using inventory item " + gbkItemId));
                return;
            }
            final boolean isSoloOrDailyChallenge = gameInProgress.isSoloPlay() || gameInProgress.isDailyChallengeGame();
            // Each call uses exactly one unit, tagged with the game id and whether it is solo or a
            // daily challenge.
            final UseInventoryItemDatas.UseInventoryItemData requestData = UseInventoryItemDatas.UseInventoryItemData.create(itemType.getKey(), 1, gameInProgress.getGameId(), isSoloOrDailyChallenge);
            this.useInventoryItemUseCase.execute(requestData, W2InventoryProtocol::onUseItemResult);
        }
        catch (GameNotFoundException e) {
            this.exceptionLogger.caughtException(e);
        }
    }
    
    private static void onUseItemResult(final Boolean success) {
        // The Boolean is unboxed, and a failed use sends no native notification.
        if (success) {
            Words2Callbacks.runSetOfCallbacks(W2InventoryProtocol::nativeOnInventoryChanged);
        }
    }
    
    /**
     * The payload is ignored, because every change triggers the same native refresh.
     */
    private static void onInventoryChangedNotification(final String data) {
        Words2Callbacks.runSetOfCallbacks(W2InventoryProtocol::runInventoryChangedCallbacks);
    }
    
    private static void runInventoryChangedCallbacks() {
        nativeOnInventoryChanged();
    }
    
    public boolean isCurrencyEnabled() {
        return this.economyEOSConfig.isEconomyEnabled();
    }
    
    public boolean isTileSwapPlusEnabled() {
        return this.economyEOSConfig.isSwapPlusEnabled() && this.economyManager.isProductEnabled(InventoryItemType.SWAP_PLUS);
    }
    
    /**
     * Hindsight is gated by the general economy flag, unlike the other items, which have their own
     * flags.
     */
    public boolean isHindsightEnabled() {
        return this.economyEOSConfig.isEconomyEnabled() && this.economyManager.isProductEnabled(InventoryItemType.HINDSIGHT);
    }
    
    public boolean isWordRadarEnabled() {
        return this.economyEOSConfig.isWordRadarEnabled() && this.economyManager.isProductEnabled(InventoryItemType.WORD_RADAR);
    }
    
    public boolean isWordFinderEnabled() {
        return this.economyEOSConfig.isWordFinderEnabled() && this.economyManager.isProductEnabled(InventoryItemType.WORD_FINDER);
    }
    
    public String getProtocolName() {
        return W2InventoryProtocol.protocolName;
    }
    
    public void detach() {
        // After this no further inventory notifications are delivered to the native side.
        this.subscriptions.unsubscribe();
    }
    
    /**
     * Implemented in native code through JNI and called to tell the native game that inventory
     * changed.
     */
    public static native boolean nativeOnInventoryChanged();
    
    static {
        W2InventoryProtocol.protocolName = "InventoryProtocol";
        W2InventoryProtocol.TAG = W2InventoryProtocol.class.getSimpleName();
    }
}
