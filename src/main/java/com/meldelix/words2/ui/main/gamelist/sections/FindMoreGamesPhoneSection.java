/*
 * Assembles the "find more games" cells for the phone game list. The constructor fixes the layout
 * once: the friends, smart-match and facebook cells each get half of a four-column span, and the
 * friends and facebook cells share a background drawable. getPresenters picks the cells again on
 * each build from feature and session checks that read global singletons. The same presenter
 * instances come back every time; only which ones are included changes.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.managers.StrategyTipManager;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FastPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.ui.SmsInvitePresenter;
import com.meldelix.words2.common.recyclerview.SpacerPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.StrategyPresenter;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindMoreGamesPhoneSection implements Section {

    /**
     * Column count of the grid. Each half-width cell takes 4 / 2 = 2 of these columns.
     */
    private int spanCount = 4;
    private StrategyPresenter strategyPresenter;
    private FastPlayPresenter fastPlayPresenter;
    private FriendsPresenter friendsPresenter;
    private SmartMatchPresenter smartMatchPresenter;
    private FacebookPresenter facebookPresenter;
    private SmsInvitePresenter smsInvitePresenter;

    @Inject
    public FindMoreGamesPhoneSection(final FastPlayPresenter fastPlayPresenter,
                                     final FriendsPresenter friendsPresenter,
                                     final StrategyPresenter strategyPresenter,
                                     final SmartMatchPresenter smartMatchPresenter,
                                     final FacebookPresenter facebookPresenter,
                                     final SmsInvitePresenter smsInvitePresenter) {
        this.strategyPresenter = strategyPresenter;
        this.fastPlayPresenter = fastPlayPresenter;
        this.friendsPresenter = friendsPresenter;
        this.smartMatchPresenter = smartMatchPresenter;
        this.facebookPresenter = facebookPresenter;
        this.smsInvitePresenter = smsInvitePresenter;

        this.friendsPresenter.setSpanSize(spanCount / 2);
        this.smartMatchPresenter.setSpanSize(spanCount / 2);
        this.facebookPresenter.setSpanSize(spanCount/2);

        this.friendsPresenter.setBackgroundResource(R.drawable.cell_bg_white_vertical_line_states);
        this.facebookPresenter.setBackgroundResource(R.drawable.cell_bg_white_vertical_line_states);
        // Tags the friends cell with the "gamelist" tracking value, the same value the tablet
        // section sets.
        this.friendsPresenter.setTrackingValue("gamelist");

    }

    protected boolean shouldShowFastPlayCell() {
        return Words2Application.getInstance().getFastModeManager().shouldShowFastPlayCell();
    }

    protected boolean shouldShowStrategyCell() {
        return StrategyTipManager.isFeatureEnabled();
    }

    /**
     * True when there is no valid session. In that case the facebook cell takes the friends cell's
     * place.
     */
    protected boolean shouldShowFacebookCell() {
        return !Toybox.getFacebookManager().isSessionValid();
    }

    protected boolean shouldShowSmsInviteCell() {
        return SmsInviteManager.getInstance().shouldShowOnGamesList();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // A new spacer is created on each call and always heads the list.
        presenters.add(new SpacerPresenter(true));
        if (shouldShowSmsInviteCell()) {
            presenters.add(smsInvitePresenter);
        }
        if (shouldShowStrategyCell()) {
            presenters.add(strategyPresenter);
            // The content rotates on every build that includes this cell, so consecutive builds
            // can show different content.
            strategyPresenter.rotateContent();
        }
        if (shouldShowFastPlayCell()) {
            presenters.add(fastPlayPresenter);
        }

        // Exactly one of the facebook and friends cells is added. Together with smart match, each
        // at span 2, they use the full 4-column span.
        if (shouldShowFacebookCell()) {
            presenters.add(facebookPresenter);
        } else {
            presenters.add(friendsPresenter);
        }

        // Smart match is always last. The list therefore holds at least three entries (spacer,
        // facebook or friends, smart match) and at most six.
        presenters.add(smartMatchPresenter);
        return presenters;
    }
}
