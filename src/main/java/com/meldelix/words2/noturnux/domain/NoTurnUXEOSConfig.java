/*
 * Holds the settings of the no-turn feature, read from the optimization named wwf2_noturn_ux: an
 * on/off flag and three durations kept in milliseconds. The constructor runs initialize straight
 * away, so the values are loaded as soon as the instance exists. clearData puts back fixed values
 * equal to the literals passed when reading, and the getters return whatever was stored last.
 */
package com.meldelix.words2.noturnux.domain;

import android.text.format.DateUtils;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NoTurnUXEOSConfig extends EOSConfig
{
    private boolean featureEnabled;
    private long viewedCoolOffMillis;
    private long afterNewInstallMillis;
    private long viewedReactCoolOffMillis;

    private EOSManager eosManager;

    @Inject
    NoTurnUXEOSConfig(EOSManager em, EventBus eb)
    {
        super(eb);
        eosManager = em;

        initialize();
    }

    @Override
    public void initialize()
    {
        super.initialize();
        
        Optimization opt = eosManager.getOptimization("wwf2_noturn_ux");
        featureEnabled = EOSManager.getOptimizationVariable(opt, "noturn_enabled", false);
        // Hour and day counts are converted to milliseconds on load, so 24 becomes 24 × 3,600,000
        // = 86,400,000 ms, the same value as the DAY_IN_MILLIS that clearData stores.
        viewedCoolOffMillis = EOSManager.getOptimizationVariable(opt, "view_cooloff_hours", 24) * DateUtils.HOUR_IN_MILLIS;
        afterNewInstallMillis = EOSManager.getOptimizationVariable(opt, "after_new_install_days", 7) * DateUtils.DAY_IN_MILLIS;
        viewedReactCoolOffMillis = EOSManager.getOptimizationVariable(opt, "viewed_react_cooloff_hours", 24) * DateUtils.HOUR_IN_MILLIS;
    }

    public long getViewedCoolOffMillis()
    {
        return viewedCoolOffMillis;
    }

    public long getAfterNewInstallMillis()
    {
        return afterNewInstallMillis;
    }

    public long getViewedReactCoolOffMillis()
    {
        return viewedReactCoolOffMillis;
    }

    public boolean isFeatureEnabled()
    {
        return featureEnabled;
    }

    @Override
    public void clearData()
    {
        super.clearData();

        featureEnabled = false;
        // One day equals the 24 hours passed above, and seven days equals the 7 passed for the
        // install window.
        viewedCoolOffMillis = DateUtils.DAY_IN_MILLIS;
        afterNewInstallMillis = DateUtils.DAY_IN_MILLIS * 7;
        viewedReactCoolOffMillis = DateUtils.DAY_IN_MILLIS;
    }
}
