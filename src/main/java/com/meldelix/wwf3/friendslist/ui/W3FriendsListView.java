/*
 * The presenter drives this contract, and the fragment implements it; W3FriendsListViewDxModule
 * returns the fragment for this type.
 */
package com.meldelix.wwf3.friendslist.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * The friends list as its presenter sees it: a header or a search box above the friends list or
 * the search results.
 */
public interface W3FriendsListView extends FragmentView {

    void setHeaderText(@StringRes int headerResource);

    void showHeader();

    void showSearch();

    void setFriendsListContent(List<RecyclerViewPresenter> list);

    /**
     * Takes the search text along with the result rows, unlike the plain friends-list setter
     * above.
     */
    void setSearchListContent(List<RecyclerViewPresenter> list, String searchText);
}
