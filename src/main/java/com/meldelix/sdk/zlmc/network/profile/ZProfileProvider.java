/*
 * Implements profile fetch and update over ZProfileService, choosing the network account path
 * segment from the ZLMC environment on every call. Fetches send user ids and field keys as
 * comma-joined query values. Updates turn typed field values into plain maps, nest them under a
 * "profile" key and send them as the PUT body. Responses go to the caller's callback through
 * ZServiceCallback or ZProfileSetCallback.
 */
package com.meldelix.sdk.zlmc.network.profile;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.data.ZProfileSetCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.domain.UserPrivacy;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZProfileProvider extends MeldelixApiBaseProvider<ZProfileService> implements ProfileProvider {
    private static final String TAG = ZProfileProvider.class.getSimpleName();

    @Override
    protected ServiceConverterFactory customConverterFactory() {
        return new ZProfileServiceConverterFactory();
    }

    public ZProfileProvider(String clientId) {
        super(clientId);
    }

    @Override
    protected Class<ZProfileService> getServiceClass() {
        return ZProfileService.class;
    }

    @Override
    public void fetchProfiles(String[] zids, ProfilesDefs.ProfileField[] fields, PBRRemoteServiceCallback<List<Profile>> callback) {
        // Each enum field is reduced to its key string, then ids and keys are joined with commas,
        // so zids {"1","2"} become "1,2".
        String[] stringFields = new String[fields.length];
        for (int x=0; x<fields.length; ++x) {
            stringFields[x] = fields[x].getKey();
        }
        service.fetchProfiles(
                getNetworkAccountPath(),
                TextUtils.join(",", zids),
                TextUtils.join(",", stringFields)
        ).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public void setProfile(@NonNull ProfilesDefs.ProfileField[] fields, @NonNull Object[] values, PBRRemoteServiceCallback<JSONObject> callback) {
        Map<String, Object> profile = new HashMap<>();

        // Fields and values pair by index only up to the shorter array, so three fields with two
        // values drop the third field; a field repeated later overwrites its earlier entry in the
        // map.
        final int min = Math.min(fields.length, values.length);
        for (int x=0; x<min; ++x) {
            ProfilesDefs.ProfileField field = fields[x];
            Object o = values[x];
            // Location, Password and Privacy values must be of their matching types or the cast
            // throws ClassCastException; a null value is stored as JSONObject.NULL.
            switch(field) {
                case Location:
                    profile.put(field.getKey(), o == null ? JSONObject.NULL : ((Profile.ProfileLocation)o).toMap());
                    break;
                case Password:
                    profile.put(field.getKey(), o == null ? JSONObject.NULL : ((Profile.ProfilePassword)o).toMap());
                    break;
                case Privacy:
                    profile.put(field.getKey(), o == null ? JSONObject.NULL : ((UserPrivacy)o).toMap());
                    break;
                default:
                    // A JSONObject is copied one level deep into a map, with nested objects kept
                    // as they are, and a key whose get throws is logged and left out; any other
                    // value, null included, is stored unchanged.
                    if (o instanceof JSONObject) {
                        // Convert the JSONObject to a Map
                        JSONObject jobj = (JSONObject)o;
                        Iterator<String> keys = jobj.keys();

                        Map<String, Object> map = new HashMap<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                map.put(key, jobj.get(key));
                            } catch (JSONException e) {
                                Log.e(TAG, e.toString());
                            }
                        }

                        profile.put(field.getKey(), map);
                    } else {
                        profile.put(field.getKey(), o);
                    }
                    break;
            }

        }

        // The request body has the single top-level key "profile" wrapping the field map.
        Map<String, Object> body = new HashMap<>(1);
        body.put("profile", profile);

        service.setProfile(getNetworkAccountPath(), body).enqueue(new ZProfileSetCallback<>(callback));
    }

    private static String getNetworkAccountPath() {
        // Any environment other than PRODUCTION uses the staging account path.
        return ZLMC.getInstance().getEnvironment() == ZLMC.Environment.PRODUCTION ? "networkaccount" : "gwfstaging-networkaccount-04";
    }
}
