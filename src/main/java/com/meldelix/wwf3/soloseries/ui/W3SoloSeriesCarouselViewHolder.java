/*
 * Renders one solo-series feature-carousel cell. The constructor builds the cell from its layout
 * and injects the image loader. Binding a presenter then calls setup, which reads
 * W3EventCarouselData from the presenter and fills the title, event name, next time, timer icon,
 * progress bar or tagline, and the two images. Taps on the container go back to the presenter's
 * onCellClicked.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

import javax.inject.Inject;

public class W3SoloSeriesCarouselViewHolder extends W3ClickableViewHolder<W3SoloSeriesCarouselViewHolder.Presenter> {
    /**
     * Set by the component injection in the constructor. Both the portrait load and the background
     * load use it.
     */
    @Inject
    ImageLoaderManager mImageLoaderManager;

    @BindView(R.id.textview_fc_group_name)
    TextView mTextViewTitle;
    @BindView(R.id.imageview_fc_background)
    ImageView mBackground;
    @BindView(R.id.imageview_fc_right)
    ImageView mCharacterPortrait;
    @BindView(R.id.textview_fc_event_name)
    TextView mTextViewEventName;
    @BindView(R.id.textview_fc_tagline)
    TextView mTextViewTagline;
    @BindView(R.id.textview_fc_progress)
    TextView mTextViewProgress;
    @BindView(R.id.textview_fc_next_time)
    TextView mTextViewNextTime;
    @BindView(R.id.progress_rewards_bar)
    W3SoloSeriesProgressBarView mProgressBar;


    /**
     * What the cell needs from its presenter: the data to draw, and a handler for taps.
     */
    public interface Presenter {
        W3EventCarouselData getData();
        void onCellClicked();
    }

    public W3SoloSeriesCarouselViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.solo_series_carousel_cell);
        // Injection runs right after the base constructor, so mImageLoaderManager is ready before
        // any bind calls setup.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // setup reads mPresenter, so it must run after the base binding.
        setup();
    }

    public void setup() {
        W3EventCarouselData data = mPresenter.getData();
        // The presenter returns null before the first data emission. The cell is then left
        // untouched until a later redraw.
        if (data == null) {
            return;
        }

        // Set group name
        mTextViewTitle.setText(data.title());

        // Set event name
        mTextViewEventName.setText(data.eventName());

        // Set Next Time
        mTextViewNextTime.setText(data.nextDate());
        setupTimer(data);
        setupProgressBar(data);
        setupCharacterImage(data);
        setupBackground(data);
    }

    private void setupTimer(W3EventCarouselData data) {
        // The clock icon and its 10 px padding appear only for countdowns. Otherwise resource 0
        // and padding 0 remove any icon left over from an earlier bind of a reused view.
        int leftRes = data.countdown() ? R.drawable.icon_clock_normal_leaderboard : 0;
        int drawablePadding = data.countdown() ? 10 : 0;
        mTextViewNextTime.setCompoundDrawablesWithIntrinsicBounds(leftRes, 0, 0, 0);
        mTextViewNextTime.setCompoundDrawablePadding(drawablePadding);
    }

    private void setupProgressBar(W3EventCarouselData data) {
        // The progress bar and the tagline are mutually exclusive. Each branch sets the visibility
        // of the tagline, bar and progress label, so a reused view never shows both.
        if (data.showProgressBar()) {
            mTextViewTagline.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.updateData(data.progressBarData());
            // Only a null subtext hides the progress label; an empty string still shows it, with
            // empty text.
            if (data.progressBarData().subtext() == null) {
                mTextViewProgress.setVisibility(View.GONE);
            } else {
                mTextViewProgress.setText(data.progressBarData().subtext());
                mTextViewProgress.setVisibility(View.VISIBLE);
            }
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTextViewProgress.setVisibility(View.GONE);
            mTextViewTagline.setVisibility(View.VISIBLE);
            mTextViewTagline.setText(data.tagline());
        }
    }

    private void setupCharacterImage(W3EventCarouselData data) {
        // Set Image View
        String url = data.characterImageUrl();
        // A null or empty URL clears the portrait at once. Otherwise the bitmap changes only when
        // loading completes, so a previous image stays visible until then.
        if (!TextUtils.isEmpty(url)) {
            mImageLoaderManager.loadImageFromURL(url, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mCharacterPortrait.setImageBitmap(loadedImage);
                }
            });

        } else {
            mCharacterPortrait.setImageBitmap(null);
        }
    }

    private void setupBackground(W3EventCarouselData data) {
        // The background URL goes to the loader without an emptiness check, and the view changes
        // only when a load completes.
        mImageLoaderManager.loadImageFromURL(data.backgroundUrl(), new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mBackground.setImageBitmap(loadedImage);
            }
        });
    }

    @Override
    public void onContainerClicked() {
        // The view holder takes no action of its own on a tap; the presenter decides what happens.
        mPresenter.onCellClicked();
    }

    @Override
    public int getOverlayHeight(ViewGroup viewGroup) {
        // The dimension resource is read as a float and cast to int, so any fraction of a pixel is
        // dropped.
        return (int) getContext().getResources().getDimension(R.dimen.feature_carousel_content_height);
    }
}
