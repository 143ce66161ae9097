/*
 * Models one game user: account identity, social-network fields, sync checkpoints, game id sets
 * and profile data, filled in by constructors that take either raw server values or stored rows.
 * Setting extended data runs parseUserLanguageData, which rebuilds the ordered enabled-language
 * list (a supported default first, the rest sorted) and the fast-mode list, and the language
 * getters hand out copies of both. Display names and picture URLs are worked out on each call in
 * priority order: a local username or image from the user center, then the profile, then Facebook
 * data, then the plain name or the server URL. Constructors for users whose mMeldelixAccountId is
 * -1 and whose id is not 4 post a delayed server getUser call. The number of these attempts is
 * counted per user id in a static map shared by all instances, and posting stops once that count
 * passes its limit.
 */
package com.meldelix.wfframework.datamodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.Profile.ProfileLocation;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.utils.Base64;
import com.meldelix.toybox.utils.LocationUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.Localize;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one user's account, social, sync and game-list data, as built from local storage or server
 * responses. It derives the ordered language preferences from the extended data and works out
 * which name to show. Building a User with no Meldelix account id can schedule server fetches for it.
 */
public class User extends WFModelObject
{
    private static final String LOG_TAG = User.class.getSimpleName();
    /**
     * Sentinel values for ids not yet known. hasMeldelixAccountId treats anything above -1 as set,
     * and the constructors compare the account id against the literal -1.
     */
    public static final int UNINITIALIZED_USER_ID = -1;
    public static final int UNINITIALIZED_USER_ZID = -1;
    public static final int UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID = -1;

    public static final String SERVER_PREFERENCE_MERGE_NOTIFICATION_TIMER = "MergeLockedNotificationTimer";
    public static final String SERVER_PREFERENCE_LONG_POLL_TIMER = "LongPollTimer";
    public static final String SERVER_PREFERENCE_BACKGROUND_POLL_TIMER = "BackgroundPollTimer";
    public static final String SERVER_PREFERENCE_SHORT_POLL_TIMER = "ShortPollTimer";
    public static final String SERVER_PREFERENCE_CURRENT_EULA_DATE = "CurrentEulaDate";
    public static final String SERVER_PREFERENCE_FEATURES = "features";

    /**
     * Index where parseUserLanguageData puts the default language. getSupportedDefaultGameLanguage
     * and the parser read the literal index 0, so this value must stay 0.
     */
    private static final int DEFAULT_LANGUAGE_INDEX = 0;

    /**
     * Ordered enabled languages. After each parse, a supported default sits at index 0 and the
     * remaining entries keep the sort order from parsing. The list starts empty, so
     * getSupportedDefaultGameLanguage returns UNSUPPORTED until extended data with language info
     * is set.
     */
    private List<Game.GameLanguage> mSupportedEnabledGameLanguages = new ArrayList<Game.GameLanguage>();
    /**
     * Replaced only when the extended data carries enabled-language info; otherwise the previous
     * list stays.
     */
    private ArrayList<Game.GameLanguage> mSupportedFastModeGameLanguages = new ArrayList<Game.GameLanguage>();
    /**
     * Recomputed at the end of every parse as whether the enabled list is non-empty.
     */
    private boolean mHasSupportedEnabledGameLanguages = false;
    /**
     * The two "has parsed" flags only ever go from false to true. The two "contains unsupported"
     * flags are rewritten whenever the matching kind of info appears in new extended data.
     */
    private boolean mServerDefaultLanguageInfoContainsUnsupportedLanguge = false;
    private boolean mHasParsedDefaultLanguage = false;
    private boolean mServerEnabledLanguagesInfoContainsUnsupportedLanguge = false;
    private boolean mHasParsedEnabledLanguages = false;
    private boolean mIsInInitialLanguageSelection = false;
    public boolean isInInitialLanguageSelection()
    {
        return mIsInInitialLanguageSelection;
    }

    public void setIsInInitialLanguageSelection(boolean isIn)
    {
        this.mIsInInitialLanguageSelection = isIn;
    }

    private long mUserId;
    private String mEmailAddress;
    private String mName;
    private String mPhoneNumber;
    private Date mCreatedAt;
    private Date mLastSignedEulaDate;
    private Map<String, Object> mServerProperties;
    private String mEncodedAuthentication;
    private String mGWFCookie;
    private Map<String, String> mCustomData;
    private Date mLastSyncReadChatsDate;
    private Date mLastSyncGameDate;
    private long mLastSyncChatMessageId;
    private long mLastSyncMoveId;
    private long mXp;
    private long mLevel;
    private long mCoin;
    /**
     * Holds the map last passed to setExtendedData by reference. Later changes to the caller's map
     * are not reparsed until setExtendedData runs again.
     */
    private Map<String, String> mExtendedData;
    private Map<String, String> mRecentOpponents;
    private Date mLastGameActiveDate;
    private long mFacebookId;
    private String mTwitterInviteText;
    private String mTwitterInviteLink;
    private String mTwitterBragText;
    private String mTwitterBragLink;
    private String mFacebookShareFeed;
    private String mFacebookInviteFeed;
    private String mFacebookName;    // Facebook name of user
    private boolean mFacebookIsNewGameStarted;   // does this user have a new started game?
    private int mFacebookIsNewDisplayCount;  // the number of time displayed last
    private Date mFacebookIsNewFirstDisplayDate; // first time displayed the last game
    private String mSerializedCustomServerDialog;
    private int mNumActiveGames;
    private String mDapiSessionToken;
    /**
     * These -1 defaults match the UNINITIALIZED_* constants, and every constructor overwrites both
     * fields with its arguments.
     */
    private long mZid = -1L;
    private long mMeldelixAccountId = -1L;
    private String mGoogleId;
    /**
     * Null after construction until setProfile supplies it. While it is null, the name getters
     * fall back to other sources and the gender, college, location and join-date getters return
     * null.
     */
    private Profile mProfile;
    private Date mReactivationDate;
    private boolean mWasShownOnFeaturedNewList;
    /**
     * Filled by extractGameIds when a constructor takes the id strings, or by the public setters.
     * They stay null when an object is built through the constructor that takes facebookName
     * without a primary key.
     */
    private Set<Long> mServerGameIds;
    private Set<Long> mYourTurnServerGameIds;
    private Set<Long> mTheirTurnServerGameIds;
    /**
     * Holds a ChatFeatureStates value as its int. It defaults to USE_GWF_CHAT, and the
     * two-argument constructor passes the same value.
     */
    private int mChatFeatureState = ChatFeatureStates.USE_GWF_CHAT.getValue();

    /**
     * The delay grows linearly with the attempt count: attempt n (counting from 0) waits n × 2000
     * ms, so the four allowed attempts wait 0, 2000, 4000 and 6000 ms.
     */
    private static final int UPDATE_EXTENDED_DATA_RETRY_DELAY = 2000;
    private static final int UPDATE_EXTENDED_DATA_MAX_RETRIES = 3;
    /**
     * Static and keyed by user id, so the attempt count carries over from one User instance to the
     * next for the same id.
     */
    private static Map<Long, Integer> sUpdateExtendedDataRetriesOnInit = new ConcurrentHashMap<Long, Integer>();

    /**
     * Delegates to the constructor that also takes facebookName, passing null for it. The
     * stored-Facebook-name step of getFacebookOrGWFName is therefore skipped until setFacebookName
     * is called.
     */
    public User(
            long ID,
            final String emailAddress,
            final String name,
            final String phoneNumber,
            final Date createdAt,
            final Map<String, Object> serverProperties,
            final Date lastGameActiveDate,
            long facebookId,
            final String facebookShareFeed,
            final String facebookInviteFeed,
            final String twitterInviteText,
            final String twitterInviteLink,
            final String twitterBragText,
            final String twitterBragLink,
            final String serializedCustomServerDialog,
            int numActiveGames,
            long zid,
            long meldelixAccountId,
            String googleId,
            Date reactivationDate,
            int chatFeatureState)
    {
        this(   ID,
                emailAddress,
                name,
                phoneNumber,
                createdAt,
                serverProperties,
                lastGameActiveDate,
                facebookId,
                null, // facebookName
                facebookShareFeed,
                facebookInviteFeed,
                twitterInviteText,
                twitterInviteLink,
                twitterBragText,
                twitterBragLink,
                serializedCustomServerDialog,
                numActiveGames,
                zid,
                meldelixAccountId,
                googleId,
                reactivationDate,
                chatFeatureState);
    }

    /**
     * Fetches this user from the server on a background thread, but only when the user center has
     * no local username for it; the shared getUserCallback handles the reply. Unlike the
     * constructor path, it neither reads nor raises the static attempt count, so every call sends
     * a request.
     */
    public void updateUserExtendedData()
    {
        // Only fetch from the server for users without a local username
        if(WFApplication.getInstance().getUserCenter().getLocalUsername(this) == null)
        {
            WFApplication.getInstance().getRemoteService().getUser(WFApplication.getInstance().getApplicationContext(), getUserId(), getUserCallback, ThreadMode.BackgroundThread);
        }
    }

    /**
     * Passes -1 as the Meldelix account id, so every User built this way, except id 4, schedules a
     * server fetch.
     */
    public User(long ID, final String name)
    {
        this(   ID,
                null, // emailAddress
                name,
                null, // phoneNumber
                null, // createdAt
                null, // serverProperties
                null, // lastGameActiveDate
                0, // facebookId
                null, // facebookShareFeed
                null, // facebookInviteFeed
                null, // twitterInviteText
                null, // twitterInviteLink
                null, // twitterBragText
                null, // twitterBragLink
                null, // serializedCustomServerDialog
                -1, // numActiveGames
                -1, // zid
                -1, // meldelixAccountId
                null, // googleId
                null, // reactivationDate
                ChatFeatureStates.USE_GWF_CHAT.getValue());
    }

    /**
     * Does not set the game id sets, extended data or primary key. The id sets stay null and the
     * language lists stay empty until set later. Also schedules a server fetch when the id is not
     * 4 and the Meldelix account id is -1.
     */
    public User(long ID, final String emailAddress, final String name, final String phoneNumber, final Date createdAt, final Map<String, Object> serverProperties, Date lastGameActiveDate, long facebookId, final String facebookName, final String facebookShareFeed, final String facebookInviteFeed,final String twitterInviteText, final String twitterInviteLink, final String twitterBragText, final String twitterBragLink, final String serializedCustomServerDialog, int numActiveGames, long zid, long meldelixAccountId, String googleId, Date reactivationDate, int chatFeatureState)
    {
        // Fields not assigned here, such as xp, level, coin, the Facebook "new game" flag and
        // mWasShownOnFeaturedNewList, keep their Java defaults of 0 or false.
        this.mUserId = ID;
        this.mEmailAddress = emailAddress;
        this.mName = name;
        this.mPhoneNumber = phoneNumber;
        this.mCreatedAt = createdAt;
        this.mLastSignedEulaDate = null;
        this.mServerProperties = serverProperties;
        this.mLastGameActiveDate = lastGameActiveDate;
        this.mFacebookId = facebookId;
        this.mFacebookName = facebookName;
        this.mFacebookShareFeed = facebookShareFeed;
        this.mFacebookInviteFeed = facebookInviteFeed;
        this.mTwitterInviteText = twitterInviteText;
        this.mTwitterInviteLink = twitterInviteLink;
        this.mTwitterBragText = twitterBragText;
        this.mTwitterBragLink = twitterBragLink;
        this.mSerializedCustomServerDialog = serializedCustomServerDialog;
        this.mNumActiveGames = numActiveGames;
        this.mZid = zid;
        this.mMeldelixAccountId = meldelixAccountId;
        this.mGoogleId = googleId;
        this.mReactivationDate = reactivationDate;
        // mFacebookIsNewDisplayCount & mFacebookIsNewFirstDisplayDate will be
        // initialized to 0 & null by default
        this.mProfile = null;
        this.mChatFeatureState = chatFeatureState;

        // Runs after every field is set, because the posted fetch reads getUserId and the callback
        // later compares ids. The getUserCallback field initializer has already run at this point,
        // since instance initializers execute right after the implicit super call.
        if (mUserId != 4 && mMeldelixAccountId == -1)
        {
            tryUpdateUserExtendedDataOnInit();
        }
    }

    /**
     * Builds a user from server-style arguments. It delegates with primary key 0, zero xp, level,
     * coin and sync counters, and null auth, cookie, custom data and recent opponents, while
     * passing the extended data and the three id strings through to be parsed.
     */
    public User(
            long ID,
            final String emailAddress,
            final String name,
            final String phoneNumber,
            final Date createdAt,
            final Map<String, Object> serverProperties,
            Date lastGameActiveDate,
            long facebookId,
            final String facebookShareFeed,
            final String facebookInviteFeed,
            final String twitterInviteText,
            final String twitterInviteLink,
            final String twitterBragText,
            final String twitterBragLink,
            final String serializedCustomServerDialog,
            int numActiveGames,
            long zid,
            long meldelixAccountId,
            String googleId,
            Date reactivationDate,
            final Map<String, String> extendedData,
            final String serverGameIds,
            final String yourTurnServerGameIds,
            final String theirTurnServerGameIds,
            int chatFeatureState)
    {
        this(0,
                ID,
                emailAddress,
                name,
                phoneNumber,
                null, // encodedAuthentication
                createdAt,
                serverProperties,
                null, // mLastSignedEulaDate
                0, // xp
                0, // level
                0, // coin
                extendedData,
                null, // recentOpponents
                null, // lastSyncGameDate
                0, // lastSyncChatMessageId
                null, // lastSyncReadChatsDate
                0, // lastSyncMoveId
                lastGameActiveDate,
                facebookId,
                null, // facebookName
                facebookShareFeed,
                facebookInviteFeed,
                false, // facebookNewGameStarted
                0, // facebookNewGameDisplayCount
                null, // facebookNewGameFirstDisplayDate
                twitterInviteText,
                twitterInviteLink,
                twitterBragText,
                twitterBragLink,
                null, // customData
                serializedCustomServerDialog,
                numActiveGames,
                null, // gwfCookie
                zid,
                meldelixAccountId,
                googleId,
                reactivationDate,
                false, // wasShownOnFeaturedNewList
                serverGameIds,
                yourTurnServerGameIds,
                theirTurnServerGameIds,
                chatFeatureState);
    }

    /**
     * Full constructor for when every stored column is known. Unlike the constructor that takes
     * facebookName, it parses the three game-id strings and the extended data, so the language
     * lists are ready once it returns.
     */
    public User(
                int primaryKey,
                long ID,
                final String emailAddress,
                final String name,
                final String phoneNumber,
                final String encodedAuthentication,
                final Date createdAt,
                final Map<String, Object> serverProperties,
                final Date lastSignedEulaDate,
                long xp, long level, long coin,
                final Map<String, String> extendedData,
                final Map<String, String> recentOpponents,
                final Date lastSyncGameDate, long lastSyncChatMessageId,
                final Date lastSyncReadChatsDate, long lastSyncMoveId,
                Date lastGameActiveDate,
                long facebookId, String facebookName, String facebookShareFeed,
                String facebookInviteFeed, boolean facebookIsNewGameStarted,
                int facebookIsNewDisplayCount, Date facebookIsNewFirstDisplayDate,
                final String twitterInviteText,
                final String twitterInviteLink,
                final String twitterBragText,
                final String twitterBragLink,
                final Map<String, String> customData,
                final String serializedCustomServerDialog,
                int numActiveGames,
                final String gwfCookie,
                long zid,
                long meldelixAccountId,
                String googleId,
                Date reactivationDate,
                boolean wasShownOnFeaturedNewList,
                String serverGameIds,
                String yourTurnServerGameIds,
                String theirTurnServerGameIds,
                int chatFeatureState)
    {
        // The primary key is held by WFModelObject, and toString reads it back through
        // getPrimaryKey.
        super(primaryKey);

        this.mUserId = ID;
        this.mEmailAddress = emailAddress;
        this.mName = name;
        this.mPhoneNumber = phoneNumber;
        this.mCreatedAt = createdAt;
        this.mLastSignedEulaDate = lastSignedEulaDate;
        this.mServerProperties = serverProperties;
        this.mEncodedAuthentication = encodedAuthentication;
        this.mCustomData = customData;
        this.mXp = xp;
        this.mLevel = level;
        this.mCoin = coin;
        this.mRecentOpponents = recentOpponents;
        this.mLastSyncGameDate = lastSyncGameDate;
        this.mLastSyncChatMessageId = lastSyncChatMessageId;
        this.mLastSyncReadChatsDate = lastSyncReadChatsDate;
        this.mLastSyncMoveId = lastSyncMoveId;
        this.mLastGameActiveDate = lastGameActiveDate;
        this.mFacebookId = facebookId;
        this.mFacebookName = facebookName;
        this.mFacebookShareFeed = facebookShareFeed;
        this.mFacebookInviteFeed = facebookInviteFeed;
        this.mFacebookIsNewGameStarted = facebookIsNewGameStarted;
        this.mFacebookIsNewDisplayCount = facebookIsNewDisplayCount;
        this.mFacebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate;
        this.mTwitterInviteText = twitterInviteText;
        this.mTwitterInviteLink = twitterInviteLink;
        this.mTwitterBragText = twitterBragText;
        this.mTwitterBragLink = twitterBragLink;
        this.mSerializedCustomServerDialog = serializedCustomServerDialog;
        this.mNumActiveGames = numActiveGames;
        this.mGWFCookie = gwfCookie;
        this.mZid = zid;
        this.mMeldelixAccountId = meldelixAccountId;
        this.mGoogleId = googleId;
        this.mReactivationDate = reactivationDate;
        this.mWasShownOnFeaturedNewList = wasShownOnFeaturedNewList;
        this.mProfile = null;
        // Each string setter parses through extractGameIds, which turns null or empty input into
        // an empty set. All three sets are therefore non-null after this constructor.
        this.setServerGameIds(serverGameIds);
        this.setYourTurnServerGameIds(yourTurnServerGameIds);
        this.setTheirTurnServerGameIds(theirTurnServerGameIds);
        this.mChatFeatureState = chatFeatureState;

        // The fetch is only scheduled here, through a Handler, so it does not run inline. The
        // language parse below still finishes within this constructor.
        if (mUserId != 4 && mMeldelixAccountId == -1)
        {
            tryUpdateUserExtendedDataOnInit();
        }
        // Runs last so parseUserLanguageData sees a fully built object. With extended data that
        // has no language info, both language lists stay empty and the default stays UNSUPPORTED.
        setExtendedData(extendedData);
    }

    /**
     * Rebuilds the language state from one extended-data map. Example: if parsing yields enabled
     * languages that sort to [A, B, C] and a default of B, then B is removed and reinserted at the
     * front, giving [B, A, C]. If the new data has enabled info but no default info, the previous
     * list's first entry is kept as the default and put back at the front, even when the new parse
     * does not contain it.
     */
    private synchronized void parseUserLanguageData(Map<String, String> extendedData)
    {
        boolean containsLanguageData = Game.GameLanguage.extendedUserDataContainsEnabledLanguageInfo(extendedData);
        if (containsLanguageData)
        {
            // Sorted into the natural order of Game.GameLanguage. The fast-mode list is replaced
            // only when enabled info is present.
            ArrayList<Game.GameLanguage> fastModeLanguages = Game.GameLanguage.parseEnabledFastModeLanguages(extendedData);
            Collections.sort(fastModeLanguages);
            mSupportedFastModeGameLanguages = fastModeLanguages;
        }

        // Starts from the current first entry, read before the list is replaced below, so a
        // default survives a parse whose data has no default info.
        Game.GameLanguage defaultLanguage = Game.GameLanguage.UNSUPPORTED;
        if (mSupportedEnabledGameLanguages.size() > DEFAULT_LANGUAGE_INDEX)
        {
            defaultLanguage = mSupportedEnabledGameLanguages.get(0);
        }

        if (Game.GameLanguage.extendedUserDataContainsDefaultLanguageInfo(extendedData))
        {
            defaultLanguage = Game.GameLanguage.parseDefaultLanguage(extendedData);
            mHasParsedDefaultLanguage = true;

            // Reset before the check, so a later map with a supported default clears an earlier
            // unsupported flag.
            mServerDefaultLanguageInfoContainsUnsupportedLanguge = false;

            if (defaultLanguage == Game.GameLanguage.UNSUPPORTED)
            {
                mServerDefaultLanguageInfoContainsUnsupportedLanguge = true;
            }
        }

        if (containsLanguageData)
        {
            mServerEnabledLanguagesInfoContainsUnsupportedLanguge = Game.GameLanguage.doesUserEnabledLanguageDataContainUnsupportedLanguage(extendedData);
            List<Game.GameLanguage> supportedLanguages = Game.GameLanguage.parseSupportedEnabledLanguages(extendedData);
            // Sorted before the default is moved, so every element after index 0 stays in sort
            // order.
            Collections.sort(supportedLanguages);
            mHasParsedEnabledLanguages = true;
            mSupportedEnabledGameLanguages = supportedLanguages;
        }

        // An UNSUPPORTED default is never inserted. The list then stays purely sorted, and its
        // first entry serves as the default.
        if (defaultLanguage != Game.GameLanguage.UNSUPPORTED)
        {
            // The loop removes every copy, because List.remove(Object) drops only the first match;
            // this keeps the default from appearing twice.
            while (mSupportedEnabledGameLanguages.contains(defaultLanguage))
            {
                mSupportedEnabledGameLanguages.remove(defaultLanguage);
            }

           mSupportedEnabledGameLanguages.add(DEFAULT_LANGUAGE_INDEX, defaultLanguage);
        }

        mHasSupportedEnabledGameLanguages = mSupportedEnabledGameLanguages.size() > 0;
    }

    /**
     * True only once both kinds of language info have been parsed at some point, and the latest
     * default or enabled info reported a language this client cannot use.
     */
    public boolean hasDetectedUnsupportedLanguagesInUserData()
    {
        return (mHasParsedDefaultLanguage && mHasParsedEnabledLanguages &&
                (mServerDefaultLanguageInfoContainsUnsupportedLanguge || mServerEnabledLanguagesInfoContainsUnsupportedLanguge));
    }

    public boolean hasLanguageDataBeenSetForUser()
    {
        return (mHasParsedDefaultLanguage && mHasParsedEnabledLanguages);
    }

    public Game.GameLanguage getSupportedDefaultGameLanguage()
    {
        // Reads index 0, which parseUserLanguageData fills with the default, and falls back to
        // UNSUPPORTED when the list is empty.
        Game.GameLanguage supportedDefaultLanguage = Game.GameLanguage.UNSUPPORTED;
        if (mSupportedEnabledGameLanguages.size() > DEFAULT_LANGUAGE_INDEX)
        {
            return mSupportedEnabledGameLanguages.get(0);
        }

        return supportedDefaultLanguage;
    }

    public ArrayList<Game.GameLanguage> getSupportedEnabledLanguages()
    {
        // Returns a copy, so callers can reorder or edit it without breaking the default-first
        // ordering kept by the parser.
        ArrayList<Game.GameLanguage> languages = new ArrayList<Game.GameLanguage>(mSupportedEnabledGameLanguages);
        return languages;
    }

    public ArrayList<Game.GameLanguage> getSupportedFastModeLanguages()
    {
        // Also a copy, for the same reason as the enabled list.
        ArrayList<Game.GameLanguage> languageArray = new ArrayList<Game.GameLanguage>(mSupportedFastModeGameLanguages);
        return languageArray;
    }

    public void setExtendedData(Map<String, String> extendedData)
    {
        // All changes to extended data must go through here; a map stored any other way would
        // leave the language lists stale.
        this.mExtendedData = extendedData;
        parseUserLanguageData(this.mExtendedData);
    }


    public long getUserId()
    {
        return mUserId;
    }

    public String getEmailAddress()
    {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress)
    {
        this.mEmailAddress = emailAddress;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        this.mName = name;
    }

    public String getUsername()
    {
        // The profile user name wins when it is non-empty; otherwise mName is returned, which may
        // itself be null.
        return mProfile != null && mProfile.getUserName() != null && mProfile.getUserName().length() > 0 ? mProfile.getUserName() : mName;
    }

    public String getFacebookName()
    {
        return this.mFacebookName;
    }

    public void setFacebookName(String fbName)
    {
        this.mFacebookName = fbName;
    }

    /*
     * Use the local username if there is one. Otherwise, use the first and
     * last name from the profile. If that doesn't exist, fall back to the
     * Facebook or GWF name.
     */
    private String getDisplayName(boolean shortName)
    {
    	// Example: no local username, profile first name Ann and last name Lee. The long form is
    	// "Ann Lee"; the short form is "Ann " followed by StringUtils.firstLetterUpper of "Lee"
    	// and a period. With a first name but a null or empty last name, only the first name is
    	// returned.
    	String displayName = WFApplication.getInstance().getUserCenter().getLocalUsername(this);
    	if(displayName == null)
        {
    			
    			// A missing or empty first name skips the profile entirely, even when a last name
    			// exists.
    			if(mProfile != null && mProfile.getFirstName() != null && mProfile.getFirstName().length() > 0)
    			{
    				StringBuilder builder = new StringBuilder();
    				builder.append(mProfile.getFirstName());
    				if(mProfile.getLastName() != null && mProfile.getLastName().length() > 0)
    				{
    					builder.append(" ");

    					if (shortName)
    					{
    					    builder.append(StringUtils.firstLetterUpper(mProfile.getLastName()));
                            builder.append(".");
    					}
                        else
                        {
                            builder.append(mProfile.getLastName());
                        }

    					displayName = builder.toString();

    				}
    				else
    				{
    					displayName = builder.toString();
    				}


    			}
    			else
    			{
    				// No profile name is available.
    				displayName = getFacebookOrGWFName(shortName);
    			}
        }
        return displayName;
    }
    
    public String getShortDisplayName()
    {
        return this.getDisplayName(true);
    }
    
    public String getDisplayName()
    {
        return this.getDisplayName(false);
    }
    
    /**
     * Returns the user's Facebook name OR the username entered for the
     * GWF:Online, depending on which one is *available*. The priorities are:
     * If the user is logged into Facebook and it is their account(s), use their
     * name If the user is logged into Facebook and it is a Facebook friend in
     * the Facebook friendlist, use the friends name If the user is logged into
     * Facebook but not friends, use the name stored, which isn't the latest If
     * none of this is available, just use their name.
     * 
     * @param shortName returns the short name format if true (e.g. "John F.")
     * @return Displayable name for this user
     */
    private String getFacebookOrGWFName(boolean shortName)
    {
        // Every Facebook shortcut below needs a valid session; without one, the plain mName is
        // returned.
        Object returnName = null;
        FacebookManager fbManager = Toybox.getFacebookManager();
        if (fbManager.isSessionValid())
        {

            try
            {

                // If getUser throws UserNotFoundException, the empty catch lets the lookup go on
                // to the friend list.
                if (WFApplication.getInstance().getUserCenter().getUser().getUserId() == this.mUserId)
                {
                    if (shortName)
                    {
                        returnName = fbManager.getCurrentFacebookUser().getShortDisplayName();
                    }
                    else
                    {
                        returnName = fbManager.getCurrentFacebookUser().getDisplayName();
                    }
                    
                    return (String) returnName;
                }

            } catch (UserNotFoundException e)
            {
            }
            // Otherwise, read through their friends list.

            FacebookFriend friend = fbManager.getCurrentFacebookUser().getFacebookFriendById(this.mFacebookId);
            // The friend must have a non-null short display name even when the long form is asked
            // for; a friend without one falls through to the stored Facebook name.
            if (friend != null && friend.getShortDisplayName() != null)
            {
                if (shortName)
                {
                    returnName = friend.getShortDisplayName();
                }
                else
                {
                    returnName = friend.getDisplayName();
                }

                return (String) returnName;
            }

            // The stored name is used only when the session is valid and the user is neither the
            // signed-in user nor a friend that was found.
            if (this.mFacebookName != null && !this.mFacebookName.equals(""))
            {
                if (shortName)
                {
                    returnName = FacebookFriend.getShortDisplayName(this.mFacebookName);
                }
                else
                {
                    returnName = this.mFacebookName;
                }

                return (String) returnName;
            }

        }
        // Just give the user's own name.
        return this.mName;
    }

    /**
     * Both tile-letter getters apply firstLetterUpper to the long display name, so they give the
     * same result.
     */
    public String getTileDisplayLetter()
    {
        return StringUtils.firstLetterUpper(getDisplayName());
    }

    public String getTileDisplayLetterForProfile()
    {
        return StringUtils.firstLetterUpper(getDisplayName());
    }

    public Date getCreatedAt()
    {
        return mCreatedAt;
    }

    public Date getReactivationDate()
    {
        return mReactivationDate;
    }

    public void setReactivationDate(Date date)
    {
        this.mReactivationDate = date;
    }

    public String getPhoneNumber()
    {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.mPhoneNumber = phoneNumber;
    }

    public Date getLastSignedEulaDate()
    {
        return mLastSignedEulaDate;
    }

    public void setLastSignedEulaDate(Date eulaDate)
    {
        this.mLastSignedEulaDate = eulaDate;
    }

    public String getEncodedAuthentication()
    {
        return mEncodedAuthentication;
    }

    public String getGWFCookie()
    {
        return mGWFCookie;
    }

    public Map<String, String> getCustomData()
    {
        return mCustomData;
    }

    public long getLastSyncChatMessageId()
    {
        return mLastSyncChatMessageId;
    }

    public void setLastSyncChatMessageId(long chatId)
    {
        mLastSyncChatMessageId = chatId;
    }

    public Date getLastSyncReadChatsDate()
    {
        return mLastSyncReadChatsDate;
    }

    public void setLastSyncReadChatsDate(Date readChatsDate)
    {
        mLastSyncReadChatsDate = readChatsDate;
    }

    public Date getLastSyncGameDate()
    {
        return mLastSyncGameDate;
    }

    public void setLastSyncGameDate(Date lastSyncGameDate)
    {
        mLastSyncGameDate = lastSyncGameDate;
    }

    public long getLastSyncMoveId()
    {
        return mLastSyncMoveId;
    }

    public void setLastSyncMoveId(long moveId)
    {
        mLastSyncMoveId = moveId;
    }

    public void setEncodedAuthentication(String encodedAuthentication)
    {
        mEncodedAuthentication = encodedAuthentication;
    }

    public void setGWFCookie(String gwfCookie)
    {
        mGWFCookie = gwfCookie;
    }

    public void setEncodedAuthentication(String username, String password)
    {
        // Lower-cases the username with Locale.ENGLISH so the result does not depend on device
        // locale rules such as the Turkish dotless i. The password keeps its case, and the two are
        // joined as "user:password" before Base64 encoding; for "Bob" and "pw" the encoded input
        // is "bob:pw". String.getBytes uses the platform default charset.
        String userText = username.toLowerCase(Locale.ENGLISH) + ":" + password;
        setEncodedAuthentication(Base64.encodeBytes(userText.getBytes()));
    }

    public long getXp()
    {
        return mXp;
    }

    public long getLevel()
    {
        return mLevel;
    }

    public long getCoin()
    {
        return mCoin;
    }

    public Map<String, String> getExtendedData()
    {
        return mExtendedData;
    }

    public Map<String, String> getRecentOpponents()
    {
        return mRecentOpponents;
    }

    public Date getLastGameActiveDate()
    {
        return mLastGameActiveDate;
    }

    public void setLastGameActiveDate(Date lastGameActiveDate)
    {
        mLastGameActiveDate = lastGameActiveDate;
    }

    public long getFacebookId()
    {
        return mFacebookId;
    }

    public void setFacebookId(long facebookId)
    {
        mFacebookId = facebookId;
    }

    public Map<String, Object> getServerProperties()
    {
        return mServerProperties;
    }

    public String getFacebookShareFeed()
    {
        return mFacebookShareFeed;
    }

    public void setFacebookShareFeed(String facebookShareFeed)
    {
        mFacebookShareFeed = facebookShareFeed;
    }

    public String getFacebookInviteFeed()
    {
        return mFacebookInviteFeed;
    }

    public void setFacebookInviteFeed(String facebookInviteFeed)
    {
        mFacebookInviteFeed = facebookInviteFeed;
    }

    public boolean isFacebookIsNewGameStarted()
    {
        return mFacebookIsNewGameStarted;
    }

    public int getFacebookIsNewDisplayCount()
    {
        return mFacebookIsNewDisplayCount;
    }

    public void incrementFacebookIsNewDisplayCount()
    {
        // No upper bound is applied; callers reset the count through setFacebookIsNewDisplayCount.
        mFacebookIsNewDisplayCount++;
    }

    public void setFacebookIsNewGameStarted(boolean facebookIsNewGameStarted)
    {
        mFacebookIsNewGameStarted = facebookIsNewGameStarted;
    }

    public void setFacebookIsNewDisplayCount(int facebookIsNewDisplayCount)
    {
        mFacebookIsNewDisplayCount = facebookIsNewDisplayCount;
    }

    public Date getFacebookIsNewFirstDisplayDate()
    {
        return mFacebookIsNewFirstDisplayDate;
    }

    public void setFacebookIsNewFirstDisplayDate(Date facebookIsNewFirstDisplayDate)
    {
        mFacebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate;
    }

    public String getTwitterInviteText()
    {
        return mTwitterInviteText;
    }

    public String getTwitterInviteLink()
    {
        return mTwitterInviteLink;
    }

    public String getTwitterBragText()
    {
        return mTwitterBragText;
    }

    public String getTwitterBragLink()
    {
        return mTwitterBragLink;
    }

    @Override
    public long getServerId()
    {
        // For users, the server id and the user id are the same value.
        return mUserId;
    }

    public String getSerializedServerDialog()
    {
        return mSerializedCustomServerDialog;
    }

    public void setSerializedServerDialog(String serializedDialog)
    {
        mSerializedCustomServerDialog = serializedDialog;
    }

    public int getNumActiveGames()
    {
        return mNumActiveGames;
    }

    public void setNumActiveGames(int mNumActiveGames)
    {
        this.mNumActiveGames = mNumActiveGames;
    }

    public String getDapiSessionToken()
    {
        return mDapiSessionToken;
    }

    public void setDapiSessionToken(String token)
    {
        mDapiSessionToken = token;
    }

    public void setZid(long zid)
    {
        this.mZid = zid;
    }

    public long getZid()
    {
        return mZid;
    }

    public void setMeldelixAccountId(long meldelixAccountId)
    {
        this.mMeldelixAccountId = meldelixAccountId;
    }

    public long getMeldelixAccountId()
    {
        return mMeldelixAccountId;
    }

    public boolean hasMeldelixAccountId()
    {
        // Zero counts as a valid id; only negative values, such as the -1 default, mean there is
        // none.
        return mMeldelixAccountId > -1;
    }

    public String getGoogleId()
    {
        return mGoogleId;
    }

    public void setProfile(Profile profile)
    {
        mProfile = profile;
    }

    public Profile getProfile()
    {
        return mProfile;
    }

    public String getGender()
    {
        if(mProfile != null)
        {
            String gString = mProfile.getGender();
            String[] localizedStrings = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);
            if(gString != null)
            {
                // The codes map to fixed slots of R.array.zn_gender_array: "o" to 0, "m" to 1 and
                // "f" to 2, so the array's order must match. Any other code, a null code or a null
                // profile gives null.
                if(gString.equals("o"))
                {
                    return localizedStrings[0];
                }
                else if(gString.equals("m"))
                {
                    return localizedStrings[1];
                }
                else if(gString.equals("f"))
                {
                    return localizedStrings[2];
                }

            }

        }

        return null;

    }

    public String getCollege()
    {
        if(mProfile != null)
        {
            return mProfile.getCollege();
        }

        return null;
    }

    /**
     * Builds "state, country" from the profile location. Example: state "CA" and country "US" with
     * rawState true give "CA, " followed by the profile_locale_US string; with rawState false, the
     * state first goes through LocationUtils.stateFromCode. A missing state drops the separator,
     * and with neither part, or with no profile or location, the result is null.
     */
    private String getLocation(boolean rawState)
    {
        if(mProfile != null)
        {
            ProfileLocation location = mProfile.getLocation();

            if(location != null)
            {
                StringBuilder locationBuilder = new StringBuilder();

                if(location.getState() != null)
                {
                    if(rawState)
                    {
                        locationBuilder.append(location.getState());
                    }
                    else
                    {
                        locationBuilder.append(LocationUtils.stateFromCode(location.getState()));
                    }


                }

                if(location.getCountry() != null)
                {
                    // A Locale with an empty language and only the country code lets
                    // getDisplayCountry name the country in the device's current language. US is
                    // special-cased to an app string instead.
                    Locale loc = new Locale("", location.getCountry());
                    if(locationBuilder.length() > 0)
                    {
                        locationBuilder.append(", ");
                    }

                    if(location.getCountry().equals(Locale.US.getCountry()))
                    {
                        locationBuilder.append(WFApplication.getInstance().getString(R.string.profile_locale_US));
                    }
                    else
                    {
                        locationBuilder.append(loc.getDisplayCountry(Locale.getDefault()));
                    }

                }

                return locationBuilder.length() > 0 ? locationBuilder.toString() : null;
            }

        }

        return null;

    }

    public String getLocation()
    {
        return getLocation(false);
    }

    public String getJoinedMeldelix()
    {
        if(mProfile != null)
        {
            // A null create time is reported to the app's exception hook, but the call below still
            // runs with the null value.
            if(mProfile.getCreateTime() == null)
            {
                WFApplication.getInstance().caughtException(new RuntimeException("Profile had null create time " + mProfile.toString()));
            }
            return Localize.getPlayedSinceDate(mProfile.getCreateTime());
        }

        return null;

    }

    public String getProfilePictureURL()
    {
        // Defaults to 256×256 with no source excluded.
        return getProfilePictureURL(256, 256, false, false, false);
    }

    /**
     * A local image from the user center always wins. Otherwise the URL is built on the server
     * base; for id 42 at 100×100 with only ignoreFacebook set, it is the base followed by
     * "/users/profile_picture?id=42&width=100&height=100&ignore_fb=true". Each flag adds its own
     * query parameter, in a fixed order.
     */
    public String getProfilePictureURL(int width, int height, boolean ignoreMeldelix, boolean ignoreFacebook, boolean ignoreGooglePlus)
    {
        //Check first if the local image resource exists.
        String localImageURL = WFApplication.getInstance().getUserCenter().getLocalResourceImageURL(this);
        if(localImageURL != null)
        {
            return localImageURL;
        }
        StringBuilder urlBuilder = new StringBuilder(WFApplication.getInstance().getGWFServerUrl());
        urlBuilder.append("/users/profile_picture?id=").append(getUserId()).append("&width=").append(width).append("&height=").append(height);
        if(ignoreMeldelix)
        {
            urlBuilder.append("&ignore_meldelix=true");
        }

        if(ignoreFacebook)
        {
            urlBuilder.append("&ignore_fb=true");
        }

        if(ignoreGooglePlus)
        {
            urlBuilder.append("&ignore_google_plus=true");
        }

        return urlBuilder.toString();
    }

    public boolean wasShownOnFeaturedNewList()
    {
        return mWasShownOnFeaturedNewList;
    }

    public void setWasShownOnFeaturedNewList(boolean mWasShownOnFeaturedNewList)
    {
        this.mWasShownOnFeaturedNewList = mWasShownOnFeaturedNewList;
    }

    public Set<Long> getServerGameIds()
    {
        return mServerGameIds;
    }

    public void setServerGameIds(Set<Long> serverGameIds)
    {
        // Stores the given set by reference, with no copy and no synchronized wrapper.
        this.mServerGameIds = serverGameIds;
    }

    private void setServerGameIds(String serverGameIds)
    {
        // An existing set is emptied in place before the field is pointed at the newly parsed set.
        // Anyone still holding the set from getServerGameIds therefore sees it become empty.
        if (mServerGameIds == null) {
            // Create new set
            mServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            // Clear the old set.
            mServerGameIds.clear();
        }

        mServerGameIds = extractGameIds(serverGameIds);
    }

    public Set<Long> getYourTurnServerGameIds()
    {
        return mYourTurnServerGameIds;
    }

    public void setYourTurnServerGameIds(Set<Long> yourTurnServerGameIds) {
        this.mYourTurnServerGameIds = yourTurnServerGameIds;
    }

    private void setYourTurnServerGameIds(String yourTurnServerGameIds)
    {
        // Same clear-then-replace as setServerGameIds, applied to the your-turn set.
        if (mYourTurnServerGameIds == null) {
            // Create new set
            mYourTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            // Clear the old set.
            mYourTurnServerGameIds.clear();
        }

        mYourTurnServerGameIds = extractGameIds(yourTurnServerGameIds);
    }

    public Set<Long> getTheirTurnServerGameIds()
    {
        return mTheirTurnServerGameIds;
    }

    public void setTheirTurnServerGameIds(Set<Long> theirTurnServerGameIds)
    {
        this.mTheirTurnServerGameIds = theirTurnServerGameIds;
    }

    private void setTheirTurnServerGameIds(String theirTurnServerGameIds)
    {
        // Same clear-then-replace as setServerGameIds, applied to the their-turn set.
        if (mTheirTurnServerGameIds == null) {
            // Create new set
            mTheirTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            // Clear the old set.
            mTheirTurnServerGameIds.clear();
        }

        mTheirTurnServerGameIds = extractGameIds(theirTurnServerGameIds);
    }

    public int getChatFeatureState()
    {
        return mChatFeatureState;
    }

    public void setChatFeatureState(int newChatFeatureState)
    {
        this.mChatFeatureState = newChatFeatureState;
    }
    
    public void setXp(long xp) {
        this.mXp = xp;
    }

    public void setLevel(long level) {
        this.mLevel = level;
    }

    public void setCoin(long coin) {
        this.mCoin = coin;
    }

    public void setRecentOpponents(Map<String, String> recentOpponents) {
        this.mRecentOpponents = recentOpponents;
    }
    
    /**
     * Accepts input such as "[12, 7, x, , 12]": brackets are stripped, tokens are split on commas
     * and trimmed, blanks and non-numbers are skipped, and duplicates merge, giving {12, 7}. Null
     * or empty input gives an empty set. The result is always a new synchronized set.
     */
    private Set<Long> extractGameIds(String gameIdsString)
    {
        Set<Long> set = Collections.synchronizedSet(new HashSet<Long>());

        if (!TextUtils.isEmpty(gameIdsString))
        {
            // Removes every "[" and "]", not only the outer pair.
            gameIdsString = gameIdsString.replaceAll("[\\[\\]]", "");
            String[] gameIds = gameIdsString.split(",");

            if (gameIds != null)
            {
                for (int i = 0; i < gameIds.length; i++)
                {
                    try
                    {
                        String gameIdString = gameIds[i].trim();
                        // Blanks from doubled commas, such as the middle token of "1,,2", are
                        // skipped before parsing.
                        if (gameIdString.length() > 0)
                        {
                            // Long.parseLong accepts a leading sign, so "-3" is kept. Values
                            // beyond the long range throw NumberFormatException and are skipped
                            // like other bad tokens.
                            long gameId = Long.parseLong(gameIdString);
                            set.add(gameId);
                        }
                    } catch (NumberFormatException nfe)
                    {
                        // ignore string, could not be read as a number
                    }
                }
            }
        }

        return set;
    }

    /**
     * Runs from the constructors whenever the id is not 4 and the Meldelix account id is -1. Attempts
     * are counted per user id in a static map shared by all instances, so building many User
     * objects for one id still fetches at most four times until clearUpdateExtendedDataRetries is
     * called.
     */
    private void tryUpdateUserExtendedDataOnInit()
    {
        // Trace for one user id: the first constructor call finds no entry, records 0, stores 1
        // and posts with a 0 ms delay. Later calls post after 2000, 4000 and 6000 ms. The fifth
        // call sees 4, which is above the limit, and posts nothing.
        Integer retries = sUpdateExtendedDataRetriesOnInit.get(mUserId);

        if (retries == null)
        {
            retries = 0;
            sUpdateExtendedDataRetriesOnInit.put(mUserId, retries);
        }

        if (retries <= UPDATE_EXTENDED_DATA_MAX_RETRIES)
        {
            int retryDelay = UPDATE_EXTENDED_DATA_RETRY_DELAY * retries;
            sUpdateExtendedDataRetriesOnInit.put(mUserId, retries + 1);

            // Posting through a main-looper Handler defers the request instead of sending it from
            // the constructor. The Runnable captures this instance, which stays reachable until it
            // runs.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // getUserCallback is an instance field, so each User receives its own reply
                    // and compares it against its own id.
                    WFApplication.getInstance().getRemoteService().getUser(WFApplication.getInstance().getApplicationContext(), getUserId(), getUserCallback, ThreadMode.BackgroundThread);
                }

            }, retryDelay);
        }
    }

    /**
     * Only onComplete does anything. onPostExecute and onError ignore their arguments, so a failed
     * fetch leaves nothing behind here and does not start another attempt.
     */
    private IRemoteServiceCallback<User> getUserCallback = new IRemoteServiceCallback<User>()
    {
        public void onPostExecute(int requestId, int minimumClientVersion, int clientVersionReleasedMinutesAgo,
                                  boolean dbReset, boolean gameDbReset, User result)
        {
        }

        public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage)
        {
        }

        public void onComplete(int requestId, User response)
        {
            // Be sure that we actually got something from this call
            if (response != null)
            {
                User localUser = null;
                try
                {
                    localUser = WFApplication.getInstance().getUserCenter().getUser();
                }
                catch (UserNotFoundException e)
                {
                    // No signed-in user: nothing to update
                }

                if (localUser != null && localUser.getUserId() == getUserId())
                {
                    String language = "en";

                    // User.this is needed because a plain "this" here would refer to the anonymous
                    // callback rather than the User.
                    if (WFApplication.getInstance().getUserCenter().getLocalUsername(User.this) == null)
                    {
                        WFApplication.getInstance().getZDKInterface().updateHostLeaderboardPopup(language, localUser.getUserId());
                    }
                }
            }
        }
    };

    /**
     * Resets the attempt counts for every user id, so the next constructor call for any user
     * fetches again with zero delay.
     */
    public static void clearUpdateExtendedDataRetries() {
        sUpdateExtendedDataRetriesOnInit.clear();
    }

    @Override
    public String toString()
    {
        // mEncodedAuthentication and mGWFCookie are not printed. The game id sets print through
        // Set.toString, or as "null" when unset.
        StringBuilder builder = new StringBuilder();
        builder.append("USER\n");
        builder.append("PK = ").append(getPrimaryKey()).append('\n');
        builder.append("ID = ").append(mUserId).append('\n');
        builder.append("Created At = ").append(mCreatedAt).append('\n');
        builder.append("Email Address = ").append(mEmailAddress).append('\n');
        builder.append("Name = ").append(mName).append('\n');
        builder.append("Phone Number = ").append(mPhoneNumber).append('\n');
        builder.append("Last Signed Eula Date = ").append(mLastSignedEulaDate).append('\n');
        builder.append("Custom Data = ").append(mCustomData).append('\n');
        builder.append("Xp = ").append(mXp).append('\n');
        builder.append("Level = ").append(mLevel).append('\n');
        builder.append("Coin = ").append(mCoin).append('\n');
        builder.append("ExtendedData = ").append(mExtendedData).append('\n');
        builder.append("RecentOpponents = ").append(mRecentOpponents).append('\n');
        builder.append("chatFeatureState = ").append(mChatFeatureState).append('\n');
        builder.append("LastSyncGameDate = ").append(mLastSyncGameDate).append('\n');
        builder.append("LastChatMessageId = ").append(mLastSyncChatMessageId).append('\n');
        builder.append("LastReadChatsDate = ").append(mLastSyncReadChatsDate).append("\n");
        builder.append("LastSyncMoveId = ").append(mLastSyncMoveId).append('\n');
        builder.append("Last Game Active Date = ").append(mLastGameActiveDate).append('\n');
        builder.append("facebookId = ").append(mFacebookId).append('\n');
        builder.append("facebookShareFeed = ").append(mFacebookShareFeed).append('\n');
        builder.append("facebookInviteFeed = ").append(mFacebookInviteFeed).append('\n');
        builder.append("facebookIsNewGameStarted = ").append(mFacebookIsNewGameStarted).append('\n');
        builder.append("facebookIsNewDisplayCount = ").append(mFacebookIsNewDisplayCount).append('\n');
        builder.append("facebookIsNewFirstDisplayDate = ").append(mFacebookIsNewFirstDisplayDate).append('\n');
        builder.append("twitterInviteText = ").append(mTwitterInviteText).append('\n');
        builder.append("twitterInviteLink = ").append(mTwitterInviteLink).append('\n');
        builder.append("twitterBragText = ").append(mTwitterBragText).append('\n');
        builder.append("twitterBragLink = ").append(mTwitterBragLink).append('\n');
        builder.append("serializedCustomDialog = ").append(mSerializedCustomServerDialog).append('\n');
        builder.append("Active Games = ").append(mNumActiveGames).append('\n');
        builder.append("DAPI session token = ").append(mDapiSessionToken).append('\n');
        builder.append("mMeldelixAccountId = ").append(mMeldelixAccountId).append('\n');
        builder.append("mGoogleId = ").append(mGoogleId).append('\n');
        builder.append("mReactivationDate = ").append(mReactivationDate).append('\n');
        builder.append("mWasShownOnFeaturedNewList = ").append(mWasShownOnFeaturedNewList).append('\n');
        builder.append("mServerGameIds = ").append(mServerGameIds).append('\n');
        builder.append("mYourTurnServerGameIds = ").append(mYourTurnServerGameIds).append('\n');
        builder.append("mTheirTurnServerGameIds = ").append(mTheirTurnServerGameIds).append('\n');

        return builder.toString();
    }

    /**
     * Which chat a user's games use. The value is what the server sends as
     * "zconversations_state" and what is stored for the user.
     */
    public enum ChatFeatureStates {
        /**
         * These numbers are what mChatFeatureState holds; the constructors take this int form and
         * getChatFeatureState returns it.
         */
        USE_GWF_CHAT(0),
        USE_ZCONVERSATION_IN_ALL_GAMES(1);

        private final int value;

        ChatFeatureStates(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
