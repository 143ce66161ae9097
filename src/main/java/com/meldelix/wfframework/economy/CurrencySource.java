/*
 * Names the ways currency can be earned, each with a string key and a gameboard key. Only the
 * sources with a real gameboard key can be looked up from one.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum CurrencySource {
    INVALID("", -1),
    MOVE_BASIC("source_move_basic", 1),
    MOVE_30("source_move_30", 2),
    MOVE_50("source_move_50", 3),
    MOVE_100("source_move_100", 4),
    MOVE_BINGO("source_move_bingo", 5),
    WEEKLY_CHALLENGE_COMPLETED("source_wc_complete", -1),
    SOURCE_FTUE_COMPLETED("source_ftue_complete", -1),
    DAILY_DRIP_SOURCE("source_drip", -1);

    /**
     * -1 marks sources with no gameboard key. This field is declared before the static block, so
     * it already holds -1 when the block reads it.
     */
    public static int invalidGameboardKey = -1;
    private static Map<Integer, CurrencySource> bySourceGameboardKey;

    private String key;
    private int gameboardKey;

    static {
        HashMap<Integer,CurrencySource> bySourceGameboardKeyHolder = new HashMap<>();

        CurrencySource[] currencySourceArray = CurrencySource.values();
        for (CurrencySource currencySource : currencySourceArray) {
            // Skips INVALID and every source whose key is -1. Only MOVE_BASIC through MOVE_BINGO,
            // keys 1 to 5, go into the map.
            if (currencySource != CurrencySource.INVALID && currencySource.getGameboardKey() != invalidGameboardKey) {
                bySourceGameboardKeyHolder.put(currencySource.getGameboardKey(), currencySource);
            }
        }

        bySourceGameboardKey = Collections.synchronizedMap(bySourceGameboardKeyHolder);
    }

    CurrencySource(@NonNull String currencySourceKey, int currencySourceGameboardKey) {
        this.key = currencySourceKey;
        this.gameboardKey = currencySourceGameboardKey;
    }

    public final String getKey() {
        return key;
    }

    public final int getGameboardKey() {
        return gameboardKey;
    }

    /**
     * For example, 3 gives MOVE_50, while 0, -1 or 9 give INVALID.
     */
    public static CurrencySource fromGameboardKey(int gameboardKey) {
        CurrencySource currencySource = bySourceGameboardKey.get(gameboardKey);
        return currencySource == null ? CurrencySource.INVALID : currencySource;
    }
}
