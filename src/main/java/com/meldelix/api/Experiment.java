/*
 * Acts as a process-wide singleton that sends experiment requests to a remote service through one
 * shared client and turns each reply into a callback value. One of the init overloads must succeed
 * before any request. Until then, every request method calls its handler at once with 0, null or
 * false. Each request builds an Experiment$ExperimentModel, serializes it to JSON and passes it to
 * the client's call along with a method-name constant. The listener then maps success, failure or
 * error onto the handler. The integer, string and boolean paths each use their own fallback value.
 */
package com.meldelix.api;

import android.content.Context;

import com.meldelix.serialization.ModelSerializer;
import com.meldelix.core.dapi.DAPIResponse;
import com.meldelix.core.net.request.ResponseListener;
import com.meldelix.core.util.Log;
import com.meldelix.core.util.SocialUtil.SNID;

import org.apache.http.Header;

public enum Experiment {
    /**
     * The single instance, so the client and the init flag are shared by all callers.
     */
    INSTANCE;

    private static final String LOG_TAG = "Experiment";
    private static final String EXPERIMENT_GET = "Experiment.get";
    private static final String EXPERIMENT_GETDATE = "Experiment.getDate";
    private static final String EXPERIMENT_LOGGOAL = "Experiment.logGoal";
    private static final String EXPERIMENT_LOGANDGET = "Experiment.logAndGet";
    private static final String EXPERIMENT_EXISTS = "Experiment.exists";
    private static final String EXPERIMENT_GETMETA = "Experiment.getMetadata";
    /**
     * Sent as the clientId field on every request model this class builds.
     */
    private static final String CLIENT_ID = "3";

    /**
     * Gates every request method, and both init overloads set it once they have a non-null
     * context. Nothing shown resets it to false.
     */
    private boolean mIsInitialized = false;

    /**
     * Created by whichever init runs first and reconfigured by later init calls, never replaced.
     */
    private Experiment$ExperimentDapiClient mClient;

    /**
     * Initializes Experiment manager
     * @deprecated use {@link #init(Context, SNID)} instead
     */
    @Deprecated
    public final void init(final Context context, final String gameName, final SNID socialNetworkId, final String consumerKey,
                     final String consumerSecret) {
        // With a null context, only an error is logged, so an earlier successful init stays in
        // effect.
        if (context != null) {
            // The client keeps the application context rather than the caller's context. A repeat
            // call pushes the new legacy settings into the existing client and turns on both
            // legacy flags.
            if (mClient == null)
                mClient = new Experiment$ExperimentDapiClient(this, context.getApplicationContext(), gameName, socialNetworkId, consumerKey,
                        consumerSecret);
            else {
                mClient.setLegacyElements(gameName, socialNetworkId, consumerKey, consumerSecret, null, null);
                mClient.setIsLegacy(true);
                mClient.setIsLegacyAppAuth(true);
            }
            mIsInitialized = true;
        } else {
            Log.e(LOG_TAG, "Cannot init experiment manager, context is null");
        }
    }

    public final void init(final Context context, final SNID socialNetworkId) {
        if (context != null) {
            // On a repeat call only the social network id and the legacy flag are updated. The
            // legacy app-auth flag set by the other overload is left as it was.
            if (mClient == null)
                mClient = new Experiment$ExperimentDapiClient(this, context.getApplicationContext(), socialNetworkId);
            else {
                mClient.setSocialNetworkId(socialNetworkId);
                mClient.setIsLegacy(false);
            }
            mIsInitialized = true;
        } else {
            Log.e(LOG_TAG, "Cannot init experiment manager, context is null");
        }
    }

    /**
     * Gets the variant of the current user for the given experimentName
     * @param experimentName Experiment name from DAPI
     * @param handler ExperimentHandler<Integer> returning Integer response
     */
    public final void get(final String experimentName, int experimentVersion, final Experiment$ExperimentHandler<Integer> handler) {
        get(EXPERIMENT_GET, experimentName, experimentVersion, handler);
    }

    /**
     * Lets Experiment system know the current variant of the current user for the given experimentName
     * @param experimentName Experiment name from DAPI
     * @param handler ExperimentHandler<Integer> returning Integer response
     */
    public final void logAndGet(final String experimentName, int experimentVersion, final Experiment$ExperimentHandler<Integer> handler) {
        get(EXPERIMENT_LOGANDGET, experimentName, experimentVersion, handler);
    }

    /**
     * Workflow for retrieving a Variant triggered by get(), logAndGet()
     * @param experimentName Experiment name from DAPI
     */
    private void get(final String method, String experimentName, int experimentVersion, final Experiment$ExperimentHandler<Integer> handler) {
        // Before init, the handler gets 0 right away, without any request.
        if (mIsInitialized == true) {
            Experiment$ExperimentModel em = new Experiment$ExperimentModel(this, CLIENT_ID, mClient.getZid(), experimentName);
            // A version of 0 or below is left out, so the request carries no experimentVersion
            // value.
            if (experimentVersion > 0)
                em.setExperimentVersion(String.valueOf(experimentVersion));
            ModelSerializer serializer = new ModelSerializer();
            final String json = serializer.serialize(em);

            try {
                // All outcomes, whether success with data, failure or error, reach the handler
                // with a number, and 0 stands for both a fallback and a possible real reply.
                mClient.call(method, json, new ResponseListener<DAPIResponse>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, DAPIResponse cont) {
                        if (cont.isSuccess() && cont.getData() != null) {
                            // The regex character class removes every [, ] , double quote and
                            // comma. For example, data ["2"] becomes 2 and is parsed to 2.
                            String variant = cont.getData().replaceAll("[\\[\",\"\\]]", "");
                            try {
                                // Empty data such as [] strips to "" and fails here, so the
                                // handler gets 0 from the catch block below.
                                handler.onResponse(Integer.parseInt(variant));
                            }
                            catch (NumberFormatException e) {
                                Log.w(LOG_TAG, "Variant returned, not a number: ", e);
                                handler.onResponse(0);
                            }
                            // Logging happens after the handler returns and shows the raw data,
                            // not the stripped string.
                            Log.i(LOG_TAG, "Variant operation success: " + statusCode + ", " + cont.getData());
                        }
                        else {
                            handler.onResponse(0);
                            Log.w(LOG_TAG, "DAPI failure or content empty - msg: " + cont.getMsg() + ", data: " + cont.getData());
                        }

                    }
                    @Override
                    public void onError(int statusCode, String response, DAPIResponse error) {
                        Log.w(LOG_TAG, "Variant operation error: " + statusCode + ", " + response);
                        handler.onResponse(0);
                    }
                });
            } catch (Exception e) {
                Log.e(LOG_TAG, "Exception on variant operation: ", e);
            }
        }
        else
            handler.onResponse(0);
    }

    /**
     * Requests a String value (date or metadata) for the given experimentName
     * @param experimentName Experiment name from DAPI
     * @param type for getDate operation
     * @param handler application's handler
     */
    private void getString(final String method, String experimentName, Experiment$DateType type, final Experiment$ExperimentHandler<String> handler) {
        // null is the fallback here, so a caller sees the same value for "not initialized", a
        // service failure and an error.
        if (mIsInitialized) {
            Experiment$ExperimentModel em;
            // A null type means a metadata request. It needs the constructor without a type,
            // because the typed one calls toString on it. Neither variant sends a zid.
            if (type != null)
                em = new Experiment$ExperimentModel(this, CLIENT_ID, experimentName, type);
            else
                em = new Experiment$ExperimentModel(this, CLIENT_ID, experimentName);

            ModelSerializer serializer = new ModelSerializer();
            final String json = serializer.serialize(em);

            try {
                mClient.call(method, json, new ResponseListener<DAPIResponse>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, DAPIResponse cont) {

                        if ( cont.isSuccess() && cont.getData() != null) {
                            // Uses the same stripping as the integer path. For example, ["abc"] is
                            // passed on as abc.
                            String variant = cont.getData().replaceAll("[\\[\",\"\\]]", "");
                            handler.onResponse(variant);
                            Log.i(LOG_TAG, "String request operation (" + method + ") success: " + statusCode + ", " + cont.getData());
                        }
                        else {
                            handler.onResponse(null);
                            Log.w(LOG_TAG, "DAPI failure (" + method + ") or content empty - msg: " + cont.getMsg() + ", data: " + cont.getData());
                        }
                    }
                    @Override
                    public void onError(int statusCode, String response, DAPIResponse error) {
                        Log.w(LOG_TAG, "String request operation (" + method + ") error: " + statusCode + ", " + response);
                        handler.onResponse(null);
                    }
                });
            } catch (Exception e) {
                Log.e(LOG_TAG, "Exception on String request operation (" + method + "): ", e);
            }
        }
        else
            handler.onResponse(null);
    }

    /**
     * Gets the date of the given type for the given experimentName
     * @param experimentName Experiment name from DAPI
     * @param handler application's handler
     */
    public final void getDate(final String experimentName, Experiment$DateType type, final Experiment$ExperimentHandler<String> handler) {
        // type selects which date the service returns, and it must be non-null so that it is
        // serialized.
        getString(EXPERIMENT_GETDATE, experimentName, type, handler);
    }

    /**
     * Get meta data of the given experimentName
     * @param experimentName Experiment name from DAPI
     * @param handler application's handler
     */
    public final void getMetaData(final String experimentName, final Experiment$ExperimentHandler<String> handler) {
        // Passing null as the type makes getString build a model with no type field.
        getString(EXPERIMENT_GETMETA, experimentName, null, handler);
    }

    /**
     * Lets Experiment system know the current user has achieved a custom goal
     * @param experimentName Experiment name from DAPI
     * @param goal Identify the goal taken
     * @param value A value assigned to the completion of the goal
     * @param handler application's handler
     */
    public final void logGoal(final String experimentName, String goal, String value, final Experiment$ExperimentHandler<Boolean> handler) {
        // false is returned both for a negative answer and for every failure path below.
        if (mIsInitialized) {
            // The only request that fills goal and value. It also sends the current zid but no
            // version.
            Experiment$ExperimentModel em = new Experiment$ExperimentModel(this, CLIENT_ID, mClient.getZid(), experimentName, goal, value);
            ModelSerializer serializer = new ModelSerializer();
            final String json = serializer.serialize(em);

            try {
                mClient.call(EXPERIMENT_LOGGOAL, json, new ResponseListener<DAPIResponse>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, DAPIResponse cont) {
                        if (cont.isSuccess() && cont.getData() != null) {
                            // Only the brackets are removed, not quotes, and Boolean.valueOf is
                            // true only for the text true in any case. So [true] gives true, while
                            // ["true"] keeps its quotes and gives false.
                            String variant = cont.getData().replace("[", "").replace("]", "");
                            handler.onResponse(Boolean.valueOf(variant));
                            Log.i(LOG_TAG, "Log goal operation success: " + statusCode + ", " + cont.getData());
                        }
                        else {
                            Log.w(LOG_TAG, "DAPI failure or content empty - msg: " + cont.getMsg() + ", data: " + cont.getData());
                            handler.onResponse(false);
                        }
                    }
                    @Override
                    public void onError(int statusCode, String response, DAPIResponse error) {
                        Log.w(LOG_TAG, "Log goal operation error: " + statusCode + ", " + response);
                        handler.onResponse(false);
                    }
                });
            } catch (Exception e) {
                Log.e(LOG_TAG, "Exception on logGoal operation: ", e);
            }
        }
        else
            handler.onResponse(false);
    }

    /**
     * Queries DAPI to see if an experiment exists for the current zid
     * @param experimentName name of the experiment to check for
     * @param handler application's handler
     */
    public final void exists(final String experimentName, final Experiment$ExperimentHandler<Boolean> handler) {
        // false here also covers "not initialized", so it can't be told apart from "does not
        // exist".
        if (mIsInitialized) {
            // Uses the same model shape as get, but never sets a version.
            Experiment$ExperimentModel em = new Experiment$ExperimentModel(this, CLIENT_ID, mClient.getZid(), experimentName);
            ModelSerializer serializer = new ModelSerializer();
            final String json = serializer.serialize(em);

            try {
                mClient.call(EXPERIMENT_EXISTS, json, new ResponseListener<DAPIResponse>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, DAPIResponse cont) {
                        if (cont.isSuccess() && cont.getData() != null) {
                            // Parsed the same way as in logGoal: [true] gives true, and anything
                            // else, including quoted text, gives false.
                            String variant = cont.getData().replace("[", "").replace("]", "");
                            handler.onResponse(Boolean.valueOf(variant));
                            Log.i(LOG_TAG, "Exists operation success: " + statusCode + ", " + cont.getData());
                        }
                        else {
                            Log.w(LOG_TAG, "Exists operation DAPI failure or content empty - msg: " + cont.getMsg() + ", data: " + cont.getData());
                            handler.onResponse(false);
                        }
                    }
                    @Override
                    public void onError(int statusCode, String response, DAPIResponse error) {
                        Log.w(LOG_TAG, "Exists operation error: " + statusCode + ", " + response);
                        handler.onResponse(false);
                    }
                });
            } catch (Exception e) {
                Log.e(LOG_TAG, "Exception on exists operation: ", e);
            }
        }
        else
            handler.onResponse(false);
    }
}
