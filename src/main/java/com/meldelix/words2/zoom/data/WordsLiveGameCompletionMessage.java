/*
 * Value type with a message type and a completion flag. Callers create it with builder(), set
 * messageType and isGameComplete, then call build().
 */
package com.meldelix.words2.zoom.data;

/**
 * Tells whether the Words Live game has been completed.
 */
public abstract class WordsLiveGameCompletionMessage implements ZoomMessage {

    @Override
    public abstract ZoomMessageType messageType();

    public abstract boolean isGameComplete();

    public static Builder builder() {
        // Every call returns a new builder, so no builder state is shared between callers.
        return new AutoValue_WordsLiveGameCompletionMessage.Builder();
    }

    public abstract static class Builder {
        public abstract Builder messageType(ZoomMessageType messageType);

        public abstract Builder isGameComplete(boolean isGameComplete);

        public abstract WordsLiveGameCompletionMessage build();
    }
}
