/*
 * Dialog asking whether to block a named user, with three option checkboxes and a free-text
 * comment. The id and name given to the constructor are also saved in the arguments, so
 * onCreateDialog can restore them after the system recreates the fragment. Tapping the block
 * button dismisses the dialog and reports a BlockUsersResult built from the three boxes and the
 * comment. The close button, back or a touch outside reports onDialogCancelled instead. A null
 * listener means these outcomes are dropped.
 */
package com.meldelix.wfframework.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meldelix.wfframework.Ids;
import com.meldelix.wfframework.Layouts;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.Styles;
import com.meldelix.wfframework.ui.base.DialogResultListener;
import com.meldelix.wfframework.ui.block.BlockUsersResult;

public class WFBlockUsersDialogFragment extends WFDialogFragment
{
  /**
   * Receives the result or the cancellation. It is not kept in the arguments, so after recreation
   * it is taken from the target fragment when that implements DialogResultListener.
   */
  protected DialogResultListener<BlockUsersResult> listener;
  protected String username;

  /**
   * The system's way back in when it recreates the dialog (a turned screen, a restored process).
   */
  public WFBlockUsersDialogFragment()
  {
  }

  /**
   * Used when first showing the dialog; the listener lives only in the field, while the id and
   * name also go into the arguments.
   */
  public WFBlockUsersDialogFragment(int id, DialogResultListener<BlockUsersResult> resultListener, String name)
  {
    this.listener = resultListener;
    this.username = name;
    setDialogId(id);
    Bundle args = new Bundle();
    args.putInt("dialogId", id);
    args.putString("username", name);
    setArguments(args);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // A recreated dialog takes its id and name from its arguments, and reports to the fragment
    // that showed it (its target).
    setDialogId(getArguments().getInt("dialogId"));
    this.username = getArguments().getString("username");
    // A listener already set by the constructor takes precedence over the target fragment.
    if (this.listener == null && getTargetFragment() instanceof DialogResultListener)
      this.listener = (DialogResultListener<BlockUsersResult>)getTargetFragment();
    // Fetches the inflater by the Context.LAYOUT_INFLATER_SERVICE name.
    LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService("layout_inflater");
    View view = inflater.inflate(Layouts.blockUsersDialog, null);
    ((TextView)view.findViewById(Ids.blockUsersMessage)).setText(getActivity().getString(StringIds.blockUsersMessage, new Object[] { this.username }));
    view.findViewById(Ids.blockUsersClose).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clicked)
      {
        // Reports the same cancellation that back or an outside touch reports through onCancel.
        WFBlockUsersDialogFragment.this.dismissDialog();
        if (WFBlockUsersDialogFragment.this.listener != null)
          WFBlockUsersDialogFragment.this.listener.onDialogCancelled(WFBlockUsersDialogFragment.this.dialogId);
      }
    });
    final Button blockButton = (Button)view.findViewById(Ids.blockUsersButton);
    final CheckBox primaryOption = (CheckBox)view.findViewById(Ids.blockUsersPrimaryOption);
    final CheckBox secondaryOption = (CheckBox)view.findViewById(Ids.blockUsersSecondaryOption);
    final CheckBox tertiaryOption = (CheckBox)view.findViewById(Ids.blockUsersTertiaryOption);
    final TextView commentView = (TextView)view.findViewById(Ids.blockUsersComment);
    blockButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clicked)
      {
        WFBlockUsersDialogFragment.this.dismissDialog();
        if (WFBlockUsersDialogFragment.this.listener != null)
          WFBlockUsersDialogFragment.this.listener.onDialogResult(WFBlockUsersDialogFragment.this.dialogId, new BlockUsersResult(primaryOption.isChecked(), secondaryOption.isChecked(), tertiaryOption.isChecked(), commentView.getText().toString()));
      }
    });
    // Stays disabled until a check change re-evaluates the three boxes.
    blockButton.setEnabled(false);
    // The block button is only enabled while at least one option is checked
    CompoundButton.OnCheckedChangeListener optionListener = new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean checked)
      {
        blockButton.setEnabled(secondaryOption.isChecked() || tertiaryOption.isChecked() || primaryOption.isChecked());
      }
    };
    primaryOption.setOnCheckedChangeListener(optionListener);
    secondaryOption.setOnCheckedChangeListener(optionListener);
    tertiaryOption.setOnCheckedChangeListener(optionListener);
    Dialog dialog = new Dialog(getActivity(), Styles.dialogTheme);
    dialog.setContentView(view);
    // Cancelable and closed by an outside touch, so back or a tap outside goes through onCancel.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface)
  {
    // With a null listener, the cancel is only passed on to the superclass.
    if (this.listener != null)
      this.listener.onDialogCancelled(this.dialogId);
    super.onCancel(dialogInterface);
  }
}
