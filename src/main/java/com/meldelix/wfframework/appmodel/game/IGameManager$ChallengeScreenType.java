package com.meldelix.wfframework.appmodel.game;

/**
 * Read and written through IGameManager.getChallengeScreenType and setChallengeScreenType.
 */
public enum IGameManager$ChallengeScreenType {
    Default,
    FtueBot,
    FtueRandomHuman,
    FtueKnownHuman,
    SoloMode,
    ChallengeToHuman,
    ChallengeFromHuman,
}
