/*
 * Opens a sample confirmation dialog from a debug-menu button, so the shared confirmation dialog
 * can be checked by hand. The button label comes from the string resource handed to the base
 * presenter, and each click builds new dialog data from localized strings and passes it to the
 * injected navigator.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words.R;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugConfirmationDialogPresenter extends DebugMenuButtonPresenter {

  private ConfirmationDialogNavigator mConfirmationDialogNavigator;

  @Inject
  public DebugConfirmationDialogPresenter(ConfirmationDialogNavigator confirmationDialogNavigator) {
    super(R.string.debug_dialog_confirmation);
    mConfirmationDialogNavigator = confirmationDialogNavigator;
  }

  @Override
  public void onButtonClicked() {
    // Title and subtitle are resolved through mContext at click time, so every click reads the
    // strings afresh.
    mConfirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
        .setTitle(mContext.getString(R.string.dialog_confirmation))
        .setSubtitle(mContext.getString(R.string.dialog_are_you_sure))
        .build());
  }
}
