/*
 * Shows a two-button dialog described by a data object. It resolves the activity and the weakly
 * held handlers, builds a presenter with the requested theme or the default one, copies the texts
 * and layout flag into it, and shows it on that activity.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;
import android.content.DialogInterface;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class TwoButtonDialogNavigator extends BaseNavigator<TwoButtonDialogNavigator$Data> {

    @Inject
    public TwoButtonDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(TwoButtonDialogNavigator$Data data) {
        // The base navigator holds the activity weakly; if it has been collected, nothing is shown
        // and the call returns quietly.
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }

        // A missing reference and a cleared reference both leave the callback null. The presenter
        // checks for null before reporting a click.
        DialogMvpPresenter.DialogResultCallback<Boolean> callback = null;
        if (data.callback() != null) {
            callback = data.callback().get();
        }

        DialogInterface.OnCancelListener onCancelListener = null;
        if (data.onCancelListener() != null) {
            onCancelListener = data.onCancelListener().get();
        }

        TwoButtonDialogPresenter presenter;
        // A null theme selects the presenter constructor that uses the platform dialog theme, the
        // same theme builder() sets by default.
        if (data.theme() != null) {
            presenter = new TwoButtonDialogPresenter(callback, data.theme());
        } else {
            presenter = new TwoButtonDialogPresenter(callback);
        }

        // These values only sit in presenter fields until prepareForShow copies them into the
        // view, so they are set before show.
        presenter.setCancelListener(onCancelListener);
        presenter.setStackButtonsVertically(data.stackButtonsVertically());
        presenter.setTitle(data.title(), data.subtitle(), data.positiveTitle(), data.negativeTitle());
        presenter.show(activity);
    }
}
