/*
 * Declares the profile HTTP calls as a Retrofit interface, with the account path segment filled in
 * on each call from the networkAccountPath argument; both calls target the same profiles resource.
 */
package com.meldelix.sdk.zlmc.network.profile;

import com.meldelix.words2.zlmc.domain.Profile;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ZProfileService {
    // The zids and fields query params are passed as comma-joined strings.
    @GET("{network_account_path}/profiles")
    Call<List<Profile>> fetchProfiles(@Path("network_account_path") String networkAccountPath, @Query("zids") String zids, @Query("fields") String fields);

    /**
     * The map is serialized as the request body; ZProfileProvider passes it already wrapped under
     * the "profile" key.
     */
    @PUT("{network_account_path}/profiles")
    Call<JSONObject> setProfile(@Path("network_account_path") String networkAccountPath, @Body Map<String, Object> profile);
}
