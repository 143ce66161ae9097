/*
 * Lets the profile presenter push row presenters into the fragment's list, either the offline set
 * or the regular set. It also tells the fragment when its banner ad has started.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import java.util.List;

/**
 * What the presenter asks of its fragment.
 */
public interface ProfileView extends FragmentView {
    void setOfflineViewPresenters(List<RecyclerViewPresenter> offlinePresenters);

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void onBannerAdStarted();
}
