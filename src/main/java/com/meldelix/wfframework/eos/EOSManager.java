/*
 * Fetches experiment assignments (optimizations) for the current user session, stores them in a
 * private shared-preferences file, and reports view or result events against a stored assignment.
 * updateOptimizations records the context, project, build and anonymous flag that logEvent later
 * reads, and on a successful response it replaces every stored assignment through
 * saveOptimizations. getOptimization reads assignments back through an in-memory cache, which
 * saveOptimizations and onLogOut empty. Each request takes either the OptimizationProvider path or
 * a legacy AsyncTask call, chosen by a flag read once at construction.
 */
package com.meldelix.wfframework.eos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.eos.calls.EOSAssignUserCall;
import com.meldelix.wfframework.eos.calls.EOSLogEventCall;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;
import com.meldelix.wfframework.network.optimization.OptimizationProvider;
import com.meldelix.wfframework.network.optimization.ZOptimizationProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EOSManager implements EOSJsonConstants
{
    /** The constants. */
    private static final String tag = EOSManager.class.getSimpleName();

    /**
     * Created eagerly when the class loads, so the constructor's reads from WFApplication happen
     * at that moment.
     */
    private static EOSManager instance = new EOSManager();

    /**
     * In-memory view of the stored optimizations. getOptimization fills it lazily from
     * preferences, and onLogOut and saveOptimizations empty it.
     */
    private HashMap<String, Optimization> optimizationCache = new HashMap<>();
    private OptimizationProvider optimizationProvider;
    /**
     * Picks the anonymous or the GamesWithFriends session in getUserSession. It is set by
     * updateOptimizations and reused by logEvent.
     */
    private boolean anonymousSession;
    private boolean useOkHttpRetrofit;
    /**
     * projectId, buildId and context are overwritten by each updateOptimizations call and reused
     * by logEvent. Before the first update they hold 0 and null.
     */
    int projectId;
    Context context;
    int buildId;

    /** The construction. */
    private EOSManager()
    {
        // Read only here, so every later request in this process takes the same path.
        useOkHttpRetrofit = WFApplication.getInstance().useOkHttpRetrofit();
        optimizationProvider = new ZOptimizationProvider("https://api.games.example");
    }

    public static EOSManager getInstance()
    {
        return instance;
    }

    /**
     * Drops both the cache and the stored file, so getOptimization and logEvent find no assignment
     * left from the previous user.
     */
    public void onLogOut()
    {
        optimizationCache.clear();
        getPreferences().edit().clear().apply();
    }

    /**
     * Receives the outcome of updateOptimizations. On success it gets the server's full list,
     * including any entries without a name, which were not stored.
     */
    public interface EOSCallback
    {
        void onEOSUpdateFailure();
        void onEOSUpdateSuccess(List<Optimization> optimizations);
    }

    /**
     * Flattens the name lists and fails at once when there are no names or no session. Otherwise
     * it requests assignments and, on success, replaces the stored ones. For example, lists [a, b]
     * and [c] give names a, b, c. The callback may be null. The fields set at the top stay set
     * even when the request fails.
     */
    public void updateOptimizations(Context appContext,int eosProjectId,int eosBuildId,boolean isAnonymous,final Map<String, Object> customParams, final EOSCallback callback, List<String>... optimizationNamesList)
    {
        this.context = appContext.getApplicationContext();
        projectId = eosProjectId;
        buildId = eosBuildId;
        anonymousSession = isAnonymous;

        final List<String> optimizationNames = new ArrayList<>();
        for (int i = 0; i < optimizationNamesList.length; i++)
        {
            for (String s : optimizationNamesList[i])
            {
                optimizationNames.add(s);
            }
        }

        // A request with no lists, or with only empty lists, never reaches the network.
        if (optimizationNames.size() <= 0)
        {
            if (callback != null) {
                callback.onEOSUpdateFailure();
            }
        }
        else
        {
            UserSession session = getUserSession(anonymousSession);
            if (session == null)
            {
                if (callback != null) {
                    callback.onEOSUpdateFailure();
                }

                // Only a missing session raises this event; other failures are reported through
                // the callback alone.
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            }
            else if (useOkHttpRetrofit)
            {
                // The provider runs the request and calls back with the response; storing and
                // reporting then follow the same steps as the legacy path.
                optimizationProvider.fetchOptimizations(projectId, buildId, session, optimizationNames, customParams, new PBRRemoteServiceCallback<EOSAssignUserResponse>() {

                    @Override
                    public final void onComplete(final EOSAssignUserResponse response) {
                        final List<Optimization> result = response.getOptimizations();
                        HashMap<String, Optimization> newOptimizationMap = new HashMap<String, Optimization>();
                        // Entries without a name are dropped. When two entries share a name the
                        // later one overwrites the earlier, so names a, a, null store just the
                        // second a.
                        for (Optimization optimization : result) {
                            if (optimization.getOptimizationName() != null) {
                                newOptimizationMap.put(optimization.getOptimizationName(), optimization);
                            }
                        }

                        // Stored assignments are replaced only when the response carries no error.
                        final boolean hasError = response.hasError();
                        if (!hasError) {
                            // Every previous assignment is removed before the new ones are
                            // written, including names not requested this time.
                            saveOptimizations(newOptimizationMap);
                        }

                        if (callback != null) {
                            if (hasError) {
                                callback.onEOSUpdateFailure();
                            } else {
                                callback.onEOSUpdateSuccess(result);
                            }
                        }
                    }

                    // Cancellation and errors report failure and leave the stored assignments
                    // untouched.
                    @Override
                    public final void onCancelled() {
                        if (callback != null) {
                            callback.onEOSUpdateFailure();
                        }
                    }

                    @Override
                    public final void onError(final int errorCode, final String msg) {
                        if (callback != null) {
                            callback.onEOSUpdateFailure();
                        }
                    }

                    // Left empty because all handling happens in onComplete.
                    @Override
                    public final void onPostExecute(final EOSAssignUserResponse response) {
                    }
                });

            }
            else
            {
                // Legacy AsyncTask request path
                final String zid = session.zid;
                final String pbrToken = session.getDapiToken();
                final String userId = session.userId;
                final String snid = session.snid.toString();
                // Adds the software code to the caller's own map, in place, before the map is
                // sent.
                customParams.put( "request.custom.version", Toybox.getConfigManager().getSoftwareCode() );

                new AsyncTask<Void, Void, EOSAssignUserResponse>() {
                    @Override
                    protected final EOSAssignUserResponse doInBackground(final Void... array) {
                        final EOSAssignUserCall eosAssignUserCall = new EOSAssignUserCall(context, pbrToken, projectId, buildId, snid, userId, zid, customParams, optimizationNames);
                        // Runs on the background thread. A null result is swapped for the call's
                        // empty response, so the checks below always have an object.
                        EOSAssignUserResponse response = (EOSAssignUserResponse)eosAssignUserCall.execute();

                        if (response == null) {
                            response = (EOSAssignUserResponse)eosAssignUserCall.getEmptyResponse();
                        }
                        // When the response reports no error but the call recorded a nonzero error
                        // code, that code (as text) and its message are copied onto the response
                        // so they travel with it.
                        if (!response.hasError()) {
                            if (eosAssignUserCall.getErrorCode() != 0) {
                                response.errorCode = Integer.toString(eosAssignUserCall.getErrorCode());
                                response.errorMessage = eosAssignUserCall.getErrorMessage();
                            }
                        }
                        return response;
                    }

                    @Override
                    protected final void onPostExecute(final EOSAssignUserResponse response) {
                        if (response == null) {
                            if (callback != null) {
                                callback.onEOSUpdateFailure();
                            }
                        } else {
                            final List<Optimization> result = response.getOptimizations();
                            HashMap<String, Optimization> newOptimizationMap = new HashMap<String, Optimization>();
                            for (Optimization optimization : result) {
                                if (optimization.getOptimizationName() != null) {
                                    newOptimizationMap.put(optimization.getOptimizationName(), optimization);
                                }
                            }

                            final boolean hasError = response.hasError();
                            if (!hasError) {
                                saveOptimizations(newOptimizationMap);
                            }

                            if (callback != null) {
                                if (hasError) {
                                    callback.onEOSUpdateFailure();
                                } else {
                                    callback.onEOSUpdateSuccess(result);
                                }
                            }
                        }
                    }
                }.execute(new Void[0]);
            }
        }
    }

    /**
     * Sends one named event for an experiment that has a stored assignment, attaching that
     * assignment's event payload. It returns without calling the callback when there is no session
     * or no stored assignment, so callers get no reply in those cases.
     */
    private void logEvent(@NonNull final String experiment, @NonNull final String eventName, @NonNull final Map<String, Object> params, final PBRRemoteServiceCallback<EOSLogEventResponse> callback) {
        UserSession session = getUserSession(anonymousSession);
        if (session == null) {
            return;
        }

        Optimization optimization = getOptimization(experiment);
        if (optimization == null) {
            return;
        }


        if (useOkHttpRetrofit) {
            // The provider path sends a list holding this single event.
            final OptimizationProvider.Event event = new OptimizationProvider.Event(experiment, eventName, optimization.getEventPayload(), params);
            final List<OptimizationProvider.Event> events = new ArrayList<>();
            events.add(event);
            optimizationProvider.logEvents(projectId, buildId, session, events, null, callback);
            return;
        }

        // Legacy AsyncTask request path
        new AsyncTask<Void, Void, EOSLogEventResponse>() {
            @Override
            protected final EOSLogEventResponse doInBackground(final Void... array) {
                final String zid = session.zid;
                // The legacy event call authenticates with session.token, whereas the assignment
                // call uses getDapiToken.
                final String cookieToken = session.token;
                final String userId = session.userId;
                final String snid = session.snid.toString();

                final EOSLogEventCall eosLogEventCall = new EOSLogEventCall(context, cookieToken, projectId, buildId, snid, userId, zid, eventName, params, experiment, optimization.getEventPayload());
                EOSLogEventResponse response = (EOSLogEventResponse)eosLogEventCall.execute();

                if (response == null) {
                    response = (EOSLogEventResponse)eosLogEventCall.getEmptyResponse();
                }
                if (!response.hasError()) {
                    if (eosLogEventCall.getErrorCode() != 0) {
                        response.errorCode = Integer.toString(eosLogEventCall.getErrorCode());
                        response.errorMessage = eosLogEventCall.getErrorMessage();
                    }
                }
                return response;

            }

            @Override
            protected final void onPostExecute(final EOSLogEventResponse eosLogEventResponse) {
                // Reports in this order: cancellation first, then an error with its code parsed
                // back to an int, and only otherwise onPostExecute followed by onComplete.
                if (callback != null) {
                    if (this.isCancelled()) {
                        callback.onCancelled();
                        return;
                    }
                    if (eosLogEventResponse.hasError()) {
                        callback.onError(Integer.parseInt(eosLogEventResponse.errorCode), eosLogEventResponse.errorMessage);
                        return;
                    }
                    callback.onPostExecute(eosLogEventResponse);
                    callback.onComplete(eosLogEventResponse);
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Logs the event named view; params must not be null, as logEvent's annotations require.
     */
    public void sendViewEvent(final String experiment, final Map<String, Object> params, final PBRRemoteServiceCallback<EOSLogEventResponse> callback) {
        logEvent(experiment,"view", params, callback);
    }

    /**
     * Logs the event named result against the stored assignment for experiment.
     */
    public void sendResultEvent(final String experiment, final Map<String, Object> params, final PBRRemoteServiceCallback<EOSLogEventResponse> callback) {
        logEvent(experiment,"result", params, callback);
    }

    /**
     * Looks in the cache first, then in preferences, where an absent name reads as "{}". A name
     * with no stored value returns null and is not cached, so each such lookup reads preferences
     * again.
     */
    @Nullable
    public Optimization getOptimization(String optimizationName) {
        if (!optimizationCache.containsKey(optimizationName)) {
            Optimization optimization = null;
            String optimizationJson = getPreferences().getString(optimizationName, "{}");
            if (!TextUtils.equals(optimizationJson, "{}")) {
                optimization = new Optimization(optimizationJson);
            }

            if (optimization != null) {
                optimizationCache.put(optimizationName, optimization);
            }
        }

        return optimizationCache.get(optimizationName);
    }

    /**
     * Returns the stored string, or the default when either the optimization or the variable is
     * missing. An empty stored string is returned as is.
     */
    public static String getOptimizationVariable(Optimization eosOptimization, String variableName, String defautlReturn) {
        if(eosOptimization != null) {
            String string = eosOptimization.getVariable(variableName);
            if (string != null) {
                return string;
            }
        }
        return defautlReturn;
    }

    /**
     * The typed overloads defer to Optimization's own parsing and use the default directly only
     * when the optimization is null.
     */
    public static boolean getOptimizationVariable(Optimization eosOptimization, String variableName, boolean defaultReturn) {
        return (eosOptimization != null ? eosOptimization.getVariable(variableName, defaultReturn) : defaultReturn);
    }

    public static int getOptimizationVariable(Optimization eosOptimization, String variableName, int defaultReturn) {
        return (eosOptimization != null ? eosOptimization.getVariable(variableName, defaultReturn) : defaultReturn);
    }

    public static float getOptimizationVariable(Optimization eosOptimization, String variableName, float defaultReturn) {
        return (eosOptimization != null ? eosOptimization.getVariable(variableName, defaultReturn) : defaultReturn);
    }

    // Replaces all stored optimizations with the given ones
    private void saveOptimizations(HashMap<String, Optimization> optimizations)
    {
        SharedPreferences sharedPrefs = getPreferences();
        SharedPreferences.Editor edit = sharedPrefs.edit();

        edit.clear();
        // The cache is left empty here and refills from preferences on the next getOptimization.
        optimizationCache.clear();

        for (String key : optimizations.keySet())
        {
            Optimization optimization = optimizations.get(key);

            // Each entry is written under its own name, which equals its map key as built in
            // updateOptimizations.
            edit.putString(optimization.getOptimizationName(), optimization.toJson().toString());
        }

        // apply updates the in-memory preferences at once, so a following getOptimization already
        // sees the new values.
        edit.apply();
    }

    private static UserSession getUserSession(boolean anonymousSession) {
        UserSessionManager sessionManager = UserSessionManager.getInstance();
        // Callers treat a null session as failure and send nothing.
        UserSession session = sessionManager.getSession(anonymousSession ? SocialUtil.SNID.Anonymous: SocialUtil.SNID.GamesWithFriends);

        return session;
    }

    private static SharedPreferences getPreferences()
    {
        // One file holds every assignment keyed by name, so onLogOut and saveOptimizations clear
        // all of them together.
        return WFApplication.getInstance().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE);
    }
}
