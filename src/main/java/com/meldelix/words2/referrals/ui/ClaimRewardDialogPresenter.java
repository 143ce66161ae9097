/*
 * Presenter for the claim reward dialog. It keeps the dialog model, optional callback data and
 * listener, builds ClaimRewardDialogView from the current activity, and turns the view's button
 * clicks into listener calls. A static flag records whether a claim dialog is on screen, and
 * closing reports the dismissal to the popup manager.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public class ClaimRewardDialogPresenter<T> extends DialogMvpPresenter<DialogMvpModel, ClaimRewardDialogView, ClaimRewardDialogData, Void> {
    /**
     * Static and shared by every instance, so it reflects whichever claim dialog was last shown or
     * closed; onShow sets it and onClose clears it.
     */
    private static boolean showing = false;
    /** View for the dialog */
    private ClaimRewardDialogView dialogView;

    /** Data for the dialog */
    private ClaimRewardDialogData dialogData;

    /**
     * Stays null when the two-argument constructor is used, so onRewardClaim then receives null.
     */
    private T callbackData;

    @Nullable
    private Listener<T> listener;

    static {
        // The static initializer always logs. Only when DexBridge reports the SDK for this key as
        // enabled does it time the safedkClinit call with StartTimeStats start and stop.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/ClaimRewardDialogPresenter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/referrals/ui/ClaimRewardDialogPresenter;-><clinit>()V");
            safedkClinit();
            instance.stopMeasure("Lcom/meldelix/words2/referrals/ui/ClaimRewardDialogPresenter;-><clinit>()V");
        }
    }

    public interface Listener<T> {
        void onRewardClaim(T data);
        void onInfoButtonClicked();
    }

    public ClaimRewardDialogPresenter(ClaimRewardDialogData dialogData, @Nullable Listener<T> listener) {
        this.dialogData = dialogData;
        this.listener = listener;
    }

    public ClaimRewardDialogPresenter(ClaimRewardDialogData dialogData, T callbackData, @Nullable Listener<T> listener) {
        this.dialogData = dialogData;
        this.callbackData = callbackData;
        this.listener = listener;
    }

    /**
     * Notifies the listener first, passing callbackData, then closes the dialog; close runs even
     * when there is no listener.
     */
    void claimReward() {
        if (listener != null) {
            listener.onRewardClaim(callbackData);
        }
        close();
    }

    /**
     * Unlike claimReward, this leaves the dialog open.
     */
    void notifyInfoButtonClicked() {
        if (listener != null) {
            listener.onInfoButtonClicked();
        }
    }

    /**
     * Builds the view in the Presenter
     */
    @NonNull
    @Override
    protected ClaimRewardDialogView buildDialogView() {
        // mActivity.get() can return null once the activity is gone, and the dialog cannot be
        // built without it, so this fails at once with a message.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        // The view is kept in dialogView and filled from dialogData before being returned to the
        // base class.
        dialogView = new ClaimRewardDialogView(this, mActivity.get());
        dialogView.setupView(dialogData);
        return dialogView;
    }

    @Override
    public void onShow() {
        showing = true;
    }

    @Override
    public void onClose() {
        showing = false;
        // signals the popup manager that this popup was dismissed
        W2ComponentProvider.get().providePopUpManager().popupDismissed();
    }

    /**
     * Read statically, so callers can check without holding a presenter.
     */
    public static boolean isShowingDialog() {
        return showing;
    }

    static void safedkClinit() {}
}
