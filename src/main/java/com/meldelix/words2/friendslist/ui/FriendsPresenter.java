/*
 * Drives the friends cell: it sets the title, subtitle and icon, keeps the friend count and badge
 * count, and on a click logs tracking events and asks FriendsListNavigator to open the list. It
 * registers on the EventBus when constructed. A FRIEND_DATA_UPDATED event that is a
 * FriendsUpdatedEvent updates both counts, rewrites the subtitle and refreshes the cell.
 * setInviteState and setNumberOfFriends read mContext, which must be non-null when they run.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.common.recyclerview.DefaultViewHolder;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Friends cell: it shows the friend count and badge, refreshes on FRIEND_DATA_UPDATED and opens the
 * friends list on click.
 */
public class FriendsPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler, DefaultViewHolder.BadgingPresenter {
  private int badgeCount;
  private int numberOfFriends;
  private FriendsListNavigator navigator;
  private EventBus eventBus;
  private String trackingValue;


  @Inject
  public FriendsPresenter(FriendsListNavigator friendsListNavigator, EventBus eventBus) {
    // These strings are read from the application rather than from mContext; the subtitle shows
    // the loading text until friend data arrives.
    mTitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_friends);
    mSubtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
    mIconResource = R.drawable.gameslist_icon_friends;

    navigator = friendsListNavigator;
    this.eventBus = eventBus;
    // Registered in the constructor, so every instance receives FRIEND_DATA_UPDATED.
    this.eventBus.registerEvent(Event.Type.FRIEND_DATA_UPDATED, this);
  }

  public void setLoading() {
    mSubtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
  }

  public void setInviteState() {
    mSubtitle = mContext.getString(R.string.settings_import_friends_facebook);
  }

  public void setBadgeCount(int badgeCount) {
    this.badgeCount = badgeCount;
  }

  public void setNumberOfFriends(int numberOfFriends) {
    this.numberOfFriends = numberOfFriends;
    // Zero uses its own string instead of the plural resource; for 3 friends, getQuantityString
    // picks the plural form and fills in 3 as the format argument.
    if (numberOfFriends == 0) {
      mSubtitle = mContext.getString(R.string.gamelist_friends_button_actively_playing_zero);
    } else {
      mSubtitle = mContext.getResources().getQuantityString(R.plurals.gamelist_friends_button_actively_playing,
          numberOfFriends, numberOfFriends);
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
    // The friend count is sent as a string, for example "3".
    Words2ZTrackHelper.getInstance().countFlowsCreateGame("friends", "clicked", null, null, String.valueOf(numberOfFriends), null);
    // The contacts badge click is logged only when the user center has users badged from contacts;
    // trackingValue stays null if setTrackingValue was never called.
    if (Words2Application.getInstance().getUserCenter().hasUsersForBadgingFromContacts()) {
      Words2ZTrackHelper.getInstance().countFlowsContacts("badge", "clicked", null, trackingValue);
    }

    // Fast mode off, request code 2 and no source, so the intent gets no OVERRIDE_CREATE_TYPE and
    // a null SOURCE extra.
    FriendsListNavigatorData data = FriendsListNavigatorData.create(false, 2, null);
    navigator.execute(data);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case FRIEND_DATA_UPDATED:
        // An event of this type that is not a FriendsUpdatedEvent is ignored, and the counts and
        // subtitle stay as they were.
        if (event instanceof FriendsUpdatedEvent) {
          FriendsUpdatedEvent friendsUpdatedEvent = (FriendsUpdatedEvent) event;
          // The badge count is set before setNumberOfFriends rewrites the subtitle, and
          // updateCellSafe runs last, so the redraw sees both new values.
          setBadgeCount(friendsUpdatedEvent.badgeCount);
          setNumberOfFriends(friendsUpdatedEvent.numberOfFriends);
          updateCellSafe();
        }
        break;
    }
  }

}
