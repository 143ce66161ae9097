/*
 * Decides on each start whether the app opens the game list, the login screen or an SSO login,
 * after a gate that waits for network and pre-auth experiments. onResume either passes the gate at
 * once for an authenticated user or starts the Words2LaunchActivity$1 poll, which onPause stops;
 * passHardGate then calls startLoginFlowEntry, which calls flowEntry to pick the branch. launchApp
 * may defer the actual start until an EOS assign event arrives, with atomic flags tracking whether
 * a launch was requested, whether EOS resolved and whether the game list has started. LaunchAction
 * supplies the query key that marks a launch URL.
 */
package com.meldelix.words2.launch.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.facebook.FacebookSdk;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.AnimatedTextView;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/*
 * This activity is responsible for invoking all forms of login into the word game
 */
public class Words2LaunchActivity extends Words2UXBaseActivity implements EventBus.IEventHandler {

    static final String TAG = Words2LaunchActivity.class.getName();

    /**
     * Wall-clock start of the current pre-auth experiment fetch in milliseconds, or -1 when no
     * fetch is being timed; it is static, so every instance shares it, and preHardGateCheckInit
     * resets it on each start.
     */
    protected static long preAuthFetchStartTime = -1;

    @Inject protected Words2Application application;
    @Inject protected Words2ZTrackHelper zTrackHelper;
    @Inject protected EventBus eventBus;
    @Inject ConfigManager configManager;
    @Inject protected Words2ConnectivityManager connectivityManager;
    @Inject protected W2DeepLinkManager deepLinkManager;
    @Inject FacebookManager facebookManager;
    @Inject protected GameCenter gameCenter;
    @Inject protected WFPerformanceMetricsManager performanceMetricsManager;
    @Inject protected RNHelper rnHelper;
    @Inject protected LapsedUserManager lapsedUserManager;
    @Inject protected Words2UserCenter userCenter;
    @Inject protected Words2ZLMCManager zlmcManager;

    /**
     * Which waiting screen is showing; the poll reads these so each screen is set up once, and
     * each show method sets one true and the other false.
     */
    protected boolean waitingForNetwork = false;
    protected boolean waitingForExperiments = false;
    /**
     * Set by passHardGate; startLoginFlowEntry does nothing until it is true.
     */
    protected boolean hardGatePassed = false;
    /**
     * Keeps flowEntry from building a second upgrade dialog when it runs again on this instance.
     */
    private boolean upgradeDialogShown = false;
    /**
     * Handler of the running gate poll, kept so onPause can remove its pending posts; null before
     * the first onResume and after each onPause.
     */
    private Handler gatePollHandler;

    /**
     * Set by the first EOS assign event handled; afterwards launchApp no longer waits for EOS.
     */
    private AtomicBoolean eosHandled = new AtomicBoolean(false);
    /**
     * Set when launchApp is called; onEosResolved launches only if it is set, so an EOS event that
     * arrives before login finishes does not open the game list early.
     */
    private AtomicBoolean launchRequested = new AtomicBoolean(false);
    /**
     * When true, launchApp, launchWhenReady and the EOS success case do not launch.
     */
    private AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Set when launchAppContinue starts the game list; every launch path checks it first, so a
     * later call returns.
     */
    private AtomicBoolean launched = new AtomicBoolean(false);

    /**
     * Picks the striped-background theme when there is no connection at creation; with a
     * connection the theme is left unchanged.
     */
    protected void setThemeOnCreation(){
        if(!connectivityManager.isConnected()){
            setTheme(R.style.Theme_StripedBackground);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first: setThemeOnCreation reads connectivityManager, which stays
        // null until the graph injects it.
        buildObjectGraph();

        // It needs to happen before super.onCreate is called.
        setThemeOnCreation();

        // Always call super before any action on screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_static);
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for both EOS outcomes; onEosResolved removes both registrations after the first
        // one it handles.
        eventBus.registerEvent(new Event.Type[] {Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.EOS_ASSIGN_FAILED}, this);
        Words2UXBaseActivity.logoutInProgress.set(false);

        // Only a plain launcher start (MAIN action with LAUNCHER category) on a non-root instance
        // is finished; deep-link and other intents continue even when this is not the task root.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                Log.w(TAG, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        // Both Adjust and the deep-link manager see the incoming intent before the gate runs, so
        // launchApp and launchAppContinue can later ask handlingDeepLink.
        Adjust.appWillOpenUrl(getIntent().getData());
        deepLinkManager.handleDeepLink(getIntent(), this);

        // Launch activity onStart
        if (!application.hasShownSplash()) {
            showSplash();
        }

        // Runs on every start, so each start times and checks the experiment gate afresh.
        preHardGateCheckInit();
    }

    protected void showSplash() {
        findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
        application.setShownSplash(true);
    }

    protected void buildObjectGraph() {
        W2ComponentProvider
                .get()
                .newW2LaunchActivityDxComponent(new W2LaunchActivityDxModule(this))
                .inject(this);
    }

    /**
     * Starts the game list only when launchApp has asked for it, nothing cancelled it, and it has
     * not started yet; called after EOS resolves, so whichever of login and EOS finishes last
     * triggers the launch.
     */
    private void launchWhenReady() {
        if (launchRequested.get() && !cancelled.get() && !launched.get()) {
            launchAppContinue();
        }
    }

    @Override
    public void onEventDispatched(Event evt) {
        // A success event is ignored after cancel or launch, while a failure always reaches
        // onEosResolved, whose eosHandled check and launchWhenReady still stop a second launch.
        switch (evt.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                if (!cancelled.get()) {
                    if (!launched.get()) {
                        onEosResolved();
                    }
                }
                break;

            case EOS_ASSIGN_FAILED:
                onEosResolved();
                break;

            default:
                break;
        }
    }

    /**
     * The first event handled wins: later events return at the eosHandled check, both
     * registrations are dropped, and a pending launch request is then carried out.
     */
    private void onEosResolved() {
        if (eosHandled.get()) return;
        eosHandled.set(true);
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);
        launchWhenReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if the user is already authenticated or not - to continue Pre auth experiments fetch.
        if (!hasAuthenticatedUser()) {

            // Once loading has been detected, show a message indicating we're waiting for network
            // & check for connectivity in a loop until we have network
            final Handler handler = gatePollHandler = new Handler(Looper.getMainLooper());
            // The runnable receives the same handler so it can re-post itself; onPause clears that
            // handler through gatePollHandler.
            handler.post(new Words2LaunchActivity$1(this, handler));
        } else {
            // User is already authenticated.
            passHardGate();
        }
    }

    @Override
    public void onPause() {
        // The loop stops while paused; onResume starts it again.
        if (gatePollHandler != null) {
            // Passing null removes every pending post of the poll, so no run fires while the
            // activity is paused.
            gatePollHandler.removeCallbacksAndMessages(null);
            gatePollHandler = null;
        }
        super.onPause();
    }

    /*
     * Pre-auth experiment methods
     */
    protected void preHardGateCheckInit() {
        // -1 tells isFetchPreAuthExperimentsTimedOut that no fetch is being timed yet.
        preAuthFetchStartTime = -1;
        Words2Application.resetHasFetchedPreAuthExperiments();
    }

    /**
     * Called once per experiment wait by the poll: the start time is stamped before the
     * application is asked to fetch, so the 10-second timeout counts from the request.
     */
    protected void showWaitingForExperimentVariantsAndFetchPreAuthExperiments() {
        updatePreAuthExperimentFetchTime();
        application.tryGetAnonymousSessionAndPreAuthExperiments();
        showWaitingForExperimentVariants();
    }

    /**
     * Switches the splash to the no-network state: message, animated ellipsis and network icon
     * shown, spinner and spacing hidden; views other than the no-network message, icon and spinner
     * are null-checked before use.
     */
    protected void showWaitingForNetworkConnection() {
        TextView messageNoNetworkTextView = (TextView)findViewById(R.id.splash_message_no_network);
        messageNoNetworkTextView.setVisibility(View.VISIBLE);
        messageNoNetworkTextView.setText(R.string.network_required_to_play);

        TextView messageSubTextView = (TextView)findViewById(R.id.splash_message_subtext);
        if (messageSubTextView != null) {
            messageSubTextView.setVisibility(View.VISIBLE);
            messageSubTextView.setText(R.string.network_searching);
        }

        AnimatedTextView splashEllipsize = (AnimatedTextView)findViewById(R.id.splash_ellipsize);
        if (splashEllipsize != null) {
            splashEllipsize.setVisibility(View.VISIBLE);
            splashEllipsize.animateText("...");
        }

        ((ImageView)findViewById(R.id.network_icon)).setVisibility(View.VISIBLE);

        findViewById(R.id.splash_spinner).setVisibility(View.GONE);

        View splashLogo = findViewById(R.id.splash_logo);
        if (splashLogo != null) {
            splashLogo.setVisibility(View.VISIBLE);
        }

        View splashScreenSpacing = findViewById(R.id.splash_screen_spacing);
        if (splashScreenSpacing != null) {
            splashScreenSpacing.setVisibility(View.GONE);
        }

        // These flags stop the poll from calling this again and let the experiment screen be set
        // up once the network returns.
        waitingForNetwork = true;
        waitingForExperiments = false;
    }

    /**
     * Reverses the no-network state, hiding its message, icon, subtext and ellipsis, and shows the
     * waiting text and spinner.
     */
    protected void showWaitingForExperimentVariants() {
        TextView waitingTextView = (TextView)findViewById(R.id.splash_message_waiting_for);
        if (waitingTextView != null) {
            waitingTextView.setVisibility(View.VISIBLE);
            waitingTextView.setText(R.string.auth_experiments_incoming);
        }

        ImageView networkIcon = (ImageView)findViewById(R.id.network_icon);
        if (networkIcon != null) {
            networkIcon.setVisibility(View.GONE);
        }

        TextView noNetworkTextView = (TextView)findViewById(R.id.splash_message_no_network);
        if (noNetworkTextView != null) {
            noNetworkTextView.setVisibility(View.GONE);
        }

        TextView splashMessageSubText = (TextView)findViewById(R.id.splash_message_subtext);
        if (splashMessageSubText != null) {
            splashMessageSubText.setVisibility(View.GONE);
        }

        AnimatedTextView splashEllipsize = (AnimatedTextView)findViewById(R.id.splash_ellipsize);
        if (splashEllipsize != null) {
            splashEllipsize.setVisibility(View.GONE);
        }

        View spinner = findViewById(R.id.splash_spinner);
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }

        waitingForNetwork = false;
        waitingForExperiments = true;
    }

    /**
     * Example: a fetch stamped at 1000 reads as timed out from 11001 ms on; exactly 10000 ms later
     * it is still waiting.
     */
    protected static boolean isFetchPreAuthExperimentsTimedOut() {
        if (preAuthFetchStartTime == -1) {
            return false;
        }
        // Gives up waiting for pre-auth experiments after 10 seconds.
        return (System.currentTimeMillis() - preAuthFetchStartTime) > 10000L;
    }

    protected void updatePreAuthExperimentFetchTime() {
        preAuthFetchStartTime = System.currentTimeMillis();
    }

    /**
     * Passes once the application reports the experiments fetched, or once on timeout; the timeout
     * also resets the start time to -1, so no later call reports a timeout until a new fetch is
     * stamped.
     */
    protected boolean hasPassedExperimentHardGate() {
        boolean performedGracefulTimeout = false;
        if (isFetchPreAuthExperimentsTimedOut()) {
            performedGracefulTimeout = true;
            preAuthFetchStartTime = -1;
        }
        return Words2Application.hasFetchedPreAuthExperiments() || performedGracefulTimeout;
    }

    /**
     * trackFunnelEntry runs off the main thread; the waiting flags are cleared and hardGatePassed
     * is set before startLoginFlowEntry, which checks it.
     */
    protected void passHardGate() {
        UIUtils.runOnBackgroundThread(() -> trackFunnelEntry());

        waitingForNetwork = false;
        waitingForExperiments = false;
        hardGatePassed = true;

        if (application.hasShownSplash()) {
            startLoginFlowEntry();
        }
    }

    /**
     * Counts the top of the funnel on every gate pass; when the launch intent carries a
     * scheduled_for extra it also counts a local-notification open, records in PREF_D1_NOTIF that
     * the user logged in, and removes the stored alarm time.
     */
    private void trackFunnelEntry() {
        zTrackHelper.countFlowsAuthAndFtue(true, "top_of_funnel", null, null);
        if (getIntent().getExtras() != null) {
            // counter_app.notif.local.ok.d1_auth
            // Determine if push notification open was due to the d1 alarm
            String d1NotificationScheduledKey = getIntent().getExtras().getString("scheduled_for");
            if (d1NotificationScheduledKey != null) {
                zTrackHelper.pushNotificationMessageClickedUid("notif", "ok", "local", "d1_auth", null, null,
                        d1NotificationScheduledKey, String.valueOf(application.getAuthManager().getAnonymousUserId()), true);
                SharedPreferences preferences = application.getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE);
                SharedPreferences.Editor e = preferences.edit();
                e.putBoolean("HAS_LOGGED_IN_ON_D1", true);
                e.remove("TIME_SCHEDULED_ALARM_FOR");
                e.apply();
            }
        }
    }

    /*
     *    Login starts here.
     */
    protected void startLoginFlowEntry() {
        // The guard stops calls made before the gate; the logout flag saved in config, which the
        // SSO success callback clears, decides whether flowEntry treats the user as deauthorized.
        if (hardGatePassed) {
            flowEntry(configManager.getBoolean("flag_logout", false), false);

            // The waiting text and spinner are hidden only after flowEntry returns; INVISIBLE
            // keeps their layout space.
            View messageWaitingForView = findViewById(R.id.splash_message_waiting_for);
            if (messageWaitingForView != null) {
                messageWaitingForView.setVisibility(View.INVISIBLE);
            }
            View spinnerView = findViewById(R.id.splash_spinner);
            if (spinnerView != null) {
                spinnerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /*
     * This will return true if there is an authenticated user on the device - not a temporary anonymous / pre auth user.
     */
    public boolean hasAuthenticatedUser() {
        // Example: a non-temp user with only a GWF cookie counts as authenticated, while one with
        // neither encoded authentication nor a cookie does not.
        boolean hasUser = false;
        try {
            User userData = userCenter.getUser();

            // TempUsers (anonymous or logged out) have no authentication data
            if (userCenter.isTempUser(userData)) {
                return false;
            }

            /* If there is no authentication data whatsoever,
             * then this user is "new", and does not count
             * as a "pre-existing user", or as "having a user".
             */
            if ((userData.getEncodedAuthentication() != null) || (userData.getGWFCookie() != null)) {
                hasUser = true;
            }

        } catch (UserNotFoundException ignored) {
            return false;
        }

        return hasUser;
    }

    /*
     * Start the main activity.
     */
    protected void launchApp() {
        // After cancel or a completed launch this returns at once, so repeated calls from the SSO
        // and Facebook callbacks return early.
        if (cancelled.get() || launched.get()) {
            return;
        }

        // Recorded before any early return, so a later EOS event can still launch when this call
        // only starts the wait.
        launchRequested.set(true);
        // Without a connection, or with a deep link that need not wait for optimizations, launch without waiting for EOS to resolve.
        if (!connectivityManager.isConnected() || (deepLinkManager.handlingDeepLink() && !deepLinkManager.shouldWaitForOptimizations())) {
            launchAppContinue();
            return;
        }

        // zlmcManager.checkAndUpdateToken is called while waiting; the EOS handlers registered in
        // onStart then finish the launch through launchWhenReady.
        if (!eosHandled.get()) {
            // EOS in progress. Will launch when it finishes.
            zlmcManager.checkAndUpdateToken();
        } else {
            launchAppContinue();
        }
    }

    /**
     * Starts the game-list activity and finishes this one, first copying launch-URL parameters
     * when no deep link is being handled.
     */
    protected void launchAppContinue() {
        if (launched.get()) {
            return;
        }

        launched.set(true);
        // Launch.
        final Intent intent = new Intent(this, application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));

        // With CLEAR_TOP and SINGLE_TOP, an existing game-list instance in the task receives the
        // intent through onNewIntent instead of a new copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Parameters are copied only for a URL that carries the launchAction query key and has not
        // been claimed by the deep-link manager.
        if (!deepLinkManager.handlingDeepLink()) {
            final Uri data = getIntent().getData();
            if (data != null) {
                // If we are handling a launch action url, pass in its parameters.
                if (data.getQueryParameter(Words2LaunchActivity.LaunchAction.getKey()) != null) {
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }

                    // Each query parameter becomes an extra, with the strings true and false
                    // turned into booleans; example: ?launchAction=showStore&fromPush=true gives
                    // launchAction as the string showStore and fromPush as boolean true.
                    Set<String> paramNames = Utils.getSafeQueryParameterNames(data);
                    for (String paramName : paramNames) {
                        String paramValue = data.getQueryParameter(paramName);
                        if (paramValue.equals("true") || paramValue.equals("false")) {
                            intent.putExtra(paramName, paramValue.equals("true"));
                        } else {
                            intent.putExtra(paramName, paramValue);
                        }
                    }
                }
            }
        }
        // Launch Activity
        startActivity(intent);
        // finish drops the launch screen so that back does not return to it.
        finish();
    }

    /*
     * Start the login activity.
     */
    protected void launchLoginActivity() {
        // Forwards the deauthorized flag and the auth flow from this activity's intent; the flow
        // arrives as an int ordinal, and any value outside 0 to values().length-1, including the
        // default -1, leaves it null.
        boolean deauthorized = getIntent().getBooleanExtra("USER_DEAUTHORIZED", false);
        int authFlowValue = getIntent().getIntExtra("EXECUTE_AUTH_FLOW", -1);
        Words2AuthActivity.AuthFlow authFlow = null;
        if (authFlowValue >= 0 && authFlowValue < Words2AuthActivity.AuthFlow.values().length) {
            authFlow = Words2AuthActivity.AuthFlow.values()[authFlowValue];
        }
        startLoginActivity(deauthorized, authFlow);
    }

    private void startLoginActivity(boolean deauthorized, Words2AuthActivity.AuthFlow authFlow) {

        final Intent intent = new Intent(this, application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.Login));
        intent.putExtra("USER_DEAUTHORIZED", deauthorized);
        // A null flow leaves the EXECUTE_AUTH_FLOW extra absent on the login intent.
        if (authFlow != null) {
            intent.putExtra("EXECUTE_AUTH_FLOW", authFlow);
        }
        startActivity(intent);
        finish();
    }

    /*
     * Determines whether to begin login or to launch the main activity.
     */
    protected void flowEntry(final boolean deauthorized, final boolean retriedSsoLogin) {
        // Branch order matters: a required upgrade blocks everything else and only shows a dialog;
        // then deauthorization goes to login; then an authenticated user refreshes the SSO token
        // and launches; otherwise a device SSO token starts SSO login, and without one the login
        // screen opens.
        if (application.isUpgradeRequired()) {

            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                                                                               getString(R.string.upgrade_dialog_title),
                                                                               null,
                                                                               0,
                                                                               getString(R.string.upgrade_dialog_message),
                                                                               getString(R.string.general_ok),
                                                                               null);


            // The upgrade dialog appears once per activity instance; later calls leave the user on
            // this screen with nothing else started.
            if (!upgradeDialogShown) {

                Words2LaunchActivity$3 clickListener = new Words2LaunchActivity$3(this);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                builder.setBasicData(data);
                builder.setPositiveListener(clickListener);
                final Dialog upgradeDialog = builder.getResult();
                // Not cancelable, so the only way out is the button, which opens the upgrade URL.
                upgradeDialog.setCancelable(false);
                // false records this as a view; the button listener records the click by passing
                // true.
                invalidateLoadTiming(false);
                upgradeDialog.show();
                upgradeDialogShown = true;
            }

        } else if (deauthorized) {
            launchLoginActivity();
            // Counted after launchLoginActivity has called finish; the count still runs because
            // finish does not end this method.
            zTrackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel", "returning", null);
        } else if (hasAuthenticatedUser()) {
            // The token update is requested before launchApp, so it starts even when launchApp
            // then waits for EOS.
            userCenter.updateZLiveSSOToken(false);
            launchApp();
        } else {
            zTrackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel", "new", null);

            // Check keychain/device cache for SSO token
            String sso = userCenter.getDeviceZLiveSSOToken();
            // A null or empty token both fall through to the login screen.
            if (!TextUtils.isEmpty(sso)) {
                flowZLiveSSOLogin(sso, false);
            } else {
                // No SSO tokens found on this device - show us the goods
                launchLoginActivity();
            }
        }
    }

    /*
     * Facebook/GWF activities start here.
     */
    protected void flowZLiveSSOLogin(final String ssoToken, final boolean retriedSsoLogin) {

        // The session is marked as SSO before the request; Words2LaunchActivity$2 handles success
        // or failure, and an IllegalStateException from loginZLiveSSOUser launches the app instead
        // of showing login.
        application.getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.SSO);

        try {
            userCenter.loginZLiveSSOUser(ssoToken, new Words2LaunchActivity$2(this), true);
        } catch (IllegalStateException exception) {
            Log.e(TAG, "IllegalStateException: " + exception);
            launchApp();
        }

    }

    @Override
    public void onUserDeauthorized() {
    }

    @Override
    public void launchActivityPostDeauthorization() {
        startLoginActivity(true, null);
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // No fragment is hosted here; the splash comes from the static layout set in onCreate.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for Facebook request codes are forwarded to the Facebook manager.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        } else {
            // Otherwise, call on super FragmentActivity -> Activity to forward results to registered fragments.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Records forced-upgrade dialog analytics on view (false) and on click (true); user id and
     * languages stay null when there is no stored user, and any other failure is reported but
     * leaves them null, so both counters are still sent.
     */
    void invalidateLoadTiming(boolean clickedAccept) {
        String currentUserId = null;
        String enabledLanguages = null;
        try {
            User user = userCenter.getUser();
            currentUserId = String.valueOf(user.getUserId());
            enabledLanguages = TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));
        } catch (UserNotFoundException ignored) {
            // No current user. Cannot log enabled languages.
        } catch (Exception sentryable) {
            // Something unexpected has happened; report it.
            application.caughtException(sentryable);
        }
        String clickKey = clickedAccept ? "click" : "view";
        zTrackHelper.countFlowsForcedUpgradeDialog(clickKey,
                                                   currentUserId,
                                                   enabledLanguages);
        String forcedUpgradeSuccess = clickedAccept ? "yes" : "viewed";

        // MinimumClientVersion from config, or -1 when unset, is sent as the failure reason next
        // to this build's software code.
        java.lang.String forcedUpgradeFailureReason =  String.valueOf(configManager.getInt("MinimumClientVersion", -1));
        java.lang.String versionBuid =  String.valueOf(configManager.getSoftwareCode());

        zTrackHelper.countFlowsVersionGating(forcedUpgradeSuccess,
                                             "hard_gate",
                                             forcedUpgradeFailureReason,
                                             versionBuid,
                                             null,
                                             CurrentDevice.getOSVersion(),
                                             String.valueOf(gameCenter.getActiveGames()));
    }

    /**
     * Actions that a launch URL can name; getKey gives the query key that launchAppContinue checks
     * for.
     */
    public static enum LaunchAction {
    	GameList("showGameList"),
    	Store("showStore"),
    	Settings("showSettings"),
    	UserAccountSettings("showUserAccountSettings"),
    	FacebookContacts("showFacebookContacts"),
    	ShowGameCreate("showGameCreate"),
    	ShowGame("showGame"),
    	ShowConversation("showConversation"),
    	GameCreate("createGame");

    	private final String mValue;
    	/**
    	 * Hash of the value, computed once so matchesAction can reject on an int comparison before
    	 * calling equals.
    	 */
    	private final int mHash;

    	LaunchAction(String value) {
    		this.mValue = value;
    		this.mHash = this.mValue.hashCode();
    	}

    	/**
    	 * Example: matchesAction(Store, "showStore", "showStore".hashCode()) is true; a wrong hash
    	 * returns false without comparing the strings.
    	 */
    	public static boolean matchesAction(LaunchAction launchAction, String value, int hashCode) {
    		return launchAction.mHash == hashCode && launchAction.mValue.equals(value);
    	}

    	public final String getValue() {
    		return this.mValue;
    	}

    	public static String getKey() {
    		return "launchAction";
    	}
    }
}
