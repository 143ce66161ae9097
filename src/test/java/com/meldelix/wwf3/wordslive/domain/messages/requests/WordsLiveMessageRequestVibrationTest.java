/*
 * Builds a vibration request straight from its id and payload and processes it once per payload
 * shape. Before processing, vibration is switched on in settings and the shadow vibrator is told
 * the device has one, so the request can play. The reply is checked by its type and by its
 * responseTo, which carries the request id.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Words Live asks for a vibration: an array plays as a pattern that starts at once and is acknowledged; anything else gets an error reply. */
@RunWith(RobolectricTestRunner.class)
public class WordsLiveMessageRequestVibrationTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void playsThePatternAndAcknowledgesOrRepliesWithAnError() {
        W2ComponentProvider.get().provideSettingsManager().setVibrationEnabled(true);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        shadowOf(vibrator).setHasVibrator(true);

        // The payload [200,100,200] plays as {0, 200, 100, 200}. A zero delay goes in front, so
        // the first 200 ms buzz starts at once.
        JsonObject ack = new WordsLiveMessageRequestVibration("req-1", new JsonParser().parse("[200,100,200]"))
                .processAndBuildResponseMessage("resp-1").toJsonObject();
        assertArrayEquals(new long[] {0, 200, 100, 200}, shadowOf(vibrator).getPattern());
        assertEquals("AckResponse", ack.get("type").getAsString());
        // responseTo is the request id, not the response id passed in.
        assertEquals("req-1", ack.get("responseTo").getAsString());

        // An object payload is neither an array nor a primitive, so it is refused.
        JsonObject error = new WordsLiveMessageRequestVibration("req-2", new JsonParser().parse("{\"ms\":200}"))
                .processAndBuildResponseMessage("resp-2").toJsonObject();
        assertEquals("ErrorResponse", error.get("type").getAsString());
        assertEquals("req-2", error.get("responseTo").getAsString());
        assertEquals("message payload is null or not json primitive or array",
                error.getAsJsonObject("payload").get("message").getAsString());
    }
}
