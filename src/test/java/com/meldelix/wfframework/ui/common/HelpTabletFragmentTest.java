/*
 * Checks that the tablet help screen stays open after its page finishes loading and closes on a
 * tap outside the page. The test calls the web view's client by hand to simulate a finished page.
 * It then clicks the help view, whose click listener hands the tap to the context's onClose.
 */
package com.meldelix.wfframework.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.GWFWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The tablet help, as its screen opens it: once its page is ready it stays until the user taps outside it. */
@RunWith(RobolectricTestRunner.class)
public class HelpTabletFragmentTest {

    @Test
    public void staysOpenOnceItsPageIsReadyUntilTappedOutside() {
        HelpTabletActivity help = Robolectric.buildActivity(HelpTabletActivity.class).setup().get();
        // The framework's web view wraps the platform WebView as its first child, which is where
        // the client is registered.
        WebView web = (WebView) ((GWFWebView) help.findViewById(ViewIds.web_view)).getChildAt(0);
        ShadowWebView page = shadowOf(web);

        // Calling onPageFinished directly stands in for a real page load, which does not run under
        // Robolectric.
        page.getWebViewClient().onPageFinished(web, "https://help.example.test/");
        assertFalse("the help closed once its page was ready", help.isFinishing());

        // A click on the help view goes through its listener to the activity's onClose, which must
        // finish the screen.
        help.findViewById(ViewIds.help_tablet_view).performClick();
        assertTrue(help.isFinishing());
    }
}
