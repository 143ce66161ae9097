/*
 * Holds one achievement as returned by the server: an int id, a required list of tiers and seven
 * optional fields. Only tiers is checked in the constructor, and every other reference may be
 * null. For that reason equals and hashCode use null-aware forms for those seven fields and plain
 * calls only for id and tiers.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.TierResponse;
import java.util.List;

/**
 * Holds the values of a {@link AchievementResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementResponse extends AchievementResponse {
  private final int id;
  private final String type;
  private final String category;
  private final String image;
  private final AchievementResponse.Description descriptionString;
  /**
   * priority and cumulativeScore are boxed Integer rather than int, so an absent value is null and
   * stays distinct from 0.
   */
  private final Integer priority;
  private final List<TierResponse> tiers;
  private final Integer cumulativeScore;
  private final String updatedAt;

  protected BaseAchievementResponse(
      int id,
      @Nullable String type,
      @Nullable String category,
      @Nullable String image,
      @Nullable AchievementResponse.Description descriptionString,
      @Nullable Integer priority,
      List<TierResponse> tiers,
      @Nullable Integer cumulativeScore,
      @Nullable String updatedAt) {
    // id is a primitive and is stored as is, while the @Nullable references are stored without
    // checks.
    this.id = id;
    this.type = type;
    this.category = category;
    this.image = image;
    this.descriptionString = descriptionString;
    this.priority = priority;
    // tiers is the only mandatory reference; an empty list passes and only null throws.
    if (tiers == null) {
      throw new NullPointerException("Null tiers");
    }
    this.tiers = tiers;
    this.cumulativeScore = cumulativeScore;
    this.updatedAt = updatedAt;
  }

  @Override
  public int id() {
    return id;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String category() {
    return category;
  }

  @Nullable
  @Override
  public String image() {
    return image;
  }

  @Nullable
  @Override
  public AchievementResponse.Description descriptionString() {
    return descriptionString;
  }

  @Nullable
  @Override
  public Integer priority() {
    return priority;
  }

  @Override
  public List<TierResponse> tiers() {
    return tiers;
  }

  @Nullable
  @Override
  public Integer cumulativeScore() {
    return cumulativeScore;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "AchievementResponse{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "category=" + category + ", "
        + "image=" + image + ", "
        + "descriptionString=" + descriptionString + ", "
        + "priority=" + priority + ", "
        + "tiers=" + tiers + ", "
        + "cumulativeScore=" + cumulativeScore + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementResponse) {
      AchievementResponse that = (AchievementResponse) o;
      // Each nullable field is equal when both sides are null or when equals holds. The Integer
      // fields use Integer.equals, so two boxes with the same value match even when they are
      // different objects. tiers compares element by element in order, relying on TierResponse
      // equality.
      return this.id == that.id()
          && (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.category == null ? that.category() == null : this.category.equals(that.category()))
          && (this.image == null ? that.image() == null : this.image.equals(that.image()))
          && (this.descriptionString == null ? that.descriptionString() == null : this.descriptionString.equals(that.descriptionString()))
          && (this.priority == null ? that.priority() == null : this.priority.equals(that.priority()))
          && this.tiers.equals(that.tiers())
          && (this.cumulativeScore == null ? that.cumulativeScore() == null : this.cumulativeScore.equals(that.cumulativeScore()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Nine fields are folded in declaration order, each by multiplying by 1000003 and XORing in
    // its hash, with a null field contributing 0. The int arithmetic wraps on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : this.category.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (descriptionString == null) ? 0 : this.descriptionString.hashCode();
    h *= 1000003;
    // A null priority and a priority of 0 both contribute 0 here, so they share a hash while
    // equals still tells them apart.
    h ^= (priority == null) ? 0 : this.priority.hashCode();
    h *= 1000003;
    h ^= this.tiers.hashCode();
    h *= 1000003;
    h ^= (cumulativeScore == null) ? 0 : this.cumulativeScore.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    return h;
  }
}
