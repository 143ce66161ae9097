/*
 * Handles the confirm button of a create-account dialog for an email and password captured at
 * construction. It records the click, then registers the account either at once or, when captcha
 * is enabled, through a deferred action. The dialog is closed afterwards.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2AuthFragment$5 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2AuthFragment fragment;
    final String email;
    final String password;

    Words2AuthFragment$5(Words2AuthFragment words2AuthFragment, String email, String password) {
        this.fragment = words2AuthFragment;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);
        Runnable registerAction = new Runnable() {
            public final void run() {
                registerUser(email, password);
            }
        };
        // Registration waits for the captcha to be solved when captcha is enabled
        if (this.fragment.captchaConfig.isCaptchaEnabled()) {
            // Registration is deferred here and happens only if pendingCaptchaAction is run later.
            this.fragment.pendingCaptchaAction = registerAction;
            this.fragment.launchCaptcha();
        } else {
            registerAction.run();
        }
        // The dialog is dismissed on both paths, even while registration waits on the captcha.
        getDialog().dismiss();
    }

    private void registerUser(String registerEmail, String registerPassword) {
        // Registration is skipped when beginAuthAction returns false. The second argument is an
        // empty string, the last flag is true, and results go to the fragment's userCallback.
        if (this.fragment.beginAuthAction()) {
            Words2Application.getInstance().getUserCenter().registerUser(registerEmail, "", registerPassword, this.fragment.userCallback, true);
        }
    }
}
