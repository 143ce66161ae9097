/*
 * The security menu dialog itself. init inflates the layout, binds the widgets, and sets which
 * options are shown, hidden or disabled from the presenter's fields. Each click hands off to the
 * presenter: clear goes to initialize, block goes to showBlockUserDialog, and cancel is counted
 * and closes the menu. Report opens a web view activity from here and then closes the menu. The
 * presenter toggles mProgress while a block request runs.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class SecurityMenuDialogView extends DialogMvpView<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Shown by the presenter while a block request runs and hidden when the result dialog appears.
     */
    @BindView(R.id.security_menu_dialog_progress)
    View mProgress;
    @BindView(R.id.button_security_menu_dialog_block)
    Button mBlockUser;
    @BindView(R.id.textview_security_menu_dialog_message)
    TextView mMessageTextView;
    /**
     * Nullable because the binding looks it up with plain findViewById, and init checks it before
     * use.
     */
    @Nullable
    @BindView(R.id.divider_clear_conversation)
    View mClearConversationDivider;
    @BindView(R.id.button_security_menu_dialog_clear_conversation)
    Button mClearConversation;
    @BindView(R.id.button_security_menu_dialog_report)
    Button mReportUser;

    public SecurityMenuDialogView(@NonNull SecurityMenuDialogPresenter presenter, @NonNull Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init() {
        super.init();
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_security_menu);
        ButterKnife.bind(this);
        // setVisibility(0) and setVisibility(8) are VISIBLE and GONE. For example, a null or ""
        // message hides the text view entirely.
        boolean hasMessage = !TextUtils.isEmpty(this.mPresenter.message);
        this.mMessageTextView.setVisibility(hasMessage ? 0 : 8);
        if (hasMessage) {
            this.mMessageTextView.setText(this.mPresenter.message);
        }
        // Hiding and disabling are separate rules. If canClearConversation is false, the button is
        // removed from view. If clearConversationDisabled is true, it stays visible but greyed
        // out. Both can apply at once.
        if (!this.mPresenter.canClearConversation) {
            this.mClearConversation.setVisibility(View.GONE);
            if (this.mClearConversationDivider != null) {
                this.mClearConversationDivider.setVisibility(View.GONE);
            }
        }
        if (this.mPresenter.clearConversationDisabled) {
            this.mClearConversation.setEnabled(false);
            this.mClearConversation.setAlpha(0.5f);
        }
        if (this.mPresenter.reportDisabled) {
            this.mReportUser.setEnabled(false);
            this.mReportUser.setAlpha(0.5f);
        }
        if (this.mPresenter.blockDisabled) {
            this.mBlockUser.setEnabled(false);
            this.mBlockUser.setAlpha(0.5f);
        }
    }

    @OnClick({2131755417})
    public void onClearConversationSelected() {
        this.mPresenter.initialize();
    }

    @OnClick({2131755419})
    public void onBlockUserSelected() {
        this.mPresenter.showBlockUserDialog();
    }

    @OnClick({2131755418})
    public void onReportUserSelected() {
        SecurityMenuDialogPresenter presenter = this.mPresenter;
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("report", String.valueOf(presenter.opponentId));
        Intent intent = new Intent(presenter.getActivity(), Words2UXWebviewActivity.class);
        // NEW_TASK | SINGLE_TOP | CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("URL", Words2Application.getInstance().getReportUserUrl());
        bundle.putString("TITLE", presenter.getActivity().getString(com.meldelix.wwf2.free.R.string.options_report_user));
        bundle.putBoolean("SEND_COOKIE", true);
        bundle.putString("BASE_URL", Words2Application.getInstance().getReportUserBaseUrl());
        intent.putExtras(bundle);
        presenter.getActivity().startActivity(intent);
        // Android requires overridePendingTransition right after startActivity for the animation
        // to apply. The menu then closes with closeCurrentDialogView rather than close(), the same
        // call that cancel uses.
        presenter.getActivity().overridePendingTransition(com.meldelix.wwf2.free.R.anim.slide_in_from_right, com.meldelix.wwf2.free.R.anim.hold);
        presenter.closeCurrentDialogView();
    }

    @Override
    @OnClick({2131755420})
    public void onNegativeButtonPressed() {
        SecurityMenuDialogPresenter presenter = this.mPresenter;
        Words2ZTrackHelper.getInstance().countFlowsProfile("other_options_menu", "clicked", "cancel", null, Long.toString(presenter.opponentId));
        presenter.closeCurrentDialogView();
    }
}
