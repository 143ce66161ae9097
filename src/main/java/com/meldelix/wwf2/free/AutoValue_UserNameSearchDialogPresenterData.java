/*
 * Pairs a game-creation callback with a source string as an immutable value, built through the
 * nested Builder. Both properties are required: the setters and the constructor reject null, and
 * build() reports any that were never set. equals and hashCode cover both properties.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDialogPresenterData;

/**
 * Value class of {@link UserNameSearchDialogPresenterData}.
 */
public final class AutoValue_UserNameSearchDialogPresenterData extends UserNameSearchDialogPresenterData {
  private final AppModelCallback<Game> gameCreateUserNameCallback;
  private final String source;

  AutoValue_UserNameSearchDialogPresenterData(
      AppModelCallback<Game> gameCreateUserNameCallback,
      String source) {
    // Checked in parameter order, so when both are null the message names
    // gameCreateUserNameCallback.
    if (gameCreateUserNameCallback == null) {
      throw new NullPointerException("Null gameCreateUserNameCallback");
    }
    this.gameCreateUserNameCallback = gameCreateUserNameCallback;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
  }

  @Override
  public AppModelCallback<Game> gameCreateUserNameCallback() {
    return gameCreateUserNameCallback;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String toString() {
    return "UserNameSearchDialogPresenterData{"
        + "gameCreateUserNameCallback=" + gameCreateUserNameCallback + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any UserNameSearchDialogPresenterData through its accessors; the callback is
    // compared with its own equals, so the result depends on how the callback type defines
    // equality.
    if (o instanceof UserNameSearchDialogPresenterData) {
      UserNameSearchDialogPresenterData that = (UserNameSearchDialogPresenterData) o;
      return this.gameCreateUserNameCallback.equals(that.gameCreateUserNameCallback())
          && this.source.equals(that.source());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in the next hash, callback first and then source, letting int
    // overflow wrap; swapping the order would change every hash.
    int h = 1;
    h *= 1000003;
    h ^= this.gameCreateUserNameCallback.hashCode();
    h *= 1000003;
    h ^= this.source.hashCode();
    return h;
  }

  public static final class Builder extends UserNameSearchDialogPresenterData.Builder {
    private AppModelCallback<Game> gameCreateUserNameCallback;
    private String source;

    public Builder() {
    }

    /**
     * Setters may be called in any order; build() checks the callback first regardless of which
     * was set last.
     */
    @Override
    public UserNameSearchDialogPresenterData.Builder source(String source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }

    @Override
    public UserNameSearchDialogPresenterData.Builder gameCreateUserNameCallback(AppModelCallback<Game> gameCreateUserNameCallback) {
      if (gameCreateUserNameCallback == null) {
        throw new NullPointerException("Null gameCreateUserNameCallback");
      }
      this.gameCreateUserNameCallback = gameCreateUserNameCallback;
      return this;
    }

    @Override
    public UserNameSearchDialogPresenterData build() {
      // With neither property set the message is "Missing required properties:
      // gameCreateUserNameCallback source".
      String missing = "";
      if (this.gameCreateUserNameCallback == null) {
        missing += " gameCreateUserNameCallback";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserNameSearchDialogPresenterData(
            this.gameCreateUserNameCallback,
            this.source);
    }
  }
}
