/*
 * Immutable AutoValue record of the two inputs the username search dialog needs: the source tag
 * and the callback that receives the created game or an error.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_UserNameSearchDialogPresenterData;

@AutoValue
public abstract class UserNameSearchDialogPresenterData extends BaseDialogPresenterData {

    public abstract AppModelCallback<Game> gameCreateUserNameCallback();
    public abstract String source();

    public static Builder builder() {
        // Source is pre-set to an empty string, so build() needs only the callback; without the
        // callback, AutoValue's build() throws IllegalStateException.
        return new AutoValue_UserNameSearchDialogPresenterData.Builder().source("");
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract UserNameSearchDialogPresenterData build();
        public abstract Builder source(String source);
        public abstract Builder gameCreateUserNameCallback(AppModelCallback<Game> gameCreateUserNameCallback);
    }

}
