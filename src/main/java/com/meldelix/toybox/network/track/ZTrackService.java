/*
 * A Retrofit interface for the tracking endpoint: logMulti POSTs one LogMultiRequestBody, which
 * Gson serializes, to the relative path logMulti. The Call is typed Void, so any response body is
 * ignored and only success or failure counts.
 */
package com.meldelix.toybox.network.track;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * ZTrack's REST service: several events logged in one request.
 */
interface ZTrackService {

    @POST("logMulti")
    Call<Void> logMulti(@Body LogMultiRequestBody body);

    /**
     * Gson writes these fields under the annotated names. SNUid and logWithSNUid differ in case from
     * the field names, so changing an annotation changes the request format. Null strings are omitted
     * by the default Gson.
     */
    class LogMultiRequestBody {
        @SerializedName("clientId")
        String clientId;

        @SerializedName("overrideAppId")
        String overrideAppId;

        @SerializedName("overrideSnid")
        String overrideSnid;

        @SerializedName("zid")
        String zid;

        @SerializedName("SNUid")
        String snUid;

        @SerializedName("logWithSNUid")
        String logWithSnUid;

        /**
         * primarySn and primaryZid are primitives, so unlike the strings they are always written,
         * as 0 when never set.
         */
        @SerializedName("primarySn")
        long primarySn;

        @SerializedName("primaryZid")
        long primaryZid;

        /**
         * Each map is one event; its keys and values go out as given, one JSON object per event
         * inside the data array.
         */
        @SerializedName("data")
        List<Map<String, Object>> data;
    }
}
