/*
 * Connects the native game board to the Java inventory and coin economy. Integer gameboard keys
 * are mapped to item types, currency sources or toolbar values, and the work is handed to use
 * cases, managers and navigators. Inventory changes are reported back through
 * nativeOnInventoryChanged, run via Words2Callbacks. The constructor subscribes to change
 * notifications and detach ends that subscription. The rewardPending flag links notifyRewardEvent
 * with getCoinCapType while a grant is running.
 */
package com.meldelix.words2.inventory.protocol;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas.UseInventoryItemData;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.inventory.usecase.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.usecase.GrantCoinsUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.usecase.UseInventoryItemUseCase;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator.PurchaseFlowData;
import com.meldelix.words2.store.navigator.StoreNavigator;
import com.meldelix.words2.store.view.StoreView.StoreViewContext;
import com.meldelix.words2.utils.UIUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class W2InventoryProtocol implements InventoryProtocol {
  private static String logTag = W2InventoryProtocol.class.getSimpleName();
  /**
   * Returned by getProtocolName as this protocol's identifier.
   */
  public static String protocolName = "InventoryProtocol";

  // Set while a coin grant is in flight, so getCoinCapType counts the pending reward
  // instead of the current balance.
  AtomicBoolean rewardPending = new AtomicBoolean(false);
  private final InventoryManager inventoryManager;
  private final UseInventoryItemUseCase useItemUseCase;
  private final EconomyManager economyManager;
  private final StoreNavigator storeNavigator;
  final PurchaseFlowNavigator purchaseFlowNavigator;
  private final GrantCoinsUseCase grantCoinsUseCase;
  private final ExceptionLogger exceptionLogger;
  private final SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;
  private final Words2GameCenter gameCenter;

  /**
   * Holds the inventory-change subscription made in the constructor. Once detach unsubscribes it,
   * RxJava keeps the composite unsubscribed and attach does nothing, so notifications do not
   * resume on this instance.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject
  public W2InventoryProtocol(InventoryManager inventoryManager,
      UseInventoryItemUseCase useItemUseCase,
      EconomyManager economyManager,
      PurchaseFlowNavigator purchaseFlowNavigator,
      StoreNavigator storeNavigator,
      GrantCoinsUseCase grantCoinsUseCase,
      ExceptionLogger exceptionLogger,
      GetInventoryChangedNotificationUseCase gicnuc,
      SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase,
      Words2GameCenter gameCenter) {
    this.inventoryManager = inventoryManager;
    this.useItemUseCase = useItemUseCase;
    this.economyManager = economyManager;
    this.purchaseFlowNavigator = purchaseFlowNavigator;
    this.storeNavigator = storeNavigator;
    this.grantCoinsUseCase = grantCoinsUseCase;
    this.exceptionLogger = exceptionLogger;
    this.setCoinCapFtueSeenUseCase = setCoinCapFtueSeenUseCase;
    this.gameCenter = gameCenter;

    // No parameter is passed. The emitted string is ignored: any emission just tells the native
    // side that the inventory changed. Errors are swallowed, and under the Rx contract no further
    // notifications arrive after onError.
    Subscription subscription = gicnuc.execute(null, new Subscriber<String>() {
      @Override
      public final void onCompleted() {
      }

      @Override
      public final void onError(Throwable e) {

      }

      @Override
      public final void onNext(String s) {
        Words2Callbacks.runSetOfCallbacks(() -> nativeOnInventoryChanged());
      }
    });
    this.subscriptions.add(subscription);
  }

  @Override
  public void attach() {
  }

  @Override
  public void detach() {
    // Ends the change subscription, so nativeOnInventoryChanged is no longer triggered by
    // inventory notifications.
    this.subscriptions.unsubscribe();
  }

  @Override
  public String getProtocolName() {
    return protocolName;
  }

  @Override
  public int getCoinCapType(int defaultAmount, int overageAmount) {
    long coinCap = economyManager.getCoinCap();
    long balance = 0;
    if (rewardPending.get()) { // Return the balance after rewards will be applied.
      balance = defaultAmount + overageAmount;
    } else {
      balance = inventoryManager.getCoinBalance();
    }
    if (balance < coinCap) {
      return 0;
    } else if (!economyManager.shouldShowCoinCapFtue()) {
      return 1;
    }
    return 2;
  }

  @Override
  public void markCoinCapDetailShown() {
    // Records through the use case that the coin-cap detail has been shown.
    setCoinCapFtueSeenUseCase.execute(true);
  }

  @Override
  public int getCoinCount() {
    // The long balance is narrowed to int for the native caller.
    return (int) this.inventoryManager.getCoinBalance();
  }

  @Override
  public int getCount(int key) {
    // Unknown keys map to INVALID and return 0 without querying the inventory manager.
    InventoryItemType type = InventoryItemType.fromGameboardKey(key);
    return type != InventoryItemType.INVALID
      ? (int) this.inventoryManager.getInventoryItem(type).quantity()
      : 0;
  }

  @Override
  public void useItem(int key) {
    InventoryItemType type = InventoryItemType.fromGameboardKey(key);
    try {
      // The current game is looked up before the key is checked. A missing game is therefore
      // logged even when the key is invalid.
      Game game = gameCenter.getGame(gameCenter.getCurrentGameId());
      if (type != InventoryItemType.INVALID) {
        // Exactly one unit is consumed, tagged with the game id and whether the game is offline.
        UseInventoryItemData data = UseInventoryItemData.create(
          type.getKey(),
          1,
          game.getGameId(),
          game.isOfflineGame());
        useItemUseCase.execute(data, new Subscriber<Boolean>() {
          @Override
          public final void onCompleted() {
          }

          @Override
          public final void onError(Throwable e) {
          }

          @Override
          public final void onNext(Boolean success) {
            // The native side is notified only when the use case reports success. A false result
            // or an error changes nothing here.
            if (success) {
              Words2Callbacks.runSetOfCallbacks(() -> nativeOnInventoryChanged());
            }
          }
        });
      } else {
        exceptionLogger.caughtException(new Exception("Error using inventory item " + key));
      }
    } catch (GameNotFoundException e) {
      exceptionLogger.caughtException(e);
    }
  }

  /**
   * Static so it can be used as a plain callback. It reads the instance's private store navigator
   * and opens the store in the hamburger-menu context.
   */
  public static void showHamburgerMenuStore(W2InventoryProtocol invProtocolObj) {
    invProtocolObj.storeNavigator.execute(StoreViewContext.HAMBURGER_MENU);
  }

  @Override
  public void showStore() {
    UIUtils.runOnUIThreadImmediate(() -> showHamburgerMenuStore(this));
  }

  @Override
  public void showMiniStore(int key) {
    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public final void run() {
        // The key is mapped on the UI thread. An unknown key reaches the purchase flow as INVALID
        // without being logged.
        InventoryItemType type = InventoryItemType.fromGameboardKey(key);
        PurchaseFlowData data = PurchaseFlowData.builder().setMiniStoreItemType(type)
          .setShowMiniStore(true).build();
        purchaseFlowNavigator.execute(data);
      }
    });
  }

  @Override
  public boolean isCurrencyEnabled() {
    return economyManager.isEnabled();
  }

  @Override
  public int getEstimatedCoinGrant(int sourceKey) {
    // An invalid source is logged and estimates 0 coins. A valid source's long estimate is
    // narrowed to int.
    CurrencySource source = CurrencySource.fromGameboardKey(sourceKey);
    if (source != CurrencySource.INVALID) {
      return (int) economyManager.getNumberOfCoinsToGrantForSource(source);
    }
    exceptionLogger.caughtException(new Exception("Error getting estimated coin grant " + sourceKey));
    return 0;
  }


  @Override
  public void notifyRewardEvent(int sourceKey) {
    CurrencySource source = CurrencySource.fromGameboardKey(sourceKey);
    if (source != CurrencySource.INVALID) {
      // The flag is set before the grant starts, so getCoinCapType called meanwhile compares
      // defaultAmount plus overageAmount against the cap. It is cleared on the first onNext or on
      // onError. An invalid source never touches the flag.
      rewardPending.set(true);
      grantCoinsUseCase.execute(source, new Subscriber<Long>() {
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(Throwable e) {
          rewardPending.set(false);
        }

        @Override
        public final void onNext(Long update) {
          rewardPending.set(false);
        }
      });
    } else {
      exceptionLogger.caughtException(new Exception("Error notifying reward event " + sourceKey));
    }
  }

  @Override
  public int getPreMoveToolbar() {
    // Converts the economy's pre-move toolbar setting into the integer key the native side uses.
    return economyManager.getPremoveToolbar().getGameboardKey();
  }

  @Override
  public boolean shouldBlockAfterTurnUX() {
    return economyManager.shouldBlockAfterTurnUX();
  }

  /**
   * Implemented in native code and called whenever the inventory changes. Every caller here
   * ignores its boolean result.
   */
  public static native boolean nativeOnInventoryChanged();
}
