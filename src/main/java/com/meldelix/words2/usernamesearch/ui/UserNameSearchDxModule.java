/*
 * Dagger module that hands the dialog's view, its source tag and its game-create callback to the
 * graph.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class UserNameSearchDxModule {

    private UsernameSearchDialogView view;
    private String source;
    private AppModelCallback<Game> gameCreateUserNameCallback;

    public UserNameSearchDxModule(UsernameSearchDialogView view,
                                  UserNameSearchDialogPresenterData data) {
        this.view = view;
        // Both values are read out of the data object once, at construction; later providers
        // return these captured references.
        this.source = data.source();
        this.gameCreateUserNameCallback = data.gameCreateUserNameCallback();
    }

    @Provides
    UsernameSearchDialogView provideUserNameSearchDialogView() {
        return this.view;
    }

    @Provides
    @Named("source")
    String provideSource() {
        return this.source;
    }

    @Provides
    AppModelCallback<Game> provideGameCreateUserNameCallback() {
        return gameCreateUserNameCallback;
    }
}
