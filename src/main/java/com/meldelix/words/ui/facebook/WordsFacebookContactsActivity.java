package com.meldelix.words.ui.facebook;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.facebook.FacebookContactsActivity;

// The Facebook contacts screen of Words (phone): hosts WordsFacebookContactsFragment, with the
// intent's extras as its arguments (ShowInvite opens the right tab).
public class WordsFacebookContactsActivity extends FacebookContactsActivity {

    @Override
    protected final BaseFragment createFragment() {
        WordsFacebookContactsFragment fragment = new WordsFacebookContactsFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
