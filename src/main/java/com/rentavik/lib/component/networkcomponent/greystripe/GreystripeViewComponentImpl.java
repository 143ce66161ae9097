/*
 * Shows Greystripe ads either as an embedded banner or as a full-screen interstitial displayed by
 * the SDK, chosen for each request from the ad size in the params. areParamsValid sets the
 * interstitial flag and rejects params with no app id and interstitial prefetches.
 * handleNewDataForComponent reads that flag, initializes the shared SDK if needed and builds the
 * view. It then either refreshes the banner behind a newly subscribed lifecycle adapter or asks
 * the SDK to display an interstitial at once. Both paths report through handleSuccessToLoad, or
 * through addComponentToFailedCollector followed by notifyFailed.
 */
package com.rentavik.lib.component.networkcomponent.greystripe;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.rentavik.lib.component.networkcomponent.INetworkCapabilitiesDescriptor;
import com.rentavik.lib.ui.RentavikView;
import com.rentavik.lib.util.Utils;
import com.greystripe.android.sdk.BannerListener;
import com.greystripe.android.sdk.BannerView;
import com.greystripe.android.sdk.GSSDK;

public final class GreystripeViewComponentImpl extends
        AbstractThirdPartyComponent<GreyStripeParams> implements IViewComponent {

	/**
	 * Static and shared by all instances; areParamsValid uses it only to answer the interstitial
	 * precache question.
	 */
	private static final INetworkCapabilitiesDescriptor DESCRIPTOR = 
	    new GreysStripeNetworkCapabilitiesDescriptor();
	
    /**
     * The banner view; initializeComponent wraps it in a fixed-size FrameLayout, and that frame
     * becomes mComponent.
     */
    private BannerView mGrayStripe;
    /**
     * The adapter currently subscribed to mGrayStripe, kept so that the next request can remove it
     * before adding a new one.
     */
    private GrayStripeLifecycleAdapter mListenerAdapter;
    /**
     * The outcome handler that sits behind the lifecycle adapter. A received banner counts as a
     * successful load; a failure marks this component as failed and notifies.
     */
    private final BannerListener mListener = new BannerListener() {
        
        @Override
        public void onReceivedAd(final BannerView adView) {
        	handleSuccessToLoad();
        }
        
        @Override
        public void onFailedToReceiveAd(final BannerView adView) {
            if (LOG.isLoggable()) {
                LOG.logInfo(mTag, "Failed to recieve GreyStripe... Restarting...");
            }
            addComponentToFailedCollector();
            notifyFailed();
        }
    };
    
    // =================================================================================
    // LIFECYCLE
    // =================================================================================
    public GreystripeViewComponentImpl(final Context context) {
        super(context, GreyStripeParams.class);
        mTag = "GreyStripeComponentImpl";
        mComponentLabelForLog = "GreyStripe";
        mPublicComponentName = "greystripe";
    }
    
    @Override
    protected void createLogTags() {
        mTag = createLogTag("GreyStripeComponentImpl");
        mComponentLabelForLog = createLogTag("GreyStripe");
    }
    
    // =================================================================================
    // RELOAD LOGIC
    // =================================================================================
    @Override
    protected void handleNewDataForComponent(final GreyStripeParams params) {
        final boolean isLoggable = LOG.isLoggable();
        
        // The SDK is initialized once per process through a static on RentavikView. Only the app id
        // from the first params seen is used; later app ids are ignored.
        if (!RentavikView.isGSInitialized()) {
            final String pubId = params.getAppId();
            if (isLoggable) LOG.logInfo(mTag, "pubID for GreyStripe: " + pubId);
            RentavikView.setGrayStripeSdk(GSSDK.initialize(mContext, pubId));
        }
        
        createComponent();
        if (!mIsInterstitial) {
            // Removing the old adapter first stops an earlier request's adapter from also
            // reporting on the next banner event.
            unsubscribePrevListener();
    
            // getViewId becomes the prefix of the adapter's log tag, so its log lines name this
            // view.
            mListenerAdapter = new GrayStripeLifecycleAdapter(mListener, getViewId());
            mGrayStripe.addListener(mListenerAdapter);
            mGrayStripe.refresh();
        } else {
            // interstitials are shown directly through the SDK instance
            final Object grayStripeSdk = RentavikView.getGrayStripeSdk();            
            final boolean adRecieved;
            if (grayStripeSdk != null) {
                // A missing SDK instance and a displayAd result of false are both treated as a
                // failed interstitial.
                adRecieved = ((GSSDK) grayStripeSdk).displayAd(mActivity);
            } else {
                adRecieved = false;
            }
            if (adRecieved) {
                handleSuccessToLoad();
            } else {
                if (isLoggable) {
                    LOG.logInfo(mTag, "Failed to recieve GrayStripe interstitial... Restarting...");
                }
                addComponentToFailedCollector();
                notifyFailed();
            }
        }
    }
    
    @Override
    public void showComponent() {
        // Interstitials are put on screen by the SDK itself, so the component's own view is not
        // shown for them.
        if (!mIsInterstitial) {
            super.showComponent();
        }
    }

    @Override
    protected boolean isSwapViews() {
        // For the same reason, interstitial requests do not swap views.
        return !mIsInterstitial;
    }
    
    private void unsubscribePrevListener() {
        if (mListenerAdapter != null) {
            mGrayStripe.removeListener(mListenerAdapter);
        }
    }
    
    // =================================================================================
    // HELP METHODS
    // =================================================================================
    @Override
    protected void initializeComponent() {
        mGrayStripe = new BannerView(mContext);
        mGrayStripe.setGravity(Gravity.CENTER);
        mGrayStripe.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        final FrameLayout fl = new FrameLayout(mContext);
        // The frame is 320 by 48 scaled by Utils.getScale: with a scale of 1.5, (int)(320*1.5)=480
        // and (int)(48*1.5)=72 pixels, centered.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int)(320 * Utils.getScale(mContext)), 
                (int)(48 * Utils.getScale(mContext)), 
                Gravity.CENTER
                );
        fl.addView(mGrayStripe, lp);
             
        mComponent = fl;
    }
    
    @Override
    protected void applyConfiguration() {
        // not used
    }

    @Override
    protected boolean areParamsValid(final GreyStripeParams params) {
        final boolean isAppIdValid = params.getAppId() != null;
        // Interstitial mode is chosen only by the exact size string "kGSAdSizeIPhoneFullScreen"; a
        // null size or any other value means a banner.
        mIsInterstitial = (params.getAdSize() != null) && (params.getAdSize().equals("kGSAdSizeIPhoneFullScreen"));
        
        if (mIsPrefetchRequest) {
            // The descriptor always answers false, so an interstitial prefetch is rejected even
            // with a valid app id.
            if (mIsInterstitial) {
                // prefetching interstitials is not supported by this network
                return isAppIdValid && 
                		DESCRIPTOR.isInterstitialsPrecacheSupported();
            }
        }
        return isAppIdValid;
    }
}
