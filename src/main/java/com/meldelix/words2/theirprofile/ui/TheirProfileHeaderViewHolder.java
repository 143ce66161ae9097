/*
 * Renders the opponent header row from layout their_profile_header. bindPresenterData fills the
 * profile entry with the presenter's opponent and then applies the presenter's hide flags, and
 * taps on the create button go back to the presenter. The matching _ViewBinding class assigns the
 * views and attaches the click handler.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class TheirProfileHeaderViewHolder extends ViewHolder<TheirProfileHeaderViewHolder.Presenter> {

    @BindView(R.id.their_profile_header_container)
    ViewGroup mHeaderLayout;

    @BindView(R.id.button_their_profile_section_create)
    View mCreateButton;

    @BindView(R.id.section_entry_their_profile)
    SectionEntryYourProfile mProfileEntry;

    public TheirProfileHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_header);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        bindOpponent(presenter.getOpponent());

        // Runs after bindOpponent, so the empty username is the last value written to the entry.
        if (presenter.shouldHideUserName()) {
            mProfileEntry.setUsername("");
        }

        // Besides hiding the button, this zeroes the top and bottom padding of the container and
        // the entry while keeping their left and right padding.
        if (presenter.shouldHideCreateButton()) {
            mCreateButton.setVisibility(View.GONE);
            mHeaderLayout.setPadding(
                    mHeaderLayout.getPaddingLeft(),
                    0,
                    mHeaderLayout.getPaddingRight(),
                    0);
            mProfileEntry.setPadding(
                    mProfileEntry.getPaddingLeft(),
                    0,
                    mProfileEntry.getPaddingRight(),
                    0);
        }
    }

    private void bindOpponent(User opponent) {
        // The entry is marked as not the user's own profile before initWithUser fills it with the
        // opponent.
        mProfileEntry.setSelfProfile(false, null);
        mProfileEntry.initWithUser(opponent, false);
    }

    @OnClick(R.id.button_their_profile_section_create)
    void onCreateGameClicked() {
        // A tap with no presenter set is ignored.
        if (mPresenter != null) {
            mPresenter.onCreateGameClicked();
        }
    }

    public interface Presenter {
        void onCreateGameClicked();
        boolean shouldHideCreateButton();
        boolean shouldHideUserName();
        User getOpponent();
    }
}
