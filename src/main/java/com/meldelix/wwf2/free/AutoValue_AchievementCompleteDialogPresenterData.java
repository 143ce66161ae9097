/*
 * Holds the inputs for an achievement-complete dialog as an immutable value and provides a Builder
 * to assemble them. title, description and imageSrc must be non-null, and tierFrameIndex,
 * xpReward, achievementId and isFtue must be set. achievementCategory and callback are optional
 * and may stay null. equals and hashCode include every property, including the callback. So
 * whether two instances match also depends on how the callback object defines equality.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;

/**
 * Value class of {@link AchievementCompleteDialogPresenterData}.
 */
public final class AutoValue_AchievementCompleteDialogPresenterData extends AchievementCompleteDialogPresenterData {
  private final String title;
  private final String description;
  private final String imageSrc;
  private final int tierFrameIndex;
  private final long xpReward;
  private final AchievementCategory achievementCategory;
  private final int achievementId;
  private final boolean isFtue;
  /**
   * The dialog result callback is stored as the reference given, and null is allowed. It takes
   * part in equals, hashCode and toString like any other property.
   */
  private final BaseDialogPresenter.DialogResultCallback<Void> callback;

  /**
   * Only code in the same package can call this constructor. It rejects null for title,
   * description and imageSrc, in that order, so the first null one is the one named in the
   * exception.
   */
  AutoValue_AchievementCompleteDialogPresenterData(
      String title,
      String description,
      String imageSrc,
      int tierFrameIndex,
      long xpReward,
      @Nullable AchievementCategory achievementCategory,
      int achievementId,
      boolean isFtue,
      @Nullable BaseDialogPresenter.DialogResultCallback<Void> callback) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (imageSrc == null) {
      throw new NullPointerException("Null imageSrc");
    }
    this.imageSrc = imageSrc;
    this.tierFrameIndex = tierFrameIndex;
    this.xpReward = xpReward;
    // achievementCategory and callback are kept even when null, because the constructor treats
    // both as optional.
    this.achievementCategory = achievementCategory;
    this.achievementId = achievementId;
    this.isFtue = isFtue;
    this.callback = callback;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String imageSrc() {
    return imageSrc;
  }

  @Override
  public int tierFrameIndex() {
    return tierFrameIndex;
  }

  @Override
  public long xpReward() {
    return xpReward;
  }

  @Override
  @Nullable
  public AchievementCategory achievementCategory() {
    return achievementCategory;
  }

  @Override
  public int achievementId() {
    return achievementId;
  }

  @Override
  public boolean isFtue() {
    return isFtue;
  }

  @Override
  @Nullable
  public BaseDialogPresenter.DialogResultCallback<Void> callback() {
    return callback;
  }

  @Override
  public String toString() {
    return "AchievementCompleteDialogPresenterData{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "imageSrc=" + imageSrc + ", "
        + "tierFrameIndex=" + tierFrameIndex + ", "
        + "xpReward=" + xpReward + ", "
        + "achievementCategory=" + achievementCategory + ", "
        + "achievementId=" + achievementId + ", "
        + "isFtue=" + isFtue + ", "
        + "callback=" + callback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AchievementCompleteDialogPresenterData and compares it through the accessors.
    // The two optional fields match only if both are null or both are equal.
    if (o instanceof AchievementCompleteDialogPresenterData) {
      AchievementCompleteDialogPresenterData that = (AchievementCompleteDialogPresenterData) o;
      // Two instances built from the same text and numbers still differ if their callbacks are not
      // equal by callback.equals. So a fresh callback object can make otherwise identical data
      // unequal.
      return this.title.equals(that.title())
          && this.description.equals(that.description())
          && this.imageSrc.equals(that.imageSrc())
          && this.tierFrameIndex == that.tierFrameIndex()
          && this.xpReward == that.xpReward()
          && (this.achievementCategory == null ? that.achievementCategory() == null : this.achievementCategory.equals(that.achievementCategory()))
          && this.achievementId == that.achievementId()
          && this.isFtue == that.isFtue()
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the other value classes: seed 1, multiply by 1000003, then XOR in
    // each property's hash in declaration order.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.imageSrc.hashCode();
    h *= 1000003;
    h ^= this.tierFrameIndex;
    h *= 1000003;
    // xpReward is a long, so its high 32 bits are XORed into its low 32 bits before it is mixed
    // in.
    h ^= (int) ((this.xpReward >>> 32) ^ this.xpReward);
    h *= 1000003;
    h ^= (achievementCategory == null) ? 0 : this.achievementCategory.hashCode();
    h *= 1000003;
    h ^= this.achievementId;
    h *= 1000003;
    // true contributes 1231 and false contributes 1237, the same values Boolean.hashCode uses.
    h ^= this.isFtue ? 1231 : 1237;
    h *= 1000003;
    // A null callback contributes 0, which keeps hashCode consistent with equals when both
    // callbacks are null.
    h ^= (callback == null) ? 0 : this.callback.hashCode();
    return h;
  }

  /**
   * Fields are boxed so build() can detect properties that were never set. Setters return this so
   * calls can be chained.
   */
  public static final class Builder extends AchievementCompleteDialogPresenterData.Builder {
    private String title;
    private String description;
    private String imageSrc;
    private Integer tierFrameIndex;
    private Long xpReward;
    private AchievementCategory achievementCategory;
    private Integer achievementId;
    private Boolean isFtue;
    private BaseDialogPresenter.DialogResultCallback<Void> callback;

    public Builder() {
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder imageSrc(String imageSrc) {
      if (imageSrc == null) {
        throw new NullPointerException("Null imageSrc");
      }
      this.imageSrc = imageSrc;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder tierFrameIndex(int tierFrameIndex) {
      this.tierFrameIndex = tierFrameIndex;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder xpReward(long xpReward) {
      this.xpReward = xpReward;
      return this;
    }

    /**
     * Accepts null, and build() never checks this property, so leaving it unset gives a null
     * category.
     */
    @Override
    public AchievementCompleteDialogPresenterData.Builder achievementCategory(@Nullable AchievementCategory achievementCategory) {
      this.achievementCategory = achievementCategory;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder achievementId(int achievementId) {
      this.achievementId = achievementId;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder isFtue(boolean isFtue) {
      this.isFtue = isFtue;
      return this;
    }

    /**
     * Accepts null. An unset callback is passed to the value as null without an error.
     */
    @Override
    public AchievementCompleteDialogPresenterData.Builder callback(@Nullable BaseDialogPresenter.DialogResultCallback<Void> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData build() {
      // Lists every unset required property in one exception. For example, missing imageSrc and
      // isFtue gives "Missing required properties: imageSrc isFtue". achievementCategory and
      // callback are deliberately not checked.
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.imageSrc == null) {
        missing += " imageSrc";
      }
      if (this.tierFrameIndex == null) {
        missing += " tierFrameIndex";
      }
      if (this.xpReward == null) {
        missing += " xpReward";
      }
      if (this.achievementId == null) {
        missing += " achievementId";
      }
      if (this.isFtue == null) {
        missing += " isFtue";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed numbers and flag are unboxed here, which cannot fail because each one passed its
      // null check above.
      return new AutoValue_AchievementCompleteDialogPresenterData(
            this.title,
            this.description,
            this.imageSrc,
            this.tierFrameIndex,
            this.xpReward,
            this.achievementCategory,
            this.achievementId,
            this.isFtue,
            this.callback);
    }
  }
}
