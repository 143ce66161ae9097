/*
 * Collects the ids of recent and active opponents off the main thread, merges them without
 * duplicates and, back on the main thread, requests those users' details. The lookup is handled by
 * a callback that updates the friends display.
 */
package com.meldelix.words2.ui.main;

import android.os.AsyncTask;

import com.meldelix.words2.Words2Application;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

final class Words2UXActivity$57 extends AsyncTask<Void, List<Long>, List<Long>> {
    final Words2UXActivity activity;

    Words2UXActivity$57(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.os.AsyncTask
    protected final List<Long> doInBackground(Void... voidArr) {
        // A set merges the two lists: recent [1, 2] and active [2, 3] give {1, 2, 3}, in no fixed
        // order.
        HashSet hashSet = new HashSet();
        hashSet.addAll(Words2Application.getInstance().getUserCenter().getRecentOpponents());
        hashSet.addAll(Words2Application.getInstance().getUserCenter().getActiveOpponents());
        // Converted to a list because the user lookup takes a List.
        return new ArrayList(hashSet);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(List<Long> list) {
        // With no opponents no request is made, so the friends display is not refreshed by this
        // task.
        if (list != null && !list.isEmpty()) {
            Words2Application.getInstance().getUserCenter().getGWFUsers(list, new Words2UXActivity$57$1(this));
        }
    }
}
