/*
 * Holds immutable display data for one match-of-the-day cell. The static create method builds it
 * from a DiscoverUser, MatchOfTheDayEOSConfig and application services, and AutoValue supplies the
 * concrete class with accessors, equals and hashCode.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.wwf2.free.R;

@AutoValue
public abstract class MatchOfTheDayViewModel {

  public abstract DiscoverUser getDiscoverUser();

  public abstract String getName();

  /**
   * Holds the display name passed through StringUtils.firstLetterUpper.
   */
  public abstract String getNameFirstLetter();

  public abstract String getProfilePicURL();

  public abstract String getDescription();

  public abstract String getRewardTime();

  public abstract String getRewardCoins();

  public abstract boolean getOnline();

  public abstract boolean getShowSettingsIcon();

  public static MatchOfTheDayViewModel create(@NonNull Words2Application wordsApplication,
                                              @NonNull MatchOfTheDayEOSConfig config,
                                              @NonNull DiscoverUser discoverUser,
                                              boolean showSettingsIcon) {

    String displayname = discoverUser.getDisplayName();
    String description = "";
    String rewardTimeString = config.getRewardTimeString();
    String rewardCoinsString = config.getRewardCoinString();

    // TextUtils.isEmpty counts null as empty. If the config has both reward texts empty (for
    // example "" and ""), the time line gets the handpicked string, the coins stay "" and the
    // description stays "". If either text is present, both are kept as given and the description
    // becomes the user subtitle.
    if (TextUtils.isEmpty(rewardTimeString) && TextUtils.isEmpty(rewardCoinsString)) {
      rewardTimeString = wordsApplication.getString(R.string.matchoftheday_cell_reward_handpicked);
    } else {
      description = DiscoverUserUtilities.getSubtitle(
          wordsApplication,
          discoverUser);
    }
    // Online state is read once, here, so the model does not change if the user's presence changes
    // later.
    boolean isOnline = wordsApplication.getUserCenter().isCurrentlyOnline(discoverUser.getUser().getUserId());
    return new AutoValue_MatchOfTheDayViewModel(discoverUser,
                                                displayname,
                                                StringUtils.firstLetterUpper(displayname),
                                                discoverUser.getImageUrl(),
                                                description,
                                                rewardTimeString,
                                                rewardCoinsString,
                                                isOnline,
                                                showSettingsIcon);
  }
}
