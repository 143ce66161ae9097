/*
 * Bridges Java to the native game-logic library for one game at a time. The four public natives
 * are called directly. The simulation and automated-move operations instead go through static
 * wrappers: each looks up the game's serialized data by id from the application's game data
 * factory and passes that string to a private native method. Every wrapper holds SYNC_ROOT across
 * both the lookup and the native call, so at most one of these operations runs at a time,
 * whichever thread calls it. MoveSimulationResult is the object the simulation native hands back.
 */
package com.meldelix.words2.jni;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.Words2GameData;

import java.nio.ByteBuffer;

public class GameLogicCallbacks {
    private static final String LOG_TAG = GameLogicCallbacks.class.getSimpleName();

    public static native String getAlphabetsSummary();
    public static native void InitGameBoardLoc();
    public static native boolean isValidWord(String word);
    public static native void setWordListOverrides(String wordListOverrides, String premadeGameBoardsOverrides);

    /**
     * Private so callers must pass a game id through simulateEntireGame, which serializes access
     * under SYNC_ROOT and builds the game data string.
     */
    private static native MoveSimulationResult simulateEntireGameInternal(String gameData);

    /**
     * The ByteBuffer is passed through unchanged from automateMoveForBot; how it is read or
     * written is decided on the native side.
     */
    private static native void internalAutomateBotMove(String gameData, ByteBuffer flatbuffer);

    private static native void internalAutomatePlayerResignMove(String gameData);

    private static native void internalAutomatePlayerPassMove(String gameData);

    /**
     * One monitor shared by all four wrappers, separate from the class monitor. A simulation on
     * one thread therefore blocks a bot, pass or resign move on another until it returns.
     */
    private static final Object SYNC_ROOT = new Object();

    public static MoveSimulationResult simulateEntireGame(long gameId) {
        synchronized(SYNC_ROOT) {
            // The lookup runs inside the lock, so the string handed to native code is the game
            // data as read while this thread holds the lock, not an earlier snapshot.
            String gameDataString = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString();
            return simulateEntireGameInternal(gameDataString);
        }
    }

    public static void automateMoveForBot(long gameId, ByteBuffer flatbuffer) {
        synchronized(SYNC_ROOT) {
            // Same lookup as simulateEntireGame; only the native entry point and the extra buffer
            // argument differ.
            String gameDataString = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString();
            internalAutomateBotMove(gameDataString, flatbuffer);
        }
    }

    public static void automatePassMoveForPlayer(long gameId) {
        synchronized(SYNC_ROOT) {
            // The pass and resign wrappers take only the game id; no move details are passed
            // beyond the serialized game data.
            String gameDataString = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString();
            internalAutomatePlayerPassMove(gameDataString);
        }
    }

    public static void automateResignMoveForPlayer(long gameId) {
        synchronized(SYNC_ROOT) {
            String gameDataString =  Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString();
            internalAutomatePlayerResignMove(gameDataString);
        }
    }

    /**
     * Holder for the simulation outcome. Its fields are plain public fields with no initializers,
     * so any of them may be null (0 for the scores). Native code fills them by name; the scores
     * and the last word are read by the current callers (solo play tracking, chat game stamps).
     */
    public static class MoveSimulationResult {
        public int currentUserScore;
        public int opponentScore;
        public int lastPlayedScore;
        public String lastWord;
        public String finalState;
        public String playerMoveFlatBufferPathPlayer1;
        public String playerMoveFlatBufferPathPlayer2;
        public String errorString;
    };
}
