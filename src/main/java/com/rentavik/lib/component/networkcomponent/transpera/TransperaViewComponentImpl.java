/*
 * Requests a Transpera video interstitial and shows it once it has downloaded.
 * handleNewDataForComponent builds the request URL from the params, initializes the SDK with it
 * and starts a download wrapped in TransperaLifecycleAdapter. adaptedListener reads the response
 * code. On success it shows the ad in the hosting Activity, and a 500 leads to up to two new
 * downloads counted by adCounter. Any other failure adds the component to the failed collector and
 * calls start again.
 */
package com.rentavik.lib.component.networkcomponent.transpera;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.transpera.sdk.android.videoad.TransperaAd;

public class TransperaViewComponentImpl extends AbstractThirdPartyComponent<TransperaParams> implements IViewComponent {

    /**
     * Counts 500 responses for the current load and is set back to 0 after a successful load.
     */
    private Integer adCounter = 0;

    /**
     * Adds failed() as the one failure path that the listener below uses for every bad outcome.
     */
    interface ITransperaInterfaceAdapter extends TransperaAd.Listener {
        void failed();
    }
    

    private final ITransperaInterfaceAdapter adaptedListener = new ITransperaInterfaceAdapter() {
    	
        public void onAdDownloaded(int responseCode) {
            // Code 1 is the only response treated as a downloaded ad; every other code is handled
            // in the branches below.
            if (responseCode == 1) {
                success();
            } else {
            	boolean loggable = LOG.isLoggable();
            	if (responseCode == 500) {
                    adCounter++;
                    // Trace: the first 500 sets the counter to 1 and retries, the second sets it
                    // to 2 and retries, and the third sets it to 3 and fails, so a load makes one
                    // request plus at most two retries.
                    if (adCounter <= 2){
                        if (loggable) {
                            LOG.logInfo(mTag, "Network error. One more try...");
                        }
                        try{
                            // The retry wraps this same listener in a new adapter, so its result
                            // comes back into onAdDownloaded with the same counter; if DownloadAd
                            // throws, the exception is only logged.
                            TransperaAd.DownloadAd(new TransperaLifecycleAdapter(this));
                        }catch (Exception e){
                            if (loggable) {
                                LOG.logError(mTag, Log.getStackTraceString(e));
                            }
                        }
                    }else{
                        if (loggable) {
                        	LOG.logInfo(mTag, "Network error. Try again later.");
                        }
                        failed();
                    }
                } else if (responseCode == 204) {
                    if (loggable) {
                    	LOG.logInfo(mTag, "No ads available. Try again later.");
                    }
                    failed();
                } else {
                    failed();
                }
            }
        }
        
        private void success() {
            boolean loggable = LOG.isLoggable();
            try {
                // Transpera ads are always handled as interstitials, whatever the params say.
                mIsInterstitial = true;
                if (loggable) {
                    LOG.logInfo(mTag, "Transpera interstitial received...");
                }
                handleSuccessToLoad();
                adCounter = 0;
            	// This cast needs mContext to be an Activity; any other Context throws
            	// ClassCastException, which is caught below and turned into failed().
            	TransperaAd.ShowAd((Activity) mContext, TRANSPERA_REQUEST_CODE);
            } catch (Exception e) {
                if (loggable) {
                    LOG.logInfo(mTag, "Error while displaying Transpera interstitial ad.");
                }
                failed();
            }
        }

        @Override
        public void failed() {
            addComponentToFailedCollector();
            // The restart follows the recording step, so the failed collector already lists this
            // network when start() runs.
            start();
        }
    };

    private static final int TRANSPERA_REQUEST_CODE = 0xbeef;

    public TransperaViewComponentImpl(Context context) {
        super(context, TransperaParams.class);
        mTag = "TransperaViewComponentImpl";
        mComponentLabelForLog = "Transpera";
        mPublicComponentName = "transpera";
    }

    @Override
    protected void createLogTags() {
        mTag = createLogTag("TransperaViewComponentImpl");
        mComponentLabelForLog = createLogTag("Transpera");
    }

    @Override
    protected void handleNewDataForComponent(TransperaParams params) {
        StringBuilder stringBuilder = new StringBuilder();
        // Example: adtype "v", mode "m", cch "c" and pid "p" append the query
        // adtype=v&mode=m&cch=c&pid=p, with the values added as given.
        stringBuilder.append("http://android-sdk.transpera.com/tap/ad/Ad?")
                .append("adtype=").append(params.getAdtype())
                .append("&mode=").append(params.getMode())
                .append("&cch=").append(params.getCch())
                .append("&pid=").append(params.getPid());

        TransperaAd.Initialize(mContext, stringBuilder.toString());

        try{
            // An exception here is only logged, and neither failed() nor start() is called for
            // this load.
            TransperaAd.DownloadAd(new TransperaLifecycleAdapter(adaptedListener));
        }catch (Exception e){
            if (LOG.isLoggable()) {
            	LOG.logInfo(mTag, "Error occured while downloading Transpera ad.");
            }
        }
    }

    /**
     * There is no view to build, because the ad is shown through TransperaAd.ShowAd rather than
     * through mComponent.
     */
    @Override
    protected void initializeComponent() {
    }

    @Override
    protected void applyConfiguration() {}

	@Override
	protected boolean areParamsValid(TransperaParams params) {
		return true;
	}
}
