/*
 * Stores a team's id, name, optional image URL and players, and gives them equality, hashing and
 * text. Name and players must be non-null; only image_url may be null, and equals and hashCode
 * handle that case.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;

/**
 * Holds the values of a {@link CoopTeam} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopTeam extends CoopTeam {
  private final long id;
  private final String name;
  private final String image_url;
  private final List<CoopPlayer> players;

  $AutoValue_CoopTeam(
      long id,
      String name,
      @Nullable String image_url,
      List<CoopPlayer> players) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // image_url is not checked, so a team without an image keeps null here.
    this.image_url = image_url;
    if (players == null) {
      throw new NullPointerException("Null players");
    }
    this.players = players;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String image_url() {
    return image_url;
  }

  @Override
  public List<CoopPlayer> players() {
    return players;
  }

  @Override
  public String toString() {
    return "CoopTeam{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "image_url=" + image_url + ", "
        + "players=" + players
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeam) {
      CoopTeam that = (CoopTeam) o;
      return this.id == that.id()
          && this.name.equals(that.name())
          && (this.image_url == null ? that.image_url() == null : this.image_url.equals(that.image_url()))
          && this.players.equals(that.players());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id folds to an int by XORing its high and low halves. Id 5 gives 5, while id
    // 4294967297 (2^32 + 1) gives 1 ^ (2^32 + 1), whose low 32 bits are 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // A null image contributes 0 to the hash.
    h ^= (image_url == null) ? 0 : image_url.hashCode();
    h *= 1000003;
    h ^= players.hashCode();
    return h;
  }
}
