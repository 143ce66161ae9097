/*
 * Injectable subclass of W2InventoryProtocol with no methods of its own, so every query is
 * answered by the W2 code.
 */
package com.meldelix.wwf3.inventory.ui;

import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.StoreNavigator;

import javax.inject.Inject;

/**
 * The W3 gameboard's inventory protocol: it answers the native game's inventory and economy
 * queries as the W2 protocol does. It is built with the store's navigators (purchase flow, store,
 * confirmation dialog), which none of the protocol's queries opens.
 */
public class W3InventoryProtocol extends W2InventoryProtocol {

    @Inject
    public W3InventoryProtocol(InventoryManager inventoryManager,
                               UseInventoryItemUseCase useInventoryItemUseCase,
                               EconomyManager economyManager,
                               EconomyEOSConfig economyEOSConfig,
                               PurchaseFlowNavigator purchaseFlowNavigator,
                               StoreNavigator storeNavigator,
                               TwoButtonDialogNavigator twoButtonDialogNavigator,
                               ExceptionLogger exceptionLogger,
                               GetInventoryChangedNotificationUseCase getInventoryChangedNotificationUseCase,
                               GameCenter gameCenter) {
        // Forwards inventoryManager, useInventoryItemUseCase, economyManager, economyEOSConfig,
        // exceptionLogger, getInventoryChangedNotificationUseCase and gameCenter to the W2
        // constructor, in that order. That order differs from this constructor's parameter list,
        // so a new dependency must be placed correctly in both.
        super(inventoryManager, useInventoryItemUseCase, economyManager, economyEOSConfig, exceptionLogger,
                getInventoryChangedNotificationUseCase, gameCenter);
    }
}
