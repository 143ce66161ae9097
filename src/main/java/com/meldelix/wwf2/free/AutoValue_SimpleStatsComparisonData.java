/*
 * Holds the values for one row comparing a stat between the current user and an opponent: two
 * display flags, two optional users, the two compared numbers, and four int values for the titles
 * and their sizes. GeneratedBuilder collects these, and build() requires the two flags and six
 * ints while leaving the users null when they are not given. The constructor has nothing to
 * reject, because its only object values are the two nullable users. equals and hashCode cover all
 * ten fields.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonData;
import com.meldelix.words2.user.data.User;

/**
 * Value class of {@link SimpleStatsComparisonData}.
 */
public final class AutoValue_SimpleStatsComparisonData extends SimpleStatsComparisonData {
  private final boolean shouldShowAvatars;
  private final boolean shouldShowDivider;
  /**
   * currentUser and opponent may be null. Every other field is a primitive.
   */
  private final User currentUser;
  private final User opponent;
  /**
   * myValue and theirValue are stored as given. Nothing here compares them or limits their range.
   */
  private final int myValue;
  private final int theirValue;
  /**
   * The four title values are plain ints with no range check. This class only stores, compares and
   * hashes them.
   */
  private final int primaryTitleText;
  private final int primaryTitleTextSize;
  private final int secondaryTitleText;
  private final int secondaryTitleTextSize;

  AutoValue_SimpleStatsComparisonData(
      boolean shouldShowAvatars,
      boolean shouldShowDivider,
      @Nullable User currentUser,
      @Nullable User opponent,
      int myValue,
      int theirValue,
      int primaryTitleText,
      int primaryTitleTextSize,
      int secondaryTitleText,
      int secondaryTitleTextSize) {
    this.shouldShowAvatars = shouldShowAvatars;
    this.shouldShowDivider = shouldShowDivider;
    this.currentUser = currentUser;
    this.opponent = opponent;
    this.myValue = myValue;
    this.theirValue = theirValue;
    this.primaryTitleText = primaryTitleText;
    this.primaryTitleTextSize = primaryTitleTextSize;
    this.secondaryTitleText = secondaryTitleText;
    this.secondaryTitleTextSize = secondaryTitleTextSize;
  }

  @Override
  public boolean shouldShowAvatars() {
    return shouldShowAvatars;
  }

  @Override
  public boolean shouldShowDivider() {
    return shouldShowDivider;
  }

  @Override
  @Nullable
  public User currentUser() {
    return currentUser;
  }

  @Override
  @Nullable
  public User opponent() {
    return opponent;
  }

  @Override
  public int myValue() {
    return myValue;
  }

  @Override
  public int theirValue() {
    return theirValue;
  }

  @Override
  public int primaryTitleText() {
    return primaryTitleText;
  }

  @Override
  public int primaryTitleTextSize() {
    return primaryTitleTextSize;
  }

  @Override
  public int secondaryTitleText() {
    return secondaryTitleText;
  }

  @Override
  public int secondaryTitleTextSize() {
    return secondaryTitleTextSize;
  }

  @Override
  public String toString() {
    return "SimpleStatsComparisonData{"
        + "shouldShowAvatars=" + shouldShowAvatars + ", "
        + "shouldShowDivider=" + shouldShowDivider + ", "
        + "currentUser=" + currentUser + ", "
        + "opponent=" + opponent + ", "
        + "myValue=" + myValue + ", "
        + "theirValue=" + theirValue + ", "
        + "primaryTitleText=" + primaryTitleText + ", "
        + "primaryTitleTextSize=" + primaryTitleTextSize + ", "
        + "secondaryTitleText=" + secondaryTitleText + ", "
        + "secondaryTitleTextSize=" + secondaryTitleTextSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimpleStatsComparisonData) {
      SimpleStatsComparisonData that = (SimpleStatsComparisonData) o;
      // The two users are compared through User's own equals, and a null user equals only another
      // null user.
      return this.shouldShowAvatars == that.shouldShowAvatars()
          && this.shouldShowDivider == that.shouldShowDivider()
          && (this.currentUser == null ? that.currentUser() == null : this.currentUser.equals(that.currentUser()))
          && (this.opponent == null ? that.opponent() == null : this.opponent.equals(that.opponent()))
          && this.myValue == that.myValue()
          && this.theirValue == that.theirValue()
          && this.primaryTitleText == that.primaryTitleText()
          && this.primaryTitleTextSize == that.primaryTitleTextSize()
          && this.secondaryTitleText == that.secondaryTitleText()
          && this.secondaryTitleTextSize == that.secondaryTitleTextSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.shouldShowAvatars ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shouldShowDivider ? 1231 : 1237;
    h *= 1000003;
    // A null user contributes 0 to the hash, consistent with equals.
    h ^= (currentUser == null) ? 0 : this.currentUser.hashCode();
    h *= 1000003;
    h ^= (opponent == null) ? 0 : this.opponent.hashCode();
    h *= 1000003;
    // Each int field is XORed in directly as its own hash, at its own step of the multiply-and-XOR
    // chain.
    h ^= this.myValue;
    h *= 1000003;
    h ^= this.theirValue;
    h *= 1000003;
    h ^= this.primaryTitleText;
    h *= 1000003;
    h ^= this.primaryTitleTextSize;
    h *= 1000003;
    h ^= this.secondaryTitleText;
    h *= 1000003;
    h ^= this.secondaryTitleTextSize;
    return h;
  }

  /**
   * Boxed fields start as null, so build() can tell an unset flag or number from false or 0.
   * Setters overwrite freely and return this for chaining.
   */
  public static final class GeneratedBuilder extends SimpleStatsComparisonData.Builder {
    private Boolean shouldShowAvatars;
    private Boolean shouldShowDivider;
    private User currentUser;
    private User opponent;
    private Integer myValue;
    private Integer theirValue;
    private Integer primaryTitleText;
    private Integer primaryTitleTextSize;
    private Integer secondaryTitleText;
    private Integer secondaryTitleTextSize;

    public GeneratedBuilder() {
    }

    @Override
    public SimpleStatsComparisonData.Builder shouldShowAvatars(boolean shouldShowAvatars) {
      this.shouldShowAvatars = shouldShowAvatars;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder shouldShowDivider(boolean shouldShowDivider) {
      this.shouldShowDivider = shouldShowDivider;
      return this;
    }

    /**
     * Optional; if it is never called, currentUser is null, and build() accepts that.
     */
    @Override
    public SimpleStatsComparisonData.Builder currentUser(@Nullable User currentUser) {
      this.currentUser = currentUser;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder opponent(@Nullable User opponent) {
      this.opponent = opponent;
      return this;
    }

    /**
     * The int is boxed into an Integer, so a value of 0 still counts as set.
     */
    @Override
    public SimpleStatsComparisonData.Builder myValue(int myValue) {
      this.myValue = myValue;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder theirValue(int theirValue) {
      this.theirValue = theirValue;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder primaryTitleText(int primaryTitleText) {
      this.primaryTitleText = primaryTitleText;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder primaryTitleTextSize(int primaryTitleTextSize) {
      this.primaryTitleTextSize = primaryTitleTextSize;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder secondaryTitleText(int secondaryTitleText) {
      this.secondaryTitleText = secondaryTitleText;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder secondaryTitleTextSize(int secondaryTitleTextSize) {
      this.secondaryTitleTextSize = secondaryTitleTextSize;
      return this;
    }

    /**
     * Checks the eight required values in declaration order and throws once with every missing
     * name. For instance, a builder given only the two flags and myValue reports "Missing required
     * properties: theirValue primaryTitleText primaryTitleTextSize secondaryTitleText
     * secondaryTitleTextSize". currentUser and opponent are not checked.
     */
    @Override
    public SimpleStatsComparisonData build() {
      String missing = "";
      if (this.shouldShowAvatars == null) {
        missing += " shouldShowAvatars";
      }
      if (this.shouldShowDivider == null) {
        missing += " shouldShowDivider";
      }
      if (this.myValue == null) {
        missing += " myValue";
      }
      if (this.theirValue == null) {
        missing += " theirValue";
      }
      if (this.primaryTitleText == null) {
        missing += " primaryTitleText";
      }
      if (this.primaryTitleTextSize == null) {
        missing += " primaryTitleTextSize";
      }
      if (this.secondaryTitleText == null) {
        missing += " secondaryTitleText";
      }
      if (this.secondaryTitleTextSize == null) {
        missing += " secondaryTitleTextSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every Boolean and Integer field was checked above, so unboxing them here cannot fail.
      return new AutoValue_SimpleStatsComparisonData(
            this.shouldShowAvatars,
            this.shouldShowDivider,
            this.currentUser,
            this.opponent,
            this.myValue,
            this.theirValue,
            this.primaryTitleText,
            this.primaryTitleTextSize,
            this.secondaryTitleText,
            this.secondaryTitleTextSize);
    }
  }
}
