package com.meldelix.words2.economy;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.inventory.data.InventoryItemType;

import javax.inject.Inject;

/**
 * Sends currency-related analytics events. Every event uses the "currency" counter and includes a
 * timestamp.
 */
public class CurrencyTaxonomyHelper implements Words2AnalyticsConstants {

  private final TaxonomyUseCase taxonomyUseCase;

  @Inject
  public CurrencyTaxonomyHelper(
      TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  /**
   * The balance goes in the class field as a decimal string, so an amount of 150 is sent as "150".
   */
  public void trackInventoryBalance(InventoryItemType inventoryItemType, long amount) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("currency")
        .kingdom("inventory")
        .phylum(inventoryItemType.getZTrackString())
        .clazz(String.valueOf(amount))
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Logs a session start for a profile frame; the identifier goes in the phylum field unchanged.
   */
  public void trackProfileFrameSessionStart(String identifier) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("currency")
        .kingdom("profile_frames")
        .phylum(identifier)
        .clazz("session_start")
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * On a failed spend, genus holds the requested quantity and value holds the shortfall. For
   * example, asking for 5 with 3 missing sends genus "5" and value "3".
   */
  public void trackSpendItemFailure(String itemName, String message, int missingQuantity, int quantity) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("currency")
        .kingdom("inventory")
        .phylum(itemName)
        .family("spend_fail")
        .clazz(message)
        .genus(String.valueOf(quantity))
        .value(String.valueOf(missingQuantity))
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

}
