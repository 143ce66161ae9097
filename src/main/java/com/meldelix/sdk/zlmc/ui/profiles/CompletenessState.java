/*
 * Declared in the order a profile passes through them, so the ordinals rise as it progresses.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * How far the user's profile is filled in: not yet complete, complete with its reward still to
 * claim, or complete and claimed.
 */
public enum CompletenessState {
    Incomplete,
    RewardPending,
    Finished
}
