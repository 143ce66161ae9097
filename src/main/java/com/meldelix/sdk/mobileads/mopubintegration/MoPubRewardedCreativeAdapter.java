/*
 * Connects one line item's MoPub rewarded video to the SDK's creative-adapter delegate. The
 * constructor registers the instance with the MoPubRewardedVideoListenerManager singleton under
 * the ad unit id from mContent.getVic(). That manager receives the MoPub rewarded callbacks and
 * forwards those for this id to the public on... methods here, which pass load, display, click,
 * close and reward events on to mDelegate. loadAd requests the video, showDirectAd plays it with
 * Base64-encoded JSON describing the impression, and destroyAd unregisters the id. Network request
 * id, network type, ad group id and revenue are read back from the MoPub adapter and impression
 * data stored for the same id.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.ImpressionData;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONObject;

public class MoPubRewardedCreativeAdapter extends BaseMoPubCreativeAdapter {
	/**
	 * JSON keys for the custom data built in showDirectAd; the values come from base-class fields,
	 * from mAd and from the surface name passed in.
	 */
	private static final String APP_ID = "appId";
	private static final String CLIENT_ID = "clientId";
	private static final String SN_ID = "snid";
	private static final String ZID = "zid";
	private static final String AD_SLOT_NAME = "adSlotName";
	private static final String LINE_ITEM_ID = "lineItemId";
	private static final String CREATIVE_ID = "creativeId";
	private static final String IMPRESSION_ID = "impressionId";
	private static final String SURFACE_NAME = "surfaceName";

	private static final String LOG_TAG = MoPubRewardedCreativeAdapter.class.getSimpleName();

    /**
     * Set by showDirectAd and cleared by a load failure or by the video closing. While set, a load failure is
     * reported as a display failure instead of a load failure.
     */
    private boolean mIsPresenting = false;
    
	/**
	 * The manager's map is keyed by ad unit id, so a later adapter built for the same id replaces
	 * this one as the receiver of callbacks.
	 */
	MoPubRewardedCreativeAdapter(LineItem lineItem,
			CreativeAdapterDelegate delegate, AdReportService reportService, AdTargetingParameters targetingParameters) {
		super(lineItem, delegate, reportService, targetingParameters);
		
        // Register this instance as the ad adapter for that ad id, otherwise no
        // one would know what to do with callbacks. Not cleanly solvable via
        // delegation.
        MoPubRewardedVideoListenerManager.getInstance().setCreativeAdapterForAdUnitId(mContent.getVic(), this);
	}

	@Override
	public void loadAd(Context context) {
		// Without a delegate the load is skipped entirely, so no MoPub request is sent and no
		// callback follows.
		if (mDelegate == null) {
			return;
		}
        
        // Keywords and the player id come from the base class, and the two null arguments leave
        // the middle request fields unset; the result arrives asynchronously through the listener
        // manager, not as a return value.
        MoPubRewardedVideoManager.RequestParameters params = new MoPubRewardedVideoManager.RequestParameters(getKeywords(), null, null, getPlayerId());
        MoPubRewardedVideos.loadRewardedVideo(mContent.getVic(), params);
	}

	@Override
	public void showAd(AdContainer container) {
	}

	@Override
	public void destroyAd() {
		// The null check guards the unregister step, which needs the ad unit id; the base destroy
		// runs afterwards in either case.
		if (mContent != null) {
			MoPubRewardedVideoListenerManager.getInstance().removeCreativeAdapterForAdUnitId(mContent.getVic());
		}
		
		super.destroyAd();
	}

	@Override
	public void showDirectAd(String surfaceName) {
        mIsPresenting = true;
        String vic = mContent.getVic();
        AdLog.i(LOG_TAG,"showDirectAd: adUnitId=" + vic);
        
        // When MoPub has no ready video for this id, nothing is shown, no delegate callback is
        // made here, and mIsPresenting stays set.
        if (MoPubRewardedVideos.hasRewardedVideo(vic)) {
            String extra = null;
            // Any failure while building or encoding the JSON is logged and leaves extra null, so
            // the video is still shown, only without custom data.
            try {
                // Build up extra data
                JSONObject extraObject = new JSONObject();
                extraObject.put(APP_ID,mAppId);
                extraObject.put(CLIENT_ID,mClientId);
                extraObject.put(SN_ID,mSnid);
                extraObject.put(ZID,mZid);
                extraObject.put(AD_SLOT_NAME,mAd.getAdSlotName());
                extraObject.put(LINE_ITEM_ID,mAd.getLineItemId());
                extraObject.put(CREATIVE_ID,mAd.getCreativeId());
                extraObject.put(IMPRESSION_ID,mAd.getImpressionId());
                extraObject.put(SURFACE_NAME,surfaceName);
                // The JSON text is turned into UTF-8 bytes and then into Base64 with NO_WRAP, so
                // the result has no line breaks; for example, 9 bytes of JSON become 12 Base64
                // characters.
                byte[] extraBytes = extraObject.toString().getBytes("UTF-8");
                extra = Base64.encodeToString(extraBytes, Base64.NO_WRAP);
            } catch (Exception e) {
                AdLog.e(LOG_TAG,"showDirectAd, failed to build custom data.",e);
            }
            
        	MoPubRewardedVideos.showRewardedVideo(vic, extra);
        }
	}

	/**
	 * Callback notifications, handled by listenerManager.
	 * 
	 * The interface methods should only be invoked by MoPubRewardedVideoListenerManager
	 */
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        // Reports only readiness; playback starts separately through showDirectAd.
        AdLog.i(LOG_TAG,"onRewardedVideoLoadSuccess");
        if (mDelegate != null) {
            mDelegate.onLoadedAd(this);
        }
    }

    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode error) {
        AdLog.e(LOG_TAG,"onRewardedVideoLoadFailure, error code = " + error);
        if(mDelegate == null){
        	return;
        }
        // Example: showDirectAd followed by a load failure gives one onFailedToDisplayDirectAd and
        // resets the flag, so a second failure goes to onFailedToLoadAd with error.name(), the
        // enum constant's name; error must be non-null for that call.
        if (mIsPresenting) {
            mDelegate.onFailedToDisplayDirectAd(this);
            mIsPresenting = false;
        } else {
            mDelegate.onFailedToLoadAd(this, error.name());
        }
    }

    public void onRewardedVideoStarted(String adUnitId) {
        AdLog.i(LOG_TAG,"onRewardedVideoStarted");
    	if (mDelegate != null) {
    		mDelegate.onDisplayedDirectAd(this);
    	}
    }

    public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode error) {
        AdLog.i(LOG_TAG,"onRewardedVideoPlaybackError");
        if (mDelegate != null) {
            mDelegate.onFailedToDisplayDirectAd(this);
        }
    }

    public void onRewardedVideoClicked(String adUnitId) {
        AdLog.d(LOG_TAG,"onRewardedVideoClicked");
    	if (mDelegate != null) {
            mDelegate.onClickedAd(this);
    	}
        // Click reports go to the report service even when there is no delegate, unlike every
        // other callback here; the details call uses the three getters below, which read from the
        // MoPub adapter for this id.
        mReportService.reportClick(mAd, null);
        mReportService.reportClickDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
    }

    public void onRewardedVideoClosed(String adUnitId) {
        AdLog.d(LOG_TAG,"onRewardedVideoClosed");
        mIsPresenting = false;
        // The delegate is first asked to close this adapter and only then told that the direct ad
        // closed.
        if (mDelegate != null) {
            mDelegate.onCreativeAdapterRequestClose(this);
            mDelegate.onDirectAdClosed(this);
        }
    }

    public void onRewardedVideoCompleted(String adUnitId, MoPubReward reward) {
        AdLog.d(LOG_TAG,"onRewardedVideoCompleted");
        if (mDelegate != null) {
            // The MoPubReward is not passed on; the delegate only learns that credit was earned.
            mDelegate.onIncentivizedAdCredit();
        }
    }
    
    @Override
    public String getNetworkRequestID() {
    	String ret = null;
    	
    	// Returns null when ZADECustom finds no MoPub adapter for the ad unit id; getNetworkType
    	// below follows the same pattern.
    	AdAdapter adapter = ZADECustom.getMoPubRewardedVideoManagerAdAdapter(mContent.getVic());
    	if(adapter != null) {
    		ret = adapter.getNetworkRequestId();
    	}
    	
        return ret;
    }
    
    @Override
    public String getNetworkType() {
    	String ret = null;
    	
    	AdAdapter adapter = ZADECustom.getMoPubRewardedVideoManagerAdAdapter(mContent.getVic());
    	if(adapter != null) {
    		ret = adapter.getNetworkType();
    	}
        return ret;
    }
    
    @Override
    public String getAdGroupId() {
    	// Impression data takes precedence; only when it is missing or its ad group id is null or
    	// "" (TextUtils.isEmpty treats both alike) is the adapter's value used, and that can
    	// itself be null.
    	String adGroupId = getAdGroupIdFromImpData();
    	if(adGroupId != null) {
    		return adGroupId;
    	} else {
    		return getAdGroupIdFromCustomData();
    	}
    }
    
	private String getAdGroupIdFromImpData() {
		ImpressionData impData = ZADECustom.getMoPubRewardedVideoManagerImpData(mContent.getVic());
		if(impData != null && !TextUtils.isEmpty(impData.getAdGroupId())) {
			return impData.getAdGroupId();
		} else {
			return null;
		}
	}
	
	private String getAdGroupIdFromCustomData() {
		String ret = null;
		
		AdAdapter adapter = ZADECustom.getMoPubRewardedVideoManagerAdAdapter(mContent.getVic());
    	if(adapter != null) {
    		ret = adapter.getAdGroupId();
    	}
        return ret;
	}
	
    @Override
    public Double getRevenue() {
    	Double ret = null;
    	
    	ImpressionData impData = ZADECustom.getMoPubRewardedVideoManagerImpData(mContent.getVic());
    	// Null when no impression data exists for the ad unit id; otherwise the publisher revenue
    	// it holds.
    	if(impData != null) {
    		ret = impData.getPublisherRevenue();
    	}
    	
        return ret;
    }

	@Override
	public void resetCancelFlag() {
	}

	@Override
	public void cancelLoadAd() {
	}
}
