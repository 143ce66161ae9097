/*
 * Keeps cross-promotion milestone data by combining a remote provider, a SharedPreferences-backed
 * storage service and the user center. fetchXPromoGames pulls sync data from the provider and
 * resolves up to ten profile-picture users, first locally and then remotely. It then converts the
 * result, drops milestones already marked claimed, hands the data to the caller and persists it in
 * the background; getXPromoDataFromCache replays that persisted copy. mSyncData and
 * mLastSyncResultHash are shared by these paths and are written both from provider callbacks and
 * from a background task. acknowledgeXPromoMilestone marks a milestone claimed on success, and
 * that flag is what later filters the milestone out of synced data.
 */
package com.meldelix.words2.xpromo.data;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.xpromo.domain.XPromoCompletedMilestone;
import com.meldelix.words2.xpromo.domain.XPromoMilestoneSyncData;
import com.meldelix.words2.xpromo.domain.XPromoSyncResultConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class XPromoRepository {

    /**
     * Either method may run off the main thread, because the cache path calls onDataSynced from a
     * background task.
     */
    public interface XPromoDataSyncedCallback {
        /**
         * hasNewData is false when the data comes from the disk cache or when the fetched result
         * has the same hash as the last one handled.
         */
        void onDataSynced(@NonNull XPromoMilestoneSyncData xPromoMilestoneSyncData, boolean hasNewData);

        void onError(String e);
    }

    @NonNull private XPromoProvider mProvider;
    private XPromoStorageService mStorageService;
    private IUserCenter mUserCenter;
    private XPromoMilestoneSyncData mSyncData;

    /**
     * hashCode of the last result handled successfully, -1 until then. It is not persisted and
     * clearData does not reset it, so after a restart the first fetch normally counts as new even
     * if the cache was loaded.
     */
    private int mLastSyncResultHash = -1;

    private ExceptionLogger mExceptionLogger;

    @Inject
    public XPromoRepository(
            @NonNull WFXPromoProvider wfXPromoProvider,
            XPromoStorageService xPromoStorageService,
            IUserCenter userCenter,
            ExceptionLogger exceptionLogger) {
        mProvider = wfXPromoProvider;
        mStorageService = xPromoStorageService;
        mUserCenter = userCenter;
        mExceptionLogger = exceptionLogger;
    }

    /**
     * Replaces mSyncData with the persisted copy on a background thread. When nothing is cached or
     * the copy fails to parse, mSyncData becomes null and the callback is never called, so callers
     * must not wait on it.
     */
    public void getXPromoDataFromCache(final XPromoDataSyncedCallback callback) {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                mSyncData = mStorageService.getCachedXPromoSyncData();
                if (mSyncData != null) {
                    callback.onDataSynced(mSyncData, false);
                }
                return null;
            }
        };
        AdjustThreadBridge.asyncTaskExecute(asyncTask, new Void[0]);
    }

    /**
     * Runs in the background because storeXPromoSyncData serialises to JSON as a worker-thread
     * call; failures are logged by the storage service, not returned.
     */
    private void storeSyncDataAsync(
            final XPromoMilestoneSyncData data) {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                mStorageService.storeXPromoSyncData(data);
                return null;
            }
        };
        AdjustThreadBridge.asyncTaskExecute(asyncTask, new Void[0]);
    }

    /**
     * activate xpromo milestone
     *
     * @param gwfId GWF gameId of the current game
     * @param gwfUserId user id on GWF
     * @param milestoneName milestone identifier
     * @param xpromoGame game for which milestone have been obtained
     **/
    public void activateXPromoMilestone(
            final Long gwfId, final Long gwfUserId,
            final String milestoneName, final String xpromoGame) {
        // Fire-and-forget: success is ignored and failure is only logged, so the caller gets no
        // signal either way.
        mProvider.activateXPromoMilestone(
                gwfId, gwfUserId, milestoneName, xpromoGame, new RemoteServiceCallback<String>() {

                @Override
                public void onComplete(int requestId, String response) {
                    // Left empty
                }

                @Override
                public void onError(int requestId, RemoteServiceErrorCode code, final String errorMessage) {
                    mExceptionLogger.caughtException(new Exception(
                            getClass()
                                    + " : Failed to activate XPromo milestone "
                                    + milestoneName + ". Error : " + errorMessage));
                }

                @Override
                public void onPostExecute(int requestId, int serviceCallId,
                        int responseCode, boolean isErrorOrTimeout, boolean wasError, String response) {
                    // Left empty
                }

        });
    }

    /**
     * acknowledge that a user has been rewarded for a milestone
     *
     * @param gwfId GWF gameId of the current game
     * @param gwfUserId GWF user id
     * @param milestoneId milestone identifier
     */
    public void acknowledgeXPromoMilestone(
            final Long gwfId, final Long gwfUserId,
            final Long milestoneId) {
        mProvider.acknowledgeXPromoReward(gwfId, gwfUserId, milestoneId, new RemoteServiceCallback<String>() {

            @Override
            public void onComplete(int requestId, String response) {
                // The claim is recorded only after the server confirms it, so
                // removeAcknowledgedMilestones never hides a milestone whose acknowledgement
                // failed.
                XPromoRepository.this.setRewardDialogAsClaimed(gwfId, milestoneId);
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode code, final String errorMessage) {
                mExceptionLogger.caughtException(new Exception(
                        getClass()
                                + " : Failed to acknowledge XPromo milestone "
                                + String.valueOf(milestoneId) + ".Error : " + errorMessage));
            }

            @Override
            public void onPostExecute(int requestId, int serviceCallId, int responseCode,
                    boolean isErrorOrTimeout, boolean wasError, String response) {
                // Left empty
            }

        });
    }

    /**
     * to sync xpromo games data
     *
     * @param gwfIds -- gwf ids of xpromo items
     */
    public void fetchXPromoGames(List<Long> gwfIds, final XPromoDataSyncedCallback callback) {
        mProvider.fetchXPromoSyncData(gwfIds, new RemoteServiceCallback<WFXPromoSyncResult>() {
            @Override
            public void onComplete(int requestId, final WFXPromoSyncResult result) {
                // Change detection compares only hashCode values. Example: last handled hash 51,
                // new result hash 51 and mSyncData present, so the cached data is returned with
                // hasNewData false and nothing is reconverted or stored.
                boolean hasNewData = mLastSyncResultHash != result.hashCode();
                // If mSyncData is null, for example after clearData, an unchanged result is still
                // fully reprocessed and is then delivered with hasNewData false.
                if (!hasNewData && mSyncData != null) {
                    callback.onDataSynced(mSyncData, false);
                    return;
                }

                final boolean finalHasNewData = hasNewData;
                final HashSet<Long> fbProfilePicIds = collectFbProfilePicIds(result);
                if (!fbProfilePicIds.isEmpty()) {
                    // Copies the set and keeps its first ten ids; HashSet order is unspecified, so
                    // which ten get looked up is arbitrary. usersRequested still receives the full
                    // set size, e.g. 14 ids give 10 lookups and usersRequested 14.
                    final List<Long> fbProfilePicIdList = new ArrayList<>(fbProfilePicIds).subList(0,
                            Math.min(fbProfilePicIds.size(), 10));
                    // loadUsersById can call onError and then onComplete with partial users, and
                    // in that case the caller receives both onError and onDataSynced.
                    loadUsersById(fbProfilePicIdList, new AppModelCallback<HashMap<Long, User>>() {
                        @Override
                        public void onError(AppModelErrorCode code,
                                String errorMessage) {
                            callback.onError(errorMessage);
                        }

                        @Override
                        public void onComplete(HashMap<Long, User> usersById) {
                            handleSyncResult(finalHasNewData, result, usersById, fbProfilePicIds.size());
                        }
                    });
                } else {
                    // With no profile-picture ids there is nothing to look up, so conversion gets
                    // a null user map and zero requested.
                    handleSyncResult(hasNewData, result, null, 0);
                }
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode code,
                    String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onPostExecute(int requestId, int serviceCallId,
                    int responseCode, boolean isErrorOrTimeout, boolean wasError, WFXPromoSyncResult response) {
                // Left empty
            }

            // The hash is stored only after conversion succeeds, so a result that throws
            // NoSuchFieldException is retried in full on the next fetch instead of being treated
            // as unchanged.
            void handleSyncResult(final Boolean hasNewData, final WFXPromoSyncResult result,
                    final HashMap<Long, User> userPictures, int usersRequested) {
                try {
                    mSyncData = XPromoSyncResultConverter.convertXPromoSyncResult(result, userPictures, usersRequested);
                    removeAcknowledgedMilestones(mSyncData);
                    callback.onDataSynced(mSyncData, hasNewData);
                    mLastSyncResultHash = result.hashCode();
                    // Persistence comes last and runs asynchronously, so the callback may see data
                    // that is not yet on disk.
                    storeSyncDataAsync(mSyncData);
                } catch (NoSuchFieldException e) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    public void setIsNetworkCellPreviouslyOnTop(boolean isOnTop) {
        mStorageService.setIsNetworkCellPreviouslyOnTop(isOnTop);
    }

    public void setRewardDialogAsClaimed(long gwfId, long milestoneId) {
        mStorageService.setRewardDialogAsClaimed(gwfId, milestoneId);
    }

    public boolean isRewardDialogClaimed(long gwfId, long milestoneId) {
        return mStorageService.isRewardDialogClaimed(gwfId, milestoneId);
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        return mStorageService.isNetworkCellPreviouslyOnTop();
    }

    /**
     * Wipes the whole preferences file, including claimed flags and the network-cell flag, plus
     * the in-memory data; mLastSyncResultHash is kept.
     */
    public void clearData() {
        mStorageService.clearSharedPrefs();
        mSyncData = null;
    }

    /**
     * If the reward dialog has been marked as claimed, filter out all the milestones
     * which have been already acknowledged.
     */
    private void removeAcknowledgedMilestones(@NonNull final XPromoMilestoneSyncData syncData) {
        // Removes items in place from the list returned by completedMilestones(), so that list
        // must support removal, and the change lands in mSyncData itself.
        List<XPromoCompletedMilestone> mCompletedMilestones = syncData.completedMilestones();
        if (!ListUtils.isEmpty(mCompletedMilestones)) {
            ListIterator<XPromoCompletedMilestone> iterator = mCompletedMilestones.listIterator();
            while (iterator.hasNext()) {
                XPromoCompletedMilestone completedMilestone = iterator.next();
                if (isRewardDialogClaimed(completedMilestone.gameId(), completedMilestone.milestoneId())) {
                    // Each hit is logged as an exception before removal, since an acknowledged
                    // milestone is not expected back in a sync.
                    mExceptionLogger.caughtException(new Exception(XPromoRepository.this.getClass()
                            + "Received a completed milestone which was previously acknowledged. MilestoneID :"
                            + completedMilestone.milestoneId()));
                    iterator.remove();
                }
            }
        }
    }

    @NonNull
    private HashSet<Long> collectFbProfilePicIds(final WFXPromoSyncResult result) {
        HashSet<Long> profilePicsList = new HashSet<>();
        for (WFXPromoSyncResult.XPromoCellDetailSyncResult detail : result.cellDetails()) {
            profilePicsList.addAll(detail.fbProfilePics());
        }
        return profilePicsList;
    }

    /**
     * Ids found in the user center's local cache are removed from userIdsList, so the argument is
     * mutated; for the subList from fetchXPromoGames, this also changes its backing copy. Only the
     * ids that remain go to the remote fetch.
     */
    private void loadUsersById(List<Long> userIdsList, final AppModelCallback<HashMap<Long, User>> callback) {
        final HashMap<Long, User> usersById = new HashMap<>();
        for (ListIterator<Long> iterator = userIdsList.listIterator(); iterator.hasNext(); ) {
            Long uid = iterator.next();
            try {
                User user = mUserCenter.getUser(uid);
                // The map key is the returned user's own id, not the requested uid.
                usersById.put(user.getUserId(), user);
                iterator.remove();
            } catch (UserNotFoundException e) {
                // User is not in local cache
            }
        }

        if (userIdsList.isEmpty()) {
            // All users are available locally
            callback.onComplete(usersById);
        } else {
            mUserCenter.getGWFUsers(userIdsList, new AppModelCallback<List<User>>() {
                @Override
                public void onError(AppModelErrorCode code, String errorMessage) {
                    // The error is reported first; then, if any users were found locally,
                    // onComplete follows with only those.
                    callback.onError(code, errorMessage);
                    if (!usersById.isEmpty()) {
                        // Still deliver the users that were found locally
                        callback.onComplete(usersById);
                    }
                }

                @Override
                public void onComplete(List<User> result) {
                    for (User user : result) {
                        usersById.put(user.getUserId(), user);
                    }
                    callback.onComplete(usersById);
                }
            });
        }
    }
}
