/*
 * A type with no fields of its own, which gives the first-time dialog a distinct data type for its
 * navigator and view.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * Data of the games list's achievements first-time dialog. The dialog needs nothing beyond the
 * base dialog data.
 */
public class AchievementsGameslistFtueDialogPresenterData extends BaseDialogPresenterData {

    /**
     * Returns a new instance on every call. The navigator uses this in place of a null argument.
     */
    public static AchievementsGameslistFtueDialogPresenterData create() {
        return new AchievementsGameslistFtueDialogPresenterData();
    }
}
