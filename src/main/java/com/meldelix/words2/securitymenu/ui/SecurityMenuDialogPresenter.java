/*
 * Drives a safety menu dialog about one opponent, with options to clear the conversation, mute or
 * unmute, block and report. The constructor stores the opponent and the option flags, buildModel
 * and buildDialogView create the model and the menu view, and the view reads the flags back
 * through the package-private getters to decide which buttons it shows or disables. Menu clicks
 * call back into this presenter, which pushes confirmation views onto viewStack above the menu,
 * starts mute or unmute through ConversationCenter, or opens a report web page. Outcomes reach the
 * caller only through the optional SecurityMenuDialogResultCallback, and every call to it is
 * guarded by a null check.
 */
package com.meldelix.words2.securitymenu.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import java.util.List;

@AutoFactory
public class SecurityMenuDialogPresenter extends DialogMvpPresenter<SecurityMenuDialogModel, SecurityMenuDialogView, DialogMvpModel.DialogMvpData, Object> {

    /**
     * Hooks for the menu's outcomes. None of them are called when the presenter was built with a
     * null callback. onDialogClosed comes from onClose, the mute and unmute pairs come from the
     * asynchronous results of toggleMute, onBlockSuccess and onBlockFailed come from the dismissal
     * of the follow-up block views, and onClearConversationSelected comes from the clear
     * confirmation.
     */
    public interface SecurityMenuDialogResultCallback {
        void onClearConversationSelected();
        void onDialogClosed();
        void onUnmuteSuccess();
        void onUnmuteFailed();
        void onMuteSuccess();
        void onMuteFailed();
        void onBlockSuccess();
        void onBlockFailed();
    }

    /**
     * Empty implementation, so a caller can override only the outcomes it cares about.
     */
    public static class SimpleSecurityMenuDialogResultCallback implements SecurityMenuDialogResultCallback {
        @Override
        public void onClearConversationSelected() {
        }

        @Override
        public void onDialogClosed() {
        }

        @Override
        public void onUnmuteSuccess() {

        }

        @Override
        public void onUnmuteFailed() {

        }

        @Override
        public void onMuteSuccess() {

        }

        @Override
        public void onMuteFailed() {

        }

        @Override
        public void onBlockSuccess() {

        }

        @Override
        public void onBlockFailed() {

        }
    }

    private Words2UXActivityNavigator mNavigator;
    /**
     * May be null; every use checks it first.
     */
    private SecurityMenuDialogResultCallback mResultCallback;
    private ConversationCenter mConversationCenter;
    private ChatMuteTaxonomyHelper mChatMuteTaxonomyHelper;

    /**
     * Only used as the first argument of the block tracking events.
     */
    private boolean mIsFromChat;
    private String mOpponentUsername;
    private long mOpponentId;

    private boolean mShowClearConversation;
    private boolean mDisableClearConversation;
    private boolean mDisableReport;
    private boolean mDisableBlock;
    /**
     * When true, onShow goes straight to the block confirmation and the view hides the menu
     * layout. Choosing No then closes the whole presenter instead of going back to a menu that was
     * never visible.
     */
    private boolean mBlockOnShow;

    private boolean mShowMuteUser;

    /**
     * A null or empty value both hide the message row, because hasMessageText uses
     * TextUtils.isEmpty.
     */
    @Nullable private String mMessageText;

    /**
     * Only stores its arguments. Nothing is shown or requested until the dialog lifecycle calls
     * buildModel, buildDialogView and onShow.
     */
    @UiThread
    public SecurityMenuDialogPresenter(boolean isFromChat,
                                       String opponentUsername,
                                       long opponentId,
                                       boolean showClearConversation,
                                       boolean disableClearConversation,
                                       boolean disableReport,
                                       boolean disableBlock,
                                       boolean blockOnShow,
                                       boolean showMuteUser,
                                       @Nullable String messageText,
                                       Words2UXActivityNavigator navigator,
                                       @Nullable SecurityMenuDialogResultCallback resultCallback,
                                       @Provided ConversationCenter conversationCenter,
                                       @Provided ChatMuteTaxonomyHelper chatMuteTaxonomyHelper) {
        mIsFromChat = isFromChat;
        mOpponentUsername = opponentUsername;
        mOpponentId = opponentId;
        mShowClearConversation = showClearConversation;
        mDisableClearConversation = disableClearConversation;
        mDisableReport = disableReport;
        mDisableBlock = disableBlock;
        mBlockOnShow = blockOnShow;
        mShowMuteUser = showMuteUser;
        mMessageText = messageText;
        mNavigator = navigator;
        mResultCallback = resultCallback;
        mConversationCenter = conversationCenter;
        mChatMuteTaxonomyHelper = chatMuteTaxonomyHelper;
    }

    @NonNull
    @Override
    protected SecurityMenuDialogView buildDialogView() {
        // Fails at once with a clear message if the activity reference has already been cleared,
        // instead of handing a null context to the view.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new SecurityMenuDialogView(this, mActivity.get());
    }

    @Override
    public void onShow() {
        // The base behaviour runs first. With mBlockOnShow set, the block confirmation is then
        // opened immediately, with no menu choice needed.
        super.onShow();
        if (mBlockOnShow) {
            showBlockDialog();
        }
    }

    @NonNull
    @Override
    protected SecurityMenuDialogModel buildModel() {
        // Later flows read the opponent id and display name back from this model through mModel.
        return new SecurityMenuDialogModel(this, mOpponentId, mOpponentUsername);
    }

    /**
     * Does nothing when the activity is gone or finishing. Otherwise the new view is pushed onto
     * viewStack above the menu and shown.
     */
    @UiThread
    private void showTwoButtonConfirmation(@Nullable String title,
                                           @Nullable String descriptionText,
                                           @NonNull String positiveButtonText,
                                           @NonNull String negativeButtonText,
                                           @NonNull OnDismissListener dismissListener,
                                           @NonNull SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback resultCallback) {
        Activity activity = mActivity.get();
        if (activity != null && !activity.isFinishing()) {
            SecurityMenuTwoButtonConfirmationDialogView view = new SecurityMenuTwoButtonConfirmationDialogView(this, activity);
            view.init(title, descriptionText, positiveButtonText, negativeButtonText, resultCallback);
            view.setOnDismissListener(dismissListener);
            // Pushing before showing makes the visible confirmation the top of viewStack, so
            // peek() returns the view that was just pushed.
            viewStack.push(view);

            viewStack.peek().show();
        }
    }

    @UiThread
    void showClearConversationDialog() {
        // The opponent id goes to tracking as a decimal string; for example, 42 becomes "42".
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("delete_all", String.valueOf(mOpponentId));

        // OK and Cancel confirmation. Only the button handlers below react to it.
        showTwoButtonConfirmation(
                mActivity.get().getString(R.string.clear_conversation_title),
                mActivity.get().getString(R.string.clear_conversation_message),
                mActivity.get().getString(R.string.dialog_ok),
                mActivity.get().getString(R.string.dialog_cancel),
                null,
                new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
                    @Override
                    public void onConfirmationDialogPositiveButtonPressed() {
                        // The presenter never clears anything itself. It only reports the choice
                        // to the caller, and then calls close() for the whole presenter.
                        if (mResultCallback != null) {
                            mResultCallback.onClearConversationSelected();
                        }
                        close();

                        Words2ZTrackHelper.getInstance().countClearConversationDialog("okay");
                    }

                    @Override
                    public void onConfirmationDialogNegativeButtonPressed() {
                        // Cancel closes only the current view through closeCurrentDialogView, not
                        // the whole presenter.
                        closeCurrentDialogView();

                        Words2ZTrackHelper.getInstance().countClearConversationDialog("cancel");
                    }
                });

        // Counted after the call returns, whether or not a view was actually built.
        Words2ZTrackHelper.getInstance().countClearConversationDialog("view");
    }

    @UiThread
    void toggleMute() {
        // The direction is chosen from the muted state read from ConversationCenter at tap time,
        // not from the label the view set in init.
        if (isOpponentMuted()) {
            // The request is subscribed on the executor scheduler. take(1) keeps only the first
            // emitted list, so the success handler fires at most once, and errors go to the
            // matching error handler. No observeOn is applied, so the handlers run on whatever
            // thread the source emits on.
            mConversationCenter.unmuteUser(mModel.getOpponentId()).subscribeOn(W2Schedulers.executorScheduler()).take(1).subscribe(this::handleUnmuteSuccess, this::handleUnmuteError);

            // Tracking happens right away, before the result is known.
            mChatMuteTaxonomyHelper.trackChatUnmuted(mOpponentId);
        } else {
            mConversationCenter.muteUser(mModel.getOpponentId()).subscribeOn(W2Schedulers.executorScheduler()).take(1).subscribe(this::handleMuteSuccess, this::handleMuteError);

            mChatMuteTaxonomyHelper.trackChatMuted(mOpponentId);
        }

        // The menu view is closed without waiting. The mute or unmute result arrives later,
        // through the result callback only.
        this.closeCurrentDialogView();
    }

    /**
     * The emitted list is ignored, so any emission counts as success.
     */
    private void handleUnmuteSuccess(List list) {
        if (mResultCallback != null) {
            mResultCallback.onUnmuteSuccess();
        }
    }

    private void handleUnmuteError(Throwable th) {
        if (mResultCallback != null) {
            mResultCallback.onUnmuteFailed();
        }
    }

    private void handleMuteSuccess(List list) {
        if (mResultCallback != null) {
            mResultCallback.onMuteSuccess();
        }
    }

    private void handleMuteError(Throwable th) {
        if (mResultCallback != null) {
            mResultCallback.onMuteFailed();
        }
    }

    @UiThread
    void showBlockDialog() {
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("block", String.valueOf(mOpponentId));

        // The opponent's display name is formatted into the block title string.
        showTwoButtonConfirmation(
                String.format(mActivity.get().getString(R.string.block), mModel.getOpponentName()),
                mActivity.get().getString(R.string.block_message),
                mActivity.get().getString(R.string.dialog_confirm),
                mActivity.get().getString(R.string.dialog_no),
                null,
                new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
                    @Override
                    public void onConfirmationDialogPositiveButtonPressed() {
                        // The model performs the block with the current activity. This handler
                        // does not receive the result; showBlockConfirmation and showBlockError
                        // are the follow-ups, and both hide the progress shown below.
                        mModel.blockUser(mActivity.get());
                        SecurityMenuDialogPresenter.this.closeCurrentDialogView();

                        // After the confirmation is closed, the active view is expected to be the
                        // menu.
                        if (getActiveDialogView() != null) {
                            // Marks the block as running on the view that becomes active after the
                            // confirmation closes.
                            getActiveDialogView().mProgress.setVisibility(View.VISIBLE);
                        }

                        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(mIsFromChat, "click", "yes", String.valueOf(mOpponentId));
                    }

                    @Override
                    public void onConfirmationDialogNegativeButtonPressed() {
                        // With block-on-show the menu behind is invisible, so No ends the whole
                        // presenter. Otherwise it returns to the menu.
                        if (mBlockOnShow) {
                            SecurityMenuDialogPresenter.this.close();
                        } else {
                            SecurityMenuDialogPresenter.this.closeCurrentDialogView();
                        }
                        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(mIsFromChat, "click", "no", String.valueOf(mOpponentId));
                    }
                });
    }

    /**
     * Pushes and shows a single-button view in the same way as showTwoButtonConfirmation, but
     * without the finishing-activity check. Its only outcome hook is dismissListener.
     */
    @UiThread
    private void showOneButtonConfirmation(@Nullable String title,
                                           @Nullable String descriptionText,
                                           @NonNull String positiveButtonText,
                                           @NonNull OnDismissListener dismissListener) {
        SecurityMenuOneButtonConfirmationDialogView view = new SecurityMenuOneButtonConfirmationDialogView(this, mActivity.get());
        view.init(title, descriptionText, positiveButtonText);
        view.setOnDismissListener(dismissListener);
        viewStack.push(view);

        viewStack.peek().show();
    }

    @UiThread
    void showBlockConfirmation() {
        // Hides the progress that the positive block handler made visible.
        if (this.getActiveDialogView() != null) {
            this.getActiveDialogView().mProgress.setVisibility(View.GONE);
        }

        // Runs on every dismissal of the follow-up view, so success is reported and the presenter
        // closed whichever button closed it.
        OnDismissListener dismissListener = new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mResultCallback != null) {
                    mResultCallback.onBlockSuccess();
                }
                close();
            }
        };

        // The positive button carries the report follow-up label and the negative button the OK
        // label.
        showTwoButtonConfirmation(
                String.format(mActivity.get().getString(R.string.block_confirm), mModel.getOpponentName()),
                mActivity.get().getString(R.string.block_followup),
                mActivity.get().getString(R.string.block_followup_report),
                mActivity.get().getString(R.string.dialog_ok),
                dismissListener,
                new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
                    @Override
                    public void onConfirmationDialogPositiveButtonPressed() {
                        SecurityMenuDialogPresenter.this.reportUser();
                    }

                    @Override
                    public void onConfirmationDialogNegativeButtonPressed() {
                        SecurityMenuDialogPresenter.this.closeCurrentDialogView();
                        // After the view closes, the navigator is asked to execute with the value
                        // 0.
                        mNavigator.execute(Integer.valueOf(0));
                    }
                });
    }

    @UiThread
    void showBlockError() {
        // Hides the block progress before the error is shown.
        if (this.getActiveDialogView() != null) {
            this.getActiveDialogView().mProgress.setVisibility(View.GONE);
        }

        // The failure is reported and the presenter closed on any dismissal. The error event is
        // tracked with a null answer, after close().
        OnDismissListener dismissListener = new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mResultCallback != null) {
                    mResultCallback.onBlockFailed();
                }
                close();
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(mIsFromChat, "error", null, String.valueOf(mOpponentId));
            }
        };

        showOneButtonConfirmation(
                mActivity.get().getString(R.string.block_error),
                mActivity.get().getString(R.string.block_error_message),
                mActivity.get().getString(R.string.dialog_ok),
                dismissListener);
    }

    @UiThread
    void reportUser() {
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("report", String.valueOf(mOpponentId));

        Intent webviewIntent = new Intent(getActivity(), Words2UXWebviewActivity.class);
        // With SINGLE_TOP and CLEAR_TOP, an existing web view activity in the task is reused
        // rather than stacked again. NEW_TASK lets the intent start from any context.
        webviewIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle args = new Bundle();
        args.putString(
                "URL",
                Words2Application.getInstance().getReportUserUrl() + "&username=" + Uri.encode(mOpponentUsername));
        args.putString("TITLE", getActivity().getString(R.string.options_report_user));
        // The cached auth token travels in the extras so the web page can authenticate the
        // request.
        args.putString("AUTH_TOKEN", W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());
        args.putString("BASE_URL", Words2Application.getInstance().getReportUserBaseUrl());

        webviewIntent.putExtras(args);

        getActivity().startActivity(webviewIntent);
        // Called straight after startActivity, so this slide animation replaces the default
        // transition.
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);

        // Only the current view is closed, which is either the menu or the block follow-up view,
        // depending on where the report was chosen.
        closeCurrentDialogView();
    }

    boolean hasMessageText() {
        return !TextUtils.isEmpty(mMessageText);
    }

    @Nullable
    String getMessageText() {
        return mMessageText;
    }

    boolean isBlockOnShow() {
        return mBlockOnShow;
    }

    boolean isShowClearConversation() {
        return mShowClearConversation;
    }

    boolean isDisableClearConversation() {
        return mDisableClearConversation;
    }

    boolean isDisableReport() {
        return mDisableReport;
    }

    boolean isDisableBlock() {
        return mDisableBlock;
    }

    boolean isShowMuteUser() {
        return mShowMuteUser;
    }

    boolean isOpponentMuted() {
        // A live lookup on every call. It both picks the menu label and decides the direction of
        // toggleMute.
        return mConversationCenter.isUserMuted(mModel.getOpponentId());
    }

    void cancelOptionsMenu() {
        // Tracked under the profile flow with the answer "cancel" and the opponent id as a string.
        Words2ZTrackHelper.getInstance().countFlowsProfile("other_options_menu", "clicked", "cancel", null, Long.toString(mOpponentId));

        closeCurrentDialogView();
    }

    @Override
    @UiThread
    public void onClose() {
        // Reaches the caller when the presenter closes, in addition to any outcome hook already
        // called.
        if (mResultCallback != null) {
            mResultCallback.onDialogClosed();
        }
    }
}
