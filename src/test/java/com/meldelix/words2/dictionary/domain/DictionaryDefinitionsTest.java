/*
 * Builds DictionaryDefinitions from a hand-written server entry and checks what the dictionary
 * screen reads from it. That covers the word, the rich entry text, audio presence, rarity, the top
 * score and its user, and the parts of speech with their order and filtering.
 */
package com.meldelix.words2.dictionary.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Looking a word up: the dictionary entry the server sends, read into what the dictionary screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DictionaryDefinitionsTest {

    @Test
    public void readsAnEntryWithItsPartsOfSpeechInDictionaryOrder() throws Exception {
        JSONObject entry = new JSONObject("{\"entry_rich\":\"<b>qi</b>\",\"audio_file\":null,\"rarity\":0.25,"
                + "\"leaderboard\":{\"top_scorer\":{\"score\":32}},"
                + "\"definitions\":{\"etymology\":[\"Chinese\"],\"verb\":[\"to flow\"],\"slang\":[\"energy\"],"
                + "\"noun\":[\"life force\",\"\"],\"Idiom\":\"not a list\"}}");

        DictionaryDefinitions definitions = new DictionaryDefinitions(entry, "qi");

        assertEquals("qi", definitions.getWord());
        // The input is "<b>qi</b>" and the output is " qi ": each of the two tags comes out as one
        // space rather than being dropped.
        assertEquals(" qi ", definitions.getEntryRich());
        assertFalse(definitions.hasAudio());
        assertNull(definitions.getSentence());
        assertEquals(0.25f, definitions.getRarity(), 0f);
        assertEquals(32, definitions.getTopScore());
        // The top_scorer object carries only a score. The score 32 is still read, and the missing
        // user id falls back to -1.
        assertEquals(-1L, definitions.getTopScoreUserID());

        List<DictionaryDefinitions.PartsOfSpeech> parts = definitions.getPartsOfSpeech();
        // There are four parts, not five: Idiom holds a string instead of a list and does not
        // appear.
        assertEquals(4, parts.size());
        // The order noun, verb, slang, etymology differs from the order in the JSON, so parts
        // follow a fixed order rather than the order they arrive in.
        assertEquals("noun", parts.get(0).partOfSpeech);
        // noun lists two meanings, but one of them is empty, so only one is kept.
        assertEquals(1, parts.get(0).meanings.size());
        assertEquals("verb", parts.get(1).partOfSpeech);
        assertEquals("slang", parts.get(2).partOfSpeech);
        assertEquals("etymology", parts.get(3).partOfSpeech);
    }
}
