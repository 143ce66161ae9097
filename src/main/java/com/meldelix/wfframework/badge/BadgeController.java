package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.wfframework.badge.datamodel.Badge;
import com.meldelix.wfframework.badge.datamodel.BadgeType;

import java.util.HashMap;
import java.util.Map;

/**
 * Immutable properties of a {@link Badge}.
 */
public class BadgeController {
  private final long id;
  private final BadgeType type;
  private final String stringIdentifier;
  private final String imageName;
  private final Map<String, Object> customAttributes;

  /**
   * Placeholder with id 0, empty strings and an empty attribute map, so hasCustomAttributes is
   * false and toString does not fail.
   */
  public static BadgeController createEmptyBadgeController() {
    return new BadgeController(new Badge(0L, BadgeType.WEEKLY_CHALLENGE, "", "", new LinkedTreeMap<String, Object>()));
  }

  public BadgeController(@NonNull Badge badge) {
    this.id = badge.getId();
    this.type = badge.getType();
    this.stringIdentifier = badge.getStringIdentifier();
    this.imageName = badge.getImageName();
    this.customAttributes = badge.getCustomAttributes();
  }

  /**
   * Get the badge Id.
   */
  public long getId() {
    return id;
  }

  /**
   * Get the badge type.
   */
  @NonNull
  public BadgeType getType() {
    return type;
  }

  /**
   * Get descriptive identifier of the badge.
   */
  @Nullable
  public String getStringIdentifier() {
    return stringIdentifier;
  }

  /**
   * Get name of image for the badge.
   */
  @Nullable
  public String getImageName() {
    return imageName;
  }

  /**
   * Check if the badge has custom attributes.
   */
  public boolean hasCustomAttributes() {
    // A null map and an empty map both count as having no attributes.
    return (customAttributes != null) && (customAttributes.size() > 0);
  }

  /**
   * Retrieve the contents of the badge as a formatted string.
   *
   * @return Badge contents string.
   */
  @Override
  public String toString() {
    StringBuilder value = new StringBuilder();
    value.append("BadgeController:\n");
    value.append("String Identifier: " + getStringIdentifier()).append("\n");
    value.append("Id: " + getId()).append("\n");
    value.append("ImageName: " + getImageName()).append("\n");
    value.append("CustomAttributes: " + "\n" + customAttributes.toString());
    return value.toString();
  }

  /**
   * Get the custom attributes of the badge for the provided locale.
   *
   * @param locale Locale of the custom data.
   * @return Map containing the custom attributes in the provided locale.
   */
  public Map<String, Object> getLocalizedCustomData(@NonNull String locale) {
    // Custom attributes are keyed by locale, each holding a nested map.
    Map<String, Object> customData = null;
    if (customAttributes != null) {
      Object _value = customAttributes.get(locale);
      if (_value instanceof Map<?, ?>) {
        @SuppressWarnings("unchecked")
        Map<String, Object> localizedCustomData = (Map<String, Object>) _value;
        customData = localizedCustomData;
      }
    }
    // Never returns null: a missing locale, a non-map value or null attributes yield a new empty
    // map. Example: with {"en": {...}}, "en" returns that inner map and "fr" returns an empty one.
    if (customData == null) {
      customData = new HashMap<>();
    }
    return customData;
  }
}
