/*
 * Opens the localization grid dialog. When the base navigator still holds an activity, it builds a
 * new LocalizationGridDialog and shows it using the navigator data. Only after that call does it
 * attach the caller's event handler.
 */
package com.meldelix.words2.ui.localization;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;

public class LocalizationGridDialogNavigator extends BaseNavigator<LocalizationGridDialogNavigatorData> {

    public LocalizationGridDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(LocalizationGridDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();

        // A null activity drops the request silently, so nothing is shown and no handler is set.
        if (activity != null) {
            LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
            localizationGridDialog.onLanguageGridShow(activity, data.dialogExperience(), data.user(),
                    data.localizationEventSubtype(), data.gbFTUEDefaultToFastPlay());
            localizationGridDialog.setEventHandler(data.eventHandler());
        }
    }
}
