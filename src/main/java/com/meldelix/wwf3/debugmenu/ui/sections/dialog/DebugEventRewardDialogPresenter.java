/*
 * Debug button that shows the score event reward dialog when the current event challenge manager
 * is a score manager with an active challenge. Otherwise it shows a long toast saying there is no
 * event.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.widget.Toast;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugEventRewardDialogPresenter extends DebugMenuButtonPresenter
{
  @Inject
  public DebugEventRewardDialogPresenter()
  {
    super(R.string.debug_dialog_event_reward);
  }

  @Override
  public void onButtonClicked()
  {
    // The manager is fetched again on every click rather than kept in a field. The checks below
    // therefore apply to whichever manager the component provider returns at that moment.
    EventChallengeManager eventChallengeManager = W2ComponentProvider.get().provideEventChallengeManager();

    // The instanceof test makes the cast below valid. Because && short-circuits,
    // hasActiveChallenge is called only when the manager is a ScoreEventChallengeManager.
    if (eventChallengeManager instanceof ScoreEventChallengeManager  && eventChallengeManager.hasActiveChallenge()) {
      // Only the dialog type is given a real value here; the remaining arguments are null or -1L.
      ScoreEventChallengePresenterData presenterData = ScoreEventChallengePresenterData.create(ScoreEventRewardsDialogType.EVENT_REWARD, null, -1L, null, null);
      ((ScoreEventChallengeManager)eventChallengeManager).displayRewardDialog(presenterData);
    } else {
      Toast.makeText(mContext, R.string.debug_dialog_no_event, Toast.LENGTH_LONG).show();
    }
  }
}
