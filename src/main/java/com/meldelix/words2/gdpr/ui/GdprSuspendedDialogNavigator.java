/*
 * Shows the suspended-account dialog. execute records a view event, shows a loading dialog and
 * requests the account id. When the id arrives, the loading dialog is dismissed and a
 * single-button dialog is built with the id formatted into its message. Confirming that dialog
 * opens the HelpShift contact screen. The loading dialog and the activity travel through the
 * callback rather than fields, so each call works with its own pair.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.helpshift.ui.HelpShiftContactNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprSuspendedDialogNavigator extends BaseNavigator<GdprSuspendedDialogNavigatorData> {
    private final GetGdprMeldelixAccountIdUseCase accountIdUseCase;
    private final GdprTaxonomyHelper taxonomyHelper;
    private HelpShiftContactNavigator helpShiftContactNavigator;

    @Inject
    public GdprSuspendedDialogNavigator(Words2UXBaseActivity activity,
            GetGdprMeldelixAccountIdUseCase accountIdUseCase,
            GdprTaxonomyHelper taxonomyHelper,
            HelpShiftContactNavigator helpShiftContactNavigator) {
        super(activity);
        this.accountIdUseCase = accountIdUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.helpShiftContactNavigator = helpShiftContactNavigator;
    }

    @Override
    public void execute(GdprSuspendedDialogNavigatorData navigatorData) {
        final Words2UXBaseActivity activity = getActivity();
        // Returns before tracking, so no view event is recorded for a dialog that cannot be shown.
        if (activity == null) { return; }

        taxonomyHelper.trackSuspendedDialogViewed();

        LoadingDialogView loadingDialogView = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
        loadingDialogView.show();

        // The callback reuses the activity checked above and the loading dialog created here,
        // closing over both.
        accountIdUseCase.execute(null, l -> showSuspendedDialog(loadingDialogView, activity, l));
    }

    private void showSuspendedDialog(LoadingDialogView loadingDialogView,
            Words2UXBaseActivity activity,
            Long accountId) {
        loadingDialogView.dismiss();

        SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(confirmed -> openHelpShiftIfConfirmed(confirmed));
        presenter.setTitle(activity.getResources().getString(R.string.gdpr_suspended_dialog_title),
                activity.getResources().getString(R.string.gdpr_suspended_dialog_message, accountId));
        presenter.setButtonText(activity.getResources().getString(R.string.gdpr_suspended_dialog_button));
        // Turns off dismissal on the button action, so the dialog is not closed by the button
        // press.
        presenter.setDismissOnAction(false);
        presenter.show(activity);
    }

    private void openHelpShiftIfConfirmed(Boolean confirmed) {
        // Unboxing the Boolean means a null value here would throw NullPointerException.
        if (confirmed) {
            helpShiftContactNavigator.execute(null);
        }
    }
}
