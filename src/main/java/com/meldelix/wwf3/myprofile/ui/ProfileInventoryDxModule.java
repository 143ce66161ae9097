/*
 * Dagger module that gives its component one ProfileInventoryFragment and builds fragment-scoped
 * bindings from it. Those bindings are the fragment itself, its host activity cast to
 * Words2UXBaseActivity, and a named RecyclerViewAdapter passed through from the unnamed adapter
 * binding. It also supplies two named integers that set the grid width and the number of columns
 * one tileset tile covers.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ProfileInventoryDxModule {
    private ProfileInventoryFragment fragment;

    ProfileInventoryDxModule(ProfileInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    ProfileInventoryFragment provideFragment() {
        return this.fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if any other activity type hosts the fragment, and
        // before the fragment is attached getActivity() gives null.
        return (Words2UXBaseActivity) this.fragment.getActivity();
    }

    @Provides
    @Named("profile_inventory_recycler_view")
    @PerFragment
    public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter adapter) {
        // Re-exposes the injected adapter under the name the fragment asks for, and @PerFragment
        // keeps one instance per component.
        return adapter;
    }

    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        // Total grid columns; with the tile span of 2 below, each row holds 6 / 2 = 3 tiles.
        return 6;
    }

    @Provides
    @Named("profile_tile_set_span")
    public int providProfileTilesetSpan() {
        return 2;
    }

}
