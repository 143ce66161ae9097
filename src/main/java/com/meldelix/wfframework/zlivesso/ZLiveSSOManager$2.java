/*
 * App-level callback for the token fetch started in updateZLiveSSOToken. On error it logs the
 * message and clears the "zlivessomanager" preferences. That removes last_update, so the next
 * updateZLiveSSOTokenSmartly reads 0 and fetches again at once.
 */
package com.meldelix.wfframework.zlivesso;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.zlive.ZLiveSSO.UserAccountDataObject;

final class ZLiveSSOManager$2 implements AppModelCallback<UserAccountDataObject> {
    final ZLiveSSOManager zLiveSSOManager;
    final Context context;

    ZLiveSSOManager$2(ZLiveSSOManager zLiveSSOManager, Context p_Context) {
        super();
        this.zLiveSSOManager = zLiveSSOManager;
        context = p_Context;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String errorMessage) {
        Log.e(ZLiveSSOManager.TAG, "ZLiveSSOUpdate failed. Error: " + errorMessage);
        // clear the cached update time
        context.getSharedPreferences("zlivessomanager",Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Success needs no work here, because the companion service callback has already stored the
     * account data before it forwards the result.
     */
    @Override
    public final void onComplete(UserAccountDataObject userAccountDataObject) {
    }

}
