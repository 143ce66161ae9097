/*
 * Collects SHA-256 hashes of the device phone number, the account email and the Facebook email,
 * keeps the account profile's hashed fields in step with them, and shows matched contacts to the
 * game list as a one-shot inline notification. updateProfileAndFindContacts is the entry point. It
 * waits on the two readiness flags and checks the EOS switch and the player's opt-in. It then
 * computes the hashes and either fetches contacts at once or fetches the account profile and runs
 * a three-step upload chain (phone, then game email, then Facebook email) that ends in the
 * contacts fetch. The hashes, account id, weakly held list listener and finishedCollectingContacts
 * flag are instance state shared across these asynchronous callbacks. Opting out runs the same
 * chain in forced mode to overwrite every hashed field with a sentinel.
 */
package com.meldelix.words2.contacts.domain;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.PermissionsUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.contacts.data.W2ContactsRepository;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.settings.ui.Words2UXSettingsActivity;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Singleton that hashes the player's phone number and emails, uploads changed hashes to the
 * account profile, then fetches matching users and shows a one-time toaster. A fetch runs only
 * once both USER_DATA_FETCH_COMPLETED has arrived and initializeOnEOSAssigned has been called, in
 * either order.
 */
@Singleton
public class W2ContactsManager implements EventBus.IEventHandler, ProfileFetchAsyncTask.IProfileDataConsumer {

    /**
     * Preference key in the private preferences file; while it is true the contacts toaster is not
     * shown again, and logout clears it.
     */
    private static final String SEEN_CONTACTS_GL_TOASTER = "ContactsSeenGLToaster";

    /**
     * Private "W2ContactsManager" preferences file holding the seen-toaster flag and the debug
     * phone override.
     */
    private SharedPreferences preferences;

    private Context context;
    private Words2ZTrackHelper trackHelper;
    private PhoneNumberUtil phoneNumberUtil;
    private W2ContactsRepository contactsRepository;
    private W2ContactsEOSConfig contactsEOSConfig;
    private FacebookManager facebookManager;

    /**
     * Latest hashes as lowercase hex strings. Each is null when not computed or unavailable, or
     * holds the "OPTED_OUT" sentinel after opting out. uploadProfileField reads them as the chain
     * advances.
     */
    private String phoneHash;
    private String emailHash;
    private String facebookEmailHash;
    /**
     * Account id as a decimal string. Every profile upload is sent to this id, so
     * fetchMeldelixProfile or resetOptOutState must set it before an upload starts.
     */
    private String meldelixAccountId;

    /**
     * Matches held only while the toaster waits for the localization dialog to close;
     * onEventDispatched replays them.
     */
    private List<User> matchedContacts;

    /**
     * Weak, so the singleton does not keep a game list listener alive. get() may return null,
     * which is tolerated because the list code here only stores the listener and never calls it.
     */
    private WeakReference<GamelistFragmentListener> gamelistListener = new WeakReference<>(null);
    /**
     * True when idle. It is set false at the start of a collection run and back to true by the
     * fetch callbacks, the failure exits and the end of a forced chain.
     */
    private boolean finishedCollectingContacts = true;

    /**
     * Readiness flags: a run goes ahead only when both are true, and logout clears both.
     */
    private boolean userLoaded = false;
    private boolean eosAssigned = false;
    /**
     * Set when a fetch is asked for before the user and EOS are both ready. Whichever of
     * USER_DATA_FETCH_COMPLETED or initializeOnEOSAssigned comes second replays the call with the
     * saved listener.
     */
    private boolean pendingContactsFetch = false;

    /**
     * Registering here lets the first login's event set userLoaded. The application instance is
     * used as the context, so no activity is retained.
     */
    @Inject
    public W2ContactsManager(W2ContactsRepository contactsRepository, FacebookManager facebookManager,
                             W2ContactsEOSConfig contactsEOSConfig) {
        this.facebookManager = facebookManager;
        this.contactsEOSConfig = contactsEOSConfig;
        this.context = Words2Application.getInstance();
        EventBus.getInstance().registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
        this.trackHelper = Words2ZTrackHelper.getInstance();
        this.phoneNumberUtil = PhoneNumberUtil.getInstance();
        this.contactsRepository = contactsRepository;
        this.preferences = Words2Application.getInstance().getSharedPreferences("W2ContactsManager", Context.MODE_PRIVATE);
    }

    /**
     * The remote EOS switch and the player's choice must both allow contacts; for example,
     * optimisation on with opt-in "0" gives false.
     */
    public boolean isContactsEnabled() {
        return contactsEOSConfig.isOptimizationEnabled() && hasPlayerOptedIn();
    }

    /**
     * Defaults to true: a missing or empty "contacts_opt_in" value, or no logged-in user, counts
     * as opted in. Once a value is set, only the exact string "1" means opted in, so "0" or any
     * other value gives false.
     */
    public boolean hasPlayerOptedIn() {
        boolean hasOptedIn = true;
        try {
            String value = WFApplication.getInstance().getUserCenter().getUserDataObject("contacts_opt_in");
            if (!TextUtils.isEmpty(value)) {
                hasOptedIn = value.equals("1");
            }
        } catch (UserNotFoundException ex) {
            // Currently not logged in; keep the default
        }
        return hasOptedIn;
    }

    /**
     * Stores the choice as "1" or "0" under "contacts_opt_in". The side effects run only after the
     * user-data write succeeds. The completion then receives the requested value, not anything
     * taken from the response.
     */
    public void setUserOptedIn(final boolean optedIn, @Nullable final AppModelCallback<Boolean> completion) {
        HashMap<String, Object> contactsOptIn = new HashMap<>();
        String optInString = optedIn ? "1" : "0";
        contactsOptIn.put("contacts_opt_in", optInString);
        WFApplication.getInstance().getUserCenter().setUserData(contactsOptIn, new AppModelCallback<UserData>() {
            @Override
            public void onError(AppModelErrorCode error, String message) {
                if (completion != null) {
                    completion.onError(error, message);
                }
            }

            @Override
            public void onComplete(UserData resp) {
                // Opting out first overwrites the server hashes with the sentinel, then clears the
                // repository's fetch state, the locally stored contact users and the cached badged
                // friends list.
                if (!optedIn) {
                    resetOptOutState();
                    contactsRepository.resetAllFetchingVars();
                    contactsRepository.removeContactUsersFromLocalStorage();
                    Words2Application.getInstance().getUserCenter().resetCachedBadgedFriendsList();
                } else {
                    // Opting in starts a full run with no list listener, so canShowInline does not
                    // gate it. If the user or EOS is not ready yet, the call is queued like any
                    // other.
                    updateProfileAndFindContacts(null);
                }
                if (completion != null) {
                    completion.onComplete(optedIn);
                }
            }
        }, ThreadMode.UI_THREAD);

    }

    /**
     * Puts the sentinel into all three hashes and starts the chain in forced mode. Forced mode
     * sends each field even when it equals the stored value and ends without a contacts fetch.
     */
    private void resetOptOutState() {
        phoneHash = "OPTED_OUT";
        emailHash = "OPTED_OUT";
        facebookEmailHash = "OPTED_OUT";
        try {
            // Refreshed because uploadProfileField sends to meldelixAccountId, which is still
            // unset if no profile fetch has run.
            meldelixAccountId = String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());
        } catch (UserNotFoundException e) {
            // keep the previous account id
        }
        uploadPhoneHash(true);
    }

    public void updateProfileAndFindContacts(GamelistFragmentListener listener) {
        // A listener that cannot show an inline notification cancels the request outright; the
        // request is not queued for later.
        if (listener != null && !listener.canShowInline()) {
            return;
        }
        // Don't let this fire before the user/eos is ready
        if (!userLoaded || !eosAssigned) {
            // Only the latest listener is kept, so a second early call replaces the first one's.
            pendingContactsFetch = true;
            gamelistListener = new WeakReference<>(listener);
            return;
        }

        // Clears the saved listener so a disabled run leaves nothing behind to replay.
        if (!isContactsEnabled()) {
            gamelistListener = new WeakReference<>(null);
            return;
        }
        // Marks a run in progress; the callbacks and error exits below set it back to true.
        finishedCollectingContacts = false;

        // Null when the permission is missing, the number is missing or parsing fails; a null hash
        // counts as unchanged when the hashes are compared below.
        phoneHash = getLocalPhoneHash();

        try {
            String email = Words2Application.getInstance().getUserCenter().getUser().getEmailAddress();
            if (!TextUtils.isEmpty(email)) {
                emailHash = hashWithSha256(email.toLowerCase());
            }

            // Without a valid Facebook session, facebookEmailHash keeps whatever it held before.
            if (facebookManager.isSessionValid()) {
                email = facebookManager.getCurrentFacebookUser().getEmail();
                if (!TextUtils.isEmpty(email)) {
                    facebookEmailHash = hashWithSha256(email.toLowerCase());
                }
            }
        } catch (UserNotFoundException e) {
            // No logged-in user: the run ends without uploading or fetching.
            finishedCollectingContacts = true;
            return;
        }


        // The debug override replaces the device number with the stored one. A parse failure or an
        // empty normalised number sets phoneHash to null rather than falling back to the device
        // hash.
        if (isDebugForceNumberEnabled()) {
            try {
                Locale locale = context.getResources().getConfiguration().locale;
                if (locale == null) {
                    // The region passed to parse is the locale's country, with "US" used when no
                    // locale is available.
                    locale = new Locale("en", "US");
                }
                Phonenumber.PhoneNumber number = phoneNumberUtil.parse(getDebugForceNumber(), locale.getCountry());
                String numberString = contactsRepository.buildNumberForHashing(number);
                if (!TextUtils.isEmpty(numberString)) {
                    // Same UTF-8 SHA-256 as hashWithSha256, applied to the repository's normalised
                    // number string.
                    phoneHash = Hashing.sha256().hashString(numberString, Charset.forName("UTF-8")).toString();
                } else {
                    phoneHash = null;
                }
            } catch (NumberParseException ex) {
                phoneHash = null;
            }
        }

        // Uploading is skipped when auto upload is off or all three hashes equal the stored ones;
        // an empty hash counts as equal. Otherwise the profile is fetched first, because that sets
        // meldelixAccountId, and the contacts fetch happens at the end of the upload chain instead.
        if (!contactsEOSConfig.isAutoUploadEnabled() ||
                (isProfileFieldMatching(ProfilesDefs.ProfileField.HashedPhone, phoneHash) &&
                        isProfileFieldMatching(ProfilesDefs.ProfileField.HashedGwfEmail, emailHash) &&
                        isProfileFieldMatching(ProfilesDefs.ProfileField.HashedFbEmail, facebookEmailHash))) {
            // Nothing needs uploading, so this goes straight to the contacts fetch. For example, a
            // null phoneHash, an emailHash equal to the stored value and a null facebookEmailHash
            // all count as matching.
            fetchContactsForList(listener);
        } else {
            // The hashes have changed
            gamelistListener = new WeakReference<>(listener);
            // forceRefresh is passed as true to the profile fetch. The listener is saved first
            // because the chain later reads it back through gamelistListener.get().
            fetchMeldelixProfile(true);
        }
    }

    /**
     * Both outcomes clear the in-progress flag; an error or an empty result shows nothing.
     */
    private void fetchContactsForList(final GamelistFragmentListener listener) {
        contactsRepository.fetchContactsForCurrentUserWithCallback(new AppModelCallback<List<User>>() {
            @Override
            public void onError(AppModelErrorCode error, String message) {
                finishedCollectingContacts = true;
            }

            @Override
            public void onComplete(List<User> resp) {
                finishedCollectingContacts = true;
                if (!ListUtils.isEmpty(resp)) {
                    showContactsToaster(resp, listener);
                }
            }
        });
    }

    /**
     * The listener argument is only stored, never invoked, and the saved listener is cleared once
     * the matches are handled.
     */
    private void showContactsToaster(List<User> matches, GamelistFragmentListener listener) {
        // Delay the toaster while the localization dialog is showing
        if (LocalizationGridDialog.dialogShowing) {
            // Registers for both event types; whichever arrives first deregisters both in
            // onEventDispatched and replays with the saved matches.
            EventBus.getInstance().registerEvent(
                    new Event.Type[]{
                            Event.Type.DIALOG_DISMISSED,
                            Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG},
                    this);
            matchedContacts = matches;
            gamelistListener = new WeakReference<>(listener);
            return;
        }

        if (!ListUtils.isEmpty(matches)) {
            // The seen flag is written only when a notification was actually created and shown, so
            // a null notification leaves the toaster to be tried on a later run.
            if (!hasSeenToaster(SEEN_CONTACTS_GL_TOASTER) && !ListUtils.isEmpty(matches)) {
                final View.OnClickListener onClickListener = createFriendsListIntent();

                // The friends icon is decoded only for the notification style selected by this
                // resource flag; otherwise the bitmap stays null.
                boolean material = context.getResources().getBoolean(R.bool.inline_notification_new);
                Bitmap bitmap = null;
                if (material) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_friends_notif);
                }

                // matches.size() both picks the plural form and is inserted as the format
                // argument.
                final Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(
                        Words2Application.getInstance().getCurrentActivity(),
                        null,
                        bitmap,
                        Words2Application.getInstance().getResources().getQuantityString(R.plurals.contacts_notif,
                                matches.size(), matches.size()),
                        null, null, Words2Config.getInlineNotifShowDuration(),
                        onClickListener, null);

                if (inlineNotification != null) {
                    inlineNotification.show();

                    markSeenToaster(true, SEEN_CONTACTS_GL_TOASTER);
                    trackHelper.countFlowsContacts("toaster", "viewed", "gamelist", null);
                }

            }
            // Cleared whether or not the toaster was shown, so a later replay cannot reuse this
            // listener.
            gamelistListener = new WeakReference<>(null);
        }
    }

    /**
     * meldelixAccountId is set here and later read by uploadProfileField, so the upload chain must
     * start only after this call.
     */
    private void fetchMeldelixProfile(boolean forceRefresh) {
        try {
            IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
            User user = userCenter.getUser();
            meldelixAccountId = String.valueOf(user.getMeldelixAccountId());
            // Passes this as the data consumer, so the result comes back through onProfileUpdate
            // or onProfileUpdateFailed.
            new ProfileFetchAsyncTask(this, meldelixAccountId, SocialUtil.SNID.ACCOUNT, forceRefresh).fetchProfiles();
        } catch (UserNotFoundException e) {
            // No user: the run ends here without any upload.
            finishedCollectingContacts = true;
        }
    }

    @Override
    public void onProfileUpdate(List<Profile> data) {
        // A non-empty profile list starts the non-forced chain, which ends in the contacts fetch.
        // The in-progress flag below is set to true right away, before the chain's asynchronous
        // uploads finish.
        if (!ListUtils.isEmpty(data)) {
            uploadPhoneHash(false);
        }
        finishedCollectingContacts = true;
    }

    @Override
    public void onProfileUpdateFailed(Throwable error) {
        // A failed profile fetch skips all uploads and still looks for contacts with the saved
        // listener.
        fetchContactsForList(gamelistListener.get());
    }

    private void uploadPhoneHash(boolean forceUpdate) {
        // The chain always starts at the phone field, so the three fields are visited in a fixed
        // order.
        uploadProfileField(ProfilesDefs.ProfileField.HashedPhone, phoneHash, forceUpdate);
    }

    private void uploadProfileField(final ProfilesDefs.ProfileField field, final String value, final boolean forceUpdate) {
        // Non-forced uploads skip empty values and values equal to the stored hash; forced uploads
        // send whatever value is held.
        if (forceUpdate || (!TextUtils.isEmpty(value) && !isProfileFieldMatching(field, value))) {
            ProfilesDefs.ProfileField[] keys = new ProfilesDefs.ProfileField[]{field};
            Object[] objectProfileValues = new Object[]{value};

            PBRRemoteServiceCallback<JSONObject> callback = new PBRRemoteServiceCallback<JSONObject>() {
                @Override
                public void onError(int errc, String errmsg) {
                    // Only phone uploads are counted. An error still moves the chain to the next
                    // field, so one failed field does not stop the others.
                    if (field == ProfilesDefs.ProfileField.HashedPhone) {
                        trackHelper.countFlowsContacts("upload_number", "not_successful", errmsg, null);
                    }
                    syncProfileField(field, forceUpdate);
                }

                @Override
                public void onComplete(JSONObject resp) {
                    if (field == ProfilesDefs.ProfileField.HashedPhone) {
                        // Checked before storeHash below, so an empty stored hash counts as a
                        // first upload ("successful") and a non-empty one as a change ("updated").
                        if (TextUtils.isEmpty(getStoredHash(field))) {
                            trackHelper.countFlowsContacts("upload_number", "successful", null, null);
                        } else {
                            trackHelper.countFlowsContacts("upload_number", "updated", null, null);
                        }
                    }
                    // Records the uploaded value in user data, which isProfileFieldMatching later
                    // compares against.
                    storeHash(field, value);
                    syncProfileField(field, forceUpdate);
                }

                @Override
                public void onPostExecute(JSONObject resp) {
                }

                @Override
                public void onCancelled() {
                }
            };

            // Sends a one-field update for the account id on a background thread; both callbacks
            // continue through syncProfileField.
            ProfilesController.getInstance().setProfileInfo(
                    SocialUtil.SNID.ACCOUNT,
                    meldelixAccountId,
                    keys,
                    objectProfileValues,
                    true,
                    callback,
                    com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode.BackgroundThread);
        } else {
            // Skipped fields still advance the chain.
            syncProfileField(field, forceUpdate);
        }

    }

    private void syncProfileField(ProfilesDefs.ProfileField field, boolean forceUpdate) {
        // Advances phone to game email to Facebook email. After the last field, a normal chain
        // fetches contacts, while a forced (opt-out) chain only clears the in-progress flag.
        switch (field) {
            case HashedPhone:
                uploadProfileField(ProfilesDefs.ProfileField.HashedGwfEmail, emailHash, forceUpdate);
                break;
            case HashedGwfEmail:
                uploadProfileField(ProfilesDefs.ProfileField.HashedFbEmail, facebookEmailHash, forceUpdate);
                break;
            case HashedFbEmail:
                if (!forceUpdate) {
                    fetchContactsForList(gamelistListener.get());
                } else {
                    finishedCollectingContacts = true;
                }
                break;
        }
    }

    @Nullable
    private String getLocalPhoneHash() {
        // Without READ_PHONE_STATE the number is not read and nothing is counted; the method
        // returns null straight away.
        if (!PermissionsUtils.hasPermission(Words2Application.getInstance(), "android.permission.READ_PHONE_STATE")) {
            return null;
        }

        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tMgr != null) {
            String mPhoneNumber = tMgr.getLine1Number();

            // An empty or null line number falls through to the not-successful count below.
            if (!TextUtils.isEmpty(mPhoneNumber)) {
                try {
                    Locale locale = context.getResources().getConfiguration().locale;
                    if (locale == null) {
                        locale = new Locale("en", "US");
                    }
                    Phonenumber.PhoneNumber number = phoneNumberUtil.parse(mPhoneNumber, locale.getCountry());
                    String numberString = contactsRepository.buildNumberForHashing(number);
                    // Only a non-empty normalised number counts as available; an empty result
                    // falls through to the failure count.
                    if (!TextUtils.isEmpty(numberString)) {
                        trackHelper.countFlowsContacts("number_available", "successful", null, null);
                        return hashWithSha256(numberString);
                    }
                } catch (NumberParseException ex) {
                    // unparseable number; treated as unavailable
                }
            }
        }
        trackHelper.countFlowsContacts("number_available", "not_successful", null, null);
        return null;
    }

    private boolean isProfileFieldMatching(ProfilesDefs.ProfileField field, String value) {
        // Empty or null values count as matching, so a missing hash never triggers an upload on
        // its own. Otherwise the value is compared with the stored hash, which is "" when nothing
        // is stored.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return getStoredHash(field).equals(value);
    }

    /**
     * Never returns null: no user, no extended data or no entry for the key all give "".
     */
    private String getStoredHash(ProfilesDefs.ProfileField field) {
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            if (user.getExtendedData() != null && user.getExtendedData().get(getUserDataKey(field)) != null) {
                return user.getExtendedData().get(getUserDataKey(field));
            }
        } catch (UserNotFoundException ex) {
            // ignored
        }
        return "";
    }

    private void storeHash(ProfilesDefs.ProfileField field, String value) {
        // Written on a background thread with no callback; the next comparison uses whatever the
        // user object then holds.
        IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
        HashMap<String, Object> hmapUserData = new HashMap<>();
        hmapUserData.put(getUserDataKey(field), value);
        userCenter.setUserData(hmapUserData, null, ThreadMode.BACKGROUND);
    }

    /**
     * User-data keys under which uploaded hashes are recorded; a field not listed maps to "".
     */
    private String getUserDataKey(ProfilesDefs.ProfileField field) {
        switch (field) {
            case HashedPhone:
                return "hashed_phone_collected";
            case HashedGwfEmail:
                return "hashed_gwf_email_collected";
            case HashedFbEmail:
                return "hashed_fb_email_collected";
            case HashedGoogleEmail:
                return "hashed_google_email_collected";
        }
        return "";
    }

    /**
     * Reports the in-memory phone hash, or a localized placeholder when it is null or empty; after
     * opting out this returns the sentinel.
     */
    public String getCurrentUploadedHash() {
        if (TextUtils.isEmpty(phoneHash)) {
            return Words2Application.getInstance().getString(R.string.contacts_debug_no_hash);
        } else {
            return phoneHash;
        }
    }

    /**
     * Pushes the batch size and refresh timeout into the repository before any run can pass the
     * readiness check, then replays a queued fetch if the user is already loaded.
     */
    public void initializeOnEOSAssigned() {
        eosAssigned = true;
        contactsRepository.setupVariables(contactsEOSConfig.getBatchSize(), contactsEOSConfig.getRefreshTimeoutMillis());
        if (pendingContactsFetch && userLoaded) {
            pendingContactsFetch = false;
            updateProfileAndFindContacts(gamelistListener.get());
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case USER_DATA_FETCH_COMPLETED:
                // Marks the user as loaded; the opt-in read that follows discards its result.
                userLoaded = true;
                // Read the opt-in setting now that the user is loaded
                hasPlayerOptedIn();

                // USER_DATA_FETCH_COMPLETED is handled once per login; logout registers for it again.
                EventBus.getInstance().deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);

                // Replays only if EOS has also arrived; otherwise initializeOnEOSAssigned does the
                // replay later.
                if (pendingContactsFetch && eosAssigned) {
                    pendingContactsFetch = false;
                    updateProfileAndFindContacts(gamelistListener.get());
                }
                break;
            case DIALOG_DISMISSED:
            case LANGUAGES_ENABLED_UPDATED_DIALOG:
                // Deregisters both types so a second dialog event does not show the toaster again.
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
                // We know the dialog is closed now, actually show the toaster
                showContactsToaster(matchedContacts, gamelistListener.get());
                break;
        }
    }

    /**
     * The returned listener builds and sends a fresh PendingIntent on each click, then counts the
     * click.
     */
    public View.OnClickListener createFriendsListIntent() {
        return (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent friendsListIntent = new Intent(Words2Application.getInstance().getApplicationContext(), W2FriendsListActivity.class);
                    // NEW_TASK is needed when starting an activity from the application context.
                    // CLEAR_TOP with SINGLE_TOP brings an existing friends list to the front
                    // instead of stacking a new one.
                    friendsListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent with
                    // request code 801, and FLAG_ONE_SHOT lets it be sent only once.
                    PendingIntent pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(), 801, friendsListIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    pendingIntent.send();
                    trackHelper.countFlowsContacts("toaster", "clicked", "gamelist", null);
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled intent is reported through the application's exception hook
                    // instead of escaping the click handler.
                    Words2Application.getInstance().caughtException(e);
                }
            }
        });
    }

    /**
     * Same pattern as createFriendsListIntent, but it opens settings with "scroll_to_item" set to
     * 1, uses request code 802 and counts the click under "friends_list".
     */
    public View.OnClickListener createSettingsOnClickListener() {
        return (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent friendsListIntent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2UXSettingsActivity.class);
                    friendsListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    friendsListIntent.putExtra("scroll_to_item", 1);
                    PendingIntent pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(), 802, friendsListIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    pendingIntent.send();
                    trackHelper.countFlowsContacts("toaster", "clicked", "friends_list", null);
                } catch (PendingIntent.CanceledException e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        });
    }

    public List<User> getAllAppContactsUsers() {
        // Returns a new empty list when contacts are disabled, so this path never yields null.
        if (isContactsEnabled()) {
            return contactsRepository.getAllAppContactsUsers();
        }
        return new ArrayList<>();
    }

    public List<Contact> getSmsContacts() {
        // Unlike getAllAppContactsUsers, this getter and getEmailContacts do not check
        // isContactsEnabled.
        return contactsRepository.getSmsContacts();
    }

    public List<Contact> getEmailContacts() {
        return contactsRepository.getEmailInviteableContacts();
    }

    public void markSeenToaster(boolean seen, String keyName) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(keyName, seen);
        editor.apply();
    }

    public boolean hasSeenToaster(String keyName) {
        return preferences.getBoolean(keyName, false);
    }

    private String hashWithSha256(String input) {
        // Encodes the input as UTF-8 and returns the digest as 64 lowercase hex characters.
        final HashFunction hf = Hashing.sha256();
        return hf.hashString(input, Charset.forName("UTF-8")).toString();
    }

    public boolean isFinishedCollectingContacts() {
        // Callers poll this to learn whether a collection run is still in flight.
        return finishedCollectingContacts;
    }

    // DEBUG

    public boolean isDebugForceNumberEnabled() {
        // Read by updateProfileAndFindContacts on every run; false by default.
        return preferences.getBoolean("ContactsDebugEnabled", false);
    }

    public void setDebugForceNumberEnabled(boolean enable) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ContactsDebugEnabled", enable);
        editor.apply();
    }

    public void setDebugForceNumber(String number) {
        // Stored raw and parsed only when a run uses the debug override.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ContactsDebugNumber", number);
        editor.apply();
    }

    public void setDebugUnlockSMS(boolean unlock) {
        // Delegates straight to the repository; nothing is written to this manager's preferences.
        contactsRepository.setSMSUnlocked(unlock);
    }

    /**
     * Clears every preference, including the seen-toaster flag and the debug settings. Both
     * readiness flags are reset, so the next login waits again for USER_DATA_FETCH_COMPLETED
     * and initializeOnEOSAssigned.
     */
    public void logout() {
        // Repository state is cleared first; the in-memory hashes are then set to null so the next
        // run recomputes them.
        contactsRepository.logout();

        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        phoneHash = null;
        emailHash = null;
        facebookEmailHash = null;

        // We need to re-register for the event
        userLoaded = false;
        eosAssigned = false;
        // pendingContactsFetch and the saved listener are left as they are, so a fetch queued
        // before logout replays once both readiness signals arrive again.
        EventBus.getInstance().registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    public String getDebugForceNumber() {
        // Empty string when no override has been set.
        return preferences.getString("ContactsDebugNumber", "");
    }
}
