/*
 * Pairs an AppModelErrorCode with an error message. Both are required, and the constructor throws
 * NullPointerException naming whichever is missing. equals and hashCode cover both values, so
 * errors with the same code and text are interchangeable.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.ui.CreateGameError;

/**
 * Value class of {@link CreateGameError}.
 */
public final class AutoValue_CreateGameError extends CreateGameError {
  private final AppModelErrorCode appModelErrorCode;
  private final String errorMessage;

  public AutoValue_CreateGameError(
      AppModelErrorCode appModelErrorCode,
      String errorMessage) {
    if (appModelErrorCode == null) {
      throw new NullPointerException("Null appModelErrorCode");
    }
    this.appModelErrorCode = appModelErrorCode;
    if (errorMessage == null) {
      throw new NullPointerException("Null errorMessage");
    }
    this.errorMessage = errorMessage;
  }

  @Override
  public AppModelErrorCode appModelErrorCode() {
    return appModelErrorCode;
  }

  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    return "CreateGameError{"
        + "appModelErrorCode=" + appModelErrorCode + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateGameError) {
      CreateGameError that = (CreateGameError) o;
      // Both fields are known to be non-null, so equals is called on them directly. An empty
      // message is still a valid, distinct value.
      return this.appModelErrorCode.equals(that.appModelErrorCode())
          && this.errorMessage.equals(that.errorMessage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, h is multiplied by 1000003 and XORed with that field's hash, which keeps the
    // result consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.appModelErrorCode.hashCode();
    h *= 1000003;
    h ^= this.errorMessage.hashCode();
    return h;
  }
}
