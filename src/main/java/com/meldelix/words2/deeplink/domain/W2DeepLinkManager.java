/*
 * Decides whether an incoming Intent, redirect link or React Native parameter set is a workflow
 * deep link and, for parameter bundles, routes it to a game, chat or navigation target once the
 * app is ready. Intents accepted by handleDeepLink are forwarded to React Native as a
 * deepLinkReceived event. Bundles from React Native go through tryHandleBundle, which either
 * routes them at once or parks them in pendingParams. Parked bundles are retried when the main
 * screen resumes, when authentication completes or when EOS assignment succeeds, via event-bus
 * listeners registered in canHandleNow. The flags and pendingParams are shared state that reset
 * clears after routing, on logout and when React Native reports a processed link.
 */
package com.meldelix.words2.deeplink.domain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class W2DeepLinkManager implements EventBus.IEventHandler {
  private static final String TAG = W2DeepLinkManager.class.getSimpleName();

  private W2BranchManager branchManager;
  protected ExceptionLogger exceptionLogger;
  protected Words2Application application;
  private Words2UserCenter userCenter;
  private EOSManager eosManager;
  private EventBus eventBus;
  private Words2UXActivityNavigatorFactory navigatorFactory;
  protected GameNavigatorFactory gameNavigatorFactory;
  private Words2ZTrackHelper trackHelper;
  private EconomyEOSConfig economyConfig;
  private GameCenter gameCenter;
  private RNHelper rnHelper;

  /**
   * Set once the EOS_ASSIGN_SUCCEEDED listener is registered, so repeated canHandleNow calls do
   * not register it again.
   */
  private boolean waitingForEos = false;
  /**
   * Bundle deferred by tryHandleBundle until canHandleNow passes; null when nothing is waiting.
   */
  private Bundle pendingParams;
  private boolean waitForOptimizations = false;
  /**
   * True once any bundle has been examined; until then shouldWaitForOptimizations reports true.
   */
  private boolean started = false;
  protected Map<String, Class> activityClasses;
  /**
   * Reported by handlingDeepLink; raised when a link is accepted, deferred or being resolved, and
   * lowered by reset.
   */
  private boolean handling = false;

  private CompositeSubscription subscriptions;

  @Inject
  public W2DeepLinkManager(W2BranchManager branchManager, ExceptionLogger exceptionLogger, Words2Application application,
                           Words2UserCenter userCenter, EOSManager eosManager, EventBus eventBus, Words2ZTrackHelper trackHelper,
                           Words2UXActivityNavigatorFactory navigatorFactory, GameNavigatorFactory gameNavigatorFactory,
                           EconomyEOSConfig economyConfig, GameCenter gameCenter, RNHelper rnHelper) {
    this.branchManager = branchManager;
    this.exceptionLogger = exceptionLogger;
    this.application = application;
    this.userCenter = userCenter;
    this.eosManager = eosManager;
    this.eventBus = eventBus;
    this.navigatorFactory = navigatorFactory;
    this.gameNavigatorFactory = gameNavigatorFactory;
    this.trackHelper = trackHelper;
    this.economyConfig = economyConfig;
    this.gameCenter = gameCenter;
    this.rnHelper = rnHelper;
    activityClasses = new HashMap<>();
  }

  /**
   * An unsubscribed CompositeSubscription would immediately unsubscribe anything added later, so
   * logout drops it and the next registration creates a fresh one.
   */
  protected void registerSubscription(Subscription subscription) {
    if (subscriptions == null) {
      subscriptions = new CompositeSubscription();
    }

    subscriptions.add(subscription);
  }

  public void handleRNMercuryLink(final String redirectLink) {
    if (!TextUtils.isEmpty(redirectLink)) {
      final Intent redirectIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectLink));
      handling = true;
      // defer makes the blocking redirect resolution run on the executor scheduler at subscription
      // time; only the resulting intent is handled on the main thread, and an empty result skips
      // handleDeepLink.
      Observable.defer(() -> resolveRedirectedIntent(redirectIntent))
              .subscribeOn(W2Schedulers.executorScheduler())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::handleDeepLink, exceptionLogger::caughtException);
    }
  }

  public void handleRNParams(final JSONObject params) {
    // Routing touches activities and navigators, so the bundle is handled on the UI thread.
    UIUtils.runOnUIThread(() -> handleRNBundle(params));
  }

  public boolean handleDeepLink(Intent intent) {
    return handleDeepLink(intent, null);
  }

  /**
   * Returns false for a null intent or a link not recognised as a workflow link, leaving it to the
   * caller; otherwise it resets deferred state, executes the UX activity navigator when the main
   * screen is not showing, and forwards the raw data string to React Native.
   */
  public boolean handleDeepLink(Intent intent, Words2LaunchActivity launchActivity) {
    if (intent == null) {
      return false;
    }

    Words2UXBaseActivity currentActivity = application.getCurrentActivity();

    boolean isLaunching = launchActivity != null;
    boolean isBranch = branchManager.isBranchLink(intent);


    boolean isMercury = false;
    if (intent.getData() != null &&
            (Words2DeepLinkUtils.isIntentHandledByUs(intent) || isWorkflowIntent(intent))) {
      Bundle intentBundle = Words2DeepLinkUtils.createBundleFromIntentParams(intent);
      // A link counts when it has no wf_action at all or its wf_action is in ACTIONS;
      // wf_action=game qualifies, wf_action=shop does not.
      isMercury = !intentBundle.containsKey("wf_action") || isWorkflowAction(intentBundle);
    }

    // Captured before the intent's data may be cleared below, so React Native still receives the
    // original link.
    String dataString = intent.getDataString();

    // During launch a Branch link is handed to the Branch session and the method returns early; a
    // non-Branch link has its data removed from the intent and is then processed below.
    if (isMercury && isLaunching) {
      if (isBranch) {
        branchManager.setInitSessionData(intent.getData());
        handling = true;
        return true;
      } else {
        intent.setData(null);
      }
    } else if (!isMercury) {
      return false;
    }

    reset();
    if (!isMainScreenShowing(currentActivity)) {
      getUXActivityNavigator(currentActivity)
              .execute(null);
    }

    handling = true;
    rnHelper.sendEvent("deepLinkReceived", dataString);
    return true;
  }

  private boolean tryHandleBundle(Bundle bundle) {
    if (bundle == null) {
      return false;
    }

    // Recorded before the workflow check, so even a rejected bundle affects
    // shouldWaitForOptimizations.
    waitForOptimizations = waitsForOptimizations(bundle);
    started = true;

    if (!isWorkflowAction(bundle)) {
      return false;
    }

    handling = true;

    // Either routes now and resets all state, or parks the bundle; both return true because the
    // link has been accepted.
    if (canHandleNow(bundle)) {
      pendingParams = null;
      trackDeepLink(bundle);
      routeAction(bundle, (Words2UXActivity) application.getCurrentActivity());
      reset();
      return true;
    } else {
      pendingParams = bundle;
      return true;
    }
  }

  private boolean isWorkflowIntent(Intent intent) {
    Bundle bundle = Words2DeepLinkUtils.createBundleFromIntentParams(intent);
    return isWorkflowAction(bundle);
  }

  /**
   * Case-insensitive lookup of wf_action in ACTIONS, so GAME and game are treated alike.
   */
  private static boolean isWorkflowAction(Bundle bundle) {
    return ListUtils.constainsStringIgnoreCase(ACTIONS, bundle.getString("wf_action"));
  }

  /**
   * Follows 301, 302 and 303 responses by hand, emitting the first Location that is a workflow
   * link; a non-redirect status, an IOException or a chain with no workflow hop ends in reset and
   * an empty observable.
   */
  private Observable<Intent> resolveRedirectedIntent(Intent intent) {
    boolean redirect;
    String redirectLink = intent.getData().toString();
    Intent redirectedIntent = new Intent();

    HttpURLConnection conn = null;
    do {
      redirect = false;
      try {
        URL url = new URL(redirectLink);
        conn = (HttpURLConnection) url.openConnection();
        // Automatic following is off so each intermediate Location can be checked for a workflow
        // link.
        conn.setInstanceFollowRedirects(false);
        int status = conn.getResponseCode();

        if (status == HttpURLConnection.HTTP_MOVED_PERM ||
            status == HttpURLConnection.HTTP_MOVED_TEMP ||
            status == HttpURLConnection.HTTP_SEE_OTHER) {
          redirect = true;
        }

        if(redirect) {
          redirectLink = conn.getHeaderField("Location");
          redirectedIntent.setData(Uri.parse(redirectLink));

          if (isWorkflowIntent(redirectedIntent)) {
            conn.disconnect();
            return Observable.just(redirectedIntent);
          } else {
            conn.disconnect();
          }
        }
      } catch (IOException e) {
        exceptionLogger.caughtException(e);
      }
    } while (redirect);

    // Closes the connection of the last response, which was not a redirect.
    if (conn != null) {
      conn.disconnect();
    }

    reset();
    return Observable.empty();
  }

  private void trackDeepLink(Bundle bundle) {
    // When their wf_ keys are absent, counter defaults to flows, kingdom to deeplink, phylum to
    // the action, value to the game id and milestone to the user id.
    String counter = bundle.containsKey("wf_counter") ? bundle.getString("wf_counter") : "flows";
    String kingdom = bundle.containsKey("wf_kingdom") ? bundle.getString("wf_kingdom") : "deeplink";
    String phylum = bundle.containsKey("wf_phylum") ? bundle.getString("wf_phylum") : bundle.getString("wf_action");
    String clazz = bundle.getString("wf_class");
    String family = bundle.getString("wf_family");
    String genus = bundle.getString("wf_genus");
    String value = bundle.containsKey("wf_value") ? bundle.getString("wf_value") : bundle.getString("wf_game_id");
    String milestone = bundle.containsKey("wf_milestone") ? bundle.getString("wf_milestone") : bundle.getString("wf_user_id");
    trackHelper.countFlowsDeepLink(counter, kingdom, phylum, clazz, family, genus, value, milestone);
  }

  protected boolean isMainScreenShowing(Activity activity) {
    // Only a live, visible Words2UXActivity counts as the main screen.
    return activity != null && !activity.isFinishing() && (activity instanceof Words2UXActivity) && ((Words2UXActivity) activity).isVisible();
  }

  private void routeAction(Bundle bundle, Words2UXActivity activity) {
    String action = bundle.getString("wf_action", null);
    String feature = bundle.getString("wf_feature", null);

    // Actions such as create, discover and open pass isWorkflowAction but fall to the default case
    // below and do nothing.
    if (action == null || "undefined_action".equals(action)) {
      return;
    }

    switch (action) {
      case "game":
        openGame(bundle, activity);
        break;

      case "chat":
        openChat(bundle, activity);
        break;

      case "navigate":
        handleActionNavigate(bundle, activity);
        break;

      default:
        break;
    }
  }

  private void openGame(Bundle bundle, Words2UXActivity activity) {
    Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_game_id");
    // When getSafeStringAsLong gives null, no game is opened.
    if (gameId != null) {
      GameNavigator gameNavigator = gameNavigatorFactory.create(activity);
      gameNavigator.execute(gameId);
    }
  }

  private void openChat(Bundle bundle, Words2UXActivity activity) {
    Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_game_id");
    if (gameId != null) {
      GameNavigator gameNavigator = gameNavigatorFactory.create(activity);
      // Same as openGame except the navigator is told to show chat.
      gameNavigator.setShowChat(true);
      gameNavigator.execute(gameId);
    }
  }

  protected void handleActionNavigate(Bundle bundle, Words2UXActivity activity) {
    String screen = bundle.getString("wf_screen", null);
    if (screen == null) {
      return;
    }

    switch (screen) {

      case "solo_series_ladder":
        // Autostart is enabled only by the exact string 1.
        boolean autostart = "1".equals(bundle.getString("autostart"));
        navigateToSoloSeriesLadder(activity, autostart);
        break;

      case "your_move_or_create_game":
        if (gameCenter.getYourTurnGameCount() > 0) {
          break;
        }
        break;
      case "gameboard_next_game_or_create_game":
        // Opens the first game from getNextYourTurnGames; with no activity or an empty list
        // nothing happens.
        if (activity != null) {
          List<Game> gameList = gameCenter.getNextYourTurnGames();
          if (gameList.size() > 0) {
            gameNavigatorFactory
                    .create(activity)
                    .execute(gameList.get(0).getGameId());
          }
        }
        break;

      case "profile":
        Integer edit = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_edit");
        // Profile opens unless wf_edit is 1; a null edit also opens it because
        // EDIT_ENABLED.equals(null) is false.
        if (!EDIT_ENABLED.equals(edit)) {
          navigateToProfile(activity);
        }
        break;

      case "profile_inventory":
        navigateToInventory(activity);
        break;

      default:
        break;
    }
  }

  protected void navigateToProfile(Words2UXBaseActivity activity) {
  }

  protected void navigateToInventory(Words2UXActivity activity) {
  }

  protected void navigateToSoloSeriesLadder(Words2UXActivity activity, boolean autostart) {
  }

  protected Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity activity) {
    return navigatorFactory.create(activity);
  }

  /**
   * Checks in order: authentication, visibility of the main screen and, when the bundle asked for
   * it, a successful EOS update; on failure the caller defers the bundle.
   */
  private boolean canHandleNow(Bundle intentData) {
    boolean requiresAuthentication;
    Integer authNotRequiredFlag = Words2DeepLinkUtils.getSafeStringAsInteger(intentData,
            "wf_user_authentication_not_required");
    // Authentication is skipped only when wf_user_authentication_not_required is exactly 1.
    if (authNotRequiredFlag != null && authNotRequiredFlag == 1) {
      requiresAuthentication = false;
    } else {
      requiresAuthentication = true;
    }

    User user;
    try {
      user = userCenter.getUser();
    } catch (UserNotFoundException e) {
      user = null;
    }

    // A missing user or a non-positive id counts as unauthenticated; AUTH_CONTEXT_SET later leads
    // to onUserAuthenticated, which retries.
    if (requiresAuthentication && (user == null || user.getUserId() <= 0)) {
      eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
      return false;
    }

    // No listener is registered for this case; onMainScreenResumed is its retry path.
    if (!isMainScreenShowing(application.getCurrentActivity())) {
      return false;
    }

    if (waitForOptimizations && !eosManager.hasUpdatedSuccessfullyAtLeastOnce()) {
      if (!waitingForEos) {
        eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        waitingForEos = true;
      }

      return false;
    }

    // Cleared so a later bundle that must wait can register the EOS listener again.
    if (waitingForEos) {
      waitingForEos = false;
    }

    return true;
  }

  private static boolean waitsForOptimizations(Bundle intentData) {
    Integer waitFlag = Words2DeepLinkUtils.getSafeStringAsInteger(intentData,
            "wf_wait_for_optimizations");
    return (waitFlag != null && waitFlag == 1);
  }

  public void onMainScreenResumed() {
    // tryHandleBundle returns false at once when nothing is pending.
    tryHandleBundle(pendingParams);
  }

  @Override
  public void onEventDispatched(Event e) {
    // Each listener is deregistered before retrying, so one event causes one retry.
    switch (e.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        tryHandleBundle(pendingParams);
        break;
      case AUTH_CONTEXT_SET:
        onUserAuthenticated();
        break;
    }
  }

  public void onUserAuthenticated() {
    eventBus.deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);
    tryHandleBundle(pendingParams);
  }

  public boolean shouldWaitForOptimizations() {
    // True before any bundle has been examined or while the last bundle asked to wait for EOS
    // optimizations.
    return !started || waitForOptimizations;
  }

  public boolean hasDeferredDeepLinkParams() {
    return pendingParams != null;
  }

  public boolean handlingDeepLink() {
    return handling;
  }

  /**
   * Subscriptions are unsubscribed and dropped, and deep-link state is cleared, before the Branch
   * manager logs out.
   */
  public void logout() {
    if (subscriptions != null) {
      subscriptions.unsubscribe();
      subscriptions = null;
    }

    reset();
    branchManager.logout();
  }

  private void reset() {
    waitingForEos = false;
    pendingParams = null;
    waitForOptimizations = false;
    started = false;
    handling = false;
  }

  public void dismissGameBoard(final Promise promise) {
    Words2UXBaseActivity currentActivity = application.getCurrentActivity();
    // The 300 ms delay applies only when the main screen is showing the game board and it is
    // hidden first; otherwise the promise is resolved with null without delay.
    boolean postDelay = isMainScreenShowing(currentActivity) && ((Words2UXActivity) currentActivity).isOnGameboard();

    if (postDelay) {
      ((Words2UXActivity) currentActivity).hideGameBoard();
    }

    UIUtils.runOnUIThreadDelayed(() -> resolvePromise(promise), postDelay ? 300 : 0);
  }

  private static void resolvePromise(Promise promise) {
    promise.resolve(null);
  }

  public void didProcessDeepLinkRN(String link, Boolean handled) {
    // React Native reporting a processed link ends the handling cycle whatever the link or handled
    // value.
    reset();
  }

  private void handleRNBundle(JSONObject params) {
    // The JSON parameters become a Bundle so they go through tryHandleBundle's workflow and
    // readiness checks.
    final Bundle paramsBundle = Words2DeepLinkUtils.createBundleFromJsonParams(params);
    tryHandleBundle(paramsBundle);
  }

  private static final Integer ONE = 1;
  private static final Integer EDIT_ENABLED = ONE;
  /**
   * Actions accepted by isWorkflowAction; routeAction handles only game, chat and navigate.
   */
  private static final List<String> ACTIONS = Arrays.asList("create", "game", "chat", "discover", "navigate", "open");
}
