/*
 * Callback for opening a game, used both by the Next Game button and after a rematch is created.
 * On success, phones start the game activity and finish any game activity hosting the dialog,
 * while tablets only close the dialog. On error, it shows an alert with the returned message and
 * closes the dialog.
 */
package com.meldelix.words.ui.eog;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.meldelix.wfframework.ActivityRegistry;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.wfframework.ui.general.AlertDialogFactory;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.ui.game.WordsGameActivity;

final class NextGameListener implements AppModelCallback
{
    final EndOfGamePopupFragment fragment;

    NextGameListener(EndOfGamePopupFragment eogpfFragment)
    {
        fragment = eogpfFragment;
    }

    @Override
    public final void onSuccess(Object obj)
    {
      // Only phones switch activities; on tablets the dialog just closes.
      if(!AppContext.isTablet())
      {
        fragment.startActivity(new Intent(WordsApplication.getInstance(), ActivityRegistry.getInstance().getGameActivityClass()));

        Activity activity = fragment.getActivity();

        if(activity instanceof WordsGameActivity)
        {
          activity.finish();
        }
      }

      fragment.closeFragment();
    }

    @Override
    public final void onError(ErrorCode errorCode, String str)
    {
        // commitAllowingStateLoss lets the alert be added even after the host's state was saved,
        // at the cost of losing it if that state is later restored.
        WFAlertDialogFragment dialogfragment = AlertDialogFactory.createAlertDialog(AlertType.Error.ordinal(), WordsApplication.getInstance().getString(R.string.txt_oops), str, false);
        FragmentTransaction fragmenttransaction = fragment.getFragmentManager().beginTransaction();
        fragmenttransaction.add(dialogfragment, null);
        fragmenttransaction.commitAllowingStateLoss();
        fragment.closeFragment();
    }
}
