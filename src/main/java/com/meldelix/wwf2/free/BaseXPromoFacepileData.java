/*
 * Represents an immutable facepile entry with a user id and three required strings, plus a Builder
 * that collects them one at a time. Values normally flow through the Builder: each setter rejects
 * a null string immediately, and build checks that every property was set before calling the
 * package-private constructor, which checks the strings again. equals and hashCode cover all four
 * values and accept any XPromoFacepileData as the other side.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.domain.XPromoFacepileData;

/**
 * Value class of {@link XPromoFacepileData}.
 */
public final class BaseXPromoFacepileData extends XPromoFacepileData {
  private final long userId;
  private final String profilePictureUrl;
  private final String tileDisplayLetter;
  private final String name;

  /**
   * Package-private, so code outside this package obtains instances through Builder. The null
   * checks repeat the setters' checks for direct callers inside the package.
   */
  BaseXPromoFacepileData(
      long userId,
      String profilePictureUrl,
      String tileDisplayLetter,
      String name) {
    this.userId = userId;
    if (profilePictureUrl == null) {
      throw new NullPointerException("Null profilePictureUrl");
    }
    this.profilePictureUrl = profilePictureUrl;
    if (tileDisplayLetter == null) {
      throw new NullPointerException("Null tileDisplayLetter");
    }
    this.tileDisplayLetter = tileDisplayLetter;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String profilePictureUrl() {
    return profilePictureUrl;
  }

  @Override
  public String tileDisplayLetter() {
    return tileDisplayLetter;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "XPromoFacepileData{"
        + "userId=" + userId + ", "
        + "profilePictureUrl=" + profilePictureUrl + ", "
        + "tileDisplayLetter=" + tileDisplayLetter + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoFacepileData) {
      XPromoFacepileData that = (XPromoFacepileData) o;
      // userId is compared with ==; the three strings are compared by content.
      return this.userId == that.userId()
          && this.profilePictureUrl.equals(that.profilePictureUrl())
          && this.tileDisplayLetter.equals(that.tileDisplayLetter())
          && this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // userId is folded the way Long.hashCode does it; an id of 4294967296 folds to 1.
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= this.profilePictureUrl.hashCode();
    h *= 1000003;
    h ^= this.tileDisplayLetter.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  public static final class Builder extends XPromoFacepileData.Builder {
    /**
     * A boxed Long, so that null can mean not yet set. A userId of 0 set through setUserId still
     * counts as present.
     */
    private Long userId;
    private String profilePictureUrl;
    private String tileDisplayLetter;
    private String name;

    public Builder() {
    }

    @Override
    public XPromoFacepileData.Builder setUserId(long userId) {
      // Autoboxes the long; calling the setter again overwrites the earlier value.
      this.userId = userId;
      return this;
    }

    @Override
    public XPromoFacepileData.Builder setProfilePictureUrl(String profilePictureUrl) {
      // Fails in the setter rather than in build, so the stack trace points at the call that
      // passed null.
      if (profilePictureUrl == null) {
        throw new NullPointerException("Null profilePictureUrl");
      }
      this.profilePictureUrl = profilePictureUrl;
      return this;
    }

    @Override
    public XPromoFacepileData.Builder setTileDisplayLetter(String tileDisplayLetter) {
      if (tileDisplayLetter == null) {
        throw new NullPointerException("Null tileDisplayLetter");
      }
      this.tileDisplayLetter = tileDisplayLetter;
      return this;
    }

    @Override
    public XPromoFacepileData.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public XPromoFacepileData build() {
      // Each unset property appends a space and its name. For example, if only setName was called,
      // the message reads: Missing required properties: userId profilePictureUrl
      // tileDisplayLetter.
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      // Because the setters already reject null, these string checks catch only setters that were
      // never called.
      if (this.profilePictureUrl == null) {
        missing += " profilePictureUrl";
      }
      if (this.tileDisplayLetter == null) {
        missing += " tileDisplayLetter";
      }
      if (this.name == null) {
        missing += " name";
      }
      // All missing names are reported in one exception rather than stopping at the first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing userId cannot throw here, because the check above proved it non-null. The builder
      // keeps its values, so build can be called again to create another equal but distinct
      // instance.
      return new BaseXPromoFacepileData(
            this.userId,
            this.profilePictureUrl,
            this.tileDisplayLetter,
            this.name);
    }
  }
}
