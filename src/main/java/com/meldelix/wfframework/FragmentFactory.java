/*
 * Builds the framework's fragments through a replaceable singleton: screens call getInstance() and
 * a create method, and a game that has called setInstance gets its subclass's fragments instead.
 * The help and celebrity fragments go through withPage, which stores the page id both in the
 * argument bundle and on the fragment. The chat and Tango contacts fragments are returned bare,
 * with no page id.
 */
package com.meldelix.wfframework;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.chat.ChatFragment;
import com.meldelix.wfframework.ui.common.CelebrityTournamentFragment;
import com.meldelix.wfframework.ui.common.HelpFragment;
import com.meldelix.wfframework.ui.common.HelpTabletFragment;
import com.meldelix.wfframework.ui.tango.TangoContactsFragment;

/**
 * Makes the fragments of the framework's screens. A game that shows its own versions of them
 * sets a subclass with setInstance.
 */
public class FragmentFactory {

    /** Page id of the help pages */
    public static final String PAGE_HELP = "help";

    /** Page id of the celebrity tournament page */
    public static final String PAGE_CELEBRITY_TOURNAMENT = "celebrity_tournament";

    private static FragmentFactory instance = new FragmentFactory();

    public static FragmentFactory getInstance() {
        return instance;
    }

    /**
     * Replaces the factory for every later getInstance call; fragments made earlier keep whatever
     * they were built with.
     */
    public static void setInstance(FragmentFactory factory) {
        instance = factory;
    }

    protected static <T extends BaseFragment> T withPage(T fragment, String pageId) {
        // Reusing an existing bundle keeps arguments the fragment already had; only ARG_PAGE_ID is
        // overwritten.
        Bundle args = (fragment.getArguments() != null) ? fragment.getArguments() : new Bundle();
        args.putString(BaseFragment.ARG_PAGE_ID, pageId);
        // The bundle copy matters because Android saves and restores fragment arguments when it
        // recreates a fragment, while setPageId alone sets the value on this instance only.
        fragment.setArguments(args);
        fragment.setPageId(pageId);
        return fragment;
    }

    public BaseFragment createHelpFragment() {
        return withPage(new HelpFragment(), PAGE_HELP);
    }

    /**
     * The tablet help; its host adds the launch bounds to the arguments.
     */
    public BaseFragment createHelpTabletFragment() {
        // Shares PAGE_HELP with the phone help, so both report the same page id.
        return withPage(new HelpTabletFragment(), PAGE_HELP);
    }

    /**
     * The in-game chat; a game with its own chat screen returns its subclass.
     */
    public ChatFragment createChatFragment() {
        // Gets no page id and no arguments, unlike the withPage fragments.
        return new ChatFragment();
    }

    public BaseFragment createCelebrityTournamentFragment() {
        return withPage(new CelebrityTournamentFragment(), PAGE_CELEBRITY_TOURNAMENT);
    }

    /**
     * The Tango contacts screen (TangoContactsActivity); a game gives its own by overriding it.
     */
    public TangoContactsFragment newTangoContactsFragment() {
        return new TangoContactsFragment();
    }
}
