/*
 * Hosts the sign-in screen. On create it shows an auth fragment and, when a server config URL
 * exists and config fetching is enabled, fetches config and then rebuilds the sticker map.
 * Activity results are dispatched by request code to the Google+ manager, to the fragment's
 * Facebook and account-support handlers, or to the active Facebook session. After login the
 * fragment calls launchApp, or calls checkActiveGamesForFTUEv3, which registers this activity as a
 * game-center observer and forces a background refresh; onRefresh then opens the game list, adding
 * first-time flags when no games are active. preAppLaunch's setup runs at most once per activity
 * instance.
 */
package com.meldelix.words2.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;

import com.crashlytics.android.Crashlytics;
import com.facebook.Session;
import com.facebook.SharedPreferencesTokenCachingStrategy;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.Set;

public class Words2AuthActivity extends Words2UXBaseActivity implements IGameCenterObserver, Words2AuthFragment.Words2AuthFragmentListener
{
    private static final String simpleName = Words2AuthActivity.class.getSimpleName();
    /**
     * Set to true at the end of preAppLaunch, so the setup runs once even when
     * checkActiveGamesForFTUEv3 and then launchApp both call it.
     */
    private boolean preAppLaunched;
    /**
     * Wall-clock milliseconds of the last login started from launchFacebookLogin; it stays 0 until
     * the first call.
     */
    private long lastFacebookLoginTime;

    public Words2AuthActivity() {
        this.preAppLaunched = false;
    }

    /**
     * Left empty, so deauthorization triggers no action in this activity.
     */
    @Override
    protected void onUserDeauthorized() {
    }

    @Override
    protected boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getActivityLayoutId());
        this.loadInitialFragment();
        // Both a non-null config URL and Config.shouldFetchConfig() are required, and
        // Words2Config.init() runs before the fetch is issued.
        if (Words2Application.getInstance().getServerConfigUrl() != null && Config.shouldFetchConfig()) {
            Words2Config.init();
            Words2Application.getInstance().getUtilityCenter().fetchConfig(new AppModelCallback<GetConfigCommandResult>() {
                @Override
                public final void onComplete(final GetConfigCommandResult getConfigCommandResult) {
                    StickersManager.getInstance().initStickerMapFromConfig(Words2Application.getInstance().getBaseContext());
                }
                
                // Fetch errors are ignored, which leaves the sticker map as it was.
                @Override
                public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
                }
            });
        }
    }

    // Routes results by request code: Google+ sign-in, Facebook login and account support
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Cast before the switch; the Facebook and account-support cases call this fragment, so
        // they depend on the top fragment being a Words2AuthFragment.
        final Words2AuthFragment words2AuthFragment = (Words2AuthFragment)this.getTopFragment();
        switch (requestCode) {
            // Any request code not listed below lands here. With RESULT_OK the result is passed to
            // the current Facebook session. Otherwise a new session, built with the app id and a
            // SharedPreferences token cache, replaces the active one. Only this branch also calls
            // super.
            default: {
                final Session activeSession = Session.getActiveSession();
                if (resultCode == Activity.RESULT_OK) {
                    activeSession.onActivityResult(this, requestCode, resultCode, intent);
                }
                else {
                    Session.setActiveSession(new Session.Builder(this).setApplicationId(Words2Application.getInstance().getFacebookAppId()).setTokenCachingStrategy(new SharedPreferencesTokenCachingStrategy(this)).build());
                }
                super.onActivityResult(requestCode, resultCode, intent);
                break;
            }
            // Request codes 1000 to 1003 go only to the Google+ manager, not to super.
            case 1000:
            case 1001:
            case 1002:
            case 1003: {
                GooglePlusManager.getInstance().onActivityResult(requestCode, resultCode, intent);
                break;
            }
            // These two request codes are forwarded unchanged to the fragment's Facebook handler.
            case 32665:
            case 64206: {
                words2AuthFragment.onFacebookResult(requestCode, resultCode, intent);
                break;
            }
            // Only the result code reaches the fragment; the result intent is dropped.
            case 800: {
                words2AuthFragment.onUserAccountSupportResult(resultCode);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops refresh callbacks once the screen leaves the foreground; only
        // checkActiveGamesForFTUEv3 adds the observer again.
        Words2Application.getInstance().getGameCenter().removeObserver(this);
    }

    @Override
    public void launchApp() {
        // Setup happens before the game list starts, and finish() removes this screen from the
        // back stack.
        this.preAppLaunch();
        this.startActivity(new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList)));
        this.finish();
    }

    public void launchAppWithFTUE() {
        this.preAppLaunch();
        final Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // Tells the game list to show the friends list and the first-time flow; the help-and-tips
        // preference is also turned on before the activity starts.
        intent.putExtra("SHOW_FRIENDS_LIST", true);
        intent.putExtra("FTUE_V3", true);
        Words2Application.getInstance().getUserCenter().getUserPreferences().setIsLocalUserHelpAndTipsEnabled(true);
        this.startActivity(intent);
        this.finish();
    }

    // Runs the one-time post-login setup (tracking, crash reporting, tokens)
    protected void preAppLaunch() {
        if (!this.preAppLaunched) {
            try {
                // If getUser throws UserNotFoundException, the tracking lines after it are skipped
                // and the error is reported, but the logout flag and token updates below still run
                // and the guard flag is still set.
                final User user = Words2Application.getInstance().getUserCenter().getUser();
                LocalizationManager.setDefaultLanguage(this.getApplicationContext());
                Crashlytics.setUserIdentifier(String.valueOf(user.getUserId()));
                Crashlytics.setBool("FB_CONNECTED", Toybox.getFacebookManager().isSessionValid());
                Crashlytics.setBool("GPLUS_CONNECTED", Toybox.getGooglePlusManager().isGooglePlusConnected());
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "z_sc_gameslist", "viewed", null, "z", "22", String.valueOf(user.getUserId()));
                Words2ZTrackHelper.getInstance().ztAssociateMapping(user);
                Words2Application.getInstance().getInstallTracker().trackLogin(user);
                Words2ZTrackHelper.getInstance().countBuildInfo("sku", Words2Application.getInstance().getApplicationContext());
            }
            catch (UserNotFoundException ex) {
                Words2Application.getInstance().caughtException(ex);
            }
            Toybox.getConfigManager().setBoolean("flag_logout", false);
            Words2Application.getInstance().getUserCenter().updateZLiveSSOToken(true);
            Words2Application.getInstance().getZLMCManager().checkAndUpdateToken(true);
            this.preAppLaunched = true;
        }
    }

    @Override
    public void launchFacebookLogin(final FacebookLoginListener facebookLoginListener) {
        // Each accepted call records the current time, so the next call compares against this
        // timestamp.
        if (this.lastFacebookLoginTime == 0L || this.lastFacebookLoginTime < System.currentTimeMillis()) {
            Toybox.getFacebookManager().login(this, facebookLoginListener);
            this.lastFacebookLoginTime = System.currentTimeMillis();
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        // The deauthorization extra defaults to false when the launching intent does not carry it,
        // and it reaches the fragment through its arguments.
        final boolean booleanExtra = this.getIntent().getBooleanExtra("USER_DEAUTHORIZED", false);
        final Bundle arguments = new Bundle();
        arguments.putBoolean("USER_DEAUTHORIZED", booleanExtra);
        final Words2AuthFragment words2AuthFragment = new Words2AuthFragment();
        words2AuthFragment.setArguments(arguments);
        return words2AuthFragment;
    }

    // Forces a game refresh in the background; onRefresh then picks the launch path
    @Override
    public void checkActiveGamesForFTUEv3() {
        // The observer is registered before the thread starts, so the refresh cannot complete
        // before this activity is listening for onRefresh.
        this.preAppLaunch();
        Words2Application.getInstance().getGameCenter().addObserver(this);
        final Thread thread = new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The forced refresh runs on the "auth_refresh" thread rather than the UI
                    // thread. If no user is found, the error is reported and launchApp is called
                    // from that same thread.
                    Words2Application.getInstance().getGameCenter().refreshState(SyncService.SyncServicePollType.Force);
                }
                catch (UserNotFoundException ex) {
                    Words2Application.getInstance().caughtException(ex);
                    Words2AuthActivity.this.launchApp();
                }
            }
        });
        thread.setName("auth_refresh");
        thread.start();
    }

    @Override
    public void onRefresh(final Set<Long> set, final Set<Long> set2, final Set<Long> set3, final Set<Long> set4, final LongSparseArray<GameOverReason> longSparseArray, final Set<Long> set5, final boolean b) {
        // Nothing happens unless the fourth set is non-null. For example, 0 active games leads to
        // launchAppWithFTUE with the friends-list and FTUE extras, while 3 active games lead to a
        // plain launchApp.
        if (set4 != null) {
            if (Words2Application.getInstance().getGameCenter().getActiveGames() <= 0) {
                this.launchAppWithFTUE();
            }
            else {
                this.launchApp();
            }
        }
    }

    /**
     * This callback and the remaining observer callbacks are empty; only onRefresh drives
     * navigation.
     */
    @Override
    public void onRefreshStarted() {
    }

    @Override
    public void onRefreshError(final AppModelErrorCode appModelErrorCode, final String s) {
    }

    @Override
    public void onSubmitMoveStarted(final Move move) {
    }

    @Override
    public void onSubmittedMove(final Move move) {
    }

    @Override
    public void onSubmitMoveError(final Move move, final AppModelErrorCode appModelErrorCode, final String s) {
    }

    @Override
    public void onGameCreated(final Game game) {
    }
}
