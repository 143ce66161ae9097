/*
 * Hosts a RevealFragment and, when it confirms, returns the fragment's revealed letters to the
 * caller under REVEALED_LETTERS with RESULT_OK, then closes.
 */
package com.meldelix.words.ui.game;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class RevealActivity extends BaseActivity implements RevealHost
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(getContentLayoutId());
    
    initViews();
  }

  @Override
  protected final BaseFragment createFragment()
  {
    return new RevealFragment();
  }

  @Override
  public final void onConfirm()
  {
    Intent data = new Intent();
    // The cast relies on createFragment always supplying a RevealFragment.
    data.putExtra("REVEALED_LETTERS", ((RevealFragment) getFragment()).getRevealedLetters());
    setResult(RESULT_OK, data);
    finish();
  }
}
