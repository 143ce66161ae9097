/*
 * Opens the web view screen in three ways. In the first, the real captcha navigator runs from the
 * sign-in screen; the test takes the intent it started and opens the screen with it. Calling the
 * page's Android JavaScript interface must then finish the screen with result code 102. The same
 * call on a screen opened for another site's URL must leave the screen open. A words2tos link must
 * load the same host and path over https. Both open and solveCaptcha let the program settle after
 * their step, so the screen has reacted before the assertions run.
 */
package com.meldelix.words2.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.auth.ui.CaptchaJavaScriptObject;
import com.meldelix.words2.auth.ui.CaptchaWebViewNavigatorData;
import com.meldelix.words2.auth.ui.CaptchaWebViewNavigatorFactory;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The web view screen: the captcha page reports a solved captcha to the sign-in screen, and no other page can; a terms link opens over https. */
@RunWith(RobolectricTestRunner.class)
public class Words2UXWebviewActivityTest {

    /**
     * The joined component, used as the receiver when the captcha factory getter is invoked by
     * reflection.
     */
    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /**
     * Runs the screen through its full setup with the given intent, then lets the program settle
     * so the page work has run.
     */
    private static Words2UXWebviewActivity open(Intent intent) throws InterruptedException {
        Words2UXWebviewActivity screen = Robolectric.buildActivity(Words2UXWebviewActivity.class, intent).setup().get();
        TestProgram.settle(2);
        return screen;
    }

    /** What the page's script calls when its captcha is solved. */
    private static void solveCaptcha(Words2UXWebviewActivity screen) throws InterruptedException {
        // The object the screen registered under the name Android. The second test needs one
        // registered even for another site's page, since a missing one would fail here on null.
        WebView webView = screen.findViewById(R.id.webview);
        ((CaptchaJavaScriptObject) shadowOf(webView).getJavascriptInterface("Android")).solvedCaptcha();
        TestProgram.settle(2);
    }

    @Test
    public void theCaptchaPageReportsTheCaptchaSolved() throws Exception {
        W3AuthActivity auth = Robolectric.buildActivity(W3AuthActivity.class).setup().get();
        // The navigator factory is reached through the generated component's private getter,
        // invoked on the joined program.
        Method factory = DaggerWords3DxComponent.class.getDeclaredMethod("getCaptchaWebViewNavigatorFactory");
        factory.setAccessible(true);
        ((CaptchaWebViewNavigatorFactory) factory.invoke(program)).create(auth)
                .execute(CaptchaWebViewNavigatorData.builder().email("player@example.com").locale("en").build());
        // Robolectric records the intent the navigator started from the sign-in activity, and open
        // then launches the screen with it.
        Intent opened = shadowOf(auth).getNextStartedActivity();
        assertNotNull("the captcha opened no screen", opened);

        Words2UXWebviewActivity screen = open(opened);
        solveCaptcha(screen);

        assertTrue(screen.isFinishing());
        assertEquals(102, shadowOf(screen).getResultCode());
    }

    @Test
    public void aPageNotTheGamesOwnCannotReportACaptchaSolved() throws Exception {
        // Opened directly with a foreign URL rather than through the captcha navigator.
        Words2UXWebviewActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), Words2UXWebviewActivity.class)
                .putExtra("URL", "https://other.example/offer"));

        solveCaptcha(screen);

        // Still open, so the solved call from this page had no effect.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTermsLinkOpensTheTermsOverHttps() throws Exception {
        Words2UXWebviewActivity screen = open(new Intent(Intent.ACTION_VIEW, Uri.parse("words2tos://m.example/legal/terms-of-service"))
                .setClass(RuntimeEnvironment.getApplication(), Words2UXWebviewActivity.class));

        WebView webView = screen.findViewById(R.id.webview);
        // The custom scheme is replaced by https while the host and path are kept.
        assertEquals("https://m.example/legal/terms-of-service", shadowOf(webView).getLastLoadedUrl());
    }
}
