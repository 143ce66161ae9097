/*
 * Holds the launch activity passed at construction so Dagger can provide it.
 */
package com.meldelix.wwf3.launch.ui;

@dagger.Module
public class W3LaunchActivityDxModule {

    final Words3LaunchActivity activity;

    W3LaunchActivityDxModule(Words3LaunchActivity activity) {
        this.activity = activity;
    }
}
