package com.meldelix.words2.auth.ui;

/**
 * Declares no members and no constants.
 */
public interface Words2AuthActivity$IntentKey {}
