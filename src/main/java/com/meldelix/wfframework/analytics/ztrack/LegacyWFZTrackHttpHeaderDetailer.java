/*
 * Called for each outgoing ZTrack request to stamp authentication headers. It sends the cookie
 * jar's user authentication as Authorization and, while the Facebook session is valid, the
 * Facebook access token as X-Access-Token.
 */
package com.meldelix.wfframework.analytics.ztrack;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackHttpHeaderDetailer;
import com.meldelix.wfframework.network.WFCookieJar;

import org.apache.http.HttpRequest;

/**
 * Adds the signed-in user's authorization to each ZTrack upload, and the Facebook access token
 * while the Facebook session is valid.
 */
public class LegacyWFZTrackHttpHeaderDetailer implements LegacyZTrackHttpHeaderDetailer {

    @Override
    public void addCustomHeaders(HttpRequest request) {
        String authentication = WFCookieJar.getUserAuthentication();
        // No user authentication means no Authorization header at all, rather than an empty one.
        if (authentication != null) {
            request.setHeader("Authorization", authentication);
        }

        // Both headers use setHeader, which overwrites an existing header of the same name instead
        // of adding a second one.
        if (Toybox.getFacebookManager().isSessionValid() && Toybox.getFacebookManager().getAccessToken() != null) {
            request.setHeader("X-Access-Token", Toybox.getFacebookManager().getAccessToken());
        }
    }
}
