/*
 * Builder contract for BadgeController: each setter returns the builder for chaining and build()
 * produces the controller; BadgeController.builder() returns one with every field already set to a
 * default.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeType;

import java.util.Map;

public abstract class BadgeController$Builder {
    public abstract BadgeController$Builder badgeType(BadgeType badgeType);

    public abstract BadgeController build();

    public abstract BadgeController$Builder customAttributes(Map<String, Object> customAttributes);

    public abstract BadgeController$Builder id(long id);

    public abstract BadgeController$Builder imageName(String imageName);

    public abstract BadgeController$Builder stringIdentifier(String stringIdentifier);
}
