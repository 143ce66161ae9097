/*
 * Supplies TutorialPresenter, a class from the game list cell data package. Each get builds a new
 * presenter with the navigator its provider returns, and create just wraps that provider in a
 * factory.
 */
package com.meldelix.words2.tutorial.ui;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.words2.ui.main.gamelist.celldata.TutorialPresenter;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final Provider<TutorialBaseNavigator> navigatorProvider;

  public TutorialPresenter_Factory(Provider<TutorialBaseNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TutorialPresenter get() {
    return new TutorialPresenter(navigatorProvider.get());
  }

  public static Factory<TutorialPresenter> create(
      Provider<TutorialBaseNavigator> navigatorProvider) {
    return new TutorialPresenter_Factory(navigatorProvider);
  }
}
