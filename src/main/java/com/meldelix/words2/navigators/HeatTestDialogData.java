/*
 * Value type carrying a dialog's button label, message and taxonomy string; create() passes the
 * three strings, in that order, to HeatTestDialogDataImpl.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf2.free.HeatTestDialogDataImpl;

public abstract class HeatTestDialogData {

  public abstract String buttonText();
  public abstract String message();
  public abstract String taxonomyString();

  public static HeatTestDialogData create(String buttonText, String message, String taxonomyString) {
    return new HeatTestDialogDataImpl(buttonText, message, taxonomyString);
  }
}
