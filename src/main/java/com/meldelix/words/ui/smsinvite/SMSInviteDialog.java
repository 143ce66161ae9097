/*
 * Builds a dialog that cannot be cancelled, from a layout the caller chooses, and fills in a body,
 * an optional title, and optional lines for success and failure counts. OK and close taps dismiss
 * the dialog and then report to the inherited callback, passing the request code stored as
 * dialogId, so one listener can tell several dialogs apart. The short constructor passes -1 counts
 * and a null title, which keeps the count lines hidden and leaves the layout's own title text in
 * place.
 */
package com.meldelix.words.ui.smsinvite;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.wfframework.ui.dialog.AlertDialogListener;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.words.R;

public class SMSInviteDialog extends WFAlertDialogFragment
{
	private int layoutResId;
	private int successCount;
	private int failureCount;
	private String bodyText;
	private String titleText;

	/**
	 * The layout must contain sms_invite_dialog_body and button_ok, because onCreateDialog looks
	 * these up without null checks.
	 */
	public SMSInviteDialog(int requestCode, int layoutResId, String bodyText, int successCount, int failureCount, String titleText)
	{
		this.layoutResId = layoutResId;
		this.successCount = successCount;
		this.failureCount = failureCount;
		this.dialogId = requestCode;
		this.bodyText = bodyText;
		this.titleText = titleText;
	}

	public SMSInviteDialog(int requestCode, int layoutResId, String bodyText)
	{
		this(requestCode, layoutResId, bodyText, -1, -1, null);
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle)
	{
		LayoutInflater layoutinflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");

		View view = layoutinflater.inflate(layoutResId, null);
		// Only a positive count fills and shows its line. For example, a successCount of 3 formats
		// the success string with 3 and makes the checkbox wrapper visible, while 0 or -1 leaves
		// the wrapper as the layout defines it.
		if (successCount > 0)
		{
			((TextView) view.findViewById(R.id.sms_invite_redeem_success_msg)).setText(getResources().getString(R.string.txt_sms_invite_redeem_success_msg, new Object[] { Integer.valueOf(successCount) }));
			view.findViewById(R.id.sms_checkbox_wrapper).setVisibility(View.VISIBLE);
		}
		if (failureCount > 0)
		{
			((TextView) view.findViewById(R.id.sms_invite_redeem_failure_msg)).setText(getResources().getString(R.string.txt_sms_invite_redeem_failure_msg, new Object[] { Integer.valueOf(failureCount) }));
			view.findViewById(R.id.sms_failbox_wrapper).setVisibility(View.VISIBLE);
		}
		((TextView) view.findViewById(R.id.sms_invite_dialog_body)).setText(bodyText);
		if (titleText != null)
		{
			((TextView) view.findViewById(R.id.sms_invite_dialog_title)).setText(titleText);
		}
		((Button) view.findViewById(R.id.button_ok)).setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view1)
			{
				// The callback is read into a local before dismissDialog runs, so the notification
				// goes to the listener that was set when the button was clicked.
				final AlertDialogListener callback_ = callback;

				SMSInviteDialog.this.dismissDialog();
				if (callback_ != null)
				{
					callback_.onAlertOk(SMSInviteDialog.this, dialogId);
				}
			}
		});
		Button button = (Button) view.findViewById(R.id.default_close_button);
		// The close button is optional in the layout. Without it, OK is the only way out, because
		// setCancelable(false) also stops the back key from dismissing the dialog.
		if (button != null)
		{
			button.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public final void onClick(View view1)
				{
					final AlertDialogListener callback_ = callback;

					SMSInviteDialog.this.dismissDialog();
					if (callback_ != null)
					{
						callback_.onAlertCancel(SMSInviteDialog.this, dialogId);
					}
				}
			});
		}
		Dialog dialog = new Dialog(getActivity(), R.style.wffwk_alert_dialog_theme);
		dialog.setContentView(view);
		dialog.setCancelable(false);

		return dialog;
	}

	/**
	 * This matches the theme passed to the Dialog constructor in onCreateDialog, so both places
	 * should change together.
	 */
	@Override
	protected final int getDialogTheme()
	{
		return R.style.wffwk_alert_dialog_theme;
	}

}
