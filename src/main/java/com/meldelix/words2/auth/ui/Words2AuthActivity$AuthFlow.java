package com.meldelix.words2.auth.ui;

/**
 * Sent as a Serializable intent extra under EXECUTE_AUTH_FLOW and forwarded to the auth fragment's
 * arguments.
 */
public enum Words2AuthActivity$AuthFlow {
    FACEBOOK,
    EMAIL
}
