/*
 * Follows Words Live from the main screen into the web view screen. The test signs in, stores the
 * words_live optimization, builds the main activity, then takes the navigator factory from the
 * component's provider field and executes it. The intent it starts is then used to build
 * Words2UXWebviewActivity. That activity's WordsLiveWebviewFragment is checked for the loaded
 * page, the registered bridge and the covered state. Each step settles the program because the
 * work behind it is posted or runs off the main thread.
 */
package com.meldelix.wwf3.wordslive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import javax.inject.Provider;

/**
 * Opening Words Live from the main screen: the web view screen shows the Words Live page, with the
 * page's bridge to the game, and keeps the page covered until it has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsLiveNavigatorTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheWordsLivePageInTheWebViewScreen() throws Exception {
        TestProgram.signIn();
        // Words Live switched on by the "words_live" optimization, stored as an EOS assignment stores it
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("words_live", "{\"experiment\":\"words_live\",\"variables\":{\"enabled\":\"true\","
                        + "\"words_live_url\":\"https://live.example.com/quiz\"}}")
                .commit();
        // Lets anything reacting to the stored assignment run before the main screen is built.
        TestProgram.settle(5);

        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        TestProgram.settle(5);
        // The factory is read from the generated component's private provider field, the one the
        // program itself injects from.
        Field factory = DaggerWords3DxComponent.class.getDeclaredField("wordsLiveNavigatorFactoryProvider");
        factory.setAccessible(true);
        WordsLiveNavigator wordsLive = ((Provider<WordsLiveNavigatorFactory>) factory.get(program)).get().create(main);
        // the manager reads the stored optimization on a background thread
        TestProgram.settle(5);
        // Empty navigator data opens the page at its configured address.
        wordsLive.execute(WordsLiveNavigatorData.builder().build());
        TestProgram.settle(5);

        // The navigator starts the screen through an intent, and the test picks that intent up.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("Words Live opened no screen", opened);
        assertEquals(Words2UXWebviewActivity.class.getName(), opened.getComponent().getClassName());
        // Built from that intent, so the screen gets whatever extras the navigator put in.
        Words2UXWebviewActivity screen = Robolectric.buildActivity(Words2UXWebviewActivity.class, opened).setup().get();
        TestProgram.settle(5);

        WordsLiveWebviewFragment page = null;
        for (Object fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WordsLiveWebviewFragment) {
                page = (WordsLiveWebviewFragment) fragment;
            }
        }
        assertNotNull("the web view screen shows no Words Live page: " + screen.getSupportFragmentManager().getFragments(), page);
        WebView webView = page.getView().findViewById(R.id.webview);
        // The configured address gets a toNativeName query naming
        // AndroidWordsLive.javaScriptBridgeCall, the function the page calls back into.
        assertEquals("https://live.example.com/quiz?toNativeName=AndroidWordsLive.javaScriptBridgeCall", shadowOf(webView).getLastLoadedUrl());
        // The bridge is registered under the same name the query gives the page.
        assertTrue("the page has no bridge to the game", shadowOf(webView).getJavascriptInterface("AndroidWordsLive") instanceof com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObject);
        // until the page reports it has loaded, the background image covers it
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.webview_image_background).getVisibility());
        // Invisible rather than gone, so the web view keeps its layout while the cover is shown.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // No header is shown over this page.
        assertEquals(View.GONE, page.getView().findViewById(R.id.webview_header).getVisibility());
    }
}
