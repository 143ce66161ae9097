/*
 * Holds five boolean daily goals switches read from the named EOS optimization, each defaulting to
 * false when its variable is absent. Values are loaded in the constructor and again whenever
 * initialize runs. clearData or logout resets all of them to false, and the getters just return
 * the cached fields.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Daily goals settings from the "wwf3_daily_goals" optimization. Without it, daily goals are off.
 */
@Singleton
public class DailyGoalsEOSConfig extends EOSConfig {
    static final String OPTIMIZATION = "wwf3_daily_goals";

    private boolean dailyGoalsEnabled;
    private boolean dailyGoalsVisible;
    private boolean dailyGoalsDrawerAutoSlide;
    private boolean dailyGoalsDrawerWCVisible;
    private boolean dailyGoalsWCGLWidgetVisible;

    private final EOSManager eosManager;

    @Inject
    DailyGoalsEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // Reads the optimization right away, so the getters reflect it as soon as the singleton is
        // injected.
        initialize();
    }

    @Override
    public void initialize() {
        // Base initialization runs before the optimization is read.
        super.initialize();

        Optimization optimization = eosManager.getOptimization(OPTIMIZATION);
        // When the optimization is missing, nothing is assigned and the fields keep their values.
        // That is false after construction or clearData, otherwise whatever the last successful
        // read gave.
        if (optimization != null) {
            // The third argument is the default for an absent variable, so an optimization lacking
            // "visible" leaves dailyGoalsVisible false.
            dailyGoalsEnabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
            dailyGoalsVisible = EOSManager.getOptimizationVariable(optimization, "visible", false);
            dailyGoalsDrawerAutoSlide = EOSManager.getOptimizationVariable(optimization, "drawer_auto_slide", false);
            dailyGoalsDrawerWCVisible = EOSManager.getOptimizationVariable(optimization, "drawer_wc_visible", false);
            dailyGoalsWCGLWidgetVisible = EOSManager.getOptimizationVariable(optimization, "wc_gl_widget_visible", false);
        }
    }

    @Override
    public void clearData() {
        super.clearData();
        dailyGoalsEnabled = false;
        dailyGoalsVisible = false;
        dailyGoalsDrawerAutoSlide = false;
        dailyGoalsDrawerWCVisible = false;
        dailyGoalsWCGLWidgetVisible = false;
    }

    /**
     * Drops the settings of the user who logged out.
     */
    public void logout() {
        clearData();
    }

    public boolean isDailyGoalsEnabled() {
        return dailyGoalsEnabled;
    }

    public boolean isDailyGoalsVisible() {
        return dailyGoalsVisible;
    }

    public boolean isDailyGoalsDrawerAutoSlide() {
        return dailyGoalsDrawerAutoSlide;
    }

    public boolean isDailyGoalsDrawerWCVisible() {
        return dailyGoalsDrawerWCVisible;
    }

    public boolean isDailyGoalsWCGLWidgetVisible() {
        return dailyGoalsWCGLWidgetVisible;
    }
}
