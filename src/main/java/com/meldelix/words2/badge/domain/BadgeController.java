/*
 * Immutable badge definition with an id, type, identifier, image name and custom attributes, built
 * through the AutoValue builder.
 */
package com.meldelix.words2.badge.domain;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wwf2.free.AutoValue_BadgeController;

import java.util.HashMap;
import java.util.Map;

public abstract class BadgeController {

    public abstract long id();

    public abstract BadgeType badgeType();

    public abstract String stringIdentifier();

    public abstract String imageName();

    public abstract Map<String, Object> customAttributes();

    /**
     * The custom attributes are keyed by locale; an entry that is no map gives an empty map.
     */
    public Map<String, Object> getLocalizedCustomData(String localizationKey) {
        // Null attributes, a missing key and a non-map value all fall through to a new empty
        // HashMap, which is not stored back; e.g. a key "en" mapped to a string gives {}.
        Object localizedData = customAttributes() != null ? customAttributes().get(localizationKey) : null;
        if (localizedData instanceof Map) {
            return (Map<String, Object>) localizedData;
        }
        return new HashMap<>();
    }

    public boolean hasCustomAttributes() {
        // False for both a null and an empty attribute map.
        return customAttributes() != null && !customAttributes().isEmpty();
    }

    public static BadgeController$Builder builder() {
        // Every field gets a default, so build() succeeds even when the caller sets only some of
        // them, e.g. only id and imageName.
        return new AutoValue_BadgeController()
                .id(0)
                .badgeType(BadgeType.WEEKLY_CHALLENGE)
                .stringIdentifier("")
                .imageName("")
                .customAttributes(new LinkedTreeMap<>());
    }
}
