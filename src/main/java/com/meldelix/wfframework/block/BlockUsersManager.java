package com.meldelix.wfframework.block;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class keeps track of the blocked users.
 */
public class BlockUsersManager
{
    /**
     * Created lazily by getInstance; there is no locking around the null check.
     */
    private static BlockUsersManager instance;

    public static BlockUsersManager getInstance()
    {
        if (instance == null)
        {
            instance = new BlockUsersManager();
        }
        return instance;
    }

    /**
     * Reads the persisted list right away, so blockedUsers is never null once an instance exists.
     */
    private BlockUsersManager()
    {
        loadBlockedUsers();
    }


    // This is the list of blocked userIds
    List<Long> blockedUsers;

    // HashSet<long> version of blockedUsers list -- for caching/performance reasons
    private HashSet<Long> blockedUserIdsCache = null;

    // Extra blocked userIds that are merged into the cache together with blockedUsers
    private HashSet<Long> extraBlockedUserIds;

    /*
     * Used to load blocked users from settings
     */
    private void loadBlockedUsers() {
        // Ids are stored as one comma-separated string, for example "12,34" for the ids 12 and 34.
        // A missing key yields "".
        String blockedUsersStr = getPreferences().getString("blocked_users", "");
        String[] blockedUserArray = blockedUsersStr.split(",");
        final int size = blockedUserArray.length;
        blockedUsers = new ArrayList<Long>(size);

        for (int i = 0; i < size; i++)
        {
            // An empty stored string splits into one empty entry, so this check leaves the list
            // empty instead of letting Long.parseLong throw.
            if (blockedUserArray[i].length() > 0){
                blockedUsers.add(i, Long.parseLong(blockedUserArray[i]));
            }
        }
    }

    /**
     * All state lives in a private preferences file named "BlockUsersManager", under the key
     * "blocked_users".
     */
    private static SharedPreferences getPreferences() {
        return WFApplication.getInstance().getSharedPreferences("BlockUsersManager", Context.MODE_PRIVATE);
    }

    /**
     * Callback interface to report back the status of blocked user request
     * @hide
     */
    public static interface BlockedUsersCallback
    {
        public void onBlockedUsersError(String errorMessage);

        public void onBlockedUsersFinished(List<Long> blockedUsers);
    }

    /**
     * @hide
     * This function will get us the BlockedUsers list
     */
    public void getBlockedUsers(Context context, final BlockedUsersCallback callback, boolean forceRefresh)
    {
        // The constructor always fills blockedUsers, so a server request is made only when
        // forceRefresh is true. Otherwise the callback gets the cached list at once.
        if (blockedUsers == null || forceRefresh)
        {
            RemoteServiceCallback<List<Long>> blockedUsersCallback = new RemoteServiceCallback<List<Long>>()
            {

                @Override
                public void onComplete(int resultTag, List<Long> blockedUsers)
                {
                    // The stored list is replaced before the caller is told. The callback gets the
                    // stored field, which is an empty list if the server returned null.
                    setBlockedUsers(blockedUsers);
                    if (callback != null)
                    {
                        callback.onBlockedUsersFinished(BlockUsersManager.this.blockedUsers);
                    }
                }

                @Override
                public void onError(int resultTag, RemoteServiceErrorCode error, String errorMessage)
                {
                    // On failure the stored list and its cache stay unchanged.
                    if (callback != null)
                    {
                        callback.onBlockedUsersError(errorMessage);
                    }
                }

                @Override
                public void onPostExecute(int progressIndex, int progressTotal, int progressTag, boolean canceled, boolean finished, List<Long> result)
                {
                }
            };

            // The response is handled on the UI thread, per
            // ThreadMode.BackgroundThreadCallbackToUI.
            WFApplication.getInstance().getRemoteService().getBlockedUsers(context, blockedUsersCallback, WFApplication.getInstance().getDAPIAuthToken(), ThreadMode.BackgroundThreadCallbackToUI);
        }
        else
        {
            if (callback != null)
            {
                callback.onBlockedUsersFinished(blockedUsers);
            }
        }
    }

    /**
     *
     * This function sends a request to block the given users and stores the returned blocked list
     *
     * @param context
     * @param blockedUsers
     * @param callback
     * @hide
     *
     */
    public void blockUsers(Context context, List<BlockUserData> blockedUsers, final BlockedUsersCallback callback)
    {

        // The server answers with the whole blocked list, not only the newly blocked ids, so it
        // replaces the stored list outright.
        RemoteServiceCallback<List<Long>> blockedUsersCallback = new RemoteServiceCallback<List<Long>>()
        {
            @Override
            public void onError(int resultTag, RemoteServiceErrorCode error, String errorMessage)
            {
                if (callback != null)
                {
                    callback.onBlockedUsersError(errorMessage);
                }
            }

            @Override
            public void onPostExecute(int progressIndex, int progressTotal, int progressTag, boolean canceled, boolean finished, List<Long> result)
            {
            }

            @Override
            public void onComplete(int resultTag, List<Long> blockedUsers)
            {
                setBlockedUsers(blockedUsers);
                if (callback != null)
                {
                    callback.onBlockedUsersFinished(BlockUsersManager.this.blockedUsers);
                }
            }
        };
        WFApplication.getInstance().getRemoteService().blockUsers(context, blockedUsers, blockedUsersCallback, WFApplication.getInstance().getDAPIAuthToken(), ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * @hide
     * User data for the Block request object
     */
    public static class BlockUserData{
        public long userId;
        public boolean reportFlag;
        public BlockReason reason;
        public String source;

        public BlockUserData(long userId, boolean reportFlag, BlockReason reason, String source){
            this.userId=userId;
            this.reportFlag=reportFlag;
            this.reason=reason;
            this.source=source;
        }
    }

    /**
     * @hide
     * Data class for BlockReason - part of BlockRequestData
     */
    public static class BlockReason{
        public boolean abusive = false;
        public boolean spam = false;
        public boolean harassment = false;
        public String reason = null;

        public BlockReason(boolean inputAbusive, boolean inputSpam, boolean inputHarassment, String inputReason){
            abusive=inputAbusive;
            spam=inputSpam;
            harassment=inputHarassment;
            if (inputReason != null) {
                reason = inputReason;
            }else{
                // A null reason from the caller is sent as this fixed text.
                reason = "From Profile";  //If we don't get userInput, assign a default reason text.
            }
        }
    }

    /**
     *
     * This function will set the Blocked Users Into the List (Client Side Only)
     * object which is the current state of blocking of user.
     *
     * @param blockedUsers
     * @hide
     */
    synchronized final void setBlockedUsers(List<Long> blockedUsers)
    {
        // Null becomes an empty list, so later code can call size() and addAll() without a null
        // check.
        if (blockedUsers == null)
        {
            this.blockedUsers = new ArrayList<Long>(0);
        }
        else
        {
            this.blockedUsers = blockedUsers;
        }

        // Always save the blocked users to disk
        saveBlockedUsers();

        // Invalidate the cache of the HashSet
        blockedUserIdsCache = null;
    }

    /**
     * Writes the list in the format loadBlockedUsers parses. [12, 34] becomes "12,34" and an empty
     * list becomes "".
     */
    private synchronized void saveBlockedUsers() {
        final int size = blockedUsers.size();
        StringBuilder prefString = new StringBuilder("");
        for (int i = 0; i < size; i++) {
            prefString.append(blockedUsers.get(i)).append(",");
        }
        int length = prefString.length();
        if (length > 0) {
            // Drops the trailing comma left by the loop: "12,34," becomes "12,34".
            prefString = prefString.replace(length - 1, length, "");
        }
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putString("blocked_users", prefString.toString());
        // apply() writes in the background, so a read right after this call may still see the old
        // value on disk.
        prefEditor.apply();
    }  //  saveBlockedUsers

    /**
     *
     * This function will check if a particular user is blocked or not
     *
     * @param userId
     * @return boolean
     */
    public synchronized boolean isUserBlocked(long userId)
    {
        boolean returnValue = false;
        if (blockedUsers == null)
        {
            returnValue = false;
        }
        else
        {
            // Build the cache if it doesn't exist
            if (blockedUserIdsCache == null) rebuildBlockedUserIdsCache();
            // The cache is rebuilt on demand after setBlockedUsers clears it, so it always
            // reflects the latest list plus the extra ids.
            returnValue = blockedUserIdsCache.contains(userId);
        }
        return returnValue;
    }

    /**
     * Helper function for when blockedUserIdsCache is null. This function builds the cache from both the blockedUsers and extraBlockedUserIds fields.
     */
    private synchronized void rebuildBlockedUserIdsCache()
    {
        // Build the cache from both the blockedUsers and extraBlockedUserIds fields
        blockedUserIdsCache = new HashSet<Long>();
        // The set holds the union of blockedUsers and extraBlockedUserIds, and duplicates collapse
        // into one entry.
        blockedUserIdsCache.addAll(blockedUsers);
        if(extraBlockedUserIds != null)
        {
            blockedUserIdsCache.addAll(extraBlockedUserIds);
        }
    }


    /**
     *
     * This function will return list of Users Blocked
     *
     * @return Set<long>
     *
     */
    public synchronized Set<Long> getBlockedUserIds()
    {
        Set<Long> returnValue = null;
        if (blockedUsers == null)
        {
            returnValue = new HashSet<Long>(0);
        }
        else
        {
            // Build the cache if it doesn't exist
            if (blockedUserIdsCache == null) rebuildBlockedUserIdsCache();
            // This is the cache object itself. setBlockedUsers swaps in a fresh one, so a set
            // returned earlier keeps the old ids.
            returnValue = blockedUserIdsCache;
        }
        return returnValue;
    }

    /**
     * Kept in memory only, never saved to preferences. It is false until setUpdateBlockedUsers is
     * called.
     */
    private boolean updateBlockedUsers;
    public void setUpdateBlockedUsers(boolean update) {
        updateBlockedUsers = update;
    }
    public boolean shouldUpdateBlockedUsers() {
        return updateBlockedUsers;
    }
}
