/*
 * Acts as a replaceable factory that creates the fragment for each framework screen. Callers reach
 * it through getInstance, and a host app can install its own subclass with setInstance so that
 * overridden factory methods supply app-specific fragments. Every method builds a new object per
 * call, with no caching.
 */
package com.meldelix.wfframework;

import com.meldelix.wfframework.ui.chat.ChatFragment;
import com.meldelix.wfframework.ui.common.HelpFragment;
import com.meldelix.wfframework.ui.common.TermsOfServiceFragment;
import com.meldelix.wfframework.ui.common.TwitterFragment;
import com.meldelix.wfframework.ui.common.UserAccountSupportFragment;
import com.meldelix.wfframework.ui.common.WebsiteFragment;
import com.meldelix.wfframework.ui.facebook.FacebookContactsFragment;
import com.meldelix.wfframework.ui.facebook.GWFRenameFragment;
import com.meldelix.wfframework.ui.game.WFGameFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListFragment;
import com.meldelix.wfframework.ui.gameslist.CreateGamesFragment;
import com.meldelix.wfframework.ui.gameslist.GameListFragment;
import com.meldelix.wfframework.ui.gameslist.SearchUserFragment;
import com.meldelix.wfframework.ui.login.GWFSyncFragment;
import com.meldelix.wfframework.ui.login.UserLoginFragment;
import com.meldelix.wfframework.ui.settings.AvatarFragment;
import com.meldelix.wfframework.ui.settings.CoinStoreFragment;
import com.meldelix.wfframework.ui.settings.OptionsMenuFragment;
import com.meldelix.wfframework.ui.settings.SettingsFragment;
import com.meldelix.wfframework.ui.settings.UserAccountSettingsFragment;

public class WFFrameworkFragmentManager
{
    /**
     * Not final, unlike the other framework singletons, because setInstance may replace this
     * default instance.
     */
    private static WFFrameworkFragmentManager sManager =
            new WFFrameworkFragmentManager();

    public static WFFrameworkFragmentManager getInstance()
    {
        return sManager;
    }

    /**
     * Affects only later getInstance calls; a reference fetched earlier still points to the old
     * instance, and passing null makes getInstance return null.
     */
    public static void setInstance(WFFrameworkFragmentManager manager)
    {
        sManager = manager;
    }

    public UserLoginFragment newUserLoginFragment()
    {
        // Each call returns a new fragment, so two calls never share one instance.
        return new UserLoginFragment();
    }

    public WebsiteFragment newWebsiteFragment()
    {
        return new WebsiteFragment();
    }

    public UserAccountSupportFragment newUserAccountSupportFragment()
    {
        return new UserAccountSupportFragment();
    }

    public TwitterFragment newTwitterFragment()
    {
        return new TwitterFragment();
    }

    public HelpFragment newHelpFragment()
    {
        return new HelpFragment();
    }

    public AvatarFragment newAvatarFragment()
    {
        // Returns null here, so a caller gets no avatar fragment unless the installed instance
        // overrides this method.
        return null;
    }

    public OptionsMenuFragment newOptionsMenuFragment()
    {
        // Returns null here, the same as newAvatarFragment, unless an overriding instance supplies
        // a fragment.
        return null;
    }

    public UserAccountSettingsFragment newUserAccountSettingsFragment()
    {
        return new UserAccountSettingsFragment();
    }

    public SettingsFragment newSettingsFragment()
    {
        return new SettingsFragment();
    }

    public CoinStoreFragment newCoinStoreFragment()
    {
        return new CoinStoreFragment();
    }

    public TermsOfServiceFragment newTermsOfServiceFragment()
    {
        return new TermsOfServiceFragment();
    }

    public GWFRenameFragment newGWFRenameFragment()
    {
        return new GWFRenameFragment();
    }

    public GWFSyncFragment newGWFSyncFragment()
    {
        return new GWFSyncFragment();
    }

    public ChatFragment newChatFragment()
    {
        return new ChatFragment();
    }

    public WFGameFragment newGameFragment()
    {
        // Returns null in this class, so a game fragment exists only when the installed instance
        // overrides this method.
        return null;
    }

    public SearchUserFragment newSearchUserFragment()
    {
        return new SearchUserFragment();
    }

    public GameListFragment newGameListFragment()
    {
        return new GameListFragment();
    }

    public CreateGamesFragment newCreateGamesFragment()
    {
        return new CreateGamesFragment();
    }

    public ContactListFragment newContactListFragment()
    {
        return new ContactListFragment();
    }

    public FacebookContactsFragment newFacebookContactsFragment()
    {
        return new FacebookContactsFragment();
    }
}
