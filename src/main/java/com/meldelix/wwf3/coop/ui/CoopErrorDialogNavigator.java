/*
 * Shows the coop error dialog on the activity the navigator was created with, showing either the
 * given message or a generic localized body. AutoFactory injects the @Provided arguments, while
 * the caller supplies the activity.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;

import javax.inject.Inject;

@AutoFactory
public class CoopErrorDialogNavigator extends BaseNavigator<String> {

    private CoopErrorDialogPresenterFactory mCoopErrorDialogFactory;
    private boolean mShouldLogVerboseErrorMsg;

    @Inject
    public CoopErrorDialogNavigator(
            @Provided CoopErrorDialogPresenterFactory coopErrorDialogFactory,
            @Provided CoopEOSConfig coopEOSConfig,
            Words2UXBaseActivity activity) {
        super(activity);
        mCoopErrorDialogFactory = coopErrorDialogFactory;
        // Read once at construction, so a config change only affects navigators created afterward.
        mShouldLogVerboseErrorMsg = coopEOSConfig.isVerboseDebugModeEnabled();
    }

    @Override
    public void execute(String errorMessage) {
        Words2UXBaseActivity activity = getActivity();

        // Without an activity there is nowhere to load strings or show the dialog, so the call
        // does nothing.
        if (activity == null) {
            return;
        }

        // In verbose mode the caller's text is shown as-is, and a null message makes the builder
        // throw NullPointerException; otherwise the argument is ignored.
        CoopErrorDialogData errorDialogData = CoopErrorDialogData.builder()
                .title(activity.getString(R.string.coop_dialog_error_header))
                .errorMessage(mShouldLogVerboseErrorMsg ? errorMessage : activity.getString(R.string.coop_dialog_error_body))
                .build();

        mCoopErrorDialogFactory.create(errorDialogData).show(activity);
    }
}
