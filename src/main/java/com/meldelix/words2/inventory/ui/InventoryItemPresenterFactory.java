/*
 * Builds InventoryItemPresenter instances for a given item type. It supplies the use case, the
 * exception logger and the named view holder class from injected providers, so callers pass only
 * the type.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class InventoryItemPresenterFactory {
  private final Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  @Inject
  public InventoryItemPresenterFactory(
      Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      @Named("inventory_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.getInventoryItemUseCaseProvider = getInventoryItemUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  /**
   * Each call asks all three providers for a value again. The type is passed through unchecked, so
   * UNKNOWN is accepted here and is reported only once the presenter is attached.
   */
  public InventoryItemPresenter create(InventoryItemType inventoryItemType) {
    return new InventoryItemPresenter(
        getInventoryItemUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        viewHolderClassProvider.get(),
        inventoryItemType);
  }
}
