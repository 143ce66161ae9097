/*
 * Dagger factory that builds a BlockListViewNavigator from three providers: the hosting activity,
 * the BlockUsersManager and the application.
 */
package com.meldelix.words2.block.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockListViewNavigator_Factory implements Factory<BlockListViewNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  public BlockListViewNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<Words2Application> applicationProvider) {
    this.activityProvider = activityProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlockListViewNavigator get() {
    // Each get() pulls a value from every provider and constructs a new navigator, so any reuse or
    // scoping comes from the providers or from whatever wraps this factory.
    return new BlockListViewNavigator(
        activityProvider.get(), blockUsersManagerProvider.get(), applicationProvider.get());
  }

  /**
   * This does the same as the public constructor and returns the result typed as Factory.
   */
  public static Factory<BlockListViewNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<Words2Application> applicationProvider) {
    return new BlockListViewNavigator_Factory(
        activityProvider, blockUsersManagerProvider, applicationProvider);
  }
}
