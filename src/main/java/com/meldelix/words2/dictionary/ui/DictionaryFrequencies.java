/*
 * Parses the "selected_words" array of a JSON object into a map from word to rarity in insertion
 * order, and can return those entries re-sorted by rarity. An element that fails to parse is
 * logged and skipped on its own. A null object or a missing array leaves the map empty.
 */
package com.meldelix.words2.dictionary.ui;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryFrequencies {
    /**
     * A repeated word overwrites its earlier rarity but keeps the position of its first insertion,
     * as LinkedHashMap does on re-put.
     */
    Map<String, Float> wordRarities = new LinkedHashMap<String, Float>();
    /**
     * Ties on rarity fall back to comparing words, so the TreeSet treats two entries as equal only
     * when word and rarity both match.
     */
    private Comparator<Map.Entry<String, Float>> rarityComparator = (o1, o2) -> o1.getValue().equals(o2.getValue()) ? o1.getKey().compareTo(o2.getKey()) : o1.getValue().compareTo(o2.getValue());

    public DictionaryFrequencies(JSONObject  obj) {
        loadWords(obj);
    }

    private void loadWords(JSONObject  obj) {
        if (obj != null) {
            JSONArray  wordArray = obj.optJSONArray ("selected_words");
            if (wordArray != null) {
                int len = wordArray.length();
                for (int i = 0; i < len; ++i) {
                    try {
                        JSONObject  word = wordArray.getJSONObject(i);
                        String str = word.optString("word");
                        // optDouble gives NaN when "rarity" is missing or not numeric, and NaN >=
                        // 0 is false, so such words are dropped together with negative ones.
                        float flo = (float) word.optDouble("rarity");
                        if (!TextUtils.isEmpty(str) && flo >= 0) {
                            wordRarities.put(str, flo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public Iterator<Map.Entry<String, Float>> getIterator() {
        // Sorted ascending by rarity, and by word among equal rarities, so every word is kept;
        // rarities 0.2, 0.2 and 0.5 iterate as three entries.
        SortedSet<Map.Entry<String, Float>> sortedEntries = new TreeSet<Map.Entry<String, Float>>(rarityComparator);
        sortedEntries.addAll(wordRarities.entrySet());
        return sortedEntries.iterator();
    }

    public Map<String, Float> getEntries() {
        // The live map is returned, so changes a caller makes to it change this object.
        return wordRarities;
    }
}
