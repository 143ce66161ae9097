/*
 * Reads the wwf3_memories optimization from the EOSManager once, in initialize, and caches four
 * values in fields that the getters return as they are. Each read passes false or 0L as its
 * fallback argument. Until initialize runs, the getters give Java's defaults, false and 0. A later
 * initialize overwrites all four.
 */
package com.meldelix.wwf3.memories.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The memories optimization: whether memories are on at all, the window (in seconds since the
 * opponent was last online) in which an opponent counts as lapsed, and whether the lapser invite
 * follows the move.
 */
@Singleton
public class MemoriesEOSConfig extends EOSConfig {

  private final EOSManager eosManager;

  private boolean masterOn;
  private long lastPlayedDateStartSeconds;
  private long lastPlayedDateEndSeconds;
  private boolean lapserInviteAfterMove;

  @Inject
  public MemoriesEOSConfig(EventBus eventBus, EOSManager eosManager) {
    super(eventBus);
    this.eosManager = eosManager;
  }

  @Override
  public void initialize() {
    super.initialize();

    // The optimization is fetched once, and the same object serves all four variable reads, so the
    // four values come from one lookup.
    Optimization memoriesOptimization = eosManager.getOptimization("wwf3_memories");
    masterOn = EOSManager.getOptimizationVariable(memoriesOptimization, "master_on", false);
    lastPlayedDateStartSeconds = EOSManager.getOptimizationVariable(memoriesOptimization, "last_played_date_start", 0L);
    lastPlayedDateEndSeconds = EOSManager.getOptimizationVariable(memoriesOptimization, "last_played_date_end", 0L);
    lapserInviteAfterMove = EOSManager.getOptimizationVariable(memoriesOptimization, "lapser_invite_after_move", false);
  }

  /**
   * Returns the value from the last initialize, or false before the first one.
   */
  public boolean isMasterOn() {
    return masterOn;
  }

  public long getLastPlayedDateStartSeconds() {
    return lastPlayedDateStartSeconds;
  }

  public long getLastPlayedDateEndSeconds() {
    return lastPlayedDateEndSeconds;
  }

  public boolean isLapserInviteAfterMove() {
    return lapserInviteAfterMove;
  }
}
