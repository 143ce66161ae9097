/*
 * Shows a fatal co-op error dialog built from given title and message data, and records analytics
 * when it appears and when it is dismissed. buildDialogView creates the CoopErrorDialogView, fills
 * it from the stored data and logs a "view" event. The view calls back into
 * onPositiveButtonClicked on dismiss or back, which logs "okay" and then closes the dialog.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

@AutoFactory
public class CoopErrorDialogPresenter extends DialogMvpPresenter<DialogMvpModel, CoopErrorDialogView, DialogMvpModel.DialogMvpData, Void> {

    private boolean mShouldLogVerboseErrorMsg;

    protected CoopTaxonomyHelper mCoopTaxonomyHelper;

    protected CoopErrorDialogView mDialogView;

    private CoopErrorDialogData mErrorDialogData;

    /**
     * The data is kept as given and read only in buildDialogView, so it must be supplied before
     * the dialog is built.
     */
    public CoopErrorDialogPresenter(CoopErrorDialogData coopErrorDialogData,
                                    @Provided CoopTaxonomyHelper coopTaxonomyHelper) {
        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mErrorDialogData = coopErrorDialogData;
    }

    @NonNull
    @Override
    protected CoopErrorDialogView buildDialogView() {
        // The activity reference can come back empty; building then fails with a
        // NullPointerException instead of creating a view with no window context.
        Activity activity = mActivity.get();

        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        mDialogView = new CoopErrorDialogView(this, activity);

        mCoopTaxonomyHelper.trackDialogInteraction("error_fatal", "view");

        mDialogView.setupView(mErrorDialogData);

        return mDialogView;
    }

    /**
     * Reached from both the dismiss button and the back key, so each of those dismissals logs
     * "okay" before the dialog closes.
     */
    protected void onPositiveButtonClicked() {
        mCoopTaxonomyHelper.trackDialogInteraction("error_fatal", "okay");
        close();
    }
}
