/*
 * Displays the coin balance and animates it when it changes. On attach it subscribes to a balance
 * stream and a coin-cap stream, keeping both in a CompositeSubscription that is dropped and
 * recreated on detach. The ready flag chooses between setting the text at once and playing a coin
 * bounce followed by a count-up from lastBalance, which both streams update. A coin-cap event also
 * slides in a cap panel whose explanation shows only when the event asks for it.
 */
package com.meldelix.words2.inventory.ui.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.economy.usecase.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.utils.AnimUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class CoinBalanceView extends FrameLayout
{
  /**
   * Filled by the dependency component in initView and left unset in edit mode, so every use sits
   * behind an isInEditMode check.
   */
  @Inject
  GetCoinBalanceUseCase getCoinBalanceUseCase;
  @Inject
  CoinCapReachedUseCase coinCapReachedUseCase;
  @Inject
  SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;

  @BindView(R.id.coin_balance_textview)
  TextView mCoinBalanceTextView;
  @BindView(R.id.coin_balance_coin_imageview)
  ImageView mCoinImageView;
  @BindView(R.id.coin_balance_coin_cap_explanation)
  TextView mCoinCapExplanation;
  @BindView(R.id.coin_balance_coin_cap_divider)
  ImageView mCoinCapExplanationDivider;
  @BindView(R.id.coin_balance_coin_cap_container)
  ViewGroup mCoinCapContainer;

  /**
   * Holds both subscriptions made in onAttachedToWindow. An RxJava CompositeSubscription that has
   * been unsubscribed also unsubscribes anything added to it later, so detach swaps in a new one.
   */
  private CompositeSubscription subscriptions;

  public CoinBalanceView(@NonNull final Context context)
  {
    super(context);
    initView(context);
  }

  public CoinBalanceView(@NonNull final Context context, @NonNull final AttributeSet attrs)
  {
    super(context, attrs);
    initView(context);
  }

  public CoinBalanceView(final Context context, final AttributeSet attrs, final int defStyle)
  {
    super(context, attrs, defStyle);
    initView(context);
  }

  /**
   * Inflates the layout straight into this FrameLayout, since attachToRoot is true. Outside the
   * layout editor it also binds views, injects the use cases and turns off clipping above the coin
   * image, which moves up by half its height when it bounces. The subscription holder is created
   * in every case.
   */
  private void initView(final Context context)
  {
    LayoutInflater.from(context).inflate(com.meldelix.wwf2.free.R.layout.coin_balance_view, this, true);
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      Words2Application.getInstance().getWords2DxComponent().newCoinBalanceDxComponent().inject(this);
      setAllParentsClip(mCoinImageView, false);
    }
    subscriptions = new CompositeSubscription();
  }

  // Applies the clip setting to every ViewGroup ancestor of the given view.
  public void setAllParentsClip(View v, boolean enabled) {
    // Stops at the first parent that is null or not a ViewGroup, so only ancestors that exist when
    // this is called are changed.
    while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) v.getParent();
      viewGroup.setClipChildren(enabled);
      viewGroup.setClipToPadding(enabled);
      v = viewGroup;
    }
  }

  /**
   * False until a first balance has been shown or an entrance animation has ended; while false,
   * the next balance is written as plain text instead of animated.
   */
  AtomicBoolean ready = new AtomicBoolean(false);
  /**
   * Start value of the next count-up; both subscribers overwrite it as soon as a value arrives.
   */
  long lastBalance = 0;

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      // The first value, or one arriving while ready is false, is shown as plain text; later
      // values bounce the coin and count the text up or down.
      subscriptions.add(
          getCoinBalanceUseCase.execute(null, new Subscriber<Long>() {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
            }

            @Override
            public void onNext(final Long balance)
            {
              if (ready.get()) {

                // Copied into finals because the count-up runs after the 500 ms bounce, by which
                // time lastBalance has already been overwritten below.
                final long oldBalance = lastBalance;
                final long newBalance = balance;

                // The two moves share one AnimationSet, so their offsets add. With a 48 px image
                // the coin rises 24 px over 150 ms with overshoot, then the down move, starting at
                // 150 ms, bounces it back to rest by 500 ms. Integer halving makes 49 px also give
                // 24.
                final TranslateAnimation translateUp = new TranslateAnimation(
                    0,
                    0,
                    0,
                    -mCoinImageView.getHeight() / 2
                );
                translateUp.setInterpolator(new OvershootInterpolator());
                translateUp.setDuration(150);
                translateUp.setFillAfter(false);

                TranslateAnimation translateDown = new TranslateAnimation(
                    0,
                    0,
                    0,
                    mCoinImageView.getHeight() / 2
                );
                translateDown.setInterpolator(new BounceInterpolator());
                translateDown.setDuration(350);
                translateDown.setStartOffset(150);
                translateDown.setFillAfter(false);

                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(translateUp);
                animationSet.addAnimation(translateDown);

                // The text starts changing only after the bounce ends, moving from oldBalance to
                // newBalance over 500 ms.
                animationSet.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
                  @Override
                  public void onAnimationEnd(final Animation animation)
                  {
                    ValueAnimator balanceCountUpAnimation = new ValueAnimator();
                    balanceCountUpAnimation.setObjectValues(oldBalance, newBalance);
                    balanceCountUpAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                      @Override public void onAnimationUpdate(ValueAnimator animation)
                      {
                        mCoinBalanceTextView.setText(String.valueOf(animation.getAnimatedValue()));
                      }
                    });
                    // setObjectValues needs an explicit evaluator. This one interpolates in double
                    // and rounds: from 100 to 150 at fraction 0.3 it gives round(115.0) = 115.
                    balanceCountUpAnimation.setEvaluator(new TypeEvaluator<Long>() {
                      @Override public Long evaluate(float fraction, Long startValue, Long endValue)
                      {
                        return Math.round(startValue + (double) (endValue - startValue) * fraction);
                      }
                    });
                    balanceCountUpAnimation.setDuration(500);
                    balanceCountUpAnimation.start();
                  }
                });
                mCoinImageView.startAnimation(animationSet);

              } else {
                mCoinBalanceTextView.setText(String.valueOf(balance));
                ready.set(true);
              }
              // Set at once rather than when the animation ends, so a value arriving mid-animation
              // counts from this one.
              lastBalance = balance;
            }
          })
      );
      // Each cap event runs the same bounce and count-up toward the event's balance without
      // checking ready, then reveals the cap panel.
      subscriptions.add(
          coinCapReachedUseCase.execute(null, new Subscriber<CoinCapException>() {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
            }

            @Override
            public void onNext(final CoinCapException cce)
            {
              {
                final long oldBalance = lastBalance;
                final long newBalance = cce.getCoinBalance();

                final TranslateAnimation translateUp = new TranslateAnimation(
                    0,
                    0,
                    0,
                    -mCoinImageView.getHeight() / 2
                );
                translateUp.setInterpolator(new OvershootInterpolator());
                translateUp.setDuration(150);
                translateUp.setFillAfter(false);

                TranslateAnimation translateDown = new TranslateAnimation(
                    0,
                    0,
                    0,
                    mCoinImageView.getHeight() / 2
                );
                translateDown.setInterpolator(new BounceInterpolator());
                translateDown.setDuration(350);
                translateDown.setStartOffset(150);
                translateDown.setFillAfter(false);

                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(translateUp);
                animationSet.addAnimation(translateDown);

                animationSet.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
                  @Override
                  public void onAnimationEnd(final Animation animation)
                  {
                    ValueAnimator balanceCountUpAnimation = new ValueAnimator();
                    balanceCountUpAnimation.setObjectValues(oldBalance, newBalance);
                    balanceCountUpAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                      @Override public void onAnimationUpdate(ValueAnimator animation)
                      {
                        mCoinBalanceTextView.setText(String.valueOf(animation.getAnimatedValue()));
                      }
                    });
                    balanceCountUpAnimation.setEvaluator(new TypeEvaluator<Long>() {
                      @Override public Long evaluate(float fraction, Long startValue, Long endValue)
                      {
                        return Math.round(startValue + (double) (endValue - startValue) * fraction);
                      }
                    });
                    balanceCountUpAnimation.setDuration(500);
                    balanceCountUpAnimation.start();
                  }
                });
                mCoinImageView.startAnimation(animationSet);
              }

              lastBalance = cce.getCoinBalance();

              // The explanation and divider appear only when the event asks for the first-time
              // explanation, which is then recorded by passing true to setCoinCapFtueSeenUseCase;
              // otherwise both are set to GONE.
              if (cce.shouldShowFtue()) {
                mCoinCapExplanation.setVisibility(VISIBLE);
                mCoinCapExplanationDivider.setVisibility(VISIBLE);
                setCoinCapFtueSeenUseCase.execute(true);
              } else {
                mCoinCapExplanation.setVisibility(GONE);
                mCoinCapExplanationDivider.setVisibility(GONE);
              }
              mCoinCapContainer.setVisibility(View.VISIBLE);
              final Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.slide_in_from_right);
              mCoinCapContainer.startAnimation(slideInAnimation);
            }
          })
      );
    }
  }

  /**
   * Plays the given entrance animation on the whole view. Clearing ready first makes a balance
   * that arrives during it plain text, and the end listener sets ready again.
   */
  public void animateIn(@AnimRes int animRes)
  {
    ready.set(false);
    Animation animation = AnimationUtils.loadAnimation(getContext(), animRes);
    animation.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation)
      {
        ready.set(true);
      }
    });
    this.startAnimation(animation);
  }

  /**
   * Cancels any running coin bounce, then drops both subscriptions and creates a fresh holder so a
   * later attach can subscribe again.
   */
  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    Animation animation = mCoinImageView.getAnimation();
    if (animation != null) {
      animation.cancel();
    }
    subscriptions.unsubscribe();
    subscriptions = new CompositeSubscription();
  }
}
