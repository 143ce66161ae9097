/*
 * Holds each language's tiles, parsed from a JSON summary into a static map keyed by language
 * name. Each language's array lists letter types in order, with per-type counts for classic and
 * fast boards, and the first entry is treated as the blank. The constructor expands those counts
 * into Tile objects whose IDs are their positions in each mode's list, so getTileWithId is a
 * direct index. getLetterBag returns nothing for a language until initFromAlphabetsSummary has
 * loaded it.
 */
package com.meldelix.words2.imageloader;

import com.meldelix.words2.game.data.GameBoardMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LetterBag {
    /**
     * Shared by all callers and filled only by initFromAlphabetsSummary; loading the same language
     * name again replaces the earlier bag.
     */
    private static final Map<String, LetterBag> bagsByLanguage = new HashMap<String, LetterBag>();
    private final String languageName;
    private final Map<GameBoardMode, List<Tile>> tilesByMode = new EnumMap<GameBoardMode, List<Tile>>(GameBoardMode.class);
    private final List<TileType> tileTypes = new ArrayList<TileType>();

    private LetterBag(String languageName, JSONArray letters) {
        this.languageName = languageName;

        List<Tile> classictiles = new ArrayList<Tile>();
        List<Tile> fasttiles = new ArrayList<Tile>();
        tilesByMode.put(GameBoardMode.CLASSIC, classictiles);
        tilesByMode.put(GameBoardMode.FAST, fasttiles);

        try {
            int numLetters = letters.length();
            for (int i = 0; i < numLetters; i++) {
                JSONObject obj = letters.getJSONObject(i);

                String value = obj.getString("text");
                int countClassic = obj.getInt("count_classic");
                int countFast = obj.getInt("count_fast");
                // Position alone decides blankness: only the array's first entry becomes a blank
                // type, whatever its text.
                boolean isBlank = i == 0;
                TileType newType = new TileType(this, value, isBlank);
                tileTypes.add(newType);
                // Tiles are appended type by type, so IDs come in groups. Example: 2 blanks
                // followed by 3 of the next letter give classic IDs 0 and 1 to the blanks and 2
                // through 4 to that letter.
                addTiles(classictiles, newType, countClassic);
                addTiles(fasttiles, newType, countFast);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void initFromAlphabetsSummary(final String summaryJson) {
        try {
            JSONObject allLanguages = new JSONObject(summaryJson);
            Iterator<String> iterator = allLanguages.keys();
            while (iterator.hasNext()) {
                String name = iterator.next();
                JSONArray letterBagJson = allLanguages.getJSONArray(name);
                LetterBag newLetterBag = new LetterBag(name, letterBagJson);
                bagsByLanguage.put(name, newLetterBag);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null for an unknown language, or for any language before initialization.
     */
    public static LetterBag getLetterBag(String languageName) {
        return bagsByLanguage.get(languageName);
    }

    private void addTiles(List<Tile> mainSet, final TileType newType, final int count) {
        for (int i = 0; i < count; i++) {
            // Each ID is the list size before the add, which makes it the tile's index;
            // getTileWithId relies on that.
            mainSet.add(new Tile(this, mainSet.size(), newType));
        }
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * An id outside the mode's list throws IndexOutOfBoundsException. A mode with no list gets
     * null from the map, and the get call then throws a NullPointerException.
     */
    public Tile getTileWithId(GameBoardMode mode, int id) {
        return tilesByMode.get(mode).get(id);
    }

    /**
     * A single physical tile. Its letter text and blank flag come from its shared TileType.
     */
    public static class Tile {
        final LetterBag bag;
        private final int tileId;
        private final TileType type;

        private Tile(LetterBag bag, final int tileId, final TileType type) {
            this.bag = bag;
            this.tileId = tileId;
            this.type = type;
        }

        public int getTileId() {
            return tileId;
        }

        public String getLetterText() {
            return type.getLetterText();
        }

        public boolean isBlank() {
            return type.isBlank();
        }
    }

    /**
     * One kind of letter, shared by every tile of that kind in both modes.
     */
    public static class TileType {
        final LetterBag bag;
        private final boolean blank;
        private final String letterText;

        private TileType(LetterBag bag, final String letterText, final boolean blank) {
            this.bag = bag;
            this.letterText = letterText;
            this.blank = blank;
        }

        public String getLetterText() {
            return letterText;
        }

        public boolean isBlank() {
            return blank;
        }
    }
}
