/*
 * Value type carrying the result callback for the first-visit dialog. create builds the AutoValue
 * implementation class from another package, so callers never name that class.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AchievementsListFtuePresenterDataImpl;

@AutoValue
public abstract class AchievementsListFtuePresenterData extends BaseDialogPresenterData {
  /**
   * Typed with Void, so the dialog reports completion without a result value.
   */
  public abstract BaseDialogPresenter.DialogResultCallback<Void> callback();

  public static AchievementsListFtuePresenterData create(BaseDialogPresenter.DialogResultCallback<Void> callback) {
    return new AchievementsListFtuePresenterDataImpl(callback);
  }
}
