/*
 * Starts a solo series game against the bot of the current ladder event and then opens its board.
 * execute reads the bot id from the current ladder event controller and asks the active game
 * manager to create a game in the given context. On success it opens the board through a game
 * navigator that takes over the completion runnable, then tells the solo series manager that the
 * board was entered. Every early-exit path and the error path report completion with
 * notifyNavigationComplete instead.
 */
package com.meldelix.wwf3.navigators;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import javax.inject.Inject;

@AutoFactory
public class W3CreateBotGameNavigator extends BaseNavigator<Integer>
{
    private GameNavigatorFactory gameNavigatorFactory;
    private final SoloSeriesActiveGameManager soloSeriesActiveGameManager;
    private W3SoloSeriesManager soloSeriesManager;
    private final SoloSeriesStateManager soloSeriesStateManager;

    @Inject
    public W3CreateBotGameNavigator(Words2UXBaseActivity activity,
                                    @Provided GameNavigatorFactory gameNavigatorFactory,
                                    @Provided W3SoloSeriesManager soloSeriesManager,
                                    @Provided SoloSeriesActiveGameManager soloSeriesActiveGameManager,
                                    @Provided SoloSeriesStateManager soloSeriesStateManager)
    {
        super(activity);
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.soloSeriesManager = soloSeriesManager;
        this.soloSeriesActiveGameManager = soloSeriesActiveGameManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
    }
    
    @Override
    public void execute(Integer contextId)
    {
        Words2UXBaseActivity activity = getActivity();
        W3SoloSeriesEventController controller = soloSeriesStateManager.getCurrentLadderEvent();
        // Stays null when there is no current ladder event, which sends execute down the
        // early-exit branch below.
        Long botId = null;

        if (controller != null) {
            botId = controller.getBotId();
        }

        // A missing activity, a game creation already reported as under way, no bot id or no
        // context id all end navigation at once without creating a game. This keeps callers from
        // waiting on a completion that would never arrive.
        if (activity == null || soloSeriesActiveGameManager.isCreatingGame() || botId == null || contextId == null) {
            notifyNavigationComplete();
        } else {
            // start a game, go to game board
            soloSeriesActiveGameManager.createSoloSeriesGame(contextId, botId, new AppModelCallback<Game>()
            {
                // A failed creation still reports completion, so the navigation chain does not
                // stall.
                @Override
                public void onError(AppModelErrorCode errorCode, String errorString)
                {
                    notifyNavigationComplete();
                }

                // Reads getActivity again when the callback fires, rather than using the activity
                // captured before the request.
                @Override
                public void onComplete(Game game)
                {
                    // Passing navigationCompleteRunnable on hands completion to the game
                    // navigator, which is why the success path never calls
                    // notifyNavigationComplete itself.
                    gameNavigatorFactory.create(getActivity())
                            .setOnNavigationCompleteRunnable(navigationCompleteRunnable)
                            .execute(game.getGameId());
                    // Runs after the game navigator's execute has returned. It is always called
                    // with false on this path.
                    soloSeriesManager.enterGameBoard(false);
                }
            });
        }
    }
}
