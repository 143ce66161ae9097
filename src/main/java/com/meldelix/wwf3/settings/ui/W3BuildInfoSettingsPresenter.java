/*
 * Extends the shared build-info settings row so that a click opens the debug menu. The constructor
 * forwards the admin navigator, application and feature manager to BuildInfoSettingsPresenter, and
 * keeps its own references to the feature manager and debug menu navigator for
 * onBuildInfoClicked().
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.settings.ui.BuildInfoSettingsPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import javax.inject.Inject;

public class W3BuildInfoSettingsPresenter extends BuildInfoSettingsPresenter
{
    private DebugMenuNavigator debugMenuNavigator;
    /**
     * Same instance the base class receives; kept here because this class reads it directly.
     */
    private IFeatureManager featureManager;

    @Inject
    W3BuildInfoSettingsPresenter(AdminPreferenceNavigator adminPreferenceNavigator,
                                 Words2Application application,
                                 IFeatureManager featureManager,
                                 DebugMenuNavigator debugMenuNavigator)
    {
        super(adminPreferenceNavigator, application, featureManager);
        this.featureManager = featureManager;
        this.debugMenuNavigator = debugMenuNavigator;
    }

    @Override
    public void onBuildInfoClicked()
    {
        // The click is ignored unless the "easter_eggs" feature is active, and the base class's
        // click handling is not called either way.
        if (featureManager.isActive("easter_eggs"))
        {
            // The debug menu always opens on its table of contents.
            DebugMenuNavigatorData data = DebugMenuNavigatorData.builder()
                    .setSectionType(DebugMenuSection.SectionType.TABLE_OF_CONTENTS).build();
            debugMenuNavigator.execute(data);
        }
    }
}
