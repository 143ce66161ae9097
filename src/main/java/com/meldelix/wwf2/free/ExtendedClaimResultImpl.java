/*
 * Immutable claim result: the list of per-claimable results plus an optional level update,
 * compared by value with any ExtendedClaimResult implementation. claimResults is required and
 * userLevelUpdate may be null; equals and hashCode treat that null as a value of its own.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult.UserLevelUpdate;
import java.util.List;

/**
 * Value class of {@link ExtendedClaimResult}.
 */
public final class ExtendedClaimResultImpl extends ExtendedClaimResult {
  private final List<ClaimableClaimResult> claimResults;
  private final ExtendedClaimResult.UserLevelUpdate userLevelUpdate;

  /**
   * Only claimResults is null-checked; a null userLevelUpdate is stored as is, and the list is
   * kept as given rather than copied.
   */
  public ExtendedClaimResultImpl(
      List<ClaimableClaimResult> claimResults,
      ExtendedClaimResult.UserLevelUpdate userLevelUpdate) {
    if (claimResults == null) {
      throw new NullPointerException("Null claimResults");
    }
    this.claimResults = claimResults;
    this.userLevelUpdate = userLevelUpdate;
  }

  @Override
  public List<ClaimableClaimResult> claimResults() {
    return claimResults;
  }

  @Override
  public ExtendedClaimResult.UserLevelUpdate userLevelUpdate() {
    return userLevelUpdate;
  }

  @Override
  public String toString() {
    return "ExtendedClaimResult{"
        + "claimResults=" + claimResults + ", "
        + "userLevelUpdate=" + userLevelUpdate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExtendedClaimResult) {
      ExtendedClaimResult that = (ExtendedClaimResult) o;
      // Two null level updates match; a null on only one side does not.
      return this.claimResults.equals(that.claimResults())
          && (this.userLevelUpdate == null
              ? that.userLevelUpdate() == null
              : this.userLevelUpdate.equals(that.userLevelUpdate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.claimResults.hashCode();
    h *= 1000003;
    // A missing level update contributes 0, so it hashes the same way each time and hashCode is
    // never called on null.
    h ^= (userLevelUpdate == null) ? 0 : this.userLevelUpdate.hashCode();
    return h;
  }
}
