/*
 * Holds one achievement record as an immutable value and provides a Builder that collects its
 * fields one call at a time before creating it. Callers set each property on Builder and then call
 * build(). build() checks that every required property was set and passes them to the
 * package-private constructor. The constructor checks the required object fields for null again.
 * The value's equals and hashCode cover all fifteen properties. equals compares through the
 * Achievement accessors, so any Achievement with matching properties counts as equal.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import java.util.Date;

/**
 * Value class of {@link Achievement}.
 */
public final class AutoValue_Achievement extends Achievement {
  private final long id;
  private final AchievementCategory category;
  private final String type;
  private final String image;
  private final String title;
  private final AchievementResponse.Description descriptionData;
  /**
   * Only cumulativeScore and updatedAt may be null. Every other reference field is rejected as
   * null by both the constructor and the Builder.
   */
  private final Integer cumulativeScore;
  /**
   * Holds the Date reference it was given. Because Date is mutable, a later change to that object
   * by its holder changes what this value reports and hashes.
   */
  private final Date updatedAt;
  private final int priority;
  private final int progress;
  private final boolean completed;
  private final int targetScore;
  private final int numTiers;
  private final int currentTierIndex;
  private final long xpReward;

  /**
   * Only code in the same package can call this constructor. Other callers go through
   * Builder.build(), which has already checked for missing properties.
   */
  AutoValue_Achievement(
      long id,
      AchievementCategory category,
      String type,
      String image,
      String title,
      AchievementResponse.Description descriptionData,
      @Nullable Integer cumulativeScore,
      @Nullable Date updatedAt,
      int priority,
      int progress,
      boolean completed,
      int targetScore,
      int numTiers,
      int currentTierIndex,
      long xpReward) {
    this.id = id;
    // Checks run in declaration order, so when several arguments are null, the exception names
    // only the first one, for example "Null category".
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (descriptionData == null) {
      throw new NullPointerException("Null descriptionData");
    }
    this.descriptionData = descriptionData;
    // These two are stored even when null. equals and hashCode below treat null as a real value,
    // not as an error.
    this.cumulativeScore = cumulativeScore;
    this.updatedAt = updatedAt;
    this.priority = priority;
    this.progress = progress;
    this.completed = completed;
    this.targetScore = targetScore;
    this.numTiers = numTiers;
    this.currentTierIndex = currentTierIndex;
    this.xpReward = xpReward;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public AchievementCategory category() {
    return category;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public AchievementResponse.Description descriptionData() {
    return descriptionData;
  }

  @Override
  @Nullable
  public Integer cumulativeScore() {
    return cumulativeScore;
  }

  @Override
  @Nullable
  public Date updatedAt() {
    return updatedAt;
  }

  @Override
  public int priority() {
    return priority;
  }

  @Override
  public int progress() {
    return progress;
  }

  @Override
  public boolean completed() {
    return completed;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Override
  public int numTiers() {
    return numTiers;
  }

  @Override
  public int currentTierIndex() {
    return currentTierIndex;
  }

  @Override
  public long xpReward() {
    return xpReward;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order. A null optional field prints as "null".
    return "Achievement{"
        + "id=" + id + ", "
        + "category=" + category + ", "
        + "type=" + type + ", "
        + "image=" + image + ", "
        + "title=" + title + ", "
        + "descriptionData=" + descriptionData + ", "
        + "cumulativeScore=" + cumulativeScore + ", "
        + "updatedAt=" + updatedAt + ", "
        + "priority=" + priority + ", "
        + "progress=" + progress + ", "
        + "completed=" + completed + ", "
        + "targetScore=" + targetScore + ", "
        + "numTiers=" + numTiers + ", "
        + "currentTierIndex=" + currentTierIndex + ", "
        + "xpReward=" + xpReward
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any Achievement, not only this class, and reads the other side through its
    // accessors.
    if (o instanceof Achievement) {
      Achievement that = (Achievement) o;
      // The optional fields use a null-aware comparison: two nulls match, and null against a value
      // does not. Every other reference field is known to be non-null here, so it calls equals
      // directly.
      return this.id == that.id()
          && this.category.equals(that.category())
          && this.type.equals(that.type())
          && this.image.equals(that.image())
          && this.title.equals(that.title())
          && this.descriptionData.equals(that.descriptionData())
          && (this.cumulativeScore == null ? that.cumulativeScore() == null : this.cumulativeScore.equals(that.cumulativeScore()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
          && this.priority == that.priority()
          && this.progress == that.progress()
          && this.completed == that.completed()
          && this.targetScore == that.targetScore()
          && this.numTiers == that.numTiers()
          && this.currentTierIndex == that.currentTierIndex()
          && this.xpReward == that.xpReward();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each property in order, it multiplies the running value by 1000003 and then
    // XORs in that property's hash. Because of this order, swapping two property values usually
    // changes the result.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example, id
    // 5 folds to 5, and 1000003 XOR 5 gives 1000006.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.category.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.descriptionData.hashCode();
    h *= 1000003;
    // A null optional field contributes 0, which matches equals treating two nulls as equal.
    h ^= (cumulativeScore == null) ? 0 : this.cumulativeScore.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h *= 1000003;
    h ^= this.priority;
    h *= 1000003;
    h ^= this.progress;
    h *= 1000003;
    // 1231 and 1237 are the same numbers Boolean.hashCode uses for true and false.
    h ^= this.completed ? 1231 : 1237;
    h *= 1000003;
    h ^= this.targetScore;
    h *= 1000003;
    h ^= this.numTiers;
    h *= 1000003;
    h ^= this.currentTierIndex;
    h *= 1000003;
    h ^= (int) ((this.xpReward >>> 32) ^ this.xpReward);
    return h;
  }

  /**
   * Collects properties through chained setters. Every field is boxed, so a property that was
   * never set is still null and build() can tell it apart from a legitimately zero or false value.
   */
  public static final class Builder extends Achievement.Builder {
    private Long id;
    private AchievementCategory category;
    private String type;
    private String image;
    private String title;
    private AchievementResponse.Description descriptionData;
    private Integer cumulativeScore;
    private Date updatedAt;
    private Integer priority;
    private Integer progress;
    private Boolean completed;
    private Integer targetScore;
    private Integer numTiers;
    private Integer currentTierIndex;
    private Long xpReward;

    public Builder() {
    }

    /**
     * The primitive setters do no checking. Any long, int or boolean is accepted, including zero
     * and negative numbers.
     */
    @Override
    public Achievement.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public Achievement.Builder type(String type) {
      // The required object setters fail immediately on null, so the error points at the call that
      // passed it rather than at build().
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public Achievement.Builder category(AchievementCategory category) {
      if (category == null) {
        throw new NullPointerException("Null category");
      }
      this.category = category;
      return this;
    }

    @Override
    public Achievement.Builder image(String image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }

    @Override
    public Achievement.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public Achievement.Builder descriptionData(AchievementResponse.Description descriptionData) {
      if (descriptionData == null) {
        throw new NullPointerException("Null descriptionData");
      }
      this.descriptionData = descriptionData;
      return this;
    }

    @Override
    public Achievement.Builder priority(int priority) {
      this.priority = priority;
      return this;
    }

    /**
     * The optional setters accept null. Passing null clears a value set earlier, and build() does
     * not treat it as missing.
     */
    @Override
    public Achievement.Builder cumulativeScore(@Nullable Integer cumulativeScore) {
      this.cumulativeScore = cumulativeScore;
      return this;
    }

    @Override
    public Achievement.Builder progress(int progress) {
      this.progress = progress;
      return this;
    }

    @Override
    public Achievement.Builder targetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }

    @Override
    public Achievement.Builder updatedAt(@Nullable Date updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public Achievement.Builder completed(boolean completed) {
      this.completed = completed;
      return this;
    }

    @Override
    public Achievement.Builder numTiers(int numTiers) {
      this.numTiers = numTiers;
      return this;
    }

    @Override
    public Achievement.Builder currentTierIndex(int currentTierIndex) {
      this.currentTierIndex = currentTierIndex;
      return this;
    }

    @Override
    public Achievement.Builder xpReward(long xpReward) {
      this.xpReward = xpReward;
      return this;
    }

    @Override
    public Achievement build() {
      // Gathers the name of every unset required property into one message instead of stopping at
      // the first. For example, if id and title were never set, the exception reads "Missing
      // required properties: id title".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.category == null) {
        missing += " category";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.descriptionData == null) {
        missing += " descriptionData";
      }
      // The boxed Integer and Boolean fields are null only if their setter was never called, and
      // that is what these checks detect.
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.completed == null) {
        missing += " completed";
      }
      if (this.targetScore == null) {
        missing += " targetScore";
      }
      if (this.numTiers == null) {
        missing += " numTiers";
      }
      if (this.currentTierIndex == null) {
        missing += " currentTierIndex";
      }
      if (this.xpReward == null) {
        missing += " xpReward";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the primitive fields here cannot fail, because every one of them passed the null
      // checks above. The Builder keeps its state afterwards, so calling build() again creates
      // another equal value.
      return new AutoValue_Achievement(
            this.id,
            this.category,
            this.type,
            this.image,
            this.title,
            this.descriptionData,
            this.cumulativeScore,
            this.updatedAt,
            this.priority,
            this.progress,
            this.completed,
            this.targetScore,
            this.numTiers,
            this.currentTierIndex,
            this.xpReward);
    }
  }
}
