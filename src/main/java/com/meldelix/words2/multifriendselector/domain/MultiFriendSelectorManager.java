/*
 * Coordinates the Facebook friend-invite flow and keeps a persisted, time-limited list of friend
 * ids to leave out of it. The exclusion list is stored in user preferences as blocks of ids, each
 * with an expiry time. addExcludedIDsToList appends a block, and getExcludedIDs drops expired
 * blocks, writes the rest back and returns their ids.
 * checkForPermissionsForMFSPrestitialAndDisplay asks FacebookManager for the user_friends
 * permission, then either fetches invitable friends through promptForInvites or reports the
 * refusal. Either way the outcome reaches the listener held weakly in listenerRef, if one is set.
 * requestDirectLaunch opens the selector dialog, and a flag blocks a second dialog until the first
 * is dismissed.
 */
package com.meldelix.words2.multifriendselector.domain;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.multifriendselector.ui.MultiFriendSelectorDialog;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class MultiFriendSelectorManager {

    private Words2UserCenter userCenter;
    private ExceptionLogger exceptionLogger;
    private FacebookManager facebookManager;

    public interface IMultiFriendSelectorRequestListener {
        void onRequestingMFSPrestitial(boolean isPermissionRefused, int source);
    }

    /**
     * Held weakly, so this singleton does not stop the listener from being garbage collected; a
     * collected listener behaves as if none were set.
     */
    private WeakReference<IMultiFriendSelectorRequestListener> listenerRef;

    // Remembers if there's a direct-launch request in progress, to disallow having two MFS open at the same time.
    private boolean directLaunchInProgress = false;

    @Inject
    public MultiFriendSelectorManager(Words2UserCenter userCenter, ExceptionLogger exceptionLogger, FacebookManager fbManager) {
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.facebookManager = fbManager;
    }

    public void incrementMFSSeenCount() {
        userCenter.getUserPreferences().incrementMFSSeenCount();
    }

    public void decrementMFSSeenCount() {
        userCenter.getUserPreferences().decrementMFSSeenCount();
    }

    /**
     * Reading also rewrites storage: the pruned array is saved back. For example, with blocks
     * {expired, [a]}, {live, [b, a]} and {live, [b]}, it returns [b, a] and saves the two live
     * blocks.
     */
    public List<String> getExcludedIDs() {
        JSONArray storedIDs = userCenter.getUserPreferences().getMFSExcludedIDs();
        JSONArray cleanedStoredIDs = new JSONArray();
        List<String> excludedIDs = new ArrayList<>();
        Long currentTime = System.currentTimeMillis();

        // Drop any exclusion blocks that are past their expiry, save the rest back and return
        // their ids without duplicates.
        //
        for (int i = 0; i < storedIDs.length(); i++) {
            try {
                JSONObject block = storedIDs.getJSONObject(i);
                Long expiry = block.getLong("expiry");
                // A block whose expiry equals the current time is still kept.
                if (expiry >= currentTime) {
                    cleanedStoredIDs.put(block);

                    JSONArray idsJSON = block.getJSONArray("ids");
                    for (int j = 0; j < idsJSON.length(); j++) {
                        String id = idsJSON.getString(j);
                        // A linear search on the list removes ids repeated across blocks, at a
                        // cost of one scan per id.
                        if (!excludedIDs.contains(id)) {
                            excludedIDs.add(id);
                        }
                    }
                }
            } catch (JSONException e) {
                exceptionLogger.caughtException(e);
                // One malformed block makes the whole call return an empty list, and the save
                // below is skipped, so storage keeps the malformed data.
                return new ArrayList<>();
            }
        }
        userCenter.getUserPreferences().saveMFSExcludedIDs(cleanedStoredIDs);
        return excludedIDs;
    }

    public void addExcludedIDsToList(List<String> tempExclusionsForList) {
        // Create the store block for these ids, and add it to the existing store list.
        //
        JSONObject idBlock = new JSONObject();

        try {
            // Expiry is the current time plus the cooldown days in milliseconds; for example, 7
            // days adds 604800000. The L suffix keeps the multiplication in long arithmetic.
            idBlock.put("expiry", System.currentTimeMillis() + (Words2Config.getMFSExcludedIdsCooldownDays() * 86400000L));
            idBlock.put("ids", new JSONArray(tempExclusionsForList));
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            return;
        }

        // The new block is appended without pruning or deduplication; expired blocks and repeated
        // ids are handled the next time getExcludedIDs reads the list.
        JSONArray storedIDs = userCenter.getUserPreferences().getMFSExcludedIDs();
        storedIDs.put(idBlock);
        userCenter.getUserPreferences().saveMFSExcludedIDs(storedIDs);
    }

    public void setPrestitialRequestListener(IMultiFriendSelectorRequestListener tmp){
        // The old reference is cleared first, so passing null simply removes the current listener.
        if(listenerRef != null){
            listenerRef.clear();
            listenerRef = null;
        }
        if(tmp != null){
            listenerRef = new WeakReference<>(tmp);
        }
    }

    private IMultiFriendSelectorRequestListener getRequestListener(){
        // Returns null both when no listener was set and when the listener has been collected.
        return (listenerRef != null) ?
                listenerRef.get() : null;
    }

    public void checkForPermissionsForMFSPrestitialAndDisplay(final Context context, final int source) {

        // Only a granted permission leads on to fetching friends; an error is logged, and the
        // listener is never told about it.
        facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {

            @Override
            public void onPermissionGranted() {
                promptForInvites(context, source);
            }

            @Override
            public void onPermissionRefused() {
                notifyPermissionRefused(source);
            }

            @Override
            public void onError(String message) {
                exceptionLogger.caughtException(new Throwable(message));
            }
        });
    }

    void promptForInvites(final Context context, final int source){
        // getExcludedIDs runs now, before the request is sent, so it also prunes and saves the
        // stored list at this point.
        facebookManager.getInviteableFriends(new FacebookListener() {
            @Override
            public void onSuccess() {
                List<FacebookFriend> mInviteableFriends = facebookManager.getCurrentFacebookUser().getFacebookFriends();

                IMultiFriendSelectorRequestListener listener = getRequestListener();
                // Without a live listener nothing happens, not even the share chooser below.
                if (listener != null) {
                    if (mInviteableFriends.size() > 0) {
                        // There are people to invite!  Show the pre-mfs screen.
                        listener.onRequestingMFSPrestitial(false, source);
                    } else {
                        // With no friends to invite, source 0 does nothing; any other source opens
                        // a share chooser with the invite text and the app icon.
                        if (source != 0) {
                            try {
                                Resources res = context.getResources();
                                SharingUtils.showSocialShareChooser(context,
                                        res.getString(R.string.persistent_invite_share, userCenter.getUser().getUsername(), Words2Config.getSocialShareUrl()),
                                        BitmapFactory.decodeResource(res, R.drawable.icon),
                                        "friends_list",
                                        null,
                                        null,
                                        null
                                );
                            } catch (UserNotFoundException e) {
                                // If the user lookup fails, the share chooser is not shown; the
                                // exception is only logged.
                                exceptionLogger.caughtException(e);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                // Nothing needs doing here.
            }
        }, getExcludedIDs());
    }

    void notifyPermissionRefused(final int source){
        // The listener hears about a refusal only while the Facebook session is valid; otherwise
        // the refusal is dropped silently.
        if(facebookManager.isSessionValid()) {
            IMultiFriendSelectorRequestListener listener = getRequestListener();
            if (listener != null) {
                listener.onRequestingMFSPrestitial(true, source);
            }
        }
    }

    public void requestDirectLaunch(Context context, boolean searchDidNotFindPlayer, final int source) {

        // Both an invalid session and a dialog already open from an earlier call make the request
        // a silent no-op.
        boolean canLaunchMFS = facebookManager.isSessionValid() && !directLaunchInProgress;

        if (!canLaunchMFS) {
            return;
        }

        // The flag is set before the dialog is shown and cleared only in its dismiss listener, so
        // every later request is ignored until that dialog is dismissed.
        directLaunchInProgress = true;
        MultiFriendSelectorDialog multiFriendSelectorDialog =
                new MultiFriendSelectorDialog(context, searchDidNotFindPlayer, source, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        directLaunchInProgress = false;
                    }
                });

        multiFriendSelectorDialog.show();
    }
}
