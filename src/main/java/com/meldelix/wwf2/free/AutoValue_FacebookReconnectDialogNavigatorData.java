/*
 * Wraps a single required dialog result callback, reached through either the package-private
 * constructor or the nested Builder. The Builder rejects null as soon as callback() is called, and
 * build() throws IllegalStateException if callback() was never called. Together these ensure every
 * instance holds a non-null callback.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.facebook.ui.FacebookReconnectDialogNavigatorData;

/**
 * Value class of {@link FacebookReconnectDialogNavigatorData}.
 */
public final class AutoValue_FacebookReconnectDialogNavigatorData extends FacebookReconnectDialogNavigatorData {
  private final DialogMvpPresenter.DialogResultCallback<Boolean> callback;

  /**
   * Checks for null again even though the Builder already does, which covers code in this package
   * that calls the constructor directly.
   */
  AutoValue_FacebookReconnectDialogNavigatorData(
      DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
    if (callback == null) {
      throw new NullPointerException("Null callback");
    }
    this.callback = callback;
  }

  @Override
  public DialogMvpPresenter.DialogResultCallback<Boolean> callback() {
    return callback;
  }

  @Override
  public String toString() {
    return "FacebookReconnectDialogNavigatorData{"
        + "callback=" + callback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacebookReconnectDialogNavigatorData) {
      FacebookReconnectDialogNavigatorData that = (FacebookReconnectDialogNavigatorData) o;
      // Equality rests entirely on the callback's own equals.
      return this.callback.equals(that.callback());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.callback.hashCode();
    return h;
  }

  public static final class Builder extends FacebookReconnectDialogNavigatorData.Builder {
    private DialogMvpPresenter.DialogResultCallback<Boolean> callback;

    public Builder() {
    }

    @Override
    public FacebookReconnectDialogNavigatorData.Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
      // Failing here, at the setter, reports the null where it was passed in rather than later in
      // build().
      if (callback == null) {
        throw new NullPointerException("Null callback");
      }
      this.callback = callback;
      return this;
    }

    @Override
    public FacebookReconnectDialogNavigatorData build() {
      // With only one required property, the message can list no more than "Missing required
      // properties: callback".
      String missing = "";
      if (this.callback == null) {
        missing += " callback";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FacebookReconnectDialogNavigatorData(
            this.callback);
    }
  }
}
