/*
 * Dagger-injected singleton that hands out fragments, swaps in Words3 subclasses for the web view
 * and auth screens, and adds a factory for subscriptions settings.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.auth.ui.Words2AuthFragment;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsFragment;
import com.meldelix.wwf3.wordslive.ui.WordsLiveWebviewFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3FragmentManager extends FragmentManager
{
  @Inject
  public W3FragmentManager() {
    super();
  }
  
  @Override
  public Words2UXWebviewFragment newWebviewFragment(boolean wordsLive) {
    // With wordsLive false, the base class builds the fragment and receives false unchanged.
    return wordsLive ? new WordsLiveWebviewFragment() : super.newWebviewFragment(wordsLive);
  }
  
  /**
   * Auth screens use W3AuthFragment, and the Words Live web view uses WordsLiveWebviewFragment.
   */
  @Override
  public Words2AuthFragment newAuthFragment() {
    return new W3AuthFragment();
  }

  public RNW3SubscriptionsSettingsFragment newSubscriptionsSettingsFragment() {
    // Built through the fragment's own newInstance factory instead of a constructor.
    return RNW3SubscriptionsSettingsFragment.newInstance();
  }
}
