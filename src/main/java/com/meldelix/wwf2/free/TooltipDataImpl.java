/*
 * Immutable tooltip content made of two required strings, a title and a message, given once to the
 * public constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.tooltip.ui.TooltipData;

/**
 * Value class of {@link TooltipData}.
 */
public final class TooltipDataImpl extends TooltipData {
  private final String titleText;
  private final String messageText;

  public TooltipDataImpl(
      String titleText,
      String messageText) {
    // Both strings are checked before they are stored, so a null throws here, and equals and
    // hashCode can use them unguarded.
    if (titleText == null) {
      throw new NullPointerException("Null titleText");
    }
    this.titleText = titleText;
    if (messageText == null) {
      throw new NullPointerException("Null messageText");
    }
    this.messageText = messageText;
  }

  @Override
  public String titleText() {
    return titleText;
  }

  @Override
  public String messageText() {
    return messageText;
  }

  @Override
  public String toString() {
    return "TooltipData{"
        + "titleText=" + titleText + ", "
        + "messageText=" + messageText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through TooltipData's accessors, so another implementation with identical title and
    // message text is equal. The comparison is case-sensitive.
    if (o instanceof TooltipData) {
      TooltipData that = (TooltipData) o;
      return this.titleText.equals(that.titleText())
          && this.messageText.equals(that.messageText());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The title is folded in before the message, so swapping the two texts generally changes the
    // hash.
    h ^= this.titleText.hashCode();
    h *= 1000003;
    h ^= this.messageText.hashCode();
    return h;
  }
}
