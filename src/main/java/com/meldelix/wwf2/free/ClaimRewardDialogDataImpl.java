/*
 * Immutable bundle of the texts, visibility flags, avatar user and reward items that the claim
 * reward dialog shows, with a nested Builder that gathers them through chained setters. build()
 * passes the values to the package-private constructor, which checks each required reference
 * again. Only ctaButtonText may be null. Each of the three flags must be set explicitly, because
 * the builder keeps them as Boolean and reports any that are still null. equals and hashCode cover
 * all nine values and accept any ClaimRewardDialogData with equal accessor results.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardItemData;
import com.meldelix.words2.user.data.User;
import java.util.List;

/**
 * Value class of {@link ClaimRewardDialogData}.
 */
public final class ClaimRewardDialogDataImpl extends ClaimRewardDialogData {
  private final String titleText;
  private final String ctaButtonText;
  private final boolean shouldShowInfoButton;
  private final boolean shouldShowGiftImageView;
  private final boolean shouldShowCoinBalance;
  private final User avatarUser;
  private final String rewardTitleText;
  private final String subHeaderText;
  private final List<ClaimRewardItemData> rewardItemData;

  /**
   * Package-private, so code outside this package must go through Builder; the null checks still
   * guard calls made from inside the package.
   */
  ClaimRewardDialogDataImpl(
      String titleText,
      @Nullable String ctaButtonText,
      boolean shouldShowInfoButton,
      boolean shouldShowGiftImageView,
      boolean shouldShowCoinBalance,
      User avatarUser,
      String rewardTitleText,
      String subHeaderText,
      List<ClaimRewardItemData> rewardItemData) {
    if (titleText == null) {
      throw new NullPointerException("Null titleText");
    }
    this.titleText = titleText;
    // There is no check here because the call-to-action text is the one nullable value.
    this.ctaButtonText = ctaButtonText;
    this.shouldShowInfoButton = shouldShowInfoButton;
    this.shouldShowGiftImageView = shouldShowGiftImageView;
    this.shouldShowCoinBalance = shouldShowCoinBalance;
    if (avatarUser == null) {
      throw new NullPointerException("Null avatarUser");
    }
    this.avatarUser = avatarUser;
    if (rewardTitleText == null) {
      throw new NullPointerException("Null rewardTitleText");
    }
    this.rewardTitleText = rewardTitleText;
    if (subHeaderText == null) {
      throw new NullPointerException("Null subHeaderText");
    }
    this.subHeaderText = subHeaderText;
    if (rewardItemData == null) {
      throw new NullPointerException("Null rewardItemData");
    }
    this.rewardItemData = rewardItemData;
  }

  @Override
  public String titleText() {
    return titleText;
  }

  @Override
  @Nullable
  public String ctaButtonText() {
    return ctaButtonText;
  }

  @Override
  public boolean shouldShowInfoButton() {
    return shouldShowInfoButton;
  }

  @Override
  public boolean shouldShowGiftImageView() {
    return shouldShowGiftImageView;
  }

  @Override
  public boolean shouldShowCoinBalance() {
    return shouldShowCoinBalance;
  }

  @Override
  public User avatarUser() {
    return avatarUser;
  }

  @Override
  public String rewardTitleText() {
    return rewardTitleText;
  }

  @Override
  public String subHeaderText() {
    return subHeaderText;
  }

  @Override
  public List<ClaimRewardItemData> rewardItemData() {
    return rewardItemData;
  }

  @Override
  public String toString() {
    // The avatarUser and list parts print through their own toString methods.
    return "ClaimRewardDialogData{"
        + "titleText=" + titleText + ", "
        + "ctaButtonText=" + ctaButtonText + ", "
        + "shouldShowInfoButton=" + shouldShowInfoButton + ", "
        + "shouldShowGiftImageView=" + shouldShowGiftImageView + ", "
        + "shouldShowCoinBalance=" + shouldShowCoinBalance + ", "
        + "avatarUser=" + avatarUser + ", "
        + "rewardTitleText=" + rewardTitleText + ", "
        + "subHeaderText=" + subHeaderText + ", "
        + "rewardItemData=" + rewardItemData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimRewardDialogData) {
      ClaimRewardDialogData that = (ClaimRewardDialogData) o;
      // The nullable ctaButtonText is compared null-safely; every other reference is non-null by
      // construction and compared directly, and the flags are compared with ==.
      return this.titleText.equals(that.titleText())
          && (this.ctaButtonText == null ? that.ctaButtonText() == null : this.ctaButtonText.equals(that.ctaButtonText()))
          && this.shouldShowInfoButton == that.shouldShowInfoButton()
          && this.shouldShowGiftImageView == that.shouldShowGiftImageView()
          && this.shouldShowCoinBalance == that.shouldShowCoinBalance()
          && this.avatarUser.equals(that.avatarUser())
          && this.rewardTitleText.equals(that.rewardTitleText())
          && this.subHeaderText.equals(that.subHeaderText())
          && this.rewardItemData.equals(that.rewardItemData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.titleText.hashCode();
    h *= 1000003;
    // A null call-to-action text contributes 0, the same as an empty string, whose hashCode is
    // also 0; equals still tells them apart.
    h ^= (ctaButtonText == null) ? 0 : this.ctaButtonText.hashCode();
    h *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false, so each flag hashes like
    // its boxed form.
    h ^= this.shouldShowInfoButton ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shouldShowGiftImageView ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shouldShowCoinBalance ? 1231 : 1237;
    h *= 1000003;
    h ^= this.avatarUser.hashCode();
    h *= 1000003;
    h ^= this.rewardTitleText.hashCode();
    h *= 1000003;
    h ^= this.subHeaderText.hashCode();
    h *= 1000003;
    // List.hashCode depends on element order, so the same items in a different order give a
    // different hash, which matches List.equals.
    h ^= this.rewardItemData.hashCode();
    return h;
  }

  /**
   * The Boolean fields start as null, which is how build() tells an unset flag from one set to
   * false.
   */
  public static final class Builder extends ClaimRewardDialogData.Builder {
    private String titleText;
    private String ctaButtonText;
    private Boolean shouldShowInfoButton;
    private Boolean shouldShowGiftImageView;
    private Boolean shouldShowCoinBalance;
    private User avatarUser;
    private String rewardTitleText;
    private String subHeaderText;
    private List<ClaimRewardItemData> rewardItemData;

    public Builder() {
    }

    @Override
    public ClaimRewardDialogData.Builder titleText(String titleText) {
      // Rejecting null here makes the failure point at the caller instead of at build().
      if (titleText == null) {
        throw new NullPointerException("Null titleText");
      }
      this.titleText = titleText;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder ctaButtonText(@Nullable String ctaButtonText) {
      // Accepts null, so a caller can clear a label that was set earlier.
      this.ctaButtonText = ctaButtonText;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder shouldShowInfoButton(boolean shouldShowInfoButton) {
      // Autoboxing stores the flag as a Boolean, so from here on build() counts it as set, whether
      // it is true or false.
      this.shouldShowInfoButton = shouldShowInfoButton;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder shouldShowGiftImageView(boolean shouldShowGiftImageView) {
      this.shouldShowGiftImageView = shouldShowGiftImageView;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder shouldShowCoinBalance(boolean shouldShowCoinBalance) {
      this.shouldShowCoinBalance = shouldShowCoinBalance;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder avatarUser(User avatarUser) {
      if (avatarUser == null) {
        throw new NullPointerException("Null avatarUser");
      }
      this.avatarUser = avatarUser;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder rewardTitleText(String rewardTitleText) {
      if (rewardTitleText == null) {
        throw new NullPointerException("Null rewardTitleText");
      }
      this.rewardTitleText = rewardTitleText;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder subHeaderText(String subHeaderText) {
      if (subHeaderText == null) {
        throw new NullPointerException("Null subHeaderText");
      }
      this.subHeaderText = subHeaderText;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder rewardItemData(List<ClaimRewardItemData> rewardItemData) {
      if (rewardItemData == null) {
        throw new NullPointerException("Null rewardItemData");
      }
      // The list is kept by reference, so items added to it later also appear in every value built
      // from this builder.
      this.rewardItemData = rewardItemData;
      return this;
    }

    @Override
    public ClaimRewardDialogData build() {
      // For a builder where only titleText and the three flags are set, the message reads "Missing
      // required properties: avatarUser rewardTitleText subHeaderText rewardItemData".
      String missing = "";
      if (this.titleText == null) {
        missing += " titleText";
      }
      if (this.shouldShowInfoButton == null) {
        missing += " shouldShowInfoButton";
      }
      if (this.shouldShowGiftImageView == null) {
        missing += " shouldShowGiftImageView";
      }
      if (this.shouldShowCoinBalance == null) {
        missing += " shouldShowCoinBalance";
      }
      if (this.avatarUser == null) {
        missing += " avatarUser";
      }
      if (this.rewardTitleText == null) {
        missing += " rewardTitleText";
      }
      if (this.subHeaderText == null) {
        missing += " subHeaderText";
      }
      if (this.rewardItemData == null) {
        missing += " rewardItemData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox here; the check above makes sure none is null, since a null would
      // throw NullPointerException.
      return new ClaimRewardDialogDataImpl(
            this.titleText,
            this.ctaButtonText,
            this.shouldShowInfoButton,
            this.shouldShowGiftImageView,
            this.shouldShowCoinBalance,
            this.avatarUser,
            this.rewardTitleText,
            this.subHeaderText,
            this.rewardItemData);
    }
  }
}
