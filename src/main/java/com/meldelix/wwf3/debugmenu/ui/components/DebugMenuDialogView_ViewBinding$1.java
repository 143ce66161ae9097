/*
 * Passes editor actions from the dialog's edit text to DebugMenuDialogView.onEdit with only the
 * action id, ignoring the text view and key event. The boolean that onEdit returns becomes this
 * listener's result, which tells Android whether the action was consumed.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.KeyEvent;
import android.widget.TextView;

final class DebugMenuDialogView_ViewBinding$1 implements TextView.OnEditorActionListener {
   final DebugMenuDialogView_ViewBinding binding;
   final DebugMenuDialogView view;

   DebugMenuDialogView_ViewBinding$1(DebugMenuDialogView_ViewBinding binding, DebugMenuDialogView view) {
      this.binding = binding;
      this.view = view;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      return this.view.onEdit(actionId);
   }
}
