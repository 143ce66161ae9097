/*
 * Collects the eight properties of a claimable item and turns them into an immutable value. Each
 * setter stores into a boxed field that stays null until it is set, which is how build() tells an
 * unset property from a set one. The three object setters refuse null at once. build() checks all
 * eight and reports every missing one in a single exception. Otherwise it passes the fields to the
 * private Value class, whose equals and hashCode cover all eight, so equal property sets give
 * equal items.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableItem.Builder;
import com.meldelix.words2.claimable.domain.ClaimableItem.ClaimType;
import java.util.Map;

/**
 * Builder that {@link ClaimableItem#builder()} hands out.
 */
public final class ClaimableItemBuilderImpl extends ClaimableItem.Builder {
  /**
   * Boxed rather than primitive so that null can mean not yet set; build() relies on this for id,
   * senderId, recipientId, achievementId and achievementIndex.
   */
  private Long id;
  private Long senderId;
  private Long recipientId;
  private String packageIdentifier;
  private ClaimableItem.ClaimType claimType;
  private Integer achievementId;
  private Integer achievementIndex;
  /**
   * Kept by reference as passed, not copied, and handed to the value the same way.
   */
  private Map<String, Long> coinProducts;

  public ClaimableItemBuilderImpl() {
  }

  @Override
  public ClaimableItem.Builder senderId(long senderId) {
    // Autoboxes the primitive, so once this setter is called the field is never null again; a
    // second call overwrites the first value.
    this.senderId = senderId;
    return this;
  }

  @Override
  public ClaimableItem.Builder recipientId(long recipientId) {
    this.recipientId = recipientId;
    return this;
  }

  @Override
  public ClaimableItem.Builder id(long id) {
    this.id = id;
    return this;
  }

  @Override
  public ClaimableItem.Builder packageIdentifier(String packageIdentifier) {
    // Fails at the call site rather than in build(), so the stack trace points at the caller that
    // passed null.
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    return this;
  }

  @Override
  public ClaimableItem.Builder claimType(ClaimableItem.ClaimType claimType) {
    if (claimType == null) {
      throw new NullPointerException("Null claimType");
    }
    this.claimType = claimType;
    return this;
  }

  @Override
  public ClaimableItem.Builder achievementId(int achievementId) {
    this.achievementId = achievementId;
    return this;
  }

  @Override
  public ClaimableItem.Builder achievementIndex(int achievementIndex) {
    this.achievementIndex = achievementIndex;
    return this;
  }

  @Override
  public ClaimableItem.Builder coinProducts(Map<String, Long> coinProducts) {
    if (coinProducts == null) {
      throw new NullPointerException("Null coinProducts");
    }
    this.coinProducts = coinProducts;
    return this;
  }

  @Override
  public ClaimableItem build() {
    // Each absent property appends its name with a leading space; with only id and senderId set
    // the message reads "Missing required properties: recipientId packageIdentifier claimType
    // achievementId achievementIndex coinProducts".
    String missing = "";
    if (this.id == null) {
      missing += " id";
    }
    if (this.senderId == null) {
      missing += " senderId";
    }
    if (this.recipientId == null) {
      missing += " recipientId";
    }
    if (this.packageIdentifier == null) {
      missing += " packageIdentifier";
    }
    if (this.claimType == null) {
      missing += " claimType";
    }
    if (this.achievementId == null) {
      missing += " achievementId";
    }
    if (this.achievementIndex == null) {
      missing += " achievementIndex";
    }
    if (this.coinProducts == null) {
      missing += " coinProducts";
    }
    // The whole list is checked before the call below, because passing a null Long or Integer to
    // Value's primitive parameters would throw NullPointerException while unboxing.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.id,
          this.senderId,
          this.recipientId,
          this.packageIdentifier,
          this.claimType,
          this.achievementId,
          this.achievementIndex,
          this.coinProducts);
  }

  /**
   * Immutable result of build(), private to this builder, so a complete builder is the only way to
   * get one from here.
   */
  private static final class Value extends ClaimableItem {
    private final long id;
    private final long senderId;
    private final long recipientId;
    private final String packageIdentifier;
    private final ClaimableItem.ClaimType claimType;
    private final int achievementId;
    private final int achievementIndex;
    private final Map<String, Long> coinProducts;

    Value(
        long id,
        long senderId,
        long recipientId,
        String packageIdentifier,
        ClaimableItem.ClaimType claimType,
        int achievementId,
        int achievementIndex,
        Map<String, Long> coinProducts) {
      this.id = id;
      this.senderId = senderId;
      this.recipientId = recipientId;
      // Repeats the builder's null checks so the constructor keeps the non-null rule on its own;
      // equals and hashCode below dereference these fields without checking.
      if (packageIdentifier == null) {
        throw new NullPointerException("Null packageIdentifier");
      }
      this.packageIdentifier = packageIdentifier;
      if (claimType == null) {
        throw new NullPointerException("Null claimType");
      }
      this.claimType = claimType;
      this.achievementId = achievementId;
      this.achievementIndex = achievementIndex;
      if (coinProducts == null) {
        throw new NullPointerException("Null coinProducts");
      }
      this.coinProducts = coinProducts;
    }

    @Override
    public long id() {
      return id;
    }

    @Override
    public long senderId() {
      return senderId;
    }

    @Override
    public long recipientId() {
      return recipientId;
    }

    @Override
    public String packageIdentifier() {
      return packageIdentifier;
    }

    @Override
    public ClaimableItem.ClaimType claimType() {
      return claimType;
    }

    @Override
    public int achievementId() {
      return achievementId;
    }

    @Override
    public int achievementIndex() {
      return achievementIndex;
    }

    @Override
    public Map<String, Long> coinProducts() {
      return coinProducts;
    }

    @Override
    public String toString() {
      return "ClaimableItem{"
          + "id=" + id + ", "
          + "senderId=" + senderId + ", "
          + "recipientId=" + recipientId + ", "
          + "packageIdentifier=" + packageIdentifier + ", "
          + "claimType=" + claimType + ", "
          + "achievementId=" + achievementId + ", "
          + "achievementIndex=" + achievementIndex + ", "
          + "coinProducts=" + coinProducts
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts any ClaimableItem and reads it through its accessors, so an item from another
      // implementation with the same eight values compares equal.
      if (o instanceof ClaimableItem) {
        ClaimableItem that = (ClaimableItem) o;
        return this.id == that.id()
            && this.senderId == that.senderId()
            && this.recipientId == that.recipientId()
            && this.packageIdentifier.equals(that.packageIdentifier())
            && this.claimType.equals(that.claimType())
            && this.achievementId == that.achievementId()
            && this.achievementIndex == that.achievementIndex()
            && this.coinProducts.equals(that.coinProducts());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
      // that field's hash; because equals reads the same fields, equal items always get equal
      // hashes.
      int h = 1;
      h *= 1000003;
      // Folds the 64-bit id into 32 bits by XOR of its two halves: id 5 gives 5, and id 4294967296
      // gives 1 ^ 4294967296, whose low 32 bits are 1, the same as id 1.
      h ^= (int) ((this.id >>> 32) ^ this.id);
      h *= 1000003;
      h ^= (int) ((this.senderId >>> 32) ^ this.senderId);
      h *= 1000003;
      h ^= (int) ((this.recipientId >>> 32) ^ this.recipientId);
      h *= 1000003;
      h ^= this.packageIdentifier.hashCode();
      h *= 1000003;
      h ^= this.claimType.hashCode();
      h *= 1000003;
      h ^= this.achievementId;
      h *= 1000003;
      h ^= this.achievementIndex;
      h *= 1000003;
      h ^= this.coinProducts.hashCode();
      return h;
    }
  }
}
