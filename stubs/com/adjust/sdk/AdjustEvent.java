/* Stand-in for the Adjust SDK's event (not served): lets the project's code run; records nothing. */
package com.adjust.sdk;

public class AdjustEvent {

    /**
     * Stores nothing, unlike the real event.
     */
    public AdjustEvent(String eventToken) {
    }

    public void addCallbackParameter(String key, String value) {
    }

    public void setRevenue(double revenue, String currency) {
    }
}
