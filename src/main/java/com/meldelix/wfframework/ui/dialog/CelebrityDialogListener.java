package com.meldelix.wfframework.ui.dialog;

/**
 * Marks an activity that hosts WFCelebrityDialogFragment: the dialog keeps the attached activity
 * that implements it as its callback while attached.
 */
public interface CelebrityDialogListener {
}
