/*
 * Decides whether to show an in-app notice that friends have come online, picks who to name and
 * where a tap leads, and records each notice shown. showEntryNotificationIfAppropriate asks
 * getOnlineFriendsToNotify for a list, which returns null when any gate fails. From that list it
 * builds the text, title and Intent, then starts an asynchronous picture load whose
 * EntryNotifBitmapCallback calls showInline. Only showInline changes the rate state: it appends a
 * timestamped entry to the stored record and updates sessionNotifCount and lastShownTime, which
 * the gates read on later calls. resetEntryNotificationSession zeroes the session count.
 */
package com.meldelix.words2.entrynotif.domain;

import android.content.Intent;
import android.graphics.Bitmap;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class EntryNotifManager {
  public static final String logTag = EntryNotifManager.class.getSimpleName();
  public static final DLog.DLogCategory logCategory = DLog.newCategory(logTag.toUpperCase());

  private ConfigManager configManager;
  private EntryNotifEOSConfig entryNotifConfig;
  private Words2Application application;
  private PopupManager popupManager;
  private GameCenter gameCenter;
  private Words2UserCenter userCenter;
  private ActivityManager activityManager;
  private Words2ConnectivityManager connectivityManager;
  /**
   * Package-private so EntryNotifBitmapCallback can report exceptions through it.
   */
  ExceptionLogger exceptionLogger;
  private Words2UserPreferences userPreferences;
  private GameNotificationManager gameNotificationManager;
  private GameRepository gameRepository;
  private RNSettingsManager settingsManager;
  private ForceUpdateManager forceUpdateManager;

  /**
   * Wall-clock millis of the last notice shown. It starts at zero, so the suppression check passes
   * on the first call.
   */
  private long lastShownTime;

  /**
   * Counts notices shown since the last reset, is compared with the per-session maximum, and is
   * incremented only in showInline.
   */
  private int sessionNotifCount = 0;

  @Inject
  EntryNotifManager(ConfigManager _configManager,
      EntryNotifEOSConfig entryNotifConfig,
      GameRepository gameRepository,
      Words2Application application,
      PopupManager popupManager,
      GameCenter gameCenter,
      Words2UserCenter userCenter,
      ActivityManager activityManager,
      Words2ConnectivityManager connectivityManager,
      ExceptionLogger exceptionLogger,
      Words2UserPreferences userPreferences,
      GameNotificationManager gameNotificationManager,
      RNSettingsManager settingsManager,
      ForceUpdateManager forceUpdateManager) {
    configManager = _configManager;
    this.entryNotifConfig = entryNotifConfig;
    this.application = application;
    this.popupManager = popupManager;
    this.gameCenter = gameCenter;
    this.userCenter = userCenter;
    this.activityManager = activityManager;
    this.connectivityManager = connectivityManager;
    this.exceptionLogger = exceptionLogger;
    this.userPreferences = userPreferences;
    this.gameNotificationManager = gameNotificationManager;
    this.gameRepository = gameRepository;
    this.settingsManager = settingsManager;
    this.forceUpdateManager = forceUpdateManager;
  }

  public boolean isEnabled() {
    return entryNotifConfig.isEntryNotifV2Enabled();
  }

  /**
   * Returns the online friends to announce, or null to mean show nothing. Expired entries are
   * pruned from the stored record before the timeframe cap and game-board checks run, so pruning
   * happens even when one of those later gates returns null.
   */
  private List<User> getOnlineFriendsToNotify() {
    if (!isEnabled()) {
      return null;
    }

    //user opt out of notifications from online friends
    if (!settingsManager.optedIntoOnlineFriendsNotifs()) {
      return null;
    }

    if (!connectivityManager.isConnected()) {
      return null;
    }

    // Example: a 60-second setting gives 60000 ms, so a call within one minute of the last notice
    // returns null. The long multiplier keeps the product in long arithmetic.
    long suppressionMillis = Words2Config.getEntryNotifSuppressionSeconds() * 1000L;
    if (System.currentTimeMillis() < lastShownTime + suppressionMillis) {
      return null;
    }
    if (popupManager.isShowingPopup()) {
      return null;
    }
    if (forceUpdateManager.isBlockedForForcedUpdate()) {
      return null;
    }
    if (configManager.getBoolean("flag_logout", false)) {
      return null;
    }
    if (sessionNotifCount >= Words2Config.getEntryNotifMaxPerSession()) {
      return null;
    }

    List<User> list = userCenter.getOnlineFriends();
    if (list.size() == 0) {
      return null;
    }

    // drop records older than the timeframe
    JSONObject record = userPreferences.getEntryNotificationList();
    boolean recordChanged = false;
    Iterator<String> iterator = record.keys();
    while (iterator.hasNext()) {
      String key = iterator.next();
      long time = Long.parseLong(key);
      if (System.currentTimeMillis() - time > Words2Config.getEntryNotifTimeframeSeconds() * 1000) {
        // Removes the key from the record object itself, so the pruned record can be written back
        // below.
        iterator.remove();
        recordChanged = true;
      }
    }
    // Preferences are written only when at least one entry was pruned.
    if (recordChanged) {
      userPreferences.setEntryNotificationList(record);
    }

    // Entries still inside the timeframe count toward the cap. Example: with a cap of 3 and three
    // recent entries, no notice appears until the oldest entry ages out.
    if (record.length() >= Words2Config.getEntryNotifMaxPerTimeframe()) {
      return null;
    }

    // at this point list holds all the friends who are online.
    if (application.isOnGameboard()) {
      try {
        IGameManager gameManager = gameCenter.getCurrentGameManager();
        if (gameManager.isCoopGame() || gameManager.isSoloChallenge()) {
          return null;
        }
        if (list.size() == 1) {
          User opponent = gameManager.getOpponent();
          if (opponent == null || list.get(0).getUserId() == opponent.getUserId()) {
            return null;
          }
        }
      } catch (GameNotFoundException | UserNotFoundException e) {
        // do nothing, continue as planned
      }
    }
    return list;
  }

  /**
   * Picks one of three layouts by list size (one friend, two, or three or more), then loads the
   * chosen user's picture. Nothing is shown synchronously.
   */
  public void showEntryNotificationIfAppropriate() {
    List<User> list = getOnlineFriendsToNotify();
    if (list != null) {
      final User user;
      String _statusText;
      String _qty;
      String name;

      final Intent intent;
      // title is the string resource id shown on the inline notification
      int title = R.string.entry_notif_create;
      final String entryType;
      if (list.size() == 1) {
        user = list.get(0);
        name = user.getDisplayName();

        Game g = null;
        // A game is looked up only when the user center reports an active game. If that lookup
        // finds nothing, the mismatch is logged and the code falls through to the start-a-game
        // branch.
        if (userCenter.hasActiveGameAgainst(user.getUserId())) {
          g = gameCenter.getGameByOpponent(user, false, true);
          if (g == null) {
            exceptionLogger.caughtException(new GameNotFoundException(
                String.format("Thought we had an active game against %d but we couldn't find it",
                    user.getUserId())));
          }
        }
        // With no game, or a finished one, the notice offers to start a new game. A game in
        // progress opens the game list on that game, with the Play title.
        if (g == null || g.isGameOver()) {
          _statusText = application.getString(R.string.entry_notif_start_a_game);
          intent = createOpponentIntent(user);
          entryType = "entry_notif";
        } else {
          _statusText =
              application.getString(R.string.entry_notif_is_online);
          intent = new Intent(application.getApplicationContext(),
              activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
          // SINGLE_TOP with CLEAR_TOP reuses an existing game-list activity instead of stacking
          // another. NEW_TASK is needed to start an activity from the application context.
          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
              Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra("GAME_ID", g.getGameId());
          intent.putExtra("OPPONENT_ID", g.getOpponentId());
          intent.putExtra("FROM_NOTIFICATION", true);
          intent.putExtra("FROM_ENTRY_NOTIF", true);
          title = R.string.entry_notif_play;
          entryType = "entry_notif";
        }
      } else {
        if (list.size() == 2) {
          User usera = list.get(0);
          User userb = list.get(1);
          boolean aIsActive = gameRepository.getNumberOfActiveGamesWithUser(usera.getUserId()) > 0;
          boolean bIsActive = gameRepository.getNumberOfActiveGamesWithUser(userb.getUserId()) > 0;
          // When exactly one of the two has an active game, the notice names the other and offers
          // a new game. Example: usera active and userb not, so userb is shown.
          if (aIsActive != bIsActive) {
            if (bIsActive) {
              user = usera;
              name = usera.getDisplayName();
              _statusText = application.getString(R.string.entry_notif_start_a_game);
              intent = createOpponentIntent(usera);
            } else {
              user = userb;
              name = userb.getDisplayName();
              _statusText = application.getString(R.string.entry_notif_start_a_game);
              intent = createOpponentIntent(userb);
            }
            entryType = "entry_notif";
          } else {
            // When both or neither have an active game, both names go in one line and a tap opens
            // the online friends list. usera supplies the picture and the tracking id.
            user = usera;
            name = application.getString(R.string.entry_notif_usera_and_userb,
                usera.getDisplayName(),
                userb.getDisplayName());
            _statusText = application.getString(R.string.entry_notif_now_online);
            intent = createOnlineFriendsListIntent();
            title = R.string.entry_notif_view;
            entryType = "dual_entry_notif";
          }
        } else {
          // For three or more friends, one is named and the rest are counted. Example: five online
          // shows that friend "and 4 others".
          user = list.get(new Random(System.nanoTime()).nextInt(list.size() - 1));
          name = user.getDisplayName();
          _statusText =
              application.getString(R.string.entry_notif_and_x_others_are_online,
                  String.valueOf(list.size() - 1));
          intent = createOnlineFriendsListIntent();
          entryType = "aggregate_entry_notif";
          title = R.string.entry_notif_view;
        }
      }
      // The your-turn game count is used only as a tracking parameter on the notice.
      _qty = String.valueOf(gameCenter.getYourTurnGameCount());
      final String qty = _qty;
      final String statusText = _statusText;
      GameCenter.LoadBitmapCallback callback =
          new EntryNotifBitmapCallback(this, name, statusText, intent, user, entryType, qty,
              title);
      // Showing happens in the callback. If the loader never calls back, nothing is shown or
      // recorded.
      gameNotificationManager.loadNotificationBitmap(user.getProfilePictureURL(), callback);
    }
  }

  /**
   * shows the entry notification inline unless a popup is showing, and records it.
   */
  public void showInline(Bitmap bm, String name, String statusText, Intent intent, User user,
      String entryType, String qty, int title) {
    // A popup that appeared during the picture load cancels the notice. Nothing is then recorded,
    // so it does not count against the session, timeframe or suppression limits.
    if (user != null && !popupManager.isShowingPopup()) {
      Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(
          application.getCurrentActivity(), user, bm, name, statusText,
          application.getString(title), intent, null);
      notification.setZTrackParameters(entryType, String.valueOf(user.getUserId()), qty);
      notification.show();
      long userId = user.getUserId();
      JSONObject record = userCenter.getUserPreferences().getEntryNotificationList();
      try {
        // The key is the current millis, so the pruning loop can parse it back as a timestamp. Two
        // notices in the same millisecond would share a key, and the second would replace the
        // first.
        record.put(String.valueOf(System.currentTimeMillis()), userId);
      } catch (JSONException e) {
        // ignored
      }
      userPreferences.setEntryNotificationList(record);
      // These two updates feed the per-session cap and the suppression window in
      // getOnlineFriendsToNotify.
      sessionNotifCount++;
      lastShownTime = System.currentTimeMillis();
    }
  }

  /**
   * resets the count of notifications shown this session, unless an interstitial is showing.
   */
  public void resetEntryNotificationSession() {
    // A reset requested while an interstitial is showing is ignored, and the count carries over.
    if (!application.isShowingInterstitial()) {
      sessionNotifCount = 0;
    }
  }

  /**
   * Opens the game list with a flag to show online friends and no particular opponent. Used for
   * the two-friend and many-friend notices.
   */
  private Intent createOnlineFriendsListIntent() {
    Intent intent = new Intent(application.getApplicationContext(),
        activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
        Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_ENTRY_NOTIF", true);
    intent.putExtra("SHOW_ONLINE_FRIENDS_LIST", true);
    return intent;
  }

  /**
   * Opens the game list for this opponent and is used wherever the notice offers to start a game.
   */
  private Intent createOpponentIntent(User user) {
    Intent intent = new Intent(application.getApplicationContext(),
        activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
        Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("OPPONENT_ID", user.getUserId());
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_ENTRY_NOTIF", true);
    return intent;
  }
}
