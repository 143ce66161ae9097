/*
 * Per-fragment injector for ChatFragment; @PerFragment bindings live as long as this component
 * does.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import dagger.Subcomponent;

/**
 * Subcomponent of one chat screen, built from the module that holds its fragment.
 */
@PerFragment
@Subcomponent(modules = { ChatDxModule.class })
public interface ChatDxComponent {
    void inject(ChatFragment target);
}
