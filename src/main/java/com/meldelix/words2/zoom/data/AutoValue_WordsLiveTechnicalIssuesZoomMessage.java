/*
 * Holds an immutable message type together with a flag saying whether technical issues are
 * present. Both values come from the nested Builder, which rejects a null type right away and
 * refuses to build while either value is unset. equals works against any
 * WordsLiveTechnicalIssuesZoomMessage through its accessors, and hashCode uses the same two
 * fields, so the two methods stay consistent.
 */
package com.meldelix.words2.zoom.data;

final class AutoValue_WordsLiveTechnicalIssuesZoomMessage extends WordsLiveTechnicalIssuesZoomMessage {

  private final ZoomMessageType messageType;
  private final boolean technicalIssues;

  private AutoValue_WordsLiveTechnicalIssuesZoomMessage(
      ZoomMessageType messageType,
      boolean technicalIssues) {
    this.messageType = messageType;
    this.technicalIssues = technicalIssues;
  }

  @Override
  public ZoomMessageType messageType() { return messageType; }

  @Override
  public boolean technicalIssues() { return technicalIssues; }

  @Override
  public String toString() {
    return "WordsLiveTechnicalIssuesZoomMessage{"
        + "messageType=" + messageType + ", "
        + "technicalIssues=" + technicalIssues
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveTechnicalIssuesZoomMessage) {
      WordsLiveTechnicalIssuesZoomMessage that = (WordsLiveTechnicalIssuesZoomMessage) o;
      // Dereferencing messageType directly is fine because build() has already made sure it is
      // non-null before the constructor runs.
      return (this.messageType.equals(that.messageType()))
           && (this.technicalIssues == that.technicalIssues());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The hash starts at 1 and, for each field, is multiplied and then XORed with that field's
    // hash. The boolean adds 1231 or 1237, matching Boolean.hashCode for true and false.
    h *= 1000003;
    h ^= (messageType.hashCode());
    h *= 1000003;
    h ^= technicalIssues ? 1231 : 1237;
    return h;
  }

  static final class Builder extends WordsLiveTechnicalIssuesZoomMessage.Builder {
    private ZoomMessageType messageType;
    /**
     * This is boxed so that an unset flag stays null and can be told apart from false when build()
     * checks what is present.
     */
    private Boolean technicalIssues;
    Builder() {
    }
    @Override
    public WordsLiveTechnicalIssuesZoomMessage.Builder messageType(ZoomMessageType messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }
    @Override
    public WordsLiveTechnicalIssuesZoomMessage.Builder technicalIssues(boolean technicalIssues) {
      this.technicalIssues = technicalIssues;
      return this;
    }
    @Override
    public WordsLiveTechnicalIssuesZoomMessage build() {
      // Every unset property is appended before the check, so a builder given only a type fails
      // with "Missing required properties: technicalIssues".
      String missing = "";
      if (messageType == null) {
        missing += " messageType";
      }
      if (technicalIssues == null) {
        missing += " technicalIssues";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WordsLiveTechnicalIssuesZoomMessage(
          this.messageType,
          this.technicalIssues);
    }
  }

}
