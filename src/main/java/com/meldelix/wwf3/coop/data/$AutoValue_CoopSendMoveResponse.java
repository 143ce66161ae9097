/*
 * Stores the game and party of a sent-move answer, rejecting nulls at construction, and defines
 * equality, hashing and text from those two values. Equality accepts any CoopSendMoveResponse and
 * compares through its accessors.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Holds the values of a {@link CoopSendMoveResponse} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopSendMoveResponse extends CoopSendMoveResponse {
  private final JsonObject game;
  private final CoopParty party;

  $AutoValue_CoopSendMoveResponse(
      JsonObject game,
      CoopParty party) {
    // Both values are required: a null fails here with NullPointerException, so the accessors
    // never return null.
    if (game == null) {
      throw new NullPointerException("Null game");
    }
    this.game = game;
    if (party == null) {
      throw new NullPointerException("Null party");
    }
    this.party = party;
  }

  @Override
  public JsonObject game() {
    return game;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public String toString() {
    return "CoopSendMoveResponse{"
        + "game=" + game + ", "
        + "party=" + party
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopSendMoveResponse) {
      CoopSendMoveResponse that = (CoopSendMoveResponse) o;
      return this.game.equals(that.game())
          && this.party.equals(that.party());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Fields are mixed in order: start at 1, multiply by 1000003, XOR the game's hash, multiply
    // again, then XOR the party's hash. Swapping the order would change the result.
    h *= 1000003;
    h ^= game.hashCode();
    h *= 1000003;
    h ^= party.hashCode();
    return h;
  }
}
