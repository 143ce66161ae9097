/*
 * Settings row that opens the language selector screen through the injected navigator when tapped;
 * it uses a white state-list background and stays enabled while offline.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EnabledLanguagesSettingsPresenter extends SettingsOptionWithLinkPresenter
{
    private LanguageSelectorActivityNavigator navigator;

    @Inject
    public EnabledLanguagesSettingsPresenter(LanguageSelectorActivityNavigator navigator)
    {
        super(R.string.game_settings_enabled_languages);
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked()
    {
        // The navigator ignores its argument, so null is enough; the cell is refreshed after the
        // launch request.
        navigator.execute(null);
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource()
    {
        return R.drawable.cell_bg_white_states;
    }

    @Override
    public boolean isDisabledWhenOffline()
    {
        return false;
    }
}
