/*
 * Turns a DiscoverUser into display text and fetches single discover users. getSubtitle and
 * getDescription choose a localized string from the user's source set type, average move score and
 * mutual friends. getSingleDiscoverUser chains two asynchronous lookups, the user's last online
 * time and then the discover record, and sends the result or any error to a single callback.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class DiscoverUserUtilities {

  /**
   * On tablets only RECOMMENDED gets special handling, and every other type uses last-played text
   * or the average move. Phones switch over all the shown types. Any score of 0 or less counts as
   * having no average.
   */
  public static String getSubtitle(final Words2Application application, final DiscoverUser discoverUser){
    if (application.isTablet()) {
      if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.RECOMMENDED) {
        if (discoverUser.getAverageMoveScore() <= 0) {
          return application.getString(R.string.discover_profile_online_now);
        } else {
          return application.getString(R.string.discover_gl_cell_ave_move, String.valueOf( discoverUser.getAverageMoveScore() ));
        }
      } else {
        if (discoverUser.getAverageMoveScore() <= 0) {
          // For non-recommended tablet users with no average move, the subtitle is the user
          // center's last-played text for that user ID.
          return application.getUserCenter().getLastPlayedText(discoverUser.getUser().getUserId());
        } else {
          return application.getString(R.string.discover_gl_cell_ave_move, String.valueOf( discoverUser.getAverageMoveScore() ));
        }
      }
    } else {
      switch(discoverUser.getSourceSetType()) {
        case RECOMMENDED:
          if (discoverUser.getAverageMoveScore() <= 0) {
            return application.getString(R.string.discover_profile_online_now);
          } else {
            return application.getString(R.string.discover_gl_cell_ave_move, String.valueOf( discoverUser.getAverageMoveScore() ));
          }
        case MUTUAL_FRIEND:
          return application.getString(R.string.discover_profile_mutual_friend_cell);
        case ACTIVE_FRIEND:
          if (discoverUser.getAverageMoveScore() <= 0) {
            return application.getUserCenter().getLastPlayedText(discoverUser.getUser().getUserId());
          } else {
            return application.getString(R.string.discover_gl_cell_ave_move, String.valueOf( discoverUser.getAverageMoveScore() ));
          }
        case NEW_USER:
          return application.getString(R.string.discover_gl_cell_new);
        case RETURNING:
          return application.getString(R.string.discover_gl_cell_is_back);
      }
      // Types the phone switch does not return for fall back to the online-now text.
      return application.getString(R.string.discover_profile_online_now);
    }
  }

  /**
   * For mutual friends the text depends on the number of IDs. One ID shows that friend's display
   * name, and the generic text is used if the lookup throws UserNotFoundException. Two or more
   * show the count, so IDs 7 and 9 give 2. Null or empty lists get the generic text.
   */
  public static String getDescription(final Words2Application application, final DiscoverUser discoverUser) {
    switch (discoverUser.getSourceSetType()) {
      case NEW_USER:
        return application.getString(R.string.discover_gl_cell_new);
      case RETURNING:
        return application.getString(R.string.discover_gl_cell_is_back);
      case RECOMMENDED:
        return application.getString(R.string.discover_gl_cell_tablet_recommended);
      case MUTUAL_FRIEND:{
        final List<Long> mutualIds = discoverUser.getMutualFriendIds();
        if(mutualIds != null) {
          if(mutualIds.size() == 1) {
            try {
              return application.getString(R.string.discover_gl_cell_tablet_mutual_friend,
                  application.getUserCenter().getUser(mutualIds.get(0).longValue()).getDisplayName());
            } catch (UserNotFoundException e) {
              return application.getString(R.string.discover_profile_mutual_friend_cell);
            }
          } else if (mutualIds.size() > 1) {
            // The size is boxed to Integer so it becomes a format argument.
            return application.getString(R.string.discover_gl_cell_tablet_mutual_friends, (Integer) mutualIds.size());
          }
          return application.getString(R.string.discover_profile_mutual_friend_cell);
        } else {
          return application.getString(R.string.discover_profile_mutual_friend_cell);
        }
      }
      case ACTIVE_FRIEND:
        return application.getString(R.string.discover_gl_cell_tablet_active_friend);
      default:
        return application.getString(R.string.discover_gl_cell_tablet_recommended);
    }
  }

  /**
   * Build a DiscoverUser for a required user ID.
   */
  public static void getSingleDiscoverUser(final Words2UserCenter userCenter,
                                           final FeaturedUserManager featuredUserManager,
                                           final long userId,
                                           final AppModelCallback<DiscoverUser> callback) {
    // The first step gets the last online time in milliseconds for the online-presence network.
    // Its errors go straight to the caller's callback.
    userCenter.getOrFetchLastOnlineTime(SocialUtil.SNID.ONLINE_PRESENCE.toString(), userId, new AppModelCallback<Long>() {
      @Override
      public void onError(AppModelErrorCode appModelErrorCode, String message) {
        callback.onError(appModelErrorCode, message);
      }

      @Override
      public void onComplete(Long onlineInMillis) {
        // A null or negative time is clamped to 0 before the second lookup.
        if (onlineInMillis == null || onlineInMillis < 0) {
          onlineInMillis = 0L;
        }
        // Converts milliseconds to whole seconds by integer division, so 90500 becomes 90.
        long timestamp = onlineInMillis/1000;
        // The second lookup is given the timestamp in seconds and asked to deliver on the current
        // thread.
        featuredUserManager.getOrFetchDiscoverUserById(userId, timestamp, new AppModelCallback<DiscoverUser>() {
          @Override
          public void onError(AppModelErrorCode errorCode, String errorMessage) {
            callback.onError(errorCode, errorMessage);
          }

          @Override
          public void onComplete(DiscoverUser discoverUser) {
            // Only a non-null user reaches onComplete; no user, and errors from either step, go to
            // onError.
            if (null != discoverUser) {
              callback.onComplete(discoverUser);
            } else {
              callback.onError(AppModelErrorCode.UserNotFound, "Unable to fetch discover user");
            }
          }
        }, ThreadMode.CurrentThread);
      }
    });
  }
}
