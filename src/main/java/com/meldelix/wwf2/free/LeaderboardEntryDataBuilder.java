/*
 * Builds immutable leaderboard entry rows. Each setter stores one value and returns the builder,
 * and the setters for the five object values reject null at once. build then lists every value
 * still unset and fails, or else passes all ten to the private Value class. Value checks the
 * object values for null again, and its equals and hash cover all ten, comparing against any
 * LeaderboardEntryData.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData$Builder;

/**
 * Builder that {@link LeaderboardEntryData#builder()} hands out.
 */
public final class LeaderboardEntryDataBuilder extends LeaderboardEntryData$Builder {
  /**
   * The primitive values are kept boxed so that null marks "never set". The setters take
   * primitives, so once set, these fields can't return to null.
   */
  private Integer cellBackground;
  private Boolean currentUser;
  private Integer drawableRank;
  private Long userId;
  private String score;
  private String profilePicUrl;
  private Integer balancedRank;
  private String userInitial;
  private String shortDisplayName;
  private Leaderboard leaderboard;

  public LeaderboardEntryDataBuilder() {
  }

  /**
   * cellBackground and drawableRank are plain ints, and nothing here checks their range.
   */
  @Override
  public LeaderboardEntryData$Builder cellBackground(int cellBackground) {
    this.cellBackground = cellBackground;
    return this;
  }

  @Override
  public LeaderboardEntryData$Builder currentUser(boolean currentUser) {
    this.currentUser = currentUser;
    return this;
  }

  @Override
  public LeaderboardEntryData$Builder drawableRank(int drawableRank) {
    this.drawableRank = drawableRank;
    return this;
  }

  @Override
  public LeaderboardEntryData$Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Failing here, rather than only in build, reports the null at the call that passed it.
   */
  @Override
  public LeaderboardEntryData$Builder score(String score) {
    if (score == null) {
      throw new NullPointerException("Null score");
    }
    this.score = score;
    return this;
  }

  /**
   * Same immediate rejection as score; userInitial, shortDisplayName and leaderboard behave the
   * same way.
   */
  @Override
  public LeaderboardEntryData$Builder profilePicUrl(String profilePicUrl) {
    if (profilePicUrl == null) {
      throw new NullPointerException("Null profilePicUrl");
    }
    this.profilePicUrl = profilePicUrl;
    return this;
  }

  @Override
  public LeaderboardEntryData$Builder balancedRank(int balancedRank) {
    this.balancedRank = balancedRank;
    return this;
  }

  @Override
  public LeaderboardEntryData$Builder userInitial(String userInitial) {
    if (userInitial == null) {
      throw new NullPointerException("Null userInitial");
    }
    this.userInitial = userInitial;
    return this;
  }

  @Override
  public LeaderboardEntryData$Builder shortDisplayName(String shortDisplayName) {
    if (shortDisplayName == null) {
      throw new NullPointerException("Null shortDisplayName");
    }
    this.shortDisplayName = shortDisplayName;
    return this;
  }

  @Override
  public LeaderboardEntryData$Builder leaderboard(Leaderboard leaderboard) {
    if (leaderboard == null) {
      throw new NullPointerException("Null leaderboard");
    }
    this.leaderboard = leaderboard;
    return this;
  }

  @Override
  public LeaderboardEntryData build() {
    // All checks run in declaration order, and every gap is collected. With only score and
    // leaderboard set, the message lists cellBackground, currentUser, drawableRank, userId,
    // profilePicUrl, balancedRank, userInitial and shortDisplayName.
    String missing = "";
    if (this.cellBackground == null) {
      missing += " cellBackground";
    }
    if (this.currentUser == null) {
      missing += " currentUser";
    }
    if (this.drawableRank == null) {
      missing += " drawableRank";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.score == null) {
      missing += " score";
    }
    if (this.profilePicUrl == null) {
      missing += " profilePicUrl";
    }
    if (this.balancedRank == null) {
      missing += " balancedRank";
    }
    if (this.userInitial == null) {
      missing += " userInitial";
    }
    if (this.shortDisplayName == null) {
      missing += " shortDisplayName";
    }
    if (this.leaderboard == null) {
      missing += " leaderboard";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The boxed fields are unboxed into Value's primitive parameters, which is reached only once
    // all were found non-null.
    return new Value(
          this.cellBackground,
          this.currentUser,
          this.drawableRank,
          this.userId,
          this.score,
          this.profilePicUrl,
          this.balancedRank,
          this.userInitial,
          this.shortDisplayName,
          this.leaderboard);
  }

  /**
   * Private, so callers see only the LeaderboardEntryData type, and this builder is the only path
   * to an instance.
   */
  private static final class Value extends LeaderboardEntryData {
    private final int cellBackground;
    private final boolean currentUser;
    private final int drawableRank;
    private final long userId;
    private final String score;
    private final String profilePicUrl;
    private final int balancedRank;
    private final String userInitial;
    private final String shortDisplayName;
    private final Leaderboard leaderboard;

    /**
     * Repeats the null checks on the five object values, so no Value ever holds a null,
     * independent of what build verified.
     */
    Value(
        int cellBackground,
        boolean currentUser,
        int drawableRank,
        long userId,
        String score,
        String profilePicUrl,
        int balancedRank,
        String userInitial,
        String shortDisplayName,
        Leaderboard leaderboard) {
      this.cellBackground = cellBackground;
      this.currentUser = currentUser;
      this.drawableRank = drawableRank;
      this.userId = userId;
      if (score == null) {
        throw new NullPointerException("Null score");
      }
      this.score = score;
      if (profilePicUrl == null) {
        throw new NullPointerException("Null profilePicUrl");
      }
      this.profilePicUrl = profilePicUrl;
      this.balancedRank = balancedRank;
      if (userInitial == null) {
        throw new NullPointerException("Null userInitial");
      }
      this.userInitial = userInitial;
      if (shortDisplayName == null) {
        throw new NullPointerException("Null shortDisplayName");
      }
      this.shortDisplayName = shortDisplayName;
      if (leaderboard == null) {
        throw new NullPointerException("Null leaderboard");
      }
      this.leaderboard = leaderboard;
    }

    @Override
    public int cellBackground() {
      return cellBackground;
    }

    @Override
    public boolean currentUser() {
      return currentUser;
    }

    @Override
    public int drawableRank() {
      return drawableRank;
    }

    @Override
    public long userId() {
      return userId;
    }

    @Override
    public String score() {
      return score;
    }

    @Override
    public String profilePicUrl() {
      return profilePicUrl;
    }

    @Override
    public int balancedRank() {
      return balancedRank;
    }

    @Override
    public String userInitial() {
      return userInitial;
    }

    @Override
    public String shortDisplayName() {
      return shortDisplayName;
    }

    @Override
    public Leaderboard leaderboard() {
      return leaderboard;
    }

    @Override
    public String toString() {
      // Prints every value, including the profile picture URL and the leaderboard's own toString.
      return "LeaderboardEntryData{"
          + "cellBackground=" + cellBackground + ", "
          + "currentUser=" + currentUser + ", "
          + "drawableRank=" + drawableRank + ", "
          + "userId=" + userId + ", "
          + "score=" + score + ", "
          + "profilePicUrl=" + profilePicUrl + ", "
          + "balancedRank=" + balancedRank + ", "
          + "userInitial=" + userInitial + ", "
          + "shortDisplayName=" + shortDisplayName + ", "
          + "leaderboard=" + leaderboard
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares with any LeaderboardEntryData through its accessors, so equality doesn't depend
      // on the concrete class. Primitive values compare with ==, while strings and the leaderboard
      // use equals.
      if (o instanceof LeaderboardEntryData) {
        LeaderboardEntryData that = (LeaderboardEntryData) o;
        return this.cellBackground == that.cellBackground()
            && this.currentUser == that.currentUser()
            && this.drawableRank == that.drawableRank()
            && this.userId == that.userId()
            && this.score.equals(that.score())
            && this.profilePicUrl.equals(that.profilePicUrl())
            && this.balancedRank == that.balancedRank()
            && this.userInitial.equals(that.userInitial())
            && this.shortDisplayName.equals(that.shortDisplayName())
            && this.leaderboard.equals(that.leaderboard());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Every value is mixed in by multiplying by 1000003 and then XOR-ing, in the same order as
      // equals. Ints go in as they are, currentUser as 1231 or 1237 like Boolean.hashCode, and
      // userId folded from 64 to 32 bits like Long.hashCode.
      int h = 1;
      h *= 1000003;
      h ^= this.cellBackground;
      h *= 1000003;
      h ^= this.currentUser ? 1231 : 1237;
      h *= 1000003;
      h ^= this.drawableRank;
      h *= 1000003;
      // For example, userId 4294967297, whose high and low halves are both 1, folds to 1 ^ 1 = 0.
      h ^= (int) ((this.userId >>> 32) ^ this.userId);
      h *= 1000003;
      h ^= this.score.hashCode();
      h *= 1000003;
      h ^= this.profilePicUrl.hashCode();
      h *= 1000003;
      h ^= this.balancedRank;
      h *= 1000003;
      h ^= this.userInitial.hashCode();
      h *= 1000003;
      h ^= this.shortDisplayName.hashCode();
      h *= 1000003;
      // Leaderboard's own hashCode has to agree with its equals for entries to behave correctly in
      // sets or as map keys.
      h ^= this.leaderboard.hashCode();
      return h;
    }
  }
}
