/*
 * Carries a group id and a message text as an event of type ZOOM_CLIENT_GROUP_MESSAGE; both fields
 * are public, final and set once.
 */
package com.meldelix.words2.zoom.domain;

import com.meldelix.words2.base.eventbus.Event;

public class ZoomGroupMessageEvent extends Event
{
    public final String mGroupId;
    public final String mMessage;

    public ZoomGroupMessageEvent(final String groupId, final String message)
    {
        super(Event.Type.ZOOM_CLIENT_GROUP_MESSAGE);

        this.mGroupId = groupId;
        this.mMessage = message;
    }
}
