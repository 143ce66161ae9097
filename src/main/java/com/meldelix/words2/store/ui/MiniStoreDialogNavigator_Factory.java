/*
 * Dagger-style provider for MiniStoreDialogNavigator. get resolves the activity and event bus
 * providers on every call and builds a new navigator, and create is a static shortcut for the
 * constructor.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniStoreDialogNavigator_Factory implements Factory<MiniStoreDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  public MiniStoreDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider, Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MiniStoreDialogNavigator get() {
    // Resolved at call time, so the navigator binds to whichever activity the provider returns
    // then.
    return new MiniStoreDialogNavigator(activityProvider.get(), eventBusProvider.get());
  }

  public static Factory<MiniStoreDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<EventBus> eventBusProvider) {
    return new MiniStoreDialogNavigator_Factory(activityProvider, eventBusProvider);
  }
}
