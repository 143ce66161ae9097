/*
 * Holds the twenty-nine values of one cell in an immutable W3SoloSeriesCellViewModel: flags,
 * counts, ids and strings. The nested Builder gathers the values in boxed fields. build() reports
 * every unset required value at once and then calls the package-private constructor, which checks
 * name, playOrRematch and profileUrl for null a second time. Four strings (buttonText, initial,
 * profileFrameId and tagLine) may be null, and every other value must be supplied. equals and
 * hashCode walk all values in one fixed order, so equal cells always hash alike.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellViewModel;

/**
 * Value class of {@link W3SoloSeriesCellViewModel}.
 */
public final class W3SoloSeriesCellViewModelImpl extends W3SoloSeriesCellViewModel {
  /**
   * Primitive fields hold exactly what Builder supplied. No range is checked, so negative or zero
   * counts, indexes and ids are stored as given.
   */
  private final boolean activeGame;
  private final boolean activeLevel;
  private final int avatarBackground;
  private final long botUserId;
  private final String buttonText;
  private final int bypassCost;
  private final int difficultyRating;
  private final long gameId;
  private final boolean inProcessingState;
  private final String initial;
  private final boolean isBaseTagLine;
  private final boolean isBoss;
  private final boolean isBypass;
  private final boolean isClickable;
  private final boolean isComplete;
  private final boolean isCurrentLevel;
  private final boolean isMasteryEnabled;
  private final boolean isRetry;
  private final boolean isTierEndLevel;
  private final boolean isTierFirstLevel;
  private final int levelIndex;
  /**
   * name, playOrRematch and profileUrl are never null once constructed, which lets equals and
   * hashCode call methods on them without a null test.
   */
  private final String name;
  private final long nextAttemptMillis;
  private final String playOrRematch;
  private final String profileFrameId;
  private final String profileUrl;
  private final int stars;
  private final String tagLine;
  private final int tierIndex;

  /**
   * Reached from Builder.build(), which passes the arguments in this exact order. Reordering or
   * adding a parameter here means changing that call to match, or values of the same type will
   * silently land in the wrong field.
   */
  W3SoloSeriesCellViewModelImpl(
      boolean activeGame,
      boolean activeLevel,
      int avatarBackground,
      long botUserId,
      @Nullable String buttonText,
      int bypassCost,
      int difficultyRating,
      long gameId,
      boolean inProcessingState,
      @Nullable String initial,
      boolean isBaseTagLine,
      boolean isBoss,
      boolean isBypass,
      boolean isClickable,
      boolean isComplete,
      boolean isCurrentLevel,
      boolean isMasteryEnabled,
      boolean isRetry,
      boolean isTierEndLevel,
      boolean isTierFirstLevel,
      int levelIndex,
      String name,
      long nextAttemptMillis,
      String playOrRematch,
      @Nullable String profileFrameId,
      String profileUrl,
      int stars,
      @Nullable String tagLine,
      int tierIndex) {
    this.activeGame = activeGame;
    this.activeLevel = activeLevel;
    this.avatarBackground = avatarBackground;
    this.botUserId = botUserId;
    this.buttonText = buttonText;
    this.bypassCost = bypassCost;
    this.difficultyRating = difficultyRating;
    this.gameId = gameId;
    this.inProcessingState = inProcessingState;
    this.initial = initial;
    this.isBaseTagLine = isBaseTagLine;
    this.isBoss = isBoss;
    this.isBypass = isBypass;
    this.isClickable = isClickable;
    this.isComplete = isComplete;
    this.isCurrentLevel = isCurrentLevel;
    this.isMasteryEnabled = isMasteryEnabled;
    this.isRetry = isRetry;
    this.isTierEndLevel = isTierEndLevel;
    this.isTierFirstLevel = isTierFirstLevel;
    this.levelIndex = levelIndex;
    // Guards name even though the Builder setter already rejects null. This way a direct
    // constructor call from inside this package still cannot make an instance with a null name;
    // the same check repeats for playOrRematch and profileUrl.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.nextAttemptMillis = nextAttemptMillis;
    if (playOrRematch == null) {
      throw new NullPointerException("Null playOrRematch");
    }
    this.playOrRematch = playOrRematch;
    this.profileFrameId = profileFrameId;
    if (profileUrl == null) {
      throw new NullPointerException("Null profileUrl");
    }
    this.profileUrl = profileUrl;
    this.stars = stars;
    this.tagLine = tagLine;
    this.tierIndex = tierIndex;
  }

  /**
   * Accessors hand back the stored values with no computation, so repeated reads of one instance
   * always agree.
   */
  @Override
  public boolean activeGame() {
    return activeGame;
  }

  @Override
  public boolean activeLevel() {
    return activeLevel;
  }

  @Override
  public int avatarBackground() {
    return avatarBackground;
  }

  @Override
  public long botUserId() {
    return botUserId;
  }

  @Override
  @Nullable
  public String buttonText() {
    return buttonText;
  }

  @Override
  public int bypassCost() {
    return bypassCost;
  }

  @Override
  public int difficultyRating() {
    return difficultyRating;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public boolean inProcessingState() {
    return inProcessingState;
  }

  @Override
  @Nullable
  public String initial() {
    return initial;
  }

  @Override
  public boolean isBaseTagLine() {
    return isBaseTagLine;
  }

  @Override
  public boolean isBoss() {
    return isBoss;
  }

  @Override
  public boolean isBypass() {
    return isBypass;
  }

  @Override
  public boolean isClickable() {
    return isClickable;
  }

  @Override
  public boolean isComplete() {
    return isComplete;
  }

  @Override
  public boolean isCurrentLevel() {
    return isCurrentLevel;
  }

  @Override
  public boolean isMasteryEnabled() {
    return isMasteryEnabled;
  }

  @Override
  public boolean isRetry() {
    return isRetry;
  }

  @Override
  public boolean isTierEndLevel() {
    return isTierEndLevel;
  }

  @Override
  public boolean isTierFirstLevel() {
    return isTierFirstLevel;
  }

  @Override
  public int levelIndex() {
    return levelIndex;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long nextAttemptMillis() {
    return nextAttemptMillis;
  }

  @Override
  public String playOrRematch() {
    return playOrRematch;
  }

  @Override
  @Nullable
  public String profileFrameId() {
    return profileFrameId;
  }

  @Override
  public String profileUrl() {
    return profileUrl;
  }

  @Override
  public int stars() {
    return stars;
  }

  @Override
  @Nullable
  public String tagLine() {
    return tagLine;
  }

  @Override
  public int tierIndex() {
    return tierIndex;
  }

  @Override
  public String toString() {
    // Labels the output with the abstract type's name. Concatenation prints an unset nullable
    // string as the text null, so a cell with no tagLine shows "tagLine=null".
    return "W3SoloSeriesCellViewModel{"
        + "activeGame=" + activeGame + ", "
        + "activeLevel=" + activeLevel + ", "
        + "avatarBackground=" + avatarBackground + ", "
        + "botUserId=" + botUserId + ", "
        + "buttonText=" + buttonText + ", "
        + "bypassCost=" + bypassCost + ", "
        + "difficultyRating=" + difficultyRating + ", "
        + "gameId=" + gameId + ", "
        + "inProcessingState=" + inProcessingState + ", "
        + "initial=" + initial + ", "
        + "isBaseTagLine=" + isBaseTagLine + ", "
        + "isBoss=" + isBoss + ", "
        + "isBypass=" + isBypass + ", "
        + "isClickable=" + isClickable + ", "
        + "isComplete=" + isComplete + ", "
        + "isCurrentLevel=" + isCurrentLevel + ", "
        + "isMasteryEnabled=" + isMasteryEnabled + ", "
        + "isRetry=" + isRetry + ", "
        + "isTierEndLevel=" + isTierEndLevel + ", "
        + "isTierFirstLevel=" + isTierFirstLevel + ", "
        + "levelIndex=" + levelIndex + ", "
        + "name=" + name + ", "
        + "nextAttemptMillis=" + nextAttemptMillis + ", "
        + "playOrRematch=" + playOrRematch + ", "
        + "profileFrameId=" + profileFrameId + ", "
        + "profileUrl=" + profileUrl + ", "
        + "stars=" + stars + ", "
        + "tagLine=" + tagLine + ", "
        + "tierIndex=" + tierIndex
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any W3SoloSeriesCellViewModel, not only this class, so another implementation with
    // the same values compares equal.
    if (o instanceof W3SoloSeriesCellViewModel) {
      W3SoloSeriesCellViewModel that = (W3SoloSeriesCellViewModel) o;
      // Compares primitives with == and strings with equals. The four nullable strings need the
      // null test first, while this side's name, playOrRematch and profileUrl are known to be
      // non-null. If the other object returns null for one of those, String.equals just yields
      // false. The && chain stops at the first value that differs.
      return this.activeGame == that.activeGame()
          && this.activeLevel == that.activeLevel()
          && this.avatarBackground == that.avatarBackground()
          && this.botUserId == that.botUserId()
          && (this.buttonText == null ? that.buttonText() == null : this.buttonText.equals(that.buttonText()))
          && this.bypassCost == that.bypassCost()
          && this.difficultyRating == that.difficultyRating()
          && this.gameId == that.gameId()
          && this.inProcessingState == that.inProcessingState()
          && (this.initial == null ? that.initial() == null : this.initial.equals(that.initial()))
          && this.isBaseTagLine == that.isBaseTagLine()
          && this.isBoss == that.isBoss()
          && this.isBypass == that.isBypass()
          && this.isClickable == that.isClickable()
          && this.isComplete == that.isComplete()
          && this.isCurrentLevel == that.isCurrentLevel()
          && this.isMasteryEnabled == that.isMasteryEnabled()
          && this.isRetry == that.isRetry()
          && this.isTierEndLevel == that.isTierEndLevel()
          && this.isTierFirstLevel == that.isTierFirstLevel()
          && this.levelIndex == that.levelIndex()
          && this.name.equals(that.name())
          && this.nextAttemptMillis == that.nextAttemptMillis()
          && this.playOrRematch.equals(that.playOrRematch())
          && (this.profileFrameId == null ? that.profileFrameId() == null : this.profileFrameId.equals(that.profileFrameId()))
          && this.profileUrl.equals(that.profileUrl())
          && this.stars == that.stars()
          && (this.tagLine == null ? that.tagLine() == null : this.tagLine.equals(that.tagLine()))
          && this.tierIndex == that.tierIndex();
    }
    // Null and any object that is not a W3SoloSeriesCellViewModel are never equal, since
    // instanceof is false for them.
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each value into h in declaration order by multiplying by 1000003 and then XOR-ing in
    // that value's hash; int overflow simply wraps. Starting from 1, the first step gives 1000003,
    // and with activeGame true it becomes 1000003 ^ 1231.
    int h = 1;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.activeGame ? 1231 : 1237;
    h *= 1000003;
    h ^= this.activeLevel ? 1231 : 1237;
    h *= 1000003;
    // int values are XOR-ed in unchanged, so a 0 adds nothing beyond the preceding multiply.
    h ^= this.avatarBackground;
    h *= 1000003;
    // Folds the 64-bit value into 32 bits by XOR-ing its high half onto its low half, as
    // Long.hashCode does. For example, 5 gives 5, 1L << 32 gives 1, and -1 gives 0. gameId and
    // nextAttemptMillis use the same fold.
    h ^= (int) ((this.botUserId >>> 32) ^ this.botUserId);
    h *= 1000003;
    // A null optional string contributes 0 in place of its hashCode.
    h ^= (buttonText == null) ? 0 : this.buttonText.hashCode();
    h *= 1000003;
    h ^= this.bypassCost;
    h *= 1000003;
    h ^= this.difficultyRating;
    h *= 1000003;
    h ^= (int) ((this.gameId >>> 32) ^ this.gameId);
    h *= 1000003;
    h ^= this.inProcessingState ? 1231 : 1237;
    h *= 1000003;
    h ^= (initial == null) ? 0 : this.initial.hashCode();
    h *= 1000003;
    h ^= this.isBaseTagLine ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isBoss ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isBypass ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isClickable ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isComplete ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isCurrentLevel ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isMasteryEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isRetry ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isTierEndLevel ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isTierFirstLevel ? 1231 : 1237;
    h *= 1000003;
    h ^= this.levelIndex;
    h *= 1000003;
    // Hashed without a null test because the constructor guarantees name is set; playOrRematch and
    // profileUrl below rely on the same guarantee.
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (int) ((this.nextAttemptMillis >>> 32) ^ this.nextAttemptMillis);
    h *= 1000003;
    h ^= this.playOrRematch.hashCode();
    h *= 1000003;
    h ^= (profileFrameId == null) ? 0 : this.profileFrameId.hashCode();
    h *= 1000003;
    h ^= this.profileUrl.hashCode();
    h *= 1000003;
    h ^= this.stars;
    h *= 1000003;
    h ^= (tagLine == null) ? 0 : this.tagLine.hashCode();
    h *= 1000003;
    h ^= this.tierIndex;
    return h;
  }

  /**
   * Mutable and chainable: each setter stores into a boxed or reference field and returns this,
   * and a later call for the same value replaces the earlier one. Nothing is validated until
   * build(), except that the three required strings reject null at once.
   */
  public static final class Builder extends W3SoloSeriesCellViewModel.Builder {
    /**
     * Boxed so that null means never set. build() relies on this to tell an unset flag or number
     * from false or 0.
     */
    private Boolean activeGame;
    private Boolean activeLevel;
    private Integer avatarBackground;
    private Long botUserId;
    /**
     * buttonText, initial, profileFrameId and tagLine are optional. Left unset, they reach the
     * instance as null and are never listed by build().
     */
    private String buttonText;
    private Integer bypassCost;
    private Integer difficultyRating;
    private Long gameId;
    private Boolean inProcessingState;
    private String initial;
    private Boolean isBaseTagLine;
    private Boolean isBoss;
    private Boolean isBypass;
    private Boolean isClickable;
    private Boolean isComplete;
    private Boolean isCurrentLevel;
    private Boolean isMasteryEnabled;
    private Boolean isRetry;
    private Boolean isTierEndLevel;
    private Boolean isTierFirstLevel;
    private Integer levelIndex;
    private String name;
    private Long nextAttemptMillis;
    private String playOrRematch;
    private String profileFrameId;
    private String profileUrl;
    private Integer stars;
    private String tagLine;
    private Integer tierIndex;

    public Builder() {
    }

    /**
     * Autoboxes the primitive, so once a value is set, even false, build() treats it as present.
     */
    @Override
    public W3SoloSeriesCellViewModel.Builder activeGame(boolean activeGame) {
      this.activeGame = activeGame;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder activeLevel(boolean activeLevel) {
      this.activeLevel = activeLevel;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder avatarBackground(int avatarBackground) {
      this.avatarBackground = avatarBackground;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder botUserId(long botUserId) {
      this.botUserId = botUserId;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder buttonText(@Nullable String buttonText) {
      this.buttonText = buttonText;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder bypassCost(int bypassCost) {
      this.bypassCost = bypassCost;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder difficultyRating(int difficultyRating) {
      this.difficultyRating = difficultyRating;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder gameId(long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder inProcessingState(boolean inProcessingState) {
      this.inProcessingState = inProcessingState;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder initial(@Nullable String initial) {
      this.initial = initial;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isBaseTagLine(boolean isBaseTagLine) {
      this.isBaseTagLine = isBaseTagLine;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isBoss(boolean isBoss) {
      this.isBoss = isBoss;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isBypass(boolean isBypass) {
      this.isBypass = isBypass;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isClickable(boolean isClickable) {
      this.isClickable = isClickable;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isComplete(boolean isComplete) {
      this.isComplete = isComplete;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isCurrentLevel(boolean isCurrentLevel) {
      this.isCurrentLevel = isCurrentLevel;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isMasteryEnabled(boolean isMasteryEnabled) {
      this.isMasteryEnabled = isMasteryEnabled;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isRetry(boolean isRetry) {
      this.isRetry = isRetry;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isTierEndLevel(boolean isTierEndLevel) {
      this.isTierEndLevel = isTierEndLevel;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isTierFirstLevel(boolean isTierFirstLevel) {
      this.isTierFirstLevel = isTierFirstLevel;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder levelIndex(int levelIndex) {
      this.levelIndex = levelIndex;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder name(String name) {
      // Throws at the call site instead of storing null. Otherwise a null passed here would look
      // the same as never calling name() and would only surface later in build().
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder nextAttemptMillis(long nextAttemptMillis) {
      this.nextAttemptMillis = nextAttemptMillis;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder playOrRematch(String playOrRematch) {
      // Same immediate null rejection as name(), for the same reason.
      if (playOrRematch == null) {
        throw new NullPointerException("Null playOrRematch");
      }
      this.playOrRematch = playOrRematch;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder profileFrameId(@Nullable String profileFrameId) {
      this.profileFrameId = profileFrameId;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder profileUrl(String profileUrl) {
      // Same immediate null rejection as name(), so profileUrl is either a real string or still
      // unset.
      if (profileUrl == null) {
        throw new NullPointerException("Null profileUrl");
      }
      this.profileUrl = profileUrl;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder stars(int stars) {
      this.stars = stars;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder tagLine(@Nullable String tagLine) {
      this.tagLine = tagLine;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder tierIndex(int tierIndex) {
      this.tierIndex = tierIndex;
      return this;
    }

    /**
     * Checks every required value before constructing anything, so a half-filled Builder never
     * yields an instance.
     */
    @Override
    public W3SoloSeriesCellViewModel build() {
      // Each absent value appends its name with a leading space, in the order the checks run. With
      // activeGame and stars unset, the message reads "Missing required properties: activeGame
      // stars".
      String missing = "";
      if (this.activeGame == null) {
        missing += " activeGame";
      }
      if (this.activeLevel == null) {
        missing += " activeLevel";
      }
      if (this.avatarBackground == null) {
        missing += " avatarBackground";
      }
      if (this.botUserId == null) {
        missing += " botUserId";
      }
      if (this.bypassCost == null) {
        missing += " bypassCost";
      }
      if (this.difficultyRating == null) {
        missing += " difficultyRating";
      }
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.inProcessingState == null) {
        missing += " inProcessingState";
      }
      if (this.isBaseTagLine == null) {
        missing += " isBaseTagLine";
      }
      if (this.isBoss == null) {
        missing += " isBoss";
      }
      if (this.isBypass == null) {
        missing += " isBypass";
      }
      if (this.isClickable == null) {
        missing += " isClickable";
      }
      if (this.isComplete == null) {
        missing += " isComplete";
      }
      if (this.isCurrentLevel == null) {
        missing += " isCurrentLevel";
      }
      if (this.isMasteryEnabled == null) {
        missing += " isMasteryEnabled";
      }
      if (this.isRetry == null) {
        missing += " isRetry";
      }
      if (this.isTierEndLevel == null) {
        missing += " isTierEndLevel";
      }
      if (this.isTierFirstLevel == null) {
        missing += " isTierFirstLevel";
      }
      if (this.levelIndex == null) {
        missing += " levelIndex";
      }
      // Still needed even though the setter rejects null, because a Builder on which name() was
      // never called holds null here; the same applies to playOrRematch and profileUrl.
      if (this.name == null) {
        missing += " name";
      }
      if (this.nextAttemptMillis == null) {
        missing += " nextAttemptMillis";
      }
      if (this.playOrRematch == null) {
        missing += " playOrRematch";
      }
      if (this.profileUrl == null) {
        missing += " profileUrl";
      }
      if (this.stars == null) {
        missing += " stars";
      }
      if (this.tierIndex == null) {
        missing += " tierIndex";
      }
      // Throws only after all checks have run, so one failure names every missing value.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing each Boolean, Integer and Long here cannot throw, because each was confirmed
      // non-null above; the optional strings pass through as null if they were never set.
      return new W3SoloSeriesCellViewModelImpl(
            this.activeGame,
            this.activeLevel,
            this.avatarBackground,
            this.botUserId,
            this.buttonText,
            this.bypassCost,
            this.difficultyRating,
            this.gameId,
            this.inProcessingState,
            this.initial,
            this.isBaseTagLine,
            this.isBoss,
            this.isBypass,
            this.isClickable,
            this.isComplete,
            this.isCurrentLevel,
            this.isMasteryEnabled,
            this.isRetry,
            this.isTierEndLevel,
            this.isTierFirstLevel,
            this.levelIndex,
            this.name,
            this.nextAttemptMillis,
            this.playOrRematch,
            this.profileFrameId,
            this.profileUrl,
            this.stars,
            this.tagLine,
            this.tierIndex);
    }
  }
}
