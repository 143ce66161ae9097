/*
 * Holds one player's account, profile, progress and sync state, built from a full stored record
 * with a local primary key, from server-supplied profile values, or from just an id and a name.
 * Only the encoded authentication and the server-properties map can change after construction;
 * every other field is fixed once built. The two display-name methods ask the Toybox Facebook
 * manager and the WFFramework user center for a Facebook name while a Facebook session is valid,
 * and otherwise fall back to the name stored here. Credentials can be stored pre-encoded or
 * derived from an email and password.
 */
package com.meldelix.wfframework.datamodel;

import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.utils.Base64;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;

import java.util.Date;
import java.util.Map;

public class WFUser extends WFModelObject
{
    //===========================================================
    // Constants
    //===========================================================
    public static final String SERVER_PREFERENCE_LONG_POLL_TIMER = "LongPollTimer";
    public static final String SERVER_PREFERENCE_SHORT_POLL_TIMER = "ShortPollTimer";
    public static final String SERVER_PREFERENCE_BACKGROUND_POLL_TIMER = "BackgroundPollTimer";
    public static final String SERVER_PREFERENCE_FEATURES = "features";
    public static final String SERVER_PREFERENCE_CURRENT_EULA_DATE = "CurrentEulaDate";
    public static final String SERVER_PREFERENCE_MERGE_NOTIFICATION_TIMER = "MergeLockedNotificationTimer";
    
    /**
     * The fully qualified class name, used as the tag for the debug message in
     * setEncodedAuthentication.
     */
    private static final String LOG_TAG = WFUser.class.getName();
    
    //===========================================================
    // Fields
    //===========================================================
    private long mUserId;
    private String mEmailAddress;
    private String mName;
    private String mPhoneNumber;
    private Date mCreatedAt;
    private Date mLastSignedEulaDate;
    /**
     * When set through the two-argument setter this is the Base64 form of "email:password";
     * toString leaves it out.
     */
    private String mEncodedAuthentication;
    private String mAvatarId;
    /**
     * Progress and sync values have no setters, so they only change by building a new WFUser; the
     * second and third constructors leave them at zero or null.
     */
    private long mXp;
    private long mLevel;
    private long mCoin;
    private Date mLastSyncGameDate;
    private long mLastSyncChatMessageId;
    private long mLastSyncMoveId;
    private Date mLastGameActiveDate;
    /**
     * Key for finding this user among the current Facebook user's friends; it is 0 for users built
     * with the two-argument constructor.
     */
    private long mFacebookId;
    private String mFacebookShareFeed;
    private String mFacebookInviteFeed; 
	/**
	 * The initializer matters because only the first constructor assigns this flag; users built by
	 * the other two report true.
	 */
	private boolean mFacebookIsNew = true;

    /** The application defined server preferences on the user */
    private Map<String,Object> mServerProperties;
    
    //===========================================================
    // Constructors
    //===========================================================
    public WFUser(int primaryKey, long userId, String emailAddress, String name, String phoneNumber, 
            String encodedAuthentication, Date createdAt, Date lastSignedEulaDate, String avatarId,
            long xp, long level, long coin, Date lastSyncGameDate, long lastSyncChatMessageId,
            long lastSyncMoveId, Date lastGameActiveDate, long facebookId, String facebookShareFeed,
            String facebookInviteFeed, boolean facebookIsNew)
    {
        // The local primary key is kept by WFModelObject and read back through getPrimaryKey, as
        // in toString.
        super(primaryKey);
        
        this.mUserId = userId;
        this.mEmailAddress = emailAddress;
        this.mName = name;
        this.mPhoneNumber = phoneNumber;
        this.mCreatedAt = createdAt;
        this.mLastSignedEulaDate = lastSignedEulaDate;
        this.mEncodedAuthentication = encodedAuthentication;
        this.mAvatarId = avatarId;
        this.mXp = xp;
        this.mLevel = level;
        this.mCoin = coin;
        this.mLastSyncGameDate = lastSyncGameDate;
        this.mLastSyncChatMessageId = lastSyncChatMessageId;
        this.mLastSyncMoveId = lastSyncMoveId;
        this.mLastGameActiveDate = lastGameActiveDate;
        this.mFacebookId = facebookId;
        this.mFacebookShareFeed = facebookShareFeed;
        this.mFacebookInviteFeed = facebookInviteFeed;
        this.mFacebookIsNew = facebookIsNew;
    }
    
    public WFUser(long userId, String emailAddress, String name, String phoneNumber, 
            Date createdAt, Map<String, Object> serverProperties, Date lastGameActiveDate, 
            long facebookId, String facebookShareFeed, String facebookInviteFeed)
    {
        // With no explicit super call the superclass's no-argument constructor runs, so no primary
        // key is set; avatar, authentication, xp, level, coin and the sync markers stay null or
        // zero.
        this.mUserId = userId;
        this.mEmailAddress = emailAddress;
        this.mName = name;
        this.mPhoneNumber = phoneNumber;
        this.mCreatedAt = createdAt;
        this.mLastSignedEulaDate = null;
        // The caller's map object itself is kept, so later changes the caller makes to it show
        // through getServerProperties.
        this.mServerProperties = serverProperties;
        this.mLastGameActiveDate = lastGameActiveDate;
        this.mFacebookId = facebookId;
        this.mFacebookShareFeed = facebookShareFeed;
        this.mFacebookInviteFeed = facebookInviteFeed;
    }
    
    public WFUser(long userId, String name)
    {
        // Only the id and name are set; serverProperties is null and facebookId is 0 until the
        // setters are used.
        this(userId, null, name, null, null, null, null, 0, null, null);
    }
    
    //===========================================================
    // Getter & Setter
    //===========================================================
    /**
     * @return the userId
     */
    public long getUserId()
    {
        return mUserId;
    }

    /**
     * @return the emailAddress
     */
    public String getEmailAddress()
    {
        return mEmailAddress;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return mName;
    }
    
    /**
     * Returns the user's short name if logged in with Facebook.  If a short name does not exist
     * or the user is not connected to Facebook, then it will return the regular name.
     * 
     * @return String
     */
    public String getShortDisplayName()
    {
        FacebookManager fbManager = Toybox.getFacebookManager();
        // Without a valid session neither Facebook lookup runs and mName is returned.
        if(fbManager.isSessionValid())
        {
            // Check to see if the user requested their own name.
            if(WFFramework.getUserCenter().getCurrentUser() != null &&
               WFFramework.getUserCenter().getCurrentUser().getUserId() == this.mUserId)
            {
                // The current user's own Facebook short name is returned as is, with no fallback
                // to mName, unlike the friend branch below.
                return fbManager.getCurrentFacebookUser().getShortDisplayName();
            }
            
            // Check to see if it is a friend.
            FacebookFriend friend = fbManager.getCurrentFacebookUser().getFacebookFriendById(mFacebookId);
            // A friend counts only if found by mFacebookId and it has a short name; either gap
            // drops through to mName.
            if(friend != null && friend.getShortDisplayName() != null)
            {
                return friend.getShortDisplayName();
            }
        }    
    
        // Reached when there is no valid session, no matching friend, or the friend has no short
        // name.
        return this.mName;
    }
    
    /**
     * Returns the user's display name. If the user is logged in with Facebook then it shows their
     * Facebook display name, otherwise it shows the regular name defined in the game.
     *
     * @return String
     */
    public String getDisplayName()
    {
        FacebookManager fbManager = Toybox.getFacebookManager();
        // Unlike getShortDisplayName, a missing current user skips the friend lookup too, so with
        // no one signed in mName is always returned.
        if(fbManager.isSessionValid() && WFFramework.getUserCenter().getCurrentUser() != null)
        {
            if(WFFramework.getUserCenter().getCurrentUser().getUserId() == this.mUserId)
            {
                return fbManager.getCurrentFacebookUser().getDisplayName();
            }
            
            FacebookFriend friend = fbManager.getCurrentFacebookUser().getFacebookFriendById(mFacebookId);
            // As with the short name, a friend with no display name falls back to mName.
            if(friend != null && friend.getDisplayName() != null)
            {
                return friend.getDisplayName();
            }
        }
            
        return this.mName;
    }
    
     /**
     * @return the createdAt
     */
    public Date getCreatedAt()
    {
        return mCreatedAt;
    }

    /**
     * @return the phoneNumber
     */
    public String getPhoneNumber()
    {
        return mPhoneNumber;
    }
    
    /**
     * @return the lastSignedEulaDate
     */
    public Date getLastSignedEulaDate()
    {
        return mLastSignedEulaDate;
    }
    
    /**
     * @return the encodedAuthentication
     */
    public String getEncodedAuthentication()
    {
        return mEncodedAuthentication;
    }
    
    public String getAvatarId() {
		return mAvatarId;
	}

    /**
     * @return the lastSyncChatMessageId
     */
    public long getLastSyncChatMessageId()
    {
        return mLastSyncChatMessageId;
    }
    
    /**
     * @return the lastSyncGameDate
     */
    public Date getLastSyncGameDate()
    {
        return mLastSyncGameDate;
    }
    
    /**
     * @return the lastSyncMoveId
     */
    public long getLastSyncMoveId()
    {
        return mLastSyncMoveId;
    }
    
    /**
     * Set the encoded authentication header.
     * @param encodedAuthentication encoded value on the auth header
     */
    public void setEncodedAuthentication(String encodedAuthentication)
    {
        // Only the fact of a change is logged, never the value, and only when DEBUG_MODE is on.
        if(WFFrameworkConstants.DEBUG_MODE)
        {
            Log.d(LOG_TAG, "EncodedAuthentication was chanaged");
        }
        
        this.mEncodedAuthentication = encodedAuthentication;
    }
    
    public void setEncodedAuthentication(String emailAddress, String password)
    {
        String encodedValue = String.format("%s:%s", emailAddress.toLowerCase(), password);
        // getBytes uses the platform default charset; going through the one-argument setter keeps
        // the debug log in a single place.
        setEncodedAuthentication(Base64.encodeBytes(encodedValue.getBytes()));
    }

    
    /**
     * @return the xp
     */
    public long getXp()
    {
        return mXp;
    }
    
    /**
     * @return the level
     */
    public long getLevel()
    {
        return mLevel;
    }
    
    /**
     * @return the coin
     */
    public long getCoin()
    {
        return mCoin;
    }
    
    /**
     * @return the lastGameActiveDate
     */
    public Date getLastGameActiveDate()
    {
        return mLastGameActiveDate;
    }
    
    public long getFacebookId()
    {
        return mFacebookId;
    }
    
    /**
     * @return the serverProperties
     */
    public Map<String, Object> getServerProperties()
    {
        // Returns the stored map itself, not a copy; it is null for users built with the first or
        // third constructor until setServerProperties runs.
        return mServerProperties;
    }
    
    /**
     * Sets the server properties on the user/
     * 
     * @param serverProperties
     */
    public void setServerProperties(Map<String, Object> serverProperties)
    {
        this.mServerProperties = serverProperties;
    }
    
    public String getFacebookShareFeed()
    {
        return mFacebookShareFeed;
    }
    
    public String getFacebookInviteFeed()
    {
        return mFacebookInviteFeed;
    }
    
	public boolean getFacebookIsNew() {
		return mFacebookIsNew;
	}

    @Override
    public long getServerId()
    {
        // Server identity is the user id, kept separate from the local primary key in
        // WFModelObject.
        return mUserId;
    }
    
    //===========================================================
    // Methods for/from SuperClass/Interfaces
    //===========================================================
    @Override
    public String toString()
    {
        // One "label = value" line per field with a "USER" header; the encoded authentication and
        // server properties are not printed.
        StringBuilder sb = new StringBuilder();

        sb.append("USER").append("\n");
        sb.append("PK = ").append(getPrimaryKey()).append("\n");
        sb.append("ID = ").append(this.mUserId).append("\n");
        sb.append("Created At = ").append(this.mCreatedAt).append("\n");
        sb.append("Email Address = ").append(this.mEmailAddress).append("\n");
        sb.append("Name = ").append(this.mName).append("\n");
        sb.append("Phone Number = ").append(this.mPhoneNumber).append("\n");
        sb.append("Last Signed Eula Date = ").append(this.mLastSignedEulaDate).append("\n");
        sb.append("Avatar Id = ").append(this.mAvatarId).append("\n");
        sb.append("Xp = ").append(this.mXp).append("\n");
        sb.append("Level = ").append(this.mLevel).append("\n");
        sb.append("Coin = ").append(this.mCoin).append("\n");
        sb.append("LastSyncGameDate = ").append(this.mLastSyncGameDate).append("\n");
        sb.append("LastChatMessageId = ").append(this.mLastSyncChatMessageId).append("\n");
        sb.append("LastSyncMoveId = ").append(this.mLastSyncMoveId).append("\n");
        sb.append("Last Game Active Date = ").append(this.mLastGameActiveDate).append("\n");
        sb.append("facebookId = ").append(this.mFacebookId).append("\n");
        sb.append("facebookShareFeed = ").append(this.mFacebookShareFeed).append("\n");
        sb.append("facebookInviteFeed = ").append(this.mFacebookInviteFeed).append("\n");
        // Boolean.toString gives "true" or "false", the same text append would produce for the
        // boolean directly.
        sb.append("facebookIsNew = ").append(Boolean.toString(this.mFacebookIsNew)).append("\n");
        
        return sb.toString();
    }
}
