/*
 * Records leaderboard screen interactions as analytics events. Each method builds one
 * Words2ZTrackEvent from fixed labels and the given leaderboard, rank and score, then hands it to
 * the TaxonomyUseCase once. Every event uses the counter "flows". The kingdom comes from the
 * leaderboard's analytics kingdom, except in the two language-dropdown methods, which use the
 * literal "leaderboard". The methods share no state besides the injected use case, so any of them
 * can be called at any time and in any order.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.FacebookException;
import com.meldelix.toybox.Toybox;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.presenter.TaxonomyUseCase;

import javax.inject.Inject;

public class LeaderboardTaxonomyHelper {
  /**
   * The only collaborator: each method builds a new event and passes it here exactly once.
   */
  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public LeaderboardTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  /**
   * Puts the rank in genus and the score in value. A double score of 1234 is sent as "1234.0". The
   * class label follows the leaderboard's own isAverage() flag.
   */
  protected void onResumeTaxonomy(@NonNull Leaderboard selectedLeaderboard, int rank, double score) {
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(selectedLeaderboard.getAnalyticsKingdom())
        .phylum("entry")
        .clazz(selectedLeaderboard.isAverage() ?
            "average_word" :
            "total_points")
        .genus(String.valueOf(rank))
        .value(String.valueOf(score)).build();
    taxonomyUseCase.execute(taxonomy);
  }

  /**
   * Logs the "yes" answer to the name-click prompt. createGameDialogDismissed sends the same event
   * with family "no".
   */
  protected void createGameEvent(@NonNull Leaderboard leaderboard) {
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(leaderboard.getAnalyticsKingdom())
        .phylum("clicked")
        .clazz("nameclicked_prompt")
        .family("yes").build();
    taxonomyUseCase.execute(taxonomy);
  }

  protected void createGameDialogDismissed(@NonNull Leaderboard leaderboard) {
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(leaderboard.getAnalyticsKingdom())
        .phylum("clicked")
        .clazz("nameclicked_prompt")
        .family("no").build();
    taxonomyUseCase.execute(taxonomy);
  }

  /**
   * The class and family labels depend on whether the share went through. It counts as submitted
   * only when error is null and values holds a non-null "post_id" string list. For example, no
   * error but no "post_id" key gives "no_thanks"/"clicked". The score string is sent unchanged.
   */
  public void publishFeedDialogComplete(boolean isCurrent, int rank, String score,
      @NonNull Leaderboard leaderboard, @NonNull Bundle values, @Nullable FacebookException error) {
    String phylum = isCurrent ? "current_standings" :
          "last_weeks_results";
    String kingdom = leaderboard.getAnalyticsKingdom();
    boolean postSubmitted = error == null && values.getStringArrayList("post_id") != null;
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(kingdom)
        .phylum(phylum)
        .clazz(postSubmitted ?
            "share" :
            "no_thanks")
        .family(postSubmitted ?
            "shared" :
            "clicked")
        .genus(String.valueOf(rank))
        .value(score).build();
    taxonomyUseCase.execute(taxonomy);
  }

  /**
   * Unlike onResumeTaxonomy, genus carries the board type and value carries the rank. The viewed
   * rank goes in milestone.
   */
  public void onLeaderboardEntryClicked(boolean isAverage, int rank, int viewedRank, @NonNull Leaderboard leaderboard) {
    String leaderboardClass = isAverage ?
        "average_word" :
        "total_points";
    String rankStr = String.valueOf(rank);
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(leaderboard.getAnalyticsKingdom())
        .phylum("clicked")
        .clazz("nameclicked")
        .genus(leaderboardClass)
        .value(rankStr)
        .milestone(String.valueOf(viewedRank)).build();
    taxonomyUseCase.execute(taxonomy);
  }

  public void onLeaderboardEntryClickedCurrentUser(@NonNull Leaderboard leaderboard, int rank, double score) {
    // The null start is always overwritten. The milestone records whether the Facebook session is
    // valid at the moment of the click.
    String linkSwitch = null;
    if (Toybox.getFacebookManager().isSessionValid()) {
      linkSwitch = "fb_connected";
    } else {
      linkSwitch = "not_fb_connected";
    }
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(leaderboard.getAnalyticsKingdom())
        .phylum("current_standings")
        .clazz("share")
        .family("clicked")
        .genus(String.valueOf(rank))
        .value(String.valueOf(score))
        .milestone(linkSwitch).build();
    taxonomyUseCase.execute(taxonomy);
  }

  /**
   * Same layout as onLeaderboardEntryClicked, except for the class "photoclicked".
   */
  public void onLeaderboardAvatarClicked(@NonNull Leaderboard leaderboard, boolean isAverage, int rank, int viewedRank) {
    String leaderboardClass = isAverage ?
        "average_word" :
        "total_points";
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(leaderboard.getAnalyticsKingdom())
        .phylum("clicked")
        .clazz("photoclicked")
        .genus(leaderboardClass)
        .value(String.valueOf(rank))
        .milestone(String.valueOf(viewedRank)).build();
    taxonomyUseCase.execute(taxonomy);
  }

  public void onLocaleListViewItemClicked(@NonNull Leaderboard selectedLeaderboard) {
    String clickedLocale = selectedLeaderboard.getLocaleCode();
    // The aggregate leaderboard's locale code is reported as "default", and any other code as
    // itself. A null locale code is not equal to the constant's code, so it is sent as a null
    // genus.
    String event_genus = !Leaderboard.AGGREGATE_LAST_WEEK_AVERAGE_WORD_POINTS
        .getLocaleCode().equals(clickedLocale) ? clickedLocale : "default";
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("leaderboard")
        .phylum("language_dropdown")
        .family("clicked")
        .genus(event_genus).build();
    taxonomyUseCase.execute(taxonomy);
  }

  public void onLocaleImageClicked() {
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("leaderboard")
        .phylum("language_dropdown")
        .family("interaction").build();
    taxonomyUseCase.execute(taxonomy);
  }

  /**
   * Here the board type goes in family and comes from the isAverage argument, not from the
   * leaderboard. The presenter calls this after flipping its flag, so the new type is the one
   * recorded.
   */
  public void onFooterButtonClicked(@NonNull Leaderboard selectedLeaderboard, boolean isAverage, int rank, double score) {
    Words2ZTrackEvent taxonomy = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(selectedLeaderboard.getAnalyticsKingdom())
        .phylum("toggles")
        .clazz("clicked")
        .family(isAverage ?
            "average_word" :
            "total_points")
        .genus(String.valueOf(rank))
        .value(String.valueOf(score)).build();
    taxonomyUseCase.execute(taxonomy);
  }
}
