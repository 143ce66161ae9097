/*
 * execute starts the total-days lookup, and its result arrives in showDialog, which builds a
 * single-button dialog with the count formatted into the message. @AutoFactory generates a factory
 * in which the caller passes the activity and the @Provided use case is injected.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.domain.GetDailyLoginBonusTotalDaysToGrandPrizeUseCase;

import javax.inject.Inject;

/**
 * Shows how the daily login bonus works: collect every day, and the grand prize comes after the
 * calendar's total days. The days are looked up before the dialog shows.
 */
@AutoFactory
public class DailyLoginBonusInfoDialogNavigator extends BaseNavigator<Void> {

    private final GetDailyLoginBonusTotalDaysToGrandPrizeUseCase totalDaysToGrandPrizeUseCase;

    @Inject
    public DailyLoginBonusInfoDialogNavigator(Words2UXBaseActivity activity,
                                              @Provided GetDailyLoginBonusTotalDaysToGrandPrizeUseCase totalDaysToGrandPrizeUseCase) {
        super(activity);
        this.totalDaysToGrandPrizeUseCase = totalDaysToGrandPrizeUseCase;
    }

    @Override
    public void execute(Void data) {
        // The use case takes Void, hence null. With the empty error handler, a failed lookup shows
        // no dialog and nothing is logged.
        totalDaysToGrandPrizeUseCase.execute(null, this::showDialog, throwable -> {
        });
    }

    private void showDialog(Integer totalDays) {
        // Read at callback time because the lookup is asynchronous and the activity may have
        // finished in the meantime.
        Words2UXBaseActivity activity = getActivity();

        // With no live activity the dialog is dropped silently.
        if (activity != null && !activity.isFinishing()) {
            SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(null);
            presenter.setTitle(activity.getString(R.string.dlb_info_dialog_title),
                               activity.getString(R.string.dlb_info_dialog_message, totalDays));
            presenter.setButtonText(activity.getString(R.string.dlb_info_dialog_button));
            presenter.setCancelable(true);
            presenter.show(activity);
        }
    }
}
