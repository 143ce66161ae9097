/*
 * Immutable bundle of a user id, a game id and two animation ints. There is no builder: the public
 * constructor takes all four values and checks none of them.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.theirprofile.ui.TheirProfileData;

/**
 * Value class of {@link TheirProfileData}.
 */
public final class TheirProfileDataImpl extends TheirProfileData {
  private final long userId;
  private final long gameId;
  private final int enterAnim;
  private final int exitAnim;

  public TheirProfileDataImpl(
      long userId,
      long gameId,
      int enterAnim,
      int exitAnim) {
    this.userId = userId;
    this.gameId = gameId;
    this.enterAnim = enterAnim;
    this.exitAnim = exitAnim;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public int enterAnim() {
    return enterAnim;
  }

  @Override
  public int exitAnim() {
    return exitAnim;
  }

  @Override
  public String toString() {
    return "TheirProfileData{"
        + "userId=" + userId + ", "
        + "gameId=" + gameId + ", "
        + "enterAnim=" + enterAnim + ", "
        + "exitAnim=" + exitAnim
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TheirProfileData) {
      TheirProfileData that = (TheirProfileData) o;
      // All four fields are primitives, so equality is plain == with no null handling.
      return this.userId == that.userId()
          && this.gameId == that.gameId()
          && this.enterAnim == that.enterAnim()
          && this.exitAnim == that.exitAnim();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A long is folded to an int by XORing its high and low halves. For userId 4294967301 (2^32 +
    // 5), the high half is 1, and 1 ^ 4294967301 = 4294967300, whose low 32 bits are 4.
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= (int) ((this.gameId >>> 32) ^ this.gameId);
    h *= 1000003;
    h ^= this.enterAnim;
    h *= 1000003;
    h ^= this.exitAnim;
    return h;
  }
}
