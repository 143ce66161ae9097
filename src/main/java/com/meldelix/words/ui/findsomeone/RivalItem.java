/*
 * Exposes suggested users by index, with getUserCount giving how many there are.
 */
package com.meldelix.words.ui.findsomeone;

import com.meldelix.words.model.SuggestedUser;

// Implemented by FindSomeoneFragment.
public interface RivalItem {
    SuggestedUser getUser(int index);

    int getUserCount();
}
