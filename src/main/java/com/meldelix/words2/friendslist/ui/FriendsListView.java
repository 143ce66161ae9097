package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

/**
 * What the presenter asks of its fragment.
 */
public interface FriendsListView extends FragmentView {
    void setHeaderText(int textResId);

    void showHeader();

    void showSearch();
}
