/*
 * Dagger module that exposes the activity it was built with as the Words2UXBaseActivity binding
 * for the auth subcomponent.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3AuthActivityDxModule {
    final W3AuthActivity activity;

    W3AuthActivityDxModule(W3AuthActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Words2UXBaseActivity provideActivity() {
        return activity;
    }
}
