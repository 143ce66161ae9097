/*
 * Uses an inventory item by handing the request data to InventoryManager.useInventoryItem and
 * returning its Boolean stream.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UseInventoryItemUseCase extends UseCase<Boolean, UseInventoryItemDatas.UseInventoryItemData>
{
  private final InventoryManager inventoryManager;

  @Inject
  public UseInventoryItemUseCase(final InventoryManager inventoryManager,
                                 final MemoryLeakMonitor memoryLeakMonitor,
                                 @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                 @Named("scheduler_observer") final Scheduler observerScheduler)
  {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.inventoryManager = inventoryManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final UseInventoryItemDatas.UseInventoryItemData useInventoryItemData)
  {
    // Unlike the toggle and active-check use cases, this call is not wrapped in defer, so
    // useInventoryItem runs as soon as buildUseCaseObservable is called; the second argument is
    // always false here.
    return inventoryManager.useInventoryItem(useInventoryItemData, false);
  }
}
