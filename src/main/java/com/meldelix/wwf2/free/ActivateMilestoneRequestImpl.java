/*
 * Builds an immutable milestone-activation request from four required values. Each setter rejects
 * null at once and returns the builder for chaining, and build() checks that all four were set
 * before handing them to the generated value class. The outer class only holds the builder and
 * cannot be instantiated.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;

/**
 * Holds the builder of {@link XPromoRequestBodyData.ActivateMilestoneRequest}; it builds the
 * AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest value class.
 */
public final class ActivateMilestoneRequestImpl {
  /**
   * Private and empty, so the outer class serves only as a namespace for Builder.
   */
  private ActivateMilestoneRequestImpl() {
  }

  public static final class Builder extends XPromoRequestBodyData.ActivateMilestoneRequest.Builder {
    /**
     * The boxed fields start null, and null means the setter was never called, which build() turns
     * into a missing-property error.
     */
    private Long gameId;
    private Long userId;
    private String milestoneName;
    private String gameName;

    public Builder() {
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setGameId(Long gameId) {
      if (gameId == null) {
        throw new NullPointerException("Null gameId");
      }
      this.gameId = gameId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setUserId(Long userId) {
      if (userId == null) {
        throw new NullPointerException("Null userId");
      }
      this.userId = userId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setMilestoneName(String milestoneName) {
      if (milestoneName == null) {
        throw new NullPointerException("Null milestoneName");
      }
      this.milestoneName = milestoneName;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setGameName(String gameName) {
      if (gameName == null) {
        throw new NullPointerException("Null gameName");
      }
      this.gameName = gameName;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest build() {
      // Collects every unset name in field order rather than stopping at the first; with only
      // gameId and milestoneName set, the message is "Missing required properties: userId
      // gameName".
      String missing = "";
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.milestoneName == null) {
        missing += " milestoneName";
      }
      if (this.gameName == null) {
        missing += " gameName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The fields are not cleared, so the same builder can build again or be changed and rebuilt.
      return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(
            this.gameId,
            this.userId,
            this.milestoneName,
            this.gameName);
    }
  }
}
