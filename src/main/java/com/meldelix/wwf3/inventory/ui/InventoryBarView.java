/*
 * Shows a bar with the coin balance and four powerup counts, and keeps them updated from reactive
 * use-case streams. Construction inflates the layout, injects the use cases and subscribes to the
 * coin cap limit and the cap explanation flag. On attach it hides disabled powerups and subscribes
 * to quantity updates. Each update passes through setItemQuantity, recordQuantity and
 * animateQuantity, which track the latest received values apart from the values on screen. When
 * the coin cap is passed, a popup shakes the coin icon and fades out after five seconds. All
 * stream subscriptions are collected in one composite and cleared on detach.
 */
package com.meldelix.wwf3.inventory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.CoinCapException;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.economy.domain.GetCoinCapLimitUseCase;
import com.meldelix.words2.economy.domain.GetPowerupEnabledUseCase;
import com.meldelix.words2.economy.domain.GetShouldShowCoinCapFtueUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.ui.CoinBalanceAnimations;
import com.meldelix.words2.inventory.ui.IManualCoinBalanceView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardDisplayData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements IManualCoinBalanceView through updateCoinBalance. Its getIcon methods give reward
 * animations the on-screen position and size of each item's icon.
 */
public class InventoryBarView extends LinearLayout implements IManualCoinBalanceView
{
    private static final String TAG = InventoryBarView.class.getSimpleName();

    @BindView(R.id.inventory_bar_container)
    RelativeLayout mInventoryBarContainer;

    @BindView(R.id.inventory_bar_coin_icon_container)
    ViewGroup mCoinIconContainer;

    @BindView(R.id.inventory_bar_coin_icon)
    ImageView mCoinIcon;

    @BindView(R.id.inventory_bar_coin_quantity)
    TextView mCoinQuantity;

    @BindView(R.id.inventory_bar_wordradar_icon)
    ImageView mWordRadarIcon;

    @BindView(R.id.inventory_bar_wordradar_quantity)
    TextView mWordRadarQuantity;

    @BindView(R.id.inventory_bar_hindsight_icon)
    ImageView mHindsightIcon;

    @BindView(R.id.inventory_bar_hindsight_quantity)
    TextView mHindsightQuantity;

    @BindView(R.id.inventory_bar_swapplus_icon)
    ImageView mSwapPlusIcon;

    @BindView(R.id.inventory_bar_swapplus_quantity)
    TextView mSwapPlusQuantity;

    @BindView(R.id.inventory_bar_wordfinder_icon)
    ImageView mWordFinderIcon;

    @BindView(R.id.inventory_bar_wordfinder_quantity)
    TextView mWordFinderQuantity;

    @BindView(R.id.inventory_bar_coin_cap)
    ViewGroup mCoinCap;

    @BindView(R.id.inventory_bar_coin_cap_icon)
    ImageView mCoinCapIcon;

    @BindView(R.id.inventory_bar_coin_cap_text)
    TextView mCoinCapText;

    @BindView(R.id.inventory_bar_coin_cap_tail)
    ImageView mCoinCapTail;

    @Inject
    GetCoinBalanceUseCase coinBalanceUseCase;

    @Inject
    GetInventoryItemUseCase inventoryItemUseCase;

    @Inject
    GetPowerupEnabledUseCase powerupEnabledUseCase;

    @Inject
    CoinCapReachedUseCase coinCapReachedUseCase;

    @Inject
    GetCoinCapLimitUseCase coinCapLimitUseCase;

    @Inject
    GetShouldShowCoinCapFtueUseCase shouldShowCoinCapFtueUseCase;

    @Inject
    SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;

    @Inject
    ExceptionLogger exceptionLogger;

    /**
     * Read only by observePowerups during attach, so a change after attach affects only the next
     * attach.
     */
    private boolean ignorePowerupDisabledStatus = false;
    // subscriptions is used to unregister all event subscriptions when this view is
    // detached from the window
    private CompositeSubscription subscriptions;
    /**
     * Latest quantity received per item type. It is recorded even in manual update mode, where it
     * may run ahead of what is shown.
     */
    private Map<InventoryItemType, Long> quantities;
    /**
     * Quantity each text view currently shows. It is the start value of the next animation and is
     * updated at the end of animateQuantity.
     */
    private Map<InventoryItemType, Long> displayedQuantities;
    /**
     * Marks item types that have received their first value, so only that first value takes the
     * initial-display path in recordQuantity.
     */
    private Map<InventoryItemType, Boolean> animatedItems;
    /**
     * Holds the value delivered by coinCapLimitUseCase. animateQuantity treats a quantity above it
     * as reaching the cap. It stays 0 until that value arrives, so any positive quantity counts as
     * above it until then.
     */
    private long coinBalanceSnapshot;
    private boolean coinCapReached;
    /**
     * Cap event not yet shown. It supplies the explanation flag in showCoinCapShake and is cleared
     * once the popup is shown.
     */
    private CoinCapException coinCapException;
    /**
     * Explanation flag used when the cap is reached without a pending exception.
     */
    private boolean shouldShowCoinCapFtue;
    private boolean manualUpdateMode;

    /**
     * Each constructor passes its arguments to the LinearLayout superclass and then runs
     * inflateLayout.
     */
    public InventoryBarView(final Context context)
    {
        super(context);
        inflateLayout(context);
    }

    public InventoryBarView(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
        inflateLayout(context);
    }

    public InventoryBarView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(final Context context)
    {
        // Attaches the inflated children to this view. ButterKnife.bind needs them in place before
        // it can find the bound ids.
        LayoutInflater.from(context).inflate(R.layout.inventory_bar_view, this, true);

        // -- Edit mode breaks here
        if (!isInEditMode())
        {
            // Binding and injection are skipped in the layout editor, so the bound views and use
            // cases stay null there.
            ButterKnife.bind(this);

            buildObjectGraph();
        }

        // The composite and maps must exist before the addSubscription calls below and before any
        // update callback runs.
        this.subscriptions = new CompositeSubscription();
        this.quantities = new HashMap<>();
        this.displayedQuantities = new HashMap<>();
        this.animatedItems = new HashMap<>();

        // These two subscriptions start at construction, not on attach. The first detach clears
        // them and onAttachedToWindow does not create them again. Errors from both are ignored.
        this.addSubscription(coinCapLimitUseCase.execute(null, this::setCoinBalanceSnapshot, Actions.empty()));
        this.addSubscription(shouldShowCoinCapFtueUseCase.execute(null, this::setShouldShowCoinCapFtue, Actions.empty()));
    }

    /**
     * Protected, so a subclass can supply its own injection instead of the component provider.
     */
    protected void buildObjectGraph()
    {
        W3ComponentProvider.get().newInventoryBarDxComponent().inject(this);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // -- Edit mode breaks here
        if (!isInEditMode())
        {
            // Runs on every attach, because onDetachedFromWindow clears all subscriptions made
            // before.
            observePowerups();

            observeInventory();
        }
    }

    private void observePowerups()
    {
        if (ignorePowerupDisabledStatus)
        {
            return;
        }

        // Each result only ever hides a powerup. A later true never makes a hidden icon visible
        // again.
        this.addSubscription(powerupEnabledUseCase.execute(InventoryItemType.HINDSIGHT, this::setHindsightVisible, this::reportException));
        this.addSubscription(powerupEnabledUseCase.execute(InventoryItemType.WORD_RADAR, this::setWordRadarVisible, this::logWordFinderError));
        this.addSubscription(powerupEnabledUseCase.execute(InventoryItemType.SWAP_PLUS, this::setSwapPlusVisible, this::logSwapPlusError));
        this.addSubscription(powerupEnabledUseCase.execute(InventoryItemType.WORD_FINDER, this::setWordFinderVisible, this::logCoinCapError));
    }

    private void observeInventory()
    {
        loadItemQuantity(InventoryItemType.HINDSIGHT);
        loadItemQuantity(InventoryItemType.WORD_RADAR);
        loadItemQuantity(InventoryItemType.SWAP_PLUS);
        // Each call subscribes separately, so every item type gets its own stream and callback.
        loadItemQuantity(InventoryItemType.WORD_FINDER);
        // load coin updates directly
        this.addSubscription(coinBalanceUseCase.execute(null, this::onCoinBalanceLoaded, InventoryBarView::logCoinBalanceError));
        // listen for coin cap breached errors
        this.addSubscription(coinCapReachedUseCase.execute(null, this::onCoinCapReached, InventoryBarView::logCoinCapReachedError));
    }

    /**
     * A true value leaves both views as they are, and a false value sets both to GONE. The other
     * three visibility setters work the same way.
     */
    private void setWordFinderVisible(Boolean shouldDisplayWordFinder)
    {
        if (!shouldDisplayWordFinder)
        {
            mWordFinderIcon.setVisibility(GONE);
            mWordFinderQuantity.setVisibility(GONE);
        }
    }

    private void setSwapPlusVisible(Boolean shouldDisplaySwapPlus)
    {
        if (!shouldDisplaySwapPlus)
        {
            mSwapPlusIcon.setVisibility(GONE);
            mSwapPlusQuantity.setVisibility(GONE);
        }
    }

    private void setWordRadarVisible(Boolean shouldDisplayWordRadar)
    {
        if (!shouldDisplayWordRadar)
        {
            mWordRadarIcon.setVisibility(GONE);
            mWordRadarQuantity.setVisibility(GONE);
        }
    }

    private void setHindsightVisible(Boolean shouldDisplayHindsight)
    {
        if (!shouldDisplayHindsight)
        {
            mHindsightIcon.setVisibility(GONE);
            mHindsightQuantity.setVisibility(GONE);
        }
    }

    /**
     * Stores the cap limit result, which animateQuantity compares new quantities against.
     */
    private void setCoinBalanceSnapshot(Long coinBalanceSnapshot)
    {
        this.coinBalanceSnapshot = coinBalanceSnapshot;
    }

    private void setShouldShowCoinCapFtue(Boolean shouldShowCoinCapFtue)
    {
        this.shouldShowCoinCapFtue = shouldShowCoinCapFtue;
    }

    /**
     * All four error handlers pass the failure to the injected exception logger.
     */
    private void reportException(Throwable ex)
    {
        this.exceptionLogger.caughtException(ex);
    }

    private void logWordFinderError(Throwable ignore)
    {
        this.exceptionLogger.caughtException(ignore);
    }

    private void logSwapPlusError(Throwable ignore)
    {
        this.exceptionLogger.caughtException(ignore);
    }

    private void logCoinCapError(Throwable ignore)
    {
        this.exceptionLogger.caughtException(ignore);
    }

    /**
     * Normally the InventoryBarView auto updates its values from GetInventoryItemUseCase and GetCoinBalanceUseCase
     * use cases.  In manual update mode, new quantities are recorded but only shown when
     * updateQuantity or updateCoinBalance is called.
     */
    public void setManualUpdateMode(boolean manualUpdateMode)
    {
        // A first value is still displayed at once by recordQuantity, so manual mode only defers
        // later changes.
        this.manualUpdateMode = manualUpdateMode;
    }

    /**
     * When set, powerups stay visible even if they are disabled.
     */
    public void setIgnorePowerupDisabledStatus(boolean show)
    {
        // Subscriptions made before the change are kept.
        this.ignorePowerupDisabledStatus = show;
    }

    /**
     * Animates the inventory container in from the top after a delay of startOffset milliseconds.
     */
    public void animateIn(long startOffset)
    {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        // The offset delays the animation's start by that many milliseconds; the slide itself runs
        // after it.
        animation.setStartOffset(startOffset);
        startAnimation(animation);
    }

    private void onCoinBalanceLoaded(Long coinBalance)
    {
        // Coins use the same record-and-animate path as powerups, with the COIN item type.
        setItemQuantity(InventoryItemType.COIN, coinBalance);
    }

    private static final void logCoinBalanceError(Throwable throwable)
    {
        Log.e(TAG, throwable.getMessage());
    }

    /**
     * The flag and the exception are set before the balance is routed through setItemQuantity.
     * This way animateQuantity takes the cap branch even when the balance has not changed.
     */
    private void onCoinCapReached(CoinCapException coinCapException)
    {
        this.coinCapReached = true;
        this.coinCapException = coinCapException;

        setItemQuantity(InventoryItemType.COIN, coinCapException.getCoinBalance());
    }

    private static final void logCoinCapReachedError(Throwable throwable)
    {
        Log.e(TAG, throwable.getMessage());
    }

    private void loadItemQuantity(InventoryItemType itemType)
    {
        // The lambda captures itemType, so a shared callback knows which map key to update.
        this.addSubscription(inventoryItemUseCase.execute(itemType, item -> this.onItemLoaded(itemType, item), InventoryBarView::logTagError));
    }

    private void onItemLoaded(InventoryItemType type, InventoryItem item)
    {
        setItemQuantity(type, item.quantity());
    }

    private static final void logTagError(Throwable throwable)
    {
        Log.e(TAG, throwable.getMessage());
    }

    /**
     * recordQuantity always stores an entry for the type before displayedQuantities.get is unboxed
     * below, so that value is never null here.
     */
    private void setItemQuantity(InventoryItemType type, long quantity)
    {
        // always record the last quantity we got from an update regardless of animation
        recordQuantity(type, quantity);

        // we do not let external callers manipulate quantities directly if the view in is manualUpdateMode
        if (!this.manualUpdateMode)
        {
            // animate from the displayed quantity to the new quantity
            animateQuantity(type, this.displayedQuantities.get(type), quantity, false);
        }
    }

    /**
     * On the first value, for example 3 for HINDSIGHT, the displayed quantity is set to 3 and
     * animated from 3 to 3. Later values only update quantities.
     */
    private void recordQuantity(InventoryItemType type, long quantity)
    {
        this.quantities.put(type, quantity);

        if (!animatedItems.containsKey(type))
        {
            this.animatedItems.put(type, true);
            this.displayedQuantities.put(type, quantity);
            this.updateQuantityView(type, true);
        }
    }

    /**
     * Manual-mode entry for powerups. It animates the item from its displayed value to the latest
     * recorded one.
     */
    public void updateQuantity(MysteryBoxRewardDisplayData itemType)
    {
        this.updateQuantityView(MysteryBoxRewardDisplayData.toInventoryItemType(itemType), false);
    }

    private void updateQuantityView(InventoryItemType itemType, boolean initialValue)
    {
        // Both maps gain an entry together in recordQuantity, so this logs and returns only before
        // a first value has arrived for the type.
        if (!this.quantities.containsKey(itemType) || !this.displayedQuantities.containsKey(itemType))
        {
            Log.d(TAG, "Quantity Map or Current Quantity Map does not contain: " + itemType);
            return;
        }

        animateQuantity(itemType, this.displayedQuantities.get(itemType), this.quantities.get(itemType), initialValue);
    }

    private void animateQuantity(InventoryItemType type, long currentQuantity, long newQuantity, boolean isInitialValue)
    {
        // Recomputed on every call, for any item type. It is always false for an initial value.
        // Otherwise it stays true once set, is true while a received coin cap exception has not
        // been shown yet, or is true when the new quantity exceeds the snapshot. For example, with a
        // snapshot of 1000, a new quantity of 1200 sets it.
        this.coinCapReached = !isInitialValue && (this.coinCapReached || this.coinCapException != null || newQuantity > coinBalanceSnapshot);

        // Skips unchanged values. For example, HINDSIGHT going from 5 to 5 returns here, but COIN
        // going from 1000 to 1000 with a pending cap exception continues so that the popup is
        // shown.
        if (currentQuantity == newQuantity && !isInitialValue && (type != InventoryItemType.COIN || !this.coinCapReached))
        {
            return;
        }

        switch (type)
        {
            case HINDSIGHT:
                CoinBalanceAnimations.animateQuantityText(mHindsightQuantity, currentQuantity, newQuantity, true, InventoryItemType.HINDSIGHT);
                break;

            case WORD_RADAR:
                CoinBalanceAnimations.animateQuantityText(mWordRadarQuantity, currentQuantity, newQuantity, true, InventoryItemType.WORD_RADAR);
                break;

            case SWAP_PLUS:
                CoinBalanceAnimations.animateQuantityText(mSwapPlusQuantity, currentQuantity, newQuantity, true, InventoryItemType.SWAP_PLUS);
                break;

            case WORD_FINDER:
                CoinBalanceAnimations.animateQuantityText(mWordFinderQuantity, currentQuantity, newQuantity, true, InventoryItemType.WORD_FINDER);
                break;

            case COIN:
                // The flag is cleared before animating, so the next update recomputes it from the
                // exception and the limit.
                if (this.coinCapReached)
                {
                    this.coinCapReached = false;
                    CoinBalanceAnimations.animateQuantityText(mCoinQuantity, currentQuantity, newQuantity, true, InventoryItemType.COIN);

                    showCoinCapShake();
                    // Cleared only after showCoinCapShake, because that call reads the exception's
                    // explanation flag.
                    this.coinCapException = null;
                }
                else
                {
                    CoinBalanceAnimations.playCoinBalanceShakeAndQuantityUpdate(mCoinIcon, mCoinQuantity, currentQuantity, newQuantity);
                }
                break;

            default:
                Log.d(TAG, "Updating quantity for unknown item type: " + type);
        }

        // Runs for every branch, including unknown types, so the next animation starts from this
        // value.
        this.displayedQuantities.put(type, newQuantity);
    }

    private void showCoinCapShake()
    {
        CoinBalanceAnimations.playCoinCapShake(mCoinIcon);
        // A pending exception's own flag takes precedence over the flag loaded at construction.
        boolean shouldShowFtue = this.coinCapException != null ? this.coinCapException.shouldShowFtue() : this.shouldShowCoinCapFtue;
        updateCoinCapText(shouldShowFtue);
    }

    /**
     * With an explanation, the explanation text is shown at the popup's current position and the
     * flag is saved as seen. Otherwise the alert text is shown, and the popup is repositioned and
     * shown 50 ms later.
     */
    private void updateCoinCapText(boolean showExplanation)
    {
        if (showExplanation)
        {
            mCoinCapText.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
            mCoinCapText.setText(R.string.coin_cap_explanation);

            // Its subscription is held in the composite, so a detach before it finishes
            // unsubscribes it.
            this.addSubscription(this.setCoinCapFtueSeenUseCase.execute(true));

            showCoinCap();
        }
        else
        {
            mCoinCapText.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
            mCoinCapText.setText(R.string.coin_cap_alert);

            // reposition and show the popup after a short delay
            postDelayed(this::refreshCoinCap, 50);
        }
    }

    private void refreshCoinCap()
    {
        repositionCoinCap();
        showCoinCap();
    }

    private void repositionCoinCap()
    {
        // Side margins are zeroed so that the translation below alone decides the popup's
        // horizontal position.
        MarginLayoutParams popupLayoutParams = UIUtils.getMarginLayoutParams(mCoinCap);
        if (popupLayoutParams != null)
        {
            popupLayoutParams.leftMargin = 0;
            popupLayoutParams.rightMargin = 0;
        }

        // Centers the popup over the coin icon container. For example, a popup 200 wide over a
        // container 80 wide at x 30 gives a shift of 60 and a translation of -30.
        float xShift = (mCoinCap.getWidth() - mCoinIconContainer.getWidth()) * 0.5f;
        float x = mCoinIconContainer.getX() - xShift;
        mCoinCap.setTranslationX(x);
    }

    private void showCoinCap()
    {
        mCoinCap.setVisibility(VISIBLE);
        mCoinCapTail.setVisibility(VISIBLE);

        // Moves the container holding the bar to the front of its parent's drawing order, so the
        // popup draws above its siblings.
        mInventoryBarContainer.bringToFront();
        W2AnimationUtils.fadeInView(getContext(), mCoinCap, 400, 0);
        W2AnimationUtils.fadeInView(getContext(), mCoinCapTail, 400, 0);

        // After five seconds, hideCoinCap runs on the main thread; timer errors are ignored.
        Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::hideCoinCap, Actions.empty());
    }

    /**
     * The Long is the timer's tick value and is not used.
     */
    private void hideCoinCap(Long ignore)
    {
        W2AnimationUtils.fadeOutView(getContext(), mCoinCap, 400, 0);
        W2AnimationUtils.fadeOutView(getContext(), mCoinCapTail, 400, 0);
    }

    private void addSubscription(Subscription subscription)
    {
        // Null subscriptions are skipped so the composite only holds real ones.
        if (subscription != null)
        {
            this.subscriptions.add(subscription);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // In RxJava 1, clear unsubscribes every member but keeps the composite usable, so the next
        // attach can add to it.
        this.subscriptions.clear();
    }

    /**
     * Returns 0 for any reward not listed, including BONUS_COINS.
     */
    public float getIconHeight(MysteryBoxRewardDisplayData reward)
    {
        switch (reward)
        {
            case HINDSIGHT:
                return this.mHindsightIcon.getHeight();
            case WORD_RADAR:
                return this.mWordRadarIcon.getHeight();
            case SWAP_PLUS:
                return this.mSwapPlusIcon.getHeight();
            case WORD_FINDER:
                return this.mWordFinderIcon.getHeight();
            case COINS:
                return this.mCoinIcon.getHeight();
            default:
                return 0;
        }
    }

    public float getIconX(MysteryBoxRewardDisplayData reward)
    {
        switch (reward)
        {
            case HINDSIGHT:
                return this.mHindsightIcon.getX();
            case WORD_RADAR:
                return this.mWordRadarIcon.getX();
            case SWAP_PLUS:
                return this.mSwapPlusIcon.getX();
            case WORD_FINDER:
                return this.mWordFinderIcon.getX();
            case COINS:
            case BONUS_COINS:
                // The coin icon's x is relative to its container, so the container's x is added.
                // For example, container at 40 and icon at 8 give 48.
                return this.mCoinIconContainer.getX() + this.mCoinIcon.getX();
            default:
                return 0;
        }
    }

    public float getIconY(MysteryBoxRewardDisplayData reward)
    {
        switch (reward)
        {
            case HINDSIGHT:
                return this.mHindsightIcon.getY();
            case WORD_RADAR:
                return this.mWordRadarIcon.getY();
            case SWAP_PLUS:
                return this.mSwapPlusIcon.getY();
            case WORD_FINDER:
                return this.mWordFinderIcon.getY();
            case COINS:
            case BONUS_COINS:
                // Both coin rewards use the same icon and add the container's offset, as in
                // getIconX.
                return this.mCoinIconContainer.getY() + this.mCoinIcon.getY();
            default:
                return 0;
        }
    }

    @Override
    public void updateCoinBalance()
    {
        // Manual-mode counterpart of updateQuantity for coins. It animates from the displayed
        // balance to the last recorded one.
        this.updateQuantityView(InventoryItemType.COIN, false);
    }

    public static List<MysteryBoxRewardDisplayData> getPowerUpDisplayOrder()
    {
        // Builds a new fixed-size list on each call. It contains only the four powerups, not
        // coins.
        return Arrays.asList(MysteryBoxRewardDisplayData.HINDSIGHT,
                MysteryBoxRewardDisplayData.WORD_RADAR,
                MysteryBoxRewardDisplayData.SWAP_PLUS,
                MysteryBoxRewardDisplayData.WORD_FINDER);
    }
}
