/*
 * Event of type GRANT_BADGE carrying a badge id; W2BadgeManager ignores it when the id is -1.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

public class GrantBadgeEvent extends ParametizedEvent<Long> {
    public GrantBadgeEvent(Long badgeId) {
        super(Event.Type.GRANT_BADGE, badgeId);
    }
}
