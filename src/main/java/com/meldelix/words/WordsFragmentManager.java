/*
 * Words-specific fragment factory: it overrides the framework's factory methods to return Words
 * subclasses of the login, avatar, options, game list and game fragments. It also adds factories
 * for the letter select and tile swap screens. Access goes through the framework's single shared
 * instance.
 */
package com.meldelix.words;

import com.meldelix.wfframework.WFFrameworkFragmentManager;
import com.meldelix.wfframework.ui.game.WFGameFragment;
import com.meldelix.wfframework.ui.gameslist.GameListFragment;
import com.meldelix.wfframework.ui.login.UserLoginFragment;
import com.meldelix.wfframework.ui.settings.AvatarFragment;
import com.meldelix.wfframework.ui.settings.OptionsMenuFragment;
import com.meldelix.words.ui.game.SelectLetterFragment;
import com.meldelix.words.ui.game.SwapTilesFragment;
import com.meldelix.words.ui.game.WordsGameFragment;
import com.meldelix.words.ui.gameslist.WordsGameListFragment;
import com.meldelix.words.ui.login.WordsUserLoginFragment;
import com.meldelix.words.ui.settings.WordsAvatarFragment;
import com.meldelix.words.ui.settings.WordsOptionsMenuFragment;

public class WordsFragmentManager extends WFFrameworkFragmentManager {

    /**
     * Hides the base class's static getInstance; it returns the same object, typed as the base
     * class.
     */
    public static WFFrameworkFragmentManager getInstance() {
        return WordsFragmentManager.getInstance_2();
    }

    public static WordsFragmentManager getInstance_2() {
        // Names the base class explicitly to reach its getInstance rather than the hiding method
        // here, which would recurse; throws ClassCastException if the shared instance is not a
        // WordsFragmentManager.
        return (WordsFragmentManager) WFFrameworkFragmentManager.getInstance();
    }


    @Override
    public UserLoginFragment newUserLoginFragment() {
        return new WordsUserLoginFragment();
    }

    @Override
    public AvatarFragment newAvatarFragment() {
        return new WordsAvatarFragment();
    }

    @Override
    public OptionsMenuFragment newOptionsMenuFragment() {
        return new WordsOptionsMenuFragment();
    }

    @Override
    public GameListFragment newGameListFragment() {
        return new WordsGameListFragment();
    }

    @Override
    public WFGameFragment newGameFragment() {
        return new WordsGameFragment();
    }

    
    /**
     * These two factories are not declared on the base class, so callers need getInstance_2 to
     * reach them; each call makes a new fragment.
     */
    public SelectLetterFragment newSelectLetterFragment() {
        return new SelectLetterFragment();
    }

    public SwapTilesFragment newSwapTilesFragment() {
        return new SwapTilesFragment();
    }

}
