package com.meldelix.wfframework.appmodel.user;

import android.os.Handler;
import android.os.Looper;

import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.wfframework.appmodel.AppModelCallback;

/** Completes the callback with null on the main thread once a Facebook 
 * request succeeds or fails.
 */
class FacebookFinishListener implements FacebookListener{
	final AppModelCallback pCallback;
	
	FacebookFinishListener(AppModelCallback pCallback){
		this.pCallback = pCallback;
	}
	
	/**
	 * Success and failure are handled alike: the callback completes with null on the main thread,
	 * so callers cannot tell them apart.
	 */
	private void onFinish(){
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new FacebookFinishRunnable(this));		
	}
	
	@Override
	public void onSuccess() {
		onFinish();	
	}

	@Override
	public void onFailure() {
		onFinish();
	}	
}
