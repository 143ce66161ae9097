/*
 * Shows a Rhythm banner through the shared third-party component framework.
 * handleNewDataForComponent sets the app id and interstitial flag, builds the AdView through
 * createComponent (rhythmView is filled in initializeComponent), attaches a status listener
 * wrapped in RhythmLifecycleAdapter, and requests an ad. A ready ad is reported as a successful
 * load. A load error or an empty response adds the component to the failed collector and notifies
 * failure, while click and receipt events are only logged.
 */
package com.rentavik.lib.component.networkcomponent.rhythm;

import android.content.Context;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.rhythmnewmedia.android.ad.AdManager;
import com.rhythmnewmedia.android.ad.AdView;

public class RhythmViewComponentImpl extends AbstractThirdPartyComponent<RhythmParams> implements IViewComponent {

    /**
     * The SDK view, also stored as mComponent, so the base class and this class work on the same
     * instance.
     */
    private AdView rhythmView;

    public RhythmViewComponentImpl(Context context) {
        super(context, RhythmParams.class);
        mTag = "RhythmViewComponentImpl";
        mComponentLabelForLog = "Rhythm";
        mPublicComponentName = "rhythm";
    }

    @Override
    protected void createLogTags() {
        mTag = createLogTag("RhythmViewComponentImpl");
        mComponentLabelForLog = createLogTag("Rhythm");
    }

    @Override
    protected void handleNewDataForComponent(RhythmParams params) {
        // Only the ready, error and no-ad callbacks decide the load outcome; the click and
        // received callbacks just log.
        final AdManager.AdStatusListener listener = new AdManager.AdStatusListener()
        {
            public void onAdReady(AdView adView)
            {
                if (LOG.isLoggable()) {
                    LOG.logInfo(mTag, "Rhythm ad ready to display");
                }
                handleSuccessToLoad();
            }
            
            public void onLoadError(AdView adView, int errorCode)
            {
                if (LOG.isLoggable()) {
                    LOG.logInfo(mTag, "Rhythm ad load error");
                }
                addComponentToFailedCollector();
                notifyFailed();
            }
            
            public void onNoAdAvailable(AdView adView)
            {
                if (LOG.isLoggable()) {
                    LOG.logInfo(mTag, "Failed to receive Rhythm... Restarting...");
                }
                addComponentToFailedCollector();
                notifyFailed();
            }
            
            @Override
            public void onAdClick(AdView adView)
            {
                if (LOG.isLoggable()) {
                    LOG.logInfo(mTag, "Rhythm ad clicked");
                }
            }

			@Override
			public void onAdReceived(AdView adView) {
                if (LOG.isLoggable()) {
                    LOG.logInfo(mTag, "Rhythm banner received...");
                }
			}
        };
        
        AdManager.setAppId("appid");                            
        // This is an exact, case-sensitive match: "YES" sets interstitial mode, while "yes" or
        // "NO" leave it false.
        mIsInterstitial = params.getIsInterstitial().equals("YES");
        // This must run before the listener is attached, because rhythmView is only assigned in
        // initializeComponent and is used on the next lines.
        createComponent();
        rhythmView.setAdStatusListener(
            new RhythmLifecycleAdapter(listener)
        );
        // The request starts only after the listener is in place, so the status callbacks for this
        // load have a receiver.
        rhythmView.refreshAd();
    }

    @Override
    protected void initializeComponent() {
        rhythmView = new AdView(mContext);
        mComponent = rhythmView;
        rhythmView.setTestMode(true);
        rhythmView.setAdType(2);
        rhythmView.setGoneWithoutAd(false);
    }

    @Override
    protected void applyConfiguration() {}

	@Override
	protected boolean areParamsValid(RhythmParams params) {
		return false;
	}
}
