/* Stand-in for Crashlytics Answers' custom event (not served): lets the project's code run; records nothing. */
package com.crashlytics.android.answers;

public class CustomEvent {

    public CustomEvent(String eventName) {
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
