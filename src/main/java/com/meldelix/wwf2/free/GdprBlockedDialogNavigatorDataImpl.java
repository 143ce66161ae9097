/*
 * Field-less navigation data for the blocked dialog; every instance is interchangeable.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigatorData;

/**
 * Value class of {@link GdprBlockedDialogNavigatorData}.
 */
public final class GdprBlockedDialogNavigatorDataImpl extends GdprBlockedDialogNavigatorData {

  public GdprBlockedDialogNavigatorDataImpl() {
  }

  @Override
  public String toString() {
    return "GdprBlockedDialogNavigatorData{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // With no fields to compare, any GdprBlockedDialogNavigatorData equals any other, which is why
    // hashCode is the constant 1.
    if (o instanceof GdprBlockedDialogNavigatorData) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
