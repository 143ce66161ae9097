/* Stand-in for the ironSource SDK (not served): lets the project's code run; loads and shows no ads. */
package com.ironsource.sdk;

import android.app.Activity;

import org.json.JSONObject;

public class SSAFactory {

    private static final SSAPublisher PUBLISHER = new SSAPublisher() {
        @Override
        public void loadBanner(JSONObject params) {
        }
    };

    public static SSAPublisher getPublisherInstance(Activity activity) {
        return PUBLISHER;
    }
}
