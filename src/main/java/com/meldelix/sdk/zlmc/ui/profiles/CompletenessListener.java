/*
 * Two callbacks with no data, one for each tappable part of the completeness row.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Told when the user taps the profile completeness row or its reward button.
 */
public interface CompletenessListener {
    void onRowClicked();

    void onRewardClicked();
}
