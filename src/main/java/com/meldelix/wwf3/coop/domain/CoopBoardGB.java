/*
 * Declares the board values read from the "game_id", "game_mode", "seed", "game_lang" and "moves"
 * keys. The $AutoValue_ class rejects a null language or move list, and typeAdapter hands Gson the
 * AutoValue_ adapter.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopMove;

import java.util.List;

/**
 * A co-op board as the gameboard reads it: the game, its mode, seed and language, and its moves.
 */
@AutoValue
public abstract class CoopBoardGB {

  @SerializedName("game_id")
  public abstract long gameId();

  @SerializedName("game_mode")
  public abstract int gameMode();

  @SerializedName("seed")
  public abstract int seed();

  @SerializedName("game_lang")
  public abstract String gameLang();

  @SerializedName("moves")
  public abstract List<CoopMove> moves();

  public static TypeAdapter<CoopBoardGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopBoardGB.GsonTypeAdapter(gson);
  }
}
