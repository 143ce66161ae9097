/*
 * Supplies the Words2UXBaseActivity from ChatDxModule as a Dagger Factory. get() calls
 * module.provideActivity() on each request and throws a NullPointerException with the given
 * message if that returns null. proxyProvideActivity calls the same method with no null check.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final ChatDxModule module;

    public ChatDxModule_ProvideActivityFactory(ChatDxModule module) {
        this.module = module;
    }

    @Override
    public Words2UXBaseActivity get() {
        return Preconditions.checkNotNull(
                module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(ChatDxModule module) {
        return new ChatDxModule_ProvideActivityFactory(module);
    }

    public static Words2UXBaseActivity proxyProvideActivity(ChatDxModule instance) {
        return instance.provideActivity();
    }
}
