/*
 * Dagger module that hands out one fragment instance both as the first-time screen's view and,
 * after a cast, as its hosting activity.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the solo series first-time screen: its fragment, as the presenter's view, and its
 * activity.
 */
@Module
public class W3SoloSeriesFTUEDxModule {
  private final W3SoloSeriesFTUEFragment fragment;

  public W3SoloSeriesFTUEDxModule(W3SoloSeriesFTUEFragment fragment) {
    this.fragment = fragment;
  }

  @Provides
  W3SoloSeriesFTUEView provideBadgeCaseView() {
    return fragment;
  }

  @Provides
  Words2UXBaseActivity provideActivity() {
    // The cast throws ClassCastException if the hosting activity is of another type; a null
    // activity passes through the cast as null.
    return (Words2UXBaseActivity) fragment.getActivity();
  }
}
