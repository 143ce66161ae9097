/*
 * Supplies RNReactViewHolder instances. It builds each one around a parent ViewGroup from its
 * provider, then assigns mRNHelper from the helper provider.
 */
package com.meldelix.words2.reactnative;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNReactViewHolder_Factory implements Factory<RNReactViewHolder> {
  private final Provider<ViewGroup> groupProvider;

  private final Provider<RNHelper> helperProvider;

  public RNReactViewHolder_Factory(
      Provider<ViewGroup> groupProvider, Provider<RNHelper> helperProvider) {
    this.groupProvider = groupProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RNReactViewHolder get() {
    RNReactViewHolder instance = new RNReactViewHolder(this.groupProvider.get());
    // Runs after the constructor, so it replaces whatever the constructor's own component
    // injection put in mRNHelper.
    RNReactViewHolder_MembersInjector.injectMRNHelper(instance, this.helperProvider.get());
    return instance;
  }

  public static Factory<RNReactViewHolder> create(
      Provider<ViewGroup> groupProvider, Provider<RNHelper> helperProvider) {
    return new RNReactViewHolder_Factory(groupProvider, helperProvider);
  }

  /**
   * This class sets nothing else here; only the constructor's own injection fills mRNHelper.
   */
  public static RNReactViewHolder newRNReactViewHolder(ViewGroup parent) {
    return new RNReactViewHolder(parent);
  }
}
