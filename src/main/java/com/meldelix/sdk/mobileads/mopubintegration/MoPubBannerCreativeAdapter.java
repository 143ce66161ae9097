/*
 * Loads and shows a MoPub banner for one line item and relays MoPub's banner callbacks to the
 * adapter delegate and report service. loadAd gathers keywords, optionally routes them through the
 * Amazon prebid fetcher, and then internalLoadAd builds a fresh MoPubView with auto-refresh off.
 * onBannerLoaded records the network and refresh interval before telling the delegate. showAd
 * later places that same view in a container, onReusedAd reloads it in place, and destroyAd tears
 * it down so the view-guarded methods become no-ops.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.ImpressionData;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixMoPubAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

public class MoPubBannerCreativeAdapter extends BaseMoPubCreativeAdapter implements MoPubView.BannerAdListener {

    private static final String LOG_TAG = MoPubBannerCreativeAdapter.class.getSimpleName();

    private MoPubView mMoPubBannerView;
    /**
     * Derived from maxAdHeight alone through MoPubAdSize.valueOf and reused for every load and
     * reload. The factory passes -1 when no height was configured.
     */
    private MoPubView.MoPubAdSize mMaxMoPubAdSize;
    /**
     * Stays 0 until onBannerLoaded copies the view's refresh interval.
     */
    private int mRotationInterval = 0;

    MoPubBannerCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService, final AdTargetingParameters adTargetingParameters, int maxAdWidth, int maxAdHeight) {
        super(ad, delegate, reportService, adTargetingParameters);
        mMaxMoPubAdSize = MoPubView.MoPubAdSize.valueOf(maxAdHeight);
    }

    @Override
    public View getContent() {
        return this.mMoPubBannerView;
    }

    @Override
    public void cancelLoadAd() {
        if (this.mMoPubBannerView != null) {
            this.mMoPubBannerView.cancelLoadAd();
        }
    }

    @Override
    public void resetCancelFlag() {
        if (this.mMoPubBannerView != null) {
            this.mMoPubBannerView.resetCancelFlag();
        }
    }

    @Override
    public void loadAd(final Context context) {
        final String keywords = getKeywords();

        // With prebid on, loading waits for the fetcher callback, and the string it hands back is
        // used in place of the targeting keywords.
        if (MeldelixAdsManager.isAmazonPrebidEnabled) {
            MeldelixMoPubAmazonPrebidFetcher fetcher = new MeldelixMoPubAmazonPrebidFetcher(mAd.getAdSlotType(), mContent.getVic(), mAd.getRequestId());

            fetcher.performPrebidAdLoad(keywords, new MeldelixMoPubAmazonPrebidFetcher.FetcherCallback() {
                @Override
                public void onResult(String amazonKeywordPrepend) {
                    internalLoadAd(context, amazonKeywordPrepend);
                }
            });
        } else {
            internalLoadAd(context, keywords);
        }
    }

    /**
     * Any previous view is destroyed first, so the adapter keeps at most one live MoPubView. The
     * delegate receives the new view before the listener, ad unit and keywords are set.
     * Auto-refresh is turned off, so new loads come only from this method or onReusedAd.
     */
    public void internalLoadAd(final Context context, String keywords) {
        if (this.mMoPubBannerView != null) {
            this.mMoPubBannerView.destroy();
        }
        // Without a delegate nothing would receive the load result, so no new view is created.
        if (mDelegate == null) {
            return;
        }

        this.mMoPubBannerView = new MoPubView(context);
        mDelegate.onCreatedView(this.mMoPubBannerView, this);

        this.mMoPubBannerView.setBannerAdListener(this);
        this.mMoPubBannerView.setAdUnitId(this.mContent.getVic());
        this.mMoPubBannerView.setKeywords(keywords);
        this.mMoPubBannerView.setAutorefreshEnabled(false);
        this.mMoPubBannerView.loadAd(mMaxMoPubAdSize);
    }

    @Override
    public void showAd(AdContainer container) {
        // The container is remembered even when no view exists yet. The view is only shown, and
        // onAdVisible called, if a load has created it.
        mContainer = container;

        if (mMoPubBannerView != null) {
            mContainer.showAd(mMoPubBannerView);
            onAdVisible();
        }
    }

    @Override
    public void destroyAd() {
        // The listener is cleared after destroy and the field is set to null, so this adapter
        // stops receiving the view's callbacks and later cancel, reset and reuse calls do nothing.
        if (this.mMoPubBannerView != null) {
            this.mMoPubBannerView.destroy();
            this.mMoPubBannerView.setBannerAdListener(null);
            this.mMoPubBannerView = null;
        }
        super.destroyAd();
    }

    public int getRotationInterval() { return mRotationInterval; }


    /**
     * Reloads the existing view with the ad unit id and keywords it already holds and the same
     * size. After destroyAd there is no view, so nothing reloads.
     */
    @Override
    public void onReusedAd(LineItem ad)
    {
        AdLog.i(LOG_TAG, "onReusedAd");
        if (this.mMoPubBannerView != null) {
            this.mMoPubBannerView.loadAd(mMaxMoPubAdSize);
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // BannerAdListener implementation
    //
    ////////////////////////////////////////////////////////////////////////
    @Override
    public void onBannerClicked(MoPubView bannerView) {
        AdLog.i(LOG_TAG, "onBannerClicked");
        if (mDelegate != null) {
            mDelegate.onClickedAd(this);
        }

        mReportService.reportClick(mAd, null);
        mReportService.reportClickDetails(mAd, getNetworkRequestID(),
                getNetworkType(), getAdGroupId());

    }

    @Override
    public void onBannerCollapsed(MoPubView bannerView) {
        AdLog.d(LOG_TAG, "onBannerCollapsed");
        mReportService.reportBannerCollapseDetails(mAd, getNetworkRequestID(),
                getNetworkType(), getAdGroupId());
    }

    @Override
    public void onBannerExpanded(MoPubView bannerView) {
        AdLog.d(LOG_TAG, "onBannerExpanded");
        mReportService.reportBannerExpandDetails(mAd, getNetworkRequestID(),
                getNetworkType(), getAdGroupId());
    }

    @Override
    public void onBannerFailed(MoPubView bannerView, MoPubErrorCode moPubErrorCode) {
        AdLog.e(LOG_TAG, "onBannerFailed, error code = " + moPubErrorCode);
        if (mDelegate != null) {
            mDelegate.onFailedToLoadAd(this, moPubErrorCode.name());
        }
    }

    /**
     * mNetwork and mRotationInterval are set before the delegate is told, so its handler can
     * already read getNetwork and getRotationInterval.
     */
    @Override
    public void onBannerLoaded(MoPubView bannerView) {
        AdLog.i(LOG_TAG, "onBannerLoaded");

        mNetwork = bannerView.getBaseAdClassName();
        mRotationInterval = bannerView.getRefreshInterval();
        mDelegate.onLoadedAd(MoPubBannerCreativeAdapter.this);
    }

    @Override
    public String getNetworkRequestID() {
        return mMoPubBannerView.getRequestID();
    }

    /**
     * Replaces the base adapter's fixed "MoPub" value with the loaded base ad's class name.
     */
    @Override
    public String getNetworkType() {
        return mMoPubBannerView.getBaseAdClassName();
    }

    /**
     * A non-empty ad group id from impression data wins. If impression data is missing or gives an
     * empty id, the view's own getAdGroupId value is returned.
     */
    @Override
    public String getAdGroupId() {
        String adGroupId = getAdGroupIdFromImpData();

        if (!TextUtils.isEmpty(adGroupId)) {
            return adGroupId;
        } else {
            return mMoPubBannerView.getAdGroupId();
        }
    }

    private String getAdGroupIdFromImpData() {
        ImpressionData impData = ZADECustom.getImpressionData(mMoPubBannerView);
        if (impData != null)
            return impData.getAdGroupId();
        return null;
    }

    /**
     * Null when ZADECustom finds no impression data for the view; otherwise the publisher revenue
     * that data carries.
     */
    @Override
    public Double getRevenue() {
        ImpressionData impData = ZADECustom.getImpressionData(mMoPubBannerView);
        if (impData != null)
            return impData.getPublisherRevenue();
        return null;
    }
}
