/*
 * Dagger subcomponent whose only entry point fills a CoopProfileBrowserFragment's injected fields
 * from the bindings of CoopProfileBrowserDxModule.
 */
package com.meldelix.wwf3.coop.ui;

/**
 * Subcomponent of the co-op profile card browser: injects the fragment with its presenter, card
 * cell factory and adapter.
 */
@dagger.Subcomponent(modules = CoopProfileBrowserDxModule.class)
public interface CoopProfileBrowserDxComponent {
    void inject(CoopProfileBrowserFragment fragment);
}
