/*
 * Shows xp progress toward the next level as an animated bar with an xp/total label, a page icon
 * and an emblem for the next level. Callers set the level first with setLevel, then push values
 * through setProgress or setProgressWithoutAnimation. Both turn xp into a fraction scaled onto a 0
 * to 1000 bar, and progressFraction keeps the last fraction so the next animation starts from it.
 * From level 20 up, the xp goal of level 19 is fetched asynchronously and used as both xp and
 * total, which keeps the bar full. Injection and view binding happen in init, which the
 * one-argument constructor does not call.
 */
package com.meldelix.wwf3.achievements.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.safedk.android.internal.DexBridge;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

import rx.Subscription;

public class W3AchievementProgressBar extends RelativeLayout
{
  /**
   * Bar resolution: a fraction of 0.25 becomes progress 250.
   */
  private static final int MAX_PROGRESS = 1000;

  /**
   * Delay before the label changes, in milliseconds.
   */
  private static final int PROGRESS_DURATION = 300;

  private static final long MAX_LEVEL = 20;

  // Level whose xp goal is used as the fixed total once the max level is reached
  private static final long LAST_XP_GOAL_LEVEL = 19;

  @Inject
  GetLevelXpGoalUseCase levelXpGoalUseCase;

  @BindView(R.id.achievements_progress_bar_container)
  ViewGroup mContainer;

  @BindView(R.id.achievements_progress_bar_label)
  TextView mLabel;

  @BindView(R.id.achievements_progress_bar_icon)
  ImageView mPageIcon;

  @BindView(R.id.achievements_progress_bar_level_emblem)
  ImageView mLevelIcon;

  @BindView(R.id.achievements_progress_bar_progress_bar) 
  ProgressBar mProgressBar;

  /**
   * Held so onDetachedFromWindow can cancel a pending xp goal lookup.
   */
  private Subscription levelSubscription;

  private long level;
  /**
   * Xp goal of level 19, used as both xp and total once the level is at the cap; stays 0 until the
   * lookup delivers.
   */
  private long fixedTotal;

  /**
   * Last fraction shown, from 0 to 1; the start point of the next animation.
   */
  private float progressFraction;

  public interface Listener
  {
    void onFillUpEnd();
  }

  public W3AchievementProgressBar(Context context)
  {
    super(context);
  }

  public W3AchievementProgressBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }

  public W3AchievementProgressBar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Binding and injection are skipped in the layout editor, so only the inflated layout shows
   * there.
   */
  protected void init(Context context)
  {
    LayoutInflater.from(context).inflate(R.layout.achievements_progress_bar, this, true);
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      mProgressBar.setMax(MAX_PROGRESS);
      mPageIcon.setVisibility(GONE);

      W3ComponentProvider.get().inject(this);
    }
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    if (levelSubscription != null) {
      levelSubscription.unsubscribe();
      levelSubscription = null;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (DexBridge.isSDKEnabled("com.adjust")) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      setMeasuredDimension(0, 0);
    }
  }

  public float getPageIconX()
  {
    return mPageIcon.getX() + mContainer.getX();
  }

  public float getPageIconY()
  {
    return mPageIcon.getY() + mContainer.getY();
  }

  public int getPageWidth()
  {
    return mPageIcon.getMeasuredWidth();
  }

  public int getPageHeight()
  {
    return mPageIcon.getMinimumHeight();
  }

  /**
   * Must run before the progress setters, since they read level to decide whether to use
   * fixedTotal.
   */
  public void setLevel(long level)
  {
    this.level = level;
    if (level >= MAX_LEVEL) {
      levelSubscription = levelXpGoalUseCase.execute(LAST_XP_GOAL_LEVEL,
          fixedTotal -> setFixedTotal(fixedTotal));
    }
    updateLevelIcon(level);
  }

  /**
   * Fills the bar once the goal arrives, because xp equals total.
   */
  private void setFixedTotal(Long total)
  {
    fixedTotal = total;
    setProgress(fixedTotal, fixedTotal);
  }

  /**
   * Shows the emblem of the level being worked toward, so level 5 loads icon_level_emblem_small_6.
   */
  private void updateLevelIcon(long level)
  {
    if (level < MAX_LEVEL) {
      mLevelIcon.setImageDrawable(getLevelEmblem(level + 1));
    } else {
      mLevelIcon.setVisibility(GONE);
    }
  }

  private Drawable getLevelEmblem(long level)
  {
    int resId = UIUtils.getDrawableResourceId(getContext(), "icon_level_emblem_small_" + level);
    return getContext().getDrawable(resId);
  }

  /**
   * Only sets the starting fraction without redrawing; the next setProgress animates from here.
   */
  public void setCurrentProgress(long xp, long total)
  {
    progressFraction = (float) xp / total;
  }

  public void setProgress(long xp, long total)
  {
    setProgress(xp, total, null, false);
  }

  public void setProgress(long xp, long total, Listener listener, boolean limitedWaitTime)
  {
    // Returning early here avoids dividing by zero.
    if (total == 0) {
      return;
    }

    if (level >= MAX_LEVEL) {
      xp = fixedTotal;
      total = fixedTotal;
    }

    float progress = (float)xp/(float)total;
    // When limitedWaitTime is true, the listener is not scheduled for a forward fill.
    animateProgress(progressFraction, progress, listener, !limitedWaitTime);
    progressFraction = progress;

    final String progressLabel = getProgressLabel(xp, total);
    // The label switches after PROGRESS_DURATION instead of at the start of the fill.
    UIUtils.runOnUIThreadDelayed(() -> mLabel.setText(progressLabel), PROGRESS_DURATION);

    mPageIcon.setVisibility(VISIBLE);
  }

  public void setProgressWithoutAnimation(long xp, long total)
  {
    if (total == 0) {
      return;
    }

    if (level >= MAX_LEVEL) {
      xp = fixedTotal;
      total = fixedTotal;
    }

    String progressLabel = getProgressLabel(xp, total);
    mLabel.setText(progressLabel);
    mPageIcon.setVisibility(VISIBLE);
  
    int oldProgress = (int) (MAX_PROGRESS * progressFraction);
    float progress = (float) (xp) / total;
    int newProgress = (int) (MAX_PROGRESS * progress);

    // A zero duration moves the bar at once, using the same property path as the animated case.
    ObjectAnimator animation = ObjectAnimator.ofInt(mProgressBar, "progress", oldProgress, newProgress);
    animation.setDuration(0);
    animation.start();
    progressFraction = progress;
  }

  private String getProgressLabel(long xp, long total)
  {
    Context context = getContext();
    if (context == null) {
      return "";
    }
    // Formats xp and total into the label string.
    return context.getString(R.string.achievement_progress_bar_label, xp, total);
  }

  private void animateProgress(float oldProgress, float newProgress, Listener listener, boolean waitToFinishAnimation)
  {
    final int oldProg = (int) (MAX_PROGRESS * oldProgress);
    final int newProg = (int) (MAX_PROGRESS * newProgress);

    // Equal fractions need no animation, so the listener fires at once.
    if (oldProgress == newProgress) {
      if (listener != null) {
        listener.onFillUpEnd(); // Immediately call listener when no animation is needed
      }
      return;
    }

    final ObjectAnimator animation = ObjectAnimator.ofInt(mProgressBar, "progress", oldProg, newProg);
    // The duration scales with the distance filled: going from 0.2 to 0.5 gives 900 ms, and a full
    // bar takes 3000 ms.
    int durationMillis = (int) ((newProgress - oldProgress) * 3000);
    if (durationMillis >= 0) {
      animation.setDuration(durationMillis);
      if (listener != null && waitToFinishAnimation) {
        // Posted with the same delay as the animation, so it fires about when the fill ends.
        mContainer.postDelayed(listener::onFillUpEnd, durationMillis);
      }
      animation.start();
    } else {
      mProgressBar.setProgress(newProg);
      if (listener != null) {
        listener.onFillUpEnd();
      }
    }
  }
}
