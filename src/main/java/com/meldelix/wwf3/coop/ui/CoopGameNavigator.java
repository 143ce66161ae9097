/*
 * Starts a coop game for a given party by wrapping it in a new CoopGameManager, setting that as
 * the GameCenter's current game manager, then getting the game screen shown. A Words2UXActivity is
 * asked to start the game itself; any other activity launches the game activity class looked up
 * from the ActivityManager.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.coop.data.CoopParty;

import android.content.Intent;

import javax.inject.Inject;

@AutoFactory
public class CoopGameNavigator extends BaseNavigator<CoopParty> {
    private GameCenter mGameCenter;

    @Inject
    public CoopGameNavigator(Words2UXBaseActivity activity, @Provided GameCenter words2GameCenter) {
        super(activity);
        mGameCenter = words2GameCenter;
    }

    @Override
    public void execute(CoopParty party) {
        final Words2UXBaseActivity activity = getActivity();

        CoopGameManager coopGameManager = new CoopGameManager(party);
        // Set before any screen change so the game helper, which reads the current game manager
        // when it is built, finds this party.
        mGameCenter.setCurrentGameManager(coopGameManager);

        // With no activity the manager is still replaced but no screen is opened.
        if(activity != null) {
            if(activity instanceof Words2UXActivity) {
                // The current activity starts the game itself
                ((Words2UXActivity) activity).onGameStarted();
            } else {
                final Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GAME));
                // CLEAR_TOP with SINGLE_TOP brings an existing game activity to the front instead
                // of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("FROM_GAME_NAVIGATOR", true);
                intent.putExtra("IS_COOP_GAME", true);
                activity.startActivity(intent);
            }
        }
    }
}
