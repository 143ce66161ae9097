/*
 * Drives one referrals cell in a recycler list. It holds the app user and the searching flag for
 * its view holder to read. On a click it first logs a create-game flow event and then hands
 * control to the referrals manager.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;

public class W3ReferralsCellPresenter extends RecyclerViewPresenter<Void> implements W3ReferralsCellViewHolder.Presenter
{
    /**
     * Stays null until setFromScreen is called, and a click before that passes a null screen name
     * to the tracking call.
     */
    private String fromScreen;
    private User appUser;
    private W2ReferralsManager referralsManager;
    private boolean searching;

    @AutoFactory
    public W3ReferralsCellPresenter(User appUser, @Provided W2ReferralsManager referralsManager, boolean searching)
    {
        // Ties this presenter to W3ReferralsCellViewHolder as the view-holder class it is shown
        // with.
        super(W3ReferralsCellViewHolder.class);

        this.appUser = appUser;
        this.referralsManager = referralsManager;
        this.searching = searching;
    }

    @Override
    public void onCellClicked()
    {
        // Tracking runs before the referrals call, so the event is recorded even if
        // handleWidgetCTAButtonClicked throws. The flow value is the first entry of
        // CREATE_GAME_FLOW_VALUES.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame(
                fromScreen, "clicked", Words2AnalyticsConstants.CREATE_GAME_FLOW_VALUES[0],
                null, null, null);
        this.referralsManager.handleWidgetCTAButtonClicked();
    }

    @Override
    public User getAppUser()
    {
        return this.appUser;
    }

    @Override
    public boolean isSearching()
    {
        return this.searching;
    }

    public void setFromScreen(String fromScreen)
    {
        this.fromScreen = fromScreen;
    }
}
