/*
 * Manages in-app purchase goods for a singleton economy listener, switching between locally stored
 * counts and the economy manager according to whether the economy has started. While it has not,
 * inventory reads use counts from user preferences and spends are stored as per-good debts; once
 * it has, validateInventoryItems spends those debts and overwrites the local counts with economy
 * counts. The startup listener registered in the constructor owns the mecoInitialized flag that
 * every inventory method checks. Purchase callbacks map the SKU to an item and dispatch
 * PurchaseEvents, and onPurchaseFinished also records analytics once per transaction id.
 */
package com.meldelix.words2.managers;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyListener;
import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economy.EconomyStartupProcessor;
import com.meldelix.words2.economy.Words2MecoGood;
import com.meldelix.words2.economy.Words2MecoItem;
import com.meldelix.words2.events.PurchaseEvent;

import java.util.List;
import java.util.Map;

public class Words2IAPManager implements EconomyListener {
  /**
   * Built lazily by getInstance; the constructor is private, so that is the only way to obtain the
   * manager.
   */
  private static Words2IAPManager instance = null;

  private static String TAG = Words2IAPManager.class.getSimpleName();
  /**
   * Written only by the startup listener callbacks and read without synchronization; it decides
   * whether getInventoryCount, spendInventoryGood and validateInventoryItems use preferences or
   * the economy manager.
   */
  boolean mecoInitialized = false;

  /**
   * The constructor only registers the startup listener, so the first getInstance call is what
   * hooks this manager into economy startup.
   */
  private Words2IAPManager() {
    // Meco Init Listener
    EconomyStartupProcessor.addStartupListener(new StartupListener() {
      @Override
      public final void onSuccess() {
        // Set before the inventory read below so that getInventoryCount queries the economy, which
        // also runs validateInventoryItems and settles any debts stored while the economy was
        // down.
        mecoInitialized = true;

        // Players without hindsight trials are offered a free hindsight trial
        boolean hasHindsightTrials = Words2IAPManager.getInstance().getInventoryCount(Words2MecoGood.HINDSIGHT_TRIAL.getCode(),
            Words2MecoGood.HINDSIGHT_TRIAL.getDBCountKey()) > 0;
        if (!hasHindsightTrials) {
          // The free trial is granted only when the player holds zero hindsight trials; tracking
          // happens only if the grant reports success and the following player-details fetch
          // succeeds.
          boolean spentFreeHindsightItem = Words2Application.getInstance().getStoreManager().attemptToRewardVirtualItem(
              Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL);
          if (spentFreeHindsightItem) {
            Words2Application.getInstance()
                .getEconomyManager()
                .getHelper()
                .fetchPlayerDetails(new GenericRequestListener() {
                  @Override
                  public final void onSuccess() {

                    // Track the granted free hindsight trial
                    Words2StoreManager.Words2MecoGoodTrackingData tracker = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_FREE_DATA;
                    // The amount starts at the free hindsight inventory count and is replaced by
                    // the item's HINDSIGHT_FREE adjustment if one is listed, the last match
                    // winning; for an adjustment of 3 the tracked amount is 3 whatever the
                    // inventory holds.
                    long amount = Words2Application.getInstance()
                        .getStoreManager()
                        .getFreeHindsightInventoryCount();
                    for (AccountAdjustmentRecord good : Words2Application.getInstance()
                        .getEconomyManager()
                        .getItemByCode(Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL.getItemCode())
                        .getGoodAdjustments()) {
                      if (good.getCode()
                          .equals(Words2MecoGood.HINDSIGHT_FREE.getCode())) {
                        amount = good.getAmount();
                      }
                    }
                    // Argument order matches spendInventoryGood: the change, which here is the
                    // configured grant amount, then the resulting amount.
                    Words2ZTrackHelper.getInstance()
                        .countGoodsTransaction(Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL.getItemCode(), tracker.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                            String.valueOf(Words2Config.getHindsightFreeTrialGrantAmount()), String.valueOf(amount));
                  }

                  // A failed fetch sends no tracking event; the reward granted above is not
                  // undone.
                  @Override
                  public final void onError(final EconomyErrorCode errorCode, final String message) {
                  }
                });
          }
        }

        // If the trial finished dialog has been seen, make sure the player IAP state knows the trial is over
        if (Words2Application.getInstance()
            .getUserCenter()
            .getUserPreferences()
            .hasSeenHindsightTrialFinishedDialog()) {
          // Runs on every successful startup, whether or not a free trial was granted just above.
          Words2Application.getInstance()
              .getEconomyManager()
              .markHindsightFreeTrialOver();
        }
      }

      @Override
      public final void onError(final EconomyErrorCode errorCode, final String message) {
        // With the flag false, later reads fall back to preferences and spends accumulate as debt.
        mecoInitialized = false;

        // Set the status of all IAP goods to MECO_DID_NOT_START
        Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // If preferences are missing the status loop is skipped, but the error is still reported
        // below.
        if (prefs != null) {
          for (Words2MecoGood item : Words2MecoGood.values()) {
            // Each good in the enum gets MECO_DID_NOT_START.
            Words2Application.getInstance()
                .getUserCenter()
                .getUserPreferences()
                .setStatusOfIAP(item, Words2StoreManager.IAPGameSettingsStatus.MECO_DID_NOT_START);
          }
        }

        // The failure is reported through caughtException rather than thrown, so the app keeps
        // running without the economy.
        Words2Application.getInstance().caughtException(new Throwable("Economy didnt start, errorCode: " + errorCode + " message: " + message));
      }
    });
    // End Meco Init Listener
  }

  /**
   * Returns the shared instance of the In-App Purchase manager.
   */
  public static Words2IAPManager getInstance() {
    // The outer check avoids locking once the instance exists; the inner check, under the class
    // lock, stops two racing threads from each constructing a manager and registering two startup
    // listeners.
    if (instance == null) {
      synchronized (Words2IAPManager.class) {
        if (instance == null) {
          instance = new Words2IAPManager();
        }
      }
    }
    return instance;
  }

  /**
   * Reflects only the most recent startup callback; it is false before either callback has fired.
   */
  public boolean isMecoInitialized() {
    return mecoInitialized;
  }

  /*
   * Returns the current good inventory for a given Meco good.
   * If Meco is not initialized, the locally stored count is returned,
   * or 0 when neither preferences nor a key are available.
   */
  public int getInventoryCount(String itemCode, String key) {
    // Stays 0 when, in the fallback, preferences or the key are null.
    int count = 0;
    Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
    if (!mecoInitialized) {
      // Meco not initialized: fall back to the locally stored count
      if (prefs != null && key != null) {
        // Spends made while uninitialized only raise the debt, so this local count does not drop
        // until validateInventoryItems settles the debt and re-syncs.
        count = prefs.getIAPCount(key);
      }
    } else {
      // Each initialized read re-syncs every good first, settling debts and refreshing local
      // counts, so one read walks the whole good enum and may issue spends.
      validateInventoryItems();
      count = Words2Application.getInstance().getEconomyManager().getInventoryCountForGood(itemCode);
    }
    return count;
  }

  /**
   * Returns true either when the spend is stored as debt because the economy has not started, or
   * when the economy spend returns a record; for example, with debt 2 and the economy down,
   * spending 3 leaves debt 5 and returns true without any economy call.
   */
  public boolean spendInventoryGood(Words2MecoGood item, int amount) {

    if (item == null) {
      Words2Application.getInstance().caughtException(new Exception("Invalid item object"));
      return false;
    }

    Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
    if (prefs != null) {
      if (!mecoInitialized) {
        int debt = prefs.getIAPDebt(item);
        prefs.setIAPDebt(item, debt + amount);
        return true;
      } else {
        // The local mirror is lowered before the economy call and floored at zero, so a count of 2
        // spent by 5 becomes 0; it stays lowered even if the economy spend below fails.
        int currCount = prefs.getIAPCount(item);
        prefs.setIAPCount(item, Math.max(currCount - amount, 0));
      }
    } else {
      // With no preferences the method still tries the economy spend, even when the economy has
      // not started.
      Words2Application.getInstance().caughtException(new Exception("User pref not found"));
    }

    Catalog catalog = Words2Application.getInstance().getEconomyManager().getHelper().getCatalog();
    if (catalog != null) {
      // The good must include a SPEND item to spend from
      String spendItemCode = null;
      // Without a SPEND item the method returns false with no economy call, though the local count
      // may already have been lowered above.
      if (item.getSpendItem() != null) {
        spendItemCode = item.getSpendItem().getItemCode();
      } else {
        Words2Application.getInstance().caughtException(new Exception("No SPEND item included with good"));
        return false;
      }

      Item spendItem = catalog.getItemByCode(spendItemCode);
      if (spendItem != null) {
        // A non-null record from the economy manager is what counts as a successful spend.
        if (Words2Application.getInstance().getEconomyManager().spendItem(spendItem, amount) != null) {
          // Update tracking services
          Words2StoreManager.Words2MecoGoodTrackingData trackValues = Words2StoreManager.Words2MecoGoodTrackingData.getTrackingDataForItem(
              item.getSpendItem());
          // Missing tracking data skips analytics but the spend still returns true.
          if (trackValues != null) {
            // The count is read after the spend, and when initialized that read re-runs
            // validateInventoryItems.
            Words2ZTrackHelper.getInstance()
                .countGoodsTransaction(item.getSpendItem().getItemCode(), trackValues.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.SPEND),
                    String.valueOf(-amount), String.valueOf(getInventoryCount(item.getCode(), item.getDBCountKey())));

            Words2ZTrackHelper.getInstance()
                .countEconomyTransaction(Words2StoreManager.Words2MecoGoodTrackingData.getEcoCurrencyForGood(item), String.valueOf(-amount),
                    String.valueOf(getInventoryCount(item.getCode(), item.getDBCountKey())),
                    trackValues.getEcoKingdom(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.SPEND), trackValues.getEcoPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.SPEND),
                    trackValues.ecoClass, trackValues.ecoFamily,
                    trackValues.getEcoGenus(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.SPEND));
          }
          return true;
        }
      } else {
        Words2Application.getInstance().caughtException(new Exception("Invalid item code"));
      }
    } else {
      Words2Application.getInstance().caughtException(new Exception("Unable to get catalog"));
    }

    // Reached when the catalog or catalog item is missing or the economy spend returned null.
    return false;
  }

  /**
   * Determines if the local client should offer an item as a purchase opportunity.
   *
   * @param item the Words2MecoItem which corresponds to itemCode at Meco
   */
  public boolean shouldOfferForPurchase(Words2MecoItem item) {
    // Returns false when the catalog or the item code is missing from it; otherwise the economy
    // manager decides.
    Catalog catalog = Words2Application.getInstance().getEconomyManager().getHelper().getCatalog();
    if (catalog != null) {
      Item iapItem = catalog.getItemByCode(item.getItemCode());
      if (iapItem != null) {
        return Words2Application.getInstance().getEconomyManager().shouldOfferForPurchase(iapItem);
      }
    }
    return false;
  }

  /**
   * Does nothing until the economy has started; then, for each good, it spends any stored debt and
   * overwrites the local count with the economy count, so with debt 2 and an economy count of 5 it
   * spends 2 and then stores whatever count the economy reports.
   */
  public void validateInventoryItems() {
    if (mecoInitialized) {
      Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
      if (prefs != null) {
        for (Words2MecoGood good : Words2MecoGood.values()) {
          //Spend Debt Good
          int debt = prefs.getIAPDebt(good);
          if (debt > 0) {
            // The debt is zeroed before the spend attempt, whatever that attempt returns, so the
            // inventory reads of the spend don't settle it again.
            prefs.setIAPDebt(good, 0);
            spendInventoryGood(good, debt);
          }
          // Set the IAP amount
          prefs.setIAPCount(good, Words2Application.getInstance().getEconomyManager().getInventoryCountForGood(good.getCode()));

          // Reset hindsight depleted dialog and end the free trial once paid hindsight is owned
          if (good == Words2MecoGood.HINDSIGHT_PAID) {
            // Read from the economy again rather than from preferences.
            int realInventory = Words2Application.getInstance().getEconomyManager().getInventoryCountForGood(good.getCode());
            if (realInventory > 0) {
              // Every validation that finds paid hindsight above zero resets the depleted dialog
              // flag and ends the free trial again.
              prefs.resetHindsightDepletedDialogSeen();
              Words2Application.getInstance().getEconomyManager().markHindsightFreeTrialOver();
            }
          }
        }
      }
    }
  }

  /////////////////////////////////////
  // Economy Listener methods
  /////////////////////////////////////
  @Override
  public void onTransactionFinished(final TransactionRecord transactionRecord) {
  }

  /**
   * These transaction and sync callbacks, like the two restore callbacks below, take no action in
   * this manager.
   */
  @Override
  public void onTransactionWarning(final TransactionRecord transactionRecord) {
  }

  @Override
  public void onTransactionFailed(final TransactionRecord transactionRecord, final EconomyErrorCode errorCode, final String message) {
  }

  @Override
  public void onSyncFailed(final EconomyErrorCode errorCode, final String message) {
  }

  @Override
  public void onSync(final boolean overwriteGoods) {
  }

  /////////////////////////////////////
  // Purchase methods
  /////////////////////////////////////
  @Override
  public void onRestoreNonConsumablePurchasesInitiated() {
  }

  @Override
  public void onRestoreNonConsumablePurchasesError(final EconomyErrorCode errorCode, final String message) {
  }

  @Override
  public void onPurchaseCancel(String sku, Map<String, String> context) {
    // The cancelled event carries whatever getItemFromSKU returns, without the null check the
    // other purchase callbacks make.
    EventBus.getInstance()
        .dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_CANCELLED, Words2MecoItem.getItemFromSKU(sku)));
  }

  @Override
  public void onPurchasePendingApproval(final String sku) {
    Words2MecoItem purchasedItem = Words2MecoItem.getItemFromSKU(sku);
    if (purchasedItem != null) {
      EventBus.getInstance()
          .dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_PENDING, purchasedItem));
    }
  }

  @Override
  public void onPurchaseWarning(final String sku, final Map<String, String> userParameters) {
    // A purchase warning is reported with the same PURCHASE_PENDING type as a purchase awaiting
    // approval.
    Words2MecoItem purchasedItem = Words2MecoItem.getItemFromSKU(sku);
    if (purchasedItem != null) {
      EventBus.getInstance()
          .dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_PENDING, purchasedItem));
    }
  }

  @Override
  public void onPurchaseSuccessPendingGrant(final String sku, final Map<String, String> extras) {
    // PURCHASE_SUCCEEDED is separate from PURCHASE_FINISHED, which only onPurchaseFinished sends
    // after deduplication and tracking.
    Words2MecoItem purchasedItem = Words2MecoItem.getItemFromSKU(sku);
    if (purchasedItem != null) {
      EventBus.getInstance()
          .dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_SUCCEEDED, purchasedItem));
    }
  }

  @Override
  public void onPurchaseError(final String sku, final EconomyErrorCode errorCode, final String message) {
    Words2MecoItem itemPurchased = Words2MecoItem.getItemFromSKU(sku);
    if (itemPurchased != null) {
      EventBus.getInstance()
          .dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_FAILED, itemPurchased));
    }
  }

  /**
   * Returns true only when the purchase's own item SKU maps to a known item, looked up from
   * realMoneyPurchase rather than the sku parameter; nothing is granted or tracked here, only a
   * pending event is sent.
   */
  @Override
  public boolean handlePurchase(final RealMoneyPurchase realMoneyPurchase, final String sku, final Map<String, String> extras) {
    if (realMoneyPurchase == null) {
      Words2Application.getInstance().caughtException(new Exception("Real Money purchase was null inside handlePurchase"));
      return false;
    }

    Words2MecoItem itemPurchased = Words2MecoItem.getItemFromSKU(realMoneyPurchase.getItemSku());
    if (itemPurchased != null) {
      EventBus.getInstance()
          .dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_PENDING, itemPurchased));
      return true;
    }
    return false;
  }

  @Override
  public void onPurchaseFinished(final RealMoneyPurchase realMoneyPurchase) {
    if (realMoneyPurchase == null) {
      Words2Application.getInstance().caughtException(new Exception("Real Money purchase was null inside onPurchaseFinished"));
      return;
    }

    // Add transaction record id to the set of transaction ids.
    boolean addedToTransactionRecordsSet = Words2Application.getInstance()
        .getEconomyManager()
        .addTransactionRecordToEconomyPurchaseTransactionRecordsSet(realMoneyPurchase.getTransactionIdentifier());
    // The add reports false when the transaction id is already in the set, so a repeated finish
    // for the same transaction is neither tracked nor dispatched again.
    if (addedToTransactionRecordsSet) {
      // Track purchase
      Words2Application.getInstance().getInstallTracker().trackPurchase(realMoneyPurchase);

      Words2MecoItem itemPurchased = Words2MecoItem.getItemFromSKU(realMoneyPurchase.getItemSku());
      if (itemPurchased != null) {

        // Track economy
        Words2StoreManager.Words2MecoGoodTrackingData trackValues = Words2StoreManager.Words2MecoGoodTrackingData.getTrackingDataForItem(
            itemPurchased);
        if (trackValues != null) {
          // The catalog item is looked up with the SKU as its code, and its good adjustments drive
          // the per-good tracking below.
          Item pItem = Words2Application.getInstance().getEconomyManager().getItemByCode(realMoneyPurchase.getItemSku());
          if (pItem != null) {
            List<AccountAdjustmentRecord> goodAdds = pItem.getGoodAdjustments();
            if (goodAdds != null) {
              // Each good adjustment produces one goods event and one economy event, and each of
              // their inventory reads re-runs validateInventoryItems when the economy has started.
              for (int i = 0, max = goodAdds.size(); i < max; i++) {
                AccountAdjustmentRecord good = goodAdds.get(i);
                Words2MecoGood adjustedGood = Words2MecoGood.getGoodFromCode(good.getCode());

                // GoodsTransaction tracking
                Words2ZTrackHelper.getInstance()
                    .countGoodsTransaction(itemPurchased.getItemCode(), trackValues.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                        String.valueOf(good.getAmount()),
                        String.valueOf(getInventoryCount(adjustedGood.getCode(), adjustedGood.getDBCountKey())));

                // Economy tracking
                Words2ZTrackHelper.getInstance()
                    .countEconomyTransaction(Words2StoreManager.Words2MecoGoodTrackingData.getEcoCurrencyForGood(adjustedGood), String.valueOf(good.getAmount()),
                        String.valueOf(getInventoryCount(adjustedGood.getCode(), adjustedGood.getDBCountKey())),
                        trackValues.getEcoKingdom(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE), trackValues.getEcoPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                        trackValues.getEcoKingdom(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE), trackValues.ecoFamily,
                        trackValues.getEcoGenus(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE));
              }
            }
          }
        }
        // Sent once per new transaction with a known item, even when tracking data or the catalog
        // item was missing.
        EventBus.getInstance()
            .dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_FINISHED, itemPurchased));
      }
    }
  }
}
