/*
 * Immutable value holder for the match of the day card. The constructor rejects any null reference
 * property and stores all nine values, and the getters return them unchanged. equals, hashCode and
 * toString are derived from those same nine fields. Two instances with equal fields therefore
 * compare equal and produce the same hash, so they behave consistently as map or set keys.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.discover.domain.DiscoverUser;

/**
 * Value class of {@link MatchOfTheDayViewModel}; every reference property must be non-null.
 */
final class AutoValue_MatchOfTheDayViewModel extends MatchOfTheDayViewModel {
  private final DiscoverUser discoverUser;
  private final String name;
  private final String nameFirstLetter;
  private final String profilePicURL;
  private final String description;
  private final String rewardTime;
  private final String rewardCoins;
  private final boolean online;
  private final boolean showSettingsIcon;

  AutoValue_MatchOfTheDayViewModel(
      DiscoverUser discoverUser,
      String name,
      String nameFirstLetter,
      String profilePicURL,
      String description,
      String rewardTime,
      String rewardCoins,
      boolean online,
      boolean showSettingsIcon) {
    // Checks run in parameter order, so when several arguments are null the exception names the
    // first one. The two booleans cannot be null and get no check.
    if (discoverUser == null) {
      throw new NullPointerException("Null discoverUser");
    }
    this.discoverUser = discoverUser;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (nameFirstLetter == null) {
      throw new NullPointerException("Null nameFirstLetter");
    }
    this.nameFirstLetter = nameFirstLetter;
    if (profilePicURL == null) {
      throw new NullPointerException("Null profilePicURL");
    }
    this.profilePicURL = profilePicURL;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (rewardTime == null) {
      throw new NullPointerException("Null rewardTime");
    }
    this.rewardTime = rewardTime;
    if (rewardCoins == null) {
      throw new NullPointerException("Null rewardCoins");
    }
    this.rewardCoins = rewardCoins;
    this.online = online;
    this.showSettingsIcon = showSettingsIcon;
  }

  @Override
  public DiscoverUser getDiscoverUser() {
    return discoverUser;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getNameFirstLetter() {
    return nameFirstLetter;
  }

  @Override
  public String getProfilePicURL() {
    return profilePicURL;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getRewardTime() {
    return rewardTime;
  }

  @Override
  public String getRewardCoins() {
    return rewardCoins;
  }

  @Override
  public boolean getOnline() {
    return online;
  }

  @Override
  public boolean getShowSettingsIcon() {
    return showSettingsIcon;
  }

  @Override
  public String toString() {
    return "MatchOfTheDayViewModel{"
        + "discoverUser=" + discoverUser
        + ", name=" + name
        + ", nameFirstLetter=" + nameFirstLetter
        + ", profilePicURL=" + profilePicURL
        + ", description=" + description
        + ", rewardTime=" + rewardTime
        + ", rewardCoins=" + rewardCoins
        + ", online=" + online
        + ", showSettingsIcon=" + showSettingsIcon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MatchOfTheDayViewModel, not only this class, and reads the other object through
    // its getters. Another subclass holding the same values therefore counts as equal.
    if (o instanceof MatchOfTheDayViewModel) {
      MatchOfTheDayViewModel that = (MatchOfTheDayViewModel) o;
      // The constructor guarantees this side's fields are non-null, so equals is called on them
      // without guards. A null getter result from the other side simply gives false.
      return this.discoverUser.equals(that.getDiscoverUser())
          && this.name.equals(that.getName())
          && this.nameFirstLetter.equals(that.getNameFirstLetter())
          && this.profilePicURL.equals(that.getProfilePicURL())
          && this.description.equals(that.getDescription())
          && this.rewardTime.equals(that.getRewardTime())
          && this.rewardCoins.equals(that.getRewardCoins())
          && this.online == that.getOnline()
          && this.showSettingsIcon == that.getShowSettingsIcon();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash, in the
    // same field order as equals; int overflow wraps silently. Example: after the first multiply h
    // is 1 * 1000003 = 1000003, and the discoverUser hash is then XORed in.
    int h = 1;
    h *= 1000003;
    h ^= discoverUser.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= nameFirstLetter.hashCode();
    h *= 1000003;
    h ^= profilePicURL.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= rewardTime.hashCode();
    h *= 1000003;
    h ^= rewardCoins.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
    // returns.
    h ^= online ? 1231 : 1237;
    h *= 1000003;
    h ^= showSettingsIcon ? 1231 : 1237;
    return h;
  }
}
