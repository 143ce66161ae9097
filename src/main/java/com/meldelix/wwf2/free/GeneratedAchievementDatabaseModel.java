/*
 * Immutable achievement row: a server id and type are required, and the rest may be null.
 * Instances come from the nested Builder, which collects values in boxed fields and refuses to
 * build until both required values are set; the constructor is package-private. equals and
 * hashCode compare every field by value against any AchievementDatabaseModel implementation.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.AchievementDatabaseModel;

/**
 * Value class of {@link AchievementDatabaseModel}.
 */
public final class GeneratedAchievementDatabaseModel extends AchievementDatabaseModel {
  private final long serverId;
  private final String type;
  private final String image;
  private final String category;
  private final String description;
  private final Integer priority;
  private final Integer cumulativeScore;
  private final String updatedAt;

  /**
   * Only type is null-checked here; serverId is a primitive, and the six optional values are
   * stored as given, null included.
   */
  GeneratedAchievementDatabaseModel(
      long serverId,
      String type,
      @Nullable String image,
      @Nullable String category,
      @Nullable String description,
      @Nullable Integer priority,
      @Nullable Integer cumulativeScore,
      @Nullable String updatedAt) {
    this.serverId = serverId;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.image = image;
    this.category = category;
    this.description = description;
    this.priority = priority;
    this.cumulativeScore = cumulativeScore;
    this.updatedAt = updatedAt;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  @Nullable
  public String image() {
    return image;
  }

  @Override
  @Nullable
  public String category() {
    return category;
  }

  @Override
  @Nullable
  public String description() {
    return description;
  }

  @Override
  @Nullable
  public Integer priority() {
    return priority;
  }

  @Override
  @Nullable
  public Integer cumulativeScore() {
    return cumulativeScore;
  }

  @Override
  @Nullable
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "AchievementDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "type=" + type + ", "
        + "image=" + image + ", "
        + "category=" + category + ", "
        + "description=" + description + ", "
        + "priority=" + priority + ", "
        + "cumulativeScore=" + cumulativeScore + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementDatabaseModel) {
      AchievementDatabaseModel that = (AchievementDatabaseModel) o;
      // Compares all eight fields through the other object's accessors; for each nullable field,
      // two nulls match and a null on one side does not.
      return this.serverId == that.serverId()
          && this.type.equals(that.type())
          && (this.image == null ? that.image() == null : this.image.equals(that.image()))
          && (this.category == null ? that.category() == null : this.category.equals(that.category()))
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && (this.priority == null ? that.priority() == null : this.priority.equals(that.priority()))
          && (this.cumulativeScore == null ? that.cumulativeScore() == null : this.cumulativeScore.equals(that.cumulativeScore()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its high half into its low half, as Long.hashCode
    // does; for serverId 2^32 + 5 the high half is 1, giving 5 xor 1 = 4.
    h ^= (int) ((this.serverId >>> 32) ^ this.serverId);
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // Each nullable field adds 0 when null, but the multiply before it still runs, so the field
    // keeps its fixed place in the hash.
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : this.category.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (priority == null) ? 0 : this.priority.hashCode();
    h *= 1000003;
    h ^= (cumulativeScore == null) ? 0 : this.cumulativeScore.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    return h;
  }

  /**
   * Mutable builder: setters may be called in any order and more than once, the last value wins,
   * and each returns this for chaining.
   */
  public static final class Builder extends AchievementDatabaseModel.Builder {
    /**
     * Boxed Long, so an unset id stays null and build() can tell it apart from an id of 0.
     */
    private Long serverId;
    private String type;
    private String image;
    private String category;
    private String description;
    private Integer priority;
    private Integer cumulativeScore;
    private String updatedAt;

    public Builder() {
    }

    @Override
    public AchievementDatabaseModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder type(String type) {
      // A null type is rejected here at once, so in build() a null type can only mean the setter
      // was never called.
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder image(@Nullable String image) {
      this.image = image;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder category(@Nullable String category) {
      this.category = category;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder priority(@Nullable Integer priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder cumulativeScore(@Nullable Integer cumulativeScore) {
      this.cumulativeScore = cumulativeScore;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public AchievementDatabaseModel build() {
      // Collects every missing required name before throwing, so one error lists them all; with
      // neither value set, the message reads "Missing required properties: serverId type".
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // serverId is unboxed to long here; the checks above guarantee it is non-null.
      return new GeneratedAchievementDatabaseModel(
            this.serverId,
            this.type,
            this.image,
            this.category,
            this.description,
            this.priority,
            this.cumulativeScore,
            this.updatedAt);
    }
  }
}
