/*
 * Kinds of Zoom messages; ZoomClientSession uses CHALLENGE, GOAL_COMPLETION, END_OF_GAME_LOSE and
 * END_OF_GAME_WIN.
 */
package com.meldelix.words2.zoom.data;

public enum ZoomMessageType {
  COOP,
  CHAT,
  CHALLENGE,
  GOAL_COMPLETION,
  END_OF_GAME_LOSE,
  END_OF_GAME_WIN,
  ACHIEVEMENT_COMPLETED,
  ACHIEVEMENT_BACKFILL,
  WORDS_LIVE_TECHNICAL_ISSUES,
  WORDS_LIVE_GAME_COMPLETION,
  WORDS_LIVE_GAME_START
}
