/*
 * Holds the four dialog inputs in final fields and gives them value semantics: two instances are
 * equal, and hash alike, when their title, hint, default value and callback are equal. The nested
 * Builder collects the fields one at a time, and build checks that all four were set before it
 * calls the private constructor. Every instance therefore has non-null fields, so the accessors,
 * equals and hashCode never need null checks.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;

/**
 * Immutable value of the debug menu dialog's inputs. Instances come only from the Builder, which
 * rejects null for every field.
 */
final class AutoValue_DebugMenuDialogPresenterData extends DebugMenuDialogPresenterData {
  private final String title;
  private final String hint;
  private final String defaultValue;
  private final AppModelCallback<String> debugMenuDialogCallback;

  /**
   * Private, so build is the only way to create an instance, and it passes in values already
   * checked for null.
   */
  private AutoValue_DebugMenuDialogPresenterData(
      final String title,
      final String hint,
      final String defaultValue,
      final AppModelCallback<String> debugMenuDialogCallback) {
    this.title = title;
    this.hint = hint;
    this.defaultValue = defaultValue;
    this.debugMenuDialogCallback = debugMenuDialogCallback;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String hint() {
    return hint;
  }

  @Override
  public String defaultValue() {
    return defaultValue;
  }

  @Override
  public AppModelCallback<String> debugMenuDialogCallback() {
    return debugMenuDialogCallback;
  }

  @Override
  public String toString() {
    return "DebugMenuDialogPresenterData{"
        + "title=" + title + ", "
        + "hint=" + hint + ", "
        + "defaultValue=" + defaultValue + ", "
        + "debugMenuDialogCallback=" + debugMenuDialogCallback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DebugMenuDialogPresenterData, not only this class, and compares through the
    // other object's accessors. The callback counts as equal only under its own equals.
    if (o instanceof DebugMenuDialogPresenterData) {
      DebugMenuDialogPresenterData that = (DebugMenuDialogPresenterData) o;
      return this.title.equals(that.title())
          && this.hint.equals(that.hint())
          && this.defaultValue.equals(that.defaultValue())
          && this.debugMenuDialogCallback.equals(that.debugMenuDialogCallback());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field's hash in turn by multiplying by 1000003 and then XOR-ing, so field order
    // matters. Starting from 1, the first step gives 1000003 ^ title.hashCode(), and that result
    // is multiplied again before the hint's hash goes in. Overflow wraps silently, as int
    // arithmetic does.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.hint.hashCode();
    h *= 1000003;
    h ^= this.defaultValue.hashCode();
    h *= 1000003;
    h ^= this.debugMenuDialogCallback.hashCode();
    return h;
  }

  static final class Builder extends DebugMenuDialogPresenterData.Builder {
    private String title;
    private String hint;
    private String defaultValue;
    private AppModelCallback<String> debugMenuDialogCallback;
    /**
     * Each setter throws at once on null, so a bad value is reported where it is passed rather
     * than at build. Calling a setter twice keeps the last value.
     */
    @Override
    public DebugMenuDialogPresenterData.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public DebugMenuDialogPresenterData.Builder hint(String hint) {
      if (hint == null) {
        throw new NullPointerException("Null hint");
      }
      this.hint = hint;
      return this;
    }
    @Override
    public DebugMenuDialogPresenterData.Builder defaultValue(String defaultValue) {
      if (defaultValue == null) {
        throw new NullPointerException("Null defaultValue");
      }
      this.defaultValue = defaultValue;
      return this;
    }
    @Override
    public DebugMenuDialogPresenterData.Builder debugMenuDialogCallback(AppModelCallback<String> debugMenuDialogCallback) {
      if (debugMenuDialogCallback == null) {
        throw new NullPointerException("Null debugMenuDialogCallback");
      }
      this.debugMenuDialogCallback = debugMenuDialogCallback;
      return this;
    }
    @Override
    public DebugMenuDialogPresenterData build() {
      // Gathers every unset field into one message, each name with a leading space. With title and
      // callback unset, the exception reads "Missing required properties: title
      // debugMenuDialogCallback". When the Builder comes from
      // DebugMenuDialogPresenterData.builder, hint and default value are already set, so only
      // those two can be missing.
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.hint == null) {
        missing += " hint";
      }
      if (this.defaultValue == null) {
        missing += " defaultValue";
      }
      if (this.debugMenuDialogCallback == null) {
        missing += " debugMenuDialogCallback";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DebugMenuDialogPresenterData(
          this.title,
          this.hint,
          this.defaultValue,
          this.debugMenuDialogCallback);
    }
  }

}
