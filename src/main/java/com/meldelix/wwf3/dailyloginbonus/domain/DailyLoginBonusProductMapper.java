/*
 * Turns a daily login bonus grant response into a list of Products, one for each granted coin
 * product whose identifier maps to a known InventoryItemType. map walks
 * response.data().coinProductsGranted() and resolves each identifier through
 * InventoryItemType.fromKey. It logs through the injected ExceptionLogger when the result is
 * INVALID, and otherwise adds a Product built from the type's name, its key and the granted
 * quantity.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DailyLoginBonusProductMapper implements Mapper<DailyLoginBonusGrantResponse, List<Product>> {

  private final static String LOG_TAG = "DailyLoginBonusProductMapper";
  private ExceptionLogger exceptionLogger;

  // SafeDK start-up time measurement of the class initialisation
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dailyloginbonus/domain/DailyLoginBonusProductMapper;-><clinit>()V");
    // staticInit runs only when this SDK check passes, between the start and stop of the
    // measurement. Its body is empty, so the block changes no state of this class.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/dailyloginbonus/domain/DailyLoginBonusProductMapper;-><clinit>()V");
      staticInit();
      instance.stopMeasure("Lcom/meldelix/wwf3/dailyloginbonus/domain/DailyLoginBonusProductMapper;-><clinit>()V");
    }
  }

  @Inject
  DailyLoginBonusProductMapper(ExceptionLogger exceptionLogger) {
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public List<Product> map(DailyLoginBonusGrantResponse dailyLoginBonusGrantResponse) {
    // A fresh list is built on each call. Unknown identifiers are skipped, not thrown: three
    // granted items with one unknown identifier give a two-item list and one log call.
    List<Product> result = new ArrayList<>();

    for (DailyLoginBonusGrantResponseProductsGranted productsGranted : dailyLoginBonusGrantResponse.data().coinProductsGranted()) {
      InventoryItemType itemType = InventoryItemType.fromKey(productsGranted.productIdentifier());
      if (itemType == InventoryItemType.INVALID) { // If this is the case, it means that the identifier coming from DLB Response did not match any InventoryItemType we have in client
        exceptionLogger.log("Invalid itemType in DLB Response");
      } else {
        result.add(Product.create(itemType.name(), itemType.getKey(), productsGranted.quantity()));
      }

    }
    return result;
  }

  static void staticInit() {}
}
