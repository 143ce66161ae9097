/*
 * Presents the referrals widget cell. Its title, text and CTA label all come from the referrals
 * manager, and the title shows only when the manager allows it. A CTA or cell tap first goes to
 * the manager. If the manager declines, the player is taken to their first your-turn game, or,
 * when there are no moves, the weakly held interactor is asked to create a game.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReferralsWidgetViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReferralsWidgetViewHolder$Presenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import java.util.List;

import javax.inject.Inject;

public class ReferralsWidgetPresenter extends RecyclerViewPresenter<ReferralsWidgetPresenter.Interactor> implements ReferralsWidgetViewHolder$Presenter {
    /**
     * Told when the widget asks for a new game because the player has no game to open.
     */
    public interface Interactor {
        void onCreateClicked();
    }


    private W2ReferralsManager referralsManager;
    private GameNavigator gameNavigator;
    private Words2GameCenter gameCenter;

    @Inject
    public ReferralsWidgetPresenter(W2ReferralsManager referralsManager, GameNavigator gameNavigator, Words2GameCenter gameCenter, ReferralsWidgetPresenter.Interactor interactor) {
        super(ReferralsWidgetViewHolder.class);
        // setInteractor wraps the interactor in a WeakReference, so it must be held strongly
        // elsewhere or onCreateClicked is silently skipped.
        setInteractor(interactor);

        this.referralsManager = referralsManager;
        this.gameNavigator = gameNavigator;
        this.gameCenter = gameCenter;
    }

    @Override
    public boolean shouldShowTitle() {
        return referralsManager.shouldShowWidgetTitle();
    }

    @Override
    public String getTitle() {
        return referralsManager.getWidgetTitle();
    }

    @Override
    public String getSubtitle() {
        return referralsManager.getWidgetText();
    }

    @Override
    public String getCTAText() {
        return referralsManager.getWidgetCTAText();
    }

    @Override
    public void handleCTAButtonClicked() {
        // A true return means the manager handled the click, and nothing else runs.
        if (!referralsManager.handleWidgetCTAButtonClicked()) {
            if (referralsManager.hasYourMoves()) {
                List<Game> games = gameCenter.getNextYourTurnGames(0L);
                // If hasYourMoves is true but no game comes back, the tap does nothing.
                if (games.size() > 0) {
                    gameNavigator.execute(games.get(0).getGameId());
                }
            } else {
                ReferralsWidgetPresenter.Interactor interactor = getInteractor();
                if (interactor != null) {
                    interactor.onCreateClicked();
                }
            }
        }
    }

    @Override
    public void handleCellClicked() {
        // A tap anywhere on the cell behaves exactly like the CTA button.
        handleCTAButtonClicked();
    }
}
