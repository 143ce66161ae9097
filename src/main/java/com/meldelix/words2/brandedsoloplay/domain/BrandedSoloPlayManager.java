package com.meldelix.words2.brandedsoloplay.domain;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/*
    Provides correct state for BrandedSoloPlay user.
    Will also dispatch the following:
        BRANDED_SOLO_PLAY_USER_INFO_READY
*/
@Singleton
public class BrandedSoloPlayManager implements EventBus.IEventHandler {
    private BrandedSoloPlayEOSConfig      mBrandedSoloPlayEOSConfig;
    private UserRepository mUserRepository;
    private GameRepository mGameRepository;
    private User                                    mBrandedSoloPlayUser;

    /**
     * -10 marks that no fetch is in flight. The refresh compares this field with the configured id
     * to avoid starting a duplicate fetch.
     */
    private long                                    mBrandedSoloPlayOpponentId;

    private final SharedPreferences sharedPreferences;
    /**
     * Every id ever fetched as the branded opponent. It is persisted so isKnownBrandSoloPlayBotId
     * still works after a restart.
     */
    private final Set<String> knownBrandedSoloPlayIds;
    // Cache whether or not a game is branded solo play
    private final LongSparseArray<Boolean> brandedSoloPlayByGameId = new LongSparseArray<>();


    @Inject
    public BrandedSoloPlayManager(BrandedSoloPlayEOSConfig brandedSoloPlayEOSConfig, UserRepository userRepository, GameRepository gameRepository) {
        mUserRepository = userRepository;
        mBrandedSoloPlayEOSConfig = brandedSoloPlayEOSConfig;
        mGameRepository = gameRepository;

        // Registered in the constructor, so each instance built adds another handler.
        EventBus.getInstance().registerEvent(new Event.Type[]{
            Event.Type.LOCALIZATION_UPDATED,
            Event.Type.CONFIG_UPDATED,
            Event.Type.AD_STATE_UPDATED
        }, this);

        // No opponent is being fetched
        mBrandedSoloPlayOpponentId = -10L;

        sharedPreferences = Words2Application.getInstance().getApplicationContext().getSharedPreferences("BRANDED_SOLO_PLAY_SHARED_PREF", Context.MODE_PRIVATE);
        // Copy, since the set returned by SharedPreferences must not be modified
        knownBrandedSoloPlayIds = new HashSet<String>(sharedPreferences.getStringSet("KNOWN_BRANDED_SOLO_PLAY_ID_KEY", new HashSet<String>()));

        // If the user center lacks the user, the field stays null until a later event triggers a
        // fetch.
        try {
            // Load the BrandedSoloPlay user if it already exists.
            loadBrandedSoloPlayUser(Words2Application.getInstance().getUserCenter().getUser(Words2Config.getBrandedSoloPlayId()));
        } catch (UserNotFoundException unfe) {
            mBrandedSoloPlayUser = null;
        }
    }

    // Returns true if branded solo play should be enabled.
    public boolean isBrandedSoloPlayEnabled() {
        // Both checks run on every call. A cached user whose id no longer matches the configured
        // id counts as missing.
        return isBrandedSoloPlayAvailable() && hasBrandedSoloPlayUser();
    }

    // Attempts to get the BrandedSoloPlay user.
    public User getBrandedSoloPlayUser(Context context) {
        // User has the config turned off.
        if (!isBrandedSoloPlayAvailable()) {
            return null;
        }

        // User has the config turned on, but we don't have the user data.
        if (!hasBrandedSoloPlayUser()) {
            // Repull user info
            refreshBrandedSoloPlayUser(context);
            return null;
        }

        // User has the config turned on, and we have the user data.
        if (mBrandedSoloPlayUser != null) {
            return mBrandedSoloPlayUser;
        }

        // Should never really get here, but just to be safe.
        refreshBrandedSoloPlayUser(context);
        return null;
    }

    /*
        Re-checks availability of branded solo play, fetching or clearing the
        cached user as needed, and refreshes the user when the configured id changes.
    */
    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case AD_STATE_UPDATED:
            // Ad state shares this path because variant 2 depends on whether ads are shown.
            case LOCALIZATION_UPDATED:
                // If branded solo play should be available
                if (isBrandedSoloPlayAvailable()) {
                    // If we don't have a valid branded user yet, then try to query a user object.
                    if (!hasBrandedSoloPlayUser()) {
                        refreshBrandedSoloPlayUser(Words2Application.getInstance().getApplicationContext());
                    }
                } else {
                    // We no longer have the capability so clear the cached data
                    if (hasBrandedSoloPlayUser()) {
                        mBrandedSoloPlayUser = null;
                        // Let a later refresh fetch the user again.
                        mBrandedSoloPlayOpponentId = -10L;
                        // Dispatched so listeners drop the user they were shown.
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.BRANDED_SOLO_PLAY_USER_INFO_READY));
                    }
                }
                break;
            case CONFIG_UPDATED:
                // If we are using the api defined branded solo play user, ensure the cached user object is the latest version.
                if (mBrandedSoloPlayUser == null || mBrandedSoloPlayUser.getUserId() != Words2Config.getBrandedSoloPlayId()) {
                    refreshBrandedSoloPlayUser(Words2Application.getInstance().getApplicationContext());
                }
                break;
        }
    }

    // Load the branded solo play user's profile and cache the user once the profile arrives.
    private void loadBrandedSoloPlayUser(final User user) {
        // Drops results for a stale id, such as a fetch started before the configured id changed.
        if (user.getUserId() != Words2Config.getBrandedSoloPlayId()) {
            // We were loading the incorrect user.
            return;
        }

        // The profile arrives asynchronously. Until then, hasBrandedSoloPlayUser stays false.
        Utils.fetchProfile(user, false, new SimpleProfileDataConsumer() {
            @Override
            public void onProfileUpdate(List<Profile> profiles) {
                for(Profile p : profiles) {
                    // Only the profile matching the user's account is applied. A non-numeric zid
                    // makes parseLong throw NumberFormatException.
                    if (Long.parseLong(p.getZid()) == user.getMeldelixAccountId()) {
                        // update the user's profile and refresh the opponent user inside of the user center
                        user.setProfile(p);
                        Words2Application.getInstance().getUserCenter().createOrUpdateOpponentUser(user);

                        mBrandedSoloPlayUser = user;
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.BRANDED_SOLO_PLAY_USER_INFO_READY));
                    }
                }
            }
        });
    }

    // Branded solo play is available iff it's enabled in the config, and it's enabled by localization for the local user.
    private boolean isBrandedSoloPlayAvailable() {
        // A variant of 1 or less disables the feature. Variant 2 needs ads shown. Variant 3 or
        // higher is always available once localization allows it.
        int optimizationVariant = mBrandedSoloPlayEOSConfig.getOptimizationVariant();
        // If we are not localized then we shouldn't have branded solo play available.
        if (optimizationVariant <= 1 || !LocalizationManager.isBrandedSoloPlayEnabledForLocalUser()) {
            return false;
        }

        // For this variant, branded solo play is only available while ads are shown.
        if (optimizationVariant == 2) {
            return Words2Application.getInstance().shouldShowAds();
        }

        // If we don't meet the above conditions, then we had a good optimization variant
        return true;
    }

    /**
     * Starts at most one fetch per configured id. For example, with a configured id of 500, the
     * first call sets the opponent id to 500 and fetches. A second call returns early until an
     * error resets the opponent id to -10.
     */
    private void refreshBrandedSoloPlayUser(Context context) {
        if ((mBrandedSoloPlayUser != null && mBrandedSoloPlayUser.getUserId() == Words2Config.getBrandedSoloPlayId()) ||
            mBrandedSoloPlayOpponentId == Words2Config.getBrandedSoloPlayId()) {
            // We already have the correct opponent user or we have started fetching the correct user.
            return;
        }

        // Set the opponent id. We're loading this user.
        mBrandedSoloPlayOpponentId = Words2Config.getBrandedSoloPlayId();
        // Recorded as known before the fetch finishes, so the id counts as known even if the fetch
        // fails.
        addBrandedSoloPlayOpponent(mBrandedSoloPlayOpponentId);
        // Cleared so hasBrandedSoloPlayUser reports false until the new user has loaded.
        mBrandedSoloPlayUser = null;

        // The fetch is subscribed on the executor scheduler, and no observeOn follows, so neither
        // callback is moved back to the calling thread.
        mUserRepository.fetchUserObservable(mBrandedSoloPlayOpponentId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(user -> loadBrandedSoloPlayUser(user), e -> onFetchError(e));
    }

    private void onFetchError(Throwable e) {
        // Resetting lets the next refresh retry the same id. On success, the opponent id is left
        // set, which keeps blocking refetches.
        mBrandedSoloPlayOpponentId = -10L;
    }

    private boolean hasBrandedSoloPlayUser() {
        return (mBrandedSoloPlayUser != null && mBrandedSoloPlayUser.getUserId() == Words2Config.getBrandedSoloPlayId());
    }

    public void addBrandedSoloPlayOpponent(long opponentId) {
        // add returns false for a duplicate, so an id that is already known causes no write.
        if (knownBrandedSoloPlayIds.add(String.valueOf(opponentId))) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A fresh copy is handed to the editor so the live set is never shared with
            // SharedPreferences.
            editor.putStringSet("KNOWN_BRANDED_SOLO_PLAY_ID_KEY", new HashSet<String>(knownBrandedSoloPlayIds));
            editor.apply();
        }
    }

    public boolean isKnownBrandSoloPlayBotId(long opponentId) {
        return knownBrandedSoloPlayIds.contains(String.valueOf(opponentId));
    }

    /**
     * Both BrandedSoloPlay and FastBrandedSoloPlay count. Cached entries are never removed or
     * invalidated.
     */
    private boolean cacheIsBrandedSoloPlay(@NonNull Game game) {
        GameCreateType createType = GameCreateType.mapCreateType(game.getCreateTypeString());
        final boolean isBrandedSoloPlay = (createType == GameCreateType.BrandedSoloPlay || createType == GameCreateType.FastBrandedSoloPlay);
        brandedSoloPlayByGameId.put(game.getGameId(), isBrandedSoloPlay);
        return isBrandedSoloPlay;
    }

    /**
     * Check if the gameId is Branded SoloPlay gameType.
     *
     * Use this domain method to only reach out to data layers if
     * the game id is not yet in the isBrandedSoloPlay cache.
     *
     * See {@link #isBrandedSoloPlay(com.meldelix.words2.game.data.Game)} for hotpath usage.
     *
     * @param gameId game id
     * @return whether the game's create type is branded solo play
     */
    public boolean isBrandedSoloPlay(long gameId) {
        Boolean isBrandedSoloPlay = brandedSoloPlayByGameId.get(gameId);
        if (isBrandedSoloPlay != null) {
            return isBrandedSoloPlay;
        }

        // A missing game returns false without caching, so the next call queries the repository
        // again.
        try {
            return cacheIsBrandedSoloPlay(mGameRepository.getGame(gameId));
        } catch (GameNotFoundException e) {
            return false;
        }
    }

    /**
     * Check if game is Branded SoloPlay gameType.
     *
     * Use this domain method to quickly check/cache game createType.
     *
     * @see #isBrandedSoloPlay(long) for implementation details
     *
     * @param game game object
     * @return whether the game's create type is branded solo play
     */
    public boolean isBrandedSoloPlay(@NonNull Game game) {
        // A cache hit skips mapping the create type string.
        Boolean isBrandedSoloPlay = brandedSoloPlayByGameId.get(game.getGameId());
        if (isBrandedSoloPlay != null) {
            return isBrandedSoloPlay;
        }
        return cacheIsBrandedSoloPlay(game);
    }
}
