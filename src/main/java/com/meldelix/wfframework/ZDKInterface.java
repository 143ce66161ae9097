/*
 * Implemented by the host SDK; the framework passes a language and a user id when it wants the
 * popup refreshed.
 */
package com.meldelix.wfframework;

/**
 * The host SDK's side of the framework, as the framework calls it: it shows the host's leaderboard popup.
 */
public interface ZDKInterface {
    void updateHostLeaderboardPopup(String language, long userId);
}
