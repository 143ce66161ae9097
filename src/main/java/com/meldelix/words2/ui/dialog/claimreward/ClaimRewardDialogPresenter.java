/*
 * Presenter for the claim-reward dialog. It builds the view from the current activity and its
 * data, and keeps a static showing flag through the show and close hooks. The view reads the
 * listener and payload fields directly when the claim button is pressed.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

public class ClaimRewardDialogPresenter<T> extends DialogMvpPresenter<DialogMvpModel, ClaimRewardDialogView, ClaimRewardDialogData, Void> {

    @Nullable
    ClaimRewardDialogPresenter$OnRewardClaimListener<T> listener;
    private ClaimRewardDialogView view;
    private ClaimRewardDialogData data;

    /**
     * Stays null when the two-argument constructor is used, so the listener then receives null.
     */
    T claimPayload;
    /**
     * Static, so every instance shares it: closing any dialog clears it, even if another one is
     * still open.
     */
    private static boolean showing = false;

    public ClaimRewardDialogPresenter(ClaimRewardDialogData data, ClaimRewardDialogPresenter$OnRewardClaimListener listener){
        this.data = data;
        this.listener = listener;
    }

    public ClaimRewardDialogPresenter(ClaimRewardDialogData data, T claimPayload, ClaimRewardDialogPresenter$OnRewardClaimListener listener){
        this.data = data;
        this.claimPayload = claimPayload;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ClaimRewardDialogView buildDialogView() {
        // Fails with an exception rather than returning null when the activity is gone.
        if(activityReference.get() != null) {
            view = new ClaimRewardDialogView(this, activityReference.get());
            view.setupView(data);

            return view;
        }
        else {
            throw new NullPointerException("Current Activity is null");
        }
    }

    @Override
    protected void onShow() {
        showing = true;
    }

    @Override
    protected void onClose() {
        showing = false;
    }

    public static boolean isShowingDialog(){
        return showing;
    }
}
