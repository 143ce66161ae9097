/*
 * Shows a dictionary preview for one word: a word tile, a pronunciation line, a definition area
 * clipped to a collapsed height, and share, audio and expand controls whose clicks go to an
 * injected presenter. A word arrives through setWord or onResume, and loadWord hands it to the
 * presenter. The presenter then calls onDictionaryRequestWithDefinition or setNoDefinitionData to
 * fill the views. Before the first draw, a one-shot listener measures the full definition height
 * and decides whether to clip it and show the footer. A one-shot layout listener then extends the
 * clipped height to a whole line, and expandDefinition animates between definitionSize and
 * definitionHeight, the two values these listeners write.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.dictionary.ui.DictionaryDataCard;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragment;

public class W3DictionaryPreviewFragment extends MvpFragment<W3DictionaryPreviewPresenter> implements W3DictionaryPreviewView {
  @BindView(R.id.dictionary_preview_text_pronunciation) TextView mTextPronunciationTextView;
  @BindView(R.id.dictionary_preview_definition) TextView mPreviewDefinitionTextView;
  @BindView(R.id.dictionary_preview_full_definition)TextView mFullDefinitionTextView;
  @BindView(R.id.dictionary_preview_tile_word)ImageView mTileWordImageview;
  @BindView(R.id.divider_line_dictionary_preview)View mDividerLine;
  @BindView(R.id.dictionary_preview_share) ImageView mShareButton;
  @BindView(R.id.dictionary_preview_audio) ImageView mAudioButton;
  @BindView(R.id.dictionary_preview_loading) Words2ProgressView mSpinner;
  @BindView(R.id.dictionary_footer) ViewGroup mDictionaryFooter;
  @BindView(R.id.dictionary_expand_definition) ImageView mImageViewExpand;

  private W3DictionaryPreviewFragmentDxComponent component;
  /**
   * Collapsed height of the definition area in pixels; the global layout listener may raise it so
   * the clip ends on a line boundary.
   */
  private int definitionSize = Words2UXMetrics.ac;
  /**
   * Configured collapsed height, kept apart from definitionSize so each loadWord starts from it
   * again and drops any line-boundary adjustment.
   */
  private int pendingDefinitionSize = Words2UXMetrics.ac;
  /**
   * Unclipped height of the whole definition text, measured by the pre-draw listener at the view's
   * current width; the expand and collapse animations read it.
   */
  protected int definitionHeight;
  private String word;
  private View rootView;
  /**
   * Passed to the presenter together with the string form of the dictionary data, so it must be
   * set before setDictionaryData(String) for the presenter to receive it.
   */
  AppModelCallback<DictionaryDefinitions> dictionaryCallback;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dictionary_preview, container, false);
    this.rootView = view;

    // Binding has to come first, because the visibility calls below use the bound views.
    ButterKnife.bind(this, view);
    component = W3ComponentProvider.get().W3DictionaryPreviewFragmentDxComponent(new W3DictionaryPreviewFragmentDxModule(this));
    // Injection supplies mPresenter; the presenter-forwarding setters below skip their work while
    // it is still null.
    component.inject(this);
    // A touch outside the hosting activity's window finishes that activity.
    getActivity().setFinishOnTouchOutside(true);
    mSpinner.setVisibility(View.VISIBLE);
    // Share and audio start INVISIBLE rather than GONE, so they keep their space and the header
    // does not shift when they appear.
    mShareButton.setVisibility(View.INVISIBLE);
    mAudioButton.setVisibility(View.INVISIBLE);
    setWordHistory(getActivity().getIntent().getStringExtra("DICTIONARY_WORD_HISTORY"));
    // Registers the measuring pass that runs before the first draw of the definition text.
    setupDefinitionContainerHeightObserver();
    return view;
  }

  @OnClick(R.id.dictionary_preview_share) void onShareButtonClicked() {
    mPresenter.onShareButtonClicked();
  }

  @OnClick(R.id.dictionary_preview_audio) void onAudioButtonClicked() {
    mPresenter.onAudioButtonClicked();
  }

  @OnClick(R.id.dictionary_preview_full_definition) void onFullDefinitionClicked() {
    mPresenter.onFullDefinitionClicked();
  }

  @OnClick(R.id.dictionary_expand_definition) void onExpandButtonClicked() {
    mPresenter.onExpandButtonClicked();
  }

  /**
   * Routes to whichever control setIfFromPreview left visible; if neither is visible, a footer
   * click does nothing.
   */
  @OnClick(R.id.dictionary_footer) void onFooterClicked() {
    if (mFullDefinitionTextView.getVisibility() == View.VISIBLE) {
      mPresenter.onFullDefinitionClicked();
    } else if (mImageViewExpand.getVisibility() == View.VISIBLE) {
      mPresenter.onExpandButtonClicked();
    }
  }

  private void setWordHistory(String wordHistory) {
    if (mPresenter != null) {
      mPresenter.setWordHistory(wordHistory);
    }
  }

  public void setCallback(AppModelCallback<DictionaryDefinitions> dictionaryCallback) {
    this.dictionaryCallback = dictionaryCallback;
  }

  public void setWord(String word) {
    // TextUtils.equals treats two nulls as equal, so setting the same word again, or null again,
    // does not reload.
    if (!TextUtils.equals(this.word, word)) {
      this.word = word;
      loadWord();
    }
  }

  public void setFromFTUE(boolean fromFTUE) {
    if (mPresenter != null) {
      mPresenter.setFromFTUE(fromFTUE);
    }
  }

  public void setFromPreview(boolean fromPreview) {
    if (mPresenter != null) {
      mPresenter.setFromPreview(fromPreview);
    }
  }

  public void setDefinitionSize(int definitionSize) {
    // Updates the live value and the pending one, so the size applies now and also survives the
    // reset that loadWord performs.
    this.definitionSize = definitionSize;
    pendingDefinitionSize = definitionSize;
  }

  protected String getWord() {
    return mPresenter != null ? mPresenter.getWord() : null;
  }

  public void onEnterFragment() {
    super.onEnterFragment();
  }

  public void setDictionaryData(String dictionaryData) {
    if (mPresenter != null) {
      mPresenter.setDictionaryData(dictionaryData, dictionaryCallback);
    }
  }

  public void setDictionaryData(DictionaryDefinitions dictionaryDefinitions) {
    if (mPresenter != null) {
      mPresenter.setDictionaryData(dictionaryDefinitions);
    }
  }

  public DictionaryDataCard getDictionaryDataCard() {
    if (mPresenter != null) {
      return mPresenter.getDictionaryDataCard();
    }

    return null;
  }

  /**
   * Share flags are reset before the chooser opens; the message fills
   * R.string.social_share_dictionary with the presenter's word and the configured share URL.
   */
  public void onShareClicked() {
    SharingUtils.resetShareFlags();
    SharingUtils.showSocialShareChooser(
        getActivity(),
        getString(R.string.social_share_dictionary,
            mPresenter.getDictionaryWord(),
            Words2Config.getSocialShareUrl()),
        this.rootView,
        "dictionary",
        mPresenter.getDictionaryWord(),
        null,
        null);
  }

  /**
   * Preview mode shows the full-definition link and hides the expand arrow. Otherwise the margins
   * are changed and the arrow takes its place, which also lets the pre-draw listener unclip short
   * text.
   */
  public void setIfFromPreview(boolean fromPreview) {
    if (fromPreview) {
      mFullDefinitionTextView.setVisibility(View.VISIBLE);
      mImageViewExpand.setVisibility(View.GONE);
    } else {
      applyLayoutMargins();
      mFullDefinitionTextView.setVisibility(View.GONE);
      mImageViewExpand.setVisibility(View.VISIBLE);
    }
  }

  private void applyLayoutMargins() {
    // 1. Change the margins for each component.
    RelativeLayout.LayoutParams mTileWordImageviewParams = (RelativeLayout.LayoutParams)mTileWordImageview.getLayoutParams();
    mTileWordImageviewParams.setMargins(Words2UXMetrics.k, Words2UXMetrics.t, 0, 0);
    mTileWordImageview.setLayoutParams(mTileWordImageviewParams);

    RelativeLayout.LayoutParams mShareButtonParams = (RelativeLayout.LayoutParams)mShareButton.getLayoutParams();
    mShareButtonParams.setMarginEnd(Words2UXMetrics.k);
    mShareButton.setLayoutParams(mShareButtonParams);

    FrameLayout.LayoutParams mPreviewDefinitionTextViewParams = (FrameLayout.LayoutParams)mPreviewDefinitionTextView.getLayoutParams();
    mPreviewDefinitionTextViewParams.setMargins(0, Words2UXMetrics.t, 0, Words2UXMetrics.t);
    mPreviewDefinitionTextView.setLayoutParams(mPreviewDefinitionTextViewParams);

    FrameLayout.LayoutParams mSpinnerParams = (FrameLayout.LayoutParams)mSpinner.getLayoutParams();
    mSpinnerParams.setMargins(0, Words2UXMetrics.t, 0, Words2UXMetrics.t);
    mSpinner.setLayoutParams(mSpinnerParams);

    // 2. Set the maximum number of lines.
    mPreviewDefinitionTextView.setMaxLines(Integer.MAX_VALUE);
  }

  /**
   * Sets up a listener to allow us to update the height of the definition container once the logic for the view
   * has determined the height it should be.
   */
  public void setupDefinitionContainerHeightObserver() {
    final ViewTreeObserver viewTreeObserver = mPreviewDefinitionTextView.getViewTreeObserver();
    // Adding to or removing from an observer that is no longer alive throws IllegalStateException.
    // Removing before adding keeps repeated calls from stacking a second copy of the listener.
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.removeOnPreDrawListener(preDrawListener);
      viewTreeObserver.addOnPreDrawListener(preDrawListener);
    }
  }

  /**
   * Shows the no-definition message with the spinner, pronunciation, footer and both buttons
   * hidden.
   */
  public void setNoDefinitionData() {
    mSpinner.setVisibility(View.GONE);
    mTextPronunciationTextView.setVisibility(View.GONE);
    mDictionaryFooter.setVisibility(View.GONE);
    mShareButton.setVisibility(View.GONE);
    mAudioButton.setVisibility(View.GONE);
    mPreviewDefinitionTextView.setText(getString(R.string.dictionary_no_definition, mPresenter.getWord()));
    // The footer height is read just after it is marked GONE and before a new layout runs, so it
    // still reports its last laid-out size, and the text area takes over that space.
    mPreviewDefinitionTextView.getLayoutParams().height = definitionSize + mDictionaryFooter.getHeight();
  }

  public void onResume() {
    super.onResume();
    // Loads only when a word was set but the presenter has none yet, such as when setWord ran
    // before injection and loadWord returned early.
    if (word == null || mPresenter == null || mPresenter.getWord() != null)
      return;
    loadWord();
  }

  private void loadWord() {
    // With a null or empty word or no presenter, nothing is requested and the views stay in their
    // loading state.
    if (word == null || mPresenter == null || TextUtils.isEmpty(word))
      return;

    // Restores the configured collapsed height, discarding any line-boundary increase from the
    // previous word.
    definitionSize = pendingDefinitionSize;
    // The tile keeps its layout visibility until the image loader runs the callback that makes it
    // visible.
    Words2Application.getInstance().getImageLoader().displayWordBitmap(mTileWordImageview,
                                                                       word,
                                                                       0, 1.0f, 1,
                                                                       new Runnable() {
                                                                         @Override
                                                                         public void run() {
                                                                           mTileWordImageview.setVisibility(View.VISIBLE);
                                                                         }
                                                                       });
    mPresenter.setDictionaryWord(word);
  }

  public void onDictionaryRequestWithDefinition() {
    mSpinner.setVisibility(View.GONE);
    mShareButton.setVisibility(View.VISIBLE);
    // With no audio, the button stays INVISIBLE rather than GONE, so the header layout does not
    // change.
    mAudioButton.setVisibility(mPresenter.hasAudio() ? View.VISIBLE : View.INVISIBLE);
    mTextPronunciationTextView.setVisibility(View.VISIBLE);
    // Produces text of the form "entry [ ipa ]".
    mTextPronunciationTextView.setText(mPresenter.getEntryRich() + " [ " + mPresenter.getPronunciationIpa()+ " ]");
    mPreviewDefinitionTextView.setText(mPresenter.formatDefinition(mPresenter.getPartsOfSpeech(), mPresenter.getEtymology()));
  }

  public void expandDefinition() {
    // The direction comes from the current height: WRAP_CONTENT marks the expanded state, so this
    // branch collapses and the other branch expands. Both run for 300 ms and rotate the arrow with
    // fill-after, so the arrow keeps its final angle.
    if (mPreviewDefinitionTextView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
      Animation a = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
          ViewGroup.LayoutParams layoutParams = mPreviewDefinitionTextView.getLayoutParams();
          // Shrinks from definitionHeight to definitionSize; with 200 and 500, time 0.25 gives 200
          // + 300 × 0.75 = 425.
          layoutParams.height = (int) (definitionSize + (definitionHeight - definitionSize) * (1 - interpolatedTime));

          if (interpolatedTime >= 1) {
            // The last frame pins the height to exactly definitionSize, so int truncation of the
            // formula leaves no error.
            mPreviewDefinitionTextView.getLayoutParams().height = definitionSize;
          }

          mPreviewDefinitionTextView.setLayoutParams(layoutParams);
        }
      };

      a.setFillAfter(true);
      a.setDuration(300);
      mPreviewDefinitionTextView.startAnimation(a);

      RotateAnimation rotate = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      rotate.setDuration(300);
      rotate.setFillAfter(true);
      mImageViewExpand.startAnimation(rotate);
    } else {
      Animation a = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
          ViewGroup.LayoutParams p = mPreviewDefinitionTextView.getLayoutParams();
          // Grows from definitionSize toward definitionHeight; with 200 and 500, time 0.5 gives
          // 200 + 300 × 0.5 = 350.
          p.height = (int) (definitionSize + (definitionHeight - definitionSize) * interpolatedTime);

          if (interpolatedTime >= 1) {
            // Finishing at WRAP_CONTENT rather than a fixed pixel value is what the next call
            // reads as the expanded state.
            mPreviewDefinitionTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
          }

          mPreviewDefinitionTextView.setLayoutParams(p);
        }
      };

      a.setFillAfter(true);
      a.setDuration(300);
      mPreviewDefinitionTextView.startAnimation(a);

      RotateAnimation rotate = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      rotate.setDuration(300);
      rotate.setFillAfter(true);
      mImageViewExpand.startAnimation(rotate);
    }

    mPreviewDefinitionTextView.requestLayout();
  }

  public void onFullDefinitionFragmentClicked() {
    W3DictionaryFragment fragmentContent = new W3DictionaryFragment();
    // Replaces the content of the container whose id matches the inflated root view's id.
    getFragmentManager().beginTransaction()
                        .replace(rootView.getId(),fragmentContent)
                        .commit();
  }

  /**
   * Runs once, removing itself first. Measuring with the current width as EXACTLY and an
   * UNSPECIFIED height gives the height the full text needs.
   */
  private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
    @Override
    public boolean onPreDraw() {
      ViewTreeObserver viewTreeObserver = mPreviewDefinitionTextView.getViewTreeObserver();
      viewTreeObserver.removeOnPreDrawListener(this);
      final int definitionWidthSpec = View.MeasureSpec.makeMeasureSpec(mPreviewDefinitionTextView.getWidth(), View.MeasureSpec.EXACTLY);
      final int unspecountedHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      mPreviewDefinitionTextView.measure(definitionWidthSpec, unspecountedHeightSpec);
      definitionHeight = mPreviewDefinitionTextView.getMeasuredHeight();
      // Text is clipped only when it exceeds the collapsed size plus Words2UXMetrics.V; shorter
      // text is shown whole, and only when the expand arrow is visible.
      if (definitionHeight > definitionSize + Words2UXMetrics.V) {
        mDictionaryFooter.setVisibility(View.VISIBLE);
        mPreviewDefinitionTextView.getLayoutParams().height = definitionSize;
        // Removing before adding keeps a second registration from stacking when this runs again.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
      } else if (mImageViewExpand.getVisibility() == View.VISIBLE) {
        mDictionaryFooter.setVisibility(View.GONE);
        mPreviewDefinitionTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }

      mPreviewDefinitionTextView.requestLayout();
      // Returning false cancels the current draw, and the requestLayout above schedules a new pass
      // with the updated height.
      return false;
    }
  };

  private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      // Nothing happens until the text has a Layout; after that the listener removes itself and
      // runs only once.
      Layout layout = mPreviewDefinitionTextView.getLayout();

      if (layout != null) {
        mPreviewDefinitionTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int height = mPreviewDefinitionTextView.getHeight();
        // Finds the line holding the clip edge and that line's bottom. If the edge cuts through
        // the line, the collapsed size grows to the line's bottom so no line is half shown; for
        // example, height 200 with that line ending at 216 sets definitionSize to 216.
        int line = layout.getLineForVertical(height);
        int lastVisibleLineBounds = layout.getLineBottom(line);

        // A height of zero means the view has not been laid out yet, and it is left alone.
        if (height > 0 && height < lastVisibleLineBounds) {
          definitionSize = lastVisibleLineBounds;
          mPreviewDefinitionTextView.getLayoutParams().height = definitionSize;
          mPreviewDefinitionTextView.requestLayout();
        }
      }
    }
  };
}
