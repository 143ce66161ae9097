/*
 * Builds the store's horizontal banner carousel. It reads the scroll speed and the banner list
 * from StoreBannerEOSConfig, turns each eligible banner into a StoreBannerPresenter, and controls
 * auto-rotation. A bundle banner is kept only when BundleManager allows its package, and keeping
 * one stops rotation; every other banner goes through isBannerEligible. startCarouselRotationTimer
 * also queries BundleManager on an executor thread and applies the answer on the main thread. The
 * shared rotationSuppressed flag decides what advanceCarouselPage, autoRotateDisabled and
 * shouldAdvancePage do.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.data.StoreBannerDataResult;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class StoreBannerCarouselPresenter extends HorizontalCarouselPresenter<StoreBannerPresenter.Interactor> {

    private List<StoreBannerDataResult.StoreBannerData> banners;
    private final StoreBannerEOSConfig storeBannerEOSConfig;
    private OffersEOSConfig offersEOSConfig;
    private BundleManager bundleManager;
    private EconomyManager economyManager;
    private ExceptionLogger exceptionLogger;
    /**
     * Set to true in buildPresenters when a bundle banner is kept. While it is true, the carousel
     * does not advance and reports auto-rotation as disabled.
     */
    private boolean rotationSuppressed = false;

    @Inject
    public StoreBannerCarouselPresenter(@Named("is_tablet") boolean isTablet,
                                        StoreBannerEOSConfig storeBannerEOSConfig,
                                        OffersEOSConfig offersEOSConfig,
                                        BundleManager bundleManager,
                                        EconomyManager economyManager,
                                        ExceptionLogger exceptionLogger) {
        super(StoreBannerCarouselViewHolder.class, isTablet);
        this.storeBannerEOSConfig = storeBannerEOSConfig;
        this.offersEOSConfig = offersEOSConfig;
        this.bundleManager = bundleManager;
        this.economyManager = economyManager;
        this.exceptionLogger = exceptionLogger;

        // The carousel is filled during construction, so the banner config is read as soon as the
        // presenter is injected.
        refresh();
    }

    /**
     * Calling refresh again rebuilds the carousel from a fresh load, because getBanners reloads
     * the optimization each time.
     */
    public void refresh() {
        loadConfig();
        buildPresenters();
    }

    private void loadConfig() {
        setRotationTimerLength(storeBannerEOSConfig.getScrollSpeed());
        banners = storeBannerEOSConfig.getBanners();
    }

    private void buildPresenters() {
        List<RecyclerViewPresenter> presenterList = new ArrayList<>();

        // Starts the asynchronous bundle check before the list is rebuilt. Its result arrives
        // later on the main thread through applyRotationPolicy.
        startCarouselRotationTimer();

        // Always remember to reset rotationSuppressed value when building banner list
        rotationSuppressed = false;

        // An empty or null banner list gives an empty presenter list, which is still passed to
        // setPresenters.
        if (!ListUtils.isEmpty(banners)) {
            for (StoreBannerDataResult.StoreBannerData bannerData : banners) {

                StoreBannerPresenter storeBannerPresenter = new StoreBannerPresenter(bannerData);

                // bundle banners are only shown when the bundle manager allows them
                if (!TextUtils.isEmpty(bannerData.packageIdentifier())
                        && EconomyUtils.isBundlePackage(bannerData.packageIdentifier())) {

                    // a shown bundle banner stops the auto scroller
                    if (bannerData.packageIdentifier().equals(InventoryItemType.PACKAGE_A.getKey())
                            && bundleManager.shouldShowPackageABanner()) {
                        // Keeping this banner also sets rotationSuppressed and stops the timer
                        // right away, without waiting for the asynchronous check.
                        presenterList.add(storeBannerPresenter);
                        rotationSuppressed = true;
                        stopCarouselRotationTimer();
                    } else if (bannerData.packageIdentifier().equals(InventoryItemType.PACKAGE_B.getKey())
                            && bundleManager.shouldShowPackageBBanner()) {
                        presenterList.add(storeBannerPresenter);
                        rotationSuppressed = true;
                        stopCarouselRotationTimer();
                    }

                } else if (isBannerEligible(bannerData)) {
                    // Only non-bundle banners reach this check. A bundle banner that is not
                    // allowed is dropped and never tested here: for example, PACKAGE_B when
                    // shouldShowPackageBBanner is false, or a bundle key that matches neither
                    // package.
                    presenterList.add(storeBannerPresenter);
                }
            }
        }

        setPresenters(presenterList);
        updateCellSafe();
    }

    /**
     * A banner with a package identifier passes when offers are enabled and EconomyManager reports
     * the offer as valid for the store banner. Otherwise, including when the package identifier is
     * null or offers are disabled, the result depends on whether the product named by
     * productIdentifier is enabled.
     */
    private boolean isBannerEligible(StoreBannerDataResult.StoreBannerData bannerData) {
        if (bannerData.packageIdentifier() != null && offersEOSConfig.isEnabled()) {
            String packageIdentifier = bannerData.packageIdentifier();
            if (economyManager.isOfferValidForStoreBanner(packageIdentifier)) {
                return true;
            }
        }

        return economyManager.isProductEnabled(InventoryItemType.fromKey(bannerData.productIdentifier()));
    }

    @Override
    public void setInteractor(StoreBannerPresenter.Interactor interactor) {
        // Also passes the interactor to each child presenter already in presenters, and skips that
        // step when the list is null.
        super.setInteractor(interactor);
        if (presenters != null) {
            for (RecyclerViewPresenter presenter : presenters) {
                presenter.setInteractor(interactor);
            }
        }
    }

    /**
     * Returns a boxed Boolean and declares Exception so it can serve directly as the Callable body
     * in startCarouselRotationTimer.
     */
    private Boolean shouldShowPackageBanner() throws Exception {
        return bundleManager.shouldShowPackageABanner() || bundleManager.shouldShowPackageBBanner();
    }

    @Override
    public void startCarouselRotationTimer() {
        // Overrides the timer start. The BundleManager query runs on
        // W2Schedulers.executorScheduler(), and applyRotationPolicy applies the result on the main
        // thread. Any exception goes to exceptionLogger, and the timer is not started.
        Observable.fromCallable(() -> shouldShowPackageBanner())
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(mainThreadScheduler())
                .subscribe(this::applyRotationPolicy, exceptionLogger::caughtException);
    }

    /**
     * True stops the timer. False starts it through the superclass method, because calling this
     * class's override would queue another BundleManager check.
     */
    private void applyRotationPolicy(Boolean result) {
        if (result) {
            stopCarouselRotationTimer();
        } else {
            super.startCarouselRotationTimer();
        }
    }

    @Override
    @UiThread
    public void advanceCarouselPage() {
        // Does nothing while rotationSuppressed is true, so a kept bundle banner stays on screen.
        if (!rotationSuppressed) {
            super.advanceCarouselPage();
        }
    }

    @Override
    public boolean autoRotateDisabled() {
        // autoRotateDisabled and shouldAdvancePage both read rotationSuppressed, with opposite
        // meanings.
        return rotationSuppressed;
    }

    @Override
    public boolean shouldAdvancePage() {
        return !rotationSuppressed;
    }

    // main thread scheduler, or null when the RxAndroid SDK is disabled
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        // The timing uses the "rx.android" SDK name and covers only the
        // AndroidSchedulers.mainThread() lookup.
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        startTimeStats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

}
