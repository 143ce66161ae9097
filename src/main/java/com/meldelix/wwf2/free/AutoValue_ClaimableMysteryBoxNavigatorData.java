/*
 * Holds an immutable set of twelve values for ClaimableMysteryBoxNavigatorData, created through
 * the nested Builder. The Builder records each setter call, and build() checks that every
 * primitive property was set before it calls the package-private constructor. The four strings and
 * two bitmaps are optional and stay null when never set. Accessors return the stored references
 * directly. equals, hashCode and toString all cover the same twelve properties in declaration
 * order, so two instances with matching values act as one key in hash-based collections.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;

/**
 * Value class of {@link ClaimableMysteryBoxNavigatorData}.
 */
public final class AutoValue_ClaimableMysteryBoxNavigatorData extends ClaimableMysteryBoxNavigatorData {
  private final long claimableId;
  private final boolean showDarkBackground;
  /**
   * The string and bitmap fields may be null, and equals, hashCode and toString each handle null
   * rather than failing on it.
   */
  private final String subtitleOverride;
  private final String titleOverride;
  private final String taxonomyClass;
  private final String taxonomyGenus;
  /**
   * Stored as raw ints with no range check, so any value, including zero or a negative number, is
   * accepted and passed through unchanged.
   */
  private final int subtitleCompositeDrawable;
  private final int confirmationButtonTextOverrideResource;
  private final boolean forceCollectFlow;
  private final Bitmap rewardLeft;
  private final Bitmap rewardRight;
  private final boolean showDebugBox;

  /**
   * Package-private, so instances come from Builder.build() or from other code in this package.
   * Arguments are stored as given with no null checks, because the reference fields are all
   * allowed to be null and the rest are primitives.
   */
  AutoValue_ClaimableMysteryBoxNavigatorData(
      long claimableId,
      boolean showDarkBackground,
      @Nullable String subtitleOverride,
      @Nullable String titleOverride,
      @Nullable String taxonomyClass,
      @Nullable String taxonomyGenus,
      int subtitleCompositeDrawable,
      int confirmationButtonTextOverrideResource,
      boolean forceCollectFlow,
      @Nullable Bitmap rewardLeft,
      @Nullable Bitmap rewardRight,
      boolean showDebugBox) {
    this.claimableId = claimableId;
    this.showDarkBackground = showDarkBackground;
    this.subtitleOverride = subtitleOverride;
    this.titleOverride = titleOverride;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
    this.subtitleCompositeDrawable = subtitleCompositeDrawable;
    this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
    this.forceCollectFlow = forceCollectFlow;
    this.rewardLeft = rewardLeft;
    this.rewardRight = rewardRight;
    this.showDebugBox = showDebugBox;
  }

  @Override
  public long claimableId() {
    return claimableId;
  }

  @Override
  public boolean showDarkBackground() {
    return showDarkBackground;
  }

  @Override
  @Nullable
  public String subtitleOverride() {
    return subtitleOverride;
  }

  @Override
  @Nullable
  public String titleOverride() {
    return titleOverride;
  }

  @Override
  @Nullable
  public String taxonomyClass() {
    return taxonomyClass;
  }

  @Override
  @Nullable
  public String taxonomyGenus() {
    return taxonomyGenus;
  }

  @Override
  public int subtitleCompositeDrawable() {
    return subtitleCompositeDrawable;
  }

  @Override
  public int confirmationButtonTextOverrideResource() {
    return confirmationButtonTextOverrideResource;
  }

  @Override
  public boolean forceCollectFlow() {
    return forceCollectFlow;
  }

  @Override
  @Nullable
  public Bitmap rewardLeft() {
    return rewardLeft;
  }

  @Override
  @Nullable
  public Bitmap rewardRight() {
    return rewardRight;
  }

  @Override
  public boolean showDebugBox() {
    return showDebugBox;
  }

  @Override
  public String toString() {
    // Null fields print as the word null through string concatenation, and bitmaps print through
    // their own toString.
    return "ClaimableMysteryBoxNavigatorData{"
        + "claimableId=" + claimableId + ", "
        + "showDarkBackground=" + showDarkBackground + ", "
        + "subtitleOverride=" + subtitleOverride + ", "
        + "titleOverride=" + titleOverride + ", "
        + "taxonomyClass=" + taxonomyClass + ", "
        + "taxonomyGenus=" + taxonomyGenus + ", "
        + "subtitleCompositeDrawable=" + subtitleCompositeDrawable + ", "
        + "confirmationButtonTextOverrideResource=" + confirmationButtonTextOverrideResource + ", "
        + "forceCollectFlow=" + forceCollectFlow + ", "
        + "rewardLeft=" + rewardLeft + ", "
        + "rewardRight=" + rewardRight + ", "
        + "showDebugBox=" + showDebugBox
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ClaimableMysteryBoxNavigatorData, not only this class, and reads the other side
    // through its accessors, so another implementation holding the same values compares equal.
    if (o instanceof ClaimableMysteryBoxNavigatorData) {
      ClaimableMysteryBoxNavigatorData that = (ClaimableMysteryBoxNavigatorData) o;
      // Primitives compare with ==. Each nullable field counts as equal when both sides are null
      // or when equals() holds, so a null field never causes a NullPointerException here.
      return this.claimableId == that.claimableId()
          && this.showDarkBackground == that.showDarkBackground()
          && (this.subtitleOverride == null ? that.subtitleOverride() == null : this.subtitleOverride.equals(that.subtitleOverride()))
          && (this.titleOverride == null ? that.titleOverride() == null : this.titleOverride.equals(that.titleOverride()))
          && (this.taxonomyClass == null ? that.taxonomyClass() == null : this.taxonomyClass.equals(that.taxonomyClass()))
          && (this.taxonomyGenus == null ? that.taxonomyGenus() == null : this.taxonomyGenus.equals(that.taxonomyGenus()))
          && this.subtitleCompositeDrawable == that.subtitleCompositeDrawable()
          && this.confirmationButtonTextOverrideResource == that.confirmationButtonTextOverrideResource()
          && this.forceCollectFlow == that.forceCollectFlow()
          && (this.rewardLeft == null ? that.rewardLeft() == null : this.rewardLeft.equals(that.rewardLeft()))
          && (this.rewardRight == null ? that.rewardRight() == null : this.rewardRight.equals(that.rewardRight()))
          && this.showDebugBox == that.showDebugBox();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash. Fields that compare equal always hash equal, which keeps this consistent with
    // equals.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves: for claimableId
    // 0x100000002 the high half 1 XOR the low half 2 gives 3.
    h ^= (int) ((this.claimableId >>> 32) ^ this.claimableId);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= this.showDarkBackground ? 1231 : 1237;
    h *= 1000003;
    // A null string contributes 0, matching equals, which treats two nulls as equal.
    h ^= (subtitleOverride == null) ? 0 : this.subtitleOverride.hashCode();
    h *= 1000003;
    h ^= (titleOverride == null) ? 0 : this.titleOverride.hashCode();
    h *= 1000003;
    h ^= (taxonomyClass == null) ? 0 : this.taxonomyClass.hashCode();
    h *= 1000003;
    h ^= (taxonomyGenus == null) ? 0 : this.taxonomyGenus.hashCode();
    h *= 1000003;
    h ^= this.subtitleCompositeDrawable;
    h *= 1000003;
    h ^= this.confirmationButtonTextOverrideResource;
    h *= 1000003;
    h ^= this.forceCollectFlow ? 1231 : 1237;
    h *= 1000003;
    h ^= (rewardLeft == null) ? 0 : this.rewardLeft.hashCode();
    h *= 1000003;
    h ^= (rewardRight == null) ? 0 : this.rewardRight.hashCode();
    h *= 1000003;
    h ^= this.showDebugBox ? 1231 : 1237;
    return h;
  }

  /**
   * Mutable builder in which every property is held in a nullable field, so build() can tell an
   * unset value from a set default such as false or 0.
   */
  public static final class Builder extends ClaimableMysteryBoxNavigatorData.Builder {
    /**
     * The boxed types let null mean "never set", which a primitive field could not express.
     */
    private Long claimableId;
    private Boolean showDarkBackground;
    private String subtitleOverride;
    private String titleOverride;
    private String taxonomyClass;
    private String taxonomyGenus;
    private Integer subtitleCompositeDrawable;
    private Integer confirmationButtonTextOverrideResource;
    private Boolean forceCollectFlow;
    private Bitmap rewardLeft;
    private Bitmap rewardRight;
    private Boolean showDebugBox;

    public Builder() {
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder claimableId(long claimableId) {
      this.claimableId = claimableId;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder showDarkBackground(boolean showDarkBackground) {
      this.showDarkBackground = showDarkBackground;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder subtitleOverride(@Nullable String subtitleOverride) {
      this.subtitleOverride = subtitleOverride;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder titleOverride(@Nullable String titleOverride) {
      this.titleOverride = titleOverride;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder taxonomyClass(@Nullable String taxonomyClass) {
      this.taxonomyClass = taxonomyClass;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder taxonomyGenus(@Nullable String taxonomyGenus) {
      this.taxonomyGenus = taxonomyGenus;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder subtitleCompositeDrawable(int subtitleCompositeDrawable) {
      this.subtitleCompositeDrawable = subtitleCompositeDrawable;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder confirmationButtonTextOverrideResource(int confirmationButtonTextOverrideResource) {
      this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder forceCollectFlow(boolean forceCollectFlow) {
      this.forceCollectFlow = forceCollectFlow;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder rewardLeft(@Nullable Bitmap rewardLeft) {
      this.rewardLeft = rewardLeft;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder rewardRight(@Nullable Bitmap rewardRight) {
      this.rewardRight = rewardRight;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder showDebugBox(boolean showDebugBox) {
      this.showDebugBox = showDebugBox;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData build() {
      // Collects the names of every unset required property before failing, so one exception
      // reports all of them. For example, with claimableId and showDebugBox unset, the message is
      // "Missing required properties: claimableId showDebugBox".
      String missing = "";
      if (this.claimableId == null) {
        missing += " claimableId";
      }
      if (this.showDarkBackground == null) {
        missing += " showDarkBackground";
      }
      if (this.subtitleCompositeDrawable == null) {
        missing += " subtitleCompositeDrawable";
      }
      if (this.confirmationButtonTextOverrideResource == null) {
        missing += " confirmationButtonTextOverrideResource";
      }
      if (this.forceCollectFlow == null) {
        missing += " forceCollectFlow";
      }
      if (this.showDebugBox == null) {
        missing += " showDebugBox";
      }
      // This check must run before the constructor call, because unboxing a null Long or Boolean
      // there would throw a NullPointerException that does not name the property.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder is not reset, so calling build() again yields another instance with the same
      // values, and later setter calls affect only later builds.
      return new AutoValue_ClaimableMysteryBoxNavigatorData(
            this.claimableId,
            this.showDarkBackground,
            this.subtitleOverride,
            this.titleOverride,
            this.taxonomyClass,
            this.taxonomyGenus,
            this.subtitleCompositeDrawable,
            this.confirmationButtonTextOverrideResource,
            this.forceCollectFlow,
            this.rewardLeft,
            this.rewardRight,
            this.showDebugBox);
    }
  }
}
