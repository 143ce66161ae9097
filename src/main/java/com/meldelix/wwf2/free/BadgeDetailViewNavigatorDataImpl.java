/*
 * Pairs the currently selected badge-detail presenter with the full presenter list and gives the
 * pair value equality, so two instances holding equal data compare and hash the same. Both values
 * are checked for null once, at construction, and never change afterwards.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.ui.BadgeDetailViewNavigatorData;
import com.meldelix.words2.ui.badge.detailview.W2BadgeDetailPresenter;
import java.util.List;

/**
 * Value class of {@link BadgeDetailViewNavigatorData}.
 */
public final class BadgeDetailViewNavigatorDataImpl extends BadgeDetailViewNavigatorData {
  private final List<W2BadgeDetailPresenter> presenters;
  private final W2BadgeDetailPresenter selectedPresenter;

  public BadgeDetailViewNavigatorDataImpl(
      W2BadgeDetailPresenter selectedPresenter,
      List<W2BadgeDetailPresenter> presenters) {
    if (selectedPresenter == null) {
      throw new NullPointerException("Null selectedPresenter");
    }
    this.selectedPresenter = selectedPresenter;
    if (presenters == null) {
      throw new NullPointerException("Null presenters");
    }
    // The list is kept by reference, so equality and hash follow whatever the caller later does to
    // that list.
    this.presenters = presenters;
  }

  @Override
  public List<W2BadgeDetailPresenter> presenters() {
    return presenters;
  }

  @Override
  public W2BadgeDetailPresenter selectedPresenter() {
    return selectedPresenter;
  }

  @Override
  public String toString() {
    return "BadgeDetailViewNavigatorData{"
        + "presenters=" + presenters + ", "
        + "selectedPresenter=" + selectedPresenter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BadgeDetailViewNavigatorData matches, not only this class, because the other object's
    // fields are read through its accessors.
    if (o instanceof BadgeDetailViewNavigatorData) {
      BadgeDetailViewNavigatorData that = (BadgeDetailViewNavigatorData) o;
      return this.presenters.equals(that.presenters())
          && this.selectedPresenter.equals(that.selectedPresenter());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in presenters, then selectedPresenter, the same order equals compares them,
    // multiplying by the constant before each XOR.
    int h = 1;
    h *= 1000003;
    h ^= this.presenters.hashCode();
    h *= 1000003;
    h ^= this.selectedPresenter.hashCode();
    return h;
  }
}
