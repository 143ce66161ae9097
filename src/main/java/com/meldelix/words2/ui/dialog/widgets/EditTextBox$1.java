/*
 * Listens for editor actions on an EditTextBox and, on the IME search action, passes the box's
 * text to the dialog view's onEditTextBoxComplete, substituting an empty string for null.
 */
package com.meldelix.words2.ui.dialog.widgets;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

final class EditTextBox$1
  implements TextView.OnEditorActionListener
{
  final EditTextBox box;
  final DialogMvpView view;

  EditTextBox$1(EditTextBox box, DialogMvpView view)
  {
    this.box = box;
    this.view = view;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    // 3 is the IME "search" action
    if (actionId == EditorInfo.IME_ACTION_SEARCH)
    {
      String str = this.box.getText().toString();
      if (str == null)
        str = "";
      this.view.onEditTextBoxComplete(str);
    }
    // Returning false leaves the action unconsumed, so the default editor handling still runs
    // after the callback.
    return false;
  }
}
