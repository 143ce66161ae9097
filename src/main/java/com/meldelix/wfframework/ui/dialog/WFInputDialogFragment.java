/*
 * Shows a themed dialog in which one text field is visible, chosen from plain, masked, prefilled
 * and masked-with-confirmation fields in the shared alert layout, and returns the entered text to
 * the hosting activity's ConfirmListener. The shorter newInstance overloads pass fixed defaults to
 * the eight-argument one, which stores everything in the arguments. onCreateDialog picks the field
 * and keeps it in primaryInput. It then wires the OK button, the editor action and the enter key
 * to confirm with that field's text. Those paths and the cancel button copy the callback and call
 * dismissDialog, which hides the soft keyboard first, before notifying the listener with the
 * dialog id.
 */
package com.meldelix.wfframework.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.StyleIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

/**
 * Dialog that asks the user for a line of text, optionally masked, prefilled
 * or entered twice for confirmation.
 */
public class WFInputDialogFragment extends WFDialogFragment implements TextView.OnEditorActionListener, View.OnKeyListener {

  private Dialog dialog;
  ConfirmListener callback;
  /**
   * The visible field. It is set in onCreateDialog and read by every confirm path and by
   * dismissDialog to hide the keyboard.
   */
  EditText primaryInput;
  /**
   * Assigned only in the masked-entry branch of onCreateDialog.
   */
  EditText confirmInput;

  /**
   * Plain or masked entry, with no prefill and no confirmation field.
   */
  public static WFInputDialogFragment newInstance(int dialogId, String title,
                                                  String message, String cancelText, String okText, boolean secureEntry) {
    return newInstance(dialogId, title, message, cancelText, okText, secureEntry, null, false);
  }

  /**
   * Prefilled entry with default button labels and no masking.
   */
  public static WFInputDialogFragment newInstance(int dialogId, String title,
                                                  String message, String prefill) {
    return newInstance(dialogId, title, message, null, null, false, prefill, false);
  }

  public static WFInputDialogFragment newInstance(int dialogId, String title,
                                                  String message, String cancelText, String okText, boolean secureEntry,
                                                  String prefill, boolean confirmSecureEntry) {

    WFInputDialogFragment f = new WFInputDialogFragment();
    Bundle args = new Bundle();
    args.putInt("dialogId", dialogId);
    args.putString("title", title);
    args.putString("message", message);
    args.putString("okText", okText);
    args.putString("cancelText", cancelText);
    args.putBoolean("secureEntry", secureEntry);
    args.putString("prefill", prefill);
    args.putBoolean("confirmSecureEntry", confirmSecureEntry);

    f.setArguments(args);
    return f;
  }

  /**
   * On create we inflate the dialog layout and use the parameters attached
   * to the bundle to show the right input view.
   */
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    LayoutInflater i = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View v = i.inflate(LayoutIds.alertDialog, null);

    setDialogId(getArguments().getInt("dialogId"));

    TextView tTitle = (TextView) v.findViewById(ViewIds.title);
    TextView tMessage = (TextView) v.findViewById(ViewIds.message);
    Button bCancel = (Button) v.findViewById(ViewIds.cancelButton);
    Button bOk = (Button) v.findViewById(ViewIds.okButton);

    AssetViewBinder.bindButton(getActivity(), bCancel, DialogButtonType.CancelButton, -1);
    AssetViewBinder.bindButton(getActivity(), bOk, DialogButtonType.OkButton, -1);

    String title = getArguments().getString("title");
    String message = getArguments().getString("message");
    String cancelText = getArguments().getString("cancelText");
    String okText = getArguments().getString("okText");
    boolean secureEntry = getArguments().getBoolean("secureEntry");
    String prefill = getArguments().getString("prefill");
    final boolean confirmSecureEntry = getArguments().getBoolean("confirmSecureEntry");

    EditText tInput = (EditText) v.findViewById(ViewIds.input);
    EditText tInputSecure = (EditText) v.findViewById(ViewIds.secureInput);
    EditText tInputPrefilled = (EditText) v.findViewById(ViewIds.prefilledInput);
    EditText tInputConfirmSecure = (EditText) v.findViewById(ViewIds.confirmSecureInput);
    // Masking wins over prefill. With secureEntry the masked field is used, and the confirmation
    // field appears only if confirmSecureEntry is set. Otherwise a non-empty prefill picks the
    // prefilled field, and anything else picks the plain field.
    if (secureEntry) {
      primaryInput = tInputSecure;
      confirmInput = tInputConfirmSecure;
      tInputSecure.setVisibility(View.VISIBLE);
      tInput.setVisibility(View.GONE);
      tInputPrefilled.setVisibility(View.GONE);
      tInputConfirmSecure.setVisibility(confirmSecureEntry ? View.VISIBLE : View.GONE);
    } else if (prefill != null && prefill.length() > 0) {
      primaryInput = tInputPrefilled;
      tInputSecure.setVisibility(View.GONE);
      tInputPrefilled.setVisibility(View.VISIBLE);
      tInput.setVisibility(View.GONE);
      tInputConfirmSecure.setVisibility(View.GONE);
    } else {
      primaryInput = tInput;
      tInputSecure.setVisibility(View.GONE);
      tInputPrefilled.setVisibility(View.GONE);
      tInput.setVisibility(View.VISIBLE);
      tInputConfirmSecure.setVisibility(View.GONE);
    }
    // Prefill is copied into whichever field was chosen, so a masked entry can also start with
    // text.
    if (prefill != null && prefill.length() > 0) {
      primaryInput.setText(prefill);
    }

    if (title != null) {
      tTitle.setText(title);
    } else {
      tTitle.setVisibility(View.GONE);
    }

    // A null or empty message hides the message view instead of leaving a blank line; a present
    // message is set at 16 sp.
    if (message != null && message.length() != 0) {
      tMessage.setText(message);
      tMessage.setTextSize(16);
    } else {
      tMessage.setVisibility(View.GONE);
    }

    // Null button texts keep the layout's labels.
    if (cancelText != null) {
      bCancel.setText(cancelText);
    }

    if (okText != null) {
      bOk.setText(okText);
    }

    dialog = new Dialog(getActivity(), StyleIds.dialogTheme);
    dialog.setContentView(v);
    dialog.setCancelable(false);

    dialog.setOnKeyListener(new Dialog.OnKeyListener() {

      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

          return false;
        }

        return false;
      }
    });

    // Unlike the alert dialog, the input dialog always shows both buttons.
    bCancel.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        ConfirmListener c = callback;
        dismissDialog();
        if (c != null) {
          c.onInputCancel(dialogId);
        }
      }
    });

    bCancel.setVisibility(View.VISIBLE);

    bOk.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        ConfirmListener c = callback;
        dismissDialog();
        if (c != null) {
          // For confirm View use the format "Text\nConfirmText"
          StringBuilder input = new StringBuilder(primaryInput.getText().toString());
          // Without confirmation only the primary text is sent; for example, entries abc and abd
          // with confirmation reach the listener as abc, a newline, then abd.
          if (confirmSecureEntry) {
            input.append(getNewline());
            input.append(confirmInput.getText().toString());
          }
          c.onInputConfirm(dialogId, input.toString());
        }
      }
    });
    bOk.setVisibility(View.VISIBLE);

    // Both listeners point at this fragment, so the IME Done action and a hardware enter key
    // confirm in the same way as OK.
    primaryInput.setOnEditorActionListener(this);
    primaryInput.setOnKeyListener(this);

    // The soft keyboard is forced open only when the screen is not in landscape.
    if (getResources().getConfiguration().orientation
        != Configuration.ORIENTATION_LANDSCAPE) {
      ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
          .toggleSoftInput(InputMethodManager.SHOW_FORCED,
              InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    return dialog;
  }

  /**
   * The separator placed between the primary and confirmation entries when the OK button builds a
   * confirmed input.
   */
  public static String getNewline() {
    return "\n";
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    // Only events from the plain, masked and prefilled field ids are handled; anything else
    // returns false.
    if (v.getId() == ViewIds.input ||
        v.getId() == ViewIds.secureInput ||
        v.getId() == ViewIds.prefilledInput) {
      // With a key event, only the first key-down of Done or a plain enter (IME_NULL) confirms, so
      // a held key or its key-up does not confirm again. Without an event, the action id alone
      // decides. Returning true marks the action as handled.
      if (event != null) {

        if (event.getAction() == KeyEvent.ACTION_DOWN
            && event.getRepeatCount() == 0
            && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)) {

          ConfirmListener c = callback;
          dismissDialog();
          if (c != null) {
            c.onInputConfirm(dialogId, primaryInput.getText().toString());
          }

          return true;
        }
      } else {
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_NULL)) {

          ConfirmListener c = callback;
          dismissDialog();
          if (c != null) {
            c.onInputConfirm(dialogId, primaryInput.getText().toString());
          }

          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {

    // Enter confirms on key-up, and false is returned so the key still reaches other handlers.
    if (event.getAction() == KeyEvent.ACTION_UP) {
      if (keyCode == KeyEvent.KEYCODE_ENTER) {

        ConfirmListener c = callback;
        dismissDialog();
        if (c != null) {
          c.onInputConfirm(dialogId, primaryInput.getText().toString());
        }
      }
    }
    return false;
  }

  @Override
  public void onCancel(DialogInterface dialogIn) {

    // The callback is copied before the superclass handles the cancel, and the listener is told
    // the dialog id.
    ConfirmListener c = callback;
    super.onCancel(dialogIn);
    if (c != null) {
      c.onInputCancel(dialogId);
    }

  }

  @Override
  public void onAttach(Activity activity) {

    super.onAttach(activity);
    if (activity instanceof ConfirmListener) {
      callback = (ConfirmListener) activity;
    }
  }

  @Override
  public void onDetach() {

    super.onDetach();
    callback = null;
  }

  @Override
  public final void dismissDialog() {

    if (primaryInput != null && getActivity() != null) {
      ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow(primaryInput.getWindowToken(), 0);
    }

    super.dismissDialog();
  }

}
