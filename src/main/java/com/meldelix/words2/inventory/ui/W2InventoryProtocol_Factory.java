/*
 * Dagger Factory for W2InventoryProtocol that holds one Provider per constructor dependency. Each
 * get() asks every provider for an instance and builds a new protocol object. Because the
 * constructor subscribes to inventory notifications, every object made here adds its own
 * subscription until its detach is called. create is a static shortcut to the constructor with the
 * same parameter order. The field declaration order differs from the constructor order, but only
 * the order of arguments in get() must match the W2InventoryProtocol constructor signature, or
 * dependencies of the same type would be misplaced.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2InventoryProtocol_Factory implements Factory<W2InventoryProtocol>
{
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider;
    private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider;
    private final Provider<InventoryManager> inventoryManagerProvider;
    
    /**
     * Parameter order follows the W2InventoryProtocol constructor, not the field order above.
     */
    public W2InventoryProtocol_Factory(final Provider<InventoryManager> inventoryManagerProvider, final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider, final Provider<EconomyManager> economyManagerProvider, final Provider<EconomyEOSConfig> economyEOSConfigProvider, final Provider<ExceptionLogger> exceptionLoggerProvider, final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider, final Provider<GameCenter> gameCenterProvider) {
        this.inventoryManagerProvider = inventoryManagerProvider;
        this.useInventoryItemUseCaseProvider = useInventoryItemUseCaseProvider;
        this.economyManagerProvider = economyManagerProvider;
        this.economyEOSConfigProvider = economyEOSConfigProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.getInventoryChangedNotificationUseCaseProvider = getInventoryChangedNotificationUseCaseProvider;
        this.gameCenterProvider = gameCenterProvider;
    }
    
    public final W2InventoryProtocol get() {
        // Arguments go in the constructor's order: inventory manager, use-item use case, economy
        // manager, config, logger, notification use case, game center.
        return new W2InventoryProtocol(this.inventoryManagerProvider.get(), this.useInventoryItemUseCaseProvider.get(), this.economyManagerProvider.get(), this.economyEOSConfigProvider.get(), this.exceptionLoggerProvider.get(), this.getInventoryChangedNotificationUseCaseProvider.get(), this.gameCenterProvider.get());
    }
    
    public static Factory<W2InventoryProtocol> create(final Provider<InventoryManager> inventoryManagerProvider, final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider, final Provider<EconomyManager> economyManagerProvider, final Provider<EconomyEOSConfig> economyEOSConfigProvider, final Provider<ExceptionLogger> exceptionLoggerProvider, final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider, final Provider<GameCenter> gameCenterProvider) {
        return new W2InventoryProtocol_Factory(inventoryManagerProvider, useInventoryItemUseCaseProvider, economyManagerProvider, economyEOSConfigProvider, exceptionLoggerProvider, getInventoryChangedNotificationUseCaseProvider, gameCenterProvider);
    }
}
