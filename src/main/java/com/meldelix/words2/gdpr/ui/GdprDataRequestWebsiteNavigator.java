/*
 * Opens the GDPR compliance page in an external viewer. execute shows a loading dialog and runs
 * GetGdprComplianceUrlUseCase. On success it dismisses the dialog and starts an ACTION_VIEW intent
 * with the URL. On error it dismisses the dialog and shows an error dialog instead. The success
 * path uses the activity captured in execute, while the error path looks the activity up again
 * from the base navigator.
 */
package com.meldelix.words2.gdpr.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprDataRequestWebsiteNavigator extends BaseNavigator<Void> {
    private final GetGdprComplianceUrlUseCase complianceUrlUseCase;

    @Inject
    public GdprDataRequestWebsiteNavigator(Words2UXBaseActivity activity,
                                           GetGdprComplianceUrlUseCase complianceUrlUseCase) {
        super(activity);
        this.complianceUrlUseCase = complianceUrlUseCase;
    }

    @Override
    /**
     * This execute method will perform these operations
     * - request the compliance url from repository
     * - load url with browser
     */
    public void execute(Void aVoid) {
        // Show loading while we load the compliance url
        Words2UXBaseActivity activity = getActivity();
        // Without an activity, no loading dialog is shown and no request is made.
        if(activity == null) return;

        LoadingDialogView dialogView = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
        dialogView.show();

        // The success callback keeps the activity captured above. The URL is therefore opened from
        // the same activity that showed the loading dialog, as long as it is still alive.
        this.complianceUrlUseCase.execute(null,
                url -> openComplianceUrl(dialogView, activity, url),
                e -> showErrorDialog(dialogView, e));
    }

    private static void openComplianceUrl(LoadingDialogView dialogView, Words2UXBaseActivity activity, String complianceUrl) {
        dialogView.dismiss();

        // The request is asynchronous, and by the time it returns the activity may be finishing or
        // destroyed. In that case no activity is started from it.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
            openURL.setData(Uri.parse(complianceUrl));
            activity.startActivity(openURL);
        }
    }

    private void showErrorDialog(LoadingDialogView dialogView, Throwable throwable) {
        dialogView.dismiss();

        Activity activity = getActivity();
        // The loading dialog is dismissed even when the activity is gone and no error dialog can
        // be shown.
        if(activity == null) return;

        // The button has a null callback, so the error dialog only informs the user and triggers
        // no follow-up action.
        SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(null);

        presenter.setTitle(
                activity.getResources().getString(R.string.gdpr_request_data_error_dialog_title),
                activity.getResources().getString(R.string.gdpr_request_data_error_dialog_message));

        presenter.show(activity);
    }
}
