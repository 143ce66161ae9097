/*
 * Holds the twelve values that describe a score event challenge dialog as an immutable object. A
 * Builder collects them one at a time, and build() checks them and produces the object. The
 * constructor and the Builder setters reject null for the eight required strings, while message
 * and mysteryBoxSubtitleOverride may stay null. Equality, hashing and the text form all read the
 * same twelve fields, so two instances with equal values behave the same in comparisons and as map
 * keys. The Builder keeps its own mutable fields, and nothing is shared between it and the object
 * that build() returns.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;

/**
 * Value class of {@link ScoreEventChallengeDialogData}.
 */
public final class AutoValue_ScoreEventChallengeDialogData extends ScoreEventChallengeDialogData {
  /**
   * Every field is final and set once in the constructor, so an instance never changes after
   * creation. The eight String fields other than message and mysteryBoxSubtitleOverride are never
   * null.
   */
  private final String title;
  private final String subtitle;
  private final String centerAnimationUrl;
  private final String particleAnimationUrl;
  private final String wordTiles;
  private final boolean areWordTilesFaded;
  private final long score;
  private final String buttonText;
  private final String progressButtonText;
  private final long goalIndex;
  private final String message;
  private final String mysteryBoxSubtitleOverride;

  /**
   * Package-private, so code outside this package reaches it only through Builder.build(). The
   * null checks run in field order, so when several required values are null the exception names
   * only the first; for example, a null title together with a null subtitle reports "Null title".
   */
  AutoValue_ScoreEventChallengeDialogData(
      String title,
      String subtitle,
      String centerAnimationUrl,
      String particleAnimationUrl,
      String wordTiles,
      boolean areWordTilesFaded,
      long score,
      String buttonText,
      String progressButtonText,
      long goalIndex,
      @Nullable String message,
      @Nullable String mysteryBoxSubtitleOverride) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (centerAnimationUrl == null) {
      throw new NullPointerException("Null centerAnimationUrl");
    }
    this.centerAnimationUrl = centerAnimationUrl;
    if (particleAnimationUrl == null) {
      throw new NullPointerException("Null particleAnimationUrl");
    }
    this.particleAnimationUrl = particleAnimationUrl;
    if (wordTiles == null) {
      throw new NullPointerException("Null wordTiles");
    }
    this.wordTiles = wordTiles;
    // Primitive values need no null check. An unset flag or number cannot reach this point,
    // because build() refuses to pass on a null Boolean or Long, which would otherwise fail when
    // unboxed.
    this.areWordTilesFaded = areWordTilesFaded;
    this.score = score;
    if (buttonText == null) {
      throw new NullPointerException("Null buttonText");
    }
    this.buttonText = buttonText;
    if (progressButtonText == null) {
      throw new NullPointerException("Null progressButtonText");
    }
    this.progressButtonText = progressButtonText;
    this.goalIndex = goalIndex;
    // message and mysteryBoxSubtitleOverride are stored as given, including null, so readers must
    // check them before use.
    this.message = message;
    this.mysteryBoxSubtitleOverride = mysteryBoxSubtitleOverride;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public String centerAnimationUrl() {
    return centerAnimationUrl;
  }

  @Override
  public String particleAnimationUrl() {
    return particleAnimationUrl;
  }

  @Override
  public String wordTiles() {
    return wordTiles;
  }

  @Override
  public boolean areWordTilesFaded() {
    return areWordTilesFaded;
  }

  @Override
  public long score() {
    return score;
  }

  @Override
  public String buttonText() {
    return buttonText;
  }

  @Override
  public String progressButtonText() {
    return progressButtonText;
  }

  @Override
  public long goalIndex() {
    return goalIndex;
  }

  @Override
  @Nullable
  public String message() {
    return message;
  }

  @Override
  @Nullable
  public String mysteryBoxSubtitleOverride() {
    return mysteryBoxSubtitleOverride;
  }

  @Override
  public String toString() {
    return "ScoreEventChallengeDialogData{"
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "centerAnimationUrl=" + centerAnimationUrl + ", "
        + "particleAnimationUrl=" + particleAnimationUrl + ", "
        + "wordTiles=" + wordTiles + ", "
        + "areWordTilesFaded=" + areWordTilesFaded + ", "
        + "score=" + score + ", "
        + "buttonText=" + buttonText + ", "
        + "progressButtonText=" + progressButtonText + ", "
        + "goalIndex=" + goalIndex + ", "
        + "message=" + message + ", "
        + "mysteryBoxSubtitleOverride=" + mysteryBoxSubtitleOverride
        + "}";
  }

  /**
   * Accepts any ScoreEventChallengeDialogData, not only this class, and reads the other side
   * through its accessors. Required strings are compared with equals directly because they are
   * never null here. The two nullable strings count null as equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ScoreEventChallengeDialogData) {
      ScoreEventChallengeDialogData that = (ScoreEventChallengeDialogData) o;
      return this.title.equals(that.title())
          && this.subtitle.equals(that.subtitle())
          && this.centerAnimationUrl.equals(that.centerAnimationUrl())
          && this.particleAnimationUrl.equals(that.particleAnimationUrl())
          && this.wordTiles.equals(that.wordTiles())
          && this.areWordTilesFaded == that.areWordTilesFaded()
          && this.score == that.score()
          && this.buttonText.equals(that.buttonText())
          && this.progressButtonText.equals(that.progressButtonText())
          && this.goalIndex == that.goalIndex()
          && (this.message == null ? that.message() == null : this.message.equals(that.message()))
          && (this.mysteryBoxSubtitleOverride == null ? that.mysteryBoxSubtitleOverride() == null : this.mysteryBoxSubtitleOverride.equals(that.mysteryBoxSubtitleOverride()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * that field's hash. The same values therefore always give the same result, which matches
   * equals. int overflow in the multiplications simply wraps around.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.subtitle.hashCode();
    h *= 1000003;
    h ^= this.centerAnimationUrl.hashCode();
    h *= 1000003;
    h ^= this.particleAnimationUrl.hashCode();
    h *= 1000003;
    h ^= this.wordTiles.hashCode();
    h *= 1000003;
    // true contributes 1231 and false contributes 1237, the same values Boolean.hashCode uses.
    h ^= this.areWordTilesFaded ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit score into 32 bits by XORing its high and low halves, as Long.hashCode
    // does. For example, a score of 5 gives 5, and a score of 4294967296 (1 shifted left by 32)
    // gives 1.
    h ^= (int) ((this.score >>> 32) ^ this.score);
    h *= 1000003;
    h ^= this.buttonText.hashCode();
    h *= 1000003;
    h ^= this.progressButtonText.hashCode();
    h *= 1000003;
    h ^= (int) ((this.goalIndex >>> 32) ^ this.goalIndex);
    h *= 1000003;
    // A null message contributes 0, which agrees with equals treating two nulls as equal.
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (mysteryBoxSubtitleOverride == null) ? 0 : this.mysteryBoxSubtitleOverride.hashCode();
    return h;
  }

  /**
   * Setters may be called again to overwrite a value, and each returns this so calls can be
   * chained.
   */
  public static final class Builder extends ScoreEventChallengeDialogData.Builder {
    private String title;
    private String subtitle;
    private String centerAnimationUrl;
    private String particleAnimationUrl;
    private String wordTiles;
    /**
     * Boolean and Long instead of primitives, so that null means the value was never set. build()
     * relies on this to tell an unset flag or number from false or 0.
     */
    private Boolean areWordTilesFaded;
    private Long score;
    private String buttonText;
    private String progressButtonText;
    private Long goalIndex;
    private String message;
    private String mysteryBoxSubtitleOverride;

    public Builder() {
    }

    @Override
    public ScoreEventChallengeDialogData.Builder title(String title) {
      // Rejects null at once, so the error points at the setter call instead of surfacing later in
      // build().
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder centerAnimationUrl(String centerAnimationUrl) {
      if (centerAnimationUrl == null) {
        throw new NullPointerException("Null centerAnimationUrl");
      }
      this.centerAnimationUrl = centerAnimationUrl;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder particleAnimationUrl(String particleAnimationUrl) {
      if (particleAnimationUrl == null) {
        throw new NullPointerException("Null particleAnimationUrl");
      }
      this.particleAnimationUrl = particleAnimationUrl;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder wordTiles(String wordTiles) {
      if (wordTiles == null) {
        throw new NullPointerException("Null wordTiles");
      }
      this.wordTiles = wordTiles;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder areWordTilesFaded(boolean areWordTilesFaded) {
      // The value is autoboxed into the Boolean field, which makes the field non-null and so
      // counts as set, even when the value is false.
      this.areWordTilesFaded = areWordTilesFaded;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder score(long score) {
      this.score = score;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder buttonText(String buttonText) {
      if (buttonText == null) {
        throw new NullPointerException("Null buttonText");
      }
      this.buttonText = buttonText;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder progressButtonText(String progressButtonText) {
      if (progressButtonText == null) {
        throw new NullPointerException("Null progressButtonText");
      }
      this.progressButtonText = progressButtonText;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder goalIndex(long goalIndex) {
      this.goalIndex = goalIndex;
      return this;
    }

    /**
     * Accepts null, and calling it is optional because build() does not check message.
     */
    @Override
    public ScoreEventChallengeDialogData.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder mysteryBoxSubtitleOverride(@Nullable String mysteryBoxSubtitleOverride) {
      this.mysteryBoxSubtitleOverride = mysteryBoxSubtitleOverride;
      return this;
    }

    /**
     * Adds the name of every required value that is still null, each with a leading space, then
     * throws once listing them all. For example, if only title and score were never set, the
     * message is "Missing required properties: title score". message and
     * mysteryBoxSubtitleOverride are not checked and default to null. Each call creates a new
     * instance, so one builder can produce several objects.
     */
    @Override
    public ScoreEventChallengeDialogData build() {
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (this.centerAnimationUrl == null) {
        missing += " centerAnimationUrl";
      }
      if (this.particleAnimationUrl == null) {
        missing += " particleAnimationUrl";
      }
      if (this.wordTiles == null) {
        missing += " wordTiles";
      }
      if (this.areWordTilesFaded == null) {
        missing += " areWordTilesFaded";
      }
      if (this.score == null) {
        missing += " score";
      }
      if (this.buttonText == null) {
        missing += " buttonText";
      }
      if (this.progressButtonText == null) {
        missing += " progressButtonText";
      }
      if (this.goalIndex == null) {
        missing += " goalIndex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed fields are unboxed here. The checks above guarantee that none of them is null,
      // so unboxing cannot fail.
      return new AutoValue_ScoreEventChallengeDialogData(
            this.title,
            this.subtitle,
            this.centerAnimationUrl,
            this.particleAnimationUrl,
            this.wordTiles,
            this.areWordTilesFaded,
            this.score,
            this.buttonText,
            this.progressButtonText,
            this.goalIndex,
            this.message,
            this.mysteryBoxSubtitleOverride);
    }
  }
}
