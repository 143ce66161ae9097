/*
 * Computes the profile badge count off the main thread and then hands it to the activity on the
 * main thread for a safe update.
 */
package com.meldelix.words2.ui.main;

import android.os.AsyncTask;

final class Words2UXActivity$6 extends AsyncTask<Void, Void, Integer> {
    final Words2UXActivity activity;

    Words2UXActivity$6(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.os.AsyncTask
    protected final Integer doInBackground(Void[] voidArr) {
        // Defaults to 1 so the badge shows at least one item before the badge section overlay has
        // been viewed.
        int i = 1;
        // Before the overlay is viewed, 0 unseen gives 1 and 3 unseen gives 3; afterwards the
        // exact count is used, including 0.
        if (!this.activity.badgeManager.hasViewedBadgeSectionFtueOverlay()) {
            int unseenBadgeCountForCurrentUser = this.activity.badgeManager.getUnseenBadgeCountForCurrentUser();
            if (unseenBadgeCountForCurrentUser > 0) {
                i = unseenBadgeCountForCurrentUser;
            }
        } else {
            i = this.activity.badgeManager.getUnseenBadgeCountForCurrentUser();
        }
        return Integer.valueOf(i);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Integer num) {
        // onPostExecute runs on the main thread, so the UI update is made there.
        this.activity.updateProfileBadgeCountSafe(num.intValue());
    }
}
