/*
 * Holds the six values needed to create a game against a user. They are validated once in the
 * public constructor and then read through accessors. createType and gameLanguage must be
 * non-null, and a null for either throws NullPointerException, while source and optionalCallback
 * may be null. equals and hashCode use the same fields in the same order, so instances can serve
 * as map keys.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;

/**
 * Value class of {@link CreateGameAgainstUserData}.
 */
public final class AutoValue_CreateGameAgainstUserData extends CreateGameAgainstUserData {
  private final long userId;
  private final boolean useMeldelixAccountId;
  private final GameCreateType createType;
  private final GameLanguage gameLanguage;
  private final String source;
  private final AppModelCallback<Game> optionalCallback;

  /**
   * Public constructor with no builder. Checks run as each field is assigned, so a null createType
   * fails before gameLanguage is examined.
   */
  public AutoValue_CreateGameAgainstUserData(
      long userId,
      boolean useMeldelixAccountId,
      GameCreateType createType,
      GameLanguage gameLanguage,
      String source,
      AppModelCallback<Game> optionalCallback) {
    this.userId = userId;
    this.useMeldelixAccountId = useMeldelixAccountId;
    if (createType == null) {
      throw new NullPointerException("Null createType");
    }
    this.createType = createType;
    if (gameLanguage == null) {
      throw new NullPointerException("Null gameLanguage");
    }
    this.gameLanguage = gameLanguage;
    this.source = source;
    this.optionalCallback = optionalCallback;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public boolean useMeldelixAccountId() {
    return useMeldelixAccountId;
  }

  @Override
  public GameCreateType createType() {
    return createType;
  }

  @Override
  public GameLanguage gameLanguage() {
    return gameLanguage;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public AppModelCallback<Game> optionalCallback() {
    return optionalCallback;
  }

  @Override
  public String toString() {
    return "CreateGameAgainstUserData{"
        + "userId=" + userId + ", "
        + "useMeldelixAccountId=" + useMeldelixAccountId + ", "
        + "createType=" + createType + ", "
        + "gameLanguage=" + gameLanguage + ", "
        + "source=" + source + ", "
        + "optionalCallback=" + optionalCallback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateGameAgainstUserData) {
      CreateGameAgainstUserData that = (CreateGameAgainstUserData) o;
      // createType and gameLanguage are dereferenced directly because the constructor guarantees
      // they are non-null. source and optionalCallback go through a null-aware comparison instead.
      return this.userId == that.userId()
          && this.useMeldelixAccountId == that.useMeldelixAccountId()
          && this.createType.equals(that.createType())
          && this.gameLanguage.equals(that.gameLanguage())
          && (this.source == null ? that.source() == null : this.source.equals(that.source()))
          && (this.optionalCallback == null ? that.optionalCallback() == null : this.optionalCallback.equals(that.optionalCallback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long id to an int by XORing its high and low halves, so userId 0x200000005 hashes
    // as 2 XOR 5 = 7.
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= this.useMeldelixAccountId ? 1231 : 1237;
    h *= 1000003;
    h ^= this.createType.hashCode();
    h *= 1000003;
    h ^= this.gameLanguage.hashCode();
    h *= 1000003;
    h ^= (source == null) ? 0 : this.source.hashCode();
    h *= 1000003;
    // A null callback contributes 0. A non-null one contributes whatever its own hashCode returns,
    // which is identity-based for a class that does not override it.
    h ^= (optionalCallback == null) ? 0 : this.optionalCallback.hashCode();
    return h;
  }
}
