/*
 * Requests an Amazon bid for an ad slot before a MoPub load and hands the caller the keyword
 * string to load MoPub with. performPrebidAdLoad builds a DTBAdRequest through the base class,
 * sends a tracking event for each outcome, and on success merges Amazon's MoPub keywords with the
 * caller's. If initialization fails or the request fails, it returns the caller's keywords
 * unchanged.
 */
package com.meldelix.sdk.mobileads.amazon;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.LineItem.AdSlotType;
import com.meldelix.sdk.mobileads.util.AdLog;

public class MeldelixMoPubAmazonPrebidFetcher extends MeldelixBaseAmazonPrebidFetcher {

  /**
   * Result callback: the MoPub keywords to load the ad with.
   */
  public interface FetcherCallback {
    void onResult(String mopubKeywords);
  }

  public MeldelixMoPubAmazonPrebidFetcher(AdSlotType adSlotType, String appKey, String slotId) {
    super(adSlotType, appKey, slotId);
  }

  /**
   * Get bids from DTBAdRequest for MoPub auction.
   * @param mopubKeywords keywords for mopub. only used in callback
   * @param callback callback with mopubKeywords from DTBAdRequest
   */
  public void performPrebidAdLoad(String mopubKeywords, FetcherCallback callback) {
    // Without a callback no request is made and no tracking event is sent.
    if (callback == null) {
      return;
    }

    // set up DTBAdRequest
    DTBAdRequest loader = initializeDTBAdRequest();
    // A null loader from the base class ends the attempt at once. The caller still gets its own
    // keywords, so the MoPub load can go ahead.
    if (loader == null) {
      AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: DTBAdRequest failed to initialize");
      MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "failed",
          "amazon: request failed to initialize", ZFAMILY, ZGENUS, null, ZMILESTONE);
      callback.onResult(mopubKeywords);
      return;
    }

    // load Amazon's bids
    loader.loadAd(new DTBAdCallback() {

      @Override
      public void onFailure(final AdError adError) {
        AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request failed with error: " + adError.getMessage());
        MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "failed", "amazon: failure with "
            + "message: " + adError.getCode().name(), ZFAMILY, ZGENUS, null, ZMILESTONE);
        callback.onResult(mopubKeywords);
      }

      @Override
      public void onSuccess(final DTBAdResponse dtbAdResponse) {
        String uuid = dtbAdResponse.getBidId();
        // The "amazon:" prefix marks the bid id in the tracking events.
        final String bid_id = "amazon:" + uuid;
        AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request succeeded with bid ID: " + uuid);
        MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "succeeded", bid_id, ZFAMILY,
            ZGENUS, null, ZMILESTONE);
        String kw = dtbAdResponse.getMoPubKeywords();

        // append all keywords
        if (kw != null && mopubKeywords != null) {
          kw = mopubKeywords.concat(",").concat(kw);
        }
        else if (kw == null) {
          // A missing Amazon keyword string is tracked, and the caller's keywords, possibly null,
          // are returned in its place.
          MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "amazon: missing keywords",
              bid_id, ZFAMILY, ZGENUS, null, ZMILESTONE);
          kw = mopubKeywords;
        }

        callback.onResult(kw);
      }

    });
  }

}
