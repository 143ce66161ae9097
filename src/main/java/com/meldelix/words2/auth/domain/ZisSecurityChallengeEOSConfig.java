/*
 * Caches one flag from the security challenge experiment: whether the refresh token path is
 * enabled, defaulting to false when the experiment or variable is missing. The value is read at
 * construction and on each initialize call, and clearData turns it off.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZisSecurityChallengeEOSConfig extends EOSConfig
{
    private static final String SECURITY_CHALLENGE_EXPERIMENT = "wwf3_zis_security_challenge";

    private final EOSManager eosManager;

    private boolean rnRefreshTokenEnabled;

    @Inject
    public ZisSecurityChallengeEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);

        this.eosManager = eosManager;

        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = eosManager.getOptimization(SECURITY_CHALLENGE_EXPERIMENT);
        rnRefreshTokenEnabled = EOSManager.getOptimizationVariable(optimization,
                "rn_refresh_token_enabled", false);
    }

    public boolean isRNRefreshTokenEnabled() {
        return rnRefreshTokenEnabled;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Checks the manager live rather than the cached flag, so deregistration is allowed as
        // soon as the assignment exists.
        return eosManager.getOptimization(SECURITY_CHALLENGE_EXPERIMENT) != null;
    }

    @Override
    public void clearData() {
        super.clearData();

        // Resets only the cached flag. A later initialize reads it again from the manager.
        rnRefreshTokenEnabled = false;
    }
}
