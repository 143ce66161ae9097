package com.meldelix.words2.zoom.domain;

import java.util.List;

/**
 * Only userId, gameId and clientId are required. Every other field is optional.
 */
public class ZoomStartSessionCommand$ZoomStartSessionDataBuilder
{
    private long userId;
    private long gameId;
    private List<Long> friendsIds;
    private List<Long> groupIds;
    private List<Long> blockIds;
    private String userName;
    private String gameInfo;

    private String fbAccessToken;

    private boolean shouldHide;
    private boolean msgSelf;
    private boolean getFriendNotifications;

    private int clientId;

    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder(final long userId, final long gameId, final int clientId)
    {
        this.userId = userId;
        this.gameId = gameId;
        this.clientId = clientId;

        // Defaults give hide:0 msgself:0 notif:1 unless a setter changes them.
        this.shouldHide = false;
        this.msgSelf = false;
        this.getFriendNotifications = true;

    }

    /**
     * Each setter returns this for chaining. A null or empty list leaves its key out of the
     * command.
     */
    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder friendsIds(final List<Long> friendsIds)
    {
        this.friendsIds = friendsIds;
        return this;
    }

    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder groupIds(final List<Long> groupIds)
    {
        this.groupIds = groupIds;
        return this;
    }

    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder blockIds(final List<Long> blockIds)
    {
        this.blockIds = blockIds;
        return this;
    }

    /**
     * Null, the default, leaves name out of the command.
     */
    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder userName(final String userName)
    {
        this.userName = userName;
        return this;
    }

    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder gameInfo(final String gameInfo)
    {
        this.gameInfo = gameInfo;
        return this;
    }

    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder shouldHide(final boolean shouldHide)
    {
        this.shouldHide = shouldHide;
        return this;
    }

    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder msgSelf(final boolean msgSelf)
    {
        this.msgSelf = msgSelf;
        return this;
    }

    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder getFriendNotifications(final boolean getFriendNotifications)
    {
        this.getFriendNotifications = getFriendNotifications;
        return this;
    }

    /**
     * Null, the default, leaves access_token out of the command.
     */
    public ZoomStartSessionCommand$ZoomStartSessionDataBuilder fbAccessToken(final String fbAccessToken)
    {
        this.fbAccessToken = fbAccessToken;
        return this;
    }

    /**
     * No validation happens here. Each build shares the same list references, so commands built
     * from one builder see the same list contents.
     */
    public ZoomStartSessionCommand build()
    {
        return new ZoomStartSessionCommand(userId, gameId, friendsIds, groupIds, blockIds, userName,
                gameInfo, shouldHide, msgSelf,
                getFriendNotifications, fbAccessToken, clientId);
    }
}
