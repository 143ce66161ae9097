/*
 * Hosts a stack of fragments in one container and supplies default handling for game-board,
 * alert-dialog and swipe-header callbacks. It also runs banner ads, confirmation dialogs and the
 * logout sequence for its subclasses. Lifecycle callbacks drive the shared state: onResume and
 * onPause toggle running and show or hide the banner, onStart and onStop move the static
 * startedActivityCount so app-wide session work runs once, and onDestroy releases the ad, receiver
 * and Google API client. Subclasses supply newFragment and call loadInitialFragment when ready.
 * Alert-dialog button callbacks fan out to every live attached fragment, while confirmation
 * dialogs report back through the overridable onCustomDialog hooks. A deauthorization broadcast
 * sets the static userDeauthorized flag, shows a splash, and runs a background chain that clears
 * user data, unregisters purchases, logs out, tears down per-user managers and relaunches the
 * launch activity.
 */
package com.meldelix.words2.ui.common;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jirbo.adcolony.AdColony;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.toybox.utils.badging.SamsungBadger;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.AlarmScheduler;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economyold.EconomyInitializer;
import com.meldelix.words2.economyold.GameMigrator;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.EntryNotifManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.managers.Words2AchievementManager;
import com.meldelix.words2.suggestedwords.ui.Words2UXAddWordsActivity;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.words2.ui.ads.WebAdView;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;
import com.meldelix.words2.ui.chat.Words2UXChatActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.ui.game.Words2BaseGameFragment;
import com.meldelix.words2.ui.game.Words2GLSurfaceView;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.ui.nativeads.NativeAdView;
import com.meldelix.words2.store.ui.StoreActivity;
import com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ZadeAdManagerStartedHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Besides the activity lifecycle, implements the swipe-to-dismiss header, alert dialog and game
 * board listener interfaces, giving each game-board callback a default: most open another
 * activity, finish this one, or do nothing, and subclasses override the ones their screen handles
 * differently.
 */
public abstract class Words2UXBaseActivity extends FragmentActivity implements com.meldelix.words2.common.header.HeaderWithBack.HeaderWithBackSwipeDismissListener,
        NewAlertDialogFragment.INewAlertDialogFragmentListener, Words2GameFragment.IWords2GameboardListener {
    /**
     * Built from the base class literal, so every subclass shares the same tag,
     * "Words2UXBaseActivity(ZADE)".
     */
    private static final String logTag = Words2UXBaseActivity.class.getSimpleName() + "(ZADE)";

    /**
     * Static, so it is shared by every activity instance: the first onUserDeauthorized sets it and
     * starts logout, later calls only finish, and onCreate finishes new activities while it is set
     * unless blockAutoFinishOnUserDeauthorized returns true. Nothing in this class sets it back to
     * false.
     */
    public static boolean userDeauthorized;

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Lets code outside this class run the private refreshBannerAds on a given activity, which
     * builds the web banner if needed and then shows or hides it by orientation.
     */
    public static void refreshBannerAdsOf(Words2UXBaseActivity activity) {
        activity.refreshBannerAds();
    }

    /**
     * Set in onDestroy just before super.onDestroy and returned by the isDestroyed override, so
     * the answer comes from this flag rather than from the platform's own tracking.
     */
    private boolean destroyed;
    /**
     * True only between onResume and onPause; onDestroy also forces it false.
     */
    private boolean running;
    /**
     * The confirmation dialog currently on screen, if any. While it is non-null and showing, every
     * showConfirmationDialog call returns without building a new one, so these methods show at
     * most one at a time. The button handlers, the dismiss listener and
     * destroyCustomConfirmationDialog clear it.
     */
    Dialog confirmationDialog = null;
    /**
     * When true, dispatchTouchEvent swallows every touch before any view sees it.
     */
    private boolean discardTouchEvents;

    // banner ads ----------------------------------------------------------------------------------------------------
    protected IBannerAd bannerAd = null;
    /**
     * The view the banner ad draws into; set by setupBannerAdViews.
     */
    protected ViewGroup adContainer = null;
    /**
     * The container's parent at setup time. It is kept so the container can be removed while
     * banners are hidden and put back under the same parent when they are shown again. It is only
     * ever set together with adContainer.
     */
    protected ViewGroup adParentContainer = null;
    private String adSlotName = null;
    /**
     * Guards refreshBannerAds so that only one WebAdView is built. Callers of destroyBannerAd
     * reset it to false, so the next refresh builds a fresh one.
     */
    boolean webAdCreated = false;
    /**
     * The last visibility requested through showBannerAdViews or hideBannerAdViews. onResume shows
     * the banner again only if this is still true, so a banner hidden for landscape stays hidden
     * after a pause and resume.
     */
    private boolean bannerAdsVisible = true;
    /**
     * The handler that initAdsWhenReady registers on the event bus when the ads manager has not
     * started yet.
     */
    private ZadeAdManagerStartedHandler zadeAdManagerListener = null;
    /**
     * Static count of the app's activities that are between onStart and onStop. Android starts the
     * next activity before it stops the previous one, so moving from activity A to B goes 1 to 2
     * to 1 and never reaches 0; only leaving the app brings it to 0. Lifecycle callbacks run on
     * the main thread, so the increments and decrements here do not interleave.
     */
    private static int startedActivityCount = 0;

    /**
     * Weak references to every fragment attached to this activity, in attach order, so the dialog
     * callbacks can reach them without keeping detached fragments alive. Access is synchronized on
     * the list itself, and getLiveAttachedFragments prunes cleared references.
     */
    private final List<WeakReference<Fragment>> attachedFragments;
    /**
     * Null until the background build task delivers its result, so onStart and onDestroy both
     * check it for null.
     */
    GoogleApiClient apiClient;
    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Set while a featured-friends update is in flight. updateFriendsPlayingAndBadge uses
     * compareAndSet on it so that overlapping calls start only one update.
     */
    AtomicBoolean friendsUpdateInProgress;

    /**
     * Registered in onCreate for the application's unauthorized-access action and unregistered in
     * onDestroy. Every broadcast it receives goes to onUserDeauthorized.
     */
    private final BroadcastReceiver unauthorizedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onUserDeauthorized();
        }
    };

    // Builds the Google API client for this activity in the background.
    final TaskManager.TaskToken googleApiClientTask = new TaskManager.TaskToken<>(Words2UXBaseActivity.class, 1,
            "Build Google API Client", TaskManager.Priority.NORM, TaskManager.Strategy.POOL,
            new TaskManager.RunnableReceiver() {
                @Override
                public void run() {
                    // The task is submitted with the POOL strategy. taskStart and taskEnd bracket
                    // the build, and the built client is handed to taskEnd as the task's return
                    // object.
                    Words2UXBaseActivity.this.googleApiClientTask.taskStart();
                    GoogleApiClient.Builder googleApiClientBuilder = GooglePlusManager.getInstance()
                            .getGoogleApiClientBuilder(Words2Application.getInstance());
                    Words2UXBaseActivity.this.googleApiClientTask.taskEnd(googleApiClientBuilder.build());
                }

                @Override
                public void receiveTaskTokenResult(TaskManager.TaskToken token) {
                    // Compares token ids so that only this task's result is taken as the Google
                    // API client; the return object is cast to GoogleApiClient.
                    if (token.getTokenId() == Words2UXBaseActivity.this.googleApiClientTask.getTokenId()) {
                        apiClient = (GoogleApiClient) token.getReturnObject();
                    }
                }
            });

    /**
     * Field initializers, including the Google API client task and the unauthorized receiver, run
     * before this body. The body then creates the atomic flag and the fragment list; its other
     * assignments restate the field defaults.
     */
    public Words2UXBaseActivity() {
        super();
        friendsUpdateInProgress = new AtomicBoolean();
        destroyed = false;
        running = false;
        discardTouchEvents = false;
        bannerAdsVisible = true;
        webAdCreated = false;
        attachedFragments = new ArrayList<WeakReference<Fragment>>();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While this activity is in front, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Only the resumed activity is registered as current; onPause sets it back to null.
        Words2Application.getInstance().setCurrentActivity(this);

        Toybox.getFacebookManager().activateApp(this);

        // Drop the banner ad once migration is done and ads are no longer shown.
        if (Words2Application.getInstance().isMigrationComplete()
                && !Words2Application.getInstance().shouldShowAds()) {
            // The web ad flag is reset along with the ad, so a later refreshBannerAds builds a new
            // WebAdView instead of skipping creation.
            destroyBannerAd();
            webAdCreated = false;
        }

        running = true;

        Words2Application.getInstance().getStoreManager().checkShouldShowErrorDialogOnResume();
        Words2Watch2EarnManager.getInstance().checkShouldShowErrorDialogOnResume();

        // AdColony is resumed and paused only when Watch2Earn is enabled, the same condition under
        // which onCreate configured it.
        if (isWatch2EarnAdsEnabled()) {
            AdColony.resume(this);
        }

        // Reattaches the banner container and tells the ad it is visible, unless a hide was
        // requested earlier.
        if (bannerAdsVisible) {
            onBannerAdViewsShown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleared here because the old activity's onPause comes before the new activity's
        // onResume, which then registers itself.
        Words2Application.getInstance().setCurrentActivity(null);

        if (isWatch2EarnAdsEnabled()) {
            AdColony.pause();
        }

        running = false;

        // Tells the ad it is hidden and detaches its container; onResume reverses this through
        // onBannerAdViewsShown.
        onBannerAdViewsHidden(true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Connects only when the background build has already finished. If the client is still
        // being built at the first onStart, no connection is attempted until a later onStart. The
        // connect is skipped when GooglePlusManager already reports a connection.
        if (apiClient != null) {
            if (!GooglePlusManager.getInstance().isGooglePlusConnected()) {
                GooglePlusManager.getInstance().gameServicesConnect(apiClient);
            }
        }

        startedActivityCount += 1;
        // The count went from 0 to 1, so this is the first visible activity of a new app session.
        // Session-start work therefore runs once here rather than on every screen change.
        if (startedActivityCount == 1) {
            // First activity of the app started
            WordOfTheDayController.onStartAppWordOfTheDay(this);
            AlarmScheduler.descheduleLeaderboardNotification(this);
            Words2Application.getInstance().getEconomyManager().getHelper().reenableTimers();

            Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
            // When the recorded open mark is ahead of the close mark, the previous session's last
            // onStop never called setAppClosed, so this start is counted as bad before the open
            // mark is updated.
            if (userPreferences.getAppOpened() > userPreferences.getAppClosed()) {
                // The previous session was not closed cleanly
                Words2ZTrackHelper.getInstance().countBadStart();
            }
            // Written after the comparison, so it cannot affect the check for this start.
            userPreferences.setAppOpened();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedActivityCount -= 1;
        // The count went from 1 to 0, so no activity of the app is visible. Timers are disabled
        // and the close mark is written, which the next first onStart compares against.
        if (startedActivityCount == 0) {
            // Last activity of the app stopped
            WordOfTheDayController.onStopAppWordOfTheDay(this);
            Words2Application.getInstance().getEconomyManager().getHelper().disableTimers();
            Words2Application.getInstance().getUserCenter().getUserPreferences().setAppClosed();
            EntryNotifManager.getInstance().resetEntryNotificationSession();

            Words2Application.getInstance().getUserCenter().saveFBAppFriendsToUserPrefs();
        }
    }

    /**
     * Until a caller sets this back to false, the activity ignores all touches.
     */
    public void setDiscardTouchEvents(boolean discard) {
        discardTouchEvents = discard;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true reports the event as consumed, so no view in the window receives it.
        if (discardTouchEvents) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called when the activity is first created.
     * @param savedState
     */
    public void onCreate(Bundle savedState, boolean lockPortrait) {
        super.onCreate(savedState);

        // Set the orientation lock for the app except for tablets.
        if (lockPortrait &&
                (!Words2Application.getInstance().isTablet() || Words2Application.getInstance().isSmallTablet())) {
            // Portrait is locked only when the caller asks for it and the device is a phone or a
            // small tablet. A large tablet keeps its orientation free even when lockPortrait is
            // true.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Create a new Google API Client to use for this activity
        googleApiClientTask.submit();

        UIUtils.setStatusBarColor(this, R.color.status_bar_color);

        // Registered before the deauthorized check below, so an activity finished there still has
        // a registration for onDestroy to remove. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(this.unauthorizedReceiver, new IntentFilter(Words2Application.getInstance().getUnauthorizedAccessAction()));

        // finish only schedules the close, so the rest of onCreate still runs for an activity
        // finished here.
        if (!blockAutoFinishOnUserDeauthorized() && userDeauthorized) {
            finish();
        }

        // Init AdColony
        if (isWatch2EarnAdsEnabled()) {
            // The store label sent to AdColony stays "google" when the installer package is
            // com.android.vending. It switches to the other label for any other installer,
            // including a null installer name. If the package lookup fails, the default is kept.
            String as = "google";
            try {
                PackageManager packageManager = getPackageManager();
                String appStore = packageManager.getInstallerPackageName(packageManager.getApplicationInfo(getPackageName(), 0).packageName);
                if (!"com.android.vending".equals(appStore)) {
                    as = "amazon";
                }
            } catch (PackageManager.NameNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }

            // For example, a software code of 512 installed from the Play Store gives
            // "version:512,store:google".
            String version = "version:" + Toybox.getConfigManager().getSoftwareCode() + ",store:" + as;
            // All six zone ids are handed to AdColony.configure together.
            String[] stringArray = { "ADCOLONY_ZONE_ID_1", "ADCOLONY_ZONE_ID_2",
                    "ADCOLONY_ZONE_ID_3", "ADCOLONY_ZONE_ID_4",
                    "ADCOLONY_ZONE_ID_5", "ADCOLONY_ZONE_ID_6" };

            try {
                // The custom id is "18:" followed by the account id, so account 42 gives "18:42".
                // If getUser throws, configure and the listener setup are skipped and the
                // exception is only reported.
                AdColony.setCustomID("18:" + String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId()));
                AdColony.configure(this, version, "ADCOLONY_APP_ID", stringArray);
                Words2Watch2EarnManager.getInstance().setupAdColonyListeners();
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            } catch (Exception exc) {
                // Any other failure during setup is reported and swallowed, so onCreate still
                // completes.
                Words2Application.getInstance().caughtException(exc);
            }
        }

        InlineNotificationManager.getInstance(this); //this will initialize the inline notification manager singleton
    }

    /**
     * Requires both the config switch and the Watch2Earn manager's own check. The same test gates
     * AdColony configure, resume and pause.
     */
    private static boolean isWatch2EarnAdsEnabled() {
        return (Words2Config.getIsWTEHindsightFeatureEnabled() &&
                Words2Watch2EarnManager.getInstance().shouldInitializeWatch2Earn());
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedState) {
        // The default entry point locks portrait. The two-argument overload calls super.onCreate,
        // which is why the lint warning about a missing super call is suppressed here.
        onCreate(savedState, true);
    }

    /**
     * Get the top fragment
     */
    public Words2UXBaseFragment getTopFragment() {

        // The cast assumes the fragment in the container is a Words2UXBaseFragment; anything else
        // there throws ClassCastException. Returns null when the container is empty.
        Words2UXBaseFragment topFragment = (Words2UXBaseFragment)
                getSupportFragmentManager().findFragmentById(getFragmentContainerId());

        return topFragment;
    }

    /**
     * Create the initial fragment. Subclasses should call this method when they are ready for the first fragment.
     */
    public void loadInitialFragment() {
        // The lookup by tag makes this a no-op when the root fragment already exists, for example
        // when the fragment manager restored it after the activity was recreated, so the root is
        // never added twice.
        Words2UXBaseFragment rootFragment = getRootFragment();

        if (rootFragment == null) {
            rootFragment = newFragment();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(getFragmentContainerId(), rootFragment, getRootFragmentTag())
                    .commit();

            // Handle any pending transactions so if a subclass adds another fragment immediately,
            // it doesn't cause an IllegalStateException.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private String getRootFragmentTag() {
        // Each subclass gets its own tag: a subclass named FooActivity uses
        // "FooActivity-RootFragment".
        return this.getClass().getSimpleName() + "-" + "RootFragment";
    }

    /**
     * Get the root fragment that was originally run when the activity started.
     */
    protected Words2UXBaseFragment getRootFragment() {
        Words2UXBaseFragment rootFragment = (Words2UXBaseFragment)
                getSupportFragmentManager().findFragmentByTag(getRootFragmentTag());

        return rootFragment;
    }

    /**
     * Subclasses return the fragment that loadInitialFragment adds as the root.
     */
    protected abstract Words2UXBaseFragment newFragment();

    @Override
    protected void onDestroy() {
        // Ad teardown and receiver unregistering run before the flags are set and before
        // super.onDestroy.
        destroyBannerAd();
        webAdCreated = false;
        DialogMvpManager.getInstance().cleanup();

        // Balances the registerReceiver in onCreate, which runs on every creation path.
        unregisterReceiver(this.unauthorizedReceiver);

        destroyed = true;
        running = false;
        super.onDestroy();

        // The client is disconnected only if the build has finished and the client is connected.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Synchronized because getLiveAttachedFragments reads and prunes the same list.
        synchronized (attachedFragments) {
            attachedFragments.add(new WeakReference<Fragment>(fragment));
        }
    }

    /**
     * The ID of the view where fragments should be shown.
     *
     * @return The view id.
     */
    protected int getFragmentContainerId() {
        // Defaults to the window's content view. Subclasses with their own layout override this to
        // point fragments at another view.
        return android.R.id.content;
    }

    // Resource ID of the layout for this activity; subclasses may override it.
    protected int getActivityLayoutId() {
        return R.layout.fragment_container_activity;
    }

    /**
     * Adds rather than replaces, so earlier fragments stay underneath and the new one becomes the
     * top fragment; no back stack entry is recorded. Passing -1 for either animation id skips the
     * custom animations.
     */
    protected void showFragment(Words2UXBaseFragment baseFragment, int slideInId, int slideOutId) {

        // start new fragment using same activity
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // to animate.
        if (slideInId != -1 && slideOutId != -1) {
            transaction.setCustomAnimations(slideInId, slideOutId);
        }
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, but
        // the change may then be left out of the saved state.
        transaction.add(getFragmentContainerId(), baseFragment).commitAllowingStateLoss();

        // Handle any pending transactions so if a subclass adds another fragment immediately,
        // it doesn't cause an IllegalStateException.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        try {
            // The top fragment gets first refusal. Only when it returns false does the default
            // back handling run, which pops a back stack entry or finishes the activity.
            Words2UXBaseFragment topFragment = getTopFragment();

            boolean handled = false;
            if (topFragment != null) {
                handled = topFragment.onBackPressed();
            }

            if (!handled) {
                super.onBackPressed();
            }
        } catch (IllegalStateException ex) {
            // Report and ignore.
            Words2Application.getInstance().caughtException(ex);
        }
    }

    /**
     * True while any activity of the app is between onStart and onStop.
     */
    public static boolean isAppOpen() {
        return startedActivityCount > 0;
    }

    protected void showFragment(Words2UXBaseFragment baseFragment) {
        // Passing -1 for both ids means no custom animations.
        showFragment(baseFragment, -1, -1);
    }

    /**
     * A null fragment is ignored. Pending transactions are executed at once, so getTopFragment
     * reflects the removal immediately.
     */
    protected void dismissFragment(Words2UXBaseFragment baseFragment) {
        if (baseFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(baseFragment)
                    .commitAllowingStateLoss();

            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Returns a snapshot of the attached fragments that are still reachable and prunes cleared
     * references under the lock. For example, three references with one cleared return two
     * fragments and leave two in the list. Callers iterate the copy outside the lock, so a
     * callback that attaches another fragment does not change the list being walked.
     */
    private List<Fragment> getLiveAttachedFragments() {
        final List<Fragment> result = new ArrayList<Fragment>();
        final List<WeakReference<Fragment>> deadFragments = new ArrayList<WeakReference<Fragment>>();

        synchronized (attachedFragments) {
            for (WeakReference<Fragment> fragmentWeakReference : attachedFragments) {
                final Fragment fragment = fragmentWeakReference.get();
                if (fragment == null) {
                    deadFragments.add(fragmentWeakReference);
                } else {
                    result.add(fragment);
                }
            }

            // Removed after the loop, because removing from an ArrayList while iterating it with
            // for-each throws ConcurrentModificationException.
            attachedFragments.removeAll(deadFragments);
        }

        return result;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode, String tagName) {
        // Forwarded to every live attached fragment that implements the listener, in attach order;
        // all of them receive the same requestCode and tagName.
        for (Fragment fragment : getLiveAttachedFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onPositiveButtonClicked(requestCode, tagName);
            }
        }
    }

    @Override
    public void onNeutralButtonClicked(int requestCode, String tagName) {
        for (Fragment fragment : getLiveAttachedFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onNeutralButtonClicked(requestCode, tagName);
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode, String tagName) {
        for (Fragment fragment : getLiveAttachedFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onNegativeButtonClicked(requestCode, tagName);
            }
        }
    }

    @Override
    public void onDialogCanceled(int requestCode) {
        // A cancel carries only the request code, with no tag name, to the same set of fragments.
        for (Fragment fragment : getLiveAttachedFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onDialogCanceled(requestCode);
            }
        }
    }

    /**
     * reqGlEsVersion packs the major version into the upper 16 bits and the minor version into the
     * lower 16, so 0x20000 is 2.0 and a 3.0 device also passes. The method also returns true when
     * the build fingerprint starts with "generic", whatever GL version is reported.
     */
    public boolean detectOpenGLES20() {
        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = activityManager.getDeviceConfigurationInfo();
        return (info.reqGlEsVersion >= 0x20000 || Build.FINGERPRINT.startsWith("generic"));
    }

    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String errorText) {
        handleCreateGameErrorPopups(errorCode, errorText, null);
    }

    /**
     * Picks the dialog by error code. Each branch passes a fixed dialog id, which comes back as
     * dialogType in the onCustomDialog hooks. Every branch is cancelable, and only the fallback
     * branch forwards the caller's listener, so the listener is ignored for the four named codes.
     */
    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String errorText, ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        if (errorCode == AppModelErrorCode.UserNotFound) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    getString(R.string.create_username_not_found_title), null, 0, errorText,
                    getString(R.string.common_dialog_ok), null);
            // UserNotFound shares dialog id 53 with the fallback branch, so hook code cannot tell
            // the two apart by id alone.
            showConfirmationDialog(53, 0L, data, true);
        } else if (errorCode == AppModelErrorCode.TooManyGames) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    getString(R.string.dialog_error), null, 0, errorText,
                    getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(57, 0L, data, true);

            // Reaching the game limit also unlocks the MAXED_OUT achievement each time this branch
            // runs.
            Words2Application.getInstance().getAchievementManager().unlockAchievement(Words2AchievementManager.Words2Achievement.MAXED_OUT);
        } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
            // Counted as a view before the dialog is built; the dialog itself uses id 71.
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");

            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    getString(R.string.dialog_error), null, 0, errorText,
                    getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(71, 0L, data, true);
        } else if (errorCode == AppModelErrorCode.CoachRetired) {
            // The default is a single OK button. With offline solo mode enabled, the positive
            // button offers a solo game and a Cancel button is added. The message comes from
            // config, not from errorText.
            int positiveResText = R.string.general_ok;
            String negativeText = null;
            if (Words2Config.isOfflineSoloModeEnabled()) {
                positiveResText = R.string.create_solo_play_game;
                negativeText = getString(R.string.general_cancel);
            }

            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");

            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    getString(R.string.words_coach_retired_title), null, 0,
                    getString(Words2Config.getNoWordsCoachError()), getString(positiveResText), negativeText);
            // The dialog width is set to wrap its content.
            data.setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            showConfirmationDialog(70, 0L, data, true);
        } else {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    getString(R.string.dialog_error), null, 0, errorText,
                    getString(R.string.common_dialog_ok), null);
            // Unknown codes fall back to a generic error dialog, which is the only branch that
            // passes the listener on.
            showConfirmationDialog(53, 0L, data, true, listener);
        }
    }

    @SuppressLint("NewApi")
    public void showConfirmationDialog(final int dialogId, final long dialogValue, ConfirmationDialogData data, boolean isCancelable) {
        // The listener-free form of the cancelable variant.
        showConfirmationDialog(dialogId, dialogValue, data, isCancelable, null);
    }

    @SuppressLint("NewApi")
    public void showConfirmationDialog(final int dialogId, final long dialogValue, ConfirmationDialogData data, boolean isCancelable,
                                       final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        // Returns without showing when the activity is finishing or another confirmation dialog is
        // up. The request is dropped rather than queued, and no callback fires for it.
        if (isFinishing() || (confirmationDialog != null && confirmationDialog.isShowing())) {
            // Skip while finishing or while another confirmation dialog is showing.
            return;
        }

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(data);
        // Shared by both button handlers and the dismiss listener. A button sets it before
        // dismissing, so the dismiss listener that follows sees it and returns, and a button press
        // is never also reported as a negative dismissal.
        final AtomicBoolean buttonClicked = new AtomicBoolean();
        builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The caller's listener runs first, followed by setting the flag, dismissing,
                    // clearing the field and finally the activity hook.
                    listener.onNegativeClicked();
                }
                buttonClicked.set(true);
                getDialog().dismiss();
                confirmationDialog = null;
                onCustomDialogNegativeButtonClicked(dialogId, dialogValue);
            }
        });
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
                buttonClicked.set(true);
                getDialog().dismiss();
                confirmationDialog = null;
                // The positive hook always receives the English language code as its string
                // argument.
                onCustomDialogPositiveButtonClicked(dialogId, dialogValue, Game.GameLanguage.ENGLISH.toLanguageCode());
            }
        });

        Dialog dialog = builder.getResult();
        // When the dialog is not cancelable, no dismiss listener is installed, so only the two
        // buttons produce callbacks.
        if (isCancelable) {
            dialog.setCancelable(true);
            // This listener runs on every dismissal. One not caused by a button, such as back or
            // destroyCustomConfirmationDialog, is reported as a negative choice to both the
            // listener and onCustomDialogNegativeButtonClicked.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (buttonClicked.get()) {
                        return;
                    }
                    confirmationDialog = null;
                    if (listener != null) {
                        listener.onNegativeClicked();
                    }
                    onCustomDialogNegativeButtonClicked(dialogId, dialogValue);
                }
            });
        }
        dialog.show();
        // Stored only when the dialog actually reports showing, so a show that fails does not
        // leave a stale dialog blocking the guard above.
        if (dialog.isShowing()) {
            confirmationDialog = dialog;
        }
    }

    @SuppressLint("NewApi")
    public void showConfirmationDialog(final int dialogId, final long dialogValue, ConfirmationDialogData data) {
        // The minimal variant has no finishing check, keeps the dialog's default cancelable
        // setting and adds no dismiss listener. Its negative button only closes the dialog without
        // calling any hook.
        if (confirmationDialog != null && confirmationDialog.isShowing()) {
            return;
        }

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(data);
        builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                confirmationDialog = null;
            }
        });
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                confirmationDialog = null;
                onCustomDialogPositiveButtonClicked(dialogId, dialogValue, Game.GameLanguage.ENGLISH.toLanguageCode());
            }
        });

        Dialog dialog = builder.getResult();
        dialog.show();
        if (dialog.isShowing()) {
            confirmationDialog = dialog;
        }
    }

    public void destroyCustomConfirmationDialog() {
        // A no-op when nothing is showing. Clearing the field lets the next showConfirmationDialog
        // proceed.
        if (confirmationDialog != null && confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
            confirmationDialog = null;
        }
    }

    /**
     * Base method for CustomConfirmationDialogs
     */
    public void onCustomDialogPositiveButtonClicked(int dialogType, long dialogData, String stringData) {

    }

    // Variant that also carries the game board mode.
    public void onCustomDialogPositiveButtonClicked(int dialogType, long dialogData, String stringData, Game.GameBoardMode gameType) {
    }

    /**
     * Base method for CustomConfirmationDialogs
     */
    public void onCustomDialogNegativeButtonClicked(int dialogType, long dialogData) {

    }

    @Override
    public void onClose(Words2BaseGameFragment fragment) {
        // Closing the game board finishes the whole activity.
        finish();
    }

    @Override
    public boolean showChat(Words2BaseGameFragment fragment) {
        // Only show the chat if there is a current game.
        if (Words2Application.getInstance().getGameCenter().hasCurrentGame()) {
            try {
                long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                long opponentId = Words2Application.getInstance().getGameCenter().getCurrentGameManager().getOpponent().getUserId();

                Intent intent = new Intent(this, Words2UXChatActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("CHAT_GAME_ID", gameId);
                intent.putExtra("CHAT_OPPONENT_ID", opponentId);

                // Results from the chat screen come back to onActivityResult with request code 9.
                startActivityForResult(intent, 9);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            } catch (GameNotFoundException e) {
                // Ignore
            } catch (UserNotFoundException e) {
                // Ignore
            }
        }
        return true;
    }

    @Override
    public boolean hideChat(Words2BaseGameFragment fragment) {
        return false;
    }

    @Override
    public boolean showStore(Words2BaseGameFragment fragment, int itemIdToFeature) {
        // Opens the store with the item to feature and a flag marking the launch as coming from a
        // game. CLEAR_TOP together with SINGLE_TOP reuses an existing store activity in the task
        // instead of stacking another one.
        final Intent intent = new Intent(this, StoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ITEM_TO_FEATURE", itemIdToFeature);
        intent.putExtra("LAUNCH_FROM_GAME", true);
        this.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);

        return true;
    }

    @Override
    public boolean hideStore(Words2BaseGameFragment fragment) {
        // Starts this activity's own class with CLEAR_TOP, which closes any activities above an
        // existing instance in the task, such as the store opened by showStore.
        final Intent intent = new Intent(this, getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);

        return true;
    }

    @Override
    public void showGame(Words2BaseGameFragment fragment) {
        // Resolves the game list class through the application's own activity manager, not through
        // the android.app.ActivityManager that this file also imports.
        final Intent intent = new Intent(this,
                Words2Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.GameList));
        this.startActivity(intent);
    }

    @Override
    public void showGameList(Words2BaseGameFragment fragment) {
        // The game list is the screen showGame opens.
        showGame(fragment);
    }

    @Override
    public boolean onShowProfile(Words2BaseGameFragment fragment, long userId) {
        return false;
    }

    @Override
    public boolean hideGameBoard(Words2BaseGameFragment fragment) {
        // Hiding the board finishes this activity and reports the request as handled.
        finish();
        return true;
    }

    @Override
    public void enableGamelistButtonInput() {
    }

    @Override
    public boolean showGameBoard(Words2BaseGameFragment fragment) {
        return false;
    }

    @Override
    public void showDictionary(Words2BaseGameFragment fragment, String word, int page, String wordHistory) {
        // Nothing happens when wordHistory is null.
        if (wordHistory != null) {
            final Intent intent = new Intent(this, Words2UXDictionaryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DICTIONARY_WORD", word);
            intent.putExtra("DICTIONARY_WORD_HISTORY", wordHistory);
            intent.putExtra("DICTIONARY_PAGE", page);
            // Passes the current root view height in pixels, which is 0 if the view has not been
            // laid out yet.
            intent.putExtra("VIEW_HEIGHT", getWindow().getDecorView().getRootView().getHeight());
            startActivity(intent);

            // Add a transition for tablet, since it's not full-screen.
            if (Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }
        }
    }

    @Override
    public void showInvalidWordSubmission(Words2BaseGameFragment fragment, List<String> suggestedWords, String languageCode, long gameId) {
        // Not used in tablet activity
        if (!Words2Application.getInstance().isTablet()) {
            // Skipped on tablets. suggestedWords must be non-null, because it is copied into an
            // ArrayList, the type that putStringArrayListExtra requires.
            final Intent intent = new Intent(this, Words2UXAddWordsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putStringArrayListExtra("SUGGESTED_WORDS", new ArrayList<String>(suggestedWords));
            intent.putExtra("GAME_LOCALE", languageCode);
            // The boxed Long makes Java choose the Serializable overload of putExtra.
            intent.putExtra("GAME_ID", new Long(gameId));
            startActivity(intent);
        }
    }

    @Override
    public void updateTabletRightRail() {
        // Do nothing here.
    }

    @Override
    public void disableTabletRightRail() {
        // Do nothing here.
    }

    @Override
    public void enableTabletRightRail() {
        // Do nothing here.
    }

    @Override
    public void enableFastModeAds() {
        // Do nothing here.
    }

    @Override
    public void disableFastModeAds() {
        // Do nothing here.
    }

    @Override
    public boolean shouldUpdateChatNotifications() {
        return false;
    }

    @Override
    public void onMainSceneReady() {
        // Do nothing here either.
    }

    /**
     * Destroys the ad but keeps the bannerAd reference. Callers reset webAdCreated themselves, so
     * refreshBannerAds will build a new WebAdView.
     */
    final void destroyBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * Subclasses return true to keep onBannerAdViewsShown from reattaching and showing the banner.
     */
    protected boolean areBannersObscured() {
        return false;
    }

    /**
     * Stores the container, its current parent and the slot, then builds a native or web banner
     * only if ads should be shown. Until migration finishes, the decision waits in a migration
     * listener and uses the ads setting in effect at completion. A null container or slot is
     * reported as a NullPointerException and nothing is set up.
     */
    public void setupBannerAdViews(ViewGroup adContainer, String adSlotName, final boolean nativeAd) {
        if (adContainer == null || adSlotName == null) {
            new StringBuilder("setupBannerAdViews: adContainer=").append(adContainer).append(", adSlotName=").append(adSlotName);
            Words2Application.getInstance().caughtException(new NullPointerException("NULL in setupBannerAds: " + adContainer + ", " + adSlotName));
            return;
        }

        // Must be captured while the container is still attached, because once
        // onBannerAdViewsHidden detaches it, getParent returns null.
        adParentContainer = ((ViewGroup)adContainer.getParent());
        this.adContainer = adContainer;
        this.adSlotName = adSlotName;

        new StringBuilder("setupBannerAdViewsWithZadeAndMeco: nativeAd=").append(nativeAd);

        // Wait until migration completes before deciding whether to show ads.
        if (!Words2Application.getInstance().isMigrationComplete()) {
            Words2Application.getInstance().getEconomyManager().addMigrationListener(new GameMigrator.GameMigrationListener() {
                @Override
                public void onMigrationComplete(boolean forceLogout) {
                    if (Words2Application.getInstance().shouldShowAds()) {
                        if (nativeAd) {
                            getLogTag();
                            // Uses the field rather than the parameter, so the container from the
                            // latest setup call is used when migration finishes.
                            setupNativeBannerAdViews(Words2UXBaseActivity.this.adContainer);
                        } else {
                            getLogTag();
                            initAdsWhenReady();
                        }
                    }
                }
            });
        } else if (Words2Application.getInstance().shouldShowAds()) {
            if (nativeAd) {
                setupNativeBannerAdViews(this.adContainer);
            } else {
                initAdsWhenReady();
            }
        }
    }

    /**
     * Builds the web banner at once if the Meldelix ads manager has already started.
     */
    final void initAdsWhenReady() {
        if (MeldelixAdsManager.wasStarted()) {
            refreshBannerAds();
        } else {
            // Wait for the Zade ad manager to finish starting before refreshing banner ads.
            zadeAdManagerListener = new ZadeAdManagerStartedHandler(this, (byte) 0);
            // The handler is kept in zadeAdManagerListener. Each call made while the manager has
            // not started creates and registers a new handler and replaces the stored reference.
            EventBus.getInstance().registerEvent(Event.Type.ZADE_AD_MANAGER_STARTED, zadeAdManagerListener);
        }
    }

    /**
     * This can optionally be overridden by subclasses to create a different native ad view.
     *
     * @param adContainer
     */
    protected void setupNativeBannerAdViews(ViewGroup adContainer) {
        // A native ad replaces a missing or web banner. An existing native ad is kept, so repeated
        // calls build only one native ad.
        if (bannerAd == null || bannerAd instanceof WebAdView) {
            // The slot comes from config and the label is fixed; the container argument decides
            // where the ad draws.
            bannerAd = new NativeAdView(this, adContainer, Words2Config.getMovesListNativeAdSlot(), "native_lobby_banner");
        }
    }

    private void refreshBannerAds() {
        // Needs the container and a non-empty slot that setupBannerAdViews sets. Without them no
        // ad is built, but the show or hide below still runs.
        if (adContainer != null && !TextUtils.isEmpty(adSlotName)) {
            if (!webAdCreated) {
                bannerAd = new WebAdView(this, adContainer, adSlotName, getAdZTrackPhylum());
                webAdCreated = true;
            }
        }

        // Hide/show the banner based on current orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideBannerAdViews();
        } else {
            showBannerAdViews();
        }
    }

    public void hideBannerAdViews() {
        bannerAdsVisible = false;
        onBannerAdViewsHidden(false);
    }

    public void showBannerAdViews() {
        bannerAdsVisible = true;
        onBannerAdViewsShown();
    }

    protected void onBannerAdViewsShown() {
        // Nothing happens when there is no ad or while a subclass reports the banner as obscured.
        if (bannerAd != null && !areBannersObscured()) {
            // Reattaches the container to its saved parent only if it is currently detached.
            // adParentContainer is non-null only after setupBannerAdViews has also set
            // adContainer.
            if (adParentContainer != null && adContainer.getParent() == null) {
                adParentContainer.addView(adContainer);
            }
            bannerAd.onViewShown();
        }
    }

    protected void onBannerAdViewsHidden(boolean immediately) {
        if (bannerAd != null) {
            // The ad is told it is hidden before its container is detached.
            bannerAd.onViewHidden();
            // Detach the ad container from its parent while hidden
            if (adParentContainer != null && adContainer != null) {
                // The container is removed only if it is still a child of the saved parent, so a
                // repeated hide does nothing.
                if (adContainer.getParent() == adParentContainer) {
                    adParentContainer.removeView(adContainer);
                }
            }
        }
    }

    public void handleNoAdsPurchaseFinished() {
        // Can be called from any thread. After the destroyed and finishing check, the teardown is
        // posted to the UI thread, which destroys the ad and resets the web flag.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLogTag();
                destroyBannerAd();
                webAdCreated = false;
            }
        });
    }

    // HeaderWithBackSwipeDismissListener methods --------------------------------------------------------------------------------------------------------
    @Override
    public void onHeaderWithBackDismissed(Window window) {
        // This is to mimic the dismiss action in onBackPressed (i.e. remove OS placed transition animation)
        window.setWindowAnimations(0);
        // Calling finish and then overridePendingTransition(0, 0) removes the activity's exit
        // animation.
        finish();
        overridePendingTransition(0, 0);
    }


    // Subclasses return true to stay open when the user gets deauthorized.
    protected boolean blockAutoFinishOnUserDeauthorized() {
        return false;
    }

    /**
     * Runs on the main thread from the broadcast receiver. The first activity to get here starts
     * the logout; any activity that reaches it later just finishes, because the static flag is
     * already set.
     */
    protected void onUserDeauthorized() {
        if (userDeauthorized) {
            // Just finish the activity, the logout sequence is already initiated.
            finish();
        } else {
            userDeauthorized = true;

            // Notifies the GL surface view class of the logout before the UI is replaced.
            Words2GLSurfaceView.onLogout();

            // The current layout is replaced with the splash screen, and its spinner is shown
            // while logout runs in the background.
            setContentView(R.layout.splash);
            findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);

            Thread logoutThread = new Thread("Words2UXBaseActivity_LOGOUT_SEQUENCE") {
                @Override
                public void run() {

                    // Mark the remote service as logging out before the sequence starts
                    Words2Application.getInstance().getRemoteService().setIsLoggingOut(true);
                    // Push registration is dropped before the user data is cleared.
                    Words2Application.getInstance().getPushNotifManager().unregister();

                    // Clears user data by setting an empty map. Success and error lead to the same
                    // next steps: unregister purchases, then log out of the user center. Every
                    // path ends in logoutAndRelaunch, whether each step succeeds or fails. Each
                    // step reports its errors with its own message prefix.
                    Words2Application.getInstance().getUserCenter().setUserData(new HashMap<String, Object>(), new AppModelCallback<UserData>() {
                        @Override
                        public void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode errorCode, String errorMessage) {
                            Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_SET_DATA_ERROR: " + errorMessage));

                            // Unregister all IAP Transactions
                            Words2Application.getInstance().getRemoteService().unregisterPurchase(
                                    Words2Application.getInstance(),
                                    new SimpleRemoteServiceCallback<Void, Void>(Words2Application.getInstance(), null) {
                                        @Override
                                        public void onComplete(int commandId, Void model) {
                                            Words2Application.getInstance().getUserCenter().logout(new AppModelCallback<Void>() {
                                                @Override
                                                public void onComplete(Void value) {
                                                    logoutAndRelaunch();
                                                }

                                                @Override
                                                public void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode errorCode, String message) {
                                                    Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + message));
                                                    logoutAndRelaunch();
                                                }
                                            });
                                        }

                                        // onPostExecute does nothing; the chain continues from
                                        // onComplete and onError.
                                        @Override
                                        public void onPostExecute(int commandId, Void model) {
                                        }

                                        @Override
                                        public void onError(int commandId, RemoteServiceErrorCode errorCode, String errorMessage) {
                                            Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_UNREGISTER_PURCHASE_ERROR: " + errorMessage));
                                            Words2Application.getInstance().getUserCenter().logout(new AppModelCallback<Void>() {
                                                @Override
                                                public void onComplete(Void value) {
                                                    logoutAndRelaunch();
                                                }

                                                @Override
                                                public void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode errorCode, String message) {
                                                    Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + message));
                                                    logoutAndRelaunch();
                                                }
                                            });
                                        }
                                    }, ThreadMode.CurrentThread
                            );
                        }

                        // The same chain as the error path above, without the set-data error
                        // report.
                        @Override
                        public void onComplete(UserData userData) {
                            // Unregister all IAP Transactions
                            Words2Application.getInstance().getRemoteService().unregisterPurchase(
                                    Words2Application.getInstance(),
                                    new SimpleRemoteServiceCallback<Void, Void>(Words2Application.getInstance(), null) {
                                        @Override
                                        public void onComplete(int commandId, Void model) {
                                            Words2Application.getInstance().getUserCenter().logout(new AppModelCallback<Void>() {
                                                @Override
                                                public void onComplete(Void value) {
                                                    logoutAndRelaunch();
                                                }

                                                @Override
                                                public void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode errorCode, String message) {
                                                    Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + message));
                                                    logoutAndRelaunch();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onPostExecute(int commandId, Void model) {
                                        }

                                        @Override
                                        public void onError(int commandId, RemoteServiceErrorCode errorCode, String errorMessage) {
                                            Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_UNREGISTER_PURCHASE_ERROR: " + errorMessage));
                                            Words2Application.getInstance().getUserCenter().logout(new AppModelCallback<Void>() {
                                                @Override
                                                public void onComplete(Void value) {
                                                    logoutAndRelaunch();
                                                }

                                                @Override
                                                public void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode errorCode, String message) {
                                                    Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + message));
                                                    logoutAndRelaunch();
                                                }
                                            });
                                        }
                                    }, ThreadMode.CurrentThread
                            );
                        }
                    }, com.meldelix.words2.base.remoteservice.ThreadMode.CurrentThread);
                }
            };

            logoutThread.setName("Words2UXBaseActivity_LOGOUT_SEQUENCE");
            // The sequence runs on its own named thread, which keeps the remote calls off the main
            // thread.
            logoutThread.start();
        }
    }

    // Tears down all per-user state and relaunches the launch activity.
    private void logoutAndRelaunch() {
        // Runs at the end of every logout path. Per-user state is cleared in turn, and the economy
        // is torn down and then initialized again. The remote service's logging-out flag, set at
        // the start of the sequence, is cleared only after all teardown has run.
        Words2Application instance = Words2Application.getInstance();
        instance.getGameCenter().clearGamesInMatching();
        instance.getGameCenter().exitCurrentGame();
        instance.getEconomyManager().tearDown();
        EconomyInitializer.getInstance().initialize(this);
        SamsungBadger.getInstance(this).clearAllBadges();
        instance.logoutGooglePlus();
        instance.getUserStatsManager().onLogout();
        instance.getWords2DxComponent().provideLeaderboardManager().onLogout();
        instance.getAuthManager().resetAuthSession();
        Words2Watch2EarnManager.getInstance().onLogout();
        Words2ZoomController.getInstance().tearDown();
        instance.getEconomyManager().onLogout();
        Words2Application.getInstance().getFastModeManager().onLogout();
        Words2Application.getInstance().getWords2DxComponent().provideChallengeRepository().onLogout();
        Words2Application.getInstance().getWords2DxComponent().provideWeeklyChallengeManager().onLogout();
        Words2Application.getInstance().getWords2DxComponent().provideBadgeManager().onLogout();
        DiscoverManager.getInstance().logout();
        Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().logout();
        Words2Application.getInstance().getWords2DxComponent().provideReferralsManager().logout();
        NoTurnUXManager.getInstance().logout();
        Words2Application.getInstance().getWords2DxComponent().provideLapserInviteManager().logout();
        Words2Application.getInstance().getWords2DxComponent().provideAfterTurnLapserManager().logout();
        Words2Application.getInstance().getReactFriendsManager().logout();
        Words2Application.getInstance().getMigrationManager().onLogout();
        // Crash reports stop carrying the logged-out user's identifier and connection flags.
        Crashlytics.setUserIdentifier("");
        Crashlytics.setBool("FB_CONNECTED", false);
        Crashlytics.setBool("GPLUS_CONNECTED", false);
        instance.getRemoteService().setIsLoggingOut(false);

        // The launch screen opens in a new task with CLEAR_TOP and SINGLE_TOP and carries
        // USER_DEAUTHORIZED set to true; this activity then finishes.
        Intent intent = new Intent(this, instance.getActivityManager().getActivityClass(ActivityIdentifier.Launch));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putBoolean("USER_DEAUTHORIZED", true);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Registers the caller's handler for two events: the language-selected event, tagged with the
     * ordinal of the smart match create type, and the dialog-dismissed event. It then shows the
     * language grid in smart match mode and returns true.
     */
    public boolean handleSpecialSmartMatchDialog(EventBus.IEventHandlerWithArgs smartMatchListener) {

        LocalizationGridDialog lgd = new LocalizationGridDialog();

        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, smartMatchListener, Integer.valueOf(Game.CreateType.CreateGameSmartMatchButton.ordinal()));
        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, smartMatchListener);
        lgd.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.SMART_MATCH, null, LocalizationEvent.Subtype.SmartMatch_CreateGame, false);

        return true;
    }

    // Override this method to update badge and friends playing
    protected void updateFriendsAndBadgeCounts(int friendsPlaying, int badge) {
    }

    public void updateFriendsPlayingAndBadge() {
        // Overlapping calls are dropped, because compareAndSet lets only the first one start an
        // update. Both callbacks clear the flag after scheduling the count refresh, so the counts
        // are refreshed whether the featured-friends update succeeds or fails.
        if (friendsUpdateInProgress.compareAndSet(false, true)) {
            Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new AppModelCallback<List<Long>>() {
                @Override
                public void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode errorCode, String errorMessage) {
                    // Update the counts even if the featured friends update failed
                    updateFriendsAndBadgeCountsAsync();
                    friendsUpdateInProgress.set(false);
                }

                @Override
                public void onComplete(List<Long> friendsIds) {
                    updateFriendsAndBadgeCountsAsync();
                    friendsUpdateInProgress.set(false);
                }
            });
        }
    }

    // Counts actively playing friends and friends to badge in the background, then reports both.
    private void updateFriendsAndBadgeCountsAsync() {
        // doInBackground counts off the main thread and returns [friendsPlaying, badgeCount].
        // onPostExecute runs on the main thread and reports both values to the subclass hook and
        // as a FriendsUpdatedEvent.
        new AsyncTask<Void, Void, List<Integer>>() {
            @Override
            protected List<Integer> doInBackground(Void... params) {
                int badgeCount = 0;
                Thread.currentThread().setName("Words2UXActivity_UPDATE_CREATE_WIDGET");
                // size is called directly on the result, so getActivelyPlayingFriends must not
                // return null here.
                int friendsPlaying = Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(false).size();
                // The badge count stays 0 when friends badging is off or no id list comes back.
                // For example, 3 playing friends and 2 ids to badge give [3, 2]; with badging off
                // the result is [3, 0].
                if (Words2Config.isFriendsBadgingEnabled()) {
                    List<Long> userIdsToBadge = Words2Application.getInstance().getUserCenter().getUserIdsToBadge(true);
                    if (userIdsToBadge != null) {
                        badgeCount = userIdsToBadge.size();
                    }
                }
                List<Integer> counts = new ArrayList<Integer>();
                counts.add(Integer.valueOf(friendsPlaying));
                counts.add(Integer.valueOf(badgeCount));
                return counts;
            }

            @Override
            protected void onPostExecute(List<Integer> counts) {
                int friendsPlaying;
                // A null result falls back to zero for both counts.
                if (counts == null) {
                    friendsPlaying = 0;
                } else {
                    friendsPlaying = counts.get(0).intValue();
                }
                int badgeCount;
                if (counts == null) {
                    badgeCount = 0;
                } else {
                    badgeCount = counts.get(1).intValue();
                }
                updateFriendsAndBadgeCounts(friendsPlaying, badgeCount);
                EventBus.getInstance().dispatchEvent(new FriendsUpdatedEvent(friendsPlaying, badgeCount));
            }
        }.execute();
    }

    /**
     * Null by default; the value is passed to each WebAdView that refreshBannerAds builds.
     */
    protected String getAdZTrackPhylum() {
        return null;
    }

    public void showProfile(long userId) {
        // A game id of -1 stands for no game.
        showProfile(-1L, userId);
    }

    public void showProfile(long gameId, long userId) {
        showProfile(gameId, userId, false, false, false);
    }

    public void showProfile(final long gameId,
                            final long userId,
                            boolean resignButton,
                            boolean removeFriendButton,
                            boolean updateAchievements) {
        // Nothing opens when config refuses the profile, the user is null, or the id belongs to
        // the logged-in user. A missing user is printed and otherwise ignored.
        if (Words2Config.canShowProfile(userId)) {
            try {
                User user = Words2Application.getInstance().getUserCenter().getUser(userId);
                if (user != null && user.getUserId() != Words2Application.getInstance().getUserCenter().getUserId()) {
                    final Intent intent = new Intent(this, W2UXTheirProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("GAME_ID", gameId);
                    intent.putExtra("USER_ID", userId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.hold);
                }
            } catch (UserNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
