/*
 * Listens on the event bus for TOKEN_INVALID and runs at most one forced token refresh at a time,
 * guarded by an atomic flag that the refresh callback clears on completion or error. It also keeps
 * one UserUpdateObserver per account id, keyed by the id's decimal string. Listeners are added to
 * and removed from that observer, and a changed user image notifies every listener registered for
 * that id.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.Context;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.UserUpdateObserver;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2ZLMCManager extends ZLMCManager implements IEventHandler {
    public interface UserUpdateListener {
        void onUserUpdated();
    }
    private final HashMap<String, UserUpdateObserver> userUpdateHandlers = new HashMap<>();

    @Inject
    public Words2ZLMCManager(AuthRepository authRepository,
                             IFeatureManager featureManager,
                             ServerTimeProvider serverTimeProvider,
                             EventBus eventBus,
                             ExceptionLogger exceptionLogger,
                             RNHelper rnHelper,
                             ZisSecurityChallengeEOSConfig eosConfig) {
        super(authRepository, featureManager, serverTimeProvider, eventBus, exceptionLogger, rnHelper, eosConfig);
        // Registering in the constructor means every TOKEN_INVALID dispatched after construction
        // reaches onEventDispatched.
        eventBus.registerEvent(Event.Type.TOKEN_INVALID, this);
    }

    /**
     * compareAndSet(false, true) lets only the first TOKEN_INVALID start a refresh; events
     * arriving while the flag is true are dropped, not queued, and the flag returns to false only
     * through the refresh callback.
     */
    AtomicBoolean tokenRefreshInProgress = new AtomicBoolean(false);

    @Override
    public void onEventDispatched(Event event) {
        if (event.getEventType() == Event.Type.TOKEN_INVALID &&
                tokenRefreshInProgress.compareAndSet(false, true)) {

            ParametizedEvent tokenInvalidEvent = (ParametizedEvent) event;
            // The event's parameter is unboxed as a boolean; when true, checkAndUpdateToken skips
            // the React Native path and asks the repository directly.
            boolean isForcedLogout = (boolean) tokenInvalidEvent.getParamObject();

            // force=true refreshes even if the stored token has not reached its renewal threshold.
            checkAndUpdateToken(true, isForcedLogout, new SimpleAppModelCallback<Void>() {
                @Override
                public void onComplete(Void result) {
                    tokenRefreshInProgress.set(false);
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    tokenRefreshInProgress.set(false);
                }
            });
        }
    }

    public void registerForUserUpdates(Context context,
                                       long zid,
                                       UserUpdateListener listener) {
        // The map key is the id in decimal, so zid 42 is stored under "42".
        String zidString = String.valueOf(zid);

        // Observers are created lazily on the first registration for an id and kept in the map
        // even after their last listener is removed.
        UserUpdateObserver userUpdate = userUpdateHandlers.get(zidString);
        if (userUpdate == null) {
            userUpdate = new UserUpdateObserver(context, zidString);
            userUpdateHandlers.put(zidString, userUpdate);
        }

        userUpdate.add(context, zidString, listener);
    }

    public void unregisterForUserUpdates(Context context,
                                         long zid,
                                         UserUpdateListener listener) {
        String zidString = String.valueOf(zid);
        UserUpdateObserver userUpdate = userUpdateHandlers.get(zidString);

        // An id that was never registered is a no-op.
        if (userUpdate != null) {
            userUpdate.remove(context, listener);
        }
    }

    public void onUserImageUpdated(long zid) {
        String zidString = String.valueOf(zid);
        UserUpdateObserver userUpdate = userUpdateHandlers.get(zidString);
        // Only listeners registered for this exact id are notified; unknown ids are ignored.
        if (userUpdate != null) {
            userUpdate.notifyListeners();
        }
    }
}
