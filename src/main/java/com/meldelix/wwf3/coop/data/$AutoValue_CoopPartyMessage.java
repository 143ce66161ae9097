/*
 * Abstract value holder for CoopPartyMessage: a required party and message type plus an optional
 * isFromPolling flag, with value-based equals and hashCode. toBuilder copies the three values into
 * a new Builder, whose build checks the required two and creates an AutoValue_CoopPartyMessage, so
 * a changed copy comes from toBuilder, a setter and build.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;

/**
 * Holds the values of a {@link CoopPartyMessage} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopPartyMessage extends CoopPartyMessage {
  private final CoopParty party;
  private final CoopMessageType messageType;
  /**
   * A Boolean that may be null, so it has three states; equals treats null as different from
   * false.
   */
  private final Boolean isFromPolling;

  $AutoValue_CoopPartyMessage(
      CoopParty party,
      CoopMessageType messageType,
      @Nullable Boolean isFromPolling) {
    // party and messageType are rejected here so equals and hashCode may dereference them without
    // checks.
    if (party == null) {
      throw new NullPointerException("Null party");
    }
    this.party = party;
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    this.isFromPolling = isFromPolling;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public CoopMessageType messageType() {
    return messageType;
  }

  @Nullable
  @Override
  public Boolean isFromPolling() {
    return isFromPolling;
  }

  @Override
  public String toString() {
    return "CoopPartyMessage{"
        + "party=" + party + ", "
        + "messageType=" + messageType + ", "
        + "isFromPolling=" + isFromPolling
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopPartyMessage) {
      CoopPartyMessage that = (CoopPartyMessage) o;
      // Party equality uses CoopParty.equals, so two messages with different party instances
      // holding equal values are equal.
      return this.party.equals(that.party())
          && this.messageType.equals(that.messageType())
          && (this.isFromPolling == null ? that.isFromPolling() == null : this.isFromPolling.equals(that.isFromPolling()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= party.hashCode();
    h *= 1000003;
    h ^= messageType.hashCode();
    h *= 1000003;
    // A null flag contributes 0, while false contributes Boolean.FALSE.hashCode.
    h ^= (isFromPolling == null) ? 0 : isFromPolling.hashCode();
    return h;
  }

  @Override
  CoopPartyMessage.Builder toBuilder() {
    // The new Builder starts with this message's values; this message is not changed, since its
    // fields are final.
    return new Builder(this);
  }

  static final class Builder extends CoopPartyMessage.Builder {
    private CoopParty party;
    private CoopMessageType messageType;
    private Boolean isFromPolling;

    Builder() {
    }

    Builder(CoopPartyMessage source) {
      this.party = source.party();
      this.messageType = source.messageType();
      this.isFromPolling = source.isFromPolling();
    }

    @Override
    public CoopPartyMessage.Builder party(CoopParty party) {
      if (party == null) {
        throw new NullPointerException("Null party");
      }
      this.party = party;
      return this;
    }

    @Override
    public CoopPartyMessage.Builder isFromPolling(Boolean isFromPolling) {
      this.isFromPolling = isFromPolling;
      return this;
    }

    @Override
    public CoopPartyMessage.Builder messageType(CoopMessageType messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }

    @Override
    public CoopPartyMessage build() {
      // Example: a Builder given only isFromPolling throws Missing required properties: party
      // messageType; a Builder that never set isFromPolling builds with it null.
      String missing = "";
      if (this.party == null) {
        missing += " party";
      }
      if (this.messageType == null) {
        missing += " messageType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopPartyMessage(
          this.party,
          this.messageType,
          this.isFromPolling);
    }
  }
}
