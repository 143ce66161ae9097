/*
 * Toggles an inventory item for a product and store subtab through InventoryManager and exposes
 * the Boolean result as an observable.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ToggleInventoryItemUseCase extends UseCase<Boolean, ToggleInventoryItemUseCase$ToggleInventoryItemData>
{
  private final InventoryManager inventoryManager;

  /**
   * The base class receives the leak monitor and both named schedulers; only the manager is kept
   * here.
   */
  @Inject
  public ToggleInventoryItemUseCase(final InventoryManager inventoryManager,
                                    final MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") final Scheduler observerScheduler)
  {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.inventoryManager = inventoryManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final ToggleInventoryItemUseCase$ToggleInventoryItemData toggleInventoryItemData)
  {
    // Deferred, so the manager call happens once per subscription rather than when the observable
    // is built; subscribing twice calls toggleInventoryItem twice.
    return Observable.defer(() -> inventoryManager.toggleInventoryItem(toggleInventoryItemData.type(), toggleInventoryItemData.product(), toggleInventoryItemData.subtab()));
  }
}
