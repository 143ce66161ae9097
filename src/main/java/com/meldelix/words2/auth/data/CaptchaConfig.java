/*
 * Serves as the single injected reader of the captcha experiment flag.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether a captcha must be solved before an account is created or a password login is sent.
 * It is read from the captcha experiment each time, and is off when the experiment is absent.
 */
@Singleton
public class CaptchaConfig {

    private static final String CAPTCHA_EXPERIMENT = "wwf3_captcha";

    private final EOSManager eosManager;

    @Inject
    public CaptchaConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isCaptchaEnabled() {
        // Looks up the experiment by name, then reads its "enabled" variable, passing false as the
        // default.
        return EOSManager.getOptimizationVariable(eosManager.getOptimization(CAPTCHA_EXPERIMENT), "enabled", false);
    }
}
