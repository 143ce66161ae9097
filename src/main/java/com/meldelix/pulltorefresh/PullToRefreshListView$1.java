/*
 * Posted by triggerRefresh; it scrolls the list back to its top and then tells the list's listener
 * to refresh.
 */
package com.meldelix.pulltorefresh;

final class PullToRefreshListView$1 implements Runnable {
  final PullToRefreshListView list;
  
  PullToRefreshListView$1(PullToRefreshListView listView) {
    list = listView;
  }
  
  @Override
  public final void run() {
    list.scrollTo(0, 0);
    list.listener.onRefresh();
  }
}
