/*
 * Immutable navigation data for the friends list: a fast-mode default, an activity code and an
 * optional source string, compared by value with any FriendsListNavigatorData implementation.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;

/**
 * Value class of {@link FriendsListNavigatorData}.
 */
public final class FriendsListNavigatorDataImpl extends FriendsListNavigatorData {
  private final boolean defaultToFastMode;
  private final int activityCode;
  private final String source;

  /**
   * Only source may be null; the other two are primitives and always set.
   */
  public FriendsListNavigatorDataImpl(
      boolean defaultToFastMode,
      int activityCode,
      @Nullable String source) {
    this.defaultToFastMode = defaultToFastMode;
    this.activityCode = activityCode;
    this.source = source;
  }

  @Override
  public boolean defaultToFastMode() {
    return defaultToFastMode;
  }

  @Override
  public int activityCode() {
    return activityCode;
  }

  @Override
  @Nullable
  public String source() {
    return source;
  }

  @Override
  public String toString() {
    return "FriendsListNavigatorData{"
        + "defaultToFastMode=" + defaultToFastMode + ", "
        + "activityCode=" + activityCode + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FriendsListNavigatorData) {
      FriendsListNavigatorData that = (FriendsListNavigatorData) o;
      // Primitives compare with ==; source matches when both sides are null or both are equal
      // strings.
      return this.defaultToFastMode == that.defaultToFastMode()
          && this.activityCode == that.activityCode()
          && (this.source == null ? that.source() == null : this.source.equals(that.source()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Booleans hash to 1231 for true and 1237 for false, the same constants Boolean.hashCode uses,
    // and the int activityCode is mixed in directly.
    h ^= this.defaultToFastMode ? 1231 : 1237;
    h *= 1000003;
    h ^= this.activityCode;
    h *= 1000003;
    h ^= (source == null) ? 0 : this.source.hashCode();
    return h;
  }
}
