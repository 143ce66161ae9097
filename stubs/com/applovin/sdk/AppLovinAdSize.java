/* Stand-in for the AppLovin SDK (not served): lets the project's code run; loads and shows no ads. */
package com.applovin.sdk;

public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);
    public static final AppLovinAdSize LEADER = new AppLovinAdSize(90);
    public static final AppLovinAdSize MREC = new AppLovinAdSize(250);

    private final int height;

    private AppLovinAdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
