/*
 * Hosts the main screen and routes the app's navigation, with two layouts picked by
 * AppContext.isTablet(). On phones, one content area shows a fragment for a Screen value; a screen
 * chosen from the side drawer is stored as pending and swapped in by showPendingScreen once the
 * drawer has closed. On tablets, the window is split into navigation, display and right-hand
 * columns, sized by layoutFragments, plus a create-games panel with a secondary frame. Tablet
 * fragments are tracked in the superclass's Navigation and Display fragment stacks, and back
 * handling unwinds the Display stack. Child activities are started with numeric request codes, and
 * onActivityResult sends each code's result back to the game list, game or profile fragment.
 */
package com.meldelix.words.ui.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.meldelix.sdk.zlmc.app.AppContainer;
import com.meldelix.sdk.zlmc.data.common.GameFamily;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.ui.profiles.BaseProfileFragment;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileHost;
import com.meldelix.toybox.utils.StringUtil;
import com.meldelix.wfframework.ActivityClasses;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.FrameworkFragmentFactory;
import com.meldelix.wfframework.FrameworkIds;
import com.meldelix.wfframework.TextFormatter;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.appmodel.WeeklyChallengeManager;
import com.meldelix.wfframework.appmodel.sync.SyncManager;
import com.meldelix.wfframework.model.Viewer;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.common.HelpExtra;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.wfframework.ui.facebook.FacebookContactsExtra;
import com.meldelix.wfframework.ui.facebook.FacebookContactsFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListFragment;
import com.meldelix.wfframework.ui.gameslist.CreateGamesFragment;
import com.meldelix.wfframework.ui.gameslist.CreateGamesOption;
import com.meldelix.wfframework.ui.gameslist.CreateGamesView;
import com.meldelix.wfframework.ui.gameslist.GameListActivity;
import com.meldelix.wfframework.ui.gameslist.GameListFragment;
import com.meldelix.wfframework.ui.gameslist.LaunchExtra;
import com.meldelix.wfframework.ui.gameslist.SearchUserFragment;
import com.meldelix.wfframework.ui.general.DialogFactory;
import com.meldelix.wfframework.ui.launch.FragmentStackType;
import com.meldelix.wfframework.ui.launch.MainActivity;
import com.meldelix.wfframework.ui.login.LoginExtra;
import com.meldelix.wfframework.ui.login.LoginResult;
import com.meldelix.wfframework.ui.tango.TangoContactsExtra;
import com.meldelix.wfframework.ui.tango.TangoContactsFragment;
import com.meldelix.wfframework.zlmc.profiles.ProfileResultHandler;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.WordsFragmentFactory;
import com.meldelix.words.core.WordsFeatures;
import com.meldelix.words.core.WordsGame;
import com.meldelix.words.events.UserStatsViewedEvent;
import com.meldelix.words.prefs.WordsAppConfig;
import com.meldelix.words.ui.common.GameBadgeButtonView;
import com.meldelix.words.ui.common.WordsTwitterActivity;
import com.meldelix.words.ui.dialog.DialogHost;
import com.meldelix.words.ui.facebook.InvitePopupType;
import com.meldelix.words.ui.facebook.WordsFacebookInvitesPopupActivity;
import com.meldelix.words.ui.facebook.WordsFacebookInvitesThankYouPopupFragment;
import com.meldelix.words.ui.findsomeone.FindSomeoneFragment;
import com.meldelix.words.ui.findsomeone.FindSomeoneHost;
import com.meldelix.words.ui.game.GameActionListener;
import com.meldelix.words.ui.game.GameHost;
import com.meldelix.words.ui.game.GamePopupListener;
import com.meldelix.words.ui.game.InspirationActivity;
import com.meldelix.words.ui.game.NeedAHandActivity;
import com.meldelix.words.ui.game.TileBagActivity;
import com.meldelix.words.ui.game.WordsGameFragment;
import com.meldelix.words.ui.gameslist.GameListHost;
import com.meldelix.words.ui.gameslist.InviteHost;
import com.meldelix.words.ui.gameslist.LeaderboardTabs;
import com.meldelix.words.ui.gameslist.MenuFragment;
import com.meldelix.words.ui.gameslist.MenuHost;
import com.meldelix.words.ui.gameslist.NoTurnActivity;
import com.meldelix.words.ui.gameslist.WordsCreateGamesView;
import com.meldelix.words.ui.gameslist.WordsGameListFragment;
import com.meldelix.words.ui.leaderboard.ViewPagerWeeklyLeaderboardsActivity;
import com.meldelix.words.ui.login.WordsUserLoginActivityTablet;
import com.meldelix.words.ui.settings.SettingsHost;
import com.meldelix.words.ui.settings.WordsSettingsMenuFragment;
import com.meldelix.words.ui.smsinvite.SMSInvitePopupActivity;
import com.meldelix.words.ui.stats.UserStatsHost;
import com.meldelix.words.ui.stats.WordsUserStatsActivity;
import com.meldelix.words.ui.stats.WordsUserStatsFragment;
import com.meldelix.words.ui.store.StoreExtra;
import com.meldelix.words.ui.store.StoreHost;
import com.meldelix.words.ui.store.WordsStoreFragment;
import com.meldelix.words.ui.store.WordsStoreSuccessActivity;
import com.meldelix.words.widget.WordsWidgetProvider;
import com.meldelix.words.zlmc.profiles.WordsProfileHelper;
import com.meldelix.words.zlmc.profiles.WordsProfileUpgradeActivity;
import com.meldelix.words.zlmc.profiles.WordsProfileUpgradeFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Implements the many host and listener interfaces its fragments call back into. Almost every
 * method branches on AppContext.isTablet(): the tablet branch works on frames and fragment stacks
 * inside this activity, while the phone branch either switches the Screen shown in content_layout
 * or starts a separate activity.
 */
public class WordsMainMainActivity extends MainActivity implements ProfileHost, DialogHost,
FindSomeoneHost, GameHost, GameActionListener, GamePopupListener, GameListHost, MenuHost, InviteHost,
        SettingsHost, UserStatsHost, StoreHost {
    /**
     * Tablet-only top bar button. Its selected state is kept opposite to gamesButton by the click
     * listeners, showMenuFragment and onLoginCompleted.
     */
    Button menuButton;
    private Button gamesButton;
    private Button startButton;
    private View createGamesFrame;
    View secondaryShadow;
    private Button shareButton;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Phone screen shown in content_layout. It is null until the first showPendingScreen and is
     * set back to GameList by showScreen(null).
     */
    private Screen currentScreen;
    /**
     * Screen requested while the drawer may still be open; showPendingScreen consumes it and
     * resets it to null.
     */
    private Screen pendingScreen;
    private GameListFragment gameListFragment;
    private MenuFragment menuFragment;
    /**
     * Fragment that goes with currentScreen. It gets first chance at back presses and at store and
     * profile activity results.
     */
    private Fragment currentFragment;
    /**
     * finish() does nothing while this is false, so finish calls made before onCreate has set it
     * to true are ignored.
     */
    private boolean canFinish;
    private Handler handler;
    /**
     * Phone cache of screen fragments, created by onOpenUri and emptied by clearScreenCache on
     * finish or on a new URI.
     */
    Map<Screen, BaseFragment> screenFragments;
    /**
     * Tablet menu fragment, created once by showMenuFragment and reused each time the menu button
     * is pressed.
     */
    private BaseFragment tabletMenuFragment;
    /**
     * These four flags let each popup activity start only once; onResume sets them back to false,
     * so each popup can open at most once per resume.
     */
    private boolean tileBagShown;
    private boolean inspirationShown;
    private boolean popupShown;
    private boolean needAHandShown;
    /**
     * Unlike the flags above, nothing in this class resets it, so the purchase success screen
     * shows at most once per activity instance.
     */
    private boolean storeSuccessShown;
    /**
     * Bundle passed to onCreate. onOpenUri reads its "curFragment" ordinal to restore the phone
     * screen.
     */
    Bundle savedState;
    private GameBadgeButtonView gamesBadgeButton;
    /**
     * Makes sure onGamesLoaded refreshes the game list only once for each onCreate.
     */
    private boolean initialSyncDone;
    /**
     * Set when the first-time stats prompt is shown and cleared when the user opens stats;
     * isDisplayed reports it.
     */
    private boolean ftueDisplayed = false;
    /**
     * Tablet games button. A click is ignored when the button is already selected or the
     * navigation frame already holds a game list. Otherwise it swaps the button selection and
     * shows the list in the navigation frame.
     */
    private final View.OnClickListener gamesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.trackGamesEvent("games", "clicked");
            if (!view.isSelected()) {
                if (!(getSupportFragmentManager().findFragmentById(FrameworkIds.navigationFrame) instanceof GameListFragment)) {
                    view.setSelected(true);
                    menuButton.setSelected(false);
                    showGameListNavigation(getGameListFragment());
                    tracker.trackGamesEvent("games", "displayed");
                }
            }
        }
    };
    /**
     * Tablet menu button. It does nothing if the menu is already selected or showing.
     * showMenuFragment handles both the selection change and the fragment push.
     */
    private final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.trackButtonEvent("menu", "clicked");
            if (!view.isSelected()) {
                if (!(getSupportFragmentManager().findFragmentById(FrameworkIds.navigationFrame) instanceof MenuFragment)) {
                    showMenuFragment();
                    tracker.trackButtonEvent("menu", "displayed");
                }
            }
        }
    };
    /**
     * Tablet start button. It opens the create-games panel through showCreateGames after logging
     * two analytics events.
     */
    private final View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.trackButtonEvent("start_game", "clicked");
            tracker.trackFindSomeone("find_someone_new", "plus_button");
            getGameListFragment();
            showCreateGames();
        }
    };
    /**
     * Share button inside the create-games frame. It only acts when the secondary frame holds the
     * contacts fragment that can share an invite; any other fragment there just gets the analytics
     * event.
     */
    private final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsTracker.getInstance().trackFindSomeoneAction("find_someone_new", "share", "clicked");
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment);
            if (fragment instanceof FacebookContactsFragment) {
                ((FacebookContactsFragment) fragment).shareInvite();
            }
        }
    };

    // Reuses a matching fragment from the display stack before creating a new one
    private BaseFragment obtainDisplayFragment(DisplayScreen screen) {
        // With no Display stack, a new fragment is always created.
        Stack<BaseFragment> stack = getFragmentStack(FragmentStackType.Display);
        if (stack != null) {
            Iterator<BaseFragment> iterator = stack.iterator();
            while (iterator.hasNext()) {
                BaseFragment fragment = iterator.next();
                // The matched fragment is removed from the stack, so a later pushFragment puts it
                // back on top without a duplicate entry. The method returns right after
                // stack.remove, before the iterator advances, so the changed collection is never
                // iterated again.
                if (screen.matches(fragment)) {
                    stack.remove(fragment);
                    return fragment;
                }
            }
            return screen.createFragment();
        }
        return screen.createFragment();
    }

    /**
     * Pushes the reused menu fragment onto the navigation column, selects the menu button and
     * deselects the games button.
     */
    public final void showMenuFragment() {
        this.menuButton.setSelected(true);
        this.gamesButton.setSelected(false);
        if (this.tabletMenuFragment == null) {
            FrameworkFragmentFactory.getInstance();
            this.tabletMenuFragment = WordsFragmentFactory.createMenuFragment();
        }
        pushNavigationFragment(this.tabletMenuFragment);
    }

    @Override
    public final void onAlertConfirmed(WFAlertDialogFragment dialogFragment, int dialogId) {
        // Dialog ids come from DialogId. ExitGame is raised by the tablet back path when the
        // Display stack is empty, and confirming it closes the activity.
        // UpgradeAppForChallengeOfTheWeek is raised by showChallengeOfWeek, and confirming it
        // opens this package's store listing through an ACTION_VIEW intent.
        if (dialogId == DialogId.ExitGame.getId()) {
            dialogFragment.dismiss();
            finish();
        } else if (dialogId == DialogId.UpgradeAppForChallengeOfTheWeek.getId()) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
            dialogFragment.dismiss();
        } else {
            super.onAlertConfirmed(dialogFragment, dialogId);
        }
    }

    @Override
    public final void onAlertDismissed(WFAlertDialogFragment dialogFragment, int dialogId) {
        // Cancelling either of this class's own dialogs only dismisses it; other ids go to the
        // superclass.
        if (dialogId == DialogId.ExitGame.getId()) {
            dialogFragment.dismiss();
        } else if (dialogId == DialogId.UpgradeAppForChallengeOfTheWeek.getId()) {
            dialogFragment.dismiss();
        } else {
            super.onAlertDismissed(dialogFragment, dialogId);
        }
    }

    @Override
    public void onBackPressed() {
        // Phone path: an open drawer is closed first. Otherwise the current fragment may consume
        // the press, and if it doesn't, showScreen(null) either finishes from GameList or returns
        // to GameList.
        if (!AppContext.isTablet()) {
            if (this.drawerLayout.isDrawerOpen(3)) {
                this.drawerLayout.closeDrawers();
            } else if (this.currentScreen == null || this.currentFragment == null || !((BaseFragment) this.currentFragment).handleBackPressed()) {
                showScreen(null);
            }
        } else {
            // Tablet path: the game fragment gets first chance, first to dismiss overlays and then
            // with its own back handling. Only then is the Display stack unwound.
            WordsGameFragment gameFragment = (WordsGameFragment) super.getGameFragment();
            if (!gameFragment.dismissOverlays() && !gameFragment.handleBackPressed()) {
                Stack<BaseFragment> stack = getFragmentStack(FragmentStackType.Display);
                if (stack.isEmpty()) {
                    DialogFactory.createAlert(DialogId.ExitGame.getId(), getString(R.string.txt_words_main_exit_dialog_title),
                            getString(R.string.txt_words_main_exit_dialog_message), true)
                            .show(getSupportFragmentManager(), null);
                } else {
                    // The top fragment can consume the press. If it doesn't, it is popped and
                    // whatever is now on top is shown.
                    BaseFragment top = stack.peek();
                    if (top == null || !top.handleBackPressed()) {
                        popFragment(FragmentStackType.Display);
                        // The stack is checked again after popFragment. A create-games fragment
                        // now on top reopens its side panel. Any other fragment replaces the
                        // display frame, and if the popped fragment was the create-games one, its
                        // panel is closed first. An empty stack falls back to a forced game list.
                        if (!stack.empty()) {
                            if (stack.peek() instanceof CreateGamesFragment) {
                                showCreateGamesPanel((CreateGamesFragment) stack.peek());
                            } else {
                                if (top instanceof CreateGamesFragment) {
                                    hideCreateGamesPanel();
                                }
                                getSupportFragmentManager().beginTransaction().show(stack.peek())
                                        .replace(FrameworkIds.displayFrame, stack.peek()).commit();
                            }
                        } else {
                            showGameListFragment(getGameListFragment(), true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void showLogin(boolean deauthorized) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LoginExtra.UserDeauthorized.name(), deauthorized);
        Intent intent = new Intent(this, WordsUserLoginActivityTablet.class);
        intent.putExtras(bundle);
        // Request code 2004 comes back to onActivityResult, where a cancelled login finishes this
        // activity.
        startActivityForResult(intent, 2004);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // On the phone store screen, the store fragment sees every result first (for example a
        // purchase flow) and stops routing here if it handles it.
        if (this.currentScreen == Screen.Store && (this.currentFragment instanceof WordsStoreFragment) && ((WordsStoreFragment) this.currentFragment).handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // 2004 is the login activity from showLogin. RESULT_CANCELED finishes the activity.
        // RESULT_OK starts the FTUE, whose result returns as 2008. Any other result is
        // ignored.
        if (requestCode == 2004) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
                return;
            } else if (resultCode == Activity.RESULT_OK) {
                if (TextFormatter.getInstance().shouldShowFtue()) {
                    startActivityForResult(new Intent(TextFormatter.getInstance().getApplicationContext(), FTUEWelcomeActivity.class), 2008);
                    return;
                } else {
                    refreshUser();
                    layoutFragments();
                    return;
                }
            } else {
                return;
            }
        } else if (requestCode == 2005) {
            if (getGameListFragment() instanceof WordsGameListFragment) {
                ((WordsGameListFragment) getGameListFragment()).onNewGameOpponentSelected(resultCode, data != null ? data.getIntExtra("SelectedType", -1) : -1, data != null ? data.getLongExtra("SelectedId", -1) : -1);
                return;
            }
            return;
        } else if (requestCode == 2006) {
            ((WordsGameFragment) super.getGameFragment()).onOpponentSelected(resultCode, data != null ? data.getIntExtra("SelectedType", -1) : -1, data != null ? data.getLongExtra("SelectedId", -1) : -1);
            return;
        } else if (requestCode == 2007) {
            ((WordsGameListFragment) getGameListFragment()).onSmsInviteResult(resultCode);
            return;
        } else if (requestCode == 2003) {
            // 2003 comes from the phone store activity started by openHiddenStore. A successful
            // purchase is reported to the game list. The success screen then opens only for
            // products WordsFeatures approves, and only once per activity because
            // storeSuccessShown is never cleared.
            if (resultCode == Activity.RESULT_OK && data != null) {
                ((WordsGameListFragment) getGameListFragment()).onProductPurchased(data.getStringExtra(StoreExtra.ProductId.name()));
                String productId = data.getExtras().getString(StoreExtra.ProductId.name());
                if (productId != null && WordsFeatures.shouldShowPurchaseSuccess(productId) && !this.storeSuccessShown) {
                    this.storeSuccessShown = true;
                    startActivity(new Intent(this, WordsStoreSuccessActivity.class));
                    return;
                }
                return;
            }
            return;
        } else if (requestCode == 2011) {
            ((WordsGameFragment) super.getGameFragment()).onInspirationClosed();
            return;
        } else if (requestCode == 2010) {
            // 2011 is the inspiration popup, whose closing is always reported. 2010 is the
            // need-a-hand popup, where only RESULT_OK counts as acceptance.
            if (resultCode == Activity.RESULT_OK) {
                ((WordsGameFragment) super.getGameFragment()).onNeedAHandAccepted();
                return;
            }
            return;
        } else if (requestCode == 2008) {
            // 2008 returns from the first-time welcome flow started after login. The user and
            // column layout are refreshed, and the result is then forwarded in a posted task
            // rather than directly. The task casts the navigation-frame fragment, so that frame
            // must hold a WordsGameListFragment by the time it runs.
            refreshUser();
            layoutFragments();
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ((WordsGameListFragment) getSupportFragmentManager().findFragmentById(FrameworkIds.navigationFrame))
                            .onActivityResult(requestCode, resultCode, data);
                }
            });
            return;
        } else if (requestCode == 2012) {
            // 2012 comes from the user stats activity opened by openProfiles or openUserStats.
            // Result code 1 triggers onFtueDisplayed 100 ms later on the main looper, but only
            // while the phone screen cache exists. Every other result code is ignored.
            switch (resultCode) {
                case 1:
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (screenFragments != null) {
                                screenFragments.get(Screen.GameList);
                                onFtueDisplayed();
                            }
                        }
                    }, 100L);
                    return;
                default:
                    return;
            }
        } else if (requestCode == 2013) {
            // 2013 comes from the invite popups of showFacebookAnnouncement and
            // showThankYouInvites. Result 1 opens the invite contacts panel after 100 ms. Result 2
            // calls onResume on the game fragment directly.
            switch (resultCode) {
                case 1:
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getGameListFragment();
                            showFacebookInvite(true);
                        }
                    }, 100L);
                    return;
                case 2:
                    ((WordsGameFragment) super.getGameFragment()).onResume();
                    return;
                default:
                    return;
            }
        } else if (requestCode == 2014) {
            // 2014 and 2015 match getProfileRequestCode and getProfileEditRequestCode. They are
            // forwarded only when the current fragment implements ProfileResultHandler, and are
            // dropped otherwise.
            if (this.currentFragment instanceof ProfileResultHandler) {
                ((ProfileResultHandler) this.currentFragment).onProfileResult(resultCode, data);
                return;
            }
            return;
        } else if (requestCode == 2015) {
            if (this.currentFragment instanceof ProfileResultHandler) {
                ((ProfileResultHandler) this.currentFragment).onProfileEditResult(resultCode, data);
                return;
            }
            return;
        } else if (requestCode != 1017) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        } else if (resultCode == 1018 && WordsProfileUpgradeFragment.isUpgradeAvailable()) {
            String userId = String.valueOf(AppContext.getUserManager().getCurrentUser().getMeldelixUserId());
            Bundle bundle = new Bundle();
            bundle.putString("interstitial_source", "popup");
            AppContainer.getInstance();
            AppContainer.showInterstitial(this, bundle, WordsProfileUpgradeActivity.class, userId, GameFamily.GamesWithFriends, true);
            return;
        } else {
            return;
        }
    }

    @Override
    public final void onLoginCompleted(LoginResult result) {
        // The login event carries the user id when a current viewer exists, and is anonymous
        // otherwise.
        Viewer viewer = AppContext.getUserManager().getCurrentUser();
        if (viewer == null) {
            AnalyticsTracker.getInstance().trackEvent("device_logged_in", StringUtil.describe(result.getLoginMethod(), true));
        } else {
            AnalyticsTracker.getInstance().trackUserEvent(viewer.getId(), "device_logged_in", StringUtil.describe(result.getLoginMethod(), true));
        }
        // A game list already in the navigation frame is just made visible again. Otherwise the
        // list is pushed onto the navigation stack. Either way the games button ends up selected.
        Fragment fragment = getSupportFragmentManager().findFragmentById(FrameworkIds.navigationFrame);
        if (fragment instanceof GameListFragment) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } else {
            pushNavigationFragment((BaseFragment) getGameListFragment());
        }
        this.gamesButton.setSelected(true);
        this.menuButton.setSelected(false);
    }

    @Override
    public final void showStore() {
        // Does nothing when the store is already on top of the Display stack. hideCreateGamesPanel
        // returns true only when it closed an open panel, and that also removes the create-games
        // fragment from the stack. The whole stack is cleared only when no panel was open.
        if (getFragmentStack(FragmentStackType.Display).size() <= 0 || !(getFragmentStack(FragmentStackType.Display).peek() instanceof WordsStoreFragment)) {
            if (!hideCreateGamesPanel()) {
                clearDisplayStack();
            }
            closeSecondaryPanels();
            showFragment(obtainDisplayFragment(DisplayScreen.Store), false);
        }
    }

    @Override
    public final void showSettings(boolean deferred) {
        if (getFragmentStack(FragmentStackType.Display).size() <= 0 || !(getFragmentStack(FragmentStackType.Display).peek() instanceof WordsSettingsMenuFragment)) {
            if (!hideCreateGamesPanel()) {
                clearDisplayStack();
            }
            // A deferred call lets the fragment transaction run on the next pass; otherwise
            // showFragment executes it at once.
            showFragment(obtainDisplayFragment(DisplayScreen.Settings), !deferred);
        }
    }

    @Override
    public final void onStoreClosed(WordsStoreFragment storeFragment, boolean keepOpen) {
        // Closing without keepOpen acts like a back press and pops the store off the Display
        // stack. With keepOpen, only that store fragment is removed.
        if (!keepOpen) {
            onBackPressed();
        } else if (storeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(storeFragment).commit();
        }
    }

    @Override
    public final void openHiddenStore(String productId) {
        // On tablets the store fragment, with the product id in its arguments, goes into the
        // hidden store container without changing any visible column. Phones start the store
        // activity with code 2003.
        if (AppContext.isTablet()) {
            Bundle bundle = new Bundle();
            bundle.putString(StoreExtra.ProductId.name(), productId);
            WordsFragmentFactory.getInstance();
            BaseFragment storeFragment = WordsFragmentFactory.createStoreFragment();
            storeFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.hidden_store_fragment_container, storeFragment).commit();
            return;
        }
        Intent intent = new Intent(this, ActivityClasses.getInstance().getStoreActivity());
        intent.putExtra(StoreExtra.ProductId.name(), productId);
        startActivityForResult(intent, 2003);
    }

    @Override
    public final void sendGameAction(int first, int second, int third, String value) {
        ((WordsGameFragment) super.getGameFragment()).onGameAction(first, second, third, value);
    }

    @Override
    public final void sendGameCommand(int first, int second, int third) {
        ((WordsGameFragment) super.getGameFragment()).onGameCommand(first, second, third);
    }

    @Override
    public final void resetGameFragment() {
        // The game fragment fetched here is not used; the reset goes through WordsGameFragment's
        // static resetState.
        super.getGameFragment();
        WordsGameFragment.resetState();
    }

    @Override
    public final void closeGame() {
        ((WordsGameFragment) super.getGameFragment()).finishGame();
    }

    @Override
    public final void showSettingsScreen() {
        // Clicking the games button first puts the game list in the navigation column, unless it
        // is already selected. Settings is then shown in the display column the same way as
        // showSettings, but with secondary panels closed and the transaction run immediately.
        if (AppContext.isTablet()) {
            gamesButton.performClick();
            if (getFragmentStack(FragmentStackType.Display).size() <= 0 || !(getFragmentStack(FragmentStackType.Display).peek() instanceof WordsSettingsMenuFragment)) {
                if (!hideCreateGamesPanel()) {
                    clearDisplayStack();
                }
                closeSecondaryPanels();
                showFragment(obtainDisplayFragment(DisplayScreen.Settings), true);
                return;
            }
            return;
        }
        showScreen(Screen.Settings);
    }

    @Override
    public final void showStoreScreen() {
        if (AppContext.isTablet()) {
            // Same pattern as showSettingsScreen, with the store fragment as the target.
            gamesButton.performClick();
            if (getFragmentStack(FragmentStackType.Display).size() <= 0 || !(getFragmentStack(FragmentStackType.Display).peek() instanceof WordsStoreFragment)) {
                if (!hideCreateGamesPanel()) {
                    clearDisplayStack();
                }
                closeSecondaryPanels();
                showFragment(obtainDisplayFragment(DisplayScreen.Store), true);
                return;
            }
            return;
        }
        showScreen(Screen.Store);
    }

    @Override
    public final void showHelp(int[] viewDimensions) {
        // Tablets open help as a separate activity and pass the caller's view dimensions. Phones
        // switch to the Help screen.
        if (AppContext.isTablet()) {
            Intent intent = new Intent(this, ActivityClasses.getInstance().getHelpActivity());
            intent.putExtra(HelpExtra.LaunchViewDimensions.name(), viewDimensions);
            startActivity(intent);
            return;
        }
        showScreen(Screen.Help);
    }

    @Override
    public final void showCreateGames() {
        boolean showSuggestedFriends = TextFormatter.showSuggestedFriends();
        if (AppContext.isTablet()) {
            // A second call while the panel is visible does nothing. On first open the whole
            // Display stack is cleared, not just an old panel. The create-games fragment is then
            // pushed as the only entry, so a back press pops it and falls back to the game list.
            if (this.createGamesFrame.getVisibility() != View.VISIBLE) {
                clearDisplayStack();
                closeSecondaryPanels();
                CreateGamesFragment createGamesFragment = (CreateGamesFragment) obtainDisplayFragment(DisplayScreen.CreateGames);
                Bundle bundle = new Bundle();
                bundle.putBoolean("showSuggestedFriends", showSuggestedFriends);
                createGamesFragment.setArguments(bundle);
                pushFragment(FragmentStackType.Display, createGamesFragment);
                showCreateGamesPanel(createGamesFragment);
                return;
            }
            return;
        }
        Intent intent = new Intent(this, ActivityClasses.getInstance().getCreateGamesActivity());
        // The phone activity gets both the suggested-friends value and a flag saying the value was
        // supplied.
        intent.putExtra("showSuggestedFriendsProvided", true);
        intent.putExtra("showSuggestedFriends", showSuggestedFriends);
        startActivity(intent);
    }

    /**
     * Used both for a fresh panel and when a back press returns to the create-games fragment. The
     * share button is hidden because only the invite contacts panels show it.
     */
    private void showCreateGamesPanel(CreateGamesFragment createGamesFragment) {
        this.createGamesFrame.setVisibility(View.VISIBLE);
        this.secondaryShadow.setVisibility(View.INVISIBLE);
        this.shareButton.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_create_games_fragment, createGamesFragment).commit();
    }

    @Override
    public final void showAddFriends() {
        CreateGamesOption option = CreateGamesView.addFriendsOption;
        // The secondary frame is filled beside the create-games list after its selection is reset.
        // setViewVisibilityDelayed then applies the visibility value to the shadow once the
        // frame's queue runs.
        resetCreateGamesView();
        this.shareButton.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_secondary_fragment, FrameworkFragmentFactory.getInstance().createAddFriendsFragment()).commit();
        setViewVisibilityDelayed(findViewById(R.id.frame_secondary_fragment), 0);
    }

    @Override
    public final void showFindSomeone() {
        Fragment secondaryFragment = getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment);
        // Ignored when find-someone is already in the secondary frame, so repeated taps don't
        // rebuild it.
        if (!(secondaryFragment instanceof FindSomeoneFragment)) {
            CreateGamesOption option = WordsCreateGamesView.findSomeoneOption;
            resetCreateGamesView();
            this.shareButton.setVisibility(View.GONE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            WordsFragmentFactory.getInstance();
            transaction.replace(R.id.frame_secondary_fragment, WordsFragmentFactory.createFindSomeoneFragment()).commit();
            setViewVisibilityDelayed(findViewById(R.id.frame_secondary_fragment), 4);
        }
    }

    @Override
    public final void showSearchUser(CreateGamesFragment createGamesFragment) {
        CreateGamesOption option = CreateGamesView.searchUserOption;
        // The create-games selection is reset even when search is already showing. The search
        // fragment itself is replaced only when it is not there yet.
        resetCreateGamesView();
        if (!(getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment) instanceof SearchUserFragment)) {
            this.shareButton.setVisibility(View.GONE);
            onSearchUserShown(createGamesFragment);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_secondary_fragment, FrameworkFragmentFactory.getInstance().createSearchUserFragment()).commit();
            setViewVisibilityDelayed(findViewById(R.id.frame_secondary_fragment), 4);
        }
    }

    @Override
    public final void showGameListFragment(GameListFragment listFragment, boolean force) {
        if (AppContext.isTablet()) {
            // Without force, a non-empty Display stack keeps its content, so a list refresh
            // doesn't close an open store or settings view. A forced call, as from the back
            // handler, always clears.
            if (!force) {
                Stack<BaseFragment> stack = getFragmentStack(FragmentStackType.Display);
                if (stack != null && stack.size() > 0) {
                    return;
                }
            }
            if (!hideCreateGamesPanel()) {
                clearDisplayStack();
            }
        }
        super.showGameListFragment(listFragment, force);
    }

    @Override
    public final void showCreateGamesFragment(CreateGamesFragment createGamesFragment) {
        // These three overrides make the create-games panel or the Display stack give way before
        // the superclass shows its own fragment.
        if (!hideCreateGamesPanel()) {
            clearDisplayStack();
        }
        super.showCreateGamesFragment(createGamesFragment);
    }

    @Override
    public final void showContactList(ContactListFragment contactListFragment) {
        if (!hideCreateGamesPanel()) {
            clearDisplayStack();
        }
        super.showContactList(contactListFragment);
    }

    @Override
    public final void showFacebookContacts(FacebookContactsFragment facebookContactsFragment) {
        if (!hideCreateGamesPanel()) {
            clearDisplayStack();
        }
        super.showFacebookContacts(facebookContactsFragment);
    }

    @Override
    public final void openContactsPanel() {
        // Clears the display side the same way before showing contacts. On tablets showContacts
        // then hides the create-games panel again, which does nothing the second time.
        if (!hideCreateGamesPanel()) {
            clearDisplayStack();
        }
        showContacts();
    }

    @Override
    public final void showFacebookInvite(boolean showInvite) {
        if (AppContext.isTablet()) {
            Fragment secondaryFragment = getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment);
            // Ignored when the invite contacts are already in the secondary frame. The Display
            // stack is cleared only when the create-games panel is closed, so an open panel keeps
            // its list. The create-games fragment is created only if its frame is empty. Both
            // frame replacements are committed in one transaction.
            if (!(secondaryFragment instanceof FacebookContactsFragment)) {
                if (this.createGamesFrame.getVisibility() != View.VISIBLE) {
                    clearDisplayStack();
                }
                this.shareButton.setVisibility(View.VISIBLE);
                this.secondaryShadow.setVisibility(View.VISIBLE);
                this.createGamesFrame.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!(getSupportFragmentManager().findFragmentById(R.id.frame_create_games_fragment) instanceof CreateGamesFragment)) {
                    BaseFragment createGamesFragment = obtainDisplayFragment(DisplayScreen.CreateGames);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showSuggestedFriends", TextFormatter.showSuggestedFriends());
                    createGamesFragment.setArguments(bundle);
                    transaction.replace(R.id.frame_create_games_fragment, createGamesFragment);
                    pushFragment(FragmentStackType.Display, createGamesFragment);
                }
                transaction.replace(R.id.frame_secondary_fragment, FrameworkFragmentFactory.getInstance().createFacebookContactsFragment()).commit();
                return;
            }
            return;
        }
        // Phones open a separate contacts activity and pass the showInvite flag.
        Intent intent = new Intent(this, ActivityClasses.getInstance().getFacebookContactsActivity());
        intent.putExtra(FacebookContactsExtra.ShowInvite.name(), showInvite);
        startActivity(intent);
    }

    @Override
    public final void showTangoInvite(boolean showInvite) {
        if (AppContext.isTablet()) {
            Fragment secondaryFragment = getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment);
            // Same flow as showFacebookInvite, with the other contacts fragment in the secondary
            // frame.
            if (!(secondaryFragment instanceof TangoContactsFragment)) {
                if (this.createGamesFrame.getVisibility() != View.VISIBLE) {
                    clearDisplayStack();
                }
                this.shareButton.setVisibility(View.VISIBLE);
                this.secondaryShadow.setVisibility(View.VISIBLE);
                this.createGamesFrame.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!(getSupportFragmentManager().findFragmentById(R.id.frame_create_games_fragment) instanceof CreateGamesFragment)) {
                    BaseFragment createGamesFragment = obtainDisplayFragment(DisplayScreen.CreateGames);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showSuggestedFriends", TextFormatter.showSuggestedFriends());
                    createGamesFragment.setArguments(bundle);
                    transaction.replace(R.id.frame_create_games_fragment, createGamesFragment);
                    pushFragment(FragmentStackType.Display, createGamesFragment);
                }
                FrameworkFragmentFactory.getInstance();
                transaction.replace(R.id.frame_secondary_fragment, FrameworkFragmentFactory.createTangoContactsFragment()).commit();
                return;
            }
            return;
        }
        Intent intent = new Intent(this, ActivityClasses.getInstance().getTangoContactsActivity());
        intent.putExtra(TangoContactsExtra.ShowInvite.name(), showInvite);
        startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handler is set in onCreate, so intents arriving before onCreate are passed only to the
        // game list. A widget game id of -1 means none. An id of 0 still passes the check and
        // reaches showGame, which clears the selection and shows an empty board instead of opening
        // a game.
        if (this.handler != null) {
            long gameId = intent.getLongExtra("WidgetStartGameId", -1L);
            if (gameId > -1L) {
                showGame(gameId);
            } else if (intent.getBooleanExtra(LaunchExtra.FromWidget.name(), false) && (getGameListFragment() instanceof WordsGameListFragment)) {
                ((WordsGameListFragment) getGameListFragment()).onNewGameOpponentSelected(Activity.RESULT_OK, 3, intent.getLongExtra("sender_id", -1L));
            }
            // The create-game extra is honoured only when the screen size bits of the
            // configuration equal 4.
            if ((getResources().getConfiguration().screenLayout & 15) == 4 && intent.getBooleanExtra("ActionCreateGameActivity", false)) {
                getGameListFragment();
                showCreateGames();
            }
        }
        // The intent is also handed to the game list: on phones the cached GameList fragment, if
        // one exists, and on tablets the list fragment from getGameListFragment.
        if (!AppContext.isTablet()) {
            if (this.screenFragments != null && this.screenFragments.get(Screen.GameList) != null) {
                ((WordsGameListFragment) this.screenFragments.get(Screen.GameList)).handleIntent(intent);
            }
        } else {
            GameListFragment listFragment = getGameListFragment();
            if (listFragment != null && (listFragment instanceof WordsGameListFragment)) {
                ((WordsGameListFragment) listFragment).handleIntent(intent);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The bundle is cleared after the superclass has written to it, so only the "curFragment"
        // ordinal survives. onOpenUri reads that ordinal back through savedState.
        bundle.clear();
        if (this.currentFragment != null) {
            bundle.putInt("curFragment", this.currentScreen.ordinal());
        }
    }

    @Override
    protected final int getContentLayout() {
        // Phones use their own layout with the drawer and content_layout; tablets keep the
        // superclass layout.
        if (AppContext.isTablet()) {
            return super.getContentLayout();
        }
        return R.layout.wwf_main_activity;
    }

    @Override
    protected final void onGamesLoaded() {
        super.onGamesLoaded();
        // The flag is checked outside and again inside the lock, so concurrent calls refresh the
        // list only once until onCreate clears it.
        if (!this.initialSyncDone) {
            synchronized (this) {
                if (!this.initialSyncDone) {
                    this.initialSyncDone = true;
                    if (AppContext.isTablet()) {
                        getGameListFragment().refreshGames();
                    } else if (this.screenFragments != null && this.screenFragments.get(Screen.GameList) != null) {
                        ((WordsGameListFragment) this.screenFragments.get(Screen.GameList)).refreshGames();
                    }
                }
            }
        }
    }

    final void resizeFragmentFrames() {
        // Splits the display column between the create-games frame and the secondary frame after
        // subtracting the shadow's width, with fractions truncated. For example, a column 800 wide
        // with a 20 px shadow leaves 780, giving 397 and 382.
        int width = findViewById(R.id.center_fragment_frame).getLayoutParams().width;
        Drawable background = this.secondaryShadow.getBackground();
        if (background != null) {
            width -= background.getMinimumWidth();
        }
        findViewById(R.id.frame_create_games_fragment).getLayoutParams().width = (int) (((float) width) * 0.51f);
        findViewById(R.id.frame_secondary_fragment).getLayoutParams().width = (int) (((float) width) * 0.49f);
    }

    @Override
    protected final void layoutFragments() {
        View contentView = findViewById(R.id.content_view);
        if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
            // Posted to the content view so the measuring runs later on the view's queue rather
            // than inside this call. Nothing happens when the content view is missing or not
            // visible.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int widthPixels = metrics.widthPixels;
                    int heightPixels = metrics.heightPixels;
                    // The longer side is always treated as width, so portrait and landscape
                    // produce the same column sizes.
                    if (widthPixels < heightPixels) {
                        widthPixels = metrics.heightPixels;
                        heightPixels = metrics.widthPixels;
                    }
                    float navigationWidth = getResources().getDimension(R.dimen.wffwk_navigation_width);
                    float displayWidth = getResources().getDimension(R.dimen.wffwk_display_width);
                    float chatWidth = getResources().getDimension(R.dimen.wffwk_chat_width);
                    Rect visibleFrame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                    // inset is the part of the screen width outside the visible window frame. It
                    // is taken off the right-hand column only.
                    int inset = visibleFrame.width() < widthPixels ? widthPixels - visibleFrame.width() : 0;
                    float scaledDisplayWidth;
                    // The dimensions are designed for a 1280x752 screen; other sizes are scaled from it
                    if (widthPixels == 1280.0F && heightPixels == 752.0F) {
                        scaledDisplayWidth = displayWidth;
                    } else {
                        // Example: a 1920x1128 screen gives scale 1.5, so every dimension grows by
                        // half. A height of 0 returns before anything is stored.
                        float scale = heightPixels / 752.0F;
                        if (scale <= 0.0F) {
                            return;
                        }
                        float scaledNavigationWidth = navigationWidth * scale;
                        scaledDisplayWidth = displayWidth * scale;
                        float scaledChatWidth = scale * chatWidth;
                        float totalWidth = scaledNavigationWidth + scaledDisplayWidth + scaledChatWidth;
                        // If the scaled columns are wider than the screen, all three shrink by the
                        // same ratio. For example, columns summing to 1200 on a screen 1024 wide
                        // are each multiplied by about 0.853.
                        if (widthPixels < totalWidth) {
                            float shrink = widthPixels / totalWidth;
                            scaledNavigationWidth *= shrink;
                            scaledDisplayWidth *= shrink;
                            scaledChatWidth *= shrink;
                        }
                        Resources resources = getResources();
                        float leftMinWidth = resources.getDimension(R.dimen.left_game_panel_min_width);
                        float rightMinWidth = resources.getDimension(R.dimen.right_game_panel_min_width);
                        // If the left column falls below its minimum and the minimum widths still
                        // fit, it is widened to leftMinWidth and the right column gives up the
                        // same amount. For example, left 200 and minimum 250 take 50 from the
                        // right column, and the display width stays the same.
                        if (scaledNavigationWidth < leftMinWidth && rightMinWidth + (leftMinWidth + scaledDisplayWidth) < widthPixels) {
                            scaledChatWidth = scaledChatWidth + (scaledNavigationWidth + scaledDisplayWidth) - leftMinWidth - scaledDisplayWidth;
                            scaledNavigationWidth = leftMinWidth;
                        }
                        findViewById(R.id.navigation_fragment_wrapper).getLayoutParams().width = (int) scaledNavigationWidth;
                        findViewById(R.id.center_fragment_frame).getLayoutParams().width = (int) scaledDisplayWidth;
                        findViewById(R.id.right_fragment_frame).getLayoutParams().width = (int) scaledChatWidth - inset;
                        resizeFragmentFrames();
                    }
                    // differenceFactor is the scaled display width divided by the designed one,
                    // and displayFragmentWidth is the scaled width. Both go into the application
                    // settings.
                    WordsApplication.getInstance().getSettings().putFloat("differenceFactor", scaledDisplayWidth / displayWidth);
                    WordsApplication.getInstance().getSettings().putFloat("displayFragmentWidth", scaledDisplayWidth);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // handler and savedState are assigned before super.onCreate, so they are already set for
        // any override reached from it, such as onOpenUri.
        this.handler = new Handler();
        this.savedState = bundle;
        super.onCreate(bundle);
        this.initialSyncDone = false;
        // Tablet setup wires the top bar buttons and the share button. It starts with the games
        // button selected and splits the create-games frame.
        if (AppContext.isTablet()) {
            a().e();
            this.createGamesFrame = findViewById(R.id.create_games_frame);
            this.createGamesFrame.setVisibility(View.GONE);
            this.secondaryShadow = findViewById(R.id.img_frame_secondary_fragment_shadow);
            this.shareButton = (Button) this.createGamesFrame.findViewById(R.id.btn_share);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.startButton = (Button) findViewById(R.id.btn_start);
            this.gamesBadgeButton = (GameBadgeButtonView) findViewById(R.id.btn_games);
            this.gamesButton = this.gamesBadgeButton.getButton();
            this.menuButton = (Button) findViewById(R.id.btn_menu);
            this.menuButton.setOnClickListener(this.menuClickListener);
            this.gamesButton.setOnClickListener(this.gamesClickListener);
            this.startButton.setOnClickListener(this.startClickListener);
            this.gamesButton.setSelected(true);
            resizeFragmentFrames();
            // Opt-in status is reported as opted_out when there is no current viewer. A
            // NullPointerException from the lookup is swallowed, so tracking cannot stop startup.
            try {
                Viewer viewer = AppContext.getUserManager().getCurrentUser();
                AnalyticsTracker.getInstance().trackOptInStatus(viewer != null && viewer.isOptedIn() ? "opted_in" : "opted_out");
            } catch (NullPointerException e) {
            }
        } else {
            Viewer viewer = AppContext.getUserManager().getCurrentUser();
            // With no logged-in user, the phone activity closes at once. canFinish is set first
            // because finish() ignores calls while it is false.
            if (viewer == null) {
                this.canFinish = true;
                finish();
            } else {
                ActionBar bar = a();
                bar.b(true);
                bar.e(true);
                bar.b(R.drawable.header_logo);
                bar.a((CharSequence) null);
                this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                // Closing the drawer is what applies a screen chosen in it: onDrawerClosed runs
                // showPendingScreen.
                this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close) {
                    @Override
                    public void onDrawerClosed(View view) {
                        showPendingScreen();
                    }

                    @Override
                    public void onDrawerOpened(View view) {
                    }
                };
                this.drawerLayout.setDrawerListener(this.drawerToggle);
                WordsFragmentFactory.getInstance();
                // The phone side menu is a MenuFragment added once into the drawer's container.
                // resumeCurrentFragment falls back to it when there is no tablet menu.
                this.menuFragment = (MenuFragment) WordsFragmentFactory.createMenuFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.side_menu_container, this.menuFragment).commit();
                try {
                    AnalyticsTracker.getInstance().trackOptInStatus(viewer.isOptedIn() ? "opted_in" : "opted_out");
                } catch (NullPointerException e) {
                }
            }
        }
        this.canFinish = true;
        // Reads only the first character of the release string as a digit; for example "2.3.6"
        // gives 2 and "4.4" gives 4. When the result is below 3 and the "shortcutCreated"
        // preference is unset, it broadcasts an UNINSTALL_SHORTCUT action naming the launch
        // activity and the app name.
        if (Build.VERSION.RELEASE.charAt(0) - 48 < 3) {
            if (!((WordsAppConfig) AppContext.getConfig()).getPreferences().getBoolean("shortcutCreated", false)) {
                Context applicationContext = getApplicationContext();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setClassName(getApplicationContext(), "com.meldelix.words.ui.launch.WordsMainActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent shortcutIntent = new Intent();
                shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
                shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name_sku));
                shortcutIntent.putExtra("duplicate", false);
                shortcutIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
                applicationContext.sendBroadcast(shortcutIntent);
            }
        }
    }

    @Override
    public final void returnToRoot() {
        popToRoot();
    }

    @Override
    public final void showHome() {
        showScreen(null);
    }

    @Override
    public final void goBack() {
        onBackPressed();
    }

    @Override
    public final void openTwitter() {
        startActivity(new Intent(this, WordsTwitterActivity.class));
    }

    @Override
    public final void onShowFriends(boolean show) {
        // The show flag is not used; friends are always shown.
        showFriends();
    }

    @Override
    public final void onShowContacts() {
        showContacts();
    }

    // Posts on the given view; it is the secondary shadow whose visibility changes
    private void setViewVisibilityDelayed(View view, final int visibility) {
        // The view only supplies a message queue. The visibility value is applied to
        // secondaryShadow, not to the view, and nothing is posted for a null view.
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (secondaryShadow != null) {
                        secondaryShadow.setVisibility(visibility);
                    }
                }
            });
        }
    }

    @Override
    public final void showNoTurn() {
        // Code 2005 sends the chosen opponent to the game list's onNewGameOpponentSelected.
        // openNoTurn below starts the same screen without waiting for a result.
        startActivityForResult(new Intent(this, NoTurnActivity.class), 2005);
    }

    @Override
    public final void openNoTurn() {
        NoTurnActivity.launch(this);
    }

    @Override
    public void finish() {
        // Empties the phone screen cache before finishing; calls made while canFinish is false are
        // ignored.
        if (this.canFinish) {
            clearScreenCache();
            super.finish();
        }
    }

    @Override
    protected final void onOpenUri(Uri uri) {
        // The first URI creates the cache, and later ones empty it. GameList is shown first, and a
        // different saved screen is then shown in a posted task. For example, a saved Settings
        // ordinal shows GameList and then Settings, so back returns to the list.
        if (this.screenFragments == null) {
            this.screenFragments = new HashMap<>();
        } else {
            clearScreenCache();
        }
        showScreen(Screen.GameList);
        if (this.savedState != null && Screen.values()[this.savedState.getInt("curFragment")] != Screen.GameList) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    showScreen(Screen.values()[savedState.getInt("curFragment")]);
                }
            });
        }
    }

    @Override
    public final void onFtueDisplayed() {
        // Marks the first-time prompt as shown and calls onResume on the menu fragment directly.
        // On tablets the menu is also pushed if it has never been added.
        AnalyticsTracker.getInstance().trackFtueStats("displayed");
        this.ftueDisplayed = true;
        resumeCurrentFragment();
        if (AppContext.isTablet() && (this.tabletMenuFragment == null || !this.tabletMenuFragment.isAdded())) {
            showMenuFragment();
        }
    }

    @Override
    public final void onFtueStatsDisplayed() {
        // Same as onFtueDisplayed, with an extra flow event for the stats prompt.
        AnalyticsTracker.getInstance().trackFtueStats("displayed");
        WordsApplication.getInstance().getFlowTracker().trackFlow("flows", "stats_iap", "ftue", "displayed", "1", null, true);
        this.ftueDisplayed = true;
        resumeCurrentFragment();
        if (AppContext.isTablet() && (this.tabletMenuFragment == null || !this.tabletMenuFragment.isAdded())) {
            showMenuFragment();
        }
    }

    private void resumeCurrentFragment() {
        // The tablet menu is used when it exists; otherwise the phone side menu is, and neither is
        // touched when both are null.
        if (AppContext.isTablet() && this.tabletMenuFragment != null) {
            this.tabletMenuFragment.onResume();
        } else if (this.menuFragment != null) {
            this.menuFragment.onResume();
        }
    }

    private void showScreen(Screen screen) {
        // A null screen means back. From GameList it finishes the activity. From any other screen
        // it pops the fragment back stack through the superclass and points currentFragment at the
        // stored list fragment.
        if (screen == null) {
            if (this.currentScreen == Screen.GameList) {
                finish();
                return;
            }
            super.onBackPressed();
            this.currentScreen = Screen.GameList;
            this.currentFragment = this.gameListFragment;
            updateActionBar(this.currentScreen);
            ActivityCompat.invalidateOptionsMenu(this);
        } else if (screen != this.currentScreen) {
            // A new screen is stored as pending and applied when the drawer closes. Without a
            // drawer (tablets), it is applied immediately. Asking for the current screen only
            // closes the drawer.
            this.pendingScreen = screen;
            if (this.drawerLayout != null) {
                this.drawerLayout.closeDrawer(3);
            } else {
                showPendingScreen();
            }
        } else if (this.drawerLayout != null) {
            this.drawerLayout.closeDrawer(3);
        }
    }

    final void showPendingScreen() {
        if (this.pendingScreen != null) {
            // A new fragment is created for every screen change. Only the first game list, created
            // while currentFragment is still null, gets arguments built from the launch intent.
            Fragment fragment = this.pendingScreen.createFragment();
            if (this.pendingScreen == Screen.GameList) {
                if (this.currentFragment == null) {
                    fragment.setArguments(GameListActivity.buildArguments(getIntent()));
                }
                GameListFragment listFragment = (GameListFragment) fragment;
                showGameListNavigation(listFragment);
                this.gameListFragment = listFragment;
            } else {
                Screen screen = this.pendingScreen;
                Screen profileScreen = Screen.MeldelixProfile;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_layout, fragment);
            // Only changes away from no screen or from GameList are added to the back stack. For
            // example, GameList to Settings to Store records only the Settings change, so one back
            // from Store returns to GameList.
            if (this.currentScreen == null || this.currentScreen == Screen.GameList) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
            this.currentScreen = this.pendingScreen;
            this.currentFragment = fragment;
            this.pendingScreen = null;
            updateActionBar(this.currentScreen);
            ActivityCompat.invalidateOptionsMenu(this);
        }
    }

    private void updateActionBar(Screen screen) {
        ActionBar bar = a();
        if (screen == Screen.GameList) {
            bar.b(R.drawable.header_logo);
            bar.a((CharSequence) null);
            return;
        }
        bar.b(R.drawable.actionbar_dummy_icon);
        // A title id of 0 leaves the action bar title empty; GameList shows the header logo
        // instead of a title.
        if (screen.getTitle() != 0) {
            bar.d(screen.getTitle());
        } else {
            bar.a((CharSequence) "");
        }
    }

    private void clearScreenCache() {
        if (this.screenFragments != null) {
            this.screenFragments.clear();
        }
    }

    @Override
    public final void showSmsInvite() {
        startActivityForResult(new Intent(this, SMSInvitePopupActivity.class), 2007);
    }

    @Override
    public final void showFacebookAnnouncement() {
        Intent intent = new Intent(this, WordsFacebookInvitesPopupActivity.class);
        intent.putExtra("popup_type", InvitePopupType.Announcement.ordinal());
        startActivityForResult(intent, 2013);
    }

    public final void showGame(long gameId) {
        // Ids above 0 open that game in the list. Zero or negative ids clear the list selection
        // and show an empty board.
        if (gameId > 0L) {
            getGameListFragment().openGame(gameId);
            return;
        }
        getGameListFragment().clearSelectedGame();
        showEmptyGameBoard();
    }

    @Override
    public final void openLeaderboards() {
        // With the weekly leaderboard enabled, that screen opens on its weekly tab; otherwise the
        // leaderboard activity from ActivityClasses opens.
        if (WordsFeatures.isWeeklyLeaderboardEnabled()) {
            Intent intent = new Intent(this, ViewPagerWeeklyLeaderboardsActivity.class);
            intent.putExtra(ViewPagerWeeklyLeaderboardsActivity.EXTRA_TAB, LeaderboardTabs.weekly);
            startActivity(intent);
            return;
        }
        startActivity(new Intent(this, ActivityClasses.getInstance().getLeaderboardActivity()));
    }

    @Override
    public final void logOutToLogin(boolean deauthorized) {
        // Starts the login activity and then finishes this one, which only takes effect once
        // canFinish is true.
        Intent intent = new Intent(this, ActivityClasses.getInstance().getLoginActivity());
        intent.putExtra(LoginExtra.UserDeauthorized.name(), deauthorized);
        startActivity(intent);
        finish();
    }

    @Override
    public final void showChallengeOfWeek() {
        WeeklyChallengeManager challengeManager = WeeklyChallengeManager.getInstance();
        // An app upgrade requirement takes priority and shows a dialog handled by
        // onAlertConfirmed. An ended or missing challenge opens the challenge screen; an active
        // one opens the leaderboard.
        if (challengeManager.requiresAppUpgrade()) {
            DialogFactory.createAlert(DialogId.UpgradeAppForChallengeOfTheWeek.getId(), null, getString(R.string.challenge_of_the_week_need_to_upgrade_app), true).show(getSupportFragmentManager(), null);
        } else if (challengeManager.hasEnded() || challengeManager.getCurrentChallenge() == null) {
            startActivity(new Intent(this, ActivityClasses.getInstance().getChallengeActivity()));
        } else {
            startActivity(new Intent(this, ActivityClasses.getInstance().getLeaderboardActivity()));
        }
    }

    @Override
    public final boolean isDisplayed() {
        return this.ftueDisplayed;
    }

    @Override
    public final void openProfiles() {
        // Phones only; tablets ignore this call. Code 2012 returns to onActivityResult.
        if (!AppContext.isTablet()) {
            Intent intent = new Intent(this, ActivityClasses.getInstance().getUserStatsActivity());
            intent.putExtra("from_profiles", true);
            startActivityForResult(intent, 2012);
        }
    }

    @Override
    public final void openUserStats() {
        if (AppContext.isTablet()) {
            if (getFragmentStack(FragmentStackType.Display).size() <= 0 || !(getFragmentStack(FragmentStackType.Display).peek() instanceof WordsUserStatsFragment)) {
                if (!hideCreateGamesPanel()) {
                    clearDisplayStack();
                }
                showFragment(obtainDisplayFragment(DisplayScreen.UserStats), true);
                return;
            }
            return;
        }
        Intent intent = new Intent(this, ActivityClasses.getInstance().getUserStatsActivity());
        // Passes on the launch intent's source extra. onResume replaces the intent with an empty
        // one, so after the first resume this extra is null.
        intent.putExtra(WordsUserStatsActivity.EXTRA_SOURCE, getIntent().getStringExtra(WordsUserStatsActivity.EXTRA_SOURCE));
        startActivityForResult(intent, 2012);
    }

    @Override
    public final void showUserStatsScreen() {
        // The first click after the prompt was shown is tracked, clears the flag, refreshes the
        // menu and posts UserStatsViewedEvent on the event bus.
        if (this.ftueDisplayed) {
            AnalyticsTracker.getInstance().trackFtueStats("clicked");
            this.ftueDisplayed = false;
            resumeCurrentFragment();
            TextFormatter.getInstance().getEventBus().post(new UserStatsViewedEvent());
        }
        if (AppContext.isTablet()) {
            if (getFragmentStack(FragmentStackType.Display).size() <= 0 || !(getFragmentStack(FragmentStackType.Display).peek() instanceof WordsUserStatsFragment)) {
                if (!hideCreateGamesPanel()) {
                    clearDisplayStack();
                }
                showFragment(obtainDisplayFragment(DisplayScreen.UserStats), true);
                return;
            }
            return;
        }
        showScreen(Screen.UserStats);
    }

    @Override
    public final void showMeldelixProfile() {
        if (AppContext.isTablet()) {
            // Tablets show the profile entry through the Display stack with an immediate
            // transaction; phones switch to the profile Screen.
            if (getFragmentStack(FragmentStackType.Display).size() <= 0 || !(getFragmentStack(FragmentStackType.Display).peek() instanceof WordsUserStatsFragment)) {
                if (!hideCreateGamesPanel()) {
                    clearDisplayStack();
                }
                showFragment(obtainDisplayFragment(DisplayScreen.MeldelixProfile), true);
                return;
            }
            return;
        }
        showScreen(Screen.MeldelixProfile);
    }

    @Override
    public final void showNeedAHand(Map<String, Object> map) {
        if (!this.needAHandShown) {
            this.needAHandShown = true;
            Intent intent = new Intent(this, NeedAHandActivity.class);
            // Values are read from the map by key and cast. A missing key gives a null extra, and
            // a value of another type throws ClassCastException.
            intent.putExtra("NEED_A_HAND_DESCRIPTION_TEXT", (String) map.get("NEED_A_HAND_DESCRIPTION_TEXT"));
            intent.putExtra("NEED_A_HAND_SOURCE", (String) map.get("NEED_A_HAND_SOURCE"));
            intent.putExtra("NEED_A_HAND_BUTTON_STATES", (int[]) map.get("NEED_A_HAND_BUTTON_STATES"));
            startActivityForResult(intent, 2010);
        }
    }

    @Override
    public final void showStoreWithProduct(String productId) {
        WordsFragmentFactory.getInstance();
        BaseFragment storeFragment = WordsFragmentFactory.createStoreFragment();
        // A new store fragment is always built; the product id becomes LaunchFromProductId only
        // when it is not null. It then replaces the display side after any open panel or the
        // Display stack is cleared.
        if (productId != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StoreExtra.LaunchFromProductId.name(), productId);
            storeFragment.setArguments(bundle);
        }
        obtainDisplayFragment(DisplayScreen.Store);
        if (!hideCreateGamesPanel()) {
            clearDisplayStack();
        }
        closeSecondaryPanels();
        showFragment(storeFragment, true);
        AnalyticsTracker.getInstance().trackStore("store_displayed");
    }

    @Override
    public final void showBoardGames() {
        showScreen(Screen.BoardGames);
    }

    @Override
    public final void showGameList() {
        if (AppContext.isTablet()) {
            gamesButton.performClick();
        } else {
            showScreen(Screen.GameList);
        }
    }

    @Override
    public final void showInspiration(String csvWords) {
        // Code 2011 reports the popup's closing back to the game fragment, and the flag keeps a
        // second request from stacking another copy.
        if (!this.inspirationShown) {
            this.inspirationShown = true;
            Intent intent = new Intent(this, InspirationActivity.class);
            intent.putExtra("INSPIRATION_CSV_WORDS", csvWords);
            startActivityForResult(intent, 2011);
        }
    }

    @Override
    public final void showTileBag() {
        // The tile bag is started without a request code, so no result comes back.
        if (!this.tileBagShown) {
            this.tileBagShown = true;
            startActivity(new Intent(this, TileBagActivity.class));
        }
    }

    @Override
    public final void openStoreForProduct(String productStoreId) {
        // Tablets open the store screen through showStoreScreen; the product id is only forwarded
        // on phones.
        if (AppContext.isTablet()) {
            MenuFragment sideMenu = this.menuFragment;
            showStoreScreen();
            return;
        }
        Intent intent = new Intent(this, ActivityClasses.getInstance().getStoreActivity());
        intent.putExtra(StoreExtra.ProductStoreId.name(), productStoreId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the one-shot popup flags so each popup can open again after this resume.
        this.tileBagShown = false;
        this.inspirationShown = false;
        this.popupShown = false;
        this.needAHandShown = false;
        Intent intent = getIntent();
        // Widget extras from the launch intent are acted on here, and the intent is then replaced
        // with an empty one, so a later resume does not reopen the same game or opponent.
        long gameId = intent.getLongExtra("WidgetStartGameId", -1L);
        if (gameId > -1L) {
            showGame(gameId);
        } else if (intent.getBooleanExtra(LaunchExtra.FromWidget.name(), false) && (getGameListFragment() instanceof WordsGameListFragment)) {
            ((WordsGameListFragment) getGameListFragment()).onNewGameOpponentSelected(Activity.RESULT_OK, 3, intent.getLongExtra("sender_id", -1L));
        }
        setIntent(new Intent());
        SyncManager.getInstance();
        SyncManager.onActivityResumed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SyncManager.getInstance().onActivityPaused(this);
        // On tablets, a current game with unsaved changes is saved when the activity pauses.
        if (AppContext.isTablet()) {
            WordsGame game = (WordsGame) AppContext.getGameManager().getCurrentGame();
            if (game != null && game.hasUnsavedChanges()) {
                AppContext.getGameManager().saveGame(game.getGameId(), true);
            }
        }
    }

    @Override
    public final void onSearchUserSelected(SearchUserFragment searchUserFragment, long userId) {
        super.onSearchUserSelected(searchUserFragment, userId);
        // After the superclass handles the selection, a create-games list showing in the display
        // column is refreshed.
        if (getCurrentDisplayFragment() instanceof CreateGamesFragment) {
            ((CreateGamesFragment) getCurrentDisplayFragment()).refreshList();
        }
    }

    @Override
    protected final void showContacts() {
        if (AppContext.isTablet()) {
            hideCreateGamesPanel();
            super.showContacts();
            return;
        }
        // Phones start the contacts activity with code 1017, whose 1018 result can lead to the
        // profile upgrade interstitial.
        startActivityForResult(new Intent(this, ActivityClasses.getInstance().getContactsActivity()), 1017);
    }

    @Override
    protected final void showNavigationFragment(BaseFragment fragment) {
        // The previous navigation fragment is hidden in the same transaction as the replace, and
        // the new fragment is pushed onto the Navigation stack.
        BaseFragment previous = (BaseFragment) getSupportFragmentManager().findFragmentById(FrameworkIds.navigationFrame);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (previous != null) {
            transaction.hide(previous);
        }
        transaction.replace(FrameworkIds.navigationFrame, fragment).show(fragment).commit();
        pushFragment(FragmentStackType.Navigation, fragment);
    }

    @Override
    protected final void showDisplayFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).replace(FrameworkIds.displayFrame, fragment).commit();
    }

    private void showFragment(BaseFragment fragment, boolean executeNow) {
        // The new fragment is added over the hidden previous one rather than replacing it. The
        // previous one is removed 250 ms later with commitAllowingStateLoss, so that removal still
        // goes through if state was saved in between.
        final BaseFragment previous = (BaseFragment) getSupportFragmentManager().findFragmentById(FrameworkIds.displayFrame);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (previous != null) {
            transaction.hide(previous);
        }
        transaction.add(FrameworkIds.displayFrame, fragment).commit();
        // executeNow runs the pending transactions synchronously, so the fragment is attached
        // before this method returns.
        if (executeNow) {
            getSupportFragmentManager().executePendingTransactions();
        }
        pushFragment(FragmentStackType.Display, fragment);
        if (previous != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
                    removal.remove(previous);
                    removal.commitAllowingStateLoss();
                }
            }, 250L);
        }
    }

    private void clearDisplayStack() {
        Stack<BaseFragment> stack = getFragmentStack(FragmentStackType.Display);
        // With an empty or missing stack, the display frame is left untouched.
        if (stack != null && stack.size() > 0) {
            stack.clear();
            Fragment displayFragment = getSupportFragmentManager().findFragmentById(FrameworkIds.displayFrame);
            if (displayFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(displayFragment).commitAllowingStateLoss();
            }
        }
    }

    private boolean hideCreateGamesPanel() {
        boolean hidden = false;
        // Returns true only when the create-games frame exists and is not GONE. On phones the
        // frame is null, so the result is always false. Both panel fragments are removed, and the
        // create-games fragment is also dropped from the Display stack so the stack never points
        // at a detached fragment.
        if (!(this.createGamesFrame == null || this.createGamesFrame.getVisibility() == View.GONE)) {
            hidden = true;
            Fragment createGamesFragment = getSupportFragmentManager().findFragmentById(R.id.frame_create_games_fragment);
            Fragment secondaryFragment = getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (createGamesFragment != null) {
                if (getFragmentStack(FragmentStackType.Display).contains(createGamesFragment)) {
                    getFragmentStack(FragmentStackType.Display).remove(createGamesFragment);
                }
                transaction.remove(createGamesFragment);
            }
            if (secondaryFragment != null) {
                transaction.remove(secondaryFragment);
            }
            transaction.commit();
            this.shareButton.setVisibility(View.GONE);
            this.secondaryShadow.setVisibility(View.INVISIBLE);
            this.createGamesFrame.setVisibility(View.GONE);
        }
        return hidden;
    }

    private void resetCreateGamesView() {
        // Only resets the selection when the create-games frame actually holds a
        // CreateGamesFragment.
        Fragment createGamesFragment = getSupportFragmentManager().findFragmentById(R.id.frame_create_games_fragment);
        if (createGamesFragment instanceof CreateGamesFragment) {
            createGamesFragment.getView().findViewById(R.id.create_games_view);
            WordsCreateGamesView.resetSelection();
        }
    }

    @Override
    public final void showThankYouInvites(List<Long> friendIds) {
        // The friend ids are unboxed into a long array for the bundle; a null entry in the list
        // throws NullPointerException. The popup's result returns as code 2013.
        long[] ids = new long[friendIds.size()];
        for (int index = 0; index < friendIds.size(); index++) {
            ids[index] = friendIds.get(index).longValue();
        }
        Intent intent = new Intent(this, WordsFacebookInvitesPopupActivity.class);
        intent.putExtra("popup_type", InvitePopupType.ThanksForReferring.ordinal());
        Bundle bundle = new Bundle();
        bundle.putLongArray(WordsFacebookInvitesThankYouPopupFragment.EXTRA_FRIEND_IDS, ids);
        intent.putExtra("params_key", bundle);
        startActivityForResult(intent, 2013);
    }

    @Override
    public final String getUserId() {
        // Requires a logged-in user; the current user is read without a null check.
        return Long.toString(AppContext.getUserManager().getCurrentUser().getMeldelixUserId());
    }

    @Override
    public final GameFamily getGameFamily() {
        return GameFamily.GamesWithFriends;
    }

    @Override
    public final int getProfileEditRequestCode() {
        // These codes must match the branches in onActivityResult that forward profile results to
        // the current fragment.
        return 2015;
    }

    @Override
    public final int getProfileRequestCode() {
        return 2014;
    }

    @Override
    public final void onProfileClosed(BaseProfileFragment profileFragment) {
        // On phones closing the profile returns to the game list; on tablets nothing happens here.
        if (!AppContext.isTablet()) {
            showScreen(null);
        }
    }

    @Override
    public final Profile buildProfile() {
        Profile profile = new Profile();
        Viewer viewer = AppContext.getUserManager().getCurrentUser();
        if (viewer != null) {
            profile.setFirstName(viewer.getFirstName());
            String name = viewer.getName();
            if (name != null) {
                // The last name is the part after the last space
                int lastSpace = name.lastIndexOf(" ");
                // For example, "Ann Lee Smith" has its last space at index 7, giving "Smith". A
                // name with no space, or one ending in a space such as "Ann ", sets no last name.
                if (lastSpace >= 0 && lastSpace < name.length() - 1) {
                    lastSpace++;
                    profile.setLastName(name.substring(lastSpace));
                }
            }
            profile.setEmail(viewer.getEmail());
        }
        return profile;
    }

    @Override
    public final String getPictureUrl() {
        WordsProfileHelper.getInstance();
        return WordsProfileHelper.getPictureUrl(AppContext.getUserManager().getCurrentUser());
    }

    @Override
    public final int getUpgradeRequestCode() {
        return 2016;
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // The drawer toggle exists only on phones; syncState runs after the superclass has
        // restored state. The home-screen widget is refreshed after every create.
        if (!AppContext.isTablet() && this.drawerToggle != null) {
            this.drawerToggle.syncState();
        }
        WordsWidgetProvider.update(getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (!AppContext.isTablet() && this.drawerToggle != null) {
            this.drawerToggle.onConfigurationChanged(configuration);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The start-game item is visible only on the GameList screen; showScreen and
        // showPendingScreen call invalidateOptionsMenu so this runs again after each change.
        menu.findItem(R.id.action_start_game).setVisible(this.currentScreen == Screen.GameList);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The drawer toggle gets the home item first. The start-game item prepares and opens a new
        // game on the stored list fragment, and the item is still passed to the superclass
        // afterwards.
        if (this.drawerToggle != null && this.drawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }
        if (menuItem.getItemId() == R.id.action_start_game && this.gameListFragment != null) {
            AnalyticsTracker.getInstance().trackCreateGame("plus_button");
            GameListFragment listFragment = this.gameListFragment;
            this.gameListFragment.prepareCreateGame();
            listFragment.showCreateGame();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void openDrawer() {
        // drawerLayout is set only in the phone branch of onCreate, so this is for phones only.
        this.drawerLayout.openDrawer(3);
    }
}
