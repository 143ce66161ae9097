/*
 * Builds InventoryItemPresenter instances for a caller-chosen item type. The use case and logger
 * are pulled from injected providers on each create call.
 */
package com.meldelix.words2.inventory.ui.presenter;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.usecase.GetInventoryItemUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InventoryItemPresenterFactory {
  private final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public InventoryItemPresenterFactory(
      Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.inventoryItemUseCaseProvider  = inventoryItemUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public final InventoryItemPresenter create(InventoryItemType itemType) {
    // Each call asks both providers again. Whether presenters share those dependencies depends on
    // how the providers are scoped.
    return new InventoryItemPresenter(inventoryItemUseCaseProvider.get(), exceptionLoggerProvider.get(), itemType);
  }
}
