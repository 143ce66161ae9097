/*
 * Sign-in screen that hosts a Words2AuthFragment and hands off to the game list once the user is
 * authenticated. onCreate injects the fields, sets the layout, loads the first fragment and may
 * start a server config fetch. newFragment turns the launch intent's extras into the fragment's
 * arguments, and onActivityResult routes Facebook, captcha and account-support results back to the
 * top fragment. launchApp runs preAppLaunch's one-time user tracking and token refresh, then
 * starts the game list and finishes this screen. The activity also observes the game center: it is
 * removed as an observer in onPause, and onRefresh launches the app when a set of completed games
 * is delivered.
 */
package com.meldelix.words2.auth.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.LongSparseArray;

import com.bugsnag.android.Bugsnag;
import com.facebook.FacebookSdk;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import java.util.Set;

import javax.inject.Inject;

public class Words2AuthActivity extends Words2UXBaseActivity implements Words2AuthFragment.Words2AuthFragmentListener, IGameCenterObserver {

    private static final String TAG = Words2AuthActivity.class.getSimpleName();

    /**
     * Each of these keys is used twice: to read an extra from the launch intent and to write the
     * matching fragment argument in newFragment.
     */
    private static final String USER_DEAUTHORIZED = "USER_DEAUTHORIZED";
    private static final String EXECUTE_AUTH_FLOW = "EXECUTE_AUTH_FLOW";

    // Request codes handled by onActivityResult
    private static final int USER_ACCOUNT_SUPPORT_REQUEST_CODE = 800;
    /**
     * onActivityResult checks Facebook request codes before these, so a Facebook code equal to
     * either value would go to onFacebookResult instead.
     */
    private static final int CAPTCHA_REQUEST_CODE = 801;

    /**
     * Time in milliseconds when the last Facebook login was started; it stays 0 until the first
     * login.
     */
    private long lastFacebookLoginTime;

    @Inject
    FragmentManager fragmentManager;
    @Inject
    ConfigManager configManager;
    @Inject
    FacebookManager facebookManager;
    @Inject
    GameCenter gameCenter;
    @Inject
    GameObservers gameObservers;
    @Inject
    GameSyncManager gameSyncManager;
    @Inject
    GdprActivityHelper gdprActivityHelper;
    @Inject
    IUtilityCenter utilityCenter;
    @Inject
    ZLMCManager zlmcManager;

    /**
     * Makes preAppLaunch do its work once per activity instance, even though launchApp can be
     * reached both from the fragment and from onRefresh.
     */
    private boolean appLaunched = false;

    /**
     *
     * W2 BaseActivity Overrides
     *
     */
    protected void buildObjectGraph() {
        // Builds a component around a module that holds this activity and fills every @Inject
        // field; no injected field may be used before this call.
        W2ComponentProvider.get()
                .newW2AuthActivityDxComponent(new W2AuthActivityDxModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before the steps below, because utilityCenter, used
        // further down, is one of the injected fields.
        buildObjectGraph();
        this.setContentView(this.getActivityLayoutId());
        loadInitialFragment();

        // The fetch runs only when a server config URL is set and Config.shouldFetchConfig(false)
        // agrees. Words2Config is initialised before the fetch starts.
        if ((Words2Application.getInstance().getServerConfigUrl() != null) && Config.shouldFetchConfig(false)) {
            Words2Config.init();
            utilityCenter.fetchConfig(new Words2AuthActivity$1(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cast happens before the request code is examined, so every result, even one passed
        // on to super, requires the top fragment to be a Words2AuthFragment.
        Words2AuthFragment currentFragment = (Words2AuthFragment)getTopFragment();

        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            currentFragment.onFacebookResult(requestCode, resultCode, data);
        } else {
            switch (requestCode) {
                case CAPTCHA_REQUEST_CODE:
                    // Only the request and result codes reach the fragment; the result Intent is
                    // not passed on.
                    currentFragment.onCaptchaResult(requestCode, resultCode);
                    break;
                case USER_ACCOUNT_SUPPORT_REQUEST_CODE:
                    currentFragment.onUserAccountSupportResult(resultCode);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Activity Lifecycle events
     */
    @Override
    public void onResume() {
        super.onResume();
        // The GDPR helper is told of each resume and pause so it follows this activity's
        // foreground state.
        gdprActivityHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops game center callbacks while paused, so onRefresh cannot launch the app from the
        // background.
        gameObservers.removeObserver(this);
        gdprActivityHelper.onPause();
    }

    /**
     *
     * Swtiches to W2Activity feature areas
     *
     */
    @Override
    public void launchApp(String path) {
        preAppLaunch();
        Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // CLEAR_TOP and SINGLE_TOP reuse an existing game list instance and clear any activities
        // above it; finish() then removes this screen so Back does not return to sign-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void launchApp() {
        launchApp(null);
    }

    protected void preAppLaunch() {
        // A second call, for example from onRefresh after the fragment already launched, returns
        // here and skips all tracking and token updates.
        if (appLaunched) {
            return;
        }

        try {
            // getUser can throw UserNotFoundException. In that case the tracking calls below are
            // skipped, but the logout flag and token steps after the catch still run.
            User user = Words2Application.getInstance().getUserCenter().getUser();
            LocalizationManager.setDefaultLanguage(getApplicationContext());
            // The account id is turned into a string by concatenation; email and name are reported
            // as "n/a".
            Bugsnag.setUser(user.getMeldelixAccountId() + "", "n/a", "n/a");

            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(
                    false,
                    "z_sc_gameslist",
                    "viewed",
                    null,
                    "z",
                    "22",
                    String.valueOf(user.getUserId()));

            Words2ZTrackHelper.getInstance().ztAssociateMapping(user);
            Words2Application.getInstance().getInstallTracker().trackLogin(user);

            Words2ZTrackHelper.getInstance().countBuildInfo("sku", Words2Application.getInstance().getApplicationContext());
        } catch (UserNotFoundException exception) {
            // The missing user is reported as a caught exception, and the launch carries on
            // instead of stopping.
            Words2Application.getInstance().caughtException(exception);
        }
        // Clears the stored "flag_logout" boolean now that a user is entering the app.
        configManager.setBoolean("flag_logout", false);
        Words2Application.getInstance().getUserCenter().updateZLiveSSOToken(true);
        zlmcManager.checkAndUpdateToken(true);
        // Set only at the end, so an unchecked exception in an earlier step leaves it false and
        // the next call runs every step again.
        appLaunched = true;
    }

    @Override
    public void launchRNLogin() {
    }

    @Override
    public void launchFacebookLogin(FacebookLoginListener listener) {
        // A call is blocked only when the stored time is not earlier than now. For example, stored
        // 5000 and now 5000 skips the login; now 5001 starts it.
        if (lastFacebookLoginTime == 0 || lastFacebookLoginTime < System.currentTimeMillis()) {
            facebookManager.login(this, listener, "auth");
            // The time is recorded after login is called, so it reflects the start of this
            // attempt.
            lastFacebookLoginTime = System.currentTimeMillis();
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Defaults to false when the intent has no such extra.
        boolean userDeauthorized = getIntent().getBooleanExtra(USER_DEAUTHORIZED, false);
        // This is null when no flow was requested; in that case no argument is added below, and
        // the fragment sees the key as absent.
        Words2AuthActivity.AuthFlow authFlow = (Words2AuthActivity.AuthFlow)getIntent().getSerializableExtra(EXECUTE_AUTH_FLOW);

        Bundle args = new Bundle();
        args.putBoolean(USER_DEAUTHORIZED, userDeauthorized);

        if (authFlow != null) {
            args.putSerializable(EXECUTE_AUTH_FLOW, authFlow);
        }

        // The fragment comes from the injected fragmentManager, so this method depends on
        // buildObjectGraph having run.
        Words2AuthFragment fragment = fragmentManager.newAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     *
     * IGameCenterObserver implementation
     *
     */
    @Override
    public void onRefresh(Set<Long> updatedGamesIds, Set<Long> expiredGameIds, Set<Long> completedGameIds, LongSparseArray<GameOverReason> declineGameIdsWithReason, Set<Long> myTurnGameIds) {
        // Any non-null set, even an empty one, triggers the launch; the other sets are ignored
        // here.
        if (completedGameIds != null) {
            launchApp();
        }
    }

    /**
     * The remaining observer callbacks take no action on this screen.
     */
    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {}

    @Override
    public void onAllGameActionsSubmitted(long gameId) {}

    @Override
    public void onGameCreated(Game game) {}

    @Override
    public void onSubmitMoveStarted(Move move) {}

    @Override
    public void onSubmitMoveFinished(Move move) {}

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {}

    @Override
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String errorMessage) {}


    @Override
    public void onUserDeauthorized() {
        // NOOP
    }

    /**
     * Passed through the EXECUTE_AUTH_FLOW extra and argument. Enums are Serializable, which is
     * what getSerializableExtra and putSerializable need.
     */
    public enum AuthFlow {
        FACEBOOK,
        EMAIL
    }

    public interface IntentKey {}
}
