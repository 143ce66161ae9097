/*
 * Reads the screenshot sharing optimization's master, surfacing and cooldown variables when the
 * config is constructed, and again whenever initialize is called, then exposes them as flags and a
 * number of seconds. ScreenshotManager reads isMasterOn and isMasterForced to choose its listener.
 */
package com.meldelix.words2.screenshot.domain;

import com.google.common.base.Enums;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenshotSharingEOSConfig extends EOSConfig {
    private ScreenshotSharingEOSConfig$MASTER_VALUE masterValue;
    private ScreenshotSharingEOSConfig$SURFACING_VALUE surfacingValue;
    private int cooldownSeconds;

    @Inject
    public ScreenshotSharingEOSConfig(EventBus eventBus) {
        super(eventBus);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_screenshot_sharing");
        String master = EOSManager.getOptimizationVariable(optimization,"master","off");
        String surfacing = EOSManager.getOptimizationVariable(optimization,"surfacing", "in_line");

        // The string is upper-cased and matched to a constant name, so "forced" becomes FORCED,
        // while an unknown value such as "maybe" falls back to OFF; surfacing falls back to
        // IN_LINE the same way.
        masterValue = Enums.getIfPresent(ScreenshotSharingEOSConfig$MASTER_VALUE.class, master.toUpperCase()).or(ScreenshotSharingEOSConfig$MASTER_VALUE.OFF);
        surfacingValue = Enums.getIfPresent(ScreenshotSharingEOSConfig$SURFACING_VALUE.class, surfacing.toUpperCase()).or(ScreenshotSharingEOSConfig$SURFACING_VALUE.IN_LINE);
        // With no value present, the cooldown defaults to 0 seconds.
        cooldownSeconds = EOSManager.getOptimizationVariable(optimization,"cooldown_seconds", 0);
    }

    @Override
    public boolean canDeregisterEOSAssignEvent(){
        // Returns true once the optimization lookup finds an entry for this key.
        return EOSManager.getInstance().getOptimization("wwf3_screenshot_sharing") != null;
    }

    public int getCooldownSeconds() {
        return cooldownSeconds;
    }

    public boolean isMasterOn() {
        // FORCED counts as on, so both isMasterOn and isMasterForced are true for it.
        return masterValue == ScreenshotSharingEOSConfig$MASTER_VALUE.ON || masterValue == ScreenshotSharingEOSConfig$MASTER_VALUE.FORCED;
    }

    public boolean isMasterForced() {
        return masterValue == ScreenshotSharingEOSConfig$MASTER_VALUE.FORCED;
    }

    /**
     * The two surfacing checks are exclusive, and exactly one of them is true after initialize.
     */
    public boolean isSurfacingInline() {
        return surfacingValue == ScreenshotSharingEOSConfig$SURFACING_VALUE.IN_LINE;
    }

    public boolean isSurfacingPopup() {
        return surfacingValue == ScreenshotSharingEOSConfig$SURFACING_VALUE.POPUP;
    }
}
