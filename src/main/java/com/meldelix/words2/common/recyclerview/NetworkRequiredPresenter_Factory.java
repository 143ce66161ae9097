/*
 * Dagger factory for NetworkRequiredPresenter; the factory keeps no state, so one instance is
 * shared, and every get call builds a new presenter.
 */
package com.meldelix.words2.common.recyclerview;

import dagger.internal.Factory;

public final class NetworkRequiredPresenter_Factory implements Factory<NetworkRequiredPresenter> {
  /**
   * A single instance is enough because the factory keeps no state.
   */
  private static final NetworkRequiredPresenter_Factory INSTANCE = new NetworkRequiredPresenter_Factory();

  @Override
  public NetworkRequiredPresenter get() {
    // Never cached, so each caller gets its own presenter.
    return new NetworkRequiredPresenter();
  }

  public static Factory<NetworkRequiredPresenter> create() {
    return INSTANCE;
  }

  public static NetworkRequiredPresenter newNetworkRequiredPresenter() {
    return new NetworkRequiredPresenter();
  }
}
