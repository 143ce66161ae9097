/*
 * Remote-service callback that checks the fetched account object before anything is stored.
 * onPostExecute first requires fields e, c and d to be non-empty and reports
 * RemoteContentFetchFailed if any of them is empty. Next it requires a and b and reports
 * UserNotFound if either is empty. Only when all five are present does it save the object as
 * ZLiveSSO's user data and pass e to updateCachedMasterToken. onComplete hands the object to the
 * app callback.
 */
package com.meldelix.wfframework.zlivesso;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.zlive.ZLiveSSO;
import com.meldelix.zlive.ZLiveSSO.UserAccountDataObject;

final class ZLiveSSOManager$3 extends SimpleRemoteServiceCallback<UserAccountDataObject, UserAccountDataObject> {
    final ZLiveSSOManager zLiveSSOManager;

    ZLiveSSOManager$3(ZLiveSSOManager zLiveSSOManager, Context context, AppModelCallback p_Callback) {
        super(context, p_Callback);
        this.zLiveSSOManager = zLiveSSOManager;
    }

    @Override
    public final void onPostExecute(int code, UserAccountDataObject userAccountDataObject) {
        UserAccountDataObject accountDataObject = userAccountDataObject;
        // TextUtils.isEmpty is true for null as well as "", so a missing field fails the check the
        // same way as a blank one.
        if ((TextUtils.isEmpty(accountDataObject.e) || TextUtils.isEmpty(accountDataObject.c)) || TextUtils.isEmpty(accountDataObject.d)) {
            // The app callback is optional; when it is null the error is dropped with no other
            // signal.
            if (mAppModelCallback != null) {
                mAppModelCallback.onError(AppModelErrorCode.RemoteContentFetchFailed, "ZLiveSSO information was empty");
            }
        }
        else {
            if (TextUtils.isEmpty(accountDataObject.a) || TextUtils.isEmpty(accountDataObject.b)) {
                if (mAppModelCallback != null) {
                    mAppModelCallback.onError(AppModelErrorCode.UserNotFound, "ZLiveSSO could not find current user");
                }
            }
            else {
                ZLiveSSO zLiveSSO = ZLiveSSO.getInstance();
                zLiveSSO.setUserData(accountDataObject);
                zLiveSSO.updateCachedMasterToken(accountDataObject.e);
            }
        }
    }

    @Override
    public final void onComplete(int code, UserAccountDataObject userAccountDataObject) {
        UserAccountDataObject accountDataObject = userAccountDataObject;
        // The object is passed on as it is, without repeating the emptiness checks from
        // onPostExecute.
        if(mAppModelCallback != null) {
            mAppModelCallback.onComplete(accountDataObject);
        }
    }
}
