/*
 * Owns one ad model, built in the constructor, and the view that model feeds. The owning screen
 * calls start/stop and pause/resume, and while the controller is started the event bus drives
 * display attempts and background or connection changes. adState keeps these two sources apart:
 * owner calls set ACTIVE or INACTIVE, while app events only move between ACTIVE and BACKGROUNDED
 * and leave INACTIVE alone. No ad view reaches the screen until setView has been called, because
 * updateView skips while the view is null.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.AdActivityState;

/**
 * Connects a MoPubModel to a NativeAdView: each display attempt of the model hands its ad view to
 * the view, and app background/foreground (and connection loss/return) pause and resume the model
 * while the controller is started. Event callbacks and lifecycle calls take the same lock.
 */
public class NativeAdController implements EventBus.IEventHandler {
    /**
     * Guards model and adState across event-bus callbacks and owner calls. foreground() and
     * background() take no lock themselves and rely on being called with this one held.
     */
    private final Object lock = new Object();
    /**
     * start() registers for these types while the model runs.
     */
    private final Event.Type[] eventTypes = {
            Event.Type.NATIVE_AD_DISPLAY_ATTEMPT,
            Event.Type.APP_BACKGROUNDED,
            Event.Type.APP_FOREGROUNDED,
            Event.Type.APP_DISCONNECTED,
            Event.Type.APP_CONNECTED,
    };

    private final String adUnitId;
    private final String placement;
    /**
     * Set once in the constructor, after setup has run.
     */
    private INativeAdModel model;
    private NativeAdView nativeAdView;
    /**
     * Null until the first start(). ACTIVE and BACKGROUNDED let app events pause and resume the
     * model; INACTIVE blocks them.
     */
    private AdActivityState adState;
    private boolean backButtonEnabled;
    /**
     * Set by APP_BACKGROUNDED and cleared by APP_FOREGROUNDED or start(). This keeps a reconnect
     * that happens while the app is in the background from resuming the ad.
     */
    private boolean appBackgrounded;

    public NativeAdController(@NonNull Activity activity, @NonNull String adUnitId, @NonNull String placement) {
        // The back button starts enabled; only onAdClick or a direct setBackButtonEnabled call
        // changes it.
        setBackButtonEnabled(true);
        // The ids are set before setup, which reads them from this controller.
        this.adUnitId = adUnitId;
        this.placement = placement;
        // setup receives this controller before the model field is assigned. Any call the model
        // makes back into it during setup therefore still sees the model as null, so updateView
        // does nothing then.
        MoPubModel moPubModel = new MoPubModel();
        moPubModel.setup(activity, this);
        this.model = moPubModel;
    }

    @Override
    public void onEventDispatched(Event event) {
        synchronized (lock) {
            switch (event.getEventType()) {
                // The display attempt only posts work to the UI thread, so the lock is released
                // before the view is actually updated.
                case NATIVE_AD_DISPLAY_ATTEMPT:
                    updateView();
                    return;
                // A lost connection is handled like going to background, and reconnecting like
                // coming back to foreground unless the app itself is in the background.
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

    public String getPlacement() {
        return placement;
    }

    public void setView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    /**
     * Hands the model's current ad view (or null, which the view counts as a failed display) to the
     * view, on the UI thread.
     */
    public void updateView() {
        // model and nativeAdView are read when the runnable runs, not when updateView is called. A
        // setView(null) in between drops the update.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                if (model != null && nativeAdView != null) {
                    nativeAdView.showAdView(model.getView(nativeAdView.getContainer(), nativeAdView.getAdView()));
                }
            }
        });
    }

    /**
     * A click on the ad leaves the app for the advertiser, so the back button is set as the click
     * asks.
     */
    public void onAdClick(boolean backButtonEnabled) {
        setBackButtonEnabled(backButtonEnabled);
    }

    /**
     * Does nothing if there is no model, so no events are registered and adState stays as it was.
     */
    public void start() {
        synchronized (lock) {
            if (model != null) {
                model.start();
                adState = AdActivityState.ACTIVE;
                // Cleared because a background seen before an earlier stop() must not block
                // reconnects after this start.
                appBackgrounded = false;
                // Registration comes last, so no app event can arrive before adState is ACTIVE.
                EventBus.getInstance().registerEvent(eventTypes, this);
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (model != null) {
                model.stop();
                if (nativeAdView != null) {
                    nativeAdView.stop();
                }
                // INACTIVE: app events never restart an ad that its owner stopped or paused.
                adState = AdActivityState.INACTIVE;
                // No further display or app events reach a stopped controller; a later start()
                // registers again.
                EventBus.getInstance().deregisterHandler(this);
            }
        }
    }

    /**
     * Unlike an app background, this keeps the event registration. INACTIVE makes foreground() and
     * background() do nothing until resume() or start().
     */
    public void pause() {
        synchronized (lock) {
            if (model != null) {
                model.pause();
                adState = AdActivityState.INACTIVE;
            }
        }
    }

    /**
     * Always resumes the model and sets ACTIVE, even if the app was last reported as backgrounded.
     */
    public void resume() {
        synchronized (lock) {
            if (model != null) {
                model.resume();
                adState = AdActivityState.ACTIVE;
            }
        }
    }

    /**
     * Example: after APP_BACKGROUNDED the state is BACKGROUNDED, so APP_FOREGROUNDED resumes the
     * model. After pause() the state is INACTIVE, so the same event does nothing.
     */
    private void foreground() {
        if (model != null && adState != AdActivityState.INACTIVE) {
            model.resume();
            adState = AdActivityState.ACTIVE;
        }
    }

    private void background() {
        // A second disconnect or background while already BACKGROUNDED pauses the model again.
        // Only INACTIVE skips the pause.
        if (model != null && adState != AdActivityState.INACTIVE) {
            model.pause();
            // BACKGROUNDED rather than INACTIVE, so the next foreground resumes the ad.
            adState = AdActivityState.BACKGROUNDED;
        }
    }

    public void setBackButtonEnabled(boolean backButtonEnabled) {
        this.backButtonEnabled = backButtonEnabled;
    }

    /**
     * True from construction until onAdClick or setBackButtonEnabled passes false.
     */
    public boolean isBackButtonEnabled() {
        return backButtonEnabled;
    }
}
