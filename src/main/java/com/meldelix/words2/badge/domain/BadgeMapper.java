/*
 * Maps a stored Badge to a BadgeController by copying its id, type, string identifier, image name
 * and custom attributes through the controller builder.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.Badge;

/**
 * Turns a stored badge into the BadgeController that the domain and the screens use.
 */
public class BadgeMapper {

    public BadgeMapper() {
    }

    /**
     * A null badge throws NullPointerException at the first getter.
     */
    public BadgeController map(Badge badge) {
        return BadgeController.builder()
                .id(badge.getId())
                .badgeType(badge.getType())
                .stringIdentifier(badge.getStringIdentifier())
                .imageName(badge.getImageName())
                .customAttributes(badge.getCustomAttributes())
                .build();
    }
}
