/*
 * Copies a logged-in user's data from an older SQLite database into the framework's local storage,
 * then either completes or waits for a Facebook refresh before completing. The static entry points
 * delegate to one eagerly built instance. requiresFrameworkUpgrade opens the old database under a
 * fixed handle and looks for a user row with stored authentication. performFrameworkUpgrade runs
 * the copy on a new thread in a fixed order: wipe, users, non-hidden games, their moves and chats,
 * then display states, sync markers, settings and preferences. The fields mUpgradeThread and
 * mCallback mark a run in progress, and the stored "v450UpgradeWasCompleted" flag stops later
 * runs.
 */
package com.meldelix.words.datamodel.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.appmodel.WFAppModelErrorCode;
import com.meldelix.wfframework.appmodel.WFCallback;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserPreferences;
import com.meldelix.words.R;
import com.meldelix.words.WordsConstants;
import com.meldelix.words.appmodel.DefaultWordsGameManager;
import com.meldelix.words.appmodel.WordsGameManager;
import com.meldelix.words.game.Word;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Copies the users, games, moves, chat messages and settings of the old database into the framework's
 * local storage on a separate thread, and then logs the user in.
 */
@SuppressWarnings("deprecation")
public class WordsFrameworkUpgrader
{
  /**
   * Tag for every log line here; most logging happens only when WordsConstants.DEBUG_MODE is set.
   */
  private static final String LOG_TAG = "WordsFrameworkUpgrader";
  /**
   * When true, requiresFrameworkUpgrade ignores the stored completion flag and checks the old
   * database again.
   */
  private static boolean FORCE_UPGRADE = false;

  /**
   * Old database file, version and handle are handed to DatabaseManager together with
   * mDatabaseInitializer; its onUpgrade acts only when called with version 1.
   */
  private static final String DATABASE_NAME = "wwf.sqlite";
  /**
   * Key under which the old database's DatabaseManager is registered; getDbManager looks it up,
   * and a null result means it has not been initialized yet.
   */
  private static final String DATABASE_HANDLE = "OldWWFDb";
  private static final int DATABASE_VERSION = 2;

  /**
   * Starts the upgrade on a background thread and returns at once; a null callback throws
   * IllegalArgumentException, and a call made while a run is in progress is ignored.
   */
  public static void performUpgrade(Context context, WFCallback<Void> callback)
  {
    WordsFrameworkUpgrader.getInstance().performFrameworkUpgrade(context, callback);
  }

  /**
   * True only when the completion flag is unset (or forced) and the old database has a user with
   * authentication; as a side effect it may open the old database and may write the completion
   * flag.
   */
  public static boolean requiresUpgrade(Context context)
  {
    return WordsFrameworkUpgrader.getInstance().requiresFrameworkUpgrade(context);
  }

  /**
   * Counts a run as in progress while its thread exists or its callback is still pending.
   */
  public static boolean isUpgradeInProgress(Context context)
  {
    return WordsFrameworkUpgrader.getInstance().isFrameworkUpgradeInProgress(context);
  }

  ////////////////// Initialization //////////////////

  // Singleton
  private static final WordsFrameworkUpgrader sSingleton = new WordsFrameworkUpgrader();
  /**
   * The instance is created when the class loads, so every static entry point shares the same
   * thread and callback fields.
   */
  public static WordsFrameworkUpgrader getInstance()
  {
    return sSingleton;
  }
  private WordsFrameworkUpgrader()
  {
  }

  ////////////////// Upgrader Members //////////////////

  private Thread mUpgradeThread;
  /**
   * Non-null from the start of a run until its result is delivered; on the Facebook path it stays
   * set after the thread ends, so isUpgradeInProgress remains true until the listener finishes.
   */
  private WFCallback<Void> mCallback;


  ////////////////// DB Methods /////////////////////////

  protected String getString(Cursor cursor, String columnName)
  {
    // Any exception from the column lookup or read is swallowed and "" is returned; a SQL NULL
    // comes back as null from the cursor, so callers check for both.
    String result = "";
    try
    {
      int columnIndex = cursor.getColumnIndex(columnName);
      result = cursor.getString(columnIndex);
    }
    catch (Exception e)
    {
      // do nothing
    }
    return result;
  }

  protected int getInt(Cursor cursor, String columnName)
  {
    // Falls back to 0 when the column lookup or read throws.
    int result = 0;
    try
    {
      int columnIndex = cursor.getColumnIndex(columnName);
      result = cursor.getInt(columnIndex);
    }
    catch (Exception e)
    {
      // do nothing
    }
    return result;
  }

  protected long getLong(Cursor cursor, String columnName)
  {
    // Falls back to 0 when the column lookup or read throws.
    long result = 0;
    try
    {
      int columnIndex = cursor.getColumnIndex(columnName);
      result = cursor.getLong(columnIndex);
    }
    catch (Exception e)
    {
      // do nothing
    }
    return result;
  }

  /**
   * The old schema stores these numbers as text, so the value is read as a string and parsed, e.g.
   * "12345" gives 12345; null, "abc" or a failed read give 0.
   */
  protected long getLongAsString(Cursor cursor, String columnName)
  {
    long result = 0;
    try
    {
      int columnIndex = cursor.getColumnIndex(columnName);
      String value = cursor.getString(columnIndex);
      if(value != null)
      {
        result = Long.valueOf(value);
      }
    }
    catch (Exception e)
    {
      // do nothing
    }
    return result;
  }

  /**
   * Unlike the other readers, exceptions are not caught here and propagate to the caller; any
   * nonzero value reads as true.
   */
  protected boolean getBool(Cursor cursor, String columnName)
  {
    int columnIndex = cursor.getColumnIndex(columnName);
    return (cursor.getInt(columnIndex) != 0);
  }

  /////////////////////////////////////////////////////////

  private synchronized boolean requiresFrameworkUpgrade(Context context)
  {
    boolean requiresUpgrade = false;

    // A stored completion flag skips the database check entirely, unless FORCE_UPGRADE is set.
    if(!FORCE_UPGRADE && Toybox.getConfigManager().getBoolean("v450UpgradeWasCompleted", false))
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Upgrade has already been completed.");
      }
    }
    else
    {
      // The old database is registered and opened only on the first check; later checks and the
      // copy steps reuse the same instance through getDbManager.
      if(DatabaseManager.getInstance(DATABASE_HANDLE) == null)
      {
        DatabaseManager.initializeDatabaseManager(DATABASE_HANDLE, context, DATABASE_NAME, DATABASE_VERSION, mDatabaseInitializer);
        getDbManager().openDatabase();
      }

      // This check can itself write the completion flag, e.g. when the old database has no User
      // table.
      requiresUpgrade = hasCurrentUserInOldDatabase(context);

      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Upgrade will commence if there is a current user: " + requiresUpgrade);
      }
    }

    return requiresUpgrade;
  }

  /**
   * Keeps the input order, so a list sorted by move index stays sorted.
   */
  protected List<WFMove> getLocalMoves(List<WFMove> moves)
  {
    List<WFMove> localMoves = new ArrayList<WFMove>();
    for(WFMove move : moves)
    {
      if(move.isLocal())
      {
        localMoves.add(move);
      }
    }
    return localMoves;
  }

  protected List<WFMove> getNonLocalMoves(List<WFMove> moves)
  {
    List<WFMove> nonLocalMoves = new ArrayList<WFMove>();
    for(WFMove move : moves)
    {
      if(!move.isLocal())
      {
        nonLocalMoves.add(move);
      }
    }
    return nonLocalMoves;
  }

  /**
   * When the last play was a word, its text becomes the game's display string, or "" if no word
   * object is returned; the display state and last move date are then stored, with -1 and null
   * passed for the remaining arguments.
   */
  protected void handleCustomGameState(WordsGameManager gameManager)
  {
    if(gameManager.wasLastPlayAWord())
    {
      String displayString = "";
      Word lastWord = gameManager.getLastPlayedWord();
      if(lastWord != null)
      {
        displayString = lastWord.getWord();
      }
      WFFramework.getLocalStorage().updateGameDisplayString(gameManager.getGameId(), displayString);
    }

    WFFramework.getLocalStorage().updateGameDisplayState(gameManager.getGameId(),
                                                             -1,
                                                             gameManager.getGameDisplayState(),
                                                             gameManager.getLastMoveDate(),
                                                             -1,
                                                             null);
  }

  /**
   * Rebuilds a game manager from what was just written to local storage, splitting the game's
   * moves into local and remote lists; returns null when the game is not stored.
   */
  protected WordsGameManager constructGameManager(Context context, long gameId)
  {
    WordsGameManager gameManager;

    WFGame game = WFFramework.getLocalStorage().getGame(gameId);
    if(game != null)
    {
      List<WFMove> moves = WFFramework.getLocalStorage().findMovesByGameId(gameId);
      // Sorting by game id then move index before splitting means both lists reach
      // DefaultWordsGameManager in move order.
      Collections.sort(moves, WFMove.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR); // just so we're sure
      List<WFMove> localMoves = getLocalMoves(moves);
      List<WFMove> remoteMoves = getNonLocalMoves(moves);
      gameManager = new DefaultWordsGameManager(context, game, remoteMoves, localMoves);
    }
    else
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.w(LOG_TAG, "No game found for : " + gameId);
      }
      gameManager = null;
    }

    return gameManager;
  }

  private synchronized boolean isFrameworkUpgradeInProgress(Context context)
  {
    return mUpgradeThread != null || mCallback != null;
  }

  /**
   * Synchronized with the other instance checks, so two callers cannot both see no run in progress
   * and each start a thread.
   */
  private synchronized void performFrameworkUpgrade(final Context context, WFCallback<Void> callback)
  {
    if(callback == null)
    {
      throw new IllegalArgumentException("Upgrade requires a callback");
    }
    else if(!isUpgradeInProgress(context))
    {
      // Set before the thread starts, so isUpgradeInProgress reports true as soon as this method
      // returns.
      mCallback = callback;

      mUpgradeThread = new Thread(new Runnable()
      {
        public void run()
        {
          try
          {
            // The check is repeated on the worker thread, so a run started without a prior check
            // still exits early when nothing needs copying.
            if(!requiresFrameworkUpgrade(context))
            {
              // might happen if FORCE_UPGRADE is false, and there has been an upgrade that was already complete

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Does not require framework upgrade");
              }
              // The flag is recorded even though nothing was copied, so later checks skip straight
              // to false.
              recordUpgradeComplete();
              if(mCallback != null)
              {
                mCallback.onComplete(null);
              }
              mCallback = null;
            }
            else
            {
              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Clear database just in case");
              }
              // Local storage is emptied first, so rows left by an earlier attempt cannot mix with
              // this copy.
              WFFramework.getLocalStorage().wipe();  // clear everything just for sanity sake

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Upgrade Users...");
              }
              // Users are copied before games, so addGame finds opponents already stored and takes
              // their names rather than the invitee name from the game row.
              upgradeUsers(context);

              if(WFFramework.getUserCenter().hasCurrentUser())
              {
                if(WordsConstants.DEBUG_MODE)
                {
                  Log.i(LOG_TAG, "Current user is " + WFFramework.getUserCenter().getCurrentUser().getUserId());
                }
              }
              else
              {
                // Throwing here jumps to the catch below, which logs the user out and reports the
                // error through the callback.
                throw new IllegalStateException("No current user detected after upgrade.");
              }

              // The remote service is given the migrated current user before any later step runs.
              WFFramework.getRemoteService().setAuthenticatedUser(WFFramework.getUserCenter().getCurrentUser());

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Load games to upgrade...");
              }
              // These ids, which leave out hidden games and non-positive ids, select which moves
              // and chat messages are copied as well.
              Set<Long> gameIds = loadGamesToUpgrade(context);
              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Found (" + gameIds.size() + ") games to upgrade.");
              }

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Upgrade Games...");
              }
              // addGame returns the game's server id, so this is the largest copied game id, e.g.
              // ids 7 and 12 give 12, which becomes new Date(12) at the sync-state step.
              long lastGameDate = upgradeGames(context, gameIds);

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Upgrade Moves...");
              }
              // Largest copied move server id, e.g. moves 40, 55 and 51 give 55; zero when no move
              // was copied.
              long lastMoveId = upgradeMoves(context, gameIds);

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Upgrade Chat Messages...");
              }
              // The current user id lets addChatMessage set its flag for messages that user sent.
              long lastChatMessageId = upgradeChats(context, gameIds, WFFramework.getUserCenter().getCurrentUser().getUserId());

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Update Unread Chat Counts...");
              }
              // Runs after every chat message has been created, so the counts cover all copied
              // messages.
              WFFramework.getLocalStorage().updateUnreadMessageCount(gameIds);

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Update Game Display States...");
              }
              // Must follow the games and moves steps, because constructGameManager reads them
              // back from local storage; games that are not stored are skipped.
              for(Long gameId : gameIds)
              {
                WordsGameManager gameManager = constructGameManager(context, gameId);
                if(gameManager != null)
                {
                  handleCustomGameState(gameManager);
                }
              }

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Update Sync State...");
              }
              // The game, chat and move markers gathered above are stored in one call for the
              // current user.
              WFFramework.getLocalStorage().updateCurrentUserRefreshState(new Date(lastGameDate), lastChatMessageId, lastMoveId);

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Upgrade Settings...");
              }
              upgradeSettings(context);

              if(WordsConstants.DEBUG_MODE)
              {
                Log.i(LOG_TAG, "Set First Time Sync to complete...");
              }
              // Both first-time flags are set, so a migrated user is not sent through first-time
              // sync or the introduction again.
              WFUserPreferences wfUP = WFFramework.getUserCenter().getUserPreferences();
              wfUP.setFirstTimeSyncCompleted(true);
              wfUP.setFirstTimeUserExperienceCompleted(true); // assume that at least if you've already played a game, you know how to play
              WFFramework.getUserCenter().setUserPreferences(wfUP);

              // With a cached Facebook token, completion passes to mFacebookLoginListener and this
              // thread ends with mCallback still set.
              if(Toybox.getFacebookManager().hasCachedAccessToken())
              {
                if(WordsConstants.DEBUG_MODE)
                {
                  Log.i(LOG_TAG, "Facebook conversion in progress");
                }
                Toybox.getFacebookManager().refreshCurrentUserInfo(context, mFacebookLoginListener, true);
              }
              else
              {
                if(WordsConstants.DEBUG_MODE)
                {
                  Log.i(LOG_TAG, "Upgrade Complete!");

                  WFFramework.getLocalStorage().printChatMessagesTable();
                  WFFramework.getLocalStorage().printGamesTable();
                  WFFramework.getLocalStorage().printMoveTable();
                  WFFramework.getLocalStorage().printUserTable();
                }
                // The flag is written before the callback, so a check made from inside onComplete
                // already sees the upgrade as done.
                recordUpgradeComplete();

                if(mCallback != null)
                {
                  mCallback.onComplete(null);
                  mCallback = null;
                }
              }
            }
          }
          catch(Exception e)
          {
            // Any failure leaves no user logged in locally or remotely, so the app has to
            // authenticate again.
            WFFramework.getLocalStorage().logoutCurrentUser();
            WFFramework.getRemoteService().clearAuthenticatedUser();
            WFFramework.getRemoteService().clearFacebookAttached();

            if(WordsConstants.DEBUG_MODE)
            {
              Log.w(LOG_TAG, "Upgrade failed:  User will be forced to reauthenticate", e);
            }

            // failed upgrades are not retried
            recordUpgradeComplete();

            if(mCallback != null)
            {
              mCallback.onError(WFAppModelErrorCode.UnexpectedFailure, e.getLocalizedMessage());
              mCallback = null;
            }
          }
          finally
          {
            // Clears only the thread reference; on the Facebook path mCallback stays set until the
            // listener finishes.
            mUpgradeThread = null;
          }
        }
      });
      mUpgradeThread.start();
    }
  }

  /**
   * Sets the flag read by requiresFrameworkUpgrade; it is written on success, on failure and when
   * there is nothing to copy.
   */
  private void recordUpgradeComplete()
  {
    Toybox.getConfigManager().setBoolean("v450UpgradeWasCompleted", true);
  }

  /**
   * Clears the flag, so the next requiresUpgrade call checks the old database again.
   */
  private void recordUpgradeFailed()
  {
    Toybox.getConfigManager().setBoolean("v450UpgradeWasCompleted", false);
  }

  ///////////// Upgrade Individual Rows  /////////////

  private void upgradeUsers(Context context)
  {
    // Load users into cache store
    Cursor users = getDbManager().getCursor("SELECT * FROM User", null);
    // Each row goes through addUser, which skips rows whose serverID is not positive.
    while(users.moveToNext())
    {
      addUser(users);
    }
    users.close();
  }

  private boolean hasCurrentUserInOldDatabase(Context context)
  {
    boolean hasUser = false;

    try
    {
      // Checks sqlite_master first, so a database without a User table is told apart from a
      // failing query.
      Cursor tableCheck = getDbManager().getCursor("SELECT name FROM sqlite_master WHERE type='table' AND name='User'", null);
      // No User table means nothing to migrate, so completion is recorded and false returned.
      if(tableCheck.getCount() == 0)
      {
        // if there isn't a User table, then there aren't any users, so no upgrade is required
        if(WordsConstants.DEBUG_MODE)
        {
          Log.i(LOG_TAG, "No User table exists, or no DB exists at all.  Record upgrade complete");
        }
        recordUpgradeComplete();
        tableCheck.close();
        return hasUser;
      }
    }
    catch (Exception e)
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Exception while checking existence of User table. Record upgrade failed.");
      }
      // A failing table check clears the flag and returns false, so the check is tried again next
      // time.
      recordUpgradeFailed();
      return hasUser;
    }

    try
    {
      // if there is a User table, look for at least one user with an encodedAuthentication set. encodedAuthentication is indicative that the user is logged in.
      Cursor userCursor = getDbManager().getCursor("SELECT * FROM User WHERE encodedAuthentication NOT NULL", null);
      // The first row whose encodedAuthentication is not the literal text "null" is enough to
      // require an upgrade.
      while(userCursor.moveToNext())
      {
        String encodedAuthentication = getString(userCursor, "encodedAuthentication");
        // The old data can hold the word "null" as text, which is treated the same as a missing
        // value.
        if(encodedAuthentication != null && !"null".equals(encodedAuthentication))
        {
          hasUser = true;
          break;
        }
      }
      userCursor.close();
    }
    catch(Exception e)
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Exception while trying to access User.encodedAuthentication.  Record upgrade failed.");
      }
      recordUpgradeFailed();
      hasUser = false;
    }

    return hasUser;
  }

  /**
   * Copies one User row into local storage and returns its server id, or 0 when the row is
   * skipped.
   */
  private long addUser(Cursor cursor)
  {
    long userId = 0;
    int serverID = getInt(cursor, "serverID");
    String encodedAuthentication = getString(cursor, "encodedAuthentication");
    // The text "null" becomes a real null, so createUser below is given false for that user.
    if(encodedAuthentication != null && "null".equals(encodedAuthentication))
    {
      encodedAuthentication = null;
    }
    String name = getString(cursor, "name");
    if(name != null)
    {
      // Stored values are URL-encoded, e.g. "Jo%20Ann" or "Jo+Ann" decode to "Jo Ann".
      name = URLDecoder.decode(name);
    }
    // An unparsable or missing value gives 0, and the user is then created with new Date(0).
    long createdAtLong = getLongAsString(cursor, "createdAt2");
    String notificationEmail = getString(cursor, "notificationEmail");
    long fbUid = getLongAsString(cursor, "fbUid");
    String facebookFeedID = getString(cursor, "facebookFeedID");
    if(facebookFeedID != null)
    {
      facebookFeedID = URLDecoder.decode(facebookFeedID);
    }
    String facebookInviteFeedID = getString(cursor, "facebookInviteFeedID");
    if(facebookInviteFeedID != null)
    {
      facebookInviteFeedID = URLDecoder.decode(facebookInviteFeedID);
    }

    long lastActiveAtLong = getLongAsString(cursor, "wordGameLastActiveAt");

    if(WordsConstants.DEBUG_MODE)
    {
      Log.i(LOG_TAG, "Add user: " + serverID);
    }

    // Rows without a positive serverID are not copied; the second createUser argument is true only
    // when authentication text is present.
    if(serverID > 0)
    {
      WFUser user = new WFUser(serverID, notificationEmail, name, "", new Date(createdAtLong), new HashMap<String,Object>(), new Date(lastActiveAtLong), fbUid, facebookFeedID, facebookInviteFeedID);
      user.setEncodedAuthentication(encodedAuthentication);

      WFFramework.getLocalStorage().createUser(user, (encodedAuthentication != null));
      userId = serverID;
    }
    return userId;
  }

  private Set<Long> loadGamesToUpgrade(Context context)
  {
    Set<Long> gameIds = new HashSet<Long>();

    // Hidden games are left out here, so their moves and chat messages are never copied either.
    Cursor cursor = getDbManager().getCursor("SELECT * FROM Game WHERE displayState <> " + WFGame.WFGameDisplayState.Hidden.index(), null);
    while(cursor.moveToNext())
    {
      // The id is read as an int and widened; a zero or negative id is not added to the set.
      long gameId = getInt(cursor, "serverID");
      if(gameId > 0)
      {
        gameIds.add(Long.valueOf(gameId));
      }
    }
    cursor.close();

    return gameIds;
  }

  private long upgradeGames(Context context, Set<Long> gameIds)
  {
    long lastGameDate = 0;
    for(Long gameId : gameIds)
    {
      // Queried once per id from the set; a duplicate serverID in the Game table would be passed
      // to addGame once per row.
      Cursor games = getDbManager().getCursor("SELECT * FROM Game WHERE serverID = " + gameId, null);
      while(games.moveToNext())
      {
        long gameCreatedAtLong = addGame(games);
        if(gameCreatedAtLong > 0 && gameCreatedAtLong > lastGameDate)
        {
          lastGameDate = gameCreatedAtLong;
        }
      }
      games.close();
    }
    return lastGameDate;
  }

  /**
   * Copies one Game row, creating a placeholder opponent user when none is stored yet, and returns
   * the game's server id or 0 when skipped.
   */
  private long addGame(Cursor cursor)
  {
    long gameId = 0;
    int serverID = getInt(cursor, "serverID");
    int opponentServerID = getInt(cursor, "opponentServerID");
    int createdByUserID = getInt(cursor, "createdByUserID");
    long createdAtLong = getLongAsString(cursor, "createdAt2");
    String inviteeName = getString(cursor, "inviteeName");
    // A SQL NULL or the literal text "null" becomes a placeholder name. If the opponent already
    // exists in local storage, its stored name replaces it.
    if(inviteeName == null || inviteeName.equals("null"))
    {
      inviteeName = "<unknown>";
    }
    int displayState = getInt(cursor, "displayState");
    int randomSeed = getInt(cursor, "randomSeed");
    // Matchmaking is read from the display state, and the result is passed to WFGame for two of
    // its arguments.
    boolean matchmakingGame = (displayState == WFGame.WFGameDisplayState.Matchmaking.index());

    if(serverID > 0)
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Create Game:" + serverID + " - " + displayState + " - " + opponentServerID + " - " + inviteeName + " - " + matchmakingGame);
      }

      // An opponent id of 0 means no opponent user is looked up or created, and the invitee name
      // stays as read.
      if(opponentServerID != 0)
      {
        WFUser user = WFFramework.getLocalStorage().getUser((long) opponentServerID);
        if(user == null)
        {
          if(WordsConstants.DEBUG_MODE)
          {
            Log.i(LOG_TAG, "Create User:" + opponentServerID + " - " + inviteeName);
          }
          WFFramework.getLocalStorage().createUser(new WFUser(opponentServerID, inviteeName), false);
        }
        else
        {
          inviteeName = user.getName(); // use the cached name from the users table
        }
      }

      WFFramework.getLocalStorage().createGame(new WFGame(serverID, new Date(createdAtLong), createdByUserID, opponentServerID, inviteeName, matchmakingGame, matchmakingGame, randomSeed));
      gameId = serverID;
    }
    return gameId;
  }

  /**
   * Collects moves for each selected game and returns the largest copied move server id.
   */
  private long upgradeMoves(Context context, Set<Long> gameIds)
  {
    long lastMoveId = 0;
    for(Long gameId : gameIds)
    {
      Cursor moves = getDbManager().getCursor("SELECT * FROM Move WHERE gameID = " + gameId, null);
      while(moves.moveToNext())
      {
        long moveId = addMove(moves);
        if(moveId > 0 && moveId > lastMoveId)
        {
          lastMoveId = moveId;
        }
      }
      moves.close();
    }

    return lastMoveId;
  }

  private long addMove(Cursor cursor)
  {
    long moveId = 0;

    int x1 = getInt(cursor, "x1");
    int y1 = getInt(cursor, "y1");
    int x2 = getInt(cursor, "x2");
    int y2 = getInt(cursor, "y2");
    int promoted = getInt(cursor, "promoted");
    int gameID = getInt(cursor, "gameID");
    // The move's server id is stored as text, so a value that does not parse gives 0 and the move
    // is skipped.
    long serverID = getLongAsString(cursor, "serverID");
    long createdAtLong = getLongAsString(cursor, "createdAt2");
    int moveIndex = getInt(cursor, "moveIndex");
    String tilesMoved = getString(cursor, "text");
    int boardChecksum = getInt(cursor, "boardChecksum");
    long userID = getInt(cursor, "userID");


    // Moves without both a positive server id and a creation time are not copied and do not count
    // toward lastMoveId.
    if(serverID > 0 && createdAtLong > 0)
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Create Move:" + serverID + " - " + gameID + " - " + moveIndex);
      }

      WFFramework.getLocalStorage().createMove(new WFMove(serverID, gameID, new Date(createdAtLong), userID, moveIndex, x1, x2, y1, y2, promoted, tilesMoved, boardChecksum));
      moveId = serverID;
    }
    return moveId;
  }

  /**
   * Chat messages are matched to games by chatSessionId; the largest copied message server id is
   * returned.
   */
  private long upgradeChats(Context context, Set<Long> gameIds, long currentUserId)
  {
    long lastChatMessageId = 0;

    for(Long gameId : gameIds)
    {
      Cursor chatMessages = getDbManager().getCursor("SELECT * FROM ChatMessage WHERE chatSessionId = " + gameId, null);
      while(chatMessages.moveToNext())
      {
        long chatMessageId = addChatMessage(chatMessages, currentUserId);
        if(chatMessageId > 0 && chatMessageId > lastChatMessageId)
        {
          lastChatMessageId = chatMessageId;
        }
      }
      chatMessages.close();
    }

    return lastChatMessageId;
  }

  private long addChatMessage(Cursor cursor, long currentUserId)
  {
    long chatMessageId = 0;

    long serverID = getLongAsString(cursor, "serverID");
    String message = getString(cursor, "message");
    if(message != null)
    {
      message = URLDecoder.decode(message);
    }
    // Chat rows use the createdAt column, while users, games and moves read createdAt2.
    long createdAtLong = getLongAsString(cursor, "createdAt");
    int code = getInt(cursor, "code");
    int userID = getInt(cursor, "userID");
    int chatSessionId = getInt(cursor, "chatSessionId");

    if(serverID > 0 && createdAtLong > 0)
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Create Chat Message:" + serverID + " - " + chatSessionId + " - " + userID + " - " + message + " - " + code);
      }

      ChatMessage chatMessage = new ChatMessage(serverID, message, userID, new Date(createdAtLong), code, chatSessionId);

      // The flag passed is true for code 1 or for messages sent by the current user, e.g. sender
      // 42 with current user 42 gives true.
      WFFramework.getLocalStorage().createChatMessage(chatMessage, (code == 1 || userID == currentUserId));
      chatMessageId = serverID;
    }
    return chatMessageId;
  }

  ///////////// Upgrade Settings /////////////

  private void upgradeSettings(Context context)
  {
    // Missing settings fall back to sounds and vibration on, and -1 for the poll time and the EULA
    // value.
    SharedPreferences prefs = context.getSharedPreferences("wwf_prefs", Context.MODE_PRIVATE);
    boolean enableSounds = prefs.getBoolean("enable_sounds", true);
    boolean enableVibration = prefs.getBoolean("enable_vibration", true);
    int customPollTime = prefs.getInt("custom_poll_time", -1);
    long lastSignedEULAId = prefs.getLong("last_eula_id", -1);

    // The stored EULA value is used as milliseconds for a Date and only when positive.
    if(lastSignedEULAId > 0)
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Set EULA DATE: " + lastSignedEULAId);
      }

      WFFramework.getLocalStorage().updateCurrentUserLastSignedEulaDate(new Date(lastSignedEULAId));
    }

    WFUserPreferences userPrefs = new WFUserPreferences();
    userPrefs.setSoundsEnabled(enableSounds);
    userPrefs.setVibrationEnabled(enableVibration);


    // The poll index is kept only if it points into notification_option_titles, e.g. three titles
    // allow 0 to 2; otherwise WFUserPreferences keeps its default.
    if(customPollTime >= 0 && customPollTime <= context.getResources().getStringArray(R.array.notification_option_titles).length - 1)
    {
      userPrefs.setBackgroundNotificationIntervalIndex(customPollTime);
    }

    WFFramework.getLocalStorage().setUserPreferences(userPrefs);
  }

  ///////////// Internal Methods /////////////

  private DatabaseManager getDbManager()
  {
    // Returns null until requiresFrameworkUpgrade has registered the old database.
    return DatabaseManager.getInstance(DATABASE_HANDLE);
  }

  /////////////////////////////////////////////////////////////////////////////
  //  Database Upgrading
  ////////////////////////////////////////////////////////////////////////////

  private void upgradeToVersion2()
  {
    // Adds the columns introduced by version 2; the first failing statement ends the method, and
    // its error is logged without being rethrown.
    try
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG,"Upgrade to Version 2 of old database");
      }
      String query1 = "ALTER TABLE Game ADD COLUMN opponentFbUid INTEGER;";
      String query2 = "ALTER TABLE User ADD COLUMN fbUid TEXT;";
      String query3 = "ALTER TABLE User ADD COLUMN facebookName TEXT;";
      String query4 = "ALTER TABLE User ADD COLUMN userPromptedToEnterNameAt TEXT;";
      String query5 = "ALTER TABLE User ADD COLUMN wordGameLastActiveAt TEXT;";
      String query6 = "ALTER TABLE User ADD COLUMN facebookInviteFeedID TEXT;";

      getDbManager().executeSqlStatement(query1);
      getDbManager().executeSqlStatement(query2);
      getDbManager().executeSqlStatement(query3);
      getDbManager().executeSqlStatement(query4);
      getDbManager().executeSqlStatement(query5);
      getDbManager().executeSqlStatement(query6);
    }
    catch(Exception e)
    {
      Log.e(LOG_TAG, "error on updateToVersion2 " + e);
    }
  }

  /**
   * Passed to DatabaseManager when the old database is registered; only onUpgrade changes the
   * schema.
   */
  private final DatabaseManager.DatabaseManagerInitializer mDatabaseInitializer = new DatabaseManager.DatabaseManagerInitializer()
  {
    @Override
    public void onCreate()
    {
      if(WordsConstants.DEBUG_MODE)
      {
        Log.i(LOG_TAG, "Old words database was created...");
      }
    }

    @Override
    public void onUpgrade(int version, int newVersion)
    {
      // Only a version 1 database gets the version 2 columns; other versions are left as they are.
      if(version == 1)
      {
        upgradeToVersion2();
      }
    }

    @Override
    public void onOpen()
    {
      // ignore
    }
  };

  private final FacebookListener mFacebookLoginListener = new FacebookListener()
  {
    // Both outcomes record completion, so a failed Facebook refresh is not retried either; failure
    // also logs the user out before reporting.
    private void finishLogin(boolean failed)
    {
      recordUpgradeComplete();

      if(failed)
      {
        WFFramework.getLocalStorage().logoutCurrentUser();
        WFFramework.getRemoteService().clearAuthenticatedUser();
        WFFramework.getRemoteService().clearFacebookAttached();

        if(mCallback != null)
        {
          mCallback.onError(WFAppModelErrorCode.UnexpectedFailure, "Unexpected failure");
          mCallback = null;
        }
      }
      else
      {
        if(WordsConstants.DEBUG_MODE)
        {
          Log.i(LOG_TAG, "Upgrade Complete!");
          WFFramework.getLocalStorage().printChatMessagesTable();
          WFFramework.getLocalStorage().printGamesTable();
          WFFramework.getLocalStorage().printMoveTable();
          WFFramework.getLocalStorage().printUserTable();
        }

        if(mCallback != null)
        {
          mCallback.onComplete(null);
          mCallback = null;
        }
      }
    }

    public void onSuccess()
    {
      // Facebook is marked attached on the remote service before the success callback runs.
      WFFramework.getRemoteService().setFacebookAttached(true);

      finishLogin(false);
    }

    // A failure and a cancel are handled the same way, ending the run with an error callback.
    public void onFailure()
    {
      finishLogin(true);
    }

    public void onCancel()
    {
      finishLogin(true);
    }
  };
}
