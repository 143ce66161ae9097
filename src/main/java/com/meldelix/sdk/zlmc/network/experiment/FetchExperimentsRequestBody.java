/*
 * Holds the payload for an experiment fetch request; Gson writes each field under the JSON key
 * named in its SerializedName annotation, and ZExperimentProvider fills every field through the
 * constructor before sending it as the request body.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchExperimentsRequestBody {

    @SerializedName("zid")
    Long zid;
    @SerializedName("clientId")
    Integer clientId;
    @SerializedName("partitionId")
    Long partitionId;
    @SerializedName("overrideLookupAppId")
    Integer overrideLookupAppId;
    /**
     * The JSON key spells the suffix as SNUid, unlike the Java field name.
     */
    @SerializedName("logWithSNUid")
    boolean logWithSnUid;

    @SerializedName("experiments")
    List<String> experiments;

    public FetchExperimentsRequestBody(Long zid, Integer clientId, Long partitionId, Integer overrideLookupAppId, boolean logWithSnUid, List<String> experiments) {
        this.zid = zid;
        this.clientId = clientId;
        this.partitionId = partitionId;
        this.overrideLookupAppId = overrideLookupAppId;
        this.logWithSnUid = logWithSnUid;
        this.experiments = experiments;
    }
}
