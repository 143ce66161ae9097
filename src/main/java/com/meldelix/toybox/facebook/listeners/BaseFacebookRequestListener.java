/*
 * Base callback for asynchronous Facebook requests that logs the response and reduces each failure
 * callback to a short label passed to handleError. The exception and state objects are dropped, so
 * displayError and the empty respondToError hook receive only that label. Subclasses override the
 * hooks, or onComplete, to act on results.
 */
package com.meldelix.toybox.facebook.listeners;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;
import com.meldelix.toybox.ToyboxConstants;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class BaseFacebookRequestListener implements AsyncFacebookRunner.RequestListener
{
	
	private static final String  LOG_TAG = "gwf_fb";

	@Override
	public void onComplete(String response, Object state)
	{
		if (ToyboxConstants.DEBUG_MODE)
		{
			// In debug builds the whole response body goes into the log.
			Log.i(LOG_TAG, this.getClass().getName() + " request listener completed! Response = " + response);
		}
	}

	@Override
	public void onIOException(IOException e, Object state)
	{
		handleError("onIOException");
	}

	@Override
	public void onFileNotFoundException(FileNotFoundException e, Object state)
	{
		handleError("onFileNotFoundException");
	}

	@Override
	public void onMalformedURLException(MalformedURLException e, Object state)
	{
		handleError("onMalformedURLException");
	}

	@Override
	public void onFacebookError(FacebookError e, Object state)
	{
		handleError("onFacebookError");
	}
	
	/**
	 * Logs first, then calls the overridable hook; both receive only the text label.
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
			Log.e(LOG_TAG, this.getClass().getName() + " : " + errorMsg);
		}
	}
	
	public void respondToError()
	{
		
	}

}
