/*
 * Sets RNReactViewHolder's mRNHelper field. It does so from its held provider in injectMembers, or
 * directly through the static injectMRNHelper that the holder factory calls.
 */
package com.meldelix.words2.reactnative;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNReactViewHolder_MembersInjector
    implements MembersInjector<RNReactViewHolder> {
  private final Provider<RNHelper> helperProvider;

  public RNReactViewHolder_MembersInjector(Provider<RNHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<RNReactViewHolder> create(Provider<RNHelper> helperProvider) {
    return new RNReactViewHolder_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(RNReactViewHolder instance) {
    // Resolves the provider again on each call.
    injectMRNHelper(instance, helperProvider.get());
  }

  /**
   * Direct field write. This works only because mRNHelper is package-visible and this class shares
   * its package.
   */
  public static void injectMRNHelper(RNReactViewHolder instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }
}
