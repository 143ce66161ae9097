/*
 * Dagger subcomponent that joins the store bindings with the schedulers bindings and fills the
 * injected fields of a StoreFragment.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.store.view.StoreFragment;

import dagger.Subcomponent;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings live once per instance of this subcomponent.
 */
@Singleton
@Subcomponent(
        modules = {
                StoreDxModule.class,
                SchedulersDxModule.class
        }
)
public interface StoreDxComponent {
    void inject(StoreFragment storeFragment);
}
