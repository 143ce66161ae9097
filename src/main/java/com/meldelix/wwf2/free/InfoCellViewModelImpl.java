/*
 * InfoCellViewModel with no fields: every instance equals every other InfoCellViewModel and hashes
 * to 1, and the nested Builder only creates a fresh instance.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.ladder.InfoCellViewModel;

/**
 * Value class of {@link InfoCellViewModel}.
 */
public final class InfoCellViewModelImpl extends InfoCellViewModel {

  InfoCellViewModelImpl() {
  }

  @Override
  public String toString() {
    return "InfoCellViewModel{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfoCellViewModel) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

  /**
   * build never fails, since there are no required properties to check.
   */
  public static final class Builder extends InfoCellViewModel.Builder {

    public Builder() {
    }

    @Override
    public InfoCellViewModel build() {
      return new InfoCellViewModelImpl(
);
    }
  }
}
