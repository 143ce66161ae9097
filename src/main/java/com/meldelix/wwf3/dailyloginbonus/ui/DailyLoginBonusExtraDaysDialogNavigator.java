/*
 * Shows a single-button image dialog about bonus days, with a title, text, button label and
 * fallback image from resources. Navigation is reported complete when the dialog is dismissed.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

@AutoFactory
public class DailyLoginBonusExtraDaysDialogNavigator extends BaseNavigator<Void>
{
    private SingleButtonImageDialogView dialogView;
    private UIStringFactory uiStringFactory;

    @Inject
    public DailyLoginBonusExtraDaysDialogNavigator(Words2UXBaseActivity activity,
                                                   @Provided UIStringFactory uiStringFactory)
    {
        super(activity);
        this.uiStringFactory = uiStringFactory;
    }

    @Override
    public void execute(Void param)
    {
        // Marked cancellable, so the dialog may be dismissed without pressing the button. The
        // image is a bundled fallback drawable, and no remote image is set here.
        SingleButtonImageDialogPresenterData data = SingleButtonImageDialogPresenterData.builder()
                .dialogTitle(uiStringFactory.create(R.string.daily_login_bonus_bonus_days_title))
                .dialogText(uiStringFactory.create(R.string.daily_login_bonus_bonus_days_description))
                .dialogButtonText(uiStringFactory.create(R.string.daily_login_bonus_bonus_days_great))
                .fallbackImageResourceId(R.drawable.coin_dlb_bonus_days)
                .isCancellable(true)
                .build();

        // onComplete only dismisses the view. Navigation completion is signalled only from
        // onDismiss.
        BaseDialogPresenter.SimpleDialogResultCallback<Void> callback = new BaseDialogPresenter.SimpleDialogResultCallback<Void>() {
            @Override
            public void onComplete(Void value)
            {
                // Reads the dialogView field, which is set just below before show, so the callback
                // can only run once the field holds this view.
                dialogView.dismiss();
            }

            @Override
            public void onDismiss()
            {
                DailyLoginBonusExtraDaysDialogNavigator.this.notifyNavigationComplete();
            }
        };

        // The field is assigned before show so the callback can reach the view it belongs to.
        dialogView = new SingleButtonImageDialogView(getActivity(), data, callback);
        dialogView.show();
    }
}
