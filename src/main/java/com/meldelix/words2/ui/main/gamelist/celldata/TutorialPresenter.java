/*
 * Game-list cell offering the tutorial: it fills the inherited title, subtitle and icon fields
 * from string and drawable resources, and on click it runs the injected tutorial navigator with no
 * argument.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.tutorial.ui.TutorialBaseNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TutorialPresenter extends DefaultPresenter<Void> {
    private TutorialBaseNavigator navigator;

    @Inject
    public TutorialPresenter(TutorialBaseNavigator navigator) {
        this.navigator = navigator;
        title = context.getString(R.string.tutorial_game_screen_cell_main_text);
        subtitle = context.getString(R.string.tutorial_game_screen_cell_sub_text);
        iconResource = R.drawable.icon_tips_help;
    }

    @Override
    public void onCellClicked() {
        navigator.execute(null);
    }
}
