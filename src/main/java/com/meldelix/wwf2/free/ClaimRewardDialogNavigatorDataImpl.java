/*
 * Immutable bundle handed to the claim reward dialog navigator, holding the dialog's display data,
 * an optional caller-supplied value of type D, and a weak reference to a
 * ClaimRewardDialogPresenter.Listener of the same D. The nested Builder collects the three values,
 * and build() requires the display data and the listener reference while the D value may stay
 * null. Because the listener is held weakly, the bundle does not keep it alive, and whoever reads
 * it must call get() and handle a null result.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;

import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogNavigator;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;

import java.lang.ref.WeakReference;

/**
 * Value class of {@link ClaimRewardDialogNavigator.Data}.
 */
public final class ClaimRewardDialogNavigatorDataImpl<D> extends ClaimRewardDialogNavigator.Data<D> {
  private final ClaimRewardDialogData claimRewardDialogData;
  private final D claimResponseCallbackData;
  private final WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener;

  /**
   * Private, so Builder.build() is the only way to create an instance; the constructor performs no
   * null checks and relies on build() having verified the two required values.
   */
  private ClaimRewardDialogNavigatorDataImpl(
      ClaimRewardDialogData claimRewardDialogData,
      @Nullable D claimResponseCallbackData,
      WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener) {
    this.claimRewardDialogData = claimRewardDialogData;
    this.claimResponseCallbackData = claimResponseCallbackData;
    this.listener = listener;
  }

  @Override
  public ClaimRewardDialogData claimRewardDialogData() {
    return claimRewardDialogData;
  }

  @Override
  @Nullable
  public D claimResponseCallbackData() {
    return claimResponseCallbackData;
  }

  @Override
  public WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener() {
    return listener;
  }

  @Override
  public String toString() {
    return "Data{"
        + "claimRewardDialogData=" + claimRewardDialogData + ", "
        + "claimResponseCallbackData=" + claimResponseCallbackData + ", "
        + "listener=" + listener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Data counts, whatever its type argument, since generic types are erased at run time.
    if (o instanceof ClaimRewardDialogNavigator.Data) {
      ClaimRewardDialogNavigator.Data<?> that = (ClaimRewardDialogNavigator.Data<?>) o;
      // WeakReference does not override equals, so two bundles match only when they hold the very
      // same reference object, not merely references to the same listener.
      return this.claimRewardDialogData.equals(that.claimRewardDialogData())
          && (this.claimResponseCallbackData == null ? that.claimResponseCallbackData() == null : this.claimResponseCallbackData.equals(that.claimResponseCallbackData()))
          && this.listener.equals(that.listener());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.claimRewardDialogData.hashCode();
    h *= 1000003;
    h ^= (claimResponseCallbackData == null) ? 0 : this.claimResponseCallbackData.hashCode();
    h *= 1000003;
    // Likewise this is the identity hash of the reference object, which is consistent with the
    // identity comparison in equals.
    h ^= this.listener.hashCode();
    return h;
  }

  public static final class Builder<D> extends ClaimRewardDialogNavigator.Data.Builder<D> {
    private ClaimRewardDialogData claimRewardDialogData;
    private D claimResponseCallbackData;
    private WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener;

    public Builder() {
    }

    @Override
    public ClaimRewardDialogNavigator.Data.Builder<D> setClaimRewardDialogData(ClaimRewardDialogData dialogData) {
      if (dialogData == null) {
        throw new NullPointerException("Null claimRewardDialogData");
      }
      this.claimRewardDialogData = dialogData;
      return this;
    }

    @Override
    public ClaimRewardDialogNavigator.Data.Builder<D> setClaimResponseCallbackData(@Nullable D callbackData) {
      // Null is allowed and leaves claimResponseCallbackData() null in the built value.
      this.claimResponseCallbackData = callbackData;
      return this;
    }

    @Override
    protected ClaimRewardDialogNavigator.Data.Builder<D> setListener(WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener) {
      if (listener == null) {
        throw new NullPointerException("Null listener");
      }
      this.listener = listener;
      return this;
    }

    @Override
    public ClaimRewardDialogNavigator.Data<D> build() {
      // With neither required value set, the message reads "Missing required properties:
      // claimRewardDialogData listener".
      String missing = "";
      if (this.claimRewardDialogData == null) {
        missing += " claimRewardDialogData";
      }
      if (this.listener == null) {
        missing += " listener";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ClaimRewardDialogNavigatorDataImpl<>(
          this.claimRewardDialogData,
          this.claimResponseCallbackData,
          this.listener);
    }
  }
}
