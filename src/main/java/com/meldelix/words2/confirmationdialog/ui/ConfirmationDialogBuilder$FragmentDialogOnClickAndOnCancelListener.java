package com.meldelix.words2.confirmationdialog.ui;

/**
 * Adds a cancel callback to the three button callbacks.
 */
public interface ConfirmationDialogBuilder$FragmentDialogOnClickAndOnCancelListener
    extends ConfirmationDialogBuilder$FragmentDialogOnClickListener {
  void onCancelled();
}
