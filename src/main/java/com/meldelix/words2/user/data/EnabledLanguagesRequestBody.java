/*
 * Gson request body that copies an org.json array of locale strings into the shape
 * {"user":{"enabled_locales":[...]}}.
 */
package com.meldelix.words2.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class EnabledLanguagesRequestBody {
    @SerializedName("user")
    private User user = new User();

    public EnabledLanguagesRequestBody(JSONArray enabledLanguages) {
        user.enabledLocales = new ArrayList<>();
        for(int i = 0; i < enabledLanguages.length(); i++) {
            try {
                // If getString cannot return an element, the stack trace is printed and the
                // element is skipped, so the list can be shorter than the input.
                user.enabledLocales.add(enabledLanguages.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public class User {
        @SerializedName("enabled_locales")
        List<String> enabledLocales;
    }
}
