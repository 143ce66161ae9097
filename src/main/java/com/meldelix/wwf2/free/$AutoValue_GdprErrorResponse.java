/*
 * Immutable error payload with a message, an account id and a ref. The two strings must be
 * non-null, the long id is stored as given, and equals, hashCode and toString use all three
 * fields.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.data.GdprErrorResponse;

/**
 * Holds the values of a {@link GdprErrorResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.gdpr.data only adds its constructor.
 */
public abstract class $AutoValue_GdprErrorResponse extends GdprErrorResponse {
  private final String message;
  private final long meldelixAccountId;
  private final String ref;

  protected $AutoValue_GdprErrorResponse(
      String message,
      long meldelixAccountId,
      String ref) {
    // message is checked before ref, so when both are null the exception reads "Null message".
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    // The id is a primitive, so nothing is checked and zero is stored like any other value.
    this.meldelixAccountId = meldelixAccountId;
    if (ref == null) {
      throw new NullPointerException("Null ref");
    }
    this.ref = ref;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public long meldelixAccountId() {
    return meldelixAccountId;
  }

  @Override
  public String ref() {
    return ref;
  }

  @Override
  public String toString() {
    return "GdprErrorResponse{"
        + "message=" + message + ", "
        + "meldelixAccountId=" + meldelixAccountId + ", "
        + "ref=" + ref
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GdprErrorResponse) {
      GdprErrorResponse that = (GdprErrorResponse) o;
      return this.message.equals(that.message())
          && this.meldelixAccountId == that.meldelixAccountId()
          && this.ref.equals(that.ref());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    // The id is folded by XORing its high and low halves. For example, 7 stays 7, while 4294967303
    // (high half 1, low half 7) gives 6.
    h ^= (int) ((this.meldelixAccountId >>> 32) ^ this.meldelixAccountId);
    h *= 1000003;
    h ^= this.ref.hashCode();
    return h;
  }
}
