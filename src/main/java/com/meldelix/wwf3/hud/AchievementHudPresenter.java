/*
 * Drives the achievement HUD row of a recycler view. On attach it loads the user's XP progression,
 * avatar and name text, HUD badge count and, if the economy is enabled, the coin balance. Each
 * asynchronous result is stored in a field and followed by updateCellSafe, and the view holder
 * reads the fields back through the AchievementHudViewHolder.Presenter getters. Clicks go to the
 * store or profile navigators, or to the Interactor for back presses and progress bar completion.
 * Event bus events reload progression or badge counts, and connectivity changes call
 * updateCellSafe. In FIXED header mode the XP values come only from updateInitialProgressBar and
 * updateXpForCurrentLevel, and animation is driven by a one-shot pending flag.
 */
package com.meldelix.wwf3.hud;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementsUserProgressionData;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.UserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase;
import com.meldelix.wwf3.hud.ui.HeaderType;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

@AutoFactory
public class AchievementHudPresenter extends RecyclerViewPresenter<AchievementHudPresenter.Interactor> implements EventBus.IEventHandler,
                                                                                                                   Words2ConnectivityManager.ConnectionChangedListener,
                                                                                                                   AchievementHudViewHolder.Presenter {

    /**
     * Every call site checks getInteractor() for null before calling these, so a presenter without
     * an interactor silently drops both signals.
     */
    public interface Interactor {
        void onBackButtonClicked();

        void onProgressBarUpdateFinish();
    }

    private final GetAchievementUserProgressUseCase getUserProgressUseCase;
    private final GetHudBadgeUseCase getHudBadgeUseCase;
    private final CustomTileRepository customTileRepository;
    private final Words2ConnectivityManager connectivityManager;

    private BundleManager bundleManager;
    private UserCenter userCenter;
    private StoreNavigator storeNavigator;
    private W3ProfileNavigator profileNavigator;
    private AchievementTaxonomyHelper taxonomyHelper;
    private Words2ZTrackHelper trackHelper;
    private ExceptionLogger exceptionLogger;
    private GetCoinBalanceUseCase getCoinBalanceUseCase;
    private EventBus eventBus;

    /**
     * Cached state that the view-holder getters read. user stays null if loadUser hit
     * UserNotFoundException, and buildPrimaryText and onStoreClick check for that.
     */
    private User user;
    private AvatarViewData avatarData;
    private String primaryText;
    private int coinBalance;
    private int badgeCount;

    /**
     * Progress bar values. In FIXED mode applyProgression leaves them untouched, so only
     * updateInitialProgressBar and updateXpForCurrentLevel write them.
     */
    private long xpGoal;
    private long level;
    private long xpForCurrentLevel;
    private HeaderType headerType;
    /**
     * True after updateInitialProgressBar and false again after updateXpForCurrentLevel, so the
     * view can tell which of the two produced the current values.
     */
    private boolean initialProgressBar;

    /**
     * One-shot flag: setShouldPlayAnimation sets it, and the first shouldPlayAnimation call that
     * sees it clears it. bindingFinished is set once by onFinishBinding and never reset.
     */
    private boolean animationPending;
    private boolean isFixedHeader;
    private boolean bindingFinished;
    private boolean economyEnabled;

    /**
     * The same static array goes to registerEvent on attach and deregisterEvent on detach, so the
     * subscribed and removed types match. onEventDispatched has a case for each of the six.
     */
    private static Event.Type[] eventTypes = {
            Event.Type.ACHIEVEMENT_BADGE_COUNT_CHANGED,
            Event.Type.ACHIEVEMENT_GRANTED,
            Event.Type.GAME_COMPLETE,
            Event.Type.GAME_ENDED,
            Event.Type.BACK_TO_ROOM,
            Event.Type.IN_GAME_MINI_PROFILE
    };

    // Implement view progress bar listener so we know when to end progress bar update
    private W3AchievementProgressBar.Listener progressBarListener = () -> notifyProgressBarFinished();

    /**
     * Reached through progressBarListener when the view's progress bar reports it has finished.
     */
    private void notifyProgressBarFinished() {
        final Interactor interactor = this.getInteractor();
        if (interactor != null) {
            interactor.onProgressBarUpdateFinish();
        }
    }

    public AchievementHudPresenter(
            @Provided Words2UserCenter userCenter,
            @Provided StoreNavigator storeNavigator,
            @Provided BundleManager bundleManager,
            @Provided W3ProfileNavigator profileNavigator,
            @Provided AchievementTaxonomyHelper taxonomyHelper,
            @Provided EconomyEOSConfig economyEOSConfig,
            @Provided ExceptionLogger exceptionLogger,
            @Provided EventBus eventBus,
            @Provided GetCoinBalanceUseCase getCoinBalanceUseCase,
            @Provided Words2ZTrackHelper zTrackHelper,
            @Provided GetAchievementUserProgressUseCase getAchievementUserProgressUseCase,
            @Provided GetHudBadgeUseCase getHudBadgeUseCase,
            @Provided CustomTileRepository customTileRepository,
            @Provided Words2ConnectivityManager connectivityManager,
            Interactor interactor,
            HeaderType headerType) {
        super(AchievementHudViewHolder.class);
        this.bundleManager = bundleManager;
        this.userCenter = userCenter;
        this.getUserProgressUseCase = getAchievementUserProgressUseCase;
        this.getHudBadgeUseCase = getHudBadgeUseCase;
        this.customTileRepository = customTileRepository;
        this.connectivityManager = connectivityManager;

        setInteractor(interactor);

        this.profileNavigator = profileNavigator;
        this.storeNavigator = storeNavigator;
        this.exceptionLogger = exceptionLogger;
        this.trackHelper = zTrackHelper;
        this.eventBus = eventBus;
        this.taxonomyHelper = taxonomyHelper;
        this.headerType = headerType;
        this.getCoinBalanceUseCase = getCoinBalanceUseCase;
        // Read once here. A later config change affects neither coin loading nor
        // shouldShowCoinAmount for this presenter.
        this.economyEnabled = economyEOSConfig.isEconomyEnabled();

        this.isFixedHeader = headerType == HeaderType.FIXED;
        // Registered at construction rather than on attach, and removed in onDetachedFromAdapter.
        this.connectivityManager.addConnectivityListener(this);
    }

    //
    // Override Methods
    //

    @Override
    public void onAttachedToAdapter() {
        // With the economy off no coin subscription is made, so coinBalance stays 0.
        // shouldShowCoinAmount returns false in the same case.
        loadInitialData();
        if (economyEnabled) {
            loadCoinBalance();
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Removes the constructor's connectivity registration and the attach-time event
        // registration, so neither source triggers reloads or updateCellSafe for this presenter
        // after detach.
        this.connectivityManager.removeConnectivityListener(this);
        eventBus.deregisterEvent(eventTypes, this);
        eventBus.deregisterHandler(this);
    }

    //
    // Load Data
    //

    private void loadInitialData() {
        // Progression and badge loads are asynchronous subscriptions. loadUser runs synchronously
        // between them, and the event handler is registered before the badge load starts.
        loadProgression();
        loadUser();
        registerEventHandler();
        loadBadgeCount();
    }

    /**
     * Passes null as the use case argument. Success goes to applyProgression and failure only to
     * the exception logger. Each progression-related event runs this again, adding a new
     * registered subscription.
     */
    private void loadProgression() {
        this.registerSubscription(this.getUserProgressUseCase.execute(null,
                data -> applyProgression(data),
                e -> handleError(e)));
    }

    private void applyProgression(AchievementsUserProgressionData data) {
        // In FIXED mode the fetched XP, goal and level are discarded, but updateCellSafe still
        // runs.
        if(!isFixedHeader) {
            this.xpForCurrentLevel = data.currentXp();
            this.xpGoal = data.goalXp();
            this.level = data.level();
        }
        this.updateCellSafe();
    }

    private void handleError(Throwable e) {
        exceptionLogger.caughtException(e);
    }

    private void loadUser() {
        // On success buildAvatarData fills both avatarData and primaryText from the user.
        try {
            this.user = userCenter.getUser();
            buildAvatarData();
        } catch(UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            // The fallback avatar carries only the fallback size, with no URL, letter or user id.
            // this.user is not assigned on this path.
            avatarData = AvatarViewData.builder()
                    .avatarWidth(Words2UXMetrics.HUD_FALLBACK_AVATAR_SIZE)
                    .avatarHeight(Words2UXMetrics.HUD_FALLBACK_AVATAR_SIZE)
                    .build();
        }
    }

    private void registerEventHandler() {
        eventBus.registerEvent(eventTypes, this);
    }

    private void loadBadgeCount() {
        // The work is subscribed on the executor scheduler. The emitted count is not stored: each
        // emission starts loadHudBadge, so badgeCount only ever comes from GetHudBadgeUseCase.
        registerSubscription(customTileRepository.getBadgeCount()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onBadgeCountLoaded, exceptionLogger::caughtException));
    }

    private void onBadgeCountLoaded(Integer badgeCount) {
        loadHudBadge();
    }

    private void buildAvatarData() {
        buildPrimaryText();
        // A user without a profile gets a null profileFrameId, while the frame is still flagged to
        // be shown.
        String letterText = this.user.getTileDisplayLetter();
        avatarData = AvatarViewData.builder()
                .avatarUrl(this.user.getProfilePictureURL())
                .avatarWidth(Words2UXMetrics.HUD_AVATAR_SIZE)
                .avatarHeight(Words2UXMetrics.HUD_AVATAR_SIZE)
                .avatarIsCircular(true)
                .profileFrameId(this.user.getProfile() != null ? this.user.getProfile().getProfileFrameId() : null)
                .shouldShowProfileFrame(true)
                .letterText(letterText)
                .letterTextSizeRes(R.dimen.avatar_letter_size_40)
                .userId(this.user.getUserId())
                .build();
    }

    private void buildPrimaryText() {
        if(user != null) {
            primaryText = "";
            // A null or empty first name falls back to the hud_name_fallback string. The name and
            // user.getLevel() are then formatted into achievement_hud_message.
            String name = TextUtils.isEmpty(user.getFirstName()) ? mContext.getString(R.string.hud_name_fallback) : user.getFirstName();
            primaryText = mContext.getString(R.string.achievement_hud_message, name, this.user.getLevel());
        } else {
            // Without a loaded user a fixed fallback text is used. Both branches read strings
            // through mContext from the base class.
            primaryText = mContext.getString(R.string.hud_primary_fallback);
        }
    }

    @Override
    public AvatarViewData getAvatarData() {
        return avatarData;
    }

    @Override
    public String getPrimaryText() {
        // update primary text with new level
        buildPrimaryText();
        return primaryText;
    }

    private void loadCoinBalance() {
        // Only a success callback is given here, unlike the other loads, which pass the exception
        // logger.
        this.registerSubscription(getCoinBalanceUseCase.execute(null, coinBalance -> applyCoinBalance(coinBalance)));
    }

    private void applyCoinBalance(Long coinBalance) {
        // The long balance is kept in an int field, and getCoinAmount decides how it is shown.
        this.coinBalance = Math.round(coinBalance.longValue());
        updateCellSafe();
    }

    @Override
    public String getCoinAmount() {
        // For example, 12500 yields coin_overflow_display_value, 9999 yields "9999", and 0, also
        // the value before any balance arrives, yields "0".
        int coinAmount = this.coinBalance;
        if(coinAmount > 9999) { // show at most four digits
            return mContext.getString(R.string.coin_overflow_display_value);
        }
        return String.valueOf(coinAmount);
    }

    @Override
    public int getBadgeCount() {
        return badgeCount;
    }

    private void loadHudBadge() {
        registerSubscription(getHudBadgeUseCase.execute(null,
                badgeCount -> applyBadgeCount(badgeCount),
                exceptionLogger::caughtException));
    }

    private void applyBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        updateCellSafe();
    }

    //
    // Handle user action
    //

    @Override
    public void backButtonClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onBackButtonClicked();
        }
    }

    @Override
    public boolean shouldPlayAnimation() {
        // Consumes the flag. After setShouldPlayAnimation the first call returns true, and later
        // calls return false until it is set again.
        if (animationPending) {
            this.animationPending = false;
            return true;
        }
        return false;
    }

    @Override
    public int getAnimationDelay() {
        // Returns 3500 until onFinishBinding has been called, then 500 from then on, because
        // bindingFinished is never cleared.
        return bindingFinished ? 500 : 3500;
    }

    @Override
    public long getLevel() {
        return level;
    }

    @Override
    public W3AchievementProgressBar.Listener getProgressBarListener() {
        return progressBarListener;
    }

    @Override
    public boolean shouldShowCoinAmount() {
        return this.economyEnabled;
    }

    @Override
    public void onStoreClick() {
        // Tracking uses the user object's own coin value, not coinBalance, and is skipped when no
        // user was loaded.
        if (this.user != null) {
            this.trackHelper.countHUDCoinClicked(String.valueOf(this.user.getCoin()));
        }
        // The default tab index from BundleManager is mapped through StoreTabEnum.fromIndex and
        // set on the navigator before execute runs with the HUD context.
        this.storeNavigator.setStoreTabContext(StoreTabEnum.fromIndex(bundleManager.getDefaultTab()));
        this.storeNavigator.execute(StoreView.StoreViewContext.HUD);
    }

    @Override
    public void onHUDClick() {
        this.taxonomyHelper.trackAchievementsHUDClicked();
        this.profileNavigator.execute(null);
    }

    @Override
    public void onFinishBinding() {
        bindingFinished = true;
    }

    @Override
    public HeaderType getHeaderType() {
        return headerType;
    }

    @Override
    public Long getXpGoal() {
        return xpGoal;
    }

    @Override
    public Long getXpForCurrentLevel() {
        return xpForCurrentLevel;
    }

    /**
     * Sets all three values and marks the bar as initial without requesting an animation. In
     * non-FIXED mode a later applyProgression can overwrite them.
     */
    public void updateInitialProgressBar(long xpForCurrentLevel, long xpGoal, long level) {
        this.xpForCurrentLevel = xpForCurrentLevel;
        this.xpGoal = xpGoal;
        this.initialProgressBar = true;
        this.level = level;
        updateCellSafe();
    }

    @Override
    public boolean isInitialProgressBar(){
        return this.initialProgressBar;
    }

    public void updateXpForCurrentLevel(long xpForCurrentLevel) {
        // Changes only the current XP and keeps goal and level. Setting animationPending makes
        // shouldProgressBarAnimate true for a FIXED header and the next shouldPlayAnimation return
        // true once.
        this.initialProgressBar = false;
        this.xpForCurrentLevel = xpForCurrentLevel;
        setShouldPlayAnimation();
        updateCellSafe();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Four game and navigation events reload only progression, a badge-count change reloads
        // only the badge, and a granted achievement reloads both.
        switch (event.getEventType()) {
            case GAME_COMPLETE:
            case GAME_ENDED:
            case IN_GAME_MINI_PROFILE:
            case BACK_TO_ROOM:
                // Reload progression to update the level and XP
                loadProgression();
                break;
            case ACHIEVEMENT_BADGE_COUNT_CHANGED:
                loadHudBadge();
                break;
            case ACHIEVEMENT_GRANTED:
                loadHudBadge();
                loadProgression();
                break;
        }
    }

    @Override
    public boolean shouldProgressBarAnimate() {
        // FIXED headers animate only while an animation is pending, and this check does not clear
        // the flag, unlike shouldPlayAnimation. Every other header type animates.
        if (headerType == HeaderType.FIXED) {
            return animationPending;
        }
        return true;
    }

    public void setShouldPlayAnimation() {
        this.animationPending = true;
    }

    @Override
    public void onConnected() {
        // Neither connectivity callback reloads data; both just call updateCellSafe.
        updateCellSafe();
    }

    @Override
    public void onDisconnected() {
        updateCellSafe();
    }
}
