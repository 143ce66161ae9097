/*
 * Presenter for the offers carousel cell. At construction it sets the store navigator's tab to
 * OFFERS, reads the offers config and picks the package entry whose identifier matches the given
 * package id. The view holder then pulls the header, title, subtitle, background image name and
 * remaining time through the getters, and each getter falls back when no entry matched. A cell
 * click sends the navigator to the offers carousel store view.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

@AutoFactory
public class W3OffersCarouselPresenter extends RecyclerViewPresenter<Void> implements W3OffersCarouselViewHolder.Presenter {

    private OffersEOSConfig offersEosConfig;
    private W3OffersManager offersManager;
    private StoreNavigator storeNavigator;
    private String packageId;
    /**
     * Package entry that matches packageId, or null when the config is null or nothing matches;
     * every text getter checks it before reading it.
     */
    private OffersConfigData.PackageData validPackageData;
    private OffersConfigData offersConfigData;

    @Inject
    W3OffersCarouselPresenter(@Provided OffersEOSConfig offersEosConfig,
                              @Provided StoreNavigator storeNavigator,
                              @Provided W3OffersManager offersManager,
                              String packageID) {
        super(W3OffersCarouselViewHolder.class);
        this.storeNavigator = storeNavigator;
        this.storeNavigator.setStoreTabContext(StoreTabEnum.OFFERS);

        this.offersEosConfig = offersEosConfig;
        this.offersManager = offersManager;

        // offersConfigData and packageId must both be set before getValidPackageData runs, because
        // the lookup reads both; with a null config the entry stays null.
        offersConfigData = this.offersEosConfig.getOffersConfigData();
        packageId = packageID;
        getValidPackageData();
    }

    @Override
    public void onCellClicked() {
        // Uses the OFFERS_CAROUSEL view context; the tab context was already set to OFFERS in the
        // constructor.
        this.storeNavigator.execute(StoreView.StoreViewContext.OFFERS_CAROUSEL);
    }

    @Override
    public String getBackgroundImage() {
        // Each text getter reads the English localized feature carousel data of the matched entry;
        // without a match this one returns an empty image name.
        return (validPackageData != null) ? validPackageData.packageConfig()
                                                            .localizedPackageDataEN()
                                                            .configFeatureCarousel()
                                                            .backgroundImage()
                                            : "";
    }

    @Override
    public String getSubtitleText() {
        return (validPackageData != null) ? validPackageData.packageConfig()
                                                            .localizedPackageDataEN()
                                                            .configFeatureCarousel()
                                                            .subtitle()
                                            : "";
    }

    @Override
    public String getTitleText() {
        // Unlike the other getters, this one falls back to null rather than to an empty string.
        return (validPackageData != null) ? validPackageData.packageConfig()
                                                            .localizedPackageDataEN()
                                                            .configFeatureCarousel()
                                                            .title()
                                            : null;
    }

    @Override
    public String getHeaderText() {
        // Without a matching entry, falls back to the offers_sale_header string resource, read
        // through the inherited context.
        return (validPackageData != null) ? validPackageData.packageConfig()
                                                            .localizedPackageDataEN()
                                                            .configFeatureCarousel()
                                                            .header()
                                            : mContext.getString(R.string.offers_sale_header);
    }

    @Override
    public String getTimeLeft() {
        // packageId must be non-null because isEmpty is called on it; an empty id returns an empty
        // string, which makes the view holder hide the timer.
        if (!packageId.isEmpty()) {
            return offersManager.fetchRemainingTimeForPackage(packageId);
        }
        return "";
    }

    /**
     * Scans every entry without stopping, so when several entries share the identifier the last
     * one wins; an entry whose identifier is null would throw on equals.
     */
    public void getValidPackageData() {
        if (offersConfigData != null) {
            for (OffersConfigData.PackageData packageData : offersConfigData.packagesData()) {
                if (packageData.packageIdentifier().equals(packageId)) {
                    validPackageData = packageData;
                }
            }
        }
    }

}
