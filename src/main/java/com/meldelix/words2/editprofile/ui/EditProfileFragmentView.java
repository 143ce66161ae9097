/*
 * Callbacks the presenter makes on the edit profile fragment: closing it, listing the row
 * presenters, toggling save, and showing or hiding a spinner.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import java.util.List;

/**
 * What the presenter asks of its fragment.
 */
public interface EditProfileFragmentView extends FragmentView {
    void finishFragment();

    void setPresenters(List<RecyclerViewPresenter> presenters);

    void enableSave();

    void disableSave();

    void showProgressSpinner();

    void dismissProgressSpinner();
}
