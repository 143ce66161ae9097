/*
 * Adds authentication headers to each HTTP request it is handed: an Authorization header with the
 * current user's encoded authentication when a user and that value exist, and an X-Access-Token
 * header with the Facebook access token while that session is valid. Either, both or neither may
 * be added.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.analytics.AnalyticsDetailer;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUser;

import org.apache.http.HttpRequest;

public class WFAnalyticsDetailer implements AnalyticsDetailer {
    @Override
    public void addCustomHeaders(HttpRequest httpRequest) {
        WFUser currentUser = WFFramework.getUserCenter().getCurrentUser();
        if (currentUser != null) {
            if (currentUser.getEncodedAuthentication() != null) {
                httpRequest.addHeader("Authorization", currentUser.getEncodedAuthentication());
            }
        }

        if (Toybox.getFacebookManager().isSessionValid()) {
            String fbAccessToken = Toybox.getFacebookManager().getAccessToken();

            httpRequest.addHeader("X-Access-Token", fbAccessToken);
        }
    }
}
