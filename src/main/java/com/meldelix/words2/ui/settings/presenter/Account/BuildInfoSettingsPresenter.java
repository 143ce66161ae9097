/*
 * Backs the build-information row in the settings list. The row text comes from the application
 * object. A tap opens the admin preference navigator, but only while the easter_eggs feature flag
 * is active.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.navigators.AdminPreferenceNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.BuildInfoSettingsViewHolder;

import javax.inject.Inject;

public class BuildInfoSettingsPresenter extends RecyclerViewPresenter<Void> implements BuildInfoSettingsViewHolder.Presenter
{
    private AdminPreferenceNavigator navigator;
    private Words2Application application;

    @Inject
    public BuildInfoSettingsPresenter(AdminPreferenceNavigator navigator, Words2Application application)
    {
        super(BuildInfoSettingsViewHolder.class);
        this.navigator = navigator;
        this.application = application;

        // Clears the selectable flag inherited from RecyclerViewPresenter, as every settings
        // presenter shown here does.
        this.selectable = false;
    }

    @Override
    public String getBuildInfo()
    {
        return this.application.getBuildInformation();
    }

    @Override
    public void onBuildInfoClicked()
    {
        // The flag is read on every tap, so switching it takes effect without rebuilding the
        // presenter; while it is off, a tap does nothing.
        if(Toybox.getFeatureManager().isActive("easter_eggs"))
        {
            navigator.execute(null);
        }
    }
}
