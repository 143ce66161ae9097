/*
 * Presenter for one bundle card in the store. At construction it turns the bundle's product list
 * into a description sentence and builds the buy button label from the cost. The view holder reads
 * the name, icon, description and label, and a buy click goes through onBuyButtonClick to
 * purchase, which hands the bundle to the purchase flow navigator. Bundles supply no badge, bitmap
 * or animation overlay, so the holder hides those parts.
 */
package com.meldelix.words2.store.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import javax.inject.Named;

@AutoFactory
public class BundleStoreItemPresenter extends IAPStoreItemPresenter implements BundleStoreItemViewHolder.Presenter {

  protected ExceptionLogger exceptionLogger;
  private Package bundle;
  /**
   * Filled once in the constructor by setBundleDescription and returned unchanged after that.
   */
  protected String bundleDescription = "";

  /**
   * Per-product pieces written by setBundleDescription; a piece stays empty when the bundle holds
   * no product of that type.
   */
  protected String adsFreeDescription = "";
  protected String productOneDescription = "";
  protected String productTwoDescription = "";
  protected String productThreeDescription = "";
  protected String productFourDescription = "";
  protected String buttonText = " ";
  protected String bundleSubtitle = "";

  public BundleStoreItemPresenter(@Provided IAPPurchaseFlowNavigator iapPurchaseFlowNavigator,
                                  @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                  @Provided BonusTagEOSConfig bonusTagEOSConfig,
                                  @Named("bundle_store_item_viewholder_class") @Provided Class<? extends ViewHolder> viewHolderClass,
                                  @Provided ExceptionLogger exceptionLogger,
                                  Package p,
                                  User user) {
    super(iapPurchaseFlowNavigator, currencyTaxonomyHelper, bonusTagEOSConfig, viewHolderClass, p, false, user);
    // Marks the presenter as outside the mini store, which matches setShowMiniStore(false) in
    // purchase.
    inMiniStore = false;

    this.bundle = p;
    this.exceptionLogger = exceptionLogger;
    this.bundleDescription = setBundleDescription(bundle);
    // The label is the localized buy word, a space, then getCost(). It is built only once here, so
    // a later change in cost does not show on the button.
    this.buttonText = mContext.getResources().getString(R.string.store_button_buy) + " " + getCost();
  }

  @Override
  public void onBuyButtonClick() {
    purchase();
  }

  @Override
  public String getBundleName() {
    // Only the two known bundle identifiers get a title; any other package yields null, which the
    // holder passes straight to setText.
    if (bundle.packageIdentifier().equals(InventoryItemType.BUNDLE_A.getKey())) {
      return mContext.getString(R.string.ads_free_bundle_store_title);
    } else if (bundle.packageIdentifier().equals(InventoryItemType.BUNDLE_B.getKey())) {
      return mContext.getString(R.string.powerup_bundle_store_title);
    } else {
      return null;
    }
  }

  @Override
  public Drawable getIconRes() {
    // Uses the same identifier mapping as getBundleName and returns null for unknown packages.
    if (bundle.packageIdentifier().equals(InventoryItemType.BUNDLE_A.getKey())) {
      return mContext.getResources().getDrawable(R.drawable.store_bundles_adfree);
    } else if (bundle.packageIdentifier().equals(InventoryItemType.BUNDLE_B.getKey())) {
      return mContext.getResources().getDrawable(R.drawable.store_bundles_powerpack);
    } else {
      return null;
    }
  }

  @Override
  public String getButtonText() {
    return buttonText;
  }

  /**
   * Returns the composed description and, as a side effect, fills the per-product fields. Products
   * with other identifiers are ignored, and a repeated type overwrites the earlier value.
   */
  protected String setBundleDescription(Package bundle) {
    for (Product productInBundle : bundle.products()) {
      if (productInBundle.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
        // The quantity is read as seconds: a quantity of 86400 becomes 86,400,000 ms before the
        // localizer formats it.
        long milliseconds = productInBundle.quantity() * DateUtils.SECOND_IN_MILLIS;
        String adFreeDuration = Localize.createLocalizedAbbreviatedTime(mContext, milliseconds);

        // The localized text is built first and then replaced when the value is negative: the
        // error is logged and 30 is formatted with the day abbreviation resource instead.
        if (milliseconds < 0) {
          exceptionLogger.caughtException(BundleStoreItemPresenter.class.getSimpleName(), new Throwable("Negative ads free days coming down from GWF"));

          adFreeDuration = mContext.getString(R.string.datetime_day_abbreviation, 30L);
        }

        adsFreeDescription = mContext.getString(InventoryItemType.NO_ADS_TEMP.getStoreDisplayNameResource(),
            adFreeDuration);
      } else if (productInBundle.productIdentifier().equals(InventoryItemType.IAP_COIN.getKey())) {
        productOneDescription = mContext.getString(InventoryItemType.IAP_COIN.getStoreDisplayNameResource(),
            productInBundle.quantity());
      } else if (productInBundle.productIdentifier().equals(InventoryItemType.WORD_RADAR.getKey())) {
        productThreeDescription = mContext.getString(InventoryItemType.WORD_RADAR.getStoreDisplayNameResource(),
            productInBundle.quantity());
      } else if (productInBundle.productIdentifier().equals(InventoryItemType.SWAP_PLUS.getKey())) {
        productTwoDescription = mContext.getString(InventoryItemType.SWAP_PLUS.getStoreDisplayNameResource(),
            productInBundle.quantity());
      } else if (productInBundle.productIdentifier().equals(InventoryItemType.HINDSIGHT.getKey())) {
        productFourDescription = mContext.getString(InventoryItemType.HINDSIGHT.getStoreDisplayNameResource(),
            productInBundle.quantity());
      }
    }

    // The pieces are joined in a fixed order: ad-free text, the receive phrase, hindsight, swap
    // plus, word radar, the "and" phrase, then coins and a period. A missing product leaves an
    // empty piece but keeps its separators.
    return adsFreeDescription + mContext.getString(R.string.receive_for_bundle_description) + " " + productFourDescription + ", " +
        productTwoDescription + ", " + productThreeDescription + ", "
        + mContext.getString(R.string.and_for_bundle_description) + " " + productOneDescription + ".";
  }

  @Override
  public String getBundleDescription() {
    return bundleDescription;
  }
 
  @Override
  public void purchase() {
    // The bundle itself is the item to buy. The mini store is switched off and given no item type,
    // and the current store view context is passed along.
    PurchaseFlowNavigator.PurchaseFlowData data = PurchaseFlowNavigator.PurchaseFlowData.builder()
        .setToPurchase(bundle)
        .setShowMiniStore(false)
        .setMiniStoreItemType(null)
        .setStoreViewContext(storeViewContext)
        .build();

    purchaseFlowNavigator.execute(data);
  }

  /**
   * Returning null here, an empty badge and a null bitmap makes the holder hide the overlay and
   * badge and keep the drawable from getIconRes.
   */
  @Override
  public String getAnimationOverlayJson() {
    return null;
  }

  @Override
  public String getBadgeText() {
    return "";
  }

  @Override
  public Bitmap getIconBitmap() {
    return null;
  }
}
