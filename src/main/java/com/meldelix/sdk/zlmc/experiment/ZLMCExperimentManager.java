/*
 * Static front for experiment fetches. It builds one shared ZExperimentProvider on first use and
 * forwards each request to it with the callback unchanged. Neither call sends a partition: the
 * user call sends the given network and zid, and the anonymous one sends the Anonymous network and
 * no zid.
 */
package com.meldelix.sdk.zlmc.experiment;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.network.experiment.ExperimentProvider;
import com.meldelix.sdk.zlmc.network.experiment.ZExperimentProvider;

import java.util.List;

/**
 * Fetches experiment variants from the experiment service, for a user or for a device without a
 * user. Results arrive through the callback, as ZServiceCallback delivers them.
 */
public final class ZLMCExperimentManager {

    /**
     * Receives the experiments a fetch returns.
     */
    public interface GetExperimentsCallback extends PBRRemoteServiceCallback<List<Experiment>> {
    }

    /**
     * Built on first use by getProvider, and read only through it.
     */
    private static ExperimentProvider provider;

    private ZLMCExperimentManager() {
    }

    /**
     * Synchronized so that concurrent first calls build only one provider; every later call
     * returns that same instance.
     */
    private static synchronized ExperimentProvider getProvider() {
        if (provider == null) {
            provider = new ZExperimentProvider("https://api.example");
        }
        return provider;
    }

    /**
     * The user's variants, the request authorized by the user's session on snid; logWithSnUid
     * logs the assignment under that network's user id.
     */
    public static void getExperiments(Context context, SocialUtil.SNID snid, List<String> experimentNames, long zid,
                                      boolean logWithSnUid, GetExperimentsCallback callback) {
        // zid is boxed, so a request made through this call always names a user.
        getProvider().fetchExperiments(snid, zid, null, logWithSnUid, experimentNames, callback);
    }

    /**
     * The variants for a device with no user: no zid, authorized by the anonymous session. The
     * device id and timestamp are not sent, since the experiment request has no device fields.
     */
    public static void getExperimentsAnonymous(Context context, List<String> experimentNames, GetExperimentsCallback callback,
                                               String deviceId, long deviceTimestamp) {
        getProvider().fetchExperiments(SocialUtil.SNID.Anonymous, null, null, false, experimentNames, callback);
    }
}
