/*
 * Pairs a dialog type with the list of friends to show, as the data object handed through the
 * dialog MVP model.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.reactdialog.domain.FindMoreGamesFriend;

import java.util.List;

public class FindMoreGamesDialogData extends DialogMvpModel.DialogMvpData {
  private FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType;
  private List<? extends FindMoreGamesFriend> cellData;

  /**
   * Stores the list reference as passed, without copying it or checking it, so later changes to
   * the caller's list show through getCellData.
   */
  public FindMoreGamesDialogData(FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType, List<? extends FindMoreGamesFriend> data) {
    this.dialogType = dialogType;
    this.cellData = data;
  }

  public FindMoreGamesDialogPresenter.FindMoreGamesDialogType getDialogType() {
    return dialogType;
  }

  public List<? extends FindMoreGamesFriend> getCellData() {
    return cellData;
  }
}
