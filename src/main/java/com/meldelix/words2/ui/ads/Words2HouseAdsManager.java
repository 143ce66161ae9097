/*
 * Shows house ads one at a time. showHouseAd takes the next ad from HouseAdQueue, fills an intent
 * for Words2HouseAdActivity and launches it on the UI thread through Words2HouseAdsManager$1.
 * While currentAd is set, further show requests are refused. SimpleImageAd calls onAdShown when
 * its view is created, which advances the queue and notifies the callbacks. onAdClosed notifies
 * them and frees the slot. The EXTRA_ strings are intent extra keys, and SimpleImageAd reads the
 * image URL, drawable id and close time keys.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdActivity;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager.HouseAdType;
import com.meldelix.wwf2.free.HouseAd;
import com.meldelix.wwf2.free.HouseAdQueue;

import java.util.ArrayList;
import java.util.Iterator;

public class Words2HouseAdsManager {
    /**
     * Told when a house ad shows and closes; the same callbacks the current house ads manager takes.
     */
    public interface HouseAdsManagerCallback extends com.meldelix.words2.ads.domain.Words2HouseAdsManager.HouseAdsManagerCallback {
    }

    public static String houseAdTypeName = HouseAdType.class.getSimpleName();
    public static String EXTRA_DISPLAYER = "HOUSE_AD_DISPLAYER";
    public static String EXTRA_IMAGE_DRAWABLE_ID = "AD_IMAGE_DRAWABLE_ID";
    public static String EXTRA_IMAGE_URL = "AD_IMAGE_URL";
    public static String EXTRA_IMAGE_CLOSE_TIME = "AD_IMAGE_CLOSE_TIME";
    /**
     * Callbacks are notified in the order they were added. A callback added twice is notified
     * twice, and removeCallback drops only its first occurrence.
     */
    private ArrayList<Words2HouseAdsManager.HouseAdsManagerCallback> callbacks = new ArrayList<>();
    private HouseAdQueue adQueue = new HouseAdQueue();
    /**
     * A non-null value means an ad is up. onAdClosed, or a launch that finds no activity, clears it.
     */
    HouseAd currentAd = null;

    public synchronized void showHouseAd(Activity activity) {
        showHouseAd(activity, null);
    }

    public synchronized void showHouseAd(final Activity activity, final AppModelCallback<Void> callback) {
        // A second request while an ad is up fails with AD_ALREADY_UP instead of being queued.
        if(this.currentAd != null) {
            if(callback != null) {
                callback.onError(AppModelErrorCode.UnexpectedFailure, "AD_ALREADY_UP");
            }
        } else {
            // currentAd is set before the launch, so a call arriving in the meantime sees an ad as
            // up. If the queue returns null, the slot stays free and the caller gets NEXT_AD_NULL.
            this.currentAd = this.adQueue.getNextAd();
            if(this.currentAd != null) {
                final Intent intent = new Intent(Words2Application.getInstance(),Words2HouseAdActivity.class);
                // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The ad writes its own extras into the intent, while the launch itself happens
                // later on the UI thread.
                this.currentAd.fillInIntent(intent);
                activity.runOnUiThread(new Words2HouseAdsManager$1(this, activity, intent, callback));
            } else if(callback != null) {
                callback.onError(AppModelErrorCode.UnexpectedFailure, "NEXT_AD_NULL");
            }
        }

    }

    public void addCallback(Words2HouseAdsManager.HouseAdsManagerCallback callback) {
        this.callbacks.add(callback);
    }

    public void removeCallback(Words2HouseAdsManager.HouseAdsManagerCallback callback) {
        this.callbacks.remove(callback);
    }

    public synchronized void onAdShown() {
        if(this.currentAd != null) {
            this.currentAd.onShown();
            // The queue advances here, on display, and only while an ad is current. A call with no
            // current ad does nothing.
            this.adQueue.incrementAd();
            Iterator<Words2HouseAdsManager.HouseAdsManagerCallback> iterator = this.callbacks.iterator();

            while(iterator.hasNext()) {
                Words2HouseAdsManager.HouseAdsManagerCallback callback = iterator.next();
                callback.onAdShown();
            }
        }

    }

    public synchronized void onAdClosed() {
        if(this.currentAd != null) {
            Iterator<Words2HouseAdsManager.HouseAdsManagerCallback> iterator = this.callbacks.iterator();

            while(iterator.hasNext()) {
                Words2HouseAdsManager.HouseAdsManagerCallback callback = iterator.next();
                callback.onAdClosed();
            }

            // Cleared after the callbacks run, so each of them still sees the ad as current.
            // Clearing it lets showHouseAd take the next ad.
            this.currentAd = null;
        }

    }
}
