/*
 * Every provided value comes from the fragment passed in, so each fragment instance needs its own
 * module.
 */
package com.meldelix.words2.chat;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.chat.ui.ChatFragmentV2;
import com.meldelix.words2.chat.ui.NewChatFragmentView;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Per-fragment graph of the V2 chat screen: hands the fragment to its presenter as the view, and
 * gives the graph the hosting activity.
 */
@Module
public class ChatDxModuleV2 {
    private final ChatFragmentV2 fragment;

    public ChatDxModuleV2(ChatFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Provides @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws if the host is not a Words2UXBaseActivity, and getActivity() is null
        // while the fragment is detached, so injection must happen while the fragment is attached
        // to such an activity.
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides @PerFragment
    public NewChatFragmentView provideChatFragmentView() {
        return fragment;
    }
}
