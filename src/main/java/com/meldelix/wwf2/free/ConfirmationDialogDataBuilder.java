/*
 * Assembles the settings of a confirmation dialog and produces an immutable value from them.
 * Setters only store the value and return the builder for chaining, and none rejects null. build()
 * refuses to continue until the three primitive-backed properties are set. It then hands all seven
 * fields to the private Value class, whose equals and hashCode treat null texts and a null
 * callback as ordinary values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;

/**
 * Builder that {@link ConfirmationDialogNavigator.Data#builder()} hands out. The texts and the callback
 * may stay null (builder() starts them so); the numbers and the flag are required.
 */
public final class ConfirmationDialogDataBuilder extends ConfirmationDialogNavigator.Data.Builder {
  private String title;
  private String subtitle;
  private String buttonText;
  /**
   * Boxed so that null marks unset for the three properties build() requires; the texts and the
   * callback have no such check.
   */
  private Integer subtitleSize;
  private Boolean showCheckMark;
  private Integer autoDismissMilliseconds;
  private DialogMvpPresenter.DialogResultCallback callback;

  public ConfirmationDialogDataBuilder() {
  }

  @Override
  public ConfirmationDialogNavigator.Data.Builder setTitle(String title) {
    this.title = title;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator.Data.Builder setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator.Data.Builder setButtonText(String buttonText) {
    this.buttonText = buttonText;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator.Data.Builder setSubtitleSize(int subtitleSize) {
    // Stores the int even when it is zero, so zero counts as set; build() fails only if this
    // setter was never called.
    this.subtitleSize = subtitleSize;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator.Data.Builder setShowCheckMark(boolean showCheckMark) {
    this.showCheckMark = showCheckMark;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator.Data.Builder setAutoDismissMilliseconds(int autoDismissMilliseconds) {
    this.autoDismissMilliseconds = autoDismissMilliseconds;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator.Data.Builder setCallback(DialogMvpPresenter.DialogResultCallback callback) {
    // Stored by reference; Value compares it with Objects.equals, so whether two data objects are
    // equal depends on the callback's own equals.
    this.callback = callback;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator.Data build() {
    // With only the texts set, the message reads "Missing required properties: subtitleSize
    // showCheckMark autoDismissMilliseconds"; failing here keeps a null from reaching the unboxing
    // in Value's constructor.
    String missing = "";
    if (this.subtitleSize == null) {
      missing += " subtitleSize";
    }
    if (this.showCheckMark == null) {
      missing += " showCheckMark";
    }
    if (this.autoDismissMilliseconds == null) {
      missing += " autoDismissMilliseconds";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.title,
          this.subtitle,
          this.buttonText,
          this.subtitleSize,
          this.showCheckMark,
          this.autoDismissMilliseconds,
          this.callback);
  }

  /**
   * The constructor has no null checks, because title, subtitle, buttonText and callback may
   * legitimately be null here.
   */
  private static final class Value extends ConfirmationDialogNavigator.Data {
    private final String title;
    private final String subtitle;
    private final String buttonText;
    private final int subtitleSize;
    private final boolean showCheckMark;
    private final int autoDismissMilliseconds;
    private final DialogMvpPresenter.DialogResultCallback callback;

    Value(
        String title,
        String subtitle,
        String buttonText,
        int subtitleSize,
        boolean showCheckMark,
        int autoDismissMilliseconds,
        DialogMvpPresenter.DialogResultCallback callback) {
      this.title = title;
      this.subtitle = subtitle;
      this.buttonText = buttonText;
      this.subtitleSize = subtitleSize;
      this.showCheckMark = showCheckMark;
      this.autoDismissMilliseconds = autoDismissMilliseconds;
      this.callback = callback;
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
    public String buttonText() {
      return buttonText;
    }

    @Override
    public int subtitleSize() {
      return subtitleSize;
    }

    @Override
    public boolean showCheckMark() {
      return showCheckMark;
    }

    @Override
    public int autoDismissMilliseconds() {
      return autoDismissMilliseconds;
    }

    @Override
    public DialogMvpPresenter.DialogResultCallback callback() {
      return callback;
    }

    @Override
    public String toString() {
      // String concatenation prints an unset text or callback as null.
      return "ConfirmationDialogNavigator.Data{"
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "buttonText=" + buttonText + ", "
          + "subtitleSize=" + subtitleSize + ", "
          + "showCheckMark=" + showCheckMark + ", "
          + "autoDismissMilliseconds=" + autoDismissMilliseconds + ", "
          + "callback=" + callback
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConfirmationDialogNavigator.Data) {
        ConfirmationDialogNavigator.Data that = (ConfirmationDialogNavigator.Data) o;
        // Objects.equals treats two nulls as equal and null against non-null as unequal, so a
        // missing title matches only another missing title.
        return java.util.Objects.equals(this.title, that.title())
            && java.util.Objects.equals(this.subtitle, that.subtitle())
            && java.util.Objects.equals(this.buttonText, that.buttonText())
            && this.subtitleSize == that.subtitleSize()
            && this.showCheckMark == that.showCheckMark()
            && this.autoDismissMilliseconds == that.autoDismissMilliseconds()
            && java.util.Objects.equals(this.callback, that.callback());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then multiplies by 1000003 and XORs in each field's hash in declaration
      // order.
      int h = 1;
      h *= 1000003;
      // Objects.hashCode yields 0 for null, which keeps hashCode consistent with the null-tolerant
      // equals above.
      h ^= java.util.Objects.hashCode(this.title);
      h *= 1000003;
      h ^= java.util.Objects.hashCode(this.subtitle);
      h *= 1000003;
      h ^= java.util.Objects.hashCode(this.buttonText);
      h *= 1000003;
      h ^= this.subtitleSize;
      h *= 1000003;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      h ^= this.showCheckMark ? 1231 : 1237;
      h *= 1000003;
      h ^= this.autoDismissMilliseconds;
      h *= 1000003;
      h ^= java.util.Objects.hashCode(this.callback);
      return h;
    }
  }
}
