/*
 * The chosen helpers reach the gameboard through GameboardDataDelegate, which is given an
 * implementation of this interface.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;

/**
 * Supplies the gameboard helper that fits a board mode; the app decides which helper each mode
 * gets.
 */
public interface IGameModeDataHelper {

    W2GameFragmentHelper getGameFragmentHelper(GameBoardMode gameBoardMode);
}
