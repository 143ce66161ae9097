/*
 * Runs the app's referral feature as one shared manager. It turns Branch deep-link parameters, EOS
 * optimization values, user data and economy readiness into a flow state. That state, the sender's
 * details and the dialog flags are kept in the manager's own SharedPreferences file, and from them
 * it supplies the texts, flags and share actions the referral screen and games-list widget read.
 * Event-bus callbacks set readiness flags, and Branch params that arrive before EOS, user data and
 * economy are all ready are held, then replayed by whichever event completes the set. The state
 * moves from none to sender or recipient, and on to a redemption state when the move threshold is
 * reached or a redemption push arrives; every stored change is also emitted on an observable. Each
 * numbered helper class carries one Branch or fetch callback back into a package-visible field.
 */
package com.meldelix.words2.ui.referrals;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Profile;
import io.branch.referral.BranchError;
import io.branch.referral.Defines;
import io.branch.referral.util.ContentMetadata;
import rx.Observable;
import rx.subjects.PublishSubject;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.pushnotification.domain.PushNotificationReceivedEvent;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.smsinvite.ui.SmsInviteActivity;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;
import com.meldelix.words2.referrals.ui.W2ReferralsActivity;

@Singleton
public class W2ReferralsManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
    /**
     * The two EOS enables saved by an earlier EOS assignment are read back below, so eligibility
     * is known at login before EOS answers in this launch; every other tunable keeps its field
     * default until EOS_ASSIGN_SUCCEEDED.
     */
    @Inject
    public W2ReferralsManager()
    {
        this.context = Words2Application.getInstance();
        // A preferences file of its own; logout clears this entire file.
        this.preferences = Words2Application.getInstance().getSharedPreferences("W2ReferralsManager", Context.MODE_PRIVATE);

        // The EOS and user-data events deregister themselves after their first delivery, and
        // logout registers them again, so each runs once per login.
        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.EOS_ASSIGN_SUCCEEDED,
                Event.Type.USER_DATA_FETCH_COMPLETED,
                Event.Type.PUSH_NOTIFICATION_RECEIVED,
                Event.Type.APP_CONNECTED,
                Event.Type.APP_DISCONNECTED,
                Event.Type.GAMES_LIST_SYNCED,
                Event.Type.APP_BACKGROUNDED,
                Event.Type.APP_FOREGROUNDED,
        }, this);

        // If the economy has already started, the ad state is captured now; otherwise the capture
        // waits for ECONOMY_USERPREFS_READY, which also sets economyReady.
        this.economyReady = Words2Application.getInstance().getEconomyManager().hasEconomyManagerStarted();
        if (this.economyReady) {
            this.hadNoAdsAtStart = !Words2Application.getInstance().getUserCenter().getUserPreferences().getShouldShowAds();
        } else {
            EventBus.getInstance().registerEvent(new Event.Type[]{ Event.Type.ECONOMY_USERPREFS_READY }, this);
        }

        this.trackHelper = Words2ZTrackHelper.getInstance();

        // The popup manager then asks onQuery whether the recipient dialog wants to show, and
        // calls onShowPopup when its turn comes.
        W2ComponentProvider.get().providePopUpManager().registerPopupQuery("ReferralsInfo", this);
        // The stored state is restored only when user data arrives, so until then every
        // state-based text falls to its default.
        this.referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_NONE;
        // Both reads default to false, so a fresh install or a logged-out user has both flows off
        // until EOS assigns.
        this.senderOptimizationEnabled = preferences.getBoolean("ReferralsEosSenderEnabled", false);
        this.recipientOptimizationEnabled = preferences.getBoolean("ReferralsEosRecipientEnabled", false);
    }

    /**
     * Matches the literal used above to register with the popup manager.
     */
    public static final String REFERRALS_POPUP_KEY = "ReferralsInfo";

    // Preferences settings that need to be persisted across app launches.
    private SharedPreferences preferences;

    // Context for string lookups.
    Context context;

    // Keys for SharedPreferences.
    private static final String PREF_REFERRALS_STATE = "ReferralsState";
    private static final String PREF_OFFLINE_MOVES = "ReferralsOfflineMoves";
    private static final String PREF_SENDERS_USER_ID = "ReferralsSendersUserId";
    private static final String PREF_SENDERS_USERNAME = "ReferralsSendersUsername";
    private static final String PREF_SENDERS_NO_ADS = "ReferralsSendersNoAds";
    private static final String PREF_SHOW_RECIPIENT_DIALOG = "ReferralsShowRecipientDialog";
    private static final String PREF_SHOW_RECIPIENT_REDEMPTION = "ReferralsShowRecipientRedemption";
    private static final String PREF_SHOW_SENDER_REDEMPTION = "ReferralsShowSenderRedemption";
    private static final String PREF_SEEN_FIRST_SENDER_DIALOG = "ReferralsSeenFirstDialog";
    /**
     * Written on each EOS assignment that carries the optimization, read back in the constructor.
     */
    private static final String PREF_EOS_SENDER_ENABLED = "ReferralsEosSenderEnabled";
    private static final String PREF_EOS_RECIPIENT_ENABLED = "ReferralsEosRecipientEnabled";

    // Debug settings.
    private static final String PREF_DEBUG_SENDER = "ReferralsDebugSender";
    private static final String PREF_DEBUG_RECIPIENT = "ReferralsDebugRecipient";

    // Eligibility settings.
    private boolean senderOptimizationEnabled = false;
    /**
     * 604800 seconds is 7 days: getAdFreeDays divides by 86400, so 604800 / 86400 = 7 is shown.
     * EOS may replace it with rewards_inventory_grant.
     */
    private long senderAdFreeSeconds = 604800;
    /**
     * Replaced from EOS moves_threshold_redemption; only texts read it.
     */
    private int senderMovesThreshold = 5;

    // Feature enables.
    private boolean mfsSmsEnabled = true;
    /**
     * When the matching mfs flag is on and the invite manager has contacts, the invite goes to the
     * in-app contact picker; otherwise a prefilled message goes to the system composer.
     */
    private boolean mfsEmailEnabled = true;
    /**
     * The SMS and email enables also shape the options string tracked when the invite dialog
     * opens, e.g. SMS on and email off gives "SMS,Share".
     */
    private boolean smsInviteEnabled = true;
    private boolean emailInviteEnabled = true;

    /**
     * Gate for the whole recipient flow; when off, a clicked link only leads to the first-time
     * game-list check.
     */
    private boolean recipientOptimizationEnabled = false;
    private long recipientAdFreeSeconds = 604800;
    /**
     * reportMoveCompleted compares movesCompleted with this threshold; EOS may replace it with
     * moves_threshold.
     */
    private int recipientMovesThreshold = 5;

    // Booleans used to determine whether enough of the app has been initialized.
    private boolean eosAssigned = false;
    /**
     * eosAssigned, userDataFetched and economyReady must all be true before Branch params are
     * judged; each is set by its own event and cleared by logout.
     */
    private boolean userDataFetched = false;
    private boolean economyReady = false;
    /**
     * Set when params arrive too early; the event that completes readiness then replays
     * pendingBranchParams.
     */
    private boolean branchInitPending = false;

    // Booleans for tracking current state of sender side flow.
    private boolean appConnected = true;
    /**
     * Package visible so the sender-redemption callback can choose between a local notification
     * and an in-app refresh.
     */
    boolean appInBackground = false;
    /**
     * One move in this session arms the first-time sender dialog; kept only in memory and reset on
     * logout.
     */
    private boolean senderMoveTracked = false;
    /**
     * Flipped by toggleDebugToast; when on, each ineligible-recipient branch shows a short toast.
     */
    private boolean debugToastEnabled = false;
    private boolean sharedFlag = true;
    /**
     * Stays false until handleBranchInitParams reaches an outcome; onQuery and
     * checkRecipientDialogWillShow treat false as still pending.
     */
    private boolean branchParamsHandled = false;

    /**
     * Either flag makes isShowingPopup true; onThanksButtonClicked clears them, and backgrounding
     * also clears the sender flag.
     */
    private boolean recipientDialogShowing = false;
    private boolean senderDialogShowing = false;

    // User tracking.
    private long currentUserId;
    /**
     * currentUserId and currentUsername are filled on USER_DATA_FETCH_COMPLETED; before that the
     * id is 0, and it is what links carry and pushes are matched against.
     */
    private String currentUsername;


    /**
     * Sent in the invite link as display_name, which the recipient's handleBranchInitParams reads
     * as the sender's name.
     */
    private String displayName;
    /**
     * Captured from LapsedUserManager when user data arrives; recipients must be lapsed or new.
     */
    private boolean  isLapsedOrNew;
    /**
     * True when the user's extended data holds the redeemed_referrals key, whatever its value.
     */
    private boolean  hasRedeemedReferrals;

    /**
     * Captured before any referral grant; it picks every no-ads versus has-ads text and is sent in
     * the link as no_ads_user.
     */
    private boolean hadNoAdsAtStart;
    /**
     * True when the inventory holds the expiring ad-free item with quantity above zero.
     */
    private boolean noAdsFromReferrals;

    /**
     * Where this user stands in the referral flow; stored by ordinal in the preferences.
     */
    public enum W2ReferralState {
        REFERRAL_STATE_NONE,
        REFERRAL_STATE_SENDER,
        REFERRAL_STATE_RECIPIENT,
        REFERRAL_STATE_SENDER_REDEMPTION,
        REFERRAL_STATE_RECIPIENT_REDEMPTION,
        // The current screens' names, told by getCurrentReferralState and the state observable;
        // appended so the stored ordinals above keep their values.
        SENDER_READY,
        RECIPIENT_ELIGIBLE,
        SENDER_REWARD,
        SENDER_BONUS_REWARD,
        RECIPIENT_REWARD,
        ACTIVE,
        UPDATED
    }

    /**
     * In-memory flow state; setStoredReferralsState saves it by ordinal and
     * USER_DATA_FETCH_COMPLETED restores it.
     */
    private W2ReferralsManager.W2ReferralState referralState;

    /**
     * For a recipient it comes from the link's userid; for sender redemption it is set from the
     * push.
     */
    private long sendersUserId;

    // Info about sender, which can either be the recipient's state for a redemption flow, or the
    // sender's state for a recipient flow.
    String sendersUsername;
    /**
     * Read from the link's no_ads_user; saved and restored with the other sender details.
     */
    private boolean sendersNoAds;

    /**
     * Null until a Branch link callback stores a URL, and again after logout; getReferralsLink
     * substitutes placeholder text meanwhile.
     */
    String referralsLink;

    /**
     * Only the last early call is kept; a later early call overwrites it.
     */
    private JSONObject pendingBranchParams;

    /**
     * Package visible so the rewards callback can set it from Branch's "move" credits; each
     * reported move adds one.
     */
    int movesCompleted;
    /**
     * Moves made while disconnected; saved so a restart keeps them until APP_CONNECTED replays
     * them.
     */
    private int offlineMoves;

    /**
     * Shared by the SMS, email and share entry points, so a tap on any of them blocks the others
     * for 250 ms.
     */
    private long lastInviteClickTime;

    // Expiry of the referral ad-free item and the time it was last read.
    private Date adFreeExpiry;
    /**
     * Set together with adFreeExpiry during an inventory scan; getAdFreeDaysLeft measures the
     * expiry from this moment, not from now.
     */
    private Date lastInventoryCheck;

    /**
     * Raised as soon as a clicked Branch link arrives, then cleared once readiness lets the params
     * be judged.
     */
    private boolean recipientDialogMayWantToShow = false;
    /**
     * Where the current dialog was opened from, kept for the tracking calls made when it closes.
     */
    private String referralSource;

    @Override
    public void onShowPopup(String invokeId, Context context) {
        // Only an Activity context triggers the dialog; the activity actually used is the
        // application's current one, not this argument.
        if(context != null && context instanceof Activity) {
            triggerRecipientDialog();
        }
    }


    @Override
    public PopupManager.QueryState onQuery(String invokeId, boolean immediate) {
        // Until EOS, user data, economy and Branch params are all in, the answer is
        // MAY_WANT_TO_SHOW so the popup manager can wait; after that the saved show-recipient flag
        // decides.
        if(eosAssigned && userDataFetched && economyReady && branchParamsHandled) {
            if (getShowRecipientDialog()) {
                return PopupManager.QueryState.WANT_TO_SHOW;
            } else {
                return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            }
        } else {
            return PopupManager.QueryState.MAY_WANT_TO_SHOW;
        }
    }

    @Override
    public boolean isPopupImmediate() {
        // The recipient dialog always waits in the popup queue rather than cutting in.
        return false;
    }

    @Override
    public boolean isShowingPopup() {
        return recipientDialogShowing || senderDialogShowing;
    }

    /**
     * Also replayed from onEventDispatched with the held params once the last of EOS, user data
     * and economy arrives.
     */
    public void handleBranchInitParams(JSONObject referringParams) {
        branchParamsHandled = false;
        // A true "+clicked_branch_link" means the app opened from a Branch link, so callers
        // checking checkRecipientDialogMayWantToShow can hold off other UI.
        if (referringParams != null && referringParams.optBoolean("+clicked_branch_link", false)) {
            recipientDialogMayWantToShow = true;
            branchParamsHandled = false;
        }

        // Every early return below sets branchParamsHandled first, so onQuery stops waiting.
        if (eosAssigned && userDataFetched && economyReady) {
            LapsedUserManager.sharedInstance().load(true);
            this.recipientDialogMayWantToShow = false;
            try  {
                if (referringParams != null && referringParams.optBoolean("+clicked_branch_link", false)) {
                    // getBoolean also accepts the strings "true" or "false", which is how the
                    // invite link writes this value; if it is absent, sendersNoAds keeps its
                    // earlier value.
                    if (referringParams.has("no_ads_user")) {
                        sendersNoAds = referringParams.getBoolean("no_ads_user");
                    }
                    // Checks run in order and the first failing one ends the call: e.g. a user who
                    // has redeemed already and is not lapsed sees only the already-redeemed
                    // dialog.
                    if (!recipientOptimizationEnabled) {
                        if (debugToastEnabled) {
                            Toast.makeText(context, "Referrals, Not in recipient optimization - dont show.", Toast.LENGTH_SHORT).show();
                        }
                        branchParamsHandled = true;
                        // No dialog is shown for a disabled optimization, but a first-time user
                        // may still be sent to the game list.
                        showFirstTimeGameList();
                        return;
                    } else if (hasRedeemedReferrals) {
                        if (debugToastEnabled) {
                            Toast.makeText(context, "Referrals, User redeemed already dont show.", Toast.LENGTH_SHORT).show();
                        }
                        // showNotEligibleDialog inserts this reason string into the not-eligible
                        // text.
                        showNotEligibleDialog(R.string.referrals_already_redeemed);
                        branchParamsHandled = true;
                        return;
                    } else if (!isLapsedOrNew) {
                        if (debugToastEnabled) {
                            Toast.makeText(context, "Referrals, not lapsed or new - dont show.", Toast.LENGTH_SHORT).show();
                        }
                        showNotEligibleDialog(R.string.referrals_not_lapser);
                        branchParamsHandled = true;
                        return;
                    } else if (hadNoAdsAtStart && sendersNoAds) {
                        if (debugToastEnabled) {
                            Toast.makeText(context, "Referrals, both users no ads - dont show.", Toast.LENGTH_SHORT).show();
                        }
                        branchParamsHandled = true;
                        showNotEligibleDialog(R.string.referrals_both_no_ads);
                        return;
                    } else {
                        // The id arrives as a string, e.g. "42" parses to 42; equal to this user's
                        // own id means the user opened their own invite.
                        if (referringParams.has("userid")) {
                            sendersUserId = Long.parseLong(referringParams.getString("userid"));
                            if (currentUserId == sendersUserId) {
                                branchParamsHandled = true;
                                showNotEligibleDialog(R.string.referrals_own_invite);
                                return;
                            }
                        }
                        // Only with display_name are the details saved and the dialog flagged;
                        // without it branchParamsHandled stays false, so onQuery keeps answering
                        // MAY_WANT_TO_SHOW.
                        if (referringParams.has("display_name")) {
                            sendersUsername = referringParams.getString("display_name");
                            saveSendersDetails();
                            // The saved flag makes onQuery answer WANT_TO_SHOW; the popup manager
                            // then calls onShowPopup.
                            setShowRecipientDialog(true);
                            branchParamsHandled = true;
                        }
                    }
                } else {
                    // Not a Branch click: handled, and nothing is shown.
                    branchParamsHandled = true;
                    return;
                }
            } catch (JSONException ignored) {
                // A JSON error ends handling with no dialog.
                branchParamsHandled = true;
            }
        } else {
            // The params wait here; recipientDialogMayWantToShow keeps the value set above.
            branchInitPending = true;
            pendingBranchParams = referringParams;
        }
    }

    public boolean checkRecipientDialogMayWantToShow() {
        return recipientDialogMayWantToShow;
    }

    // False only once the Branch params were handled and no recipient dialog is pending.
    public boolean checkRecipientDialogWillShow() {
        return !branchParamsHandled || getShowRecipientDialog();
    }

    public boolean isShowingRecipientDialog() {
        return recipientDialogShowing;
    }

    /**
     * After the user closes the dialog, the callback tries the first-time game list; with no
     * current activity nothing is shown and that callback never runs.
     */
    private void showNotEligibleDialog(int reason) {
        W2ReferralsManager$2 dialogResultCallback = new W2ReferralsManager$2(this);
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        if(activity != null) {
            ConfirmationDialogPresenter presenter = new ConfirmationDialogPresenter(activity.getString(R.string.referrals_title_recipient_has_ads),
                    activity.getString(R.string.referrals_not_eligible_text, activity.getString(reason)),
                    dialogResultCallback);
            presenter.show(activity);
        }
    }

    /**
     * Opened by onShowPopup; moves the user into the recipient state and opens the referral
     * screen.
     */
    public void triggerRecipientDialog()
    {
        // Clearing the saved flag first makes onQuery answer DOESNT_WANT_TO_SHOW from now on, so
        // the popup is offered once.
        setShowRecipientDialog(false);

        recipientDialogShowing = true;
        trackHelper.countFlowsReferrals("recipient_dialog", "view", null,
                String.valueOf(sendersUserId), null);
        referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT;

        // Report the start of the referral session to Branch.
        JSONObject params = new JSONObject();
        // If the JSON cannot be built, the state is still saved and the screen still opens; only
        // the Branch session event is skipped.
        try {
            params.put("userid", String.valueOf(currentUserId));
            params.put("username", currentUsername);
        } catch (JSONException ignored) {
            setStoredReferralsState(referralState);
            startReferralsActivity();
            return;
        }

        // Reports the session start to Branch with this user's id and username.
        Branch.getInstance().userCompletedAction("referralSessionStarted", params);
        setStoredReferralsState(referralState);
        startReferralsActivity();
    }

    // Return false if no dialog is shown.
    public boolean showReferralsDialogIfAppropriate()
    {
        // At most one dialog per call, in a fixed priority: first-time sender, then sender
        // redemption, then recipient redemption. Each clears its saved flag before showing, so
        // with both redemption flags set the first call shows the sender one and the next call the
        // recipient one.
        boolean dialogShown = false;
        // The first-time sender dialog needs a move in this session and a flag never set before.
        if (senderOptimizationEnabled && senderMoveTracked && !hasSeenFirstSenderDialog()) {
            // Check first for first time sender dialog.
            setSeenFirstSenderDialog();
            triggerSendReferralsDialog("gameslist");
            dialogShown = true;
        } else if (getShowRedemptionDialog(false)) {
            setShowRedemptionDialog( false, false);
            referralSource = "gameslist";
            trackHelper.countFlowsReferrals("redemption_dialog_sender", "view", "gameslist",
                    null, String.valueOf(sendersUserId));
            referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER_REDEMPTION;
            startReferralsActivity();
            dialogShown = true;
        } else if (getShowRedemptionDialog(true)) {
            setShowRedemptionDialog(true, false);
            referralSource = "gameslist";

            trackHelper.countFlowsReferrals("redemption_dialog_recipient", "view", "gameslist",
                    null, String.valueOf(sendersUserId));
            referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT_REDEMPTION;
            startReferralsActivity();
            dialogShown = true;
        }

        return dialogShown;
    }

    /**
     * Ignored while the sender dialog is showing; the guard is cleared by the thanks button or by
     * backgrounding.
     */
    public void triggerSendReferralsDialog(String source)
    {
        if(!senderDialogShowing) {
            senderDialogShowing = true;
            referralSource = source;
            // The tracked options string is built the same way getOptionsAvailableForTracking
            // builds it.
            trackHelper.countFlowsReferrals("invite_dialog", "view", source,
                    (smsInviteEnabled ? "SMS,":"") + (emailInviteEnabled ? "Email,":"") + "Share",
                    null);

            // Create the referral link carrying the sender's details.
            BranchUniversalObject buo = new BranchUniversalObject()
                    .setCanonicalIdentifier(String.valueOf(currentUserId))
                    .addContentMetadata("display_name", displayName)
                    .addContentMetadata("userid", String.valueOf(currentUserId))
                    .addContentMetadata("no_ads_user", String.valueOf(hadNoAdsAtStart));

            // The metadata above carries this user's id, display name and ad state under the keys
            // a recipient's handleBranchInitParams reads.
            LinkProperties linkProperties = new LinkProperties();
            if (buo != null) {
                // Link creation is asynchronous: the screen opens first, and until the callback
                // stores the URL, getReferralsLink returns the placeholder.
                buo.generateShortUrl(context, linkProperties, new W2ReferralsManager$3(this));
            }

            referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER;
            setStoredReferralsState(referralState);
            startReferralsActivity();
        }
    }

    /**
     * Share texts built before a link exists embed this placeholder text.
     */
    public String getReferralsLink() {
        return referralsLink != null ? referralsLink : "no link created";
    }

    /**
     * Static, so the package's callbacks can open the screen too; without a current activity it
     * does nothing.
     */
    private static void startReferralsActivity()
    {
        Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, W2ReferralsActivity.class);
            currentActivity.startActivity(intent);
            currentActivity.overridePendingTransition(R.anim.fade_in_fast, R.anim.hold);
        }
    }

    public void trackMoveCompleted()
    {
        // Outside the recipient state, the first move arms the sender dialog; later moves and
        // disabled optimizations do nothing. In the recipient state each move is reported or
        // saved.
        if (referralState != W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT && senderOptimizationEnabled && !senderMoveTracked) {
            // Simple check for sender move completion; not persisted.
            senderMoveTracked = true;
        } else if (referralState == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT) {
            // Log move count for recipient.
            // If the app is offline, moves will be counted locally and reported to server
            // when we detect that we've gone back online.
            if (appConnected) {
                JSONObject params = new JSONObject();
                try {
                    params.put("userid", String.valueOf(currentUserId));
                    params.put("username", currentUsername);
                } catch (JSONException ignored) {
                    // Without params the move is dropped, neither reported nor saved.
                    return;
                }
                reportMoveCompleted(params);
            } else {
                // Saved at once so a restart still replays it on APP_CONNECTED.
                offlineMoves++;
                saveOfflineMoves();
            }
        }
    }

    /**
     * Counts one move and reports it to Branch while below the threshold; reaching the threshold
     * moves the recipient to redemption.
     */
    private void reportMoveCompleted(JSONObject params) {
        movesCompleted++;
        // With threshold 5: moves 1 to 4 send moveCompleted, move 5 sends allMovesCompleted and
        // enters redemption, and move 6 onward sends nothing.
        if (movesCompleted < recipientMovesThreshold) {
            Branch.getInstance().userCompletedAction("moveCompleted", params);
        }
        if (movesCompleted == recipientMovesThreshold) {
            referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT_REDEMPTION;
            setStoredReferralsState(referralState);
            Branch.getInstance().userCompletedAction("allMovesCompleted", params);
        }
    }

    /**
     * Ends whichever dialog the state names. States with no case here only get the refresh.
     */
    public void onThanksButtonClicked()
    {
        // The inventory is read first, so ad-free texts shown afterwards reflect any grant just
        // received.
        refreshNoAdsStatus();
        switch (referralState)
        {
            case REFERRAL_STATE_SENDER:
                senderDialogShowing = false;
                break;
            case REFERRAL_STATE_RECIPIENT:
                recipientDialogShowing = false;
                showFirstTimeGameList();

                trackHelper.countFlowsReferrals("recipient_dialog", "clicked", "ok", null,
                        String.valueOf(sendersUserId));
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                trackHelper.countFlowsReferrals("redemption_dialog_recipient", "clicked", referralSource,
                        String.valueOf(sendersUserId), null);
                // Marking the first sender dialog seen keeps showReferralsDialogIfAppropriate from
                // showing it to a user who just redeemed.
                if (senderOptimizationEnabled) {
                    setSeenFirstSenderDialog();
                    referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER;
                    setStoredReferralsState(referralState);
                } else {
                    referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_NONE;
                    setStoredReferralsState(referralState);
                }
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
                trackHelper.countFlowsReferrals("redemption_dialog_sender", "clicked", referralSource,
                        String.valueOf(sendersUserId), null);
                // Sender redemption returns to the sender flow only while that optimization is on;
                // otherwise the flow ends at NONE.
                if (senderOptimizationEnabled) {
                    referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER;
                    setStoredReferralsState(referralState);
                } else {
                    referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_NONE;
                    setStoredReferralsState(referralState);
                }
                break;
        }
    }

    /**
     * Sends a brand-new user to the game list; static so the not-eligible dialog callback can use
     * it.
     */
    static void showFirstTimeGameList() {
        // All four must hold: no FTUE since V3, FTUE not completed, not lapsed, and zero active
        // games.
        if(!Words2Application.getInstance().seenFTUESinceV3() && !Words2Application.getInstance().getUserCenter().getUserPreferences().isFirstTimeUserExperienceCompleted() &&
                !LapsedUserManager.sharedInstance().isUserLapsed() &&Words2Application.getInstance().getGameCenter().getActiveGames() == 0) {
            Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                Class<?> clazz = Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList);
                Intent i = new Intent(currentActivity, clazz);
                // SINGLE_TOP with CLEAR_TOP brings an existing game list to the front and closes
                // screens above it instead of stacking a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("SHOW_FRIENDS_LIST", true);
                i.putExtra("FTUE_V3", true);
                // Help and tips are switched on before the game list opens.
                Words2Application.getInstance().getUserCenter().getUserPreferences().setIsLocalUserHelpAndTipsEnabled(true);
                currentActivity.startActivity(i);
            }
        }
    }

    public boolean isInRecipientFlow() {
        return referralState == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT;
    }

    public boolean isInRecipientRedemptionFlow() {
        return referralState == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT_REDEMPTION;
    }

    public boolean isInSenderRedemptionFlow() {
        return referralState == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER_REDEMPTION;
    }

    public boolean isInSenderFlow() {
        return referralState == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER;
    }

    /**
     * The app-wide ad state now, unlike hadNoAdsFromStart, which is the captured one.
     */
    public boolean hasNoAds() {
        return !Words2Application.getInstance().shouldShowAds();
    }

    public boolean hasNoAdsFromReferrals() {
        return noAdsFromReferrals;
    }

    public boolean hadNoAdsFromStart() {
        return hadNoAdsAtStart;
    }

    // Package scope so the sender redemption callback can call it.
    final void refreshNoAdsStatus() {
        // Skipped when both optimizations are off, leaving noAdsFromReferrals as the user-data
        // fetch set it.
        if (senderOptimizationEnabled || recipientOptimizationEnabled) {
            boolean oldNoAdsFromReferrals = noAdsFromReferrals;
            // Reset, then recomputed from the scan; if several items match, the last one wins.
            noAdsFromReferrals = false;

            List<InventoryItemDatabaseEntity> inventoryItems = Words2Application.getInstance().getLocalStorage().getInventoryStorage().find();
            for (InventoryItemDatabaseEntity item : inventoryItems) {
                if(item.getKey().equals("wwf2_ads_free_item_expiring")) {
                    noAdsFromReferrals = item.getQuantity() > 0;
                    adFreeExpiry = item.getExpiry();
                    // Set only when the item is found, so days left are measured against this
                    // scan.
                    lastInventoryCheck = new Date();
                }
            }

            // Listeners hear only a flip, e.g. false to true after a grant, not every refresh.
            if (oldNoAdsFromReferrals != noAdsFromReferrals) {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.REFERRALS_NO_ADS_CHANGED));
            }
        }
    }

    /**
     * Picks the recipient widget's call-to-action text.
     */
    public boolean hasYourMoves() {
        return Words2Application.getInstance().getGameCenter().getYourTurnGameCount(0L) > 0;
    }

    public boolean isSenderOptimizationEnabled() {
        return senderOptimizationEnabled;
    }

    public boolean isRecipientOptimizationEnabled() {
        return recipientOptimizationEnabled;
    }

    public long getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Recipient and sender-redemption dialogs show the sender's id, recipient redemption shows
     * this user's, and any other state gives 0.
     */
    public long getUserIdForDialog() {
        long userId;
        switch (referralState) {
            case REFERRAL_STATE_RECIPIENT:
            case REFERRAL_STATE_SENDER_REDEMPTION:
                userId = sendersUserId;
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                userId = currentUserId;
                break;
            default:
                userId = 0;
                break;
        }

        return userId;
    }

    public long getSendersUserId() {
        return sendersUserId;
    }

    // Text adjustment methods for the dialog view.
    public String getTitleText()
    {
        String titleText = "unset";
        switch (referralState)
        {
            case REFERRAL_STATE_SENDER:
                // The redemption titles below are the same for both sides; states with no case
                // keep "unset".
                if (hadNoAdsFromStart()) {
                    titleText = context.getString(R.string.referrals_title_sender_no_ads);
                } else {
                    titleText = context.getString(R.string.referrals_title_sender_has_ads);
                }
                break;

            case REFERRAL_STATE_RECIPIENT:
                if (hadNoAdsFromStart()) {
                    titleText = context.getString(R.string.referrals_title_recipient_no_ads);
                } else {
                    titleText = context.getString(R.string.referrals_title_recipient_has_ads);
                }
                break;

            case REFERRAL_STATE_SENDER_REDEMPTION:
                if (hadNoAdsFromStart()) {
                    titleText = context.getString(R.string.referrals_title_redemption_no_ads);
                } else {
                    titleText = context.getString(R.string.referrals_title_redemption_has_ads);
                }
                break;

            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                if (hadNoAdsFromStart()) {
                    titleText = context.getString(R.string.referrals_title_redemption_no_ads);
                } else {
                    titleText = context.getString(R.string.referrals_title_redemption_has_ads);
                }
                break;
        }

        return titleText;
    }

    public String getSubtitleText()
    {
        // Format arguments differ by string: the recipient no-ads text takes name, days, moves,
        // while the has-ads text takes name, moves, days.
        String subtitleText = "unset";
        switch (referralState)
        {
            case REFERRAL_STATE_SENDER:
                if (hadNoAdsFromStart()) {
                    subtitleText = context.getString(R.string.referrals_subtitle_sender_no_ads, getAdFreeDays(true));
                } else {
                    subtitleText = context.getString(R.string.referrals_subtitle_sender_has_ads, getAdFreeDays(true));
                }
                break;

            case REFERRAL_STATE_RECIPIENT:
                if (hadNoAdsFromStart()) {
                    subtitleText = context.getString(R.string.referrals_subtitle_recipient_no_ads, getSendersUsername(),
                            getAdFreeDays(false), getMoveCountTotal(false));
                } else {
                    subtitleText = context.getString(R.string.referrals_subtitle_recipient_has_ads, getSendersUsername(),
                            getMoveCountTotal(false), getAdFreeDays(false));
                }
                break;

            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                if (hadNoAdsFromStart()) {
                    subtitleText = context.getString(R.string.referrals_subtitle_recipient_redemption_no_ads,
                            getSendersUsername(), getAdFreeDays(false));
                } else {
                    subtitleText = context.getString(R.string.referrals_subtitle_recipient_redemption_has_ads,
                            getAdFreeDays(false), getMoveCountTotal(false));
                }
                break;

            case REFERRAL_STATE_SENDER_REDEMPTION:
                // At the cap when one more grant would not fit under the limit: e.g. 7 days per
                // grant, a limit of 30 and 25 days left gives 7 >= 5, so the cap text is used.
                boolean atLimit = getAdFreeDays(true) >= (getAdFreeTotalLimit() - getAdFreeDaysLeft());
                // Null or empty, as when setSendersDetails restored its "" default, selects the
                // generic texts without a name.
                if (TextUtils.isEmpty(getSendersUsername())) {
                    if (hadNoAdsFromStart()) {
                        subtitleText = context.getString(R.string.referrals_subtitle_sender_redemption_no_ads_generic, getAdFreeDays(true));
                    } else if(atLimit) {
                        subtitleText = context.getString(R.string.referrals_subtitle_sender_redemption_has_ads_generic_cap,
                                getAdFreeDays(true), getMoveCountTotal(true));
                    } else {
                        subtitleText = context.getString(R.string.referrals_subtitle_sender_redemption_has_ads_generic,
                                getAdFreeDays(true), getMoveCountTotal(true));
                    }
                } else {
                    if (hadNoAdsFromStart()) {
                        subtitleText = context.getString(R.string.referrals_subtitle_sender_redemption_no_ads,
                                getSendersUsername(), getAdFreeDays(true));
                    } else if (atLimit) {
                        subtitleText = context.getString(R.string.referrals_subtitle_sender_redemption_has_ads_cap,
                                getAdFreeDays(true), getSendersUsername(), getMoveCountTotal(true));
                    } else {
                        subtitleText = context.getString(R.string.referrals_subtitle_sender_redemption_has_ads,
                                getAdFreeDays(true), getSendersUsername(), getMoveCountTotal(true));
                    }
                }
                break;
        }

        return subtitleText;
    }

    public String getThanksText()
    {
        // The sender state has no thanks text and keeps "unset".
        String thanksText = "unset";
        switch (referralState)
        {
            case REFERRAL_STATE_RECIPIENT:
                thanksText = context.getString(R.string.referrals_recipient_thanks);
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                if (hadNoAdsFromStart()) {
                    thanksText = context.getString(R.string.referrals_redemption_awesome);
                } else {
                    thanksText = context.getString(R.string.referrals_redemption_thanks);
                }
                break;
        }

        return thanksText;
    }

    public String getLearnMoreText()
    {
        // Redemption states have no learn-more text and keep "unset".
        String learnMoreText = "unset";
        switch (referralState)
        {
            case REFERRAL_STATE_SENDER:
                if(hadNoAdsAtStart) {

                    learnMoreText = context.getString(R.string.referrals_learnmore_sender_details_no_ads,
                            getLapserDays(), getAdFreeDays(true), getMoveCountTotal(true));
                } else {
                    // Only the has-ads sender text also states the total ad-free limit.
                    learnMoreText = context.getString(R.string.referrals_learnmore_sender_details_has_ads,
                            getLapserDays(), getAdFreeDays(true), getMoveCountTotal(true), getAdFreeTotalLimit());
                }
                break;
            case REFERRAL_STATE_RECIPIENT:
                if(hadNoAdsAtStart) {

                    learnMoreText = context.getString(R.string.referrals_learnmore_recipient_details_no_ads,
                            getLapserDays(), getAdFreeDays(false), getMoveCountTotal(false));
                } else {
                    learnMoreText = context.getString(R.string.referrals_learnmore_recipient_details_has_ads,
                            getLapserDays(), getAdFreeDays(false), getMoveCountTotal(false));
                }
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                break;
        }

        return learnMoreText;
    }

    // Accessors for dialog data values.
    public String getSendersUsername() {
        return sendersUsername;
    }

    public int getAdFreeDays(boolean forSender) {
        // Integer division by 86400 truncates: 1209600 seconds gives 14 days, and 100000 seconds
        // gives 1.
        return (int) ((forSender ? senderAdFreeSeconds : recipientAdFreeSeconds) / (60 * 60 * 24));
    }

    public int getAdFreeDaysLeft() {
        // Zero when no expiry was seen; otherwise truncated days from the last scan, e.g. expiry
        // 2.5 days after the scan gives 216000000 / 86400000 = 2.
        return adFreeExpiry != null ? (int) ((adFreeExpiry.getTime() - lastInventoryCheck.getTime()) / (1000 * 60 * 60 * 24)) : 0;
    }

    public int getMoveCountTotal(boolean forSender) {
        return forSender ? senderMovesThreshold : recipientMovesThreshold;
    }

    public int getMovesLeft() {
        // Saved offline moves count as done: threshold 5, 3 reported and 1 offline leaves 1; the
        // result can drop below zero, and callers test it with > 0.
        return getMoveCountTotal(false) - movesCompleted - offlineMoves;
    }

    /**
     * Fixed at 7; only the learn-more texts use it.
     */
    public int getLapserDays() {
        return LAPSER_DAYS_THRESHOLD;
    }

    /**
     * The referral ad-free cap comes from app config, not from EOS.
     */
    public int getAdFreeTotalLimit() {
        return Words2Config.getReferralMaxDays();
    }

    public boolean showCellIfAppropriate() {
        boolean showCell = false;

        switch (referralState) {
            case REFERRAL_STATE_SENDER:
                // The sender cell shows only after the first-time sender dialog has been seen.
                showCell = senderOptimizationEnabled && hasSeenFirstSenderDialog();
                break;
            case REFERRAL_STATE_RECIPIENT:
                // The recipient cell shows while moves remain, then disappears.
                showCell = getMovesLeft() > 0;
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
                break;
        }
        return showCell;
    }

    /**
     * Chooses the widget header by the ad state captured at start.
     */
    public int getWidgetHeaderResource() {
        return hadNoAdsAtStart ? R.string.referrals_widget_header_sender_no_ads : R.string.referrals_widget_header_sender_has_ads;
    }

    public boolean shouldShowEmailInvite() {
        return emailInviteEnabled;
    }

    public boolean shouldShowSMSInvite() {
        // Needs both the EOS enable and the invite manager's canSendSmsInvite.
        return smsInviteEnabled && SmsInviteManager.getInstance().canSendSmsInvite();
    }

    public boolean shouldShowWidgetTitle() {
        switch (referralState) {
            case REFERRAL_STATE_SENDER:
                // A sender gets a title only while holding ad-free time earned from referrals;
                // every other state shows one.
                return !hadNoAdsAtStart && hasNoAdsFromReferrals();
            case REFERRAL_STATE_RECIPIENT:
                return true;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
                break;
        }
        return true;
    }

    public String getWidgetTitle() {
        String widgetTitle = "widget title";
        switch (referralState) {
            case REFERRAL_STATE_SENDER:
                if (hadNoAdsAtStart || !hasNoAdsFromReferrals()) {
                    widgetTitle = "";
                } else {
                    // Days left round down, so an expiry 20 hours away gives 0 and the
                    // less-than-a-day title.
                    int adFreeDaysLeft = getAdFreeDaysLeft();
                    if (adFreeDaysLeft <= 0) {
                        widgetTitle = context.getString(R.string.referrals_widget_title_sender_has_ads_from_referrals_less_than_day);
                    } else {
                        widgetTitle = context.getResources().getQuantityString(R.plurals.referrals_widget_title_sender_has_ads_from_referrals,
                                adFreeDaysLeft, adFreeDaysLeft);
                    }
                }
                break;
            case REFERRAL_STATE_RECIPIENT:
                if (getMovesLeft() > 0) {
                    // The move count both picks the plural form and fills it, e.g. 2 moves left.
                    widgetTitle = context.getResources().getQuantityString(R.plurals.referrals_widget_title_recipient_no_ads, getMovesLeft(), getMovesLeft());
                } else {
                    widgetTitle = context.getString(R.string.referrals_widget_title_connect);
                }
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
                break;
        }

        return widgetTitle;
    }

    public String getWidgetText() {
        String widgetText = "widget text";
        switch (referralState) {
            case REFERRAL_STATE_SENDER:
                // The earned-ad-free text is checked before the plain no-ads one.
                if (!hadNoAdsAtStart && hasNoAdsFromReferrals()) {
                    widgetText = context.getString(R.string.referrals_widget_subtitle_sender_has_ads_from_referrals);
                } else if (hadNoAdsAtStart) {
                    widgetText = context.getString(R.string.referrals_widget_subtitle_sender_no_ads);
                } else {
                    widgetText = context.getString(R.string.referrals_widget_subtitle_sender_has_ads);
                }
                break;
            case REFERRAL_STATE_RECIPIENT:
                if (hadNoAdsAtStart) {
                    widgetText = context.getString(R.string.referrals_widget_subtitle_recipient_no_ads, getSendersUsername(), getAdFreeDays(false));
                } else {
                    widgetText = context.getString(R.string.referrals_widget_subtitle_recipient_has_ads, getAdFreeDays(false));
                }
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
                break;
        }

        return widgetText;
    }

    public String getWidgetCTAText() {
        String ctaText = "cta text";
        switch (referralState) {
            case REFERRAL_STATE_SENDER:
                ctaText = context.getString(R.string.referrals_widget_cta_sender);
                break;
            case REFERRAL_STATE_RECIPIENT:
                // The call-to-action differs by whether any game waits on this user.
                if (hasYourMoves()) {
                    ctaText = context.getString(R.string.referrals_widget_cta_recipient_moves);
                } else {
                    ctaText = context.getString(R.string.referrals_widget_cta_recipient_no_moves);
                }
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
                break;
        }

        return ctaText;
    }

    public boolean handleWidgetCTAButtonClicked() {

        // Logged for every state, with whether referral ad-free is active and the days left.
        trackHelper.countFlowsRewardSystem("gameslist", "clicked",
                hasNoAdsFromReferrals() ? "inventory_active" : "inventory_inactive", String.valueOf(getAdFreeDaysLeft()), null);
        boolean trackClick = true;
        switch(referralState) {
            case REFERRAL_STATE_SENDER:
                triggerSendReferralsDialog("gameslist");
                break;
            case REFERRAL_STATE_RECIPIENT:
                // Only the recipient state reports false, so the caller handles that click itself.
                trackClick = false;
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                break;
            case REFERRAL_STATE_SENDER_REDEMPTION:
                break;
        }

        return trackClick;
    }

    public void onSmsInviteButtonClicked() {
        long now = System.currentTimeMillis();
        // Taps under 250 ms apart are dropped: a tap at 1000 ms then one at 1100 ms runs only the
        // first.
        if (now - lastInviteClickTime < 250) {
            return;
        }
        lastInviteClickTime = now;

        trackHelper.countFlowsReferrals("invite_dialog", "clicked", mfsSmsEnabled ? "yes_mfs" : "no_mfs",
                "sms", null);
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        if (activity != null) {
            SmsInviteManager inviteManager = SmsInviteManager.getInstance();

            // The contact picker is used only when enabled and SMS contacts exist.
            if (mfsSmsEnabled && !ListUtils.isEmpty(inviteManager.getSmsContacts())) {
                inviteManager.startSmsInviteActivity(activity, SmsInviteManager.ActivityReferrer.ReferralsSMS,
                        SmsInviteActivity.SEND_TYPE.SMS_REFERRAL);
            } else {
                // The fallback message carries the sender's ad-free days, the link or its
                // placeholder, and the username.
                inviteManager.sendSmsMessages(activity, null, activity.getString(R.string.referrals_smslink_subject,
                        getAdFreeDays(true), getReferralsLink(), currentUsername));
            }
        }
    }

    public void onEmailInviteButtonClicked() {
        long now = System.currentTimeMillis();
        // Shares the 250 ms window with the SMS and share entry points.
        if (now - lastInviteClickTime < 250) {
            return;
        }
        lastInviteClickTime = now;

        trackHelper.countFlowsReferrals("invite_dialog", "clicked", mfsEmailEnabled ? "yes_mfs" : "no_mfs",
                "email", null);
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        if (activity != null) {
            SmsInviteManager inviteManager = SmsInviteManager.getInstance();

            // Like the SMS path, but checks email contacts.
            if (mfsEmailEnabled && !ListUtils.isEmpty(inviteManager.getEmailContacts())) {
                inviteManager.startSmsInviteActivity(activity, SmsInviteManager.ActivityReferrer.ReferralsEmail,
                        SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL);
            } else {
                inviteManager.sendEmailMessages(activity, null,
                        activity.getString(R.string.referrals_email_subject,
                                getAdFreeDays(true), getReferralsLink(), currentUsername));
            }
        }
    }

    public void showSocialShareDialog() {
        long now = System.currentTimeMillis();
        if (now - lastInviteClickTime < 250) {
            return;
        }
        lastInviteClickTime = now;

        // Always tracked as "no_mfs", since sharing never goes through the contact picker.
        trackHelper.countFlowsReferrals("invite_dialog", "clicked", "no_mfs",
                "share", null);
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        if(activity != null) {
            String sharableMessage = activity.getString(R.string.referrals_smslink_subject,
                    getAdFreeDays(true), getReferralsLink(), currentUsername);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sharableMessage);
            // The system chooser lists the apps that accept plain text.
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.referrals_share)));
        }
    }

    public void copyTextToClipboard() {
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        if (activity != null) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", activity.getString(R.string.referrals_smslink_subject,
                    getAdFreeDays(true), getReferralsLink(), currentUsername));

            // Copies the same message as the SMS fallback.
            if (clipboard != null && clip != null) {
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    // Local storage methods.
    private void saveOfflineMoves()
    {
        // apply writes to disk in the background while the in-memory value is visible at once.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_OFFLINE_MOVES, offlineMoves);
        editor.apply();
    }

    public int getStoredReferralsState()
    {
        // Defaults to NONE's ordinal, 0, after a fresh install or logout.
        return preferences.getInt(PREF_REFERRALS_STATE, W2ReferralsManager.W2ReferralState.REFERRAL_STATE_NONE.ordinal());
    }

    public void setStoredReferralsState(W2ReferralsManager.W2ReferralState referralState)
    {
        // Saved by ordinal, so reordering the first five values would change what a restored
        // number means.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_REFERRALS_STATE, referralState.ordinal());
        editor.apply();
        // Subscribers see two items per change: the state under its current name, then UPDATED.
        referralStateChanged.onNext(getCurrentReferralState());
        referralStateChanged.onNext(W2ReferralsManager.W2ReferralState.UPDATED);
    }

    /**
     * Saves what the recipient side learned from the link, so the details survive restarts.
     */
    public void saveSendersDetails()
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PREF_SENDERS_USER_ID, sendersUserId);
        editor.putString(PREF_SENDERS_USERNAME, sendersUsername);
        editor.putBoolean(PREF_SENDERS_NO_ADS, sendersNoAds);
        editor.apply();
    }

    public void setSendersDetails()
    {
        // Defaults are 0, "" and false when nothing was saved.
        sendersUserId = preferences.getLong(PREF_SENDERS_USER_ID, 0);
        sendersUsername = preferences.getString(PREF_SENDERS_USERNAME, "");
        sendersNoAds = preferences.getBoolean(PREF_SENDERS_NO_ADS, false);
    }

    /**
     * Kept across launches; only logout clears it.
     */
    public boolean hasSeenFirstSenderDialog() {
        return preferences.getBoolean(PREF_SEEN_FIRST_SENDER_DIALOG, false);
    }

    public void setSeenFirstSenderDialog() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_SEEN_FIRST_SENDER_DIALOG, true);
        editor.apply();
    }

    /**
     * Read by onQuery and checkRecipientDialogWillShow; set when a recipient qualifies and cleared
     * when the dialog opens.
     */
    public boolean getShowRecipientDialog() {
        return preferences.getBoolean(PREF_SHOW_RECIPIENT_DIALOG, false);
    }

    public void setShowRecipientDialog(boolean show) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_SHOW_RECIPIENT_DIALOG, show);
        editor.apply();
    }

    /**
     * forRecipient picks which of the two redemption flags is read; the setter below uses the same
     * mapping.
     */
    public boolean getShowRedemptionDialog(boolean forRecipient) {
        return preferences.getBoolean(forRecipient ? PREF_SHOW_RECIPIENT_REDEMPTION : PREF_SHOW_SENDER_REDEMPTION, false);
    }

    public void setShowRedemptionDialog(boolean forRecipient, boolean show) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(forRecipient ? PREF_SHOW_RECIPIENT_REDEMPTION : PREF_SHOW_SENDER_REDEMPTION, show);
        editor.apply();
    }

    // Debug methods
    public boolean getDebugSender() {
        // The debug flags are only stored here; setDebugRecipientState also forces the recipient
        // state.
        return preferences.getBoolean(PREF_DEBUG_SENDER, false);
    }

    public void setDebugSender(boolean debug) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_DEBUG_SENDER, debug);
        editor.apply();
    }

    public boolean getDebugRecipient() {
        return preferences.getBoolean(PREF_DEBUG_RECIPIENT, false);
    }

    public void setDebugRecipient(boolean debug) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_DEBUG_RECIPIENT, debug);
        editor.apply();
    }

    /**
     * Returned by getLapserDays and shown in the learn-more texts.
     */
    private static final int LAPSER_DAYS_THRESHOLD = 7;

    // EventBus
    @Override
    public void onEventDispatched(Event event)
    {
        // Readiness events each try the Branch replay, so the last one to arrive runs it; the
        // connection, background and sync events update live flags.
        switch (event.getEventType())
        {
            case EOS_ASSIGN_SUCCEEDED:
                EOSManager eosManager = EOSManager.getInstance();
                // Either optimization may be absent; then its enable keeps the value read from
                // preferences and its tunables keep their current values.
                Optimization senderOptimization = eosManager.getOptimization("wwf2_referral_sender");
                if (senderOptimization != null) {
                    // With the optimization present, a missing master_on counts as off.
                    senderOptimizationEnabled = senderOptimization.getVariable("master_on", false);
                    // Persist sender optimization state so we can correctly set immediately on login.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(PREF_EOS_SENDER_ENABLED, senderOptimizationEnabled);
                    editor.apply();

                    // Each current value is passed as getVariable's fallback argument.
                    senderAdFreeSeconds = senderOptimization.getVariable("rewards_inventory_grant", senderAdFreeSeconds);
                    senderMovesThreshold = senderOptimization.getVariable("moves_threshold_redemption", senderMovesThreshold);

                    mfsSmsEnabled = senderOptimization.getVariable("mfs_sms_enabled", mfsSmsEnabled);
                    mfsEmailEnabled = senderOptimization.getVariable("mfs_email_enabled", mfsEmailEnabled);
                    smsInviteEnabled = senderOptimization.getVariable("sms_enabled", smsInviteEnabled);
                    emailInviteEnabled = senderOptimization.getVariable("email_enabled", emailInviteEnabled);
                }
                Optimization recipientOptimization = eosManager.getOptimization("wwf2_referral_recipient");
                if (recipientOptimization != null) {
                    recipientOptimizationEnabled = recipientOptimization.getVariable("master_on", false);
                    // Persist recipient optimization state so we can correctly set immediately on login.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(PREF_EOS_RECIPIENT_ENABLED, recipientOptimizationEnabled);
                    editor.apply();

                    recipientAdFreeSeconds = recipientOptimization.getVariable("rewards_inventory_grant", recipientAdFreeSeconds);
                    recipientMovesThreshold = recipientOptimization.getVariable("moves_threshold", recipientMovesThreshold);
                }

                eosAssigned = true;

                // EOS assignment is handled once per registration; logout registers it again.
                EventBus.getInstance().deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

                // Replays held params only if user data and economy are already in.
                if (branchInitPending && userDataFetched && economyReady) {
                    handleBranchInitParams(pendingBranchParams);
                }
                break;

            case USER_DATA_FETCH_COMPLETED:
                try {
                    // Any exception from here on skips the rest of the block but still deregisters
                    // and marks user data fetched.
                    com.meldelix.words2.user.data.User user = Words2Application.getInstance().getUserCenter().getUser();
                    currentUserId = user.getUserId();
                    currentUsername = user.getUsername();
                    displayName = user.getDisplayName();
                    // Lapsed or new is fixed at this moment for the recipient eligibility check.
                    isLapsedOrNew = LapsedUserManager.sharedInstance().isUserLapsed() || LapsedUserManager.sharedInstance().isUserNew();
                    // Only the key's presence counts, not its value.
                    hasRedeemedReferrals = user.getExtendedData().containsKey("redeemed_referrals");
                    noAdsFromReferrals = false;

                    // This scan sets only the flag, not the expiry, so getAdFreeDaysLeft stays 0
                    // until refreshNoAdsStatus runs.
                    List<InventoryItemDatabaseEntity> inventoryItems = Words2Application.getInstance().getLocalStorage().getInventoryStorage().find();
                    for (InventoryItemDatabaseEntity item : inventoryItems)
                    {
                        if(item.getKey().equals("wwf2_ads_free_item_expiring")) {
                            noAdsFromReferrals = item.getQuantity() > 0;
                        }
                    }
                    // Restores the saved sender details before the state that depends on them.
                    setSendersDetails();

                    // An out-of-range stored number throws and is caught below, leaving the state
                    // unchanged.
                    this.referralState = W2ReferralsManager.W2ReferralState.values()[getStoredReferralsState()];

                    // A recipient resumes with the saved offline moves; Branch's rewards callback
                    // then sets movesCompleted from the "move" credits.
                    if (referralState == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT) {
                        offlineMoves = preferences.getInt(PREF_OFFLINE_MOVES, 0);

                        Branch.getInstance().loadRewards(new W2ReferralsManager$1(this));
                    }
                } catch (Exception e) {
                    // no-op if user data is invalid.
                }

                EventBus.getInstance().deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);

                userDataFetched = true;
                if (branchInitPending && eosAssigned && economyReady) {
                    handleBranchInitParams(pendingBranchParams);
                }
                break;

            case PUSH_NOTIFICATION_RECEIVED:
                if (event instanceof PushNotificationReceivedEvent) {
                    PushNotificationReceivedEvent pushEvent = (PushNotificationReceivedEvent) event;
                    Intent intent = pushEvent.getIntent();
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            // Both cases need the push to name this user, and an absent user_id
                            // becomes 0.
                            String collapseKey = extras.getString("collapse_key", "");
                            long userIdFromPN = Long.parseLong(extras.getString("user_id", "0"));
                            String sendersUsername = extras.getString("friend_name", null);

                            // The recipient redemption flag is raised for
                            // showReferralsDialogIfAppropriate, then the ad-free state is read
                            // again.
                            if (collapseKey.equals("referral_redemption_recipient") && userIdFromPN == currentUserId) {
                                // If it's a redemption recipient msg, just refresh NoAdsStatus.
                                setShowRedemptionDialog(true, true);
                                refreshNoAdsStatus();
                            } else if (collapseKey.equals("referral_redemption_sender") && userIdFromPN == currentUserId) {
                                // If it's a redemption sender msg, fetch the user, then either post a local
                                // notification while in the background or refresh NoAdsStatus now.
                                sendersUserId = userIdFromPN;

                                // The push's friend_name travels in the callback and becomes
                                // sendersUsername once the fetch completes; sendersUserId here
                                // equals currentUserId.
                                W2ReferralsManager$4 localCallback = new W2ReferralsManager$4(this, context, null, sendersUsername);

                                if(context != null) {
                                    // The fetch runs on the executor and the result is delivered
                                    // on the main thread; an error reaches the callback's onError,
                                    // which does nothing.
                                    userCenter.fetchUser(sendersUserId).subscribeOn(com.meldelix.words2.common.schedulers.W2Schedulers.executorScheduler()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(user -> localCallback.onComplete(0, user), error -> localCallback.onError(0, null, error.getMessage()));
                                }
                            }
                        }
                    }
                }
                break;

            case APP_CONNECTED:
                appConnected = true;

                // Report any offline moves if there are any pending ones.
                if (offlineMoves > 0) {
                    // Offline moves are replayed in order: e.g. 3 saved moves with 3 already done
                    // and threshold 5 give calls 4, 5 and 6, where 5 triggers redemption and 6
                    // sends nothing.
                    JSONObject params = new JSONObject();
                    try {
                        params.put("userid", String.valueOf(currentUserId));
                        params.put("username", currentUsername);
                    } catch (JSONException ignored) {
                        // On failure the saved count stays for the next connection.
                        return;
                    }
                    for(int i = 0; i < offlineMoves; ++i) {
                        reportMoveCompleted(params);
                    }
                    // Cleared and saved only after the replay.
                    offlineMoves = 0;
                    saveOfflineMoves();
                }
                break;

            case APP_DISCONNECTED:
                appConnected = false;
                break;

            case APP_BACKGROUNDED:
                appInBackground = true;
                // Clears the guard so the sender dialog can open again on return.
                senderDialogShowing = false;
                break;

            case APP_FOREGROUNDED:
                appInBackground = false;
                break;

            case GAMES_LIST_SYNCED:
                // A games-list sync also re-reads the ad-free item.
                refreshNoAdsStatus();
                break;

            case ECONOMY_USERPREFS_READY:
                EventBus.getInstance().deregisterEvent(Event.Type.ECONOMY_USERPREFS_READY, this);
                // Captured here when the economy was not ready at construction.
                this.hadNoAdsAtStart = !Words2Application.getInstance().getUserCenter().getUserPreferences().getShouldShowAds();
                this.economyReady = true;
                // Replays held params only if EOS and user data are already in; the case then runs
                // into default, which only breaks.
                if (branchInitPending && eosAssigned && userDataFetched) {
                    handleBranchInitParams(pendingBranchParams);
                }
            default:
                break;
        }
    }

    public void setDebugSenderState() {
        setDebugSender(true);
        setDebugRecipient(false);
    }

    /**
     * Writes the stored state too, so subscribers and the next restore see the recipient state.
     */
    public void setDebugRecipientState() {
        setDebugSender(false);
        setDebugRecipient(true);

        referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT;
        setStoredReferralsState(W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT);
    }
    public void toggleDebugToast()
    {
        this.debugToastEnabled = !debugToastEnabled;
    }

    /**
     * Clears the whole preferences file: the saved state, sender details, dialog flags, offline
     * moves, EOS enables and debug flags.
     */
    public void logout()
    {
        //clear persisted data
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        // reset external data
        referralState = W2ReferralsManager.W2ReferralState.REFERRAL_STATE_NONE;
        // Resets the readiness gates and session flags, so the next login must pass through EOS,
        // user data and economy again.
        referralsLink = null;
        eosAssigned = false;
        senderOptimizationEnabled = false;
        recipientOptimizationEnabled = false;
        userDataFetched = false;
        economyReady = false;
        branchInitPending = false;
        pendingBranchParams = null;
        senderMoveTracked = false;
        recipientDialogMayWantToShow = false;
        // Registers the one-shot readiness events again so they fire for the next user.
        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.EOS_ASSIGN_SUCCEEDED,
                Event.Type.USER_DATA_FETCH_COMPLETED,
                Event.Type.PUSH_NOTIFICATION_RECEIVED,
                Event.Type.APP_CONNECTED,
                Event.Type.APP_DISCONNECTED,
                Event.Type.ECONOMY_USERPREFS_READY
        }, this);
    }

    // The Dagger graph's form: W3ReferralsManager hands these on. The flows above read the app's
    // singletons; the React Native bridge's members below use these services.
    private Words2Application application;
    private com.meldelix.words2.smsinvite.domain.SmsInviteManager smsInviteManager;
    private Words2UserCenter userCenter;
    private ReferralsEOSConfig eosConfig;
    private String userAgent;
    private ExceptionLogger exceptionLogger;
    /**
     * A PublishSubject delivers only changes made after subscription, so a new subscriber should
     * read getCurrentReferralState for the present value.
     */
    private final PublishSubject<W2ReferralsManager.W2ReferralState> referralStateChanged = PublishSubject.create();

    public W2ReferralsManager(InventoryManager inventoryManager,
            com.meldelix.words2.smsinvite.domain.SmsInviteManager smsInviteManager, Words2UserCenter userCenter,
            Words2Application application, EventBus eventBus, ClaimableManager claimableManager,
            ReferralsEOSConfig eosConfig, String userAgent, ExceptionLogger exceptionLogger, Branch branch) {
        // this() runs first, so event registration, the popup query and the saved enables are set
        // up as in the no-arg path.
        this();
        this.application = application;
        this.smsInviteManager = smsInviteManager;
        this.userCenter = userCenter;
        this.eosConfig = eosConfig;
        this.userAgent = userAgent;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Resolves at once with the cached link if one exists. The promise may be null and is never
     * rejected; on error the previous link, possibly null, is kept.
     */
    public void createReferralsLink(Promise promise) {
        // An empty string counts as no link, so a new one is created.
        if (!TextUtils.isEmpty(referralsLink)) {
            if (promise != null) {
                promise.resolve(referralsLink);
            }
            return;
        }
        BranchUniversalObject branchMetaData = new BranchUniversalObject();
        ContentMetadata commerceMetadata = new ContentMetadata();
        commerceMetadata.addCustomMetadata("display_name", this.displayName);
        commerceMetadata.addCustomMetadata("userid", String.valueOf(this.currentUserId));
        // The same keys as the sender dialog's link, plus the user agent.
        commerceMetadata.addCustomMetadata("user_agent", this.userAgent);
        // Title, description and image only when EOS enables custom content; a missing user skips
        // the image but still creates the link.
        if (eosConfig.senderUseCustomBranchContent()) {
            // Title and description come from the EOS config under Branch's standard metadata
            // keys.
            commerceMetadata.addCustomMetadata(Defines.Jsonkey.ContentTitle.getKey(), eosConfig.getSenderBranchInviteTitle());
            commerceMetadata.addCustomMetadata(Defines.Jsonkey.ContentDesc.getKey(), eosConfig.getSenderBranchInviteDescription());
            try {
                Profile profile = userCenter.getUserAndProfile().getProfile();
                if (profile != null && !TextUtils.isEmpty(profile.getImage())) {
                    commerceMetadata.addCustomMetadata(Defines.Jsonkey.ContentImgUrl.getKey(), profile.getImage());
                }
            } catch (UserNotFoundException e) {
                // The exception is logged and link creation carries on without the image.
                exceptionLogger.caughtException(e);
            }
        }
        branchMetaData.setCanonicalIdentifier(String.valueOf(this.currentUserId));
        branchMetaData.setContentMetadata(commerceMetadata);
        // Tags the link with the referrals feature and the android channel.
        LinkProperties linkProperties = new LinkProperties().setFeature("referrals").setChannel("android");
        branchMetaData.generateShortUrl(application, linkProperties, (url, error) -> {
            if (error == null) {
                referralsLink = url;
            } else {
                // The error is logged and referralsLink is left as it was.
                exceptionLogger.caughtException("W2ReferralsManager", new Exception("Failed to generate referrals branch short url: " + error));
            }
            if (promise != null) {
                promise.resolve(referralsLink);
            }
        });
    }

    // A null customLink falls back to the cached link. Only the messenger flow runs without a
    // current activity.
    public void showSmsInviteFlow(String customLink) {
        Activity activity = application.getCurrentActivity();
        if (activity != null) {
            smsInviteManager.sendSmsMessages(activity, null, activity.getString(R.string.referrals_message, currentUsername,
                    customLink == null ? getReferralsLink() : customLink));
        }
    }

    public void showEmailInviteFlow(String customLink) {
        Activity activity = application.getCurrentActivity();
        if (activity != null) {
            smsInviteManager.sendEmailMessages(activity, null, activity.getString(R.string.referrals_message, currentUsername,
                    customLink == null ? getReferralsLink() : customLink));
        }
    }

    public void showMessengerInviteFlow(String customLink) {
        // The message text embeds the chosen link, while the separate URL argument is always the
        // cached link or its placeholder.
        String link = customLink == null ? getReferralsLink() : customLink;
        SharingUtils.shareWithFBMessenger(application, getReferralsLink(), application.getString(R.string.referrals_message, currentUsername, link));
    }

    public void showSocialShareFlow(String customLink) {
        Activity activity = application.getCurrentActivity();
        if (activity != null) {
            // The same chooser as showSocialShareDialog, but with the React Native message text
            // and no debounce or tracking.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.referrals_message, currentUsername,
                    customLink == null ? getReferralsLink() : customLink));
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.referrals_share)));
        }
    }

    public void onFBMessengerInviteButtonClicked() {
        showMessengerInviteFlow(null);
    }

    public void onSocialShareClicked() {
        showSocialShareDialog();
    }

    /**
     * The flow state under the current screens' names: the redemption states are the reward ones.
     */
    public W2ReferralsManager.W2ReferralState getCurrentReferralState() {
        switch (referralState) {
            case REFERRAL_STATE_SENDER:
                return W2ReferralsManager.W2ReferralState.SENDER_READY;
            case REFERRAL_STATE_RECIPIENT:
                return W2ReferralsManager.W2ReferralState.RECIPIENT_ELIGIBLE;
            case REFERRAL_STATE_SENDER_REDEMPTION:
                return W2ReferralsManager.W2ReferralState.SENDER_REWARD;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                return W2ReferralsManager.W2ReferralState.RECIPIENT_REWARD;
            default:
                // NONE and the newer names pass through unchanged.
                return referralState;
        }
    }

    /**
     * Tells each stored state change by its current name, then UPDATED for the widgets.
     */
    public Observable<W2ReferralsManager.W2ReferralState> getReferralStateChangedObservable() {
        return referralStateChanged;
    }

    // The dialog closed: "ok", "play" or "no" tell the outcome; the flow ends as with the thanks
    // button.
    public void onStateFlowCompleted() {
        onThanksButtonClicked();
    }

    public void onStateFlowCompleted(String outcome) {
        // Records how the dialog closed along with where it was opened from.
        trackHelper.countFlowsReferrals("invite_dialog", "clicked", outcome, referralSource, null);
        onThanksButtonClicked();
    }

    public String getSavedTrackingFromType() {
        return referralSource;
    }

    public String getOptionsAvailableForTracking() {
        // e.g. SMS and email both on give "SMS,Email,Share".
        return (smsInviteEnabled ? "SMS," : "") + (emailInviteEnabled ? "Email," : "") + "Share";
    }

    public int getAdFreeDaysForCurrentUser() {
        // The sender side covers the sender and sender-redemption states; every other state reads
        // the recipient amount, which is truncated to int.
        return (int) eosConfig.getCurrencyAmount(isInSenderFlow() || isInSenderRedemptionFlow()
                ? CurrencySource.REFERRAL_SENDER_NO_ADS : CurrencySource.REFERRAL_RECIPIENT_NO_ADS);
    }

    public int getRewardCoinsForCurrentUser() {
        // Picks the coin reward side the same way as the ad-free days above.
        return (int) eosConfig.getCurrencyAmount(isInSenderFlow() || isInSenderRedemptionFlow()
                ? CurrencySource.REFERRAL_SENDER_COINS : CurrencySource.REFERRAL_RECIPIENT_COINS);
    }

    /**
     * The first id when this user gets no ad-free reward (no ads from the start, or none
     * configured), else the second.
     */
    public int pickItemByRewards(int noAdsId, int hasAdsId) {
        return hadNoAdsFromStart() || getAdFreeDaysForCurrentUser() == 0 ? noAdsId : hasAdsId;
    }

    public String getWidgetHeaderString() {
        // The string form of getWidgetHeaderResource, for callers that need the text rather than
        // the id.
        return context.getString(getWidgetHeaderResource());
    }

    /**
     * Answers the "ReferralsSend" popup slot with the first-time sender dialog's conditions (see
     * showReferralsDialogIfAppropriate); before EOS and user data arrive it may want to show.
     */
    public PopupManager.QueryState onQuerySender(String key, boolean force) {
        if (!eosAssigned || !userDataFetched) {
            return PopupManager.QueryState.MAY_WANT_TO_SHOW;
        }
        return senderOptimizationEnabled && senderMoveTracked && !hasSeenFirstSenderDialog()
                ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    // Event art: the tree holds no referral event images nor the "wwf2_referrals_events"
    // optimization's variables, so no event is shown and the plain art stays.
    public boolean shouldShowEventImage() {
        return false;
    }

    public boolean shouldShowEventWidgetImage() {
        return shouldShowEventImage();
    }

    public boolean shouldChangeWidgetBackground() {
        return shouldShowEventImage();
    }

    public boolean shouldShowBackgroundPeople() {
        return !shouldShowEventImage();
    }

    public int getEventDialogMainImageId() {
        return R.drawable.icon_referal_widget;
    }

    public int getEventDialogSecondaryImageId() {
        return R.drawable.icon_referal_widget;
    }

    public int getEventWidgetImageId() {
        return R.drawable.icon_referal_widget;
    }

    public int getWidgetBackgroundColor() {
        return android.graphics.Color.WHITE;
    }

    /**
     * Assigned in the no-arg constructor; every tracking call above goes through it.
     */
    private Words2ZTrackHelper trackHelper;
}
