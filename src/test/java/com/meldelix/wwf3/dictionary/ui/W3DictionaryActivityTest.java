/*
 * Drives the dictionary screens against a fake server. Each test signs in, registers an answer for
 * GET /dictionary/QI, opens a dictionary activity with an intent carrying the word and an empty
 * history, and searches the shown view tree for text from that answer. ShadowWordList replaces the
 * native engine's word check with a fixed set, so QI counts as a word without the engine. shows
 * does the recursive search of the views.
 */
package com.meldelix.wwf3.dictionary.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.ShadowGameLogicCallbacks;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.wwf2.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The full dictionary screen: the word it is opened with is looked up on the game server and its definition shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class, shadows = W3DictionaryActivityTest.ShadowWordList.class)
public class W3DictionaryActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void showsTheDefinitionOfTheWordItIsOpenedWith() throws Exception {
        TestProgram.signIn();
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        // The registered body is what the screen's request receives; its noun definition is the
        // text the final assertion looks for.
        server.answer("GET /dictionary/QI", 200, "{\"entry_rich\":\"<b>qi</b>\",\"audio_file\":null,\"rarity\":0.25,"
                + "\"definitions\":{\"noun\":[\"the circulating life force of Chinese philosophy\"]}}");
        // Lets the sign-in's pending work finish before the screen opens.
        TestProgram.settle(10);

        // opened as the dictionary preview's "full definition" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W3DictionaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This screen takes the word under DICTIONARY_MAIN_WORD; the history is an empty JSON
        // array as a string.
        intent.putExtra("DICTIONARY_MAIN_WORD", "QI");
        intent.putExtra("DICTIONARY_WORD_HISTORY", "[]");
        W3DictionaryActivity dictionary = Robolectric.buildActivity(W3DictionaryActivity.class, intent).setup().get();
        TestProgram.settle(10);

        // The request log shows the screen asked the server for QI, checked apart from what the
        // screen shows.
        assertTrue("the word was not looked up: " + server.requests, server.requests.toString().contains("/dictionary/QI"));
        assertTrue("the dictionary doesn't show the word's definition",
                shows(dictionary.getWindow().getDecorView(), "the circulating life force of Chinese philosophy"));
    }

    /**
     * The board's dictionary (Words2UXBaseActivity.showDictionary, from the current game) shows the word's etymology
     * under its heading.
     */
    @Test
    public void theBoardsDictionaryShowsTheEtymology() throws Exception {
        TestProgram.signIn();
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        server.answer("GET /dictionary/QI", 200,
                "{\"audio_file\":null,\"definitions\":{\"noun\":[\"life force\"]},\"etymology\":\"from Mandarin\"}");
        assertTrue(TestProgram.storeGame42AgainstBob(2468L));
        // The board's dictionary works from the current game, so the stored game 42 is made
        // current first; a null result stops the test here.
        assertNotNull("the stored game was not made current", TestProgram.makeCurrentGame(42L));
        // Unlike W3DictionaryActivity, this screen takes the word under DICTIONARY_WORD.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXDictionaryActivity.class)
                .putExtra("DICTIONARY_WORD", "QI").putExtra("DICTIONARY_WORD_HISTORY", "[]");
        Words2UXDictionaryActivity dictionary = Robolectric.buildActivity(Words2UXDictionaryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the screen stays open as the program's clock runs

        // The expected text is the etymology heading, a newline, a space and another newline, then
        // the etymology from the answer; waitFor retries until it shows or fails with the message.
        TestProgram.waitFor("the dictionary doesn't show the word's etymology", () -> shows(dictionary.getWindow().getDecorView(),
                dictionary.getString(R.string.dictionary_etymology) + "\n \nfrom Mandarin"));
    }

    /** The native engine's word check, answered from the word list the test gives it (the engine itself is not here). */
    @Implements(className = "com.meldelix.words2.jni.GameLogicCallbacks", isInAndroidSdk = false)
    public static class ShadowWordList extends ShadowGameLogicCallbacks {
        /**
         * Holds only QI; isValidWord is true only for exact, case-sensitive members, so every
         * other word is rejected.
         */
        static final Set<String> WORDS = new HashSet<>(Arrays.asList("QI"));

        @Implementation
        protected static boolean isValidWord(String word) {
            return WORDS.contains(word);
        }
    }

    /**
     * Depth-first search that returns true at the first shown TextView whose text contains the
     * given text; isShown is false when the view or any ancestor is hidden, so hidden text never
     * matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
