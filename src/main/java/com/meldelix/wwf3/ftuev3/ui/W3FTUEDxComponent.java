/*
 * Built per W3FTUEFragment; inject fills its members from the scheduler bindings and the fragment
 * module.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

/**
 * Object graph of one first-run opponent picker: its presenter and view.
 */
@Subcomponent(modules = {SchedulersDxModule.class, W3FTUEDxModule.class})
public interface W3FTUEDxComponent {
    void inject(W3FTUEFragment fragment);
}
