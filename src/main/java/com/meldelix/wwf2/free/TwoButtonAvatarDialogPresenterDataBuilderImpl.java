/*
 * Builder for a two-button dialog's data: a User plus four required strings (title, subtitle,
 * negative button text and positive button text). Each setter rejects null at once and returns
 * this for chaining. build() then reports every setter never called, and otherwise wraps the
 * values in a private immutable Value. Value repeats the null checks, and its equality and hashing
 * span all five fields, including the User's own equals and hashCode.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenterData;
import com.meldelix.words2.user.data.User;

/**
 * Builder that {@link TwoButtonAvatarDialogPresenterData#builder()} hands out.
 */
public final class TwoButtonAvatarDialogPresenterDataBuilderImpl extends TwoButtonAvatarDialogPresenterData.Builder {
  /**
   * All five fields start null, and the setters refuse null, so null here always means "not yet
   * set".
   */
  private User user;
  private String title;
  private String subtitle;
  private String negativeText;
  private String positiveText;

  public TwoButtonAvatarDialogPresenterDataBuilderImpl() {
  }

  @Override
  public TwoButtonAvatarDialogPresenterData.Builder user(User user) {
    // Throwing here rather than in build() points the failure at the call that supplied null.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    return this;
  }

  @Override
  public TwoButtonAvatarDialogPresenterData.Builder title(String title) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    return this;
  }

  @Override
  public TwoButtonAvatarDialogPresenterData.Builder subtitle(String subtitle) {
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public TwoButtonAvatarDialogPresenterData.Builder negativeText(String negativeText) {
    if (negativeText == null) {
      throw new NullPointerException("Null negativeText");
    }
    this.negativeText = negativeText;
    return this;
  }

  @Override
  public TwoButtonAvatarDialogPresenterData.Builder positiveText(String positiveText) {
    if (positiveText == null) {
      throw new NullPointerException("Null positiveText");
    }
    this.positiveText = positiveText;
    return this;
  }

  @Override
  public TwoButtonAvatarDialogPresenterData build() {
    // Missing names pile up in field order. A builder given only user and title fails with
    // "Missing required properties: subtitle negativeText positiveText".
    String missing = "";
    if (this.user == null) {
      missing += " user";
    }
    if (this.title == null) {
      missing += " title";
    }
    if (this.subtitle == null) {
      missing += " subtitle";
    }
    if (this.negativeText == null) {
      missing += " negativeText";
    }
    if (this.positiveText == null) {
      missing += " positiveText";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // A later setter call on this builder does not alter a Value already built, because
    // reassigning the builder's fields leaves the Value's own fields untouched.
    return new Value(
          this.user,
          this.title,
          this.subtitle,
          this.negativeText,
          this.positiveText);
  }

  /**
   * Private, so callers get instances only through build() and see them as
   * TwoButtonAvatarDialogPresenterData.
   */
  private static final class Value extends TwoButtonAvatarDialogPresenterData {
    private final User user;
    private final String title;
    private final String subtitle;
    private final String negativeText;
    private final String positiveText;

    Value(
        User user,
        String title,
        String subtitle,
        String negativeText,
        String positiveText) {
      // Repeats the setters' null checks, so every field of a Value is non-null, which lets
      // equals, hashCode and toString use them unguarded.
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      if (negativeText == null) {
        throw new NullPointerException("Null negativeText");
      }
      this.negativeText = negativeText;
      if (positiveText == null) {
        throw new NullPointerException("Null positiveText");
      }
      this.positiveText = positiveText;
    }

    @Override
    public User user() {
      return user;
    }

    @Override
    public String title() {
      return title;
    }

    @Override
    public String subtitle() {
      return subtitle;
    }

    @Override
    public String negativeText() {
      return negativeText;
    }

    @Override
    public String positiveText() {
      return positiveText;
    }

    @Override
    public String toString() {
      return "TwoButtonAvatarDialogPresenterData{"
          + "user=" + user + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "negativeText=" + negativeText + ", "
          + "positiveText=" + positiveText
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TwoButtonAvatarDialogPresenterData) {
        TwoButtonAvatarDialogPresenterData that = (TwoButtonAvatarDialogPresenterData) o;
        // Any TwoButtonAvatarDialogPresenterData with equal fields matches, and whether two users
        // match is decided by User.equals.
        return this.user.equals(that.user())
            && this.title.equals(that.title())
            && this.subtitle.equals(that.subtitle())
            && this.negativeText.equals(that.negativeText())
            && this.positiveText.equals(that.positiveText());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fields fold in the order user, title, subtitle, negativeText, positiveText, each after a
      // multiply by 1000003, so swapping the two button texts generally changes the hash.
      int h = 1;
      h *= 1000003;
      h ^= this.user.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.subtitle.hashCode();
      h *= 1000003;
      h ^= this.negativeText.hashCode();
      h *= 1000003;
      h ^= this.positiveText.hashCode();
      return h;
    }
  }
}
