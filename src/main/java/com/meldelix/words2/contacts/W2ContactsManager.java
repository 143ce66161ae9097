package com.meldelix.words2.contacts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.plus.Plus;
import com.google.common.hash.Hashing;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.ui.localization.LocalizationGridDialog;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.ui.setting.Words2UXSettingsActivity;
import com.meldelix.wwf2.free.R;

import android.app.PendingIntent;
import android.content.Intent;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class manages the initial fetching of contacts and eligibility for showing them.
 */

@Singleton
public class W2ContactsManager
        implements ProfileFetchAsyncTask.IProfileDataConsumer, EventBus.IEventHandler {

    //Dependencies
    W2ContactsRepository repository;
    Words2ZTrackHelper trackHelper;
    private SharedPreferences preferences;
    private PhoneNumberUtil phoneNumberUtil;

    // Contacts config variables
    private boolean optimizationEnabled = false;
    private boolean autoUploadHashes = false;

    // Readiness and progress flags
    boolean finishedCollectingContacts = true;
    private boolean userDataFetched = false;
    private boolean eosAssigned = false;
    private boolean updatePending = false;
    private GamelistFragmentListener pendingListener;
    private List<User> pendingUsers;

    private String meldelixAccountId;
    private Context context = Words2Application.getInstance();

    String hashedPhone, hashedGwfEmail, hashedFbEmail, hashedGoogleEmail;

    @Inject
    public W2ContactsManager(W2ContactsRepository repository) {

        // Both readiness events are needed before any contacts work can start. Each handler
        // deregisters itself after its first delivery, and logout registers them again.
        EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.USER_DATA_FETCH_COMPLETED}, this);

        this.trackHelper = Words2ZTrackHelper.getInstance();
        this.phoneNumberUtil = PhoneNumberUtil.getInstance();
        this.repository = repository;
        this.preferences = Words2Application.getInstance().getSharedPreferences("W2ContactsManager", Context.MODE_PRIVATE);
    }

    /**
     * The current optimization status (Do not confuse this with user opt in)
     */
    public boolean isOptimizationEnabled() {
        return optimizationEnabled;
    }

    /**
     * Checks if contacts are both optimization & userdata enabled
     */
    public boolean isContactsEnabled() {
        // Contacts are enabled only when the optimization is on and the player has not opted out.
        return optimizationEnabled && hasPlayerOptedIn();
    }

    /**
     * User preference if they have opted in.
     * False only if they have opted out; true if data is missing.
     */
    public boolean hasPlayerOptedIn() {
        try {
            // The opt-in is read from the user data key that setUserOptedIn writes. Any non-empty
            // value other than "1" counts as opted out.
            final String userData = WFApplication.getInstance().getUserCenter().getUserDataObject("contacts_opt_in");
            if (!TextUtils.isEmpty(userData)) {
                return userData.equals("1");
            } else {
                return true; //a missing value counts as opted in
            }
        } catch (UserNotFoundException unfe) {
            // With no loaded user, the player also counts as opted in.
            return true;
        }
    }

    /**
     * Set the user's opt in preference so we don't pull data against their wishes.
     *
     * @param optedIn     user preference
     * @param callback    response callback
     */
    public void setUserOptedIn(final boolean optedIn, @Nullable final AppModelCallback<Boolean> callback) {
        final HashMap<String, Object> hmap = new HashMap<>();
        hmap.put("contacts_opt_in", optedIn ? "1" : "0");
        final IUserCenter userCenter = WFApplication.getInstance().getUserCenter();
        userCenter.setUserData(hmap, new AppModelCallback<UserData>() {
            @Override
            public final void onError(AppModelErrorCode status, String message) {
                if (callback != null) {
                    callback.onError(status, message);
                }
            }

            @Override
            public final void onComplete(UserData userData) {
                // Opting out overwrites all four hashes with a marker. The upload chain then runs
                // in clearing mode, which uploads every field even if it is unchanged and ends
                // without fetching contacts.
                if (!optedIn) {
                    try {
                        meldelixAccountId = String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());
                    } catch (UserNotFoundException unfe) {
                        // with no loaded user, the last known account id is kept
                    }
                    hashedPhone = "OPTED_OUT";
                    hashedGwfEmail = "OPTED_OUT";
                    hashedFbEmail = "OPTED_OUT";
                    hashedGoogleEmail = "OPTED_OUT";
                    uploadHashedPhone(true);
                    repository.resetAllFetchingVars();
                    repository.removeContactUsersFromLocalStorage();
                    Words2Application.getInstance().getUserCenter().resetCachedBadgedFriendsList();
                } else {
                    // Opting in reruns the whole flow with no listener, so the Game List is not
                    // refreshed from this path.
                    updateProfileAndFindContacts(null);
                }

                if (callback != null) {
                    callback.onComplete(optedIn);
                }
            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Contacts matching requires several data points.
     * EOS - is optimization enabled
     * UserData - is user opt in enabled
     *
     * If these are not yet ready, this method is called again when they are.
     *
     * If they are ready and the user has opted in:
     * 1. Gather email addresses, if available, and hash them
     * 2. Gather/hash phone, if available, and upload changed hashes to profile when auto upload is on
     * 3. Upload google/fb hashes if needed
     * 4. Fetch all contacts matched with the user
     * 5. Refresh contacts on Game List
     *
     * @param listener Refresh callback for Game List
     */
    public void updateProfileAndFindContacts(GamelistFragmentListener listener) {
        // This return happens before the readiness check, so no pending update is recorded for a
        // listener that can't show inline.
        if (listener != null && !listener.canShowInline()) {
            //the listener can't show an inline view right now, so bail.
            return;
        }

        // The update is deferred until both user data and EOS are ready. Only the latest listener
        // is kept, and onEventDispatched resumes it.
        if (!userDataFetched || !eosAssigned) {
            updatePending = true;
            pendingListener = listener;
            return;
        }
        if (!isContactsEnabled()) {
            // The listener is cleared so a later upload chain cannot refresh a stale Game List.
            pendingListener = null;
            return;
        }
        // While this is false the run is in progress. Every exit below must set it back to true:
        // the catch blocks, the fetch callbacks, an empty profile result, or the end of a clearing
        // chain.
        finishedCollectingContacts = false;
        // The phone hash is recomputed on every run and may become null. The email hashes below
        // are only overwritten when an address is found, so otherwise they keep their previous
        // values.
        hashedPhone = hashDevicePhoneNumber(); //hash the current device phone number
        try {
            final User user = Words2Application.getInstance().getUserCenter().getUser();
            String emailAddress = user.getEmailAddress();
            if (!TextUtils.isEmpty(emailAddress)) {
                // The address is lowercased before hashing so the same address in any case gives
                // the same hash.
                hashedGwfEmail = sha256Hex(emailAddress.toLowerCase()); //case insensitive matching
            }

            if (Toybox.getFacebookManager().isSessionValid()) {
                emailAddress = Toybox.getFacebookManager().getCurrentFacebookUser().getEmail();
                if (!TextUtils.isEmpty(emailAddress)) {
                    hashedFbEmail = sha256Hex(emailAddress.toLowerCase()); //case insensitive matching
                }
            }

            if (Toybox.getGooglePlusManager().isGooglePlusConnected()) {
                emailAddress = Plus.AccountApi.getAccountName(Toybox.getGooglePlusManager().getApiClient());
                if (!TextUtils.isEmpty(emailAddress)) {
                    hashedGoogleEmail = sha256Hex(emailAddress.toLowerCase()); //case insensitive matching
                }
            }
        } catch (UserNotFoundException unfe) {
            finishedCollectingContacts = true;
            return;
        }

        // A debug number replaces the device phone hash. If it can't be parsed or formats to
        // empty, hashedPhone becomes null and counts as nothing to upload.
        if (isDebugForceNumberEnabled()) {
            //debug overrides the phone number with some fake number set in a developer dialog.
            try {
                Locale locale = context.getResources().getConfiguration().locale;
                if(locale == null) {
                    locale = new Locale("en", "US"); //if for some reason it's null, just mimic a US locale.
                }
                // The locale's country is the default region for numbers written without an
                // international prefix, for example a local number parsed with "US".
                final Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(getDebugForceNumber(), locale.getCountry());
                final String number = repository.buildNumberForHashing(phoneNumber);
                if (!TextUtils.isEmpty(number)) {
                    hashedPhone = Hashing.sha256().hashString(number, Charset.forName("UTF-8")).toString();
                }else {
                    hashedPhone = null;
                }
            } catch (NumberParseException unp) {
                hashedPhone = null;
            }
        }

        // Upload only when auto upload is on and there are changes
        if(autoUploadHashes &&
           !(isFieldUpToDate(ProfilesDefs.ProfileField.HashedPhone, hashedPhone)
        && isFieldUpToDate(ProfilesDefs.ProfileField.HashedGwfEmail, hashedGwfEmail)
        && isFieldUpToDate(ProfilesDefs.ProfileField.HashedFbEmail, hashedFbEmail)
        && isFieldUpToDate(ProfilesDefs.ProfileField.HashedGoogleEmail, hashedGoogleEmail))
        ) {
            // The listener is stored because the upload chain ends in
            // fetchContacts(pendingListener), not with this local listener.
            pendingListener = listener;
            try {
              // uploadField sends to this account id, so it must be set before the upload chain
              // starts.
              meldelixAccountId = String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());// async task on_profile_update
              // The profile result arrives in onProfileUpdate, which starts the upload chain.
              MiscUtils.executeAysncTask(new ProfileFetchAsyncTask(this, meldelixAccountId,
                      SocialUtil.SNID.GamesWithFriends, true), null);
            } catch(UserNotFoundException unfe) {
              // With no user, the run stops without uploading or fetching.
              finishedCollectingContacts = true;
            }
        }else {
            // When auto upload is off or nothing changed, contacts are fetched directly with no
            // uploads.
            fetchContacts(listener);
        }
    }

    /**
     * Fetch contacts from the server and update the Game List as needed
     *
     * @param listener Used to refresh game list
     */
    private void fetchContacts(final GamelistFragmentListener listener) {
        repository.fetchContactsForCurrentUserWithCallback(new AppModelCallback<List<User>>() {
            @Override
            public void onError(AppModelErrorCode status, String message) {
                // On error the busy flag is cleared, but no notification or refresh happens.
                finishedCollectingContacts = true;
            }

            @Override
            public void onComplete(List<User> result) {
                finishedCollectingContacts = true;
                showContactsNotification(result, listener);
            }
        });
    }


    /**
     * Trigger client notification and set a toaster when:
     * - users were found and
     * - no dialogs are shown now (e.g. language notification) and
     * - toaster wasn't displayed before
     */
    private void showContactsNotification(List<User> result, GamelistFragmentListener listener) {
        // While the language dialog is showing, the results are parked. They are shown when that
        // dialog's update or dismissal event arrives.
        if (LocalizationGridDialog.isShowing) {
            EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, Event.Type.DIALOG_DISMISSED}, this);
            pendingUsers = result;
            pendingListener = listener;
        } else if (!ListUtils.isEmpty(result)) {
            // The toaster shows at most once until logout clears the preferences.
            if (!hasSeenToaster("ContactsSeenGLToaster") && !ListUtils.isEmpty(result)) {
                final Words2InlineNotification fbSyncNotification = Words2InlineNotification.makeInlineNotif(
                        Words2Application.getInstance().getCurrentActivity(),
                        null,
                        null,
                        Words2Application.getInstance().getResources().getQuantityString(R.plurals.contacts_notif, result.size(), result.size()),
                        null,
                        Words2Config.getInlineNotifShowDuration(),
                        createFriendsListIntent(),
                        null);
                // The toaster is only marked seen when the notification was actually created, so a
                // null notification means it is tried again on a later run.
                if (fbSyncNotification != null) {
                    fbSyncNotification.show();
                    markSeenToaster(true, "ContactsSeenGLToaster");
                    trackHelper.countFlowsContacts("toaster", "viewed", "gamelist", null);
                }
            }
            // The Game List is refreshed only for non-empty results. Empty results leave
            // pendingListener untouched.
            if (listener != null) {
                listener.refreshGamesList();
            }
            pendingListener = null;
        }
    }

    /**
     * Profile update callback
     *
     * @param profileData
     */
    @Override
    public void onProfileUpdate(List<Profile> profileData) {
        // A null or empty profile result ends the run without uploading or fetching.
        if (profileData != null && profileData.size() > 0) {
            uploadHashedPhone(false);
        } else {
            finishedCollectingContacts = true;
        }
    }

    private void uploadHashedPhone(boolean clearing) {
        uploadField(ProfilesDefs.ProfileField.HashedPhone, hashedPhone, clearing);
    }

    /**
     * Upload a profile field to the server and update client data on success
     */
    private void uploadField(final ProfilesDefs.ProfileField field, final String value, final boolean clearing) {
        // Clearing forces the upload whatever the value. Otherwise an empty or unchanged value
        // skips straight to the next field.
        if(clearing || (!TextUtils.isEmpty(value) && !isFieldUpToDate(field, value))) {
            final ProfilesDefs.ProfileField[] fd = {field};
            final Object[] val = {value};
            ProfilesController.getInstance().setProfileInfo(SocialUtil.SNID.GamesWithFriends, meldelixAccountId, fd, val, true, new PBRRemoteServiceCallback<JSONObject>() {
                @Override
                public void onComplete(JSONObject result) {
                    if(field == ProfilesDefs.ProfileField.HashedPhone) {
                        // This is read before the new value is stored locally below, so an empty
                        // stored hash means this is the first upload.
                        if (TextUtils.isEmpty(readStoredHash(field))) {
                            trackHelper.countFlowsContacts("upload_number", "successful", null, null);
                        } else {
                            trackHelper.countFlowsContacts("upload_number", "updated", null, null);
                        }
                    }

                    // Store updates both server & locally in UserData
                    final IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
                    HashMap<String, Object> updateMap = new HashMap<>();
                    // The local copy is updated only after the server accepts the value, so
                    // isFieldUpToDate skips this field on the next run.
                    updateMap.put(extendedDataKey(field), value);
                    userCenter.setUserData(updateMap, null, ThreadMode.BackgroundThread);

                    advanceUploadChain(field, clearing);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if(field == ProfilesDefs.ProfileField.HashedPhone) {
                        trackHelper.countFlowsContacts("upload_number", "not_successful", errorMessage, null);
                    }
                    // A failed upload still advances the chain so the later fields and the fetch
                    // still happen. The stored hash stays old, so the next run retries.
                    advanceUploadChain(field, clearing);
                }

                @Override
                public void onPostExecute(JSONObject json) {

                }

                @Override
                public void onCancelled() {

                }

            }, com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode.BackgroundThread);

        }else{
            // clearing is always false here, because clearing always takes the upload branch
            // above.
            advanceUploadChain(field, false);
        }

    }

    /**
     * Chain the uploads together for proper ordering so we can fetch the results when we know
     * the uploads are complete. When clearing, the chain ends without fetching the contacts.
     */
    private void advanceUploadChain(final ProfilesDefs.ProfileField completedField, final boolean clearing) {
        // The order is phone, then Gwf email, then Fb email, then Google email, then the fetch.
        // Each step starts only from the previous step's callback, so the fetch runs after every
        // upload has finished. A new field needs its own case here, or the chain stops at it.
        switch(completedField) {
            case HashedPhone:
                uploadField(ProfilesDefs.ProfileField.HashedGwfEmail, hashedGwfEmail, clearing);
                break;
            case HashedGwfEmail:
                uploadField(ProfilesDefs.ProfileField.HashedFbEmail, hashedFbEmail, clearing);
                break;
            case HashedFbEmail:
                uploadField(ProfilesDefs.ProfileField.HashedGoogleEmail, hashedGoogleEmail, clearing);
                break;
            case HashedGoogleEmail:
                if(!clearing) {
                    fetchContacts(pendingListener);
                }else{
                    finishedCollectingContacts = true;
                }
                break;
        }
    }

    /**Gets the phone number for the device and hashes it.
     * Phone numbers must reformatted for globalization using the current Locale.
     * Your phone number will be different if you're using a US locale or a foreign one.
     * This is important so the same number is always hashed irrespective of how it was entered.
     *
     * @return the hashed phone number or null if it does not have one.
     */
    @Nullable
    private String hashDevicePhoneNumber() {
        // getLine1Number often returns null or empty on devices. That case is tracked as not
        // available, and null is returned.
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager != null) {
            final String retrieivedPhone = telephonyManager.getLine1Number();
            if(!TextUtils.isEmpty(retrieivedPhone)) {
                try {
                    Locale locale = context.getResources().getConfiguration().locale;
                    if(locale == null) {
                        locale = new Locale("en", "US"); //if for some reason it's null, just mimic a US locale.
                    }
                    final Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(retrieivedPhone, locale.getCountry());
                    final String number = repository.buildNumberForHashing(phoneNumber);
                    if(!TextUtils.isEmpty(number)) {
                        trackHelper.countFlowsContacts("number_available", "successful", null, null);
                        // Only this path is tracked as available. Every other path falls through
                        // to the not_successful count below.
                        return sha256Hex(number);
                    }
                } catch (NumberParseException ex) {
                    // unparseable number counts as not available
                }
            }
        }
        trackHelper.countFlowsContacts("number_available", "not_successful", null, null);
        return null;
    }

    /**
     * Either the field is empty so there's nothing to upload, or the data we have has not changed
     */
    private boolean isFieldUpToDate(final ProfilesDefs.ProfileField field, final String value) {
        // Empty values count as up to date, so nothing empty is ever uploaded outside clearing.
        if(TextUtils.isEmpty(value)) {
            return true;
        }else{
            // readStoredHash never returns null, so equals is always callable here.
            return readStoredHash(field).equals(value);
        }
    }

    /**
     * Reads the user data for the given field request and returns the latest value that we assigned.
     * This value is updated when we push to the server and find success.
     */
    private String readStoredHash(final ProfilesDefs.ProfileField field) {
        try {
            final User user = Words2Application.getInstance().getUserCenter().getUser();
            // The value comes from the user's extended data and is set in uploadField after a
            // successful upload. If there is no user or no entry, an empty string is returned.
            if(user.getExtendedData() != null && user.getExtendedData().get(extendedDataKey(field)) != null) {
                return (String)user.getExtendedData().get(extendedDataKey(field));
            }
        }catch(UserNotFoundException unfe) {
        }
        return "";
    }

    /**
     * These keys must match between uploadField, which writes them, and readStoredHash, which
     * reads them.
     */
    static String extendedDataKey(final ProfilesDefs.ProfileField field) {
        switch(field) {
            case HashedPhone:     return "hashed_phone_collected";
            case HashedGwfEmail:  return "hashed_gwf_email_collected";
            case HashedFbEmail:   return "hashed_fb_email_collected";
            case HashedGoogleEmail: return "hashed_google_email_collected";
        }
        return "";
    }

    /**
     * Debug method to grab the current uploaded hash
     */
    public String getCurrentUploadedHash() {
        if(TextUtils.isEmpty(hashedPhone)) {
            return Words2Application.getInstance().getString(R.string.contacts_debug_no_hash);
        }else{
            return hashedPhone;
        }
    }


    @Override
    public void onEventDispatched(final Event event) {
        switch (event.getEventType()) {
            case USER_DATA_FETCH_COMPLETED:
                userDataFetched = true;
                hasPlayerOptedIn(); //assure we read userdata before doing anything
                EventBus.getInstance().deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
                // Whichever of the two readiness events arrives second resumes the deferred
                // update.
                if(updatePending && eosAssigned) {
                    updatePending = false;
                    updateProfileAndFindContacts(pendingListener);
                }
                break;
            case EOS_ASSIGN_SUCCEEDED:
                eosAssigned = true;
                final Optimization iOptimization = EOSManager.getInstance().getOptimization("wwf2_create_game_contacts");
                // If the optimization is absent, the flags keep their current values, which are
                // false after construction or logout.
                if (iOptimization != null) {
                    // A missing variable leaves contacts disabled. The other variables are read
                    // only when contacts are enabled.
                    optimizationEnabled = iOptimization.getVariable("contacts_enabled", false);
                    if (optimizationEnabled) {
                        autoUploadHashes = iOptimization.getVariable("auto_upload_hashes", false);
                        final int batchLimit = iOptimization.getVariable("matching_batch_size", 1000);
                        // The default of 7 days is 7 * 24 * 3600 * 1000 = 604,800,000 ms. Long
                        // arithmetic keeps larger cooldowns from overflowing int.
                        final long timeLimit = iOptimization.getVariable("matching_sync_cooldown_days", 7L) * 24L * 3600L * 1000L;
                        repository.setupVariables(batchLimit, timeLimit);
                    }
                }
                // After this, later EOS assignments are ignored until logout registers the event
                // again.
                EventBus.getInstance().deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

                if (updatePending && userDataFetched) {
                    updatePending = false;
                    updateProfileAndFindContacts(pendingListener);
                }
                break;
            case LANGUAGES_ENABLED_UPDATED_DIALOG:
            case DIALOG_DISMISSED:
                // Both dialog events are deregistered whichever one fires, so the parked results
                // are shown once. If the dialog is still showing, showContactsNotification
                // registers them again.
                EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                showContactsNotification(pendingUsers, pendingListener);
                break;
        }
    }

    /**
     * Send the user to the Game List's built in Friends List view.
     */
    public View.OnClickListener createFriendsListIntent() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Bundle notificationType = new Bundle();
                    notificationType.putInt("ShowFind", 1);
                    // The consumer of the trigger reads these extras.
                    notificationType.putString("source", "gamelist"); // notification trigger

                    Words2Application.getInstance().consumeFriendListClickTrigger(notificationType);
                    trackHelper.countFlowsContacts("toaster", "clicked", "gamelist", null);
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        };
    }

    /**
     * Open the settings view
     */
    public View.OnClickListener createSettingsOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2UXSettingsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("scroll_to_item", 1);
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with
                    // the same request code, and FLAG_ONE_SHOT allows it to be sent only once.
                    PendingIntent pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(), 802,
                            intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    pendingIntent.send();
                    trackHelper.countFlowsContacts("toaster", "clicked", "friends_list", null);
                }catch(PendingIntent.CanceledException cee) {
                    Words2Application.getInstance().caughtException(cee);
                }
            }
        };
    }

    /**
     * Wrapper passthrough to retrieve the app contacts user data
     */
    public List<User> getAllAppContactsUsers() {
        if(isContactsEnabled()) {
            return repository.getAllAppContactsUsers();
        }else{
            // A fresh empty list is returned when contacts are disabled.
            return new ArrayList<>(); //this allows us to avoid null checking downstream
        }
    }

    /**
     * Wrapper passthrough to retrieve the sms contact user data
     */
    public List<Contact> getSmsContacts() {
        return repository.getSmsContacts();
    }

    public List<Contact> getEmailContacts() {
        return repository.getEmailInviteableContacts();
    }

    /**
     * Defines whether we've presented the user with the Contacts Toaster.
     * This view won't be presented again after marked it as present.
     */
    public void markSeenToaster(boolean seen, final String toasterId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(toasterId, seen);
        // apply() writes the preference asynchronously.
        editor.apply();
    }

    /**
     * Tells whether a toaster was seen.
     * The toaster must be tracked with markSeenToaster
     */
    public boolean hasSeenToaster(final String toasterId) {
        // A toaster that was never marked counts as not seen.
        return preferences.getBoolean(toasterId, false);
    }

    /**
     * Hashes the string with SHA-256 and returns it as a hex string.
     */
    private static String sha256Hex(String s) {
        // The result is the SHA-256 digest as lowercase hex, 64 characters. UTF-8 is fixed so the
        // hash does not depend on the platform charset.
        return Hashing.sha256().hashString(s, Charset.forName("UTF-8")).toString();
    }

    /**
     * This starts true and is false only while a collection run is in progress.
     */
    public boolean isFinishedCollectingContacts() {
        return finishedCollectingContacts;
    }


    /**
     * Simulate whether we will force a phone submit for testing
     */
    public boolean isDebugForceNumberEnabled() {
        return preferences.getBoolean("ContactsDebugEnabled", false);
    }

    /**
     * Force to enable debug simulate mode
     */
    public void setDebugForceNumberEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ContactsDebugEnabled", enabled);
        editor.apply();
    }

    /**
     * Set the fake phone number that we force upload
     */
    public void setDebugForceNumber(String number) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ContactsDebugNumber", number);
        editor.apply();
    }

    /**
     * getter for the debug phone number we force upload
     */
    public String getDebugForceNumber() {
        // An unset number returns an empty string.
        return preferences.getString("ContactsDebugNumber", "");
    }

    /**
     * Simulates if the SMS is unlocked for the tester
     */
    public void setDebugUnlockSMS(boolean unlocked) {
        repository.setSMSUnlocked(unlocked);
    }

    /**
     * Logout clears the toaster and debug preferences, disables the config flags, and waits for
     * both readiness events again. The collected hashes are cleared; updatePending is left as it is.
     */
    public void logout() {
        repository.logout();
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        optimizationEnabled = false;
        autoUploadHashes = false;
        hashedPhone = null;
        hashedGwfEmail = null;
        hashedFbEmail = null;
        hashedGoogleEmail = null;
        userDataFetched = false;
        eosAssigned = false;
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.USER_DATA_FETCH_COMPLETED}, this);
    }
}
