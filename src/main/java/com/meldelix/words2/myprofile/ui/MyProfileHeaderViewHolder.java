/*
 * A recycler row for the top of the profile screen: the constructor inflates the header layout,
 * and bindPresenterData hands the presenter to the base class and shows the presenter's user in
 * the profile section. Taps on the profile section, settings button and help button go to the
 * matching presenter callback. Taps that arrive while no presenter is set are dropped.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class MyProfileHeaderViewHolder extends ViewHolder<MyProfileHeaderViewHolder.Presenter> {
    @BindView(R.id.section_entry_your_profile)
    SectionEntryYourProfile mSectionEntryYourProfile;

    public MyProfileHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.my_profile_header);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // The user is read once per bind, so a changed user shows only after the row is bound
        // again.
        bindUser(presenter.getUser());
    }

    private void bindUser(User user) {
        mSectionEntryYourProfile.initWithUser(user, false);
    }

    @OnClick(R.id.section_entry_your_profile)
    void onProfileClicked() {
        if (mPresenter != null) {
            mPresenter.onEditProfileClicked();
        }
    }

    @OnClick(R.id.settings_button)
    void onSettingsClicked() {
        if (mPresenter != null) {
            mPresenter.onSettingsClicked();
        }
    }

    @OnClick(R.id.help_button)
    void onHelpClicked() {
        if (mPresenter != null) {
            mPresenter.onHelpClicked();
        }
    }
    /**
     * Implemented by whoever owns the list; it supplies the user to show and receives the three
     * tap callbacks.
     */
    public interface Presenter {
        void onEditProfileClicked();
        void onSettingsClicked();
        void onHelpClicked();
        User getUser();
    }
}
