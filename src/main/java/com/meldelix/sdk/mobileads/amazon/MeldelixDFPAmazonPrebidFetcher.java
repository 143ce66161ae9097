package com.meldelix.sdk.mobileads.amazon;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;

/**
 * MeldelixDFPAmazonPrebidFetcher handles preloading the amazon prebid request
 * and returns any Ad targeting parameters to the caller.
 */
public class MeldelixDFPAmazonPrebidFetcher extends MeldelixBaseAmazonPrebidFetcher {
    /**
     * Result callback
     */
    public interface FetcherCallback {

        /**
         * Called when request has completed.
         *
         * @param targets  The targeting params to insert into the ad request
         *                 before loading. The targets contains the params for the prebid
         *                 request for this adKey or null if there was an error in the request.
         */
        void onResult(HashMap<String, String> targets);
    }


    public MeldelixDFPAmazonPrebidFetcher(LineItem.AdSlotType adslotType, String adNetworkId, String adKey) {
        super(adslotType, adNetworkId, adKey);
    }

    /**
     * A null callback returns at once, with no request and no tracking call. Otherwise the
     * callback gets exactly one onResult: null if the request can't be built or the load fails, a
     * map of targets on success.
     */
    public void performPrebidAdLoad(FetcherCallback callback) {

        if (null == callback) {
            return;
        }

        DTBAdRequest request = initializeDTBAdRequest();
        // On this path the null result reaches the callback synchronously, on the caller's thread,
        // before loadAd is ever reached.
        if (null == request) {
            AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: DTBAdRequest failed to initialize");
            MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "failed", "amazon: request failed to initialize",
                    ZFAMILY, ZGENUS, null, ZMILESTONE);
            callback.onResult(null);
            return;
        }

        request.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(AdError adError) {
                // The call failed with an error
                AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request failed with error: " + adError.getMessage());
                // Tracking records the error code name, while the debug log above uses the error
                // message.
                MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "failed", "amazon: failure with message: " + adError.getCode().name(),
                        ZFAMILY, ZGENUS, null, ZMILESTONE);
                callback.onResult(null);
            }

            @Override
            public void onSuccess(DTBAdResponse adResponse) {
                // The call succeeded with a bid
                String bidId = adResponse.getBidId();
                AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request succeeded with bid ID: " + bidId);
                MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "succeeded", "amazon:" + bidId,
                        ZFAMILY, ZGENUS, null, ZMILESTONE);

                // prepare targeting params for caller to insert into ad request
                HashMap<String, String> targets = new HashMap<String,String>();
                // These three keys are the whole map handed to the caller. Each value is copied
                // from the response as returned, without checks.
                targets.put("amzn_h", adResponse.getHost());
                targets.put("amznslots", adResponse.getDefaultPricePoints());
                targets.put("amzn_b", bidId);

                callback.onResult(targets);
            }
        });
    }
}
