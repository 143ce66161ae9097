/*
 * Coordinates full-screen ads shown between game moves. A game screen supplies weakly held view
 * and fragment references and calls onDisplayInterstitial. That call either shows a house ad when
 * offline, or waits 750 ms, makes sure an ad object exists, applies targeting from the last move
 * and shows it. Every outcome ends in finishInterstitial, which notifies native code, clears the
 * application's showing flag, restores inline notifications and may dispatch a mode-specific
 * event. The shared interstitialAd field is created lazily and replaced after a skip, dismissal or
 * failed display.
 */
package com.meldelix.words2.game.gameboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.Words2AnalyticsUtils;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.RNSettingsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardInterstitialDelegate {

  private static final String TAG = GameboardInterstitialDelegate.class.getSimpleName();
  static final String zadeTag = TAG + "(ZADE)";

  /**
   * Resolved once, when the class is initialized, so Words2Application.getInstance() must already
   * return the application at that point.
   */
  private static final SharedPreferences crashInfoPrefs = Words2Application.getInstance().getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE);

  /**
   * Both screen references are weak so this singleton does not keep a finished screen from being
   * collected; a null or cleared reference makes every ad check fail unless a check skips the view
   * test.
   */
  private WeakReference<View> gameboardView;
  private WeakReference<Words2GameFragment> gameFragment;
  private Words2Application application;
  private final Words2ConnectivityManager connectivityManager;

  public interface AdTargetingParams {
  }

  RNSettingsManager settingsManager;

  @Inject
  public GameboardInterstitialDelegate(Words2Application application, RNSettingsManager settingsManager, Words2ConnectivityManager connectivityManager) {
    this.application = application;
    this.settingsManager = settingsManager;
    this.connectivityManager = connectivityManager;
  }

  /**
   * Registers the house-ad callback so that closing a house ad completes the interstitial;
   * shutdown removes the same callback.
   */
  public void initialize() {
    application.getHouseAdsManager().addCallback(houseAdsCallback);
    clearLastInterstitialAd();
  }

  public void shutdown() {
    destroyAdViews();
    gameboardView = null;
    gameFragment = null;
    application.getHouseAdsManager().removeCallback(houseAdsCallback);
  }

  public void onPauseActivity() {
    if (interstitialAd != null) {
      interstitialAd.onPauseActivity();
    }
  }

  /**
   * On resume the existing ad is precached again only if ads are allowed and the ads SDK has
   * started; the gameboard view is not required here.
   */
  public void onResumeActivity() {
    if (interstitialAd != null) {
      interstitialAd.onResumeActivity();
      if (isZadeReady(true)) {
        ZADEAdManager.sharedInstance().precacheInterstitialAd(interstitialAd);
      }
    }
  }

  public void setGameboardView(View gameboardView) {
    if (gameboardView != null) {
      this.gameboardView = new WeakReference<>(gameboardView);
    } else {
      this.gameboardView = null;
    }
  }

  public void setGameFragment(Words2GameFragment gameFragment) {
    if (gameFragment != null) {
      this.gameFragment = new WeakReference<>(gameFragment);
    } else {
      this.gameFragment = null;
    }
  }

  private View getGameboardView() {
    return gameboardView != null ? gameboardView.get() : null;
  }

  final boolean isGameFragmentAdded() {
    return gameFragment != null && gameFragment.get() != null && gameFragment.get().isAdded();
  }

  public void destroyAdViews() {
    if (this.interstitialAd != null) {
      this.interstitialAd.destroy();
      this.interstitialAd = null;
    }
  }

  public void precacheOnBackgroundThread() {
    UIUtils.runOnBackgroundThread(this::precacheAd);
  }

  private void precacheAd() {
    if (interstitialAd != null) {
      interstitialAd.precache();
    }
  }

  /**
   * Returns true when an ad path was started (the delayed ad attempt or an offline house ad) and
   * false otherwise. The showing flag is set first, and every path that fails later calls
   * finishInterstitial to clear it.
   */
  public boolean onDisplayInterstitial(boolean pvpOverride, String lastWordLang, String lastWordWords, int lastWordScore, List<String> lastWordsPlayed, Words2AnalyticsUtils.AnalyticsMoveType moveType) {
    Words2Application.getInstance().setIsShowingInterstitial(true);
    View gameboardView = getGameboardView();
    // isZadeReady(false) requires the fragment to be added, the view to be present, ads to be
    // allowed and the SDK to be started.
    if (gameboardView != null && isZadeReady(false)) {
      // Offline play falls back to a house ad on the UI thread and skips the SDK ad entirely.
      if (!connectivityManager.isConnected()) {
        UIUtils.runOnUIThread(this::showHouseAd2);
        return true;
      }
      gameboardView.postDelayed(new Runnable() {
        @Override
        public void run() {
          // The fragment is checked again because it may have been detached during the 750 ms
          // delay.
          if (!isGameFragmentAdded()) {
            Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "not_added");
            finishInterstitial(false);
            return;
          }
          // Forced creation ignores readiness checks but still keeps an existing ad, so this only
          // fills a null field.
          loadInterstitialAd(true, false);

          if (interstitialAd == null) {
            Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "ad_null");
            finishInterstitial(false);
            return;
          }

          // Clears the previous move's targeting so stale values such as an old score are not sent
          // with this request.
          interstitialAd.removeAllTargetingParameters();

          GameLanguage gameLanguage = GameLanguage.fromLanguageCode(lastWordLang);
          // An unrecognised language code is sent as English, so game_language always carries a
          // supported code.
          if (gameLanguage == GameLanguage.UNSUPPORTED) {
            gameLanguage = GameLanguage.ENGLISH;
          }

          boolean isMuted = !settingsManager.isGameSoundEnabled();

          Map<String, AdTargetingValue> targetingMap = new HashMap<>();
          targetingMap.put("timestamp", new AdTargetingValue(System.currentTimeMillis()));
          String softwareVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
          targetingMap.put("appversion", new AdTargetingValue(softwareVersion));
          targetingMap.put("Millennial", new AdTargetingValue(2L));
          targetingMap.put("mute", new AdTargetingValue(isMuted ? 1L : 0L));
          targetingMap.put("last_move_word", new AdTargetingValue(lastWordWords));
          targetingMap.put("last_move_score", new AdTargetingValue((long) lastWordScore));
          targetingMap.put("words", new AdTargetingValue(lastWordsPlayed));
          targetingMap.put("application.lastWordsPlayed", new AdTargetingValue(lastWordsPlayed));
          targetingMap.put("application.roundScore", new AdTargetingValue((long) lastWordScore));
          targetingMap.put("game_language", new AdTargetingValue(gameLanguage.toLanguageCode()));

          // loop over new targeting params to apply to ad proxy
          for (Map.Entry<String, AdTargetingValue> entry : targetingMap.entrySet()) {
            interstitialAd.addTargetingParameter(entry.getKey(), entry.getValue());
          }

          // The attempt is counted before show is called, and the show is counted with a null
          // reason only after show returns.
          Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(interstitialAd.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
          interstitialAd.show(false);
          Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), true, null);
        }
      }, 750);
      return true;
    } else {
      String noShowReason = "UNKNOWN";
      // Reasons are tested in order and the first match wins: a player with both UPP and a paid
      // SKU is reported as grandfather_upp. If nothing matches, the reason stays UNKNOWN.
      if (!isGameFragmentAdded() || getGameboardView() == null) {
        noShowReason = "not_added";
      } else {
        InventoryManager inventoryManager = W2ComponentProvider.get().provideInventoryManager();
        if (inventoryManager.hasUPP()) {
          noShowReason = "grandfather_upp";
        } else if (inventoryManager.hasPaidSKU()) {
          noShowReason = "grandfather_paid";
        } else if (!MeldelixAdsManager.wasStarted()) {
          noShowReason = "zade_not_started";
        }
      }
      Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", false, noShowReason);
      finishInterstitial(!canShowAds(false));
    }
    return false;
  }

  /**
   * Only onAdClosed acts; it finishes with didShowAd true, so a closed house ad can trigger the
   * same follow-up events as an SDK ad.
   */
  private Words2HouseAdsManager.HouseAdsManagerCallback houseAdsCallback = new Words2HouseAdsManager.HouseAdsManagerCallback() {
    @Override
    public final void onAdShown() {

    }

    @Override
    public final void onAdClosed() {
      finishInterstitial(true);
    }
  };

  /**
   * A successful house ad is finished by houseAdsCallback.onAdClosed, not by onComplete; only an
   * error finishes it here, with didShowAd false.
   */
  private void showHouseAd2() {
    AppModelCallback<Void> callback = new AppModelCallback<Void>() {
      @Override
      public final void onComplete(Void object) {

      }

      @Override
      public final void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
        finishInterstitial(false);
      }
    };
    Activity activity = Cocos2dxHelper.getActivity();
    Words2Application.getInstance().getHouseAdsManager().showHouseAd(activity, callback);
  }

  private void disableInlineNotifications() {
    Activity activity = Cocos2dxHelper.getActivity();
    if (activity != null) {
      InlineNotificationManager.getInstance(activity).setCanShowInlineNotif(false);
    }
  }

  /**
   * Runs completeInterstitial at once on the calling thread, which may be the UI thread or an ad
   * SDK callback thread.
   */
  final void finishInterstitial(boolean didShowAd) {
    Runnable finishRunnable = () -> completeInterstitial(didShowAd);
    finishRunnable.run();
  }

  /**
   * Inline notifications are re-enabled 400 ms later on the UI thread, undoing
   * disableInlineNotifications from onDisplayedAd. When an ad was shown and ads are still allowed,
   * one event is chosen: COOP or LIGHTNING_DUEL mode comes first, then solo challenge, then any
   * non-solo game as PvP. Ordinary solo play dispatches nothing, and a missing current game is
   * ignored.
   */
  private void completeInterstitial(boolean didShowAd) {
    Words2Callbacks.onAdFinished();
    Words2Application.getInstance().setIsShowingInterstitial(false);
    UIUtils.runOnUIThreadDelayed(this::enableInlineNotifications, 400);
    if (didShowAd) {
      try {
        IGameManager boardGame = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
        if (canShowAds(false)) {
          if (boardGame.getGameBoardMode() == GameBoardMode.COOP || boardGame.getGameBoardMode() == GameBoardMode.LIGHTNING_DUEL) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN));
          } else if (boardGame.isSoloChallenge()) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN));
          } else if (!boardGame.isSoloPlay()) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN));
          }
        }
      } catch (GameNotFoundException ignored) {}
    }
  }

  private void enableInlineNotifications() {
    Activity activity = Cocos2dxHelper.getActivity();
    if (activity != null) {
      InlineNotificationManager instance = InlineNotificationManager.getInstance(activity);
      instance.setCanShowInlineNotif(true);
      instance.popAndDisplay();
    }
  }

  /**
   * readiness is checked with forceDisplay true, so an ad can be created before any gameboard view
   * has been set.
   */
  public void createInterstitialAd() {
    loadInterstitialAd(false, true);
  }

  /**
   * The single shared ad object; null means none exists. It is filled by loadInterstitialAd and
   * cleared by destroyAdViews or by delegate callbacks just before they reload.
   */
  InterstitialAd interstitialAd;

  /**
   * An existing ad always causes an immediate return, even when force is set. Without force, the
   * ads SDK must also be ready. Synchronized so concurrent callers cannot create two ads. Example:
   * loadInterstitialAd(true, false) with a null field skips the readiness check and creates an ad.
   */
  final synchronized void loadInterstitialAd(boolean force, boolean showAd) {
    if (!force && !isZadeReady(showAd) || interstitialAd != null) {
      return;
    }

    interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(new InterstitialAdDelegate() {

      @Override
      public float getVolumeForAd(String adUnitId) {
        if (settingsManager.isGameSoundEnabled()) {
          return 1.0f;
        } else {
          return 0.0f;
        }
      }

      @Override
      public void onLoadedAd(String caller) {
        Activity activity = Cocos2dxHelper.getActivity();
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(activity, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
      }

      @Override
      public void onFailedToLoadAd(String error) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), error);
        }
      }

      @Override
      public void onDisplayedAd(String adUnitId, String adNetworkId) {
        if (interstitialAd != null) {
          Activity activity = Cocos2dxHelper.getActivity();
          ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(activity, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
          Words2ZTrackHelper.getInstance().countAdDisplayedInterstitial(interstitialAd.getRequestId(), adUnitId);
        }
        // Inline notifications are suppressed on the UI thread while the ad is on screen;
        // completeInterstitial turns them back on.
        UIUtils.runOnUIThread(GameboardInterstitialDelegate.this::disableInlineNotifications);
      }

      @Override
      public void onFailedToDisplayAd(String slotId, boolean isMobileAds, String response) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdFailedInterstitial(interstitialAd.getRequestId(), slotId);
        }
        finishInterstitial(false);

        // For this case the current ad is left in place and nothing is reloaded.
        if (isMobileAds) {
          return;
        }
        // In PAL mode the same ad object is precached again. Otherwise the field must be nulled
        // first, because loadInterstitialAd returns early while an ad exists.
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
          precacheOnBackgroundThread();
        } else {
          interstitialAd = null;
          loadInterstitialAd(true, false);
        }
      }

      @Override
      public void onSkippedAd(String slotId) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdSkippedInterstitial(interstitialAd.getRequestId(), slotId);
        }
        // Removes the recorded last-ad entry from the crash-info preferences before the
        // interstitial is finished.
        clearLastInterstitialAd();
        finishInterstitial(false);
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
          precacheOnBackgroundThread();
        } else {
          interstitialAd = null;
          loadInterstitialAd(true, false);
        }
      }

      @Override
      public void onDismissedAd(String slotId, boolean isMobileAds, String response) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdDismissedInterstitial(interstitialAd.getRequestId(), slotId);
        }
        clearLastInterstitialAd();
        finishInterstitial(true);
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
          precacheOnBackgroundThread();
        } else {
          interstitialAd = null;
          loadInterstitialAd(true, false);
        }
      }

      @Override
      public void onClickedAd(String slotId, String response) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdClickedInterstitial(interstitialAd.getRequestId(), slotId);
        }
      }

      @Override
      public void onFailedMemoryThreshold(String reason, String slotId, String response) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), slotId);
        }
        finishInterstitial(false);
      }

    }, null, Cocos2dxHelper.getActivity());

    precacheOnBackgroundThread();
  }

  /**
   * forceDisplay skips only the fragment and view test; the application's shouldShowAds gate
   * always applies.
   */
  private boolean canShowAds(boolean forceDisplay) {
    boolean skipGameboardViewValidation = forceDisplay;
    return (skipGameboardViewValidation || (isGameFragmentAdded() && getGameboardView() != null)) && Words2Application.getInstance().shouldShowAds();
  }

  private boolean isZadeReady(boolean forceDisplay) {
    return canShowAds(forceDisplay) && MeldelixAdsManager.wasStarted();
  }

  /**
   * apply() writes the removal asynchronously, so the key may still be on disk briefly after this
   * returns.
   */
  static void clearLastInterstitialAd() {
    SharedPreferences.Editor crashInfoPrefsEditor = crashInfoPrefs.edit();
    crashInfoPrefsEditor.remove("LAST_INTERSTITIAL_AD");
    crashInfoPrefsEditor.apply();
  }

}
