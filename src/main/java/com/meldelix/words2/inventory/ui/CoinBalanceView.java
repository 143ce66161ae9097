package com.meldelix.words2.inventory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.economy.domain.CoinCapException;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Coin balance view that displays the number of coins owned
 */
public class CoinBalanceView extends FrameLayout {
  @BindView(R.id.coin_balance_image) ImageView mCoinImageView;
  @BindView(R.id.coin_balance_quantity) TextView mCoinBalanceTextView;
  @BindView(R.id.coin_cap_explanation_container) ViewGroup mCoinCapContainer;
  @BindView(R.id.coin_cap_explanation) TextView mCoinCapExplanation;
  @BindView(R.id.coin_cap_explanation_divider) View mCoinCapExplanationDivider;
  @Inject GetCoinBalanceUseCase getCoinBalanceUseCase;
  @Inject CoinCapReachedUseCase coinCapReachedUseCase;
  @Inject SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;

  protected long coinBalance = 0l;
  protected CompositeSubscription subscriptions;
  protected AtomicBoolean balanceShown = new AtomicBoolean(false);

  public CoinBalanceView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public CoinBalanceView(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CoinBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  protected void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.coin_balance_view, this, true);
    // The layout is still inflated in the editor preview, but view binding and injection are
    // skipped there, so the injected use cases stay null.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      buildObjectGraph();
      // Passing false turns off child and padding clipping so the coin shake can draw outside its
      // parents. This runs from the constructor, before this view has a parent, so it reaches only
      // the ancestors between the image and this view.
      setAllParentsClip(mCoinImageView, false);
    }
    subscriptions = new CompositeSubscription();
  }

  protected void buildObjectGraph() {
    W2ComponentProvider.get().newCoinBalanceDxComponent().inject(this);
  }

  public void setAllParentsClip(View v, boolean disabled) {
    while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) v.getParent();
      viewGroup.setClipChildren(disabled);
      viewGroup.setClipToPadding(disabled);
      v = viewGroup;
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      setupCoinSubscriptions();
    }
  }

  /**
   * This runs on every attach. Detach clears the composite, so repeated attach and detach cycles
   * do not stack duplicate subscriptions.
   */
  protected void setupCoinSubscriptions() {
    subscriptions.add(getCoinBalanceUseCase.execute(null, coinBalance -> {
      onCoinBalanceChanged(coinBalance);
    }));

    subscriptions.add(coinCapReachedUseCase.execute(null, coinCapException -> {
      handleCoinCapException(coinCapException);
    }));
  }

  /**
   * The first balance after attach, or after animateIn, is set as plain text. Later balances
   * animate from the stored value, which is then replaced so the next update starts from it.
   */
  private void onCoinBalanceChanged(Long coinBalance) {
    // Only animate the money balance if the balance has been initially shown. Otherwise, just
    // set the text;
    if (this.balanceShown.get()) {
      playCoinBalanceAnimations(this.coinBalance, coinBalance);
    } else {
      mCoinBalanceTextView.setText(String.valueOf(coinBalance));
      this.balanceShown.set(true);
    }
    this.coinBalance = coinBalance;
  }

  private void handleCoinCapException(CoinCapException coinCapException) {
    // The capped balance becomes the new stored value, so a later balance update animates from the
    // cap and not from the pre-cap value.
    playCoinBalanceAnimations(coinBalance, coinCapException.getCoinBalance());
    coinBalance = coinCapException.getCoinBalance();

    if (coinCapException.shouldShowFtue()) {
      mCoinCapExplanation.setVisibility(View.VISIBLE);
      mCoinCapExplanationDivider.setVisibility(View.VISIBLE);
      // Set so that this FTUE isn't shown again. Mark it as seen here, because if we show the
      // FTUE and close the store, we want this to be marked as seen.
      setCoinCapFtueSeenUseCase.execute(true);
    } else {
      mCoinCapExplanation.setVisibility(View.GONE);
      mCoinCapExplanationDivider.setVisibility(View.GONE);
    }
    // The container is always shown. Only the explanation and its divider depend on the FTUE flag.
    mCoinCapContainer.setVisibility(View.VISIBLE);
    animateCoinCapIn();
  }

  /**
   * Animate the number of coins from the old value to the new value
   *
   * @param oldValue
   * @param newValue
   */
  protected void playCoinBalanceAnimations(Long oldValue, long newValue) {
  CoinBalanceAnimations.playCoinBalanceShakeAndQuantityUpdate(mCoinImageView, mCoinBalanceTextView,
        oldValue, newValue);
  }

  /**
   * Animates coin balance into view using the provided animation
   */
  public void animateIn(@AnimRes int animationId) {
    // Make sure the money balance does not animate in.
    this.balanceShown.set(false);
    // Balance updates that arrive while this animation runs only set the text. Number animation
    // resumes once it ends.
    Animation animation = AnimationUtils.loadAnimation(getContext(), animationId);
    animation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // Once the animation completes, start animating the number changing if there are
        // updates available.
        balanceShown.set(true);
      }
    });
    this.startAnimation(animation);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancel any running shake on the coin image so it does not keep going while the view is off
    // the window.
    Animation gemCountShake = mCoinImageView.getAnimation();
    if (gemCountShake != null) {
      gemCountShake.cancel();
    }
    // Clear rather than unsubscribe so the composite stays usable when the view is attached again
    subscriptions.clear();
  }

  /**
   * Animates coin cap text into view.
   */
  protected void animateCoinCapIn() {
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right);
    mCoinCapContainer.startAnimation(animation);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
