/*
 * Exposes one public constant string that labels the ad integration build.
 */
package com.meldelix.sdk.mobileads.inmobi;

public class Certification {

    public static final String certification = "<certification> (mopubintegration-inmobi.jar) InMobi: 6.2.3, ZADE: 5.2.0, MoPub: 4.13.0";
}
