package com.meldelix.words2.termsofservice.domain;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager.QueryState;
import com.meldelix.words2.termsofservice.ui.TosDialog;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TosManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
    private static final String TAG = TosManager.class.getSimpleName();
    private final EventBus eventBus;
    private TosEOSConfig tosEosConfig;
    private TosTaxonomyHelper taxonomyHelper;
    private Words2UserCenter userCenter;
    private PopupManager popupManager;
    private Words2ConnectivityManager connectivityManager;

    /**
     * Starting at 0 means the first throttle check always passes, because the current time is far
     * past 10 minutes.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private long lastTosCheckTime = 0;

    private boolean popupShowing = false, noNetworkDialogShowing = false;

    // Cached query result: once set, onQuery returns it directly.
    private PopupManager.QueryState cachedQueryState = null;
    private boolean pendingConnectivityPrompt = false;

    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/termsofservice/domain/TosManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust"))
        {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/termsofservice/domain/TosManager;-><clinit>()V");
            initStatics();
            stats.stopMeasure("Lcom/meldelix/words2/termsofservice/domain/TosManager;-><clinit>()V");
        }
    }

    static void initStatics()
    {
    }

    @Inject
    public TosManager(EventBus eventBus, TosEOSConfig tosEosConfig,
                      Words2UserCenter userCenter,
                      PopupManager popupManager,
                      TosTaxonomyHelper taxonomyHelper,
                      Words2ConnectivityManager connectivityManager)
    {
        this.eventBus = eventBus;
        this.tosEosConfig = tosEosConfig;
        this.userCenter = userCenter;
        this.popupManager = popupManager;
        this.taxonomyHelper = taxonomyHelper;
        this.connectivityManager = connectivityManager;

        // The "TOS" key must match the one used in forcePopup and popupDismissed.
        this.popupManager.registerPopupQuery("TOS", this);
        eventBus.registerEvent(new Event.Type[]{Event.Type.APP_FOREGROUNDED, Event.Type.APP_BACKGROUNDED, Event.Type.NETWORK_CONNECTED}, this);
    }


    /**
     * Implementation of PopupManager's IPopupReceiver.
     */
    @Override
    public boolean isPopupImmediate()
    {
        return true;
    }

    @Override
    public QueryState onQuery(String queryObj, boolean immediate)
    {
        // Nothing in this class resets the cache to null, so once a state is stored, later queries
        // skip all checks below.
        if (cachedQueryState != null)
        {
            return cachedQueryState;
        }

        // Show the popup when the current EULA isn't accepted or a forced TOS is pending.
        if (!hasAcceptedEula() || isForcedTosPending()) {
            return QueryState.WANT_TO_SHOW;
        }

        // isTosCheckThrottled updates the timestamp as a side effect. It stays last so the short
        // circuit only starts a new window when the other conditions allow a server check.
        if (!tosEosConfig.isTosAcceptEnabled() || !Words2Application.getInstance().getConnectivityManager().isConnected() || isTosCheckThrottled()) {
            return QueryState.DOESNT_WANT_TO_SHOW;
        }

        // This fetch is asynchronous. MAY_WANT_TO_SHOW is returned now, and the callback stores the real
        // answer for the next query.
        userCenter.getCurrentUserData(new AppModelCallback<UserData>()
        {

            @Override
            public void onError(AppModelErrorCode errorCode, String errMsg) {
                // if something goes wrong with getting the eula, don't block the queue with this popup
                cachedQueryState = QueryState.DOESNT_WANT_TO_SHOW;
            }

            @Override
            public void onComplete(UserData data) {
                // Evaluated again on the refreshed user data, which may report a different EULA
                // state than the check before the fetch.
                if (!hasAcceptedEula() || isForcedTosPending())
                {
                    popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer()
                    {
                        @Override
                        public void onShow() { showTosDialog(Words2Application.getInstance().getCurrentActivity()); }

                        @Override
                        public String getDebugName() { return "TOS Dialog"; }
                    });

                    // The state is only set to complete once the TOS has been accepted or an error occurred.
                    cachedQueryState = QueryState.WANT_TO_SHOW;
                    return;
                }

                cachedQueryState = QueryState.DOESNT_WANT_TO_SHOW;

                // Clear the seen-forced flag once forced TOS is turned off in the config.
                if (userCenter.getUserPreferences().hasSeenForcedTosDialog() && !Words2Config.getTosAcceptForce())
                {
                    userCenter.getUserPreferences().setSeenForcedTosDialog(false);
                }
            }
        });

        return QueryState.MAY_WANT_TO_SHOW;
    }

    /**
     * Throttles the number of times per 10 mins in which we will attempt to verify we have a current ToS by server query.
     * @return true if this was last checked within the last 10 mins, false otherwise.
     */
    private boolean isTosCheckThrottled()
    {
        long graceTime = 600000; //10 minutes

        // Both branches move the timestamp, so checks that keep coming within 10 minutes keep
        // extending the window. For example, calls at 0, 5 and 12 minutes are not throttled,
        // throttled, and throttled (12 < 5 + 10).
        if (System.currentTimeMillis() > lastTosCheckTime + graceTime)
        {
            lastTosCheckTime = System.currentTimeMillis();
            return false;
        }
        else
        {
            lastTosCheckTime = System.currentTimeMillis();
            return true;
        }
    }

    public void resetLastTimeTosCheckForDebug()
    {
        // Resetting to 0 makes the next throttle check pass.
        lastTosCheckTime = 0;
    }

    /**
     * @return true if the user has accepted the EULA sent over in current_eula_id
     */
    private boolean hasAcceptedEula()
    {
        try
        {
            String acceptedEulaId = userCenter.getUserDataObject("current_eula_id");
            String acceptedEulas = userCenter.getUserDataObject("accepted_eula");

            // if no current eula id is sent, we dont have a eula that we need to accept
            if (TextUtils.isEmpty(acceptedEulaId))
            {
                // An empty id counts as accepted. An id present with an empty accepted list counts
                // as not accepted.
                return true;
            }
            else if (TextUtils.isEmpty(acceptedEulas))
            {
                return false;
            }

            Double acceptedEulaIdDouble = Double.valueOf(acceptedEulaId);
            // The id is read as a double and truncated to a long before matching. For example,
            // "42.0" becomes "42", and that text is then searched for within the accepted string.
            String acceptedEulaIdLong = String.valueOf(acceptedEulaIdDouble.longValue());
            return acceptedEulas.contains(acceptedEulaIdLong);
        }
        catch (Exception e)
        {
            // Any failure, including a non-numeric id, is reported here and treated as not
            // accepted.
            Words2Application.getInstance().caughtException(e);
        }

        return false;
    }

    /**
     * Checks the client config and the user pref to look for a pending Forced TOS popup.
     * @return true if there is a Forced TOS to show, false otherwise.
     */
    private boolean isForcedTosPending()
    {
        return Words2Config.getTosAcceptForce() && !userCenter.getUserPreferences().hasSeenForcedTosDialog();
    }

    /**
     * Marks a pending forced TOS as seen, or otherwise accepts the current EULA through the user center.
     */
    private void acceptTos(final Context context) {
        // A null context returns without recording acceptance. Callers still set
        // DOESNT_WANT_TO_SHOW regardless.
        if (context == null) {
            return;
        }

        if (isForcedTosPending()) {
            // A pending forced TOS is recorded only in local preferences, with no server call.
            userCenter.getUserPreferences().setSeenForcedTosDialog(true);
        }
        else {
            SimpleRemoteServiceCallback<Void, Void> updateEulaCallback = new SimpleRemoteServiceCallback<Void, Void>(context, null) {
                @Override
                public void onError(int taskTypeId, RemoteServiceErrorCode errCode, String errMsg) {
                    // On network errors, prompt the user to retry.
                    if (errCode == RemoteServiceErrorCode.NoConnection || errCode == RemoteServiceErrorCode.Timeout) {
                        showNoNetworkPromptDialog(context);
                    }
                }

                @Override
                public void onPostExecute(int taskId, Void aVoid) {

                }

                @Override
                public void onComplete(int taskId, Void aVoid) {
                    trackUpdatedTos();
                    // Also marked after a server accept, so a forced TOS turned on later is not
                    // shown for this acceptance.
                    userCenter.getUserPreferences().setSeenForcedTosDialog(true);

                    // refresh their user data so we get the now accepted eula
                    userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errMsg) {
                        }

                        @Override
                        public void onComplete(UserData data) {
                        }
                    });
                }
            };

            userCenter.acceptCurrentEula(updateEulaCallback);
        }
    }

    private void trackUpdatedTos()
    {
        try {
            Words2ZTrackHelper.getInstance().ztAssociateUpdatedTOS(userCenter.getUserDataObject("current_eula_id"));
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    @Override
    public void onShowPopup(String queryObj, final Context context)
    {
        showTosDialog(context);
    }

    private void showTosDialog(final Context context)
    {
        // Prevents stacking a second TOS dialog while one is open.
        if (popupShowing)
            return;

        taxonomyHelper.onTosDialogShown();
        // Show the dialog
        TosDialog tosDialog = new TosDialog();
        tosDialog.onTosShow(context, new ConfirmationDialogBuilder.FragmentDialogOnClickListener()
        {
            @Override
            public void onNeutralClicked() {
            }

            @Override
            public void onPositiveClicked()
            {
                taxonomyHelper.onTosDialogAcceptClicked();
                acceptTos(context);
                // Set immediately, before the asynchronous accept finishes, so queries after
                // dismissal return DOESNT_WANT_TO_SHOW whatever the server outcome.
                cachedQueryState = QueryState.DOESNT_WANT_TO_SHOW;
                popupShowing = false;
                popupManager.popupDismissed("TOS");
            }

            @Override
            public void onNegativeClicked() {
            }
        });

        // Cleared only by the positive button. The neutral and negative handlers leave it true.
        popupShowing = true;
    }

    /**
     * @return true while the TOS popup is showing.
     */
    @Override
    public boolean isShowingPopup()
    {
        return popupShowing;
    }

    /* Connectivity Helpers */
    /**
     * Shows a prompt to retry checking connectivity.  Blocks the user until a successful network check is completed.
     * @param context The context to use for the prompt.
     */
    public void showNoNetworkPromptDialog(final Context context)
    {
        // The dialog cannot be cancelled, so the flag is only cleared through the retry button.
        if (noNetworkDialogShowing)
        {
            return;
        }

        noNetworkDialogShowing = true;

        BasicConfirmationDialogData promptData = new BasicConfirmationDialogData(context,
                context.getResources().getString(R.string.error_message_internet_connection_check_title),
                null,
                0,
                context.getResources().getString(R.string.error_message_internet_connection_check_message),
                context.getResources().getString(R.string.auth_retry),
                null);

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(promptData);
        builder.setPositiveListener(new DialogClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                noNetworkDialogShowing = false;
                // Retrying either shows this prompt again when still offline or proceeds to
                // acceptTos.
                checkConnectivity(context);
            }
        });

        Dialog prompt = builder.getResult();
        prompt.setCancelable(false);
        prompt.setCanceledOnTouchOutside(false);
        prompt.show();
    }

    /**
     * Checks connectivity using CurrentDevice.hasActiveNetwork().  If not connected, prompts the user to retry.  If connected, accepts the TOS.
     * @param context
     */
    public void checkConnectivity(final Context context)
    {
        // first check user connectivity
        if (!CurrentDevice.hasActiveNetwork(context))
        {
            showNoNetworkPromptDialog(context);
        } else
        {
            acceptTos(context);
        }
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // Skips events with no user or an accepted EULA. A pending forced TOS alone does not
        // trigger anything here.
        if (!userCenter.hasUser() || hasAcceptedEula())
        {
            return;
        }

        Event.Type type = event.getEventType();

        switch (type)
        {

            case APP_FOREGROUNDED:
                // Show the popup right away when connected, otherwise remember it for later.
                if (connectivityManager.isConnected())
                {
                    popupManager.forcePopup("TOS", this);
                } else
                {
                    pendingConnectivityPrompt = true;
                }
                break;
            case APP_BACKGROUNDED:
                // Backgrounding drops the deferred prompt, so a reconnect while backgrounded does
                // not force the popup.
                pendingConnectivityPrompt = false;
                break;
            case NETWORK_CONNECTED:
                // Show the popup that was put off for lack of connectivity.
                if (pendingConnectivityPrompt)
                    popupManager.forcePopup("TOS", this);
                break;
        }
    }
}
