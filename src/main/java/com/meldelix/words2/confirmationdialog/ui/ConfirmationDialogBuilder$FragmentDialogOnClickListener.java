package com.meldelix.words2.confirmationdialog.ui;

/**
 * One callback for each confirmation dialog button: negative, neutral and positive.
 */
public interface ConfirmationDialogBuilder$FragmentDialogOnClickListener {
  void onNegativeClicked();
  void onNeutralClicked();
  void onPositiveClicked();
}
