/*
 * Wraps one GameData value as the data of a create-game request and compares by it: two wrappers
 * are equal when their game data is equal or both are null.
 */
package com.meldelix.words2.game.data;

/**
 * Value fields of CreateGameRequestBody.CreateGameData, with equals, hashCode and toString over all of them.
 */
final class AutoValue_CreateGameRequestBody_CreateGameData extends CreateGameRequestBody.CreateGameData {

    private final GameData gameData;

    AutoValue_CreateGameRequestBody_CreateGameData(
            GameData gameData) {
        this.gameData = gameData;
    }

    @Override
    public GameData gameData() {
        return gameData;
    }

    @Override
    public String toString() {
        return "CreateGameRequestBody.CreateGameData{"
                + "gameData=" + gameData
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreateGameRequestBody.CreateGameData) {
            CreateGameRequestBody.CreateGameData that = (CreateGameRequestBody.CreateGameData) o;
            // The null check comes first because calling equals on a null field would throw.
            return (this.gameData == null ? that.gameData() == null : this.gameData.equals(that.gameData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field gives 1000003; otherwise the result is that constant xor the game data's
        // own hash.
        h ^= (gameData == null) ? 0 : gameData.hashCode();
        return h;
    }
}
