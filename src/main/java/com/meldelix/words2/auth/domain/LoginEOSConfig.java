/*
 * Exposes a single login experiment flag to whoever injects it. Each call looks the experiment up
 * again through the injected EOSManager, so the answer follows whatever the manager holds at that
 * moment.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Login experiment: whether a returning device whose account has no password of its own logs in
 * first with the Facebook token that the server holds for it. Off when the experiment is absent.
 */
@Singleton
public class LoginEOSConfig {

    /**
     * Experiment key that the flag is read from.
     */
    private static final String LOGIN_EXPERIMENT = "wwf3_login";

    private final EOSManager eosManager;

    @Inject
    public LoginEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean shouldUseCachedFBTokenLogin() {
        // Reads the boolean variable "cached_fb_token_login" from that experiment's optimization,
        // passing false as the fallback.
        return EOSManager.getOptimizationVariable(eosManager.getOptimization(LOGIN_EXPERIMENT), "cached_fb_token_login", false);
    }
}
