/*
 * Keeps the experiment assignments the service returns and hands them to the rest of the app.
 * updateOptimizations merges the name lists, picks the anonymous or the regular session, adds the
 * app's software code to the attributes and fetches on an IO thread. onOptimizationsFetched then
 * runs on the main thread, rewrites the preferences file and the in-memory cache together in
 * saveOptimizations, and announces each returned name. The project, build and session kind of the
 * latest update are reused when view and result events are logged. The static variable helpers
 * turn a missing optimization or variable into the caller's default.
 */
package com.meldelix.words2.eos.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.eos.data.OptimizationEnvironment;
import com.meldelix.words2.eos.data.ZOptimizationProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Holds the user's experiment (EOS) assignments. updateOptimizations asks the service for the
 * named optimizations and replaces the stored ones with the answer; getOptimization reads them
 * back, from memory or from preferences, and getOptimizationObservable tells of each new
 * assignment of one optimization. One instance lives for the app; the component builds it, and
 * getInstance() gives it to the classes that are not injected.
 */
@Singleton
public class EOSManager {

    /**
     * Name of the private preferences file. Each key is an optimization name, and each value is
     * the Optimization.toString() text that the Optimization(String) constructor reads back.
     */
    private static final String PREFERENCES_NAME = "eos_shared_preferences";

    /**
     * Set by the constructor, so it stays null until the component first builds the manager. The
     * static boolean lookup returns its default while the field is null.
     */
    private static EOSManager instance;

    private final EventBus eventBus;
    private final ConfigManager configManager;
    private final ZOptimizationProvider optimizationProvider;

    /**
     * In-memory view of the stored optimizations. getOptimization fills it lazily from
     * preferences, and onLogOut empties it.
     */
    private final HashMap<String, Optimization> optimizationCache = new HashMap<>();

    /** Emits the name of each optimization as a new assignment of it is saved. */
    private final Subject<String, String> assignedOptimizations = PublishSubject.<String>create().toSerialized();

    /**
     * Written in the fetch callback on the main thread. It is volatile so that readers on other
     * threads see the change.
     */
    private volatile boolean updatedSuccessfully;
    /**
     * These hold the session kind, project and build of the latest updateOptimizations call, and
     * logEvent reuses them. Until an update runs they keep false and zero.
     */
    private boolean anonymousSession;
    private int projectId;
    private int buildId;

    /**
     * Receives the outcome of updateOptimizations; both methods are called on the main thread when
     * a fetch was made.
     */
    public interface EOSCallback {
        void onEOSUpdateFailure();

        void onEOSUpdateSuccess(List<Optimization> optimizations);
    }

    /**
     * @param optimizationEnvironment the service's environment; PRODUCTION, the only one, is the
     *                                one the provider's base URL points at
     */
    @Inject
    public EOSManager(EventBus eventBus, OptimizationEnvironment optimizationEnvironment, ConfigManager configManager,
                      ZOptimizationProvider optimizationProvider) {
        this.eventBus = eventBus;
        this.configManager = configManager;
        this.optimizationProvider = optimizationProvider;
        instance = this;
    }

    /**
     * @return the manager of the app's component, which builds it on first use
     */
    public static EOSManager getInstance() {
        // Returns the static field when it is set. Otherwise it asks the component, whose
        // construction of the manager sets the field through the constructor.
        return instance != null ? instance : W2ComponentProvider.get().provideEOSManager();
    }

    /**
     * Asks for the optimizations of all the name lists at once. An answer without error replaces
     * every stored assignment; the callback hears of it on the main thread. No names, or no
     * session of the kind asked for, fails at once.
     */
    @SafeVarargs
    public final void updateOptimizations(Context appContext, int eosProjectId, int eosBuildId, boolean isAnonymous,
                                          Map<String, Object> customParams, final EOSCallback callback,
                                          List<String>... optimizationNamesList) {
        projectId = eosProjectId;
        buildId = eosBuildId;
        anonymousSession = isAnonymous;

        // Flattens the varargs lists into one. Names repeated across lists are kept and sent as
        // they are.
        final List<String> optimizationNames = new ArrayList<>();
        for (List<String> names : optimizationNamesList) {
            optimizationNames.addAll(names);
        }

        // An empty request fails through the callback only, with no event on the bus.
        if (optimizationNames.isEmpty()) {
            if (callback != null) {
                callback.onEOSUpdateFailure();
            }
            return;
        }

        // A null session for the chosen kind fails the callback and also dispatches
        // EOS_ASSIGN_FAILED, unlike the empty-names case above.
        UserSession session = getUserSession(anonymousSession);
        if (session == null) {
            if (callback != null) {
                callback.onEOSUpdateFailure();
            }
            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            return;
        }

        // Copies the caller's map so adding the version key never changes it, and a null map
        // starts empty. A custom entry under "request.custom.version" is overwritten by the
        // software code.
        final Map<String, Object> attributes = customParams == null ? new HashMap<>() : new HashMap<>(customParams);
        attributes.put("request.custom.version", configManager.getSoftwareCode());

        // The request runs on an IO thread, and both the result and the error are delivered on the
        // main thread. An error never reaches saveOptimizations, so the stored assignments stay as
        // they were.
        optimizationProvider.fetchOptimizations(projectId, buildId, session, optimizationNames, attributes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onOptimizationsFetched(response, callback),
                        throwable -> {
                            if (callback != null) {
                                callback.onEOSUpdateFailure();
                            }
                        });
    }

    /**
     * Builds a name-keyed map of the answer, saves it only when the response has no error, then
     * emits every name and reports to the callback. Example: an answer holding A, B and a nameless
     * entry saves A and B, emits A and B in HashMap order, and passes all three entries to
     * onEOSUpdateSuccess.
     */
    private void onOptimizationsFetched(EOSAssignUserResponse response, EOSCallback callback) {
        final List<Optimization> result = response.getOptimizations();
        HashMap<String, Optimization> newOptimizationMap = new HashMap<>();
        for (Optimization optimization : result) {
            // Entries without a name are dropped; of two with one name, the later one wins.
            if (optimization.getOptimizationName() != null) {
                newOptimizationMap.put(optimization.getOptimizationName(), optimization);
            }
        }

        // An answer with an error leaves both the stored assignments and updatedSuccessfully
        // untouched.
        if (!response.hasError()) {
            saveOptimizations(newOptimizationMap);
            updatedSuccessfully = true;
        }
        // This runs after saving, so a subscriber that calls getOptimization on an emission from
        // an error-free answer sees the new value.
        for (String name : newOptimizationMap.keySet()) {
            assignedOptimizations.onNext(name);
        }

        if (callback != null) {
            if (response.hasError()) {
                callback.onEOSUpdateFailure();
            } else {
                // Success receives the unfiltered list, nameless entries included, while the
                // stored map holds only named ones.
                callback.onEOSUpdateSuccess(result);
            }
        }
    }

    /**
     * @return true once an update has been answered without error in this run of the app
     */
    public boolean hasUpdatedSuccessfullyAtLeastOnce() {
        return updatedSuccessfully;
    }

    /**
     * Clears both the cache and the stored assignments, so the next session starts with none.
     */
    public synchronized void onLogOut() {
        optimizationCache.clear();
        getPreferences().edit().clear().apply();
    }

    /**
     * Returns null when the optimization is neither cached nor stored.
     */
    @Nullable
    public synchronized Optimization getOptimization(String optimizationName) {
        // On a cache miss the preferences are read with "{}" as the default for an absent key. An
        // absent key and a stored "{}" therefore both leave the cache without an entry, and the
        // next call reads the preferences again. Because the method is synchronized with
        // saveOptimizations and onLogOut, a read never sees the cache half rebuilt.
        if (!optimizationCache.containsKey(optimizationName)) {
            String optimizationJson = getPreferences().getString(optimizationName, "{}");
            if (!TextUtils.equals(optimizationJson, "{}")) {
                optimizationCache.put(optimizationName, new Optimization(optimizationJson));
            }
        }

        return optimizationCache.get(optimizationName);
    }

    /**
     * Emits the optimization as it stands at subscription, if it is assigned, and again on each
     * later assignment of it.
     */
    public Observable<Optimization> getOptimizationObservable(final String optimizationName) {
        // Each matching name, including the one startWith puts first, triggers a fresh
        // getOptimization lookup, and null results are filtered out rather than emitted. The
        // subject is a PublishSubject, so besides that first lookup only assignments made after
        // subscription arrive.
        return assignedOptimizations
                .filter(name -> TextUtils.equals(name, optimizationName))
                .startWith(optimizationName)
                .map(this::getOptimization)
                .filter(optimization -> optimization != null);
    }

    /**
     * @return the names of all stored optimizations
     */
    public List<String> getAllOptimizations() {
        // Reads the keys straight from the preferences file, not from the cache, so the list
        // reflects the last save or logout.
        return new ArrayList<>(getPreferences().getAll().keySet());
    }

    /**
     * Logs the "view" event for the experiment; sendResultEvent below sends "result" the same way.
     */
    public void sendViewEvent(final String experiment, final Map<String, Object> params) {
        logEvent(experiment, "view", params);
    }

    public void sendResultEvent(final String experiment, final Map<String, Object> params) {
        logEvent(experiment, "result", params);
    }

    /**
     * Sends nothing when there is no session or no stored assignment for the experiment, since
     * the event carries the assignment's payload.
     */
    private void logEvent(@NonNull final String experiment, @NonNull final String eventName, final Map<String, Object> params) {
        // Uses the session kind recorded by the latest updateOptimizations call.
        UserSession session = getUserSession(anonymousSession);
        if (session == null) {
            return;
        }

        // This lookup may load the assignment from preferences into the cache as a side effect.
        Optimization optimization = getOptimization(experiment);
        if (optimization == null) {
            return;
        }

        // Fire and forget on an IO thread. Both the response and any error are dropped, so a
        // failed event is neither retried nor reported.
        optimizationProvider.logEvent(projectId, buildId, session, experiment, eventName, optimization.getEventPayload(), params)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, throwable -> {
                });
    }

    /**
     * Falls back to the default when the optimization is null or the variable is missing.
     */
    public static String getOptimizationVariable(Optimization eosOptimization, String variableName, String defaultReturn) {
        if (eosOptimization != null) {
            String string = eosOptimization.getVariable(variableName);
            if (string != null) {
                return string;
            }
        }
        return defaultReturn;
    }

    /**
     * Reads the variable of the optimization named; the default while none is assigned or the
     * manager is not built yet.
     */
    public static boolean getOptimizationVariable(String optimizationName, String variableName, boolean defaultReturn) {
        // Reads the instance field directly instead of calling getInstance(), so this never causes
        // the manager to be built.
        return instance != null ? getOptimizationVariable(instance.getOptimization(optimizationName), variableName, defaultReturn) : defaultReturn;
    }

    public static boolean getOptimizationVariable(Optimization eosOptimization, String variableName, boolean defaultReturn) {
        // The numeric overloads below follow the same rule. Converting the stored value to the
        // requested type is left to Optimization.getVariable with the default passed along.
        return eosOptimization != null ? eosOptimization.getVariable(variableName, defaultReturn) : defaultReturn;
    }

    public static int getOptimizationVariable(Optimization eosOptimization, String variableName, int defaultReturn) {
        return eosOptimization != null ? eosOptimization.getVariable(variableName, defaultReturn) : defaultReturn;
    }

    public static float getOptimizationVariable(Optimization eosOptimization, String variableName, float defaultReturn) {
        return eosOptimization != null ? eosOptimization.getVariable(variableName, defaultReturn) : defaultReturn;
    }

    public static long getOptimizationVariable(Optimization eosOptimization, String variableName, long defaultReturn) {
        return eosOptimization != null ? eosOptimization.getVariable(variableName, defaultReturn) : defaultReturn;
    }

    /**
     * @return true for a variable value that is missing or holds only blanks
     */
    public static boolean isVariableValueEmpty(String value) {
        // Example: null, "" and "  " count as empty, while " a " does not.
        return value == null || value.trim().isEmpty();
    }

    // Replaces all stored optimizations with the given ones
    private synchronized void saveOptimizations(HashMap<String, Optimization> optimizations) {
        // The editor and the cache are both cleared and refilled inside one synchronized call, so
        // the file and the cache describe the same set afterwards.
        SharedPreferences.Editor edit = getPreferences().edit();
        // Clearing first removes any stored name that is absent from the new set.
        edit.clear();
        optimizationCache.clear();

        // Every key here is non-null, because onOptimizationsFetched drops nameless entries before
        // calling this method.
        for (Optimization optimization : optimizations.values()) {
            edit.putString(optimization.getOptimizationName(), optimization.toString());
            optimizationCache.put(optimization.getOptimizationName(), optimization);
        }

        // apply() updates the in-memory preferences at once and writes the file to disk in the
        // background.
        edit.apply();
    }

    private static UserSession getUserSession(boolean anonymousSession) {
        // The anonymous flag decides which network session is used for every request.
        return UserSessionManager.getInstance().getSession(anonymousSession ? SocialUtil.SNID.Anonymous : SocialUtil.SNID.GamesWithFriends);
    }

    private static SharedPreferences getPreferences() {
        // Android returns the same cached SharedPreferences object for a given name, so looking it
        // up on every call stays cheap. MODE_PRIVATE limits the file to this app.
        return WFApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
