/*
 * Lets Dagger produce InventoryItemPresenterFactory by keeping the three providers and wrapping
 * them in a new factory on each get. The providers themselves are passed on, not their values. The
 * use case, logger and view holder class are therefore resolved only later, when the factory's
 * create runs.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryItemPresenterFactory_Factory implements Factory<InventoryItemPresenterFactory> {
  private final Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public InventoryItemPresenterFactory_Factory(
      Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.getInventoryItemUseCaseProvider = getInventoryItemUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  @Override
  public InventoryItemPresenterFactory get() {
    // Returns a new factory on every call; this class caches nothing.
    return new InventoryItemPresenterFactory(
        getInventoryItemUseCaseProvider,
        exceptionLoggerProvider,
        viewHolderClassProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor with the same three providers.
   */
  public static Factory<InventoryItemPresenterFactory> create(
      Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    return new InventoryItemPresenterFactory_Factory(
        getInventoryItemUseCaseProvider,
        exceptionLoggerProvider,
        viewHolderClassProvider);
  }
}
