/*
 * Decides whether the multi-friend selector popup may appear and drives what happens once it does.
 * PopupManager calls onQuery, which answers WANT_TO_SHOW only when the feature flag, a valid
 * Facebook session, the session-count threshold, connectivity, the seen-count cap and the cooldown
 * all pass. onShowPopup then checks the user_friends permission and either fetches invitable
 * friends, leaving out stored excluded IDs, or asks the weakly held request listener for the
 * prestitial. Excluded Facebook IDs persist in user preferences as JSON groups, each carrying its
 * own expiry. The listener must be set before a popup is shown, or onShowPopup does nothing.
 */
package com.meldelix.words2.ui.mfs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager.IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager.QueryState;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager.IMultiFriendSelectorRequestListener;
import com.meldelix.words2.multifriendselector.ui.MultiFriendSelectorDialog;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiFriendSelectorManager implements IPopupReceiver
{
    private static final String TAG = MultiFriendSelectorManager.class.getSimpleName();

    /**
     * Held weakly, so once the listener is otherwise unreachable getRequestListener returns null
     * and the popup and friend callbacks stop reaching it.
     */
    private WeakReference<IMultiFriendSelectorRequestListener> requestListener;

    /**
     * seenCount and lastSeenTime cache preference values read in onQuery; each decision uses fresh
     * reads, not these fields.
     */
    private int seenCount;
    private long lastSeenTime;

    /**
     * Set only by requestDirectLaunch and cleared by its dialog's dismiss listener; PopupManager
     * reads it through isShowingPopup.
     */
    boolean showingPopup = false;

    public MultiFriendSelectorManager()
    {
        seenCount = 0;
        lastSeenTime = 0;

        // Registers under the same name that every onQueryComplete answer in this class uses.
        PopupManager.getInstance().registerPopupQuery("MultiFriendSelector", this);
    }

    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> callback)
    {
        // A null callback gets no answer at all.
        if (callback == null)
        {
            return;
        }

        // All of these checks need to pass
        // MFS is enabled
        // FB connected
        // Session count is more than the session count set in the game config
        // Network is connected
        // Seen count is less than the times to show in the game config AND
        // Last seen time is older than the cooldown days set in the game config
        if (!Words2Config.isMFSEnabled())
        {
            callback.onQueryComplete("MultiFriendSelector", QueryState.DOESNT_WANT_TO_SHOW);
        }
        else if (!Toybox.getFacebookManager().isSessionValid())
        {
            callback.onQueryComplete("MultiFriendSelector", QueryState.DOESNT_WANT_TO_SHOW);
        }
        else if (!(Words2Application.getInstance().getUserCenter().getUserPreferences().getMFSSessionCount() > Words2Config.getMFSSurfaceAfterSessionsNo()))
        {
            // The session counter only advances on queries that fail this check, so it stops
            // growing once it passes the threshold. With a threshold of 3, queries at counts 0 to
            // 3 each increment and decline; the query that reads 4 moves on to the later checks.
            Words2Application.getInstance().getUserCenter().getUserPreferences().incrementMFSSessionCount();
            callback.onQueryComplete("MultiFriendSelector", QueryState.DOESNT_WANT_TO_SHOW);
        }
        else
        {
            // Being offline, a seen count at the cap, or an unfinished cooldown all fall through
            // to the single DOESNT_WANT_TO_SHOW below.
            if (Words2Application.getInstance().getConnectivityManager().isConnected())
            {
                seenCount = Words2Application.getInstance().getUserCenter().getUserPreferences().getMFSSeenCount();
                if (seenCount < Words2Config.getMFSSurfaceTimes())
                {
                    lastSeenTime = Words2Application.getInstance().getUserCenter().getUserPreferences().getMFSLastSeen();
                    // The cooldown is in whole days converted to milliseconds, and 24L forces long
                    // arithmetic. With 2 cooldown days and a last view at time T, the popup is
                    // wanted from T + 172800000 ms onward.
                    if (System.currentTimeMillis() >= (lastSeenTime + (24L * 60 * 60 * 1000 * Words2Config.getMFSCooldownDays())))
                    {
                        callback.onQueryComplete("MultiFriendSelector", QueryState.WANT_TO_SHOW);
                        return;
                    }
                }
            }
            callback.onQueryComplete("MultiFriendSelector", QueryState.DOESNT_WANT_TO_SHOW);
        }
    }

    /**
     * Updates both the cached field and the persisted count that onQuery compares against the
     * configured surface times.
     */
    public void incrementMFSSeenCount()
    {
        seenCount++;
        Words2Application.getInstance().getUserCenter().getUserPreferences().incrementMFSSeenCount();
    }

    /**
     * Reverses incrementMFSSeenCount for both the cached and the persisted count.
     */
    public void decrementMFSSeenCount()
    {
        seenCount--;
        Words2Application.getInstance().getUserCenter().getUserPreferences().decrementMFSSeenCount();
    }

    /**
     * Returns the union of IDs from groups whose expiry is now or later, each ID once. It writes
     * back only those unexpired groups, so expired ones are pruned from storage. For example
     * [{expiry: past, ids: [a]}, {expiry: future, ids: [b, a]}] yields [b, a] and leaves only the
     * second group saved.
     */
    public List<String> getExcludedIDs()
    {
        JSONArray pref = Words2Application.getInstance().getUserCenter().getUserPreferences().getMFSExcludedIDs();
        JSONArray newPref = new JSONArray();

        List<String> excludedIDs = new ArrayList<String>();
        Long now = System.currentTimeMillis();

        for(int i=0; i<pref.length(); i++)
        {
            try
            {
                JSONObject jsonObj = pref.getJSONObject(i);
                Long expiry = jsonObj.getLong("expiry");
                if(expiry >= now)
                {
                    newPref.put(jsonObj);

                    JSONArray ids = jsonObj.getJSONArray("ids");
                    for(int j=0; j<ids.length(); j++)
                    {
                        String facebookId = ids.getString(j);
                        if( !excludedIDs.contains(facebookId) )
                        {
                            excludedIDs.add(facebookId);
                        }
                    }
                }
            }
            catch(JSONException e)
            {
                // A malformed group aborts the whole read with an empty list and skips the save,
                // so stored data stays as it was.
                Words2Application.getInstance().caughtException(e);
                return new ArrayList<String>();
            }
        }

        Words2Application.getInstance().getUserCenter().getUserPreferences().saveMFSExcludedIDs(newPref);

        return excludedIDs;
    }

    /**
     * Appends one group holding all given IDs with a single expiry of now plus the configured
     * cooldown days; with 7 days that is now + 604800000 ms. Groups are never merged, which is why
     * getExcludedIDs deduplicates IDs across them.
     */
    public void addExcludedIDsToList(List<String> ids)
    {
        JSONObject mapObj = new JSONObject();
        try
        {
            long cd = Words2Config.getMFSExcludedIdsCooldownDays();
            Long expiryTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000 * cd);
            mapObj.put("expiry", expiryTime);

            JSONArray listObj = new JSONArray(ids);
            mapObj.put("ids", listObj);
        }
        catch (JSONException e)
        {
            // If building the group fails, nothing is stored.
            Words2Application.getInstance().caughtException(e);
            return;
        }

        JSONArray pref = Words2Application.getInstance().getUserCenter().getUserPreferences().getMFSExcludedIDs();
        pref.put(mapObj);
        Words2Application.getInstance().getUserCenter().getUserPreferences().saveMFSExcludedIDs(pref);
    }

    public void setPrestitialRequestListener(IMultiFriendSelectorRequestListener listener)
    {
        // Replacing a listener clears the old weak reference first; passing null just removes the
        // current listener.
        if (requestListener != null)
        {
            requestListener.clear();
            requestListener = null;
        }

        if (listener != null)
        {
            requestListener = new WeakReference<IMultiFriendSelectorRequestListener>(listener);
        }
    }

    @Override
    public void onShowPopup(final Context context)
    {
        // Without a live listener there is nowhere to send the prestitial request, so showing is
        // skipped.
        if (context == null || this.getRequestListener() == null)
        {
            return;
        }

        // Activity ID 0 marks a popup-driven request; in displayPermissionsGranted that ID
        // suppresses the share-chooser fallback when no friends come back.
        this.checkForPermissionsForMFSPrestitialAndDisplay(context, 0);
    }

    @Override
    public boolean isShowingPopup() {
        return showingPopup;
    }

    final IMultiFriendSelectorRequestListener getRequestListener()
    {
        return this.requestListener != null ? this.requestListener.get() : null;
    }

    /**
     * Entry point for MultiFriendSelector. Checks the friends permission, then fetches invitable friend
     * information and launches an MFS prestitial (which may be skipped if no friends are available from the FB response).
     *
     * @param context The context to select popups/dialogs/etc.
     * @param requestingActivityID The activity ID that initiated this request.
     */
    public void checkForPermissionsForMFSPrestitialAndDisplay(final Context context, final int requestingActivityID)
    {
        // Only a grant leads to the friend fetch. A refusal asks for the prestitial with the flag
        // set, and errors are only reported.
        Toybox.getFacebookManager().hasPermission("user_friends", new FacebookPermissionListener() {
            public final void onPermissionGranted() {
                displayPermissionsGranted(context, requestingActivityID);
            }

            public final void onPermissionRefused() {
                displayPermissionsRevoked(requestingActivityID);
            }

            public final void onError(String error) {
                Words2Application.getInstance().caughtException(new Throwable(error));
            }
        });
    }

    /**
     * getExcludedIDs is evaluated before the request is sent, so recently excluded friends are
     * left out and expired exclusion groups are pruned at the same time.
     */
    public void displayPermissionsGranted(final Context context, final int requestingActivityID)
    {
        Toybox.getFacebookManager().getInviteableFriends(new FacebookListener()
        {
            public final void onSuccess()
            {
                // Reads the friend list from the current Facebook user once the fetch has
                // succeeded, not from a callback argument.
                List<FacebookFriend> mutualFriends = Toybox.getFacebookManager().getCurrentFacebookUser().getFacebookFriends();
                IMultiFriendSelectorRequestListener prestListener = getRequestListener();
                if (prestListener != null)
                {
                    // Send the players to the prestitial if there are any friends returned
                    if (mutualFriends.size() > 0)
                    {
                        prestListener.onRequestingMFSPrestitial(false, requestingActivityID);
                    }
                    else if(requestingActivityID!=0)
                    {
                        final String link = "http://invite.example/share";
                        try {
                            // Show the Sharing dialog instead
                            SharingUtils.showSocialShareChooser(context, context.getResources().getString(R.string.persistent_invite_share, Words2Application.getInstance().getUserCenter().getUser().getUsername(), link),
                                    BitmapFactory.decodeResource(context.getResources(), R.drawable.icon), "friends_list", null, null, null);
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        }

                    }

                    return;
                }
            }

            public final void onFailure()
            {
            }
        }, getExcludedIDs());
    }

    public void displayPermissionsRevoked(int requestingActivityID)
    {
        // Checking the session here means a refusal after the session ends sends nothing to the
        // listener.
        if(Toybox.getFacebookManager().isSessionValid())
        {
            IMultiFriendSelectorRequestListener prestListener = getRequestListener();
            if (prestListener != null)
            {
                // Passes true where the granted path passes false, so the listener can tell the
                // two cases apart.
                prestListener.onRequestingMFSPrestitial(true, requestingActivityID);
            }
        }
    }
    /**
     * Request that the host app bring the user through directly to the MFS dialog without
     * having them touch a prestitial first.
     */
    public void requestDirectLaunch(Context context, boolean optOut, final int requestingActivityID)
    {
        // Skips the prestitial entirely; the showingPopup guard stops a second call from stacking
        // another dialog until the first is dismissed.
        if (Toybox.getFacebookManager().isSessionValid())
        {
            if (!showingPopup) {
                showingPopup = true;
                new MultiFriendSelectorDialog(context, optOut, requestingActivityID, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showingPopup = false;
                    }
                }).show();
            }
        }
    }
}
