/*
 * Gives the words2 game-screen dialogs ids that continue after Constants$DialogId's: with N base
 * dialogs, GameFragment_CoachRetired is N, GameFragment_Generic is N+3, and dialogCount() returns
 * N+4.
 */
package com.meldelix.words2;

public enum Words2Constants$Words2DialogId {
    GameFragment_CoachRetired,
    GameFragment_TooManyOfflineGames,
    GameFragment_CorruptGameboard,
    GameFragment_Generic;
    public final int dialogOrdinal() {
        return ordinal() + Constants$DialogId.dialogCount();
    }

    public static int dialogCount() {
        return Constants$DialogId.dialogCount() + Words2Constants$Words2DialogId.values().length;
    }
}
