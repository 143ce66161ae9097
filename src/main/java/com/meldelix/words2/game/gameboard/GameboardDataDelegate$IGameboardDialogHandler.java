package com.meldelix.words2.game.gameboard;

/**
 * Dialog callback that GameboardDataDelegate holds only weakly.
 */
public interface GameboardDataDelegate$IGameboardDialogHandler {
    void showCorruptGameMessage();
}
