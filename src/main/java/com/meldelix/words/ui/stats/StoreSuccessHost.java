/*
 * Receives the ids of the displayed users, as one list per call.
 */
package com.meldelix.words.ui.stats;

import java.util.List;

// Told which users the stats scores board shows.
public interface StoreSuccessHost {
    void onUsersDisplayed(List<Long> userIds);
}
