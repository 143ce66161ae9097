package com.meldelix.words2.utils;

import com.meldelix.wfframework.datamodel.Game;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A LetterBag contains all the tiles used for a given language, and provides a means of
 * getting one by index.
 *
 * LetterBags are initialized from JSON, which breaks the operation down into two steps:
 *
 *    Create one TileType instance for each kind of tile found in the letter bag.  This stores the
 *    character that is printed on the tile, and whether it is a blank tile, but nothing else.
 *
 *    Create one or more Tile instances for each TileType.  Each Tile has an index specific to a
 *    particular bag, allowing that particular instance to be found from that bag again.
 *
 * Since different modes use different sets of tiles, each LetterBag is composed of two lists of
 * Tile objects -- one represents a classic game, and the other represents a fast play game.
 * Indices are assigned separately within each of the two lists.
 */
public class LetterBag {
    /**
     * Bags by language name, filled by initFromAlphabetsSummary. Re-initializing a language
     * replaces its bag.
     */
    private static final Map<String, LetterBag> bagsByLanguage = new HashMap<String, LetterBag>();

    private final String languageName;

    private final Map<Game.GameBoardMode, List<LetterBag$Tile>> tilesByMode =
            new EnumMap<Game.GameBoardMode, List<LetterBag$Tile>>(Game.GameBoardMode.class);

    /** All TileType instances of this bag. */
    private final List<LetterBag$TileType> tileTypes = new ArrayList<LetterBag$TileType>();

    /** Private constructor to unpack the raw letter data. */
    private LetterBag(String newLanguageName, JSONArray letters) {
        languageName = newLanguageName;

        final List<LetterBag$Tile> classicTiles = new ArrayList<LetterBag$Tile>();
        final List<LetterBag$Tile> fastTiles = new ArrayList<LetterBag$Tile>();
        // Only CLASSIC and FAST get tile lists, and they exist even if parsing fails.
        // getTileWithId supports only these two modes.
        tilesByMode.put(Game.GameBoardMode.CLASSIC, classicTiles);
        tilesByMode.put(Game.GameBoardMode.FAST, fastTiles);

        try {
            int numLetterObjects = letters.length();
            for (int position = 0; position < numLetterObjects; ++position) {
                JSONObject letterObject = letters.getJSONObject(position);

                // Each TileType knows the info to describe a unique kind of tile, and each Tile
                // represents one instance of that TileType.
                final String letterText = letterObject.getString("text");
                // A count of 0 adds no tiles of this kind for that mode, but the TileType is still
                // recorded.
                int classicQuantity = letterObject.getInt("count_classic");
                int fastQuantity = letterObject.getInt("count_fast");

                // The first entry describes the blank tile.
                LetterBag$TileType tileType = new LetterBag$TileType(this, letterText, position == 0);
                tileTypes.add(tileType);

                // Create the Tiles of this TileType for each mode
                addTiles(classicTiles, tileType, classicQuantity);
                addTiles(fastTiles, tileType, fastQuantity);
            }
        } catch (JSONException e) {
            // A malformed entry stops parsing, and the tiles read before it stay in the bag.
            e.printStackTrace();
        }
    }

    /**
     * Reads the given String and caches the result for later use.
     * @param summary Alphabets summary, a JSON object mapping each language to its letters.
     */
    public static void initFromAlphabetsSummary(String summary) {
        try {
            JSONObject allLetters = new JSONObject(summary);

            Iterator<String> keys = allLetters.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray letters = allLetters.getJSONArray(key);
                LetterBag letterBag = new LetterBag(key, letters);
                // A later key with the same language replaces the earlier bag.
                bagsByLanguage.put(key, letterBag);
            }
        } catch (JSONException e) {
            // Invalid JSON caches nothing. A bad entry stops the loop, and languages read before
            // it stay cached.
            e.printStackTrace();
        }
    }

    /** Returns the cached bag for the given language, or null if it hasn't been initialized. */
    public static LetterBag getLetterBag(String language) {
        return bagsByLanguage.get(language);
    }

    /** Helper method to fill out the Tile instances for the given amount of the given TileType. */
    private void addTiles(List<LetterBag$Tile> tiles, LetterBag$TileType tileType, int quantity) {
        for (int i = 0; i < quantity; i++) {
            // Ids equal list positions, so lookup is a plain index. For example, counts 2 then 3
            // give ids 0–1 to the first type and 2–4 to the second.
            int newIndex = tiles.size();
            tiles.add(new LetterBag$Tile(this, newIndex, tileType));
        }
    }

    /** Returns the language that the bag is configured for. */
    public String getLanguageName() {
        return languageName;
    }

    /** Returns the Tile instance for the given bag index. */
    public LetterBag$Tile getTileWithId(Game.GameBoardMode gameBoardMode, int tileId) {
        // An id outside 0 to size-1 of that mode's list throws IndexOutOfBoundsException.
        return tilesByMode.get(gameBoardMode).get(tileId);
    }
}
