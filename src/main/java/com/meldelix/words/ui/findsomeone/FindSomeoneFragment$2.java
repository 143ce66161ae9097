/*
 * Handles the reply to game creation. On error it shows the service message as a short toast and
 * closes the progress dialog. On success it opens the next screen through the host, closes the
 * progress dialog and reports success, which finishes the host activity with RESULT_OK.
 */
package com.meldelix.words.ui.findsomeone;

import android.widget.Toast;

import com.meldelix.wfframework.model.GameCreateResult;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;

final class FindSomeoneFragment$2
  implements ServiceCallback<GameCreateResult>
{
  final FindSomeoneFragment fragment;
  
  FindSomeoneFragment$2(FindSomeoneFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onError(ServiceError error, String message)
  {
    Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    this.fragment.dismissDialog(DialogType.CreateGame.ordinal());
  }
  
  @Override
  public final void onSuccess(GameCreateResult result)
  {
    // With no host, navigation is skipped but the dialog is still dismissed and the result still
    // reported.
    if (this.fragment.getHostListener() != null) {
      this.fragment.getHostListener().openNextScreen();
    }
    this.fragment.dismissDialog(DialogType.CreateGame.ordinal());
    this.fragment.reportResult(true);
  }
}
