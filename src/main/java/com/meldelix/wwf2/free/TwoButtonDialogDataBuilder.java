/*
 * Collects a result callback and four Integer texts, all nullable, through chained setters, and
 * freezes them into an immutable Value when build() is called. Each setter overwrites its field
 * and returns the same builder, so calls can come in any order or be repeated, and the last call
 * wins. build() checks nothing, so any field never set stays null in the Value. Value compares and
 * hashes field by field, with two nulls counting as equal, so it can be matched against any other
 * TwoButtonDialogNavigator$Data.
 */
package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator$Data;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator$Data$Builder;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Builder that {@link TwoButtonDialogNavigator$Data#builder()} hands out.
 */
public final class TwoButtonDialogDataBuilder extends TwoButtonDialogNavigator$Data$Builder {
  /**
   * All five fields start null and may stay null, because no setter has to be called before
   * build().
   */
  private DialogMvpPresenter.DialogResultCallback<Boolean> callback;
  private Integer negativeTitle;
  private Integer positiveTitle;
  private Integer subtitle;
  private Integer title;

  public TwoButtonDialogDataBuilder() {
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setCallback(@Nullable DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setNegativeTitle(@Nullable Integer negativeTitle) {
    this.negativeTitle = negativeTitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setPositiveTitle(@Nullable Integer positiveTitle) {
    this.positiveTitle = positiveTitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setSubtitle(@Nullable Integer subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setTitle(@Nullable Integer title) {
    this.title = title;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data build() {
    // Copies the current field references into a new Value, so later setter calls do not reach
    // Values already built; the callback object itself is shared, not copied, and the builder can
    // be built again.
    return new Value(
          this.callback,
          this.negativeTitle,
          this.positiveTitle,
          this.subtitle,
          this.title);
  }

  /**
   * Immutable snapshot of the builder's fields; each accessor returns exactly what was stored,
   * null included.
   */
  private static final class Value extends TwoButtonDialogNavigator$Data {
    private final DialogMvpPresenter.DialogResultCallback<Boolean> callback;
    private final Integer negativeTitle;
    private final Integer positiveTitle;
    private final Integer subtitle;
    private final Integer title;

    Value(
        @Nullable DialogMvpPresenter.DialogResultCallback<Boolean> callback,
        @Nullable Integer negativeTitle,
        @Nullable Integer positiveTitle,
        @Nullable Integer subtitle,
        @Nullable Integer title) {
      this.callback = callback;
      this.negativeTitle = negativeTitle;
      this.positiveTitle = positiveTitle;
      this.subtitle = subtitle;
      this.title = title;
    }

    @Override
    @Nullable
    public DialogMvpPresenter.DialogResultCallback<Boolean> callback() {
      return callback;
    }

    @Override
    @Nullable
    public Integer negativeTitle() {
      return negativeTitle;
    }

    @Override
    @Nullable
    public Integer positiveTitle() {
      return positiveTitle;
    }

    @Override
    @Nullable
    public Integer subtitle() {
      return subtitle;
    }

    @Override
    @Nullable
    public Integer title() {
      return title;
    }

    @Override
    public String toString() {
      // Lists the fields in declaration order under the abstract type's name rather than Value.
      return "TwoButtonDialogNavigator$Data{"
          + "callback=" + callback + ", "
          + "negativeTitle=" + negativeTitle + ", "
          + "positiveTitle=" + positiveTitle + ", "
          + "subtitle=" + subtitle + ", "
          + "title=" + title
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TwoButtonDialogNavigator$Data) {
        TwoButtonDialogNavigator$Data that = (TwoButtonDialogNavigator$Data) o;
        // Each field uses a null-safe test: null matches only null, otherwise this side's equals()
        // decides. Comparing through the other object's accessors lets any
        // TwoButtonDialogNavigator$Data match, not just Value.
        return (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
            && (this.negativeTitle == null ? that.negativeTitle() == null : this.negativeTitle.equals(that.negativeTitle()))
            && (this.positiveTitle == null ? that.positiveTitle() == null : this.positiveTitle.equals(that.positiveTitle()))
            && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
            && (this.title == null ? that.title() == null : this.title.equals(that.title()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same field order as equals: start at 1, then for each field multiply by 1000003
      // and XOR in its hash, or 0 for null. With every field null the result is just 1 multiplied
      // by 1000003 five times, wrapping on int overflow.
      int h = 1;
      h *= 1000003;
      h ^= (callback == null) ? 0 : this.callback.hashCode();
      h *= 1000003;
      h ^= (negativeTitle == null) ? 0 : this.negativeTitle.hashCode();
      h *= 1000003;
      h ^= (positiveTitle == null) ? 0 : this.positiveTitle.hashCode();
      h *= 1000003;
      h ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : this.title.hashCode();
      return h;
    }
  }
}
