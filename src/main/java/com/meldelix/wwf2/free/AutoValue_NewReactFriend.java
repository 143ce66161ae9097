/*
 * Represents a friend entry as an immutable value: a date, a long id, a name, a new-friend flag
 * and a picture URL, created directly or through the nested Builder. The Builder takes properties
 * in any order and keeps its primitives boxed so that an unset value stays null. build() checks
 * every property before calling the constructor. The constructor repeats the null checks for the
 * object fields, so every instance holds non-null references and equals, hashCode and toString
 * need no null guards.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.newreact.domain.NewReactFriend;
import java.util.Date;

/**
 * Value class of {@link NewReactFriend}.
 */
public final class AutoValue_NewReactFriend extends NewReactFriend {
  private final Date date;
  private final long gwfId;
  private final String name;
  private final boolean newFriend;
  private final String profilePicUrl;

  AutoValue_NewReactFriend(
      Date date,
      long gwfId,
      String name,
      boolean newFriend,
      String profilePicUrl) {
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.gwfId = gwfId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.newFriend = newFriend;
    if (profilePicUrl == null) {
      throw new NullPointerException("Null profilePicUrl");
    }
    this.profilePicUrl = profilePicUrl;
  }

  @Override
  public Date date() {
    return date;
  }

  @Override
  public long gwfId() {
    return gwfId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean newFriend() {
    return newFriend;
  }

  @Override
  public String profilePicUrl() {
    return profilePicUrl;
  }

  @Override
  public String toString() {
    return "NewReactFriend{"
        + "date=" + date + ", "
        + "gwfId=" + gwfId + ", "
        + "name=" + name + ", "
        + "newFriend=" + newFriend + ", "
        + "profilePicUrl=" + profilePicUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NewReactFriend) {
      NewReactFriend that = (NewReactFriend) o;
      // Compares against the abstract type's accessors, so an equal instance of another
      // NewReactFriend subclass also matches; primitives use == and objects use equals.
      return this.date.equals(that.date())
          && this.gwfId == that.gwfId()
          && this.name.equals(that.name())
          && this.newFriend == that.newFriend()
          && this.profilePicUrl.equals(that.profilePicUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field, so the result
    // depends on field order as well as on the values.
    int h = 1;
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    // Folds the 64-bit id into 32 bits the way Long.hashCode does: for gwfId 4294967296 the high
    // half is 1 and the low half is 0, which gives 1.
    h ^= (int) ((this.gwfId >>> 32) ^ this.gwfId);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= this.newFriend ? 1231 : 1237;
    h *= 1000003;
    h ^= this.profilePicUrl.hashCode();
    return h;
  }

  public static final class Builder extends NewReactFriend.Builder {
    private Date date;
    /**
     * Boxed so build() can tell an id that was never set from an id of 0; newFriend is boxed for
     * the same reason, since false is a valid value.
     */
    private Long gwfId;
    private String name;
    private Boolean newFriend;
    private String profilePicUrl;

    public Builder() {
    }

    @Override
    public NewReactFriend.Builder gwfId(long gwfId) {
      this.gwfId = gwfId;
      return this;
    }

    @Override
    public NewReactFriend.Builder date(Date date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }

    @Override
    public NewReactFriend.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public NewReactFriend.Builder profilePicUrl(String profilePicUrl) {
      if (profilePicUrl == null) {
        throw new NullPointerException("Null profilePicUrl");
      }
      this.profilePicUrl = profilePicUrl;
      return this;
    }

    @Override
    public NewReactFriend.Builder newFriend(boolean newFriend) {
      this.newFriend = newFriend;
      return this;
    }

    @Override
    public NewReactFriend build() {
      // Gathers every absent property before failing, so one exception names all of them, e.g.
      // "Missing required properties: date name" when only gwfId, newFriend and profilePicUrl were
      // set.
      String missing = "";
      if (this.date == null) {
        missing += " date";
      }
      if (this.gwfId == null) {
        missing += " gwfId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.newFriend == null) {
        missing += " newFriend";
      }
      if (this.profilePicUrl == null) {
        missing += " profilePicUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NewReactFriend(
            this.date,
            this.gwfId,
            this.name,
            this.newFriend,
            this.profilePicUrl);
    }
  }
}
