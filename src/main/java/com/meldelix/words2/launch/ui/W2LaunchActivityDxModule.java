/*
 * Dagger module that only keeps the launch activity passed to its constructor.
 */
package com.meldelix.words2.launch.ui;

@dagger.Module
public class W2LaunchActivityDxModule {

    final Words2LaunchActivity activity;

    public W2LaunchActivityDxModule(Words2LaunchActivity activity) {
        this.activity = activity;
    }
}
