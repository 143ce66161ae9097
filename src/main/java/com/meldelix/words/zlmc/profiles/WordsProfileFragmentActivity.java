package com.meldelix.words.zlmc.profiles;

import com.meldelix.sdk.zlmc.ui.profiles.ProfileFragment;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileFragmentActivity;

// The player profile screen of Words: hosts WordsProfileFragmentWrapper.
public class WordsProfileFragmentActivity extends ProfileFragmentActivity {

    @Override
    protected final ProfileFragment createProfileFragment() {
        return new WordsProfileFragmentWrapper();
    }
}
