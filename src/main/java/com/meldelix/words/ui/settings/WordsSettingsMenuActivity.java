/*
 * An activity that hosts the Words settings fragment, built by the app state provider with the
 * launching intent's extras as arguments. It closes itself when asked to show the game list.
 */
package com.meldelix.words.ui.settings;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.AppStateProvider;

public class WordsSettingsMenuActivity extends BaseActivity implements SettingsMenuCallbacks {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    attachFragment();
  }

  @Override
  protected final BaseFragment createFragment() {
    // This runs first so the provider is ready before it creates the fragment.
    AppStateProvider.ensureInitialized();
      WordsSettingsMenuFragment settingsFragment = AppStateProvider.newSettingsFragment();
      Bundle args = getIntent().getExtras();
      settingsFragment.setArguments(args);
      return settingsFragment;
  }

  @Override
  public final void toggleSideMenu(WordsSettingsMenuFragment fragment) {
  }

  @Override
  public final void showGameList() {
    finish();
  }
}
