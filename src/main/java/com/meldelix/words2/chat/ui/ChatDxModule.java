/*
 * Dagger module for one ChatFragment, providing that fragment's host activity cast to
 * Words2UXBaseActivity, scoped per fragment.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatDxModule {
    private ChatFragment fragment;

    public ChatDxModule(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Provides @PerFragment
    Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity)this.fragment.getActivity();
    }
}
