/*
 * Each constant carries a fixed lowercase code; for example, LoadFailed gives "load_failed".
 */
package com.meldelix.sdk.zap.events;

/**
 * Why an ad failed, with the code its failure events carry.
 */
public enum FailureReason {
    LoadFailed("load_failed"),
    DisplayFailed("display_failed");

    public final String code;

    FailureReason(String code) {
        this.code = code;
    }
}
