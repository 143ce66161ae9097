/*
 * Keeps the local coin balance in step with end-of-game win and lose messages from the zoom
 * message stream. The constructor registers for EOS_ASSIGN_SUCCEEDED and tries to subscribe at
 * once; the subscription is made only while economy is enabled, so when it is not enabled yet, the
 * event retries later. The synchronized initialized check lets the stream be subscribed at most
 * once.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.zoom.data.EndOfGameZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import javax.inject.Inject;

public class EndOfGameZoomListener implements EventBus.IEventHandler {

  private EconomyEOSConfig eosConfig;
  private boolean initialized;
  private InventoryManager inventoryManager;
  private Words2ZoomController zoomController;
  private EventBus eventBus;

  @Inject
  public EndOfGameZoomListener(Words2ZoomController zoomController, EconomyEOSConfig eosConfig,
                               InventoryManager inventoryManager, EventBus eventBus) {
    this.zoomController = zoomController;
    this.eosConfig = eosConfig;
    this.inventoryManager = inventoryManager;
    this.eventBus = eventBus;
    // Registering before the first attempt means an EOS assignment arriving after construction
    // still triggers a subscription.
    eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    subscribeToZoomMessages();
  }

  private synchronized void subscribeToZoomMessages() {
    // Being synchronized, the constructor call and the event handler cannot both pass this check
    // and subscribe twice.
    if (initialized || !eosConfig.isEconomyEnabled()) {
      return;
    }
    zoomController.getZoomMessages()
        .filter(message -> isEndOfGameMessage(message))
        .map(message -> extractCoinBalance(message))
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(coinBalance -> updateCoinBalance(coinBalance), e -> onZoomStreamError(e));
    initialized = true;
  }

  private static Boolean isEndOfGameMessage(ZoomMessage zoomMessage) {
    return zoomMessage.messageType() == ZoomMessageType.END_OF_GAME_LOSE
        || zoomMessage.messageType() == ZoomMessageType.END_OF_GAME_WIN;
  }

  private static Integer extractCoinBalance(ZoomMessage zoomMessage) {
    // The cast holds only because the earlier filter lets through nothing but end-of-game message
    // types. optInt yields 0 when the key is missing or not numeric.
    return ((EndOfGameZoomMessage)zoomMessage).data().optInt("coin_balance");
  }

  /**
   * Since only positive values are applied, a real balance of zero is skipped as well.
   */
  private void updateCoinBalance(Integer coinBalance) {
    // optInt yields 0 when no balance is present
    if (coinBalance > 0) {
      inventoryManager.updateCoinBalanceFromSync(coinBalance);
    }
  }

  /**
   * An error ends the stream, and because initialized stays true, later EOS_ASSIGN_SUCCEEDED
   * events do not resubscribe.
   */
  private static void onZoomStreamError(Throwable e) {
    // errors are ignored
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        subscribeToZoomMessages();
        break;
      default:
        break;
    }
  }

}
