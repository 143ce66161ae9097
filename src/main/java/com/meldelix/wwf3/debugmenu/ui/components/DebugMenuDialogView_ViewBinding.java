/*
 * Binds a DebugMenuDialogView's title, edit text and two buttons to views found in a layout, and
 * attaches the editor-action and click listeners from the $1, $2 and $3 classes. The constructor
 * performs the binding. unbind reverses it once: it clears the dialog's fields and detaches the
 * listeners, so the views no longer hold references to the dialog. Binding throws if any required
 * id is missing or points to a view of the wrong type.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class DebugMenuDialogView_ViewBinding implements Unbinder {
  private DebugMenuDialogView target;

  private View editTextView;

  private View negativeButton;

  private View positiveButton;

  /**
   * Searches from the dialog window's decor view, so the dialog's layout must already be set on
   * the window, or the required lookups below throw.
   */
  public DebugMenuDialogView_ViewBinding(DebugMenuDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebugMenuDialogView_ViewBinding(final DebugMenuDialogView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.debug_dialog_title, "field 'mTitle'", TextView.class);
    // The edit text is first looked up as a plain View, so the same object can be cast for the
    // field and also kept in editTextView for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.debug_dialog_edittext, "field 'mEditText' and method 'onEdit'");
    target.mEditText = Utils.castView(view, R.id.debug_dialog_edittext, "field 'mEditText'", EditText.class);
    editTextView = view;
    ((TextView) view).setOnEditorActionListener(new DebugMenuDialogView_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton' and method 'onNegativeButtonClicked'");
    target.mNegativeButton = Utils.castView(view, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton'", Button.class);
    negativeButton = view;
    view.setOnClickListener(new DebugMenuDialogView_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton' and method 'onPositiveButtonClicked'");
    target.mPositiveButton = Utils.castView(view, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton'", Button.class);
    positiveButton = view;
    view.setOnClickListener(new DebugMenuDialogView_ViewBinding$3(this, target));
  }

  @Override
  public void unbind() {
    DebugMenuDialogView target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditText = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    ((TextView) editTextView).setOnEditorActionListener(null);
    editTextView = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;
    positiveButton.setOnClickListener(null);
    positiveButton = null;
  }
}
