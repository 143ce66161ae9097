/*
 * Writes the mLapserInviteManager field of an RNLapserInviteBridge. create simply wraps the
 * constructor, and injectMembers draws a value from the Provider each time it runs and stores it
 * via injectMLapserInviteManager. The setter is public and static so the field can be assigned
 * without a Provider. It works only because the field is package-private and this class shares the
 * bridge's package.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNLapserInviteBridge_MembersInjector implements MembersInjector<RNLapserInviteBridge> {
  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  public RNLapserInviteBridge_MembersInjector(
      Provider<W2LapserInviteManager> lapserInviteManagerProvider) {
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
  }

  public static MembersInjector<RNLapserInviteBridge> create(
      Provider<W2LapserInviteManager> lapserInviteManagerProvider) {
    return new RNLapserInviteBridge_MembersInjector(lapserInviteManagerProvider);
  }

  @Override
  public void injectMembers(RNLapserInviteBridge instance) {
    injectMLapserInviteManager(instance, lapserInviteManagerProvider.get());
  }

  public static void injectMLapserInviteManager(RNLapserInviteBridge instance,
      W2LapserInviteManager mLapserInviteManager) {
    instance.mLapserInviteManager = mLapserInviteManager;
  }
}
