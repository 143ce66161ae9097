/*
 * Contract that drives the discover carousel in the game list: page size, cell width, the user
 * list, the current index and paging decisions. The holder reports scroll states and cell clicks
 * back to it. setHasNewDiscoverUsers(false) is how the holder acknowledges that it has rebuilt its
 * cells.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.wfframework.datamodel.DiscoverUser;

import java.util.List;

public interface NewDiscoverViewHolder$Presenter {

  int getPageSize();

  int getDiscoverEntryCellWidth();

  List<DiscoverUser> getDiscoverUsers();

  void onDiscoverViewProfileClicked(DiscoverUser user);

  void onDiscoverViewCTAClicked(DiscoverUser user);

  int getIndex();

  void advancePage();

  boolean hasNewDiscoverUsers();

  void userStartedInteraction();

  /**
   * The flag tells whether a drag was seen, and lastVisibleItem is the layout manager's last
   * visible position.
   */
  void scrollingStateIdle(boolean shouldEndCurrentTimer, int lastVisibleItem);

  boolean shouldAdvancePage();

  void setHasNewDiscoverUsers(boolean state);

}
