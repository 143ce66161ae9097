/*
 * Debug button that opens the terms-of-service dialog on the activity captured at construction.
 * The dialog gets a listener whose three callbacks do nothing.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.termsofservice.ui.TosDialog;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugTOSDialogPresenter extends DebugMenuButtonPresenter
{
  /**
   * Held weakly so this presenter does not keep the activity alive. get returns null once the
   * activity has been collected.
   */
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugTOSDialogPresenter(Words2UXBaseActivity activity)
  {
    super(R.string.debug_dialog_tos);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked()
  {
    // A new TosDialog is created on every click, and none is kept in a field.
    TosDialog tosDialog = new TosDialog();
    // All three callback methods are empty, so no button press in the dialog causes any action in
    // this presenter.
    tosDialog.onTosShow(activityRef.get(), new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
      @Override
      public void onPositiveClicked() {

      }

      @Override
      public void onNegativeClicked() {

      }

      @Override
      public void onNeutralClicked() {

      }
    });
  }
}
