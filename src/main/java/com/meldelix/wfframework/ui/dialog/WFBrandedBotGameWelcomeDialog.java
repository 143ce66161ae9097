/*
 * Non-cancelable welcome dialog whose single continue button dismisses it and notifies the alert
 * callback with this dialog and its id. newInstance stores the id in the arguments, and
 * onCreateDialog reads it back from there, so the id survives recreation of the fragment.
 */
package com.meldelix.wfframework.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.meldelix.wfframework.Ids;
import com.meldelix.wfframework.Layouts;
import com.meldelix.wfframework.Styles;

public class WFBrandedBotGameWelcomeDialog extends WFAlertDialogFragment
{
  private Dialog dialog;

  public static WFBrandedBotGameWelcomeDialog newInstance(int dialogId)
  {
    WFBrandedBotGameWelcomeDialog welcomeDialog = new WFBrandedBotGameWelcomeDialog();
    Bundle arguments = new Bundle();
    arguments.putInt("dialogId", dialogId);
    welcomeDialog.setArguments(arguments);
    return welcomeDialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    final int i = getArguments().getInt("dialogId");
    setDialogId(i);
    View view = ((LayoutInflater)getActivity().getSystemService("layout_inflater")).inflate(Layouts.brandedBotWelcomeDialog, null);
    ((Button)view.findViewById(Ids.welcomeContinueButton)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clicked)
      {
        // The callback is read into a local before dismissDialog runs, then notified only if it
        // was set.
        AlertDialogListener buttonListener = WFBrandedBotGameWelcomeDialog.this.callback;
        WFBrandedBotGameWelcomeDialog.this.dismissDialog();
        if (buttonListener != null)
          buttonListener.onDialogButtonClicked(WFBrandedBotGameWelcomeDialog.this, i);
      }
    });
    this.dialog = new Dialog(getActivity(), getDialogTheme());
    this.dialog.setContentView(view);
    // Back cannot cancel it, which leaves the continue button as the way out.
    this.dialog.setCancelable(false);
    return this.dialog;
  }

  /**
   * The theme passed to the Dialog built in onCreateDialog.
   */
  @Override
  protected final int getDialogTheme()
  {
    return Styles.dialogTheme;
  }
}
