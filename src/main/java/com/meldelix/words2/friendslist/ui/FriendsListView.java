/*
 * Lets the presenter drive the fragment without touching its views: the header and search are
 * shown on request, each list page is filled with a whole list of row presenters at once, and the
 * SMS tab can be hidden.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * What the presenter asks of its fragment.
 */
public interface FriendsListView extends FragmentView {
    /**
     * Takes a string resource id, not the text itself.
     */
    void setHeaderText(int textResId);

    void showHeader();

    void showSearch();

    void setSearchListContent(List<RecyclerViewPresenter> entryList);

    void setFriendsListContent(List<RecyclerViewPresenter> entryList);

    void setInviteListContent(List<RecyclerViewPresenter> entryList);

    void setSMSInviteListContent(List<RecyclerViewPresenter> entryList);

    void showSMSTab(boolean show);
}
