/*
 * Runs the launch splash screen and decides where the app opens next. onCreate finishes a
 * duplicate launcher instance and passes the intent data to Adjust and Branch. On a repeat launch
 * with an authenticated user it goes straight to flowEntry; otherwise it resets the pre-auth
 * experiment state. onResume then polls on the main looper until there is network and the pre-auth
 * experiments are fetched or time out, and passHardGate ends that wait. flowEntry then chooses
 * between a blocking forced-upgrade dialog, the login screen, an SSO login with the device token,
 * or launchApp, which handles a deep link or opens the game list with the link's query parameters
 * as extras.
 */
package com.meldelix.words2.ui.launch;

import android.app.Activity;
import android.app.Dialog;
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

import com.adjust.sdk.Adjust;
import com.crashlytics.android.Crashlytics;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.AuthSessionManager.SSOStatus;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.deeplink.Words2DeepLinkUtils;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.common.widget.AnimatedTextView;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class Words2LaunchActivity extends Words2UXBaseActivity {
    /**
     * Each constant carries the string that callers compare with a launchAction value. The
     * constructor caches that string's hash so matchesAction can reject most mismatches with an
     * int compare before calling equals.
     */
    public enum LaunchAction {
        GameList("showGameList"),
        Store("showStore"),
        Settings("showSettings"),
        UserAccountSettings("showUserAccountSettings"),
        FacebookContacts("showFacebookContacts"),
        ShowGameCreate("showGameCreate"),
        ShowGame("showGame"),
        ShowConversation("showConversation"),
        GameCreate("createGame");

        private final String actionValue;
        private final int actionValueHash;

        LaunchAction(String actionValue) {
            this.actionValue = actionValue;
            this.actionValueHash = this.actionValue.hashCode();
        }

        /**
         * Name of the query parameter that carries a launch action; launchApp copies URI query
         * parameters into the game-list intent only when this key is present.
         */
        public static String getKey() {
            return "launchAction";
        }

        /**
         * Callers pass the action string together with its precomputed hashCode. equals still
         * decides the result, so two different strings with the same hash never match; for example
         * "showStore" with its own hash matches only Store.
         */
        public static boolean matchesAction(final LaunchAction launchAction, final String action, final int hash) {
            return (launchAction.actionValueHash == hash && launchAction.actionValue.equals(action));
        }

        public final String getValue() {
            return this.actionValue;
        }
    }

    static final String logTag = Words2LaunchActivity.class.getName();

    /**
     * True while the no-network screen is up. The poll loop checks this flag so that screen's
     * views are only set up on the switch to it, and each wait-screen method clears the other
     * flag.
     */
    protected boolean showingNetralWait = false;
    protected boolean showingExperimentWait = false;
    /**
     * Guards flowEntry so the forced-upgrade dialog is built, tracked and shown at most once per
     * activity instance, even though flowEntry can run from both onCreate and passHardGate.
     */
    private boolean upgradeDialogShown = false;
    /**
     * Handler running the gate poll loop, kept so onPause can remove its pending runnable; it is
     * null when no loop is active.
     */
    private Handler gatePollHandler;

    /**
     * Wall-clock time in ms at which the current pre-auth experiment fetch began, or -1 when no
     * fetch is being timed. It is static, so every instance of this activity and its subclasses
     * shares it.
     */
    protected static long preAuthFetchStartTime = -1;

    /**
     * Reports the forced-upgrade dialog to two tracking flows: pressed selects click and yes,
     * otherwise view and viewed. User id and languages stay null when no user exists, and any
     * other failure goes to caughtException while tracking still proceeds. The gating event also
     * sends the configured minimum client version, which is -1 when unset.
     */
    static void trackForcedUpgradeDialog(boolean pressed) {
        String page = pressed ? "click" : "view";

        String userId = null;
        String userLanguages = null;
        try {
            final User user = Words2Application.getInstance().getUserCenter().getUser();
            userId = String.valueOf(user.getUserId());
            userLanguages = TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));
        } catch (UserNotFoundException e) {
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
        }
        Words2ZTrackHelper.getInstance().countFlowsForcedUpgradeDialog(page, userId, userLanguages);

        String action = pressed ? "yes" : "viewed";
        Words2ZTrackHelper.getInstance().countFlowsVersionGating(action, "hard_gate",
                String.valueOf(Toybox.getConfigManager().getInt("MinimumClientVersion", -1)),
                String.valueOf(Toybox.getConfigManager().getSoftwareCode()), null, CurrentDevice.getOSVersion(),
                String.valueOf(Words2Application.getInstance().getGameCenter().getActiveGames()));
    }

    /**
     * Uses the striped background theme only when offline. It runs before setContentView, which
     * setTheme requires in order to take effect.
     */
    protected void setThemeOnCreation() {
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            setTheme(R.style.Theme_StripedBackground);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setThemeOnCreation();

        WFApplication.getGoogleAnalyticsManager().lifecycleInit();
        super.onCreate(savedInstanceState);

        userDeauthorized = false;

        // A launcher start while this activity is not the task root means a task already exists;
        // finishing here returns the user to that task instead of restarting the flow. Intents
        // without the launcher category and main action, such as deep links, continue.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                Log.w(logTag, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        // Both attribution SDKs receive the intent data, which is null for a plain launcher start.
        Adjust.appWillOpenUrl(getIntent().getData());

        // Branch delivers its referral parameters asynchronously. They reach the referrals manager
        // only when initialisation reports no error, so a failed session leaves referrals
        // untouched.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Words2Application.getInstance().getWords2DxComponent().provideReferralsManager().handleBranchInitParams(referringParams);
                }
            }
        }, getIntent().getData(), this);

        setContentView(R.layout.splash);

        // The spinner shows only for the first splash of the process. On later launches with an
        // authenticated user the gate is skipped and flowEntry runs at once, with the stored
        // logout flag choosing between login and the app.
        if (!Words2Application.getInstance().hasShownSplash()) {
            this.findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
            Words2Application.getInstance().setShownSplash(true);
        } else if (this.hasAuthenticatedUser()) {
            flowEntry(Toybox.getConfigManager().getBoolean("flag_logout", false), false);
            return;
        }

        // Clears the timer and the fetched flag so the poll loop in onResume starts a new pre-auth
        // experiment fetch.
        preHardGateCheckInit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If we have an existing authenticated user, skip the pre-Auth experiment hard gating.
        if (this.hasAuthenticatedUser()) {
            passHardGate();
            return;
        }

        // Polls on the main looper every 500 ms while there is no network and every 100 ms while
        // experiments are pending. It stops through passHardGate or when the activity pauses. The
        // showing flags keep a wait screen from being rebuilt on every poll.
        final Handler handler = gatePollHandler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The user may have authenticated while waiting on network and experiments
                if (hasAuthenticatedUser()) {
                    passHardGate();
                    return;
                }

                // Network is checked before experiments, so the experiment fetch only starts once
                // a connection exists. For example, being offline for 2 s gives about four 500 ms
                // polls before the experiment wait screen appears.
                if (!CurrentDevice.hasActiveNetwork(Words2Application.getInstance().getApplicationContext())) {
                    if (!showingNetralWait) {
                        showWaitingForNetworkConnection();
                    }
                    handler.postDelayed(this, 500);
                } else if (!hasPassedExperimentHardGate()) {
                    if (!showingExperimentWait) {
                        showWaitingForExperimentVariantsAndFetchPreAuthExperiments();
                    }
                    handler.postDelayed(this, 100);
                } else {
                    passHardGate();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Removing all callbacks stops the poll loop and dropping the handler lets onResume start
        // a fresh one. This way a paused activity never moves the flow forward from the
        // background.
        if (gatePollHandler != null) {
            gatePollHandler.removeCallbacksAndMessages(null);
            gatePollHandler = null;
        }
        super.onPause();
    }

    protected void preHardGateCheckInit() {
        preAuthFetchStartTime = -1;
        Words2Application.resetHasFetchedPreAuthExperiments();
    }

    /**
     * Restarts the timeout clock, asks the application for an anonymous session and the pre-auth
     * experiments, then shows the waiting screen. The poll loop calls this only while the
     * experiment screen is not showing, so each switch to that screen makes one request.
     */
    protected void showWaitingForExperimentVariantsAndFetchPreAuthExperiments() {
        updatePreAuthExperimentFetchTime();
        Words2Application.getInstance().tryGetAnonymousSessionAndPreAuthExperiments();
        this.showWaitingForExperimentVariants();
    }

    /**
     * Shows the no-network message, icon and logo and hides the spinner. The subtext, animated
     * ellipsis and spacing views are null-checked because the layouts differ.
     */
    protected void showWaitingForNetworkConnection() {
        final TextView textView = (TextView)findViewById(R.id.splash_message_no_network);
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.network_required_to_play);

        // Optional views that only some layouts have
        final TextView swlSubtext = (TextView)findViewById(R.id.splash_message_subtext);
        if (swlSubtext != null) {
            swlSubtext.setVisibility(View.VISIBLE);
            swlSubtext.setText(R.string.network_searching);
        }
        final AnimatedTextView ellipsize = (AnimatedTextView)findViewById(R.id.splash_ellipsize);
        if (ellipsize != null) {
            ellipsize.setVisibility(View.VISIBLE);
            ellipsize.animateText("...");
        }

        final ImageView imageView = (ImageView)findViewById(R.id.network_icon);
        imageView.setVisibility(View.VISIBLE);

        this.findViewById(R.id.splash_spinner).setVisibility(View.GONE);
        this.findViewById(R.id.splash_logo).setVisibility(View.VISIBLE);
        View screenSpacing = findViewById(R.id.splash_screen_spacing);
        // The spacing view is not present in every layout.
        if (screenSpacing != null) {
            screenSpacing.setVisibility(View.GONE);
        }
        showingNetralWait = true;
        showingExperimentWait = false;
    }

    /**
     * Undoes the network screen: it hides the network message, icon, subtext and ellipsis, then
     * shows the waiting text and the spinner.
     */
    protected void showWaitingForExperimentVariants() {
        final TextView textView = (TextView)findViewById(R.id.splash_message_waiting_for);
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.auth_experiments_incoming);

        ((ImageView)findViewById(R.id.network_icon)).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.splash_message_no_network)).setVisibility(View.GONE);

        // Optional views that only some layouts have
        final TextView swlSubtext = (TextView)findViewById(R.id.splash_message_subtext);
        if (swlSubtext != null) {
            swlSubtext.setVisibility(View.GONE);
        }
        final AnimatedTextView ellipsize = (AnimatedTextView)findViewById(R.id.splash_ellipsize);
        if (ellipsize != null) {
            ellipsize.setVisibility(View.GONE);
        }
        this.findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
        showingNetralWait = false;
        showingExperimentWait = true;
    }

    /**
     * A value of -1 never times out. Example: with a start of 1000 ms, a time of 11001 ms gives a
     * difference of 10001, which is over 10000 and so times out; at exactly 11000 ms it does not.
     */
    protected static boolean isFetchPreAuthExperimentsTimedOut() {
        return (preAuthFetchStartTime != -1 && System.currentTimeMillis() - preAuthFetchStartTime > 10000L);
    }

    protected void updatePreAuthExperimentFetchTime() {
        preAuthFetchStartTime = System.currentTimeMillis();
    }

    /**
     * A timeout counts as passing the gate. The timer goes back to -1 so later checks report no
     * timeout until a new fetch restarts it.
     */
    protected boolean hasPassedExperimentHardGate() {
        boolean isAuthExperimentsTimedOut = isFetchPreAuthExperimentsTimedOut();
        if (isAuthExperimentsTimedOut) {
            preAuthFetchStartTime = -1;
        }
        return Words2Application.hasFetchedPreAuthExperiments() || isAuthExperimentsTimedOut;
    }

    /**
     * Launch tracking and D1 notification bookkeeping are wrapped in a named TaskManager task with
     * normal priority and the QUEUE strategy, and passHardGate submits it each time the gate is
     * passed.
     */
    private final TaskManager.TaskToken passHardGateTask = new TaskManager.TaskToken<>("PassHardGate",
            TaskManager.Priority.NORM, TaskManager.Strategy.QUEUE, new Runnable() {
        @Override
        public void run() {
            WFApplication.getGoogleAnalyticsManager()
                    .trackLaunch(getIntent().getData(), Toybox.getFeatureManager().isActive("wwf2_google_analytics_all_launches"));
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "top_of_funnel", null, null);

            // A scheduled_for extra marks a launch from the local D1 notification. Only then is
            // the click reported with the anonymous user id, and the D1 preferences record the
            // login and drop the stored alarm time.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String timeForwarded = getIntent().getExtras().getString("scheduled_for");
                if (timeForwarded != null) {
                    Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
                            "ok", "local",
                            "d1_auth", null, null, timeForwarded,
                            String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId()), true);

                    SharedPreferences.Editor editor = Words2Application.getInstance().getSharedPreferences(
                            "PREF_D1_NOTIF", MODE_PRIVATE).edit();
                    editor.putBoolean("HAS_LOGGED_IN_ON_D1", true);
                    editor.remove("TIME_SCHEDULED_ALARM_FOR");
                    editor.apply();
                }
            }
        }
    });
    /**
     * Ends the wait: it submits the tracking task, clears both showing flags, runs flowEntry with
     * the stored logout flag, and hides the waiting text and spinner. onResume reaches it directly
     * for an authenticated user; otherwise the poll loop reaches it.
     */
    protected void passHardGate() {
        this.passHardGateTask.submit();

        showingNetralWait = false;
        showingExperimentWait = false;

        flowEntry(Toybox.getConfigManager().getBoolean("flag_logout", false), false);
        this.findViewById(R.id.splash_message_waiting_for).setVisibility(View.INVISIBLE);
        this.findViewById(R.id.splash_spinner).setVisibility(View.INVISIBLE);
    }

    /**
     * A user counts as authenticated only when one exists, is not a temp user, and has encoded
     * authentication or a GWF cookie; a missing user gives false.
     */
    public boolean hasAuthenticatedUser() {
        try {
            final User user = Words2Application.getInstance().getUserCenter().getUser();
            return !Words2Application.getInstance().getUserCenter().isTempUser(user) &&
                    (user.getEncodedAuthentication() != null || user.getGWFCookie() != null);

        } catch (UserNotFoundException e) {
        }

        return false;
    }

    protected void launchApp() {
        // A deep link that is handled does its own routing, so the game list starts only when
        // handleDeepLink returns false. The activity finishes in both cases.
        if (!Words2DeepLinkUtils.handleDeepLink(getIntent(), this, false)) {
            final Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(
                    ActivityManager.ActivityIdentifier.GameList));
            // CLEAR_TOP with SINGLE_TOP reuses an existing game list instance and removes any
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            final Uri uri = getIntent().getData();
            // The intent's own extras are copied first, so query parameters with the same names
            // override them. Example: launchAction=showGame&gameId=42&fromNotif=true adds
            // launchAction and gameId as strings and fromNotif as the boolean true.
            if (uri != null && uri.getQueryParameter(LaunchAction.getKey()) != null) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                for (String keyName : Utils.getSafeQueryParameterNames(uri)) {
                    final String keyValue = uri.getQueryParameter(keyName);
                    // Put in all parameters, boolean values as booleans.
                    if (keyValue.equals("true") || keyValue.equals("false")) {
                        intent.putExtra(keyName, keyValue.equals("true"));
                    } else {
                        intent.putExtra(keyName, keyValue);
                    }
                }
            }

            // FTUE is skipped when a referral recipient dialog may show, FTUE was already seen or completed, or the user is lapsed.
            final boolean skippingFTUE = Words2Application.getInstance().getWords2DxComponent().provideReferralsManager().checkRecipientDialogMayWantToShow() ||
                    Words2Application.getInstance().seenFTUESinceV3() ||
                    Words2Application.getInstance().getUserCenter().getUserPreferences().isFirstTimeUserExperienceCompleted() ||
                    LapsedUserManager.sharedInstance().isUserLapsed();

            // For a user not skipping FTUE, the game list is told to show the friends list and the
            // v3 FTUE, and help and tips are turned on in the user preferences.
            if (!skippingFTUE) {
                intent.putExtra("SHOW_FRIENDS_LIST", true);
                intent.putExtra("FTUE_V3", true);
                Words2Application.getInstance().getUserCenter().getUserPreferences().setIsLocalUserHelpAndTipsEnabled(true);
            }

            startActivity(intent);
        }

        finish();
    }

    /**
     * Passes the deauthorization flag on to the login screen, false when absent, and finishes so
     * Back does not return to the splash.
     */
    protected void launchLoginActivity() {
        boolean wasUserDeauthorized = getIntent().getBooleanExtra("USER_DEAUTHORIZED", false);

        final Intent intent = new Intent(this,
                Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.Login));
        intent.putExtra("USER_DEAUTHORIZED", wasUserDeauthorized);
        startActivity(intent);
        finish();
    }

    /**
     * Checks run in a fixed order. A required upgrade blocks everything else; logout goes to
     * login; an authenticated user refreshes the SSO token and launches; otherwise a device SSO
     * token is tried before falling back to login.
     */
    protected void flowEntry(boolean isLogout, boolean fromUpgradeClick) {
        if (Words2Application.getInstance().isUpgradeRequired()) {

            // Display Requires Forced Upgrade Alert
            final BasicConfirmationDialogData upgradeDialogData = new BasicConfirmationDialogData(
                    this,
                    getString(R.string.upgrade_dialog_title),
                    null,
                    0,
                    getString(R.string.upgrade_dialog_message),
                    getString(R.string.general_ok),
                    null
            );
            // The dialog cannot be cancelled, so OK is the only way out. OK opens the
            // forced-upgrade URL, and nothing else is launched from this branch.
            if (!upgradeDialogShown) {
                ConfirmationDialogBuilder.DialogClickListener upgradeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public final void onClick(final View v) {
                        trackForcedUpgradeDialog(true);
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Words2Application.getInstance().getForcedUpgradeUrl(false)));
                        startActivity(intent);

                        getDialog().dismiss();
                    }
                };
                final ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
                dialogBuilder.setBasicData(upgradeDialogData);
                dialogBuilder.setPositiveListener(upgradeListener);
                final Dialog dialog = dialogBuilder.getResult();
                dialog.setCancelable(false);
                trackForcedUpgradeDialog(false);
                dialog.show();
                upgradeDialogShown = true;
            }
        } else if (isLogout) {
            launchLoginActivity();
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "top_of_auth_funnel", "returning", null);
        } else if (this.hasAuthenticatedUser()) {
            Words2Application.getInstance().getUserCenter().updateZLiveSSOToken(false);
            launchApp();
        } else {
            // No authenticated user; try the device SSO token before the login screen.
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "top_of_auth_funnel", "new", null);
            final String deviceZLiveSSOToken = Words2Application.getInstance().getUserCenter().getDeviceZLiveSSOToken();
            // An empty token is treated the same as a missing one.
            if (deviceZLiveSSOToken != null && deviceZLiveSSOToken.length() > 0) {
                flowZLiveSSOLogin(deviceZLiveSSOToken, false);
            } else {
                launchLoginActivity();
            }
        }
    }

    /**
     * Marks the auth session as SSO, then logs in with the token. On success the logout flag is
     * cleared, and Facebook is connected first when the user has a Facebook id, otherwise
     * completeSsoLogin runs. A failure goes to the login screen, and an IllegalStateException from
     * the login call goes straight to launchApp.
     */
    protected void flowZLiveSSOLogin(String ssoToken, boolean isLogout) {
        Words2Application.getInstance().getAuthManager().setSSOStatus(SSOStatus.SSO);

        try {
            Words2Application.getInstance().getUserCenter().loginZLiveSSOUser(ssoToken, new AppModelCallback<User>() {
                // Shared end of a successful SSO login: it records the user in Crashlytics,
                // tracking and the install tracker, then launches the app. A missing user is
                // reported, but the app still launches.
                final void completeSsoLogin() {
                    try {
                        final User loginUser = Words2Application.getInstance().getUserCenter().getUser();

                        Crashlytics.setUserIdentifier(String.valueOf(loginUser.getUserId()));
                        Crashlytics.setBool("FB_CONNECTED", Toybox.getFacebookManager().isSessionValid());
                        Crashlytics.setBool("GPLUS_CONNECTED", Toybox.getGooglePlusManager().isGooglePlusConnected());

                        Words2ZTrackHelper.getInstance().ztAssociateMapping(loginUser);
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "z_sc_gameslist",
                                "viewed", null, "z", "22",
                                String.valueOf(loginUser.getUserId()));
                        Words2Application.getInstance().getInstallTracker().trackLogin(loginUser);
                        Words2ZTrackHelper.getInstance().countBuildInfo("sku", Words2Application.getInstance().getApplicationContext());
                    } catch (UserNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                    }

                    launchApp();
                }

                @Override
                public void onComplete(final User user) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "sso_connect",
                            "success", null, "Ss", "22",
                            String.valueOf(user.getUserId()));
                    Toybox.getConfigManager().setBoolean("flag_logout", false);
                    // If the user has a Facebook profile, connect Facebook before launching.
                    if (user.getFacebookId() > 0) {
                        // The button is built in code and clicked programmatically, using the
                        // server's Facebook token; its listener decides when the app launches.
                        final AuthWidgetFacebookAttachButton fbButton = new AuthWidgetFacebookAttachButton(Words2LaunchActivity.this);
                        fbButton.setZTrackAuth(true);
                        fbButton.setUseServerFBToken(true);
                        fbButton.setOnFinishListener(new AuthWidgetFacebookAttachButton.FacebookButtonListener() {

                            @Override
                            public void onFacebookInitialConnect() {
                                // NOOP
                            }

                            @Override
                            public boolean offerFBDisconnect() {
                                return false;
                            }

                            @Override
                            public boolean offerImportFriends() {
                                return true;
                            }

                            // Cancelling Facebook still completes the SSO login, so a declined
                            // connect does not block the launch.
                            @Override
                            public void onFacebookCancel() {
                                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect",
                                        "failed", null, "Ff");
                                completeSsoLogin();
                            }

                            // Launches only when the updated friends belong to the same Facebook
                            // id as the SSO user. A null or different current user just returns
                            // without launching.
                            @Override
                            public void onFacebookFriendsUpdated() {
                                final FacebookUser currentFacebookUser = Toybox.getFacebookManager().getCurrentFacebookUser();
                                if (currentFacebookUser == null) {
                                    return;
                                }

                                if (currentFacebookUser.getId() == user.getFacebookId()) {
                                    launchApp();
                                }
                            }

                            @Override
                            public void onFacebookDisconnected() {
                                // NOOP
                            }

                            @Override
                            public void onFacebookClick(final boolean facebookConnected, final boolean showingCheckbox) {
                                // NOOP
                            }

                            @Override
                            public void onFacebookAttached() {

                                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect",
                                        "success", null, "Fs", "22",
                                        String.valueOf(user.getUserId()));
                                completeSsoLogin();
                            }

                            @Override
                            public Activity getActivity() {
                                return Words2LaunchActivity.this;
                            }
                        });
                        fbButton.performClick();
                    } else {
                        completeSsoLogin();
                    }
                }

                @Override
                public void onError(final AppModelErrorCode errorCode, final String errorText) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "sso_connect",
                            "failed", null, "Sf");
                    Log.e(logTag, "loginZLiveSSOUser failed: " + errorText);
                    launchLoginActivity();
                }
            }, true);
        }  catch (IllegalStateException e) {
            Log.e(logTag, "IllegalStateException: " + e);
            launchApp();
        }
    }

    @Override
    protected void onUserDeauthorized() {
        // Do nothing
    }

    @Override
    protected boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for these two request codes go to the Facebook manager; every other code goes to
        // the base class.
        switch(requestCode) {
            case 32665:
            case 64206:
                Toybox.getFacebookManager().onActivityResult(this, requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
