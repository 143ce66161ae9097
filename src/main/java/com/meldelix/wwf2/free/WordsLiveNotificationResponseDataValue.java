/*
 * Immutable pair of an int id and a success flag. The Builder holds both as boxed values so that
 * an unset one stays null, and build refuses to construct an instance until both have been set.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationResponseData;

/**
 * Value class of {@link WordsLiveNotificationResponseData}.
 */
public final class WordsLiveNotificationResponseDataValue extends WordsLiveNotificationResponseData {
  private final int id;
  private final boolean success;

  WordsLiveNotificationResponseDataValue(
      int id,
      boolean success) {
    this.id = id;
    this.success = success;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public String toString() {
    return "WordsLiveNotificationResponseData{"
        + "id=" + id + ", "
        + "success=" + success
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveNotificationResponseData) {
      WordsLiveNotificationResponseData that = (WordsLiveNotificationResponseData) o;
      return this.id == that.id()
          && this.success == that.success();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: id 5 first
    // gives h = 1000003 ^ 5 = 1000006, and the next multiply wraps on int overflow before the flag
    // is mixed in.
    h ^= this.success ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends WordsLiveNotificationResponseData.Builder {
    /**
     * Boxed so that null means never set, while zero and false are valid values that count as set.
     */
    private Integer id;
    private Boolean success;

    public Builder() {
    }

    @Override
    public WordsLiveNotificationResponseData.Builder id(int id) {
      this.id = id;
      return this;
    }

    @Override
    public WordsLiveNotificationResponseData.Builder success(boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public WordsLiveNotificationResponseData build() {
      String missing = "";
      // With neither setter called, the message is "Missing required properties: id success", with
      // the names in field order.
      if (this.id == null) {
        missing += " id";
      }
      if (this.success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new WordsLiveNotificationResponseDataValue(
            this.id,
            this.success);
    }
  }
}
