/*
 * Describes the server reply to using Swap Plus: the product identifier plus the game's id and its
 * intermediate state. That state holds a move index, a user id and a list of partial moves. Each
 * partial move carries a type, an id, a timestamp, a board checksum and metadata listing tile ids.
 * Every nested level is an AutoValue type with a static typeAdapter that gives Gson the matching
 * AutoValue_ adapter, and the @SerializedName values fix the JSON field names.
 */
package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Properties-only object only used for serialization/deserialization
 */
@AutoValue
public abstract class UseSwapPlusResult {
  @SerializedName("product_identifier")
  public abstract String productIdentifier();

  @SerializedName("game_data")
  public abstract UseSwapPlusResult.GameData gameData();

  public static TypeAdapter<UseSwapPlusResult> typeAdapter(Gson gson) {
    return new AutoValue_UseSwapPlusResult$GsonTypeAdapter(gson);
  }

    @AutoValue
    public static abstract class GameData {
      public GameData() {
      }

      @SerializedName("game_id")
      public abstract long gameId();

      @SerializedName("intermediate_state")
      public abstract UseSwapPlusResult.GameData.IntermediateState intermediateState();

      public static TypeAdapter<UseSwapPlusResult.GameData> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter(gson);
      }

        @AutoValue
        public static abstract class IntermediateState {
          public IntermediateState() {
          }

          @SerializedName("move_index")
          public abstract int moveIndex();

          @SerializedName("user_id")
          public abstract int userId();

          /**
           * The list keeps the order of the JSON array.
           */
          @SerializedName("partial_moves")
          public abstract List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves();

          public static TypeAdapter<UseSwapPlusResult.GameData.IntermediateState> typeAdapter(Gson gson) {
            return new AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter(gson);
          }

            @AutoValue
            public static abstract class PartialMove {
              @SerializedName("type")
              public abstract String type();

              /**
               * The JSON field "id" is exposed as partialMoveId, and the next property maps "ts"
               * to createdAt, so these two Java names differ from the wire names.
               */
              @SerializedName("id")
              public abstract String partialMoveId();

              @SerializedName("ts")
              public abstract long createdAt();

              /**
               * Carried as the int the server sends; nothing here computes or verifies it.
               */
              @SerializedName("board_checksum")
              public abstract int boardChecksum();

              @SerializedName("metadata")
              public abstract UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData();

              public static TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove> typeAdapter(
                  Gson gson) {
                return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter(gson);
              }

                @AutoValue
                public static abstract class MetaData {
                  public MetaData() {
                  }

                  /**
                   * Tile ids arrive as one string rather than a list, and splitting it is left to
                   * the reader.
                   */
                  @SerializedName("tile_ids")
                  public abstract String tileIds();

                  public static TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData> typeAdapter(
                      Gson gson) {
                    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter(gson);
                  }
                }
            }
        }
    }
}
