/*
 * Builds MiniStoreDialogPresenter instances for Dagger's Factory interface. It holds one Provider
 * per constructor argument, and on every get it pulls a value from each one and calls the
 * constructor in exact parameter order. create is a static shortcut that wraps the same ten
 * providers in a new factory. Nothing is cached here, so whether two presenters share a dependency
 * depends only on how the providers themselves are scoped.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniStoreDialogPresenter_Factory implements Factory<MiniStoreDialogPresenter> {
  private final Provider<MiniStoreDialogView> viewProvider;

  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<BaseDialogPresenter.DialogResultCallback<Boolean>> callbackProvider;

  /**
   * Both item-type providers have the same type, so only their position tells them apart:
   * toItemType is sixth and fromItemType is seventh. Swapping them would still compile but would
   * build a store for the wrong item.
   */
  private final Provider<InventoryItemType> toItemTypeProvider;

  private final Provider<InventoryItemType> fromItemTypeProvider;

  private final Provider<GetPackagesContainingExactlyOneProductUseCase> getPackagesUseCaseProvider;

  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<MiniStoreInfoDialogNavigator> navigatorProvider;

  public MiniStoreDialogPresenter_Factory(
      Provider<MiniStoreDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Boolean>> callbackProvider,
      Provider<InventoryItemType> toItemTypeProvider,
      Provider<InventoryItemType> fromItemTypeProvider,
      Provider<GetPackagesContainingExactlyOneProductUseCase> getPackagesUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<MiniStoreInfoDialogNavigator> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.eventBusProvider = eventBusProvider;
    this.monitorProvider = monitorProvider;
    this.callbackProvider = callbackProvider;
    this.toItemTypeProvider = toItemTypeProvider;
    this.fromItemTypeProvider = fromItemTypeProvider;
    this.getPackagesUseCaseProvider = getPackagesUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MiniStoreDialogPresenter get() {
    return new MiniStoreDialogPresenter(
        viewProvider.get(),
        managerProvider.get(),
        eventBusProvider.get(),
        monitorProvider.get(),
        callbackProvider.get(),
        toItemTypeProvider.get(),
        fromItemTypeProvider.get(),
        getPackagesUseCaseProvider.get(),
        taxonomyHelperProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Returns the same object the public constructor would, typed as a Factory for callers that only
   * need get.
   */
  public static Factory<MiniStoreDialogPresenter> create(
      Provider<MiniStoreDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Boolean>> callbackProvider,
      Provider<InventoryItemType> toItemTypeProvider,
      Provider<InventoryItemType> fromItemTypeProvider,
      Provider<GetPackagesContainingExactlyOneProductUseCase> getPackagesUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<MiniStoreInfoDialogNavigator> navigatorProvider) {
    return new MiniStoreDialogPresenter_Factory(
        viewProvider,
        managerProvider,
        eventBusProvider,
        monitorProvider,
        callbackProvider,
        toItemTypeProvider,
        fromItemTypeProvider,
        getPackagesUseCaseProvider,
        taxonomyHelperProvider,
        navigatorProvider);
  }
}
