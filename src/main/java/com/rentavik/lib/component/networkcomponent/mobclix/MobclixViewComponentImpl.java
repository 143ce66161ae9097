/*
 * Shows Mobclix banner, rectangle or interstitial ads as one network component run by its base
 * class. handleNewDataForComponent picks the mode from the params. For banners it reuses or
 * creates one of two cached views, swaps in a fresh lifecycle adapter, writes the application id
 * into the Mobclix singleton and requests an ad. For interstitials it builds a new full-screen
 * view and either requests and displays at once or only requests, leaving display to
 * showPrecachedAd. SDK callbacks reach the nested listeners through the adapters, and the
 * listeners, which hold the component weakly, report success, failure or clicks back to it.
 */
package com.rentavik.lib.component.networkcomponent.mobclix;

import android.content.Context;
import android.view.View;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class MobclixViewComponentImpl extends AbstractThirdPartyComponent<MobclixParams> implements IViewComponent {

    /**
     * Application id from the last params; setNewId copies it into the Mobclix singleton.
     */
    String appID;
    /**
     * View from the last non-prefetch show; it is hidden when a different view is shown next.
     */
    private MobclixAdView prevComponent;
    /**
     * True only for a 300 by 250 ad size; it makes getImplementation pick rectangleView over
     * bannerView.
     */
    private boolean isBigBanner;
    private MobclixAdView rectangleView;

    /**
     * Adapter currently registered on the banner view; it is replaced on each new banner request.
     */
    private MobclixLifecycleAdapter bannerAdapter;

    private MobclixAdView bannerView;

    private MobclixInterstitialLifecycleAdapter interstitialsAdapter;

    private MobclixFullScreenAdView interstitialView;

    public MobclixViewComponentImpl(Context context) {
        super(context, MobclixParams.class);
        mTag = "MobclixViewComponentImpl";
        mComponentLabelForLog = "Mobclix";
        mPublicComponentName = "mobclix";
    }

    @Override
    protected void createLogTags() {
        mTag = createLogTag("MobclixViewComponentImpl");
        mComponentLabelForLog = createLogTag("Mobclix");
    }

    @Override
    protected void createComponent() {
        // Counts as already created only when the view for the current size exists; that view then
        // becomes mComponent.
        mIsCreated = (this.isBigBanner && (this.rectangleView != null))
                || (!this.isBigBanner && (this.bannerView != null));
        if (mIsCreated) {
            mComponent = getImplementation();
        }

        super.createComponent();
    }

    MobclixAdView getImplementation() {
        return this.isBigBanner ? this.rectangleView : this.bannerView;
    }

    @Override
    public void notifySuccessfullyShowed() {
        // Only a non-prefetch show hides the previous view and takes its place. Example: after
        // bannerView was shown, a rectangle show sets bannerView to GONE and records
        // rectangleView.
        if (!mIsPrefetchRequest) {
            if (this.prevComponent != null) {
                if (mComponent != this.prevComponent) {
                    this.prevComponent.setVisibility(View.GONE);
                }
            }
            this.prevComponent = (MobclixAdView) mComponent;
        }
        super.notifySuccessfullyShowed();
    }

    public void click() {}

    protected void handleNewDataForComponent(MobclixParams data) {
        this.appID = data.getMCApplicationId();
        mIsInterstitial = Boolean.parseBoolean(data.getIsInterstitial());
        if (LOG.isLoggable()) {
            LOG.logInfo(mTag, "pubID for Mobclix: " + appID);
        }
        if (!mIsInterstitial) {
            // Set up ad options.
            this.isBigBanner = data.getAdHeight().equals("250") && data.getAdWidth().equals("300");
            // isBigBanner must be set before this, because createComponent and getImplementation
            // both choose the view by it; the size check is an exact string match on "250" and
            // "300".
            createComponent();

            MobclixAdView instance = getImplementation();
            // Removes the previous adapter first so the reused view does not keep calling the old
            // one.
            unsubscribeBannerListener(instance);

            // The banner listener is wrapped in the adapter, so SDK results pass the lifecycle
            // logic before they reach this component.
            this.bannerAdapter = new MobclixLifecycleAdapter(new MobclixBannerViewListener(this), getViewId());

            instance.addMobclixAdViewListener(this.bannerAdapter);

            // Writes the id before getAd so that the request goes out under this params'
            // application id.
            setNewId();

            instance.getAd();
        } else {
            handleInterstitial();
        }
    }

    private void handleInterstitial() {
        // Each interstitial request gets a new full-screen view, which replaces the one kept for
        // showPrecachedAd.
        this.interstitialView = new MobclixFullScreenAdView(mActivity);

        this.unsubscribeInterstitialsListener(this.interstitialView);

        this.interstitialsAdapter = new MobclixInterstitialLifecycleAdapter(new MobclixInterstitialListener(this), getViewId());

        interstitialView.addMobclixAdViewListener(this.interstitialsAdapter);

        // A prefetch only requests the ad; showPrecachedAd displays it later.
        if (!mIsPrefetchRequest) {
            interstitialView.requestAndDisplayAd();
        } else {
            interstitialView.requestAd();
        }
    }

    private void unsubscribeBannerListener(MobclixAdView instance) {
        if (this.bannerAdapter != null) {
            instance.removeMobclixAdViewListener(this.bannerAdapter);
        }
    }

    private void unsubscribeInterstitialsListener(MobclixFullScreenAdView instance) {
        if (this.interstitialsAdapter != null) {
            instance.removeMobclixAdViewListener(this.interstitialsAdapter);
        }
    }

    @Override
    public void showPrecachedAd() {
        if (this.interstitialView != null) {
            // Works only on a view from an earlier interstitial request; without one, nothing is
            // tracked or reported.
            this.interstitialView.displayRequestedAd();

            sendTrackShowRequest();
            notifySuccessfullyShowed();
        }
    }

    @Override
    public void showComponent() {
        // Interstitials are displayed by their full-screen view, so the base show is skipped for
        // them.
        if (!mIsInterstitial) {
            super.showComponent();
        }
    }

    /**
     * If the field cannot be found or set, the failure is only logged, and the request goes ahead
     * with whatever id the singleton already held.
     */
    private void setNewId() {
        // Overwrites the application id held by the Mobclix singleton via reflection.
        try {
            Mobclix mob = Mobclix.getInstance();
            Field f = mob.getClass().getDeclaredField("applicationId");
            f.setAccessible(true);
            f.set(mob, this.appID);
        } catch (Exception e) {
            if (LOG.isLoggable()) {
                LOG.logError(mTag, "Fatal Error! Mobclix Advertise could not be updated!");
                LOG.logError(mTag, e.getMessage());
            }
        }
    }

    protected void initializeComponent() {
        boolean loggable = LOG.isLoggable();
        MobclixAdView inst = null;
        // Creates a view only when the one for the current size is missing, so a rectangle view
        // and a banner view can both stay cached and switching sizes reuses them.
        if (this.isBigBanner && (this.rectangleView == null)) {
            this.rectangleView = new MobclixIABRectangleMAdView(mContext);
            if (loggable) {
                LOG.logInfo(mTag, "Rectangular Mobclix implementation instantiated.");
            }
            inst = this.rectangleView;
        } else if (this.bannerView == null) {
            this.bannerView = new MobclixMMABannerXLAdView(mContext);
            if (loggable) {
                LOG.logInfo(mTag, "Banner Mobclix implementation instantiated.");
            }
            inst = this.bannerView;
        }

        init(inst);
    }

    private void init(MobclixAdView instance) {
        instance.setRefreshTime(-1L);
        instance.setShouldRotate(false);

        mComponent = instance;
    }

    @Override
    protected void applyConfiguration() {}

    @Override
    protected boolean areParamsValid(MobclixParams data) {
        // parseBoolean gives false for null or any text other than "true", so a missing flag is
        // checked as a banner. Example: flag null, width 300, height null gives false.
        boolean isInterstitial = Boolean.parseBoolean(data.getIsInterstitial());
        boolean result = true;
        if (!isInterstitial) { //if not interstitial (banner or rectangle), the two below values should contains not null
            // then result will be true, otherwise - false.
            result = data.getAdHeight() != null && data.getAdWidth() != null;
            if (!result) {
                if (LOG.isLoggable()) {
                    LOG.logWarning(mTag, "Can not show Mobclix because you params are not valid. You must specify adWidth and adHeight if your ad is NOT interstital.");
                }
            }
        }
        // The application id is required in every mode.
        return result && data.getMCApplicationId() != null;
    }

    /**
     * Receives interstitial results after the adapter. It holds the component weakly, so a pending
     * SDK callback does not keep it alive, and it does nothing once the component is gone.
     */
    private static class MobclixInterstitialListener implements MobclixFullScreenAdViewListener {
        private final WeakReference<MobclixViewComponentImpl> mobclixComponent;

        private MobclixInterstitialListener(MobclixViewComponentImpl mobclixComponent) {
            this.mobclixComponent = new WeakReference<MobclixViewComponentImpl>(mobclixComponent);
        }

        public String keywords() {
            return null;
        }

        public String query() {
            return null;
        }

        public void onPresentAd(MobclixFullScreenAdView view) {
            MobclixViewComponentImpl comp = this.mobclixComponent.get();
            if (comp != null) {
                comp.handleSuccessToLoad();
            }
        }

        public void onFinishLoad(MobclixFullScreenAdView view) {
            MobclixViewComponentImpl comp = this.mobclixComponent.get();
            // A finished load counts as success only for prefetches; for direct display, success
            // is reported from onPresentAd instead.
            if ((comp != null) && comp.mIsPrefetchRequest) {
                comp.handleSuccessToLoad();
            }
        }

        public void onFailedLoad(MobclixFullScreenAdView view, int errorCode) {
            MobclixViewComponentImpl comp = this.mobclixComponent.get();
            if (comp != null) {
                LOG.logInfo(comp.mTag, "Failed to recieve Mobclix interstitial... Restarting...");
                // Records the failure and notifies the base class; the same pair runs on banner
                // failures.
                comp.addComponentToFailedCollector();
                comp.notifyFailed();
            }
        }

        public void onDismissAd(MobclixFullScreenAdView view) { }
    }

    /**
     * Counterpart for banner and rectangle views; it reports clicks to tracking and to
     * mRentavikListener under the public name "mobclix".
     */
    private static class MobclixBannerViewListener implements MobclixAdViewListener {
        private final WeakReference<MobclixViewComponentImpl> mobclixComponent;

        private MobclixBannerViewListener(MobclixViewComponentImpl mobclixComponent) {
            this.mobclixComponent = new WeakReference<MobclixViewComponentImpl>(mobclixComponent);
        }

        public String keywords() {
            return null;
        }

        public String query() {
            return null;
        }

        public void onAdClick(MobclixAdView view) {
            MobclixViewComponentImpl comp = this.mobclixComponent.get();
            if (comp != null) {
                comp.sendTrackClickRequest();
                if (comp.mRentavikListener != null) {
                    comp.mRentavikListener.adNetworkWasClicked(comp.mPublicComponentName);
                }
            }
        }

        public void onCustomAdTouchThrough(MobclixAdView view, String param) {}

        public void onFailedLoad(MobclixAdView view, int errorCode) {
            MobclixViewComponentImpl comp = this.mobclixComponent.get();
            if (comp != null) {
                LOG.logInfo(comp.mTag, "Failed to recieve Mobclix... Restarting...");
                comp.addComponentToFailedCollector();
                comp.notifyFailed();
            }
        }

        public boolean onOpenAllocationLoad(MobclixAdView view, int param) {
            return false;
        }

        public void onSuccessfulLoad(MobclixAdView view) {
            MobclixViewComponentImpl comp = this.mobclixComponent.get();
            if (comp != null) {
                // Cancels on the view that getImplementation returns for the current size, which
                // may differ from the view argument, before reporting success.
                comp.getImplementation().cancelAd();
                comp.handleSuccessToLoad();
            }
        }
    }
}
