/*
 * Hosts the inspiration screen: onCreate sets the base content layout and builds its views, and
 * createFragment makes sure the app state is initialized before asking it for the inspiration
 * fragment.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.AppStateProvider;

public class InspirationActivity extends BaseActivity implements StoreListener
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
    AppStateProvider.ensureInitialized();
    return AppStateProvider.createInspirationFragment();
  }
}
