/*
 * Shows the find-someone screen by supplying its fragment through createFragment. The fragment
 * calls back through the StoreListener methods to open the game screen or to close with a result.
 * Opening slides in from the right and finishing slides out to the right, so entering and leaving
 * animate in opposite directions.
 */
package com.meldelix.words.ui.findsomeone;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.AppStateProvider;
import com.meldelix.words.R;

public class FindSomeoneActivity
  extends BaseActivity
  implements StoreListener
{
  @Override
  protected final BaseFragment createFragment()
  {
    AppStateProvider.initialize();
    return AppStateProvider.createFindSomeoneFragment();
  }
  
  @Override
  public final void finishWithResult(boolean success)
  {
    if (success) {
      // On false no result is set here, so the caller gets the default canceled result.
      setResult(RESULT_OK);
    }
    finish();
  }
  
  @Override
  public void finish()
  {
    super.finish();
    // The transition override has to follow super.finish() to replace the default exit animation.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(getContentLayout());
    setUpViews();
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }
  
  @Override
  public final void openNextScreen()
  {
    // The game activity class comes from the router. This screen is not finished here; after a
    // successful creation the fragment finishes it through reportResult.
    startActivity(new Intent(this, ActivityRouter.getInstance().getGameActivityClass()));
  }
}
