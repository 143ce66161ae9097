/*
 * Lets the settings presenter fill the settings list with row presenters and scroll it to one row
 * by its index, without holding the fragment itself.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import java.util.List;

/**
 * What the presenter asks of its fragment.
 */
public interface SettingsView extends FragmentView {
    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void scrollToItem(int itemIndex);
}
