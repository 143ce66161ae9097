/*
 * Answers whether an inventory item type is active for a store subtab by passing the request to
 * InventoryManager and returning its Boolean stream.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetInventoryItemActiveUseCase extends UseCase<Boolean, GetInventoryItemActiveUseCase$GetInventoryItemActiveData>
{
  private final InventoryManager inventoryManager;

  /**
   * The leak monitor and the two named schedulers are handed unchanged to the UseCase base.
   */
  @Inject
  public GetInventoryItemActiveUseCase(InventoryManager inventoryManager,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler)
  {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.inventoryManager = inventoryManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final GetInventoryItemActiveUseCase$GetInventoryItemActiveData inventoryItemActiveData)
  {
    // defer postpones the manager call until subscription, so building the observable does nothing
    // by itself and each subscriber triggers a fresh lookup.
    return Observable.defer(() -> inventoryManager.getInventoryItemActive(inventoryItemActiveData.type(), inventoryItemActiveData.subtab()));
  }
}
