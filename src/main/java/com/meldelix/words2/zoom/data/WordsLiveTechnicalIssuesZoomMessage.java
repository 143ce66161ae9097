/*
 * Value type that carries a message type and a technical-issues flag. Callers create it with
 * builder(), set both values, then call build().
 */
package com.meldelix.words2.zoom.data;

/**
 * Tells whether Words Live is having technical issues.
 */
public abstract class WordsLiveTechnicalIssuesZoomMessage implements ZoomMessage {

    @Override
    public abstract ZoomMessageType messageType();

    public abstract boolean technicalIssues();

    public static Builder builder() {
        // Every call returns a new builder. Each setter returns a Builder, so the setters can be
        // chained before build().
        return new AutoValue_WordsLiveTechnicalIssuesZoomMessage.Builder();
    }

    public abstract static class Builder {
        public abstract Builder messageType(ZoomMessageType messageType);

        public abstract Builder technicalIssues(boolean technicalIssues);

        public abstract WordsLiveTechnicalIssuesZoomMessage build();
    }
}
