/*
 * Click listener for the dialog's positive button that calls onPositiveButtonClicked on the view.
 * Because it extends ButterKnife's DebouncingOnClickListener, doClick runs in place of onClick,
 * and rapid repeated taps are dropped.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DebugMenuDialogView_ViewBinding$3 extends DebouncingOnClickListener {
   final DebugMenuDialogView_ViewBinding binding;
   final DebugMenuDialogView view;

   DebugMenuDialogView_ViewBinding$3(DebugMenuDialogView_ViewBinding binding, DebugMenuDialogView view) {
      super();
      this.binding = binding;
      this.view = view;
   }

   @Override
   public final void doClick(View clicked) {
      this.view.onPositiveButtonClicked();
   }
}
