/*
 * Assembles the list of create-game options shown in a recycler view, and picks an online or an
 * offline list depending on connectivity. The constructor sets up the injected cell presenters
 * (icon, title colour, divider) and registers this presenter with the event bus and the
 * connectivity manager. onDestroy removes both registrations. refreshPresenters is the one path
 * that rebuilds the list: it runs on fragment entry, on list-change events, and on connectivity
 * changes when the view is not hosted in W3CreateGameActivity, and it hands the new list to the
 * view on the UI thread. The first-time help state is read from, and written to, the solo series
 * UI state manager.
 */
package com.meldelix.wwf3.creategame.ui;

import androidx.annotation.DrawableRes;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCreateGameCellPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3CreateGameViewPresenter extends BaseFragmentPresenter<NewCreateGameView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, CreateGameViewPresenter {
    // W3 specific FTUE strategy
    private SoloSeriesUIStateManager uiStateManager;
    /**
     * Read only in onLeaveFragment, where it decides whether a running help animation is
     * cancelled.
     */
    private final W3SoloSeriesEOSConfig soloSeriesEosConfig;

    // Utilities and other presenters
    private TextHeaderPresenter headerPresenter;
    private FriendsPresenter friendsPresenter;
    private UserNameSearchPresenter userNameSearchPresenter;
    private SmartMatchPresenter smartMatchPresenter;
    private SoloPlayPresenter soloPlayPresenter;
    private BrandedSoloPlayPresenter brandedSoloPlayPresenter;
    private W3SoloSeriesCreateGameCellPresenter soloSeriesCellPresenter;
    private CoopCreateGameCellPresenter coopCellPresenter;
    private SmsInviteEntryPresenter smsInviteEntryPresenter;
    private NetworkRequiredPresenter networkRequiredPresenter;
    private OfflineDialogNavigator offlineDialogNavigator;

    /**
     * Queried on every rebuild; isConnected alone decides between the connected and the
     * disconnected list.
     */
    private Words2ConnectivityManager connectivityManager;
    /**
     * May be null; buildConnectedPresenters checks for that, and a null manager means the SMS
     * invite cell is never listed.
     */
    private SmsInviteManager smsInviteManager;

    private EventBus eventBus;

    @Inject
    public W3CreateGameViewPresenter(NewCreateGameView view, FriendsPresenter friendsPresenter,
                                     UserNameSearchPresenter userNameSearchPresenter,
                                     SmartMatchPresenter smartMatchPresenter, SoloPlayPresenter soloPlayPresenter,
                                     BrandedSoloPlayPresenter brandedSoloPlayPresenter,
                                     W3SoloSeriesCreateGameCellPresenter soloSeriesCellPresenter,
                                     CoopCreateGameCellPresenter coopCellPresenter, SmsInviteEntryPresenter smsInviteEntryPresenter,
                                     NetworkRequiredPresenter networkRequiredPresenter,
                                     OfflineDialogNavigator offlineDialogNavigator, Words2ConnectivityManager connectivityManager,
                                     SmsInviteManager smsInviteManager, SoloSeriesUIStateManager uiStateManager,
                                     EventBus eventBus, W3SoloSeriesEOSConfig soloSeriesEosConfig) {

        super(view);
        this.uiStateManager = uiStateManager;
        this.soloSeriesEosConfig = soloSeriesEosConfig;

        // One header instance is kept and reused by every connected list, while the offline list
        // creates a fresh header on each rebuild.
        headerPresenter = new TextHeaderPresenter(R.string.create_create_game);
        this.friendsPresenter = friendsPresenter;
        this.userNameSearchPresenter = userNameSearchPresenter;
        this.smartMatchPresenter = smartMatchPresenter;
        this.smartMatchPresenter.setUseShortStrings(false);
        this.soloPlayPresenter = soloPlayPresenter;
        // The label is passed as given to the solo play cell before any list is built.
        this.soloPlayPresenter.setKingdom("create_game");
        this.brandedSoloPlayPresenter = brandedSoloPlayPresenter;
        this.soloSeriesCellPresenter = soloSeriesCellPresenter;
        this.coopCellPresenter = coopCellPresenter;
        this.smsInviteEntryPresenter = smsInviteEntryPresenter;
        this.networkRequiredPresenter = networkRequiredPresenter;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.smsInviteManager = smsInviteManager;

        this.eventBus = eventBus;
        // Registration happens in the constructor, so events can arrive before the fragment is
        // entered; every handler path therefore rechecks that the view is attached.
        this.eventBus.registerEvent(Event.Type.CREATE_GAME_LIST_CHANGED, this);
        this.eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);

        // Branded solo play reuses the solo play icon, so the two cells look alike apart from
        // their own titles.
        applyIconAndTitle(this.friendsPresenter, R.drawable.icon_create_friends);
        applyIconAndTitle(this.userNameSearchPresenter, R.drawable.icon_create_username);
        applyIconAndTitle(this.smartMatchPresenter, R.drawable.icon_create_smartmatch);
        applyIconAndTitle(this.soloPlayPresenter, R.drawable.icon_create_soloplay);
        applyIconAndTitle(this.soloSeriesCellPresenter, R.drawable.icon_create_soloseries);
        applyIconAndTitle(this.brandedSoloPlayPresenter, R.drawable.icon_create_soloplay);
        applyIconAndTitle(this.smsInviteEntryPresenter, R.drawable.icon_create_sms_invite);
        applyIconAndTitle(this.coopCellPresenter, R.drawable.icon_create_coop);
        // Only these four cells get their divider here; the conditional cells receive theirs when
        // buildConnectedPresenters adds them.
        this.soloSeriesCellPresenter.setDivider(DefaultPresenter.Divider.STANDARD);
        this.friendsPresenter.setDivider(DefaultPresenter.Divider.STANDARD);
        this.userNameSearchPresenter.setDivider(DefaultPresenter.Divider.STANDARD);
        this.smartMatchPresenter.setDivider(DefaultPresenter.Divider.STANDARD);
        // Connectivity changes arrive through onConnected and onDisconnected until onDestroy
        // removes this listener.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    /**
     * Gives every cell the same title colour, so only the icon differs between rows.
     */
    private void applyIconAndTitle(DefaultPresenter presenter, @DrawableRes int iconResource) {
        presenter.setIconResource(iconResource);
        presenter.setTitleTextColor(R.color.gl_section_main_text);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // getShowHelp also marks the solo series cell for help, and it runs before
        // refreshPresenters, so the cell is already marked when the new list reaches the view.
        if (mFragmentView != null && getShowHelp()) {
            mFragmentView.animateHelpIn();
        }

        refreshPresenters();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Help animation is cancelled only while solo series is enabled; otherwise leaving the
        // fragment leaves it untouched.
        if (mFragmentView != null && soloSeriesEosConfig.isSoloSeriesEnabled()) {
            mFragmentView.cancelHelpAnimation();
        }
    }

    @Override
    public void onConnected() {
        if (mFragmentView != null) {
            // Rebuild the list only when not hosted in W3CreateGameActivity
            if (!(mFragmentView.getActivity() instanceof W3CreateGameActivity)) {
                refreshPresenters();
                // Header visibility is read again from the manager rather than assumed, so it
                // reflects the state at the moment of the callback.
                mFragmentView.setHeaderVisibility(connectivityManager.isConnected());
            }
        }
    }

    @Override
    public void onDisconnected() {
        if (mFragmentView != null) {
            // Show the offline dialog when on the activity, otherwise switch to the offline list
            if (mFragmentView.getActivity() instanceof W3CreateGameActivity) {
                // In the activity the list is not rebuilt on disconnect; the offline dialog is
                // shown instead.
                offlineDialogNavigator.execute(null);
            } else {
                refreshPresenters();
                mFragmentView.setHeaderVisibility(connectivityManager.isConnected());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the list-change and banner-ad events and the connectivity callbacks that were
        // registered in the constructor.
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
    }

    /**
     * Builds the list on the calling thread and then posts only the hand-off to the view; the view
     * is checked again inside the runnable because it can detach in between.
     */
    private void refreshPresenters() {
        if (mFragmentView == null) {
            return;
        }

        final List<RecyclerViewPresenter> presenters = connectivityManager.isConnected() ?
                buildConnectedPresenters() : buildDisconnectedPresenters();

        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (mFragmentView != null) {
                    mFragmentView.setRecyclerViewPresenters(presenters);
                }
            }
        });
    }

    /**
     * Fixed order, with optional cells slotted between fixed ones: at least 7 entries (two
     * spacers, header, friends, user name search, smart match, solo play) and at most 11. For
     * example, with only coop showing, the list is spacer, header, friends, coop, user name
     * search, smart match, solo play, spacer, which is 8 entries.
     */
    private List<RecyclerViewPresenter> buildConnectedPresenters() {
        List<RecyclerViewPresenter> outList = new ArrayList<>();
        outList.add(new W3SpacerPresenter(SpacerPosition.TOP, false));

        outList.add(headerPresenter);

        outList.add(friendsPresenter);

        if (uiStateManager.shouldShowSSInCreateGame()) {
            outList.add(soloSeriesCellPresenter);
            soloSeriesCellPresenter.setDivider(DefaultPresenter.Divider.STANDARD);
        }

        if (coopCellPresenter.shouldShow()) {
            outList.add(coopCellPresenter);
            coopCellPresenter.setDivider(DefaultPresenter.Divider.STANDARD);
        }

        outList.add(userNameSearchPresenter);

        outList.add(smartMatchPresenter);

        outList.add(soloPlayPresenter);

        if (brandedSoloPlayPresenter.shouldShow()) {
            outList.add(brandedSoloPlayPresenter);
            brandedSoloPlayPresenter.setDivider(DefaultPresenter.Divider.STANDARD);
        }


        if (smsInviteManager != null && smsInviteManager.shouldShowOnGamesList()) {
            outList.add(smsInviteEntryPresenter);
            smsInviteEntryPresenter.setDivider(DefaultPresenter.Divider.STANDARD);
        }

        outList.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));

        return outList;
    }

    /**
     * Always exactly five entries; the network-required cell comes after the bottom spacer, so it
     * is the last row.
     */
    private List<RecyclerViewPresenter> buildDisconnectedPresenters() {
        List<RecyclerViewPresenter> outList = new ArrayList<>();
        outList.add(new W3SpacerPresenter(SpacerPosition.OFFLINE_TOP, false));

        // A new header is made on each offline rebuild with its offline overlay turned off, so the
        // shared connected header keeps its own settings.
        W3TextHeaderPresenter disconnectedHeader = new W3TextHeaderPresenter(R.string.create_create_game);
        disconnectedHeader.setShowOverlayWhenOffline(false);
        outList.add(disconnectedHeader);

        outList.add(soloPlayPresenter);

        outList.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));

        outList.add(networkRequiredPresenter);

        return outList;
    }

    /**
     * Uses the same pattern as refreshPresenters: a null check before posting and again inside the
     * runnable, since the view may detach before it runs.
     */
    private void showBannerAd() {
        if (mFragmentView != null) {
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public void run() {
                    if (mFragmentView != null) {
                        mFragmentView.onBannerAdStarted();
                    }
                }
            });
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only the two event types registered in the constructor are acted on; any other type is
        // ignored.
        switch (event.getEventType()) {
            case CREATE_GAME_LIST_CHANGED:
                refreshPresenters();
                break;
            case BANNER_AD_STARTED:
                showBannerAd();
            default:
                break;
        }
    }


    /**
     * Each call that returns true marks the solo series cell for help again, so calling this has a
     * side effect as well as giving an answer.
     */
    @Override
    public boolean getShowHelp() {
        boolean showHelp = uiStateManager.shouldShowCreateGameFtue();
        if (showHelp) {
            soloSeriesCellPresenter.setShowHelp();
        }
        return showHelp;
    }

    @Override
    public void setHelpViewed() {
        // Only records the flag on the state manager; the list is not rebuilt here.
        uiStateManager.setCreateGameTooltipViewed(true);
    }
}
