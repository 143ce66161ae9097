/*
 * Holds one required party state and gives it equality, hashing and text. CoopMatchStateGB.create
 * builds it through the AutoValue_ subclass.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopGameState;

/**
 * Holds the values of a {@link CoopMatchStateGB} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopMatchStateGB extends CoopMatchStateGB {
  private final CoopGameState state;

  $AutoValue_CoopMatchStateGB(
      CoopGameState state) {
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
  }

  @Override
  public CoopGameState state() {
    return state;
  }

  @Override
  public String toString() {
    return "CoopMatchStateGB{"
        + "state=" + state
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMatchStateGB) {
      CoopMatchStateGB that = (CoopMatchStateGB) o;
      // Enum equality is by constant, so any two holders of IN_PROGRESS are equal.
      return this.state.equals(that.state());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // One multiply and one XOR: the hash is 1000003 XOR the state's hash, and an enum's hash can
    // differ between runs.
    int h = 1;
    h *= 1000003;
    h ^= state.hashCode();
    return h;
  }
}
