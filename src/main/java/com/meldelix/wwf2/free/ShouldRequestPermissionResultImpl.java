/*
 * Immutable implementation of the permission result, together with a nested Builder. The
 * constructor is package-private, so code outside this package creates instances through the
 * Builder. The Builder takes the three properties in any order, rejects a null permission at once,
 * and refuses to build until all three are set. The result compares and hashes by permission, then
 * the flag, then the request count.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.permissions.domain.ShouldRequestPermissionResult;

/**
 * Value class of {@link ShouldRequestPermissionResult}.
 */
public final class ShouldRequestPermissionResultImpl extends ShouldRequestPermissionResult {
  private final String permission;
  private final boolean shouldRequestPermission;
  private final int numberOfPreviousRequests;

  ShouldRequestPermissionResultImpl(
      String permission,
      boolean shouldRequestPermission,
      int numberOfPreviousRequests) {
    // The constructor enforces a non-null permission itself, because equals and hashCode call
    // methods on it without a check.
    if (permission == null) {
      throw new NullPointerException("Null permission");
    }
    this.permission = permission;
    this.shouldRequestPermission = shouldRequestPermission;
    this.numberOfPreviousRequests = numberOfPreviousRequests;
  }

  @Override
  public String permission() {
    return permission;
  }

  @Override
  public boolean shouldRequestPermission() {
    return shouldRequestPermission;
  }

  @Override
  public int numberOfPreviousRequests() {
    return numberOfPreviousRequests;
  }

  @Override
  public String toString() {
    return "ShouldRequestPermissionResult{"
        + "permission=" + permission + ", "
        + "shouldRequestPermission=" + shouldRequestPermission + ", "
        + "numberOfPreviousRequests=" + numberOfPreviousRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShouldRequestPermissionResult) {
      ShouldRequestPermissionResult that = (ShouldRequestPermissionResult) o;
      // Any ShouldRequestPermissionResult whose three accessors return the same values counts as
      // equal, whichever class implements it.
      return this.permission.equals(that.permission())
          && this.shouldRequestPermission == that.shouldRequestPermission()
          && this.numberOfPreviousRequests == that.numberOfPreviousRequests();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, with the flag as 1231 or 1237; int
    // overflow wraps. Because equals compares the same fields, equal values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.permission.hashCode();
    h *= 1000003;
    h ^= this.shouldRequestPermission ? 1231 : 1237;
    h *= 1000003;
    h ^= this.numberOfPreviousRequests;
    return h;
  }

  public static final class Builder extends ShouldRequestPermissionResult.Builder {
    private String permission;
    /**
     * Boxed fields stay null until their setter runs, which is how build() tells an unset field
     * from false or zero.
     */
    private Boolean shouldRequestPermission;
    private Integer numberOfPreviousRequests;

    public Builder() {
    }

    @Override
    public ShouldRequestPermissionResult.Builder permission(String permission) {
      if (permission == null) {
        throw new NullPointerException("Null permission");
      }
      this.permission = permission;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult.Builder shouldRequestPermission(boolean shouldRequestPermission) {
      this.shouldRequestPermission = shouldRequestPermission;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult.Builder numberOfPreviousRequests(int numberOfPreviousRequests) {
      this.numberOfPreviousRequests = numberOfPreviousRequests;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult build() {
      // A Builder given only shouldRequestPermission(true) fails with "Missing required
      // properties: permission numberOfPreviousRequests".
      String missing = "";
      if (this.permission == null) {
        missing += " permission";
      }
      if (this.shouldRequestPermission == null) {
        missing += " shouldRequestPermission";
      }
      if (this.numberOfPreviousRequests == null) {
        missing += " numberOfPreviousRequests";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot meet null here, because any unset field has already caused the throw
      // above.
      return new ShouldRequestPermissionResultImpl(
            this.permission,
            this.shouldRequestPermission,
            this.numberOfPreviousRequests);
    }
  }
}
