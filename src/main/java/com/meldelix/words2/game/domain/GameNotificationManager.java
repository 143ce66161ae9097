/*
 * Turns push payloads and locally generated game events into system or in-app notifications for a
 * word game, choosing the kind of notification and where a tap leads. handleGameNotification is
 * the entry point. It checks user settings, updates the badge and flattens the payload's action
 * parameters into a deep-link URL. It then offers the payload to the move handler, then the nudge
 * handler, and finally the generic "misc" path. Each path builds a tap intent, picks a sound and
 * loads an optional image through loadNotificationBitmap, whose callback posts a platform or
 * inline notification. Rich notifications download two image assets on an I/O thread and build
 * RemoteViews on the main thread.
 */
package com.meldelix.words2.game.domain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.common.base.Strings;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.alarms.domain.NotificationDismissedBroadcastReceiver;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationData;
import com.meldelix.words2.richnotifications.ui.YourTurnRichNotifView;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import dagger.Lazy;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * One instance is shared through dependency injection. Every field below is assigned only in the
 * constructor and is then read by the handlers.
 */
@Singleton
public class GameNotificationManager
{
  /**
   * Tag used both for Log output and when handing caught exceptions to the exception logger.
   */
  static final String logTag = GameNotificationManager.class.getSimpleName();

  Words2Application application;

  NotificationManager notificationManager;

  RichNotificationConfig richNotificationConfig;

  RNSettingsManager rnSettingsManager;

  /**
   * Holds the same object as application. It is used where a plain Context is needed for resource
   * and identifier lookups in showRichNotification and the inline callbacks.
   */
  Context context;

  final ExceptionLogger exceptionLogger;

  private ZTrackManager zTrackManager;

  private LocalStorage localStorage;

  private ImageLoaderManager imageLoaderManager;

  private Words2ZTrackHelper zTrackHelper;

  private ActivityManager activityManager;

  /**
   * Read once at construction from R.string.notification_title. It is the fallback whenever a
   * payload bundle has no "title" entry.
   */
  private final String defaultTitle;

  /**
   * Wrapped in Dagger's Lazy, so GameCenter is only obtained when getNotificationText first needs
   * to construct a game manager.
   */
  private Lazy<GameCenter> gameCenterLazy;

  private GameRepository gameRepository;

  private MoveRepository moveRepository;

  private final AppIconBadgeManager appIconBadgeManager;

  private final Words2UserCenter userCenter;

  private final ActivityLifecycleListener activityLifecycleListener;

  private ReactNativeEOSConfig reactNativeEOSConfig;

  @Inject
  GameNotificationManager(ActivityManager activityManager,
                          Words2Application application,
                          LocalStorage localStorage,
                          Words2ZTrackHelper zTrackHelper,
                          Words2UserCenter userCenter,
                          ExceptionLogger exceptionLogger,
                          RichNotificationConfig richNotificationConfig,
                          ImageLoaderManager imageLoaderManager,
                          AppIconBadgeManager appIconBadgeManager,
                          ZTrackManager zTrackManager,
                          NotificationManager notificationManager,
                          Lazy<GameCenter> gameCenterLazy,
                          GameRepository gameRepository,
                          MoveRepository moveRepository,
                          ActivityLifecycleListener activityLifecycleListener,
                          ReactNativeEOSConfig reactNativeEOSConfig,
                          RNSettingsManager rnSettingsManager) {
    // The constructor only stores dependencies. The one piece of work is resolving defaultTitle,
    // so the application's string resources must be usable at injection time.
    this.activityManager = activityManager;
    this.application = application;
    this.localStorage = localStorage;
    this.zTrackHelper = zTrackHelper;
    this.context = application;
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
    this.richNotificationConfig = richNotificationConfig;
    this.imageLoaderManager = imageLoaderManager;
    this.appIconBadgeManager = appIconBadgeManager;
    this.zTrackManager = zTrackManager;
    this.notificationManager = notificationManager;
    this.gameCenterLazy = gameCenterLazy;
    this.gameRepository = gameRepository;
    this.moveRepository = moveRepository;
    this.activityLifecycleListener = activityLifecycleListener;
    this.defaultTitle = this.application.getString(R.string.notification_title);
    this.reactNativeEOSConfig = reactNativeEOSConfig;
    this.rnSettingsManager = rnSettingsManager;
  }

  /**
   * Resolves the opponent id for a game id so callers can put OPPONENT_ID unconditionally. A game
   * missing from the repository yields 0 rather than an exception.
   */
  private long getOpponentIdForGameId(long gameId) {
    try {
      return getOpponentIdFromGame(this.gameRepository.getGame(gameId));
    } catch (GameNotFoundException e) {
      return 0L;
    }
  }

  /**
   * Prefers the opponent's Meldelix account id. If the user is not cached, it falls back to the
   * game's raw opponent id, so the two kinds of id can both show up in OPPONENT_ID. The game must
   * be non-null.
   */
  public long getOpponentIdFromGame(Game game) {
    try {
      User user = this.userCenter.getUser(game.getOpponentId());
      return user.getMeldelixAccountId();
    } catch (UserNotFoundException e) {
      return game.getOpponentId();
    }
  }

  /**
   * Builds the tap intent for a move notification. The game list activity receives the game id,
   * the opponent id and the tracking key. CLEAR_TOP with SINGLE_TOP lets an existing game list
   * instance on the back stack receive the intent instead of a new one being stacked. A
   * click-tracking event is reported here, when the intent is built, not when the user actually
   * taps.
   */
  private Intent createGameListIntent(long gameId, Intent extras) {
    String zTrackKey = this.determineZTrackTypeKey(extras);

    Intent intent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("GAME_ID", gameId);
    intent.putExtra("FROM_MOVE_NOTIFICATION", true);
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("ztrack_key", zTrackKey);
    intent.putExtra("ztrack_notif_time", System.currentTimeMillis());
    // May be 0 when the game is not in the repository, and the 0 is still put into the intent and
    // the tracking call.
    long opponentId = this.getOpponentIdForGameId(gameId);
    intent.putExtra("OPPONENT_ID", opponentId);

    try {
      // A game with zero or one stored move is reported as an invite, anything more as a move. If
      // the game cannot be found, only the tracking call is skipped and the intent is still
      // returned.
      boolean isInvite = this.moveRepository.getMoves(gameId).size() <= 1;
      // Records whether the app was open at the time the intent was built, for the tracking event.
      String pushNotificationMessage = Words2UXActivity.isAppOpen() ? "app_open" : "app_closed";

      this.zTrackHelper.pushNotificationMessageClickedUid(
          "notif",
          "ok",
          zTrackKey,
          isInvite ? "invite" : "move",
          null,
          pushNotificationMessage,
          "received",
          String.valueOf(opponentId),
          true);
    } catch (GameNotFoundException e) {
      // Do Nothing
    }

    return intent;
  }

  /**
   *
   * @param gameId The id of the game for which we are dismissing the notification
   * @param extras The intent from which the notification came
   * @return The intent that should be fired when this notification is dismissed
   */
  public Intent onCreateIntentForDismissNotification(long gameId, Intent extras) {
    // Targets the dismissal broadcast receiver with the same game id, tracking key and opponent id
    // as the tap intent, so a swipe-away can be tracked like a tap.
    String zTrackKey = this.determineZTrackTypeKey(extras);
    Intent intent = new Intent(this.application, NotificationDismissedBroadcastReceiver.class);
    intent.putExtra("GAME_ID", gameId);
    intent.putExtra("ztrack_key", zTrackKey);
    intent.putExtra("OPPONENT_ID", getOpponentIdForGameId(gameId));
    return intent;
  }

  /**
   * @return The intent that should be fired when a any other notifications are tapped
   */
  public Intent onCreateIntentForOtherNotifications() {
    // Generic tap intent with no game id. It sets the tracking key to an empty string rather than
    // leaving it absent.
    Intent intent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("FROM_OTHER_NOTIFICATION", true);
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("ztrack_key", "");
    return intent;
  }

  /**
   * Opens the payload's URL with ACTION_VIEW. Every original extra is copied first, so the
   * notification markers put afterwards override any same-named extras from the payload.
   * extras.getExtras() must be non-null; handleGameNotification has already returned when the
   * bundle was null.
   */
  private static Intent createMiscNotificationIntent(Intent extras, String miscNotificationCategory, String url) {
    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtras(extras.getExtras());
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", miscNotificationCategory);
    intent.putExtra("ztrack_key", miscNotificationCategory);
    return intent;
  }

  /**
   * Adds the same misc markers as createMiscNotificationIntent to an existing intent without
   * copying the payload extras. It is used for deep-link intents whose data URI is set separately.
   */
  private static void markMiscNotification(Intent intent, String miscNotificationCategory) {
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", miscNotificationCategory);
    intent.putExtra("ztrack_key", miscNotificationCategory);
  }

  /**
   * Generate a local notification to notify the solo mode user that a game is needs a move
   */
  public void generateLocalNotifForSoloModeGame(long gameId) {
    // Builds a synthetic push-style bundle for an offline game where it is the user's turn and
    // feeds it through handleGameNotification, so it passes the same settings checks as a real
    // push. Nothing happens for online games, when it is not the user's turn, or when the game or
    // its moves cannot be found.
    try {
      Game game = this.gameRepository.getGame(gameId);
      if (game.isOfflineGame() && game.isYourTurn()) {
        final Intent intent = new Intent();
        Bundle extras = new Bundle();

        // A finished game gets the fixed game-over text. Otherwise getNotificationText may return
        // null, for example for an out-of-sync game, in which case the generic "your move" string
        // is used.
        String message = game.isGameOver() ? this.application.getString(R.string.game_notification_game_over) : this.getNotificationText(game);
        if (message == null) {
          message = this.application.getString(R.string.game_notification_move_user);
        }

        extras.putString("alert", message);
        extras.putString("collapse_key", "move");
        // Setting isLocalMove to true makes handleMoveNotification skip the background sync,
        // because this game already lives in the local repository.
        extras.putBoolean("isLocalMove", true);
        extras.putString("ztrack_key", "your_turn");
        try {
          JSONObject actionParams = new JSONObject();
          // handleMoveNotification reads game_id from this object. When the JSON cannot be built,
          // no action_params are added, and the payload has no parameters for the generic path to
          // append to its URL.
          actionParams.put("launch_action", Words2LaunchActivity.LaunchAction.ShowGame.getValue());
          actionParams.put("game_id", gameId);
          extras.putString("action_params", actionParams.toString());
        } catch (JSONException e) {
          // ignore, bundle will get generated w/o action_param fields and show the list of games
        }

        // The "move" entry is what makes handleMoveNotification accept the bundle. It is absent
        // when there is no last move, no played words, or unparsable points.
        // handleMoveNotification then returns false and the bundle continues to the nudge check
        // and the generic path.
        Move lastMove = this.moveRepository.getLastMove(gameId);
        if (lastMove != null) {
          // set up for rich notification
          String wordPlayed = lastMove.getCustomProperties().get("words");
          if (!TextUtils.isEmpty(wordPlayed)) {
            try {
              JSONObject move = new JSONObject();
              // A missing or non-numeric "points" value makes parseInt throw
              // NumberFormatException, caught below, so the move entry is omitted rather than
              // shown with a zero score. Example: words "QUIZ" and points "22" give
              // {"word_played":"QUIZ","word_points":22}.
              int wordScore = Integer.parseInt(lastMove.getCustomProperties().get("points"));
              move.put("word_played", wordPlayed);
              move.put("word_points", wordScore);
              extras.putString("move", move.toString());
            } catch (JSONException | NumberFormatException ex) {
              // ignore, bundle will get generated w/o move field and standard text notification will show
            }
          }
        }

        intent.putExtras(extras);
        this.handleGameNotification(intent);
      }
    } catch (GameNotFoundException | MoveNotFoundException e) {
      // Do nothing
    }
  }

  /**
   *
   * @param intent The intent from which the notification came.
   * @return The value associated with the 'ztrack_key' key.
   */
  public String determineZTrackTypeKey(Intent intent) {
    // Handles both a null intent and an intent without extras by returning null. Callers then
    // store a null tracking key.
    if (intent != null && intent.getExtras() != null) {
      return intent.getExtras().getString("ztrack_key");
    }
    return null;
  }

  /**
   * Reports the image outcome through the callback. An empty or null URL calls onFailure at once
   * on the caller's thread, without starting a load. Null or recycled bitmaps and cancelled loads
   * are redirected to onLoadingFailed, so onSuccess only ever receives a bitmap that is non-null
   * and not recycled.
   */
  public void loadNotificationBitmap(String imageUrl, final GameCenter.LoadBitmapCallback callback) {
    if (!TextUtils.isEmpty(imageUrl)) {
      W2ImageLoadingListener notifListener = new W2ImageLoadingListener() {
        @Override
        public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
          super.onLoadingFailed(imageUri, view, failReason);
          callback.onFailure();
        }

        @Override
        public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          if (loadedImage == null || loadedImage.isRecycled()) {
            this.onLoadingFailed(imageUri, view, null);
            return;
          }
          callback.onSuccess(loadedImage);
        }

        @Override
        public final void onLoadingCancelled(String imageUri, View view) {
          this.onLoadingFailed(imageUri, view, null);
        }
      };
      this.imageLoaderManager.loadImageFromURL(imageUrl, Words2UXMetrics.aQ, Words2UXMetrics.aR, notifListener);
    } else {
      callback.onFailure();
    }
  }

  /**
   * Each guard returns silently, in this order: null intent, notifications disabled in user
   * preferences, no extras bundle, empty "alert", and a fast-play payload without the fast-play
   * opt-in. Every later path relies on alert being non-empty.
   */
  public void handleGameNotification(Intent extras) {
    if (extras == null) {
      return;
    }

    if (!this.userCenter.getUserPreferences().areNotificationsEnabled()) {
      return;
    }

    Bundle bundle = extras.getExtras();
    if (bundle == null) {
      return;
    }

    String alert = bundle.getString("alert");
    if (TextUtils.isEmpty(alert)) {
      return;
    }

    String url = bundle.getString("url");
    String miscNotificationCategory = bundle.getString("ztrack_notification_category");
    String zTrackKey = bundle.getString("ztrack_key");

    // Ignore fast play notifications if the user opted out of them
    if (TextUtils.equals(zTrackKey, "fast_mode_game") &&
        !this.rnSettingsManager.optedIntoFastPlayNotifs()) {
      return;
    }

    // The badge is updated before routing. It therefore changes even when a later step drops the
    // notification, for example when misc notifications are opted out.
    String badgeString = bundle.getString("badge");
    if (!TextUtils.isEmpty(badgeString)) {
      try {
        // A non-numeric value such as "3a" is logged and the badge count is not updated.
        int count = Integer.parseInt(badgeString);
        this.appIconBadgeManager.setCurrentBadgeCount(count);
      } catch (NumberFormatException e) {
        this.exceptionLogger.caughtException(e);
      }
    }

    String notificationUrl;
    if (!(url != null)) {
      notificationUrl = this.application.getString(R.string.application_data_scheme) + "://"
          + this.application.getString(R.string.application_data_host) + "?";
    } else {
      notificationUrl = url + (url.contains("?") ? "&" : "?");
    }

    StringBuilder actionParamsString = new StringBuilder();
    JSONObject actionParams = null;

    // Handle adm notifications where the action params format differs otherwise.
    if (bundle.containsKey("adm_message_md5")) {
      // Example: an extra "action_params.game_id" with value "12" becomes {"game_id":"12"} and is
      // removed from the intent. Values keep the type they had in the bundle, so numbers may
      // arrive as strings.
      actionParams = new JSONObject();
      for (String key : bundle.keySet()) {
        if (key.startsWith("action_params.")) {
          String admActionParamKey = key.substring("action_params.".length());
          try {
            actionParams.put(admActionParamKey, bundle.get(key));
            // Remove the action params setting from the extra as it is wrapped around another object
            // key:'action_params.key' value:"value" might overwrite key:'action_param' value:"{"tab":"games", "fragment":"alert"}"
            extras.removeExtra(key);
          } catch (JSONException e) {
            // Do nothing
          }
        }
      }
      // Go ahead and put an extra so that in handle move we can check to see if certain fields
      // are specified in the action param extra.
      extras.putExtra("action_params", actionParams.toString());
    } else {
      // For non-ADM payloads, a malformed action_params JSON drops the whole notification. An
      // absent one leaves actionParams null, which means no URL parameters, no move handling and
      // no nudge handling.
      String actionParamsJSONStr = bundle.getString("action_params");
      if (actionParamsJSONStr != null) {
        try {
          actionParams = new JSONObject(actionParamsJSONStr);
        } catch (JSONException exception) {
          return;
        }
      }
    }

    // Flattens the parameters into a query string in the order the iterator yields keys, renaming
    // launch_action to launchAction. Example: {"launch_action":"a","game_id":12} gives
    // "launchAction=a&game_id=12".
    if (actionParams != null) {
      Iterator<String> keys = actionParams.keys();
      while (keys.hasNext()) {
        Object rawKey = keys.next();
        if (rawKey instanceof String) {
          String key = (String) rawKey;
          String value = actionParams.opt(key).toString();
          if (value == null) continue;

          if ("launch_action".equals(rawKey)) {
            key = "launchAction";
          }

          actionParamsString.append(key);
          actionParamsString.append('=');
          actionParamsString.append(value);
        }
        // The separator is added whenever another key follows the current one.
        if (keys.hasNext()) {
          actionParamsString.append('&');
        }
      }
    }

    // fullUrl is both the data of the generic misc intent and the source of the notification id
    // below.
    String fullUrl = notificationUrl + actionParamsString;

    String ztrackKey = bundle.getString("ztrack_key");
    // Without an explicit category, the ztrack key serves as the category
    if (miscNotificationCategory == null) {
      miscNotificationCategory = ztrackKey;
    }
    // Counts a "received" event per category, tagged with the user's default game language code.
    // When no user is available, the error is logged and handling continues.
    try {
      this.zTrackManager.ztCount("notif",
          miscNotificationCategory, null, this.userCenter.getUser().getSupportedDefaultGameLanguage().toLanguageAndCountryCode(), null, "received", null, true);
    } catch (UserNotFoundException e) {
      this.exceptionLogger.caughtException(e);
    }

    if (actionParams != null) {
      // handleMoveNotification returns true for any bundle containing "move". Such a bundle is
      // consumed even when the user has opted out of move notifications.
      if (this.handleMoveNotification(actionParams, extras)) {
        return;
      }
    }

    // A nudge that is handled ends processing here. A payload that does not qualify as a nudge
    // falls through to the misc paths.
    if (this.handleNudgeNotification(ztrackKey, actionParams, extras, alert)) {
      return;
    }

    // Only payloads that neither the move handler nor the nudge handler consumed are subject to
    // the misc opt-in.
    if (!this.rnSettingsManager.optedIntoMiscNotifs()) {
      return;
    }

    Intent intent;
    // Deeplink notifications fall back to the store URL when no activity can handle the app URL
    if (ztrackKey != null && ztrackKey.equals("wwf2_pn_deeplink")) {
      try {
        // "a" must be present, otherwise getString throws JSONException. A null actionParams
        // raises NullPointerException. Both land in the catch, which builds the generic misc
        // intent from fullUrl instead.
        String appUrl = actionParams.getString("a");
        String playStoreUrl = actionParams.optString("u");
        intent = new Intent(Intent.ACTION_VIEW);
        markMiscNotification(intent, ztrackKey);
        intent.setData(Uri.parse(appUrl));
        // resolveActivity returns null when no installed activity can handle the app URL. In that
        // case the "u" URL is opened with ACTION_VIEW instead, carrying the same markers.
        if (intent.resolveActivity(this.application.getPackageManager()) == null) {
          if (playStoreUrl == null) {
            throw new NullPointerException("play store URI is null");
          }
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
          markMiscNotification(intent, ztrackKey);
        }
      } catch (JSONException | NullPointerException ex) {
        this.exceptionLogger.caughtException(ex);
        intent = createMiscNotificationIntent(extras, miscNotificationCategory == null ? "" : miscNotificationCategory, fullUrl);
      }
    } else if (!TextUtils.isEmpty(ztrackKey) && (ztrackKey.equals("welcome_wagon") ||
        ztrackKey.startsWith("lapser_wagon") ||
        ztrackKey.startsWith("currle_wagon")
        )) {
      // Re-engagement notifications open the game list
      if (miscNotificationCategory == null) {
        miscNotificationCategory = "";
      }

      // Carries the same markers as createMiscNotificationIntent, but the target is the game list
      // activity rather than the URL. It applies to keys equal to "welcome_wagon" or starting with
      // "lapser_wagon" or "currle_wagon".
      intent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtras(extras.getExtras());
      intent.putExtra("FROM_NOTIFICATION", true);
      intent.putExtra("FROM_MISC_NOTIFICATION", true);
      intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", miscNotificationCategory);
      intent.putExtra("ztrack_key", miscNotificationCategory);
    } else {
      if (miscNotificationCategory == null) {
        miscNotificationCategory = "";
      }
      intent = createMiscNotificationIntent(extras, miscNotificationCategory, fullUrl);
    }

    // Payloads with an identical base URL and identical parameters produce the same id, while
    // different parameters usually give different ids. The hash can be negative.
    int id = fullUrl.hashCode();
    // A null sound URI is passed when notification sound is disabled in settings.
    Uri soundUri = this.rnSettingsManager.isNotificationSoundEnabled() ? Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_tile_drop) : null;
    String title = bundle.getString("title", this.defaultTitle);
    String richImageKey = bundle.getString("richImageKey");
    String collapsedLayoutName = bundle.getString("collapsedLayoutId");
    String expandedLayoutName = bundle.getString("expandedLayoutId");

    // The server may request specific layouts for the collapsed and expanded views
    if(!TextUtils.isEmpty(richImageKey)) {
      // Passes the local user's default language. title and alert are only used if the rich assets
      // fail to load and a plain notification is posted instead.
      this.showRichNotification(title, alert, id, soundUri, richImageKey, collapsedLayoutName, expandedLayoutName,
          LocalizationManager.getDefaultLanguageStringForLocalUser(), intent);
    } else {
      // For the plain path, the large icon comes from "profile_image" when present, otherwise from
      // "image". When both are missing, loadNotificationBitmap goes straight to onFailure, which
      // posts without an image.
      String imageUrl = bundle.getString("profile_image");
      if (TextUtils.isEmpty(imageUrl)) {
        imageUrl = bundle.getString("image");
      }
      final Intent contentIntent = intent;
      GameCenter.LoadBitmapCallback callback = new GameCenter.LoadBitmapCallback() {
        @Override
        public void onSuccess(Bitmap bitmap) {
          // With a usable bitmap the notification is posted with it as the large image. Otherwise
          // onFailure posts the same notification without one.
          if (bitmap != null && !bitmap.isRecycled()) {
            GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                id, R.drawable.notification_icon, bitmap, title, alert, contentIntent, null, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true, 0);
          } else {
            this.onFailure();
          }
        }

        @Override
        public void onFailure() {
          GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
              id, R.drawable.notification_icon, title, alert, contentIntent, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true);
        }
      };
      this.loadNotificationBitmap(imageUrl, callback);
    }
  }

  /**
   * Builds both asset URLs from the base URL, the key and the language. Example: key "promo" with
   * language "fr" gives base + "promo/promo_collapsed_fr.png" and base +
   * "promo/promo_expanded_fr.png". The posted rich notification carries only the two RemoteViews;
   * the title and text are used solely by the plain fallback.
   */
  void showRichNotification(String title, final String alert, final int id, final Uri soundUri, final String richImageKey,
                            String collapsedLayoutName, String expandedLayoutName, String language, final Intent intent) {
    // Filled by onNext and read in onCompleted. Both run on the main thread because of observeOn.
    final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    String baseUrl = Config.getRichNotifBaseURL();
    final String collapsedImgUrl = baseUrl + richImageKey + "/" + richImageKey + "_collapsed_" + language + ".png";
    final String expandedImgUrl = baseUrl + richImageKey + "/" + richImageKey + "_expanded_" + language + ".png";

    final String finalTitle = title;
    final String finalAlert = alert;

    new StringBuilder("Fetching rich notif assets - collapsed layout = ").append(collapsedLayoutName)
        .append(", collapsed image = ").append(collapsedImgUrl)
        .append(", expanded layout = ").append(expandedLayoutName)
        .append(", expanded image = ").append(expandedImgUrl);
    // concat subscribes to the expanded download only after the collapsed one completes, so
    // bitmaps holds the collapsed image at index 0 and the expanded one at index 1. Downloads run
    // on the I/O scheduler. A failure in either one ends the stream at onError, so onCompleted
    // runs only after both images have arrived.
    Observable.concat(createBitmapObservable(collapsedImgUrl), createBitmapObservable(expandedImgUrl))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Bitmap>() {
          @Override
          public void onCompleted() {
            final Bitmap collapsedViewBitmap = bitmaps.get(0);
            int smallBitmapImageResourceId = 0;
            int smallBitmapLayoutId;
            final int smallBitmapImageIconResourceId;

            // Layout
            if (!TextUtils.isEmpty(collapsedLayoutName)) {
              // getIdentifier returns 0 when the name is not found. The image view id is the
              // layout name plus "_image": layout "promo_small" expects a view with id
              // promo_small_image.
              smallBitmapLayoutId =
                  context.getResources().getIdentifier(collapsedLayoutName, "layout", context.getPackageName());
              smallBitmapImageResourceId =
                  context.getResources().getIdentifier(collapsedLayoutName + "_image", "id", context.getPackageName());
            } else {
              smallBitmapLayoutId = 0;
            }

            // if smallBitmapLayoutId or smallBitmapImageResourceId is unset / zero, use the default layout
            if (smallBitmapLayoutId == 0 || smallBitmapImageResourceId == 0) {
              Log.e(logTag, "Could not load the collapsed layout = " + collapsedLayoutName);
              smallBitmapImageIconResourceId = R.id.notification_icon;
              smallBitmapImageResourceId = R.id.notification_image;
              smallBitmapLayoutId = R.layout.notification;
            } else {
              smallBitmapImageIconResourceId = 0;
            }

            final RemoteViews collapsedView = new RemoteViews(context.getPackageName(), smallBitmapLayoutId);
            collapsedView.setImageViewBitmap(smallBitmapImageResourceId, collapsedViewBitmap);
            if (smallBitmapImageIconResourceId != 0) {
              // The icon is looked up as the drawable named "icon" in the app package.
              collapsedView.setImageViewResource(smallBitmapImageIconResourceId,
                      context.getResources().getIdentifier("icon", "drawable", context.getPackageName()));
            }

            final Bitmap expandedViewBitmap = bitmaps.get(1);
            int bigBitmapImageResourceId = 0;
            int bigBitmapLayoutResourceId = 0;

            // Layout
            if (!TextUtils.isEmpty(expandedLayoutName)) {
              // Uses the same name-plus-"_image" convention as the collapsed view.
              bigBitmapLayoutResourceId =
                  context.getResources().getIdentifier(expandedLayoutName, "layout", context.getPackageName());
              bigBitmapImageResourceId =
                  context.getResources().getIdentifier(expandedLayoutName + "_image", "id", context.getPackageName());
            }

            // if bigBitmapLayoutResourceId or bigBitmapImageResourceId is unset / zero, use the default layout
            if (bigBitmapLayoutResourceId == 0 || bigBitmapImageResourceId == 0) {
              Log.e(logTag, "Could not load the expanded layout = " + expandedLayoutName);
              // set defaults if layout cannot be determined from expandedLayoutName
              int aspectRatio = expandedViewBitmap.getWidth() / expandedViewBitmap.getHeight();
              if (aspectRatio == 2) {
                // image asset is the wide one
                bigBitmapImageResourceId = R.id.notification_expanded_image_200;
                bigBitmapLayoutResourceId = R.layout.notification_expanded_200;
              } else {
                // otherwise use the narrow one
                bigBitmapImageResourceId = R.id.notification_expanded_image_100;
                bigBitmapLayoutResourceId = R.layout.notification_expanded_100;
              }
            }

            final RemoteViews expandedView = new RemoteViews(context.getPackageName(), bigBitmapLayoutResourceId);
            expandedView.setImageViewBitmap(bigBitmapImageResourceId, expandedViewBitmap);

            // Generate Local Notification
            GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                id, R.drawable.notification_icon, intent, null, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true, 0, collapsedView, expandedView);
          }

          @Override
          public void onError(Throwable ex) {
            // If loading fails for another language, retry with English.
            if (!TextUtils.equals(language, "en")) {
              new StringBuilder("Could not load ").append(language).append(" rich notif assets, going to retry with en");
              showRichNotification(finalTitle, finalAlert, id, soundUri, richImageKey, collapsedLayoutName, expandedLayoutName, "en", intent);
              return;
            }

            GameNotificationManager.this.exceptionLogger.caughtException(logTag, ex);

            Log.e(logTag, "Could not load rich notif assets, generating a plain notification");
            // Generate a "fallback" notification following the default notification parameters
            GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                id, R.drawable.notification_icon, finalTitle, finalAlert, intent, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true);
          }

          @Override
          public void onNext(Bitmap bitmap) {
            bitmaps.add(bitmap);
          }
        });
  }

  private static Observable<Bitmap> createBitmapObservable(final String imgUrl) {
    // The download is deferred until concat subscribes, and it runs again for every subscription.
    return Observable.create(subscriber -> downloadBitmap(imgUrl, subscriber));
  }

  /**
   * Opens an HTTP connection, decodes the whole response stream into a Bitmap, emits it and
   * completes. Any exception, such as a malformed URL or an I/O error, is rethrown through
   * Exceptions.propagate. RxJava then delivers it to the Observer's onError in
   * showRichNotification.
   */
  private static void downloadBitmap(String url, Subscriber<? super Bitmap> subscriber) {
    try {
      URL imgAssetUrl = new URL(url);
      HttpURLConnection connection = (HttpURLConnection) imgAssetUrl.openConnection();
      connection.setDoInput(true);
      connection.connect();
      subscriber.onNext(BitmapFactory.decodeStream(connection.getInputStream()));
      subscriber.onCompleted();
    } catch (Throwable e) {
      throw Exceptions.propagate(e);
    }
  }

  /**
   * Returns false only when the bundle has no "move" entry; every other outcome consumes the
   * notification. game_id comes from the action parameters, and optLong gives 0 when it is absent.
   */
  private boolean handleMoveNotification(JSONObject actionParams, Intent extras) {
    Bundle bundle = extras.getExtras();

    long gameId = actionParams.optLong("game_id");
    // If it's a local move notification, we can find the game locally
    boolean isLocalMove = bundle.getBoolean("isLocalMove", false);

    if (!bundle.containsKey("move")) return false;

    // For server pushes, a sync is started when the app is in the foreground or the game is not
    // cached locally. A push received in the background for a cached game does not sync, and local
    // moves never do. The sync runs before the opt-out check, so cached state is refreshed even
    // when no notification will be shown.
    if (!isLocalMove && (!this.activityLifecycleListener.isBackground() || !this.gameRepository.hasGame(gameId))) {

      // launch the game in the background to cache the game state
      Intent backgroundGameIntent = new Intent(this.application.getApplicationContext(), SyncService.class);

      // The whole payload is copied into the sync intent together with the C2dm poll type. A
      // missing user skips the sync without logging.
      backgroundGameIntent.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
      backgroundGameIntent.putExtras(bundle);

      try {
        W2ComponentProvider.get().provideGameSyncManager().refreshState(SyncService.SyncServicePollType.C2dm, backgroundGameIntent);
      } catch (UserNotFoundException ignored) {
      }
    }
    // After caching the game, if user doesn't want to see the notification, exit for now.
    if (!rnSettingsManager.optedIntoMoveNotifs()) {
      return true;
    }
    // Building the tap intent also reports its tracking event. This happens even when the inline
    // branch below ends up showing nothing.
    Intent gameListIntent = this.createGameListIntent(gameId, extras);
    Intent intent = this.onCreateIntentForDismissNotification(gameId, extras);
    bundle = extras.getExtras();

    String message = bundle.getString("alert");

    String title = bundle.getString("title", this.defaultTitle);

    // Stays null when the game or the opponent user cannot be found. The inline paths then receive
    // a null opponent, and the RN inline branch shows nothing.
    User opponentUser = null;
    try {
      Game game = this.gameRepository.getGame(gameId);
      opponentUser = this.userCenter.getUser(game.getOpponentId());
    } catch (GameNotFoundException | UserNotFoundException e) {
      // opponent will be undefined
    }

    String imageUrl = bundle.getString("profile_image");
    if (TextUtils.isEmpty(imageUrl)) {
      imageUrl = bundle.getString("image");
    }

    Uri soundUri = this.rnSettingsManager.isNotificationSoundEnabled() ? Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_wordmeld_r1) : null;

    JSONObject moveJSON = null; // Declare for use in inner class LoadBitmapCallback
    // Set this to false if we are not able to generate rich notifications for any of the below reasons
    boolean canGenerateRichNotifications = false;

    String moveString = bundle.getString("move");
    // Rich rendering needs three things: rich notifications enabled in config, a parsable move
    // JSON, and a non-empty word_played. Malformed JSON is logged, and the plain notification is
    // used instead.
    if (!TextUtils.isEmpty(moveString)) {
      try {
        moveJSON = new JSONObject(moveString);

        if (this.richNotificationConfig.isRichNotificationsEnabled() && !moveJSON.isNull("word_played")
            && !TextUtils.isEmpty(moveJSON.optString("word_played"))) {
          canGenerateRichNotifications = true;
        }
      } catch (JSONException e) {
        // move argument not a valid JSON
        this.exceptionLogger.caughtException(logTag, e);
        moveJSON = null;
      }
    }

    // Final copies are required for capture by the anonymous callback below. move is non-null
    // whenever richNotification is true, because the flag is only set after a successful parse.
    final User opponent = opponentUser;
    final JSONObject move = moveJSON;
    final boolean richNotification = canGenerateRichNotifications;

    GameCenter.LoadBitmapCallback callback;
    // In this branch no image is loaded and no system notification is posted. The React Native
    // inline banner appears only when the opponent is known. The "sent" count at the end of the
    // method still runs.
    if (Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()) {
      // RN inline notifs
      if (opponentUser != null) {
        RNInlineNotificationHelper.showRNGameInlineNotif(message, gameId, opponentUser.serverId(), false);
      }
    } else {
      callback = new GameCenter.LoadBitmapCallback() {
        @Override
        public void onSuccess(Bitmap bitmap) {
          // Checked again when the image result arrives. When it holds, an in-app banner is shown
          // with the uppercased PLAY label only if R.bool.inline_notification_new is true, and no
          // system notification is posted.
          if (Words2InlineNotification.canShowInlineNotif()) {
            InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(),
                opponent, bitmap, message, null,
                context.getResources().getBoolean(R.bool.inline_notification_new)
                    ? context.getResources().getString(R.string.notifications_play).toUpperCase() : null,
                gameListIntent, soundUri);
            // The banner is shown subject to a per-game criterion built from the game id.
            notification.setShowCriteria(new MoveInlineShowCriteria(gameId));
            notification.show();
            return;
          }
          // If rich notifications are to be generated for this notification, then alter a few things
          if (richNotification) {
            postRichNotification(bitmap);
          } else {
            // The cast keeps only the low 32 bits of the game id, so every notification for one
            // game uses the same id. The dismissal intent is passed alongside the tap intent.
            GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                (int)gameId, R.drawable.notification_icon, bitmap, title, message, gameListIntent, intent, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true, 0);
          }
        }

        @Override
        public void onFailure() {
          if (Words2InlineNotification.canShowInlineNotif()) {
            InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(),
                opponent, null, message, null,
                context.getResources().getBoolean(R.bool.inline_notification_new)
                    ? context.getResources().getString(R.string.notifications_play).toUpperCase() : null,
                gameListIntent, soundUri);
            notification.setShowCriteria(new MoveInlineShowCriteria(gameId));
            notification.show();
            return;
          }
          // If rich notifications are to be generated for this notification, then alter a few things
          if (richNotification) {
            // Same rich layout as postRichNotification, but the small icon is left null so the
            // view uses its default.
            postRichNotificationWithoutText();
          } else {
            GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                (int)gameId, R.drawable.notification_icon, null, title, message, gameListIntent, intent, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true, 0);
          }
        }

        // Background image and layout type are both taken from config entry 1, and the word and
        // score come from the move JSON. Posting happens inside the setupView callback, once the
        // content and expanded views exist.
        private void postRichNotification(Bitmap bitmap) {
          HashMap<String, Object> properties = new HashMap<>();
          properties.put("SCORE_DISPLAYED_KEY", move.optInt("word_points"));
          properties.put("WORD_DISPLAYED_KEY", move.optString("word_played"));

          RichNotificationData data = RichNotificationData.builder()
              .setContentText(message)
              .setBackgroundUrl(GameNotificationManager.this.richNotificationConfig.getBackgroundImgUrl(1))
              .setLayoutType(GameNotificationManager.this.richNotificationConfig.getLayoutTypeById(1))
              .setSmallIcon(bitmap)
              .setExtendedProperties(properties)
              .build();

          YourTurnRichNotifView yourTurnRichNotifView = new YourTurnRichNotifView();
          yourTurnRichNotifView.setupView(GameNotificationManager.this.application, data,
              view -> GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                  (int)gameId, R.drawable.notification_icon, null, title, message, gameListIntent, intent, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true, 0,
                  view.getContentView(), view.getExpandedContentView()));
        }

        private void postRichNotificationWithoutText() {
          HashMap<String, Object> properties = new HashMap<>();
          properties.put("SCORE_DISPLAYED_KEY", move.optInt("word_points"));
          properties.put("WORD_DISPLAYED_KEY", move.optString("word_played"));

          // Use the default icon bitmap
          RichNotificationData data = RichNotificationData.builder()
              .setContentText(message)
              .setBackgroundUrl(GameNotificationManager.this.richNotificationConfig.getBackgroundImgUrl(1))
              .setLayoutType(GameNotificationManager.this.richNotificationConfig.getLayoutTypeById(1))
              .setSmallIcon(null)
              .setExtendedProperties(properties)
              .build();

          // Generate the rich content view
          YourTurnRichNotifView yourTurnRichNotifView = new YourTurnRichNotifView();
          yourTurnRichNotifView.setupView(GameNotificationManager.this.application, data,
              view -> GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                  (int)gameId, R.drawable.notification_icon, gameListIntent, intent, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true, 0,
                  view.getContentView(), view.getExpandedContentView()));
        }
      };
      this.loadNotificationBitmap(imageUrl, callback);
    }

    // Send notification receipt for instrumentation tracking
    this.zTrackManager.ztCount("notification_android",
        "game",
        "sent",
        ApplicationUtils.getConnectionType(this.application),
        ApplicationUtils.getVersionName(this.application),
        null,
        null);

    return true;
  }


  private boolean handleNudgeNotification(String ztrackKey, JSONObject actionParams, Intent extras, String alert) {
    // A payload qualifies only when its key contains "nudge", its action parameters name the
    // ShowGame launch action, and it has a positive game_id. If a lookup fails, the error is
    // logged and false is returned, so the payload continues to the misc paths.
    if (!TextUtils.isEmpty(ztrackKey) && ztrackKey.contains("nudge") && actionParams != null) {
      String launchAction = actionParams.optString("launch_action");
      long gameId = actionParams.optLong("game_id");
      if (Words2LaunchActivity.LaunchAction.ShowGame.getValue().equals(launchAction) && gameId > 0) {
        try {
          // Returns true whenever showNudgeNotification returns without throwing, whatever boolean
          // it gives. A nudge it declines is therefore not passed on to the generic path.
          showNudgeNotification(gameId, extras, alert);
          return true;
        } catch (UserNotFoundException | GameNotFoundException e) {
          this.exceptionLogger.caughtException(e);
        }
      }
    }

    return false;
  }

  /**
   * Checks in order that notifications are enabled, move notifications are opted into, the display
   * state is MOVE_USER, the opponent id is not 4 and the game is not over. Any failing check
   * returns false before anything is counted or shown.
   */
  private boolean showNudgeNotification(long gameId, Intent extras, String alert) throws UserNotFoundException, GameNotFoundException {
    if (!this.userCenter.getUserPreferences().areNotificationsEnabled()) {
      return false;
    }
    if (!this.rnSettingsManager.optedIntoMoveNotifs()) {
      return false;
    }
    Game game = this.gameRepository.getGame(gameId);
    if (game.getGameDisplayState() != GameDisplayState.MOVE_USER) {
      return false;
    }
    if (game.getOpponentId() == 4L) {
      return false;
    }
    if (game.isGameOver()) { // Don't show a nudge notification for a game that's over
      return false;
    }

    // Send notification receipt for instrumentation tracking
    this.zTrackManager.ztCount("notification_android",
        "nudge",
        "sent",
        ApplicationUtils.getConnectionType(this.application),
        ApplicationUtils.getVersionName(this.application),
        null,
        null);

    try {
      String zTrackKey = this.determineZTrackTypeKey(extras);
      // FROM_NUDGE distinguishes this tap intent from move taps. OPPONENT_ID prefers the
      // opponent's account id, as getOpponentIdFromGame does.
      Intent gameIntent = new Intent(this.application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
      gameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      gameIntent.putExtra("GAME_ID", game.getGameId());
      gameIntent.putExtra("OPPONENT_ID", this.getOpponentIdFromGame(game));
      gameIntent.putExtra("FROM_NOTIFICATION", true);
      gameIntent.putExtra("FROM_NUDGE", true);
      gameIntent.putExtra("ztrack_key", zTrackKey);
      Intent intent = this.onCreateIntentForDismissNotification(game.getGameId(), extras);
      // A missing opponent user is caught below and returns false, after the "sent" count has
      // already been recorded.
      User opponent = this.userCenter.getUser(game.getOpponentId());

      String shortDisplayName = opponent.getShortDisplayName();
      String title = this.application.getString(R.string.nudge_notification_title);
      // Uses the payload alert. Only when it is empty does it format nudge_notification_message
      // with the opponent's short display name.
      String message = Strings.isNullOrEmpty(alert) ?
          this.application.getString(R.string.nudge_notification_message, shortDisplayName) : alert;

      String imageUrl;
      if (extras.getExtras() != null) {
        // Takes "profile_image" from the payload, defaulting to the opponent's profile picture
        // URL.
        imageUrl = extras.getExtras().getString("profile_image", opponent.getProfilePictureURL());
      } else {
        imageUrl = opponent.getProfilePictureURL();
      }

      if (Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()) {
        // RN inline notifs
        RNInlineNotificationHelper.showRNGameInlineNotif(message, gameId, game.getOpponentId(), false);
      } else {
        Uri soundUri;
        // No sound when sound is disabled in settings. Otherwise one nudge clip plays when the app
        // is open and a different one when it is closed.
        if (!this.rnSettingsManager.isNotificationSoundEnabled()) {
          soundUri = null;
        } else if (Words2UXActivity.isAppOpen()) {
          soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge_revision);
        } else {
          soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge);
        }

        GameCenter.LoadBitmapCallback callback = new GameCenter.LoadBitmapCallback() {
          @Override
          public void onSuccess(Bitmap bitmap) {
            // Rechecked when the image arrives. The inline banner gets both title and message,
            // while the system notification uses the game id, truncated to int, as its id.
            if (Words2InlineNotification.canShowInlineNotif()) {
              Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), opponent, bitmap, title, message,
                  null, gameIntent, soundUri).show();
            } else {
              GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                  (int)game.getGameId(), R.drawable.notification_icon, bitmap, title, message, gameIntent, intent, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true, 0);
            }
          }

          @Override
          public void onFailure() {
            if (Words2InlineNotification.canShowInlineNotif()) {
              Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), opponent, null, title, message,
                  null, gameIntent, soundUri).show();
            } else {
              GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application,
                  (int)game.getGameId(), R.drawable.notification_icon, null, title, message, gameIntent, intent, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, true, 0);
            }
          }
        };
        this.loadNotificationBitmap(imageUrl, callback);
      }

      return true;
    } catch (UserNotFoundException e) {
      Log.e(logTag, "Error", e);
      return false;
    }
  }

  /**
   * Returns null for out-of-sync games, for finished games whose state is not handled in the
   * switch, and when no game manager can be built. generateLocalNotifForSoloModeGame then
   * substitutes generic text.
   */
  private String getNotificationText(Game game) {
    if (game.isGameOutOfSync()) { // This game is out of sync. No notification text is available.
      return null;
    }
    // Starts from the name stored on the game. For any opponent other than id 4 it is replaced by
    // the cached user's short display name, and kept unchanged when that user is not in local
    // storage.
    String opponentDisplayName = game.getOpponentName();
    if (game.getOpponentId() != 4L) {
      try {
        User opponent = this.localStorage.getUser(game.getOpponentId());
        opponentDisplayName = opponent.getShortDisplayName();
      } catch (UserNotFoundException ignored) {}
    }

    Context context = this.application;
    if (game.isGameOver()) {
      // Declined invites are checked before the display state, so a declined game never reaches
      // the win, loss or draw texts.
      if (game.isDeclinedByOpponent()) {
        return context.getString(R.string.game_status_invite_declined_opponent);
      } else if (game.isDeclinedByYou()) {
        return context.getString(R.string.game_status_invite_declined_user);
      }
      // A win or an opponent resignation reads as the user winning. An opponent win or a user
      // resignation reads as the opponent winning.
      switch (game.getGameDisplayState()) {
        case WON_USER:
        case RESIGNED_OPPONENT:
          return context.getString(R.string.game_status_won_user);
        case WON_OPPONENT:
        case RESIGNED_USER:
          return context.getString(R.string.game_status_won_opponent);
        case DRAW:
          return context.getString(R.string.game_status_draw);
        default:
          return null;
      }
    } else {
      // Construct GameManager to figure out if it is your turn. If this fails, do nothing
      IGameManager gameManager;
      try {
        // A fresh game manager answers whose turn it is and how many moves exist. If the game is
        // missing, no text is produced.
        gameManager = this.gameCenterLazy.get().constructGameManager(game.getGameId());
      } catch (GameNotFoundException e) {
        return null;
      }

      if (gameManager.isYourTurn()) {
        // Exactly one move selects the first-move wording. Any other count, including zero, uses
        // the regular your-move text.
        if (gameManager.getMoveCount() == 1) {
          return context.getString(R.string.game_status_first_move_user, opponentDisplayName);
        } else {
          return context.getString(R.string.game_status_move_user, opponentDisplayName);
        }
      } else {
        return context.getString(R.string.game_status_move_opponent, opponentDisplayName);
      }
    }
  }
}
