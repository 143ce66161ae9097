/*
 * Displays a coin balance that changes on screen only when updateCoinBalance runs, not on every
 * emitted value. setupCoinSubscriptions routes balance events to onCoinBalanceChanged and coin cap
 * events to handleCoinCapException, which mostly just record a pending balance; only the first
 * balance event triggers an update by itself. updateCoinBalance then shows either the cap panel or
 * the balance text, animating from the shown coinBalance to pendingCoinBalance, and afterwards
 * makes the pending value the shown one. animateIn and showCoinBalanceText share the inherited
 * balanceShown flag to choose between setting the text directly and animating it. Most methods do
 * nothing when DexBridge reports the com.adjust SDK disabled, and otherwise wrap their work in a
 * StartTimeStats start and stop measurement.
 */
package com.meldelix.words2.inventory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.economy.domain.CoinCapException;

public class ManualCoinBalanceView extends CoinBalanceView implements IManualCoinBalanceView {

    /**
     * Set by a cap event and cleared once updateCoinBalance has shown the cap, so each cap event
     * is displayed at most once.
     */
    private boolean hasCoinCapException;
    /**
     * The last cap event received; it is kept after the flag is cleared and is read by showCoinCap
     * for its FTUE decision.
     */
    private CoinCapException coinCapException;
    /**
     * Balance to show on the next updateCoinBalance; balance and cap events both overwrite it, so
     * only the latest value survives between updates.
     */
    private long pendingCoinBalance = 0;
    /**
     * Once true, balance events no longer trigger an update themselves; nothing in this class
     * resets it.
     */
    private boolean balanceAnimationStarted;

    /**
     * Each constructor passes its arguments on to CoinBalanceView, then logs and records a timing
     * stop; no fields are set, so they start at their defaults.
     */
    public ManualCoinBalanceView(@NonNull Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;)V");
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;)V");
    }

    public ManualCoinBalanceView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public ManualCoinBalanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * When the SDK check fails, the view reports a 0 by 0 size and so takes no space in its
     * layout; otherwise CoinBalanceView measures it as usual.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // nothing is measured while the SDK is disabled
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void setupCoinSubscriptions() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->setupCoinSubscriptions()V");
        // With the SDK check failing, the parent's own subscriptions are used instead of the
        // manual ones set up below.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.setupCoinSubscriptions();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->setupCoinSubscriptions()V");
        // Both subscriptions go into the inherited subscriptions collection, and each callback
        // re-checks the SDK when an event is delivered and drops the event if the check fails.
        subscriptions.add(getCoinBalanceUseCase.execute(null, balance -> {
            Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$s-4a2QWDYqAiQ2qEqEb8soHX7sI(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Ljava/lang/Long;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$s-4a2QWDYqAiQ2qEqEb8soHX7sI(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Ljava/lang/Long;)V");
            // Balance values are not drawn here; onCoinBalanceChanged stores them until the next
            // update.
            onCoinBalanceChanged(balance);
            stats.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$s-4a2QWDYqAiQ2qEqEb8soHX7sI(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Ljava/lang/Long;)V");
        }));
        subscriptions.add(coinCapReachedUseCase.execute(null, exception -> {
            Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$EskEHYQX_91twHE4srGX8D72wMU(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$EskEHYQX_91twHE4srGX8D72wMU(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
            // A cap event likewise only records its state; the cap panel appears on the next
            // updateCoinBalance.
            handleCoinCapException(exception);
            stats.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$EskEHYQX_91twHE4srGX8D72wMU(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
        }));
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->setupCoinSubscriptions()V");
    }

    /**
     * Public entry point that commits the pending balance to the screen; if the SDK check fails
     * nothing changes, not even coinBalance.
     */
    @Override
    public void updateCoinBalance() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->updateCoinBalance()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->updateCoinBalance()V");
        // The null check keeps showCoinCap() from dereferencing a missing exception. A stored cap
        // exception is shown by the next update only; the flag is cleared once it is shown.
        if (hasCoinCapException && coinCapException != null) {
            showCoinCap();
            hasCoinCapException = false;
        } else {
            showCoinBalanceText();
        }

        // This must run after the show call, because both show paths read coinBalance as the old
        // value: with coinBalance 100 and pending 150 the animation runs from 100 to 150 and only
        // then does coinBalance become 150, whereas assigning first would animate from 150 to 150.
        this.coinBalance = pendingCoinBalance;
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->updateCoinBalance()V");
    }

    /**
     * Plays the given animation resource on this view; when it ends, balanceShown is set and only
     * onAnimationEnd is forwarded to the listener, which may be null.
     */
    public void animateIn(@AnimRes int anim, final Animation.AnimationListener listener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->animateIn(ILandroid/view/animation/Animation$AnimationListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->animateIn(ILandroid/view/animation/Animation$AnimationListener;)V");
        // Reset before the animation starts, so showCoinBalanceText takes its direct-text branch
        // until onAnimationEnd sets it again.
        balanceShown.set(false);

        Animation in = AnimationUtils.loadAnimation(getContext(), anim);
        in.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                balanceShown.set(true);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        startAnimation(in);
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->animateIn(ILandroid/view/animation/Animation$AnimationListener;)V");
    }

    /**
     * Requires coinCapException to be non-null, which updateCoinBalance checks before calling; the
     * balance still animates from the old value to the pending one before the cap panel appears.
     */
    private void showCoinCap() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a()V");
        playCoinBalanceAnimations(coinBalance, pendingCoinBalance);

        // check if the user has seen the ftue for the coin cap
        if (coinCapException.shouldShowFtue()) {
            // The explanation and its divider are toggled together, so the divider never shows
            // alone.
            mCoinCapExplanation.setVisibility(View.VISIBLE);
            mCoinCapExplanationDivider.setVisibility(View.VISIBLE);
            // The FTUE is marked as seen at the moment the explanation is made visible.
            setCoinCapFtueSeenUseCase.execute(true);
        } else {
            mCoinCapExplanation.setVisibility(View.GONE);
            mCoinCapExplanationDivider.setVisibility(View.GONE);
        }
        // The container is made visible before animateCoinCapIn runs, so the in-animation plays on
        // a visible view.
        mCoinCapContainer.setVisibility(View.VISIBLE);
        animateCoinCapIn();
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a()V");
    }

    /**
     * Stores the cap's own balance as pending, replacing any balance that arrived earlier; the
     * display waits for updateCoinBalance.
     */
    private void handleCoinCapException(CoinCapException exception) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
        hasCoinCapException = true;
        pendingCoinBalance = exception.getCoinBalance();
        coinCapException = exception;
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
    }

    /**
     * Only the first balance triggers an update: for balances 100 then 150, 100 is shown at once
     * while 150 stays pending until updateCoinBalance is called. The Long is unboxed into a
     * primitive here, so a null balance throws NullPointerException.
     */
    private void onCoinBalanceChanged(Long balance) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Ljava/lang/Long;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Ljava/lang/Long;)V");
        pendingCoinBalance = balance;
        if (!balanceAnimationStarted) {
            // Set before calling updateCoinBalance, so any balance delivered during that call only
            // updates the pending value.
            balanceAnimationStarted = true;
            updateCoinBalance();
        }
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Ljava/lang/Long;)V");
    }

    /**
     * Animates only when a balance is already visible; the first time, or while animateIn is
     * running, the pending value is written straight into the text view (150 shows as "150") and
     * balanceShown becomes true, so the next update animates.
     */
    private void showCoinBalanceText() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->b()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->b()V");
        if (balanceShown.get()) {
            this.playCoinBalanceAnimations(coinBalance, pendingCoinBalance);
        } else {
            mCoinBalanceTextView.setText(String.valueOf(pendingCoinBalance));
            balanceShown.set(true);
        }
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->b()V");
    }

}
