/*
 * Declares the create-game screen as a RelativeLayout and the five switches that decide which ways
 * of creating a game its adapter lists. The constructors only hand their arguments to
 * RelativeLayout.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The create-game screen. Its adapter (CreateGamesAdapter) lists only the ways of creating a game
 * that the CreateGamesViewDataSource reports as enabled.
 */
public class CreateGamesView extends RelativeLayout {

    /**
     * Which create-game options are offered.
     */
    public interface CreateGamesViewDataSource {
        /**
         * Each flag governs its own option only; if all five return false, no way of creating a
         * game is listed.
         */
        boolean isFacebookFriendsEnabled();

        boolean isRandomOpponentEnabled();

        boolean isUserNameEnabled();

        boolean isContactListEnabled();

        boolean isPassAndPlayEnabled();
    }

    public CreateGamesView(Context context) {
        super(context);
    }

    public CreateGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateGamesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
