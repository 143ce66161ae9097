/*
 * Keeps the list of blocked user ids in memory and in private SharedPreferences as comma-separated
 * text, which the constructor loads once. Fetch and block requests go to NetworkAccountManager
 * with BlockUsersManager$1 as the callback, and it passes the server's list to
 * replaceBlockedUsers. That method saves the list and clears the cached id set. isUserBlocked and
 * getBlockedUserIds rebuild that set lazily from the list plus any extra ids, and they share the
 * instance lock with the replace.
 */
package com.meldelix.words2.block.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BlockUsersManager {

    public static BlockUsersManager getInstance() {
        return W2ComponentProvider.get().provideBlockUsersManager();
    }

    private final WFApplication application;
    private final EventBus eventBus;
    private NetworkAccountManager networkAccountManager;

    /**
     * Package-private so BlockUsersManager$1 can hand the current list to callers after a replace;
     * it keeps the order in which ids were stored.
     */
    List<Long> blockedUsers;
    /**
     * A lookup cache built on demand from blockedUsers and extraBlockedUserIds; null means it must
     * be rebuilt.
     */
    private HashSet<Long> blockedUserIdSet = null;


    /**
     * Ids that count as blocked for lookups but are not written by saveBlockedUsers.
     */
    private HashSet<Long> extraBlockedUserIds;
    private boolean updateBlockedUsers;

    @Inject
    BlockUsersManager(final EventBus eventBus,
                      final WFApplication application,
                      final NetworkAccountManager networkAccountManager) {
        this.eventBus = eventBus;
        this.application = application;
        this.networkAccountManager = networkAccountManager;

        // Loads the saved text; for example, "12,34" splits into "12" and "34" and becomes [12,
        // 34].
        final SharedPreferences preferences = getPreferences();
        String usersString = preferences.getString("blocked_users",
                "");

        final String[] ids = usersString.split(",");
        final int count = ids.length;

        this.blockedUsers = new ArrayList<>(count);
        for (int ii = 0; ii < count; ii ++) {
            // Skips empty pieces, such as the single piece produced when nothing was saved.
            if (ids[ii].length() > 0) {
                this.blockedUsers.add(ii, Long.parseLong(ids[ii]));
            }
        }
    }

    private SharedPreferences getPreferences() {
        return this.application.getSharedPreferences("BlockUsersManager",
                Context.MODE_PRIVATE);
    }

    /**
     * Retrieve the blocked list for this user.
     *
     * THis could be, from a previous request (full reload not needed)
     * or it could be from NetworkAccount. If from NetworkAccount, save the result for future use.
     * @param context Context that's associated with this call.
     * @param callback Callback to call once the operation completed.
     * @param force Whether or not to force a refresh.
     */
    public void getBlockedUsers(final Context context,
                                final BlockUsersManager.BlockedUsersCallback callback,
                                final boolean force) {
        // The constructor always builds a list, so without force the call is answered from memory,
        // and the context argument is not used.
        if (this.blockedUsers != null &&
                !force) {
            // Already loaded; just return the list.
            if (callback != null) {
                callback.onBlockedUsersFinished(this.blockedUsers);
            }
        } else {
            // A fresh fetch goes through BlockUsersManager$1, which replaces and saves the list
            // before the callback runs.
            this.networkAccountManager.getBlockedUsers(new BlockUsersManager$1(this, callback),
                    this.application.getDAPIAuthToken());
        }
    }

    /**
     * Sends the block request. The server answers with the whole blocked list, which replaces the
     * stored one before the callback hears of it.
     */
    public void blockUsers(final Context context,
                           final List<BlockUsersManager.BlockUserData> usersToBlock,
                           final BlockUsersManager.BlockedUsersCallback callback) {
        this.networkAccountManager.blockUsers(usersToBlock, new BlockUsersManager$1(this, callback),
                this.application.getDAPIAuthToken());
    }

    /**
     * Called from the remote callback. A null answer becomes an empty list, so saveBlockedUsers
     * and later reads never see null after a replace.
     */
    final synchronized void replaceBlockedUsers(final List<Long> blockedUsers) {
        if (blockedUsers == null) {
            this.blockedUsers = new ArrayList<Long>(0);
        } else {
            this.blockedUsers = blockedUsers;
        }

        this.saveBlockedUsers();

        // Cleared after the save, so the next isUserBlocked or getBlockedUserIds call rebuilds the
        // set from the new list.
        this.blockedUserIdSet = null;
    }

    /**
     * Writes the list as comma-separated text: [12, 34] builds "12,34," and the trailing comma is
     * cut to give "12,34"; an empty list writes an empty string.
     */
    private synchronized void saveBlockedUsers() {
        final int size = this.blockedUsers.size();
        final StringBuilder blockedUsersBuilder = new StringBuilder("");

        for (int ii = 0; ii < size; ii ++) {
            blockedUsersBuilder.append(this.blockedUsers.get(ii));

            blockedUsersBuilder.append(",");
        }

        // Take off the last comma.
        final int length = blockedUsersBuilder.length();
        if (length > 0) {
            blockedUsersBuilder.replace(length - 1,
                    length,
                    "");
        }

        final SharedPreferences preferences = getPreferences();
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("blocked_users",
                blockedUsersBuilder.toString());
        // apply() writes to disk in the background, so this method returns before the file is
        // updated.
        editor.apply();
    }

    /**
     * Builds the cached set on first use, so repeated checks become hash lookups; extra ids count
     * as blocked too.
     */
    public synchronized boolean isUserBlocked(final long userId) {
        if (this.blockedUsers == null) {
            return false;
        }

        if (this.blockedUserIdSet == null) {
            this.rebuildBlockedIdSet();
        }

        return this.blockedUserIdSet.contains(userId);
    }

    private synchronized void rebuildBlockedIdSet() {
        this.blockedUserIdSet = new HashSet<>();

        this.blockedUserIdSet.addAll(this.blockedUsers);

        if (this.extraBlockedUserIds != null) {
            this.blockedUserIdSet.addAll(this.extraBlockedUserIds);
        }
    }

    /**
     * Returns the cached set itself, not a copy, so callers see the same instance until the next
     * replace drops it.
     */
    public synchronized Set<Long> getBlockedUserIds() {
        if (this.blockedUsers == null) {
            return new HashSet<>(0);
        }

        if (this.blockedUserIdSet == null) {
            this.rebuildBlockedIdSet();
        }

        return this.blockedUserIdSet;
    }

    public void setUpdateBlockedUsers(final boolean update) {
        this.updateBlockedUsers = update;
    }

    public boolean shouldUpdateBlockedUsers() {
        return this.updateBlockedUsers;
    }

    /**
     * One user of a block request: whether the user is also reported, why and where the block was
     * made.
     */
    public static class BlockUserData {
        public long userId;
        public boolean reportFlag;
        public BlockReason reason;
        public String source;

        public BlockUserData(long userId, boolean reportFlag, BlockReason reason, String source) {
            this.userId = userId;
            this.reportFlag = reportFlag;
            this.reason = reason;
            this.source = source;
        }
    }

    /**
     * Describes where a block came from, using three flags and a free-text reason.
     */
    public static class BlockReason
    {

        public boolean blockedInChat;
        public boolean blockedInGame;
        public boolean blockedInMove;
        public String reason;

        /**
         * The arguments come in game, chat, move order, which differs from the field order; a null
         * reason is stored as "From Profile".
         */
        public BlockReason(boolean inGame, boolean inChat, boolean inMove, String blockReason)
        {
            blockedInGame = false;
           blockedInChat = false;
           blockedInMove = false;
           reason = null;
           blockedInGame = inGame;
           blockedInChat = inChat;
           blockedInMove = inMove;
            if(blockReason != null)
            {
              reason = blockReason;
            } else
            {
              reason = "From Profile";
            }
        }
    }

    /**
     * Receives either the server's error message or the list now held by the manager.
     */
    public interface BlockedUsersCallback
    {

        public abstract void onBlockedUsersError(String errorMessage);

        public abstract void onBlockedUsersFinished(List<Long> blockedUsers);
    }
}
