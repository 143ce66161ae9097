/*
 * The fragment's side of the contract: the presenter shows or hides the more button and supplies
 * the presenters that make up the list.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import java.util.List;

/**
 * What the presenter asks of its fragment.
 */
public interface TheirProfileView extends FragmentView {
    void setMoreButtonVisible(boolean visible);

    /**
     * Uses the raw RecyclerViewPresenter type, so the list may mix presenters of any data type.
     */
    void setRecyclerViewPresenters(List<RecyclerViewPresenter> recyclerViewPresenters);
}
