/*
 * Opens an error dialog telling the user the co-op feature is unavailable, with the title and body
 * read from QualityOfServiceEOSConfig. Made for one activity, execute builds CoopErrorDialogData
 * from the config strings, gets a presenter from CoopErrorDialogPresenterFactory and shows it on
 * that activity.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import javax.inject.Inject;

@AutoFactory
public class CoopFeatureDisabledDialogNavigator extends BaseNavigator<Void> {

    private final CoopErrorDialogPresenterFactory mCoopErrorDialogFactory;
    private final QualityOfServiceEOSConfig mQualityOfServiceEOSConfig;

    @Inject
    public CoopFeatureDisabledDialogNavigator(@Provided CoopErrorDialogPresenterFactory coopErrorDialogFactory,
                                              @Provided QualityOfServiceEOSConfig qualityOfServiceEOSConfig,
                                              Words2UXBaseActivity fromActivity) {
        super(fromActivity);
        mCoopErrorDialogFactory = coopErrorDialogFactory;
        mQualityOfServiceEOSConfig = qualityOfServiceEOSConfig;
    }

    @Override
    public void execute(Void ignored) {
        Words2UXBaseActivity activity = getActivity();

        // If the activity is no longer available, nothing is shown and no error is raised.
        if (activity != null) {
            CoopErrorDialogData coopErrorDialogData = CoopErrorDialogData.builder()
                    .title(mQualityOfServiceEOSConfig.getTVTUnavailableDialogTitle())
                    .errorMessage(mQualityOfServiceEOSConfig.getTVTUnavailableDialogBody())
                    .build();

            // The config strings are read on each execute, so a changed value shows up on the next
            // call.
            mCoopErrorDialogFactory.create(coopErrorDialogData)
                    .show(activity);
        }
    }
}
