/*
 * Turns a response object into a list of Profile objects, one for each entry under its "profiles"
 * object. Each entry's key is parsed as the numeric id and is also stored as the zid.
 */
package com.meldelix.words2.zlmc.data;

import android.util.Log;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.zlmc.domain.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilesConverter extends BaseJSONObjectConverter<Void, List<Profile>> {
    private final static String TAG = ProfilesConverter.class.getSimpleName();

    public ProfilesConverter() {
        // Names the result type by joining two class names, giving "java.util.List::" followed by
        // the Profile class name.
        super(String.format("%s::%s", List.class.getName(), Profile.class.getName()), null);
    }

    @Override
    protected List<Profile> parse(JSONObject json) throws JSONException {
        List<Profile> profiles = new ArrayList<>();
        // A missing or non-object "profiles" value gives an empty list instead of an error.
        JSONObject profilesJson = json.optJSONObject("profiles");

        if (profilesJson != null) {
            Iterator<String> keys = profilesJson.keys();

            while (keys.hasNext()) {
                String geid = keys.next();
                try {
                    // An entry whose value is not an object throws here and is skipped without a
                    // log.
                    JSONObject profileJson = profilesJson.getJSONObject(geid);
                    if (profileJson != null) {
                        try {
                            // A key that is not a decimal long, such as "abc", is logged and
                            // skipped, and the other entries are kept.
                            Profile profile = Profile.deserialize(Long.valueOf(geid), profileJson);
                            profile.setZid(geid);
                            profiles.add(profile);
                        } catch (NumberFormatException exception) {
                            Log.e(TAG, "Invalid ZID: " + exception.getMessage());
                        }
                    }
                } catch (JSONException exception) {
                }
            }
        }

        return profiles;
    }
}
