package com.meldelix.words2;

import android.os.AsyncTask;

import com.meldelix.toybox.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects everyone whose user data should be refreshed: app friends plus opponents from
 * non-hidden games.
 */
final class Words2UXActivity$6 extends AsyncTask<Void, List<Long>, List<Long>> {
    final Words2UXActivity activity;

    Words2UXActivity$6(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    protected final List<Long> doInBackground(Void... voids) {
        // The set keeps an id only once, even when it is both a friend and an opponent.
        Set hashSet = new HashSet();
        hashSet.addAll(this.activity.userCenter.getAllAppFriends());
        hashSet.addAll(this.activity.gameRepository.findNonHiddenGameOpponentIds());
        return new ArrayList(hashSet);
    }

    @Override
    protected final void onPostExecute(List<Long> list) {
        // With no ids no request is made, so no refresh and no events follow.
        if (!ListUtils.isEmpty(list)) {
            Words2Application.getInstance().getUserCenter().getGWFUsers(list, new Words2UXActivity$6$1(this));
        }
    }
}
