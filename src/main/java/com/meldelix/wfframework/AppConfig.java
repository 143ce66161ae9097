/*
 * Builds the addresses of web pages served by the game server, and leaves the server address, the
 * query parameters and the app name to the application object.
 */
package com.meldelix.wfframework;

import android.content.Context;

import java.util.Locale;

/**
 * The app's name and the addresses of its web pages (help, tournaments, surveys): a page is a
 * jump of the game server, "<server>/jumps/<page id>".
 */
public final class AppConfig {

    private AppConfig() {
    }

    /**
     * The app's name as the launcher shows it.
     */
    public static String getAppName(Context context) {
        return WFApplication.getApplicationFullName(context);
    }

    /**
     * The page's address, with no query.
     */
    public static String getPageUrl(String pageId) {
        return WFApplication.getInstance().getGWFServerUrl() + "/jumps/" + pageId;
    }

    /**
     * The language the page is asked in: the device's.
     */
    public static String getLocale(String pageId) {
        // pageId is not used here; the result comes from the default Locale's toString, for
        // example "en_US".
        return Locale.getDefault().toString();
    }

    /**
     * The page's address with the app's bundle and version and the locale in its query.
     */
    public static String buildUrl(String pageId, String locale) {
        // Example: page "help" with locale "en_US" gives getJumpUrl("<server>/jumps/help")
        // followed by "&locale=en_US", so the "&" relies on getJumpUrl's result already having a
        // query.
        return WFApplication.getInstance().getJumpUrl(getPageUrl(pageId)) + "&locale=" + locale;
    }

    /**
     * The parameters that end the page's query: the user and device, each starting with "&".
     */
    public static String getUrlSuffix(String pageId) {
        return WFApplication.getInstance().getHelpUrlParams();
    }
}
