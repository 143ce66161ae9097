/*
 * Combines a stored award and a badge that is already mapped into a BadgeUserDataController.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeUserData;

/**
 * Pairs a stored award with its badge into the BadgeUserDataController the domain uses.
 */
public class BadgeUserDataMapper {

    public BadgeUserDataMapper() {
    }

    /**
     * The badge is used as passed and is not looked up by the award's badge id, so the caller must
     * pair them correctly. The award's badge id itself is not copied.
     */
    public BadgeUserDataController map(BadgeUserData badgeUserData, BadgeController badge) {
        return BadgeUserDataController.builder()
                .userId(badgeUserData.getUserId())
                .badgeController(badge)
                .isUnseen(badgeUserData.isUnseen())
                .dateAwardedAt(badgeUserData.getDateAwardedAt())
                .build();
    }
}
