/*
 * Carries the figures that one player's coop profile card shows, as an immutable value built
 * through its nested Builder. The Builder keeps each property in a boxed or reference field that
 * stays null until set, so build() can list every required property still missing and throw before
 * the constructor runs. Every property except imageUrl is required, and name and badgesEarned also
 * reject null when set. equals and hashCode cover all fourteen properties, reading the other
 * object through its accessors, so any CoopProfileCardData with the same contents compares equal.
 */
package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.coop.domain.CoopMedalType;

import java.util.List;

final class AutoValue_CoopProfileCardData extends CoopProfileCardData {
  private final long userId;
  private final long partyId;
  private final String name;
  /**
   * The one optional property: it may be null, and equals, hashCode and toString each handle that
   * case, with toString printing "null".
   */
  private final String imageUrl;
  private final int teamIndex;
  private final int totalPoints;
  private final int totalWordsPlayed;
  private final int highestScoringWord;
  private final double averageScore;
  /**
   * Stored as the list the Builder received. Element order counts in equals and hashCode, since
   * List equality compares position by position.
   */
  private final List<CoopMedalType> badgesEarned;
  private final boolean isMyProfile;
  private final boolean isBot;
  private final boolean isPlayerOnMyTeam;
  private final boolean isPlayerReplacedByBot;

  /**
   * Reached only from Builder.build() after it has confirmed every required value is present, so
   * name and badgesEarned are non-null here.
   */
  private AutoValue_CoopProfileCardData(
      final long userId,
      final long partyId,
      final String name,
      @Nullable final String imageUrl,
      final int teamIndex,
      final int totalPoints,
      final int totalWordsPlayed,
      final int highestScoringWord,
      final double averageScore,
      final List<CoopMedalType> badgesEarned,
      final boolean isMyProfile,
      final boolean isBot,
      final boolean isPlayerOnMyTeam,
      final boolean isPlayerReplacedByBot) {
    this.userId = userId;
    this.partyId = partyId;
    this.name = name;
    this.imageUrl = imageUrl;
    this.teamIndex = teamIndex;
    this.totalPoints = totalPoints;
    this.totalWordsPlayed = totalWordsPlayed;
    this.highestScoringWord = highestScoringWord;
    this.averageScore = averageScore;
    this.badgesEarned = badgesEarned;
    this.isMyProfile = isMyProfile;
    this.isBot = isBot;
    this.isPlayerOnMyTeam = isPlayerOnMyTeam;
    this.isPlayerReplacedByBot = isPlayerReplacedByBot;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public long partyId() {
    return partyId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  @Nullable
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public int teamIndex() {
    return teamIndex;
  }

  @Override
  public int totalPoints() {
    return totalPoints;
  }

  @Override
  public int totalWordsPlayed() {
    return totalWordsPlayed;
  }

  @Override
  public int highestScoringWord() {
    return highestScoringWord;
  }

  @Override
  public double averageScore() {
    return averageScore;
  }

  @Override
  public List<CoopMedalType> badgesEarned() {
    return badgesEarned;
  }

  @Override
  public boolean isMyProfile() {
    return isMyProfile;
  }

  @Override
  public boolean isBot() {
    return isBot;
  }

  @Override
  public boolean isPlayerOnMyTeam() {
    return isPlayerOnMyTeam;
  }

  @Override
  public boolean isPlayerReplacedByBot() {
    return isPlayerReplacedByBot;
  }

  @Override
  public String toString() {
    return "CoopProfileCardData{"
        + "userId=" + userId + ", "
        + "partyId=" + partyId + ", "
        + "name=" + name + ", "
        + "imageUrl=" + imageUrl + ", "
        + "teamIndex=" + teamIndex + ", "
        + "totalPoints=" + totalPoints + ", "
        + "totalWordsPlayed=" + totalWordsPlayed + ", "
        + "highestScoringWord=" + highestScoringWord + ", "
        + "averageScore=" + averageScore + ", "
        + "badgesEarned=" + badgesEarned + ", "
        + "isMyProfile=" + isMyProfile + ", "
        + "isBot=" + isBot + ", "
        + "isPlayerOnMyTeam=" + isPlayerOnMyTeam + ", "
        + "isPlayerReplacedByBot=" + isPlayerReplacedByBot
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopProfileCardData) {
      CoopProfileCardData that = (CoopProfileCardData) o;
      // Primitive fields compare with ==, while the strings and the list use equals. A card with
      // the same numbers but a different badge order is not equal.
      return this.userId == that.userId()
          && this.partyId == that.partyId()
          && this.name.equals(that.name())
          && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
          && this.teamIndex == that.teamIndex()
          && this.totalPoints == that.totalPoints()
          && this.totalWordsPlayed == that.totalWordsPlayed()
          && this.highestScoringWord == that.highestScoringWord()
          && Double.doubleToLongBits(this.averageScore) == Double.doubleToLongBits(that.averageScore())
          && this.badgesEarned.equals(that.badgesEarned())
          && this.isMyProfile == that.isMyProfile()
          && this.isBot == that.isBot()
          && this.isPlayerOnMyTeam == that.isPlayerOnMyTeam()
          && this.isPlayerReplacedByBot == that.isPlayerReplacedByBot();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by the same constant and then XORs in one property,
    // in declaration order, so the position of each property affects the result.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For userId
    // 4294967297 (2^32 + 1), both halves are 1, giving 0.
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= (int) ((this.partyId >>> 32) ^ this.partyId);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // A null imageUrl contributes 0, which keeps hashCode consistent with the null-equals-null
    // rule in equals.
    h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
    h *= 1000003;
    h ^= this.teamIndex;
    h *= 1000003;
    h ^= this.totalPoints;
    h *= 1000003;
    h ^= this.totalWordsPlayed;
    h *= 1000003;
    h ^= this.highestScoringWord;
    h *= 1000003;
    // Hashes the same bit pattern that equals compares, folded to 32 bits like the long ids.
    h ^= (int) ((Double.doubleToLongBits(this.averageScore) >>> 32) ^ Double.doubleToLongBits(this.averageScore));
    h *= 1000003;
    h ^= this.badgesEarned.hashCode();
    h *= 1000003;
    // Booleans map to 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    h ^= this.isMyProfile ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isBot ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isPlayerOnMyTeam ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isPlayerReplacedByBot ? 1231 : 1237;
    return h;
  }

  /**
   * Setters can be called in any order and repeatedly, with the last call winning. build() may be
   * called more than once, and each call makes a new value from the current fields.
   */
  static final class Builder extends CoopProfileCardData.Builder {
    /**
     * Wrapper types let null mean "not yet set". A primitive would default to 0 or false, and a
     * forgotten setter would go unnoticed.
     */
    private Long userId;
    private Long partyId;
    private String name;
    /**
     * Left out of build()'s missing check, so an unset image URL simply stays null.
     */
    private String imageUrl;
    private Integer teamIndex;
    private Integer totalPoints;
    private Integer totalWordsPlayed;
    private Integer highestScoringWord;
    private Double averageScore;
    private List<CoopMedalType> badgesEarned;
    private Boolean isMyProfile;
    private Boolean isBot;
    private Boolean isPlayerOnMyTeam;
    private Boolean isPlayerReplacedByBot;
    @Override
    public CoopProfileCardData.Builder userId(long userId) {
      // The long is boxed here; since the setter takes a primitive, the field can never be set
      // back to null.
      this.userId = userId;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder partyId(long partyId) {
      this.partyId = partyId;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder imageUrl(@Nullable String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder teamIndex(int teamIndex) {
      this.teamIndex = teamIndex;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder totalPoints(int totalPoints) {
      this.totalPoints = totalPoints;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder totalWordsPlayed(int totalWordsPlayed) {
      this.totalWordsPlayed = totalWordsPlayed;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder highestScoringWord(int highestScoringWord) {
      this.highestScoringWord = highestScoringWord;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder averageScore(double averageScore) {
      this.averageScore = averageScore;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder badgesEarned(List<CoopMedalType> badgesEarned) {
      // Rejects null at set time, so build() reports badgesEarned missing only when this setter
      // was never called.
      if (badgesEarned == null) {
        throw new NullPointerException("Null badgesEarned");
      }
      this.badgesEarned = badgesEarned;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder isMyProfile(boolean isMyProfile) {
      this.isMyProfile = isMyProfile;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder isBot(boolean isBot) {
      this.isBot = isBot;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder isPlayerOnMyTeam(boolean isPlayerOnMyTeam) {
      this.isPlayerOnMyTeam = isPlayerOnMyTeam;
      return this;
    }
    @Override
    public CoopProfileCardData.Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot) {
      this.isPlayerReplacedByBot = isPlayerReplacedByBot;
      return this;
    }
    @Override
    public CoopProfileCardData build() {
      // Builds a space-separated list of every unset required property in declaration order. With
      // only name and isBot unset, the message is "Missing required properties: name isBot".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.partyId == null) {
        missing += " partyId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.teamIndex == null) {
        missing += " teamIndex";
      }
      if (this.totalPoints == null) {
        missing += " totalPoints";
      }
      if (this.totalWordsPlayed == null) {
        missing += " totalWordsPlayed";
      }
      if (this.highestScoringWord == null) {
        missing += " highestScoringWord";
      }
      if (this.averageScore == null) {
        missing += " averageScore";
      }
      if (this.badgesEarned == null) {
        missing += " badgesEarned";
      }
      if (this.isMyProfile == null) {
        missing += " isMyProfile";
      }
      if (this.isBot == null) {
        missing += " isBot";
      }
      if (this.isPlayerOnMyTeam == null) {
        missing += " isPlayerOnMyTeam";
      }
      if (this.isPlayerReplacedByBot == null) {
        missing += " isPlayerReplacedByBot";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each boxed field is unboxed into the constructor's primitives; the checks above guarantee
      // none is null, so unboxing cannot throw.
      return new AutoValue_CoopProfileCardData(
          this.userId,
          this.partyId,
          this.name,
          this.imageUrl,
          this.teamIndex,
          this.totalPoints,
          this.totalWordsPlayed,
          this.highestScoringWord,
          this.averageScore,
          this.badgesEarned,
          this.isMyProfile,
          this.isBot,
          this.isPlayerOnMyTeam,
          this.isPlayerReplacedByBot);
    }
  }

}
