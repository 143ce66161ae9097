/*
 * Dagger subcomponent entry point: inject fills the fragment's injected members from
 * W3FriendsListViewDxModule and the parent graph.
 */
package com.meldelix.wwf3.friendslist.ui;

/**
 * Subcomponent of the W3FriendsListFragment: injects the fragment with the friends list presenter built on its
 * module's view, activity and list options, and the list's adapter.
 */
@dagger.Subcomponent(modules = W3FriendsListViewDxModule.class)
public interface W3FriendsListDxComponent {
    void inject(W3FriendsListFragment fragment);
}
