/*
 * Backs a two-option toggle row in the profile list. The holder reports the chosen index through
 * onToggleClicked, and that index is passed on to the attached Interactor. A click never changes
 * selectedToggle here; the stored index changes only through setSelectedToggle, which the owner
 * must call before the next bind shows the new choice.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Two-option profile toggle. Clicks go to the interactor; the holder reads the selected index and
 * the typefaces on bind.
 */
public class ProfileTogglePresenter extends RecyclerViewPresenter<ProfileTogglePresenter.Interactor> implements ProfileToggleViewHolder.Presenter {
    public interface Interactor {
        void onToggleClicked(int selectedToggle);
    }

    /**
     * These string resources name the typefaces. getOnTypeface and getOffTypeface hand them to the
     * holder, and nothing here changes them after construction.
     */
    private @StringRes int selectedTypefaceRes = R.string.profile_toggle_selected_typeface;
    private @StringRes int unselectedTypefaceRes = R.string.profile_toggle_unselected_typeface;
    // 0 selects the left option. Any other value selects the right one.
    private int selectedToggle;

    @Inject
    public ProfileTogglePresenter() {
        super(ProfileToggleViewHolder.class);
    }

    public void setSelectedToggle(int selectedToggle) {
        this.selectedToggle = selectedToggle;
    }

    @Override
    public void onToggleClicked(int selectedToggle) {
        ProfileTogglePresenter.Interactor interactor = getInteractor();
        // There may be no interactor yet, and then the click is dropped.
        if (interactor != null) {
            interactor.onToggleClicked(selectedToggle);
        }
    }

    @Override
    public int getOnTypeface() {
        return selectedTypefaceRes;
    }

    @Override
    public int getOffTypeface() {
        return unselectedTypefaceRes;
    }

    @Override
    public int getSelectedToggle() {
        return selectedToggle;
    }
}
