/*
 * Creates one shared instance lazily on the first synchronized getInstance call;
 * ensureInitialized, initialize and prepare each just trigger that call. The fragment factories
 * are static, return a new fragment on each call, and never use the instance.
 */
package com.meldelix.words;

import com.meldelix.words.ui.findsomeone.FindSomeoneFragment;
import com.meldelix.words.ui.launch.FTUEWelcomeFragment;
import com.meldelix.words.ui.smsinvite.SMSInvitePopupFragment;
import com.meldelix.words.ui.smsinvite.SMSInviteSendFragment;

/**
 * Makes the older Words screens' fragments for the activities that host them. The provider is
 * one per process; the activities make sure it exists before they ask for a fragment.
 */
public final class AppStateProvider {

    private static AppStateProvider instance;

    AppStateProvider() {
    }

    /**
     * Synchronized so two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized AppStateProvider getInstance() {
        if (instance == null) {
            instance = new AppStateProvider();
        }
        return instance;
    }

    public static void ensureInitialized() {
        getInstance();
    }

    public static void initialize() {
        getInstance();
    }

    public static void prepare() {
        getInstance();
    }

    /**
     * Each factory returns a new, unattached fragment; the caller adds it to its activity.
     */
    public static FindSomeoneFragment createFindSomeoneFragment() {
        return new FindSomeoneFragment();
    }

    public static FTUEWelcomeFragment createFtueWelcomeFragment() {
        return new FTUEWelcomeFragment();
    }

    public static SMSInviteSendFragment createSmsInviteFragment() {
        return new SMSInviteSendFragment();
    }

    public static SMSInvitePopupFragment createSmsInvitePopupFragment() {
        return new SMSInvitePopupFragment();
    }
}
