package com.meldelix.words2.settings.ui;

/**
 * Supplies the logout label and handles the tap.
 */
public abstract interface LogoutSettingsViewHolder$Presenter
{
  public abstract void onLogoutClick();

  public abstract String getTitle();
}
