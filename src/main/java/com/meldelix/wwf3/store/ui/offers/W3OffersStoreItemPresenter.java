/*
 * Presents one purchasable offer package as a store cell, taking its title, badge, icon and
 * animation overlay from the offers config entry whose package identifier matches this package,
 * and building its description text from the package's products. The icon download starts in the
 * constructor and the overlay JSON download starts when the presenter is attached to an adapter.
 * Both results land in fields that the getters read, and each successful load calls updateCellSafe
 * so the cell redraws. When no config entry matches, the getters fall back to a default name, an
 * empty badge and null images.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.BundleStoreItemPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.store.ui.W3BundleStoreItemPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@AutoFactory
public class W3OffersStoreItemPresenter extends W3BundleStoreItemPresenter
{
    /**
     * Read again on every findPackageConfig call rather than cached, so each lookup sees whatever
     * the config currently holds.
     */
    private OffersEOSConfig offersEOSConfig;
    private ExceptionLogger exceptionLogger;
    private ImageLoaderManager imageLoaderManager;
    private SoloSeriesRequestProvider soloSeriesRequestProvider;
    private Package storePackage;
    /**
     * Null until the icon download completes with a bitmap; getIconBitmap hands it out as is.
     */
    private Bitmap iconBitmap;
    /**
     * Null until the overlay JSON arrives, and set back to null when the download or the body read
     * fails, so a later attach tries again.
     */
    private String animationOverlayJson;
    /**
     * Fetched again from W3ComponentProvider on each setBundleDescription call and used there for
     * tileset descriptions.
     */
    private W3OffersManager offersManager;

    public W3OffersStoreItemPresenter(@Provided W3IAPPurchaseFlowNavigator w3IAPPurchaseFlowNavigator,
                               @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                               @Provided BonusTagEOSConfig bonusTagConfig,
                               @Provided OffersEOSConfig offersEOSConfig,
                               @Provided ExceptionLogger exceptionLogger,
                               @Provided ImageLoaderManager imageLoaderManager,
                               @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                               Package storePackage, User user)
    {
        super(w3IAPPurchaseFlowNavigator, currencyTaxonomyHelper, bonusTagConfig, exceptionLogger, storePackage, user);
        this.offersEOSConfig = offersEOSConfig;
        this.storePackage = storePackage;
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.soloSeriesRequestProvider = soloSeriesRequestProvider;
        // Must run after the fields above are assigned, because the config lookup reads
        // offersEOSConfig and storePackage; the icon download therefore begins as soon as the
        // presenter is built.
        loadIconImage();
    }

    @Override
    public void onAttachedToAdapter()
    {
        super.onAttachedToAdapter();
        // The overlay download starts here; the null check inside it makes later attaches skip the
        // request once the JSON is held.
        loadAnimationOverlay();
    }

    @Override
    public String getBundleName()
    {
        // Uses the default name when no config entry matches or its title is null or empty.
        if (findPackageConfig() == null || TextUtils.isEmpty(findPackageConfig().title())) {
            return mContext.getString(R.string.offers_default_package_name);
        }
        return findPackageConfig().title();
    }

    @Override
    public Bitmap getIconBitmap()
    {
        return this.iconBitmap;
    }

    @Override
    public String getAnimationOverlayJson()
    {
        return this.animationOverlayJson;
    }

    /**
     * Does nothing when no config entry matches, leaving iconBitmap null.
     */
    private void loadIconImage()
    {
        if (findPackageConfig() != null) {
            final String offersIconBaseUrl = Words2Config.getOffersIconBaseUrl();
            final String folderName = UIUtils.getScreenDensityString(Words2Application.getInstance());
            final String iconImage = findPackageConfig().iconImage();
            // The density folder picks the image size, e.g. base B, folder F and icon name N give
            // B + F + "/" + N + ".png".
            final String iconUrl = offersIconBaseUrl + folderName + "/" + iconImage + ".png";
            imageLoaderManager.loadImageFromURL(iconUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason)
                {
                    super.onLoadingFailed(imageUri, view, failReason);
                    // Only fetch and decode failures are reported to the application; other
                    // failure types get only the base listener's handling.
                    if (failReason.getType() == W2ImageFailReason.FailType.FETCH_FAILED
                        || failReason.getType() == W2ImageFailReason.FailType.DECODE_FAILED) {
                        Words2Application.getInstance().caughtException(new Exception("Failed to fetch Offer Store Icon image url="
                                + imageUri + ", failure type="
                                + failReason.getType() + ", cause="
                                + failReason.getCause()));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                {
                    // A null bitmap keeps the previous icon and skips the redraw.
                    if (loadedImage != null) {
                        iconBitmap = loadedImage;
                        updateCellSafe();
                    }
                }
            });
        }
    }

    private void loadAnimationOverlay()
    {
        // Skips the request when JSON is already held, when no config entry matches, or when that
        // entry names no overlay.
        if (animationOverlayJson == null && findPackageConfig() != null
                && findPackageConfig().animationOverlay() != null) {
            String offersAnimationBaseUrl = Words2Config.getOffersAnimationOverlayBaseJsonUrl();
            String animationOverlayUrl = findPackageConfig().animationOverlay();
            Observable<ResponseBody> jsonObservable =
                            soloSeriesRequestProvider.downloadFileWithDynamicUrl(offersAnimationBaseUrl
                                    + animationOverlayUrl + ".json");

            // The download runs on the executor scheduler and the callbacks run on the main
            // thread, so the field and updateCellSafe are touched only from the main thread.
            Subscription subscription = jsonObservable.subscribeOn(W2Schedulers.executorScheduler())
                                                      .observeOn(AndroidSchedulers.mainThread())
                                                      .subscribe(new Observer<ResponseBody>() {
                                                          @Override
                                                          public void onCompleted() {
                                                          }

                                                          @Override
                                                          public void onError(Throwable e) {
                                                              // A failed download leaves the overlay absent, and
                                                              // the next attach retries it.
                                                              animationOverlayJson = null;
                                                          }

                                                          @Override
                                                          public void onNext(ResponseBody animationResponseBody) {
                                                              try {
                                                                  // Reads the whole body into a string; the cell is
                                                                  // redrawn only when this read succeeds.
                                                                  animationOverlayJson = animationResponseBody.string();
                                                                  updateCellSafe();
                                                              } catch (IOException e) {
                                                                  animationOverlayJson = null;
                                                              }
                                                          }
                                                      });
            // Hands the subscription to the base presenter's registerSubscription.
            registerSubscription(subscription);
        }
    }

    /**
     * Linear scan that returns the store config of the first entry with an equal package
     * identifier, or null when the config data, its package list or any match is missing.
     */
    private OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore findPackageConfig()
    {
        OffersConfigData offersConfigData = offersEOSConfig.getOffersConfigData();
        if (offersConfigData != null) {
            List<OffersConfigData.PackageData> packagesData = offersConfigData.packagesData();
            if (packagesData != null) {
                for (OffersConfigData.PackageData packageData : packagesData) {
                    if (packageData.packageIdentifier().equals(storePackage.packageIdentifier())) {
                        return packageData.packageConfig().localizedPackageDataEN().configStore();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets adsFreeDescription and bundleSubtitle as side effects and returns the full sentence.
     * Products with zero quantity are skipped. E.g. an ad-free product, a tileset and coins plus
     * radars yield: ad-free text, receive text, space, subtitle, ", ", coin text, ", ", and-text,
     * space, radar text, ".".
     */
    @Override
    public String setBundleDescription(Package storePackage)
    {
        String tilesDescription = "";
        ArrayList<Product> products = new ArrayList<>();
        offersManager = W3ComponentProvider.get().provideOffersManager();

        for (Product product : storePackage.products()) {
            // Only include products and remove the line item for ads free if value is equal 0.
            if (product.quantity() > 0)
            {
                if (product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
                    // Quantity is taken as seconds and multiplied by 1000 in long arithmetic, e.g.
                    // 86400 becomes 86400000 ms.
                    long adFreeMillis = (long) product.quantity() * 1000l;
                    String adsFreeText = Localize.createLocalizedAbbreviatedTime(mContext, adFreeMillis);
                    // A negative duration is logged and its text replaced with the day
                    // abbreviation for 30.
                    if (adFreeMillis < 0) {
                        exceptionLogger.caughtException(BundleStoreItemPresenter.class.getSimpleName(), new Throwable("Negative ads free days coming down from GWF"));
                        adsFreeText = mContext.getString(R.string.datetime_day_abbreviation, 30L);
                    }
                    adsFreeDescription = mContext.getString(InventoryItemType.NO_ADS_TEMP.getStoreDisplayNameResource(), adsFreeText);
                } else if (product.productIdentifier().contains(InventoryItemType.TILESET.getKey())) {
                    tilesDescription = offersManager.getTileDescription(product.productIdentifier());
                    // The subtitle is set only when the offers manager returns a non-empty tile
                    // description.
                    if (!tilesDescription.isEmpty() && product.quantity() > 0) {
                        bundleSubtitle = mContext.getString(R.string.tiles_description, tilesDescription);
                    }
                }
                // Ad-free and tileset products are already described above, so only the remaining
                // products are listed item by item.
                if (!product.productIdentifier().contains(InventoryItemType.TILESET.getKey()) &&
                        !product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
                    products.add(product);
                }
            }
        }

        String description = adsFreeDescription.toString() + mContext.getString(R.string.receive_for_bundle_description).toString() + " " + bundleSubtitle;
        // With nothing left to list the sentence ends right after the subtitle.
        if (products.isEmpty()) {
            description += ".";
            return description;
        } else {
            // The comma separates the subtitle from the item list only when a subtitle exists.
            if (!TextUtils.isEmpty(bundleSubtitle) && products.size() > 0) {
                description += ", ";
            }
        }

        for (int i = 0; i < products.size(); i++) {
            String itemDescription = "";
            // An identifier matching none of these four keys leaves itemDescription empty, yet it
            // still takes its place in the list.
            if (products.get(i).productIdentifier().equals(InventoryItemType.IAP_COIN.getKey())) {
                itemDescription = mContext.getString(InventoryItemType.IAP_COIN.getStoreDisplayNameResource(), products.get(i).quantity());
            } else if (products.get(i).productIdentifier().equals(InventoryItemType.WORD_RADAR.getKey())) {
                itemDescription = mContext.getString(InventoryItemType.WORD_RADAR.getStoreDisplayNameResource(), products.get(i).quantity());
            } else if (products.get(i).productIdentifier().equals(InventoryItemType.SWAP_PLUS.getKey())) {
                itemDescription = mContext.getString(InventoryItemType.SWAP_PLUS.getStoreDisplayNameResource(), products.get(i).quantity());
            } else if (products.get(i).productIdentifier().equals(InventoryItemType.HINDSIGHT.getKey())) {
                itemDescription = mContext.getString(InventoryItemType.HINDSIGHT.getStoreDisplayNameResource(), products.get(i).quantity());
            }

            // The last item is prefixed with the "and" string and closes the sentence with a
            // period; earlier items end with ", ". A single item gets the "and" prefix too.
            if (i == products.size() - 1) {
                description += mContext.getString(R.string.and_for_bundle_description) + " " + itemDescription + ".";
            } else {
                description += itemDescription + ", ";
            }
        }
        return description;
    }

    @Override
    public String getBadgeText()
    {
        // Empty text when no config entry matches; otherwise the entry's badge text as stored.
        return findPackageConfig() != null ? findPackageConfig().badgeText() : "";
    }
}
