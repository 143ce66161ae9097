/*
 * Exposes referral and invite actions to JavaScript. Injection happens at construction, and each
 * invite or link call is forwarded to the referrals manager. attemptMatchForRecipient is the only
 * call that works with game data: it opens the first game returned by getNextYourTurnGames, if
 * there is one.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import java.util.List;

import javax.inject.Inject;

public class RNReferralsBridge extends ReactContextBaseJavaModule
{
  @Inject
  GameNavigatorFactory mGameNavigatorFactory;

  @Inject
  GameCenter mGameCenter;

  @Inject
  W2ReferralsManager mReferralsManager;

  public RNReferralsBridge(ReactApplicationContext reactContext)
  {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @ReactMethod
  public void createReferralsLink(Promise promise)
  {
    // The promise is handed over as is; this bridge never resolves or rejects it itself.
    mReferralsManager.createReferralsLink(promise);
  }

  @ReactMethod
  public void launchMailInvite(String shareMessage)
  {
    mReferralsManager.showEmailInviteFlow(shareMessage);
  }

  @ReactMethod
  public void launchSMSInvite(String shareMessage)
  {
    mReferralsManager.showSmsInviteFlow(shareMessage);
  }

  @ReactMethod
  public void launchMessengerInvite(String shareLink)
  {
    mReferralsManager.showMessengerInviteFlow(shareLink);
  }

  @ReactMethod
  public void launchNativeShareInvite(double zid, String shareLink)
  {
    mReferralsManager.showSocialShareFlow(shareLink);
  }

  @ReactMethod
  public void attemptMatchForRecipient()
  {
    List<Game> gameList = mGameCenter.getNextYourTurnGames();
    // Nothing happens when the list is empty; otherwise only index 0 is opened, so the game
    // center's ordering decides which game is shown.
    if (gameList.size() > 0) {
      mGameNavigatorFactory.create(Words2Application.getInstance().getCurrentActivity()).execute(gameList.get(0).getGameId());
    }
  }

  @Override
  public String getName()
  {
    return "RNReferralsBridge";
  }
}
