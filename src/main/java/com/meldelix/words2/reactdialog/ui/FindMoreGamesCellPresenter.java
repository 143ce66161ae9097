/*
 * Base for find-more-games cells. A subclass supplies the title, description and avatar, and
 * setValues() gathers them into a view model and refreshes the row; the bound view holder then
 * reads that model along with showCTA and the checked flag. Checkbox changes travel up through
 * onCheckChanged to the dialog's interactor, while setChecked pushes a state down to the row.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * One cell of the find-more-games dialog: a friend, or a way to start a game, with either a play
 * button (CTA) or a checkbox for the dialog's start button. Subclasses supply the texts and the
 * avatar and call setValues() once they are set up.
 */
public abstract class FindMoreGamesCellPresenter extends RecyclerViewPresenter<FindMoreGamesCellPresenter.Interactor>
        implements FindMoreGamesCellViewHolder.Presenter {

    public enum FindMoreGamesCellType {
        SUGGESTED_FRIEND,
        SMART_MATCH,
        XPROMO,
        NO_TURN,
        NEW_REACT,
        COOP,
        SOLO_SERIES
    }

    /** The dialog, told about the cell's buttons. */
    public interface Interactor {
        void onCTAClicked(FindMoreGamesCellType cellType);

        void onCheckChanged(FindMoreGamesCellPresenter presenter, boolean checked);
    }

    /**
     * Assigned by subclasses; getCellType() returns it as it stands, null until a subclass sets
     * it.
     */
    protected FindMoreGamesCellType mCellType;
    private final boolean showCTA;
    private boolean checked;
    /**
     * Null until setValues() runs; until then the view holder skips the texts and the avatar.
     */
    private FindMoreGamesCellViewModel viewModel;

    /**
     * @param showCTA true for a play button, false for a checkbox
     */
    protected FindMoreGamesCellPresenter(boolean showCTA) {
        super(FindMoreGamesCellViewHolder.class);
        this.showCTA = showCTA;
    }

    protected abstract String getTitle();

    protected abstract String getDescription();

    protected abstract AvatarViewData getAvatarData();

    @Override
    public abstract void onCTAClicked();

    /** Reads the texts and the avatar into the cell's view model. */
    protected void setValues() {
        // Calls the abstract getters, so any subclass fields they read must be assigned first;
        // later changes to those fields appear only after another setValues().
        viewModel = FindMoreGamesCellViewModel.builder()
                .setTitle(getTitle())
                .setDescription(getDescription())
                .setAvatarData(getAvatarData())
                .build();
        updateCellSafe();
    }

    /** An avatar of the cell's size, for subclasses to complete. */
    protected AvatarViewData.Builder getAvatarViewDataBuilder() {
        return AvatarViewData.builder()
                .avatarWidth(Words2UXMetrics.avatarWidth)
                .avatarHeight(Words2UXMetrics.avatarHeight);
    }

    public FindMoreGamesCellType getCellType() {
        return mCellType;
    }

    @Override
    public FindMoreGamesCellViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean shouldShowCTA() {
        return showCTA;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Refreshes the row but does not tell the interactor, unlike onCheckChanged.
        updateCellSafe();
    }

    @Override
    public void onCheckChanged(boolean checked) {
        // The checkbox already shows the new state, so no refresh is needed; if the interactor
        // reference is gone, only the flag changes.
        this.checked = checked;
        Interactor interactor = mInteractor != null ? mInteractor.get() : null;
        if (interactor != null) {
            interactor.onCheckChanged(this, checked);
        }
    }
}
