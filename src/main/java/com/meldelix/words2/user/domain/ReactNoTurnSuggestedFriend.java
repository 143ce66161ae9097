/*
 * Holds one suggested friend in a form Gson can map to and from JSON, using the keys named in the
 * annotations, and exposes it through FindMoreGamesFriend. The id is kept as text but read back as
 * a number. The played-games count starts unset and is filled in later through its setter.
 */
package com.meldelix.words2.user.domain;

import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.reactdialog.domain.FindMoreGamesFriend;

public class ReactNoTurnSuggestedFriend implements FindMoreGamesFriend {
  /**
   * Stored as a String so it serialises as JSON text; the constructor and getGwfId convert to and
   * from long.
   */
  @SerializedName("gwf_id")     private String gwfId;
  @SerializedName("fb_id")      private long fbId;
  @SerializedName("name")       private String name;
  @SerializedName("trait")      private String trait;
  @SerializedName("profile_pic") private String profilePicUrl;
  @SerializedName("played_games") private int playedGames;

  public ReactNoTurnSuggestedFriend(long gwfId, long fbId, String name,
      String trait, String profilePicUrl) {
    this.gwfId = Long.toString(gwfId);
    this.fbId = fbId;
    this.name = name;
    this.trait = trait;
    this.profilePicUrl = profilePicUrl;
    // -1 means no count has been set yet; it holds until setPlayedGames is called.
    playedGames = -1;
  }

  public long getGwfId() {
    // Parses the stored text on each call; a value that is not a decimal long throws
    // NumberFormatException.
    return Long.parseLong(gwfId);
  }

  public long getFbId() {
    return fbId;
  }

  public String getName() {
    return name;
  }

  public String getTrait() {
    return trait;
  }

  public String getProfilePicUrl() {
    return profilePicUrl;
  }

  public void setPlayedGames(int playedGames) {
    this.playedGames = playedGames;
  }

  public int getPlayedGames() {
    return playedGames;
  }

  @Override
  public String toString() {
    return getName();
  }

}
