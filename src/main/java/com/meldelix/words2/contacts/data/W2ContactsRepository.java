/*
 * Builds the device's contact lists for a word game's friend finder and matches them against
 * server accounts by hash. Phone numbers and email addresses are read from the Android contacts
 * provider and turned into SHA-256 hex hashes, and each readable row also becomes a Contact stored
 * in a map keyed by its hash. fetchContactsForCurrentUserWithCallback uploads the hashes in
 * batches, with progress kept in SharedPreferences. When the server answers, matched users are
 * stored locally and their hashes are dropped from the inviteable maps, so only unmatched contacts
 * remain in the sorted SMS and email invite lists. The user-id cache, the hash maps and the sorted
 * lists are shared by every public method, and the getters rebuild the lists lazily when they are
 * empty.
 */
package com.meldelix.words2.contacts.data;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.common.hash.Hashing;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.safedk.android.internal.partials.AdjustPimBridge;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.PermissionsUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.networkaccount.data.NetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton repository, so the in-memory caches and the preference-backed batch cursor are shared
 * by every caller that injects it.
 */
@Singleton
public class W2ContactsRepository {
    private Context context;
    private final NetworkAccountProvider networkAccountProvider;
    /**
     * Matched app users keyed by user id; each server response replaces the whole map, and
     * getAllAppContactsUsers fills it from local storage.
     */
    private Map<Long, User> appUsersById = new HashMap<>();
    /**
     * Inviteable phone contacts keyed by the SHA-256 hex of the number string from
     * buildNumberForHashing; only numbers that pass canSendSmsTo are put here, and matched app
     * users are removed.
     */
    private Map<String, Contact> smsContactsByHash = new HashMap<>();

    private Map<String, Contact> emailContactsByHash = new HashMap<>();
    /**
     * Name-sorted snapshot of smsContactsByHash's values, rebuilt by sortSmsContacts; when it is
     * empty, getSmsContacts reloads it.
     */
    private List<Contact> smsContacts = new ArrayList<>();
    private List<Contact> emailContacts = new ArrayList<>();
    /**
     * Upper bound on hashes per upload; together with refreshInterval it stays zero until
     * setupVariables is called.
     */
    private int batchSize;
    private long refreshInterval;
    private Words2ZTrackHelper trackHelper;
    private SharedPreferences preferences;
    /**
     * Once true, getAllAppContactsUsers skips the local-storage scan and serves appUsersById as it
     * stands.
     */
    private boolean allAppContactsLoaded;
    /**
     * -1 means not yet known; loadCurrentUserId retries only while it holds this value, and logout
     * puts it back.
     */
    private long currentUserId = -1;
    /**
     * Read once in the constructor, so later config changes are not seen by this instance.
     */
    private Set<Integer> smsApprovedCountryCodes;
    private Set<Integer> smsApprovedAreaCodes;
    /**
     * When true, canSendSmsTo skips the country and area checks but still requires a ten-digit
     * national number.
     */
    private boolean smsUnlocked = false;

    /**
     * Prefix used by buildNumberForHashing when a parsed number carries no country code.
     */
    private static final String US_COUNTRY_CODE = "1";

    /**
     * Epoch millis of the last matching request, read by shouldRefreshContacts.
     */
    private static final String CONTACT_CALL_SHARED_PREF = "ContactsLastMatchingCallTime";

    /**
     * Start index of the next upload batch for each list; a value above zero means a batch run is
     * still in progress.
     */
    private static final String CONTACTS_BATCH_NUM_PREF_PHONE = "ContactsBatchPhoneIndex";
    private static final String CONTACTS_BATCH_NUM_PREF_EMAIL = "ContactsBatchEmailIndex";

    /**
     * List size seen at the last upload; a different size on the next fetch forces a new upload.
     */
    private static final String CONTACTS_LAST_LIST_SIZE_PREF_PHONE = "ContactsLastNumberPhone";
    private static final String CONTACTS_LAST_LIST_SIZE_PREF_EMAIL = "ContactsLastNumberEmail";

    @Inject
    public W2ContactsRepository(ZNetworkAccountProvider networkAccountProvider) {
        this.networkAccountProvider = networkAccountProvider;
        context = Words2Application.getInstance();
        trackHelper = Words2ZTrackHelper.getInstance();
        // Batch indexes, last list sizes and the last call time are
        // stored here, so they persist across launches.
        preferences = Words2Application.getInstance().getSharedPreferences("W2ContactsManager", Context.MODE_PRIVATE);
        smsApprovedCountryCodes = Words2Config.getSmsApprovedPhoneCountryCodes();
        smsApprovedAreaCodes = Words2Config.getSmsApprovedAreaCodes();

        // If no user is signed in yet the id stays -1, and each public entry point tries to load
        // it again.
        loadCurrentUserId();
    }

    /**
     * Must be called before fetching: with the defaults of zero, shouldRefreshContacts is true
     * after any elapsed time, and takeNextBatch cuts batches to zero items.
     */
    public void setupVariables(int newBatchSize, long newRefreshInterval) {
        this.batchSize = newBatchSize;
        this.refreshInterval = newRefreshInterval;
    }

    /**
     * Reloads both contact sources, picks the next batch of each, and sends them in one matching
     * request. The callback gets only the matched users that were not yet in the user center; when
     * there is nothing to upload it gets an empty list at once, with no network call.
     */
    public void fetchContactsForCurrentUserWithCallback(final AppModelCallback<List<User>> appModelCallback) {
        loadCurrentUserId();

        SimpleRemoteServiceCallback<List<User>, List<User>> remoteServiceCallback = new SimpleRemoteServiceCallback<List<User>, List<User>>(context, appModelCallback) {
            @Override
            public void onPostExecute(int code, List<User> responseVal) {
                // responseVal is read without a null check, so the response is expected to be a
                // list, possibly empty.
                trackHelper.countFlowsContacts(
                        "friends_found", null, null, String.valueOf(responseVal.size()));

                // Update our app user map
                Map<Long, User> newAppUsersById = new HashMap<>();
                List<User> newUsersNotYetInLocalStorage = new ArrayList<>();

                for (User user : responseVal) {
                    // The signed-in user can match their own number or email, and is never treated
                    // as a contact.
                    if (currentUserId == user.getUserId()) {
                        continue;
                    }

                    String userPhoneHash = user.getExtendedData().get("ph_data");
                    // A matched hash leaves the invite maps, so people who already play are not
                    // offered an invite.
                    if (userPhoneHash != null && smsContactsByHash.containsKey(userPhoneHash)) {
                        smsContactsByHash.remove(userPhoneHash);
                    }
                    String emailHash = user.getExtendedData().get("e_data");
                    if (emailHash != null && emailContactsByHash.containsKey(emailHash)) {
                        emailContactsByHash.remove(emailHash);
                    }

                    newAppUsersById.put(user.getUserId(), user);

                    // getUser only serves as an existence check: its exception marks a user the
                    // user center did not know, who is then created and reported to the callback.
                    try {
                        Words2Application.getInstance().getUserCenter().getUser(user.getUserId());
                    } catch (UserNotFoundException ex) {
                        Words2Application.getInstance().getUserCenter().createOrUpdateOpponentUser(user);
                        newUsersNotYetInLocalStorage.add(user);
                    }
                }

                // The map is replaced rather than merged, so it holds only the users returned for
                // this batch.
                appUsersById = newAppUsersById;

                // The hash maps changed above, so the sorted lists are rebuilt from them.
                sortSmsContacts();
                sortEmailContacts();

                // If there are any contacts in local storage that weren't found, delete them
                List<User> localUsers = Words2Application.getInstance().getLocalStorage().getUsers();
                List<Long> playingIds = Words2Application.getInstance().getGameCenter().getAllIdsFromAllGames(true);

                for (User localUser : localUsers) {
                    if (localUser.getUserId() == currentUserId) {
                        continue;
                    }
                    // Only users carrying a phone or email hash came from contact matching, and
                    // only those are candidates for deletion.
                    if (!(localUser.getExtendedData().containsKey("ph_data") ||
                            localUser.getExtendedData().containsKey("e_data"))) {
                        continue;
                    }
                    if (appUsersById.containsKey(localUser.getUserId())) {
                        continue;
                    }
                    // Users in any game are kept even when they were not matched, so game screens
                    // can still resolve them.
                    if (playingIds.contains(localUser.getUserId())) {
                        continue;
                    }
                    Words2Application.getInstance().getLocalStorage().deleteUser(localUser.getUserId());
                }

                if (appModelCallback != null) {
                    appModelCallback.onComplete(newUsersNotYetInLocalStorage);
                }
            }

            @Override
            public void onComplete(int httpCode, List<User> responseVal) {
                // Do nothing, this will be handled on post execute
            }
        };

        // The loaders only add to these maps, so they are cleared first to drop contacts deleted
        // from the device since the last load.
        smsContactsByHash.clear();
        emailContactsByHash.clear();
        List<String> phoneNumberHashes = loadPhoneContacts();
        List<String> emailHashes = loadEmailContacts();

        // Example: with batchSize 100 and 250 phone hashes, the first fetch sends hashes 0 to 99
        // and stores 100, and later fetches send 100 to 199 and then 200 to 249, after which the
        // stored index is reset to 0.
        if (needsUpload(true, phoneNumberHashes)) {
            phoneNumberHashes = takeNextBatch(true, phoneNumberHashes);
        } else {
            // No upload is needed, so the list is emptied; only the other list may then be sent.
            phoneNumberHashes.clear();
        }

        if (needsUpload(false, emailHashes)) {
            emailHashes = takeNextBatch(false, emailHashes);
        } else {
            emailHashes.clear();
        }

        // appModelCallback is used here without a null check, so callers must pass one.
        if (ListUtils.isEmpty(phoneNumberHashes) && ListUtils.isEmpty(emailHashes)) {
            appModelCallback.onComplete(new ArrayList<>());
        } else {
            int numHashes = phoneNumberHashes.size() + emailHashes.size();
            trackHelper.countFlowsContacts(
                    "upload_contacts", "successful", null, String.valueOf(numHashes));
            networkAccountProvider.fetchUsersMatchingContacts(phoneNumberHashes, emailHashes, remoteServiceCallback);

            // The time is stored when the request is sent, not when it succeeds, so a failed
            // request still delays the next periodic refresh.
            markMatchingCallTime(System.currentTimeMillis());
        }
    }

    /**
     * Upload when a batch run is unfinished, when the contact count differs from the last upload,
     * or when the refresh interval has passed. On a first run with contacts the stored size is 0,
     * so a non-empty list differs from it and uploads.
     */
    private boolean needsUpload(boolean isPhoneNumber, List<String> allHashes) {
        int nextBatchStartIndex = getNextBatchStartIndex(isPhoneNumber ? CONTACTS_BATCH_NUM_PREF_PHONE : CONTACTS_BATCH_NUM_PREF_EMAIL);
        int currentSize = allHashes.size();
        return nextBatchStartIndex > 0 ||
                currentSize != getPreviousContactsSize(isPhoneNumber ? CONTACTS_LAST_LIST_SIZE_PREF_PHONE : CONTACTS_LAST_LIST_SIZE_PREF_EMAIL) ||
                shouldRefreshContacts();

    }

    /**
     * Returns the slice starting at the stored index, at most batchSize long, and moves the stored
     * index forward or back to 0 when the slice reaches the end. The current size is stored every
     * time, so needsUpload compares against the newest count.
     */
    private List<String> takeNextBatch(boolean isPhoneNumber, List<String> allHashes) {
        String batchIndexKey = (isPhoneNumber ? CONTACTS_BATCH_NUM_PREF_PHONE : CONTACTS_BATCH_NUM_PREF_EMAIL);
        String previousListSizeKey = (isPhoneNumber ? CONTACTS_LAST_LIST_SIZE_PREF_PHONE : CONTACTS_LAST_LIST_SIZE_PREF_EMAIL);

        int batchSize = getBatchSize();
        int nextBatchStartIndex = getNextBatchStartIndex(batchIndexKey);
        int currentSize = allHashes.size();

        // This happens when contacts shrank between batches, or when both the index and the list
        // are zero; an empty batch is returned and the event is reported.
        if (nextBatchStartIndex >= currentSize) {
            // Stored index is past the end of the list; start over from the first batch next time
            List<String> nextBatch = new ArrayList<>();
            setPreviousContactsSize(previousListSizeKey, currentSize);
            setNextBatchStartIndex(batchIndexKey, 0);
            Words2Application.getInstance().caughtException(
                    new Exception("CONTACTS_REPOSITORY sublist IllegalArgument startIndex = " + nextBatchStartIndex + ", currentSize = " + currentSize));
            return nextBatch;
        }

        setPreviousContactsSize(previousListSizeKey, currentSize);
        // subList is a view over allHashes, so the caller's list must not be changed structurally
        // while the batch is in use.
        List<String> nextBatch = allHashes.subList(nextBatchStartIndex, currentSize);

        // Example: index 100, 250 hashes, batchSize 100 gives a 150-item view, cut to 100 items,
        // and index 200 is stored.
        if (nextBatch.size() > batchSize) {
            nextBatch = nextBatch.subList(0, batchSize);
            setNextBatchStartIndex(batchIndexKey, nextBatchStartIndex + batchSize);
        } else {
            setNextBatchStartIndex(batchIndexKey, 0);
        }

        return nextBatch;
    }

    /**
     * The first call builds the map from the contact-derived users in local storage, excluding the
     * signed-in user; later calls reuse appUsersById as fetches left it.
     */
    public List<User> getAllAppContactsUsers() {
        loadCurrentUserId();

        if (!allAppContactsLoaded) {
            Map<Long, User> resultMap = new HashMap<>();

            List<User> users = Words2Application.getInstance().getLocalStorage().getUsers();

            for (User user : users) {
                if (user.getUserId() == currentUserId) {
                    continue;
                }
                if (!(user.getExtendedData().containsKey("ph_data") ||
                        user.getExtendedData().containsKey("e_data"))) {
                    continue;
                }
                resultMap.put(user.getUserId(), user);
            }

            appUsersById = resultMap;
            allAppContactsLoaded = true;
        }

        // A copy, so callers cannot change the cached map through the returned list.
        return new ArrayList<>(appUsersById.values());
    }

    /**
     * Deletes contact-derived users that are not in any game and not the signed-in user, then
     * rebuilds the caches if anything went.
     */
    public void removeContactUsersFromLocalStorage() {
        loadCurrentUserId();

        // Delete contact users from local storage unless they are in a game
        List<User> users = Words2Application.getInstance().getLocalStorage().getUsers();
        List<Long> playingIds = Words2Application.getInstance().getGameCenter().getAllIdsFromAllGames(true);
        boolean usersRemoved = false;

        for (User user : users) {
            if (user.getUserId() == currentUserId) {
                continue;
            }
            if (!(user.getExtendedData().containsKey("ph_data") ||
                    user.getExtendedData().containsKey("e_data"))) {
                continue;
            }
            if (playingIds.contains(user.getUserId())) {
                continue;
            }
            Words2Application.getInstance().getLocalStorage().deleteUser(user.getUserId());
            usersRemoved = true;
        }

        // If we removed any users, reload the contacts
        if (usersRemoved) {
            // Emptying smsContacts makes getSmsContacts below run its reload path.
            appUsersById.clear();
            smsContacts.clear();

            getAllAppContactsUsers();
            getSmsContacts();
        }
    }

    /**
     * Reloads only when the sorted list is empty: it refills smsContactsByHash from the device,
     * removes hashes of known app users, and sorts what remains.
     */
    public List<Contact> getSmsContacts() {
        if (ListUtils.isEmpty(smsContacts)) {
            // Load to ensure we have the current values for non-filtered sms contacts
            loadPhoneContacts();

            List<User> allAppContacts = getAllAppContactsUsers();

            // Drop contacts that already belong to app users
            for (User user : allAppContacts) {
                String userPhoneHash = user.getExtendedData().get("ph_data");
                if (userPhoneHash != null && smsContactsByHash.containsKey(userPhoneHash)) {
                    smsContactsByHash.remove(userPhoneHash);
                }
            }

            sortSmsContacts();
        }
        // A copy, unlike the email getter, so callers can change the result freely.
        return new ArrayList<>(smsContacts);
    }

    /**
     * Same lazy reload as getSmsContacts, but for email contacts and e_data hashes.
     */
    public List<Contact> getEmailInviteableContacts() {
        if (ListUtils.isEmpty(emailContacts)) {
            // Load to ensure we have the current values for non-filtered email contacts
            loadEmailContacts();

            List<User> allAppContacts = getAllAppContactsUsers();

            // Drop contacts that already belong to app users
            for (User user : allAppContacts) {
                String userEmailHash = user.getExtendedData().get("e_data");
                if (userEmailHash != null && emailContactsByHash.containsKey(userEmailHash)) {
                    emailContactsByHash.remove(userEmailHash);
                }
            }

            sortEmailContacts();
        }

        // Returns the cached list itself, so a later re-sort changes what the caller holds.
        return emailContacts;
    }

    /**
     * Replaces the list contents with the map values sorted by contact name; on OutOfMemoryError
     * the error is reported and the list is left empty, so the next getSmsContacts retries.
     */
    private void sortSmsContacts() {
        try {
            smsContacts.clear();
            smsContacts.addAll(smsContactsByHash.values());
            // Sort by contact name
            Collections.sort(smsContacts, (lhs, rhs) -> lhs.getContactName().compareTo(rhs.getContactName()));
        } catch (OutOfMemoryError e) {
            Words2Application.getInstance().caughtException(new Exception("W2ContactsRepository sortSMS - " + e.toString()));
            smsContacts.clear();
        }
    }

    private void sortEmailContacts() {
        try {
            emailContacts.clear();
            emailContacts.addAll(emailContactsByHash.values());
            Collections.sort(emailContacts, (lhs, rhs) -> lhs.getContactName().compareTo(rhs.getContactName()));
        } catch (OutOfMemoryError e) {
            Words2Application.getInstance().caughtException(new Exception("W2ContactsRepository sortEmail - " + e.toString()));
            emailContacts.clear();
        }
    }

    /**
     * Returns one hash per parseable phone row, duplicates included, and fills smsContactsByHash
     * as a side effect. Without READ_CONTACTS it returns an empty list and leaves the map
     * untouched.
     */
    @WorkerThread
    private List<String> loadPhoneContacts() {
        // The country of the device locale is the default region for numbers written without a
        // leading plus, so a local number is read in that country's format.
        Locale locale = context.getResources().getConfiguration().locale;

        if (locale == null) {
            locale = new Locale("en", "US");
        }

        List<String> numberHashes = new ArrayList<>();
        if (!PermissionsUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return numberHashes;
        }
        Cursor cursor = null;
        try {
            cursor = AdjustPimBridge.contentResolverQuery(context.getContentResolver(), ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor != null) {
                final int contactIdIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                final int displayNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                final int phoneNumberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                cursor.moveToFirst();
                do {
                    String phoneNumberString = cursor.getString(phoneNumberIndex);
                    Phonenumber.PhoneNumber phoneNumber = null;
                    try {
                        // Rows whose number cannot be parsed are skipped; continue inside do-while
                        // still evaluates moveToNext, so the loop goes on to the next row.
                        phoneNumber = phoneNumberUtil.parse(phoneNumberString, locale.getCountry());
                    } catch (NumberParseException ex) {
                        // Do nothing, this phone number won't be included
                        continue;
                    }

                    // Example: country code 44 and national number 2071234567 give "442071234567",
                    // which is the string hashed below.
                    String numberId = buildNumberForHashing(phoneNumber);
                    String contactId = cursor.getString(contactIdIndex);
                    String displayName = cursor.getString(displayNameIndex);
                    if (displayName == null) {
                        displayName = phoneNumberString;
                    }
                    List<String> phoneNumbers = new ArrayList<>();
                    phoneNumbers.add(numberId);
                    // Two rows with the same number give the same hash, so the map keeps only the
                    // contact from the later row under that key.
                    String phoneNumberHash = Hashing.sha256().hashString(numberId, Charset.forName("UTF-8")).toString();
                    numberHashes.add(phoneNumberHash);

                    // Every hash is uploaded, but only numbers that can receive SMS become inviteable contacts
                    if (canSendSmsTo(phoneNumber)) {
                        Contact contact = new Contact(contactId, displayName, null, phoneNumbers);
                        this.smsContactsByHash.put(phoneNumberHash, contact);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // Any failure while reading is reported, and the hashes gathered so far are still
            // returned.
            Words2Application.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return numberHashes;
    }

    /**
     * Same flow as loadPhoneContacts for email rows, except that no SMS filter applies, so every
     * row with a non-empty address becomes an inviteable contact.
     */
    @WorkerThread
    private List<String> loadEmailContacts() {
        List<String> emailHashes = new ArrayList<>();
        if (!PermissionsUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return emailHashes;
        }
        Cursor cursor = null;
        try {
            cursor = AdjustPimBridge.contentResolverQuery(context.getContentResolver(), ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " ASC");
            // The getCount check keeps moveToFirst and the do-while from running on an empty
            // result.
            if (cursor != null && cursor.getCount() != 0) {
                final int contactIdIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID);
                final int displayNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME);
                final int emailAddressIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);

                cursor.moveToFirst();
                do {
                    String emailAddress = cursor.getString(emailAddressIndex);
                    if (TextUtils.isEmpty(emailAddress)) {
                        continue;
                    }
                    // Lowercasing before hashing makes case variants of one address give the same
                    // hash, so they match the same account.
                    emailAddress = emailAddress.toLowerCase();
                    String contactId = cursor.getString(contactIdIndex);
                    String displayName = cursor.getString(displayNameIndex);
                    List<String> emailAddresses = new ArrayList<>();
                    emailAddresses.add(emailAddress);
                    String emailHash = Hashing.sha256().hashString(emailAddress, Charset.forName("UTF-8")).toString();
                    emailHashes.add(emailHash);

                    if (displayName == null) {
                        displayName = emailAddress;
                    }

                    Contact contact = new Contact(contactId, displayName, emailAddresses, null);
                    this.emailContactsByHash.put(emailHash, contact);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Words2Application.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return emailHashes;
    }

    /**
     * Requires an approved country code (unless unlocked), a national number of exactly ten
     * digits, and an approved area code taken from its first three digits (unless unlocked).
     */
    public boolean canSendSmsTo(@NonNull Phonenumber.PhoneNumber phoneNumber) {
        // check if the country code is sms approved
        if (!smsUnlocked && !smsApprovedCountryCodes.contains(phoneNumber.getCountryCode())) {
            return false;
        }

        // check if the area code is sms approved
        String phoneNumberString = String.valueOf(phoneNumber.getNationalNumber());
        // The length is counted on the long value, so leading zeros of the national number are not
        // counted.
        if (phoneNumberString.length() != 10) {
            return false;
        }
        if (smsUnlocked) {
            return true;
        }
        // Example: national number 4155550123 gives area code 415, which is then looked up in
        // smsApprovedAreaCodes.
        String areaCodeString = phoneNumberString.substring(0, 3);
        try {
            int areaCode = Integer.parseInt(areaCodeString);
            return smsApprovedAreaCodes.contains(areaCode);
        } catch (NumberFormatException ex) {
            // Invalid area code found
            return false;
        }
    }

    public void markMatchingCallTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(CONTACT_CALL_SHARED_PREF, time);
        editor.apply();
    }

    /**
     * If no call time has been stored, the default is the current time, so the difference is 0 and
     * no refresh is due. Example: with a one-hour interval, a last call 61 minutes ago gives true.
     */
    public boolean shouldRefreshContacts() {
        long currentTime = System.currentTimeMillis();
        long lastCallMatchingTime = preferences.getLong(CONTACT_CALL_SHARED_PREF, currentTime);
        return ((currentTime - lastCallMatchingTime) > refreshInterval);
    }

    public int getBatchSize() {
        return batchSize;
    }

    /**
     * Defaults to 0, the start of the list, when nothing has been stored for the key.
     */
    public int getNextBatchStartIndex(String sharedPrefKey) {
        return preferences.getInt(sharedPrefKey, 0);
    }

    public void setNextBatchStartIndex(String sharedPrefKey, int batchIndex) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(sharedPrefKey, batchIndex);
        editor.apply();
    }

    public int getPreviousContactsSize(String sharedPrefKey) {
        return preferences.getInt(sharedPrefKey, 0);
    }

    public void setPreviousContactsSize(String sharedPrefKey, int valueSize) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(sharedPrefKey, valueSize);
        editor.apply();
    }

    /**
     * Clearing both indexes and sizes means the next fetch restarts each list from its first
     * batch, and a non-empty list uploads because its size differs from 0.
     */
    public void resetAllFetchingVars() {
        setNextBatchStartIndex(CONTACTS_BATCH_NUM_PREF_PHONE, 0);
        setNextBatchStartIndex(CONTACTS_BATCH_NUM_PREF_EMAIL, 0);

        setPreviousContactsSize(CONTACTS_LAST_LIST_SIZE_PREF_PHONE, 0);
        setPreviousContactsSize(CONTACTS_LAST_LIST_SIZE_PREF_EMAIL, 0);
    }

    /**
     * Joins the country code (or "1" when none is set) with the national number as plain digits;
     * returns null when the number has no national part.
     */
    @Nullable
    public String buildNumberForHashing(@NonNull Phonenumber.PhoneNumber phoneNumber) {
        final StringBuilder numberStringBuilder = new StringBuilder();
        if (phoneNumber.hasCountryCode()) {
            numberStringBuilder.append(phoneNumber.getCountryCode());
        } else {
            numberStringBuilder.append(US_COUNTRY_CODE);
        }

        if (phoneNumber.hasNationalNumber()) {
            numberStringBuilder.append(phoneNumber.getNationalNumber());
            return numberStringBuilder.toString();
        }

        return null;
    }

    /**
     * Toggling changes which numbers pass canSendSmsTo, so the cached SMS contacts are dropped and
     * the next getSmsContacts rebuilds them under the new rule.
     */
    public void setSMSUnlocked(boolean unlocked) {
        this.smsUnlocked = unlocked;
        // force sms contacts to reload by removing the ones that are preloaded
        smsContacts.clear();
        smsContactsByHash.clear();
    }

    /**
     * Keeps -1 when the user center has no signed-in user, so a later call can try again.
     */
    private void loadCurrentUserId() {
        if (currentUserId == -1) {
            try {
                currentUserId = Words2Application.getInstance().getUserCenter().getUserId();
            } catch (UserNotFoundException ex) {
                // Do nothing
            }
        }
    }

    /**
     * Only the cached id is reset; the next public call loads the id of whichever user is then
     * signed in.
     */
    public void logout() {
        currentUserId = -1;
    }
}
