/*
 * Collects the three properties of a permission result through chained setters and freezes them
 * into an immutable Value in build(). Setters may be called in any order and more than once, and
 * the last value is kept. build() checks that every property was set and names all the missing
 * ones in a single IllegalStateException. A Value counts as equal to any
 * ShouldRequestPermissionResult whose accessors return the same values, not only to another Value.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.permissions.ShouldRequestPermissionResult;

/**
 * Builder that {@link ShouldRequestPermissionResult#builder()} hands out.
 */
public final class ShouldRequestPermissionResultBuilder implements ShouldRequestPermissionResult.Builder {
  /**
   * Boxed fields let null mean "not yet set"; build() needs this because the primitive setters
   * accept false and 0 as real values.
   */
  private Boolean shouldRequestPermission;
  private String permission;
  private Integer numberOfPreviousRequests;

  public ShouldRequestPermissionResultBuilder() {
  }

  @Override
  public ShouldRequestPermissionResult.Builder shouldRequestPermission(boolean shouldRequestPermission) {
    this.shouldRequestPermission = shouldRequestPermission;
    return this;
  }

  @Override
  public ShouldRequestPermissionResult.Builder permission(String permission) {
    // A null permission fails at once with NullPointerException, rather than reading as unset when
    // build() runs.
    if (permission == null) {
      throw new NullPointerException("Null permission");
    }
    this.permission = permission;
    return this;
  }

  @Override
  public ShouldRequestPermissionResult.Builder numberOfPreviousRequests(int numberOfPreviousRequests) {
    this.numberOfPreviousRequests = numberOfPreviousRequests;
    return this;
  }

  @Override
  public ShouldRequestPermissionResult build() {
    // Missing names are gathered in field order, so a builder given only a permission fails with
    // "Missing required properties: shouldRequestPermission numberOfPreviousRequests".
    String missing = "";
    if (this.shouldRequestPermission == null) {
      missing += " shouldRequestPermission";
    }
    if (this.permission == null) {
      missing += " permission";
    }
    if (this.numberOfPreviousRequests == null) {
      missing += " numberOfPreviousRequests";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing here cannot meet null, because the check above has already thrown for any unset
    // property.
    return new Value(
          this.shouldRequestPermission,
          this.permission,
          this.numberOfPreviousRequests);
  }

  /**
   * The constructor repeats the null check on permission, so the value keeps its own rule that
   * permission is never null. equals and hashCode depend on that rule when they call methods on
   * permission without a check.
   */
  private static final class Value extends ShouldRequestPermissionResult {
    private final boolean shouldRequestPermission;
    private final String permission;
    private final int numberOfPreviousRequests;

    Value(
        boolean shouldRequestPermission,
        String permission,
        int numberOfPreviousRequests) {
      this.shouldRequestPermission = shouldRequestPermission;
      if (permission == null) {
        throw new NullPointerException("Null permission");
      }
      this.permission = permission;
      this.numberOfPreviousRequests = numberOfPreviousRequests;
    }

    @Override
    public boolean shouldRequestPermission() {
      return shouldRequestPermission;
    }

    @Override
    public String permission() {
      return permission;
    }

    @Override
    public int numberOfPreviousRequests() {
      return numberOfPreviousRequests;
    }

    @Override
    public String toString() {
      return "ShouldRequestPermissionResult{"
          + "shouldRequestPermission=" + shouldRequestPermission + ", "
          + "permission=" + permission + ", "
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
        // Equal values get equal hash codes, because equals and hashCode use the same three
        // fields.
        return this.shouldRequestPermission == that.shouldRequestPermission()
            && this.permission.equals(that.permission())
            && this.numberOfPreviousRequests == that.numberOfPreviousRequests();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing. The flag counts as 1231
      // or 1237, as in Boolean.hashCode, and int overflow simply wraps around.
      int h = 1;
      h *= 1000003;
      h ^= this.shouldRequestPermission ? 1231 : 1237;
      h *= 1000003;
      h ^= this.permission.hashCode();
      h *= 1000003;
      h ^= this.numberOfPreviousRequests;
      return h;
    }
  }
}
