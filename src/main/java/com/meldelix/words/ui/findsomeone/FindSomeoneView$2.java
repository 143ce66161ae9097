/*
 * Delayed task that turns list item clicks back on after a tap.
 */
package com.meldelix.words.ui.findsomeone;

final class FindSomeoneView$2
  implements Runnable
{
  final FindSomeoneView view;
  
  FindSomeoneView$2(FindSomeoneView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    this.view.itemClickEnabled = true;
  }
}
