/*
 * LoadingDialogPresenterData with no fields: all instances are interchangeable, each equal to any
 * LoadingDialogPresenterData and hashing to 1.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;

/**
 * Value class of {@link LoadingDialogPresenterData}.
 */
public final class LoadingDialogPresenterDataImpl extends LoadingDialogPresenterData {

  public LoadingDialogPresenterDataImpl() {
  }

  @Override
  public String toString() {
    return "LoadingDialogPresenterData{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any instance of the abstract type counts as equal, which matches the constant hash of 1
    // below.
    if (o instanceof LoadingDialogPresenterData) {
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
