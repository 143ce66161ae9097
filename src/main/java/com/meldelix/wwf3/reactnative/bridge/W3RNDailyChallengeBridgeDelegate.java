/*
 * Passes daily challenge state between the React Native bridge and native code.
 * setNextDailyChallengeGame stores the game model JSON and forwards it natively through
 * Words2Callbacks. showDailyChallengeGame opens the stored model in the current activity.
 * showCompletionDialog triggers the native completion dialog the same way.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3RNDailyChallengeBridgeDelegate implements RNDailyChallengeBridge.IDelegate {
  @Inject ExceptionLogger exceptionLogger;
  @Inject RNUtilityHelper utilityHelper;

  @Inject public Words2Application application;
  @Inject public DailyChallengeGameNavigatorFactory gameNavigatorFactory;

  /**
   * Last JSON passed to setNextDailyChallengeGame, and null until that first call. getGameModel
   * and showDailyChallengeGame both read it as is.
   */
  String gameModel;

  @Inject
  public W3RNDailyChallengeBridgeDelegate() {
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public String getGameModel() {
    return this.gameModel;
  }

  @Override
  public void setNextDailyChallengeGame(String gameModelJSON) {
    this.gameModel = gameModelJSON;
    // The lambda reads the field when it runs, not the argument. If another model is set before it
    // executes, the newer one is sent.
    Words2Callbacks.runSetOfCallbacks(() -> syncGameModel());
  }


  private void syncGameModel() {
    nativeSetDailyChallengeModel(gameModel);
  }

  @Override
  public void showDailyChallengeGame() {
    gameNavigatorFactory.create(application.getCurrentActivity())
            .execute(gameModel);
  }

  private static void notifyCompletionDialog() {
    nativeShowCompletionDialog();
  }

  @Override
  public void showCompletionDialog() {
    Words2Callbacks.runSetOfCallbacks(() -> notifyCompletionDialog());
  }

  public static native void nativeSetDailyChallengeModel(String gameModel);
  public static native void nativeShowCompletionDialog();
}
