/*
 * inject fills the members of one UsernameSearchDialogView from the bindings of
 * UserNameSearchDxModule and of the parent component.
 */
package com.meldelix.words2.usernamesearch.ui;

import dagger.Subcomponent;

/**
 * Subcomponent of one username search dialog, built from the module that holds its view.
 */
@Subcomponent(modules = { UserNameSearchDxModule.class })
public interface UserNameSearchDxComponent {
    void inject(UsernameSearchDialogView target);
}
