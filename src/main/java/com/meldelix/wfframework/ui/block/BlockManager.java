/*
 * Adapts the BlockUsersManager singleton to the block screens, turning its callbacks into the
 * screens' BlockedUsersCallback and UserListListener. Loading falls back to the stored list on
 * error, and updating sends only block requests, then passes on the server's list or reloads on
 * failure. Both send paths convert requests through toBlockUserData.
 */
package com.meldelix.wfframework.ui.block;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.block.BlockUsersManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The block screens' way to the blocked list that BlockUsersManager keeps (stored on the device
 * and on the server): loading it, asking whether a user is blocked, and sending block requests.
 */
public final class BlockManager {
    private static final String LOG_TAG = BlockManager.class.getSimpleName();

    private static final BlockManager INSTANCE = new BlockManager();

    public static BlockManager getInstance() {
        return INSTANCE;
    }

    private BlockManager() {
    }

    public boolean isBlocked(long userId) {
        return BlockUsersManager.getInstance().isUserBlocked(userId);
    }

    /**
     * The ids of the blocked users, as stored on the device.
     */
    public Set<Long> getBlockedUserIds() {
        return BlockUsersManager.getInstance().getBlockedUserIds();
    }

    /**
     * Loads the blocked list (from the server when forceRefresh, else the stored one) and hands the
     * ids to the callback; when the server fails, the callback gets the stored list.
     */
    public void loadBlockedUsers(Context context, final BlockedUsersCallback callback, boolean forceRefresh) {
        BlockUsersManager.getInstance().getBlockedUsers(context, new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public void onBlockedUsersError(String errorMessage) {
                Log.w(LOG_TAG, "Loading the blocked users failed: " + errorMessage);
                // On error the callback still gets a list, copied from the stored set, so it never
                // sees the failure; onBlockedUsersChanged is not called here.
                callback.onBlockedUsersLoaded(new ArrayList<Long>(BlockUsersManager.getInstance().getBlockedUserIds()));
            }

            @Override
            public void onBlockedUsersFinished(List<Long> blockedUsers) {
                callback.onBlockedUsersLoaded(blockedUsers);
            }
        }, forceRefresh);
    }

    /**
     * Blocks the users of the requests; the listener hears which users were blocked (and so leave
     * the list of users that can be blocked) once the server took them.
     */
    public void blockUsers(Context context, List<BlockRequest> requests, final UserListListener listener) {
        // The ids are collected up front, so the listener can be told which users to remove
        // without using the server's reply.
        final List<Long> userIds = new ArrayList<Long>(requests.size());
        for (BlockRequest request : requests) {
            userIds.add(request.getUserId());
        }
        BlockUsersManager.getInstance().blockUsers(context, toBlockUserData(requests), new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public void onBlockedUsersError(String errorMessage) {
                // The failure is only logged and the listener is never called, so the users stay
                // in the caller's list.
                Log.w(LOG_TAG, "Blocking users failed: " + errorMessage);
            }

            @Override
            public void onBlockedUsersFinished(List<Long> blockedUsers) {
                // Reports the requested ids, not blockedUsers, so a requested user missing from
                // the server's reply is still removed.
                listener.onUsersRemoved(userIds);
            }
        });
    }

    /**
     * Sends the requests that block to the server, then gives the callback the blocked list as the
     * server now holds it. The server's blocked list (networkaccount/blocked_list) takes only
     * additions: a request that unblocks can't be sent, so its user stays in the list reloaded
     * from the server.
     */
    public void updateBlockedUsers(final Context context, List<BlockRequest> requests, final BlockedUsersCallback callback) {
        List<BlockRequest> blocks = new ArrayList<BlockRequest>(requests.size());
        for (BlockRequest request : requests) {
            // A request with isBlock false is dropped with a warning; requests blocking 5 and
            // unblocking 7 send only 5, and 7 stays blocked.
            if (request.isBlock()) {
                blocks.add(request);
            } else {
                Log.w(LOG_TAG, "The server's blocked list has no call to unblock user " + request.getUserId());
            }
        }
        // With nothing to send, the list is reloaded from the server so the callback still gets
        // the current state; onBlockedUsersChanged is then not called.
        if (blocks.isEmpty()) {
            loadBlockedUsers(context, callback, true);
            return;
        }
        BlockUsersManager.getInstance().blockUsers(context, toBlockUserData(blocks), new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public void onBlockedUsersError(String errorMessage) {
                Log.w(LOG_TAG, "Updating the blocked users failed: " + errorMessage);
                // After a failed send the stored list is loaded (forceRefresh false), so the
                // callback gets a list and onBlockedUsersChanged is skipped.
                loadBlockedUsers(context, callback, false);
            }

            @Override
            public void onBlockedUsersFinished(List<Long> blockedUsers) {
                // onBlockedUsersLoaded comes first, so a listener reacting to the change already
                // has the new list.
                callback.onBlockedUsersLoaded(blockedUsers);
                callback.onBlockedUsersChanged();
            }
        });
    }

    /**
     * The server's form of the requests: the block dialog's third option (report this player) is
     * the report flag, its comment the reason; the server's block covers both games and chat.
     */
    private static List<BlockUsersManager.BlockUserData> toBlockUserData(List<BlockRequest> requests) {
        List<BlockUsersManager.BlockUserData> data = new ArrayList<BlockUsersManager.BlockUserData>(requests.size());
        for (BlockRequest request : requests) {
            BlockUsersResult result = request.getResult();
            // A request without a result is sent with a null reason and report false.
            BlockUsersManager.BlockReason reason = null;
            boolean report = false;
            if (result != null) {
                // The three false flags are fixed values; only the comment comes from the dialog.
                reason = new BlockUsersManager.BlockReason(false, false, false, result.getComment());
                report = result.isTertiaryOption();
            }
            data.add(new BlockUsersManager.BlockUserData(request.getUserId(), report, reason, "block_users"));
        }
        return data;
    }
}
