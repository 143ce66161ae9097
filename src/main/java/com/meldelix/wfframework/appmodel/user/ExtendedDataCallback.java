/*
 * Adapts a UserData callback into one that yields a single extended-data value. Errors pass
 * straight through, and a completed UserData is reduced to the string stored under the configured
 * key.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.UserData;

/** Passes the value stored under a key in the user's extended data to the callback.
 */
class ExtendedDataCallback implements AppModelCallback<UserData>{
	private final String pKey;
	private final AppModelCallback pCallback;
	
	ExtendedDataCallback(String pKey, AppModelCallback pCallback){
		this.pKey = pKey;
		this.pCallback = pCallback;
	}

	@Override
	public void onError(AppModelErrorCode error, String errorMessage) {
		this.pCallback.onError(error, errorMessage);
	}

	@Override
	public void onComplete(UserData userData) {
		String result = null;
		// A null UserData or a null extended-data map completes with null instead of failing, so
		// callers must read null as no value.
		if(userData != null && userData.getExtendedData() != null){
			result = userData.getExtendedData().get(this.pKey);
		}
		this.pCallback.onComplete(result);
	}	
}
