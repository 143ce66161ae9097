/*
 * Holds the data for a dialog that offers to create a game against a given user, and every
 * reference field is required. The constructor rejects a null user, subtype, createType, source or
 * optionalCallback with a NullPointerException that names the field. Because of that, equals,
 * hashCode and toString can dereference these fields without checks. dialogType is a plain int
 * with no range check.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;

/**
 * Value class of {@link CreateGameAgainstUserDialogData}.
 */
public final class AutoValue_CreateGameAgainstUserDialogData extends CreateGameAgainstUserDialogData {
  private final User user;
  private final int dialogType;
  private final LocalizationEvent.Subtype subtype;
  private final GameCreateType createType;
  private final String source;
  private final AppModelCallback<Game> optionalCallback;

  /**
   * Checks run in parameter order, so when several arguments are null, only the first one,
   * starting from user, is reported.
   */
  public AutoValue_CreateGameAgainstUserDialogData(
      User user,
      int dialogType,
      LocalizationEvent.Subtype subtype,
      GameCreateType createType,
      String source,
      AppModelCallback<Game> optionalCallback) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.dialogType = dialogType;
    if (subtype == null) {
      throw new NullPointerException("Null subtype");
    }
    this.subtype = subtype;
    if (createType == null) {
      throw new NullPointerException("Null createType");
    }
    this.createType = createType;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (optionalCallback == null) {
      throw new NullPointerException("Null optionalCallback");
    }
    this.optionalCallback = optionalCallback;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public int dialogType() {
    return dialogType;
  }

  @Override
  public LocalizationEvent.Subtype subtype() {
    return subtype;
  }

  @Override
  public GameCreateType createType() {
    return createType;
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
    return "CreateGameAgainstUserDialogData{"
        + "user=" + user + ", "
        + "dialogType=" + dialogType + ", "
        + "subtype=" + subtype + ", "
        + "createType=" + createType + ", "
        + "source=" + source + ", "
        + "optionalCallback=" + optionalCallback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CreateGameAgainstUserDialogData and reads the other side through its accessors.
    // It calls equals on this side's fields, which the constructor has made non-null.
    if (o instanceof CreateGameAgainstUserDialogData) {
      CreateGameAgainstUserDialogData that = (CreateGameAgainstUserDialogData) o;
      return this.user.equals(that.user())
          && this.dialogType == that.dialogType()
          && this.subtype.equals(that.subtype())
          && this.createType.equals(that.createType())
          && this.source.equals(that.source())
          && this.optionalCallback.equals(that.optionalCallback());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    // The int is XORed in as is, so a dialogType of 0 leaves h unchanged at this step apart from
    // the preceding multiplication.
    h ^= this.dialogType;
    h *= 1000003;
    h ^= this.subtype.hashCode();
    h *= 1000003;
    h ^= this.createType.hashCode();
    h *= 1000003;
    h ^= this.source.hashCode();
    h *= 1000003;
    // Hashing and equality both include the callback, so two otherwise identical instances holding
    // different callback objects are unequal unless the callback's class defines its own equality.
    h ^= this.optionalCallback.hashCode();
    return h;
  }
}
