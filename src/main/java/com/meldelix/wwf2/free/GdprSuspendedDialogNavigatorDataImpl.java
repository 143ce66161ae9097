/*
 * Field-less navigation data for the suspended dialog, with equality decided by type alone.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigatorData;

/**
 * Value class of {@link GdprSuspendedDialogNavigatorData}.
 */
public final class GdprSuspendedDialogNavigatorDataImpl extends GdprSuspendedDialogNavigatorData {

  public GdprSuspendedDialogNavigatorDataImpl() {
  }

  @Override
  public String toString() {
    return "GdprSuspendedDialogNavigatorData{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Since there are no fields, any GdprSuspendedDialogNavigatorData equals any other, so
    // hashCode returns the constant 1 to match.
    if (o instanceof GdprSuspendedDialogNavigatorData) {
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
