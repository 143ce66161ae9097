/*
 * Presents the weekly challenge header row, with the weekly challenge string as its title.
 * showCloseButton puts a close button in the first header slot. A click on that slot marks the
 * current challenge hidden in the manager, then notifies the interactor with this presenter and
 * its adapter.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WeeklyChallengeHeaderPresenter extends HeaderPresenter<WeeklyChallengeHeaderPresenter.Interactor>
{
    private WeeklyChallengeManager weeklyChallengeManager;

    @Inject
    public WeeklyChallengeHeaderPresenter(WeeklyChallengeManager weeklyChallengeManager)
    {
        super(R.string.gamelist_weekly_challenge);

        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    public void showCloseButton()
    {
        setHeaderButtonOne(HeaderCellButton.CLOSE);
    }

    @Override
    public void handleButtonOneClick()
    {
        WeeklyChallengeHeaderPresenter.Interactor interactor = getInteractor();

        // With no interactor attached, the click does nothing, and the challenge is not marked
        // hidden either.
        if (interactor != null)
        {
            // The manager records the hidden state before the interactor is called, so that state
            // is already set when the callback runs.
            weeklyChallengeManager.markCurrentChallengeHidden();
            interactor.onWeeklyChallengeHeaderCloseClicked(this, adapter);
        }
    }

    public interface Interactor
    {
        void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeHeaderPresenter presenter, RecyclerViewAdapter adapter);
    }
}
