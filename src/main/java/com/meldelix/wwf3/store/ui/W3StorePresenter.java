/*
 * Turns one store tab into a flat list of row presenters for a grid where a span of 3 fills a row.
 * Each non-empty subtab can add a top spacer and a header. The subtab also gets its row index
 * recorded in the inherited mSubtabPositions, followed by its items. Bundle items, and offer items
 * when offers are enabled, each get a spacer, their own header and a full-width row. Other items
 * become one-column cells, and the ads-free subtab can get a time-left cell inserted near its
 * start. One bottom spacer always closes the list. W3-specific collaborators are kept in this
 * class's own fields alongside the ones handed to the superclass.
 */
package com.meldelix.wwf3.store.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenter;
import com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreBannerCarouselPresenter;
import com.meldelix.words2.store.ui.StoreBannerEOSConfig;
import com.meldelix.words2.store.ui.StoreFtueDialogNavigator;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StorePresenter;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenter;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory
public class W3StorePresenter extends StorePresenter {

  /**
   * Holds the W3 header factory, not the base StoreSectionHeaderPresenterFactory passed to super.
   * Every subtab header built in this class comes from it.
   */
  private W3StoreSectionHeaderPresenterFactory storeSectionHeaderPresenterFactory;
  private BundleOrOffersSectionHeaderPresenterFactory bundleOrOffersSectionHeaderPresenterFactory;
  private InventoryManager inventoryManager;
  private W3AdsFreeCooldownEOSConfig adsFreeCooldownEOSConfig;
  /**
   * The same carousel instance the constructor passes to super, also kept here under its own name.
   */
  private StoreBannerCarouselPresenter storeBannerCarouselPresenter2;
  private AdsFreeTimeLeftPresenter adsFreeTimeLeftPresenter;
  private OffersEOSConfig offersEOSConfig;
  private W3OffersManager offersManager;

  public W3StorePresenter(@Provided InventoryItemPresenterFactory inventoryItemPresenterFactory,
                          @Provided StoreSectionHeaderPresenterFactory storeSectionHeaderPresenterFactory,
                          @Provided GetValidProductTypesUseCase getValidProductTypesUseCase,
                          @Provided GetStoreTabsUseCase getStoreTabsUseCase,
                          @Provided BundleManager bundleManager,
                          @Provided InventoryManager inventoryManager,
                          @Provided MarkStorePackageSeenUseCase markStorePackageSeenUseCase,
                          @Provided GetShouldShowStoreFtueUseCase getShouldShowStoreFtueUseCase,
                          @Provided StoreFtueDialogNavigator storeFtueDialogNavigator,
                          @Provided StoreBannerCarouselPresenter storeBannerCarouselPresenter,
                          @Provided BundleOrOffersSectionHeaderPresenterFactory bundleOrOffersSectionHeaderPresenterFactory,
                          @Provided AdsFreeTimeLeftPresenter adsFreeTimeLeftPresenter,
                          @Provided ExceptionLogger exceptionLogger,
                          @Provided OffersEOSConfig offersEOSConfig,
                          @Provided W3OffersManager offersManager,
                          @Provided W3AdsFreeCooldownEOSConfig adsFreeCooldownEOSConfig,
                          @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                          @Provided StoreBannerEOSConfig storeBannerEOSConfig,
                          @Provided Words2ConnectivityManager connectivityManager,
                          @Provided EventBus eventBus,
                          @Provided NetworkConnectionRequiredSection noDataSection,
                          @Provided OfflineDialogNavigator OfflineDialogNavigator,
                          @Provided StoreView.StoreViewContext storeViewContext,
                          @Provided W3StoreSectionHeaderPresenterFactory w3StoreSectionHeaderPresenterFactory,
                          StoreView view) {
    // The base class gets the base header factory and shared collaborators. The inventory, offers,
    // bundle/offers-header, ads-free and W3 header dependencies are not passed up and are stored
    // below instead.
    super(inventoryItemPresenterFactory,
          storeSectionHeaderPresenterFactory,
          getValidProductTypesUseCase,
          getStoreTabsUseCase,
          markStorePackageSeenUseCase,
          getShouldShowStoreFtueUseCase,
          storeFtueDialogNavigator,
          storeBannerCarouselPresenter,
          exceptionLogger,
          currencyTaxonomyHelper,
          storeBannerEOSConfig,
          connectivityManager,
          bundleManager,
          eventBus,
          noDataSection,
          OfflineDialogNavigator,
          storeViewContext,
          view);

    this.storeSectionHeaderPresenterFactory = w3StoreSectionHeaderPresenterFactory;
    this.bundleOrOffersSectionHeaderPresenterFactory = bundleOrOffersSectionHeaderPresenterFactory;
    this.inventoryManager = inventoryManager;
    this.adsFreeCooldownEOSConfig = adsFreeCooldownEOSConfig;
    this.storeBannerCarouselPresenter2 = storeBannerCarouselPresenter;
    this.adsFreeTimeLeftPresenter = adsFreeTimeLeftPresenter;
    this.offersManager = offersManager;
    this.offersEOSConfig = offersEOSConfig;
  }

  /**
   * Builds the tab's rows from scratch on each call and rebuilds mSubtabPositions along the way.
   * Rows follow the entry order of the map that tab.subtabs() returns.
   */
  @Override
  public List<RecyclerViewPresenter> createPresentersForTab(StoreTab tab) {
    // A fresh map per call, so positions from a previously built tab never linger.
    this.mSubtabPositions = new HashMap<>();

    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> subtab : tab.subtabs().entrySet()) {
      List<StoreItemPresenter> items = subtab.getValue();

      // Don't render empty subtabs.
      if (ListUtils.isEmpty(items)) {
        // A skipped subtab adds no spacer, no header and no position entry, so it cannot be
        // scrolled to.
        continue;
      }

      // A single spacer instance per subtab. Bundle and offer items below add this same object
      // again above each of their headers.
      W3SpacerPresenter storeRowsSpacerPresenter = new W3SpacerPresenter(SpacerPosition.TOP, false);
      storeRowsSpacerPresenter.setSpanSize(3);
      // add spacer only if it's not a bundle/offer subtab
      if (items != null && items.size() > 0 && !EconomyUtils.isOffersPackage(items.get(0).getPackage().packageIdentifier())
          && !EconomyUtils.isBundlePackage(items.get(0).getPackage())) {
        // Bundle and offer subtabs skip this leading spacer because each of their items adds the
        // spacer itself.
        presenters.add(storeRowsSpacerPresenter);
      }

      // add subtab header
      String firstProductId = items.get(0).getPackage().firstProductIdentifier();
      // The choice depends only on the first item: a subtab starting with an ordinary package gets
      // a header even if later items are bundles or offers.
      if (!EconomyUtils.isBundlePackage(items.get(0).getPackage().packageIdentifier())) { // skip header if bundle(s) present
        if (!EconomyUtils.isOffersPackage(items.get(0).getPackage().packageIdentifier())) { // skip header if offer present
          // The header shows the subtab's display name and is given the first item's first product
          // id.
          StoreSectionHeaderPresenter subtabHeaderPresenter =  storeSectionHeaderPresenterFactory.create(subtab.getKey().getDisplayName(), firstProductId);
          subtabHeaderPresenter.setSpanSize(3);
          presenters.add(subtabHeaderPresenter);
        }
      }

      // Points two rows back from the list's end, clamped at 0. For a first ordinary subtab the
      // list is [spacer, header] with size 2, giving 0, the spacer. Suppose 5 rows already exist:
      // after spacer and header the size is 7, giving 5, again this subtab's spacer. For a bundle
      // or offer subtab nothing was added yet, so the index lands two rows before its start, or at
      // 0 for the first.
      int firstRow = Math.max(0, presenters.size() - 2);
      this.mSubtabPositions.put(subtab.getKey().getSubtabName(), firstRow);

      // Eligible only while a timed ads-free item is owned and a permanent one is not. This
      // depends on inventory alone but is recomputed for each subtab.
      boolean isAdsFreeCooldownCellEligible = this.inventoryManager.hasItem(InventoryItemType.ADS_FREE_TIMED) &&
                                              !this.inventoryManager.hasItem(InventoryItemType.ADS_FREE_PERMANENT);
      // Cleared after the cell is inserted, so the cell appears at most once per subtab.
      boolean displayAdsFreeTimeLeftPresenter = isAdsFreeCooldownCellEligible && this.adsFreeCooldownEOSConfig.isAdsFreeCooldownCellEnabled();

      //Add each package
      for (StoreItemPresenter storeItemPresenter : subtab.getValue()) {

        // Every item is reset to full-store mode and given the inherited view context before it is
        // placed.
        storeItemPresenter.setInMiniStore(false);
        storeItemPresenter.setStoreViewContext(this.mStoreViewContext);

        // Bundles are tested first, so a package that also counts as an offer is laid out as a
        // bundle.
        if (EconomyUtils.isBundlePackage(storeItemPresenter.getPackage().packageIdentifier())) {

          BundleOrOffersSectionHeaderPresenter bundleHeaderPresenter = bundleOrOffersSectionHeaderPresenterFactory.create();// create bundle header
          bundleHeaderPresenter.setSpanSize(3);

          // add spacer and header above the bundle package
          presenters.add(storeRowsSpacerPresenter);
          presenters.add(bundleHeaderPresenter);

          storeItemPresenter.setSpanSize(3); // 1 bundle package per row
          presenters.add(storeItemPresenter); // add bundle package

        } else if(this.offersEOSConfig.isEnabled() && EconomyUtils.isOffersPackage(storeItemPresenter.getPackage().packageIdentifier())) {

          // When offers are disabled, offer packages skip this branch and are laid out as ordinary
          // one-column cells.
          BundleOrOffersSectionHeaderPresenter offersHeaderPresenter = bundleOrOffersSectionHeaderPresenterFactory.create();// create offers header

          offersHeaderPresenter.setTitle(offersManager.fetchTitle(storeItemPresenter.getPackage().packageIdentifier()));

          offersHeaderPresenter.setSpanSize(3);

          String timerString = offersManager.fetchRemainingTimeForPackage(storeItemPresenter.getPackage().packageIdentifier());
          // The header gets timer text only when the manager returns a non-empty string.
          if(!timerString.isEmpty()) {
              offersHeaderPresenter.setTimerText(timerString);
          }

          // add spacer and header above the offer package
          presenters.add(storeRowsSpacerPresenter);
          presenters.add(offersHeaderPresenter);

          storeItemPresenter.setSpanSize(3); // 1 offer package per row
          presenters.add(storeItemPresenter); // add offers

        } else {
          // The cell needs the ADS_FREE subtab, the display flag (which already implies
          // eligibility) and a non-zero remaining time. The check runs on each ordinary item until
          // one passes.
          if(displayAdsFreeTimeLeftPresenter && isAdsFreeCooldownCellEligible
              && adsFreeTimeLeftPresenter.getRemainingAdsFreeTime() != 0 && subtab.getKey().equals(StoreSubtab.ADS_FREE)) { // insert the ads-free time left cell before the last item
            adsFreeTimeLeftPresenter.setSpanSize(3);

            // Inserted before the current last row. On the subtab's first ordinary item the list
            // ends [spacer, header], and the two inserts below make it [spacer, time-left, bottom
            // spacer, header]. The item is then appended after the header.
            presenters.add(presenters.size() - 1, adsFreeTimeLeftPresenter);
            // Reassigning the local means any later bundle or offer item in this subtab reuses
            // this BOTTOM spacer, not the TOP one.
            storeRowsSpacerPresenter = new W3SpacerPresenter(SpacerPosition.BOTTOM, false);
            storeRowsSpacerPresenter.setSpanSize(3);
            presenters.add(presenters.size() - 1, storeRowsSpacerPresenter);
            storeItemPresenter.setSpanSize(1);
            displayAdsFreeTimeLeftPresenter = false;
          }else {
            // One column each, so three ordinary packages share a row.
            storeItemPresenter.setSpanSize(1);
          }
          presenters.add(storeItemPresenter);
        }
      }
    }

    W3SpacerPresenter bottomListSpacerPresenter = new W3SpacerPresenter(SpacerPosition.BOTTOM, false);
    bottomListSpacerPresenter.setSpanSize(3);
    // Added even when every subtab was skipped, so the result always holds at least this spacer.
    presenters.add(bottomListSpacerPresenter);
    return presenters;
  }
}
