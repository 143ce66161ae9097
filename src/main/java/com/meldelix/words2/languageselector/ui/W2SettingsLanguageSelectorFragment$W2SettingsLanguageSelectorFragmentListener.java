package com.meldelix.words2.languageselector.ui;

/**
 * Implemented by the host. The no-languages callback fires when back is pressed with nothing
 * selected.
 */
public interface W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener
{

    public abstract void onSettingsLanguageSelectorNoLanguagesSelected();

    public abstract void finish();
}
