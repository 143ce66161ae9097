/*
 * Shows a first-time intro screen for the solo series. It inflates the layout, binds its views,
 * and fills the move text and images from movesLimit. It then reveals six views one after another
 * with a fade-and-scale animation. Injection runs first so that building the presenter can push
 * movesLimit in before setUpContent reads it. The presenter starts the reveal through
 * startSoloProgressionFtue, and the close view sends the user back and reports the tap to the
 * presenter.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3SoloSeriesFTUEFragment extends MvpFragment<W3SoloSeriesFTUEPresenter> implements W3SoloSeriesFTUEView {

  @BindView(R.id.solo_progression_ftue_text_introducing)
  TextView mFtueTextIntroduction;

  @BindView(R.id.solo_progression_ftue_text_solo_series_name)
  TextView mFtueTextSeriesName;

  @BindView(R.id.solo_progression_ftue_text_now)
  TextView mFtueTextNow;

  @BindView(R.id.solo_progression_ftue_image_bg)
  ImageView mFtueImageBackground;

  @BindView(R.id.solo_progression_ftue_image_fg)
  ImageView mFtueImageForeground;

  @BindView(R.id.solo_progression_ftue_text_x_moves_fg)
  TextView mFtueImageXMoves;

  @BindView(R.id.solo_progression_ftue_text_moves_fg)
  TextView mFtueImageMoves;

  @BindView(R.id.solo_progression_ftue_layout_fg)
  ViewGroup mFtueLayoutForeground;

  @BindView(R.id.solo_progression_ftue_layout_close)
  View mFtueLayoutClose;

  /**
   * ftueViews and scales are parallel six-entry arrays filled in setUpContent; scales[i] is the
   * end scale for ftueViews[i], so they must be edited together.
   */
  private View[] ftueViews;
  private float[] scales;

  /**
   * Set true when the reveal starts; each animation end checks it before starting the next view.
   */
  private boolean animating = false;
  /**
   * A value of zero or less selects the layout variant without a move count.
   */
  private int movesLimit = 0;

  protected void buildObjectGraph() {
    W3ComponentProvider.get()
            .newW3SoloProgressionFTUEDxComponent(new W3SoloSeriesFTUEDxModule(W3SoloSeriesFTUEFragment.this))
            .inject(W3SoloSeriesFTUEFragment.this);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // This must come before setUpContent: the presenter's constructor calls setMovesLimit, and
    // setUpContent reads movesLimit to pick the texts and images.
    buildObjectGraph();

    View view = inflater.inflate(R.layout.solo_progression_ftue, container, false);
    // Fills the @BindView fields that setUpContent dereferences right below.
    safedkButterKnifeBind(this, view);

    setUpContent();

    return view;
  }

  @Override
  public void setMovesLimit(int movesLimit) {
    this.movesLimit = movesLimit;
  }

  private void setUpContent() {
    // With movesLimit 5, the string is formatted with 5 and the badge shows "5". With 0, the plain
    // string is used, both move labels are hidden and both images are swapped.
    if (movesLimit > 0) {
      mFtueTextNow.setText(Html.fromHtml(getString(R.string.beat_word_masters_in_x_moves, movesLimit)));
      mFtueImageXMoves.setText(String.valueOf(movesLimit));
    } else {
      mFtueTextNow.setText(Html.fromHtml(getString(R.string.beat_word_masters)));
      mFtueImageXMoves.setVisibility(View.GONE);
      mFtueImageMoves.setVisibility(View.GONE);
      mFtueImageBackground.setImageResource(R.drawable.icon_solo_series_ftue_v1);
      mFtueImageForeground.setImageResource(R.drawable.icon_solo_series_ftue_02_v1);
    }

    // The array order is the reveal order: intro text, series name, background image, foreground
    // group, now text, close.
    ftueViews = new View[] {
        mFtueTextIntroduction, mFtueTextSeriesName, mFtueImageBackground, mFtueLayoutForeground, mFtueTextNow, mFtueLayoutClose
    };

    // Both image entries grow to 1.2, and the text and close entries settle at 1.0.
    scales = new float[] {
        1.0f, 1.0f, 1.2f, 1.2f, 1.0f, 1.0f
    };
  }

  @Override
  public void startSoloProgressionFtue() {
    animating = true;

    // Starts the chain at index 0; from there each finished animation starts the next index.
    animateViewAt(0);
  }

  /**
   * Fades the view at index to full alpha and scales it to scales[index] over 500 ms with an
   * overshoot. The view becomes visible when its animation starts. When it ends, and if animating
   * is still true, index + 1 starts. From 0 the chain runs through 5 and stops there, because 5
   * equals ftueViews.length - 1, for about 3 s in all.
   */
  private void animateViewAt(final int index) {
    W2AnimationUtils.SimpleAnimatorListener listener = new W2AnimationUtils.SimpleAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        ftueViews[index].setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (!animating) {
          return;
        }

        if (index < ftueViews.length - 1) {
          animateViewAt(index + 1);
        }
      }
    };

    ftueViews[index].animate()
        .alpha(1.0f)
        .scaleX(scales[index])
        .scaleY(scales[index])
        .setInterpolator(new OvershootInterpolator())
        .setDuration(500)
        .setListener(listener)
        .start();
  }

  @OnClick(R.id.solo_progression_ftue_layout_close)
  public void onCloseClicked() {
    // The screen is backed out first, then the presenter tracks the tap and stores the flag in the
    // repository.
    getActivity().onBackPressed();
    mPresenter.onInterstitialClicked();
  }

  // Binds through SafeDK; skipped (returns null) when the butterknife SDK is disabled.
  public static Unbinder safedkButterKnifeBind(Object target, View source) {
    // Logs the call, and when the SDK is enabled it times ButterKnife.bind between startMeasure
    // and stopMeasure and hands back its Unbinder.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
            "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(target, source);
    instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
