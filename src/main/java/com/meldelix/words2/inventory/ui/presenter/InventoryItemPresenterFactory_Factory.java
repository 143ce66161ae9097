/*
 * Dagger factory for InventoryItemPresenterFactory. It passes the providers themselves rather than
 * resolved instances, so dependency lookup is deferred until each presenter is created.
 */
package com.meldelix.words2.inventory.ui.presenter;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.inventory.usecase.GetInventoryItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryItemPresenterFactory_Factory implements Factory<InventoryItemPresenterFactory> {
  private final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public InventoryItemPresenterFactory_Factory(
      Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Java assertions run only when enabled in the JVM. Otherwise null providers are stored
    // without complaint.
    assert inventoryItemUseCaseProvider != null;
    this.inventoryItemUseCaseProvider = inventoryItemUseCaseProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final InventoryItemPresenterFactory get() {
    // Builds a new InventoryItemPresenterFactory on every call. Nothing is cached at this level.
    return new InventoryItemPresenterFactory(
        inventoryItemUseCaseProvider, exceptionLoggerProvider);
  }

  /**
   * Static entry point that wraps the two providers in this factory.
   */
  public static Factory<InventoryItemPresenterFactory> create(
      Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new InventoryItemPresenterFactory_Factory(
        inventoryItemUseCaseProvider, exceptionLoggerProvider);
  }
}
