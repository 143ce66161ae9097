/*
 * Loads and displays a MoPub native banner ad and refreshes it on a timer. setup builds the
 * MoPubNative loader, renderers, request parameters and a Handler once. start either requests an
 * ad or resumes the refresh cycle, in which refreshRunnable calls requestAd(true); that makes a
 * request and reposts the runnable after the configured refresh interval. Each loaded ad replaces
 * nativeAd under the lock, is wired for impression and click tracking, and sends a NATIVE_AD_READY
 * event when connected so the host can call getView. pause and stop cancel the pending refresh,
 * and the started and paused flags decide what the next start does.
 */
package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.EnumSet;
import java.util.HashMap;
import com.meldelix.words2.ads.ui.INativeAdModel;

public class MoPubModel implements INativeAdModel {

    private static final String PLACEMENT_KEY = "ad_choices_placement";
    /**
     * Milliseconds already elapsed of the current refresh interval; start uses it to shorten the
     * first delay when an ad is already loaded.
     */
    private long elapsedRefreshTime;

    NativeAd nativeAd;
    Handler handler;
    RequestParameters requestParameters;

    private AdapterHelper adapterHelper;
    private MoPubAdRenderer adRenderer;
    MoPubNative moPubNative;
    private ViewBinder viewBinder;
    Runnable refreshRunnable;
    private MoPubNative.MoPubNativeNetworkListener networkListener;
    
    private int bannerHeight = 0;

    String placementTitle;
    String adPlacement;

    /**
     * Guards nativeAd and the started and paused flags between the network callback and the
     * lifecycle methods.
     */
    final Object lock = new Object();
    private boolean started = false;
    private boolean paused = false;

    @Override
    public void setup(Activity activity, final NativeAdController controller) {
        // A non-null loader marks setup as done, so later calls keep the first controller,
        // placement and activity.
        if (moPubNative == null) {

            adPlacement = controller.getAdPlacement();

            networkListener = new MoPubNative.MoPubNativeNetworkListener() {

                @Override
                public void onNativeLoad(final NativeAd ad) {
                    synchronized (lock) {

                        // To count successful fetches, flagging the first one
                        Words2ZTrackHelper.getInstance().countPBSuccessfulAdFetch(nativeAd == null, adPlacement);

                        nativeAd = ad;

                        if (nativeAd != null) {
                            // Every new ad gets its own event listener. The impression handler
                            // records the title text so a later click is tracked against the same
                            // title.
                            nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                                @Override
                                public void onImpression(View view) {
                                    if (view != null) {
                                        View titleView = view.findViewById(R.id.text_native_ad_title);

                                        if (titleView != null) {
                                            placementTitle = ((TextView) titleView).getText().toString();
                                            Words2ZTrackHelper.getInstance().countPBImpression(placementTitle, adPlacement);
                                        } else {
                                            Words2ZTrackHelper.getInstance().countPBImpression(null, adPlacement);
                                        }
                                    } else {
                                        Words2ZTrackHelper.getInstance().countPBImpression(null, adPlacement);
                                    }
                                }

                                @Override
                                public void onClick(View view) {
                                    // To count impressions & clicks
                                    Words2ZTrackHelper.getInstance().countPBClick(placementTitle, adPlacement);

                                    // Disables the controller's back button once the ad is
                                    // clicked.
                                    controller.setBackButtonEnabled(false);
                                }
                            });
                        }

                        // Without connectivity the ad is stored but no ready event is sent; the
                        // next effective start sends it.
                        if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
                            notifyAdReady();
                        }
                    }
                }

                @Override
                public void onNativeFail(NativeErrorCode errorCode) {
                    // To count failed fetches
                    Words2ZTrackHelper.getInstance().countPBFailAdFetch(nativeAd == null, errorCode.toString(), adPlacement);
                }
            };

            moPubNative = new MoPubNative(activity, controller.getAdUnitId(), networkListener);

            viewBinder =
                    new ViewBinder.Builder(R.layout.native_ad_banner)
                            .iconImageId(R.id.image_native_ad_icon)
                            .titleId(R.id.text_native_ad_title)
                            .callToActionId(R.id.text_native_ad_action)
                            .build();

            // Both renderers share one ViewBinder, so static MoPub ads and Google Play Services
            // ads fill the same banner layout IDs.
            adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
            moPubNative.registerAdRenderer(adRenderer);

            GooglePlayServicesAdRenderer gpsRenderer = new GooglePlayServicesAdRenderer(viewBinder);
            moPubNative.registerAdRenderer(gpsRenderer);

            HashMap<String, Object> localExtras = new HashMap<String, Object>();
            localExtras.put(PLACEMENT_KEY, 2);
            moPubNative.setLocalExtras(localExtras);

            // The height is read only while it still holds its initial zero.
            if (bannerHeight == 0) {
                bannerHeight = (int) activity.getResources().getDimension(R.dimen.fast_play_banner_height);
            }

            // The app version name is sent as a keyword on every request.
            String keywords = "z_wwfversion:" + ApplicationUtils.getVersionName(Words2Application.getInstance());

            EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                    RequestParameters.NativeAdAsset.TITLE,
                    RequestParameters.NativeAdAsset.TEXT,
                    RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                    RequestParameters.NativeAdAsset.ICON_IMAGE
            );

            requestParameters = new RequestParameters.Builder()
                    .keywords(keywords)
                    .desiredAssets(desiredAssets)
                    .build();

            adapterHelper = new AdapterHelper(activity, 0, 2);

            // The no-argument Handler binds to the Looper of the thread running setup, so setup
            // has to run on a thread that has one, and refresh posts run there.
            handler = new Handler();
            // Calling requestAd(true) makes the refresh repeat itself: each run makes a request
            // and posts the runnable again.
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    requestAd(true);
                }
            };
        }
    }

    final void requestAd(final boolean refresh) {
        synchronized(lock) {
            // The request itself runs on the UI thread. The refresh flag decides whether another
            // refresh is queued after it, and the null checks make the body do nothing before
            // setup.
            UIUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (moPubNative != null && requestParameters != null) {

                        // To count ad request count
                        Words2ZTrackHelper.getInstance().countPBFetchAttempt(nativeAd == null, adPlacement);

                        moPubNative.makeRequest(requestParameters);

                        if (refresh && handler != null && refreshRunnable != null) {
                            handler.postDelayed(refreshRunnable, Words2Config.getFastModeNativeBannerAdRefresh());
                        }
                    }
                }
            });
        }
    }

    final void notifyAdReady() {
        // The display attempt is counted with the title from the most recent impression, which is
        // null before any impression.
        Words2ZTrackHelper.getInstance().countPBDisplayAttempt(placementTitle, adPlacement);
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.NATIVE_AD_READY));
    }

    @Override
    public void start() {
        synchronized(lock) {
            // Repeated start calls do nothing until stop clears started or pause sets paused.
            if (!started || paused) {
                started = true;
                paused = false;

                // The ready event goes out on each effective start while connected, even before an
                // ad has loaded.
                if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
                    notifyAdReady();
                }

                // With no ad yet, a request starts immediately along with the refresh cycle.
                // Otherwise only the timer resumes, counting down the remaining part of the
                // interval.
                if (nativeAd == null) {
                    requestAd(true);
                } else {
                    // Out-of-range values fall back to a full interval, so the delay is never
                    // negative or longer than the interval. With a 30000 ms interval and 10000 ms
                    // elapsed, the next refresh is posted after 20000 ms.
                    if (elapsedRefreshTime < 0 || elapsedRefreshTime >= Words2Config.getFastModeNativeBannerAdRefresh()) {
                        elapsedRefreshTime = 0L;
                    }
                    if (handler != null) {
                        handler.postDelayed(refreshRunnable, Words2Config.getFastModeNativeBannerAdRefresh() - elapsedRefreshTime);
                    }
                }
            }
        }
    }

    @Override
    public void stop() {
        synchronized(lock) {
            if (handler != null) {
                // Cancels a queued refresh; stop also clears paused, so the next start runs fully
                // again.
                handler.removeCallbacks(refreshRunnable);
            }

            started = false;
            paused = false;
        }
    }

    @Override
    public void pause() {
        synchronized(lock) {
            // Only a started, unpaused model pauses. paused then lets the next start or resume go
            // through even though started is still true.
            if (!paused && started) {
                if (handler != null) {
                    handler.removeCallbacks(refreshRunnable);
                }

                paused = true;
            }
        }
    }

    @Override
    public void resume() {
        // Resuming is the same as starting, which re-sends the ready event when connected and
        // restarts the refresh timer.
        start();
    }

    @Override
    public View getView(ViewGroup parent, View convertView) {
        View view = null;

        // Returns null until the model is started and an ad has loaded.
        if (parent != null &&
                nativeAd != null &&
                viewBinder != null &&
                started) {

            // Google Play Services ads are never given a recycled view
            if (nativeAd.getMoPubAdRenderer() instanceof GooglePlayServicesAdRenderer) {
                // Dropping convertView makes AdapterHelper build a fresh view rather than reuse
                // the one passed in.
                convertView = null;
            }

            view = adapterHelper.getAdView(convertView, parent, nativeAd, viewBinder);
        }

        return view;
    }
}
