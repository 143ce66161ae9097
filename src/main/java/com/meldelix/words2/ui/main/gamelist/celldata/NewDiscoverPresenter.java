/*
 * Drives the rotating discover cell in the game list. It holds a list of discover users, a page
 * size and a large running index into that list, and moves the index forward one page at a time.
 * The list comes from the discover manager's cache, or from an asynchronous request for the local
 * user's default language, and a new list resets the index and refreshes the cell. A main-looper
 * Handler queues one delayed refresh each time the rotate timer starts. Visibility, pause, scroll
 * and dialog callbacks start or cancel that timer. A tap opens either a profile card or the
 * create-game flow, tagged by the user's source set type.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.UiThread;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.user.UserCenter;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.DiscoverManager$DiscoverUsersRequestedListener;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.DiscoverProfileCardData;
import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.NewDiscoverViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.NewDiscoverViewHolder$Presenter;
import com.meldelix.words2.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves both as the view holder's presenter and as the profile card browser dialog's listener;
 * the Void type argument means it has no interactor.
 */
public class NewDiscoverPresenter extends RecyclerViewPresenter<Void> implements DiscoverProfileCardBrowserDialog.Listener, NewDiscoverViewHolder$Presenter
{
    private static final String TAG = NewDiscoverPresenter.class.getSimpleName();
    private int discoverEntryCellWidth;
    /**
     * Users per page; advancePage adds this to discoverIndex, so while it is 0 an advance leaves
     * the index where it is.
     */
    int pageSize;
    /**
     * Running position in the user list, started far from zero by setDiscoverUsers and never
     * reduced modulo the list size in this class.
     */
    int discoverIndex = 0;
    boolean advancePageRequested = false;
    
    
    private List<DiscoverUser> discoverUsers;
    /**
     * Set to true whenever a list is installed and cleared only through setHasNewDiscoverUsers.
     */
    private boolean newDiscoverUsers;
    private DiscoverManager discoverManager;
    private CreateGameAgainstUserNavigator createGameAgainstUserNavigator;
    private CreateGameAgainstUserDialogNavigator createGameAgainstUserDialogNavigator;
    private DiscoverProfileCardNavigator discoverProfileCardNavigator;
    private Words2ConnectivityManager connectivityManager;

    /**
     * Binds this presenter to NewDiscoverViewHolder through the base class; nothing is loaded
     * until getDiscoverUsers or updateDiscoverCell runs.
     */
    @Inject
    public NewDiscoverPresenter(DiscoverManager discoverManager,
                                DiscoverProfileCardNavigator discoverProfileCardNavigator,
                                CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                                CreateGameAgainstUserDialogNavigator createGameAgainstUserDialogNavigator,
                                Words2ConnectivityManager connectivityManager) {
        super(NewDiscoverViewHolder.class);
        this.discoverManager = discoverManager;
        this.createGameAgainstUserNavigator = createGameAgainstUserNavigator;
        this.createGameAgainstUserDialogNavigator = createGameAgainstUserDialogNavigator;
        this.discoverProfileCardNavigator = discoverProfileCardNavigator;
        this.connectivityManager = connectivityManager;
    }

    public void setPageSize(int size)
    {
        this.pageSize = size;
    }

    public void setDiscoverEntryCellWidth(int width)
    {
        this.discoverEntryCellWidth = width;
    }

    @Override
    public int getDiscoverEntryCellWidth()
    {
        return discoverEntryCellWidth;
    }

    @Override
    public int getPageSize()
    {
        return pageSize;
    }
    
    /**
     * Advances a page only when the manager's current users are valid and a list is already held;
     * otherwise it requests a fresh list, whose arrival refreshes the cell rather than advancing
     * it.
     */
    public void updateDiscoverCell()
    {
        if (discoverManager.areCurrentUsersValid() && !ListUtils.isEmpty(this.discoverUsers)) {
            advancePage();
        } else {
            this.requestSetDiscoverUsers();
        }
    }
    
    public void setDiscoverUsers(List<DiscoverUser> users)
    {
        this.discoverUsers = users;
        // Set even for an empty or null list, while the index below is reset only for a non-empty
        // one.
        this.newDiscoverUsers = true;
        if (!ListUtils.isEmpty(users)) {
            // Starts mid-range and rounds down to a multiple of the list size, so index modulo
            // size is 0 and the first user leads. With 5 users, 1073741823 % 5 is 3, giving
            // 1073741820, which leaves about a billion steps either way before overflow.
            discoverIndex = Integer.MAX_VALUE / 2;
            discoverIndex = discoverIndex - (discoverIndex % users.size());
        }
    }
    
    @Override
    public void setHasNewDiscoverUsers(boolean hasNew)
    {
        this.newDiscoverUsers = hasNew;
    }
    
    @Override
    public boolean hasNewDiscoverUsers()
    {
        return this.newDiscoverUsers;
    }
    
    @Override
    public List<DiscoverUser> getDiscoverUsers()
    {
        // Fills the list lazily. A stale cache starts an asynchronous request, and this call still
        // returns the current list, which may be null or empty. A valid cache is installed at
        // once, which also resets the index.
        if (ListUtils.isEmpty(discoverUsers)) {
            if (!discoverManager.areCurrentUsersValid()) {
                requestSetDiscoverUsers();
            } else {
                setDiscoverUsers(discoverManager.getCachedDiscoverUsers());
            }
        }
        
        return discoverUsers;
    }
    
    @Override
    public boolean shouldAdvancePage()
    {
        return advancePageRequested;
    }
    
    @Override
    public int getIndex()
    {
        return discoverIndex;
    }

    @Override
    public void advancePage()
    {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public final void run()
            {
                // Does nothing while no view holder is bound. With pageSize 3, an index of
                // 1073741820 becomes 1073741823 before the refresh.
                if (isVisible()) {
                    advancePageRequested = true;
                    // Move the index forward by one page and update the cell
                    NewDiscoverPresenter.this.discoverIndex = NewDiscoverPresenter.this.discoverIndex + NewDiscoverPresenter.this.pageSize;
                    NewDiscoverPresenter.this.updateCellSafe();
                }
            }
        });
    }

    @Override
    public void onDiscoverViewProfileClicked(DiscoverUser contestant) {
        // Stops rotation so the cell does not change under the open card;
        // onDiscoverProfileCardDismissed restarts it.
        stopDiscoverRotateTimer();
        discoverProfileCardNavigator.execute(DiscoverProfileCardData.create(contestant, this));
    }

    @Override
    public void onDiscoverViewCTAClicked(DiscoverUser contestant) {
        // Records the interaction, then prefers the stored user record. If there is none, the
        // contestant's own user is used and registered as an opponent.
        DiscoverManager.getInstance().logLastInteractionTime(false);
        UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        User user;
        try {
            user = userCenter.getUser(contestant.getUser().getUserId());
        } catch (UserNotFoundException e) {
            user = contestant.getUser();
            userCenter.createOrUpdateOpponentUser(user);
        }

        LocalizationEvent.Subtype subtype;
        Game.CreateType createType;
        // PLAYING_NOW gives the plain discover subtype and create type, ACTIVE_FRIEND the Alpha
        // pair, and any other value, null included, the Secondary pair.
        DiscoverUser.SourceSetType type = contestant.getSourceSetType();
        if (type == DiscoverUser.SourceSetType.PLAYING_NOW) {
            subtype = LocalizationEvent.Subtype.Discover_CreateGame;
            createType = Game.CreateType.DiscoverProfileCard;
        } else if (type == DiscoverUser.SourceSetType.ACTIVE_FRIEND) {
            subtype = LocalizationEvent.Subtype.Discover_Alpha_CreateGame;
            createType = Game.CreateType.DiscoverProfileCardAlpha;
        } else {
            subtype = LocalizationEvent.Subtype.Discover_Secondary_CreateGame;
            createType = Game.CreateType.DiscoverProfileCardSecondary;
        }

        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(user, 19, subtype, createType, "discover");
        createGameAgainstUserDialogNavigator.execute(data);
    }

    @Override
    public void onBecameVisible() {
        // Rotation starts only once a list exists.
        if (!ListUtils.isEmpty(this.discoverUsers)) {
            startDiscoverRotateTimer();
        }
    }

    @Override
    protected void onHidden() {
        stopDiscoverRotateTimer();
    }

    @Override
    public void onViewActive() {
        // Resuming restarts the timer only while a view holder is bound; onViewPaused cancels any
        // pending refresh.
        if (isVisible()) {
            startDiscoverRotateTimer();
        }
    }

    @Override
    public void onViewPaused() {
        stopDiscoverRotateTimer();
    }

    @Override
    public void userStartedInteraction() {
        stopDiscoverRotateTimer();
    }

    @Override
    public void scrollingStateIdle(boolean isIdle, int targetPosition) {
        if (isIdle) {
            // Sets the index one page behind the target so that the next advancePage lands on it:
            // a target of 1073741826 with pageSize 3 gives 1073741823. The timer restarts whether
            // or not scrolling has settled.
            this.discoverIndex = targetPosition - this.pageSize;
        }

        startDiscoverRotateTimer();
    }

    public void requestSetDiscoverUsers()
    {
        Game.GameLanguage language = LocalizationManager.getDefaultLanguageForLocalUser();
        DiscoverManager discoverManager = DiscoverManager.getInstance();
        // An empty or null reply is ignored and the held list is kept. A non-empty reply replaces
        // the list, resets the index and refreshes the cell if it is visible.
        discoverManager.requestDiscoverUsers(language.toLanguageCode(), new DiscoverManager$DiscoverUsersRequestedListener() {
            @Override
            public final void onDiscoverUsersAvailable(List<DiscoverUser> discoverUsers) {
                if (!ListUtils.isEmpty(discoverUsers)) {
                    setDiscoverUsers(discoverUsers);
                    updateCellSafe();
                }
            }
        });
    }
    
    // Handler for triggering all cells to refresh after a timeout
    private Handler handler;
    /**
     * Created together with handler on the first start, so it is non-null whenever handler is.
     */
    private Runnable rotateRunnable;

    @UiThread
    public void startDiscoverRotateTimer() {
        // Nothing is scheduled unless all five hold: not a tablet, discover enabled, a bound view
        // holder, widget updates allowed, and a connection.
        if (!Words2Application.getInstance().isTablet()
                && discoverManager.isDiscoverEnabled()
                && isVisible()
                && DiscoverManager.getInstance().shouldUpdateWidget()
                && connectivityManager.isConnected()) {
            // Later starts drop any pending refresh first, so at most one is queued at a time.
            if (handler == null) {
                rotateRunnable = new Runnable() {
                    public void run() {
                        updateCellSafe();
                    }
                };
                handler = new Handler(Looper.getMainLooper());
            } else {
                handler.removeCallbacks(rotateRunnable);
            }
            // The runnable does not reschedule itself, so each start yields at most one refresh.
            handler.postDelayed(rotateRunnable, discoverManager.getGLWidgetRefreshMillis());
        }
    }

    private void stopDiscoverRotateTimer() {
        // handler stays null until the timer has been started once.
        if (handler != null)
            handler.removeCallbacks(rotateRunnable);
    }

    //
    // Discover Profile Browser Dialog implementation
    //

    @Override
    public void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType type) {
        // Uses the same source-set mapping as the CTA path, but creates the game directly by user
        // id in the local default language, with no dialog.
        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(userId, type == DiscoverUser.SourceSetType.PLAYING_NOW ? Game.CreateType.DiscoverProfileCard :
                type == DiscoverUser.SourceSetType.ACTIVE_FRIEND ? Game.CreateType.DiscoverProfileCardAlpha : Game.CreateType.DiscoverProfileCardSecondary, LocalizationManager.getDefaultLanguageForLocalUser(), "discover");
        createGameAgainstUserNavigator.execute(data);
    }

    @Override
    public void onDiscoverProfileCardGameStarted() {

    }

    @Override
    public void onDiscoverProfileCardDismissed() {
        // Widget updates are re-allowed first because startDiscoverRotateTimer checks
        // shouldUpdateWidget.
        discoverManager.setShouldUpdateWidget(true);
        startDiscoverRotateTimer();
    }
}
