/*
 * Shows a full-screen ad in its own activity. Callers first call registerAd to store a slot's
 * configs, options and callback in a static map keyed by slot name. The launching intent then
 * supplies slotName, requestId, wasPrecached and shouldBeOpaque extras. onCreate either takes a
 * precached ad on a background task or builds one from the stored registration, wrapping the
 * caller's callback with tracking. The activity closes itself when no ad can be shown or when it
 * is recreated from saved state. Pause, resume and back events go only to interstitial ads, and
 * closeAd destroys any ad before finishing.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.sdk.mobileads.model.AdEventType;
import com.meldelix.sdk.mobileads.model.AdNetworkType;
import com.meldelix.sdk.mobileads.model.AdRequestOptions;
import com.meldelix.sdk.mobileads.model.AdType;
import com.meldelix.sdk.mobileads.tracking.AdCloseReason;
import com.meldelix.sdk.mobileads.tracking.AdRewardState;
import com.meldelix.sdk.mobileads.tracking.AdRequestState;
import com.meldelix.sdk.mobileads.tracking.AdTracker;
import com.meldelix.sdk.mobileads.ad.Ad;
import com.meldelix.sdk.mobileads.ad.AdEventListener;
import com.meldelix.sdk.mobileads.ad.VideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Modal Ad Experience Activity
 */
public class ZMobileAdActivity extends Activity 
{
	private static String TAG = ZMobileAdActivity.class.getSimpleName();
	
    Ad currentAd;
    
    AdCallback<Ad> listener;
    
    /**
     * Filled by registerAd and read in onCreate by slot name; registering the same slot again
     * replaces the earlier entry.
     */
    static Map<String, PendingAd> pendingAds = new HashMap<String, PendingAd>();
    
    private BroadcastReceiver screenReceiver;
        
    View adView;
    
    /**
     * True between onResume and onPause, so a precached ad that arrives after the activity resumed
     * can still be resumed.
     */
    boolean resumed = false;

    @Override
	public void onCreate(Bundle savedInstanceState)
    {    	
    	Bundle extras = getIntent().getExtras();
    	final boolean shouldBeOpaque;
    	
    	// The theme is set before super.onCreate because Android applies a theme only if it is set
    	// before the content is built.
    	if(extras != null && extras.getBoolean("shouldBeOpaque"))
    	{
    		shouldBeOpaque = true;
    		setTheme(android.R.style.Theme);
    	}
    	else
    	{
    		shouldBeOpaque = false;
    	}

    	super.onCreate(savedInstanceState);
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// onSaveInstanceState always stores adWasShown as true, so any recreation, such as a
		// rotation, skips ad creation and reaches the closeAd at the end.
		boolean recreated = savedInstanceState != null && savedInstanceState.getBoolean("adWasShown");
		//only create ad if the ad wasn't shown yet and this is not a screen rotation.
		if(!recreated && extras != null)
		{
			final String slotName = extras.getString("slotName");
	    	final String requestId = extras.getString("requestId");
	    	final boolean wasPrecached = extras.getBoolean("wasPrecached");
	    	
	    	if(wasPrecached)
	    	{
				// setupAdView runs on the UI thread before the background lookup, and the result
				// is handled back on the UI thread in onPostExecute.
				new AsyncTask<Void, Void, Ad>(){
					@Override
					protected void onPreExecute()
					{  	    		
			    		setupAdView(shouldBeOpaque);
					}
					
					@Override
					protected Ad doInBackground(Void... params)
					{
						// The request is recorded as pending with an unknown reward state, because
						// the ad's type is not known until it is taken.
						AdTracker.trackRequest(slotName, AdRewardState.UNKNOWN, AdRequestState.PENDING, requestId);
						final AdManager adManager = AdManager.getInstance();
						return adManager.takePrecachedAd(slotName);
					}
					
					@Override
					protected void onPostExecute(Ad ad) 
					{
						final PendingAd pending = pendingAds.get(slotName);
						
			    		// A null ad means no precached ad was available for the slot, so the
			    		// activity closes and the registered callback receives an error.
			    		if (ad == null) 
			    		{
			    			closeAd();
			    			AdTracker.trackClose(slotName, AdCloseReason.UNKNOWN, requestId);
			    			if(pending != null && pending.listener != null)
			    			{
			    				pending.listener.onError(new Error("Error loading interstitial, most likely timeout."));
			    			}
			    		} 
			    		else
			    		{
			    			currentAd = ad;
			    			// The request is tracked a second time now that the ad's incentive
			    			// type and request state can be read from it.
			    			AdTracker.trackRequest(slotName, isIncentivized(currentAd, AdType.Incentivized) ? AdRewardState.INCENTIVIZED : AdRewardState.UNKNOWN, AdManager.getRequestState(currentAd.getAdInfo()), requestId);
			    			AdCallback<Ad> myListener = pending != null ? pending.listener : null;
			    			listener = myListener;	    			
			    			AdManager.getInstance().setListener(currentAd, createListener(slotName, requestId, myListener));
			    			notifyAdStarted(currentAd);
			    			
			    			// onResume may have run before this callback, when resumeAd found no
			    			// ad to resume, so resuming is repeated here.
			    			if (resumed) 
			    			{
			    				resumeAd();
			    			}
			    			currentAd.show();
			    		}					
					}
					
					
				}.execute();
				// Returning skips the closeAd at the end of onCreate; closing is now left to
				// onPostExecute and the wrapped callback.
				return;
	    	}
	    	else
	    	{
		    	final PendingAd pending = pendingAds.get(slotName);
		    	if(pending != null)
		    	{
		    		listener = pending.listener;		    				    	
		    		Map<String, AdConfig> adConfigs = pending.configs;
		    		AdCallback<Ad> myListener = listener;
		    		final AdRequestOptions requestOptions = pending.requestOptions;
		    		// The ad is created synchronously with the tracking wrapper already attached,
		    		// so events fired during creation are tracked.
		    		currentAd = AdManager.getInstance().createAd(slotName, adConfigs, false, createListener(slotName, requestId, myListener), this, requestOptions, requestId);
		    		if (currentAd != null) 
		    		{	    			
		    			//setup the view before notifying that the ad started
		    			setupAdView(true);
		    			notifyAdStarted(currentAd);
		    			return;
		    		}
		    	}
		    	
		    	// Reached when no registration exists for the slot or createAd returned null; the
		    	// close is tracked, then the method falls through to closeAd.
		    	AdTracker.trackClose(slotName, AdCloseReason.UNKNOWN, requestId);
	    	}
    	}
    	
    	//close ad on orientation changes when the ad would have been shown more than once.
    	closeAd();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		//set this on save instance state to close out the activity correctly in case of an orientation change
		savedInstanceState.putBoolean("adWasShown", true);
		super.onSaveInstanceState(savedInstanceState);
	}
	
	/**
	 * This notification should only be made once the ad is about to start and is
	 * attached to its window inside of an activity. 
	 * @param ad the ad that is starting
	 */
    static void notifyAdStarted(Ad ad)
    {
		//notify the callbacks
		final AdEventListener eventListener = ad.getEventListener();
		// Incentivized ads get an extra event before the start notification.
		if(isIncentivized(ad, AdType.Incentivized) && eventListener != null)
		{
			eventListener.onAdEvent(ad, AdEventType.W2EActivityStarted);
		}
		
		// onAdStarted fires when the ad is ready, or for a video ad even when it is not ready yet.
		if(ad.isReady())
		{
			if(eventListener != null)
			{
				eventListener.onAdStarted(ad);
			}
		}
		else if(ad instanceof VideoAd && eventListener != null)
		{
			eventListener.onAdStarted(ad);
		}
    }
	
	/**
	 * Setup the basic ad view in the activity.
	 */
	private void setupAdView(boolean shouldBeOpaque)
	{
		if(shouldBeOpaque)
		{
			// The opaque placeholder stays as content until onAdShown swaps in the ad itself. The
			// non-precached path always passes true here.
			adView = getLayoutInflater().inflate(R.layout.opaque_ad, null);		
			
			adView.setVisibility(View.VISIBLE);
	
			setContentView(adView);
		}
		
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		// The receiver is unregistered in onDestroy. screenReceiver is only non-null when this
		// method has run.
		screenReceiver = new ScreenReceiver(this);
		this.registerReceiver(screenReceiver, filter);
	}
    
    /**
     * Each callback forwards to the caller's listener when one exists. Only the first of close,
     * error or shown to arrive is tracked. For example, shown then closed records a shown event
     * but no abandoned close.
     */
    final AdCallback<Ad> createListener(final String slotName, final String requestId, final AdCallback<Ad> listener)
    {
    	return new AdCallback<Ad>()
    	{
    		private AtomicBoolean completed = new AtomicBoolean(false);
    		private boolean cancelled = false;
    		
    		@Override
			public final void onAdClosed(Ad ad)
    		{
    			// A close that arrives before any shown or error event is recorded as abandoned.
    			if(!completed.getAndSet(true) && !cancelled)
    			{
    				AdTracker.trackClose(slotName, AdCloseReason.ABANDONED, requestId);
    			}
    			
    			if(listener != null)
    			{
    				listener.onAdClosed(ad);
    			}
    			
    			closeAd();
    		}
    		
    		@Override
			public final void onError(Error e)
    		{
    			if(!completed.getAndSet(true))
    			{
    				AdTracker.trackClose(slotName, AdCloseReason.UNKNOWN, requestId);
    			}
    			
    			if(listener != null)
    			{
    				listener.onError(e);
    			}
    			
    			closeAd();
    		}

			@Override
			public final void onAdShown() 
			{
				cancelled = true;
				
				if(listener != null)
				{
					listener.onAdShown();
				}
				
				//remove the opaque background view (if any)
				if(adView != null)
				{
					// The placeholder is detached and cleared so the ad becomes the only content
					// of the activity.
					ViewGroup parent = (ViewGroup)adView.getParent();
					if(parent != null)
					{
						parent.removeView(adView);
					}					
					adView = null;
				}
				//set the content view to the ad itself
				setContentView(currentAd);
				
				if(!completed.getAndSet(true))
				{
					AdTracker.trackShown(slotName, requestId);
				}
			}
    		
    	};
    }
	
	static boolean isIncentivized(final Ad ad, final AdType adType)
	{
		// Returns false as soon as any link in the ad-info chain is null; otherwise it compares
		// the creative's type with adType.
		return ad != null && ad.getAdInfo() != null && ad.getAdInfo().getCreativeInfo() != null && ad.getAdInfo().getCreativeInfo().getAdType() == adType;
	}
	
	static boolean isThirdPartyAd(final Ad ad)
	{
		return ad != null && ad.getAdInfo() != null && ad.getAdInfo().getNetworkInfo() != null && AdNetworkType.ThirdParty == ad.getAdInfo().getNetworkInfo().getNetworkType();
	}
	
    @Override
    public void onBackPressed() 
    {
    	// super is not called, so back never finishes the activity directly; only interstitials
    	// react to it.
    	if (currentAd != null) 
    	{
    		if (currentAd instanceof InterstitialAd) 
    		{
    			((InterstitialAd)currentAd).handleBackPressed();
    		} 
    		else 
    		{
    			//non-interstitial ads ignore this event
    		}
    	}        
    }
    
    /**
     * Registers the configuration of an ad slot before the activity is started.
     * 
     * @param slotName
     * @param configs
     * @param requestOptions
     * @param listener
     */
    public static void registerAd(String slotName, Map<String, AdConfig> configs, AdRequestOptions requestOptions, AdCallback<Ad> listener)
    {
    	// Must run before the activity starts, or onCreate will find no entry and close.
    	pendingAds.put(slotName, new PendingAd(configs, requestOptions, listener));
    }

	@Override
    public void onDestroy() 
    {
		super.onDestroy();
		if (currentAd != null) 
		{
			currentAd.destroy();
		}
		// The receiver is unregistered and cleared, so this step is skipped when setupAdView never
		// ran.
		if (screenReceiver != null) 
		{
			this.unregisterReceiver(screenReceiver);
			screenReceiver = null;
		}
    }

    @Override
    public void onPause() 
    {    
    	super.onPause();
    	// Cleared so that a precached ad arriving while the activity is paused is not resumed.
    	resumed = false;        
        if (currentAd != null) 
        {
        	if (currentAd instanceof InterstitialAd) 
        	{
        		((InterstitialAd)currentAd).pause();
        	} 
        	else 
        	{
        		//non-interstitial ads ignore this event
        	}
        }
    }

    @Override
    protected void onUserLeaveHint() 
    {
    	super.onUserLeaveHint();
		//onUserLeaveHint will be called when the HOME key is pressed. We can use this to close the ad.
		//we should avoid doing this if the Home key causes the app to the launch a market view or a browser.
    	boolean isWebsiteView = isThirdPartyAd(currentAd);
    	// The ad closes only if it is attached to a parent and is not third-party. From SDK 11 it
    	// closes if either closesOnUserLeaveOnHoneycomb or closesOnUserLeave is true; below 11
    	// only closesOnUserLeave counts.
    	boolean currentAdDismissed = currentAd != null && currentAd.getParent() != null && !isWebsiteView && (Build.VERSION.SDK_INT < 11 && currentAd.closesOnUserLeave() || Build.VERSION.SDK_INT >= 11 && (currentAd.closesOnUserLeaveOnHoneycomb() || currentAd.closesOnUserLeave()));
    	if (currentAdDismissed) 
    	{
    		if(listener != null)
    		{
    			// This calls the caller's listener directly, not the tracking wrapper, so this
    			// close is not tracked.
    			listener.onAdClosed(currentAd);   
    		}
			closeAd(); 			
    	}
    }

    final void closeAd() 
    {
    	if (currentAd != null) 
    	{
    		currentAd.destroy();
    	}    	
    	// finish runs even when there is no ad, which is how the failure paths in onCreate end the
    	// activity.
    	finish();
    }

    @Override
    public void onResume()
    {
    	super.onResume();
    	resumed = true;
		resumeAd();
    }
    
    final void resumeAd()
    {
    	if (currentAd != null) 
    	{
    		if (currentAd instanceof InterstitialAd) 
    		{
    			((InterstitialAd)currentAd).resume();
    		} 
    		else 
    		{
    			//non-interstitial ads ignore this event
    		}
    	}
    }
}
