/* Stand-in for the Adjust SDK's instance (not served): lets the project's code run; sends nothing. */
package com.adjust.sdk;

public class AdjustInstance {

    public void trackEvent(AdjustEvent event) {
    }
}
