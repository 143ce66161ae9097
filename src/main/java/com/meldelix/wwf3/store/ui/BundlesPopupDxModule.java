package com.meldelix.wwf3.store.ui;

import dagger.Module;

/**
 * A module of the application component that none of its bindings are taken from: the component's
 * builder still accepts it, and drops it.
 */
@Module
public class BundlesPopupDxModule {
}
