/*
 * Holds the current user in one static field shared across classes.
 */
package com.meldelix.words.game;

public class CurrentUser {
    public  static WordUser mCurrentUser = null;
}
