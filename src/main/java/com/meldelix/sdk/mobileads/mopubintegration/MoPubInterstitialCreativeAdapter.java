/*
 * Loads and presents a full-screen MoPub interstitial for one line item and turns its callbacks
 * into delegate events for loading, display, closing and failure. Loading follows the banner path:
 * keywords, optional Amazon prebid, then internalLoadAd creates a MoPubInterstitial for the
 * current Activity. Display happens only through showDirectAd. mIsPresenting is set there and
 * cleared on dismissal or failure, and it decides whether a MoPub failure is reported as a load
 * failure or a display failure. The reporting getters return empty or null values when no
 * interstitial exists.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.network.ImpressionData;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixMoPubAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

public class MoPubInterstitialCreativeAdapter extends BaseMoPubCreativeAdapter implements MoPubInterstitial.InterstitialAdListener {

    private static final String LOG_TAG = MoPubInterstitialCreativeAdapter.class.getSimpleName();
    /**
     * Volatile, so a reference replaced or cleared on one thread is visible to any other thread
     * that reads it.
     */
    private volatile MoPubInterstitial mMoPubInterstitial;
    /**
     * True from showDirectAd until dismissal or a failure callback.
     */
    private boolean mIsPresenting = false;

    MoPubInterstitialCreativeAdapter(final LineItem ad, final CreativeAdapterDelegate delegate, final AdReportService reportService, final AdTargetingParameters adTargetingParams) {
        super(ad, delegate, reportService, adTargetingParams);
    }

    @Override
    public void cancelLoadAd() {
        if (this.mMoPubInterstitial != null) {
            this.mMoPubInterstitial.cancelLoadAd();
        }
    }

    @Override
    public void resetCancelFlag() {
        if (this.mMoPubInterstitial != null) {
            this.mMoPubInterstitial.resetCancelFlag();
        }
    }

    @Override
    public void loadAd(final Context context) {
        final String keywords = getKeywords();

        // With prebid on, loading waits for the fetcher callback, and its string is used instead
        // of the targeting keywords.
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
     * The context is cast to Activity, so any other Context throws ClassCastException. A previous
     * interstitial is destroyed first, and no new one is created without a delegate.
     */
    public void internalLoadAd(Context context, String keywords) {
        if (this.mMoPubInterstitial != null) {
            this.mMoPubInterstitial.destroy();
        }

        if (mDelegate == null) {
            return;
        }
        // create a MoPubInterstitial
        this.mMoPubInterstitial = new MoPubInterstitial((Activity) context, this.mContent.getVic());
        this.mMoPubInterstitial.setInterstitialAdListener(this);
        this.mMoPubInterstitial.setKeywords(keywords);
        this.mMoPubInterstitial.load();
    }

    @Override
    public void destroyAd() {
        if(this.mMoPubInterstitial != null) {
            this.mMoPubInterstitial.destroy();
            this.mMoPubInterstitial = null;
        }
        super.destroyAd();
    }

    /**
     * Does nothing: an interstitial is not placed in a container and is shown through showDirectAd
     * instead.
     */
    @Override
    public void showAd(AdContainer container) {
    }

    @Override
    public void showDirectAd(String parentViewName) {
        // Runs only once internalLoadAd has created an interstitial. The flag is set before show,
        // so a failure raised while showing counts as a display failure.
        if(mMoPubInterstitial != null) {
            mIsPresenting = true;
            this.mMoPubInterstitial.show();
        }
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialClicked");

        if (mDelegate != null) {
            mDelegate.onClickedAd(this);
        }

        mReportService.reportClick(mAd, null);
        mReportService.reportClickDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialDismissed");
        mDelegate.onDirectAdClosed(MoPubInterstitialCreativeAdapter.this);
        mIsPresenting = false;
    }

    /**
     * Example: a failure after showDirectAd set mIsPresenting goes to onFailedToDisplayDirectAd
     * and clears the flag. The same error before any show goes to onFailedToLoadAd with the error
     * code's name.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        AdLog.e(LOG_TAG, "onInterstitialFailed, error code = " + errorCode);

        if(mIsPresenting) {
            mDelegate.onFailedToDisplayDirectAd(this);
            mIsPresenting = false;
            return;
        }
        mDelegate.onFailedToLoadAd(this, errorCode.name());
    }

    /**
     * mNetwork is stored before the delegate is told, so getNetwork already works in its handler.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        AdLog.i(LOG_TAG, "onInterstitialLoaded");

        mNetwork = interstitial.getBaseAdClassName();
        mDelegate.onLoadedAd(MoPubInterstitialCreativeAdapter.this);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialShown");
        mDelegate.onDisplayedDirectAd(MoPubInterstitialCreativeAdapter.this);

    }

    /**
     * Unlike the banner getters, these handle a null interstitial: the request id falls back to an
     * empty string and the network type to null.
     */
    @Override
    public String getNetworkRequestID() { return mMoPubInterstitial != null ? mMoPubInterstitial.getRequestID() : ""; }

    @Override
    public String getNetworkType() {
        return mMoPubInterstitial != null ? mMoPubInterstitial.getBaseAdClassName() : null;
    }

    /**
     * The order is a non-empty ad group id from impression data, then the interstitial's own id,
     * then an empty string when no interstitial exists.
     */
    @Override
    public String getAdGroupId() {
        String adGroupId = getAdGroupIdFromImpData();

        if (!TextUtils.isEmpty(adGroupId)) {
            return adGroupId;
        } else if (mMoPubInterstitial != null) {
            return mMoPubInterstitial.getAdGroupId();
        } else {
            return "";
        }
    }

    private String getAdGroupIdFromImpData() {
        ImpressionData impData = getImpressionData();
        if (impData != null)
            return impData.getAdGroupId();
        return null;
    }

    /**
     * Null when no interstitial exists, so getAdGroupId and getRevenue fall through to their
     * defaults.
     */
    private ImpressionData getImpressionData() {
        if (mMoPubInterstitial != null)
            return ZADECustom.getImpressionData(mMoPubInterstitial);
        return null;
    }

    @Override
    public Double getRevenue() {
        ImpressionData impData = getImpressionData();
        if (impData != null)
            return impData.getPublisherRevenue();
        return null;
    }
}
