/*
 * Shows a pop-up dialog of horizontally scrolling profile cards for a list of user ids. The
 * constructor injects dependencies, inflates the layout, registers for dismiss events and fills
 * the list with a loading placeholder. It then sizes the list for one card or many and builds
 * users from the local user store. Their stats are fetched on a background scheduler and applied
 * on the main thread before the cards replace the placeholder. Card taps open an avatar dialog,
 * start a game or open a profile, and dismiss() undoes the event registrations and the pending
 * request.
 */
package com.meldelix.wwf3.achievements.ui;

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

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.BaseDialog;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCell;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as the event-bus handler for dismiss and profile events and as the interactor that every
 * profile card reports taps to.
 */
public class AchievementsProfileCardBrowserDialog extends BaseDialog implements EventBus.IEventHandlerWithArgs, DiscoverProfileCardCell.Interactor {
    private static final String TAG = "AchievementsProfileCardBrowserDialog";

    /**
     * Injected fields are set by the members injector during initView, before registerEvents first
     * uses eventBus.
     */
    @Inject
    Words2ZLMCHttpRemoteService remoteService;
    @Inject
    DiscoverProfileCardCellFactory cellFactory;
    @Inject
    Words2UserCenter userCenter;
    @Inject
    DiscoverManager discoverManager;
    @Inject
    EventBus eventBus;
    @Inject
    ExceptionLogger exceptionLogger;
    @Inject
    AchievementTaxonomyHelper taxonomyHelper;
    @Inject
    CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;

    /**
     * Created in setupRecyclerView; it holds the placeholder first and the profile cards later.
     */
    private RecyclerViewAdapter adapter;
    /**
     * Kept so dismiss() can cancel a stats request that is still in flight.
     */
    private Subscription subscription;
    /**
     * Kept so a second avatar dialog is not stacked on a showing one, and so dismiss() can close
     * it.
     */
    private AvatarDialog avatarDialog;
    /**
     * True from showLoadingPlaceholder until showCards replaces the placeholder.
     */
    private boolean showingLoading;

    @BindView(R.id.profile_browser_recyclerview)
    SnappingRecyclerView mRecyclerView;
    @BindView(R.id.image_x)
    ImageView mCloseImage;

    /**
     * initView must run first, because bindProfiles needs the bound views and the adapter it
     * creates.
     */
    public AchievementsProfileCardBrowserDialog(Context context, List<Long> userIds) {
        super(context, R.style.Theme_PopUp);
        initView(context);
        bindProfiles(userIds);
    }

    private void initView(Context context) {
        if (context instanceof Activity) {
            // The owner activity is set only for Activity contexts; the navigation handlers check
            // getOwnerActivity() and do nothing when it is null.
            setOwnerActivity((Activity) context);
        }

        // Injection has to come before registerEvents, which uses eventBus.
        W3ComponentProvider.get().inject(this);
        getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
        setContentView(R.layout.discover_profilecard_browser_temp);
        // Binding after setContentView ensures the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        // align close image with right side of dimmed area
        int cardWidthDP = 305;
        Resources r = getContext().getResources();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Screen width minus the card width in pixels, halved below, is the gap on each side of a
        // centred card. For example, 1080px wide at density 3 gives (1080 - 915) / 2 = 82px of
        // right padding.
        int padding = (int)(size.x - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardWidthDP, r.getDisplayMetrics()));
        padding /= 2;
        mCloseImage.setPadding(0, 0, padding, 0);

        registerEvents();
        setupRecyclerView(context);
        showLoadingPlaceholder();
    }

    private void registerEvents() {
        // Either event type makes onEventDispatched dismiss the dialog.
        eventBus.registerEvent(new Event.Type[]{Event.Type.DISMISS_DIALOGS, Event.Type.CLOSE_PROFILE_CARDS}, this);
    }

    private void setupRecyclerView(Context context) {
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(context);
        // horizontal orientation
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        adapter = new RecyclerViewAdapter(lifecycleListener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // Only on tablets does the list scale its selected position.
        mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());

        // Remove the onLayout call back as soon as it finishes to only be called once and animate it.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first
                // and the entrance animation runs only once.
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                playEntranceAnimation();
            }
        });
    }

    private void showLoadingPlaceholder() {
        // Raw list because the adapter holds presenters of differing types. The close button stays
        // hidden while the placeholder shows.
        List cells = new ArrayList<>();
        cells.add(new FullScreenLoadingPresenter());
        adapter.setPresenters(cells);
        mCloseImage.setVisibility(View.GONE);
        showingLoading = true;
    }

    private void bindProfiles(List<Long> userIds) {
        // With one id, the list is card-width and cannot scroll. With two or more, it is
        // screen-width and circular.
        boolean multiple = userIds.size() > 1;
        if (multiple) {
            configureMultiCardLayout();
        } else {
            configureSingleCardLayout();
        }

        loadDiscoverUsers(userIds);
    }

    private void configureMultiCardLayout() {
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The multi-card list spans the full display width.
        params.width = size.x;

        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            Resources r = getContext().getResources();
            int margin = (int) r.getDimension(R.dimen.discover_profile_single_card_recycler_view_top);
            marginParams.setMargins(0, margin, 0, 0);
        }
        mRecyclerView.setLayoutParams(params);
        // With a circular adapter, showCards starts scrolling at adapter.getMiddle().
        adapter.setCircular(true);
    }

    private void configureSingleCardLayout() {
        Resources r = getContext().getResources();
        int singleCardPadding = (int)r.getDimension(R.dimen.motd_profile_card_padding);
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        // The list is exactly one card wide plus padding, so the single card fills it.
        params.width = getSingleCardWidth() + singleCardPadding;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            int margin = (int) r.getDimension(R.dimen.discover_profile_single_card_recycler_view_top);
            marginParams.setMargins(0, margin, 0, 0);
        }
        mRecyclerView.setLayoutParams(params);
        CustomLinearLayoutManager layoutManager = (CustomLinearLayoutManager) mRecyclerView.getLayoutManager();
        // The cast relies on setupRecyclerView having installed a CustomLinearLayoutManager.
        // Turning off scrolling stops the lone card from being swiped.
        layoutManager.setCanScrollHorizontally(false);
    }

    private int getSingleCardWidth() {
        Resources r = getContext().getResources();
        return (int) r.getDimension(R.dimen.discover_profile_card);
    }

    private void loadDiscoverUsers(List<Long> userIds) {
        // When ListUtils reports the list empty, nothing loads and the placeholder stays.
        if (ListUtils.isEmpty(userIds)) {
            return;
        }

        List<DiscoverUser> discoverUsers = new ArrayList<>();
        List<Long> ids = new ArrayList<>();

        // Build discover users from the locally known users; failures are logged and skipped
        for (Long id : userIds) {
            // Any exception during a lookup is logged and that id is skipped. ids and
            // discoverUsers therefore stay parallel and keep the input order.
            try {
                User user = userCenter.getUser(id);
                DiscoverUser discoverUser = new DiscoverUser(user, null, null, user.getProfilePictureURL(),
                        DiscoverUser.SourceSetType.ACHIEVEMENTS.getServerKey(), null, 0L);
                discoverUsers.add(discoverUser);
                ids.add(id);
            } catch (Exception e) {
                exceptionLogger.caughtException(TAG, e);
            }
        }

        if (!ListUtils.isEmpty(userIds)) {
            fetchStats(ids, discoverUsers);
        } else {
            showCards(discoverUsers);
        }
    }

    private void fetchStats(List<Long> userIds, final List<DiscoverUser> discoverUsers) {
        // The request runs on the executor scheduler and delivers on the main thread, because
        // applyStats ends in showCards, which changes views.
        subscription = remoteService.getBigDataDiscoverStatsObservable(userIds)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HashMap<Long, UserStats>>() {
                    @Override
                    public void call(HashMap<Long, UserStats> statsArray) {
                        applyStats(discoverUsers, statsArray);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the error is only logged and showCards is never reached, so
                        // the placeholder stays until the dialog is dismissed.
                        logError(throwable);
                    }
                });
    }

    private void applyStats(List<DiscoverUser> discoverUsers, HashMap<Long, UserStats> statsArray) {
        for (DiscoverUser user : discoverUsers) {
            // Stats are keyed by user id. A user missing from the map keeps no stats but still
            // gets a card.
            UserStats stats = statsArray.get(user.getUser().getUserId());
            if (stats != null) {
                user.setStats(stats);
            }
        }
        showCards(discoverUsers);
    }

    private void logError(Throwable throwable) {
        exceptionLogger.caughtException(TAG, throwable);
    }

    private void showCards(List<DiscoverUser> discoverUsers) {
        // An empty list leaves the loading placeholder and the hidden close button as they are.
        if (ListUtils.isEmpty(discoverUsers)) {
            return;
        }

        List cells = new ArrayList<>();
        for (DiscoverUser user : discoverUsers) {
            // Null entries are skipped, so the card count can be smaller than the list size.
            if (user != null) {
                DiscoverProfileCardCell cell = cellFactory.create();
                cell.setDiscoverUser(user);
                cell.setInteractor(this);
                cells.add(cell);
            }
        }
        adapter.setPresenters(cells);
        // Scrolling starts at the adapter's middle position.
        mRecyclerView.scrollToPosition(adapter.getMiddle());
        mCloseImage.setVisibility(View.VISIBLE);
        // Clearing the flag lets dismiss() close an open avatar dialog.
        showingLoading = false;
    }

    /*************/
    /* Listeners */
    /*************/

    @Override
    public void onDiscoverProfileCardAvatarSelected(DiscoverUser user) {
        // A new avatar dialog opens only if none exists or the previous one is no longer showing.
        if (user != null && user.getUser() != null && (avatarDialog == null || !avatarDialog.isShowing())) {
            avatarDialog = new AvatarDialog(getContext(), user);
            avatarDialog.show();
        }
    }

    @Override
    public void onDiscoverProfileCardCTASelected(DiscoverUser user) {
        // The opponent is stored before the game is created against its id. dismiss() runs whether
        // or not the guard passed.
        if (getOwnerActivity() != null && user != null && user.getUser() != null) {
            userCenter.createOrUpdateOpponentUser(user.getUser());
            createGameAgainst(user.getUser().getUserId());

            taxonomyHelper.trackProfileCardBrowserCreateGame();
        }
        dismiss();
    }

    private void createGameAgainst(Long opUserId) {
        Activity activity = getOwnerActivity();
        // Navigation is skipped for a finishing activity. The cast below requires the owner to be
        // a Words2UXBaseActivity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
        // The create type and the source tag mark the game as started from this card browser.
        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(opUserId, GameCreateType.AchievementProfileCard, gameLanguage, "achievement_facepile");
        createGameNavigatorFactory.create((Words2UXBaseActivity) activity).execute(data);
    }

    @Override
    public void onDiscoverProfileCardViewProfileSelected(DiscoverUser user) {
        if (getOwnerActivity() != null && user != null && user.getUser() != null) {
            taxonomyHelper.trackProfileCardBrowserFullProfileClick();
            TheirProfileData theirProfileData = TheirProfileData.create(user.getUser().getUserId());
            new TheirProfileNavigator((Words2UXBaseActivity) getOwnerActivity()).execute(theirProfileData);
            // Listens for an action on the opened profile, passing the user id and a fixed
            // integer. Both registrations are removed when the profile reports an action or
            // closes.
            eventBus.registerEventWithArgs(Event.Type.THEIR_PROFILE_ACTION, this, Long.valueOf(user.getUser().getUserId()), Integer.valueOf(14));
            eventBus.registerEvent(Event.Type.THEIR_PROFILE_CLOSED, this);
        }
    }

    @Override
    public void onDiscoverProfileCardMutualFriendSelected(long contextUserId, long mutualFriendUserId) {
        // A mutual-friend id of 0 is treated as absent, so no profile opens.
        if (getOwnerActivity() != null && mutualFriendUserId != 0) {
            // Launch their profile
            TheirProfileData theirProfileData = TheirProfileData.create(mutualFriendUserId, R.anim.grow_fade_in, R.anim.shrink_fade_out);
            new TheirProfileNavigator((Words2UXBaseActivity) getOwnerActivity()).execute(theirProfileData);
            eventBus.registerEventWithArgs(Event.Type.THEIR_PROFILE_ACTION, this, Long.valueOf(mutualFriendUserId), Integer.valueOf(14));
            eventBus.registerEvent(Event.Type.THEIR_PROFILE_CLOSED, this);
        }
    }

    /**
     * The X button and a tap on the root view both dismiss the dialog.
     */
    @OnClick(R.id.image_x)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.profilecard_browser_root)
    public void tapOutsideProfileCard() {
        dismiss();
    }

    ///////////////
    // Overrides //
    ///////////////
    @Override
    public void dismiss() {
        // All handlers are deregistered first, so events dispatched during teardown cannot call
        // dismiss() again.
        eventBus.deregisterHandler(this);

        if (subscription != null) {
            subscription.unsubscribe();
        }

        // The avatar dialog is closed only once cards have replaced the loading placeholder.
        if (!showingLoading && avatarDialog != null && avatarDialog.isShowing()) {
            avatarDialog.dismiss();
        }

        // Cleanup comes before the base dismissal.
        super.dismiss();
    }

    private void playEntranceAnimation() {
        // layout processed, play the entrance animation
        Animation growAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.grow_fade_in);
        mRecyclerView.startAnimation(growAnimation);
    }

    /////////////////////
    // Event Callbacks //
    /////////////////////
    @Override
    public void onEventDispatched(Event event) {
        // Both dismiss types close the dialog. THEIR_PROFILE_CLOSED only drops the two profile
        // registrations and leaves the dialog open.
        switch(event.getEventType()) {
            case DISMISS_DIALOGS:
            case CLOSE_PROFILE_CARDS:
                dismiss();
                break;
            case THEIR_PROFILE_CLOSED:
                eventBus.deregisterEvent(Event.Type.THEIR_PROFILE_ACTION, this);
                eventBus.deregisterEvent(Event.Type.THEIR_PROFILE_CLOSED, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        // Only LocalizationEvent instances are handled. A THEIR_PROFILE_ACTION drops both profile
        // registrations and then dismisses the dialog.
        if (event instanceof LocalizationEvent) {
            LocalizationEvent loc = (LocalizationEvent)event;
            switch(loc.getEventType()) {
                case THEIR_PROFILE_ACTION:
                    eventBus.deregisterEvent(Event.Type.THEIR_PROFILE_ACTION, this);
                    eventBus.deregisterEvent(Event.Type.THEIR_PROFILE_CLOSED, this);
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
