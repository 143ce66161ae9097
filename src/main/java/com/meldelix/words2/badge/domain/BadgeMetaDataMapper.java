/*
 * Copies a stored BadgeMetaData's user id and badge count into a BadgeMetaDataController through
 * its builder. A null input throws NullPointerException.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeMetaData;

/**
 * Turns a stored badge count into the BadgeMetaDataController the domain uses.
 */
public class BadgeMetaDataMapper {

    public BadgeMetaDataMapper() {
    }

    public BadgeMetaDataController map(BadgeMetaData badgeMetaData) {
        return BadgeMetaDataController.builder()
                .userId(badgeMetaData.getUserId())
                .numBadges(badgeMetaData.getNumBadges())
                .build();
    }
}
