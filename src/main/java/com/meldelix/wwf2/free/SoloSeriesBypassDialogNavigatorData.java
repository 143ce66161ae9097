/*
 * Immutable holder of the inputs for the solo series bypass dialog: a required level index plus an
 * optional Boolean result callback and an optional cancel listener. Callers fill a Builder, whose
 * build() checks that levelIndex was set and then calls the package-private constructor, so code
 * outside this package gets instances only through the Builder. equals, hashCode and toString all
 * work from the same three values, so two instances with equal fields are interchangeable in
 * comparisons and as map keys.
 */
package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import androidx.annotation.Nullable;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator.Data;

/**
 * Value class of {@link SoloSeriesBypassDialogNavigator.Data}.
 */
public final class SoloSeriesBypassDialogNavigatorData extends SoloSeriesBypassDialogNavigator.Data {
  private final Integer levelIndex;
  private final DialogMvpPresenter.DialogResultCallback<Boolean> callback;
  private final DialogInterface.OnCancelListener onCancelListener;

  SoloSeriesBypassDialogNavigatorData(
      Integer levelIndex,
      @Nullable DialogMvpPresenter.DialogResultCallback<Boolean> callback,
      @Nullable DialogInterface.OnCancelListener onCancelListener) {
    // This is a second guard after the builder's own checks, because other code in this package
    // could call the constructor directly and pass null.
    if (levelIndex == null) {
      throw new NullPointerException("Null levelIndex");
    }
    this.levelIndex = levelIndex;
    this.callback = callback;
    this.onCancelListener = onCancelListener;
  }

  @Override
  public Integer levelIndex() {
    return levelIndex;
  }

  @Override
  @Nullable
  public DialogMvpPresenter.DialogResultCallback<Boolean> callback() {
    return callback;
  }

  @Override
  @Nullable
  public DialogInterface.OnCancelListener onCancelListener() {
    return onCancelListener;
  }

  @Override
  public String toString() {
    return "Data{"
        + "levelIndex=" + levelIndex + ", "
        + "callback=" + callback + ", "
        + "onCancelListener=" + onCancelListener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Data implementation, not only this class, and reads the other side through its
    // accessors, so equality holds across implementations that carry the same values.
    if (o instanceof SoloSeriesBypassDialogNavigator.Data) {
      SoloSeriesBypassDialogNavigator.Data that = (SoloSeriesBypassDialogNavigator.Data) o;
      // The callback and listener are nullable, so two nulls count as equal; unless their classes
      // override equals, they compare by identity.
      return this.levelIndex.equals(that.levelIndex())
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
          && (this.onCancelListener == null ? that.onCancelListener() == null : this.onCancelListener.equals(that.onCancelListener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so field order matters; a
    // null field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.levelIndex.hashCode();
    h *= 1000003;
    h ^= (callback == null) ? 0 : this.callback.hashCode();
    h *= 1000003;
    h ^= (onCancelListener == null) ? 0 : this.onCancelListener.hashCode();
    return h;
  }

  public static final class Builder extends SoloSeriesBypassDialogNavigator.Data.Builder {
    private Integer levelIndex;
    private DialogMvpPresenter.DialogResultCallback<Boolean> callback;
    private DialogInterface.OnCancelListener onCancelListener;

    public Builder() {
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder levelIndex(Integer levelIndex) {
      // Null is rejected when the setter is called, so build() reports levelIndex as missing only
      // when the setter was never called.
      if (levelIndex == null) {
        throw new NullPointerException("Null levelIndex");
      }
      this.levelIndex = levelIndex;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder callback(@Nullable DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder onCancelListener(@Nullable DialogInterface.OnCancelListener onCancelListener) {
      this.onCancelListener = onCancelListener;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data build() {
      // Collects the name of every unset required property so that a single exception lists them
      // all; here that can only be levelIndex.
      String missing = "";
      if (this.levelIndex == null) {
        missing += " levelIndex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new SoloSeriesBypassDialogNavigatorData(
            this.levelIndex,
            this.callback,
            this.onCancelListener);
    }
  }
}
