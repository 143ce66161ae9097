/*
 * Holds the title and error message for the coop error dialog as an immutable value, along with
 * the Builder that makes it. Each Builder setter rejects null, and build() will not create a value
 * until both strings are set, so every instance holds two non-null strings. equals and hashCode
 * compare contents against any CoopErrorDialogData, not identity.
 */
package com.meldelix.wwf3.coop.ui;

final class AutoValue_CoopErrorDialogData extends CoopErrorDialogData {
  private final String title;
  private final String errorMessage;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both arguments
   * are set and non-null.
   */
  private AutoValue_CoopErrorDialogData(
      final String title,
      final String errorMessage) {
    this.title = title;
    this.errorMessage = errorMessage;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    return "CoopErrorDialogData{"
        + "title=" + title + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopErrorDialogData) {
      CoopErrorDialogData that = (CoopErrorDialogData) o;
      // Calling equals directly is fine because neither field can be null. The other side is read
      // through its accessors, so any CoopErrorDialogData implementation with equal strings
      // matches.
      return this.title.equals(that.title())
          && this.errorMessage.equals(that.errorMessage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.errorMessage.hashCode();
    return h;
  }

  static final class Builder extends CoopErrorDialogData.Builder {
    private String title;
    private String errorMessage;
    @Override
    public CoopErrorDialogData.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public CoopErrorDialogData.Builder errorMessage(String errorMessage) {
      if (errorMessage == null) {
        throw new NullPointerException("Null errorMessage");
      }
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public CoopErrorDialogData build() {
      // Names of unset properties are appended one at a time; with neither set, the exception
      // reads "Missing required properties: title errorMessage".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.errorMessage == null) {
        missing += " errorMessage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopErrorDialogData(
          this.title,
          this.errorMessage);
    }
  }

}
