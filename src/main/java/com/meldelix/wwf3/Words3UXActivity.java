/*
 * The wwf3 main activity, built on Words2UXActivity, overrides its setup, intent, banner-ad,
 * logout and container hooks with wwf3 wiring. injectProtocolComponent builds a child graph around
 * the activity and fills the @Inject fields, which stay null until then. createUI inflates the
 * layout, binds views, processes the launch intent and attaches a React Native fragment; it adds
 * the native game fragment only when a user exists. Notification taps for an unlocked solo-series
 * bot are tracked, then open the solo-series screen, waiting up to six seconds for state when no
 * event is known yet. Activity and permission results are passed on to React Native.
 */
package com.meldelix.wwf3;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.react.modules.core.PermissionListener;
import com.imagepicker.permissions.OnImagePickerPermissionsCallback;
import com.meldelix.words.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNMainContainer;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;
import com.meldelix.wwf3.coop.ui.W3ProtocolProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.reactnative.SplashScreen;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 * The image-picker callback interface is met by setPermissionListener, which stores the listener
 * that onRequestPermissionsResult consults.
 */
public class Words3UXActivity extends Words2UXActivity implements OnImagePickerPermissionsCallback {
    private static final String simpleClassName = Words3UXActivity.class.getSimpleName();

    public interface IntentKey extends Words2UXActivity.IntentKey {
    }

    /**
     * Null until setPermissionListener is called. After that it keeps the last listener given and
     * receives every later permission result.
     */
    private PermissionListener permissionListener;

    /**
     * ButterKnife binds this in createUI. dismissSplash sets it to null after removing the view,
     * and isShowingSplashOverlay reads that null as the splash being gone.
     */
    @BindView(R.id.ux_activity_splash) protected SplashScreen mSplashOverlay;


    @Inject Words2ZTrackHelper zTrackHelper;
    @Inject ForceUpdateManager forceUpdateManager;
    W3UXActivityDxComponent dxComponent;
    @Inject W3ProtocolProvider w3ProtocolProvider;
    @Inject CustomTileManager customTileManager;
    @Inject DebugMenuNavigator debugMenuNavigator;
    @Inject W3SoloSeriesNavigator soloSeriesNavigator;
    @Inject W3ReferralsManager w3ReferralsManager;
    @Inject SoloSeriesStateManager soloSeriesStateManager;
    @Inject W3SoloSeriesManager soloSeriesManager;
    /**
     * Used in onActivityResult to reach the React instance manager, and again at logout.
     */
    @Inject RNHelper rnHelper2;
    /**
     * Both containers are set in createUI. mainContainer is cast to RNMainContainer when React
     * Native touches are toggled, so the main_container view in the layout must be an
     * RNMainContainer that is also a LinearLayout.
     */
    FrameLayout rnFragmentContainer;
    LinearLayout mainContainer;

    @Override
    public void injectProtocolComponent() {
        // The child graph wraps this activity in a W2ProtocolDxModule, so its bindings can depend
        // on the activity. The inject call that follows must run before any @Inject field is read.
        dxComponent = W3ComponentProvider.get()
                                          .newW3UXActivityComponent(
                                                  new W2ProtocolDxModule(this)
                                          );
        dxComponent.inject(this);
    }

    @Override
    public void setupManagers() {
        // Reads the app-wide graph directly. The managers fetched here are initialized one after
        // another on the calling thread, before the event at the end of this method.
        final Words3DxComponent words3DxComponent = W3ComponentProvider.get();

        words3DxComponent.providePopUpManager().init();
        economyManager.initialize();
        words3DxComponent.provideChallengeManager().initialize();
        words3DxComponent.provideBundleManager().registerEvents();
        badgeManager.initialize();
        customTileManager.initialize();
        words3DxComponent.provideGameboardInterstitialDelegate().initialize();
        words3DxComponent.provideGameboardDataDelegate().initialize();
        words3DxComponent.provideGameboardChatDelegate().initialize();
        words3DxComponent.provideGameboardLifecycleDelegate().initialize();

        // Handed to UIUtils.runOnBackgroundThread, and nothing in this method waits for it. It is
        // therefore not ordered before the MANAGERS_INITIALIZED event below.
        UIUtils.runOnBackgroundThread(this::initTaskTokenManagers);

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.MANAGERS_INITIALIZED));
    }

    @Override
    public void resumeProcessingIntent(final Intent intent) {
        // Runs the full processIntent again, so the force-update check applies once more. If
        // updates are still blocked, the intent is saved again instead of handled.
        processIntent(intent);
    }

    @Override
    public void processIntent(final Intent intent) {
        // While a forced update blocks the app, the intent is saved and the method returns before
        // super.processIntent. Neither the base nor the wwf3 handling runs for it.
        if (forceUpdateManager.isBlockedForForcedUpdate()) {
            // Save intent for processing later.
            forceUpdateManager.setLatestIntent(intent);
            return;
        }

        super.processIntent(intent);

        final Bundle intentExtras = intent.getExtras();
        // With no extras there is nothing wwf3-specific to handle.
        if (intentExtras != null) {
            // Bundle.getBoolean returns false for a missing key. A notification intent therefore
            // never reaches the React Native local-notification branch, even if it also carries
            // is_rn_local_intent.
            if (intentExtras.getBoolean("FROM_NOTIFICATION")) {
                if (intentExtras.getBoolean("FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION")) {
                    // If there is no current ladder event, eventInfo stays null in the tracking
                    // call.
                    W3SoloSeriesEventController soloSeriesEvent = soloSeriesStateManager.getCurrentLadderEvent();
                    String eventInfo = null;
                    String notificationType = "notif";
                    String tapAction = "ok";
                    String notifAction = "bot_unlocked";
                    if (soloSeriesEvent != null) {
                        // The bot_index extra wins when present; otherwise the current level index
                        // is used. For example, challenge id 42 with no extra and level index 3
                        // gives eventInfo "42-3".
                        String levelIndex = intentExtras.getString("bot_index") != null ?
                                intentExtras.getString("bot_index") : String.valueOf(soloSeriesStateManager.getCurrentLevelIndex());
                        eventInfo = soloSeriesEvent.getChallengeId() + "-" + levelIndex;
                    }
                    // The click is tracked whether or not a solo-series event is known.
                    zTrackHelper.pushNotificationMessageClicked(null, notificationType, tapAction, notifAction, LocalizationManager.getDeviceUIGameLanguageCode(),
                                                                 null, "fast_solo_series", eventInfo, null, true);
                    // With no event known yet, the code waits for the first state emission and,
                    // within six seconds, delivers it on the main thread. handleSoloSeriesState
                    // then navigates only if an event now exists. A timeout or other error goes to
                    // Actions.empty(), so no navigation happens.
                    if (!soloSeriesStateManager.hasCurrentOrRecentlyFinishedEvent()) {
                        registerSubscription(soloSeriesStateManager.getCurrentStateObservable()
                                .subscribeOn(W2Schedulers.executorScheduler())
                                .take(1)
                                .timeout(6L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::handleSoloSeriesState, Actions.empty()));
                    } else {
                        // An event is already known, so the screen opens at once.
                        soloSeriesNavigator.execute(false);
                    }
                }
            } else if (intentExtras.getBoolean("is_rn_local_intent")) {
                // A missing notificationId becomes 0 and is passed on as the string "0".
                final int notificationId = intent.getIntExtra("notificationId", 0);
                final String notificationPrefix = intent.getStringExtra("prefix");
                RNInlineNotificationHelper.handleLocalNotifAction(String.valueOf(notificationId), notificationPrefix);
            }
        }
    }

    @Override
    public void hideSplash() {
        // A no-op once the overlay has been removed and the field set to null.
        if (mSplashOverlay != null) {
            // The overlay fades to alpha 0 over 350 ms. The end and cancel callbacks both dismiss
            // it, so a cancelled fade still removes the overlay.
            mSplashOverlay.animate().alpha(0).setDuration(350).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissSplash();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    dismissSplash();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                private void dismissSplash() {
                    // The first dismissal detaches the view and clears the field, so a later end
                    // or cancel callback finds null and does nothing. The splash-dismissed event
                    // is therefore dispatched at most once per overlay.
                    if (mSplashOverlay != null && mSplashOverlay.getParent() != null) {
                        mSplashOverlay.stopSpinner();
                        ((ViewGroup) mSplashOverlay.getParent()).removeView(mSplashOverlay);
                        mSplashOverlay = null;
                        eventBus.dispatchEvent(new Event(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED));
                    }
                }
            });
        }
    }

    /**
     * Checks the manager again rather than the emitted state, and navigates only if an event is
     * now current or recently finished.
     */
    private void handleSoloSeriesState(final SoloSeriesState currentSoloSeriesState) {
        if (soloSeriesStateManager.hasCurrentOrRecentlyFinishedEvent()) {
            soloSeriesNavigator.execute(false);
        }
    }

    /**
     * Runs the callback synchronously after the container is detached. A null callback is allowed.
     */
    private void removeBannerAdView(final Runnable onRemoveCompleteRunnable) {
        bannerParent.removeView(bannerContainer);

        if (onRemoveCompleteRunnable != null) {
            onRemoveCompleteRunnable.run();
        }
    }

    @Override
    public void onBannerAdViewsShown() {
        if (bannerAd != null) {
            // The container is attached only when it is currently detached. bannerParent expands
            // over 300 ms and addBannerAdView runs as the completion step. onViewShown is called
            // whether or not the container was attached here.
            if (bannerParent != null && bannerContainer.getParent() == null) {
                UIUtils.expandView(bannerParent, 300, this::addBannerAdView);
            }
            bannerAd.onViewShown();
        }
    }

    private void addBannerAdView() {
        // Index 0 places the banner before all other children of bannerParent.
        bannerParent.addView(bannerContainer, 0);
    }

    @Override
    public void firstTimeSetupBannerAdViews() {
        // Banner views are set up only while the main UI is not hidden, using the ad_container
        // view and the slot name from Words3Application.
        if (mainUiHidden == false) {
            setupBannerAdViews(
                    findViewById(R.id.ad_container),
                    Words3Application.getInstance().getMobileAdsBannerAdSlotName()
            );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEventDispatched(Event event) {
        super.onEventDispatched(event);

        if (event instanceof HighlightViewEvent) {
            // A highlight event hides the banner ads, passing the event class name as the
            // argument.
            hideBannerAdViews(HighlightViewEvent.class.getName());
        }
    }

    @Override
    public void addGameFragment() {
        // Returns early if a game fragment already exists or a logout is in progress, so repeated
        // calls add at most one fragment. commitAllowingStateLoss lets the add run after state has
        // been saved; the transaction may then be lost on restore, but no IllegalStateException is
        // thrown.
        if (gameFragment != null || logoutInProgress.get()) {
            return;
        }
        /*
        Create a new Fragment to be placed in the activity layout.
        */
        gameFragment = new Words2GameFragment();
        // Add the fragment to the 'game_frame' container
        getSupportFragmentManager().beginTransaction().add(R.id.game_frame,
                gameFragment
        ).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, the result is also passed to the React instance manager, so
        // React Native modules that started an activity receive its outcome.
        rnHelper2.getReactInstanceManager().onActivityResult(Words3UXActivity.this,
                               requestCode,
                               resultCode,
                               data
        );
    }

    @Override
    public void onGamelistSynced(final boolean isFullSync) {
        updateFriendsPlayingAndBadge();

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_LIST_SYNCED));

        // Blocked users are refetched once and then the flag is cleared. Later syncs skip the
        // fetch until something sets the flag again.
        if (BlockUsersManager.getInstance().shouldUpdateBlockedUsers()) {
            BlockUsersManager.getInstance()
                             .getBlockedUsers(Words3UXActivity.this,
                                              null,
                                              true
                             );
            BlockUsersManager.getInstance().setUpdateBlockedUsers(false);
        }

        // A full sync updates the GWF users with the server and shows no entry notification. A
        // partial sync shows one only when no popup is pending and no deep link is being handled.
        if (isFullSync) {
            UpdateGWFUsersWithServer();
        } else if (!popupPending && !deepLinkManager.handlingDeepLink()) {
            entryNotifManager.showEntryNotificationIfAppropriate();
        }
    }

    @Override
    public void onLogoutActionsFinished() {
        // Each feature manager clears its own session state, and the React Native side is told
        // last.
        soloSeriesManager.logout();
        customTileManager.logout();
        W3ComponentProvider.get().provideHelpshiftManager().clearUserData();
        W3ComponentProvider.get().provideBundleManager().logout();
        W2ComponentProvider.get().provideStatsManager().onLogout();
        forceUpdateManager.onLogout();
        adsManager.logout();
        rnHelper2.handleLogout();
    }

    @Override
    public void enableRNTouches() {
        ((RNMainContainer) mainContainer).enableRNTouches();
    }

    @Override
    public void disableRNTouches() {
        ((RNMainContainer) mainContainer).disableRNTouches();
    }

    @Override
    public boolean isShowingSplashOverlay() {
        // True from layout binding until dismissSplash removes the overlay.
        return null != mSplashOverlay;
    }

    @Override
    public void setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // The stored listener sees the result before the base class handles it.
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(
                    requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showDebugMenu() {
        // Opens the debug menu at its table of contents.
        final DebugMenuNavigatorData debugMenuNavigatorData = DebugMenuNavigatorData.builder()
                                                                              .setSectionType(DebugMenuSection.SectionType.TABLE_OF_CONTENTS)
                                                                              .build();
        debugMenuNavigator.execute(debugMenuNavigatorData);
    }

    @Override
    public void createUI() {
        // Setup UI components.
        setContentView(R.layout.words3_ux_activity_rn);

        // gameBoardContainer and mainContainer are looked up before ButterKnife.bind.
        // mainContainer must exist before any touch toggling or visibility change.
        gameBoardContainer = (ViewGroup) findViewById(R.id.game_frame);
        mainContainer = (LinearLayout) findViewById(R.id.main_container);

        // Must follow setContentView, because the views it binds, such as the splash overlay, come
        // from that layout.
        ButterKnife.bind(this);

        // Handle intent processing prior to React Native fragment creation.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If a forced update is blocking, this only saves the intent for later.
            processIntent(getIntent());
        }

        // Create and attach the React Native container to the view hierarchy
        rnFragmentContainer = (FrameLayout) findViewById(R.id.rn_fragment_container);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // add RNFragment
        String initialRouteName = getIntent().getStringExtra("RN_INITIAL_ROUTE_NAME");
        // An absent or empty RN_INITIAL_ROUTE_NAME leaves the extras null, so the fragment gets no
        // initialRouteName. A value such as "store" is passed on under the initialRouteName key.
        Bundle rnIntentExtras = !(TextUtils.isEmpty(initialRouteName)) ? new Bundle() : null;
        if (rnIntentExtras != null) {
            rnIntentExtras.putString("initialRouteName", initialRouteName);
        }

        fragmentTransaction.add(rnFragmentContainer.getId(),
                                RNFragment.create("wf", rnIntentExtras, true)
        );

        // Commit fragment transactions.
        fragmentTransaction.commit();

        // The game fragment is added only for a signed-in user; addGameFragment also refuses to
        // add a second one.
        if (app.getUserCenter().hasUser()) {
            addGameFragment();
        }
    }

    @Override
    public void onBannerAdViewsHidden(boolean removeImmediately) {
        if (bannerAd != null) {
            bannerAd.onViewHidden();
            // Removal requires the banner to be attached to bannerParent.
            if (bannerParent != null && bannerContainer != null && bannerContainer.getParent() == bannerParent) {
                // hide banner
                if (mainUiActive && !removeImmediately) {
                    // Collapse the banner ad view
                    UIUtils.collapseView(bannerParent, 300,
                                         () -> removeBannerAdView(null)
                    );
                } else {
                    // The main UI is not active or immediate removal was asked, so the banner is
                    // removed without the 300 ms collapse.
                    bannerParent.removeView(bannerContainer);
                }
            }
        }
    }

    @Override
    public void hideMainContainer() {
        // The container is hidden only when the React Native gameboard is disabled. INVISIBLE
        // keeps its layout space, unlike GONE.
        if (!reactNativeEosConfig.isGameboardEnabled()) {
            mainContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showMainContainer() {
        mainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isMainUIVisible() {
        // The main UI counts as visible only if its container is VISIBLE and the game board is not
        // showing. Words3UXActivityNavigator relies on this to switch pages in place.
        return mainContainer.getVisibility() == View.VISIBLE && !onGameboard;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    // Highlighting is not supported in this activity; these methods do nothing.
    @Override
    public void highlightView(View view, boolean show) {
    }

    @Override
    public void reapplyHighlight() {
    }

    @Override
    public boolean shouldReapplyHighlight() {
        return false;
    }
}
