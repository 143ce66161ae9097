/*
 * Shows one house ad at a time. showHouseAd takes the ad at the queue's current index, fills an
 * intent for Words2HouseAdActivity, and starts it on the host's UI thread, reporting the outcome
 * through an AppModelCallback. currentHouseAd blocks further shows until closeHouseAd clears it or
 * the launch throws. onAdShown advances the queue and notifies registered listeners, and
 * closeHouseAd notifies them and frees the slot.
 */
package com.meldelix.words2.ads.domain;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.HouseAd;
import com.meldelix.wwf2.free.HouseAdQueue;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2HouseAdsManager {
    /**
     * True only between onAdShown and closeHouseAd; exposed through isAdShowing.
     */
    private boolean adShowing;
    public enum HouseAdType {
        SimpleImageAd,
    }

    public interface HouseAdsManagerCallback {
        public void onAdShown();
        public void onAdClosed();
    }

    /**
     * houseAdTypeName evaluates to the enum's simple class name, "HouseAdType".
     */
    public static String houseAdTypeName = HouseAdType.class.getSimpleName();
    public static String houseAdDisplayerKey = "HOUSE_AD_DISPLAYER";
    public static String adImageDrawableIdKey = "AD_IMAGE_DRAWABLE_ID";
    public static String adImageUrlKey = "AD_IMAGE_URL";
    public static String adImageCloseTimeKey = "AD_IMAGE_CLOSE_TIME";

    private ArrayList<HouseAdsManagerCallback> callbacks;

    private HouseAdQueue houseAdQueue;
    private HouseAd currentHouseAd;

    @Inject
    Words2HouseAdsManager() {
        adShowing = false;
        callbacks = new ArrayList<>();
        houseAdQueue = new HouseAdQueue((byte) 0);
        currentHouseAd = null;
    }

    public synchronized void showHouseAd(final Activity hostActivity, final AppModelCallback<Void> cb) {
        // currentHouseAd stays set from a successful pick until closeHouseAd or a failed launch, so another show in
        // that window fails with AD_ALREADY_UP.
        if (currentHouseAd != null) {
            if (cb != null) {
                cb.onError(AppModelErrorCode.UnexpectedFailure, "AD_ALREADY_UP");
            }
            return;
        }

        // Peek at the next queued ad without advancing the queue.
        currentHouseAd = houseAdQueue.ads.size() > 0 ? houseAdQueue.ads.get(houseAdQueue.currentIndex) : null;
        if (currentHouseAd != null) {
            // FLAG_ACTIVITY_CLEAR_TOP together with SINGLE_TOP makes Android reuse an existing
            // Words2HouseAdActivity on top of the stack with the new intent, instead of stacking a
            // second copy.
            final Intent houseAdIntent = new Intent(Words2Application.getInstance(), Words2HouseAdActivity.class);
            houseAdIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            currentHouseAd.fillInIntent(houseAdIntent);

            // The launch and its callback happen later on the UI thread, so the caller learns the
            // result only after showHouseAd has returned.
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launchHouseAdActivity(hostActivity, houseAdIntent, cb);
                }
            });
        } else {
            if (cb != null) {
                cb.onError(AppModelErrorCode.UnexpectedFailure, "NEXT_AD_NULL");
            }
        }
    }

    /**
     * onComplete means the activity was started, not that the ad was seen; actual display is
     * signalled separately through onAdShown.
     */
    private void launchHouseAdActivity(Activity hostActivity, Intent houseAdIntent, AppModelCallback cb) {
        try {
            hostActivity.startActivity(houseAdIntent);
            if (cb != null) {
                cb.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            final String excMsg = e.getMessage();
            Exception exNew = new Exception(excMsg + " Trying to show ad with mType=" + currentHouseAd.type + " and displayer=" + currentHouseAd.getDisplayer());
            Words2Application.getInstance().caughtException(exNew);
            // Runs on the UI thread outside showHouseAd's lock, so it re-acquires the monitor.
            // Clearing the ad lets the next showHouseAd try again.
            synchronized (this) {
                currentHouseAd = null;
            }
            if (cb != null) {
                cb.onError(AppModelErrorCode.UnexpectedFailure, "ACTIVITY_NOT_FOUND_EXCEPTION");
            }
        }
    }

    /**
     * Listeners are notified in insertion order. A listener added twice is notified twice, and
     * removeCallback drops only its first occurrence.
     */
    public void addCallback(HouseAdsManagerCallback cb) {
        callbacks.add(cb);
    }

    public void removeCallback(HouseAdsManagerCallback cb) {
         callbacks.remove(cb);
    }

    /**
     * Called when the UI is actually shown.
     */
    public synchronized void onAdShown() {
        // The queue advances only once an ad is actually displayed, so a failed launch leaves the
        // same ad first in line for the next attempt.
        if (currentHouseAd != null) {
            houseAdQueue.advance();
            adShowing = true;
            for(HouseAdsManagerCallback cb : callbacks) {
                cb.onAdShown();
            }
        }
    }

    /**
     * Called when the UI is actually hidden.
     */
    final synchronized void closeHouseAd() {
        // A close with no current ad is ignored, so a repeated close does not notify listeners
        // again.
        if (currentHouseAd != null) {
            adShowing = false;
             for(HouseAdsManagerCallback cb : callbacks) {
                cb.onAdClosed();
            }
            currentHouseAd = null;
        }
    }

    public boolean isAdShowing() {
        return adShowing;
    }
}
