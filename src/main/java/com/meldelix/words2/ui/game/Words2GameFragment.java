/*
 * Hosts the OpenGL game board: it creates the GL surface view and its renderer, registers itself
 * with the native binding layers, and passes their requests (chat, store, dictionary, profile,
 * ads, back, game list) on to the hosting activity's listener. Most of these requests move to the
 * UI thread first, and board refreshes are queued on the surface view. It also runs the
 * interstitial ad flow: ads are created through the ad manager, gated by isAdAllowed and
 * isInterstitialReady, shown after a delay, and fall back to a house ad through
 * handleInterstitialResult. On large tablets it can add a banner ad, and it switches the board
 * layout between a banner arrangement and a landscape arrangement. Registrations are paired across
 * the lifecycle: binding delegates and the house-ads callback are set in onCreate and event-bus
 * handlers in onAttach, and onDestroy removes them all.
 */
package com.meldelix.words2.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.Constants;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2Constants;
import com.meldelix.words2.analytics.Words2AnalyticsUtils.AnalyticsMoveType;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.eastereggs.GameBoardDebugDialog;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.managers.Words2AchievementManager.Words2Achievement;
import com.meldelix.words2.ui.ads.WebAdView;
import com.meldelix.words2.ui.ads.Words2HouseAdsManager;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.ui.dialogs.DialogIdDialogFragment;
import com.meldelix.words2.ui.nativeads.NativeAdView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ShowGameboardRunnable;
import com.meldelix.wwf2.free.GameboardRenderer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.meldelix.toybox.ads.AdListener;

/**
 * Implements the event-bus handler and the native binding, callback and banner listener
 * interfaces, so native code and the event bus call straight into this instance. The fields below
 * are shared between lifecycle callbacks, ad listener callbacks and runnables posted to the UI
 * thread or queued on the surface view.
 */
public class Words2GameFragment extends Words2BaseGameFragment implements IEventHandler, Words2Bindings.Words2BindingDelegate, Words2Bindings.Words2CallbacksDelegate, Words2Bindings.WordsBannerAdListener {
    /**
     * Implemented by the activity hosting the game board, which this fragment drives.
     */
    public interface IWords2GameboardListener extends IGameFragmentListener {
        /**
         * The boolean it returns is passed back unchanged from this fragment's onShowProfile.
         */
        boolean onShowProfile(Words2BaseGameFragment fragment, long userId);

        boolean hideGameBoard(Words2BaseGameFragment fragment);

        boolean showGameBoard(Words2BaseGameFragment fragment);

        void showDictionary(Words2BaseGameFragment fragment, String word, int page, String wordHistory);

        void showInvalidWordSubmission(Words2BaseGameFragment fragment, List<String> suggestedWords, String languageCode, long gameId);

        void showGameList(Words2BaseGameFragment fragment);

        /**
         * Called after the corrupt-gameboard dialog is confirmed or cancelled, so the game list
         * accepts input again.
         */
        void enableGamelistButtonInput();

        void updateTabletRightRail();

        /**
         * Called while a house ad is shown on tablets that are not small; enableTabletRightRail
         * undoes it when the ad flow ends.
         */
        void disableTabletRightRail();

        void enableTabletRightRail();

        /**
         * Only reached from enableFastModeAds on non-tablet devices, and always on the UI thread.
         */
        void enableFastModeAds();

        void disableFastModeAds();

        /**
         * Checked before each conversation event refreshes the native chat notifications in
         * onEventDispatched.
         */
        boolean shouldUpdateChatNotifications();

        /**
         * Forwarded unchanged from this fragment's onMainSceneReady.
         */
        void onMainSceneReady();
    }

    /**
     * Private preferences file opened when the class loads, so the application instance must
     * already exist by then. It holds ad details written by logAdImpression and cleared by
     * clearLastInterstitialAd.
     */
    static final SharedPreferences crashInfoPrefs = Words2Application.getInstance().getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE);
    private static final String className = Words2GameFragment.class.getSimpleName();
    static final String logTag2 = (className + "(ZADE)");
    ViewGroup gameLayout;
    private Words2GLSurfaceView glSurfaceView;
    private GameboardRenderer gameboardRenderer;
    private Words2ProgressView loadingView;
    private View surfaceViewOverlay;
    /**
     * The current interstitial, or null when none has been created. It is set by
     * loadInterstitialAd and the house-ads callback, and cleared by the no-ad listener and
     * destroyAdViews.
     */
    InterstitialAd interstitialAd;
    WebAdView bannerAdView;
    /**
     * Set only by the banner listener callbacks; it decides whether portrait orientation uses the
     * banner layout.
     */
    private boolean bannerAdShown;
    /**
     * Set from the native side when the dictionary or store opens, read back through
     * getGameboardHeaderHeightPercentage, and reset to 0 when returning to the game list.
     */
    float headerHeightPercentage = 0.0f;
    /**
     * adContainer and rootView are assigned only when onCreateView sets up a banner, so the layout
     * methods test them for null.
     */
    ViewGroup adContainer;
    WeakReference<Activity> activityRef;
    ViewGroup rootView;
    NativeAdView nativeAdView;
    /**
     * Taken from the CLOSE_AFTER_MOVE intent extra, with -1 meaning not set;
     * resetCloseAfterMoveState puts it back to -1.
     */
    int closeAfterMove = -1;
    /**
     * While true, isAdAllowed rejects every ad. It is read from the DONT_DISPLAY_AD extra and
     * cleared on pause or hide.
     */
    private boolean dontDisplayAd = false;
    /**
     * While true, isAdAllowed rejects ads; initializeGameFragment resets it to false for each
     * game.
     */
    boolean adsSkipped = false;
    /**
     * Read when an ad finishes: together with the config switch it decides whether a music "play"
     * command is broadcast.
     */
    boolean adsPausedFlag = false;
    IntentFilter musicStateFilter = new IntentFilter("com.android.music.playstatechanged");
    /**
     * Registered with the house ads manager in onCreate and removed in onDestroy, so these
     * callbacks only arrive while the fragment exists.
     */
    private Words2HouseAdsManager.HouseAdsManagerCallback houseAdsCallback = new Words2HouseAdsManager.HouseAdsManagerCallback() {
        public void onVideoAdCompleted(AdImpressionDetails details) {
            // The play command goes out only when the config switch is on and adsPausedFlag is
            // set.
            if (Words2Config.isResumeMusicAfterVideoAdActivated() && Words2GameFragment.this.adsPausedFlag) {
                Words2GameFragment.this.getActivity().sendBroadcast(new Intent("com.android.music.musicservicecommand").putExtra("command", "play"));
            }
        }

        public void onCreateNewInterstitial(InterstitialAd interstitialAd) {
            // The house ads manager supplies the interstitial. It replaces the current one, and
            // precaching happens only if ads are allowed, with the view check skipped.
            Words2GameFragment.this.interstitialAd = interstitialAd;
            if (Words2GameFragment.this.isInterstitialReady(true)) {
                ZADEAdManager.sharedInstance().precacheInterstitialAd(interstitialAd);
            }
        }
    };

    /**
     * Static accessor for the surface view; it returns null after returnToGameList has cleared the
     * view.
     */
    public static Words2GLSurfaceView getGlSurfaceView(Words2GameFragment frag) {
        return frag.glSurfaceView;
    }

    /**
     * Builds the key-value targeting map for an ad request. The word list and the last move score
     * are each stored under two keys. "mute" is 1 when sounds are disabled and 0 when they are
     * enabled; for example, with sounds off the map holds mute=1L. The language must not be null,
     * because its language code is read.
     */
    Map<String, AdTargetingValue> buildAdTargeting(String lastMoveWord, int lastMoveScore, List<String> words, GameLanguage language) {
        Map<String, AdTargetingValue> targeting = new HashMap<>();
        targeting.put("timestamp", new AdTargetingValue(System.currentTimeMillis()));
        targeting.put("appversion", new AdTargetingValue(Toybox.getConfigManager().getSoftwareVersion()));
        targeting.put("Millennial", new AdTargetingValue(2L));
        targeting.put("mute", new AdTargetingValue(Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled() ? 0L : 1L));
        targeting.put("last_move_word", new AdTargetingValue(lastMoveWord));
        targeting.put("last_move_score", new AdTargetingValue(lastMoveScore));
        targeting.put("words", new AdTargetingValue(words));
        targeting.put("application.lastWordsPlayed", new AdTargetingValue(words));
        targeting.put("application.roundScore", new AdTargetingValue(lastMoveScore));
        targeting.put("game_language", new AdTargetingValue(language.toLanguageCode()));
        return targeting;
    }

    /**
     * With no view attached yet, the refresh is queued at once. Otherwise it is posted on the
     * view's handler after delayMillis; for example, 400 means it runs about 400 ms later.
     */
    void scheduleGameboardRefresh(int delayMillis) {
        if (getView() == null) {
            refreshGameboardOnGl();
        } else {
            getView().postDelayed(new Runnable() {
                public void run() {
                    Words2GameFragment.this.refreshGameboardOnGl();
                }
            }, delayMillis);
        }
    }

    // Records the ad network of an interstitial so it can be reported with native crashes
    void logAdImpression(AdImpressionDetails details, String action, String prefsKey) {
        if (details != null) {
            Crashlytics.log(String.format("%s: Ad interstitial was %s with: %s", toString(), action, details.toString()));
            String network = details.getNetwork();
            // An empty network name falls back to the provider id, so some network label is
            // recorded whenever one is known.
            if (TextUtils.isEmpty(network)) {
                network = details.getProviderId();
            }
            String creativeId;
            // A null creative id becomes "", so the "creative:network" string never contains the
            // text "null".
            if (details.getNetworkCreativeId() == null) {
                creativeId = "";
            } else {
                creativeId = details.getNetworkCreativeId();
            }
            // The entry is persisted only if at least one part is non-empty. For example, creative
            // "" and network "N" store ":N" and leave out the creative-id field.
            if (!TextUtils.isEmpty(network) || !TextUtils.isEmpty(creativeId)) {
                String adInfo = String.format("%s:%s", creativeId, network);
                Crashlytics.setString(prefsKey, adInfo);
                Map<String, String> info = new HashMap<>();
                info.put("Ad Network", network);
                if (!TextUtils.isEmpty(creativeId)) {
                    info.put("Ad Network Creative Id", adInfo);
                }
                JSONObject json = new JSONObject(info);
                // The JSON replaces any earlier value under prefsKey. commit writes synchronously,
                // so the value is on disk before this method returns.
                SharedPreferences.Editor editor = crashInfoPrefs.edit();
                editor.putString(prefsKey, json.toString());
                editor.commit();
            }
        }
    }

    /**
     * Chooses a dialog by error code. CoachRetired shows a single OK button, unless offline solo
     * mode is enabled, in which case the positive button offers a solo game and a cancel button is
     * added. TooManyOfflineGames shows the server message. Every other code uses the generic
     * dialog, and TooManyGames also unlocks an achievement first. The dialog ids decide how
     * onPositiveButtonClicked and onNegativeButtonClicked react.
     */
    void showGameErrorDialog(AppModelErrorCode errorCode, String errorMessage) {
        if (errorCode == AppModelErrorCode.CoachRetired) {
            int positiveTextId = R.string.general_ok;
            String negativeText;
            if (Words2Config.isOfflineSoloModeEnabled()) {
                positiveTextId = R.string.create_solo_play_game;
                negativeText = getString(R.string.general_cancel);
            } else {
                negativeText = null;
            }
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
            showAlertDialog(Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal(), getString(R.string.words_coach_retired_title), getString(Words2Config.getNoWordsCoachError()), getString(positiveTextId), null, negativeText);
        } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
            showAlertDialog(Words2Constants.Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal(), getString(R.string.dialog_error), errorMessage, getString(R.string.general_ok), null, null);
        } else {
            if (errorCode == AppModelErrorCode.TooManyGames) {
                Words2Application.getInstance().getAchievementManager().unlockAchievement(Words2Achievement.MAXED_OUT);
            }
            showAlertDialog(Words2Constants.Words2DialogId.GameFragment_Generic.dialogOrdinal(), getString(R.string.dialog_error), errorMessage, getString(R.string.general_ok), null, null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (isVisible()) {
            // 2 is landscape
            if (newConfig.orientation == 2) {
                applyLandscapeLayout();
            } else if (this.bannerAdShown) {
                applyBannerLayout();
            }
        }
    }

    /**
     * Guarded by isAdded so that getActivity is not null when the runnable is posted.
     */
    final void postUiRefresh() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Words2GameFragment.this.refreshUI();
                }
            });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The economy migration listener refreshes the board only if the fragment is still
        // attached when the migration completes.
        super.onAttach(activity);
        Words2Application.getInstance().getEconomyManager().addMigrationListener(new MapEconomyManager.IMigrationListener() {
            public void onMigrationCompleted() {
                if (Words2GameFragment.this.isAdded()) {
                    Words2GameFragment.this.refreshGameboardOnGl();
                }
            }
        });
        // Runs before the view exists. createInterstitialAd skips the view check, so an ad can
        // still be created this early.
        createInterstitialAd();
        // These registrations feed onEventDispatched and are removed by deregisterHandler in
        // onDestroy.
        EventBus.getInstance().registerEvent(Type.PURCHASE_FINISHED, this);
        EventBus.getInstance().registerEvent(Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Type.GET_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Type.MARK_MESSAGE_READ_COMPLETED, this);
        EventBus.getInstance().registerEvent(Type.CONVERSATION_NEW_MSG_RECEIVED, this);
    }

    @Override
    public void onResume() {
        Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onResume");
        super.onResume();
        Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onResume");
        if (this.glSurfaceView != null) {
            this.glSurfaceView.onResume();
        }
        createInterstitialAd();
        if (getResources().getConfiguration().orientation == 2) {
            applyLandscapeLayout();
        } else if (this.bannerAdShown) {
            applyBannerLayout();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded()) {
            Words2Callbacks.onHiddenChanged(hidden);
            if (hidden) {
                if (this.glSurfaceView != null) {
                    Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate");
                    this.glSurfaceView.setRenderMode(0);
                } else {
                    Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate -- mWords2GLSurfaceView is null!");
                }
                resetCloseAfterMoveState();
                if (this.interstitialAd != null) {
                    this.interstitialAd.onPauseActivity();
                    return;
                }
                return;
            }
            if (this.glSurfaceView != null) {
                Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate");
                this.glSurfaceView.setRenderMode(1);
            } else {
                Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate -- mWords2GLSurfaceView is null!");
            }
            createInterstitialAd();
        }
    }

    @Override
    public void createInterstitialAd() {
        loadInterstitialAd(false, true);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
    }

    /**
     * Called from onCreate, so details of an interstitial from an earlier session are not reported
     * with a new crash.
     */
    static void clearLastInterstitialAd() {
        SharedPreferences.Editor editor = crashInfoPrefs.edit();
        editor.remove("LAST_INTERSTITIAL_AD");
        editor.commit();
    }

    /**
     * Synchronized so that concurrent callers cannot create two interstitials. fullscreenVideoAd
     * skips the readiness check entirely. An ad is created only while the field is null, so
     * repeated calls do nothing once one exists. If no ad loads, the field is cleared and the
     * house-ad path runs, provided an activity is still attached. A loaded ad is shown at once.
     */
    final synchronized void loadInterstitialAd(boolean fullscreenVideoAd, boolean checkAllowed) {
        if (fullscreenVideoAd || isInterstitialReady(checkAllowed)) {
            if (this.interstitialAd == null) {
                this.interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(new AdListener() {
                    public void onNoAdLoaded(AdTargetingValue adTargetingValue, InterstitialAd interstitialAd) {
                        Words2GameFragment.this.interstitialAd = null;
                        if (Words2GameFragment.this.getActivity() != null) {
                            Words2GameFragment.this.handleInterstitialResult(false);
                        }
                    }

                    public void onInterstitialAdLoaded(InterstitialAd interstitialAd) {
                        Words2GameFragment.this.showInterstitialAd(interstitialAd);
                    }
                }, null, getActivity(), true);
                // Posts refreshUI to the UI thread, which only happens while the fragment is
                // added.
                postUiRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onCreate");
        super.onCreate(savedInstanceState);
        Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onCreate");
        zTrackWordStrength();
        setBindingsAndDelegates();
        Words2Application.getInstance().getHouseAdsManager().addCallback(this.houseAdsCallback);
        clearLastInterstitialAd();
    }

    /**
     * Reports the user's word-strength-meter preference as "on" or "off".
     */
    public void zTrackWordStrength() {
        Words2ZTrackHelper.getInstance().countStatus("word_strength_meter", null, null, null, Words2Application.getInstance().getUserCenter().getUserPreferences().getShouldShowWordStrength() ? "on" : "off", null, null);
    }

    @Override
    public void onDestroy() {
        Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onDestroy");
        super.onDestroy();
        Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onDestroy");
        unsetBindingsAndDelegates();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        EventBus.getInstance().deregisterHandler(this);
        Words2Application.getInstance().getHouseAdsManager().removeCallback(this.houseAdsCallback);
    }

    @Override
    public void destroyAdViews() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
            this.bannerAdView = null;
            Words2Bindings.setBannerAdListener(null);
        }
    }

    /**
     * Installs this fragment as the delegate of all three native binding classes;
     * unsetBindingsAndDelegates undoes each one in onDestroy.
     */
    protected void setBindingsAndDelegates() {
        WFBindings.setWFBindingsDelegate(this);
        Words2Bindings.setWords2BindingsDelegate(this);
        Words2Callbacks.setWords2CallbacksDelegate(this);
    }

    protected void unsetBindingsAndDelegates() {
        WFBindings.unsetWFBindingsDelegate(this);
        Words2Bindings.unsetWords2BindingsDelegate(this);
        Words2Callbacks.unsetWords2CallbacksDelegate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activityRef = new WeakReference<>(getActivity());
        Words2Bindings.logExtraInfoForNativeCrash("start Words2GameFragment.onCreateView");
        View view = inflater.inflate(R.layout.game, container, false);
        this.glSurfaceView = (Words2GLSurfaceView) view.findViewById(R.id.words2glsurfaceview_game);
        this.glSurfaceView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View arg0, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        return true;
                    case KeyEvent.KEYCODE_DEL:
                        return true;
                    default:
                        return Words2Application.getInstance().dispatchGlobalKeyDownEvent(keyCode, event, null);
                }
            }
        });
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_gb_celebratory_moment");
        // When the celebratory-moment optimization turns on the sheen, the EGL config asks for 8
        // bits per colour channel, no depth buffer and an 8-bit stencil buffer.
        boolean enableSheen = optimization != null && optimization.getVariable("enable_sheen", false);
        if (enableSheen) {
            // Stencil buffer needed for the sheen effect
            this.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 8);
        }
        this.gameboardRenderer = new GameboardRenderer(this);
        this.glSurfaceView.setCocos2dxRenderer(this.gameboardRenderer);
        Words2Bindings.logExtraInfoForNativeCrash("end Words2GameFragment.onCreateView");
        this.gameLayout = (ViewGroup) view.findViewById(R.id.game_layout);
        this.surfaceViewOverlay = this.gameLayout.findViewById(R.id.surface_view_overlay);
        // The overlay and its loading spinner are optional in the layout, so later uses check both
        // for null.
        if (this.surfaceViewOverlay != null) {
            this.loadingView = (Words2ProgressView) this.surfaceViewOverlay.findViewById(R.id.game_fragment_loading);
        }
        Optimization bannerOptimization = EOSManager.getInstance().getOptimization("wwf2_tablet_banner");
        boolean shouldBanner = Words2Application.getInstance().shouldShowAds() && bannerOptimization != null && bannerOptimization.getVariable("on", false) && Words2Application.getInstance().isLargeTablet();
        if (shouldBanner) {
            this.rootView = (ViewGroup) view;
            this.adContainer = (ViewGroup) view.findViewById(R.id.game_ad_container);
            String adSlotName = Words2Application.getInstance().getMobileAdsBannerAdSlotName();
            new StringBuilder("setupBannerAdView: adSlotName=").append(adSlotName);
            // A banner is created only with a container and a non-empty slot name; registering the
            // banner listener here makes onBannerAdShown and onBannerAdHidden drive the layout.
            if (this.adContainer != null && !TextUtils.isEmpty(adSlotName)) {
                this.bannerAdView = new WebAdView(getActivity(), this.adContainer, adSlotName, "gameboard");
                this.bannerAdView.onViewShown();
                Words2Bindings.setBannerAdListener(this);
            }
        }
        return view;
    }

    @Override
    public void onPause() {
        Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onPause");
        super.onPause();
        Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onPause");
        if (this.glSurfaceView == null) {
            Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : SurfaceView is null");
        }
        if (!isAdded()) {
            Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : !isAdded");
        }
        if (getActivity().isFinishing()) {
            Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : activity.isfinishing");
        }
        applyLandscapeLayout();
        if (this.glSurfaceView != null) {
            this.glSurfaceView.onPause();
        }
        resetCloseAfterMoveState();
        if (this.interstitialAd != null) {
            this.interstitialAd.onPauseActivity();
        }
    }

    @Override
    public void initializeGameFragment() {
        super.initializeGameFragment();
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            this.closeAfterMove = bundle.getInt("CLOSE_AFTER_MOVE", -1);
            this.dontDisplayAd = bundle.getBoolean("DONT_DISPLAY_AD");
        }
        this.adsSkipped = false;
        if (this.interstitialAd != null) {
            this.interstitialAd.onResumeActivity();
            if (isInterstitialReady(true)) {
                ZADEAdManager.sharedInstance().precacheInterstitialAd(this.interstitialAd);
            }
        }
    }

    /**
     * Restores the defaults and re-enables the back button on the native ad view.
     */
    private void resetCloseAfterMoveState() {
        this.closeAfterMove = -1;
        this.dontDisplayAd = false;
        if (this.nativeAdView != null) {
            this.nativeAdView.setBackButtonEnabled(true);
        }
    }

    @Override
    public void showDialog(DialogIdDialogFragment dialogFragment, boolean retainInstance) {
        if (dialogFragment.getDialogId() != Constants.DialogId.GameFragment_SendingMove.ordinal()) {
            super.showDialog(dialogFragment, retainInstance);
        }
    }

    @Override
    public void onShowGameOverPrompt() {
    }

    @Override
    protected void refreshGameUIAfterSync(LongSparseArray<GameOverReason> list) {
        refreshUI();
    }

    @Override
    public IWords2GameboardListener getFragmentListener() {
        return (IWords2GameboardListener) super.getFragmentListener();
    }

    @Override
    protected String getFtueTitle() {
        return null;
    }

    @Override
    protected String getFtueMessage() {
        return null;
    }

    @Override
    public void refreshGameWatcher() {
    }

    @Override
    public void refreshUI() {
    }

    /**
     * Does nothing when the surface view is null, as after returnToGameList. Otherwise the surface
     * view first checks that the board is ready and then queues the runnable.
     */
    public void runOnGLThread(Runnable runnable) {
        if (this.glSurfaceView != null) {
            this.glSurfaceView.verifyGameBoardReadyAndQueueEvent(runnable);
        }
    }

    @Override
    public void runOnGameFragmentGLThread(Runnable actionRunnable) {
        runOnGLThread(actionRunnable);
    }

    @Override
    protected void exitGame() {
    }

    @Override
    public boolean onBackPressed() {
        if (this.nativeAdView == null || this.nativeAdView.isBackButtonEnabled()) {
            Words2Callbacks.onBackButtonPressed();
        }
        return true;
    }

    @Override
    public void onAttachToGame() {
        if (this.surfaceViewOverlay != null && this.surfaceViewOverlay.getVisibility() == 0) {
            hideGameboardLoading();
        }
    }

    @Override
    public void onMainSceneReady() {
        getFragmentListener().onMainSceneReady();
    }

    /**
     * Returns false when the surface view has been released.
     */
    public boolean IsAttachedToGame() {
        if (this.glSurfaceView != null) {
            return this.glSurfaceView.IsAttachedToGame();
        }
        return false;
    }

    public void showGameboardLoading() {
        if (this.surfaceViewOverlay != null) {
            this.surfaceViewOverlay.setVisibility(View.VISIBLE);
        }
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the overlay and spinner, the surface view is not null-checked, so this needs a live
     * board.
     */
    public void hideGameboardLoading() {
        if (this.surfaceViewOverlay != null) {
            this.surfaceViewOverlay.setVisibility(View.GONE);
        }
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
        this.glSurfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Queues refreshUI through runOnGLThread, so nothing happens once the surface view has been
     * cleared.
     */
    final void refreshGameboardOnGl() {
        runOnGLThread(new Runnable() {
            public void run() {
                Words2GameFragment.this.refreshUI();
            }
        });
    }

    @Override
    public boolean onShowGameboard() {
        getActivity().runOnUiThread(new ShowGameboardRunnable(this, this));
        return true;
    }

    protected void onEndSharedDirectorCalled() {
    }

    @Override
    public boolean returnToGameList() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Words2GameFragment.this.gameboardRenderer = null;
                ViewGroup root = (ViewGroup) Words2GameFragment.this.getView();
                if (root != null) {
                    View childAt = root.getChildAt(0);
                    if (childAt != null) {
                        root.removeView(childAt);
                    }
                }
                Words2GameFragment.this.glSurfaceView = null;
                Words2GameFragment.this.headerHeightPercentage = 0.0f;
                Words2GameFragment.this.onEndSharedDirectorCalled();
                Words2GameFragment.this.getFragmentListener().showGameList(Words2GameFragment.this);
                Words2GameFragment.this.hideStore();
                Words2GameFragment.this.hideChat();
            }
        });
        return true;
    }

    @Override
    public boolean onShowChat(boolean immediate) {
        pauseFastModeAds();
        return getFragmentListener().showChat(this);
    }

    @Override
    public void onShowDictionary(String word, final int page, final String wordHistory, float headerHeightPercentage) {
        final IWords2GameboardListener fragmentListener = getFragmentListener();
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Words2GameFragment.this.headerHeightPercentage = headerHeightPercentage;
                if (fragmentListener != null) {
                    fragmentListener.showDictionary(Words2GameFragment.this, word, page, wordHistory);
                }
            }
        });
    }

    @Override
    public void onShowInvalidWordSubmission(List<String> illegalWords, String language, long gameId) {
        final IWords2GameboardListener fragmentListener = getFragmentListener();
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                fragmentListener.showInvalidWordSubmission(Words2GameFragment.this, illegalWords, language, gameId);
            }
        });
    }

    @Override
    public boolean onShowProfile(long userId) {
        pauseFastModeAds();
        return getFragmentListener().onShowProfile(this, userId);
    }

    @Override
    public boolean onHideChat(boolean immediate) {
        resumeFastModeAds();
        return hideChat();
    }

    @Override
    public boolean onShowStore(boolean immediate) {
        pauseFastModeAds();
        return showStore();
    }

    @Override
    public void onShowStore(final int tabSelected, final float headerHeightPercentage) {
        final IWords2GameboardListener fragmentListener = getFragmentListener();
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Words2GameFragment.this.headerHeightPercentage = headerHeightPercentage;
                if (fragmentListener != null) {
                    fragmentListener.showStore(Words2GameFragment.this, tabSelected);
                }
            }
        });
    }

    @Override
    public boolean onHideStore(boolean immediate) {
        return hideStore();
    }

    @Override
    protected boolean hideStore() {
        boolean hiding = super.hideStore();
        resumeFastModeAds();
        return hiding;
    }

    /**
     * With shouldSuppressAdViews true, the attached-and-has-view check is skipped. The remaining
     * checks always apply: no dontDisplayAd, no adsSkipped, and the application allowing ads. For
     * example, with false and no view the result is false whatever the flags are.
     */
    private boolean isAdAllowed(boolean shouldSuppressAdViews) {
        return (!shouldSuppressAdViews ? isAdded() && getView() != null : true) && !this.dontDisplayAd && !this.adsSkipped && Words2Application.getInstance().shouldShowAds();
    }

    /**
     * Adds the requirement that the ads SDK has started to isAdAllowed.
     */
    private boolean isInterstitialReady(boolean shouldSuppressAdViews) {
        return isAdAllowed(shouldSuppressAdViews) && MeldelixAdsManager.wasStarted();
    }

    @Override
    public boolean onShowAd(boolean suppressAdViews) {
        if (isInterstitialReady(false)) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (Words2GameFragment.this.interstitialAd != null) {
                        Words2GameFragment.this.showInterstitialAd(Words2GameFragment.this.interstitialAd);
                    } else {
                        Words2GameFragment.this.loadInterstitialAd(true, false);
                    }
                }
            });
        } else {
            Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", false, getNoAdShowReason(false, this.dontDisplayAd, this.adsSkipped));
        }
        return true;
    }

    @Override
    public boolean onDisplayInterstitial(boolean suppressAdViews, String interstitialBundleKey, String languageCode, int matchId, List<String> keyList, AnalyticsMoveType moveType) {
        boolean success = false;
        Words2Application.getInstance().setIsShowingInterstitial(true);
        View view = getView();
        if (view == null || !isInterstitialReady(false)) {
            Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", false, getNoAdShowReason(false, this.dontDisplayAd, this.adsSkipped));
            handleInterstitialResult(!isAdAllowed(false));
        } else {
            success = true;
            view.postDelayed(new Runnable() {
                public void run() {
                    if (Words2GameFragment.this.interstitialAd != null && Words2GameFragment.this.isAdAllowed(false)) {
                        Words2GameFragment.this.showInterstitialAd(Words2GameFragment.this.interstitialAd);
                    } else {
                        Words2GameFragment.this.handleInterstitialResult(false);
                    }
                }
            }, 750L);
        }
        return success;
    }

    /**
     * With skipHouseAd false and the fragment added, a house ad is shown, and closing it calls
     * back in with true. Otherwise the ad flow ends: the rail comes back, fast-mode ads resume,
     * native code is told, and the board is refreshed 400 ms later. For example: no ad loads, then
     * false, house ad, close, true, finish.
     */
    final void handleInterstitialResult(boolean skipHouseAd) {
        // Runs once the house ad has been closed
        Runnable onHouseAdFinished = new Runnable() {
            public void run() {
                Words2GameFragment.this.handleInterstitialResult(true);
            }
        };
        if (!skipHouseAd && isAdded()) {
            Words2Application.getInstance().getHouseAdsManager().showHouseAd(getActivity(), onHouseAdFinished);
            if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() && getFragmentListener() != null) {
                getFragmentListener().disableTabletRightRail();
            }
        } else {
            if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() && getFragmentListener() != null) {
                getFragmentListener().enableTabletRightRail();
            }
            resumeFastModeAds();
            Words2Callbacks.onAdFinished();
            Words2Application.getInstance().setIsShowingInterstitial(false);
            UIUtils.runOnUIThreadDelayed(new Runnable() {
                public void run() {
                    Words2GameFragment.this.refreshGameboardOnGl();
                }
            }, 400L);
        }
        // The music resume check runs in both branches.
        if (Words2Config.isResumeMusicAfterVideoAdActivated() && this.adsPausedFlag) {
            getActivity().sendBroadcast(new Intent("com.android.music.musicservicecommand").putExtra("command", "play"));
        }
    }

    @Override
    public boolean onHideAd(boolean suppressAdViews) {
        return true;
    }

    @Override
    public AppModelCallback<ChatMessage> onCreateSendChatCallback(String t) {
        return new AppModelCallback<ChatMessage>() {
            public void onCompleted(ChatMessage data) {
                Words2Callbacks.updateChatNotifications();
            }
        };
    }

    @Override
    public void onDialogClosed(int dialogId) {
    }

    @Override
    public AppModelCallback<Game> onCreateRematchGameCallback(final String tag) {
        return new AppModelCallback<Game>() {
            public void onCompleted(Game game) {
                Words2Callbacks.rematchGame(tag);
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                Words2GameFragment.this.showGameErrorDialog(errorCode, errorMessage);
            }
        };
    }

    @Override
    public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback(String tag) {
        return new AppModelCallback<IGameManager>() {
            public void onCompleted(IGameManager data) {
                Words2GameFragment.this.refreshGameboardOnGl();
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
            }
        };
    }

    @Override
    public AppModelCallback<IGameManager> onGoToNextYourTurnGameCallback() {
        final IWords2GameboardListener fragmentListener = getFragmentListener();
        return new AppModelCallback<IGameManager>() {
            public void onCompleted(IGameManager data) {
                if (Game.isValidAndActive(data.getCurrentGame())) {
                    WFApplication.getInstance().getGameCenter().setCurrentGameId(data.getCurrentGame().getGameId(), Words2GameFragment.this.onCreateSetCurrentGameCallback(null));
                    fragmentListener.setCurrentGame(data);
                    return;
                }
                fragmentListener.showGameList(Words2GameFragment.this);
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                Words2Callbacks.onBackButtonPressed();
            }
        };
    }

    @Override
    public IGameManager.ISubmitMoveCallback onCreateSendMoveCallback(String tag) {
        return new IGameManager.ISubmitMoveCallback() {
            public void onCompleted(Game data) {
                if (Words2GameFragment.this.isAdded()) {
                    Words2GameFragment.this.refreshGameboardOnGl();
                }
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }
        };
    }

    @Override
    public IGameManager.ISubmitMoveCallback onCreateDrawMoveCallback(String tag) {
        return new IGameManager.ISubmitMoveCallback() {
            public void onCompleted(Game data) {
                if (Words2GameFragment.this.isAdded()) {
                    Words2GameFragment.this.refreshGameboardOnGl();
                }
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }
        };
    }

    @Override
    public IGameManager.ISubmitMoveCallback onCreateGameOverMoveCallback(String tag) {
        return new IGameManager.ISubmitMoveCallback() {
            public void onCompleted(Game data) {
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }
        };
    }

    @Override
    public IGameManager.ISubmitMoveCallback onCreateResignMoveCallback(String tag) {
        return new IGameManager.ISubmitMoveCallback() {
            public void onCompleted(Game data) {
                Words2GameFragment.this.hideDialog(Constants.DialogId.GameFragment_SendingMove.ordinal());
                Words2Callbacks.onBackButtonPressed();
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }
        };
    }

    @Override
    public IGameManager.ISubmitMoveCallback onCreateDeclineInviteMoveCallback(String tag) {
        return new IGameManager.ISubmitMoveCallback() {
            public void onCompleted(Game data) {
                Words2GameFragment.this.hideDialog(Constants.DialogId.GameFragment_SendingMove.ordinal());
                Words2Callbacks.onBackButtonPressed();
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }
        };
    }

    @Override
    public AppModelCallback<Boolean> onCreateInventoryCenterUseInventoryItemCallback(String tag) {
        return new AppModelCallback<Boolean>() {
            public void onCompleted(Boolean data) {
                Words2GameFragment.this.refreshGameboardOnGl();
            }

            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                Words2Application.getInstance().caughtException(new Exception("Error using inventory item: " + errorMessage));
            }
        };
    }

    @Override
    public AppModelCallback<Boolean> onCreateConfirmMoveDialogCallback(String tag) {
        return new AppModelCallback<Boolean>() {
            public void onCompleted(Boolean data) {
                super.onCompleted(data);
            }

            public void onError(AppModelErrorCode errorCode, String error) {
                super.onError(errorCode, error);
            }
        };
    }

    @Override
    public void onShowConfirmMoveDialog(AppModelCallback<Boolean> commitMoveCallback) {
        showConfirmMoveDialog(commitMoveCallback);
    }

    @Override
    public void showConfirmMoveDialog(AppModelCallback<Boolean> commitMoveCallback) {
        super.showConfirmMoveDialog(commitMoveCallback);
    }

    @Override
    public void openDebugMenu() {
        new GameBoardDebugDialog().show(getActivity().getSupportFragmentManager(), "GameBoardDebugDialog");
    }

    @Override
    public void showCorruptGameMessage() {
        String title = getString(R.string.entergame_json_error_title);
        String message = getString(R.string.entergame_json_error_body);
        String buttonOk = getString(R.string.entergame_json_error_ok);
        showAlertDialog(Words2Constants.Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal(), title, message, buttonOk, null, null);
    }

    @Override
    public void onPositiveButtonClicked(int dialogId, String tag) {
        if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("create");
            if (Words2Config.isOfflineSoloModeEnabled()) {
                AppModelCallback<Game> cb = new AppModelCallback<Game>() {
                    public void onCompleted(Game data) {
                        FragmentActivity act = Words2GameFragment.this.getActivity();
                        if (act != null && (act instanceof Words2GameContainerActivity)) {
                            ((Words2GameContainerActivity) act).replaceCurrentGame(data);
                        }
                    }

                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        if (Words2GameFragment.this.isAdded()) {
                            Words2GameFragment.this.showGameErrorDialog(errorCode, errorMessage);
                        }
                    }
                };
                try {
                    WFApplication.getInstance().getGameCenter().createOfflineGame(cb, Words2Application.getInstance().getUserCenter().getUserId(), CreateType.OfflineSoloMode, null, -1L, null, GameLanguage.fromLanguageCode("en"));
                } catch (UserNotFoundException e) {
                    cb.onError(AppModelErrorCode.UserNotFound, getString(R.string.error_message_user_not_found));
                }
            }
        } else if (Words2Constants.Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal() == dialogId) {
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
        } else if (Words2Constants.Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal() == dialogId) {
            getFragmentListener().enableGamelistButtonInput();
        } else {
            super.onPositiveButtonClicked(dialogId, tag);
        }
    }

    @Override
    public void onNegativeButtonClicked(int dialogId, String tag) {
        if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
        } else {
            super.onNegativeButtonClicked(dialogId, tag);
        }
    }

    @Override
    public void onRefreshStarted() {
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
    }

    @Override
    public void onGameCreated(Game game) {
    }

    @Override
    public void onDialogCanceled(int dialogId) {
        if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
        } else if (Words2Constants.Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal() == dialogId) {
            getFragmentListener().enableGamelistButtonInput();
        } else {
            super.onDialogCanceled(dialogId);
        }
    }

    @Override
    public float getGameboardHeaderHeightPercentage() {
        return this.headerHeightPercentage;
    }

    @Override
    public void onEventDispatched(Event event) {
        if (getActivity() != null && isAdded()) {
            switch (event.getEventType()) {
                case PURCHASE_FINISHED:
                    switch (((PurchaseEvent) event).item) {
                        case NO_ADS_IAP:
                            if (event.getEventType() == Type.PURCHASE_FINISHED) {
                                handleNoAdsPurchaseFinished();
                                if (!Words2Application.getInstance().isTablet() && Words2Config.isFastModeNativeBannerAdEnabled() && this.nativeAdView != null) {
                                    this.nativeAdView.stopNativeAdController();
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                case GET_SUBSCRIBED_CONVERSATIONS_COMPLETED:
                case GET_CONVERSATIONS_COMPLETED:
                case MARK_MESSAGE_READ_COMPLETED:
                case CONVERSATION_NEW_MSG_RECEIVED:
                    if (getFragmentListener().shouldUpdateChatNotifications()) {
                        try {
                            long currentGameId = WFApplication.getInstance().getGameCenter().getCurrentGameId();
                            if (WFApplication.getInstance().getConversationCenter().isGameUsingZConv(currentGameId)) {
                                Words2Callbacks.updateChatNotifications();
                                return;
                            }
                            return;
                        } catch (GameNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                            return;
                        } catch (Exception e2) {
                            Words2Application.getInstance().caughtException(e2);
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void enableFastModeAds() {
        if (!Words2Application.getInstance().isTablet()) {
            UIUtils.runOnUIThread(new Runnable() {
                public void run() {
                    Words2GameFragment.this.getFragmentListener().enableFastModeAds();
                }
            });
        }
    }

    /**
     * Resumes the native fast-mode ad only on phones with the feature enabled, ads allowed and an
     * ad view present.
     */
    public void resumeFastModeAds() {
        if (!Words2Application.getInstance().isTablet() && Words2Config.isFastModeNativeBannerAdEnabled() && Words2Application.getInstance().shouldShowAds() && this.nativeAdView != null) {
            this.nativeAdView.onViewShown();
        }
    }

    /**
     * Uses the same conditions as resumeFastModeAds; chat, profile and store call it before they
     * cover the board.
     */
    public void pauseFastModeAds() {
        if (!Words2Application.getInstance().isTablet() && Words2Config.isFastModeNativeBannerAdEnabled() && Words2Application.getInstance().shouldShowAds() && this.nativeAdView != null) {
            this.nativeAdView.onViewHidden();
        }
    }

    @Override
    public void disableFastModeAds() {
        if (!Words2Application.getInstance().isTablet()) {
            UIUtils.runOnUIThread(new Runnable() {
                public void run() {
                    Words2GameFragment.this.getFragmentListener().disableFastModeAds();
                }
            });
        }
    }

    @Override
    public int getFastModeAdHeightInPixels() {
        return Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels();
    }

    @Override
    public void shareGameBoard(int entryPoint, String dialogBody, String dialogTitle, int gameId, int promptId, int shareBubblesStringId, String multiplayerScoreString, boolean singlePlayer) {
        // The share text built here is not used further
        new StringBuilder().append(dialogBody).append("\nhttp://links.example/p05yv");
        this.gameboardRenderer.shareGameboard(entryPoint, dialogBody, dialogTitle, multiplayerScoreString, shareBubblesStringId, singlePlayer);
    }

    @Override
    public void onBannerAdHidden() {
        this.bannerAdShown = false;
        applyLandscapeLayout();
    }

    @Override
    public void onBannerAdShown() {
        this.bannerAdShown = true;
        if (getActivity() != null && getResources().getConfiguration().orientation != 2) {
            applyBannerLayout();
        }
    }

    /**
     * Removes rule 2 (RelativeLayout.ABOVE), so the board no longer sits above the banner
     * container. This only happens when the board uses RelativeLayout params, and the container is
     * hidden only if a banner was set up.
     */
    private void applyLandscapeLayout() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            public void run() {
                ViewGroup.LayoutParams params = Words2GameFragment.this.gameLayout.getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) params).removeRule(2);
                    Words2GameFragment.this.gameLayout.requestLayout();
                    if (Words2GameFragment.this.adContainer != null && Words2GameFragment.this.rootView != null) {
                        Words2GameFragment.this.adContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Places the board above the ad container and makes the container visible. It is reached when
     * bannerAdShown is true or from onBannerAdShown, and the banner listener that sets that flag
     * is registered only together with a non-null adContainer.
     */
    private void applyBannerLayout() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            public void run() {
                ViewGroup.LayoutParams params = Words2GameFragment.this.gameLayout.getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ABOVE, Words2GameFragment.this.adContainer.getId());
                    Words2GameFragment.this.gameLayout.requestLayout();
                    if (Words2GameFragment.this.adContainer != null && Words2GameFragment.this.rootView != null) {
                        Words2GameFragment.this.adContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
