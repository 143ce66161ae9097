/*
 * Immutable PIN response holding a status code, optional error text and a required data object,
 * with value equality across all three.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.data.GdprPinResponse;

/**
 * Holds the values of a {@link GdprPinResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.gdpr.data only adds its constructor.
 */
public abstract class $AutoValue_GdprPinResponse extends GdprPinResponse {
  private final int statusCode;
  private final String errorData;
  private final GdprPinResponse.GdprPinResponseData data;

  protected $AutoValue_GdprPinResponse(
      int statusCode,
      String errorData,
      GdprPinResponse.GdprPinResponseData data) {
    this.statusCode = statusCode;
    // errorData is the only nullable field and is stored without a check. data must be non-null,
    // or the constructor throws.
    this.errorData = errorData;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public int statusCode() {
    return statusCode;
  }

  @Override
  public String errorData() {
    return errorData;
  }

  @Override
  public GdprPinResponse.GdprPinResponseData data() {
    return data;
  }

  @Override
  public String toString() {
    return "GdprPinResponse{"
        + "statusCode=" + statusCode + ", "
        + "errorData=" + errorData + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GdprPinResponse) {
      GdprPinResponse that = (GdprPinResponse) o;
      // errorData is matched null-safely, so two responses with null error text and the same
      // status and data are equal. data needs no guard because the constructor rejects null.
      return this.statusCode == that.statusCode()
          && (this.errorData == null ? that.errorData() == null : this.errorData.equals(that.errorData()))
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.statusCode;
    h *= 1000003;
    // A null errorData adds 0 to the hash, which matches equals treating two nulls as equal.
    h ^= (this.errorData == null) ? 0 : this.errorData.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }
}
