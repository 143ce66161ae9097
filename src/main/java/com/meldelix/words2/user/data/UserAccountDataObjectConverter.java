/*
 * Turns a JSON account response into a ZLiveSSO.UserAccountDataObject. The account id and network
 * token come from the response, but the name and email come from the locally stored current user.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountDataObjectConverter extends BaseJSONObjectConverter<ISerializer, ZLiveSSO.UserAccountDataObject> {
    public UserAccountDataObjectConverter() {
        // Keyed by the result class's name. No serializer is passed, and parse does not use one.
        super(ZLiveSSO.UserAccountDataObject.class.getName(), null);
    }

    @Override
    protected ZLiveSSO.UserAccountDataObject parse(JSONObject response) throws JSONException {
        // A missing id yields the string "-1". A missing network_token object or field leaves
        // token and expiry as empty strings.
        String meldelixAccountId = response.optString("meldelix_account_id", "-1");

        String email = "";
        String tempToken = "";
        String tempTokenExpiry = "";
        JSONObject networkToken = response.optJSONObject("network_token");
        if (networkToken != null) {
            tempToken = networkToken.optString("token");
            tempTokenExpiry = networkToken.optString("expiry");
        }

        String name = "";
        try {
            // When no current user exists, name and email stay empty strings instead of failing
            // the parse.
            User user = WFApplication.getInstance().getUserCenter().getUser();
            email = user.getEmailAddress();
            name = user.getName();
        } catch (UserNotFoundException e) {
            //do nothing
        }
        return new ZLiveSSO.UserAccountDataObject(name, email, meldelixAccountId, tempTokenExpiry, tempToken);
    }
}
