/*
 * Game-list activity that acts as its own GameListPresenter: the attach, detach and empty
 * callbacks do nothing, while the rest start the main, no-turn and SMS-invite screens. The no-turn
 * screen is started for result with request code 2005, and onActivityResult hands that result to
 * the current fragment.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Intent;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.gameslist.GameListActivity;
import com.meldelix.words.ui.smsinvite.SMSInvitePopupActivity;

public class WordsGameListActivity extends GameListActivity
  implements GameListPresenter
{
  @Override
  public final void onGameListAttached(WordsGameListFragment paramWordsGameListFragment)
  {
  }

  @Override
  public final void onGameListDetached(WordsGameListFragment paramWordsGameListFragment)
  {
  }

  @Override
  public final void onGameListEmpty()
  {
  }

  @Override
  public final void openMainScreen()
  {
    startActivity(new Intent(this, ActivityRouter.getInstance().getMainActivityClass()));
  }

  @Override
  public final void showNoTurnScreen()
  {
    Intent localIntent = new Intent(this, NoTurnActivity.class);
    startActivityForResult(localIntent, 2005);
  }

  @Override
  public final void showSmsInvitePopup()
  {
    Intent localIntent = new Intent(this, SMSInvitePopupActivity.class);
    startActivityForResult(localIntent, 2007);
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt1 == 2005)
    {
      // The result goes on only when the current fragment is a WordsGameListFragment, and a
      // missing intent gives -1 for both the selected type and id. Other request codes, 2007
      // included, go to the superclass.
      if ((getCurrentFragment() instanceof WordsGameListFragment))
        ((WordsGameListFragment)getCurrentFragment()).onCreateGameResult(paramInt2, paramIntent != null ? paramIntent.getIntExtra("SelectedType", -1) : -1, paramIntent != null ? paramIntent.getLongExtra("SelectedId", -1L) : -1L);
    }
    else
      super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }
}
