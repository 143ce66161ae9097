/* Stand-in for the old AdMob SDK (not served): lets the project's code run; loads and shows no ads. */
package com.admob.android.ads;

public class AdManager {

    public static void setPublisherId(String publisherId) {
    }

    public static void setInterstitialPublisherId(String publisherId) {
    }
}
