/*
 * Carries the required result callback for the achievements-list first-time dialog and gives it
 * value semantics over that callback.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtuePresenterData;

/**
 * Value class of {@link AchievementsListFtuePresenterData}.
 */
public final class AchievementsListFtuePresenterDataImpl extends AchievementsListFtuePresenterData {
  private final BaseDialogPresenter.DialogResultCallback<Void> callback;

  public AchievementsListFtuePresenterDataImpl(
      BaseDialogPresenter.DialogResultCallback<Void> callback) {
    // A null callback is rejected here, so callback() never returns null and equals and hashCode
    // can use the field directly.
    if (callback == null) {
      throw new NullPointerException("Null callback");
    }
    this.callback = callback;
  }

  @Override
  public BaseDialogPresenter.DialogResultCallback<Void> callback() {
    return callback;
  }

  @Override
  public String toString() {
    return "AchievementsListFtuePresenterData{"
        + "callback=" + callback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementsListFtuePresenterData) {
      AchievementsListFtuePresenterData that = (AchievementsListFtuePresenterData) o;
      // Equality delegates to the callback's own equals. Unless the callback's type overrides it,
      // two instances are equal only when they hold the same callback object.
      return this.callback.equals(that.callback());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.callback.hashCode();
    return h;
  }
}
