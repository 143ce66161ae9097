/*
 * One method carries a whole move: coordinates, the played text, the board checksum, the move
 * index and optional extra string properties. The stored Move comes back through the callback.
 */
package com.meldelix.wfframework.network.move;

import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

/**
 * Submits moves to the game server.
 */
public interface MoveProvider {

    void sendMove(long gameId, int fromX, int toX, int fromY, int toY, String text, int boardChecksum, int moveIndex,
                  Map<String, String> customProperties, IRemoteServiceCallback<Move> callback);
}
