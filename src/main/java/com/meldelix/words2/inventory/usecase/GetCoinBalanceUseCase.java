/*
 * Provides the coin balance as a live stream. Each value is the pending coin amount plus the
 * quantity of the coin inventory item, recomputed whenever either repository stream emits.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;
import rx.functions.Func2;

public class GetCoinBalanceUseCase extends UseCase<Long, Void>
{

  final InventoryRepository inventoryRepository;
  private final GetInventoryItemUseCase getInventoryItemUseCase;

  @Inject
  public GetCoinBalanceUseCase(InventoryRepository inventoryRepository,
                               GetInventoryItemUseCase getInventoryItemUseCase,
                               MemoryLeakMonitor memoryLeakMonitor,
                               @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                               @Named("scheduler_observer") Scheduler observerScheduler)
  {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.inventoryRepository = inventoryRepository;
    this.getInventoryItemUseCase = getInventoryItemUseCase;
  }

  @Override
  public Observable<Long> buildUseCaseObservable(final Void v)
  {
    // defer looks up the repository streams only when someone subscribes, so each subscriber gets
    // its own combination.
    return Observable.defer(new Func0<Observable<Long>>() {
      @Override
      public Observable<Long> call()
      {
        // combineLatest waits until both streams have emitted once, then sums the latest pair on
        // every change. Pending 20 and quantity 300 give 320, and a later quantity of 310 gives
        // 330.
        return Observable.combineLatest(
            inventoryRepository.getPendingCoinBalanceObservable(),
            inventoryRepository.getInventoryItemObservable(InventoryItemType.COIN.getKey()), new Func2<Long, InventoryItem, Long>() {
              @Override
              public Long call(Long pendingBalance, InventoryItem inventoryItem)
              {
                return pendingBalance + inventoryItem.quantity();
              }
            }
        );
      }
    });
  }
}
