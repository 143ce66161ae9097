package com.meldelix.sdk.zlmc.network.experiment;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.experiment.Experiment;

import java.util.List;

/**
 * Fetches the variants of experiments that the experiment service assigns to a user.
 */
public interface ExperimentProvider {

    /**
     * @param snid         the network of the session that authorizes the request
     * @param zid          the user
     * @param partitionId  the partition the user is assigned in, or null
     * @param logWithSnUid true to log the assignment under the network's user id
     * @param experiments  the names of the experiments
     */
    void fetchExperiments(SocialUtil.SNID snid, Long zid, Long partitionId, boolean logWithSnUid,
                          List<String> experiments, PBRRemoteServiceCallback<List<Experiment>> callback);

    /**
     * The same request authorized by the given session token (null sends none), with the given
     * client id (null for this provider's).
     */
    void fetchExperiments(String dapiToken, Integer clientId, Long zid, Long partitionId, boolean logWithSnUid,
                          List<String> experiments, PBRRemoteServiceCallback<List<Experiment>> callback);
}
