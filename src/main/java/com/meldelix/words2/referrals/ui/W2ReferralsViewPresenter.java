/*
 * Lists the events a referrals fragment reports to its presenter: clicks on close, learn more,
 * each invite channel, thanks, play and no thanks. It also holds one query on whether a game is to
 * be created automatically.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;

/**
 * What the fragment asks of its presenter.
 */
public interface W2ReferralsViewPresenter extends FragmentPresenter {
    void onCloseButtonClicked();

    void onLearnMoreClicked();

    void onEmailInviteButtonClicked();

    void onSmsInviteButtonClicked();

    void onFBMessengerInviteButtonClicked();

    void onMoreButtonClicked();

    void onThanksButtonClicked();

    boolean shouldAutoCreateGame();

    void onPlayButtonClicked();

    void onNoThanksButtonClicked();
}
