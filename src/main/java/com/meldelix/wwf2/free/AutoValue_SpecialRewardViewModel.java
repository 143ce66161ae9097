/*
 * Holds the immutable data behind a special reward display: identifiers, text, a quantity and
 * score target, three RxJava Single sources for a bitmap, a Lottie background and progress bar
 * data, and an optional result callback. Instances come from the nested Builder, whose setters
 * collect values and whose build() checks that every required property was set before calling the
 * package-private constructor. The constructor repeats the null checks, so no instance holds a
 * null in any property except packageId and callback. equals, hashCode and toString read every
 * property, so two instances built from the same values compare equal.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieComposition;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import rx.Single;

/**
 * Value class of {@link SpecialRewardViewModel}.
 */
public final class AutoValue_SpecialRewardViewModel extends SpecialRewardViewModel {
  /**
   * Optional, and the only String property allowed to be null, which is why equals and hashCode
   * treat it separately.
   */
  private final String packageId;
  private final String productId;
  private final String displayName;
  private final String description;
  /**
   * quantity and scoreToWin are primitives, so they are never null and take any int, including
   * zero or negatives; no range is checked anywhere here.
   */
  private final int quantity;
  private final int scoreToWin;
  /**
   * The three Single fields keep the references they were given; nothing here subscribes to them,
   * so any work they describe starts only when a caller subscribes.
   */
  private final Single<Bitmap> bitmapObservable;
  private final Single<LottieComposition> backgroundLottieObservable;
  private final Single<W3EventProgressBarViewData> progressBarViewDataObservable;
  /**
   * Optional; stays null when the builder never sets it.
   */
  private final BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback;

  /**
   * Package-private, so code outside this package creates instances through the Builder. Non-null
   * properties are checked in parameter order, so the first null among them decides which
   * NullPointerException message is thrown.
   */
  AutoValue_SpecialRewardViewModel(
      @Nullable String packageId,
      String productId,
      String displayName,
      String description,
      int quantity,
      int scoreToWin,
      Single<Bitmap> bitmapObservable,
      Single<LottieComposition> backgroundLottieObservable,
      Single<W3EventProgressBarViewData> progressBarViewDataObservable,
      @Nullable BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback) {
    this.packageId = packageId;
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.quantity = quantity;
    this.scoreToWin = scoreToWin;
    if (bitmapObservable == null) {
      throw new NullPointerException("Null bitmapObservable");
    }
    this.bitmapObservable = bitmapObservable;
    if (backgroundLottieObservable == null) {
      throw new NullPointerException("Null backgroundLottieObservable");
    }
    this.backgroundLottieObservable = backgroundLottieObservable;
    if (progressBarViewDataObservable == null) {
      throw new NullPointerException("Null progressBarViewDataObservable");
    }
    this.progressBarViewDataObservable = progressBarViewDataObservable;
    this.callback = callback;
  }

  @Override
  @Nullable
  public String packageId() {
    return packageId;
  }

  @Override
  public String productId() {
    return productId;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public int scoreToWin() {
    return scoreToWin;
  }

  @Override
  public Single<Bitmap> bitmapObservable() {
    return bitmapObservable;
  }

  @Override
  public Single<LottieComposition> backgroundLottieObservable() {
    return backgroundLottieObservable;
  }

  @Override
  public Single<W3EventProgressBarViewData> progressBarViewDataObservable() {
    return progressBarViewDataObservable;
  }

  @Override
  @Nullable
  public BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback() {
    return callback;
  }

  @Override
  public String toString() {
    // Builds the text from every field by string concatenation, so a null packageId or callback
    // prints as null and the Single fields print their own toString.
    return "SpecialRewardViewModel{"
        + "packageId=" + packageId + ", "
        + "productId=" + productId + ", "
        + "displayName=" + displayName + ", "
        + "description=" + description + ", "
        + "quantity=" + quantity + ", "
        + "scoreToWin=" + scoreToWin + ", "
        + "bitmapObservable=" + bitmapObservable + ", "
        + "backgroundLottieObservable=" + backgroundLottieObservable + ", "
        + "progressBarViewDataObservable=" + progressBarViewDataObservable + ", "
        + "callback=" + callback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SpecialRewardViewModel, not just this class, and reads the other side only
    // through its accessor methods, so equality holds across implementations that return the same
    // values.
    if (o instanceof SpecialRewardViewModel) {
      SpecialRewardViewModel that = (SpecialRewardViewModel) o;
      // Nullable fields use a null-aware comparison; the other reference fields call equals
      // directly because the constructor rejected nulls. The Single and callback fields compare
      // with their own equals, so the result for them depends on how those types define equality.
      return (this.packageId == null ? that.packageId() == null : this.packageId.equals(that.packageId()))
          && this.productId.equals(that.productId())
          && this.displayName.equals(that.displayName())
          && this.description.equals(that.description())
          && this.quantity == that.quantity()
          && this.scoreToWin == that.scoreToWin()
          && this.bitmapObservable.equals(that.bitmapObservable())
          && this.backgroundLottieObservable.equals(that.backgroundLottieObservable())
          && this.progressBarViewDataObservable.equals(that.progressBarViewDataObservable())
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and XORs in
    // the property's hash, letting int overflow wrap; a null optional property contributes 0. With
    // one property of hash 7 this would give 1000003 ^ 7 = 1000004; with more properties the order
    // matters, so reordering fields changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= (packageId == null) ? 0 : this.packageId.hashCode();
    h *= 1000003;
    h ^= this.productId.hashCode();
    h *= 1000003;
    h ^= this.displayName.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    // Ints go in as their own value, matching Integer.hashCode.
    h ^= this.quantity;
    h *= 1000003;
    h ^= this.scoreToWin;
    h *= 1000003;
    h ^= this.bitmapObservable.hashCode();
    h *= 1000003;
    h ^= this.backgroundLottieObservable.hashCode();
    h *= 1000003;
    h ^= this.progressBarViewDataObservable.hashCode();
    h *= 1000003;
    h ^= (callback == null) ? 0 : this.callback.hashCode();
    return h;
  }

  /**
   * Keeps its values after build(), so repeated calls to build() return separate, equal instances,
   * and later setter calls do not affect instances already built.
   */
  public static final class Builder extends SpecialRewardViewModel.Builder {
    private String packageId;
    private String productId;
    private String displayName;
    private String description;
    /**
     * Boxed so that null can mean not set; build() uses that to report a missing quantity or
     * scoreToWin even though the built class stores primitives. Setting 0 counts as set.
     */
    private Integer quantity;
    private Integer scoreToWin;
    private Single<Bitmap> bitmapObservable;
    private Single<LottieComposition> backgroundLottieObservable;
    private Single<W3EventProgressBarViewData> progressBarViewDataObservable;
    private BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback;

    public Builder() {
    }

    @Override
    public SpecialRewardViewModel.Builder packageId(@Nullable String packageId) {
      // No null check: passing null clears a packageId set earlier.
      this.packageId = packageId;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder productId(String productId) {
      // Required setters reject null at once, so the error points at the offending call instead of
      // surfacing later in build().
      if (productId == null) {
        throw new NullPointerException("Null productId");
      }
      this.productId = productId;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder displayName(String displayName) {
      if (displayName == null) {
        throw new NullPointerException("Null displayName");
      }
      this.displayName = displayName;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder scoreToWin(int scoreToWin) {
      this.scoreToWin = scoreToWin;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder bitmapObservable(Single<Bitmap> bitmapObservable) {
      if (bitmapObservable == null) {
        throw new NullPointerException("Null bitmapObservable");
      }
      this.bitmapObservable = bitmapObservable;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder backgroundLottieObservable(Single<LottieComposition> backgroundLottieObservable) {
      if (backgroundLottieObservable == null) {
        throw new NullPointerException("Null backgroundLottieObservable");
      }
      this.backgroundLottieObservable = backgroundLottieObservable;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder progressBarViewDataObservable(Single<W3EventProgressBarViewData> progressBarViewDataObservable) {
      if (progressBarViewDataObservable == null) {
        throw new NullPointerException("Null progressBarViewDataObservable");
      }
      this.progressBarViewDataObservable = progressBarViewDataObservable;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder callback(@Nullable BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public SpecialRewardViewModel build() {
      // Collects the name of every unset required property before failing, so one exception lists
      // them all; with productId and quantity unset the message reads "Missing required
      // properties: productId quantity". packageId and callback are optional and not checked.
      String missing = "";
      if (this.productId == null) {
        missing += " productId";
      }
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (this.scoreToWin == null) {
        missing += " scoreToWin";
      }
      if (this.bitmapObservable == null) {
        missing += " bitmapObservable";
      }
      if (this.backgroundLottieObservable == null) {
        missing += " backgroundLottieObservable";
      }
      if (this.progressBarViewDataObservable == null) {
        missing += " progressBarViewDataObservable";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing quantity and scoreToWin here is reached only after the check above, so it cannot
      // throw on null.
      return new AutoValue_SpecialRewardViewModel(
            this.packageId,
            this.productId,
            this.displayName,
            this.description,
            this.quantity,
            this.scoreToWin,
            this.bitmapObservable,
            this.backgroundLottieObservable,
            this.progressBarViewDataObservable,
            this.callback);
    }
  }
}
