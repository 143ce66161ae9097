package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class Words2AuthFragment$21 implements View.OnClickListener {
    final Words2AuthFragment fragment;
    final String login;

    Words2AuthFragment$21(Words2AuthFragment words2AuthFragment, String str) {
        this.fragment = words2AuthFragment;
        this.login = str;
    }

    /**
     * Counts the continue click. The login starts only if beginAuthAction grants it, so taps while
     * busy start no second login.
     */
    @Override
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.screenId, "clicked_continue", null);
        if (this.fragment.beginAuthAction()) {
            Words2Application.getInstance().getUserCenter().loginUser(this.login, this.fragment.passwordLoginCallback, true);
        }
    }
}
