/*
 * Four callbacks: refresh, choose a SuggestedUser, show the create-games tooltip beside an anchor
 * view, or cancel.
 */
package com.meldelix.words.ui.findsomeone;

import android.view.View;
import com.meldelix.words.model.SuggestedUser;

// Implemented by FindSomeoneFragment.
public interface StoreFailureHost {
    void onRefresh();
    void onUserSelected(SuggestedUser user);
    void showCreateGamesTooltip(View anchor);

    void onCancel();
}
