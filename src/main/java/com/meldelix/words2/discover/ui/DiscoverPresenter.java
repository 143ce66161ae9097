/*
 * Drives a horizontal carousel of discover users: it turns the manager's discover data into cells,
 * keeps a running scroll index that the view holder reads, and advances that index by one page at
 * a time. Data arrives either from the manager's cache, read synchronously in getDiscoverUsers, or
 * from an asynchronous request whose callback rebuilds the cells and restarts the timer. The
 * rotate timer is a single delayed callback on the main looper. Touches, profile-card opening and
 * hiding cancel it, and idle scrolling, dismissing the card and becoming visible restart it. The
 * index, the cells, the new-users flag and the timer are shared by the UI callbacks, so they are
 * meant to be touched on the main thread.
 */
package com.meldelix.words2.discover.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter for the discover carousel. It builds one cell per discover user, tracks the scroll
 * index and auto-rotates pages with a main-looper timer. It also drops cells of blocked users when
 * a USER_BLOCKED event arrives.
 */
public class DiscoverPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, DiscoverEntryCell.Interactor, DiscoverProfileCardBrowserDialog.Listener, DiscoverViewHolder.Presenter {
    private static final String TAG = "DiscoverPresenter";
    /**
     * Read only when cells are built in setDiscoverUsers, so changing it affects existing cells
     * only after the next rebuild.
     */
    private int discoverEntryCellWidth;
    /**
     * Null until the first rebuild. removeBlockedCells shrinks this list in place.
     */
    private List<DiscoverEntryCell> discoverCells;
    /**
     * The data the current cells were built from. getDiscoverUsers compares it with the manager's
     * cache to decide whether to rebuild.
     */
    private DiscoverData discoverData;
    /**
     * Set on every rebuild or removal so the view holder knows to rebind. The view holder can
     * clear it through setHasNewDiscoverUsers.
     */
    private boolean hasNewUsers;
    /**
     * Created lazily by the first startDiscoverRotateTimer that passes its checks. Until then
     * stopRotateTimer does nothing.
     */
    private Handler rotateHandler;
    private Runnable rotateRunnable;

    /**
     * Position the view holder scrolls to. It moves by page size in advancePage and is re-anchored
     * on drags.
     */
    private int cellIndex = 0;
    /**
     * Nothing in this class sets it back to false once advancePage has set it.
     */
    private boolean shouldAdvance = false;
    private int leftScrollMargin;
    private int rightScrollMargin;
    private String fromScreen;

    private DiscoverManager discoverManager;
    private CreateGameAgainstUserNavigator createGameNavigator;
    private CreateGameAgainstUserDialogNavigator createGameDialogNavigator;
    private DiscoverProfileCardNavigator profileCardNavigator;
    private Words2ConnectivityManager connectivityManager;
    private final IUserCenter userCenter;
    private DiscoverEntryCellFactory cellFactory;
    private boolean isTablet;

    // SafeDK start-up measurement of the class initializer
    static {
        // Logs before the enable check, so the line appears on every class load even when no
        // measurement is taken.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/discover/ui/DiscoverPresenter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/discover/ui/DiscoverPresenter;-><clinit>()V");
            safedkStaticInit();
            instance.stopMeasure("Lcom/meldelix/words2/discover/ui/DiscoverPresenter;-><clinit>()V");
        }
    }

    @Inject
    public DiscoverPresenter(DiscoverManager discoverManager,
                              DiscoverProfileCardNavigator profileCardNavigator,
                              CreateGameAgainstUserNavigator createGameNavigator,
                              CreateGameAgainstUserDialogNavigator createGameDialogNavigator,
                              Words2ConnectivityManager connectivityManager,
                              IUserCenter userCenter,
                              DiscoverEntryCellFactory cellFactory,
                              @Named("is_tablet") boolean isTablet) {
        super(DiscoverViewHolder.class);
        this.discoverManager = discoverManager;
        this.createGameNavigator = createGameNavigator;
        this.createGameDialogNavigator = createGameDialogNavigator;
        this.profileCardNavigator = profileCardNavigator;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.cellFactory = cellFactory;
        this.isTablet = isTablet;

        mShowOverlayWhenOffline = false;

        // Every new instance registers itself for USER_BLOCKED, so each construction adds a handler.
        EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.USER_BLOCKED}, this);
    }

    public void setDiscoverEntryCellWidth(int width) {
        discoverEntryCellWidth = width;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
        // Cells copy this value when they are created, so call it before the cells are built.
        // Cells built earlier keep the old screen name.
        discoverManager.setFromScreen(fromScreen);
    }

    @Override
    public int getDiscoverEntryCellWidth() {
        return discoverEntryCellWidth;
    }

    @Override
    public int getPageSize() {
        return discoverManager.getPageSize();
    }

    @Override
    public boolean shouldAddCellMargins() {
        return isTablet;
    }

    public void setLeftScrollMargin(int width) {
        leftScrollMargin = width;
    }

    @Override
    public int getLeftScrollMargin() {
        return leftScrollMargin;
    }

    public void setRightScrollMargin(int width) {
        rightScrollMargin = width;
    }

    @Override
    public int getRightScrollMargin() {
        return rightScrollMargin;
    }

    @Override
    public int getBackgroundResource() {
        // On tablets it returns 0, Android's value for no resource.
        return isTablet ? 0 : R.color.black_35;
    }

    @Override
    public int getLayoutHeight() {
        return isTablet ? Words2UXMetrics.ac : Words2UXMetrics.aj;
    }

    public void updateDiscoverCell() {
        // Advances only when the cached users are still valid and cells exist. Otherwise it
        // fetches, and the fetch callback rebuilds and restarts rotation.
        if (discoverManager.areCurrentUsersValid() && !ListUtils.isEmpty(discoverCells)) {
            advancePage();
        } else {
            requestSetDiscoverUsers();
        }
    }

    public void setDiscoverUsers(DiscoverData data) {
        int width = getDiscoverEntryCellWidth();
        List<DiscoverEntryCell> cellList = new ArrayList<>();
        List<DiscoverUser> users = data.getDiscoverUsers();
        // Null users are skipped, so cellList can be shorter than users, while the start index
        // below is still based on users.size().
        for (int i = 0; i < users.size(); i++) {
            DiscoverUser user = null;
            if (i < users.size()) {
                user = users.get(i);
            }

            if (user != null) {
                DiscoverEntryCell cell = cellFactory.create();

                cell.setWidth(width);
                cell.setDiscoverUser(user);
                cell.setInteractor(this);
                cell.setFromScreen(getFromScreen());

                cellList.add(cell);
            }
        }
        discoverCells = cellList;

        discoverData = data;

        hasNewUsers = true;

        //Selecting a huge number that is divisible by the number of users we have
        if (!ListUtils.isEmpty(cellList)) {
            // Integer.MAX_VALUE / 2 is 1073741823. With 4 users the remainder is 3, giving
            // 1073741820, so cellIndex % 4 == 0. It is far from both ends of the int range, so
            // advancing by pages or moving back on drags stays in range.
            cellIndex = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % users.size();
        }

        //Without cell margins the index starts one cell earlier
        if (!isTablet)  {
            // Runs even when cellList is empty, so the previous index simply drops by one. With
            // the 4-user example above it gives 1073741819.
            cellIndex--;
        }
    }

    @Override
    public void setHasNewDiscoverUsers(boolean hasNew) {
        hasNewUsers = hasNew;
    }

    @Override
    public boolean hasNewDiscoverUsers() {
        return hasNewUsers;
    }

    @Override
    public List<DiscoverEntryCell> getDiscoverUsers() {
        // When the cache is stale the request is asynchronous, so this call returns the current
        // empty or null list. Later cells arrive through the callback.
        if (ListUtils.isEmpty(discoverCells)) {
            if (!discoverManager.areCurrentUsersValid()) {
                requestSetDiscoverUsers();
            } else {
                setDiscoverUsers(discoverManager.getCachedDiscoverData());
            }
        } else if (!discoverManager.getCachedDiscoverData().equals(discoverData)) {
            setDiscoverUsers(discoverManager.getCachedDiscoverData());
        }

        return discoverCells;
    }

    @Override
    public boolean shouldAdvancePage() {
        return shouldAdvance;
    }

    @Override
    public int getIndex() {
        return cellIndex;
    }

    @Override
    public void advancePage() {
        // Hops to the UI thread and skips the advance when hidden, so a timer firing after the
        // view has gone leaves the index unchanged.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (isVisible()) {
                    shouldAdvance = true;
                    cellIndex += discoverManager.getPageSize();
                    updateCellSafe();
                }
            }
        });
    }

    @Override
    public void onDiscoverViewProfileClicked(DiscoverUser discoverUser) {
        // Stops rotation while the profile card is open. Passing this as the listener lets
        // onDiscoverProfileCardDismissed restart it.
        stopRotateTimer();
        profileCardNavigator.execute(DiscoverProfileCardData.create(discoverUser, this, DiscoverProfileCardData.EntryPoint.WIDGET));
    }

    @Override
    public void onDiscoverViewCTAClicked(DiscoverUser discoverUser) {
        DiscoverManager.getInstance().logLastInteractionTime();
        //Pick the localization subtype and game create type from the source set
        DiscoverUser.SourceSetType type = discoverUser.getSourceSetType();
        LocalizationEvent.Subtype subType = null;
        GameCreateType createType = null;
        // PLAYING_NOW, ACTIVE_FRIEND, NEW and REACT each map to their own pair. Any other source
        // set falls through to the secondary pair.
        if (type == DiscoverUser.SourceSetType.PLAYING_NOW) {
            subType = LocalizationEvent.Subtype.Discover_CreateGame;
            createType = GameCreateType.Discover;
        } else if (type == DiscoverUser.SourceSetType.ACTIVE_FRIEND) {
            subType = LocalizationEvent.Subtype.Discover_Alpha_CreateGame;
            createType = GameCreateType.DiscoverAlpha;

        } else if (type == DiscoverUser.SourceSetType.NEW) {
            subType = LocalizationEvent.Subtype.Discover_New_CreateGame;
            createType = GameCreateType.DiscoverNew;
        } else if (type == DiscoverUser.SourceSetType.REACT) {
            subType = LocalizationEvent.Subtype.Discover_React_CreateGame;
            createType = GameCreateType.DiscoverReact;
        } else {
            subType = LocalizationEvent.Subtype.Discover_Secondary_CreateGame;
            createType = GameCreateType.DiscoverSecondary;
        }

        User user;
        try {
            // Prefers the locally stored user. If the user center has none, it stores the discover
            // user as an opponent and uses it directly.
            user = userCenter.getUser(discoverUser.getUser().getUserId());
        } catch (UserNotFoundException e) {
            user = discoverUser.getUser();
            userCenter.createOrUpdateOpponentUser(user);
        }

        discoverManager.setLastCreateType(type.getServerKey());
        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(user,
                19, subType, createType, "discover");

        createGameDialogNavigator.execute(data);
    }

    @Override
    public void onDiscoverProfileCardGameStarted() {}

    @Override
    public void onBecameVisible() {
        if (!ListUtils.isEmpty(discoverCells)) {
            startDiscoverRotateTimer();
        }
    }

    @Override
    public void onHidden() {
        stopRotateTimer();
    }

    @Override
    public void userStartedInteraction() {
        stopRotateTimer();
    }

    @Override
    public void scrollingStateIdle(boolean dragged, int position) {
        if (dragged) {
            // Backs the index off by one page, so the next advancePage lands on the dragged
            // position. With position 1073741825 and page size 2 it stores 1073741823, which
            // advances back to 1073741825.
            cellIndex = position - discoverManager.getPageSize();
        }
        // Restarts the timer after every idle, dragged or not, so rotation resumes after a settled
        // scroll.
        startDiscoverRotateTimer();
    }

    public void requestSetDiscoverUsers() {
        GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
        String languageCode = gameLanguage.toLanguageCode();
        DiscoverManager.getInstance().requestDiscoverUsers(languageCode, new AppModelCallback<DiscoverData>() {
            @Override
            public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
                // The timer restarts even on failure. Its next tick calls advancePage, which moves
                // the index even if no cells exist.
                startDiscoverRotateTimer();
            }

            @Override
            public void onComplete(DiscoverData data) {
                setDiscoverUsers(data);
                updateCellSafe();
                startDiscoverRotateTimer();
            }
        });
    }

    @UiThread
    public void startDiscoverRotateTimer() {
        // All four conditions must hold. In particular, after the widget stops updating,
        // onDiscoverProfileCardDismissed must set shouldUpdateWidget back to true before rotation
        // can resume.
        if (!(discoverManager.isDiscoverEnabled()
                && isVisible()
                && DiscoverManager.getInstance().shouldUpdateWidget()
                && connectivityManager.isConnected())) {
            return;
        }
        if (rotateHandler == null) {
            rotateRunnable = new Runnable() {
                @Override
                public void run() {
                    // The handler already runs on the main looper. The extra UI-thread hop and the
                    // visibility check mean a stale tick does nothing.
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override
                        public void run() {
                            if (isVisible()) {
                                // The runnable does not repost itself, so each start schedules one
                                // advance. Further ticks depend on later calls such as
                                // scrollingStateIdle.
                                advancePage();
                            }
                        }
                    });
                }
            };

            rotateHandler = new Handler(Looper.getMainLooper());
        } else {
            // Removes any pending tick before posting, so repeated starts never leave more than
            // one pending callback.
            rotateHandler.removeCallbacks(rotateRunnable);
        }
        rotateHandler.postDelayed(rotateRunnable, discoverManager.getGLWidgetRefreshMillis());
    }

    private void stopRotateTimer() {
        if (rotateHandler != null) {
            rotateHandler.removeCallbacks(rotateRunnable);
        }
    }

    @Override
    public void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType) {
        discoverManager.handleDiscoverProfileCardStartGameRequested(userId, sourceSetType);
    }

    @Override
    public void onDiscoverProfileCardDismissed() {
        // Re-enables widget updates first, because startDiscoverRotateTimer returns early while
        // shouldUpdateWidget is false.
        discoverManager.setShouldUpdateWidget(true);
        startDiscoverRotateTimer();
    }

    private void removeBlockedCells() {
        if (ListUtils.isEmpty(discoverCells)) {
            return;
        }

        // Blocked cells are collected first and removed after the loop, so the list is not changed
        // while it is being indexed.
        List<DiscoverEntryCell> blockedCells = new LinkedList<>();
        for (int i=0; i<discoverCells.size(); i++) {
            DiscoverEntryCell cell = discoverCells.get(i);
            long userId = cell.getDiscoverUser().getUser().getUserId();
            if (BlockUsersManager.getInstance().isUserBlocked(userId)) {
                blockedCells.add(cell);
            }
        }

        if (blockedCells.size() > 0) {
            discoverCells.removeAll(blockedCells);
            // The flag makes the view holder rebind with the shorter list. Rotation then restarts
            // if the timer checks still pass.
            hasNewUsers = true;
            updateCellSafe();
            startDiscoverRotateTimer();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only USER_BLOCKED is handled; every other event type is ignored.
        switch (event.getEventType()) {
            case USER_BLOCKED:
                removeBlockedCells();
                break;
            default:
                break;
        }
    }

    @Override
    public SnappingRecyclerView.SnapMode getSnapMode() {
        return SnappingRecyclerView.SnapMode.NONE;
    }

    @Override
    public int getLeftMarginDecoration() {
        return Words2UXMetrics.j;
    }

    @Override
    public String getFromScreen() {
        return fromScreen;
    }

    @Override
    public void onDiscoverCellPlayerProfileSelected(DiscoverUser user) {
        onDiscoverViewProfileClicked(user);
    }

    @Override
    public void onDiscoverCellPlayerCTASelected(DiscoverUser user) {
        onDiscoverViewCTAClicked(user);
    }

    static void safedkStaticInit() {}
}
