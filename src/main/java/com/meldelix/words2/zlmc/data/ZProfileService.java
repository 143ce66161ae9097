/*
 * Declares the Retrofit calls for profiles. Both use the path "<route>/profiles", with the route
 * substituted for the network_account_path placeholder. The GET takes zids and fields query
 * parameters and returns an Observable. The PUT sends the map as its body and returns a Call.
 */
package com.meldelix.words2.zlmc.data;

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

import rx.Observable;

public interface ZProfileService {

    @GET("{network_account_path}/profiles")
    Observable<List<Profile>> fetchProfilesObservable(@Path("network_account_path") String networkAccountRoute,
                                                      @Query("zids") String zids,
                                                      @Query("fields") String fields);

    @PUT("{network_account_path}/profiles")
    Call<JSONObject> setProfile(@Path("network_account_path") String networkAccountRoute,
                                      @Body Map<String, Object> data);
}
