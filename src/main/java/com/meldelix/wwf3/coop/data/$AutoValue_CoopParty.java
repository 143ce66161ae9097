/*
 * Abstract value holder for CoopParty: sixteen final fields, accessors, a toString that prints
 * them all, and equals and hashCode computed over every field. Its nested Builder collects values
 * in boxed fields so build can tell an unset number or flag from a zero or false, reports every
 * missing required value at once, and then calls the AutoValue_CoopParty constructor.
 * Builder(CoopParty) preloads all values from an existing party, so a copy with a few changed
 * fields can be built.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the values of a {@link CoopParty} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopParty extends CoopParty {
  /**
   * A primitive, so it can never be null and equals compares it with ==.
   */
  private final long id;
  private final List<String> gameTypes;
  private final int teamSize;
  private final Long winnerId;
  private final CoopGameState gameState;
  private final HashMap<Long, Integer> teamScores;
  /**
   * The time fields are kept as strings without parsing; only createdAt is required.
   */
  private final String createdAt;
  private final String updatedAt;
  private final String lastPlayedAt;
  private final String closedAt;
  private final String lobbyEndTime;
  private final boolean isActive;
  private final String zoomTopic;
  private final CoopGoal coopGoal;
  private final List<CoopTeam> teams;
  /**
   * Maps a Long key to CoopTeamStats; like teamScores it may be null and is compared by map
   * equality.
   */
  private final HashMap<Long, CoopTeamStats> coopResults;

  $AutoValue_CoopParty(
      long id,
      @Nullable List<String> gameTypes,
      int teamSize,
      @Nullable Long winnerId,
      CoopGameState gameState,
      @Nullable HashMap<Long, Integer> teamScores,
      String createdAt,
      @Nullable String updatedAt,
      @Nullable String lastPlayedAt,
      @Nullable String closedAt,
      @Nullable String lobbyEndTime,
      boolean isActive,
      @Nullable String zoomTopic,
      @Nullable CoopGoal coopGoal,
      @Nullable List<CoopTeam> teams,
      @Nullable HashMap<Long, CoopTeamStats> coopResults) {
    this.id = id;
    this.gameTypes = gameTypes;
    this.teamSize = teamSize;
    this.winnerId = winnerId;
    // Rejecting null here lets equals and hashCode call gameState.equals and gameState.hashCode
    // without null checks.
    if (gameState == null) {
      throw new NullPointerException("Null gameState");
    }
    this.gameState = gameState;
    this.teamScores = teamScores;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.lastPlayedAt = lastPlayedAt;
    this.closedAt = closedAt;
    this.lobbyEndTime = lobbyEndTime;
    this.isActive = isActive;
    this.zoomTopic = zoomTopic;
    this.coopGoal = coopGoal;
    this.teams = teams;
    this.coopResults = coopResults;
  }

  /**
   * Accessors return the stored references themselves, not copies.
   */
  @Override
  public long id() {
    return id;
  }

  @Nullable
  @Override
  public List<String> gameTypes() {
    return gameTypes;
  }

  @Override
  public int teamSize() {
    return teamSize;
  }

  @Nullable
  @Override
  public Long winnerId() {
    return winnerId;
  }

  @Override
  public CoopGameState gameState() {
    return gameState;
  }

  @Nullable
  @Override
  public HashMap<Long, Integer> teamScores() {
    return teamScores;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public String lastPlayedAt() {
    return lastPlayedAt;
  }

  @Nullable
  @Override
  public String closedAt() {
    return closedAt;
  }

  @Nullable
  @Override
  public String lobbyEndTime() {
    return lobbyEndTime;
  }

  @Override
  public boolean isActive() {
    return isActive;
  }

  @Nullable
  @Override
  public String zoomTopic() {
    return zoomTopic;
  }

  @Nullable
  @Override
  public CoopGoal coopGoal() {
    return coopGoal;
  }

  @Nullable
  @Override
  public List<CoopTeam> teams() {
    return teams;
  }

  @Nullable
  @Override
  public HashMap<Long, CoopTeamStats> coopResults() {
    return coopResults;
  }

  @Override
  public String toString() {
    // Nested values such as teams and coopResults appear through their own toString, and nulls
    // print as null.
    return "CoopParty{"
        + "id=" + id + ", "
        + "gameTypes=" + gameTypes + ", "
        + "teamSize=" + teamSize + ", "
        + "winnerId=" + winnerId + ", "
        + "gameState=" + gameState + ", "
        + "teamScores=" + teamScores + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "lastPlayedAt=" + lastPlayedAt + ", "
        + "closedAt=" + closedAt + ", "
        + "lobbyEndTime=" + lobbyEndTime + ", "
        + "isActive=" + isActive + ", "
        + "zoomTopic=" + zoomTopic + ", "
        + "coopGoal=" + coopGoal + ", "
        + "teams=" + teams + ", "
        + "coopResults=" + coopResults
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test accepts any CoopParty, not only this class, and reads the other side through its
    // accessors; a null o fails instanceof and yields false.
    if (o instanceof CoopParty) {
      CoopParty that = (CoopParty) o;
      // Each nullable field is equal only when both sides are null or its equals returns true; id,
      // teamSize and isActive compare with ==.
      return this.id == that.id()
          && (this.gameTypes == null ? that.gameTypes() == null : this.gameTypes.equals(that.gameTypes()))
          && this.teamSize == that.teamSize()
          && (this.winnerId == null ? that.winnerId() == null : this.winnerId.equals(that.winnerId()))
          && this.gameState.equals(that.gameState())
          && (this.teamScores == null ? that.teamScores() == null : this.teamScores.equals(that.teamScores()))
          && this.createdAt.equals(that.createdAt())
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
          && (this.lastPlayedAt == null ? that.lastPlayedAt() == null : this.lastPlayedAt.equals(that.lastPlayedAt()))
          && (this.closedAt == null ? that.closedAt() == null : this.closedAt.equals(that.closedAt()))
          && (this.lobbyEndTime == null ? that.lobbyEndTime() == null : this.lobbyEndTime.equals(that.lobbyEndTime()))
          && this.isActive == that.isActive()
          && (this.zoomTopic == null ? that.zoomTopic() == null : this.zoomTopic.equals(that.zoomTopic()))
          && (this.coopGoal == null ? that.coopGoal() == null : this.coopGoal.equals(that.coopGoal()))
          && (this.teams == null ? that.teams() == null : this.teams.equals(that.teams()))
          && (this.coopResults == null ? that.coopResults() == null : this.coopResults.equals(that.coopResults()));
    }
    // Any object that is not a CoopParty is unequal, whatever its values.
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003 then XOR in each field, in declaration order, so fields at different
    // positions weigh differently; int overflow wraps silently. Example with id 5 first: 1 times
    // 1000003 is 1000003, XOR 5 gives 1000006.
    int h = 1;
    h *= 1000003;
    // A long is folded by XOR-ing its high and low 32 bits; for id 4294967297 both halves are 1,
    // so the fold is 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    // A null field contributes 0, which matches equals treating two nulls as equal.
    h ^= (gameTypes == null) ? 0 : gameTypes.hashCode();
    h *= 1000003;
    h ^= teamSize;
    h *= 1000003;
    h ^= (winnerId == null) ? 0 : winnerId.hashCode();
    h *= 1000003;
    h ^= gameState.hashCode();
    h *= 1000003;
    h ^= (teamScores == null) ? 0 : teamScores.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h *= 1000003;
    h ^= (lastPlayedAt == null) ? 0 : lastPlayedAt.hashCode();
    h *= 1000003;
    h ^= (closedAt == null) ? 0 : closedAt.hashCode();
    h *= 1000003;
    h ^= (lobbyEndTime == null) ? 0 : lobbyEndTime.hashCode();
    h *= 1000003;
    // The constants 1231 and 1237 are the ones Boolean.hashCode uses for true and false.
    h ^= isActive ? 1231 : 1237;
    h *= 1000003;
    h ^= (zoomTopic == null) ? 0 : zoomTopic.hashCode();
    h *= 1000003;
    h ^= (coopGoal == null) ? 0 : coopGoal.hashCode();
    h *= 1000003;
    h ^= (teams == null) ? 0 : teams.hashCode();
    h *= 1000003;
    h ^= (coopResults == null) ? 0 : coopResults.hashCode();
    return h;
  }

  /**
   * id, teamSize and isActive are boxed here so that null marks a value never set; a primitive
   * would default to 0 or false and hide the omission.
   */
  static final class Builder extends CoopParty.Builder {
    private Long id;
    private List<String> gameTypes;
    private Integer teamSize;
    private Long winnerId;
    private CoopGameState gameState;
    private HashMap<Long, Integer> teamScores;
    private String createdAt;
    private String updatedAt;
    private String lastPlayedAt;
    private String closedAt;
    private String lobbyEndTime;
    private Boolean isActive;
    private String zoomTopic;
    private CoopGoal coopGoal;
    private List<CoopTeam> teams;
    private HashMap<Long, CoopTeamStats> coopResults;

    Builder() {
    }

    /**
     * Every value is taken from source, so build straight after yields an equal party.
     */
    Builder(CoopParty source) {
      this.id = source.id();
      this.gameTypes = source.gameTypes();
      // Reading teamSize and isActive from source boxes them, so a copied Builder counts them as
      // set.
      this.teamSize = source.teamSize();
      this.winnerId = source.winnerId();
      this.gameState = source.gameState();
      this.teamScores = source.teamScores();
      this.createdAt = source.createdAt();
      this.updatedAt = source.updatedAt();
      this.lastPlayedAt = source.lastPlayedAt();
      this.closedAt = source.closedAt();
      this.lobbyEndTime = source.lobbyEndTime();
      this.isActive = source.isActive();
      this.zoomTopic = source.zoomTopic();
      this.coopGoal = source.coopGoal();
      this.teams = source.teams();
      this.coopResults = source.coopResults();
    }

    @Override
    public CoopParty.Builder closedAt(String closedAt) {
      this.closedAt = closedAt;
      return this;
    }

    @Override
    public CoopParty.Builder createdAt(String createdAt) {
      // createdAt and gameState fail at the setter on null, before build is reached.
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public CoopParty.Builder lastPlayedAt(String lastPlayedAt) {
      this.lastPlayedAt = lastPlayedAt;
      return this;
    }

    @Override
    public CoopParty.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public CoopParty.Builder winnerId(Long winnerId) {
      this.winnerId = winnerId;
      return this;
    }

    @Override
    public CoopParty.Builder coopGoal(CoopGoal coopGoal) {
      this.coopGoal = coopGoal;
      return this;
    }

    @Override
    public CoopParty.Builder gameTypes(List<String> gameTypes) {
      this.gameTypes = gameTypes;
      return this;
    }

    @Override
    public CoopParty.Builder lobbyEndTime(String lobbyEndTime) {
      this.lobbyEndTime = lobbyEndTime;
      return this;
    }

    @Override
    public CoopParty.Builder teamSize(int teamSize) {
      this.teamSize = teamSize;
      return this;
    }

    @Override
    public CoopParty.Builder teamScores(HashMap<Long, Integer> teamScores) {
      this.teamScores = teamScores;
      return this;
    }

    @Override
    public CoopParty.Builder teams(List<CoopTeam> teams) {
      this.teams = teams;
      return this;
    }

    @Override
    public CoopParty.Builder gameState(CoopGameState gameState) {
      if (gameState == null) {
        throw new NullPointerException("Null gameState");
      }
      this.gameState = gameState;
      return this;
    }

    /**
     * id and teamSize take primitives, so they can never be set to null, only left unset.
     */
    @Override
    public CoopParty.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopParty.Builder isActive(boolean isActive) {
      this.isActive = isActive;
      return this;
    }

    @Override
    public CoopParty.Builder coopResults(HashMap<Long, CoopTeamStats> coopResults) {
      this.coopResults = coopResults;
      return this;
    }

    @Override
    public CoopParty.Builder zoomTopic(String zoomTopic) {
      this.zoomTopic = zoomTopic;
      return this;
    }

    @Override
    public CoopParty build() {
      // Names of unset required properties accumulate in one string. Example: a Builder given only
      // id and teamSize throws Missing required properties: gameState createdAt isActive. Optional
      // properties left unset stay null in the built party.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.teamSize == null) {
        missing += " teamSize";
      }
      if (this.gameState == null) {
        missing += " gameState";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.isActive == null) {
        missing += " isActive";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id, teamSize and isActive is safe here because the checks above found them
      // non-null.
      return new AutoValue_CoopParty(
          this.id,
          this.gameTypes,
          this.teamSize,
          this.winnerId,
          this.gameState,
          this.teamScores,
          this.createdAt,
          this.updatedAt,
          this.lastPlayedAt,
          this.closedAt,
          this.lobbyEndTime,
          this.isActive,
          this.zoomTopic,
          this.coopGoal,
          this.teams,
          this.coopResults);
    }
  }
}
