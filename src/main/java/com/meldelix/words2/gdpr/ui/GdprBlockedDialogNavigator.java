/*
 * Shows the dialog for a blocked GDPR user. Its button hands off to
 * GdprDataRequestWebsiteNavigator to open the compliance page. Both the display and the button
 * click are reported to GdprTaxonomyHelper. The dialog is built from string resources through
 * SingleButtonDialogPresenter and stays open after the button is pressed.
 */
package com.meldelix.words2.gdpr.ui;

import android.app.Activity;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprBlockedDialogNavigator extends BaseNavigator<GdprBlockedDialogNavigatorData> {
    private final GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator;
    private final GdprTaxonomyHelper taxonomyHelper;

    @Inject
    public GdprBlockedDialogNavigator(Words2UXBaseActivity activity,
                                      GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator,
                                      GdprTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.dataRequestWebsiteNavigator = dataRequestWebsiteNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(GdprBlockedDialogNavigatorData data) {
        Activity activity = getActivity();
        // The activity may already be gone. In that case nothing is tracked or shown.
        if(activity == null) return;

        taxonomyHelper.trackBlockedDialogDisplayed();

        SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(
                this::onDialogButtonClicked);

        presenter.setTitle(
                activity.getResources().getString(R.string.gdpr_blocked_dialog_title),
                activity.getResources().getString(R.string.gdpr_blocked_dialog_message));

        presenter.setButtonText(
                activity.getResources().getString(R.string.gdpr_blocked_dialog_button));
        // The dialog does not close on its button, so it remains on screen and can be pressed
        // again.
        presenter.setDismissOnAction(false);
        presenter.show(activity);
    }

    private void onDialogButtonClicked(Boolean accepted) {
        // Only an accepted click proceeds. A false value passed to the callback does nothing.
        if(accepted) {
            taxonomyHelper.trackBlockedDialogStatusButtonClicked();
            this.dataRequestWebsiteNavigator.execute(null);
        }
    }
}
