/*
 * Back-button click listener that forwards the tap to the view's callback as a cancel.
 */
package com.meldelix.words.ui.findsomeone;

import android.view.View;

final class FindSomeoneView$1
  implements View.OnClickListener
{
  final FindSomeoneView view;
  
  FindSomeoneView$1(FindSomeoneView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    this.view.getCallback().onCancel();
  }
}
