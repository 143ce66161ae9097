/*
 * A process-wide singleton that holds fixed consent answers. Both fields are final, so every
 * reader, such as the GDPR setting of the mediation configuration, gets Unknown and false for the
 * life of the process.
 */
package com.meldelix.sdk.mobileads;

/**
 * The user's answer to the consent asked for personalised ads and to the sale of personal data.
 * No screen of the app asks yet, so the answers stay {@link Status#Unknown} and false, which count
 * as no consent.
 */
public final class PrivacyConsent {

    public enum Status {
        Unknown,
        Yes,
        No
    }

    private static final PrivacyConsent INSTANCE = new PrivacyConsent();

    /**
     * Callers compare this against Yes, so Unknown here counts as a refusal.
     */
    private final Status status = Status.Unknown;
    private final boolean playerCCPAConsent = false;

    public static PrivacyConsent getInstance() {
        return INSTANCE;
    }

    private PrivacyConsent() {
    }

    public Status getStatus() {
        return status;
    }

    /**
     * @return true if the player allowed the sale of personal data (CCPA); false while unanswered
     */
    public boolean isPlayerCCPAConsent() {
        return playerCCPAConsent;
    }
}
