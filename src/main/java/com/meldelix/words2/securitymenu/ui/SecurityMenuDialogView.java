/*
 * Renders the security menu. init inflates the layout, binds the widgets with ButterKnife and sets
 * them up from the presenter's flags, and each click handler forwards to one presenter method. The
 * view keeps no state of its own beyond the bound widgets. The presenter reaches mProgress
 * directly to show and hide progress during a block.
 */
package com.meldelix.words2.securitymenu.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf2.free.R;

public class SecurityMenuDialogView extends DialogMvpView<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_layout) ViewGroup mLayout;
    @BindView(R.id.clear_conversation) Button mClearConversation;
    /**
     * The three nullable bindings may be absent from the inflated layout, so every use checks them
     * for null.
     */
    @Nullable @BindView(R.id.clear_conversation_divider)View mClearConversationDivider;
    @Nullable @BindView(R.id.mute_user) Button mMuteUser;
    @Nullable @BindView(R.id.mute_user_container) LinearLayout mMuteUserContainer;
    @BindView(R.id.block_user) Button mBlockUser;
    @BindView(R.id.report_user) Button mReportUser;
    @BindView(R.id.progress) View mProgress;
    @BindView(R.id.message_text) TextView mMessageTextView;

    public SecurityMenuDialogView(@NonNull SecurityMenuDialogPresenter presenter, @NonNull Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init() {
        super.init();

        // Centres the dialog and lets a tap outside it cancel the dialog.
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_security_menu);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // content that was just set.
        ButterKnife.bind(this);

        if (mPresenter.isBlockOnShow()) {
            // INVISIBLE hides the menu but keeps its space, while the block confirmation opened by
            // onShow sits on top.
            mLayout.setVisibility(View.INVISIBLE);
        }

        boolean hasMessageText = mPresenter.hasMessageText();
        mMessageTextView.setVisibility(hasMessageText ? View.VISIBLE : View.GONE);
        if (hasMessageText) {
            mMessageTextView.setText(mPresenter.getMessageText());
        }

        // A hidden clear option also hides its divider, when the layout has one.
        if (!mPresenter.isShowClearConversation()) {
            mClearConversation.setVisibility(View.GONE);
            if (mClearConversationDivider != null) {
                mClearConversationDivider.setVisibility(View.GONE);
            }
        }

        // Disabled options stay visible but cannot be clicked, and are dimmed to half opacity.
        if (mPresenter.isDisableClearConversation()) {
            mClearConversation.setEnabled(false);
            mClearConversation.setAlpha(0.5f);
        }

        if (mPresenter.isDisableReport()) {
            mReportUser.setEnabled(false);
            mReportUser.setAlpha(0.5f);
        }

        if (mPresenter.isDisableBlock()) {
            mBlockUser.setEnabled(false);
            mBlockUser.setAlpha(0.5f);
        }

        if (mPresenter.isShowMuteUser()) {
            if (mMuteUserContainer != null) {
                mMuteUserContainer.setVisibility(View.VISIBLE);
            }

            if (mMuteUser != null) {
                // The label reflects the muted state at init time. toggleMute checks the state
                // again when tapped.
                int muteOptionTextResourceId = mPresenter.isOpponentMuted() ? R.string.chat_unmute : R.string.chat_mute;
                mMuteUser.setText(muteOptionTextResourceId);
            }

            // When the mute row is shown, the block button gets its own text colour.
            mBlockUser.setTextColor(getContext().getResources().getColor(R.color.chat_block_button_text));
        }
    }

    @OnClick(R.id.clear_conversation)
    public void onClearConversationSelected() {
        mPresenter.showClearConversationDialog();
    }

    @OnClick(R.id.mute_user)
    public void onMuteUserSelected() {
        mPresenter.toggleMute();
    }

    @OnClick(R.id.block_user)
    public void onBlockUserSelected() {
        mPresenter.showBlockDialog();
    }

    @OnClick(R.id.report_user)
    public void onReportUserSelected() {
        mPresenter.reportUser();
    }

    @Override
    @OnClick(R.id.negative_button)
    public void onNegativeButtonPressed() {
        mPresenter.cancelOptionsMenu();
    }
}
