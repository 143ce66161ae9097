/*
 * Searches for users by email addresses, phone numbers or both with a GET on users, and treats an
 * empty XML result as a UserNotFound error. getUrl adds each non-null list as a comma-joined
 * parameter. parseXml converts the reply and records the error through setError when the result is
 * empty. translateServerErrorCode folds the server's codes for a missing user into UserNotFound.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFFindUsersRemoteServiceCommand extends WFRemoteServiceCommand<List<WFUser>> {

    /**
     * Either list may be null, and a null list leaves its parameter out of the query.
     */
    private List<String> mEmailAddresses;
    private List<String> mPhoneNumbers;

    public WFFindUsersRemoteServiceCommand(Context context, List<String> emailAddresses, List<String> phoneNumbers, WFRemoteServiceCallback<List<WFUser>> callback) {
        super(context, callback);
        mEmailAddresses = emailAddresses;
        mPhoneNumbers = phoneNumbers;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // Entries are joined with commas, so entries A and B become "A,B" under
                // email_addresses.
                if (mEmailAddresses != null) {
                    addParams(params, "email_addresses", listToString(mEmailAddresses, ","));
                }
                // With both lists null the query carries no search parameters at all.
                if (mPhoneNumbers != null) {
                    addParams(params, "phone_numbers", listToString(mPhoneNumbers, ","));
                }
                String url = buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), "users", params);
                return url;
            }

            @Override
            public BodyType getRequestBodyType() {
                return null;
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.XML;
            }
        };
    }

    @Override
    protected List<WFUser> parseJson(JSONObject json) throws JSONException {
        assert false: "JSON not supported by service";
        return null;
    }

    @Override
    protected List<WFUser> parseXml(String xml) throws IOException {
        List<WFUser> userList = WFFramework.getSerializer().parseUsers(xml);
        // An empty list is not passed back as a success: the error is set with the string resource
        // message and null is returned instead.
        if (userList.size() == 0) {
            setError(WFRemoteServiceErrorCode.UserNotFound, mContext.getString(R.string.error_code_user_not_found));
            userList = null;
        }
        return userList;
    }

    @Override
    protected WFRemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        // Both a code equal to UserNotFound's enum ordinal and HTTP 404 become UserNotFound; all
        // other codes go to the superclass.
        if (errorCode == WFRemoteServiceErrorCode.UserNotFound.ordinal()) {
            return WFRemoteServiceErrorCode.UserNotFound;
        } else if (errorCode == 404) {
            return WFRemoteServiceErrorCode.UserNotFound;
        }
        return super.translateServerErrorCode(errorCode);
    }

}
