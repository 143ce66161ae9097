/*
 * Drives one native ad. It creates an ad model, relays the app's lifecycle and connection events
 * to it, and pushes each ready ad into the attached NativeAdView. start registers the controller
 * on the shared EventBus and stop deregisters it, so events arrive only between those calls.
 * adState decides whether background and foreground events may pause or resume the model: an
 * explicit pause or stop marks it INACTIVE, which blocks event-driven resumes until resume or
 * start is called. Event handling and every lifecycle call hold the same lock, so an event never
 * interleaves with start, stop, pause or resume.
 */
package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.AdActivityState;
import com.meldelix.words2.ads.ui.INativeAdModel;

public class NativeAdController implements EventBus.IEventHandler {
    private static final String TAG = NativeAdController.class.getSimpleName();
    
    /**
     * Null until start. It becomes ACTIVE after start or resume, INACTIVE after pause or stop, and
     * BACKGROUNDED after an event-driven pause.
     */
    private AdActivityState adState;
    INativeAdModel model;
    private boolean backButtonEnabled;
    /**
     * Tracks whether the app itself is in the background, separately from connectivity, so a
     * reconnect while the app is backgrounded does not resume the ad.
     */
    private boolean appBackgrounded;
    private String adUnitId;
    private String adPlacement;
    NativeAdView nativeAdView;
    /**
     * Shared by the event handler and each lifecycle method so that their reads and writes of
     * adState and appBackgrounded, and their model calls, do not interleave.
     */
    private final Object lock = new Object();
    /**
     * Types subscribed to on start. Clicks and experiment refreshes are registered but fall
     * through to the default branch of the handler.
     */
    private final Event.Type[] eventTypes = {
            Event.Type.NATIVE_AD_CLICKED,
            Event.Type.NATIVE_AD_READY,
            Event.Type.APP_BACKGROUNDED,
            Event.Type.APP_FOREGROUNDED,
            Event.Type.APP_DISCONNECTED,
            Event.Type.APP_CONNECTED,
            Event.Type.EXPERIMENTS_REFRESHED,
    };

    /**
     * Builds a default model and passes it the activity and this controller. A model swapped in
     * later through setModel does not get this setup call.
     */
    public NativeAdController(@NonNull Activity activity, @NonNull String adUnitId, @NonNull String adPlacement) {
        setBackButtonEnabled(true);

        if (model == null) {
            model = new MoPubModel();
        }
        this.adUnitId = adUnitId;
        this.adPlacement = adPlacement;

        // Both ids are stored before setup, so getAdUnitId and getAdPlacement already return them
        // if setup reads them.
        model.setup(activity, this);
    }
    
    @Override
    public void onEventDispatched(Event event) {
        synchronized (lock) {
            switch (event.getEventType()) {
            case NATIVE_AD_READY:
                // Only the posting to the UI thread happens under the lock; the view work itself
                // runs later.
                updateView();
                return;
            // A lost connection is handled like going to background, and reconnecting like coming
            // back to foreground unless the app itself is in the background.
            case APP_DISCONNECTED:
                background();
                return;
            case APP_BACKGROUNDED:
                appBackgrounded = true;
                background();
                return;
            case APP_CONNECTED:
                if (!appBackgrounded) {
                    foreground();
                }
                return;
            case APP_FOREGROUNDED:    
                appBackgrounded = false;
                foreground();
                return;
            default:
                return;
            }
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdPlacement() {
        return adPlacement;
    }

    public void setView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }
    
    public void setModel(INativeAdModel model) {
        this.model = model;        
    }

    /**
     * Posts the work to the UI thread, so the null checks and the model's getView run there at a
     * later point, not on the caller's thread.
     */
    public void updateView() {
        UIUtils.runOnUIThread(new Runnable() { 
            @Override
            public final void run() {
                if (model != null && nativeAdView != null) {
                    // The model receives the parent container and the banner currently shown,
                    // which is null before the first ad, and returns the view to display.
                    View view = model.getView(nativeAdView.getNativeBannerViewParent(), nativeAdView.getNativeBannerView());
                    nativeAdView.updateNativeBannerView(view);
                }
            }
        });
    }

    /**
     * Clears appBackgrounded and marks the ad ACTIVE before registering, so the first incoming
     * event already sees a consistent state.
     */
    public void start() {
        synchronized (lock) {
            if (model != null) {
                model.start();
                adState = AdActivityState.ACTIVE;
                appBackgrounded = false;
                EventBus.getInstance().registerEvent(eventTypes, this);
            }
        }
    }

    /**
     * Also detaches the banner from the attached view. After deregistering, no ready or lifecycle
     * events reach this controller until start is called again.
     */
    public void stop() {
        synchronized (lock) {
            if (model != null) {
                model.stop();
                nativeAdView.stop();
                adState = AdActivityState.INACTIVE;
                EventBus.getInstance().deregisterHandler(this);
            }
        }
    }

    /**
     * An explicit pause marks the ad INACTIVE, which foreground() will not override. For example,
     * an APP_FOREGROUNDED event after pause() leaves the model paused.
     */
    public void pause() {
        synchronized (lock) {
            if (model != null) {
                model.pause();
                adState = AdActivityState.INACTIVE;
            }
        }
    }

    public void resume() {
        synchronized (lock) {
            if (model != null) {
                model.resume();
                adState = AdActivityState.ACTIVE;
            }
        }
    }

    /**
     * Resumes only an ad that was not explicitly paused or stopped: BACKGROUNDED becomes ACTIVE,
     * while INACTIVE stays as it is.
     */
    public void foreground() {
        synchronized (lock) {
            if (model != null) {
                if (adState != AdActivityState.INACTIVE) {
                    model.resume();
                    adState = AdActivityState.ACTIVE;
                }
            }
        }
    }

    /**
     * Marks the ad BACKGROUNDED rather than INACTIVE so that a later foreground() can resume it.
     * An ad that is already INACTIVE is left untouched.
     */
    public void background() {
        synchronized (lock) {
            if (model != null) {
                if (adState != AdActivityState.INACTIVE) {
                    model.pause();
                    adState = AdActivityState.BACKGROUNDED;
                }
            }
        }
    }
    
    /**
     * The flag is only stored and returned here; nothing else in this controller reads it.
     */
    public void setBackButtonEnabled(boolean backButtonEnabled) {
        this.backButtonEnabled = backButtonEnabled;
    }

    public boolean isBackButtonEnabled() {
        return backButtonEnabled;
    }
}
