/*
 * Runs after the session end delay once no activity is running. It lets the reporters send their
 * end data, announces and records the session end with a seconds timestamp, reports and then
 * clears the session stats, flushes, and clears the timer so the next start begins a new session.
 */
package com.meldelix.wfframework.analytics.ztrack;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.Toybox;

import java.util.TimerTask;

final class LegacyZTrackManager$3 extends TimerTask {
    final LegacyZTrackManager manager;

    LegacyZTrackManager$3(LegacyZTrackManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        LegacyZTrackManager.reportSessionEndData(this.manager, LegacyZTrackManager.getContext(this.manager));

        long sessionEndInterval = System.currentTimeMillis() / 1000;

        EventBus.getInstance().dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_ENDED, sessionEndInterval));

        this.manager.ztCount("session", "ended", null, Toybox.getConfigManager().getSoftwareVersion(), null, null,
                Long.toString(sessionEndInterval), null, true);

        // Stats must be reported here before the next line clears them.
        LegacyZTrackManager.reportSessionStats(this.manager);
        LegacyZTrackManager.clearSessionStats(this.manager);
        this.manager.flushCache();
        LegacyZTrackManager.clearSessionEndTimer(this.manager, null);
    }
}
