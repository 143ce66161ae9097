/*
 * Implements the move protocol by handing work to the injected Words2GameCenter. attach and detach
 * do nothing, and the protocol name is the fixed string MoveProtocol. Swap-plus-partial moves go
 * to the game center with all five arguments unchanged.
 */
package com.meldelix.words2.moves.protocol;

import com.meldelix.words2.appmodel.Words2GameCenter;

import javax.inject.Inject;

public class W2MoveProtocol implements MoveProtocol {
    private final Words2GameCenter gameCenter;

    @Inject
    W2MoveProtocol(Words2GameCenter words2GameCenter) {
        this.gameCenter = words2GameCenter;
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    @Override
    public String getProtocolName() {
        return "MoveProtocol";
    }

    @Override
    public void addSwapPlusPartialMove(long gameId, String tiles, int gridRow, int gridCol, long gameLocalId) {
        this.gameCenter.addSwapPlusPartialMove(gameId, tiles, gridRow, gridCol, gameLocalId);
    }
}
