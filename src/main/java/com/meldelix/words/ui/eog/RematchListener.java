/*
 * Callback for a rematch request. Success opens the newly created game through the fragment's
 * shared next-game listener, so closing and navigation happen there. Failure shows an alert with
 * the returned message and closes the dialog.
 */
package com.meldelix.words.ui.eog;

import android.support.v4.app.FragmentTransaction;

import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.datamodel.GameCreateResult;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.wfframework.ui.general.AlertDialogFactory;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;

final class RematchListener implements AppModelCallback{
  final EndOfGamePopupFragment fragment;

  RematchListener(EndOfGamePopupFragment eogpfFragment){
      fragment = eogpfFragment;
  }

  @Override
  public final void onSuccess(Object obj){
    // The dialog stays open until the shared listener finishes opening the new game.
    GameCreateResult gameCreateResult = (GameCreateResult) obj;
    AppContext.getGameCenter().openGame(gameCreateResult.getGameId(), fragment.nextGameListener);
  }

  @Override
  public final void onError(ErrorCode errorCode, String str){
      // The alert is committed with state loss allowed, so it can be added even if the host has
      // already saved its state.
      WFAlertDialogFragment dialogfragment = AlertDialogFactory.createAlertDialog(AlertType.Error.ordinal(), WordsApplication.getInstance().getString(R.string.txt_oops), str, false);
      FragmentTransaction fragmenttransaction = fragment.getFragmentManager().beginTransaction();
      fragmenttransaction.add(dialogfragment, null);
      fragmenttransaction.commitAllowingStateLoss();
      fragment.closeFragment();
  }
}
