/*
 * Dagger factory for CreateGameSearchUserNameNavigatorFactory that keeps one shared factory object
 * in a static field. The static initializer fills that field through initInstance only when
 * DexBridge.isSDKEnabled returns true for the checked key, timing that work with StartTimeStats.
 * create hands back whatever the field holds.
 */
package com.meldelix.words2.game.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class CreateGameSearchUserNameNavigatorFactory_Factory
    implements Factory<CreateGameSearchUserNameNavigatorFactory> {
  /**
   * Starts as null; initInstance is the only code that assigns it.
   */
  private static CreateGameSearchUserNameNavigatorFactory_Factory instance = null;

  // The shared instance is only created when the Adjust SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/CreateGameSearchUserNameNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/game/ui/CreateGameSearchUserNameNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/game/ui/CreateGameSearchUserNameNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    instance = new CreateGameSearchUserNameNavigatorFactory_Factory();
  }

  @Override
  public CreateGameSearchUserNameNavigatorFactory get() {
    // Returns a new factory on every call, since the factory has no dependencies to share.
    return new CreateGameSearchUserNameNavigatorFactory();
  }

  public static Factory<CreateGameSearchUserNameNavigatorFactory> create() {
    return instance;
  }
}
