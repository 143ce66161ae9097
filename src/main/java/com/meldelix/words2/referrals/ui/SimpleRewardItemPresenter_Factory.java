/*
 * Dagger Factory for SimpleRewardItemPresenter that takes its row data from a Provider and builds
 * a new presenter from a fresh Provider value on each get call; create wraps a Provider in a new
 * factory.
 */
package com.meldelix.words2.referrals.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleRewardItemPresenter_Factory implements Factory<SimpleRewardItemPresenter> {
  private final Provider<SimpleRewardItemData> dataProvider;

  public SimpleRewardItemPresenter_Factory(Provider<SimpleRewardItemData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public SimpleRewardItemPresenter get() {
    return new SimpleRewardItemPresenter(dataProvider.get());
  }

  public static Factory<SimpleRewardItemPresenter> create(Provider<SimpleRewardItemData> dataProvider) {
    return new SimpleRewardItemPresenter_Factory(dataProvider);
  }
}
