/*
 * Shows a full-screen popup of discover profile cards in a horizontally snapping list that starts
 * at a chosen user. Taps on a card start a game, open a profile or show an enlarged avatar. Each
 * constructor first runs configure, which injects dependencies, registers for dismiss events and
 * builds the views with a single loading presenter. bindUsers then picks a circular or single-card
 * layout and either builds the cells at once or first fetches missing stats. The settingUp flag is
 * true from the loading state until createCells runs; while it is true, swipes are ignored and
 * dismiss skips the listener callback and the close tracking.
 */
package com.meldelix.words2.discover.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.BaseDialog;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class DiscoverProfileCardBrowserDialog extends BaseDialog
        implements EventBus.IEventHandler, EventBus.IEventHandlerWithArgs, SnappingRecyclerView.CenteringRecyclerViewListener,
        DiscoverProfileCardCell.Interactor {
    /**
     * Width in dp of the centered card area; in the circular-image configuration it is converted
     * to pixels to size the close button's right padding.
     */
    private int circularInsetDp = 305;

    /**
     * Receives the dismiss and game callbacks; dismiss sets it to null after notifying it, so
     * onDiscoverProfileCardDismissed fires at most once per dialog.
     */
    Listener listener;

    @BindView(R.id.recycler_view)
    SnappingRecyclerView mRecyclerView;
    @BindView(R.id.close)
    ImageView mCloseImage;

    /**
     * Guards onSwiped and the listener, avatar and tracking work in dismiss; true while only the
     * loading presenter is in the adapter.
     */
    private boolean settingUp;

    RecyclerViewAdapter adapter;
    protected DiscoverManager discoverManager;
    protected Words2UserCenter userCenter;

    /**
     * Starts as the initial user's id and is replaced by the user of each swiped card; the
     * mini-profile tracking call on view-profile reports it.
     */
    protected String trackedUserId;
    protected Words2ZTrackHelper trackHelper;

    /**
     * Kept so a second avatar tap while one is showing opens nothing new, and so dismiss can close
     * it.
     */
    private AvatarDialog avatarDialog;

    @Inject
    DiscoverProfileCardCellFactory cellFactory;

    // Service
    @Inject
    Words2ZLMCHttpRemoteService remoteService;
    /**
     * Null until a stats fetch starts; unsubscribing it in dismiss stops a late reply from
     * building cells on a closed dialog.
     */
    private Subscription statsSubscription;

    public DiscoverProfileCardBrowserDialog(Context context,
                                            DiscoverUser initialDiscoverUser,
                                            Listener listener,
                                            List<DiscoverUser> users) {
        super(context, R.style.Theme_PopUp);
        configure(context, initialDiscoverUser, listener);
        bindUsers(users, initialDiscoverUser);
    }

    /**
     * Initializes the dialog with the DiscoverManager's current set of users.
     */
    public DiscoverProfileCardBrowserDialog(Context context,
                                            DiscoverUser initialDiscoverUser,
                                            Listener listener) {
        super(context, R.style.Theme_PopUp);
        configure(context, initialDiscoverUser, listener);
        // discoverManager is only assigned inside configure, so this call has to come after it.
        bindUsers(discoverManager.getCurrentSetOfUsers(), initialDiscoverUser);
    }

    /**
     * Order matters: injection must run before bindUsers uses cellFactory or remoteService,
     * ButterKnife.bind must follow setContentView before mCloseImage or mRecyclerView is touched,
     * and the adapter must exist before showLoadingState sets its presenters. A null listener
     * leaves the field unset.
     */
    private void configure(Context context, DiscoverUser initialDiscoverUser, Listener listener) {
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        if (listener != null) {
            this.listener = listener;
        }

        // Fills cellFactory and remoteService through the members injector.
        W2ComponentProvider.get().inject(this);

        // onEventDispatched routes all four of these types to dismiss, and dismiss removes the
        // registration again.
        EventBus.getInstance().registerEvent(new Event.Type[] {
                Event.Type.DISMISS_DIALOGS,
                Event.Type.DISMISS_PROFILE_CARDS,
                Event.Type.DISMISS_DISCOVER_DIALOGS,
                Event.Type.DISMISS_PROFILE_BROWSER },
                this);

        trackHelper = Words2ZTrackHelper.getInstance();
        trackedUserId = String.valueOf(initialDiscoverUser.getUser().getUserId());

        userCenter = Words2Application.getInstance().getUserCenter();
        discoverManager = DiscoverManager.getInstance();

        getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;

        setContentView(R.layout.discover_profilecard_browser_temp);
        ButterKnife.bind(this);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        final Resources resources = getContext().getResources();

        if (resources.getBoolean(R.bool.discover_profile_card_circular_image)) {
            // Pad the close button so it lines up with the edge of the centered card
            final float dpAmount = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, circularInsetDp, resources.getDisplayMetrics());
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            final int screenWidth = size.x;
            // With a 1080 px wide screen at density 2.625, dpAmount is 800.625, the difference
            // truncates to 279, and integer division gives 139 px of right padding.
            final int closeButtonPadding = (int) (screenWidth - dpAmount) / 2;
            mCloseImage.setPadding(0, 0, closeButtonPadding, Words2UXMetrics.closeButtonBottomPadding);
        }

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setListener(this);

        adapter = new RecyclerViewAdapter(lifecycleListener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // The selected card is scaled only on tablets.
        mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());

        // The animation waits for the first layout pass; the listener removes itself on that first
        // call, so the entrance animation plays once rather than on every later layout.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                playEntranceAnimation();
            }
        });

        showLoadingState();
    }

    /**
     * The close button stays hidden and settingUp stays true until createCells runs, which also
     * happens if the stats request fails.
     */
    private void showLoadingState() {
        List presenters = new ArrayList<>();
        presenters.add(new FullScreenLoadingPresenter());

        adapter.setPresenters(presenters);

        mCloseImage.setVisibility(View.GONE);
        settingUp = true;
    }

    private void bindUsers(List<DiscoverUser> users, DiscoverUser initialDiscoverUser) {
        // More than one user turns on the adapter's circular mode; one or zero users get the fixed
        // single-card layout. An empty list then returns early in setupDiscoverUserCells and
        // leaves the loading state in place.
        if (users.size() > 1) {
            setCircularLayout();
        } else {
            setSingleCardLayout();
        }

        setupDiscoverUserCells(users, initialDiscoverUser);
    }

    private void setCircularLayout() {
        adapter.setCircular(true);
    }

    private void setSingleCardLayout() {
        // Sizes the list to exactly one card plus padding, adds a fixed top margin when the params
        // support margins, and turns off horizontal scrolling.
        final int padding = (int) getContext().getResources().getDimension(R.dimen.motd_profile_card_padding);
        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();

        lp.width = DiscoverManager.getInstance().getProfileCardWidth() + padding;

        if (lp instanceof ViewGroup.MarginLayoutParams) {
            int topMargin = (int) getContext().getResources().getDimension(R.dimen.discover_profile_single_card_recycler_view_top);
            ((ViewGroup.MarginLayoutParams)lp).setMargins(0, topMargin, 0, 0);
        }
        mRecyclerView.setLayoutParams(lp);

        // The cast holds because configure installed a CustomLinearLayoutManager.
        CustomLinearLayoutManager manager = (CustomLinearLayoutManager)mRecyclerView.getLayoutManager();
        manager.setCanScrollHorizontally(false);
    }

    // used to display the initialDiscoverUser, and then let the user scroll through the rest of the list.
    public void setupDiscoverUserCells(List<DiscoverUser> users, DiscoverUser initialDiscoverUser) {
        // Returning here builds no cells, so the loading presenter stays and settingUp stays true.
        if (ListUtils.isEmpty(users)) {
            return;
        }

        // Create a list of userIds which are missing stats
        List<Long> userIdsToFetchStatsFor = new ArrayList<>();
        for (DiscoverUser discoverUser : users) {
            if (!discoverUser.hasSetupStats()) {
                userIdsToFetchStatsFor.add(discoverUser.getUser().getUserId());
            }
        }

        // Only users without stats are requested; if every user has them, the cells are built
        // synchronously. For example, with three users where only the second lacks stats, one id
        // is fetched, and cells for all three are built once the reply arrives.
        if (!ListUtils.isEmpty(userIdsToFetchStatsFor)) {
            fetchStatsAndBind(userIdsToFetchStatsFor, users, initialDiscoverUser);
        } else {
            createCells(users, initialDiscoverUser);
        }
    }

    private void fetchStatsAndBind(final List<Long> userIdsToFetchStatsFor,
                                   final List<DiscoverUser> discoverUsers,
                                   final DiscoverUser initialDiscoveUser) {
        // The request runs on the executor and delivers on the main thread, where the views are
        // touched. On failure the cells are built with whatever stats the users already have.
        // The subscription is kept so dismiss can cancel it.
        statsSubscription = remoteService.getBigDataDiscoverStatsObservable(userIdsToFetchStatsFor)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hashMap -> onStatsLoaded(discoverUsers, initialDiscoveUser, hashMap),
                        throwable -> createCells(discoverUsers, initialDiscoveUser));
    }

    /**
     * Writes the stats into the passed DiscoverUser objects themselves, so they stay on those
     * objects after the dialog closes; users missing from the map keep what they already had.
     */
    private void onStatsLoaded(final List<DiscoverUser> discoverUsers,
                               final DiscoverUser initialDiscoverUser,
                               final HashMap<Long, UserStats> statsHashMap) {
        for (DiscoverUser discoverUser : discoverUsers) {
            UserStats userStats = statsHashMap.get(discoverUser.getUser().getUserId());
            if (userStats != null) {
                discoverUser.setStats(userStats);
            }
        }

        createCells(discoverUsers, initialDiscoverUser);
    }

    /**
     * Replaces the loading presenter with one card cell per non-null user, each with this dialog
     * as its interactor. It then shows the close button, clears settingUp and scrolls to the
     * initial user.
     */
    private void createCells(final List<DiscoverUser> discoverUsers,
                             final DiscoverUser initialDiscoveUser) {
        if (ListUtils.isEmpty(discoverUsers)) {
            return;
        }

        int indexOfInitialUser = 0;
        List presenters = new ArrayList<>();
        // set the cell presenters and display the initial discover user
        DiscoverProfileCardCell initialCell = null;
        for (int i = 0; i < discoverUsers.size(); i++) {
            DiscoverUser discoverUser = null;
            if (i < discoverUsers.size()) {
                discoverUser = discoverUsers.get(i);
            }

            if (discoverUser == null) {
                continue;
            }

            final DiscoverProfileCardCell presenter = cellFactory.create();
            presenter.setDiscoverUser(discoverUser);
            presenter.setInteractor(this);
            presenters.add(presenter);
            // Reference comparison: the initial user must be the same instance as the one in the
            // list, or initialCell stays null and the offset stays 0.
            if (discoverUser == initialDiscoveUser) {
                initialCell = presenter;
            }
        }

        adapter.setPresenters(presenters);

        mCloseImage.setVisibility(View.VISIBLE);

        settingUp = false;

        if (initialCell != null) {
            indexOfInitialUser = adapter.getIndexOfPresenter(initialCell);
        }
        // Whatever index the adapter reports for the initial cell is added to getMiddle() to pick
        // the starting scroll position.
        mRecyclerView.scrollToPosition(adapter.getMiddle() + indexOfInitialUser);
    }

    @Override
    public void onSwiped(final int adapterPosition) {
        if (adapter == null || settingUp) {
            return;
        }
        final DiscoverProfileCardCell cell = (DiscoverProfileCardCell) adapter.getPresenter(adapterPosition);
        if (cell != null ) {
            DiscoverUser discoverUser = cell.getDiscoverUser();
            if (discoverUser != null && discoverUser.getUser() != null) {
                trackedUserId = String.valueOf(discoverUser.getUser().getUserId());
                trackHelper.countFlowsDiscoverProfileCard("swiped", discoverUser.getSourceSetType().getTrackingKey(), trackedUserId, String.valueOf(discoverUser.getStreamIndex()));
            }
        }
    }

    @Override
    public void onDiscoverProfileCardAvatarSelected(final DiscoverUser discoverUser) {
        if (discoverUser == null || discoverUser.getUser() == null) {
            return;
        }
        // A new avatar dialog and its tracking event happen only when none is currently showing.
        if (avatarDialog == null || !avatarDialog.isShowing()) {
            this.avatarDialog = new AvatarDialog(getContext(), discoverUser);
            this.avatarDialog.show();

            trackHelper.countFlowsDiscoverProfileCard("large_avatar_click", discoverUser.getSourceSetType().getTrackingKey(),
                    String.valueOf(discoverUser.getUser().getUserId()), String.valueOf(discoverUser.getStreamIndex()));
        }
    }

    @Override
    public void onDiscoverProfileCardCTASelected(final DiscoverUser discoverUser) {
        if (getOwnerActivity() != null
                && listener != null
                && discoverUser != null
                && discoverUser.getUser() != null) {
            userCenter.createOrUpdateOpponentUser(discoverUser.getUser());
            listener.onDiscoverProfileCardStartGameRequested(discoverUser.getUser().getUserId(), discoverUser.getSourceSetType());

            trackHelper.countFlowsDiscoverProfileCard("create_game", discoverUser.getSourceSetType().getTrackingKey(),
                    String.valueOf(discoverUser.getUser().getUserId()), String.valueOf(discoverUser.getStreamIndex()));

            listener.onDiscoverProfileCardGameStarted();
        }
        dismiss();
    }

    @Override
    public void onDiscoverProfileCardViewProfileSelected(final DiscoverUser discoverUser) {
        // Launches the profile screen but keeps this dialog open. It closes when
        // THEIR_PROFILE_LAUNCHED arrives and stays open if THEIR_PROFILE_LAUNCH_CANCELLED comes
        // instead. The owner activity must be a Words2UXBaseActivity, or the cast throws.
        if (getOwnerActivity() != null
                && discoverUser != null
                && discoverUser.getUser() != null) {
            final TheirProfileData theirProfileData = TheirProfileData.create(discoverUser.getUser().getUserId());
            final TheirProfileNavigator theirProfileNavigator = new TheirProfileNavigator((Words2UXBaseActivity)getOwnerActivity());
            theirProfileNavigator.execute(theirProfileData);

            trackHelper.countFlowsDiscoverProfileCard("full_profile_click", discoverUser.getSourceSetType().getTrackingKey(),
                    String.valueOf(discoverUser.getUser().getUserId()), String.valueOf(discoverUser.getStreamIndex()));

            // Unlike the call above, this reports trackedUserId, which is the last swiped card or
            // the initial user.
            trackHelper.countFlowsTappableFriendsMiniProfile("full_profile_click", String.valueOf(discoverUser.getStreamIndex()), trackedUserId);

            EventBus.getInstance().registerEventWithArgs(Event.Type.THEIR_PROFILE_LAUNCHED, this, discoverUser.getUser().getUserId(), 14);
            EventBus.getInstance().registerEvent(Event.Type.THEIR_PROFILE_LAUNCH_CANCELLED, this);
        }
    }

    @Override
    public void onDiscoverProfileCardMutualFriendSelected(final long userBeingShownId, final long mutualFriendUserId) {
        // A mutual friend id of zero is ignored; otherwise the flow matches the view-profile case,
        // with grow and shrink animations.
        if (getOwnerActivity() != null && mutualFriendUserId != 0) {
            final TheirProfileData theirProfileData = TheirProfileData.create(mutualFriendUserId, R.anim.grow_fade_in, R.anim.shrink_fade_out);

            final TheirProfileNavigator theirProfileNavigator = new TheirProfileNavigator((Words2UXBaseActivity)getOwnerActivity());
            theirProfileNavigator.execute(theirProfileData);

            trackHelper.countFlowsDiscoverMutual(String.valueOf(mutualFriendUserId), String.valueOf(userBeingShownId));

            EventBus.getInstance().registerEventWithArgs(Event.Type.THEIR_PROFILE_LAUNCHED, this, mutualFriendUserId, 14);
            EventBus.getInstance().registerEvent(Event.Type.THEIR_PROFILE_LAUNCH_CANCELLED, this);
        }
    }

    @OnClick(R.id.close)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.discover_profile_card_browser_container)
    public void tapOutsideProfileCard() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Removes every registration of this handler, including any pending profile-launch ones.
        EventBus.getInstance().deregisterHandler(this);

        if (statsSubscription != null) {
            statsSubscription.unsubscribe();
        }

        // While settingUp is true, the dialog closes without notifying the listener, closing the
        // avatar dialog or tracking the close.
        if (!settingUp) {
            if (listener != null) {
                listener.onDiscoverProfileCardDismissed();
                listener = null;
            }

            // Remove the avatar dialog if it's still showing.
            if (avatarDialog != null && avatarDialog.isShowing()) {
                avatarDialog.dismiss();
            }

            // A first cell index of -1 means no card is tracked; otherwise the card at that index
            // is reported as closed.
            if (mRecyclerView != null && mRecyclerView.getFirstCellIndex() != -1) {
                DiscoverProfileCardCell cell = (DiscoverProfileCardCell) adapter.getPresenter(mRecyclerView.getFirstCellIndex());
                if (cell != null && cell.getDiscoverUser() != null && cell.getDiscoverUser().getUser() != null) {
                    trackHelper.countFlowsDiscoverProfileCard("closed", cell.getDiscoverUser().getSourceSetType().getTrackingKey(),
                            String.valueOf(cell.getDiscoverUser().getUser().getUserId()), String.valueOf(cell.getDiscoverUser().getStreamIndex()));
                }
            }
        }
        // Runs in every case, including during setup.
        super.dismiss();
    }

    private void playEntranceAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.grow_fade_in);
        mRecyclerView.startAnimation(animation);
    }

    // EventDispatcher Methods
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case DISMISS_DIALOGS:
            case DISMISS_DISCOVER_DIALOGS:
            case DISMISS_PROFILE_CARDS:
            case DISMISS_PROFILE_BROWSER:
                dismiss();
                break;
            // A cancelled launch drops both profile registrations but leaves the dialog open.
            case THEIR_PROFILE_LAUNCH_CANCELLED:
                EventBus.getInstance().deregisterEvent(Event.Type.THEIR_PROFILE_LAUNCHED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.THEIR_PROFILE_LAUNCH_CANCELLED, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventDispatchedWithArgs(final Event discoverEvent,
            final Object[] args) {
        // Only LocalizationEvent instances are acted on; any other event with arguments is
        // ignored.
        if (discoverEvent instanceof LocalizationEvent) {
            final LocalizationEvent event = (LocalizationEvent)discoverEvent;
            switch (event.getEventType()) {
                case THEIR_PROFILE_LAUNCHED:
                    // Both registrations are dropped before dismissing, although dismiss also
                    // removes every registration of this handler.
                    EventBus.getInstance().deregisterEvent(Event.Type.THEIR_PROFILE_LAUNCHED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.THEIR_PROFILE_LAUNCH_CANCELLED, this);
                    // close the dialog
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by whoever opens the dialog; the CTA path calls the start-game request before
     * the game-started callback.
     */
    public interface Listener {
        void onDiscoverProfileCardDismissed();
        void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType);
        void onDiscoverProfileCardGameStarted();
    }
}
