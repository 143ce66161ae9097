/*
 * Fills a find_more_games_cell row from its presenter and sends checkbox and play button events
 * back to it. The view fields are package-private, so the binding class in the same package can
 * reach them.
 */
package com.meldelix.words2.reactdialog.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Row of the find-more-games dialog: avatar, title, description, and a play button or a checkbox.
 * Its views are bound by FindMoreGamesCellViewHolder_ViewBinding.
 */
public class FindMoreGamesCellViewHolder extends ViewHolder<FindMoreGamesCellViewHolder.Presenter> {

    public interface Presenter {
        FindMoreGamesCellViewModel getViewModel();

        boolean shouldShowCTA();

        boolean isChecked();

        void onCheckChanged(boolean checked);

        void onCTAClicked();
    }

    View mContainer;
    AvatarView mAvatarView;
    TextView mTextViewTitle;
    TextView mTextViewDescription;
    CheckBox mCheckBox;
    View mCTA;

    public FindMoreGamesCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.find_more_games_cell);
    }

    @Override
    public void bindPresenterData(FindMoreGamesCellViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        FindMoreGamesCellViewModel viewModel = presenter.getViewModel();
        if (viewModel != null) {
            mTextViewTitle.setText(viewModel.getTitle());
            mTextViewDescription.setText(viewModel.getDescription());
            // Any pending avatar load is cancelled before the new one starts, since a recycled row
            // may still be loading the avatar of its previous presenter.
            mAvatarView.cancelAvatarLoad();
            mAvatarView.loadAvatar(viewModel.getAvatarData());
        }
        boolean showCTA = presenter.shouldShowCTA();
        // Exactly one of the play button and the checkbox is visible, and GONE takes the hidden
        // one out of the layout.
        mCTA.setVisibility(showCTA ? View.VISIBLE : View.GONE);
        mCheckBox.setVisibility(showCTA ? View.GONE : View.VISIBLE);
        // The checked state is applied even when the checkbox is hidden.
        mCheckBox.setChecked(presenter.isChecked());
    }

    void onCheckChanged(boolean checked) {
        // A row with no presenter bound drops its events.
        if (mPresenter != null) {
            mPresenter.onCheckChanged(checked);
        }
    }

    void onCTAClicked() {
        if (mPresenter != null) {
            mPresenter.onCTAClicked();
        }
    }
}
