/*
 * Keeps the single branded solo-play opponent for the configured id available, and reports when it
 * appears or goes away. A lazily created singleton loads that user at construction: from the local
 * user center if it is there, otherwise from the remote service. It then fetches the user's
 * profile before storing it in brandedUser and dispatching BSP_USER_AVAILABLITY_CHANGE. Config,
 * experiment and ads-eligibility events re-request or drop the user as the configured id and the
 * experiment state change. Each id requested from the server is also added to a persisted set,
 * which isKnownBrandSoloPlayBotId checks.
 */
package com.meldelix.words2.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrandedSoloPlayManager implements IEventHandler {

    private static final String SHARED_PREF_TAG = "BRANDED_SOLO_PLAY_SHARED_PREF";

    private static BrandedSoloPlayManager instance;

    private Set<String> knownBrandedIds;
    private SharedPreferences preferences;

    long pendingBrandedId;

    /**
     * Set only after its profile has been fetched and matched, and null while a request is in
     * flight or after the experiment turns off.
     */
    User brandedUser;

    private static final String KNOWN_BRANDED_SOLO_PLAY_ID_KEY = "KNOWN_BRANDED_SOLO_PLAY_ID_KEY";

    private BrandedSoloPlayManager() {
        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.EXPERIMENTS_REFRESHED,
                Event.Type.CONFIG_REFRESHED,
                Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED
        }, this);

        // Id of the user currently being requested, used to avoid duplicate "getUser" requests;
        // -10 means no request is pending.
        pendingBrandedId = -10L;

        // Ids of all branded solo play opponents seen so far, persisted in shared preferences.
        preferences =
                Words2Application.getInstance().getApplicationContext().getSharedPreferences(SHARED_PREF_TAG, Context.MODE_PRIVATE);
        // Works on a copy, since SharedPreferences expects the set returned by getStringSet not to
        // be modified, and addBrandedSoloPlayOpponent adds to knownBrandedIds.
        knownBrandedIds = new HashSet<String>(preferences.getStringSet(KNOWN_BRANDED_SOLO_PLAY_ID_KEY, new HashSet<String>()));

        // Load the branded user on init, trying the local user center before the server.
        try {
            User localUser =
                    Words2Application.getInstance().getUserCenter().getUser(Words2Config.getBrandedSoloPlayId());
            // brandedUser stays null until the profile fetch delivers a matching profile; if the
            // local user's id differs from the configured one, nothing loads until a later event
            // calls requestBrandedUser.
            refreshBrandedUserProfile(localUser);
        } catch (UserNotFoundException e) {
            brandedUser = null;
            requestBrandedUser(Words2Application.getInstance().getApplicationContext());
        }
    }

    /**
     * True only once the user for the current configured id has been loaded with its profile and
     * the experiment is active; it does not start a load.
     */
    public boolean isBrandedSoloPlayEnabled ()
    {
        return isExperimentActive() && hasBrandedUser();
    }

    /**
     * Returns null while the experiment is off or the user isn't loaded yet; in the latter case it
     * starts a request, so callers should wait for BSP_USER_AVAILABLITY_CHANGE and ask again.
     */
    public User getBrandedSoloPlayUser (Context context)
    {
        User user = null;

        if (isExperimentActive()) {
            if (!hasBrandedUser()) {
                requestBrandedUser(context);
            }
            else {
                if (brandedUser != null)
                    user = brandedUser;
                else {
                    requestBrandedUser(context);
                }
            }
        }

        return user;
    }

    @Override
    public void onEventDispatched (Event event)
    {
        switch (event.getEventType()) {
            case CONFIG_REFRESHED:
                // A changed configured id makes the loaded user stale; requestBrandedUser clears
                // it and loads the new one.
                if (brandedUser == null || brandedUser.getUserId() != Words2Config.getBrandedSoloPlayId()) {
                    requestBrandedUser(Words2Application.getInstance().getApplicationContext());
                }
                break;
            case SHOW_ADS_ELIGIBILITY_CHANGED:
            case EXPERIMENTS_REFRESHED:
                // Ads eligibility matters here because experiment value 2 depends on shouldShowAds
                // in isExperimentActive.
                if (isExperimentActive() && !hasBrandedUser()) {
                    requestBrandedUser(Words2Application.getInstance().getApplicationContext());
                } else if (!isExperimentActive() && hasBrandedUser()) {
                    // Stop offering the branded user
                    brandedUser = null;
                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.BSP_USER_AVAILABLITY_CHANGE));
                }
                break;

        }
    }

    /**
     * The first call constructs the instance, which registers with the EventBus and may start a
     * server request.
     */
    public static BrandedSoloPlayManager getInstance() {
        if (instance == null) {
            synchronized (BrandedSoloPlayManager.class) {
                if (instance == null) {
                    instance = new BrandedSoloPlayManager();
                }
            }
        }
        return instance;
    }

    private void refreshBrandedUserProfile(final User user) {
        // A user for an older configured id is ignored, e.g. a response that arrives after
        // CONFIG_REFRESHED has changed the id.
        if (user.getUserId() == Words2Config.getBrandedSoloPlayId()) {
            Utils.fetchProfile(user, false, new ProfileFetchAsyncTask.IProfileDataConsumer() {
                @Override
                public void onProfileUpdate(List<Profile> profiles) {
                    // Only a profile whose zid, read as a long, equals the user's account id is
                    // applied; if none matches, brandedUser is not set and no event is sent.
                    for (Profile profile : profiles) {
                        long id = Long.parseLong(profile.getZid());
                        if (id == user.getMeldelixAccountId()) {
                            user.setProfile(profile);
                            Words2Application.getInstance().getUserCenter().createOrUpdateOpponentUser(user);
                            brandedUser = user;
                            EventBus.getInstance().dispatchEvent(new Event(Event.Type.BSP_USER_AVAILABLITY_CHANGE));
                        }
                    }
                }
            });
        }
    }

    private static boolean isExperimentActive() {
        int brandedSoloPlayExperiment = Words2Config.getBrandedSoloPlayExperiment();
        boolean isEligible = false;

        // Value 1 or lower disables the feature, 2 enables it only while ads should be shown, and
        // 3 or higher enables it regardless of ads; e.g. value 2 with shouldShowAds false gives
        // false.
        if (brandedSoloPlayExperiment > 1 && LocalizationManager.isBrandedSoloPlayEnabledForLocalUser()) {
            isEligible = brandedSoloPlayExperiment != 2 || Words2Application.getInstance().shouldShowAds();
        }

        return isEligible;
    }

    // Requests the branded user from the server unless it is already loaded or already being requested.
    private void requestBrandedUser (final Context context)
    {
        if ((brandedUser == null || brandedUser.getUserId() != Words2Config.getBrandedSoloPlayId())
                && pendingBrandedId != Words2Config.getBrandedSoloPlayId()) {
            // Set before the call so a second call for the same id does nothing; it is reset to
            // -10 in onComplete and onError, which lets a later call retry.
            pendingBrandedId = Words2Config.getBrandedSoloPlayId();

            // The id is stored as known before the request, so it counts as known even if the
            // request fails.
            addBrandedSoloPlayOpponent(pendingBrandedId);

            // Cleared so that hasBrandedUser stays false until the profile for the new id has
            // arrived.
            brandedUser = null;
            SimpleRemoteServiceCallback<User, User> callback = new SimpleRemoteServiceCallback<User, User>(context, null) {
                @Override
                public void onComplete(int requestId, User data) {
                    pendingBrandedId = -10L;
                    refreshBrandedUserProfile(data);
                }

                @Override
                public void onPostExecute(int requestId, User data) { }

                @Override
                public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                    pendingBrandedId = -10L;
                }

            };


            Words2Application.getInstance().getRemoteService().getUser(context, pendingBrandedId, callback,
                    ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    private boolean hasBrandedUser() {
        return brandedUser != null && brandedUser.getUserId() == Words2Config.getBrandedSoloPlayId();
    }

    public void addBrandedSoloPlayOpponent(long userId) {
        // Set.add returns false for an id already present, so preferences are written only for a
        // new id; a copy is written so later additions don't change the set handed to the editor.
        if (knownBrandedIds.add(String.valueOf(userId))) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putStringSet(KNOWN_BRANDED_SOLO_PLAY_ID_KEY, new HashSet<String>(knownBrandedIds));
            editor.apply();
        }
    }

    /**
     * Ids are compared as decimal strings, matching how addBrandedSoloPlayOpponent stores them.
     */
    public boolean isKnownBrandSoloPlayBotId(long userId) {
        return knownBrandedIds.contains(String.valueOf(userId));
    }

}
