/*
 * Turns the move's arguments into a map, wraps it under a move key and posts it through the
 * Retrofit move service. The enqueued callback is a WFServiceCallback subclass that maps one HTTP
 * status to a game error before falling back to the shared translation.
 */
package com.meldelix.wfframework.network.move;

import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Retrofit-backed MoveProvider. The move goes out as {"move": {...}}, its custom properties among
 * its fields; a 412 answer means the server refused the move.
 */
public class WFMoveProvider extends WFBaseProvider<WFMoveService> implements MoveProvider {

    public WFMoveProvider(String gameType, String baseUrl) {
        super(gameType, baseUrl);
    }

    @Override
    protected Class<WFMoveService> getServiceClass() {
        return WFMoveService.class;
    }

    @Override
    public void sendMove(long gameId, int fromX, int toX, int fromY, int toY, String text, int boardChecksum, int moveIndex,
                         Map<String, String> customProperties, IRemoteServiceCallback<Move> callback) {
        Map<String, Object> move = new HashMap<>();
        // The id and the ints are boxed into the map as Long and Integer values.
        move.put("game_id", gameId);
        move.put("from_x", fromX);
        move.put("to_x", toX);
        move.put("from_y", fromY);
        move.put("to_y", toY);
        move.put("text", text);
        move.put("board_checksum", boardChecksum);
        move.put("move_index", moveIndex);
        // Copied after the fixed fields, so a custom property of the same name wins.
        if (customProperties != null) {
            move.putAll(customProperties);
        }

        // The outer map forms the {"move": {...}} envelope; posting the inner map alone would put
        // the fields at the top level.
        Map<String, Object> body = new HashMap<>();
        body.put("move", move);

        service.sendMove(body).enqueue(new WFServiceCallback<Move>(callback) {
            @Override
            protected RemoteServiceErrorCode translateServerErrorCode(int code) {
                // Status 412 becomes InvalidMove, so callers can tell a refused move from other
                // failures; every other code goes through the default mapping.
                if (code == 412) {
                    return RemoteServiceErrorCode.InvalidMove;
                }
                return super.translateServerErrorCode(code);
            }
        });
    }
}
