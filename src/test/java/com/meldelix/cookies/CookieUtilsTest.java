/*
 * Checks the cookie helpers against the WebView CookieManager. A cookie set for a URL must read
 * back as its name=value string. After all cookies are deleted, none must be returned for that
 * URL.
 */
package com.meldelix.cookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A Unity plug-in: its host is Unity, not the app, so a plain application hosts it here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CookieUtilsTest {

    @Test
    public void readsAndDeletesTheWebViewCookiesOfAUrl() {
        CookieManager.getInstance().setCookie("https://example.test", "session=abc");
        assertEquals("session=abc", CookieUtils.getCookieFromWebViewForUrl("https://example.test"));

        // The delete is called with null and must return null; the read that follows is what shows
        // the cookie is gone.
        assertNull(CookieUtils.deleteAllCookiesFromWebView(null));
        assertNull(CookieUtils.getCookieFromWebViewForUrl("https://example.test"));
    }
}
