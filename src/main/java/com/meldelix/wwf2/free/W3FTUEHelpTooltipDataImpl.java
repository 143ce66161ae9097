/*
 * Immutable tooltip layout data made of a title int, a top margin and an arrow direction. It is
 * built through its Builder, which requires all three and lists any unset ones in one
 * IllegalStateException.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ftuev3.ui.W3FTUEHelpTooltip;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEHelpTooltipData;

/**
 * Value class of {@link W3FTUEHelpTooltipData}.
 */
public final class W3FTUEHelpTooltipDataImpl extends W3FTUEHelpTooltipData {
  private final int title;
  private final int topMargin;
  private final W3FTUEHelpTooltip.Arrow arrowDirection;

  W3FTUEHelpTooltipDataImpl(
      int title,
      int topMargin,
      W3FTUEHelpTooltip.Arrow arrowDirection) {
    this.title = title;
    this.topMargin = topMargin;
    // Only arrowDirection can be null-checked; the two ints are primitives and have no unset state
    // here.
    if (arrowDirection == null) {
      throw new NullPointerException("Null arrowDirection");
    }
    this.arrowDirection = arrowDirection;
  }

  @Override
  public int title() {
    return title;
  }

  @Override
  public int topMargin() {
    return topMargin;
  }

  @Override
  public W3FTUEHelpTooltip.Arrow arrowDirection() {
    return arrowDirection;
  }

  @Override
  public String toString() {
    return "W3FTUEHelpTooltipData{"
        + "title=" + title + ", "
        + "topMargin=" + topMargin + ", "
        + "arrowDirection=" + arrowDirection
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3FTUEHelpTooltipData) {
      W3FTUEHelpTooltipData that = (W3FTUEHelpTooltipData) o;
      // The ints compare by value, and the arrow compares through equals, which the constructor
      // guarantees can be called.
      return this.title == that.title()
          && this.topMargin == that.topMargin()
          && this.arrowDirection.equals(that.arrowDirection());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each int is XORed in directly as its own hash. For example, title 0 and topMargin 0 leave h
    // at 1000003 squared, wrapped, before the arrow step.
    h ^= this.title;
    h *= 1000003;
    h ^= this.topMargin;
    h *= 1000003;
    h ^= this.arrowDirection.hashCode();
    return h;
  }

  public static final class Builder extends W3FTUEHelpTooltipData.Builder {
    /**
     * Integer rather than int, so build() can tell which values were never set; title(int) and
     * topMargin(int) box their arguments.
     */
    private Integer title;
    private Integer topMargin;
    private W3FTUEHelpTooltip.Arrow arrowDirection;

    public Builder() {
    }

    @Override
    public W3FTUEHelpTooltipData.Builder title(int title) {
      this.title = title;
      return this;
    }

    @Override
    public W3FTUEHelpTooltipData.Builder topMargin(int topMargin) {
      this.topMargin = topMargin;
      return this;
    }

    @Override
    public W3FTUEHelpTooltipData.Builder arrowDirection(W3FTUEHelpTooltip.Arrow arrowDirection) {
      if (arrowDirection == null) {
        throw new NullPointerException("Null arrowDirection");
      }
      this.arrowDirection = arrowDirection;
      return this;
    }

    @Override
    public W3FTUEHelpTooltipData build() {
      // For example, setting only title fails with "Missing required properties: topMargin
      // arrowDirection".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.topMargin == null) {
        missing += " topMargin";
      }
      if (this.arrowDirection == null) {
        missing += " arrowDirection";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new W3FTUEHelpTooltipDataImpl(
            this.title,
            this.topMargin,
            this.arrowDirection);
    }
  }
}
