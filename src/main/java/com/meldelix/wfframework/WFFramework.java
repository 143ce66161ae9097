/*
 * Acts as a static registry for the app's shared services: the user, game, chat and utility
 * centers, the remote service, local storage, the serializer, four data homes and an analytics
 * detailer, plus a tablet flag. Each service getter builds its default implementation on its first
 * call while the field is still null, then returns that same instance. Each setter replaces the
 * instance, but callers that already hold the old object keep using it. A replacement therefore
 * takes full effect only if it is installed before any getter first runs.
 */
package com.meldelix.wfframework;

import com.meldelix.wfframework.appmodel.WFAnalyticsDetailer;
import com.meldelix.wfframework.appmodel.WFChatCenter;
import com.meldelix.wfframework.appmodel.WFDefaultChatCenter;
import com.meldelix.wfframework.appmodel.WFDefaultGameCenter;
import com.meldelix.wfframework.appmodel.WFDefaultUserCenter;
import com.meldelix.wfframework.appmodel.WFDefaultUtilityCenter;
import com.meldelix.wfframework.appmodel.WFGameCenter;
import com.meldelix.wfframework.appmodel.WFUserCenter;
import com.meldelix.wfframework.appmodel.WFUtilityCenter;
import com.meldelix.wfframework.localstorage.WFDefaultLocalStorage;
import com.meldelix.wfframework.localstorage.WFLocalStorage;
import com.meldelix.wfframework.localstorage.datahomes.WFChatMessageDataHome;
import com.meldelix.wfframework.localstorage.datahomes.WFGameDataHome;
import com.meldelix.wfframework.localstorage.datahomes.WFMoveDataHome;
import com.meldelix.wfframework.localstorage.datahomes.WFUserDataHome;
import com.meldelix.wfframework.remoteservice.WFHttpRemoteService;
import com.meldelix.wfframework.remoteservice.WFRemoteService;
import com.meldelix.wfframework.serialization.WFDefaultSerializer;
import com.meldelix.wfframework.serialization.WFSerializer;

public class WFFramework {
    /**
     * Defaults to false. Nothing in this class derives it, so it stays false until setTablet is
     * called.
     */
    private static boolean mTablet = false; 

    //
    // Various Centers
    //
    
    private static WFUserCenter mUserCenter = null;
    private static WFGameCenter mGameCenter = null;
    private static WFChatCenter mChatCenter = null;
    private static WFUtilityCenter mUtilityCenter = null;
    private static WFRemoteService mRemoteService = null;
    private static WFLocalStorage mLocalStorage = null;
    private static WFSerializer mSerializer = null;

    //
    // Various DataHomes
    //
    private static WFUserDataHome mUserDataHome = null;
    private static WFGameDataHome mGameDataHome = null;
    private static WFMoveDataHome mMoveDataHome = null;
    private static WFChatMessageDataHome mChatMessageDataHome = null;
    private static WFAnalyticsDetailer mAnalyticsDetailer = null;

    public static boolean isTablet() {
        return mTablet;
    }

    public static void setTablet(boolean isTablet) {
        mTablet = isTablet;
    }
    
    /**
     * With no service installed, the first call creates a WFHttpRemoteService. Later calls return
     * that same object until setRemoteService replaces it.
     */
    public static WFRemoteService getRemoteService() {
        if( WFFramework.mRemoteService == null ) WFFramework.mRemoteService = new WFHttpRemoteService();
        return WFFramework.mRemoteService;
    }

    public static WFLocalStorage getLocalStorage() {
        if( WFFramework.mLocalStorage == null ) WFFramework.mLocalStorage = new WFDefaultLocalStorage();
        return WFFramework.mLocalStorage;
    }

    public static WFSerializer getSerializer() {
        if( WFFramework.mSerializer == null ) WFFramework.mSerializer = new WFDefaultSerializer();
        return WFFramework.mSerializer;
    }
    
    /**
     * Follows the same lazy pattern, creating WFDefaultUserCenter on first need. A caller that
     * stored an earlier result keeps using that object even after setUserCenter installs another.
     */
    public static WFUserCenter getUserCenter() {
        if (mUserCenter == null)
            mUserCenter = new WFDefaultUserCenter();

        return mUserCenter;
    }

    public static WFChatCenter getChatCenter() {
        if (mChatCenter == null) {
            mChatCenter = new WFDefaultChatCenter();
        }

        return mChatCenter;
    }

    public static WFGameCenter getGameCenter() {
        if (mGameCenter == null) {
            mGameCenter = new WFDefaultGameCenter();
        }

        return mGameCenter;
    }
    public static WFUtilityCenter getUtilityCenter() {
        if (mUtilityCenter == null) {
            mUtilityCenter = new WFDefaultUtilityCenter();
        }

        return mUtilityCenter;
    }

    /**
     * Data homes are built with their no-argument constructors, so a subclass or a configured
     * instance has to come in through the matching setter.
     */
    public static WFUserDataHome getUserDataHome() {
        if (mUserDataHome == null) {
            mUserDataHome = new WFUserDataHome();
        }

        return mUserDataHome;
    }

    public static WFGameDataHome getGameDataHome() {
        if (mGameDataHome == null) {
            mGameDataHome = new WFGameDataHome();
        }

        return mGameDataHome;
    }
    public static WFMoveDataHome getMoveDataHome() {
        if (mMoveDataHome == null) {
            mMoveDataHome = new WFMoveDataHome();
        }

        return mMoveDataHome;
    }
    
    public static WFChatMessageDataHome getChatMessageDataHome() {
        if (mChatMessageDataHome == null) {
            mChatMessageDataHome = new WFChatMessageDataHome();
        }

        return mChatMessageDataHome;
    }

    /**
     * Returns the detailer installed through setAnalyticsDetailer. If none is installed, it
     * creates a plain WFAnalyticsDetailer once and reuses it.
     */
    public static WFAnalyticsDetailer getAnalyticsDetailer() {
        if (mAnalyticsDetailer == null) {
            mAnalyticsDetailer = new WFAnalyticsDetailer();
        }

        return mAnalyticsDetailer;
    }

    /**
     * The setters make no null check. Passing null discards the current instance, and the next
     * getter call builds a new default.
     */
    public static void setAnalyticsDetailer(WFAnalyticsDetailer analyticsDetailer) {
        mAnalyticsDetailer = analyticsDetailer;
    }

    public static void setUserCenter(WFUserCenter userCenter) {
        mUserCenter = userCenter;
    }

    public static void setGameCenter(WFGameCenter gameCenter) {
        mGameCenter = gameCenter;
    }

    public static void setChatCenter(WFChatCenter chatCenter) {
        mChatCenter = chatCenter;
    }

    public static void setUtilityCenter(WFUtilityCenter utilityCenter) {
        mUtilityCenter = utilityCenter;
    }

    public static void setLocalStorage(WFLocalStorage localStorage) {
        mLocalStorage = localStorage;
    }
    
    public static void setRemoteService(WFRemoteService remoteService) {
        mRemoteService = remoteService;
    }

    /**
     * Writing through the class name sets the same static field that the unqualified assignments
     * in the other setters set.
     */
    public static void setSerializer(WFSerializer serializer) {
        WFFramework.mSerializer = serializer;
    }

    public static void setUserDataHome(WFUserDataHome userDataHome) {
        mUserDataHome = userDataHome;
    }

    public static void setGameDataHome(WFGameDataHome gameDataHome) {
        mGameDataHome = gameDataHome;
    }

    public static void setMoveDataHome(WFMoveDataHome moveDataHome) {
        mMoveDataHome = moveDataHome;
    }

    public static void setChatMessageDataHome(WFChatMessageDataHome chatMessageDataHome) {
        mChatMessageDataHome = chatMessageDataHome;
    }
}
