/*
 * Base callback for Facebook dialogs that only logs completion and sends every failure path,
 * cancel included, through handleError. handleError logs in debug builds, then calls
 * respondToError, an empty hook that subclasses override to react.
 */
package com.meldelix.toybox.facebook.listeners;

import android.os.Bundle;
import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.meldelix.toybox.ToyboxConstants;

public class BaseFacebookDialogListener implements Facebook.DialogListener {
	
	private static final String LOG_TAG = "gwf_fb";

	@Override
	public void onComplete(Bundle values)
	{
		if (ToyboxConstants.DEBUG_MODE)
		{
			// getClass reports the concrete subclass, so the log names the actual listener.
			Log.i(LOG_TAG, this.getClass().getName() + " dialog listener completed!  Bundle = " + values);
		}
	}

	@Override
	public void onFacebookError(FacebookError e)
	{
		handleError(String.format("onFacebookError: %s", e));
	}

	@Override
	public void onError(DialogError e)
	{
		handleError(String.format("onError: %s", e));
	}

	@Override
	public void onCancel()
	{
		handleError("onCancel!");
	}
	
	/**
	 * Logging always runs before the response hook, so an override of respondToError runs after
	 * the message is logged.
	 */
	protected void handleError(String errorMsg)
	{
		displayError(errorMsg);
		respondToError();
	}
	
	public void displayError(String errorMsg)
	{
		if (ToyboxConstants.DEBUG_MODE)
		{
			Log.e(LOG_TAG, String.format("%s: %s", this.getClass().getName(), errorMsg));
		}
	}
	
	public void respondToError()
	{
		
	}

}
