package com.meldelix.wwf3.wordslive.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.WordsLiveFriendValue;

/**
 * This data class represents a friend together with a type.
 */
@AutoValue
public abstract class WordsLiveFriend {
  /**
   * Builds the value through the WordsLiveFriendValue class. Neither argument is checked here.
   */
  public static WordsLiveFriend create(final String type, final User user) {
    return new WordsLiveFriendValue(type, user);
  }

  /**
   * @return the type associated with this friend.
   */
  public abstract String type();

  /**
   * @return the user object representing the friend.
   */
  public abstract User user();
}
