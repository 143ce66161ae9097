/*
 * Immutable holder for three strings of a heat test dialog (a button text, a message and a
 * taxonomy string), all of which must be non-null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.navigators.HeatTestDialogData;

/**
 * Value class of {@link HeatTestDialogData}.
 */
public final class HeatTestDialogDataImpl extends HeatTestDialogData {
  private final String buttonText;
  private final String message;
  private final String taxonomyString;

  public HeatTestDialogDataImpl(
      String buttonText,
      String message,
      String taxonomyString) {
    // Each null check runs before its field is assigned, so the NullPointerException names the
    // first null argument and no instance is returned.
    if (buttonText == null) {
      throw new NullPointerException("Null buttonText");
    }
    this.buttonText = buttonText;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (taxonomyString == null) {
      throw new NullPointerException("Null taxonomyString");
    }
    this.taxonomyString = taxonomyString;
  }

  @Override
  public String buttonText() {
    return buttonText;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String taxonomyString() {
    return taxonomyString;
  }

  @Override
  public String toString() {
    return "HeatTestDialogData{"
        + "buttonText=" + buttonText + ", "
        + "message=" + message + ", "
        + "taxonomyString=" + taxonomyString
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of the abstract type, so this equals any HeatTestDialogData
    // with the same three strings, whatever its class.
    if (o instanceof HeatTestDialogData) {
      HeatTestDialogData that = (HeatTestDialogData) o;
      return this.buttonText.equals(that.buttonText())
          && this.message.equals(that.message())
          && this.taxonomyString.equals(that.taxonomyString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before each XOR makes field order count. No null guard is needed,
    // since the constructor rejected nulls.
    int h = 1;
    h *= 1000003;
    h ^= this.buttonText.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= this.taxonomyString.hashCode();
    return h;
  }
}
