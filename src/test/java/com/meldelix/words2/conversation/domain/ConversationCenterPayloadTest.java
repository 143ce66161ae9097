package com.meldelix.words2.conversation.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message JSON sent to the conversation service (org.json needs Android, hence Robolectric). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationCenterPayloadTest {

    @Test
    public void textAndStickerPayloadsCarryTypeGameAndUrl() throws Exception {
        JSONObject text = new JSONObject(ConversationCenter.buildPayload("plaintext", "hi", null, 42L));
        assertEquals("hi", text.getString("text"));
        assertEquals("plaintext", text.getJSONObject("meta").getString("type"));
        assertEquals(42L, text.getJSONObject("meta").getLong("WFGameID"));
        assertFalse(text.getJSONObject("meta").has("url"));

        JSONObject sticker = new JSONObject(ConversationCenter.buildPayload("sticker", null, "https://s.test/a.png", 7L));
        assertEquals("", sticker.getString("text"));
        // StickerMessage reads the URL back from "url".
        assertEquals("https://s.test/a.png", sticker.getJSONObject("meta").getString("url"));
    }
}
