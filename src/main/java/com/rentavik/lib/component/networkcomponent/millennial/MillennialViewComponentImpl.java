/*
 * Shows Millennial Media ads in an MMAdView. Each handleNewDataForComponent call stores the app id
 * and goal id, then calls createComponent. When a view already exists, createComponent first
 * writes the new app id into it. The call then optionally starts conversion tracking, attaches a
 * new lifecycle adapter around the shared listener and requests an ad. The listener turns a
 * returned ad into handleSuccessToLoad and a banner failure into the failed-collector path. An
 * overlay launch switches the component into interstitial mode, which suppresses failure handling,
 * view swapping and showing.
 */
package com.rentavik.lib.component.networkcomponent.millennial;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.animation.BaseViewAnimation;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.rentavik.lib.component.networkcomponent.INetworkCapabilitiesDescriptor;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMAdView.MMAdListener;

import java.lang.reflect.Field;

public final class MillennialViewComponentImpl extends AbstractThirdPartyComponent<MillennialParams> implements IViewComponent {

	private static final INetworkCapabilitiesDescriptor DESCRIPTOR = 
        new MillennialNetworkCapabilitiesDescriptor();
	
    /**
     * Read by initializeComponent when it builds the view and by setNewId, so it is set before
     * createComponent is called.
     */
    private String appID;
    private String goalId;
    private MMAdView millennial;
    
    private final MMAdListener listener = new MMAdView.MMAdListener() {
        
        @Override
        public void MMAdClickedToNewBrowser(MMAdView adView) {
            if (LOG.isLoggable()) LOG.logDebug(mTag, "MMAdClickedToNewBrowser");
        }
        
        @Override
        public void MMAdClickedToOverlay(MMAdView mmAdView) {
            if (LOG.isLoggable()) LOG.logDebug(mTag, "MMAdClickedToOverlay");
        }
        
        @Override
        public void MMAdFailed(final MMAdView adView) {
            // Failures are ignored once an overlay launch has switched the component into
            // interstitial mode.
            if (!mIsInterstitial) {
                if (LOG.isLoggable()) LOG.logInfo(mTag, "Failed to recieve Millenial... Restarting...");
                addComponentToFailedCollector();
                notifyFailed();
            }
        }
        
        @Override
        public void MMAdOverlayLaunched(final MMAdView adView) {
            // Stays true until the next handleNewDataForComponent call resets it.
            mIsInterstitial = true;
            if (mIsPrefetchRequest) {
                // Called only for its warning log; the returned value is not used.
                DESCRIPTOR.isInterstitialsPrecacheSupported();
            }
        }
        
        @Override
        public void MMAdReturned(final MMAdView adView) {
            handleSuccessToLoad();
        }
    };
    
    public MillennialViewComponentImpl(final Context context) {
        this(context, null);
    }
    
    public MillennialViewComponentImpl(final Context context, final AttributeSet attrs) {
        super(context, MillennialParams.class);
        mAttributes = attrs;
        mComponentLabelForLog = "Millenial";
        mTag = "MillenialComponentImpl";
        mPublicComponentName = "millenial";
    }
    
    @Override
    protected void createLogTags() {
        mTag = createLogTag("MillenialComponentImpl");
        mComponentLabelForLog = createLogTag("Millenial");
    }

    @Override
    protected void createComponent() {
        // initializeComponent hands appID only to the MMAdView constructor, so an existing view
        // gets the new id through setNewId.
        if (mIsCreated) {
            setNewId();
        }
        super.createComponent();
    }
    
    private void setNewId() {
        // writes the new app id into the existing view's private "apid" field via reflection
        final Class<?> clz = millennial.getClass();
        
        String errMsg = null;
        try {
            final Field field = clz.getDeclaredField("apid");
            field.setAccessible(true);
            field.set(millennial, appID);
        } catch (Exception e) {
            errMsg = e.getMessage();
        }
        // On failure the error is logged and nothing is thrown, so the view keeps its previous app
        // id.
        if (errMsg != null) {
            LOG.logError(mTag, "Fatal Error! Millenial Advertise could not be updated!");
            LOG.logError(mTag, errMsg);
        }
    }

    @Override
    protected boolean isSwapViews() {
        return !mIsInterstitial;
    }
    
    @Override
    public void showComponent() {
        if (!mIsInterstitial) {
            super.showComponent();
        }
    }
    
    @Override
    protected void handleNewDataForComponent(final MillennialParams params) {
        // Reset on every request, so an overlay launched during an earlier request does not carry
        // interstitial mode into this one.
        mIsInterstitial = false;
        appID = params.getApID();
        goalId = params.getGoalId();

        if (LOG.isLoggable()) {
            LOG.logInfo(mTag, "apID for Millenial: " + appID);
        }
        
        createComponent();
        // Conversion tracking starts only when the params supply a goal id.
        if (goalId != null) {
            millennial.startConversionTrackerWithGoalId(goalId);
        }
        // Each request wraps the shared listener in a new adapter.
        millennial.setListener(new MillenialLifecycleAdapter(listener, getViewId()));
        millennial.callForAd();
    }

    @Override
    protected void initializeComponent() {
        millennial = new MMAdView((Activity) mContext, appID, "MMBannerAdTop", -1, false);
        mAnimation = new BaseViewAnimation(millennial);
        mComponent = millennial;
    }

    @Override
    protected void applyConfiguration() {
        // Maps the numeric ad type to a constant name. For example, "2" matches
        // MMBannerAdBottom(2) and sets adType to "MMBannerAdBottom". A number outside 1 to 5
        // leaves adType unchanged, and a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        if (params.getAdType() != null) {
            final MillennialAdTypes[] types = MillennialAdTypes.values();
            for (final MillennialAdTypes type : types) {
                if (type.getValue() == Integer.valueOf(params.getAdType())) {
                    millennial.adType = type.toString();

                }
            }
        }
        
    }
    
    @Override
    protected ViewGroup.LayoutParams getLayoutParams() {
        // Fills the parent's width and wraps the ad's height.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The numbers are the ad type values accepted from the params; applyConfiguration writes the
     * constant names into the view.
     */
    enum MillennialAdTypes {
        MMBannerAdTop(1), 
        MMBannerAdBottom(2), 
        MMBannerAdRectangle(3), 
        MMFullScreenAdLaunch(4), 
        MMFullScreenAdTransition(5);

        private Integer value;

        MillennialAdTypes(final Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }
    }

    @Override
    protected boolean areParamsValid(final MillennialParams params) {
        // Only the app id is required; the goal id and the ad type are optional.
        return (params.getApID() != null);
    }
}
