package com.meldelix.words2.userdata.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server's user data object is parsed without the game running. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataTest {

    @Test
    public void readsFieldsItemsOpponentsBadgesAndExtendedKeys() throws Exception {
        JSONObject json = new JSONObject("{\"xp\":1200,\"level\":7,\"coin\":35,"
                + "\"inventory_items\":{\"hint\":{\"count\":3}},\"purchased_items\":\"hint, swap\","
                + "\"recent_opponents\":{\"42\":\"Ann\"},\"badges\":[{\"id\":1}],\"theme\":\"dark\"}");

        UserData data = UserData.fromJson(json);

        assertEquals(1200, data.totalXP());
        assertEquals(7, data.level());
        assertEquals(35, data.coins());
        assertEquals(2, data.inventoryItems().size());
        assertEquals("hint", data.inventoryItems().get(0).getKey());
        assertEquals(3, data.inventoryItems().get(0).getQuantity());
        assertEquals("swap", data.inventoryItems().get(1).getKey());
        assertEquals(1, data.inventoryItems().get(1).getQuantity());
        assertEquals("Ann", data.recentOpponents().get("42"));
        assertNotNull(data.badgeData());
        assertEquals("dark", data.extendedData().get("theme"));
        assertFalse(data.extendedData().containsKey("xp"));
        assertFalse(data.isUserShouldBeFacebookAuthenticated());
    }

    @Test
    public void missingNumbersAreMinusOneAndNoBadges() {
        UserData data = UserData.fromJson(new JSONObject());
        assertEquals(-1, data.totalXP());
        assertEquals(-1, data.level());
        assertEquals(-1, data.coins());
        assertNull(data.badgeData());
        assertEquals(0, data.inventoryItems().size());
    }
}
