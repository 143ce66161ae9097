/*
 * Handles the confirm button of a create-account dialog for a username, email and password
 * captured at construction. It records the click and registers the account, either directly or,
 * when captcha is enabled, by storing the work for later and launching the captcha. The dialog is
 * dismissed on both paths.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2AuthFragment$7 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2AuthFragment fragment;
    final String username;
    final String email;
    final String password;

    Words2AuthFragment$7(Words2AuthFragment words2AuthFragment, String username, String email, String password) {
        this.fragment = words2AuthFragment;
        this.username = username;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);
        Runnable registerAction = new Runnable() {
            public final void run() {
                registerUser(username, email, password);
            }
        };
        // Registration waits for the captcha to be solved when captcha is enabled
        if (this.fragment.captchaConfig.isCaptchaEnabled()) {
            // Registration here happens only if pendingCaptchaAction is run later.
            this.fragment.pendingCaptchaAction = registerAction;
            this.fragment.launchCaptcha();
        } else {
            registerAction.run();
        }
        // Dismissal does not wait for the deferred registration to run.
        getDialog().dismiss();
    }

    private void registerUser(String registerUsername, String registerEmail, String registerPassword) {
        // Registration is skipped when beginAuthAction returns false. This overload takes the
        // username first, an empty string second, then the email and password, with the flag set
        // to true.
        if (this.fragment.beginAuthAction()) {
            Words2Application.getInstance().getUserCenter().registerUser(registerUsername, "", registerEmail, registerPassword, this.fragment.userCallback, true);
        }
    }
}
