/*
 * Turns a user's session settings into one space-separated text command that starts with "4
 * session " and continues with key:value pairs. The nested builder collects the values, fills in
 * defaults for the three flags and calls the package-private constructor. The command keeps those
 * values and renders the string only when getZoomCommandString is called. Id lists become
 * comma-terminated runs, text fields are URL-encoded and flags are written as 1 or 0.
 * getTypeOfCommand tags every instance as START_SESSION.
 */
package com.meldelix.words2.zoom.domain;

import com.meldelix.words2.WFApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ZoomStartSessionCommand implements ZoomCommand
{
    //Constants
    private static final String DEFAULT_CHAR_SET = "UTF-8";

    /**
     * The lists are kept by reference, not copied, so a change the caller makes to a list after
     * build() shows up in later command strings.
     */
    private final long mUserId;
    private final long mGameId;
    private final List<Long> mFriendsIds;
    private final List<Long> mGroupIds;
    private final List<Long> mBlockIds;
    private final String mUserName;
    private final String mGameInfo;
    private final String mFbAccessToken;
    private final boolean mShouldHide;
    private final boolean mMsgSelf;
    private final boolean mGetFriendNotifications;
    private final int mClientId;

    ZoomStartSessionCommand(final long userId,
                            final long gameId,
                            final List<Long> friendsIds,
                            final List<Long> groupIds,
                            final List<Long> blockIds,
                            final String userName,
                            final String gameInfo,
                            final boolean shouldHide,
                            final boolean msgSelf,
                            final boolean getFriendNotifications,
                            final String fbAccessToken,
                            final int clientId)
    {
        mUserId = userId;
        mGameId = gameId;
        mFriendsIds = friendsIds;
        mGroupIds = groupIds;
        mBlockIds = blockIds;
        mUserName = userName;
        mGameInfo = gameInfo;
        mShouldHide = shouldHide;
        mMsgSelf = msgSelf;
        mGetFriendNotifications = getFriendNotifications;
        mFbAccessToken = fbAccessToken;
        mClientId = clientId;
    }

    @Override
    public String getZoomCommandString()
    {
        StringBuilder buffer = new StringBuilder();

        // With userId 7, gameId 2, clientId 1 and the builder defaults, the result is "4 session
        // uid:7 gid:2 hide:0 msgself:0 notif:1 cid:1". The id and flag keys always appear; the
        // other keys appear only when their values are set.
        buffer.append("4 session ");
        buffer.append("uid:");
        buffer.append(mUserId);

        buffer.append(" gid:");
        buffer.append(mGameId);

        // A null or empty list drops both the key and its value, so the receiver sees no friends:
        // field at all rather than an empty one.
        if (mFriendsIds != null && !mFriendsIds.isEmpty()) {
            buffer.append(" friends:");
            appendListToStringBuilder(mFriendsIds, buffer);
        }

        if (mGroupIds != null && !mGroupIds.isEmpty()) {
            buffer.append(" groups:");
            appendListToStringBuilder(mGroupIds, buffer);
        }

        if (mBlockIds != null && !mBlockIds.isEmpty()) {
            buffer.append(" bid:");
            appendListToStringBuilder(mBlockIds, buffer);
        }

        // Values are URL-encoded before they are appended, which turns spaces into "+". A name
        // such as "Ann Lee" becomes "Ann+Lee" and cannot split into an extra space-separated
        // field.
        if (mUserName != null) {
            attemptToAddToEncodedStringToStringBuffer(" name:", mUserName, buffer);
        }

        if (mGameInfo != null) {
            attemptToAddToEncodedStringToStringBuffer(" gameInfo:", mGameInfo, buffer);
        }

        buffer.append(" hide:");
        buffer.append(mShouldHide ? 1 : 0);

        buffer.append(" msgself:");
        buffer.append(mMsgSelf ? 1 : 0);

        buffer.append(" notif:");
        buffer.append(mGetFriendNotifications ? 1 : 0);

        if (mFbAccessToken != null) {
            attemptToAddToEncodedStringToStringBuffer(" access_token:", mFbAccessToken, buffer);
        }

        // The client id closes the command and is written for any value, including zero or a
        // negative number.
        buffer.append(" cid:").append(mClientId);

        return buffer.toString();
    }

    /**
     * Appends the key and the encoded value together or not at all. If encoding throws, neither is
     * written and the exception goes to the application's caughtException, so the command is still
     * built, only without that field.
     */
    private static void attemptToAddToEncodedStringToStringBuffer(final String key, final String value, final StringBuilder buffer)
    {
        try {
            String keyValue = URLEncoder.encode(value, DEFAULT_CHAR_SET);

            buffer.append(key);
            buffer.append(keyValue);
        }
        catch (UnsupportedEncodingException e) {
            WFApplication.getInstance().caughtException(e);
        }

    }

    /**
     * Writes each id followed by a comma, so [3, 5] yields "3,5," with a trailing comma, and a
     * null element is written as the text "null". Its callers pass only non-empty lists.
     */
    private static void appendListToStringBuilder(final List<Long> list, final StringBuilder builder)
    {
        int size = list.size();

        for (int i = 0; i < size; i++) {
            Long value = list.get(i);
            builder.append(value);
            builder.append(",");
        }
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand()
    {
        return ZoomCommandEnum.START_SESSION;
    }

    /**
     * The required ids go in the constructor and everything else through chained setters that
     * return the same builder. Each build() call copies the current field values into a new
     * command, but the lists themselves are shared.
     */
    public static class ZoomStartSessionDataBuilder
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

        public ZoomStartSessionDataBuilder(final long userId, final long gameId, final int clientId)
        {
            this.userId = userId;
            this.gameId = gameId;
            this.clientId = clientId;

            // These are the defaults when a setter is not called: not hidden, no messages to self
            // and friend notifications on. The lists and strings stay null and are then left out
            // of the command.
            this.shouldHide = false;
            this.msgSelf = false;
            this.getFriendNotifications = true;

        }

        public ZoomStartSessionDataBuilder friendsIds(final List<Long> friendsIds)
        {
            this.friendsIds = friendsIds;
            return this;
        }

        public ZoomStartSessionDataBuilder groupIds(final List<Long> groupIds)
        {
            this.groupIds = groupIds;
            return this;
        }

        public ZoomStartSessionDataBuilder blockIds(final List<Long> blockIds)
        {
            this.blockIds = blockIds;
            return this;
        }

        public ZoomStartSessionDataBuilder userName(final String userName)
        {
            this.userName = userName;
            return this;
        }

        public ZoomStartSessionDataBuilder gameInfo(final String gameInfo)
        {
            this.gameInfo = gameInfo;
            return this;
        }

        public ZoomStartSessionDataBuilder shouldHide(final boolean shouldHide)
        {
            this.shouldHide = shouldHide;
            return this;
        }

        public ZoomStartSessionDataBuilder msgSelf(final boolean msgSelf)
        {
            this.msgSelf = msgSelf;
            return this;
        }

        public ZoomStartSessionDataBuilder getFriendNotifications(final boolean getFriendNotifications)
        {
            this.getFriendNotifications = getFriendNotifications;
            return this;
        }

        public ZoomStartSessionDataBuilder fbAccessToken(final String fbAccessToken)
        {
            this.fbAccessToken = fbAccessToken;
            return this;
        }

        public ZoomStartSessionCommand build()
        {
            return new ZoomStartSessionCommand(userId, gameId, friendsIds, groupIds, blockIds, userName,
                    gameInfo, shouldHide, msgSelf,
                    getFriendNotifications, fbAccessToken, clientId);
        }
    }
}
