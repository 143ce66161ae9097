/*
 * Drives the security menu for one opponent. It builds the menu view and the model from its
 * constructor values, then pushes confirmation dialogs onto the inherited viewStack above the
 * menu. Clearing a conversation and blocking each go through a two-button confirmation. A
 * confirmed block starts the model's request and shows the menu's progress view until the model
 * calls showBlockSuccessDialog or showBlockErrorDialog. Those push a one-button dialog, and
 * dismissing it reports the outcome to the optional host callback and closes the presenter.
 * Analytics events are counted at each step.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import android.view.View;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.R;

public class SecurityMenuDialogPresenter extends DialogMvpPresenter<SecurityMenuDialogModel, SecurityMenuDialogView, DialogMvpModel.DialogMvpData, Object> {
    /**
     * The host's hooks for what the menu ends in. The callback is optional.
     */
    public interface SecurityMenuDialogResultCallback {
        /**
         * Called after the user confirms the clear-conversation dialog, just before close().
         */
        void onClearConversationSelected();
        /**
         * Called when the block success dialog is dismissed.
         */
        void onBlockSuccess();
        /**
         * Called when the block error dialog is dismissed.
         */
        void onBlockFailed();
        /**
         * Called from onClose.
         */
        void onDialogClosed();
    }

    /**
     * Used only as an argument to the block analytics events.
     */
    boolean isFriend;
    SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback resultCallback2;
    long opponentId;
    /**
     * The view hides the clear-conversation button and its divider when this is false.
     */
    boolean canClearConversation;
    /**
     * When null or empty, the view hides the message text.
     */
    String message;
    /**
     * This and the next two flags keep their buttons visible but disabled and drawn at half
     * opacity.
     */
    boolean reportDisabled;
    boolean blockDisabled;
    boolean clearConversationDisabled;
    private String opponentName;

    /**
     * Stores the menu options for buildDialogView and buildModel. resultCallback2 may be null, and
     * every use checks for that first.
     */
    @UiThread
    public SecurityMenuDialogPresenter(boolean isFriend, String opponentName, long opponentId, boolean canClearConversation, boolean clearConversationDisabled, boolean reportDisabled, boolean blockDisabled, String message, @Nullable SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback resultCallback2) {
        this.isFriend = isFriend;
        this.opponentName = opponentName;
        this.opponentId = opponentId;
        this.canClearConversation = canClearConversation;
        this.clearConversationDisabled = clearConversationDisabled;
        this.reportDisabled = reportDisabled;
        this.blockDisabled = blockDisabled;
        this.message = message;
        this.resultCallback2 = resultCallback2;
    }

    @Override
    @NonNull
    protected SecurityMenuDialogView buildDialogView() {
        // If the activity reference has already been cleared, this throws instead of building a
        // view.
        if (this.mActivity.get() != null) {
            return new SecurityMenuDialogView(this, this.mActivity.get());
        }
        throw new NullPointerException("Current Activity is null");
    }

    @Override
    @NonNull
    protected SecurityMenuDialogModel buildModel() {
        // The model gets the same id and name, so the block request and the dialog titles refer to
        // the same opponent.
        return new SecurityMenuDialogModel(this, this.opponentId, this.opponentName);
    }

    /**
     * The caller's callback decides what each button does: closeCurrentDialogView leaves the menu
     * open, while close() ends the whole presenter.
     */
    @UiThread
    private void showTwoButtonConfirmationDialog(@Nullable String title, @Nullable String message, @NonNull String positiveButtonText, @NonNull String negativeButtonText, @NonNull SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback twoButtonConfirmationDialogCallback) {
        // Each confirmation is pushed onto viewStack and the top entry is shown. The menu view
        // stays underneath until the confirmation is closed.
        SecurityMenuTwoButtonConfirmationDialogView dialog = new SecurityMenuTwoButtonConfirmationDialogView(this, this.mActivity.get());
        dialog.init(title, message, positiveButtonText, negativeButtonText, twoButtonConfirmationDialogCallback);
        this.viewStack.push(dialog);
        this.viewStack.peek().show();
    }

    /**
     * Starts the clear-conversation flow and is called by the menu's clear button. The "view"
     * event is counted after the confirmation is shown.
     */
    @UiThread
    final void initialize() {
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("delete_all", String.valueOf(this.opponentId));
        showTwoButtonConfirmationDialog(this.mActivity.get().getString(R.string.clear_conversation_title), this.mActivity.get().getString(R.string.clear_conversation_message), this.mActivity.get().getString(R.string.dialog_ok), this.mActivity.get().getString(R.string.dialog_cancel), new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
            @Override
            public final void onConfirmationDialogPositiveButtonPressed() {
                // The host hears onClearConversationSelected before close() runs, so it learns
                // which choice ended the menu before any close handling.
                if (SecurityMenuDialogPresenter.this.resultCallback2 != null) {
                    SecurityMenuDialogPresenter.this.resultCallback2.onClearConversationSelected();
                }
                SecurityMenuDialogPresenter.this.close();
                Words2ZTrackHelper.getInstance().countClearConversationDialog("okay");
            }

            @Override
            public final void onConfirmationDialogNegativeButtonPressed() {
                // Cancel closes only the confirmation rather than the whole presenter.
                SecurityMenuDialogPresenter.this.closeCurrentDialogView();
                Words2ZTrackHelper.getInstance().countClearConversationDialog("cancel");
            }
        });
        Words2ZTrackHelper.getInstance().countClearConversationDialog("view");
    }

    @UiThread
    final void showBlockUserDialog() {
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("block", String.valueOf(this.opponentId));
        // The title is the R.string.block format with the opponent name from the model filled in.
        showTwoButtonConfirmationDialog(String.format(this.mActivity.get().getString(R.string.block), new Object[]{this.mModel.getOpponentName()}), this.mActivity.get().getString(R.string.block_message), this.mActivity.get().getString(R.string.dialog_ok), this.mActivity.get().getString(R.string.options_cancel), new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
            @Override
            public final void onConfirmationDialogPositiveButtonPressed() {
                // The request starts first, then the confirmation is closed. The progress view is
                // then shown on whichever view is active. showBlockSuccessDialog and
                // showBlockErrorDialog hide it again.
                SecurityMenuDialogPresenter.this.mModel.blockUser((Context) SecurityMenuDialogPresenter.this.mActivity.get());
                SecurityMenuDialogPresenter.this.closeCurrentDialogView();
                // Null when no dialog view is active. In that case the progress step is skipped.
                if (SecurityMenuDialogPresenter.this.getActiveDialogView() != null) {
                    SecurityMenuDialogPresenter.this.getActiveDialogView().mProgress.setVisibility(View.VISIBLE);
                }
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(SecurityMenuDialogPresenter.this.isFriend, "click", "yes", String.valueOf(SecurityMenuDialogPresenter.this.opponentId));
            }

            @Override
            public final void onConfirmationDialogNegativeButtonPressed() {
                SecurityMenuDialogPresenter.this.closeCurrentDialogView();
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(SecurityMenuDialogPresenter.this.isFriend, "click", "no", String.valueOf(SecurityMenuDialogPresenter.this.opponentId));
            }
        });
    }

    /**
     * Unlike the two-button dialog, the result comes through a dismiss listener. So pressing the
     * button, which calls dismiss(), runs the same follow-up as any other dismissal.
     */
    @UiThread
    private void showOneButtonConfirmationDialog(@Nullable String title, @Nullable String message, @NonNull String buttonText, @NonNull DialogInterface.OnDismissListener listener) {
        SecurityMenuOneButtonConfirmationDialogView dialog = new SecurityMenuOneButtonConfirmationDialogView(this, this.mActivity.get());
        dialog.init(title, message, buttonText);
        dialog.setOnDismissListener(listener);
        this.viewStack.push(dialog);
        this.viewStack.peek().show();
    }

    @UiThread
    final void showBlockSuccessDialog() {
        // Hides the progress view that the block confirmation made visible.
        if (getActiveDialogView() != null) {
            getActiveDialogView().mProgress.setVisibility(View.GONE);
        }
        DialogInterface.OnDismissListener blockSuccessDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                // The host is told about success before close(), for the same ordering reason as
                // in the clear-conversation flow.
                if (SecurityMenuDialogPresenter.this.resultCallback2 != null) {
                    SecurityMenuDialogPresenter.this.resultCallback2.onBlockSuccess();
                }
                SecurityMenuDialogPresenter.this.close();
            }
        };
        // The opponent name fills the R.string.block_confirm format for the title.
        String title = String.format(this.mActivity.get().getString(R.string.block_confirm), new Object[]{this.mModel.getOpponentName()});
        String message = this.mActivity.get().getString(R.string.block_v2_undo_message);
        showOneButtonConfirmationDialog(title, message, this.mActivity.get().getString(R.string.dialog_ok), blockSuccessDismissListener);
    }

    @UiThread
    final void showBlockErrorDialog() {
        if (getActiveDialogView() != null) {
            getActiveDialogView().mProgress.setVisibility(View.GONE);
        }
        DialogInterface.OnDismissListener blockErrorDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                if (SecurityMenuDialogPresenter.this.resultCallback2 != null) {
                    SecurityMenuDialogPresenter.this.resultCallback2.onBlockFailed();
                }
                SecurityMenuDialogPresenter.this.close();
                // This dismissal event comes on top of the error event the model already counted
                // when the request failed.
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(SecurityMenuDialogPresenter.this.isFriend, "error", null, String.valueOf(SecurityMenuDialogPresenter.this.opponentId));
            }
        };
        String title = this.mActivity.get().getString(R.string.block_error);
        String message = this.mActivity.get().getString(R.string.block_error_message);
        showOneButtonConfirmationDialog(title, message, this.mActivity.get().getString(R.string.dialog_ok), blockErrorDismissListener);
    }

    @Override
    @UiThread
    protected void onClose() {
        // Only tells the host. Any other cleanup is left to the base presenter.
        if (this.resultCallback2 != null) {
            this.resultCallback2.onDialogClosed();
        }
    }
}
