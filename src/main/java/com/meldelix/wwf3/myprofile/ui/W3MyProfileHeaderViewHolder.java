/*
 * Shows the my-profile header row. Binding fills the profile section view from the presenter's
 * user and its achievements flag. Taps on the profile entry, settings and help buttons are
 * forwarded to mPresenter.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;

public class W3MyProfileHeaderViewHolder extends ViewHolder<W3MyProfileHeaderViewHolder.Presenter> {

  public W3MyProfileHeaderViewHolder(ViewGroup parent) {
    super(parent, R.layout.my_profile_header);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    bindUser(presenter.getUser());
  }

  private void bindUser(User user) {
    // The user comes from the presenter argument, but the achievements flag is read from
    // mPresenter, and the middle argument is always false.
    mSectionEntryYourProfile.initWithUser(user, false, mPresenter.isAchievementsEnabled());
  }

  @OnClick(R.id.section_entry_your_profile)
  void onProfileClicked() {
    // Each click handler checks mPresenter for null, so a tap that arrives while no presenter is
    // set does nothing.
    if (mPresenter != null) {
      mPresenter.onEditProfileClicked();
    }
  }

  @BindView(R.id.section_entry_your_profile)
  SectionEntryYourProfile mSectionEntryYourProfile;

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
   * Contract the header needs from its presenter: three click callbacks, plus the user and
   * achievements flag that are read during binding.
   */
  public interface Presenter {
    void onEditProfileClicked();
    void onSettingsClicked();
    void onHelpClicked();
    User getUser();
    boolean isAchievementsEnabled();
  }
}
