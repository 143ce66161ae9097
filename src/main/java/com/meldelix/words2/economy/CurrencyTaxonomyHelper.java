/*
 * Turns currency, store and daily-drip UI moments into Words2ZTrackEvent records and hands each
 * one to the injected TaxonomyUseCase. Every event carries counter "currency" and a timestamp
 * flag, and kingdom separates inventory, profile frames, store and daily drip. Most public methods
 * delegate to trackStore or trackDailyDrip, which fix the field layout. The helpers contextName,
 * storeName and packageId turn optional objects into strings or null. The class holds no state
 * besides the use case, so calls need no particular order.
 */
package com.meldelix.words2.economy;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.StoreView;

import java.util.Locale;

import javax.inject.Inject;

public class CurrencyTaxonomyHelper implements Words2AnalyticsConstants {

  private final TaxonomyUseCase taxonomyUseCase;

  @Inject
  public CurrencyTaxonomyHelper(
      TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  /**
   * Logs a balance snapshot: the item type's tracking string goes to phylum and the amount as a
   * decimal string to clazz, so 250 becomes "250".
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
   * Mind the layout: quantity lands in genus and missingQuantity in value, the reverse of their
   * order in the signature. The message goes to clazz, and family is fixed to spend_fail.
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

  /**
   * The store opened. Phylum is the screen it was opened from; clazz is the tab shown first.
   */
  public void trackStoreViewed(StoreView.StoreViewContext context, StoreTabEnum tab) {
    // The tab name fills trackStore's family slot, and a null tab leaves family null instead of
    // throwing.
    trackStore("view", contextName(context), tab == null ? null : tab.getTabName(), null, null);
  }

  /**
   * The mini store opened for an item type.
   */
  public void trackStoreViewed(StoreView.StoreViewContext context, InventoryItemType itemType) {
    trackStore("view", contextName(context), itemType == null ? null : itemType.getZTrackString(), null, null);
  }

  /**
   * The store or, with miniStore, the mini store for an item type closed.
   */
  public void trackStoreClosed(boolean miniStore, InventoryItemType itemType) {
    // Here clazz comes from the miniStore flag rather than a StoreViewContext and is "mini_store"
    // or "store". The item type, if any, fills family.
    trackStore("close", miniStore ? "mini_store" : "store", itemType == null ? null : itemType.getZTrackString(), null, null);
  }

  public void trackStoreTabSwitch(StoreView.StoreViewContext context, StoreTabEnum tab) {
    trackStore("tab_switch", contextName(context), tab == null ? null : tab.getTabName(), null, null);
  }

  public void trackPackageSelected(boolean fromMiniStore, Package storePackage) {
    // No family is sent, and the package identifier goes to genus.
    trackStore("package_selected", storeName(fromMiniStore), null, packageId(storePackage), null);
  }

  /**
   * A toggleable item such as a profile frame was switched on or off.
   */
  public void trackPackageToggle(StoreView.StoreViewContext context, Package storePackage, boolean active) {
    // The toggle state fills family, so switching on with a context constant named FOO_BAR sends
    // clazz foo_bar and family on.
    trackStore("package_toggle", contextName(context), active ? "on" : "off", packageId(storePackage), null);
  }

  public void trackConfirmBuyClicked(boolean fromMiniStore, Package storePackage) {
    trackStore("confirm_buy", storeName(fromMiniStore), null, packageId(storePackage), null);
  }

  public void trackConfirmNotNowClicked(boolean fromMiniStore, Package storePackage) {
    trackStore("confirm_not_now", storeName(fromMiniStore), null, packageId(storePackage), null);
  }

  /**
   * How a purchase ended; result is the purchase result's tracking string.
   */
  public void trackPurchaseResult(boolean fromMiniStore, Package storePackage, String result) {
    // The result string is passed through untouched into family.
    trackStore("purchase", storeName(fromMiniStore), result, packageId(storePackage), null);
  }

  public void trackOfflinePurchaseAttempt() {
    // Has no package or context, so clazz is always store and family is always offline.
    trackStore("purchase", "store", "offline", null, null);
  }

  /**
   * The out-of-coins message showed for a package the user could not afford.
   */
  public void trackCurrencyOutOfCoinsView(StoreView.StoreViewContext context, Package storePackage) {
    trackStore("out_of_coins_view", contextName(context), null, packageId(storePackage), null);
  }

  public void trackCurrencyBuyCoinsClick(StoreView.StoreViewContext context, Package storePackage) {
    trackStore("out_of_coins_buy_coins", contextName(context), null, packageId(storePackage), null);
  }

  public void trackBundlePopupViewed(String popupType) {
    // popupType is sent as clazz exactly as given, without lowercasing.
    trackStore("bundle_popup_view", popupType, null, null, null);
  }

  public void trackBundlePopupClick(String popupType, String action) {
    // action fills family, beside the popup type in clazz.
    trackStore("bundle_popup_click", popupType, action, null, null);
  }

  public void trackDailyDripShow() {
    trackDailyDrip("show", null, null);
  }

  public void trackDailyDripClick() {
    trackDailyDrip("click", null, null);
  }

  /**
   * A daily drip grant failed; the status code is 0 when there was no server response.
   */
  public void trackDailyDripGrantFailed(String errorMessage, int statusCode) {
    // The status code is turned into a string for value, so 0 becomes "0", while the message goes
    // to clazz.
    trackDailyDrip("grant_fail", errorMessage, String.valueOf(statusCode));
  }

  /**
   * Shared builder for kingdom "store". Callers put the action in phylum, the source screen or
   * store kind in clazz, and a detail such as tab, item type, toggle state or result in family.
   * The package identifier goes in genus, and every caller shown passes null for value.
   */
  private void trackStore(String phylum, String clazz, String family, String genus, String value) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("currency")
        .kingdom("store")
        .phylum(phylum)
        .clazz(clazz)
        .family(family)
        .genus(genus)
        .value(value)
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Same pattern for kingdom daily_drip, without family or genus. Only the grant failure fills
   * clazz and value.
   */
  private void trackDailyDrip(String phylum, String clazz, String value) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("currency")
        .kingdom("daily_drip")
        .phylum(phylum)
        .clazz(clazz)
        .value(value)
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  private static String contextName(StoreView.StoreViewContext context) {
    // Lowercases the enum constant name with Locale.US so the result does not shift with the
    // device language, as Turkish dotless i would. A constant FOO_BAR yields foo_bar, and null
    // stays null.
    return context == null ? null : context.name().toLowerCase(Locale.US);
  }

  private static String storeName(boolean miniStore) {
    // These two labels match the strings trackStoreClosed builds inline.
    return miniStore ? "mini_store" : "store";
  }

  private static String packageId(Package storePackage) {
    // A null package gives a null genus rather than an exception.
    return storePackage == null ? null : storePackage.packageIdentifier();
  }
}
