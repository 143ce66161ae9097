/*
 * Dagger factory that supplies the challenge goal database storage by asking the module for it on
 * each get(), failing if the module returns null.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory implements Factory<ChallengeGoalDatabaseStorage> {
  private final ChallengeDxModule module;


  public ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory(ChallengeDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ChallengeGoalDatabaseStorage get() {  
    return Preconditions.checkNotNull(
        module.provideChallengeGoalDatabaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeGoalDatabaseStorage> create(ChallengeDxModule module) {  
    return new ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory(module);
  }
}
