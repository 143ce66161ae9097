/*
 * Command that fetches experiment variants by passing its stored parameters, with the shared
 * client id, to the experiment provider of ZLMCHttpRemoteService. The two constructors choose the
 * signed-in or the anonymous shape of the request. execute only forwards the fields, and the
 * provider's callback reports the outcome.
 */
package com.meldelix.sdk.zlmc.core.net.pbr.commands;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCHttpRemoteService;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.sdk.zlmc.experiment.Experiment;

import java.util.List;

/**
 * Fetches the variants of the named experiments, authorized by the given token. As in direct mode,
 * a signed-in request names no user (DEFAULT_PARAM) and is partitioned by the game id, while an
 * anonymous one names the game id as its user and no partition.
 */
public class PBRExperimentGetMultiCommand extends ZLMCRemoteServiceCommand<List<Experiment>> {
    /** No user named: the user of the token's session. */
    public static final Long DEFAULT_PARAM = null;

    /** The client id sent with every request, when set; else the provider's. */
    private static Integer sClientId;

    private final List<String> experimentNames;
    /**
     * The user named in the request: the given zid when signed in (possibly DEFAULT_PARAM, so
     * null), or the game id when anonymous.
     */
    private final Long zid;
    /**
     * The game id when signed in, null when anonymous.
     */
    private final Long partitionId;
    /**
     * Taken from the isTest argument of the signed-in constructor, and always false for the
     * anonymous one.
     */
    private final boolean logWithSnUid;

    public PBRExperimentGetMultiCommand(Context context, PBRRemoteServiceCallback<List<Experiment>> callback, String authToken,
                                        List<String> experimentNames, Long zid, long gameId, boolean isTest) {
        super(context, callback, authToken);
        this.experimentNames = experimentNames;
        this.zid = zid;
        // The long gameId is boxed into the Long, so a signed-in command never has a null
        // partition.
        this.partitionId = gameId;
        this.logWithSnUid = isTest;
    }

    public PBRExperimentGetMultiCommand(Context context, PBRRemoteServiceCallback<List<Experiment>> callback, String authToken,
                                        List<String> experimentNames, long gameId) {
        super(context, callback, authToken);
        this.experimentNames = experimentNames;
        this.zid = gameId;
        this.partitionId = null;
        this.logWithSnUid = false;
    }

    /**
     * Static, so it applies to every command that executes afterwards, including ones built
     * earlier; until it is called, null is sent and the provider uses its own id.
     */
    public static void setClientID(int clientId) {
        sClientId = clientId;
    }

    @Override
    public void execute() {
        // sClientId is read when execute runs, not when the command is built.
        ZLMCHttpRemoteService.getInstance().getExperimentProvider()
                .fetchExperiments(authToken, sClientId, zid, partitionId, logWithSnUid, experimentNames, callback);
    }
}
