/*
 * Implements the co-op protocol by turning player actions into named events sent through the React
 * Native helper. Incoming updates become JSON strings handed to static native methods. Timing
 * queries take times from the party bridge delegate and convert them with the co-op utilities. All
 * three collaborators arrive through the injected constructor and are kept for the object's life.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.gson.Gson;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopMatchModelGB;
import com.meldelix.wwf3.coop.domain.CoopMatchStateGB;
import com.meldelix.wwf3.coop.domain.CoopNewMoveGB;
import com.meldelix.wwf3.coop.domain.CoopTeamsGB;

import java.util.HashMap;

import javax.inject.Inject;

public class W3CoopProtocol implements CoopProtocol {
  private RNHelper mRNHelper;
  private RNPartyBridge.IDelegate partyBridgeDelegate;
  private CoopUtils coopUtils;

  /**
   * These static methods are implemented outside Java because they are declared native. Each takes
   * one JSON string and is called only by its matching on...Changed method below.
   */
  public static native void nativeOnBoardChanged(String jsonStr);
  public static native void nativeOnMatchChanged(String jsonStr);
  public static native void nativeOnNewMove(String jsonStr);
  public static native void nativeOnMatchStateChanged(String jsonStr);
  public static native void nativeOnScoresChanged(String jsonStr);
  public static native void nativeOnTeamsChanged(String jsonStr);
  public static native void nativeOnStatsChanged(String jsonStr);

  @Override
  public void detach() {
  }

  @Inject
  public W3CoopProtocol(RNHelper rnHelper, RNPartyBridge.IDelegate partyBridgeDelegate, CoopUtils coopUtils) {
    mRNHelper = rnHelper;
    this.partyBridgeDelegate = partyBridgeDelegate;
    this.coopUtils = coopUtils;
  }

  @Override
  public String getProtocolName() {
    return "CoopProtocol";
  }

  @Override
  public void rematch() {
    // The event carries a null payload, so its name alone makes the request.
    mRNHelper.sendEvent("partyRematch", null);
  }

  @Override
  public void sendMoveFromPlayer(String move) {
    new StringBuilder("W3CoopProtocol -> Sending move").append(move);
    mRNHelper.sendEvent("partySendMove", move);
  }

  @Override
  public void showStatsCard(final long userId, final long gameId, final String referrer) {
    new StringBuilder("W3CoopProtocol -> Requesting showStatsCard user ID ").append(userId);
    // The long id is widened to a double for the payload; ids up to 2^53 convert exactly.
    mRNHelper.sendEvent("partyShowProfileCards", (double) userId);
  }

  @Override
  public void reSync() {
  }

  @Override
  public void onUserConfirmedExit() {
    mRNHelper.sendEvent("partyLeave", null);
  }

  @Override
  public int getLobbyCountdownRemaining() {
    // Nothing is cached: each call reads the delegate's current lobby end time and converts it
    // into a remaining count.
    return coopUtils.getLobbyCountdownTime(partyBridgeDelegate.getLobbyEndTime());
  }

  @Override
  public float getMatchDurationInSeconds() {
    // Measured from the delegate's creation time, read fresh on every call.
    return coopUtils.getMatchDurationInSeconds(partyBridgeDelegate.getCreatedAt());
  }

  /**
   * The coop server's news for the gameboard: each goes to the native board as JSON, written by
   * the app's Gson (which knows the value classes' adapters).
   */
  @Override
  public void onBoardChanged(String boardJson) {
    // The board arrives already as JSON, so it is passed on without going through Gson.
    nativeOnBoardChanged(boardJson);
  }

  @Override
  public void onMatchChanged(CoopMatchModelGB match) {
    // Serialised with the Gson that gson() looks up again on each call.
    nativeOnMatchChanged(gson().toJson(match));
  }

  @Override
  public void onNewMove(CoopNewMoveGB move) {
    nativeOnNewMove(gson().toJson(move));
  }

  @Override
  public void onMatchStateChanged(CoopMatchStateGB matchState) {
    nativeOnMatchStateChanged(gson().toJson(matchState));
  }

  @Override
  public void onScoresChanged(HashMap<Long, Integer> teamScores) {
    // Gson writes map keys as JSON object names, so a map {7L -> 120} goes to the native side as
    // {"7":120}.
    nativeOnScoresChanged(gson().toJson(teamScores));
  }

  @Override
  public void onTeamsChanged(CoopTeamsGB teams) {
    nativeOnTeamsChanged(gson().toJson(teams));
  }

  @Override
  public void onStatsChanged(HashMap<Long, CoopTeamStats> stats) {
    nativeOnStatsChanged(gson().toJson(stats));
  }

  /**
   * Fetches the Gson from the component provider on every call instead of keeping it in a field.
   */
  private static Gson gson() {
    return W2ComponentProvider.get().provideWFGson();
  }
}
