/*
 * Logs install referral data to Flurry. onReceive opens a Flurry session and reads the referrer
 * extra. formatReferrer then uses parseReferrer to pull out the utm source, medium and campaign
 * values and logs them as one INSTALL_REFERRAL event, after which onReceive ends the session.
 */
package com.meldelix.words;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

public class ReferralReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = "wwf_referral";
	private static boolean REFERRAL_DEBUG = false; 
	
	public static final String DEFAULT_SOURCE_ID = "ExampleSource";
	public static final String DEFAULT_MEDIUM_ID = "1234";
	public static final String DEFAULT_CAMPAIGN_ID = "0987";
	
	/**
	 * Resolves to referrer=utm_source=ExampleSource&utm_medium=1234&utm_campaign=0987; the UTM_
	 * fields it names below are compile-time constants, so these forward references are inlined.
	 */
	public static final String DEFAULT_REFERRER = "referrer=" + ReferralReceiver.UTM_SOURCE + DEFAULT_SOURCE_ID + 
			"&" + ReferralReceiver.UTM_MEDIUM + DEFAULT_MEDIUM_ID + "&" + ReferralReceiver.UTM_CAMPAIGN + DEFAULT_CAMPAIGN_ID;
	public static final String UTM_ = "utm_";
	public static final String UTM_SOURCE = UTM_ + "source=";
	public static final String UTM_MEDIUM = UTM_ + "medium=";
	public static final String UTM_CAMPAIGN = UTM_ + "campaign=";
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	new FlurryAgent.Builder().build(context, Constants.FLURRY_APP_ID);
        if (REFERRAL_DEBUG) {
        	Log.d(LOG_TAG, "InstallReceiver onReceive context: " + context + " intent: " + intent);
        }

        String referrer = intent.getStringExtra("referrer");
        if (REFERRAL_DEBUG) {
        	Log.d(LOG_TAG, "referrer: " + referrer);
        }
        
        formatReferrer(referrer);
        
        FlurryAgent.onEndSession(context);
    }
    
    public static void formatReferrer(String referrer) {
        // Only %20 is decoded, and referrer must not be null because replace is called on it.
        referrer = referrer.replace("%20", " ");
        if (REFERRAL_DEBUG) {
        	Log.d(LOG_TAG, "formatReferrer: " + referrer);
        }
        
        String source = parseReferrer(referrer, UTM_SOURCE);
        String medium = parseReferrer(referrer, UTM_MEDIUM);
        String campiagn = parseReferrer(referrer, UTM_CAMPAIGN);
        if (REFERRAL_DEBUG) {
        	Log.d(LOG_TAG, "result source: " + source + " medium: " + medium + " campaign: " + campiagn);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // Missing fields become empty strings, so a referrer holding only a source A is logged as
        // A&&.
        params.put("referrer", source + "&" + medium + "&" + campiagn);
        FlurryAgent.logEvent(Analytics.INSTALL_REFERRAL, params);    	
    }

	/**
	 * Example with referrer utm_source=A&utm_medium=B and which set to UTM_SOURCE: startIndex is
	 * 11 and temp is A&utm_medium=B. utm_ is found at 2, so endIndex is 1, which gives A. The last
	 * field has no later utm_ and runs to the end of the string, and an absent field returns an
	 * empty string.
	 */
	public static String parseReferrer(String referrer, String which) {
        String result = "";
        if (referrer.contains(which)) {
        	int startIndex = referrer.indexOf(which) + which.length();
            String temp = referrer.substring(startIndex, referrer.length());
            // stop before the separator that precedes the next utm_ field
            int endIndex = temp.indexOf(UTM_) - 1;
            if (endIndex < 0) {
                endIndex = temp.length();
            }
            result = referrer.substring(startIndex, startIndex + endIndex);
        	if (REFERRAL_DEBUG) {
            	Log.d(LOG_TAG, which + ": " + result);
            }
        }
        
        return result;
    }
}
