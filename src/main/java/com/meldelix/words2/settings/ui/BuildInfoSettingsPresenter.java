/*
 * Supplies the build-info row in settings. The row's text comes from the application's build
 * information. A click opens the admin preferences, but only while the "easter_eggs" feature is
 * active. It serves BuildInfoSettingsViewHolder through that holder's Presenter interface, and the
 * holder calls onBuildInfoClicked from a long click.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator;
import com.meldelix.words2.features.domain.IFeatureManager;

import javax.inject.Inject;

public class BuildInfoSettingsPresenter extends RecyclerViewPresenter<Void>
        implements BuildInfoSettingsViewHolder.Presenter {

    private AdminPreferenceNavigator adminPreferenceNavigator;
    private Words2Application application;
    private IFeatureManager featureManager;

    @Inject
    public BuildInfoSettingsPresenter(AdminPreferenceNavigator adminPreferenceNavigator,
            Words2Application application,
            IFeatureManager featureManager) {
        // Tells the base presenter which view holder class renders this row.
        super(BuildInfoSettingsViewHolder.class);

        this.adminPreferenceNavigator = adminPreferenceNavigator;
        this.application = application;
        this.featureManager = featureManager;

        // Clears the inherited offline-overlay flag for this row.
        mShowOverlayWhenOffline = false;
    }

    @Override
    public String getBuildInfo() {
        return application.getBuildInformation();
    }

    @Override
    public void onBuildInfoClicked() {
        // The feature is checked on each click, so turning it on or off takes effect at the next
        // long click; while it is inactive, the click does nothing.
        if (featureManager.isActive("easter_eggs")) {
            // The navigator is run with a null argument.
            adminPreferenceNavigator.execute(null);
        }
    }
}
