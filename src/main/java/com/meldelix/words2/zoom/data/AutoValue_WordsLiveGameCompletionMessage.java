/*
 * Holds an immutable pair of a message type and a game-completion flag, with equality based on
 * those values. Its Builder refuses to build until both values are set. equals accepts any
 * WordsLiveGameCompletionMessage and compares through its accessors, and hashCode mixes the same
 * two fields so that equal messages hash alike.
 */
package com.meldelix.words2.zoom.data;

final class AutoValue_WordsLiveGameCompletionMessage extends WordsLiveGameCompletionMessage {

  private final ZoomMessageType messageType;
  private final boolean isGameComplete;

  private AutoValue_WordsLiveGameCompletionMessage(
      ZoomMessageType messageType,
        boolean isGameComplete) {
    this.messageType = messageType;
    this.isGameComplete = isGameComplete;
  }

  @Override
  public ZoomMessageType messageType() { return messageType; }

  @Override
  public boolean isGameComplete() { return isGameComplete; }

  @Override
  public String toString() {
    return "WordsLiveGameCompletionMessage{"
        + "messageType=" + messageType + ", "
        + "isGameComplete=" + isGameComplete
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveGameCompletionMessage) {
      WordsLiveGameCompletionMessage that = (WordsLiveGameCompletionMessage) o;
      // messageType cannot be null here, because the private constructor is reached only through
      // build(), which checks it.
      return (this.messageType.equals(that.messageType()))
           && (this.isGameComplete == that.isGameComplete());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying the running hash and then XORing in the field's hash.
    // The flag adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h *= 1000003;
    h ^= (messageType.hashCode());
    h *= 1000003;
    h ^= isGameComplete ? 1231 : 1237;
    return h;
  }

  static final class Builder extends WordsLiveGameCompletionMessage.Builder {
    private ZoomMessageType messageType;
    /**
     * This is a boxed Boolean so that null can mean "not yet set"; build() reports that case
     * separately from an explicit false.
     */
    private Boolean isGameComplete;
    Builder() {
    }
    @Override
    public WordsLiveGameCompletionMessage.Builder messageType(ZoomMessageType messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }
    @Override
    public WordsLiveGameCompletionMessage.Builder isGameComplete(boolean isGameComplete) {
      this.isGameComplete = isGameComplete;
      return this;
    }
    @Override
    public WordsLiveGameCompletionMessage build() {
      // Missing names are collected so that one exception lists all of them; a fresh Builder fails
      // with "Missing required properties: messageType isGameComplete".
      String missing = "";
      if (messageType == null) {
        missing += " messageType";
      }
      if (isGameComplete == null) {
        missing += " isGameComplete";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WordsLiveGameCompletionMessage(
          this.messageType,
          this.isGameComplete);
    }
  }

}
