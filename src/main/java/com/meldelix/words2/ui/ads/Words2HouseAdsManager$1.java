/*
 * Launches the house ad activity on the UI thread for showHouseAd. On success it reports
 * completion to the optional callback. If no activity can handle the intent, it reports an
 * exception naming the ad type and displayer. It then clears the manager's current ad under the
 * manager's lock, so a later showHouseAd can proceed, and reports ACTIVITY_NOT_FOUND_EXCEPTION to
 * the callback.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.Words2Application;

final class Words2HouseAdsManager$1 implements Runnable {
    final Activity activity;
    final Intent intent;
    final AppModelCallback callback;
    final Words2HouseAdsManager manager;

    Words2HouseAdsManager$1(Words2HouseAdsManager manager, Activity activity, Intent intent, AppModelCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.activity.startActivity(this.intent);
            if(this.callback != null) {
                this.callback.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            // The message is built before currentAd is cleared, because it reads that ad's type
            // and displayer.
            Exception exception = new Exception(e.getMessage() + " Trying to show ad with mType=" + this.manager.currentAd.type + " and displayer=" + this.manager.currentAd.getDisplayer());
            Words2Application.getInstance().caughtException(exception);
            synchronized(this.manager) {
                this.manager.currentAd = null;
            }
            if(this.callback != null) {
                this.callback.onError(AppModelErrorCode.UnexpectedFailure, "ACTIVITY_NOT_FOUND_EXCEPTION");
            }
        }

    }
}
