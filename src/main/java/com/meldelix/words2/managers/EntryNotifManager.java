/*
 * Decides whether to show an in-app banner telling the player that friends are online, builds its
 * title, text and tap intent, and records each banner shown. showEntryNotificationIfAppropriate
 * first runs getNotifiableFriends, a chain of gates that returns null on any refusal. The
 * surviving friend list picks one of three layouts. The friend's bitmap is then loaded, and both
 * callback outcomes hand off to showInline. showInline displays the banner and writes the history
 * the gates read: a per-session count, the last-shown time, and a timestamp-keyed JSON list kept
 * in user preferences. resetEntryNotificationSession clears only the session count.
 */
package com.meldelix.words2.managers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.andengine.util.math.MathUtils;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.wwf2.free.R;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding in-memory rate-limit state. The session count and cooldown start at zero in a
 * new process, while the timeframe list is read from and written to user preferences.
 */
public class EntryNotifManager
{
    public static final String TAG = EntryNotifManager.class.getSimpleName();
    public static final DLog.DLogCategory logCategory = DLog.newCategory(TAG.toUpperCase());

    /**
     * Banners shown since the last resetEntryNotificationSession; compared against the per-session
     * maximum in step 5.
     */
    private int mSessionEntryNotifCount = 0;
    /**
     * Wall-clock time of the last banner shown; it is 0 until the first one, so the step 2
     * cooldown passes on the first check.
     */
    private long mLastEntryNotifTimeMillis;

    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    private static EntryNotifManager instance = new EntryNotifManager();

    public static EntryNotifManager getInstance()
    {
        return instance;
    }

    private EntryNotifManager()
    {
    }

    public boolean isEnabled()
    {
        return Words2Config.isEntryNotifV2Enabled();
    }

    /**
     * @return null if we should not show entry notif
     */
    private List<User> getNotifiableFriends()
    {
        // Step 0: If we are disabled, don't do anything
        if (!isEnabled())
        {
            return null;
        }

        // Step 1: Make sure the player is connected to the internet
        Words2Application words2 = Words2Application.getInstance();
        if (!words2.getConnectivityManager().isConnected())
        {
            return null;
        }

        // Step 2: make sure we've passed our temporal cooldown
        if (System.currentTimeMillis() < mLastEntryNotifTimeMillis + (Words2Config.getEntryNotifSuppressionSeconds() * 1000L))
        {
            // Reached while now is earlier than the last banner plus the suppression window. With
            // 300 seconds configured and a banner at time T ms, calls before T + 300000 stop here.
            return null;
        }

        // Step 3: Make sure we aren't showing a popup and aren't in the process of showing one
        // We don't want multiple popups on top of each other
        // Step 3a: check if contact discovery is in process
        if (!Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().isFinishedCollectingContacts())
        {
            return null;
        }

        // Step 3b: check if this is in the process of querying or showing a dialog
        if (PopupManager.getInstance().isQueryInProgress())
        {
            // Both an in-flight popup query and a visible popup block; checking only
            // isShowingPopup would miss a popup that is about to appear.
            return null;
        }
        if (PopupManager.getInstance().isShowingPopup())
        {
            return null;
        }

        // Step 4: If were are in process of logging out, don't show entry notif
        if (Toybox.getConfigManager().getBoolean("flag_logout", false))
        {
            return null;
        }

        // Step 5: make sure we haven't shown too many already in this session
        if (mSessionEntryNotifCount >= Words2Config.getEntryNotifMaxPerSession())
        {
            // The count is only raised in showInline, so a refused attempt does not use up the
            // quota. With a maximum of 2, every call after two shown banners stops here.
            return null;
        }

        // Loaded before the timeframe cull, so an empty list returns early without touching stored
        // preferences.
        List<User> onlineFriends = words2.getUserCenter().getOnlineFriends();

        // Step 6: Load friends who are online
        if (onlineFriends.size() == 0)
        {
            return null;
        }

        // Step 7: Cull notifications where the timeframe has expired
        JSONObject entryNotifList = words2.getUserCenter().getUserPreferences().getEntryNotificationList();
        boolean cleared = false;
        // Keys are System.currentTimeMillis values written as strings by showInline; the loop
        // relies on the iterator's remove to drop expired entries from entryNotifList.
        Iterator<String> iter = entryNotifList.keys();
        while (iter.hasNext())
        {
            long when = Long.parseLong(iter.next());
            // Example: with a 3600-second timeframe, an entry stamped 3,700,000 ms ago is dropped
            // and one stamped 3,500,000 ms ago stays.
            if (System.currentTimeMillis() - when > Words2Config.getEntryNotifTimeframeSeconds() * 1000)
            {
                iter.remove();
                cleared = true;
            }
        }
        if (cleared)
        {
            // Written back only when something was removed; an unchanged list is not saved again.
            words2.getUserCenter().getUserPreferences().setEntryNotificationList(entryNotifList);
        }

        // Step 8: Make sure we aren't notifying too many in this timeframe
        if (entryNotifList.length() >= Words2Config.getEntryNotifMaxPerTimeframe())
        {
            // Each remaining entry is one banner shown within the timeframe. With a maximum of 3
            // and three recent entries, no new banner is allowed.
            return null;
        }

        // Step 9: filter out anyone you're already playing
        if (words2.isOnGameboard() && onlineFriends.size() == 1)
        {
            // Only the single-friend case is filtered: if the one online friend is the opponent of
            // the game on screen, null is returned. With several friends online, the opponent
            // stays in the list.
            try
            {
                long opponentId = words2.getGameCenter().getCurrentGameManager().getOpponent().getUserId();
                if (onlineFriends.get(0).getUserId() == opponentId)
                {
                    return null;
                }
            }
            catch (GameNotFoundException | UserNotFoundException e)
            {
                // really shouldn't get here
            }
        }
        // Non-null and non-empty here; the caller relies on this to pick a layout by size.
        return onlineFriends;
    }

    /**
     * Does nothing when getNotifiableFriends refuses. Otherwise it chooses a layout by friend
     * count, and the banner appears only once the thumbnail load reports back.
     */
    public void showEntryNotificationIfAppropriate()
    {
        List<User> onlineFriends = getNotifiableFriends();

        if (onlineFriends != null)
        {
            // Step 10: Which notification type to show?
            String title;
            String text;
            Intent intent;
            User user = null;
            String whichEntryNotif;

            String zTrackUid;
            Words2GameCenter gameCenter = Words2Application.getInstance().getGameCenter();

            // One friend: the title is their name, and the text and target depend on whether an
            // unfinished game against them can be found.
            if (onlineFriends.size() == 1)
            {
                // Just one friend is online, so we show "friend is online. start a game?"
                // If they have an active game, we show an invite to that game
                user = onlineFriends.get(0);
                title = user.getDisplayName();
                whichEntryNotif = "entry_notif";

                Game g = null;
                if (Words2Application.getInstance().getUserCenter().hasActiveGameAgainst(user.getUserId()))
                {
                    // hasActiveGameAgainst and getGameByOpponent can disagree. A null lookup is
                    // reported through caughtException, and the code falls back to the
                    // start-a-game banner.
                    g = gameCenter.getGameByOpponent(user, false);

                    if (g == null)
                    {
                        Words2Application.getInstance().caughtException(new GameNotFoundException(String.format("Thought we had an active game against %d" +
                                " but we couldn't find it", user.getUserId())));
                    }
                }

                // The invite intent carries GAME_ID and OPPONENT_ID for that game; a found game
                // that is already over also takes the start-a-game path.
                if (g != null && !g.isGameOver())
                {
                    // Show game invite
                    text = Words2Application.getInstance().getString(R.string.entry_notif_is_online);
                    intent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                    // SINGLE_TOP with CLEAR_TOP reuses an existing game list activity and removes
                    // activities above it. NEW_TASK is needed because the intent is built on the
                    // application context rather than an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("GAME_ID", g.getGameId());
                    intent.putExtra("OPPONENT_ID", g.getOpponentId());
                    intent.putExtra("FROM_NOTIFICATION", true);
                    intent.putExtra("FROM_ENTRY_NOTIF", true);
                }
                else
                {
                    // Show CTA to start a game
                    text = Words2Application.getInstance().getString(R.string.entry_notif_start_a_game);
                    intent = buildOpponentIntent(user);
                }
            }
            else if (onlineFriends.size() == 2)
            {
                // Show "A and B are online now"
                User friend1 = onlineFriends.get(0);
                User friend2 = onlineFriends.get(1);
                boolean haveActiveGame1 = gameCenter.getNumberOfActiveGamesWithUser(friend1.getUserId()) > 0;
                boolean haveActiveGame2 = gameCenter.getNumberOfActiveGamesWithUser(friend2.getUserId()) > 0;
                whichEntryNotif = "dual_entry_notif";

                // XOR is true only when exactly one of the two has an active game; the banner then
                // offers a new game with the other friend as the entry_notif type. Example:
                // friend1 has a game and friend2 does not, so friend2 is shown.
                if (haveActiveGame1 ^ haveActiveGame2)
                {
                    // only one of them has an active game, show the other one instead
                    // Show CTA to start a game
                    if (haveActiveGame2)
                    {
                        user = friend1;
                        title = user.getDisplayName();
                        text = Words2Application.getInstance().getString(R.string.entry_notif_start_a_game);
                        intent = buildOpponentIntent(user);
                        whichEntryNotif = "entry_notif";
                    }
                    else
                    {
                        user = friend2;
                        title = user.getDisplayName();
                        text = Words2Application.getInstance().getString(R.string.entry_notif_start_a_game);
                        intent = buildOpponentIntent(user);
                        whichEntryNotif = "entry_notif";
                    }
                }
                else
                {
                    // both friends will get better experience in friends list
                    title = Words2Application.getInstance().getString(R.string.entry_notif_usera_and_userb, friend1.getDisplayName(), friend2.getDisplayName());
                    // Reached when both or neither friend has an active game; the combined title
                    // names both, and a tap opens the friends list.
                    text = Words2Application.getInstance().getString(R.string.entry_notif_now_online);
                    intent = buildFriendsListIntent();

                    // use the first friend for thumbnail
                    user = onlineFriends.get(0);
                }
            }
            else
            {
                // > 2 Friends online, show "x and 5 others are online now"
                // Pick a random friend for thumbnail
                user = onlineFriends.get(MathUtils.random(onlineFriends.size() - 1));

                // Example: with 6 friends online, one picked at random becomes the title and the
                // text says 5 others.
                title = user.getDisplayName();
                text = Words2Application.getInstance().getString(R.string.entry_notif_and_x_others_are_online, String.valueOf(onlineFriends.size() - 1));
                intent = buildFriendsListIntent();
                whichEntryNotif = "aggregate_entry_notif";
            }

            // The number of games where it is the player's turn is passed, as a string, as the
            // tracking uid.
            zTrackUid = String.valueOf(gameCenter.getYourTurnGameCount(0L));

            // Final copies let the anonymous callback capture values assigned in the branches
            // above.
            final String finalTitle = title;
            final String finalText = text;
            final Intent finalIntent = intent;
            final User finalUser = user;
            final String finalWhichEntryNotif = whichEntryNotif;
            final String finalZTrackUid = zTrackUid;

            // Both outcomes show the banner; a failed load only drops the thumbnail. A
            // NullPointerException inside showInline is reported through caughtException instead
            // of leaving the callback.
            Words2Application.getInstance().getGameCenter().loadNotificationUserBitmap(user, new Words2GameCenter.LoadBitmapCallback()
            {
                @Override
                public void onSuccess(Bitmap bitmap)
                {
                    try
                    {
                        showInline(bitmap, finalTitle, finalText, finalIntent, finalUser, finalWhichEntryNotif, finalZTrackUid);
                    }
                    catch (NullPointerException e)
                    {
                        Words2Application.getInstance().caughtException(e);
                    }
                }

                @Override
                public void onFailure()
                {
                    try
                    {
                        showInline(null, finalTitle, finalText, finalIntent, finalUser, finalWhichEntryNotif, finalZTrackUid);
                    }
                    catch (NullPointerException e)
                    {
                        Words2Application.getInstance().caughtException(e);
                    }
                }
            });
        }
    }

    /**
     * Re-checks user and popup state, since a popup may have appeared while the bitmap loaded. It
     * returns without recording anything when it does not show.
     */
    public void showInline(Bitmap bitmap, String title, String text, Intent intent, User user, String notifType, String zTrackUid)
    {
        if (user==null || PopupManager.getInstance().isShowingPopup())
        {
            return;
        }

        Words2InlineNotification inline = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), bitmap, title, text, Words2Application.getInstance().getString(R.string.dialog_create), intent, null);
        // Tracking receives the layout type, the featured friend's id and the your-turn count.
        inline.setZTrackParameters(notifType, String.valueOf(user.getUserId()), zTrackUid);
        inline.show();

        // Step 11: save that we sent a notification
        long friendId = user.getUserId();
        // Step 11 appends an entry keyed by the current time whose value is the friend id; the
        // timeframe gate in getNotifiableFriends counts these keys.
        JSONObject entryNotifList = Words2Application.getInstance().getUserCenter().getUserPreferences().getEntryNotificationList();
        try
        {
            entryNotifList.put(String.valueOf(System.currentTimeMillis()), friendId);
        }
        catch (JSONException e)
        {

        }
        Words2Application.getInstance().getUserCenter().getUserPreferences().setEntryNotificationList(entryNotifList);

        // These two updates feed steps 5 and 2 of getNotifiableFriends.
        mSessionEntryNotifCount += 1;
        mLastEntryNotifTimeMillis = System.currentTimeMillis();
    }

    public void resetEntryNotificationSession()
    {
        // The count is kept while an interstitial is showing. The cooldown timestamp is not
        // cleared here, so the suppression window still applies after a reset.
        if (!Words2Application.getInstance().isShowingInterstitial())
        {
            mSessionEntryNotifCount = 0;
        }
    }

    private static Intent buildFriendsListIntent()
    {
        // Used by the multi-friend layouts; it opens the game list with the PAGE_TO_SHOW and
        // SHOW_FRIENDS_LIST extras.
        Intent intent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("PAGE_TO_SHOW", 3);
        intent.putExtra("SHOW_FRIENDS_LIST", true);
        return intent;
    }

    private static Intent buildOpponentIntent(@NonNull final User user)
    {
        // Unlike the game invite built in showEntryNotificationIfAppropriate, this intent carries
        // OPPONENT_ID with no GAME_ID.
        Intent intent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("OPPONENT_ID", user.getUserId());
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_ENTRY_NOTIF", true);
        return intent;
    }
}
