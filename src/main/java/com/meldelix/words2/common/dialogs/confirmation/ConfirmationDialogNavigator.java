package com.meldelix.words2.common.dialogs.confirmation;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;

import javax.inject.Inject;

public class ConfirmationDialogNavigator extends BaseNavigator<ConfirmationDialogNavigator$Data> {

    @Inject
    public ConfirmationDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(ConfirmationDialogNavigator$Data data) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity the dialog is not shown, and the callback is never invoked.
        if (activity != null) {
            new ConfirmationDialogPresenter(data.title(), data.subtitle(), data.buttonText(),
                    data.subtitleSize(), data.callback(), data.showCheckMark(), data.autoDismissMilliseconds())
                    .show(activity);
        }
    }
}
