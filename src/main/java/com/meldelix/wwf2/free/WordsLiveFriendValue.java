/*
 * Immutable pair of a type string and a User, both required, with value equality against any
 * WordsLiveFriend.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFriend;

/**
 * Value class of {@link WordsLiveFriend}.
 */
public final class WordsLiveFriendValue extends WordsLiveFriend {
  private final String type;
  private final User user;

  /**
   * Public constructor that checks type before user, so when both are null the exception names
   * type.
   */
  public WordsLiveFriendValue(
      String type,
      User user) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "WordsLiveFriend{"
        + "type=" + type + ", "
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the other object's accessors, so any WordsLiveFriend with an
    // equal type and user counts as equal, not only this class.
    if (o instanceof WordsLiveFriend) {
      WordsLiveFriend that = (WordsLiveFriend) o;
      return this.type.equals(that.type())
          && this.user.equals(that.user());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.user.hashCode();
    return h;
  }
}
