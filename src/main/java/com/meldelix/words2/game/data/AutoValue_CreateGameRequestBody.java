/*
 * Wraps a create-game request body's single nested game data value and gives it value semantics:
 * equality and hash depend only on that value, which may be null.
 */
package com.meldelix.words2.game.data;

/**
 * Value fields of CreateGameRequestBody, with equals, hashCode and toString over all of them.
 */
final class AutoValue_CreateGameRequestBody extends CreateGameRequestBody {

    private final CreateGameRequestBody.CreateGameData createGameData;

    AutoValue_CreateGameRequestBody(
            CreateGameRequestBody.CreateGameData createGameData) {
        this.createGameData = createGameData;
    }

    @Override
    public CreateGameRequestBody.CreateGameData createGameData() {
        return createGameData;
    }

    @Override
    public String toString() {
        return "CreateGameRequestBody{"
                + "createGameData=" + createGameData
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreateGameRequestBody) {
            CreateGameRequestBody that = (CreateGameRequestBody) o;
            // Any CreateGameRequestBody qualifies; two bodies are equal when both hold null or
            // their game data objects are equal.
            return (this.createGameData == null ? that.createGameData() == null : this.createGameData.equals(that.createGameData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With one field, the hash is 1000003 xor the game data's hash, or exactly 1000003 when
        // the game data is null.
        h ^= (createGameData == null) ? 0 : createGameData.hashCode();
        return h;
    }
}
