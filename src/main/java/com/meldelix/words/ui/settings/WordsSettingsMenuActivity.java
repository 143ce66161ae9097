package com.meldelix.words.ui.settings;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.AppStateProvider;

public class WordsSettingsMenuActivity extends BaseActivity implements SettingsMenuCallbacks {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutResource());
    initialize();
  }

  @Override
  protected final BaseFragment createSettingsFragment() {
    // The provider is initialized before it is asked to create the fragment.
    AppStateProvider.ensureInitialized();
      WordsSettingsMenuFragment settingsFragment = AppStateProvider.newSettingsFragment();
      Bundle args = getIntent().getExtras();
      // The launching Intent's extras become the fragment's arguments, and may be null.
      settingsFragment.setArguments(args);
      return settingsFragment;
  }

  @Override
  public final void onSettingsFragmentReady(WordsSettingsMenuFragment fragment) {
  }

  @Override
  public final void onSettingsClosed() {
    // Closing settings ends this activity.
    finish();
  }
}
