/*
 * Checks how the dictionary manager reads a word's frequencies from the server. The first test
 * answers the frequency request with a fake reply and waits for the callback. It expects only
 * well-formed words, sorted by rising rarity, and a query asking for the top-scorer leaderboard in
 * English. The second test builds the result straight from JSON and checks that words sharing a
 * rarity all appear.
 */
package com.meldelix.words2.dictionary.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Iterator;
import java.util.Map;

/** A word's frequencies (the best words played with it, by rarity), read from the server's reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class DictionaryManagerTest {

    @Test
    public void aWordsFrequenciesArriveSortedByRarity() throws Exception {
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
        // The reply mixes two good entries with one empty word and one word without a rarity; only
        // the first two are expected back.
        server.answer("GET /dictionary/qi/frequencies", 200, "{\"selected_words\":[{\"word\":\"qat\",\"rarity\":0.5},"
                + "{\"word\":\"qi\",\"rarity\":0.25},{\"word\":\"\",\"rarity\":0.1},{\"word\":\"qis\"}]}");
        // A one-element array lets the anonymous callback store either the result or the error
        // code.
        Object[] answer = new Object[1];

        W2ComponentProvider.get().provideDictionaryManager().getDictionaryWordFrequency("qi", new IRemoteServiceCallback<DictionaryFrequencies>() {
            @Override public void onPostExecute(int id, int minVersion, int releasedAgo, boolean dbReset, boolean gameDbReset, DictionaryFrequencies result) { }
            @Override public void onComplete(int id, DictionaryFrequencies result) { answer[0] = result; }
            @Override public void onError(int id, RemoteServiceErrorCode code, String message) { answer[0] = code; }
        });
        // The reply arrives asynchronously, so the test polls until either callback has filled the
        // slot.
        TestProgram.waitUntil(() -> answer[0] != null);

        // Putting the stored value in the message shows the error code when the request failed.
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof DictionaryFrequencies);
        Iterator<Map.Entry<String, Float>> words = ((DictionaryFrequencies) answer[0]).getIterator();
        // qi has rarity 0.25 and qat 0.5, so the lower rarity comes first.
        assertEquals("qi", words.next().getKey());
        assertEquals("qat", words.next().getKey());
        // The empty word and the word without a rarity must both have been dropped, leaving only
        // two entries.
        assertTrue(!words.hasNext());
        assertTrue(server.requests.get(0), server.requests.get(0).contains("?leaderboards=top_scorer&lang=en"));
    }

    @Test
    public void wordsOfTheSameRarityAllShow() throws Exception {
        // qi and qis share rarity 0.25; a collapse of equal keys would lose one of them.
        Iterator<Map.Entry<String, Float>> words = new DictionaryFrequencies(new JSONObject("{\"selected_words\":["
                + "{\"word\":\"qat\",\"rarity\":0.5},{\"word\":\"qi\",\"rarity\":0.25},{\"word\":\"qis\",\"rarity\":0.25}]}")).getIterator();
        // Both 0.25 words come before qat at 0.5, and qi is expected before qis.
        assertEquals("qi", words.next().getKey());
        assertEquals("qis", words.next().getKey());
        assertEquals("qat", words.next().getKey());
        assertTrue(!words.hasNext());
    }
}
