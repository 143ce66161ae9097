/*
 * Collects an email and a locale through chained setters and turns them into an immutable
 * CaptchaWebViewNavigatorData held by a private value class. Each setter rejects null at once, and
 * build() fails if either setter was never called, so every built value has both strings non-null.
 * The value class compares and hashes by both strings and counts any CaptchaWebViewNavigatorData
 * with equal accessor results as equal.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.auth.ui.CaptchaWebViewNavigatorData;

/**
 * Builder that {@link CaptchaWebViewNavigatorData#builder()} hands out.
 */
public final class CaptchaWebViewNavigatorDataBuilderImpl extends CaptchaWebViewNavigatorData.Builder {
  private String email;
  private String locale;

  public CaptchaWebViewNavigatorDataBuilderImpl() {
  }

  @Override
  public CaptchaWebViewNavigatorData.Builder email(String email) {
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    return this;
  }

  @Override
  public CaptchaWebViewNavigatorData.Builder locale(String locale) {
    if (locale == null) {
      throw new NullPointerException("Null locale");
    }
    this.locale = locale;
    return this;
  }

  @Override
  public CaptchaWebViewNavigatorData build() {
    // Names of unset properties are gathered so that one exception lists all of them; with neither
    // set, the message reads "Missing required properties: email locale".
    String missing = "";
    if (this.email == null) {
      missing += " email";
    }
    if (this.locale == null) {
      missing += " locale";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.email,
          this.locale);
  }

  /**
   * The fields are final and checked non-null on construction, which lets equals and hashCode call
   * methods on them without null checks.
   */
  private static final class Value extends CaptchaWebViewNavigatorData {
    private final String email;
    private final String locale;

    Value(
        String email,
        String locale) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      if (locale == null) {
        throw new NullPointerException("Null locale");
      }
      this.locale = locale;
    }

    @Override
    public String email() {
      return email;
    }

    @Override
    public String locale() {
      return locale;
    }

    @Override
    public String toString() {
      return "CaptchaWebViewNavigatorData{"
          + "email=" + email + ", "
          + "locale=" + locale
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CaptchaWebViewNavigatorData) {
        CaptchaWebViewNavigatorData that = (CaptchaWebViewNavigatorData) o;
        return this.email.equals(that.email())
            && this.locale.equals(that.locale());
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.email.hashCode();
      h *= 1000003;
      h ^= this.locale.hashCode();
      return h;
    }
  }
}
