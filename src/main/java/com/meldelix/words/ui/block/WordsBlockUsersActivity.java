/*
 * Plugs the Words fragment into the framework's block-users activity; createFragment builds a
 * fresh fragment on each call and shares no state.
 */
package com.meldelix.words.ui.block;

import com.meldelix.wfframework.ui.base.FrameworkFragment;
import com.meldelix.wfframework.ui.block.WFFrameworkBlockUsersActivity;

// The block-users screen of Words: hosts WordsBlockUsersFragment.
public class WordsBlockUsersActivity extends WFFrameworkBlockUsersActivity {

    @Override
    protected FrameworkFragment createFragment() {
        return new WordsBlockUsersFragment();
    }
}
