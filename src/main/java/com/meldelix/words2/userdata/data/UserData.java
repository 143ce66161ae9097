/*
 * Holds an immutable snapshot of the user's game data and converts it both ways: fromJson reads an
 * org.json object, toJson writes one back, and a Gson TypeAdapter routes Gson through the same two
 * methods. fromJson merges the inventory object and the comma-separated purchased list into one
 * item list, keeps keys outside the extracted set as strings, and wraps any badge array. The
 * constructor then replaces null inputs with empty values.
 */
package com.meldelix.words2.userdata.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The current user's game data as the server (user data call) or the JS side sends it: xp, level,
 * coins, inventory, recent opponents, badges, and every other top-level key as extended data.
 *
 * The class is missing from the tree; the JSON keys and rules follow the older
 * wfframework Serializer.parseUserData: "xp", "level", "coin" (-1 when absent), "inventory_items"
 * (an object of item key to {count, expiry}), "purchased_items" (comma separated keys, each one
 * item unless inventory_items has it), "recent_opponents" and "enabled_locales" (objects of string
 * values), "badges" (kept as {"badges": [...]} for the badge repository). Keys other than the
 * extracted ones go to extendedData as strings.
 */
public final class UserData {

    static final String XP = "xp";
    static final String LEVEL = "level";
    static final String COIN = "coin";
    static final String LOCALE = "locale";
    static final String INVENTORY_ITEMS = "inventory_items";
    static final String PURCHASED_ITEMS = "purchased_items";
    static final String RECENT_OPPONENTS = "recent_opponents";
    static final String ENABLED_LOCALES = "enabled_locales";
    static final String BADGES = "badges";
    static final String SHOULD_BE_FACEBOOK_AUTHENTICATED = "user_should_be_facebook_authenticated";

    /**
     * Only these six keys are left out of extendedData; locale, enabled_locales, badges and the
     * Facebook flag are read into fields and are also copied there as text.
     */
    private static final Set<String> EXTRACTED_KEYS = new HashSet<>(Arrays.asList(
            XP, LEVEL, COIN, INVENTORY_ITEMS, PURCHASED_ITEMS, RECENT_OPPONENTS));

    private final long totalXP;
    private final long level;
    private final long coins;
    private final String locale;
    private final List<InventoryItemDatabaseEntity> inventoryItems;
    private final Map<String, String> extendedData;
    private final Map<String, String> recentOpponents;
    private final Map<String, String> enabledLocales;
    @Nullable private final JSONObject badgeData;
    private final boolean userShouldBeFacebookAuthenticated;

    public UserData(long totalXP, long level, long coins, String locale,
                    List<InventoryItemDatabaseEntity> inventoryItems, Map<String, String> extendedData,
                    Map<String, String> recentOpponents, Map<String, String> enabledLocales,
                    @Nullable JSONObject badgeData, boolean userShouldBeFacebookAuthenticated) {
        this.totalXP = totalXP;
        this.level = level;
        this.coins = coins;
        // Null inputs become "" or empty collections, so every getter except badgeData returns a
        // non-null value.
        this.locale = locale == null ? "" : locale;
        // unmodifiableList wraps the given list as a read-only view without copying it; fromJson
        // always passes fresh collections that it no longer holds.
        this.inventoryItems = inventoryItems == null ? Collections.emptyList() : Collections.unmodifiableList(inventoryItems);
        this.extendedData = extendedData == null ? Collections.emptyMap() : Collections.unmodifiableMap(extendedData);
        this.recentOpponents = recentOpponents == null ? Collections.emptyMap() : Collections.unmodifiableMap(recentOpponents);
        this.enabledLocales = enabledLocales == null ? Collections.emptyMap() : Collections.unmodifiableMap(enabledLocales);
        this.badgeData = badgeData;
        this.userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
    }

    public long totalXP() { return totalXP; }

    public long level() { return level; }

    public long coins() { return coins; }

    public String locale() { return locale; }

    public List<InventoryItemDatabaseEntity> inventoryItems() { return inventoryItems; }

    /** Every top-level key not read into a field of its own, as its JSON text. */
    public Map<String, String> extendedData() { return extendedData; }

    public Map<String, String> recentOpponents() { return recentOpponents; }

    public Map<String, String> enabledLocales() { return enabledLocales; }

    /** {"badges": [...]} when the data had badges, else null. */
    @Nullable
    public JSONObject badgeData() { return badgeData; }

    public boolean isUserShouldBeFacebookAuthenticated() { return userShouldBeFacebookAuthenticated; }

    /** Reads the server's user data object. */
    @NonNull
    public static UserData fromJson(@NonNull JSONObject json) {
        // A LinkedHashMap keeps items in the order first seen and lets the purchased list check
        // for keys already taken from inventory_items.
        Map<String, InventoryItemDatabaseEntity> items = new LinkedHashMap<>();
        JSONObject jsonItems = json.optJSONObject(INVENTORY_ITEMS);
        if (jsonItems != null) {
            Iterator<String> keys = jsonItems.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key whose value is not an object gets null from optJSONObject, so it counts as
                // one item with no expiry.
                items.put(key, item(key, jsonItems.optJSONObject(key)));
            }
        }
        // A missing key yields "", and split gives [""], which the length check skips. For "a,
        // b,,a" the trimmed keys a and b are added once each, and a key already in inventory_items
        // keeps its count and expiry.
        for (String purchased : json.optString(PURCHASED_ITEMS, "").split(",")) {
            String key = purchased.trim();
            if (key.length() > 0 && !items.containsKey(key)) {
                items.put(key, item(key, null));
            }
        }

        Map<String, String> extended = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!EXTRACTED_KEYS.contains(key)) {
                Object value = json.opt(key);
                // JSON null becomes a Java null value; objects and arrays become their JSON text,
                // and numbers and booleans their toString form.
                extended.put(key, value == null || value == JSONObject.NULL ? null : value.toString());
            }
        }

        // Wrapping the array in a new object under "badges" gives badgeData the {"badges": [...]}
        // shape; a badges value that is not an array leaves badgeData null.
        JSONObject badges = null;
        JSONArray badgeArray = json.optJSONArray(BADGES);
        if (badgeArray != null) {
            badges = new JSONObject();
            try {
                badges.put(BADGES, badgeArray);
            } catch (JSONException e) {
                badges = null;
            }
        }

        // XP, level and coins fall back to -1 when absent or not numeric, so a missing value reads
        // -1, not 0; the locale falls back to "" and the Facebook flag to false.
        return new UserData(json.optLong(XP, -1), json.optLong(LEVEL, -1), json.optLong(COIN, -1),
                json.optString(LOCALE, ""), new ArrayList<>(items.values()), extended,
                stringMap(json.optJSONObject(RECENT_OPPONENTS)), stringMap(json.optJSONObject(ENABLED_LOCALES)),
                badges, json.optBoolean(SHOULD_BE_FACEBOOK_AUTHENTICATED, false));
    }

    /** An item of the inventory object: count 1 and no expiry unless the value says otherwise. */
    private static InventoryItemDatabaseEntity item(String key, @Nullable JSONObject value) {
        if (value == null) {
            return new InventoryItemDatabaseEntity(key, 1, null);
        }
        // The null fallback gives null when "expiry" is absent, and an empty string is also
        // treated as no expiry.
        String expiry = value.optString("expiry", null);
        Date expiryDate = expiry == null || expiry.isEmpty() ? null : DateUtils.dateFromISO8601(expiry);
        return new InventoryItemDatabaseEntity(key, value.optLong("count", 1), expiryDate);
    }

    /** UTC ISO 8601 with seconds, as the server writes dates. */
    private static String iso8601(Date date) {
        // SimpleDateFormat is not thread-safe, so a new one is made per call; the literal 'Z' is
        // correct only because the zone is set to UTC.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static Map<String, String> stringMap(@Nullable JSONObject object) {
        Map<String, String> map = new HashMap<>();
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString coerces every value to a string, so a number 3 is stored as "3" and a
                // nested object as its JSON text.
                map.put(key, object.optString(key));
            }
        }
        return map;
    }

    /** The same data as a JSON object in the server's keys. */
    @NonNull
    public JSONObject toJson() {
        // Extended entries are written first, so the typed fields written after them overwrite any
        // key present in both, such as locale or badges.
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : extendedData.entrySet()) {
                // Values go back out as JSON strings, not as their original types, and a null
                // value leaves the key out.
                json.put(entry.getKey(), entry.getValue());
            }
            json.put(XP, totalXP);
            json.put(LEVEL, level);
            json.put(COIN, coins);
            json.put(LOCALE, locale);
            JSONObject items = new JSONObject();
            for (InventoryItemDatabaseEntity item : inventoryItems) {
                JSONObject value = new JSONObject();
                value.put("count", item.getQuantity());
                if (item.getExpiry() != null) {
                    // Expiry is written in UTC to whole seconds, so any milliseconds are lost on a
                    // round trip.
                    value.put("expiry", iso8601(item.getExpiry()));
                }
                items.put(item.getKey(), value);
            }
            json.put(INVENTORY_ITEMS, items);
            json.put(RECENT_OPPONENTS, new JSONObject(recentOpponents));
            json.put(ENABLED_LOCALES, new JSONObject(enabledLocales));
            if (badgeData != null) {
                json.put(BADGES, badgeData.optJSONArray(BADGES));
            }
            json.put(SHOULD_BE_FACEBOOK_AUTHENTICATED, userShouldBeFacebookAuthenticated);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * Reads the keys Gson gave no field of their own from the JS side's object; since every key is
     * read by fromJson already, this rereads the whole object. The Gson argument is kept for the
     * callers.
     */
    public UserData parseExtendedProperties(JsonObject jsonObject, Gson gson) {
        try {
            // The Gson object is turned into text and reparsed with org.json, and the result is a
            // new UserData; this instance is not changed.
            return fromJson(new JSONObject(jsonObject.toString()));
        } catch (JSONException e) {
            return this;
        }
    }

    /** Gson adapter over fromJson/toJson, for the app's Gson adapter factory. */
    public static TypeAdapter<UserData> typeAdapter(Gson gson) {
        return new TypeAdapter<UserData>() {
            @Override
            public void write(JsonWriter out, UserData value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.jsonValue(value.toJson().toString());
                }
            }

            @Override
            public UserData read(JsonReader in) throws IOException {
                // The whole value is consumed first; a value that is not an object makes the
                // JSONObject constructor throw, and that exception is passed on as an IOException.
                JsonElement element = JsonParser.parseReader(in);
                if (element == null || element.isJsonNull()) {
                    return null;
                }
                try {
                    return UserData.fromJson(new JSONObject(element.toString()));
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        };
    }
}
