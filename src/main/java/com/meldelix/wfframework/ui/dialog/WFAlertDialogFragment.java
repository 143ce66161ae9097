/*
 * Builds a themed modal alert with a title, a message and up to two buttons, and reports the
 * user's choice to the hosting activity when that activity implements AlertDialogListener.
 * newInstance packs every setting into the argument bundle, and onCreateDialog reads the settings
 * back to fill and wire the views. onAttach and onDetach set and clear the listener. Button clicks
 * and cancellation all report through that listener field together with the dialog id. Each click
 * handler copies the listener into a local before dismissDialog, so the call still reaches it if
 * dismissal clears the field.
 */
package com.meldelix.wfframework.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.StyleIds;
import com.meldelix.wfframework.ThemeManager;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

public class WFAlertDialogFragment extends WFDialogFragment {

  /**
   * Set by onAttach only when the activity implements AlertDialogListener and cleared in onDetach,
   * so it is null whenever no listening activity is attached.
   */
  public AlertDialogListener callback;
  private boolean showCancel;
  private boolean showOk;
  private Dialog dialog;
  /**
   * When true, the key listener turns the back key into a cancel; it comes from the overrideBack
   * argument of newInstance.
   */
  boolean allowBack;

  /**
   * Settings go into the arguments rather than into fields, so the platform can hand them back
   * when it recreates the fragment. OK is always enabled here, a null title hides the title view,
   * and null button texts keep the existing labels.
   */
  public static WFAlertDialogFragment newInstance(int dialogId, String title,
      String message, boolean showCancelButton, String cancelText,
      String okText, boolean overrideBack) {

    WFAlertDialogFragment f = new WFAlertDialogFragment();
    Bundle args = new Bundle();
    args.putInt("dialogId", dialogId);
    args.putString("title", title);
    args.putString("message", message);
    args.putBoolean("showCancel", showCancelButton);
    args.putBoolean("showOk", true);
    args.putString("okText", okText);
    args.putString("cancelText", cancelText);
    args.putBoolean("allowBack", overrideBack);

    f.setArguments(args);
    return f;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    LayoutInflater i = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View v = i.inflate(LayoutIds.alertDialog, null);

    // The id set here is the dialogId that every listener call below passes back, letting one
    // activity tell its dialogs apart.
    setDialogId(getArguments().getInt("dialogId"));

    showCancel = getArguments().getBoolean("showCancel");
    showOk = getArguments().getBoolean("showOk");
    allowBack = getArguments().getBoolean("allowBack");
    TextView tTitle = (TextView) v.findViewById(ViewIds.title);
    EditText tInput = (EditText) v.findViewById(ViewIds.input);
    TextView tMessage = (TextView) v.findViewById(ViewIds.message);
    Button bCancel = (Button) v.findViewById(ViewIds.cancelButton);
    Button bOk = (Button) v.findViewById(ViewIds.okButton);

    AssetViewBinder.bindButton(getActivity(), bCancel, DialogButtonType.CancelButton, -1);
    AssetViewBinder.bindButton(getActivity(), bOk, DialogButtonType.OkButton, -1);

    String title = getArguments().getString("title");
    String message = getArguments().getString("message");
    String cancelText = getArguments().getString("cancelText");
    String okText = getArguments().getString("okText");

    if (title != null) {
      tTitle.setText(title);
    } else {
      tTitle.setVisibility(View.GONE);
    }

    tMessage.setText(message);

    // Text is set only on buttons that will be shown; a null text leaves the button's existing
    // label.
    if (showCancel && cancelText != null) {
      bCancel.setText(cancelText);
    }

    if (showOk && okText != null) {
      bOk.setText(okText);
    }

    dialog = new Dialog(getActivity(), getDialogTheme());
    dialog.setContentView(v);
    // Not cancelable, so outside touches and default back handling leave it open; back closes it
    // only through the key listener below, and only when allowBack is set.
    dialog.setCancelable(false);

    dialog.setOnKeyListener(new Dialog.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialogIn, int keyCode, KeyEvent event) {

        // cancel() routes to onCancel below, and returning true consumes the press; without
        // allowBack the key is left unhandled and nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && allowBack) {
          dialogIn.cancel();
          return true;
        }

        return false;
      }
    });

    if (showCancel) {
      bCancel.setOnClickListener(new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
          AlertDialogListener c = callback;
          dismissDialog();
          if (c != null) {
            c.onAlertCancel(WFAlertDialogFragment.this, dialogId);
          }
        }
      });

      bCancel.setVisibility(View.VISIBLE);
      // The secondary style is applied only if the theme defines one; otherwise the bound
      // appearance stays.
      if(ThemeManager.getInstance().hasStyle(ButtonStyle.ButtonSecondary)) {
        ThemeManager.getInstance().applyStyle(bCancel, ButtonStyle.ButtonSecondary);
      }

    } else {
      bCancel.setVisibility(View.GONE);
    }

    if (showOk) {
      bOk.setOnClickListener(new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
          AlertDialogListener c = callback;
          dismissDialog();
          if (c != null) {
            c.onAlertOk(WFAlertDialogFragment.this, dialogId);
          }
        }
      });

      bOk.setVisibility(View.VISIBLE);
      if(ThemeManager.getInstance().hasStyle(ButtonStyle.ButtonPrimary)) {
        ThemeManager.getInstance().applyStyle(bOk, ButtonStyle.ButtonPrimary);
      }

    } else {
      bOk.setVisibility(View.GONE);
    }

    // The shared layout also holds a text field, which is hidden here because an alert takes no
    // input.
    tInput.setVisibility(View.GONE);

    return dialog;
  }

  @Override
  public void onAttach(Activity activity) {

    super.onAttach(activity);
    if (activity instanceof AlertDialogListener) {
      callback = (AlertDialogListener) activity;
    }
  }

  @Override
  public void onDetach() {

    super.onDetach();
    callback = null;
  }

  /**
   * A cancel is reported as the cancel choice when a cancel button is shown, otherwise as OK, so a
   * one-button alert still gets its single answer; for example, showCancel false and showOk true
   * calls onAlertOk.
   */
  @Override
  public void onCancel(DialogInterface dialogIn) {

    AlertDialogListener c = callback;
    super.onCancel(dialogIn);

    if (showCancel && callback != null) {
      c.onAlertCancel(this, dialogId);

    } else if (showOk && callback != null) {
      c.onAlertOk(this, dialogId);

    }

  }

  /**
   * Subclasses can override this to use another theme; onCreateDialog reads it once, when it
   * builds the dialog.
   */
  protected int getDialogTheme() {
    return StyleIds.dialogTheme;
  }

}
