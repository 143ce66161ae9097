/*
 * Backs the logout row in settings. Its title is a fixed string resource resolved through the
 * inherited context. A tap records the click with the taxonomy helper and then starts the logout
 * flow through the navigator.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.words2.logout.ui.LogoutButtonClickNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.viewholders.LogoutSettingsViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutButtonPresenter extends RecyclerViewPresenter<Void> implements LogoutSettingsViewHolder.Presenter
{
    private SettingsTaxonomyHelper taxonomyHelper;
    private LogoutButtonClickNavigator logoutNavigator;
    /**
     * Held as a resource id and resolved to text on every getTitle call rather than cached.
     */
    private int titleResId = R.string.settings_logout;

    @Inject
    public LogoutButtonPresenter(SettingsTaxonomyHelper taxonomyHelper, LogoutButtonClickNavigator logoutButtonClickNavigator)
    {
        super(LogoutSettingsViewHolder.class);
        this.selectable = false;

        this.logoutNavigator = logoutButtonClickNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public String getTitle()
    {
        return context.getString(this.titleResId);
    }

    @Override
    public void onLogoutClick()
    {
        // The click is tracked first, then the navigator runs with no argument.
        this.taxonomyHelper.logoutButtonClicked();
        this.logoutNavigator.execute(null);
    }
}
