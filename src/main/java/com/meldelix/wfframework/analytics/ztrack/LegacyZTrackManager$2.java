/*
 * Runs once for each new session on its own thread. It gets the device id and, if Google Play
 * Services is available, the advertising id. It then announces the session start on the event bus,
 * records a timestamped session started count marked as a cold or warm start, and flushes.
 */
package com.meldelix.wfframework.analytics.ztrack;

import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CurrentDevice;

final class LegacyZTrackManager$2 implements Runnable {
    final LegacyZTrackManager manager;
    final boolean isColdStart;

    LegacyZTrackManager$2(LegacyZTrackManager manager, boolean isColdStart) {
        this.manager = manager;
        this.isColdStart = isColdStart;
    }

    @Override
    public final void run() {
        String userId = CurrentDevice.getAndroidId(LegacyZTrackManager.getContext(this.manager));
        String advertisingId = null;

        // A ClassNotFoundException leaves advertisingId null, so the milestone field is left out
        // of the event.
        try {
            GooglePlayServicesProxy googlePlayServicesProxy = GooglePlayServicesProxy.getInstance();
            googlePlayServicesProxy.loadAdvertisingInfo(LegacyZTrackManager.getContext(this.manager));
            advertisingId = googlePlayServicesProxy.getAdId();
        } catch (ClassNotFoundException e) {
            // Google Play Services is not available, so there is no advertising id
        }

        // The same seconds value goes to the bus and into the count, so both agree.
        final long sessionStartInterval = (System.currentTimeMillis() / 1000);

        EventBus.getInstance().dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_STARTED, sessionStartInterval));

        this.manager.ztCount(
                "session", 										// counter
                "started", 										// kingdom
                this.isColdStart ? "cold_start" : "warm_start", 	// phylum
                Toybox.getConfigManager().getSoftwareVersion(), 	// class
                null, 											// family
                userId, 											// genus
                Long.toString(sessionStartInterval), 	// value
                advertisingId, 									// milestone
                true);

        // Flushing right away sends the start event without waiting for the batch size.
        this.manager.flushCache();
    }
}
