/*
 * Copies a JSONArray of locale strings into a plain list so Gson can serialize the body. The User
 * object is created with its field, so the body always has the user key.
 */
package com.meldelix.wfframework.network.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Body of the request that sets a user's enabled game languages: {"user": {"enabled_locales":
 * [...]}}.
 */
final class EnabledLanguagesRequestBody {

    @SerializedName("user")
    private User user = new User();

    EnabledLanguagesRequestBody(JSONArray enabledLanguages) {
        // Created even for an empty array, so the body carries [] instead of leaving the key out.
        user.enabledLocales = new ArrayList<>();
        // An entry that cannot be read as a string is skipped.
        for (int i = 0; i < enabledLanguages.length(); i++) {
            try {
                user.enabledLocales.add(enabledLanguages.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class User {
        @SerializedName("enabled_locales")
        List<String> enabledLocales;
    }
}
