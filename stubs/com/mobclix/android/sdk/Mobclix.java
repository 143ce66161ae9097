/* Stand-in for the Mobclix SDK (not served): lets the project's code run; loads and shows no ads. */
package com.mobclix.android.sdk;

public class Mobclix {

    private static final Mobclix INSTANCE = new Mobclix();

    /** Set by the project's code through reflection. */
    private String applicationId;

    public static Mobclix getInstance() {
        return INSTANCE;
    }
}
