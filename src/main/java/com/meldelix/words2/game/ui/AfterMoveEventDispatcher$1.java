/*
 * Observes move submissions and turns them into event-bus events for the current game. Co-op and
 * lightning-duel games send nothing. Other games send a solo-challenge event if they are solo
 * challenges; otherwise they send a PvP event unless they are solo play. A missing current game,
 * or a GameNotFoundException thrown during the checks, also sends nothing.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.domain.SimpleGameCenterObserver;
import com.meldelix.words2.move.data.Move;

final class AfterMoveEventDispatcher$1 extends SimpleGameCenterObserver {
    final AfterMoveEventDispatcher dispatcher;

    AfterMoveEventDispatcher$1(AfterMoveEventDispatcher forWhom) {
        super();

        dispatcher = forWhom;
    }

    @Override
    public final void onSubmitMoveStarted(Move move) {
        super.onSubmitMoveStarted(move);
        try {
            IGameManager game = dispatcher.gameCenter.getCurrentGameManager();
            if (game == null) {
                return;
            } else {
                // true unless the game is a co-op or lightning duel game
                boolean isStandardMode;
                // The labeled blocks set isStandardMode false for COOP and LIGHTNING_DUEL and true
                // for every other mode. For example, a lightning duel breaks out of nonStandard
                // and falls through to the false assignment.
                resolved: {
                    if (game.getGameBoardMode() != GameBoardMode.COOP) {
                        nonStandard:
                        {
                            if (game.getGameBoardMode() == GameBoardMode.LIGHTNING_DUEL) {
                                break nonStandard;
                            }

                            isStandardMode = true;
                            break resolved;
                        }
                    }

                    isStandardMode = false;
                }

                if (isStandardMode) {
                    // Solo challenge is checked first, so a game that is both a solo challenge and
                    // solo play still sends AFTER_SOLO_CHALLENGE_MOVE_PLAYED.
                    if (game.isSoloChallenge()) {
                        dispatcher.eventBus.dispatchEvent(new Event(Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED));
                        return;
                    }

                    // A standard solo-play game that is not a solo challenge sends no event.
                    if (!game.isSoloPlay()) {
                        dispatcher.eventBus.dispatchEvent(new Event(Event.Type.AFTER_PVP_MOVE_PLAYED));
                        return;
                    }
                }

            }
        } catch (GameNotFoundException e) {
            String tag = AfterMoveEventDispatcher.TAG;
        }
    }
}
