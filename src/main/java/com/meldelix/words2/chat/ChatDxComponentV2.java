/*
 * Per-fragment injector for ChatFragmentV2: inject() fills the fragment's injected members from
 * ChatDxModuleV2 and the parent graph.
 */
package com.meldelix.words2.chat;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.chat.ui.ChatFragmentV2;
import dagger.Subcomponent;

/**
 * Subcomponent of one chat screen of the second design, built from the module that holds its fragment.
 */
@PerFragment
@Subcomponent(modules = { ChatDxModuleV2.class })
public interface ChatDxComponentV2 {
    void inject(ChatFragmentV2 target);
}
