/*
 * Backs a two-option toggle cell. It stores which option is selected and the typeface names for
 * both states, pushes them to ProfileToggleViewHolder on bind, and relays taps from the holder to
 * its Interactor. A tap does not change selectedToggle here, so the highlight moves only after
 * setSelectedToggle is called and the holder is bound again.
 */
package com.meldelix.words2.ui.main.myprofile.toggle;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ProfileTogglePresenter extends RecyclerViewPresenter<ProfileTogglePresenter.Interactor> implements ProfileToggleViewHolder.Presenter {
    public interface Interactor {
        void onToggleClicked(int selectedToggle);
    }

    private @StringRes int selectedTypefaceRes = R.string.profile_toggle_selected_typeface;
    private @StringRes int unselectedTypefaceRes = R.string.profile_toggle_unselected_typeface;
                    /**
                     * ProfileToggleViewHolder reads 0 as the left option and any other value as
                     * the right.
                     */
                    private int selectedToggle;

    @Inject
    public ProfileTogglePresenter() {
        super(ProfileToggleViewHolder.class);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        super.bindViewHolder(viewHolder);

        if (viewHolder instanceof ProfileToggleViewHolder) {
            ((ProfileToggleViewHolder) viewHolder).setSelectedToggle(selectedToggle, selectedTypefaceRes, unselectedTypefaceRes);
        }
    }

    public void setSelectedToggle(int selectedToggle) {
        this.selectedToggle = selectedToggle;
    }

    @Override
    public void onToggleClicked(int selectedToggle) {
        ProfileTogglePresenter.Interactor interactor = getInteractor();
        // With no interactor set, taps are ignored.
        if (interactor != null) {
            interactor.onToggleClicked(selectedToggle);
        }
    }
}
