/*
 * Friends cell in the game list. The constructor sets loading text and subscribes this presenter
 * to friend-data updates on the event bus. Each FriendsUpdatedEvent sets the badge count and a
 * friend-count subtitle, then redraws the cell. A tap logs analytics, adds a contacts-badge event
 * when the user center reports contacts to badge, and opens the friends list.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;
import com.meldelix.words2.friendslist.ui.FriendsListNavigator;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FriendsPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler,
    DefaultViewHolder.BadgingPresenter {

  /**
   * Both counts stay 0 until an event or a setter supplies them.
   */
  private int badgeCount;
  private String trackingValue;
  private int numberOfFriends;
  private FriendsListNavigator friendsListNavigator;
  private EventBus eventBus;

  @Inject
  public FriendsPresenter(FriendsListNavigator friendsListNavigator, EventBus eventBus) {
    super();
    title = Words2Application.getInstance().getString(R.string.gamelist_friends_button_friends);
    subtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
    iconResource = R.drawable.gameslist_icon_friends;

    this.friendsListNavigator = friendsListNavigator;
    this.eventBus = eventBus;
    this.eventBus.registerEvent(Event.Type.FRIEND_DATA_UPDATED, this);
  }

  public void setLoading() {
    subtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
  }

  /**
   * The subtitle setters do not redraw the cell, and a later setNumberOfFriends overwrites
   * whatever they set.
   */
  public void setInviteState() {
    subtitle = context.getString(R.string.settings_import_friends_facebook);
  }

  public void setBadgeCount(int badgeCount) {
    this.badgeCount = badgeCount;
  }

  public void setNumberOfFriends(int numberOfFriends) {
    this.numberOfFriends = numberOfFriends;
    // Zero uses its own string. Any other value, negatives included, picks a plural form with the
    // count as both the quantity and the format argument, so 3 selects the form for 3 and inserts
    // "3".
    if (numberOfFriends == 0) {
      subtitle = context.getString(R.string.gamelist_friends_button_actively_playing_zero);
    } else {
      subtitle = context.getResources().getQuantityString(
          R.plurals.gamelist_friends_button_actively_playing,
          numberOfFriends,
          numberOfFriends);
    }
  }

  public void setTrackingValue(String trackingValue) {
    this.trackingValue = trackingValue;
  }

  @Override
  public int getBadgeCount() {
    return badgeCount;
  }

  @Override
  public void onCellClicked() {
    // The friend count is sent as text, so before any update it is "0".
    Words2ZTrackHelper.getInstance().countFlowsCreateGame(
            "friends",
            "clicked",
            null,
            null,
            String.valueOf(numberOfFriends),
            null);
    if (Words2Application.getInstance().getUserCenter().hasUsersForBadgingFromContacts()) {
      // trackingValue is null unless setTrackingValue was called.
      Words2ZTrackHelper.getInstance().countFlowsContacts("badge", "clicked", null, trackingValue);
    }

    FriendsListNavigatorData data = FriendsListNavigatorData.create(false, 2, null);
    friendsListNavigator.execute(data);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch(event.getEventType()) {
      case FRIEND_DATA_UPDATED:
        // Events of this type but of another class are skipped, which guards the cast. Both
        // setters run before updateCellSafe so the redraw sees both values.
        if (event instanceof FriendsUpdatedEvent) {
          FriendsUpdatedEvent friendsUpdatedEvent = (FriendsUpdatedEvent) event;
          setBadgeCount(friendsUpdatedEvent.badgeCount);
          setNumberOfFriends(friendsUpdatedEvent.numberOfFriends);
          updateCellSafe();
        }
        break;
      default:
        break;
    }
  }
}
