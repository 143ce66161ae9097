/*
 * Carries the outcome of a validation as an optional error string plus success and updated flags,
 * made through the nested Builder; equals, hashCode and toString cover all three.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.editprofile.ui.ValidatorResult;

/**
 * Value class of {@link ValidatorResult}.
 */
public final class AutoValue_ValidatorResult extends ValidatorResult {
  private final String error;
  private final boolean success;
  private final boolean updated;

  AutoValue_ValidatorResult(
      @Nullable String error,
      boolean success,
      boolean updated) {
    // No property is checked here; error may be null and the two flags are stored independently of
    // it.
    this.error = error;
    this.success = success;
    this.updated = updated;
  }

  @Override
  @Nullable
  public String error() {
    return error;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public boolean updated() {
    return updated;
  }

  @Override
  public String toString() {
    return "ValidatorResult{"
        + "error=" + error + ", "
        + "success=" + success + ", "
        + "updated=" + updated
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidatorResult) {
      ValidatorResult that = (ValidatorResult) o;
      return (this.error == null ? that.error() == null : this.error.equals(that.error()))
          && this.success == that.success()
          && this.updated == that.updated();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null error adds 0; each flag adds 1231 when true and 1237 when false, the same values
    // Boolean.hashCode uses, and the multiply between them means swapping the success and updated
    // values changes the hash.
    h ^= (error == null) ? 0 : this.error.hashCode();
    h *= 1000003;
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= this.updated ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends ValidatorResult.Builder {
    private String error;
    /**
     * Boxed so build() can tell an unset flag from false; error needs no such marker because null
     * is a valid value for it.
     */
    private Boolean success;
    private Boolean updated;

    public Builder() {
    }

    @Override
    public ValidatorResult.Builder error(@Nullable String error) {
      this.error = error;
      return this;
    }

    @Override
    public ValidatorResult.Builder success(boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public ValidatorResult.Builder updated(boolean updated) {
      this.updated = updated;
      return this;
    }

    @Override
    public ValidatorResult build() {
      // Only the flags are required and leaving error unset yields null; setting only success
      // gives "Missing required properties: updated".
      String missing = "";
      if (this.success == null) {
        missing += " success";
      }
      if (this.updated == null) {
        missing += " updated";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ValidatorResult(
            this.error,
            this.success,
            this.updated);
    }
  }
}
