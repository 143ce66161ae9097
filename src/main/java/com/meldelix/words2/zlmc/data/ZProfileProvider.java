/*
 * Sends profile reads and writes through the service object inherited from its base class, for
 * which getServiceClass names the interface. The injected network-account route fills the path
 * prefix of every request. Reads pass the ids and the field keys as comma-joined strings and
 * return the service's Observable untouched. Writes turn parallel arrays of fields and values into
 * a body nested under "profile" and send it asynchronously. ZProfileSetCallback then maps the
 * response onto the caller's callback.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.Profile.ProfileLocation;
import com.meldelix.words2.zlmc.domain.Profile.ProfilePassword;
import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.zlmc.domain.UserPrivacy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import rx.Observable;

public class ZProfileProvider extends MeldelixApiBaseProvider<ZProfileService> implements ProfileProvider {
    private static final String TAG = ZProfileProvider.class.getSimpleName();
    private final String networkAccountRoute;

    @Inject
    ZProfileProvider(@Named("dapi_base_url") String baseUrl,
                     @Named("network_account_route") String networkAccountRoute,
                     MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
        this.networkAccountRoute = networkAccountRoute;
    }

    @Override
    public Class<ZProfileService> getServiceClass() {
        return ZProfileService.class;
    }

    @Override
    public Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfileField[] fields) {
        // Keys keep the order of fields. For example, ids {"1","2"} with fields whose keys are k1
        // and k2 are sent as zids "1,2" and fields "k1,k2".
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i ++) {
            keys[i] = fields[i].getKey();
        }

        return service.fetchProfilesObservable(
                networkAccountRoute,
                TextUtils.join(",", zids),
                TextUtils.join(",", keys));
    }

    @Override
    public void setProfile(ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback) {
        Call<JSONObject> call = service.setProfile(
                networkAccountRoute,
                buildProfileMap(fields, values)
        );

        // enqueue returns at once, and the outcome reaches callback later through
        // ZProfileSetCallback.
        call.enqueue(new ZProfileSetCallback<>(callback));
    }

    private static Map<String, Object> buildProfileMap(ProfileField[] fields, Object[] values) {
        Map<String, Object> profileMap = new HashMap<>();

        // Pairs fields and values by index and stops at the shorter array, so extras are dropped
        // without error. For example, three fields with two values send only the first two.
        for (int i = 0; i < Math.min(fields.length, values.length); i++) {
            ProfileField key = fields[i];
            Object value = values[i];
            switch (key) {
                // For the three structured fields, null is stored as JSONObject.NULL so the key is
                // still sent as an explicit null. Any other value must be of the matching class,
                // ProfileLocation, ProfilePassword or UserPrivacy, or the cast throws
                // ClassCastException.
                case Location:
                    profileMap.put(key.getKey(), value == null ? JSONObject.NULL : ((ProfileLocation)value).toMap());
                    break;

                case Password:
                    profileMap.put(key.getKey(), value == null ? JSONObject.NULL : ((ProfilePassword)value).toMap());
                    break;

                case Privacy:
                    profileMap.put(key.getKey(), value == null ? JSONObject.NULL : ((UserPrivacy)value).toMap());
                    break;

                default:
                    // A JSONObject value is copied key by key into a plain map, one level deep.
                    // Nested objects stay JSONObject values, and a key whose read fails is logged
                    // and left out.
                    if (value instanceof JSONObject) {
                        JSONObject json = (JSONObject)value;
                        Iterator<String> keys = json.keys();
                        Map<String, Object> map = new HashMap<>();
                        while (keys.hasNext()) {
                            String jsonKey = keys.next();
                            try {
                                map.put(jsonKey, json.get(jsonKey));
                            } catch (JSONException e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                        profileMap.put(key.getKey(), map);
                    } else {
                        // Every other value, null included, is stored as given.
                        profileMap.put(key.getKey(), value);
                    }
                    break;
            }
        }

        // The body has the shape {"profile": {key: value, ...}}.
        Map<String, Object> map = new HashMap<>(1);
        map.put("profile", profileMap);
        return map;
    }
}
