/*
 * Drives WordsLiveManager through WordsLiveJavaScriptObject the way the page would.
 * initializedBridge stands up a web view that only records the scripts it is told to run, sends
 * the page's InitRequest and hands back the bridge. Each test then sends request JSON with its own
 * id and settles the program so the manager's work runs. answerTo then finds the recorded reply
 * whose responseTo matches that id. Requests follow the InitRequest, which names the receive
 * function every reply is wrapped in.
 */
package com.meldelix.wwf3.wordslive.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.ValueCallback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.W3ComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Words Live page, through its JavaScript bridge, stores a value on the device and reads it back; it lists the
 * player's games, with the last move's time in seconds, and a notification it asks for while they are off is refused
 * in an answer to its own request.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsLiveManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void storesAndReturnsThePagesDeviceData() throws Exception {
        List<String> scripts = new ArrayList<>();
        WordsLiveJavaScriptObject androidWordsLive = initializedBridge(scripts);
        // Stores a key-value pair, which is expected to land in the WordsLiveSharedPreferences
        // file.
        androidWordsLive.javaScriptBridgeCall("{\"id\":\"2\",\"type\":\"SetDeviceDataRequest\",\"payload\":{\"key\":\"lastQuizSeen\",\"value\":\"quiz-42\"}}");
        TestProgram.settle(5);
        // Here the payload is the bare key string, not an object.
        androidWordsLive.javaScriptBridgeCall("{\"id\":\"3\",\"type\":\"GetDeviceDataRequest\",\"payload\":\"lastQuizSeen\"}");
        TestProgram.settle(5);

        // Read straight from preferences, so the set request reached the preferences file and not
        // only the reply.
        assertEquals("quiz-42", RuntimeEnvironment.getApplication()
                .getSharedPreferences("WordsLiveSharedPreferences", Context.MODE_PRIVATE).getString("lastQuizSeen", null));
        JsonObject answer = answerTo("3", scripts);
        assertEquals("GetDeviceDataResponse", answer.get("type").getAsString());
        assertEquals("quiz-42", answer.get("payload").getAsString());
    }

    @Test
    public void listsTheGamesWithTheLastMoveInSecondsAndRefusesANotificationToItsRequest() throws Exception {
        // Stores game 42 for the page to list. The call reports whether it was stored.
        assertTrue(TestProgram.storeGame42AgainstBob(8L));
        List<String> scripts = new ArrayList<>();
        WordsLiveJavaScriptObject androidWordsLive = initializedBridge(scripts);
        androidWordsLive.javaScriptBridgeCall("{\"id\":\"games\",\"type\":\"GamesRequest\",\"payload\":{}}");
        TestProgram.settle(5);
        // A cancel of notification 7, answered under the request's id.
        androidWordsLive.javaScriptBridgeCall("{\"id\":\"cancel-7\",\"type\":\"NotificationRequest\",\"payload\":{\"action\":\"cancel\",\"id\":7}}");
        TestProgram.settle(5);

        // game 42 was last updated 2000 ms after the epoch
        JsonObject game = answerTo("games", scripts).getAsJsonArray("payload").get(0).getAsJsonObject();
        assertEquals(42L, game.get("gameId").getAsLong());
        // 2000 ms divided by 1000 gives 2 seconds.
        assertEquals(2L, game.get("lastMoveTime").getAsLong());
        JsonObject refusal = answerTo("cancel-7", scripts);
        // The refusal is an ErrorResponse that is still tied to the request by responseTo.
        assertEquals("ErrorResponse", refusal.get("type").getAsString());
    }

    /** The page loaded, as WordsLiveWebviewFragment attaches it, and initialized; the scripts sent into it are kept. */
    private static WordsLiveJavaScriptObject initializedBridge(List<String> scripts) throws InterruptedException {
        WordsLiveManager manager = W3ComponentProvider.get().provideWordsLiveManager();
        // the web view side, as WordsLiveWebviewFragment is: it runs the scripts the manager sends into the page
        Words2WebViewBridgeInterface webView = new Words2WebViewBridgeInterface() {
            @Override
            public boolean evaluateJavaScript(String script, ValueCallback<String> callback) {
                scripts.add(script);
                // Reports the script as run. The callback is never invoked.
                return true;
            }

            // Closing is ignored, since there is no screen here to close.
            @Override
            public void closeWebView() {
            }
        };
        // the object the page calls as AndroidWordsLive.javaScriptBridgeCall, made as the fragment makes it
        WordsLiveJavaScriptObject androidWordsLive = new WordsLiveJavaScriptObject(manager, webView);
        // Initializing comes before any bridge call.
        androidWordsLive.initialize();
        // the page loads, and calls the bridge, once the fragment has attached it
        TestProgram.settle(5);
        // Names wordsLive.receive as the function replies are sent through, and answerTo relies on
        // that name.
        androidWordsLive.javaScriptBridgeCall("{\"id\":\"1\",\"type\":\"InitRequest\",\"payload\":{\"sendFunctionName\":\"wordsLive.receive\"}}");
        TestProgram.settle(5);
        return androidWordsLive;
    }

    /** The message the page got in answer to its request with that id. */
    private static JsonObject answerTo(String requestId, List<String> scripts) {
        JsonObject answer = null;
        for (String script : scripts) {
            // Strips the call wrapper: from wordsLive.receive({...}) it keeps {...}, cutting the
            // prefix and the final parenthesis.
            JsonObject message = new JsonParser().parse(script.substring("wordsLive.receive(".length(), script.length() - 1)).getAsJsonObject();
            if (message.has("responseTo") && requestId.equals(message.get("responseTo").getAsString())) {
                // There is no break, so the last reply to that id wins.
                answer = message;
            }
        }
        assertNotNull("the page got no answer to its request " + requestId + ": " + scripts, answer);
        return answer;
    }
}
