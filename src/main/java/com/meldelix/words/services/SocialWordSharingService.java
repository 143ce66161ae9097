/*
 * Sharing service that carries an extra word string in the share intent and adds it to share
 * analytics. createShareIntent puts the base share extras plus the words under "share_words".
 * onHandleIntent reads the words into a field before the base class processes the intent. Success
 * logs an aggregate event and a word-share event, while failure logs only the aggregate event.
 */
package com.meldelix.words.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.toybox.services.SharingService;
import com.meldelix.wfframework.analytics.AnalyticsTracker;

public class SocialWordSharingService extends SharingService
{
    private String shareWords;

    public static Intent createShareIntent(Context context, String replaceText, Uri shareUri, String[] platformList, String shareWords, String type)
    {
        Intent intent = new Intent(context, SocialWordSharingService.class);
        SharingService.putShareExtras(intent, replaceText, shareUri, platformList, type);
        // The key must match the one read in onHandleIntent.
        intent.putExtra("share_words", shareWords);
        return intent;
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        // Set before delegating so the field is filled before the base class handles the intent.
        this.shareWords = intent.getStringExtra("share_words");
        super.onHandleIntent(intent);
    }

    @Override
    @SuppressLint("DefaultLocale")
	protected final void markSucceeded(String platform) {
    	// platform must be non-null. It is lower-cased with the default locale, which the lint
    	// suppression acknowledges.
    	AnalyticsTracker.getInstance().trackEvent("aggregate_share", "share", platform.toLowerCase(), "success", replaceText, this.shareWords);
    	AnalyticsTracker.getInstance().trackWordShare(shareWords, platform.toLowerCase());
    	super.markSucceeded(platform);
	}

    @Override
    @SuppressLint("DefaultLocale")
	protected final void markFailed(String platform) {
    	AnalyticsTracker.getInstance().trackEvent("aggregate_share", "share", platform.toLowerCase(), "fail", replaceText, this.shareWords);
    	super.markFailed(platform);
	}

}
