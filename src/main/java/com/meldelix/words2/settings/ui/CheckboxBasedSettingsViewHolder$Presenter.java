package com.meldelix.words2.settings.ui;

/**
 * Supplies a checkbox row's title, state and background, and receives its clicks.
 */
public abstract interface CheckboxBasedSettingsViewHolder$Presenter
{
  public abstract void onCheckBoxClicked();

  public abstract void onCellClicked();

  public abstract int getBackgroundResource();

  public abstract String getTitleString();

  public abstract boolean isChecked();
}
