/* Stand-in for Google Play Games services (not served): lets the project's code run; signs nobody in, records no achievements. */
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface Achievements {

    interface LoadAchievementsResult extends Result {
    }

    void increment(GoogleApiClient apiClient, String id, int numSteps);

    void unlock(GoogleApiClient apiClient, String id);

    PendingResult<LoadAchievementsResult> load(GoogleApiClient apiClient, boolean forceReload);
}
