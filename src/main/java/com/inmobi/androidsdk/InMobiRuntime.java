package com.inmobi.androidsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.inmobi.androidsdk.impl.Constants;
import com.inmobi.androidsdk.impl.InMobiAdView;

/**
 * Class to create the InMobi SDK runtime for rendering ads
 */
public final class InMobiRuntime {

    /**
     * Cannot instantiate
     */
    private InMobiRuntime() {
    }

    /**
     * Instantiates the ad view. This is the first step for rendering ads
     * @param delegate
     * The delegate for receiving call backs regarding ads
     * @param parentActivity
     * Reference to the parent activity within which the ads are rendered
     * @return The ad view for further use; null upon failure
     */
    public static InMobiAdRenderer initializeAdRenderer(InMobiAdDelegate delegate,
        Activity parentActivity) {
        
        // need an ad delegate
        if ((null == delegate) || (null == parentActivity)) {
            // Both arguments are required. Null input throws rather than returning the documented
            // null.
            throw new NullPointerException("Valid references must be passed for the " +
                "ad delegate and the activity");
        }
        // The application context is used for the view and the display lookup. A null context
        // gives the documented null result.
        Context cntx = parentActivity.getApplicationContext();
        if (null == cntx) {
            return null;
        }

        // create the ad view
        InMobiAdView adView = new InMobiAdView(cntx);
        // A constructor never returns null, so this block always runs.
        if (null != adView) {
	        // fill in all the stuff
        	adView.setParentActivity(parentActivity);
        	adView.setSDKDelegate(delegate);
        	adView.setAppContext(cntx);
	        Display display = ((WindowManager)cntx.getSystemService(Context.WINDOW_SERVICE)).
	        	getDefaultDisplay();
	        adView.setDefaultDisplay(display);
	        // Static and shared: each call overwrites the width with the current default display's
	        // width.
	        Constants.INMOBI_ADVIEW_WIDTH = display.getWidth();
	        // Full parent width with a fixed 50-pixel height; LayoutParams sizes are in pixels.
	        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
	                ViewGroup.LayoutParams.FILL_PARENT, 50);
	        adView.setLayoutParams(params);
	        adView.addInMobiBGTag();
	        // Background work starts only after every setter above has run.
	        adView.startBackgroundWorkers();
        }
        
        return adView;
    }
}
