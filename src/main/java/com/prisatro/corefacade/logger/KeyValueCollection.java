/*
 * Keeps the pairs in insertion order as two-element arrays, and the logger reads them by index
 * from 0 to size() - 1.
 */
package com.prisatro.corefacade.logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered key/value pairs of one logged event; made by create() and given back by destroy().
 */
public class KeyValueCollection {
    private final List<String[]> pairs = new ArrayList<String[]>();

    public static KeyValueCollection create() {
        return new KeyValueCollection();
    }

    public static void destroy(KeyValueCollection kv) {
        if (kv != null) {
            // Only empties the pairs, so a destroyed collection reports size 0 and still accepts
            // add; a null argument is ignored.
            kv.pairs.clear();
        }
    }

    public void add(String key, String value) {
        pairs.add(new String[] { key, value });
    }

    public int size() {
        return pairs.size();
    }

    public String getKey(int index) {
        return pairs.get(index)[0];
    }

    public String getValue(int index) {
        return pairs.get(index)[1];
    }
}
