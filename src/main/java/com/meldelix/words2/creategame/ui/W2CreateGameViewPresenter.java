/*
 * Presenter for the create-game screen that chooses which rows the fragment's recycler view shows.
 * When the device is connected it shows the create-game headers, the languages-played row and, if
 * allowed, the Facebook connect rows. When it is disconnected it shows the presenters of the
 * network-required section. Connectivity callbacks, entering the fragment and ads-eligibility
 * events all rebuild the list through refreshPresenters, which hands it to the view on the UI
 * thread. The constructor registers with the event bus and the connectivity manager, and onDestroy
 * removes both registrations.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.facebook.ui.FacebookButtonPresenter;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2CreateGameViewPresenter extends BaseFragmentPresenter<NewCreateGameView> implements EventBus.IEventHandler,
        Words2ConnectivityManager.ConnectionChangedListener, CreateGameViewPresenter {

    /**
     * The header presenters are created once and reused in every rebuilt list.
     */
    private TextHeaderPresenter createGameHeaderPresenter;
    private TextHeaderPresenter languagesPlayedHeaderPresenter;
    private LanguagesPlayedPresenter languagesPlayedPresenter;
    private TextHeaderPresenter connectHeaderPresenter;
    private FacebookButtonPresenter facebookButtonPresenter;
    private Section networkRequiredSection;

    private Words2ConnectivityManager connectivityManager;
    private EventBus eventBus;
    private boolean isTablet;

    @Inject
    public W2CreateGameViewPresenter(NewCreateGameView view,
                                     LanguagesPlayedPresenter languagesPlayedPresenter,
                                     FacebookButtonPresenter facebookButtonPresenter,
                                     @Named("network_required_section") Section networkRequiredSection,
                                     Words2ConnectivityManager connectivityManager,
                                     EventBus eventBus,
                                     @Named("is_tablet") boolean isTablet) {
        super(view);
        this.createGameHeaderPresenter = new TextHeaderPresenter(R.string.create_create_game);
        this.languagesPlayedHeaderPresenter = new TextHeaderPresenter(R.string.create_languages_played);
        this.languagesPlayedPresenter = languagesPlayedPresenter;
        this.connectHeaderPresenter = new TextHeaderPresenter(R.string.create_create_connect);
        this.facebookButtonPresenter = facebookButtonPresenter;
        this.networkRequiredSection = networkRequiredSection;
        this.connectivityManager = connectivityManager;
        this.eventBus = eventBus;
        // Registration happens in the constructor, so every instance stays subscribed until
        // onDestroy deregisters it.
        this.eventBus.registerEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this);
        this.eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);

        // Restyles each DefaultPresenter in the network-required section once, at construction.
        // The icon resource is read and written back unchanged. Tablets also get a white cell
        // background and margins.
        if (networkRequiredSection != null && networkRequiredSection.getPresenters() != null) {
            for (RecyclerViewPresenter p : networkRequiredSection.getPresenters()) {
                if (p instanceof DefaultPresenter) {
                    DefaultPresenter defaultPresenter = (DefaultPresenter)p;
                    int resId = defaultPresenter.getIconResource();
                    if (isTablet) {
                        defaultPresenter.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
                        defaultPresenter.setMargins(Words2UXMetrics.t, 0, Words2UXMetrics.t, Words2UXMetrics.d_3);
                    }
                    defaultPresenter.setIconResource(resId);
                    defaultPresenter.setTitleTextColor(R.color.gl_section_main_text);
                    defaultPresenter.setSubtitleTextColor(R.color.gl_section_sub_text);
                }
            }
        }

        this.isTablet = isTablet;
        if (isTablet) {
            this.languagesPlayedPresenter.setMargins(Words2UXMetrics.t, 0, Words2UXMetrics.t, 0);
            this.facebookButtonPresenter.setMargins(Words2UXMetrics.o, 0, Words2UXMetrics.o, 0);
        }

        // The false flag is passed as given; this presenter is removed again in onDestroy.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onConnected() {
        if (this.isVisible()) {
            this.refreshPresenters();
        }
    }

    @Override
    public void onDisconnected() {
        if (this.isVisible()) {
            this.refreshPresenters();
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        refreshPresenters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
    }

    /**
     * The list is built on the calling thread, and only the handoff runs on the UI thread. The
     * view is checked again inside the Runnable because it can be detached between scheduling and
     * execution.
     */
    private void refreshPresenters() {
        if (mFragmentView == null) {
            return;
        }

        final List<RecyclerViewPresenter> presenterList = connectivityManager.isConnected() ? buildConnectedPresenters() : buildDisconnectedPresenters();
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (mFragmentView != null) {
                    mFragmentView.setRecyclerViewPresenters(presenterList);
                }
            }
        });
    }

    @Override
    public boolean getShowHelp() {
        return false;
    }

    @Override
    public void setHelpViewed() {
    }

    /**
     * Fixed order: create-game header, languages header, languages row, then the connect header
     * and Facebook button only when shouldShow() is true, and finally a new spacer. That gives 6
     * rows when the button shows and 4 when it does not.
     */
    private List<RecyclerViewPresenter> buildConnectedPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(createGameHeaderPresenter);
        presenters.add(languagesPlayedHeaderPresenter);
        presenters.add(languagesPlayedPresenter);
        if (facebookButtonPresenter.shouldShow()) {
            presenters.add(connectHeaderPresenter);
            presenters.add(facebookButtonPresenter);
        }
        presenters.add(new SpacerPresenter());
        return presenters;
    }

    /**
     * Copies the section's presenters into a new list, so the view never holds the section's own
     * list.
     */
    private List<RecyclerViewPresenter> buildDisconnectedPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.addAll(networkRequiredSection.getPresenters());
        return presenters;
    }

    @Override
    public void onEventDispatched(Event eventDispatched) {
        switch(eventDispatched.getEventType()) {
            // Eligibility changes rebuild the list even when the view is not visible.
            case SHOW_ADS_ELIGIBILITY_CHANGED:
                this.refreshPresenters();
                break;
            case BANNER_AD_STARTED:
                // The same two-step null check as refreshPresenters: skip when no view is
                // attached, and check again on the UI thread before notifying it.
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
                break;
        }
    }
}
