/*
 * Each currency source carries an EOS variable key and a numeric gameboard key, and a static map
 * gives the reverse lookup from gameboard key to source. Sources whose gameboard key is -1 are
 * left out of that map, so they cannot be found by number.
 */
package com.meldelix.words2.economy.domain;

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
  END_OF_GAME_WIN("source_end_game_win", 6),
  END_OF_GAME_LOSE("source_end_game_lose", 7),
  WEEKLY_CHALLENGE_COMPLETED("source_wc_complete", -1),
  SOURCE_FTUE_COMPLETED("source_ftue_complete", -1),
  DAILY_DRIP_SOURCE("source_drip", -1),
  REFERRAL_SENDER_COINS("source_referral_sender_coins", -1),
  REFERRAL_SENDER_NO_ADS("source_referral_sender_no_ads", -1),
  REFERRAL_RECIPIENT_COINS("source_referral_recipient_coins", -1),
  REFERRAL_RECIPIENT_NO_ADS("source_referral_recipient_no_ads", -1);

  /**
   * Marks sources that have no gameboard key; the static block skips every entry whose key equals
   * it.
   */
  public static int invalidGameboardKey = -1;

  private static Map<Integer, CurrencySource> sourcesByGameboardKey;

  static {
    // Built once when the enum class loads. Keys 1 to 7 each map to one move or end-of-game
    // source, and nothing is ever added afterwards.
    Map<Integer, CurrencySource> map = new HashMap<>();
    for (CurrencySource source : values()) {
      if (source != INVALID && source.getGameboardKey() != invalidGameboardKey) {
        map.put(source.getGameboardKey(), source);
      }
    }
    sourcesByGameboardKey = Collections.synchronizedMap(map);
  }

  private String mKey;
  private int mGameboardKey;

  CurrencySource(String key, int gameboardKey) {
    mKey = key;
    mGameboardKey = gameboardKey;
  }

  public final String getKey() {
    return mKey;
  }

  public final int getGameboardKey() {
    return mGameboardKey;
  }

  /**
   * Unknown numbers fall back to INVALID instead of null. For example, 5 gives MOVE_BINGO, while
   * -1 or 99 give INVALID, because -1 entries were never put in the map.
   */
  public static CurrencySource fromGameboardKey(int gameboardKey) {
    CurrencySource source = sourcesByGameboardKey.get(gameboardKey);
    if (source == null) {
      source = INVALID;
    }
    return source;
  }
}
