/*
 * An immutable view model for one mystery box reward, created through the nested builder. The
 * setters fill boxed fields, and build() checks that quantity, descriptionResId and imageResId
 * were all set before passing all six values to the package-private constructor. The display name,
 * bitmap URL and bitmap Single are optional and may stay null. equals, hashCode and toString use
 * all six fields, so two instances holding the same values compare equal and hash alike.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import rx.Single;

/**
 * Value class of {@link MysteryBoxRewardViewModel}.
 */
public final class MysteryBoxRewardViewModelAutoValue extends MysteryBoxRewardViewModel {
  /**
   * The three int fields always hold a value once constructed, and 0 is a legal stored value,
   * because build() tests whether a field was set at all, not whether it is zero.
   */
  private final int quantity;
  private final int descriptionResId;
  private final int imageResId;
  private final String displayName;
  private final String bitmapUrl;
  private final Single<Bitmap> bitmapObservable;

  /**
   * Package-private, so code outside this package reaches it only through
   * MysteryBoxRewardViewModelBuilderImpl.build(), which enforces the three required ints first.
   */
  MysteryBoxRewardViewModelAutoValue(
      int quantity,
      int descriptionResId,
      int imageResId,
      @Nullable String displayName,
      @Nullable String bitmapUrl,
      @Nullable Single<Bitmap> bitmapObservable) {
    this.quantity = quantity;
    this.descriptionResId = descriptionResId;
    this.imageResId = imageResId;
    this.displayName = displayName;
    this.bitmapUrl = bitmapUrl;
    this.bitmapObservable = bitmapObservable;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public int descriptionResId() {
    return descriptionResId;
  }

  @Override
  public int imageResId() {
    return imageResId;
  }

  @Override
  @Nullable
  public String displayName() {
    return displayName;
  }

  @Override
  @Nullable
  public String bitmapUrl() {
    return bitmapUrl;
  }

  @Override
  @Nullable
  public Single<Bitmap> bitmapObservable() {
    return bitmapObservable;
  }

  @Override
  public String toString() {
    return "MysteryBoxRewardViewModel{"
        + "quantity=" + quantity + ", "
        + "descriptionResId=" + descriptionResId + ", "
        + "imageResId=" + imageResId + ", "
        + "displayName=" + displayName + ", "
        + "bitmapUrl=" + bitmapUrl + ", "
        + "bitmapObservable=" + bitmapObservable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MysteryBoxRewardViewModel, not only this class, and reads the other side through
    // its accessors, so an instance equals another implementation that reports the same values.
    if (o instanceof MysteryBoxRewardViewModel) {
      MysteryBoxRewardViewModel that = (MysteryBoxRewardViewModel) o;
      // The ints compare with ==, and each nullable field counts as equal when both sides are null
      // or when its own equals holds.
      return this.quantity == that.quantity()
          && this.descriptionResId == that.descriptionResId()
          && this.imageResId == that.imageResId()
          && (this.displayName == null ? that.displayName() == null : this.displayName.equals(that.displayName()))
          && (this.bitmapUrl == null ? that.bitmapUrl() == null : this.bitmapUrl.equals(that.bitmapUrl()))
          && (this.bitmapObservable == null ? that.bitmapObservable() == null : this.bitmapObservable.equals(that.bitmapObservable()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds every field used by equals into the hash in turn, multiplying by 1000003 and then
    // XOR-ing in the field, with a null field adding 0; equal objects therefore always get equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.quantity;
    h *= 1000003;
    h ^= this.descriptionResId;
    h *= 1000003;
    h ^= this.imageResId;
    h *= 1000003;
    h ^= (displayName == null) ? 0 : this.displayName.hashCode();
    h *= 1000003;
    h ^= (bitmapUrl == null) ? 0 : this.bitmapUrl.hashCode();
    h *= 1000003;
    h ^= (bitmapObservable == null) ? 0 : this.bitmapObservable.hashCode();
    return h;
  }

  public static final class MysteryBoxRewardViewModelBuilderImpl extends MysteryBoxRewardViewModel.Builder {
    /**
     * Boxed Integer so that null means never set, which lets build() tell a missing value from an
     * explicit 0.
     */
    private Integer quantity;
    private Integer descriptionResId;
    private Integer imageResId;
    private String displayName;
    private String bitmapUrl;
    private Single<Bitmap> bitmapObservable;

    public MysteryBoxRewardViewModelBuilderImpl() {
    }

    /**
     * Each setter returns this for chaining, and a second call to the same setter replaces the
     * earlier value.
     */
    @Override
    public MysteryBoxRewardViewModel.Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder descriptionResId(int descriptionResId) {
      this.descriptionResId = descriptionResId;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder imageResId(int imageResId) {
      this.imageResId = imageResId;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder displayName(@Nullable String displayName) {
      this.displayName = displayName;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder bitmapUrl(@Nullable String bitmapUrl) {
      this.bitmapUrl = bitmapUrl;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder bitmapObservable(@Nullable Single<Bitmap> bitmapObservable) {
      this.bitmapObservable = bitmapObservable;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel build() {
      // Gathers every missing required name before failing; for example, setting only quantity
      // throws "Missing required properties: descriptionResId imageResId".
      String missing = "";
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (this.descriptionResId == null) {
        missing += " descriptionResId";
      }
      if (this.imageResId == null) {
        missing += " imageResId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The three Integers unbox here without a NullPointerException because the checks above have
      // already thrown for any that is null.
      return new MysteryBoxRewardViewModelAutoValue(
            this.quantity,
            this.descriptionResId,
            this.imageResId,
            this.displayName,
            this.bitmapUrl,
            this.bitmapObservable);
    }
  }
}
