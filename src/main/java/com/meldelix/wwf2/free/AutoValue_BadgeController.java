package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.badge.domain.BadgeController;
import java.util.Map;

/**
 * Value class of {@link BadgeController}.
 */
public final class AutoValue_BadgeController extends BadgeController {
  private final long id;
  private final BadgeType badgeType;
  private final String stringIdentifier;
  private final String imageName;
  private final Map<String, Object> customAttributes;

  public AutoValue_BadgeController(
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
