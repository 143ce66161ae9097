/*
 * Acts as the builder for BadgeController and holds the value type it produces as a private nested
 * class. Callers set id, badgeType, stringIdentifier, imageName and customAttributes, all of which
 * are required, and then call build(). build() checks that each one was set and returns a new
 * Value. Because Value is private, callers only ever see it as a BadgeController.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeController$Builder;
import java.util.Map;

/**
 * Builder that {@link BadgeController#builder()} hands out.
 */
public final class AutoValue_BadgeController extends BadgeController$Builder {
  /**
   * id is a boxed Long, so null means id(long) has not been called. Any long, including 0, counts
   * as set.
   */
  private Long id;
  private BadgeType badgeType;
  private String stringIdentifier;
  private String imageName;
  private Map<String, Object> customAttributes;

  public AutoValue_BadgeController() {
  }

  @Override
  public BadgeController$Builder badgeType(BadgeType badgeType) {
    if (badgeType == null) {
      throw new NullPointerException("Null badgeType");
    }
    this.badgeType = badgeType;
    return this;
  }

  /**
   * Rejects null right away and stores the given map reference. An empty map is accepted and
   * counts as set.
   */
  @Override
  public BadgeController$Builder customAttributes(Map<String, Object> customAttributes) {
    if (customAttributes == null) {
      throw new NullPointerException("Null customAttributes");
    }
    this.customAttributes = customAttributes;
    return this;
  }

  @Override
  public BadgeController$Builder id(long id) {
    this.id = id;
    return this;
  }

  @Override
  public BadgeController$Builder imageName(String imageName) {
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
    return this;
  }

  @Override
  public BadgeController$Builder stringIdentifier(String stringIdentifier) {
    if (stringIdentifier == null) {
      throw new NullPointerException("Null stringIdentifier");
    }
    this.stringIdentifier = stringIdentifier;
    return this;
  }

  @Override
  public BadgeController build() {
    // Gathers every unset property into one message. For example, a builder with only id set fails
    // with "Missing required properties: badgeType stringIdentifier imageName customAttributes".
    String missing = "";
    if (this.id == null) {
      missing += " id";
    }
    if (this.badgeType == null) {
      missing += " badgeType";
    }
    if (this.stringIdentifier == null) {
      missing += " stringIdentifier";
    }
    if (this.imageName == null) {
      missing += " imageName";
    }
    if (this.customAttributes == null) {
      missing += " customAttributes";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The builder's fields are left untouched after this call. Later setter calls and another
    // build() produce a separate Value and do not affect this one.
    return new Value(
          this.id,
          this.badgeType,
          this.stringIdentifier,
          this.imageName,
          this.customAttributes);
  }

  /**
   * The immutable badge value returned by build(). It repeats the null checks in its own
   * constructor, so it holds non-null fields even if it is created directly.
   */
  private static final class Value extends BadgeController {
    private final long id;
    private final BadgeType badgeType;
    private final String stringIdentifier;
    private final String imageName;
    private final Map<String, Object> customAttributes;

    Value(
        long id,
        BadgeType badgeType,
        String stringIdentifier,
        String imageName,
        Map<String, Object> customAttributes) {
      this.id = id;
      if (badgeType == null) {
        throw new NullPointerException("Null badgeType");
      }
      this.badgeType = badgeType;
      if (stringIdentifier == null) {
        throw new NullPointerException("Null stringIdentifier");
      }
      this.stringIdentifier = stringIdentifier;
      if (imageName == null) {
        throw new NullPointerException("Null imageName");
      }
      this.imageName = imageName;
      if (customAttributes == null) {
        throw new NullPointerException("Null customAttributes");
      }
      // Holds the same map object the builder held, so changes to that map through any other
      // reference are visible here and change equals and hashCode.
      this.customAttributes = customAttributes;
    }

    @Override
    public long id() {
      return id;
    }

    @Override
    public BadgeType badgeType() {
      return badgeType;
    }

    @Override
    public String stringIdentifier() {
      return stringIdentifier;
    }

    @Override
    public String imageName() {
      return imageName;
    }

    @Override
    public Map<String, Object> customAttributes() {
      return customAttributes;
    }

    @Override
    public String toString() {
      return "BadgeController{"
          + "id=" + id + ", "
          + "badgeType=" + badgeType + ", "
          + "stringIdentifier=" + stringIdentifier + ", "
          + "imageName=" + imageName + ", "
          + "customAttributes=" + customAttributes
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts any BadgeController and compares it through its accessors. The attribute maps must
      // be equal as maps, which means the same keys mapped to equal values.
      if (o instanceof BadgeController) {
        BadgeController that = (BadgeController) o;
        return this.id == that.id()
            && this.badgeType.equals(that.badgeType())
            && this.stringIdentifier.equals(that.stringIdentifier())
            && this.imageName.equals(that.imageName())
            && this.customAttributes.equals(that.customAttributes());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the seed-1, multiply-by-1000003, XOR scheme in declaration order. The long id is
      // folded by XORing its high 32 bits into its low 32 bits.
      int h = 1;
      h *= 1000003;
      h ^= (int) ((this.id >>> 32) ^ this.id);
      h *= 1000003;
      h ^= this.badgeType.hashCode();
      h *= 1000003;
      h ^= this.stringIdentifier.hashCode();
      h *= 1000003;
      h ^= this.imageName.hashCode();
      h *= 1000003;
      h ^= this.customAttributes.hashCode();
      return h;
    }
  }
}
