/*
 * Abstract value holder for CoopPlayer: thirteen final fields with accessors, a toString listing
 * them all, and equals and hashCode over every field. The nested Builder stores values in boxed
 * fields so build can tell unset from zero or false, and it names all missing required values in
 * one exception before creating an AutoValue_CoopPlayer. toBuilder preloads a Builder from this
 * player, which is how a changed copy is derived.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;

/**
 * Holds the values of a {@link CoopPlayer} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopPlayer extends CoopPlayer {
  /**
   * id, zid and teamId are primitive longs, so they always hold a number and compare with ==.
   */
  private final long id;
  private final long zid;
  private final String firstName;
  private final String lastName;
  /**
   * name is the only required reference field; firstName and lastName are separate, nullable
   * fields.
   */
  private final String name;
  private final Long gameId;
  private final String gameType;
  private final long teamId;
  /**
   * lastMoveId and lastScore are boxed and nullable, so a missing value is null rather than 0.
   */
  private final Long lastMoveId;
  private final Integer lastScore;
  /**
   * Both flags are required and independent; nothing here keeps them consistent with each other.
   */
  private final boolean isBot;
  private final boolean isPlayerReplacedByBot;
  private final String imageUrl;

  $AutoValue_CoopPlayer(
      long id,
      long zid,
      @Nullable String firstName,
      @Nullable String lastName,
      String name,
      @Nullable Long gameId,
      @Nullable String gameType,
      long teamId,
      @Nullable Long lastMoveId,
      @Nullable Integer lastScore,
      boolean isBot,
      boolean isPlayerReplacedByBot,
      @Nullable String imageUrl) {
    this.id = id;
    this.zid = zid;
    this.firstName = firstName;
    this.lastName = lastName;
    // A null name fails here, which lets equals and hashCode dereference it without a check.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.gameId = gameId;
    this.gameType = gameType;
    this.teamId = teamId;
    this.lastMoveId = lastMoveId;
    this.lastScore = lastScore;
    this.isBot = isBot;
    this.isPlayerReplacedByBot = isPlayerReplacedByBot;
    this.imageUrl = imageUrl;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long zid() {
    return zid;
  }

  @Nullable
  @Override
  public String firstName() {
    return firstName;
  }

  @Nullable
  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public Long gameId() {
    return gameId;
  }

  @Nullable
  @Override
  public String gameType() {
    return gameType;
  }

  @Override
  public long teamId() {
    return teamId;
  }

  @Nullable
  @Override
  public Long lastMoveId() {
    return lastMoveId;
  }

  @Nullable
  @Override
  public Integer lastScore() {
    return lastScore;
  }

  @Override
  public boolean isBot() {
    return isBot;
  }

  @Override
  public boolean isPlayerReplacedByBot() {
    return isPlayerReplacedByBot;
  }

  @Nullable
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    // Prints every field, with null name parts printed as null.
    return "CoopPlayer{"
        + "id=" + id + ", "
        + "zid=" + zid + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "name=" + name + ", "
        + "gameId=" + gameId + ", "
        + "gameType=" + gameType + ", "
        + "teamId=" + teamId + ", "
        + "lastMoveId=" + lastMoveId + ", "
        + "lastScore=" + lastScore + ", "
        + "isBot=" + isBot + ", "
        + "isPlayerReplacedByBot=" + isPlayerReplacedByBot + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopPlayer) {
      CoopPlayer that = (CoopPlayer) o;
      // Any CoopPlayer implementation can match, read through its accessors; nullable fields match
      // when both are null or equals holds.
      return this.id == that.id()
          && this.zid == that.zid()
          && (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
          && (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
          && this.name.equals(that.name())
          && (this.gameId == null ? that.gameId() == null : this.gameId.equals(that.gameId()))
          && (this.gameType == null ? that.gameType() == null : this.gameType.equals(that.gameType()))
          && this.teamId == that.teamId()
          && (this.lastMoveId == null ? that.lastMoveId() == null : this.lastMoveId.equals(that.lastMoveId()))
          && (this.lastScore == null ? that.lastScore() == null : this.lastScore.equals(that.lastScore()))
          && this.isBot == that.isBot()
          && this.isPlayerReplacedByBot == that.isPlayerReplacedByBot()
          && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme for each field in order; overflow wraps silently.
    int h = 1;
    h *= 1000003;
    // Each long is folded to int by XOR-ing its high and low halves; for zid 7 the high half is 0,
    // so the fold is 7.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((zid >>> 32) ^ zid);
    h *= 1000003;
    h ^= (firstName == null) ? 0 : firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : lastName.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (gameId == null) ? 0 : gameId.hashCode();
    h *= 1000003;
    h ^= (gameType == null) ? 0 : gameType.hashCode();
    h *= 1000003;
    h ^= (int) ((teamId >>> 32) ^ teamId);
    h *= 1000003;
    h ^= (lastMoveId == null) ? 0 : lastMoveId.hashCode();
    h *= 1000003;
    h ^= (lastScore == null) ? 0 : lastScore.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the constants Boolean.hashCode uses.
    h ^= isBot ? 1231 : 1237;
    h *= 1000003;
    h ^= isPlayerReplacedByBot ? 1231 : 1237;
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    return h;
  }

  @Override
  CoopPlayer.Builder toBuilder() {
    // The Builder starts from this player's values, and this player stays unchanged because its
    // fields are final.
    return new Builder(this);
  }

  static final class Builder extends CoopPlayer.Builder {
    /**
     * Primitive properties are boxed here so null means never set.
     */
    private Long id;
    private Long zid;
    private String firstName;
    private String lastName;
    private String name;
    private Long gameId;
    private String gameType;
    private Long teamId;
    private Long lastMoveId;
    private Integer lastScore;
    private Boolean isBot;
    private Boolean isPlayerReplacedByBot;
    private String imageUrl;

    Builder() {
    }

    /**
     * Reading id, zid, teamId and the flags boxes them, so a copied Builder counts them as set.
     */
    Builder(CoopPlayer source) {
      this.id = source.id();
      this.zid = source.zid();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.name = source.name();
      this.gameId = source.gameId();
      this.gameType = source.gameType();
      this.teamId = source.teamId();
      this.lastMoveId = source.lastMoveId();
      this.lastScore = source.lastScore();
      this.isBot = source.isBot();
      this.isPlayerReplacedByBot = source.isPlayerReplacedByBot();
      this.imageUrl = source.imageUrl();
    }

    @Override
    public CoopPlayer.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopPlayer.Builder zid(long zid) {
      this.zid = zid;
      return this;
    }

    @Override
    public CoopPlayer.Builder name(String name) {
      // name fails at the setter on null; the other String setters accept null.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public CoopPlayer.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Override
    public CoopPlayer.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public CoopPlayer.Builder gameId(Long gameId) {
      this.gameId = gameId;
      return this;
    }

    /**
     * teamId takes a primitive, so once set it cannot be unset through the setter.
     */
    @Override
    public CoopPlayer.Builder teamId(long teamId) {
      this.teamId = teamId;
      return this;
    }

    @Override
    public CoopPlayer.Builder gameType(String gameType) {
      this.gameType = gameType;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastMoveId(Long lastMoveId) {
      this.lastMoveId = lastMoveId;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastScore(Integer lastScore) {
      this.lastScore = lastScore;
      return this;
    }

    @Override
    public CoopPlayer.Builder isBot(boolean isBot) {
      this.isBot = isBot;
      return this;
    }

    @Override
    public CoopPlayer.Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot) {
      this.isPlayerReplacedByBot = isPlayerReplacedByBot;
      return this;
    }

    @Override
    public CoopPlayer build() {
      // Example: a new Builder given id, zid and name only throws Missing required properties:
      // teamId isBot isPlayerReplacedByBot; unset optional fields such as gameId stay null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.zid == null) {
        missing += " zid";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.teamId == null) {
        missing += " teamId";
      }
      if (this.isBot == null) {
        missing += " isBot";
      }
      if (this.isPlayerReplacedByBot == null) {
        missing += " isPlayerReplacedByBot";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the checked Long and Boolean fields cannot fail here, since each was found
      // non-null above.
      return new AutoValue_CoopPlayer(
          this.id,
          this.zid,
          this.firstName,
          this.lastName,
          this.name,
          this.gameId,
          this.gameType,
          this.teamId,
          this.lastMoveId,
          this.lastScore,
          this.isBot,
          this.isPlayerReplacedByBot,
          this.imageUrl);
    }
  }
}
