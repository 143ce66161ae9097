/*
 * Drives the logout row in the settings recycler view. The title is a fixed string resource,
 * resolved through the base class context. A click reports logoutButtonClicked to the settings
 * taxonomy helper before handing off to LogoutButtonClickNavigator, which shows the confirmation
 * dialog and performs the logout.
 */
package com.meldelix.words2.logout.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.LogoutSettingsViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutButtonPresenter extends RecyclerViewPresenter<Void> implements LogoutSettingsViewHolder.Presenter
{
  private int titleResId = R.string.settings_logout;
  private LogoutButtonClickNavigator logoutButtonClickNavigator;
  private SettingsTaxonomyHelper settingsTaxonomyHelper;

  @Inject
  public LogoutButtonPresenter(SettingsTaxonomyHelper settingsTaxonomyHelper, LogoutButtonClickNavigator logoutButtonClickNavigator)
  {
    super(LogoutSettingsViewHolder.class);
    // No overlay is drawn over the row while offline; its view holder dims and disables it.
    mShowOverlayWhenOffline = false;
    this.logoutButtonClickNavigator = logoutButtonClickNavigator;
    this.settingsTaxonomyHelper = settingsTaxonomyHelper;
  }

  @Override public String getTitle()
  {
    // mContext comes from RecyclerViewPresenter and must be set before the title is requested.
    return mContext.getString(titleResId);
  }

  @Override public void onLogoutClick()
  {
    this.settingsTaxonomyHelper.logoutButtonClicked();
    // null because the navigator takes Void and never reads its argument.
    this.logoutButtonClickNavigator.execute(null);
  }
}
