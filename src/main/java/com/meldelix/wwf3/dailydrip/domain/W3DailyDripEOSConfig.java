/*
 * Holds the daily-drip settings read from two remote optimizations and keeps them current. The
 * constructor registers for EOS_OPTIMIZATIONS_UPDATED and loads the values at once. Each later
 * update reloads all five fields through the same method. When the daily drip is switched on, each
 * load also shuts down the older DailyDripManager. The getters combine the daily-drip and
 * daily-calendar flags, so the two features cannot be active together.
 */
package com.meldelix.wwf3.dailydrip.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dailydrip.domain.DailyDripManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DailyDripEOSConfig implements EventBus.IEventHandler {
    @NonNull
    private final DailyDripManager dailyDripManager;
    @NonNull
    private final EventBus eventBus;
    @NonNull
    private final EOSManager eosManager;

    /**
     * These five values are replaced on every load, and the getters read the latest copy.
     */
    private boolean enabled;
    private int weeklyThreshold;
    private int monthlyThreshold;
    private boolean autoSurfaceEnabled;
    private boolean calendarEnabled;

    @Inject
    W3DailyDripEOSConfig(@NonNull EOSManager eosManager,
                         @NonNull EventBus eventBus,
                         @NonNull DailyDripManager dailyDripManager) {
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.dailyDripManager = dailyDripManager;
        // Registering before the first load means no optimization update arriving after
        // construction is missed.
        this.eventBus.registerEvent(Event.Type.EOS_OPTIMIZATIONS_UPDATED, this);
        this.loadOptimizationValues();
    }

    private void loadOptimizationValues() {
        Optimization optimization = this.eosManager.getOptimization("wwf3_daily_drip");
        // The switch, both streak thresholds and the auto-surface flag come from the
        // wwf3_daily_drip optimization.
        this.enabled = Boolean.valueOf(EOSManager.getOptimizationVariable(optimization, "enabled", true)).booleanValue();
        this.weeklyThreshold = Integer.valueOf(EOSManager.getOptimizationVariable(optimization, "weekly_threshold", 3)).intValue();
        this.monthlyThreshold = Integer.valueOf(EOSManager.getOptimizationVariable(optimization, "monthly_threshold", 6)).intValue();
        this.autoSurfaceEnabled = Boolean.valueOf(EOSManager.getOptimizationVariable(optimization, "auto_surface_enabled", false)).booleanValue();
        // The calendar flag comes from a separate optimization, wwf3_dailycalendar, and it
        // overrides the daily-drip switch in the getters below.
        this.calendarEnabled = Boolean.valueOf(EOSManager.getOptimizationVariable(this.eosManager.getOptimization("wwf3_dailycalendar"), "enabled", false)).booleanValue();

        // This runs on every reload, so each update that arrives while the switch is on calls
        // deinit again.
        if (this.enabled) {
            this.deinitDailyDripManager();
        }
    }

    private void deinitDailyDripManager() {
        this.dailyDripManager.deinit();
    }

    public boolean isEnabled() {
        // The result is true only if the switch is on and the calendar is off. For example,
        // enabled=true with calendar=true gives false.
        return this.enabled && !this.calendarEnabled;
    }

    public boolean shouldFallbackToOldDailyDrip() {
        // With the calendar on, this method and isEnabled both return false, so neither daily-drip
        // flow runs.
        if(calendarEnabled) {
            return false;
        }

        return !this.enabled;
    }

    public int getWeeklyThreshold() {
        return this.weeklyThreshold;
    }

    public int getMonthlyThreshold() {
        return this.monthlyThreshold;
    }

    public boolean canAutoSurface() {
        return this.autoSurfaceEnabled;
    }

    @Override
    public void onEventDispatched(@NonNull Event event) {
        switch (event.getEventType()) {
            case EOS_OPTIMIZATIONS_UPDATED: {
                // Other event types fall through and are ignored.
                this.loadOptimizationValues();
                break;
            }
        }
    }
}
