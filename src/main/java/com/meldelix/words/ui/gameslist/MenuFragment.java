/*
 * Menu fragment that inflates a MenuView and serves as both its item source and its selection
 * handler. As the item source it decides which entries are shown and supplies badge and tooltip
 * text. As the handler it routes picks to the hosting MenuHost, with a tracking event per action.
 * A background loader counts the stored games for the Games badge; it runs once the activity is
 * created and again on each move-submitted or game-created bus message. MenuView recomputes its
 * items only in refreshItems, so every change to shown data is followed by a call to it.
 */
package com.meldelix.words.ui.gameslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.model.GameSummary;
import com.meldelix.wfframework.appmodel.AsyncLoader;
import com.meldelix.wfframework.appmodel.LoaderState;
import com.meldelix.wfframework.appmodel.messaging.MessageBus;
import com.meldelix.wfframework.appmodel.messaging.MessageEvent;
import com.meldelix.wfframework.appmodel.messaging.MessageListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

import java.util.List;

public class MenuFragment extends BaseFragment implements MessageListener, RivalItem, StoreFailureHost {
    MenuView menuView;
    /**
     * Games badge value; while it is null, before the first count finishes, no Games badge is
     * shown.
     */
    Integer badgeCount;
    /**
     * CelebrityTournament badge value; it is cleared to 0 when that item is picked and set back to
     * 1 on the next onStart.
     */
    private Integer celebrationBadgeCount;
    /**
     * Single loader reused for every recount. doInBackground counts the games in the game store,
     * yielding 0 when the store or its list is null; onPostExecute stores the count and redraws
     * the menu. For example, three stored games give a badge of "3".
     */
    private AsyncLoader<Integer> countLoader = new AsyncLoader() {
        @Override
        protected final void onPostExecute(final Object result) {
            final Integer badgeCount = (Integer)result;
            MenuFragment.this.badgeCount = badgeCount;
            // menuView is already set here because the loader first starts in onActivityCreated,
            // which runs after onCreateView.
            MenuFragment.this.menuView.refreshItems();
        }

        @Override
        protected final Object doInBackground() {
            Integer value = 0;
            if (AppServices.getGameStore() != null) {
                final List<GameSummary> games = AppServices.getGameStore().getGames();
                if (games != null) {
                    value = games.size();
                }
            }
            return value;
        }
    };

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.wffwk_menu_fragment, null);
        this.menuView = (MenuView)view.findViewById(R.id.menu_view);
        this.menuView.setSelectionListener((StoreFailureHost)this);
        this.menuView.setMenuListener((RivalItem)this);
        return view;
    }

    public void onResume() {
        super.onResume();
        this.menuView.refreshItems();
    }

    public void onDestroy() {
        // Unsubscribing first stops bus messages from starting new counts while the fragment is
        // torn down.
        MessageBus.getInstance().unsubscribe(this);
        super.onDestroy();
        ViewUtils.releaseView(this.menuView);
    }

    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        this.menuView.refreshItems();
        this.refreshBadgeCount();
        // The subscription is made after the first count, so only later moves or new games trigger
        // recounts.
        MessageBus.getInstance().subscribe(new String[] { "message-topic-move-submitted", "message-topic-game-created" }, this);
    }

    public void onStart() {
        super.onStart();
        // onStart runs after onActivityCreated and before onResume, so the badge is reset before
        // onResume's refresh draws it.
        this.celebrationBadgeCount = 1;
    }

    private void refreshBadgeCount() {
        // Starting only from WAITING or FINISHED keeps at most one count in flight; a message that
        // arrives while a count is running is dropped, not queued.
        if (this.countLoader.getState() == LoaderState.WAITING || this.countLoader.getState() == LoaderState.FINISHED) {
            this.countLoader.start();
        }
    }

    @Override
    public final void onMenuItemSelected(final StoreListener storeListener, final int[] bounds) {
        // Each case maps one StoreListener entry to a host action and a tracking event; the host
        // is cast to MenuHost, so the hosting activity must implement it.
        switch (storeListener) {
            case Acheivements:
                super.getHost();
                break;
            case Games:
                ((MenuHost)super.getHost()).openGames();
                ToyboxServices.getTracker().trackEvent("flows", "button_toggles", "menu", "games", "clicked", "1", null);
                break;
            case Friends:
                super.getHost();
                break;
            case CelebrityTournament:
                // The celebrity badge is cleared and the menu redrawn before the host opens the
                // tournament.
                this.celebrationBadgeCount = 0;
                this.menuView.refreshItems();
                ((MenuHost)super.getHost()).openCelebrityTournament();
                ToyboxServices.getTracker().trackEvent("flows", "button_toggles", "menu", "celeb_tournament", "clicked", "1", null);
                break;
            case News:
                super.getHost();
                break;
            case BoardGames:
                ((MenuHost)super.getHost()).openBoardGames();
                ToyboxServices.getTracker().trackEvent("flows", "button_toggles", "menu", "f2f", "clicked", "1", null);
                break;
            case Settings:
                ((MenuHost)super.getHost()).openSettings();
                ToyboxServices.getTracker().trackEvent("flows", "button_toggles", "menu", "account_settings", "clicked", "1", null);
                break;
            case Store:
                ((MenuHost)super.getHost()).openStore();
                ToyboxServices.getTracker().trackEvent("flows", "button_toggles", "menu", "store", "clicked", "1", null);
                ToyboxServices.getTracker().trackEvent("store", "store_button_clicked", null, null, null, null, null);
                break;
            case Help:
                ((MenuHost)super.getHost()).openHelp(bounds);
                ToyboxServices.getTracker().trackEvent("flows", "button_toggles", "menu", "help", "clicked", "1", null);
                break;
            case Cancel:
                ((MenuHost)super.getHost()).closeMenu();
                ToyboxServices.getTracker().trackEvent("flows", "button_toggles", "menu", "cancel", "clicked", "1", null);
                break;
            case Stats:
                ((MenuHost)super.getHost()).openStats();
                ToyboxServices.getTracker().trackEvent("flows", "stats_iap", "trendy_menu", "clicked", null, "1", null);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isMenuItemEnabled(final StoreListener storeListener) {
        // Only Games and Help pass this check, so refreshItems shows exactly those two entries, in
        // enum order.
        return storeListener == StoreListener.Games || storeListener == StoreListener.Help;
    }

    @Override
    public final String getBadgeText(final StoreListener storeListener) {
        String text = null;
        // Badge text is null, meaning no badge, for a missing or zero count; for example, a count
        // of 0 gives null and 5 gives "5".
        if (storeListener == StoreListener.Games && this.badgeCount != null) {
            if (this.badgeCount > 0) {
                text = String.valueOf(this.badgeCount);
            }
        }
        else if (storeListener == StoreListener.CelebrityTournament && this.celebrationBadgeCount != null && this.celebrationBadgeCount > 0) {
            text = String.valueOf(this.celebrationBadgeCount);
        }
        return text;
    }

    @Override
    public final String getTooltipText(final StoreListener storeListener) {
        // Only the Stats entry can carry a tooltip, and only when a host exists and its
        // shouldShowStatsFtue returns true.
        return (storeListener == StoreListener.Stats && super.getHost() != null && ((MenuHost)super.getHost()).shouldShowStatsFtue()) ? this.getLocalizedString(R.string.user_stats_ftue_tooltip_text) : null;
    }

    @Override
    public final void onMessage(final MessageEvent messageEvent) {
        // Any non-null message on either subscribed topic triggers a recount.
        if (messageEvent != null) {
            this.refreshBadgeCount();
        }
    }

    public final void setMenuEnabled(final boolean enabled) {
        this.menuView.setListEnabled(enabled);
    }
}
