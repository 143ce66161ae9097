/*
 * Supplies the recommended/friends split for the ISF Facebook contact list. loadFacebookFriendIds
 * tags each recommended Facebook id with a ContactSection in friendStatuses, plus a label for top
 * suggestions. The sectioner from createSectioner reads those tags to group, order, subtitle and
 * flag rows on the primary tab, while the other tab is grouped alphabetically. Selections are
 * tracked with a location taken from the user's section before a game starts, and onBuildSections
 * adds friends of friends who have a player profile to the rows.
 */
package com.meldelix.words.ui.facebook;

import android.os.Bundle;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.social.SocialUser;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.model.LoadMode;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.ui.facebook.ContactSectioner;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.social.FacebookFriend;
import com.meldelix.words.social.SuggestionType;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordsISFFacebookContactsFragmentTablet 
  extends WordsFacebookContactsFragmentTablet {

  /**
   * Maps a Facebook id to its recommended section; isRecommended is exactly membership in this
   * map.
   */
  Map<Long, ContactSection> friendStatuses = new HashMap<Long, ContactSection>();
  // this is for displaying status messages for top suggestions
  Map<Long, String> friendLabels = new HashMap<Long, String>();
  /**
   * Filled in ContactSection declaration order, so recommended groups sort by that order rather
   * than alphabetically.
   */
  Map<String, Integer> sectionOrder = new HashMap<String, Integer>(); // title -> index

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public final void loadFacebookFriendIds() {

    super.loadFacebookFriendIds();

    int k = 0;
    // Must be filled before sectioning, because getSectionComparator looks up the localized titles
    // in this map.
    for (ContactSection section : ContactSection.values()) {
      String t = getActivity().getString(section.titleRes);
      sectionOrder.put(t, k++);
    }

    for (FacebookFriend f : AppLifecycleManager.getSuggestions().getTopSuggestions()) {
      friendStatuses.put(f.getFacebookId(), ContactSection.TOP);
      friendLabels.put(f.getFacebookId(), f.getLabel());
    }

    // Sections are written in the order TOP, PAST, NEW, RECENT, and each put replaces the one
    // before. For example, a top suggestion who is a new player last seen 3 days ago ends up in
    // RECENT.
    if (WordsConfig.suggestPastOpponents()) {
      for (long id : AppLifecycleManager.getSuggestions().getPastOpponentIds()) {
        PlayerProfile profile = AppServices.getProfileManager().getProfile(id);
        if (profile != null) {
          friendStatuses.put(profile.getFacebookId(), ContactSection.PAST);
        }
      }

      List<PlayerProfile> activeFriendPlayers =
           AppServices.getProfileManager().getProfiles(ToyboxServices.getSocial().getFacebook().getFriendIds());
      if (activeFriendPlayers != null) {
        for (PlayerProfile p : activeFriendPlayers) {
          if (p.isNewPlayer()) {
            friendStatuses.put(p.getFacebookId(), ContactSection.NEW);
          }
          Date lastPlayedDate = p.getLastSeenDate();
          if (lastPlayedDate != null) {
            long lastPlayed = lastPlayedDate.getTime();
            // Whole days since the player was last seen, truncated by integer division over
            // 86,400,000 ms. For example, 14 days 23 hours gives 14 and counts as RECENT, while 15
            // days does not.
            long days = (Calendar.getInstance().getTimeInMillis() - lastPlayed) / (1000 * 60 * 60 * 24);
            if (days <= 14) {
              friendStatuses.put(p.getFacebookId(), ContactSection.RECENT);
            }
          }
        }
      }
    }

    // with no other recommendations, fill the recommended section with up to 10 friends of friends
    if (friendStatuses.isEmpty() && AppLifecycleManager.getSuggestions().hasFriendsOfFriends()) {
      List<FacebookFriend> friendsOfFriends = AppLifecycleManager.getSuggestions().getFriendsOfFriends();
      if (friendsOfFriends != null) {
        for (int i = 0; i < 10 && i < friendsOfFriends.size(); i++) {
          friendStatuses.put(friendsOfFriends.get(i).getFacebookId(), ContactSection.FRIENDS_OF_FRIENDS);
        }
      }
    }

  }
  
  @Override
  public final void onFriendSelected(SocialUser user) {
    // Tracking data is attached only when the friend directory knows the user; a friend-tab pick
    // starts a plain Facebook-friend game.
    FacebookFriend fr = AppLifecycleManager.getFriendDirectory().findFriend(user.getId());
    ToyboxServices.getTracker().track("flows", "fb_friend_list", "select_user", "friends", (fr != null) ? fr.getTrackingData() : null, null, null);
    startGame(user, LoadMode.FACEBOOK_FRIEND, null);
  }
  
  @Override
  public final void onRecommendedSelected(SocialUser user) {
    FacebookFriend fr = AppLifecycleManager.getFriendDirectory().findFriend(user.getId());

    ContactSection section = friendStatuses.get(user.getId());
    String loc1 = null;
    // The section picks only the tracking location; every recommended pick starts its game as a
    // RECOMMENDED suggestion.
    switch (section) {
      case NEW:
        loc1 = "recommended_new";
        break;
      case PAST:
        loc1 = "recommended_exopp";
        break;
      case RECENT:
        loc1 = "recommended_returning";
        break;
      case TOP:
        loc1 = "recommended_topsuggestion";
        break;
      case FRIENDS_OF_FRIENDS:
        loc1 = "recommended_fof";
        break;
    }
    ToyboxServices.getTracker().track("flows", "fb_friend_list", "select_user", loc1, (fr != null) ? fr.getTrackingData() : null, null, null);
    startGame(user, SuggestionType.RECOMMENDED, (fr != null) ? fr.getTrackingData() : null);
  }

  @Override
  public final ContactSectioner createSectioner() {
    return new ContactSectioner() {

      @Override
      public final Comparator<String> getNameComparator() {
        return new Comparator<String>() {

          @Override
          public int compare(String lhs, String rhs) {
            // Plain String ordering, so it is case-sensitive.
            return lhs.compareTo(rhs);
          }

        };
      }

      @Override
      public final Comparator<String> getSectionComparator() {
        return new Comparator<String>() {

          @Override
          public int compare(String lhs, String rhs) {
            return sectionOrder.get(lhs).compareTo(sectionOrder.get(rhs));
          }

        };
      }

      @Override
      public final String getSectionKey(SocialUser row, PlayerProfile rowData, boolean primaryTab) {
        // Primary-tab rows group under the localized title of their section. Other rows group
        // under the upper-cased first letter of the name, e.g. 'zoe' under 'Z'.
        if (primaryTab) {
          return getActivity().getString(friendStatuses.get(row.getId()).titleRes);
        } else {
          return row.getName().toUpperCase().substring(0, 1);
        }
      }

      @Override
      public final boolean isSelectable(SocialUser row, PlayerProfile rowData) {
        // A row is selectable only if the user is in the Facebook friends list and has a player
        // profile.
        return ToyboxServices.getSocial().getFacebook().getFriends().contains(row) && rowData != null;
      }

      @Override
      public final boolean isRecommended(SocialUser row, PlayerProfile rowData) {
        return friendStatuses.containsKey(row.getId());
      }

      @Override
      public final String getSubtitle(SocialUser friend, PlayerProfile rowData, boolean primaryTab) {
        // On the primary tab, a section label wins when it is non-null: the stored label for TOP,
        // the past-opponent label for PAST, the directory label for FRIENDS_OF_FRIENDS. Otherwise
        // the last-played text below is used.
        if (primaryTab && friendStatuses.containsKey(friend.getId())) {
          if (friendStatuses.get(friend.getId()) == ContactSection.TOP) {
            String label = friendLabels.get(friend.getId());
            if (label != null) {
              return label;
            }
          }

          if (friendStatuses.get(friend.getId()) == ContactSection.PAST) {
            String label = AppLifecycleManager.getSuggestions().getPastOpponentLabel(rowData);
            if (label != null) {
              return label;
            }
          }
          
          if (friendStatuses.get(friend.getId()) == ContactSection.FRIENDS_OF_FRIENDS) {
            FacebookFriend fr = AppLifecycleManager.getFriendDirectory().findFriend(friend.getId());
            if (fr != null) {
              String label = fr.getLabel();
              if (label != null) {
                return label;
              }
            }
          }
        }

        // A missing profile or date becomes the epoch, so days is very large and the text says
        // over two weeks ago.
        Date lastPlayed = (rowData != null) ? rowData.getLastPlayedDate() : null;
        if (lastPlayed == null) {
          lastPlayed = new Date(0);
        }
        if (lastPlayed != null) {
          long lastPlayedTime = lastPlayed.getTime();
          long days = (Calendar.getInstance().getTimeInMillis() - lastPlayedTime) / (1000 * 60 * 60 * 24);
          // Buckets by whole days: 0 gives today, 1 gives yesterday, 2 to 13 shows the count (for
          // example, 5 days ago), and 14 or more gives over two weeks.
          if (days == 0) {
            return getActivity().getString(R.string.txt_last_played_today);
          } else if (days == 1) {
            return getActivity().getString(R.string.txt_last_played_yesterday);
          } else if (days >= 2 && days <= 13) {
            return getActivity().getString(R.string.txt_last_played_n_days_ago_1, days);
          } else {
            return getActivity().getString(R.string.txt_last_played_over_two_weeks_ago);
          }
        } else {
          return getActivity().getString(R.string.txt_invite_to_play_now);
        }
      }
    };
  }
  
  @Override
  public final String getTabTitle(boolean primaryTab) {
    return primaryTab
        ? getActivity().getString(R.string.txt_facebook_contacts_recommended)
            : getActivity().getString(R.string.txt_facebook_contacts_friends);
  }

  @Override
  protected final void onBuildSections(List<SocialUser> names,
      List<PlayerProfile> rowData, Map<Long, PlayerProfile> idProfileMap) {

    // Profiles are found by the friend's user id, but rows are keyed by Facebook id. names and
    // rowData grow together, so each added name stays at the same index as its profile. Friends of
    // friends without a profile are left out.
    if (AppLifecycleManager.getSuggestions().hasFriendsOfFriends()) {
      for (FacebookFriend fof : AppLifecycleManager.getSuggestions().getFriendsOfFriends()) {
        PlayerProfile p = AppServices.getProfileManager().getProfile(fof.getUserId());
        if (p != null) {
          names.add(new SocialUser(fof.getFacebookId(), fof.getName()));
          rowData.add(p);
          idProfileMap.put(fof.getFacebookId(), p);
        }
      }
    }
  }

}
