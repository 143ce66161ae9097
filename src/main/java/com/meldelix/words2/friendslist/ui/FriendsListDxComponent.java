/*
 * Declares the Dagger subcomponent that fills the injected fields of a W2FriendsListFragment from
 * FriendsListDxModule and the bindings of its parent graph.
 */
package com.meldelix.words2.friendslist.ui;

/**
 * Subcomponent of the W2FriendsListFragment: injects the fragment with the friends list presenter built on its
 * module's view, activity and list options, and the adapters of its three pages.
 */
@dagger.Subcomponent(modules = FriendsListDxModule.class)
public interface FriendsListDxComponent {
    void inject(W2FriendsListFragment fragment);
}
